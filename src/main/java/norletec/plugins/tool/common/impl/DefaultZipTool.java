package norletec.plugins.tool.common.impl;

import norletec.plugins.tool.common.IZipTool;

/**
 * Both methods have empty bodies; calling them does nothing.
 */
public class DefaultZipTool implements IZipTool {

	// 单例模式使用
	private static DefaultZipTool instance = null;

	private DefaultZipTool() {
	}

	public static synchronized DefaultZipTool newInstance() {
		if (instance == null) {
			instance = new DefaultZipTool();
		}
		return instance;
	}

	@Override
	public void zip(String source, String dest, String fileName) {
	}

	@Override
	public void unzip(String source, String dest) {
	}

}
