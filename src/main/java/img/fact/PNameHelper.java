package img.fact;

/**
 * Helper for PName, a concept name: a string on the wire.
 */
abstract public class PNameHelper {

  public static String read (org.omg.CORBA.portable.InputStream istream) {
    // On the wire this is the same as RNameHelper and ConceptDescriptionHelper.
    return istream.read_string ();
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String value) {
    ostream.write_string (value);
  }

}
