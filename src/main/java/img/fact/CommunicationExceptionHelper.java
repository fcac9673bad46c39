/*
 * Marshals CommunicationException for CORBA. write puts the repository id, the short code and the
 * information string on the stream. read skips the id and reads the other two fields in that same
 * order. insert and extract carry the exception inside an Any, and type lazily builds its
 * exception TypeCode with the two members.
 */
package img.fact;

import org.omg.CORBA.TypeCode;

/**
 * Helper for CommunicationException.
 */
abstract public class CommunicationExceptionHelper {

  private static String  _id = "IDL:img/fact/CommunicationException:1.0";

  /**
   * Set while type() builds the TypeCode, so a re-entrant call gets a recursive TypeCode for the
   * id.
   */
  private static boolean __active = false;

  public static void insert (
    org.omg.CORBA.Any any,
    img.fact.CommunicationException s) {

    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, s);
    // Reloads the Any from the written stream so that its value matches the TypeCode set above.
    any.read_value (out.create_input_stream (), type ());
  }

  public static img.fact.CommunicationException extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;

  synchronized public static org.omg.CORBA.TypeCode type () {

    // A second null check under the TypeCode.class lock ensures the TypeCode is built once.
    if (__typeCode == null) {
     
     synchronized(TypeCode.class) {

      if (__typeCode == null) {

        if (__active) {
          return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
        }
        __active = true;
        org.omg.CORBA.StructMember [] _members0 = new org.omg.CORBA.StructMember [2];
        org.omg.CORBA.TypeCode _tcOf_members0 = null;
        _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
        _members0[0] = new org.omg.CORBA.StructMember (
          "code",
          _tcOf_members0,
          null);
        // A bound of 0 makes an unbounded string.
        _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
        _members0[1] = new org.omg.CORBA.StructMember (
          "information",
          _tcOf_members0,
          null);
        __typeCode =
          org.omg.CORBA.ORB.init ().create_exception_tc (
            img.fact.CommunicationExceptionHelper.id (),
            "CommunicationException",
            _members0);
        __active = false;
      }
     }
    }
    return __typeCode;
  }

  public static String id () {
    return _id;
  }

  /**
   * Must read fields in the order write wrote them.
   */
  public static img.fact.CommunicationException read (org.omg.CORBA.portable.InputStream $in) {
    img.fact.CommunicationException result = new img.fact.CommunicationException ();
    // skip the repository id
    $in.read_string ();
    result.code = $in.read_short ();
    result.information = $in.read_string ();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, img.fact.CommunicationException s) {
    out.write_string (id ());
    out.write_short (s.code);
    out.write_string (s.information);
  }

}
