/*
 * Tests Classifier_impl directly, with the test itself registered as handler logger and as
 * observer so that every notification lands, in order, in heard. It covers handler creation and
 * release, and which handler holds the transaction lock and when the lock is refused to another.
 */
package img.fact;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.junit.Test;

public class ClassifierTest implements ClassifierHandlerLogger, Observer {

	private List heard = new ArrayList();

	public void logNewHandler(String identifier) {
		heard.add("new " + identifier);
	}

	public void logReleaseHandler(String identifier) {
		heard.add("release " + identifier);
	}

	public void update(Observable o, Object arg) {
		heard.add(arg);
	}

	@Test
	public void handlersReachLoggersAndObservers() throws Exception {
		Classifier_impl cl = StandIn.classifier("Handlers");
		cl.addHandlerLogger(this);
		cl.addHandlersObserver(this);
		ClientHandler h = cl.handler("a");
		assertEquals(Arrays.asList(h), cl.getHandlers());
		h.release();
		assertTrue(cl.getHandlers().isEmpty());
		// For both creation and release, the expected order puts the logger's line before the
		// observer's argument.
		assertEquals(Arrays.asList("new a", "handlerAdded", "release a", "handlerRemoved"), heard);
	}

	@Test
	public void lockIsHeldByOneHandler() throws Exception {
		Classifier_impl cl = StandIn.classifier("Lock");
		cl.addLockObserver(this);
		ClientHandler a = cl.handler("a");
		ClientHandler b = cl.handler("b");
		assertTrue(a.begin_transaction());
		assertFalse(b.begin_transaction());
		// Both setLock and releaseLock called for the non-holder b must throw
		// TransactionInProgressException and leave a as holder.
		for (int i = 0; i < 2; i++)
			try {
				if (i == 0)
					cl.setLock(b);
				else
					cl.releaseLock(b);
				fail();
			}
			catch (TransactionInProgressException e) {
				assertSame(a, cl.getLock());
			}
		assertFalse(b.end_transaction());
		a.release();
		assertNull(cl.getLock());
		assertTrue(b.begin_transaction());
		assertTrue(b.end_transaction());
		assertNull(cl.getLock());
		// Exactly four changes are expected: a takes the lock, a's release frees it, b takes it
		// and b's end frees it, so b's refused attempts add none.
		assertEquals(Arrays.asList("lockChanged", "lockChanged", "lockChanged", "lockChanged"), heard);
	}
}
