package img.fact;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side proxy for the remote Classifier interface, in the pattern of _ClientHandlerStub.
 */
public class _ClassifierStub extends ObjectImpl implements Classifier {

    /**
     * Asks for a new handler for the client named identifier; the reply is a reference to it.
     */
    public ClientHandler handler (java.lang.String  identifier) throws CommunicationException {
        InputStream $in = null;
        try {
            // true: a reply is expected.
            OutputStream $out = _request("handler",true);
            $out.write_string(identifier);
            // User exceptions arrive as ApplicationException; RemarshalException means the ORB
            // wants the request sent again.
            $in = _invoke($out);
            ClientHandler $result = ClientHandlerHelper.read($in);
            return $result;
        } catch ( ApplicationException $ex ) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // Only CommunicationException is declared; any other id becomes MARSHAL.
            if (_id.equals("IDL:img/fact/CommunicationException:1.0"))
               throw CommunicationExceptionHelper.read($in);
            else throw new MARSHAL(_id);
        } catch ( RemarshalException $rm ) {
            // Sends the whole request again, recursing once for each retry.
            return this.handler(identifier);
        } finally {
            // Runs on every path, including when $in is still null.
            this._releaseReply($in);
        }
    } // handler

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:img/fact/Classifier:1.0"};

    public String[] _ids() { return (String[])__ids.clone(); }
} // class _ClassifierStub
