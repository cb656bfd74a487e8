/*
 * Writes a ZXing BitMatrix as an image, either straight through ZXing's own writer or with a logo
 * drawn over its centre. The logo variants build the picture in withLogo. They throw IOException
 * when ImageIO has no writer for the format, because ImageIO.write reports that by returning
 * false.
 */
package norletec.plugins.tool.common.impl;

import com.google.zxing.common.BitMatrix;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * 条形码图像输出：普通输出交给ZXing，带Logo的输出在图像中心绘制Logo
 */
public class MatrixToImageWriter {

	private MatrixToImageWriter() {
	}

	public static void out(BitMatrix matrix, String format, File file) throws IOException {
		com.google.zxing.client.j2se.MatrixToImageWriter.writeToPath(matrix, format, file.toPath());
	}

	public static void out(BitMatrix matrix, String format, OutputStream stream) throws IOException {
		com.google.zxing.client.j2se.MatrixToImageWriter.writeToStream(matrix, format, stream);
	}

	public static void out(BitMatrix matrix, String format, File file, File logo, boolean compress, int width, int height, int logoWidth,
			int logoHeight) throws IOException {
		if (!ImageIO.write(withLogo(matrix, logo, compress, width, height, logoWidth, logoHeight), format, file)) {
			throw new IOException("Could not write an image of format " + format + " to " + file);
		}
	}

	public static void out(BitMatrix matrix, String format, OutputStream stream, File logo, boolean compress, int width, int height,
			int logoWidth, int logoHeight) throws IOException {
		if (!ImageIO.write(withLogo(matrix, logo, compress, width, height, logoWidth, logoHeight), format, stream)) {
			throw new IOException("Could not write an image of format " + format);
		}
	}

	/**
	 * Draws the logo in the centre of the code: scaled to logoWidth x logoHeight when compress is
	 * true, at its own size otherwise.
	 */
	private static BufferedImage withLogo(BitMatrix matrix, File logo, boolean compress, int width, int height, int logoWidth,
			int logoHeight) throws IOException {
		// The canvas takes the matrix's own size, but the logo is centred on the width and height
		// arguments, not on the matrix size.
		BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
		BufferedImage src = ImageIO.read(logo);
		int w = compress ? logoWidth : src.getWidth();
		int h = compress ? logoHeight : src.getHeight();
		Graphics2D g = image.createGraphics();
		g.drawImage(com.google.zxing.client.j2se.MatrixToImageWriter.toBufferedImage(matrix), 0, 0, null);
		// Example: on width 300 a 40 x 40 logo lands at (130, 130). An uncompressed 10 x 10 logo
		// lands at (145, 145).
		g.drawImage(src, (width - w) / 2, (height - h) / 2, w, h, null);
		g.dispose();
		return image;
	}

}
