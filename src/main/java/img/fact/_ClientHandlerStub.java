/*
 * Acts as the client-side proxy for a remote ClientHandler object. Each interface method turns a
 * call into a CORBA request named after the method, writes its arguments in parameter order onto
 * the request stream, and sends it through the delegate inherited from ObjectImpl. It then decodes
 * the typed reply: a string, a boolean, a two-dimensional String array, a taxonomyNode, or
 * nothing. User exceptions raised by the server arrive as ApplicationException and are matched by
 * repository ID against the types the method declares; any other ID becomes MARSHAL. A
 * RemarshalException makes the method call itself again with the same arguments, and every path
 * releases the reply stream in finally. Java serialization stores the stub as a stringified object
 * reference and rebuilds the delegate from that string on read.
 */
package img.fact;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The only data is the static repository ID list. The connection to the remote object lives in the
 * delegate, which is set either by the ORB when the stub is created or by readObject below, so
 * every request method depends on a delegate being present.
 */
public class _ClientHandlerStub extends ObjectImpl implements ClientHandler {

    /**
     * Sends a request with no arguments and reads one string from the reply. Passing true to
     * _request asks for a reply stream, which is what lets read_string run on the stream that
     * _invoke returns.
     */
    public java.lang.String identifier () {
        // $in starts as null so the finally block can release whatever reply stream exists. If
        // _request or _invoke fails before assigning it, the stream is still null, and
        // ObjectImpl._releaseReply accepts null.
        InputStream $in = null;
        try {
            OutputStream $out = _request("identifier",true);
            $in = _invoke($out);
            java.lang.String $result = $in.read_string();
            return $result;
        } catch ( ApplicationException $ex ) {
            // No user exceptions are declared here, so every ApplicationException, whatever its
            // ID, is rethrown as a MARSHAL system exception that carries the repository ID. $in is
            // still reassigned so that finally releases the exception's reply stream.
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // A RemarshalException means the ORB wants the request sent again, so the method
            // repeats itself. Each retry builds a fresh request, and that call's own finally
            // releases its own reply.
            return this.identifier();
        } finally {
            // Runs after success, after a thrown exception and after a retry returns, handing the
            // reply stream back to the ORB.
            this._releaseReply($in);
        }
    } // identifier

