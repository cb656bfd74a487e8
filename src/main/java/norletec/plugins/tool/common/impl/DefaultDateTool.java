/*
 * Converts between dates and text and reads or shifts calendar fields, using the default time zone
 * and locale through Calendar.getInstance. newInstance hands out one lazily created instance.
 * Every formatting call builds its own SimpleDateFormat, so the singleton holds no formatter that
 * threads would share.
 */
package norletec.plugins.tool.common.impl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import norletec.plugins.tool.ToolFactory;
import norletec.plugins.tool.common.IDateTool;
import norletec.plugins.tool.validators.INPValidator;

public class DefaultDateTool implements IDateTool {
	private static DefaultDateTool instance = null;

	private DefaultDateTool() {
	}

	public static synchronized DefaultDateTool newInstance() {
		if (instance == null) {
			instance = new DefaultDateTool();
		}
		return instance;
	}

	private INPValidator npv = ToolFactory.getNPV();

	@Override
	public String date2Str(Date date, String pattern) {
		// When npv.isNull accepts the pattern, DEFAUT_PATTERN is used instead.
		return new SimpleDateFormat(npv.isNull(pattern) ? DEFAUT_PATTERN
				: pattern).format(date);
	}

	@Override
	public String date2Str(Date date) {
		return date2Str(date, DEFAUT_PATTERN);
	}

	@Override
	public Date str2Date(String str, String pattern) throws ParseException {
		return new SimpleDateFormat(npv.isNull(pattern) ? DEFAUT_PATTERN
				: pattern).parse(str);
	}

	@Override
	public Date str2Date(String str) throws ParseException {
		return str2Date(str, DEFAUT_PATTERN);
	}

	@Override
	public long interval(Date date1, Date date2) {
		// Gives the gap in milliseconds regardless of argument order, e.g. 1000 for two dates one
		// second apart either way round.
		return Math.abs(date1.getTime() - date2.getTime());
	}

	@Override
	public int weekOfYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.WEEK_OF_YEAR);
	}

	@Override
	public int dayOfWeek(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar numbers Sunday as 1 and Saturday as 7, so after subtracting one Sunday is 0 and
		// Saturday is 6.
		return cal.get(Calendar.DAY_OF_WEEK) - 1;
	}

	@Override
	public int monthOfYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar.MONTH counts from 0, so January gives 1.
		return cal.get(Calendar.MONTH) + 1;
	}

	@Override
	public Date dateBeforeHour(Date date, int hours) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// The hours are added, so a positive value gives a later date and a negative one an
		// earlier date.
		cal.add(Calendar.HOUR_OF_DAY, hours);
		return cal.getTime();
	}

	@Override
	public Date dateBeforeMinute(Date date, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MINUTE, minute);
		return cal.getTime();
	}

	@Override
	public Date nextDay(Date date,int n) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// The default Calendar is lenient, so a day past the month's end rolls over: January 31
		// with n = 1 becomes February 1.
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + n);	//循环到下一天
		return c.getTime() ;
	}

	@Override
	public String now() {
		return date2Str(new Date());
	}
	
	@Override
	public String now(String pattern) {
		return date2Str(new Date(),pattern);
	}

}
