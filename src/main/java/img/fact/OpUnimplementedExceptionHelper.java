/*
 * Reads and writes OpUnimplementedException; the layout is repository id, code, information.
 */
package img.fact;

/**
 * Helper for OpUnimplementedException.
 */
abstract public class OpUnimplementedExceptionHelper {

  private static String  _id = "IDL:img/fact/OpUnimplementedException:1.0";

  public static String id () {
    return _id;
  }

  public static img.fact.OpUnimplementedException read (org.omg.CORBA.portable.InputStream $in) {
    img.fact.OpUnimplementedException result = new img.fact.OpUnimplementedException ();
    // skip the repository id
    $in.read_string ();
    result.code = $in.read_short ();
    result.information = $in.read_string ();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, img.fact.OpUnimplementedException s) {
    // The id goes first so an exception reply begins with it, and read skips exactly that one
    // string before the code and information.
    out.write_string (id ());
    out.write_short (s.code);
    out.write_string (s.information);
  }

}
