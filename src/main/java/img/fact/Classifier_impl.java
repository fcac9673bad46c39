/*
 * Serves classifier clients from one lisp evaluator: handler creates a ClientHandler_impl bound to
 * this object and records it. This object holds the state the handlers share: a single lock, the
 * evaluator and the committed tells. While one handler holds the lock, setLock and releaseLock
 * refuse every other handler. Changes to the handler set and to the lock go to registered
 * Observers, handler creation and release go to handler loggers, and each form and reply through
 * evalstring goes to message loggers.
 */
package img.fact;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import lispwrapper.evaluator;

/**
 * Classifier Implementation: hands out client handlers, keeps the lock that
 * one of them holds during a transaction, and passes forms on to the lisp
 * evaluator.
 */
public class Classifier_impl extends _ClassifierImplBase {

	// Observable only notifies after setChanged()
	private static class Notifier extends Observable {
		/**
		 * Observers run on the caller's thread while it holds the Classifier_impl monitor.
		 */
		void announce(String change) {
			setChanged();
			notifyObservers(change);
		}
	}

	private evaluator lisp;
	private String name;
	private Vector handlers = new Vector();
	private ClientHandler lock = null;
	private List tells = new ArrayList();
	private Vector loggers = new Vector();
	private Vector handlerLoggers = new Vector();
	private Notifier lockNotifier = new Notifier();
	private Notifier handlersNotifier = new Notifier();

	public Classifier_impl(evaluator lisp, String name) {
		this.lisp = lisp;
		this.name = name;
	}

	/**
	 * Create a handler for a client
	 */
	public synchronized ClientHandler handler(String identifier)
	throws CommunicationException {
		// Every call makes a new handler, even for an identifier already in use.
		ClientHandler_impl h = new ClientHandler_impl(this, identifier);
		handlers.addElement(h);
		for (Enumeration e = handlerLoggers.elements(); e.hasMoreElements();)
			((ClassifierHandlerLogger) e.nextElement()).logNewHandler(identifier);
		handlersNotifier.announce("handlerAdded");
		return h;
	}

	/**
	 * Forget a handler
	 */
	public synchronized void release(ClientHandler h) {
		// If h is not in the list nothing is removed, but the loggers and observers are still
		// told.
		handlers.removeElement(h);
		for (Enumeration e = handlerLoggers.elements(); e.hasMoreElements();)
			((ClassifierHandlerLogger) e.nextElement()).logReleaseHandler(h.identifier());
		handlersNotifier.announce("handlerRemoved");
	}

	public synchronized Vector getHandlers() {
		// A shallow copy, so callers can iterate while handlers come and go.
		return (Vector) handlers.clone();
	}

	public synchronized ClientHandler getLock() {
		return lock;
	}

	public synchronized void setLock(ClientHandler h)
	throws TransactionInProgressException {
		checkLock(h);
		lock = h;
		lockNotifier.announce("lockChanged");
	}

	public synchronized void releaseLock(ClientHandler h)
	throws TransactionInProgressException {
		checkLock(h);
		lock = null;
		lockNotifier.announce("lockChanged");
	}

	private void checkLock(ClientHandler h) throws TransactionInProgressException {
		// Only a different handler is refused: the holder may set the lock again or release it,
		// and any handler may act while it is free.
		if (lock != null && lock != h)
			throw new TransactionInProgressException(
					"Transaction in Progress: " + lock.identifier());
	}

	/**
	 * Send a form to the lisp evaluator and return its reply
	 */
	public synchronized String evalstring(String form) {
		logMessage(form);
		// The method is synchronized, so forms from all handlers reach the evaluator one at a
		// time, each logged before evaluation and its reply after.
		String reply = lisp.evalstring(form);
		logMessage(reply);
		return reply;
	}

	private void logMessage(String message) {
		for (Enumeration e = loggers.elements(); e.hasMoreElements();)
			((ClassifierLogger) e.nextElement()).logMessage(message);
	}

	// the XML tells of committed transactions
	public synchronized void mergeTells(List newTells) {
		tells.addAll(newTells);
	}

	public synchronized void clearTells() {
		tells = new ArrayList();
	}

	public synchronized String tells() {
		StringBuffer sb = new StringBuffer();
		// Tells are joined with no separator, in the order they were merged.
		for (Iterator i = tells.iterator(); i.hasNext();)
			sb.append((String) i.next());
		return sb.toString();
	}

	public void addLockObserver(Observer o) {
		lockNotifier.addObserver(o);
	}

	public void addHandlersObserver(Observer o) {
		handlersNotifier.addObserver(o);
	}

	public void addLogger(ClassifierLogger l) {
		loggers.addElement(l);
	}

	public void addHandlerLogger(ClassifierHandlerLogger l) {
		handlerLoggers.addElement(l);
	}

	/**
	 * Abort the transaction of the handler holding the lock
	 */
	public void abortCurrentTransaction() {
		// The lock is read under the monitor, but abort_transaction runs without holding it.
		ClientHandler h = getLock();
		if (h != null)
			h.abort_transaction();
	}

	public void abortCurrentTransactionAndRelease() {
		ClientHandler h = getLock();
		if (h != null) {
			h.abort_transaction();
			h.release();
		}
	}

	public void quit(short code) {
		System.exit(code);
	}
}
