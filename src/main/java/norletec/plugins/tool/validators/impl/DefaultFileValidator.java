package norletec.plugins.tool.validators.impl;

import java.io.File;

import norletec.plugins.tool.validators.IFileValidator;

/**
 * 文件验证器：存在、可读的普通文件才可用
 */
public class DefaultFileValidator implements IFileValidator {

	// 单例模式使用
	private static DefaultFileValidator instance = null;

	private DefaultFileValidator() {
	}

	/**
	 * Synchronized so concurrent first calls get the same instance.
	 */
	public static synchronized DefaultFileValidator newInstance() {
		if (instance == null) {
			instance = new DefaultFileValidator();
		}
		return instance;
	}

	/**
	 * A null file gives false rather than throwing, as does a file this process may not read.
	 */
	@Override
	public boolean isEffectiveFile(File file) {
		// A folder or a missing path is not a usable file.
		return file != null && file.isFile() && file.canRead();
	}

}
