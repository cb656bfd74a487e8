/*
 * Encodes text as QR code images, written to a file or an output stream, optionally with a logo.
 * Shorter overloads fill in defaults (square side, png, utf-8, compression on) and call fuller
 * ones. Plain codes end in a generate overload inherited from Coder. Logo codes are encoded here
 * with ZXing into a BitMatrix, which MatrixToImageWriter receives together with the logo and its
 * size. newInstance hands out one shared instance.
 */
package norletec.plugins.tool.common.impl;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

import norletec.plugins.tool.common.IQRHelper;

public class QRHelper extends Coder implements IQRHelper{
	
	/**
	 * Created lazily by newInstance, and the private constructor leaves that method as the only
	 * way to get an instance.
	 */
	private static QRHelper instance = null ;
	private QRHelper(){}
	/**
	 * Synchronized so that two threads calling it first at the same time cannot each create an
	 * instance.
	 */
	public static synchronized QRHelper newInstance(){
		if(instance == null ) instance = new QRHelper() ;
		return instance ;
	}
	
	@Override
	public void generate(int width, int height, String contents, File file,
			String format, String characterSet) throws WriterException,
			IOException {
		// Passes BarcodeFormat.QR_CODE as the first argument of the inherited generate overload,
		// which takes the barcode format in front of the usual parameters.
		generate(BarcodeFormat.QR_CODE,width, height, contents, file,format, characterSet);
	}

	@Override
	public void generate(int width, int height, String contents, File file)
			throws WriterException, IOException {
		// Defaults to png output and utf-8 text encoding.
		generate(width, height, contents, file, "png", "utf-8");
	}

	@Override
	public void generate(int side, String contents, File file)
			throws WriterException, IOException {
		// Uses side for both width and height, so side 300 yields a 300 by 300 code.
		generate(side,side, contents, file);
	}

	@Override
	public void generate(int width, int height, String contents, OutputStream out,
			String format, String characterSet) throws WriterException,
			IOException {
		generate(BarcodeFormat.QR_CODE,width, height, contents, out,format, characterSet);
	}

	@Override
	public void generate(int width, int height, String contents, OutputStream out)
			throws WriterException, IOException {
		generate(width, height, contents, out, "png", "utf-8");
	}

	@Override
	public void generate(int side, String contents, OutputStream out)
			throws WriterException, IOException {
		generate(side,side, contents, out);
	}

	@Override
	public void generateWithLogo(int width, int height, String contents,
			File file, String format, String characterSet, File logo ,boolean compress ,int logoWidth, int logoHeight)
			throws Exception {
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
		// Hashtable rejects null values, so a null characterSet throws NullPointerException before
		// any encoding.
		hints.put(EncodeHintType.CHARACTER_SET, characterSet);
		// The matrix is encoded at the full requested width and height, the same size later given
		// to the image writer.
		BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
		// The logo size logoWidth by logoHeight is handed over with the full image size, so the writer
		// can place the logo relative to the whole code.
		MatrixToImageWriter.out(bitMatrix, format, file, logo, compress, width, height, logoWidth, logoHeight);
	}

	@Override
	public void generateWithLogo(int width, int height, String contents,
			OutputStream out, String format, String characterSet, File logo,boolean compress,int logoWidth, int logoHeight)
			throws Exception {
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
		hints.put(EncodeHintType.CHARACTER_SET, characterSet);
		BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
		MatrixToImageWriter.out(bitMatrix, format, out, logo, compress, width, height, logoWidth, logoHeight);
	}

	@Override
	public void generateWithLogo(int width, int height, String contents,
			File file, String format, String characterSet, File logo , int logoWidth, int logoHeight)
			throws Exception {
		// Without a compress argument, compression is on.
		generateWithLogo(width, height, contents, file, format, characterSet, logo,true, logoWidth, logoHeight);
	}

	@Override
	public void generateWithLogo(int width, int height, String contents,
			OutputStream out, String format, String characterSet, File logo,int logoWidth, int logoHeight)
			throws Exception {
		generateWithLogo(width, height, contents, out, format, characterSet, logo,true, logoWidth, logoHeight);
	}

	@Override
	public void generateWithLogo(int side, String contents, 
			File file, String format, String characterSet, File logo,
			int size) throws Exception {
		// A single size gives a square logo, so size 60 becomes 60 by 60.
		generateWithLogo(side, side, contents, file, format, characterSet, logo, size, size);
	}

	@Override
	public void generateWithLogo(int side, String contents, 
			OutputStream out, String format, String characterSet, File logo,
			int size) throws Exception {
		generateWithLogo(side, side, contents, out, format, characterSet, logo, size, size);
	}

	@Override
	public void generateWithLogo(int side, String contents, OutputStream out, File logo, int size) throws Exception {
		generateWithLogo(side, side, contents, out, "png","utf-8" , logo, size, size);
	}

	@Override
	public void generateWithLogo(int side, String contents, File file,
			File logo, int size) throws Exception {
		// Fills in png and utf-8, then goes through the side overload and the nine-argument file
		// overload with compress true, and finally reaches the full file overload that encodes.
		generateWithLogo(side, contents, file, "png", "utf-8", logo, size);
	}
}
