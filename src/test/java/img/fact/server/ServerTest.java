/*
 * Checks how Server makes classifiers and what it prints, capturing System.out before each test
 * and restoring it afterwards. Binding one name twice is expected to print Rebinding and to send
 * later clients to the second classifier only. A Server built over a classifier is expected to log
 * handler creation and release, the lock, and the Lisp forms sent.
 */
package img.fact.server;

import static org.junit.Assert.*;

import img.fact.Classifier_impl;
import img.fact.ClientHandler;
import img.fact.StandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerTest {

	private PrintStream stdout = System.out;
	private ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void capture() {
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	@Test
	public void bindsThenRebinds() throws Exception {
		Classifier_impl first = StandIn.classifier("Started");
		assertTrue(printed.toString().contains("Binding Server"));
		ClientHandler h = StandIn.resolve("Started").handler("x");
		assertEquals("x", h.identifier());
		assertEquals(1, first.getHandlers().size());

		Classifier_impl second = StandIn.classifier("Started");
		assertTrue(printed.toString().contains("Rebinding Server"));
		StandIn.resolve("Started").handler("y");
		assertEquals(1, second.getHandlers().size());
		// The client resolved after the rebind reaches second, so first keeps its single handler.
		assertEquals(1, first.getHandlers().size());
	}

	@Test
	public void consoleLogsHandlersLockAndForms() throws Exception {
		Classifier_impl cl = StandIn.classifier("Console");
		// Constructing a Server over cl is what makes the console lines below appear.
		new Server(cl, 7);
		ClientHandler h = StandIn.resolve("Console").handler("console");
		h.begin_transaction();
		h.defconcept("Logged");
		h.end_transaction();
		h.release();
		String log = printed.toString();
		for (String s : new String[] { "New Handler: console", "console has Lock",
				"(defprimconcept Logged)", "(classify-tkb)", "lock surrendered",
				"Release Handler: console" })
			assertTrue(s, log.contains(s));
	}
}
