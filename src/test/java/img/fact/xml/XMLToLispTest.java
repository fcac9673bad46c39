/*
 * Checks XMLToLisp on one description that nests every operator, shows that convertRole accepts a
 * role but refuses a concept, and expects six bad inputs each to throw XMLConversionException with
 * a message.
 */
package img.fact.xml;

import static org.junit.Assert.*;

import org.junit.Test;

public class XMLToLispTest {

	private static final String R = "<ROLE NAME=\"r\"/>";

	@Test
	public void convertsNestedDescription() throws Exception {
		String xml = "<AND><CONCEPT NAME=\"A\"/><OR><TOP/><NOT><BOTTOM/></NOT></OR>"
			+ "<SOME>" + R + "<ALL>" + R + "<CONCEPT NAME=\"B\"/></ALL></SOME>"
			+ "<ATLEAST NUM=\"2\">" + R + "<ATMOST NUM=\"3\">" + R + "<TOP/></ATMOST></ATLEAST></AND>";
		// Operators become lower-case Lisp heads, TOP and BOTTOM become *TOP* and *BOTTOM*, and
		// NUM comes before the role.
		assertEquals("(and A (or *TOP* (not *BOTTOM*)) (some r (all r B)) (atleast 2 r (atmost 3 r *TOP*)))",
			new XMLToLisp().convert(xml));
	}

	@Test
	public void convertRoleRefusesConcept() throws Exception {
		XMLToLisp x = new XMLToLisp();
		assertEquals("r", x.convertRole(R));
		try {
			x.convertRole("<CONCEPT NAME=\"A\"/>");
			fail();
		}
		catch (XMLConversionException e) {
		}
	}

	@Test
	public void rejectsBadDescriptions() throws Exception {
		XMLToLisp x = new XMLToLisp();
		// Unclosed XML, an unknown element, a missing NAME, a name that would close the Lisp form,
		// a non-numeric NUM, and a missing NUM.
		String[] bad = { "<AND><TOP/>", "<FOO/>", "<CONCEPT/>", "<CONCEPT NAME=\"A) (init-tkb\"/>",
			"<ATMOST NUM=\"x\">" + R + "<TOP/></ATMOST>", "<ATLEAST>" + R + "<TOP/></ATLEAST>" };
		for (String s : bad)
			try {
				x.convert(s);
				fail(s);
			}
			catch (XMLConversionException e) {
				assertNotNull(e.getMessage());
			}
	}
}
