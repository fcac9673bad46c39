/*
 * Dispatches incoming Classifier requests to the servant's handler method and writes back a
 * reference to the new ClientHandler, or the CommunicationException it raised.
 */
package img.fact;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Server-side skeleton of Classifier (old ImplBase mapping).
 */
public abstract class _ClassifierImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements Classifier, org.omg.CORBA.portable.InvokeHandler
{

  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    // Any operation name other than handler raises a system exception that propagates to the ORB
    // instead of producing a reply.
    if (!$method.equals ("handler"))
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    try {
      ClientHandler $result = this.handler (in.read_string ());
      out = $rh.createReply ();
      ClientHandlerHelper.write (out, $result);
    } catch (CommunicationException $ex) {
      out = $rh.createExceptionReply ();
      CommunicationExceptionHelper.write (out, $ex);
    }
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:img/fact/Classifier:1.0"};

  public String[] _ids ()
  {
    // A copy, so callers cannot alter the shared id array.
    return (String[])__ids.clone ();
  }

} // class _ClassifierImplBase
