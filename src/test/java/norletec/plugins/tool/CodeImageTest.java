/*
 * Round-trip tests for the QR, barcode, captcha and image tools reached through ToolFactory,
 * writing into a JUnit temporary folder. Codes are generated and then parsed back to the same
 * text. Images are checked by their size and by sampling pixel colours at spots worked out from
 * the drawing arithmetic.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import norletec.plugins.tool.common.IImageTool;
import norletec.plugins.tool.common.IQRHelper;
import norletec.plugins.tool.common.IRandomCodeTool;
import norletec.plugins.tool.common.impl.Coder;
import norletec.plugins.tool.common.impl.RandomCodeTool.SecurityCodeLevel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.zxing.BarcodeFormat;

public class CodeImageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Mixes CJK, Latin, punctuation and digits so that charset handling shows in the round trip.
	 */
	private static final String TEXT = "二维码 QR-测试 123";

	@Test
	public void qrToFileAndStreamReadsBack() throws Exception {
		IQRHelper qr = ToolFactory.getQRHelper();
		File file = new File(tmp.getRoot(), "qr.png");
		qr.generate(200, TEXT, file);
		assertEquals(TEXT, qr.parse(file));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The same charset is given for generating and for parsing; GBK covers the CJK characters
		// in TEXT.
		qr.generate(200, 200, TEXT, out, "png", "GBK");
		assertEquals(TEXT, qr.parse(new ByteArrayInputStream(out.toByteArray()), "GBK"));
	}

	@Test
	public void qrWithLogoHasLogoAtCentre() throws Exception {
		File logo = new File(tmp.getRoot(), "logo.png");
		BufferedImage red = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				red.setRGB(x, y, Color.RED.getRGB());
		ImageIO.write(red, "png", logo);
		IQRHelper qr = ToolFactory.getQRHelper();
		File file = new File(tmp.getRoot(), "logo-qr.png");
		qr.generateWithLogo(300, TEXT, file, logo, 40);
		BufferedImage img = ImageIO.read(file);
		// A 40 x 40 logo centred on 300 covers 130 to 169, so 150 and 131 are red and 128 lies
		// outside it.
		assertEquals(Color.RED.getRGB(), img.getRGB(150, 150));
		assertEquals(Color.RED.getRGB(), img.getRGB(131, 131));
		assertTrue(img.getRGB(128, 128) != Color.RED.getRGB());
		assertEquals(TEXT, qr.parse(file));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With compress false the logo keeps its 10 x 10 size and covers 145 to 154, hence 145 is
		// red and 143 is not.
		qr.generateWithLogo(300, 300, TEXT, out, "png", "UTF-8", logo, false, 0, 0);
		img = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(Color.RED.getRGB(), img.getRGB(145, 145));
		assertTrue(img.getRGB(143, 143) != Color.RED.getRGB());
	}

	@Test
	public void barcodeReadsBack() throws Exception {
		Coder coder = new Coder();
		File file = new File(tmp.getRoot(), "bar.png");
		coder.generate(BarcodeFormat.CODE_128, 300, 80, "NT-2026-0042", file);
		assertEquals("NT-2026-0042", coder.parse(file));
	}

	@Test
	public void codesByType() {
		IRandomCodeTool rct = ToolFactory.getRandomCodeTool();
		assertTrue(rct.getSecCode(50, SecurityCodeLevel.LETTER, false).matches("[A-Z]{50}"));
		// With 200 case-sensitive letters, a code that lacks one case is vanishingly unlikely, so
		// the lookaheads demand both cases.
		assertTrue(rct.getSecCode(200, SecurityCodeLevel.LETTER, true).matches("(?=.*[a-z])(?=.*[A-Z])[a-zA-Z]{200}"));
		assertTrue(rct.getSecCode(6, SecurityCodeLevel.NUMBER, false).matches("\\d{6}"));
		assertTrue(rct.getSecCode(5, SecurityCodeLevel.CHINESE, false).matches("[\\u4e00-\\u9fa5]{5}"));
		assertTrue(rct.getSecCode(7, SecurityCodeLevel.SYMBOL, false).matches("[^\\w\\s]{7}"));
		assertTrue(rct.getSecCode(300, SecurityCodeLevel.SYMBOL_NUMBER, false).matches("(?=.*\\d)(?=.*[^\\w])[^a-zA-Z\\s_]{300}"));
		// The default 100 / 25 gives 4, 120 / 20 gives 6, and 10 / 30 is 0 raised to 1.
		assertEquals(4, rct.getSecurityCode().length());
		assertEquals(6, rct.getSecurityCode(120, 20).length());
		assertEquals(1, rct.getSecurityCode(10, 30).length());
		// Five hundred draws from three values are all but certain to hit each one, which checks
		// that both bounds are inclusive.
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 500; i++) {
			int r = rct.random(3, 5);
			assertTrue(r >= 3 && r <= 5);
			seen.add(r);
		}
		assertEquals(3, seen.size());
	}

	@Test
	public void captchaPng() throws Exception {
		String code = ToolFactory.getRandomCodeTool().getSecurityCode();
		IImageTool it = ToolFactory.getImageTool();
		BufferedImage img = ImageIO.read(it.getImageAsInputStream(code));
		// Width depends only on code length, so the decoded PNG matches a freshly drawn image of
		// the same code even though its noise differs.
		assertEquals(it.createImage(code).getWidth(), img.getWidth());
		assertTrue(img.getHeight() > 0);
	}

	@Test
	public void zoomAndCut() throws Exception {
		BufferedImage src = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
		// Columns 0 to 49 are blue and 50 to 99 green, so sampled colours show where each crop
		// came from.
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 60; y++)
				src.setRGB(x, y, x < 50 ? Color.BLUE.getRGB() : Color.GREEN.getRGB());
		File in = new File(tmp.getRoot(), "src.png");
		ImageIO.write(src, "png", in);
		IImageTool it = ToolFactory.getImageTool();

		File zoomed = new File(tmp.getRoot(), "zoom.png");
		it.zoom(in, zoomed, 0.5);
		BufferedImage z = ImageIO.read(zoomed);
		assertEquals(50, z.getWidth());
		assertEquals(30, z.getHeight());
		assertEquals(Color.BLUE.getRGB(), z.getRGB(5, 5));
		assertEquals(Color.GREEN.getRGB(), z.getRGB(45, 5));

		File cut = new File(tmp.getRoot(), "cut.bmp");
		// The 20 x 30 region starts at x = 60, inside the green half; the .bmp extension selects
		// the BMP writer.
		it.cut(in, cut, 60, 10, 20, 30);
		BufferedImage c = ImageIO.read(cut);
		assertEquals(20, c.getWidth());
		assertEquals(30, c.getHeight());
		assertEquals(Color.GREEN.getRGB(), c.getRGB(0, 0));

		File centre = new File(tmp.getRoot(), "centre.png");
		it.cut(in, centre, 10, 6);
		c = ImageIO.read(centre);
		assertEquals(10, c.getWidth());
		assertEquals(6, c.getHeight());
		// The centred crop starts at (45, 27), so local x 4 is source column 49 (blue) and x 5 is
		// column 50 (green).
		assertEquals(Color.BLUE.getRGB(), c.getRGB(4, 0));
		assertEquals(Color.GREEN.getRGB(), c.getRGB(5, 0));
	}
}
