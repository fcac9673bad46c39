package img.fact;

/**
 * The position of a concept in the taxonomy: its parents and children
 * (each a set of synonyms) and its equivalents.
 */
public final class taxonomyNode implements org.omg.CORBA.portable.IDLEntity {

  /**
   * All three must be non-null before taxonomyNodeHelper.write, which reads each array.
   */
  public String parents[][] = null;
  public String children[][] = null;
  public String equivalents[] = null;

  public taxonomyNode () {
  }

  public taxonomyNode (String[][] _parents, String[][] _children, String[] _equivalents) {
    parents = _parents;
    children = _children;
    equivalents = _equivalents;
  }

}
