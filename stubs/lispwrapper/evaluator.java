// Stand-in for the CORBA binding of the outside lisp evaluator.
package lispwrapper;

/**
 * Java binding of
 * module lispwrapper { interface evaluator { string evalstring(in string expr); }; };
 */
public interface evaluator extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {

    /**
     * Evaluates the Lisp forms in expr and returns the printed value of the last.
     */
    java.lang.String evalstring (java.lang.String expr);

} // interface evaluator
