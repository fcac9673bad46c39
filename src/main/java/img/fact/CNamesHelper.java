/*
 * Marshals a sequence of name sets as nested counted lists: a long for the outer count, then, for
 * each set, a long count followed by its strings; read takes them back in the same order write
 * puts them out.
 */
package img.fact;

/**
 * Helper for CNames, a sequence of sets of synonymous concept names
 * (sequence&lt;sequence&lt;string&gt;&gt;).
 */
abstract public class CNamesHelper {

  public static String[][] read (org.omg.CORBA.portable.InputStream istream) {
    String value[][] = new String[istream.read_long ()][];
    for (int _o1 = 0; _o1 < value.length; ++_o1) {
      value[_o1] = new String[istream.read_long ()];
      for (int _o2 = 0; _o2 < value[_o1].length; ++_o2)
        value[_o1][_o2] = istream.read_string ();
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[][] value) {
    // For {{"A","B"},{"C"}} the stream holds 2, 2, "A", "B", 1, "C".
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0) {
      ostream.write_long (value[_i0].length);
      for (int _i1 = 0; _i1 < value[_i0].length; ++_i1)
        ostream.write_string (value[_i0][_i1]);
    }
  }

}
