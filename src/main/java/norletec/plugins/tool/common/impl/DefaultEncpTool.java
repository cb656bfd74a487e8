/*
 * Hashes a string with a MessageDigest algorithm named by the caller, or the interface's SHA256
 * constant by default, and returns the digest as hexadecimal text. The source bytes come from the
 * platform default charset, and the case variants wrap encrypt.
 */
package norletec.plugins.tool.common.impl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import norletec.plugins.tool.common.IEncpTool;

public class DefaultEncpTool implements IEncpTool {

	// 单例模式使用
	private static DefaultEncpTool instance = null;

	private DefaultEncpTool() {
	}

	public static synchronized DefaultEncpTool newInstance() {
		if (instance == null) {
			instance = new DefaultEncpTool();
		}
		return instance;
	}

	@Override
	public String encrypt(String source, String encryptionType) throws NoSuchAlgorithmException {
		byte[] bt = source.getBytes();
		// An algorithm name the platform does not provide raises NoSuchAlgorithmException before
		// any hashing.
		MessageDigest md = MessageDigest.getInstance(encryptionType);
		md.update(bt);
		return bytes2Hex(md.digest()); // to HexString
	}

	@Override
	public String encrypt(String source) throws NoSuchAlgorithmException {
		return encrypt(source, SHA256);
	}

	@Override
	public String encpLow(String source, String type) throws NoSuchAlgorithmException {
		return encrypt(source, type).toLowerCase();
	}

	@Override
	public String encpUp(String source, String type) throws NoSuchAlgorithmException {
		return encrypt(source, type).toUpperCase();
	}

	@Override
	public String encpLow(String source) throws NoSuchAlgorithmException {
		return encrypt(source, SHA256).toLowerCase();
	}

	@Override
	public String encpUp(String source) throws NoSuchAlgorithmException {
		return encrypt(source, SHA256).toUpperCase();
	}

	private String bytes2Hex(byte[] bts) {
		String des = "";
		String tmp = null;
		for (int i = 0; i < bts.length; i++) {
			// Masking with 0xFF yields 0 to 255, so byte -1 becomes "ff" rather than "ffffffff"; a
			// single digit such as "a" is padded to "0a", so each byte gives two lowercase
			// characters.
			tmp = (Integer.toHexString(bts[i] & 0xFF));
			if (tmp.length() == 1) {
				des += "0";
			}
			des += tmp;
		}
		return des;
	}
}