    public void release () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("release",true);
            // The reply carries no value, but _invoke still waits for completion and raises any
            // exception. The returned stream is kept only so finally can release it.
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // The retry has no arguments to marshal again. The explicit return keeps this path
            // void after the nested call completes.
            this.release();
            return;
        } finally {
            this._releaseReply($in);
        }
    } // release

    /**
     * The first of five calls with the same shape: no arguments, a boolean reply, and no declared
     * user exceptions.
     */
    public boolean begin_transaction () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("begin_transaction",true);
            $in = _invoke($out);
            // The boolean is read directly from the reply. The stub passes on whatever the server
            // wrote and gives it no meaning.
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.begin_transaction();
        } finally {
            this._releaseReply($in);
        }
    } // begin_transaction

    /**
     * Identical in shape to begin_transaction. On the wire, the operation name string is the only
     * thing that distinguishes these calls, so it must match the server's operation name exactly.
     */
    public boolean reset_transaction () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("reset_transaction",true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // Retrying resends the same argument-free request with the same operation name.
            return this.reset_transaction();
        } finally {
            this._releaseReply($in);
        }
    } // reset_transaction

    /**
     * Same pattern again; only the name passed to _request differs.
     */
    public boolean end_transaction () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("end_transaction",true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.end_transaction();
        } finally {
            this._releaseReply($in);
        }
    } // end_transaction

    /**
     * Same pattern, with its own operation name.
     */
    public boolean abort_transaction () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("abort_transaction",true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.abort_transaction();
        } finally {
            this._releaseReply($in);
        }
    } // abort_transaction

    /**
     * Same pattern. The boolean reply is returned to the caller unchanged.
     */
    public boolean in_transaction () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("in_transaction",true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.in_transaction();
        } finally {
            this._releaseReply($in);
        }
    } // in_transaction

    /**
     * The first call that declares user exceptions: InternalException,
     * TransactionRequiredException, OpUnimplementedException and ExprErrorException. The catch
     * block decodes exactly those four.
     */
    public void clear () throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("clear",true);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // Repository IDs are compared as exact strings. On a match, the corresponding Helper
            // reads the exception body from $in and the throw raises it as a checked exception.
            // Any ID not in the list falls through to MARSHAL.
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // A retry of an argument-free call simply sends the request again.
            this.clear();
            return;
        } finally {
            this._releaseReply($in);
        }
    } // clear

    /**
     * A single-argument call that returns nothing and has the same four declared exceptions as
     * clear.
     */
    public void defconcept (java.lang.String  concept) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("defconcept",true);
            // The concept goes on the wire with plain write_string rather than a Helper. Every
            // argument must be written after _request creates the stream and before _invoke sends
            // it.
            $out.write_string(concept);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // The retry passes the original argument, so the string is marshaled again into a new
            // request.
            this.defconcept(concept);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // defconcept

    /**
     * Same shape as defconcept, for a role.
     */
    public void defrole (java.lang.String  role) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("defrole",true);
            // Written with write_string, like defconcept's argument.
            $out.write_string(role);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // Re-marshals the same role string into a fresh request.
            this.defrole(role);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // defrole

    /**
     * A two-operand call with the same exception set as the other void calls.
     */
    public void impliesC (java.lang.String  sub, java.lang.String  sup) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("impliesC",true);
            // Operands are marshaled in parameter order, sub then sup. CORBA arguments are
            // positional, so reordering these two writes would silently swap the operands the
            // server receives.
            ConceptDescriptionHelper.write($out,sub);
            ConceptDescriptionHelper.write($out,sup);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // The retry keeps the sub, sup order so the re-sent request matches the first attempt.
            this.impliesC(sub,sup);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // impliesC

    /**
     * Same pattern as impliesC, with both operands written through ConceptDescriptionHelper.
     */
    public void equalC (java.lang.String  e1, java.lang.String  e2) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("equalC",true);
            // For this operation the order is e1 then e2.
            ConceptDescriptionHelper.write($out,e1);
            ConceptDescriptionHelper.write($out,e2);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            this.equalC(e1,e2);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // equalC

    /**
     * Same two-operand pattern as impliesC, but the operands are marshaled with
     * RoleDescriptionHelper.
     */
    public void impliesR (java.lang.String  sub, java.lang.String  sup) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("impliesR",true);
            // sub is written before sup, matching the parameter order.
            RoleDescriptionHelper.write($out,sub);
            RoleDescriptionHelper.write($out,sup);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            this.impliesR(sub,sup);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // impliesR

    /**
     * Two role operands, written e1 then e2 with RoleDescriptionHelper.
     */
    public void equalR (java.lang.String  e1, java.lang.String  e2) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("equalR",true);
            RoleDescriptionHelper.write($out,e1);
            RoleDescriptionHelper.write($out,e2);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            this.equalR(e1,e2);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // equalR

    /**
     * Takes a single role operand and returns nothing.
     */
    public void transitive (java.lang.String  sub) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("transitive",true);
            // Only one value is marshaled. A retry writes it again into a new request.
            RoleDescriptionHelper.write($out,sub);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            this.transitive(sub);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // transitive

    /**
     * Same single-operand shape as transitive, under a different operation name.
     */
    public void functional (java.lang.String  sub) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("functional",true);
            // The role operand is written with RoleDescriptionHelper, as in transitive.
            RoleDescriptionHelper.write($out,sub);
            $in = _invoke($out);
            return;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/TransactionRequiredException:1.0"))
               throw TransactionRequiredExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            this.functional(sub);
            return;
        } finally {
            this._releaseReply($in);
        }
    } // functional

    /**
     * An argument-free call that returns a string. Because no user exceptions are declared, any
     * ApplicationException becomes MARSHAL.
     */
    public java.lang.String tells () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("tells",true);
            $in = _invoke($out);
            // The whole result is one string read from the reply.
            java.lang.String $result = $in.read_string();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.tells();
        } finally {
            this._releaseReply($in);
        }
    } // tells

    /**
     * Same as tells except for the operation name sent in the request.
     */
    public java.lang.String allTells () {
        InputStream $in = null;
        try {
            OutputStream $out = _request("allTells",true);
            $in = _invoke($out);
            java.lang.String $result = $in.read_string();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.allTells();
        } finally {
            this._releaseReply($in);
        }
    } // allTells

    /**
     * Query calls declare KBModifiedException in place of TransactionRequiredException. The catch
     * block checks these four IDs in turn.
     */
    public boolean satisfiable (java.lang.String  expr) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("satisfiable",true);
            // The single expression is marshaled with ConceptDescriptionHelper before the request
            // is sent.
            ConceptDescriptionHelper.write($out,expr);
            $in = _invoke($out);
            // This line runs only after _invoke returns normally; an exceptional reply goes to a
            // catch block and never reaches it.
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.satisfiable(expr);
        } finally {
            this._releaseReply($in);
        }
    } // satisfiable

    /**
     * The two arguments are written as supexpr, the subsumer, and then subexpr. Swapping them
     * reverses the question the server answers.
     */
    public boolean subsumes (java.lang.String  supexpr, java.lang.String  subexpr) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        // $in stays null until a reply or exception stream exists, so finally always has a valid
        // argument to release.
        InputStream $in = null;
        try {
            OutputStream $out = _request("subsumes",true);
            ConceptDescriptionHelper.write($out,supexpr);
            ConceptDescriptionHelper.write($out,subexpr);
            $in = _invoke($out);
            // A single boolean answers the question for the operand order written above.
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // The retry passes supexpr before subexpr, so the re-sent request keeps the same
            // operand order.
            return this.subsumes(supexpr,subexpr);
        } finally {
            this._releaseReply($in);
        }
    } // subsumes

    /**
     * Sends two expressions and reads one boolean, with the same four declared exceptions as
     * satisfiable.
     */
    public boolean equivalent (java.lang.String  expr1, java.lang.String  expr2) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("equivalent",true);
            // expr1 is written before expr2, in parameter order.
            ConceptDescriptionHelper.write($out,expr1);
            ConceptDescriptionHelper.write($out,expr2);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.equivalent(expr1,expr2);
        } finally {
            this._releaseReply($in);
        }
    } // equivalent

    /**
     * Asks a yes-or-no question about one role name.
     */
    public boolean isFunctional (java.lang.String  rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("isFunctional",true);
            // The role name is marshaled with RNameHelper, the same helper the role-hierarchy
            // queries below use for their argument.
            RNameHelper.write($out,rname);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.isFunctional(rname);
        } finally {
            this._releaseReply($in);
        }
    } // isFunctional

    /**
     * The first of four concept-hierarchy queries that share one shape: a name argument and a
     * two-dimensional String array reply.
     */
    public java.lang.String [][] directSupersC (java.lang.String  cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("directSupersC",true);
            // The name goes out through PNameHelper, while the reply is decoded by CNamesHelper.
            // The outer and inner array lengths are whatever the reply encodes, and an empty outer
            // array is returned as is.
            PNameHelper.write($out,cname);
            $in = _invoke($out);
            // The array is read in full from the reply before it is returned and before finally
            // releases the stream.
            java.lang.String [][] $result = CNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.directSupersC(cname);
        } finally {
            this._releaseReply($in);
        }
    } // directSupersC

    /**
     * Same request and reply types as directSupersC; only the operation name differs.
     */
    public java.lang.String [][] allSupersC (java.lang.String  cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("allSupersC",true);
            PNameHelper.write($out,cname);
            $in = _invoke($out);
            java.lang.String [][] $result = CNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.allSupersC(cname);
        } finally {
            this._releaseReply($in);
        }
    } // allSupersC

    /**
     * Same shape again, under its own operation name.
     */
    public java.lang.String [][] directSubsC (java.lang.String  cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("directSubsC",true);
            PNameHelper.write($out,cname);
            $in = _invoke($out);
            java.lang.String [][] $result = CNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.directSubsC(cname);
        } finally {
            this._releaseReply($in);
        }
    } // directSubsC

    /**
     * The last of the four concept queries, with the same PNameHelper argument and CNamesHelper
     * reply.
     */
    public java.lang.String [][] allSubsC (java.lang.String  cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("allSubsC",true);
            PNameHelper.write($out,cname);
            $in = _invoke($out);
            java.lang.String [][] $result = CNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.allSubsC(cname);
        } finally {
            this._releaseReply($in);
        }
    } // allSubsC

    /**
     * The first of four role-hierarchy queries. These mirror the concept queries but use
     * RNameHelper for the argument and RNamesHelper for the reply.
     */
    public java.lang.String [][] directSupersR (java.lang.String  rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("directSupersR",true);
            RNameHelper.write($out,rname);
            $in = _invoke($out);
            // The reply is decoded with RNamesHelper instead of CNamesHelper. The result type is
            // still a two-dimensional String array.
            java.lang.String [][] $result = RNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.directSupersR(rname);
        } finally {
            this._releaseReply($in);
        }
    } // directSupersR

    /**
     * Same as directSupersR apart from the operation name.
     */
    public java.lang.String [][] allSupersR (java.lang.String  rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("allSupersR",true);
            RNameHelper.write($out,rname);
            $in = _invoke($out);
            java.lang.String [][] $result = RNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.allSupersR(rname);
        } finally {
            this._releaseReply($in);
        }
    } // allSupersR

    /**
     * Same role-query shape under a different operation name.
     */
    public java.lang.String [][] directSubsR (java.lang.String  rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("directSubsR",true);
            RNameHelper.write($out,rname);
            $in = _invoke($out);
            java.lang.String [][] $result = RNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.directSubsR(rname);
        } finally {
            this._releaseReply($in);
        }
    } // directSubsR

    /**
     * The last of the four role queries, with an identical marshaling pattern.
     */
    public java.lang.String [][] allSubsR (java.lang.String  rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("allSubsR",true);
            RNameHelper.write($out,rname);
            $in = _invoke($out);
            java.lang.String [][] $result = RNamesHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.allSubsR(rname);
        } finally {
            this._releaseReply($in);
        }
    } // allSubsR

    /**
     * Takes one expression and returns a structured position instead of a flat boolean or array.
     */
    public taxonomyNode taxonomyPosition (java.lang.String  i_expr) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("taxonomyPosition",true);
            ConceptDescriptionHelper.write($out,i_expr);
            $in = _invoke($out);
            // Unlike the other queries, the reply is a single taxonomyNode decoded by
            // taxonomyNodeHelper.
            taxonomyNode $result = taxonomyNodeHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:img/fact/InternalException:1.0"))
               throw InternalExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/OpUnimplementedException:1.0"))
               throw OpUnimplementedExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/ExprErrorException:1.0"))
               throw ExprErrorExceptionHelper.read($in);
            else if (_id.equals("IDL:img/fact/KBModifiedException:1.0"))
               throw KBModifiedExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            return this.taxonomyPosition(i_expr);
        } finally {
            this._releaseReply($in);
        }
    } // taxonomyPosition

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:img/fact/ClientHandler:1.0"};

    /**
     * Returns the repository IDs this stub presents, which here is one ID. A clone is returned so
     * a caller that changes the array cannot alter the shared static list.
     */
    public String[] _ids() { return (String[])__ids.clone(); }

    /**
     * Restores a stub from the string written by writeObject. It initializes an ORB with no
     * arguments or properties, turns the string back into an object reference, and adopts that
     * reference's delegate, so later calls on this instance reach the same remote object.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
       // readUTF mirrors the single writeUTF in writeObject. Both methods must keep reading and
       // writing exactly one string, in the same format.
       String str = s.readUTF();
       String[] args = null;
       java.util.Properties props = null;
       org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
      try {
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // The cast expects the ORB to return an ObjectImpl. Only its delegate is taken, so this
        // deserialized instance, not the temporary object, becomes the usable stub.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
      } finally {
      }
    }

    /**
     * Serializes only a stringified object reference; no other state of the stub is written. A
     * temporary ORB is created just to produce that string.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
       String[] args = null;
       java.util.Properties props = null;
       org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
      try {
       // The reference string is written with writeUTF, which is what readObject reads back.
       s.writeUTF(orb.object_to_string(this));
      } finally {
       // The temporary ORB is destroyed in finally, whether or not stringifying or writing
       // succeeded.
       orb.destroy();
      }
    }
} // class _ClientHandlerStub
