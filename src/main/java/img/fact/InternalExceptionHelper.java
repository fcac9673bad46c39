/*
 * Puts InternalException on the wire and takes it off: repository id first, then the code as a
 * short, then the information.
 */
package img.fact;

/**
 * Helper for InternalException.
 */
abstract public class InternalExceptionHelper {

  private static String  _id = "IDL:img/fact/InternalException:1.0";

  public static String id () {
    return _id;
  }

  public static img.fact.InternalException read (org.omg.CORBA.portable.InputStream $in) {
    // The id string is consumed without a check; code and information are filled in the order
    // write emits them.
    img.fact.InternalException result = new img.fact.InternalException ();
    // skip the repository id
    $in.read_string ();
    result.code = $in.read_short ();
    result.information = $in.read_string ();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, img.fact.InternalException s) {
    out.write_string (id ());
    out.write_short (s.code);
    out.write_string (s.information);
  }

}
