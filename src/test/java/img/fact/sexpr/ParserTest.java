/*
 * Feeds strings to Parser, whose calls are static and whose input ReInit replaces, and checks the
 * replies it reads. These are T and NIL as booleans, lists of synonym sets with NIL as the empty
 * list, and a taxonomy node of parents, children and equivalents. Error text, trailing tokens and
 * a bare list of names are each expected to throw ParseException.
 */
package img.fact.sexpr;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Arrays;
import org.junit.Test;

public class ParserTest {

	private static void in(String s) {
		Parser.ReInit(new StringReader(s));
	}

	@Test
	public void parsesReplies() throws Exception {
		in("T");
		assertTrue(Parser.bool());
		in(" NIL\n");
		assertFalse(Parser.bool());
		in("((B) (C D))");
		assertEquals("[[B], [C, D]]", Parser.cnames().toString());
		in("NIL");
		assertTrue(Parser.cnames().isEmpty());
		in("(((*TOP*)) ((r-1 Concept_2)) (B))");
		assertEquals("[[[*TOP*]], [[r-1, Concept_2]], [B]]", Arrays.toString(Parser.taxonomyNode()));
		in("(NIL ((A)) NIL)");
		assertEquals("[[], [[A]], []]", Arrays.toString(Parser.taxonomyNode()));
	}

	@Test
	public void rejectsErrorMessages() {
		for (String s : new String[] { "Error: undefined concept X", "T junk", "(*BOTTOM*)" })
			try {
				in(s);
				if (s.startsWith("T"))
					Parser.bool();
				else
					Parser.cnames();
				fail(s);
			}
			catch (ParseException e) {
			}
	}
}
