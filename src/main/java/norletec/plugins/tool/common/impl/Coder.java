/*
 * Turns text into a barcode image and reads barcode images back to text with ZXing. Each generate
 * overload builds a MultiFormatWriter bit matrix under a character-set hint and hands it to
 * MatrixToImageWriter.out. Each parse overload passes the image through a luminance source, a
 * HybridBinarizer and a BinaryBitmap to MultiFormatReader. The short overloads fill in "png" and
 * "utf-8" and delegate. Writers, readers and hint tables are built anew per call, so calls share
 * no state.
 */
package norletec.plugins.tool.common.impl;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import norletec.plugins.tool.common.ICoder;

public class Coder implements ICoder {

	@Override
	public void generate(BarcodeFormat bf, int width, int height, String content, File out, String format, String encode) throws IOException, WriterException {
		// The charset reaches the encoder only as a hint, so the same content can yield different
		// symbols under different charsets; width and height are the requested pixel size of the
		// matrix.
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>(); 
	    hints.put(EncodeHintType.CHARACTER_SET, encode);  
	    // MultiFormatWriter picks the encoder matching bf; a format it has no writer for ends in
	    // an exception rather than an image.
	    BitMatrix bm = new MultiFormatWriter().encode(content, bf, width, height, hints);
	    MatrixToImageWriter.out(bm, format, out);
	}

	@Override
	public void generate(BarcodeFormat bf, int width, int height, String content, OutputStream out, String format, String encode) throws IOException, WriterException {
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>(); 
	    hints.put(EncodeHintType.CHARACTER_SET, encode);  
	    BitMatrix bm = new MultiFormatWriter().encode(content, bf, width, height, hints);
	    MatrixToImageWriter.out(bm, format, out);
	}

	@Override
	public void generate(BarcodeFormat bf, int width, int height, String content, File out) throws IOException, WriterException {
		generate(bf, width, height, content, out, "png", "utf-8");
	}

	@Override
	public void generate(BarcodeFormat bf, int width, int height, String content, OutputStream out) throws IOException, WriterException {
		generate(bf, width, height, content, out, "png", "utf-8");
	}

	@Override
	public String parse(File in, String encode) throws IOException, NotFoundException {
		MultiFormatReader formatReader = new MultiFormatReader();
		// ImageIO.read returns null when no installed reader recognizes the file, and that is
		// turned into an IOException so decoding never starts without an image.
		BufferedImage image = ImageIO.read(in);
		if (image == null)
			throw new IOException("not a readable image: " + in);
		LuminanceSource source = new BufferedImageLuminanceSource(image);
		// HybridBinarizer thresholds luminance in local blocks, so a barcode under uneven lighting
		// can still be told from its background.
		Binarizer b = new HybridBinarizer(source);
		BinaryBitmap binaryBitmap = new BinaryBitmap(b);
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>(); 
		hints.put(DecodeHintType.CHARACTER_SET, encode);
		// decode throws NotFoundException when no supported barcode is found in the bitmap.
		Result result = formatReader.decode(binaryBitmap, hints);
		return result == null ? null : result.toString();
	}

	@Override
	public String parse(InputStream in, String encode) throws IOException, NotFoundException {
		MultiFormatReader formatReader = new MultiFormatReader();
		// ImageIO.read(InputStream) leaves the stream open, so closing in stays with the caller.
		BufferedImage image = ImageIO.read(in);
		if (image == null)
			throw new IOException("not a readable image");
		LuminanceSource source = new BufferedImageLuminanceSource(image);
		Binarizer b = new HybridBinarizer(source);
		BinaryBitmap binaryBitmap = new BinaryBitmap(b);
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>(); 
		hints.put(DecodeHintType.CHARACTER_SET, encode);
		Result result = formatReader.decode(binaryBitmap, hints);
		return result == null ? null : result.toString();
	}

	@Override
	public String parse(File in) throws IOException, NotFoundException {
		return parse(in, "utf-8");
	}

	@Override
	public String parse(InputStream in) throws IOException, NotFoundException {
		return parse(in, "utf-8");
	}

}
