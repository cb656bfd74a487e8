/*
 * Generates random codes from letter, digit, symbol or CJK character sets, and random integers.
 * All of them draw on one java.util.Random held by a lazily created shared instance.
 * getSecurityCode derives a length from an image size and always yields uppercase letters through
 * getSecCode.
 */
package norletec.plugins.tool.common.impl;

import java.util.Random;

import norletec.plugins.tool.common.IRandomCodeTool;

/**
 * 随机码生成器：验证码等
 */
public class RandomCodeTool implements IRandomCodeTool {

	/**
	 * 验证码类型：字母、数字、汉字、符号、符号+数字
	 */
	public enum SecurityCodeLevel {
		LETTER, NUMBER, CHINESE, SYMBOL, SYMBOL_NUMBER
	}

	/**
	 * Default captcha size: DEFAULT_WIDTH / DEFAULT_HEIGHT gives 4 characters.
	 */
	private static final int DEFAULT_WIDTH = 100;
	private static final int DEFAULT_HEIGHT = 25;

	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final String NUMBERS = "0123456789";
	private static final String SYMBOLS = "!@#$%^&*+-=?";

	// 单例模式使用
	private static RandomCodeTool instance = null;

	private Random random = new Random();

	private RandomCodeTool() {
	}

	public static synchronized RandomCodeTool newInstance() {
		if (instance == null) {
			instance = new RandomCodeTool();
		}
		return instance;
	}

	@Override
	public String getSecurityCode() {
		return getSecurityCode(DEFAULT_WIDTH, DEFAULT_HEIGHT);
	}

	/**
	 * Examples: 100 x 25 gives 4 characters and 120 x 20 gives 6. 10 x 30 gives 0, which is raised
	 * to 1. A height of 0 throws ArithmeticException.
	 */
	@Override
	public String getSecurityCode(int width, int height) {
		// One character for each height-wide cell across the width, at least one.
		return getSecCode(Math.max(1, width / height), SecurityCodeLevel.LETTER, false);
	}

	@Override
	public String getSecCode(int number, SecurityCodeLevel level, boolean sensitive) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < number; i++) {
			switch (level) {
			case LETTER:
				char c = pick(LETTERS);
				// Mixed case only when the code is case sensitive.
				sb.append(sensitive && random.nextBoolean() ? Character.toLowerCase(c) : c);
				break;
			case NUMBER:
				sb.append(pick(NUMBERS));
				break;
			case CHINESE:
				// CJK Unified Ideographs: U+4E00 to U+9FA5
				sb.append((char) random(0x4E00, 0x9FA5));
				break;
			case SYMBOL:
				sb.append(pick(SYMBOLS));
				break;
			// Reached by SYMBOL_NUMBER, drawing from the 12 symbols and 10 digits as one
			// 22-character pool.
			default:
				sb.append(pick(SYMBOLS + NUMBERS));
			}
		}
		return sb.toString();
	}

	@Override
	public int random(int min, int max) {
		// Both ends are inclusive: random(3, 5) is 3 + nextInt(3). nextInt throws
		// IllegalArgumentException when max is below min.
		return min + random.nextInt(max - min + 1);
	}

	private char pick(String chars) {
		return chars.charAt(random.nextInt(chars.length()));
	}

}
