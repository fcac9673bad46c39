package img.fact;

import org.omg.CORBA.UserException;

/**
 * Exception raised if a tell is made while this handler holds no
 * transaction.
 */
public final class TransactionRequiredException extends UserException {

  /**
   * Error code
   */
  public short	code = 0;

  /**
   * Additional Information about what went wrong
   */
  public String	information = null;

  public TransactionRequiredException() {
    // Leaves code 0 and information null; the helper's read fills them in.
    super(TransactionRequiredExceptionHelper.id());
  }

  public TransactionRequiredException(short code, String information) {
    // The helper's id identifies this exception when it is marshalled.
    super(TransactionRequiredExceptionHelper.id());
    this.code = code;
    this.information = information;
  }

}
