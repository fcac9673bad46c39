package img.fact;

import org.omg.CORBA.UserException;

/**
 * Exception a query may raise if the knowledge base has been
 * modified.
 */
public final class KBModifiedException extends UserException {

  /**
   * Error code
   */
  public short	code = 0;

  /**
   * Additional Information about what went wrong
   */
  public String	information = null;

  public KBModifiedException() {
    // Leaves code 0 and information null; the helper's read fills them in.
    super(KBModifiedExceptionHelper.id());
  }

  public KBModifiedException(short code, String information) {
    // The helper's id identifies this exception when it is marshalled.
    super(KBModifiedExceptionHelper.id());
    this.code = code;
    this.information = information;
  }

}
