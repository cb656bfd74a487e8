/*
 * Adds regex matching, digit-only and letters-and-digits checks to the null checks of
 * INPValidator.
 */
package norletec.plugins.tool.validators;

public interface IGeneralValidator extends INPValidator {

	/**
	 * 判断给定的内容是否与正则匹配
	 */
	public boolean match(String param, String regular);

	/**
	 * 判断是否是纯数字
	 */
	public boolean isNum(String str);

	/**
	 * 判断是否是纯英文数字
	 */
	public boolean isNumAndEn(String str);
}
