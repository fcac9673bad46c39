/*
 * Handles one client's knowledge-base session against a shared classifier, which owns the lock,
 * the merged tells and the Lisp evaluator. begin_transaction takes the classifier lock. Each tell
 * method then checks hasLock, converts its XML arguments to Lisp with xmlConverter, and appends a
 * Lisp command to transactionCommands and an XML fragment to tells. end_transaction evaluates the
 * queued commands, merges the tells into the classifier, reclassifies and releases the lock. Query
 * methods skip the lock check: they send one Lisp form through evalstring and parse the reply with
 * the static Parser into a boolean, a string grid or a taxonomyNode.
 */
package img.fact;

import img.fact.sexpr.ParseException;
import img.fact.sexpr.Parser;
import img.fact.xml.XMLConversionException;
import img.fact.xml.XMLToLisp;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * ClientHandler Implementation
 *
 **/
public class ClientHandler_impl extends _ClientHandlerImplBase {

	/**
	 * Codes carried by the exceptions built in this class; throwTRE picks 20001 when no client
	 * holds the lock and 20002 when another client does.
	 */
	static short ERROR_NO_TRANSACTION = 20001;
	static short ERROR_TRANSACTION_IN_PROGRESS = 20002;
	static short ERROR_PARSE_ERROR_ON_RETURN = 20003;
	static short ERROR_SERVER_ERROR_ON_RETURN = 20004;
	static short ERROR_PROBLEM_ON_CREATION = 20005;
	static short ERROR_XML_PARSE_ERROR = 20006;

	/**
	 * Shared by all handlers: it holds the lock, the merged tell store and evalstring, and gets
	 * released in release().
	 */
	private Classifier_impl classifier;
	/**
	 * XML fragments for tells queued in the current transaction, in call order, each ending in a
	 * newline; replaced on begin, reset, abort, clear and after a commit.
	 */
	private List tells;
	private String identifier;
	/**
	 * Lisp command strings queued in the current transaction; it stays null until the first
	 * begin_transaction, and tell methods only touch it after hasLock has passed.
	 */
	private List transactionCommands;

	// clear the tells
	private void clearTells()
	{
		// A fresh list rather than clear(), so whoever holds the old list, such as the list passed
		// to mergeTells, keeps its contents.
		tells = new ArrayList();
	}
	
	/**
	 * Get current tellstack (as XML)
	 */
	public String tells()
	{
		// Joins the pending fragments in order with no separator, since each one already ends with
		// a newline; an empty transaction gives "".
		StringWriter sw = new StringWriter();
		
		String tell;
		
		
		Iterator i = tells.iterator();
		while (i.hasNext())
		{
			tell = (String) i.next();
			sw.write(tell);
		}

		return sw.toString();
	}
	
	/**
	 * get the equivalent (well not quite) of all tells since last reclassify
	 */
	public String allTells()
	{				
		//get DTD location from java variable!
		String dtdLocation = System.getProperty("img.fact.xml.dtd", "fact.dtd");
		
		// Inlines the DTD file as an internal subset, one line per line read, so a two-line file
		// "A","B" gives "[\nA\nB\n]". If the file can't be read, an error message string comes
		// back in place of XML.
		String dtdString = "[\n"; 						
		String s;
		try {
			FileInputStream input = new FileInputStream(dtdLocation);
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			s = in.readLine();
			while ( s != null) {
				dtdString = dtdString + s + "\n";		
				s = in.readLine();
			}
			input.close();
			dtdString =  dtdString + "]";
		
		}
		catch (IOException e) {
			return "Can't read DTD file: " + e.getMessage();
		}
		
		// The body is classifier.tells(), the tells merged by committed transactions, so this
		// handler's pending tells are not included.
		return "<?xml version=\"1.0\"?>\n<!DOCTYPE KNOWLEDGEBASE " +
			dtdString + ">\n<KNOWLEDGEBASE>\n" +
		classifier.tells() + "</KNOWLEDGEBASE>";
	}
	
	
	// allow the classifier to access our transaction
	protected List transactionCommands()
	{
		// Hands out the live list, not a copy, so additions made here are visible to the
		// classifier; null before the first begin_transaction.
		return transactionCommands;
	}
	
	
	// command line options

