package img.fact;


/**
 * The classifier server: hands each client its own ClientHandler.
 */
public interface Classifier extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
  /**
   * Each call creates and registers a new handler; identifiers are not checked for repeats.
   */
  ClientHandler handler (String identifier) throws CommunicationException;
} // interface Classifier
