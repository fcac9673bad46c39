package img.fact.xml;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns XML concept and role descriptions into the evaluator's Lisp forms
 **/
public class XMLToLisp {

	/**
	 * Spaces around each tag let a contains check match whole tags only: " AT " is not found, "
	 * ATLEAST " is.
	 */
	private static final String OPERATORS = " AND OR NOT SOME ALL ATLEAST ATMOST ";

	private DocumentBuilder builder;

	public XMLToLisp() throws XMLConversionException {
		try {
			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// throws on fatal errors instead of printing them
			builder.setErrorHandler(new DefaultHandler());
		}
		catch (Exception e) {
			throw new XMLConversionException(e.getMessage());
		}
	}

	/**
	 * Convert a concept or role description
	 */
	public String convert(String xml) throws XMLConversionException {
		// Any known element is accepted here, a role included.
		return lisp(parse(xml));
	}

	/**
	 * Convert a role description
	 */
	public String convertRole(String xml) throws XMLConversionException {
		Element e = parse(xml);
		if (!e.getTagName().equals("ROLE"))
			throw new XMLConversionException("Not a role: " + e.getTagName());
		return lisp(e);
	}

	/**
	 * A name goes into the Lisp forms as it is, so it holds no whitespace and none of the
	 * characters that the Lisp reader gives a meaning of their own
	 */
	public static String name(String name) throws XMLConversionException {
		// "A) (init-tkb" is refused, since its parenthesis would end the form and start another.
		if (!name.matches("[^\\s()\"'`,;|\\\\#]+"))
			throw new XMLConversionException("Not a plain name: " + name);
		return name;
	}

	private Element parse(String xml) throws XMLConversionException {
		try {
			return builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		}
		catch (Exception e) {
			throw new XMLConversionException("Malformed XML: " + e.getMessage());
		}
	}

	private String attribute(Element e, String name) throws XMLConversionException {
		// getAttribute gives an empty string for a missing attribute, so presence is checked
		// first.
		if (!e.hasAttribute(name))
			throw new XMLConversionException("Missing " + name + " in " + e.getTagName());
		return e.getAttribute(name);
	}

	private String lisp(Element e) throws XMLConversionException {
		String tag = e.getTagName();
		if (tag.equals("CONCEPT") || tag.equals("ROLE"))
			return name(attribute(e, "NAME"));
		if (tag.equals("TOP") || tag.equals("BOTTOM"))
			return "*" + tag + "*";
		if (!OPERATORS.contains(" " + tag + " "))
			throw new XMLConversionException("Unknown element: " + tag);

		String s = "(" + tag.toLowerCase();
		// ATLEAST and ATMOST put NUM before their children: NUM="2" with r and C gives (atleast 2
		// r C).
		if (tag.startsWith("AT")) {
			String num = attribute(e, "NUM");
			// Digits only, so no sign and no other form can come in through NUM.
			if (!num.matches("[0-9]+"))
				throw new XMLConversionException("NUM is not a number: " + num);
			s += " " + num;
		}
		// Only element children count; whitespace and text between tags are skipped.
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				s += " " + lisp((Element) n);
		return s + ")";
	}
}
