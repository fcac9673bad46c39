package img.fact;

/**
 * Receives the identifiers of handlers as they are created and released.
 */
public interface ClassifierHandlerLogger {
	/**
	 * Called under the classifier's monitor, so it must not block.
	 */
	public void logNewHandler(String identifier);

	public void logReleaseHandler(String identifier);
}
