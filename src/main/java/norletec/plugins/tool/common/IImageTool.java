package norletec.plugins.tool.common;

import com.sun.image.codec.jpeg.ImageFormatException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图像工具类接口
 * */
public interface IImageTool {
	/**
	 * 生成缓冲文件
	 * @param imgData 图像数据	
	 * */
	BufferedImage createImage(String imgData);
	
	/**
	 * 输出 png 流
	 * @param imgData 图像数据
	 * @return ByteArrayInputStream
	 * @throws ImageFormatException, IOException
	 * */
	ByteArrayInputStream getImageAsInputStream(String imgData) throws ImageFormatException, IOException;
	
	/**
	 * 图像缩放
	 * @param srcFile 源文件
	 * @param des 目标文件
	 * @param rate 缩放率
	 * @throws IOException
	 * */
	void zoom(File srcFile, File des, double rate) throws IOException;
	
	/**
	 * 从源图裁剪处目标宽度和高度的图像(User coordinate、Object coordinate、Device coordinate)
	 * @param file 源文件
	 * @param output 目标文件
	 * @param x 源文件起始点横坐标
	 * @param y 源文件起始点纵坐标
	 * @param destWidth 目标宽度
	 * @param destHeight 目标高度
	 * @throws IOException
	 * */
	void cut(File file, File output, int x, int y, int destWidth, int destHeight) throws IOException;

	/**
	 * 从源图中心裁剪处目标宽度和高度的图像
	 * @param file 源文件
	 * @param output 目标文件
	 * @param destWidth 目标宽度
	 * @param destHeight 目标高度
	 * @throws IOException
	 * */
	void cut(File file, File output, int destWidth, int destHeight) throws IOException;
}
