package norletec.plugins.tool.common;

import java.text.ParseException;
import java.util.Date;

/**
 * 日期工具接口
 * */
public interface IDateTool {
	
	/**
	 * Default pattern for date2Str, now and, by the shown docs, str2Date without a pattern; e.g. a
	 * date prints as "2000-01-02 03:04:05" with a 24-hour clock.
	 */
	static final String DEFAUT_PATTERN = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * 日期转字符串
	 * @param date 日期
	 * @param pattern 日期格式
	 * */
	String date2Str(Date date, String pattern);
	/**
	 * 日期转字符串
	 * <br/>使用格式：DEFAUT_PATTERN[yyyy-MM-dd HH:mm:ss]
	 * @param date 日期
	 * */
	String date2Str(Date date);
	
	/**
	 * 字符串转日期
	 * @param str 日期转字符串
	 * @param pattern 日期格式
	 * @return Date
	 * @throws ParseException
	 * */
	public Date str2Date(String str, String pattern) throws ParseException ;

	/**
	 * 字符串转日期
	 * @param str 日期转字符串
	 * @return Date
	 * @throws ParseException
	 * */
	public Date str2Date(String str) throws ParseException;
	
	/**
	 * 时间间隔[两个日期的间隔]
	 * @param date1 日期1
	 * @param date2 日期2
	 * */
	long interval(Date date1, Date date2);
	/**
	 * 在一年的第几周
	 * @param date 指定时间
	 * @return 一年中的第几周
	 * */
	int weekOfYear(Date date);
	/**
	 * 在一周的第几天
	 * @param date 指定时间
	 * @return 一周中的第几天
	 * */
	int dayOfWeek(Date date);
	/**
	 * 在一年的第几月
	 * @param date 指定时间
	 * @return 一年中的第几月
	 * */
	int monthOfYear(Date date);
	/**
	 * 几小时钱的时间
	 * @param date 指定时间
	 * @param hours 小时
	 * */
	Date dateBeforeHour(Date date, int hours);
	/**
	 * 几分钟钱的时间
	 * @param date 指定时间
	 * @param minutes 分钟
	 * */
	Date dateBeforeMinute(Date date, int minutes);
	/**
	 * 指定天数后的日期
	 * */
	Date nextDay(Date date, int days);
	
	/**
	 *  系统时间
	 *  <br/>使用格式：DEFAUT_PATTERN[yyyy-MM-dd HH:mm:ss]
	 */
	String now();
	/**
	 *  系统时间
	 *  @param pattern 日期格式
	 */
	String now(String pattern);
	
}
