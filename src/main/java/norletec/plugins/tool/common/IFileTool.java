package norletec.plugins.tool.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * 文件工具
 * */
public interface IFileTool {
	
	/**
	 * 文件剩余空间-byte
	 * @param file
	 * @return long
	 * */
	long freeSpace(File file);

	/**
	 * 文件可用空间-byte
	 * @param file
	 * @return long
	 * */
	long usableSpace(File file);

	/**
	 * 文件系统总容量-byte
	 * @param file
	 * @return long
	 * */
	long totalSpace(File file);

	/**
	 * 文件大小KB
	 * @param byteLength
	 * @return double
	 * */
	double K(long byteLength);
	
	/**
	 * 文件大小MB
	 * @param byteLength
	 * @return double
	 * */
	double M(long byteLength);

	/**
	 * 文件大小GB
	 * @param byteLength
	 * @return double
	 * */
	double G(long byteLength);

	/**
	 * 指定编码方式读取配置文件(如：.properties)包含获取参数键密对的关系映射[配置文件放置在class路径下]
	 * @param file 文件位置
	 * @param encoding 编码方式
	 * @return Map
	 * @throws IOException
	 * */
	Map<Object, Object> readProp(File file,String encoding) throws IOException;
	
	/**
	 * 指定编码方式读取配置文件(如：.properties)包含获取参数键密对的关系映射[配置文件放置在class路径下]
	 * @param filePath 文件位置
	 * @param encoding 编码方式
	 * @return Map
	 * @throws IOException
	 * */
	Map<Object, Object> readProp(String filePath,String encoding) throws IOException;

	/**
	 * 指定编码方式读取配置文件(如：.properties)包含获取参数键密对的关系映射[配置文件放置在class路径下]
	 * <br/>编码方式：UTF-8
	 * @param filePath 文件位置
	 * @return Map
	 * @throws IOException
	 * */
	Map<Object, Object> readProp(String filePath) throws IOException;
	
	/**
	 * 指定编码方式读取配置文件(如：.properties)包含获取参数键密对的关系映射[配置文件放置在class路径下]
	 * <br/>编码方式：UTF-8
	 * @param file 文件
	 * @return Map
	 * @throws IOException
	 * */
	Map<Object, Object> readProp(File file) throws IOException;
	
	/**
	 * 指定编码方式读取配置文件(如：.properties)包含获取参数键密对的关系映射
	 * @param in 输入流
	 * @param encoding 编码方式
	 * @return Map
	 * @throws IOException
	 * */
	Map<Object, Object> readProp(InputStream in, String encoding) throws IOException;
	
	/**
	 * 指定编码方式写配置文件(如：.properties)
	 * @param in 输入流
	 * @param out 输出流
	 * @param append 有同名属性时是否保留原有值(原有属性总会保留)
	 * @param map 属性
	 * @param charset 编码方式
	 * @param comments 注释
	 * @throws IOException
	 * */
	void writeProp(InputStream in, OutputStream out, boolean append, Map<Object, Object> map, String charset, String comments) throws IOException;
	
	/**
	 * 指定编码方式写配置文件(如：.properties)
	 * @param file 文件地址
	 * @param map 属性
	 * @param charset 编码方式
	 * @param append 有同名属性时是否保留原有值(原有属性总会保留)
	 * @param comments 注释
	 * @throws IOException
	 * */
	void wirteProp(File file, Map<Object, Object> map, String charset, boolean append,String comments) throws IOException;
	
	/**
	 * 指定编码方式写配置文件(如：.properties)
	 * <br/>当有属性覆盖时[添加覆盖属性]
	 * <br/>写前清空配置文件
	 * <br/>编码方式：UTF-8
	 * @param file 文件地址
	 * @param map 属性
	 * @throws IOException
	 * */
	void wirteProp(File file, Map<Object, Object> map) throws IOException;

	/**
	 * 复制文件
	 * @param srcFile 源文件
	 * @param desFile 目的文件
	 * @throws IOException
	 * */
	public void cp(File srcFile, File desFile) throws IOException;

	/**
	 * 移动文件
	 * @param srcFile 源文件
	 * @param desFile 目的文件
	 * @throws IOException
	 * */
	public void mv(File srcFile, File desFile) throws IOException;

	/**
	 * 删除文件[file若为目录颅删除文件夹]
	 * @param file 源文件
	 * */
	public void del(File file);

	/**
	 * 递归创建目录
	 * @param dirPath 目录
	 * */
	public void mkdirs(String dirPath);

	/**
	 * 文件大小
	 * @param file
	 * @return 文件大小[目录返回0]
	 * @throws IOException
	 * */
	public int size(File file) throws IOException;

	/**
	 * 写文件
	 * @param file
	 * @param str 写入字符串
	 * @throws IOException
	 * */
	public void write(File file, String str) throws IOException;

	/**
	 * 扩展名
	 * @param fileName 文件名
	 * @return 扩展名
	 * */
	public String extensionName(String fileName);

	/**
	 * 扩展名
	 * @param file 文件
	 * @return 扩展名
	 * */
	public String extensionName(File file);

	/**
	 * 根据url获取文件名
	 * @param url 地址
	 * @return 文件名
	 * */
	public String fileName(String url);
	
	/**
	 * File counterpart of fileName(String url); no contract beyond the name is stated here.
	 */
	public String fileName(File file);

}
