/*
 * Marshals TransactionRequiredException as repository id, short code and information string, the
 * same layout as the other exception helpers.
 */
package img.fact;

/**
 * Helper for TransactionRequiredException.
 */
abstract public class TransactionRequiredExceptionHelper {

  private static String  _id = "IDL:img/fact/TransactionRequiredException:1.0";

  public static String id () {
    return _id;
  }

  public static img.fact.TransactionRequiredException read (org.omg.CORBA.portable.InputStream $in) {
    img.fact.TransactionRequiredException result = new img.fact.TransactionRequiredException ();
    // skip the repository id
    $in.read_string ();
    result.code = $in.read_short ();
    result.information = $in.read_string ();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, img.fact.TransactionRequiredException s) {
    // The order here, id then code then information, is the order read consumes; changing one side
    // alone breaks the other.
    out.write_string (id ());
    out.write_short (s.code);
    out.write_string (s.information);
  }

}
