package norletec.plugins.tool.common;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 条形码工具接口
 * */
public interface IBarcodeHelper {
	/**
	 * 生成指定格式尺寸的二维码图片到指定路径
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param file 保存位置
	 * @param encoding 编码类型
	 * @param errorCorrectionLevel 错误矫正级别
	 * @throws WriterException,IOException
	 * */
	void generate2DimensionCode(int width, int height, String contents, File file, String encoding,
			String errorCorrectionLevel) throws WriterException, IOException;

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
	void generate2DimensionCode(int width, int height, String contents, File file) throws WriterException, IOException;

	/**
	 * 生成正方形的二维码图片到指定路径
	 * <br/>编码为UTF-8
	 * <br/>错误矫正级别为"M"
	 * @param length 图片宽度
	 * @param contents 内容
	 * @param file 保存位置
	 * @throws WriterException,IOException
	 * */
	void generate2DimensionCode(int length, String contents, File file) throws WriterException, IOException;

	/**
	 * 生成指定格式尺寸的二维码图片到指定路径[一般用于web]
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param contents 内容
	 * @param stream 输出流
	 * @param encoding 编码类型
	 * @param errorCorrectionLevel 错误矫正级别
	 * @throws WriterException,IOException
	 * */
	void generate2DimensionCode(int width, int height, String contents, OutputStream stream, String encoding,
			String errorCorrectionLevel) throws WriterException, IOException;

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
	void generate2DimensionCode(int width, int height, String contents, OutputStream stream) throws WriterException,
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
	void generate2DimensionCode(int length, String contents, OutputStream stream) throws WriterException, IOException;

}
