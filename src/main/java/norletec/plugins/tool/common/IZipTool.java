package norletec.plugins.tool.common;

/**
 * Zips a source folder into a target directory with a chosen suffix, and unzips an archive into a
 * target directory; neither method declares a checked exception.
 */
public interface IZipTool {
	/**
	 * 文件压缩
	 * @param srcDir 源文件夹
	 * @param dstDir 目标目录
	 * @param suff 压缩包后缀
	 * */
	void zip(String srcDir, String dstDir, String suff);

	/**
	 * 解压
	 * @param zipPath 压缩包目录
	 * @param dstDir 目标目录
	 * */
	void unzip(String zipPath, String dstDir);
}
