package norletec.plugins.tool.common;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * QR二维码接口
 * */
public interface IQRHelper extends ICoder {
	
	/**
	 * 生成指定格式尺寸的二维码图片到指定路径
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param file 保存位置
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @throws WriterException,IOException
	 * */
	void generate(int width, int height, String contents, File file, String format,
			String charset) throws WriterException, IOException;

	/**
	 * 生成指定格式尺寸的二维码图片到指定路径
	 * <br/>编码为UTF-8
	 * <br/>错误矫正级别为"M"
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param file 保存位置
	 * @throws WriterException,IOException
	 * */
	void generate(int width, int height, String contents, File file) throws WriterException, IOException;

	/**
	 * 生成正方形的二维码图片到指定路径
	 * <br/>编码为UTF-8
	 * <br/>错误矫正级别为"M"
	 * @param length 图片宽度
	 * @param contents 内容
	 * @param file 保存位置
	 * @throws WriterException,IOException
	 * */
	void generate(int length, String contents, File file) throws WriterException, IOException;

	/**
	 * 生成指定格式尺寸的二维码图片到指定路径[一般用于web]
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param stream 输出流
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @throws WriterException,IOException
	 * */
	void generate(int width, int height, String contents, OutputStream stream, String format,
			String charset) throws WriterException, IOException;

	/**
	 * 生成指定格式尺寸的二维码图片到指定路径[一般用于web]
	 * <br/>编码为UTF-8
	 * <br/>错误矫正级别为"M"
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param stream 输出流
	 * @throws WriterException,IOException
	 * */
	void generate(int width, int height, String contents, OutputStream stream) throws WriterException,
			IOException;

	/**
	 * 生成正方形的二维码图片到指定路径[一般用于web]
	 * <br/>编码为UTF-8
	 * <br/>错误矫正级别为"M"
	 * @param length 图片宽度
	 * @param contents 内容
	 * @param stream 输出流
	 * @throws WriterException,IOException
	 * */
	void generate(int length, String contents, OutputStream stream) throws WriterException, IOException;
	
	/**
	 * 生成嵌入Logo的指定格式尺寸的二维码图片到指定路径
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param file 保存位置
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @param logo Logo文件
	 * @param logoCompress 是否压缩Logo
	 * @param logoWidth Logo宽度
	 * @param logoHeight Logo高度
	 * @throws Exception 
	 * */
	void generateWithLogo(int width, int height, String contents, File file, String format, String charset, File logo, boolean logoCompress,
			int logoWidth, int logoHeight) throws Exception;

	/**
	 * 生成嵌入指定的指定格式尺寸的二维码图片到指定路径
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param stream 输出流
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @param logo Logo文件
	 * @param logoCompress 是否压缩Logo
	 * @param logoWidth Logo宽度
	 * @param logoHeight Logo高度
	 * @throws Exception
	 * */
	void generateWithLogo(int width, int height, String contents, OutputStream stream, String format, String charset, File logo,
			boolean logoCompress, int logoWidth, int logoHeight) throws Exception;

	/**
	 * 生成嵌入指定宽width度、Logo的指定格式尺寸的二维码图片到指定路径
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param file 保存位置
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @param logo Logo
	 * @param logoWidth Logo宽度
	 * @param logoHeight Logo高度
	 * @throws Exception
	 * */
	void generateWithLogo(int width, int height, String contents, File file, String format, String charset, File logo, int logoWidth,
			int logoHeight) throws Exception;

	/**
	 * 生成嵌入指定宽width度、Logo的指定格式尺寸的二维码图片到指定路径
	 * @param size 图片尺寸
	 * @param contents 内容
	 * @param file 保存位置
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @param logo Logo文件
	 * @param logoSize Logo尺寸
	 * @throws Exception
	 * */
	void generateWithLogo(int size, String contents, File file, String format, String charset, File logo, int logoSize)
			throws Exception;

	/**
	 * 生成嵌入指定宽width度、Logo的指定格式尺寸的二维码图片到指定路径
	 * <br/>错误矫正级别为"M"
	 * <br/>编码为UTF-8
	 * @param size 图片尺寸
	 * @param contents 内容
	 * @param file 保存位置
	 * @param logo Logo文件
	 * @param logoSize Logo尺寸
	 * @throws Exception
	 * */
	void generateWithLogo(int size, String contents, File file, File logo, int logoSize)
			throws Exception;
	
	/**
	 * 生成嵌入指定宽width度、Logo的指定格式尺寸的二维码图片到指定路径[一般用于web]
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param stream 数据流
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @param logo Logo文件
	 * @param logoWidth Logo宽度
	 * @param logoHeight Logo高度
	 * @throws Exception
	 * */
	void generateWithLogo(int width, int height, String contents, OutputStream stream, String format, String charset, File logo, int logoWidth,
			int logoHeight) throws Exception;

	/**
	 * 生成嵌入指定宽width度、Logo的指定格式尺寸的二维码图片到指定路径[一般用于web]
	 * @param size 图片尺寸
	 * @param contents 内容
	 * @param stream 数据流
	 * @param format 图片格式
	 * @param charset 编码类型
	 * @param logo Logo文件
	 * @param logoSize Logo尺寸
	 * @throws Exception
	 * */
	void generateWithLogo(int size, String contents, OutputStream stream, String format, String charset, File logo, int logoSize)
			throws Exception;

	/**
	 * 生成嵌入指定宽width度、Logo的指定格式尺寸的二维码图片到指定路径[一般用于web]
	 * <br/>错误矫正级别为"M"
	 * <br/>编码为UTF-8
	 * @param size 图片尺寸
	 * @param contents 内容
	 * @param stream 数据流
	 * @param logo Logo文件
	 * @param logoSize Logo尺寸
	 * @throws Exception
	 * */
	void generateWithLogo(int size, String contents, OutputStream stream, File logo, int logoSize)
			throws Exception;
}
