/*
 * Stand-in for the outside lisp evaluator: one program that runs a naming service, publishes it
 * over HTTP and binds a LispEvaluator in it.
 */
package lispwrapper;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextHelper;

public class LispServer {

	/**
	 * Starts an ORB with an in-process naming service, serves the root naming context's IOR as
	 * one line at http://localhost:port/CosNaming and binds an evaluator under (lispName, "text").
	 */
	public static ORB start(int port, String lispName) throws Exception {
		ORB orb = ORB.init(new String[0], new Properties());
		org.omg.CORBA.Object root = new TransientNameService(
				(com.sun.corba.ee.spi.orb.ORB) orb).initialNamingContext();
		LispEvaluator lisp = new LispEvaluator();
		orb.connect(lisp);
		NameComponent[] path = { new NameComponent(lispName, "text") };
		NamingContextHelper.narrow(root).rebind(path, lisp);

		byte[] ior = (orb.object_to_string(root) + "\n").getBytes("US-ASCII");
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/CosNaming", x -> {
			x.getResponseHeaders().add("Content-Type", "text/plain");
			x.sendResponseHeaders(200, ior.length);
			x.getResponseBody().write(ior);
			x.close();
		});
		http.start();
		return orb;
	}

	public static void main(String[] args) throws Exception {
		int port = 8000;
		String lispName = "FaCTLisp";
		for (int i = 0; i < args.length; i += 2) {
			if (i + 1 < args.length && args[i].equals("-nsPort"))
				port = Integer.parseInt(args[i + 1]);
			else if (i + 1 < args.length && args[i].equals("-lispName"))
				lispName = args[i + 1];
			else {
				System.err.println("Usage: java lispwrapper.LispServer [-nsPort port] [-lispName name]");
				System.exit(1);
			}
		}
		ORB orb = start(port, lispName);
		System.out.println("Lisp evaluator stand-in bound as " + lispName
				+ ", naming service at http://localhost:" + port + "/CosNaming");
		orb.run();
	}
}
