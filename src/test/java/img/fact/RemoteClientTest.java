/*
 * Exercises a classifier through a client reference resolved by name, while server keeps the
 * Classifier_impl side for counting handlers. Most tests start from tell, which loads one small
 * knowledge base inside a transaction, and then query it. The others cover transactions and the
 * lock, the bulk property, the XML from allTells checked against its DTD, and the error codes for
 * malformed descriptions and names. Each test releases its handlers, because handlerAndRelease
 * expects the server to hold exactly one.
 */
package img.fact;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Every operation of a remote client, through the stubs, the skeletons and the
 * stand-in evaluator.
 */
public class RemoteClientTest {

	/**
	 * Set once for the whole class by bind, and shared by every test.
	 */
	private static Classifier_impl server;
	private static Classifier classifier;

	@BeforeClass
	public static void bind() throws Exception {
		server = StandIn.classifier("RemoteClient");
		classifier = StandIn.resolve("RemoteClient");
	}

	private static String c(String name) {
		return "<CONCEPT NAME=\"" + name + "\"/>";
	}

	private static String r(String name) {
		return "<ROLE NAME=\"" + name + "\"/>";
	}

	// A ⊑ B ⊑ C, D ≡ (and B (some r C)), r ⊑ s ≡ t, s transitive, f functional
	private static ClientHandler tell(String id) throws Exception {
		ClientHandler h = classifier.handler(id);
		// begin_transaction must return true here, so no other handler may hold the lock when tell
		// is called.
		assertTrue(h.begin_transaction());
		// Clearing first gives every caller exactly the content below, whatever earlier tests
		// told.
		h.clear();
		for (String n : "A B C D".split(" "))
			h.defconcept(n);
		for (String n : "r s t f".split(" "))
			h.defrole(n);
		h.impliesC(c("A"), c("B"));
		h.impliesC(c("B"), c("C"));
		h.equalC(c("D"), "<AND>" + c("B") + "<SOME>" + r("r") + c("C") + "</SOME></AND>");
		h.impliesR(r("r"), r("s"));
		h.equalR(r("s"), r("t"));
		h.transitive(r("s"));
		h.functional(r("f"));
		// tells returns the XML of this transaction's tells so far, and the equalR call must show
		// up in it as EQUALR.
		assertTrue(h.tells().contains("<EQUALR>"));
		assertTrue(h.end_transaction());
		return h;
	}

	/**
	 * Merges all synonym sets into one set of names and drops any empty name, so results compare
	 * without regard to grouping or order.
	 */
	private static Set names(String[][] sets) {
		Set s = new HashSet();
		for (String[] set : sets)
			s.addAll(Arrays.asList(set));
		s.remove("");
		return s;
	}

	@Test
	public void handlerAndRelease() throws Exception {
		ClientHandler h = classifier.handler("released");
		assertEquals("released", h.identifier());
		// Exactly one handler is expected, so every other test must already have released its own.
		assertEquals(1, server.getHandlers().size());
		h.release();
		assertTrue(server.getHandlers().isEmpty());
	}

	@Test
	public void transactionsAndLock() throws Exception {
		ClientHandler a = classifier.handler("holder");
		ClientHandler b = classifier.handler("waiter");
		assertTrue(a.begin_transaction());
		assertTrue(a.in_transaction());
		// While a holds the lock, b is refused, and a tell from b throws code 20002 with the
		// holder's identifier in its information.
		assertFalse(b.begin_transaction());
		try {
			b.defconcept("X");
			fail();
		}
		catch (TransactionRequiredException e) {
			assertEquals(20002, e.code);
			assertTrue(e.information.contains("holder"));
		}
		a.defconcept("X");
		// reset_transaction empties the tells but keeps the transaction open, and
		// abort_transaction then ends it.
		assertTrue(a.reset_transaction());
		assertEquals("", a.tells());
		assertTrue(a.abort_transaction());
		assertFalse(a.in_transaction());
		try {
			b.defconcept("X");
			fail();
		}
		catch (TransactionRequiredException e) {
			// With no transaction open at all, the code is 20001 rather than 20002.
			assertEquals(20001, e.code);
		}
		// Ending a transaction that was already aborted returns false.
		assertFalse(a.end_transaction());
		a.release();
		b.release();
	}

