/*
 * Finds the classifier by fetching the naming service's reference over HTTP, then takes one
 * handler through a full cycle: begin, tells, end, queries, release. Each step is a remote call,
 * so a failure at any step throws out of main.
 */
package img.fact.client;

import img.fact.Classifier;
import img.fact.ClassifierHelper;
import img.fact.ClientHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Example client: tells a few concepts and a subsumption in a transaction,
 * then asks questions about them.
 * Arguments: [nsHost [nsPort [serverName]]]
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "localhost";
		// The defaults are localhost, 8000 and FaCTServer; a non-numeric port argument makes
		// parseInt throw NumberFormatException.
		int port = Integer.parseInt(args.length > 1 ? args[1] : "8000");
		String name = args.length > 2 ? args[2] : "FaCTServer";

		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0],
				new java.util.Properties());
		Classifier classifier = classifier(orb, host, port, name);

		ClientHandler handler = classifier.handler("example");
		String animal = "<CONCEPT NAME=\"Animal\"/>";
		String dog = "<CONCEPT NAME=\"Dog\"/>";
		String cat = "<CONCEPT NAME=\"Cat\"/>";

		handler.begin_transaction();
		// defconcept takes a bare name, while impliesC and the queries take the XML concept
		// descriptions built above.
		handler.defconcept("Animal");
		handler.defconcept("Dog");
		handler.defconcept("Cat");
		handler.impliesC(dog, animal);
		handler.impliesC(cat, animal);
		System.out.println("Committed: " + handler.end_transaction());

		// subsumes takes the super-concept first, so this line and the next ask opposite
		// questions.
		System.out.println("Animal subsumes Dog: " + handler.subsumes(animal, dog));
		System.out.println("Dog subsumes Animal: " + handler.subsumes(dog, animal));
		System.out.println("Direct supers of Dog: "
				+ Arrays.deepToString(handler.directSupersC(dog)));
		System.out.println("Direct subs of Animal: "
				+ Arrays.deepToString(handler.directSubsC(animal)));
		// The expression sent is <AND><CONCEPT NAME="Dog"/><NOT><CONCEPT
		// NAME="Animal"/></NOT></AND>.
		System.out.println("Dog and not Animal satisfiable: " + handler.satisfiable(
				"<AND>" + dog + "<NOT>" + animal + "</NOT></AND>"));

		handler.release();
		// false means shutdown does not wait for requests in progress to finish.
		orb.shutdown(false);
	}

	/**
	 * Find the classifier bound under name in the naming service whose IOR
	 * is served at host:port
	 */
	public static Classifier classifier(org.omg.CORBA.ORB orb, String host,
			int port, String name) throws Exception {
		// An HTTP GET to path /CosNaming on host:port must return the naming context's stringified
		// reference as its first line.
		java.net.URL url = new java.net.URL("http", host, port, "/CosNaming");
		BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
		NamingContext cx = NamingContextHelper.narrow(orb.string_to_object(in.readLine()));
		in.close();
		// The binding is looked up with kind text, so a name bound with another kind will not
		// resolve.
		NameComponent[] path = { new NameComponent(name, "text") };
		// narrow throws BAD_PARAM if the bound object is not a Classifier.
		return ClassifierHelper.narrow(cx.resolve(path));
	}
}