	private boolean debug = false;
	/**
	 * When set, parseToArrays prints how long each parse took.
	 */
	private boolean profile = false;
	/**
	 * When set, end_transaction sends all queued commands to the classifier in one evalstring
	 * call.
	 */
	private boolean bulkEvaluate = false;
	

	/**
	 * Return identifier associated with client
	 */
	public String identifier() {
		return identifier;
	}


	/**
	 * Prints to standard output only when the "debug" property was present at construction.
	 */
	private void debugMessage(String message) {
		if (debug)
			System.out.println(message);

	}


	// the constructor needs to accept the identifier...
	/**
	 * ClientHandler_impl Constructor
	 */
	public ClientHandler_impl(Classifier_impl classifier,
			String identifier) throws CommunicationException {

		// Only the presence of each property counts, not its value, so -Dbulk=false still turns
		// bulk mode on; they are read once per handler.
		debug = System.getProperty("debug") != null;
		profile = System.getProperty("profile") != null;
		bulkEvaluate = System.getProperty("bulk") != null;


		this.classifier = classifier;
		this.identifier = identifier;		
		try {
			// A converter failure here becomes a CommunicationException with code 20005, so no
			// handler is made.
			xmlConverter = new XMLToLisp();
			clearTells();
		}
		catch (XMLConversionException e) {
			throw new CommunicationException(
					ERROR_PROBLEM_ON_CREATION, e.getMessage());
		}

	}


	/**
	 * Release Lock
	 */
	public void release() {
		// Releases the lock only when this handler holds it, so another client's lock is never
		// dropped; a failure is just logged, and classifier.release runs in every case.
		if (hasLock()) {
			try {
				classifier.releaseLock(this);
			}
			catch (TransactionInProgressException e) {
				debugMessage(identifier + " release failed\t" + e.getMessage());
			}

		}

		classifier.release(this);
	}

	private boolean hasLock() {

		// An identity test: the lock is ours only when the classifier's recorded holder is this
		// very object.
		return classifier.getLock() == this;



	}

	/**
	 * Begin Transaction
	 */
	public boolean begin_transaction() {
		// lock the classifier
		try {
			// If setLock throws, the two lines below don't run, so this handler's lists keep their
			// old contents and false is returned.
			classifier.setLock(this);

			// Starting a transaction discards anything queued by an earlier transaction that was
			// never ended.
			transactionCommands = new ArrayList();			
			clearTells();
			return true;
		}
		catch (TransactionInProgressException e) {
			// transaction is in progress..
			debugMessage(identifier + " begin failed:\t" + e.getMessage());

			return false;
		}
	}


	/**
	 * Clear commands associated with current transaction 
	 */
	public boolean reset_transaction() {
		// Reset empties the queue but keeps the lock, so the transaction stays open.
		if (hasLock()) {		
			transactionCommands = new ArrayList();
			clearTells();
			return true;
		}
		else {
			debugMessage(identifier + " reset failed");

			return false;
		}
	}

	/**
	 * Commit Transaction
	 */
	public boolean end_transaction() {
		if (hasLock()) {
			// process the transaction...

			int count = 0;

			String transactionString;
			boolean single;
			// Bulk mode puts a space after each command, so ["(defprimconcept A)","(defprimrole
			// r)"] becomes "(defprimconcept A) (defprimrole r) " in one call, and an empty queue
			// sends "". Otherwise each command is its own evalstring call and an empty queue sends
			// none. The replies are not read either way.
			if (bulkEvaluate) {
				single = false;
				StringWriter sw = new StringWriter();
				
				String c;
				Iterator i = transactionCommands.iterator();
				while (i.hasNext()) {
					c = (String) i.next();
					sw.write(c);
					sw.write(" ");
				}
				transactionString = sw.toString();
			}
			else {
				single = true;
				transactionString = null;
			}

			if (single) {
				String c;
				Iterator i = transactionCommands.iterator();
				while (i.hasNext()) {
					c = (String) i.next();

					classifier.evalstring(c);
				}
			}
			else {
				classifier.evalstring(transactionString);
			}

			// safe by now; an init in this transaction also flushes all of the earlier tells
			if (transactionCommands.contains("(init-tkb)"))
				classifier.clearTells();
			// clear() empties tells when it queues the init, so the tells merged here are only
			// those made after the last clear in this transaction; merging after the flush keeps
			// them.
			classifier.mergeTells(tells);

			// reclassify the tell stack:
			classifier.evalstring("(classify-tkb)");


			// clear the tell stack
			clearTells();


			// The lock is released only after evaluation, merging and classification, so no other
			// client can begin in between. A false from here still means the commands were
			// evaluated and merged, and transactionCommands stays as it is until the next begin or
			// reset.
			try {
				classifier.releaseLock(this);
				return true;
			}
			catch (TransactionInProgressException e) {
				debugMessage(identifier + " end failed\t" + e.getMessage());
				return false;

			}
		}
		else {
			debugMessage(identifier + " end failed");
			return false;

		}
	}

