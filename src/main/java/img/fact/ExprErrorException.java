package img.fact;

import org.omg.CORBA.UserException;

/**
 * Exception raised if an expression or a reply cannot be parsed.
 */
public final class ExprErrorException extends UserException {

  /**
   * Error code
   */
  public short	code = 0;

  /**
   * Additional Information about what went wrong
   */
  public String	information = null;

  public ExprErrorException() {
    // Leaves code 0 and information null; the helper's read fills them in.
    super(ExprErrorExceptionHelper.id());
  }

  public ExprErrorException(short code, String information) {
    // The helper's id identifies this exception when it is marshalled.
    super(ExprErrorExceptionHelper.id());
    this.code = code;
    this.information = information;
  }

}
