/*
 * Holds the repository id of Classifier and turns a generic object reference into a Classifier.
 */
package img.fact;

/**
 * Helper for Classifier.
 */
abstract public class ClassifierHelper {

  private static String  _id = "IDL:img/fact/Classifier:1.0";

  public static String id () {
    return _id;
  }

  /**
   * Null stays null and a local Classifier is cast; otherwise _is_a checks the type, a mismatch
   * throws BAD_PARAM, and a new _ClassifierStub shares the reference's delegate.
   */
  public static img.fact.Classifier narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof img.fact.Classifier)
      return (img.fact.Classifier)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      img.fact._ClassifierStub stub = new img.fact._ClassifierStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

}