	@Test
	public void conceptQueries() throws Exception {
		ClientHandler h = tell("concepts");
		assertArrayEquals(new String[][] { { "B" } }, h.directSupersC(c("A")));
		assertTrue(names(h.allSupersC(c("A"))).containsAll(Arrays.asList("B", "C", "*TOP*")));
		// D is a direct sub of B because its definition is B and (some r C).
		assertEquals(new HashSet(Arrays.asList("A", "D")), names(h.directSubsC(c("B"))));
		assertTrue(names(h.allSubsC(c("C"))).containsAll(Arrays.asList("A", "B", "D")));
		assertTrue(h.subsumes(c("C"), c("A")));
		assertFalse(h.subsumes(c("A"), c("C")));
		// A and (not C) is unsatisfiable because A implies B, which implies C.
		assertFalse(h.satisfiable("<AND>" + c("A") + "<NOT>" + c("C") + "</NOT></AND>"));
		// The conjuncts of D's definition appear in the other order, so equivalence must not
		// depend on order.
		assertTrue(h.equivalent(c("D"), "<AND><SOME>" + r("r") + c("C") + "</SOME>" + c("B") + "</AND>"));
		taxonomyNode n = h.taxonomyPosition(c("B"));
		assertArrayEquals(new String[][] { { "C" } }, n.parents);
		assertTrue(names(n.children).contains("A"));
		h.release();
	}

	@Test
	public void roleQueries() throws Exception {
		ClientHandler h = tell("roles");
		// r's direct supers are s and t together, because s and t were told equal.
		assertEquals(new HashSet(Arrays.asList("s", "t")), names(h.directSupersR(r("r"))));
		assertTrue(names(h.allSupersR(r("r"))).contains("t"));
		assertEquals(new HashSet(Arrays.asList("r")), names(h.directSubsR(r("s"))));
		assertTrue(names(h.allSubsR(r("t"))).contains("r"));
		try {
			// isFunctional takes a bare name, not XML, and is expected to throw
			// OpUnimplementedException.
			h.isFunctional("f");
			fail();
		}
		catch (OpUnimplementedException e) {
		}
		h.release();
	}

	@Test
	public void bulkTransaction() throws Exception {
		// The bulk property is set only around this tell and cleared in finally, so later tests
		// run without it. The subsumption told under it must still hold.
		System.setProperty("bulk", "true");
		try {
			ClientHandler h = tell("bulk");
			assertTrue(h.subsumes(c("C"), c("A")));
			h.release();
		}
		finally {
			System.clearProperty("bulk");
		}
	}

	@Test
	public void allTellsIsValidAgainstTheDTD() throws Exception {
		// The tells of the released handler "document" must still appear in allTells asked by
		// another handler, as the DEFROLE check below expects.
		tell("document").release();
		ClientHandler reader = classifier.handler("reader");
		// a name with markup in it, and a clear that is aborted and so keeps the tells
		assertTrue(reader.begin_transaction());
		reader.defconcept("R&D");
		assertTrue(reader.end_transaction());
		assertTrue(reader.begin_transaction());
		reader.clear();
		assertTrue(reader.abort_transaction());
		String kb = reader.allTells();
		reader.release();
		assertTrue(kb.contains("<DEFROLE NAME=\"f\"/>"));
		// The ampersand in the name must come out escaped in the XML.
		assertTrue(kb.contains("<DEFCONCEPT NAME=\"R&amp;D\"/>"));
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setValidating(true);
		javax.xml.parsers.DocumentBuilder b = f.newDocumentBuilder();
		// DefaultHandler ignores validity errors, so error is overridden to rethrow each one and
		// fail the parse.
		b.setErrorHandler(new DefaultHandler() {
			public void error(SAXParseException e) throws SAXParseException {
				throw e;
			}
		});
		b.parse(new InputSource(new StringReader(kb)));
	}

	@Test
	public void clientMistakes() throws Exception {
		ClientHandler h = tell("mistakes");
		assertTrue(h.begin_transaction());
		// An unclosed AND and an unknown element.
		String[] bad = { "<AND>", "<FOO/>" };
		// Cases 0 and 1 tell bad XML and case 2 asks with it. Case 3 queries an undefined concept.
		// Cases 4 and 5 pass names that would break out of a Lisp form or an XML attribute. Only
		// case 3 expects code 20003; the rest expect 20006.
		for (int i = 0; i < 6; i++)
			try {
				if (i < 2)
					h.impliesC(bad[i], c("A"));
				else if (i == 2)
					h.satisfiable(bad[1]);
				else if (i == 3)
					h.directSupersC(c("Undefined"));
				else if (i == 4)
					h.defconcept("X) (init-tkb");
				else
					h.defrole("r\"/><DEFROLE NAME=\"s");
				fail();
			}
			catch (ExprErrorException e) {
				assertEquals(i == 3 ? 20003 : 20006, e.code);
			}
		// None of the rejected tells was recorded.
		assertEquals("", h.tells());
		h.abort_transaction();
		h.release();
	}
}
