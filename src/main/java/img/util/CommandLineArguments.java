package img.util;

import java.util.Hashtable;

/**
 * Command line options written -name, each followed by as many values as
 * the table given to the constructor holds for that name.
 */
public class CommandLineArguments {

	private Hashtable options;
	private Hashtable present = new Hashtable();

	public CommandLineArguments(Hashtable options) {
		this.options = options;
	}

	/**
	 * Read the command line; an unknown option or a missing value throws
	 */
	public void setArgs(String[] args) {
		// Reset first so options from an earlier call do not linger.
		present = new Hashtable();
		int i = 0;
		while (i < args.length) {
			// An argument without a leading "-" is looked up as the empty name, so it is refused
			// unless the table holds "".
			String name = args[i].startsWith("-") ? args[i].substring(1) : "";
			Integer count = (Integer) options.get(name);
			if (count == null)
				throw new IllegalArgumentException("Unknown option: " + args[i]);
			// With count values the last sits at i + count, which must be inside args, so "-name"
			// at the end throws.
			if (i + count.intValue() >= args.length)
				throw new IllegalArgumentException("Missing value for: " + args[i]);
			String[] values = new String[count.intValue()];
			System.arraycopy(args, i + 1, values, 0, values.length);
			// A repeated option keeps only its last values.
			present.put(name, values);
			i += values.length + 1;
		}
	}

	public boolean flagPresent(String name) {
		return present.containsKey(name);
	}

	/**
	 * The values given after an option, or null when it is absent
	 */
	public String[] argsForSelector(String name) {
		return (String[]) present.get(name);
	}
}
