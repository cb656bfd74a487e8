package norletec.plugins.tool.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 消息处理接口
 * */
public interface IMsgTool {
	/**
	 * 异常转字符串
	 * @param e Exception
	 * @return 字符串
	 * @throws IOException
	 * */
	String ex2Str(Exception e) throws IOException;
	
	/**
	 * 驼峰命名处理
	 * @param segments 字符串词汇 
	 * @return String
	 * */
	String camelCaseDeal(String... segments);
	
	/**
	 * 将首字母大写,其他小写
	 * @param text
	 * @return String
	 * */
	String upFirst(String text);
	
	/**
	 * 将首字母小写,其他大写
	 * @param text
	 * @return String
	 * */
	String lowFirst(String text);
	
	/**
	 *  指定编码方法读取流数据
	 *  @throws IOException
	 */
	String read(InputStream in,String encoding) throws IOException;
	
	/**
	 * 聪明字符串相同内中返回相同部分的字符串
	 * */
	String same(String s1, String s2, int len);
	
	/**
	 * 求出共有的相同部分
	 * */
	String same(int len, String... strs);
	
	/**
	 * 返回相同部分的字符串集合
	 * */
	List<String> sameMore(String s1, String s2, int len);
	
	/**
	 * 返回相同部分的字符串集合
	 * */
	List<String> sameMore(int len, String... strs);
}
