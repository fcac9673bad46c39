// Stand-in for the CORBA binding of the outside lisp evaluator.
package lispwrapper;

/**
 * Skeleton that servants extend.
 */
public abstract class _evaluatorImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements lispwrapper.evaluator, org.omg.CORBA.portable.InvokeHandler {

    public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) {
        if (!$method.equals ("evalstring"))
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        java.lang.String expr = in.read_string ();
        java.lang.String $result = this.evalstring (expr);
        org.omg.CORBA.portable.OutputStream out = $rh.createReply();
        out.write_string ($result);
        return out;
    } // _invoke

    private static String[] __ids = {
        "IDL:lispwrapper/evaluator:1.0"};

    public String[] _ids () {
        return (String[])__ids.clone ();
    }

} // class _evaluatorImplBase
