package norletec.plugins.tool.common;

import norletec.plugins.tool.common.impl.RandomCodeTool;

/**
 * 随机干扰码生成器：验证码等接口
 * */
public interface IRandomCodeTool {
	
	/** 
	 * 生成1~3个干扰元素的验证码
	 */
	String getSecurityCode();
	
	/** 
	 * 生成1~3个干扰元素的验证码	
	 * @param width 宽度
	 * @param height 高度
	 */
	String getSecurityCode(int width, int height);
	
	 /**
	  * 生成指定位数的验证码
	  * <li>@param number:验证码位数</li> 
	  * <li>@param level:验证码类型[字母、数字[10%]、汉字、符号、符号+数字]</li> 
	  * <li>@param sensitive:区分大小写</li>
	  * @return String
	  * */ 
	 String getSecCode(int number, RandomCodeTool.SecurityCodeLevel level, boolean sensitive);
	
	/** 
	 * 随机数
	 * @param min 最小值(包含)
	 * @param max 最大值(包含)
	 * @return int
	 */
	int random(int min, int max);
}