	/**
	 * Abort Transaction
	 */
	public boolean abort_transaction() {
		if (hasLock()) {
			try {
				// clear the transaction entries
				transactionCommands = new ArrayList();
				clearTells();
				classifier.releaseLock(this);
				return true;
			}
			catch (TransactionInProgressException e) {
				debugMessage(identifier + " abort failed\t" + e.getMessage());
				return false;
			}
		}
		else {
			debugMessage(identifier + " abort failed");

			return false;
		}
	}

	/**
	 * Is a Transaction in Progress ?
	 */
	public boolean in_transaction() {
		return hasLock();
	}

	// need to be able to identify which client has the lock

	private void throwTRE() throws TransactionRequiredException
	{
		String message;
		short code;
		// Called only when this handler lacks the lock, so a non-null holder is another client,
		// and its identifier goes into the message.
		ClientHandler lockHolder = classifier.getLock();
		if (lockHolder == null) {
			message = "No Transaction in Progress";
			code = ERROR_NO_TRANSACTION;
		}
		else {
			message = "Transaction in Progress: " + lockHolder.identifier();
			code = ERROR_TRANSACTION_IN_PROGRESS;
		}

		throw new TransactionRequiredException(
				code, message);
	}


	/**
	 * Every conversion or name failure is reported under code 20006; this method always throws.
	 */
	private void throwEEE(String message) throws ExprErrorException {
		throw new ExprErrorException(
				ERROR_XML_PARSE_ERROR, message);
	}


	/**
	 * Initialise TKB
	 */
	public void clear() throws TransactionRequiredException, InternalException,
	OpUnimplementedException, ExprErrorException {

		// add the command to the transaction list
		if (hasLock()) {
			// Commands queued before this point stay in the list and are evaluated before the
			// init; the tells queued so far are dropped.
			transactionCommands.add("(init-tkb)");
			clearTells();
		}
		else {

			throwTRE();
		}

	}

