package img.fact.xml;

/**
 * Raised when an XML description cannot be turned into Lisp
 **/
public class XMLConversionException extends Exception {

	/**
	 * The message names the element, attribute or name that was refused.
	 */
	public XMLConversionException(String message) {
		super(message);
	}
}
