package norletec.plugins.tool.common;

import java.math.RoundingMode;

/**
 * 数字工具类
 * */
public interface INumTool {
	/**
	 * 保留scale位小数
	 * @param num 待保留小树的数值
	 * @param scale 小数位数
	 * @param roundingMode 小数处理方式
	 * */
	double numFormat(double num, int scale, RoundingMode roundingMode);
}
