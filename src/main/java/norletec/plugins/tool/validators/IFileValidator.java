package norletec.plugins.tool.validators;

import java.io.File;

/**
 * 文件验证器的基类
 */
public interface IFileValidator {

	/**
	 * 判断给定的文件是否可用
	 * 
	 * @param file
	 *            目标文件
	 */
	public boolean isEffectiveFile(File file);
}
