/*
 * Draws captcha images, and resizes or crops image files. createImage paints a code string over
 * random noise lines, with its random numbers taken from the code tool that ToolFactory returns.
 * getImageAsInputStream encodes that image as PNG in memory. zoom and both cut methods read a file
 * with ImageIO and hand the result to write, which takes the output format from the target's
 * extension. One shared instance is made lazily by the synchronized newInstance.
 */
package norletec.plugins.tool.common.impl;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import norletec.plugins.tool.ToolFactory;
import norletec.plugins.tool.common.IImageTool;
import norletec.plugins.tool.common.IRandomCodeTool;

/**
 * 图像工具类：验证码图像、缩放、裁剪
 */
public class ImageTool implements IImageTool {

	/**
	 * Width of the cell each captcha character is drawn in.
	 */
	private static final int CELL = 25;

	// 单例模式使用
	private static ImageTool instance = null;

	private ImageTool() {
	}

	public static synchronized ImageTool newInstance() {
		if (instance == null) {
			instance = new ImageTool();
		}
		return instance;
	}

	@Override
	public BufferedImage createImage(String imgData) {
		IRandomCodeTool rct = ToolFactory.getRandomCodeTool();
		// Each character gets a 25-pixel cell, plus 10 pixels of margin: a 4-character code gives
		// a 110 x 35 image.
		int width = CELL * imgData.length() + 10;
		int height = CELL + 10;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		// 1~3条干扰线
		int lines = rct.random(1, 3);
		for (int i = 0; i < lines; i++) {
			// Lines use mid-range colour channels (100 to 200) and characters dark ones (0 to 90),
			// so the text stays darker than the noise.
			g.setColor(new Color(rct.random(100, 200), rct.random(100, 200), rct.random(100, 200)));
			g.drawLine(rct.random(0, width), rct.random(0, height), rct.random(0, width), rct.random(0, height));
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, CELL - 3));
		for (int i = 0; i < imgData.length(); i++) {
			g.setColor(new Color(rct.random(0, 90), rct.random(0, 90), rct.random(0, 90)));
			// Character i starts at x = 5 + 25i on baseline 25, shifted per character by
			// random(-3, 3); the 22-point font fits the cell.
			g.drawString(String.valueOf(imgData.charAt(i)), 5 + i * CELL, CELL + rct.random(-3, 3));
		}
		g.dispose();
		return image;
	}

	@Override
	public ByteArrayInputStream getImageAsInputStream(String imgData) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(createImage(imgData), "png", bos);
		return new ByteArrayInputStream(bos.toByteArray());
	}

	@Override
	public void zoom(File srcFile, File des, double rate) throws IOException {
		BufferedImage src = ImageIO.read(srcFile);
		// Sizes are truncated to int: rate 0.5 on a 100 x 60 image gives 50 x 30.
		int width = (int) (src.getWidth() * rate);
		int height = (int) (src.getHeight() * rate);
		// BufferedImage cannot be constructed with TYPE_CUSTOM, so such sources are redrawn into
		// ARGB.
		BufferedImage image = new BufferedImage(width, height, src.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : src.getType());
		Graphics2D g = image.createGraphics();
		g.drawImage(src, 0, 0, width, height, null);
		g.dispose();
		write(image, des);
	}

	@Override
	public void cut(File file, File output, int x, int y, int destWidth, int destHeight) throws IOException {
		// getSubimage throws RasterFormatException when the rectangle reaches outside the source.
		write(ImageIO.read(file).getSubimage(x, y, destWidth, destHeight), output);
	}

	@Override
	public void cut(File file, File output, int destWidth, int destHeight) throws IOException {
		BufferedImage src = ImageIO.read(file);
		// Centred crop: cutting 10 x 6 from 100 x 60 starts at ((100-10)/2, (60-6)/2) = (45, 27).
		write(src.getSubimage((src.getWidth() - destWidth) / 2, (src.getHeight() - destHeight) / 2, destWidth, destHeight), output);
	}

	/**
	 * The written format follows the output file's extension.
	 */
	private void write(BufferedImage image, File output) throws IOException {
		ImageIO.write(image, ToolFactory.getFileTool().extensionName(output), output);
	}

}
