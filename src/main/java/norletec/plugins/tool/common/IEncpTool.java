package norletec.plugins.tool.common;

import java.security.NoSuchAlgorithmException;

/**
 * 加密工具接口
 * */
public interface IEncpTool {
	/**
	 * 加密算法:MD5[Message Digest Algorithm 5，信息-摘要算法 5]
	 * <br/>不可逆,适用于加密cookies
	 * */ 
	static final String MD5 = "MD5";
	/**
	 * 加密算法:SHA1[Secure Hash Algorithm，默认160位字符串摘要]
	 * <br/>不可逆,适用于口令加密
	 * */ 
	static final String SHA1 = "SHA-1";
	/**
	 * 加密算法:SHA256[Secure Hash Algorithm，默认256位字符串摘要]
	 * */ 
	static final String SHA256 = "SHA-256";
	
	/**
	 * 从指定加密方式加密
	 * @param text 文本 
	 * @param algorithm 加密方式
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * */
	String encrypt(String text,String algorithm) throws NoSuchAlgorithmException;
	
	/**
	 * 从指定加密方式加密
	 * <br/>默认去加密方式[加密算法:MD5]
	 * @param text 文本 
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * */
	String encrypt(String text) throws NoSuchAlgorithmException;
	
	
	/**
	 * 加密并返回小写子母组成的密文字符串
	 * @param text 文本
	 * @param algorithm 加密方式
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * */
	String encpLow(String text,String algorithm) throws NoSuchAlgorithmException;
	
	/**
	 * 加密并返回大写子母组成的密文字符串
	 * @param text 文本
	 * @param algorithm 加密方式
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * */
	String encpUp(String text,String algorithm) throws NoSuchAlgorithmException;
	
	/**
	 * 加密并返回小写子母组成的密文字符串
	 * @param text 文本
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * */
	String encpLow(String text) throws NoSuchAlgorithmException;
	
	/**
	 * 加密并返回大写子母组成的密文字符串
	 * @param text 文本
	 * @return String
	 * @throws NoSuchAlgorithmException
	 * */
	String encpUp(String text) throws NoSuchAlgorithmException;
	
	
}
