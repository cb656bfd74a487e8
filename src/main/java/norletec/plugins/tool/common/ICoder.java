package norletec.plugins.tool.common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 编解码接口
 * */
public interface ICoder {
	/**
	 * 生成指定格式尺寸的条形码图片到指定路径
	 * @param format 条形码类型
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param content 内容
	 * @param file 保存位置
	 * @param imageFormat 图片格式
	 * @param charset 编码类型
	 * @throws IOException,WriterException
	 * */
	void generate(BarcodeFormat format, int width, int height, String content, File file, String imageFormat, String charset) throws IOException, WriterException ;

	/**
	 * 生成指定格式尺寸的条形码图片到指定路径
	 * <br/>编码为UTF-8
	 * <br/>错误矫正级别为"M"
	 * @param format 条形码类型
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param content 内容
	 * @param file 保存位置
	 * @throws IOException,WriterException
	 * */
	void generate(BarcodeFormat format, int width, int height, String content, File file) throws IOException, WriterException;

	/**
	 * 生成指定格式尺寸的条形码图片到指定路径[一般用于web]
	 * @param format 条形码类型
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param content 内容
	 * @param stream 输出流
	 * @param imageFormat 图片格式
	 * @param charset 编码类型
	 * @throws IOException,WriterException
	 * */
	void generate(BarcodeFormat format, int width, int height, String content, OutputStream stream, String imageFormat, String charset) throws IOException, WriterException ;

	/**
	 * 生成指定格式尺寸的条形码图片到指定路径[一般用于web]
	 * <br/>编码为UTF-8
	 * <br/>错误矫正级别为"M"
	 * @param format 条形码类型
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param content 内容
	 * @param stream 输出流
	 * @throws IOException,WriterException
	 * */
	void generate(BarcodeFormat format, int width, int height, String content, OutputStream stream) throws IOException, WriterException;
	
	/**
	 * 读取二维码路径[存在性检测]
	 * <br/>编码为UTF-8
	 * @param file 
	 * @return String
	 * @throws IOException, NotFoundException
	 * */
	String parse(File file) throws IOException, NotFoundException;
	
	/**
	 * 读取二维码流[存在性检测]
	 * <br/>编码为UTF-8
	 * @param stream 
	 * @return String
	 * @throws IOException, NotFoundException
	 * */
	String parse(InputStream stream) throws IOException, NotFoundException;
	
	/**
	 * 读取二维码路径[存在性检测]
	 * @param file 
	 * @param charset 编码类型
	 * @return String
	 * @throws IOException, NotFoundException
	 * */
	String parse(File file,String charset) throws IOException, NotFoundException;
	
	/**
	 * 读取二维码流[存在性检测]
	 * @param stream 
	 * @param charset 编码类型
	 * @return String
	 * @throws IOException, NotFoundException
	 * */
	String parse(InputStream stream,String charset) throws IOException, NotFoundException;
	
}
