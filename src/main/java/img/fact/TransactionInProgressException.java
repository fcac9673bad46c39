package img.fact;

/**
 * Thrown when a handler touches the lock that another handler holds.
 */
public class TransactionInProgressException extends Exception {
	/**
	 * The message names the handler that holds the lock.
	 */
	public TransactionInProgressException(String message) {
		super(message);
	}
}
