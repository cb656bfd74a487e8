/*
 * Checks the three validators from ToolFactory: null-or-empty detection over strings, maps,
 * collections and arrays, regex and character-class checks on strings, and whether a File is an
 * existing regular file.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import norletec.plugins.tool.validators.IFileValidator;
import norletec.plugins.tool.validators.IGeneralValidator;
import norletec.plugins.tool.validators.INPValidator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValidatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void nullChecks() {
		INPValidator npv = ToolFactory.getNPV();
		// Null, blank text and the word null in any case with padding all count as null.
		assertTrue(npv.isNull((String) null));
		assertTrue(npv.isNull(" NULL "));
		assertTrue(npv.isNull("  "));
		assertFalse(npv.isNull("a"));
		assertTrue(npv.isNull(new HashMap<String, String>()));
		assertFalse(npv.isNull(Collections.singletonMap("k", "v")));
		assertTrue(npv.isNull(Collections.emptyList()));
		assertTrue(npv.isNull(Collections.emptySet()));
		// An array counts as null when every element does, and an empty array does too.
		assertTrue(npv.isNull(new Object[] { null, "", "null" }));
		assertFalse(npv.isNull(new Object[] { null, "x" }));
		assertTrue(npv.isNull(new Object[0]));
		assertFalse(npv.isNull(Arrays.asList("x")));
	}

	@Test
	public void regexDigitsAndAsciiLettersDigits() {
		IGeneralValidator gv = ToolFactory.getGeneralValidator();
		assertTrue(gv.match("abc123", "[a-z]+\\d+"));
		// match needs the whole string to fit the pattern; [a-z] covers one char, not "abc".
		assertFalse(gv.match("abc", "[a-z]"));
		assertFalse(gv.match(null, ".*"));
		assertTrue(gv.isNum("0123"));
		assertFalse(gv.isNum("12a"));
		assertFalse(gv.isNum(""));
		assertTrue(gv.isNumAndEn("aZ09"));
		assertFalse(gv.isNumAndEn("a-b"));
		// Only ASCII letters and digits pass; a CJK character fails.
		assertFalse(gv.isNumAndEn("中"));
	}

	@Test
	public void usableFile() throws Exception {
		IFileValidator fv = ToolFactory.getFileValidator();
		// Only an existing regular file passes; a directory, a missing path and null all fail.
		assertTrue(fv.isEffectiveFile(tmp.newFile("a.txt")));
		assertFalse(fv.isEffectiveFile(tmp.newFolder("dir")));
		assertFalse(fv.isEffectiveFile(new File(tmp.getRoot(), "missing")));
		assertFalse(fv.isEffectiveFile(null));
	}
}
