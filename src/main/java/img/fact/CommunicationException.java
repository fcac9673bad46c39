package img.fact;

import org.omg.CORBA.UserException;

/**
 * Exception raised if any problems while communicating with the FaCT
 * server.
 */
public final class CommunicationException extends UserException {

  /**
   * Error code
   */
  public short	code = 0;

  /**
   * Additional Information about what went wrong
   */
  public String	information = null;

  /**
   * Used when reading from a stream; code stays 0 and information null until set.
   */
  public CommunicationException() {
    super(CommunicationExceptionHelper.id());
  }

  public CommunicationException(short code, String information) {
    super(CommunicationExceptionHelper.id());
    this.code = code;
    this.information = information;
  }

  public CommunicationException(String $reason,short code, String information) {
    // The reason is appended after the repository id, separated by two spaces, to form the
    // message.
    super(CommunicationExceptionHelper.id() + "  " + $reason);
    this.code = code;
    this.information = information;
  }

}
