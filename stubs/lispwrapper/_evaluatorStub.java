// Stand-in for the CORBA binding of the outside lisp evaluator.
package lispwrapper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side proxy for evaluator.
 */
public class _evaluatorStub extends ObjectImpl implements evaluator {

    public java.lang.String evalstring (java.lang.String expr) {
        InputStream $in = null;
        try {
            OutputStream $out = _request("evalstring",true);
            $out.write_string(expr);
            $in = _invoke($out);
            java.lang.String $result = $in.read_string();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.evalstring(expr);
        } finally {
            this._releaseReply($in);
        }
    } // evalstring

    private static String[] __ids = {
        "IDL:lispwrapper/evaluator:1.0"};

    public String[] _ids () {
        return (String[])__ids.clone ();
    }

} // class _evaluatorStub
