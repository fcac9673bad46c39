// Stand-in for the CORBA binding of the outside lisp evaluator.
package lispwrapper;

/**
 * Helper for evaluator.
 */
abstract public class evaluatorHelper {

  private static String  _id = "IDL:lispwrapper/evaluator:1.0";

  public static String id () {
    return _id;
  }

  public static lispwrapper.evaluator narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof lispwrapper.evaluator)
      return (lispwrapper.evaluator)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      lispwrapper._evaluatorStub stub = new lispwrapper._evaluatorStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

}
