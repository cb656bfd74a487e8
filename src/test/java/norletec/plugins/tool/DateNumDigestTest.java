/*
 * Checks the date, digest and rounding tools from ToolFactory against fixed inputs. The date tool
 * falls back to the pattern yyyy-MM-dd HH:mm:ss when it gets no pattern or null.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.RoundingMode;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.Date;

import norletec.plugins.tool.common.IDateTool;
import norletec.plugins.tool.common.IEncpTool;

import org.junit.Test;

public class DateNumDigestTest {

	private IDateTool dt = ToolFactory.getDateTool();

	@Test
	public void formatParseAndFields() throws Exception {
		Date d = dt.str2Date("2020-01-08 13:04:05");
		assertEquals("2020/01/08", dt.date2Str(d, "yyyy/MM/dd"));
		assertEquals("2020-01-08 13:04:05", dt.date2Str(d, null));
		assertEquals(d, dt.str2Date("08.01.2020 13:04:05", "dd.MM.yyyy HH:mm:ss"));
		// 2020-01-08 is a Wednesday and 2020-01-05 a Sunday, so dayOfWeek counts Sunday as 0;
		// monthOfYear is 1-based.
		assertEquals(3, dt.dayOfWeek(d));
		assertEquals(0, dt.dayOfWeek(dt.str2Date("2020-01-05 00:00:00")));
		assertEquals(1, dt.monthOfYear(d));
		assertEquals(2, dt.weekOfYear(d));
		assertTrue(dt.now().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		assertTrue(dt.now("yyyyMMdd").matches("\\d{8}"));
	}

	@Test(expected = ParseException.class)
	public void parseRejectsOtherPattern() throws Exception {
		// Without a pattern only the default form parses, so a slash-separated date fails.
		dt.str2Date("2020/01/08");
	}

	@Test
	public void intervalAndShifts() throws Exception {
		Date d = dt.str2Date("2020-01-31 23:30:00");
		Date later = dt.dateBeforeHour(d, 1);
		// One hour after 23:30 on 31 January rolls into 1 February; a negative count moves
		// backwards, as the minute shift below shows.
		assertEquals("2020-02-01 00:30:00", dt.date2Str(later));
		assertEquals(3600000L, dt.interval(d, later));
		// interval is the absolute gap in milliseconds, the same in either order.
		assertEquals(3600000L, dt.interval(later, d));
		assertEquals("2020-01-31 22:45:00", dt.date2Str(dt.dateBeforeMinute(d, -45)));
		assertEquals("2020-02-01 23:30:00", dt.date2Str(dt.nextDay(d, 1)));
		assertEquals("2020-01-30 23:30:00", dt.date2Str(dt.nextDay(d, -1)));
	}

	@Test
	public void digests() throws Exception {
		IEncpTool et = ToolFactory.getEncpTool();
		// Standard digests of "abc". encpLow and encpUp without an algorithm use SHA-256.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", et.encpLow("abc", IEncpTool.MD5));
		assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", et.encpUp("abc", IEncpTool.SHA1));
		String sha256 = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
		assertEquals(sha256, et.encrypt("abc", IEncpTool.SHA256));
		assertEquals(sha256, et.encpLow("abc"));
		assertEquals(sha256.toUpperCase(), et.encpUp("abc"));
	}

	@Test(expected = NoSuchAlgorithmException.class)
	public void unknownDigest() throws Exception {
		ToolFactory.getEncpTool().encrypt("abc", "NOPE");
	}

	@Test
	public void rounding() {
		assertEquals(3.14, ToolFactory.getNumTool().numFormat(3.14159, 2, RoundingMode.HALF_UP), 0);
		assertEquals(3.15, ToolFactory.getNumTool().numFormat(3.141, 2, RoundingMode.CEILING), 0);
		// HALF_EVEN rounds 2.5 to its even neighbour, 2.
		assertEquals(2.0, ToolFactory.getNumTool().numFormat(2.5, 0, RoundingMode.HALF_EVEN), 0);
		// As a double, 2.675 lies just below 2.675, so 2.68 needs rounding from its decimal form
		// rather than its exact binary value.
		assertEquals(2.68, ToolFactory.getNumTool().numFormat(2.675, 2, RoundingMode.HALF_UP), 0);
	}
}
