/*
 * Marshals KBModifiedException as repository id, short code and information string.
 */
package img.fact;

/**
 * Helper for KBModifiedException.
 */
abstract public class KBModifiedExceptionHelper {

  private static String  _id = "IDL:img/fact/KBModifiedException:1.0";

  public static String id () {
    return _id;
  }

  public static img.fact.KBModifiedException read (org.omg.CORBA.portable.InputStream $in) {
    // Starts from the no-argument constructor's defaults, skips the leading id, then overwrites
    // code and information in the order write puts them out.
    img.fact.KBModifiedException result = new img.fact.KBModifiedException ();
    // skip the repository id
    $in.read_string ();
    result.code = $in.read_short ();
    result.information = $in.read_string ();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, img.fact.KBModifiedException s) {
    out.write_string (id ());
    out.write_short (s.code);
    out.write_string (s.information);
  }

}
