/*
 * Marshals ExprErrorException as its repository id, its short code and its information string, in
 * that order.
 */
package img.fact;

/**
 * Helper for ExprErrorException.
 */
abstract public class ExprErrorExceptionHelper {

  private static String  _id = "IDL:img/fact/ExprErrorException:1.0";

  public static String id () {
    return _id;
  }

  public static img.fact.ExprErrorException read (org.omg.CORBA.portable.InputStream $in) {
    // read expects the id written by write and discards it, so the two must keep the same field
    // order.
    img.fact.ExprErrorException result = new img.fact.ExprErrorException ();
    // skip the repository id
    $in.read_string ();
    result.code = $in.read_short ();
    result.information = $in.read_string ();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, img.fact.ExprErrorException s) {
    out.write_string (id ());
    out.write_short (s.code);
    out.write_string (s.information);
  }

}
