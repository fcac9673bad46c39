package img.fact;

/**
 * Helper for RNames, a sequence of sets of synonymous role names
 * (sequence&lt;sequence&lt;string&gt;&gt;).
 */
abstract public class RNamesHelper {

  // RNames and CNames are the same sequence type
  public static String[][] read (org.omg.CORBA.portable.InputStream istream) {
    return CNamesHelper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[][] value) {
    // Any change to the CNames layout changes RNames too.
    CNamesHelper.write (ostream, value);
  }

}
