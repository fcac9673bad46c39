/*
 * Turns each incoming ClientHandler request into a call on the servant: the operation name picks a
 * case, the arguments are unmarshalled, and the result goes into a normal reply. A user exception
 * from the servant produces an exception reply instead, written by the matching helper. In every
 * case the servant call comes before createReply, so a failing call never leaves a half-written
 * normal reply.
 */
package img.fact;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Server-side skeleton of ClientHandler (old ImplBase mapping). _invoke reads
 * the arguments of each operation in the order _ClientHandlerStub writes them
 * (Java evaluates call arguments left to right), calls the servant, and writes
 * the result or the user exception it raised.
 */
public abstract class _ClientHandlerImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements ClientHandler, org.omg.CORBA.portable.InvokeHandler
{

  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    // each user exception can only come from the operations that declare it
    try {
      // Matching is exact and case-sensitive on the operation name; any name not listed falls to
      // default.
      switch ($method)
      {
        case "identifier":
        {
          String $result = this.identifier ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
        // Operations with void results send an empty reply; the client only learns that the call
        // finished.
        case "release":
          this.release ();
          out = $rh.createReply ();
          break;
        case "begin_transaction":
        {
          // Transaction operations take no arguments and answer with one boolean.
          boolean $result = this.begin_transaction ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "reset_transaction":
        {
          boolean $result = this.reset_transaction ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "end_transaction":
        {
          boolean $result = this.end_transaction ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "abort_transaction":
        {
          boolean $result = this.abort_transaction ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "in_transaction":
        {
          boolean $result = this.in_transaction ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "clear":
          // The tells from here to functional reply with no body, or with one of the four user
          // exceptions they declare.
          this.clear ();
          out = $rh.createReply ();
          break;
        case "defconcept":
          this.defconcept (in.read_string ());
          out = $rh.createReply ();
          break;
        case "defrole":
          this.defrole (in.read_string ());
          out = $rh.createReply ();
          break;
        case "impliesC":
          // Sub before sup: the first read fills the first parameter, matching the order the stub
          // writes.
          this.impliesC (ConceptDescriptionHelper.read (in), ConceptDescriptionHelper.read (in));
          out = $rh.createReply ();
          break;
        case "equalC":
          this.equalC (ConceptDescriptionHelper.read (in), ConceptDescriptionHelper.read (in));
          out = $rh.createReply ();
          break;
        case "impliesR":
          // Role descriptions are plain strings like concept descriptions, so
          // RoleDescriptionHelper and ConceptDescriptionHelper read the same bytes.
          this.impliesR (RoleDescriptionHelper.read (in), RoleDescriptionHelper.read (in));
          out = $rh.createReply ();
          break;
        case "equalR":
          this.equalR (RoleDescriptionHelper.read (in), RoleDescriptionHelper.read (in));
          out = $rh.createReply ();
          break;
        case "transitive":
          // transitive and functional read one role description; isFunctional below reads an
          // RName, which is also a single string.
          this.transitive (RoleDescriptionHelper.read (in));
          out = $rh.createReply ();
          break;
        case "functional":
          this.functional (RoleDescriptionHelper.read (in));
          out = $rh.createReply ();
          break;
        case "tells":
        {
          // tells and allTells return whole strings and declare no exceptions.
          String $result = this.tells ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
        case "allTells":
        {
          String $result = this.allTells ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
        case "satisfiable":
        {
          boolean $result = this.satisfiable (ConceptDescriptionHelper.read (in));
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "subsumes":
        {
          // For subsumes the first string read is supexpr and the second subexpr.
          boolean $result = this.subsumes (ConceptDescriptionHelper.read (in), ConceptDescriptionHelper.read (in));
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "equivalent":
        {
          boolean $result = this.equivalent (ConceptDescriptionHelper.read (in), ConceptDescriptionHelper.read (in));
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "isFunctional":
        {
          boolean $result = this.isFunctional (RNameHelper.read (in));
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        case "directSupersC":
        {
          // Concept-name queries read a PName and write the synonym sets with CNamesHelper: counts
          // first, then strings.
          String $result[][] = this.directSupersC (PNameHelper.read (in));
          out = $rh.createReply ();
          CNamesHelper.write (out, $result);
          break;
        }
        case "allSupersC":
        {
          String $result[][] = this.allSupersC (PNameHelper.read (in));
          out = $rh.createReply ();
          CNamesHelper.write (out, $result);
          break;
        }
        case "directSubsC":
        {
          String $result[][] = this.directSubsC (PNameHelper.read (in));
          out = $rh.createReply ();
          CNamesHelper.write (out, $result);
          break;
        }
        case "allSubsC":
        {
          String $result[][] = this.allSubsC (PNameHelper.read (in));
          out = $rh.createReply ();
          CNamesHelper.write (out, $result);
          break;
        }
        case "directSupersR":
        {
          // The role variants use RNamesHelper, which delegates to CNamesHelper, so the wire
          // format is identical.
          String $result[][] = this.directSupersR (RNameHelper.read (in));
          out = $rh.createReply ();
          RNamesHelper.write (out, $result);
          break;
        }
        case "allSupersR":
        {
          String $result[][] = this.allSupersR (RNameHelper.read (in));
          out = $rh.createReply ();
          RNamesHelper.write (out, $result);
          break;
        }
        case "directSubsR":
        {
          String $result[][] = this.directSubsR (RNameHelper.read (in));
          out = $rh.createReply ();
          RNamesHelper.write (out, $result);
          break;
        }
        case "allSubsR":
        {
          String $result[][] = this.allSubsR (RNameHelper.read (in));
          out = $rh.createReply ();
          RNamesHelper.write (out, $result);
          break;
        }
        case "taxonomyPosition":
        {
          // The node is written by taxonomyNodeHelper after the servant returns it.
          taxonomyNode $result = this.taxonomyPosition (ConceptDescriptionHelper.read (in));
          out = $rh.createReply ();
          taxonomyNodeHelper.write (out, $result);
          break;
        }
        default:
          // BAD_OPERATION is a system exception that none of the catches below handle, so it
          // leaves _invoke and reaches the ORB.
          throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
      }
    } catch (InternalException $ex) {
      // createExceptionReply replaces the null out, and the helper writes the repository id first,
      // then the code and information.
      out = $rh.createExceptionReply ();
      InternalExceptionHelper.write (out, $ex);
    } catch (TransactionRequiredException $ex) {
      // Only the tells can raise this, since they alone declare it.
      out = $rh.createExceptionReply ();
      TransactionRequiredExceptionHelper.write (out, $ex);
    } catch (OpUnimplementedException $ex) {
      out = $rh.createExceptionReply ();
      OpUnimplementedExceptionHelper.write (out, $ex);
    } catch (ExprErrorException $ex) {
      out = $rh.createExceptionReply ();
      ExprErrorExceptionHelper.write (out, $ex);
    } catch (KBModifiedException $ex) {
      // Only the query operations declare KBModifiedException.
      out = $rh.createExceptionReply ();
      KBModifiedExceptionHelper.write (out, $ex);
    }
    // Every path that does not throw has assigned out, so the stream returned here is never null.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:img/fact/ClientHandler:1.0"};

  public String[] _ids ()
  {
    // A copy, so callers cannot change the static id list.
    return (String[])__ids.clone ();
  }

} // class _ClientHandlerImplBase
