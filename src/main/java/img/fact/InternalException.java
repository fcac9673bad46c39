package img.fact;

import org.omg.CORBA.UserException;

/**
 * Exception raised if the classifier fails internally.
 */
public final class InternalException extends UserException {

  /**
   * Error code
   */
  public short	code = 0;

  /**
   * Additional Information about what went wrong
   */
  public String	information = null;

  public InternalException() {
    // Leaves code 0 and information null; the helper's read fills them in.
    super(InternalExceptionHelper.id());
  }

  public InternalException(short code, String information) {
    // The helper's id identifies this exception when it is marshalled.
    super(InternalExceptionHelper.id());
    this.code = code;
    this.information = information;
  }

}