	// a name that defconcept or defrole tells: checked for the Lisp form, escaped for the XML tell
	private String tellName(String name) throws ExprErrorException {
		// XMLToLisp.name is used only as a check and its result is ignored; the raw name goes into
		// the Lisp form. The & is replaced before <, because the other order would turn the "&lt;"
		// just made into "&amp;lt;". For example, "a<b&c" becomes "a&lt;b&amp;c".
		try {
			XMLToLisp.name(name);
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return name.replace("&", "&amp;").replace("<", "&lt;");
	}

	/**
	 * Define concept
	 */
	public void defconcept(String name) throws TransactionRequiredException,
	InternalException, OpUnimplementedException,
	ExprErrorException {

		// add the command to the transaction list
		if (hasLock()) {
			// The name is checked before either list is touched, so a bad name leaves the
			// transaction unchanged.
			String xmlName = tellName(name);
			transactionCommands.add("(defprimconcept " + name + ")");
			tells.add("<DEFCONCEPT NAME=\""+ xmlName + "\"/>\n");
		}
		else {
			throwTRE();
		}

	}

	/**
	 * Define role
	 */
	public void defrole(String name) throws TransactionRequiredException,
	InternalException, OpUnimplementedException,
	ExprErrorException {

		if (hasLock()) {
			String xmlName = tellName(name);
			transactionCommands.add("(defprimrole " + name + ")");
			tells.add("<DEFROLE NAME=\""+ xmlName + "\"/>\n");
		}
		else {
			throwTRE();
		}

	}
	 
	/**
	 * One converter per handler, made in the constructor, that turns XML concept and role
	 * expressions into Lisp text.
	 */
	private XMLToLisp xmlConverter;	
	
	/**
	 * Implies Concept
	 */
	public void impliesC(String c, String d)
	throws TransactionRequiredException, InternalException,
	OpUnimplementedException, ExprErrorException {

		if (hasLock()) {

			try {
				// Both arguments are converted before either list is changed, so a failure on d
				// leaves nothing half-queued; the XML tell keeps the original c and d text.
				String lispString1 = xmlConverter.convert(c);
				String lispString2 = xmlConverter.convert(d);

				transactionCommands.add("(implies_c " + lispString1 + " " +
						lispString2 + ")");
				tells.add("<IMPLIESC>\n\t" + c + "\n\t" + d + "\n</IMPLIESC>\n");
			}
			catch (XMLConversionException e) {		
				throwEEE(e.getMessage());
			}
		}		
		else {
			throwTRE();
		}


	}

	/**
	 * Equal Concepts
	 */
	public void equalC(String c, String d)
	throws TransactionRequiredException, InternalException,
	OpUnimplementedException, ExprErrorException {


		if (hasLock()) {

			try {
				String lispString1 = xmlConverter.convert(c);
				String lispString2 = xmlConverter.convert(d);

				transactionCommands.add("(equal_c " + lispString1 + " " +
						lispString2 + ")");

				tells.add("<EQUALC>\n\t" + c + "\n\t" + d + "\n</EQUALC>\n");
			}
			catch (XMLConversionException e) {		
				throwEEE(e.getMessage());
			}
		}
		else {
			throwTRE();
		}

	}

	/**
	 * Role subsumption
	 */
	public void impliesR(String r, String s)
	throws TransactionRequiredException, InternalException,
	OpUnimplementedException, ExprErrorException {


		if (hasLock()) {
			try {
				// Conversion is different for impliesR
				String lispString1 = xmlConverter.convertRole(r);
				String lispString2 = xmlConverter.convertRole(s);

				transactionCommands.add("(implies_r " + lispString1 + " " +
						lispString2 + ")");
				tells.add("<IMPLIESR>\n" + r + "\n\t" + s + "</IMPLIESR>\n");			
			}
			catch (XMLConversionException e) {
				throwEEE("Can't deal with impliesR!\n" + e.getMessage());
			}
		}
		else {		
			throwTRE();
		}
	}


	/**
	 * Role equality
	 */
	public void equalR(String r, String s)
	throws TransactionRequiredException, InternalException,
	OpUnimplementedException, ExprErrorException {

		if (hasLock()) {

			try {

				String lispString1 = xmlConverter.convert(r);
				String lispString2 = xmlConverter.convert(s);

				transactionCommands.add("(equal_r " + lispString1 + " " +
						lispString2 + ")");
				tells.add("<EQUALR>\n" + r + "\n\t" + s + "</EQUALR>\n");
			}
			catch (XMLConversionException e) {
				throwEEE("Can't deal with equalR!\n" + e.getMessage());
			}
		}
		else {
			throwTRE();
		}

	}


	/**
	 * Role transitivity
	 */

	public void transitive(String r)
	throws TransactionRequiredException, InternalException,
	OpUnimplementedException, ExprErrorException {

		if (hasLock()) {

			try {

				String lispString = xmlConverter.convert(r);

				transactionCommands.add("(transitive " + lispString + ")");
				tells.add("<TRANSITIVE>\n\t" + r + "\n" + "</TRANSITIVE>\n");
			}
			catch (XMLConversionException e) {
				throwEEE("Can't deal with transitive!\n" + e.getMessage());
			}
		}

		else {
			throwTRE();
		}

	}


	/**
	 * Role functionality
	 */
	public void functional(String r)
	throws TransactionRequiredException, InternalException,
	OpUnimplementedException, ExprErrorException {

		if (hasLock()) {

			try {

				String lispString = xmlConverter.convert(r);

				transactionCommands.add("(functional " + lispString + ")");			
				tells.add("<FUNCTIONAL>\n\t" + r + "\n" + "</FUNCTIONAL>\n");
			}
			catch (XMLConversionException e) {
				throwEEE("Can't deal with functional!\n" + e.getMessage());
			}
		}
		else {
			throwTRE();
		}
	}


	// parseToArrays() takes expressions such as the reply from the FaCT server
	// string, and parses them into a 2 dimensional array of strings.

	
	private String[][] parseToArrays( String s) throws ExprErrorException {

		try {
			// Parser keeps its state in static members shared by every handler, so it is pointed
			// at this reply before each parse.
			Parser.ReInit(new StringReader(s));
			long beforeMillis = System.currentTimeMillis();
			Vector result = Parser.cnames();
			long afterMillis = System.currentTimeMillis();
			if (profile) System.out.print("Parsed in: ");
			if (profile) System.out.print(afterMillis - beforeMillis);
			if (profile) System.out.println("milliseconds");

			return vectorToArrays(result);
		} catch(ParseException e){
			// A ParseException keeps its message. Any other exception, such as a
			// ClassCastException from a row that is not a Vector inside vectorToArrays, is
			// reported through toString. Both carry code 20003.
			debugMessage(e.getMessage());
			throw new ExprErrorException(ERROR_PARSE_ERROR_ON_RETURN,
					e.getMessage());
		}
		catch (Exception e) {
			throw new ExprErrorException(ERROR_PARSE_ERROR_ON_RETURN,
					e.toString());
		}

	}
	
	private boolean parseToBool( String s) throws ExprErrorException {

		try {
			Parser.ReInit(new StringReader(s));
			return Parser.bool();
			
		} catch(ParseException e){
			debugMessage(e.getMessage());
			throw new ExprErrorException(ERROR_PARSE_ERROR_ON_RETURN,
					e.getMessage());
		}
		catch (Exception e) {
			throw new ExprErrorException(ERROR_PARSE_ERROR_ON_RETURN,
					e.toString());
		}

	}
	
	
	private taxonomyNode parseToTaxonomyNode(String s) throws ExprErrorException {

		try {
			Parser.ReInit(new StringReader(s));
			// The three vectors are, in order, the parent rows, the child rows and a flat list of
			// equivalents.
			Vector[] vectArray = Parser.taxonomyNode();
			
			String[][] parents = vectorToArrays(vectArray[0]);
			String[][] children = vectorToArrays(vectArray[1]);
			String[] equivs = vectorToArray(vectArray[2]);
			return new taxonomyNode(parents, children, equivs);
			
		} catch(ParseException e){
			debugMessage(e.getMessage());
			throw new ExprErrorException(ERROR_PARSE_ERROR_ON_RETURN,
					e.getMessage());
		}
		catch (Exception e) {
			throw new ExprErrorException(ERROR_PARSE_ERROR_ON_RETURN,
					e.toString());
		}

	}

	// transform a Vector into an array of strings
	private String[] vectorToArray(Vector vect)
	{
		// Each element is cast to String, so a non-string element throws ClassCastException, which
		// the parse methods report as code 20003.
		String[] result = new String[vect.size()];

		int index = 0;
		for (Enumeration e = vect.elements();
		e.hasMoreElements();) {
		
			result[index] = (String) e.nextElement();
			index++;
		}
		return result;
	}
	
	// transform a Vector of Vectors into a 2 dimensional array of strings
	private String[][] vectorToArrays(Vector vect)
	{
		
		// determine a suitable array size
		int arraySize = 0;
		// A first pass finds the widest row so that the result can be rectangular; every element
		// of vect must itself be a Vector.
		Object v;
		for (Enumeration e = vect.elements();
		e.hasMoreElements();) {
			v = e.nextElement();
			
			if (((Vector) v).size() > arraySize)
				arraySize = ((Vector) v).size();			
		}
		
		debugMessage("Array: " + Integer.toString(vect.size()) + "x" +
				Integer.toString(arraySize));
		
		// Rows [["A","B"],["C"]] give a 2x2 array, and the second row is padded to ["C",""]; an
		// empty outer Vector gives a 0x0 array.
		String[][] result = new String[vect.size()][arraySize];
		
		Object[] resultsRow;
		int index = 0;
		for (Enumeration e = vect.elements();
			e.hasMoreElements();) {
			
			resultsRow = ((Vector) e.nextElement()).toArray();
			
			// populate the row..
			
			int index2 = 0;
			while (index2 < resultsRow.length) {
			
				debugMessage(" " + Integer.toString(index)  + "," + Integer.toString(index2) + "");

				result[index][index2] = (String) resultsRow[index2];

				debugMessage(result[index][index2] );
						
				index2++;
			}
			
			// pad the rest of the row out with blanks
			while (index2 < arraySize) {
				result[index][index2] = "";
				index2++;
			}
			
			index++;
		}
		debugMessage("converted ok");
		return result;
	}
	
	

	//Query Methods
	

	/**
	 * Is a concept satisfiable ?
	 */
	public boolean satisfiable(String c)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		try {
			String lispString = xmlConverter.convert(c);	
			// Queries don't check the lock, and a handler's queued commands reach the classifier
			// only in end_transaction, so answers never reflect its uncommitted tells.
			String reply = classifier.evalstring("(satisfiable_c " + lispString + ")");

			return parseToBool(reply);
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
			return false;	// never get here
		}
	}	
	

