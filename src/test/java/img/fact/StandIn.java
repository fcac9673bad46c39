package img.fact;

import img.fact.client.Example;
import img.fact.server.Server;

import java.net.ServerSocket;

import lispwrapper.LispServer;

/**
 * Starts the stand-in evaluator once per test JVM; classifiers are made and
 * found as the server and the example client do it.
 */
public class StandIn {

	public static final String LISP = "TestLisp";
	private static int port;
	private static org.omg.CORBA.ORB clientOrb;

	/**
	 * Synchronized so that concurrent first calls start only one evaluator.
	 */
	static synchronized int port() throws Exception {
		if (port == 0) {
			// Port 0 picks a free port; it is closed at once so the evaluator can bind it.
			ServerSocket s = new ServerSocket(0);
			port = s.getLocalPort();
			s.close();
			LispServer.start(port, LISP);
			clientOrb = org.omg.CORBA.ORB.init(new String[0], new java.util.Properties());
		}
		return port;
	}

	// a classifier bound under name, as Server.main makes it
	public static Classifier_impl classifier(String name) throws Exception {
		return Server.newClassifier("localhost", "" + port(), LISP, name);
	}

	// a client's reference to the classifier bound under name
	public static Classifier resolve(String name) throws Exception {
		return Example.classifier(clientOrb, "localhost", port(), name);
	}
}
