/*
 * Exercises TypeConver's conversions between numbers and strings, and its NumberFormatException on
 * input that does not fit the target type.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertEquals;

import norletec.plugins.tool.changer.TypeConver;

import org.junit.Test;

public class TypeConverTest {

	private TypeConver tc = new TypeConver();

	@Test
	public void converts() {
		assertEquals("42", tc.toStr(42));
		assertEquals("4.5", tc.toStr(4.5));
		assertEquals(Integer.valueOf(42), tc.toInt("42"));
		assertEquals(Integer.valueOf(42), tc.toInt(42L));
		assertEquals(Double.valueOf(4.2), tc.toDb("4.2"));
		assertEquals(Float.valueOf(4.2f), tc.toFloat(4.2f));
		assertEquals(Short.valueOf((short) -7), tc.toShort("-7"));
		// 2^40 lies beyond int range, so this shows toLong parses the full long.
		assertEquals(Long.valueOf(1L << 40), tc.toLong(String.valueOf(1L << 40)));
	}

	@Test(expected = NumberFormatException.class)
	public void intRejectsDecimal() {
		tc.toInt("4.2");
	}

	@Test(expected = NumberFormatException.class)
	public void shortRejectsOverflow() {
		// 40000 exceeds Short.MAX_VALUE (32767), so the conversion must throw rather than wrap.
		tc.toShort(40000);
	}
}