	/**
	 * Does c subsume d?
	 */
	public boolean subsumes(String c, String d)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		try {
			String lispString1 = xmlConverter.convert(c);
			String lispString2 = xmlConverter.convert(d);
			
			String reply = classifier.evalstring("(subsumes_c " + lispString1
					+ " " + lispString2 + ")");

			return parseToBool(reply);
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
			return false; //never get here..
		}
	}
	

	/**
	 * Is there an equivalence between c and d?
	 */
	public boolean equivalent(String c, String d)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		try {
			String lispString1 = xmlConverter.convert(c);
			String lispString2 = xmlConverter.convert(d);
			
			String reply = classifier.evalstring("(equivalent_c " + lispString1
					+ " " + lispString2 + ")");

			return parseToBool(reply);
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
			return false; //never get here..
		}
	}	
	

	/**
	 * Is a role functional?
	 */
	public boolean isFunctional(String r)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		throw new OpUnimplementedException((short) 666,
		"isFunctional not implemented");
	}	
	

	/**
	 * Fetch the direct parents of concept
	 */
	public String[][] directSupersC(String c)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		// Set to "" only for definite assignment: throwEEE always throws, so a failed conversion
		// never reaches parseToArrays.
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(c);
			
			// Sends a form such as "(direct_supers_c X)", where X is the converted concept; the
			// reply is parsed into rows padded with "".
			reply = classifier.evalstring("(direct_supers_c " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);
	}

	/**
	 * Fetch the ancestors of concept
	 */
	public String[][] allSupersC(String c)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(c);
			
			reply = classifier.evalstring("(all_supers_c " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);
	}

	/**
	 * Fetch the direct children of concept
	 */
	public String[][] directSubsC(String c)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(c);
			
			reply = classifier.evalstring("(direct_subs_c " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);
	}

	/**
	 * Fetch the descendents of concept
	 */
	public String[][] allSubsC(String c)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(c);
			
			reply = classifier.evalstring("(all_subs_c " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);
	}

	/**
	 * Fetch the direct parents of a role
	 */
	public String[][] directSupersR(String r)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(r);
			
			reply = classifier.evalstring("(direct_supers_r " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);
	}
	
	/**
	 * Fetch the ancestors of role
	 */
	public String[][] allSupersR(String r)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(r);
			
			reply = classifier.evalstring("(all_supers_r " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);
	}
	

	/**
	 * Fetch the direct children of r
	 */
	public String[][] directSubsR(String r)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(r);
			
			reply = classifier.evalstring("(direct_subs_r " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);	}

	/**
	 * Fetch the descendents of r
	 */
	public String[][] allSubsR(String r)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		String reply = "";
		
		try {
			String lispString = xmlConverter.convert(r);
			
			reply = classifier.evalstring("(all_subs_r " + lispString + ")");
				
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		return parseToArrays(reply);
	}
	

	/**
	 * Fetch the taxonomy position of c
	 */
	public taxonomyNode taxonomyPosition(String c)
	throws OpUnimplementedException, InternalException, 
	ExprErrorException, KBModifiedException {
		
		try {
			String lispString = xmlConverter.convert(c);
			
			String str = classifier.evalstring("(taxonomy_position " + lispString + ")");
			
			return parseToTaxonomyNode(str);
		}
		catch (XMLConversionException e) {
			throwEEE(e.getMessage());
		}
		// Reached only to satisfy the compiler, because throwEEE always throws and the try block
		// returns on success.
		return new taxonomyNode();
	}


 }
