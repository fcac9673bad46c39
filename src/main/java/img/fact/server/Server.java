/*
 * Starts a server that wraps a lisp evaluator found through a CORBA naming service. main reads
 * system properties and options, and newClassifier fetches the naming context reference over HTTP,
 * resolves the evaluator, wraps it in a Classifier_impl and binds that under the server name. In
 * window mode VisualServer then watches the classifier. With -nw, a Server instance registers for
 * the logging bits chosen on the command line and prints to standard output while the main thread
 * waits.
 */
package img.fact.server;

import img.fact.ClassifierHandlerLogger;
import img.fact.ClassifierLogger;
import img.fact.Classifier_impl;
import img.fact.ClientHandler;
import img.util.CommandLineArguments;

import java.util.Hashtable;

import javax.swing.WindowConstants;

import lispwrapper.evaluator;
import lispwrapper.evaluatorHelper;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public class Server implements java.util.Observer, ClassifierLogger, ClassifierHandlerLogger {
    private Classifier_impl classifier;

    /**
     * Each bit of flags enables one registration: 1 for lock-change updates, 2 for classifier
     * messages and 4 for handler creation and release. For example, 5 registers the lock observer
     * and the handler logger but not the message logger.
     */
    public Server(Classifier_impl classifier, int flags){
	this.classifier = classifier;

	if ( (flags & 1) == 1 )
	    this.classifier.addLockObserver(this);
	if ( (flags & 2) == 2 )
	    this.classifier.addLogger(this);
	if ( (flags & 4) == 4 )
	    this.classifier.addHandlerLogger(this);
    }

    /**
     * Looks up the lisp evaluator bound to nameService in the naming
     * service at host on port, creates a classifier on it and binds
     * the classifier in the naming service under the name lisp.
     */
    public static Classifier_impl newClassifier(String host, String port, String nameService, String lisp) {
	org.omg.CosNaming.NamingContext cx = null;
	org.omg.CORBA.Object objDummy = null;
	org.omg.CORBA.ORB orb = null;
	int portInt;

	// first set the ORB to be the default orb
	orb = org.omg.CORBA.ORB.init( new String [0], 
				      new java.util.Properties() );

	// Any failure before the resolve ends the process with status 1, whether it is a bad reply, an
	// unreachable host or an unknown evaluator name. So cx and objDummy are set on every path that
	// continues.
	try {
	    try {
		portInt=Integer.parseInt(port);
	    } catch ( NumberFormatException e) {
		portInt=-1;
	    }
	    java.net.URL url = new java.net.URL( "http", host, portInt,
						 "/"+"CosNaming");
	    java.io.BufferedReader in = 
		new java.io.BufferedReader(
		                new java.io.InputStreamReader(url.openStream()));
	
	    // The first line of the HTTP reply is taken as the stringified reference of the root
	    // naming context.
	    objDummy = orb.string_to_object(in.readLine());
	    in.close();

	    cx = NamingContextHelper.narrow(objDummy);
	    NameComponent [] lispID = { new NameComponent(nameService, "text") };
	    objDummy = cx.resolve(lispID);
	} catch (Exception e) {
	    System.err.println("Name Resolve Failed:");
	    e.printStackTrace();
	    System.exit(1);
	}

	evaluator factEvaluator = evaluatorHelper.narrow(objDummy);

	if(factEvaluator == null)
	    throw new RuntimeException();

	Classifier_impl factServer = new Classifier_impl(factEvaluator, lisp);

	try {
            // create a path to navigate
            NameComponent name = new NameComponent(lisp, "text");
            NameComponent[] path = new NameComponent[1];
	    path[0] = name;
		
	    boolean existed = false;
	    // resolve serves only as an existence test. NotFound chooses bind, an existing entry is
	    // replaced with rebind, and any other exception falls to the outer catch and exits.
	    try {
		cx.resolve(path);
		existed=true;
	    } catch (NotFound nf) {
		existed=false;
	    }

	    if(existed) {
		System.out.println("Rebinding Server");
		// rebind the name
		cx.rebind(path, factServer);
	    } else {
		System.out.println("Binding Server");
		cx.bind(path,factServer);
	    }
	    
	    System.out.println("Server created and bound");
	} catch (Exception e) {
	    System.err.println("Failed to Bind Name:");
	    e.printStackTrace();
	    System.err.println("Exiting...");
	    System.exit(1);
	}

	return factServer;
    }

    /**
     * help message.
     */
    public static void printHelp() {
	System.out.println("Usage: java img.fact.Server [options]");
	System.out.println("Starts a FaCT thick wrapper");
	System.out.println("\t-nw\t\tRun as a console rather than a window");
	System.out.println("\t-logHandlers\tLog creation and release of handlers");
	System.out.println("\t-logLock\tLog claiming and release of the lock");
	System.out.println("\t-logClassifier\tLog classifier messages");
	System.out.println("\t-logFull\tLog everything");
	System.out.println("\t-nsHost\t\tHost running naming service");
	System.out.println("\t-nsPort\t\tPort running naming service");
	System.out.println("\t-lispName\tName that the lisp evaluator is bound to");
	System.out.println("\t-name\t\tName to bind the server to");
	System.out.println("\t-client\t\tOpen up a client as well");
	System.out.println("\t-help\t\tPrint this message");	
    }

    public static void main (String args[]) {
	// Setting the WIN system property requests the Windows look and feel; if it cannot be loaded
	// the default stays and the errors are ignored.
	if (System.getProperty("WIN") != null)
	    try {
		javax.swing.UIManager.
		    setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"); 
	    } catch (ClassNotFoundException e) {
	    } catch (InstantiationException e) {
	    } catch (IllegalAccessException e) { 
	    } catch (javax.swing.UnsupportedLookAndFeelException e) { 
	    }

	Classifier_impl factServer = null;
	Server server;
	boolean useGUI = true;
	int loggingFlags = 0;
	// Options mapped to 1 are the ones the help text lists with a value: name, nsHost, nsPort and
	// lispName. The rest are mapped to 0 and read as bare flags.
	Hashtable hash = new Hashtable();
	hash.put("name", new Integer(1));
	hash.put("nw", new Integer(0));
	hash.put("logLock", new Integer(0));
	hash.put("logHandlers", new Integer(0));
	hash.put("logClassifier", new Integer(0));
	hash.put("logFull", new Integer(0));
	hash.put("nsHost", new Integer(1));
	hash.put("nsPort", new Integer(1));
	hash.put("lispName", new Integer(1));
	hash.put("help", new Integer(0));
	hash.put("client", new Integer(0));
	CommandLineArguments arg = new CommandLineArguments(hash);
	// System properties give the defaults, and each matching command-line option read below
	// replaces one.
	String nsHost = System.getProperty("img.fact.nshost", "localhost");
	String nsPort = System.getProperty("img.fact.nsport", "8000");
	String name = System.getProperty("img.fact.servername", "FaCTServer");
	String lisp = System.getProperty("img.fact.lispname", "FaCTLisp");
	String args1[];

	// Any exception while reading options prints the short usage line and exits with status 1.
	// -help exits with 0 before the other options are read.
	try {
	    arg.setArgs(args);
	    if(arg.flagPresent("help")) {
		printHelp();
		System.exit(0);
	    }

	    args1 = arg.argsForSelector("name");
	    if(args1 != null)
		name = args1[0];

	    useGUI = !arg.flagPresent("nw");

	    arg.flagPresent("client");

	    args1 = arg.argsForSelector("nsHost");
	    nsHost = (args1 != null) ? args1[0] : nsHost;

	    args1 = arg.argsForSelector("nsPort");
	    nsPort = (args1 != null) ? args1[0] : nsPort;

	    args1 = arg.argsForSelector("lispName");
	    lisp = (args1 != null) ? args1[0] : lisp;	    
	} catch (Exception e) {
	    System.err.println("Usage: java img.fact.Server " +
			       "[-help] [-nw] [-logHandlers -logLock -logClassifier -logFull] " + 
			       "[-nsHost host] [-nsPort port] [-lispName name] [-name name] [-client]");
	    System.exit(1);	    
	}

	// The lisp evaluator name fills the nameService parameter and the server name fills lisp. So
	// the evaluator is resolved under lisp and the classifier is bound under name.
	factServer = newClassifier(nsHost, nsPort, lisp, name);

	if (useGUI) {
	    VisualServer mf = new VisualServer(factServer);
	    mf.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	    mf.setSize(mf.getPreferredSize());
	    System.out.println("Opening Server Window...");
	    mf.setVisible(true);
	} else {
	    System.out.println("Running as Console...");
	    // Logging bits apply only in console mode and are toggled with XOR. -logFull alone gives
	    // 7, while -logLock with -logFull gives 1 ^ 7 = 6, which leaves the lock bit clear.
	    if (arg.flagPresent("logLock")) {
		loggingFlags = loggingFlags ^ 1;
	    }
	    if (arg.flagPresent("logClassifier")) {
		loggingFlags = loggingFlags ^ 2;
	    }
	    if (arg.flagPresent("logHandlers")) {
		loggingFlags = loggingFlags ^ 4;
	    }
	    if (arg.flagPresent("logFull")) {
		loggingFlags = loggingFlags ^ 7;
	    }
	    
	    server = new Server(factServer, loggingFlags);
	    /* to keep the process running */
	    try {
		// Nothing else holds a reference to o, so wait returns only on interruption, which exits
		// with status 1; this keeps the main thread parked.
		Object o = new Object();
		synchronized (o) { o.wait();}
	    } catch ( InterruptedException i) {
		System.err.println(i.getMessage());
		i.printStackTrace();
		System.exit(1);
	    }


	}
    }

  public void logNewHandler(String m){
    System.out.println("New Handler: " + m);
  }

  public void logReleaseHandler(String m){
    System.out.println("Release Handler: " + m + "\n");
  }

  public void logMessage(String s){
    System.out.println(s);
  }

  public void update(java.util.Observable o, Object arg){
    // Only the lockChanged notice is handled; a null result from getLock means no client holds the
    // lock.
    if (arg.equals("lockChanged")) {
      ClientHandler ch = classifier.getLock();

      if (ch == null)
	System.out.println("lock surrendered");
      else
	System.out.println(ch.identifier() + " has Lock");
    }
  }

}
