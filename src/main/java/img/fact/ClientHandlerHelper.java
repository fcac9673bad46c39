package img.fact;

/**
 * Helper for ClientHandler: object references on the wire.
 */
abstract public class ClientHandlerHelper {

  public static img.fact.ClientHandler read (org.omg.CORBA.portable.InputStream istream) {
    // A remote reference comes back as a _ClientHandlerStub.
    return (img.fact.ClientHandler) istream.read_Object (_ClientHandlerStub.class);
  }

  // a servant not yet connected is connected to the ORB as it is written
  public static void write (org.omg.CORBA.portable.OutputStream ostream, img.fact.ClientHandler value) {
    ostream.write_Object (value);
  }

}
