/*
 * Holds shared regular-expression strings, and IS_NUM accepts digit-only text, including empty
 * text.
 */
package norletec.plugins.tool.constants;

public interface Regulars {
	
	/**
	 * 验证是否是纯数字字符串
	 */
	String IS_NUM = "^\\d*" ;

}
