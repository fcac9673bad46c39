package img.fact;

import org.omg.CORBA.UserException;

/**
 * Exception raised if the operation is not implemented.
 */
public final class OpUnimplementedException extends UserException {

  /**
   * Error code
   */
  public short	code = 0;

  /**
   * Additional Information about what went wrong
   */
  public String	information = null;

  public OpUnimplementedException() {
    // Leaves code 0 and information null; the helper's read fills them in.
    super(OpUnimplementedExceptionHelper.id());
  }

  public OpUnimplementedException(short code, String information) {
    // The helper's id identifies this exception when it is marshalled.
    super(OpUnimplementedExceptionHelper.id());
    this.code = code;
    this.information = information;
  }

}
