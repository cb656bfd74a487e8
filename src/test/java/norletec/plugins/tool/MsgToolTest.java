/*
 * Checks the string helpers of the IMsgTool that ToolFactory supplies: exception-to-text, camel
 * casing, stream decoding with a given charset, and searches for substrings common to two or more
 * strings.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import norletec.plugins.tool.common.IMsgTool;

import org.junit.Test;

public class MsgToolTest {

	private IMsgTool mt = ToolFactory.getMsgTool();

	@Test
	public void exceptionToText() throws Exception {
		String text = mt.ex2Str(new IllegalStateException("boom"));
		assertTrue(text.startsWith("java.lang.IllegalStateException: boom"));
		assertTrue(text.contains("at norletec.plugins.tool.MsgToolTest"));
	}

	@Test
	public void camelCase() {
		assertEquals("UserName", mt.camelCaseDeal("user_name"));
		assertEquals("AnorletecB", mt.camelCaseDeal("a_b"));
		// The surrounding spaces are trimmed and the separator is passed explicitly.
		assertEquals("OrderItemId", mt.camelCaseDeal(" ORDER-ITEM-ID ", "-"));
		assertEquals("Abc", mt.upFirst("abc"));
		assertEquals("aBC", mt.lowFirst("ABC"));
	}

	@Test
	public void readStream() throws Exception {
		// GBK-encoded bytes decoded with GBK come back unchanged, final line break included; a
		// null stream gives null rather than an exception.
		assertEquals("第一行\nsecond\n", mt.read(new ByteArrayInputStream("第一行\nsecond\n".getBytes("GBK")), "GBK"));
		assertNull(mt.read(null, "UTF-8"));
	}

	@Test
	public void commonSubstrings() {
		assertEquals("bc", mt.same("abcd", "xbcx", 2));
		assertNull(mt.same("abcd", "xyz", 2));
		assertNull(mt.same("a", "abc", 2));
		assertNull(mt.same(null, "abc", 1));
		// Each length-2 window of "abcab" is kept, in order and with repeats, when it occurs in
		// "zabcz": ab yes, bc yes, ca no, ab yes.
		assertEquals(Arrays.asList("ab", "bc", "ab"), mt.sameMore("abcab", "zabcz", 2));
		// The varargs form needs the substring in every string; "cd" occurs in all three, while a
		// single string gives null.
		assertEquals("cd", mt.same(2, "abcde", "xcdy", "zzcd"));
		assertNull(mt.same(2, "abcde"));
		// Windows of "abcd" are ab, bc and cd; "ab" is absent from "bcd", which leaves bc and cd.
		assertEquals(Arrays.asList("bc", "cd"), mt.sameMore(2, "abcd", "bcd", "xbcdx"));
		assertNull(mt.sameMore(2, "abcd", null));
	}
}
