/*
 * Marshals a taxonomyNode onto a CORBA stream and back in one fixed order (parents, children,
 * equivalents), so read must mirror write field for field or the two sides fall out of step.
 */
package img.fact;

/**
 * Helper for taxonomyNode: parents, children, then equivalents.
 */
abstract public class taxonomyNodeHelper {

  public static img.fact.taxonomyNode read (org.omg.CORBA.portable.InputStream istream) {
    img.fact.taxonomyNode value = new img.fact.taxonomyNode ();
    value.parents = img.fact.CNamesHelper.read (istream);
    value.children = img.fact.CNamesHelper.read (istream);
    // The count that write puts first sizes the array before any string is read.
    value.equivalents = new String[istream.read_long ()];
    for (int _o0 = 0; _o0 < value.equivalents.length; ++_o0)
      value.equivalents[_o0] = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, img.fact.taxonomyNode value) {
    img.fact.CNamesHelper.write (ostream, value.parents);
    img.fact.CNamesHelper.write (ostream, value.children);
    // value.equivalents must not be null, since its length is taken here.
    ostream.write_long (value.equivalents.length);
    for (int _i0 = 0; _i0 < value.equivalents.length; ++_i0)
      ostream.write_string (value.equivalents[_i0]);
  }

}
