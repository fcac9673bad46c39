package img.fact;

/**
 * Receives the forms sent to the lisp evaluator and its replies.
 */
public interface ClassifierLogger {
	/**
	 * Called under the classifier's monitor: once for each form, then once for its reply.
	 */
	public void logMessage(String message);
}
