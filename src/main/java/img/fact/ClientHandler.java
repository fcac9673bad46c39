/*
 * Declares what one client may do through its handler: run a transaction, make tells inside it,
 * and ask queries of the knowledge base. Tells declare TransactionRequiredException, while queries
 * do not and declare KBModifiedException instead. Name-set results are arrays of string arrays,
 * each inner array one set of synonyms, as CNamesHelper and RNamesHelper carry them.
 */
package img.fact;


/**
 * A client's handle on the classifier: transactions, tells and queries.
 * The operations are those that _ClientHandlerStub sends.
 */
public interface ClientHandler extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
  /**
   * Classifier_impl passes this string to the handler loggers on release and puts it in the
   * message of TransactionInProgressException.
   */
  String identifier ();
  /**
   * Classifier_impl.abortCurrentTransactionAndRelease calls this after abort_transaction on the
   * lock holder.
   */
  void release ();
  boolean begin_transaction ();
  boolean reset_transaction ();
  boolean end_transaction ();
  boolean abort_transaction ();
  boolean in_transaction ();

  // tells: need a transaction
  void clear () throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  void defconcept (String concept) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  void defrole (String role) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  /**
   * The first argument is the sub-concept and the second the super-concept, both concept
   * descriptions on the wire.
   */
  void impliesC (String sub, String sup) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  void equalC (String e1, String e2) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  /**
   * Role descriptions, sub first as in impliesC.
   */
  void impliesR (String sub, String sup) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  void equalR (String e1, String e2) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  void transitive (String sub) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  void functional (String sub) throws InternalException, TransactionRequiredException, OpUnimplementedException, ExprErrorException;
  String tells ();
  String allTells ();

  // queries
  boolean satisfiable (String expr) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  /**
   * Asks whether supexpr subsumes subexpr; the order matters, and Example asks it both ways.
   */
  boolean subsumes (String supexpr, String subexpr) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  boolean equivalent (String expr1, String expr2) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  boolean isFunctional (String rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  /**
   * The argument travels as a PName and the result as CNames; the R variants below use RName and
   * RNames instead.
   */
  String[][] directSupersC (String cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  String[][] allSupersC (String cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  String[][] directSubsC (String cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  String[][] allSubsC (String cname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  String[][] directSupersR (String rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  String[][] allSupersR (String rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  String[][] directSubsR (String rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  String[][] allSubsR (String rname) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
  /**
   * The expression is read as a concept description and the answer is written by
   * taxonomyNodeHelper.
   */
  taxonomyNode taxonomyPosition (String i_expr) throws InternalException, OpUnimplementedException, ExprErrorException, KBModifiedException;
} // interface ClientHandler
