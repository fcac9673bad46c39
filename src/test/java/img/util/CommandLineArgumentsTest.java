/*
 * Tests CommandLineArguments with "name" taking one value and "nw" taking none. Given flags and
 * values are found, and absent options read as false or null. An unknown option, an option without
 * its dash, or a missing value must throw IllegalArgumentException.
 */
package img.util;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

public class CommandLineArgumentsTest {

	private CommandLineArguments arguments(String... args) {
		Hashtable table = new Hashtable();
		table.put("name", Integer.valueOf(1));
		table.put("nw", Integer.valueOf(0));
		CommandLineArguments a = new CommandLineArguments(table);
		a.setArgs(args);
		return a;
	}

	@Test
	public void readsFlagsAndValues() {
		CommandLineArguments a = arguments("-nw", "-name", "Classifier");
		assertTrue(a.flagPresent("nw"));
		assertArrayEquals(new String[] { "Classifier" }, a.argsForSelector("name"));
		a = arguments();
		assertFalse(a.flagPresent("nw"));
		assertNull(a.argsForSelector("name"));
	}

	@Test
	public void refusesUnknownOptionAndMissingValue() {
		// "nw" without its dash is looked up as the empty name, which the table lacks, so it
		// counts as unknown.
		for (String[] args : new String[][] { { "-nw", "-other" }, { "nw" }, { "-nw", "-name" } })
			try {
				arguments(args);
				fail(String.join(" ", args));
			}
			catch (IllegalArgumentException e) {
			}
	}
}
