/*
 * String helpers: stack trace to text, separator-to-camel-case conversion, first-letter case
 * changes, reading a whole stream, and finding substrings of a given length shared by two or more
 * strings. The shared-substring methods slide a window of len characters over the first string.
 * valid rejects any input that npv.isNull accepts or that is shorter than len. newInstance hands
 * out one lazily created instance.
 */
package norletec.plugins.tool.common.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import norletec.plugins.tool.ToolFactory;
import norletec.plugins.tool.common.IMsgTool;
import norletec.plugins.tool.validators.INPValidator;

public class DefaultMsgTool implements IMsgTool {

	// 单例模式使用
	private static DefaultMsgTool instance = null;

	private DefaultMsgTool() {
	}

	public static synchronized DefaultMsgTool newInstance() {
		if (instance == null) {
			instance = new DefaultMsgTool();
		}
		return instance;
	}

	@Override
	public String ex2Str(Exception e) throws IOException {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, true);
		// The trace is read from sw only after the writer is closed, so all of its text is there.
		e.printStackTrace(pw);
		pw.close();
		sw.close();
		return sw.toString();
	}

	@Override
	public String camelCaseDeal(String... segments) {
		if (segments == null) {
			return null;
		}
		// segments[0] is the text and segments[1], when given, the separator; further elements are
		// ignored.
		String content = segments[0];
		String separator = "_";
		// 如果分隔符存在
		if (segments.length >= 2) {
			separator = segments[1];
		}
		// 全部转成小写
		content = content.trim().toLowerCase();
		// 按照分隔符进行切割(分隔符按原字符匹配，不作正则)
		String[] parts = content.split(Pattern.quote(separator));
		if (parts == null) {
			return upFirst(content);
		} else {
			StringBuffer sb = new StringBuffer();
			int wordIndex = 1;
			// 循环变量每个单词
			for (String s : parts) {
				// 开头或连续的分隔符切出的空串跳过
				if (s.length() == 0)
					continue;
				// 如果是第一个单词
				if (wordIndex == 1 && s.length() == 1) {
					// wordIndex counts only non-empty parts, so for "a_b" the first word "a"
					// becomes "anorletec" and the result is "AnorletecB".
					s += "norletec";
				}
				sb.append(upFirst(s));
				wordIndex++;
			}
			return sb.toString();
		}
	}

	@Override
	public String upFirst(String s) {
		// s must have at least one character, since substring(0, 1) of an empty string throws.
		return s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	@Override
	public String lowFirst(String s) {
		return s.substring(0, 1).toLowerCase() + s.substring(1);
	}

	@Override
	public String read(InputStream in ,String charset) throws IOException {
		if (in == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		InputStreamReader reader = new InputStreamReader(in,charset);
		BufferedReader br = new BufferedReader(reader);
		char[] buffer = new char[1024];
		int len;
		// Reads characters, not lines, so line breaks are kept as they are.
		while ((len = br.read(buffer)) != -1) {
			sb.append(buffer, 0, len);
		}
		// Closing br also closes reader and the stream in.
		br.close();
		reader.close();
		return sb.toString();
	}

	@Override
	public String same(String str1, String str2, int len) {
		// 验证是否为null以及长度是否符合
		if (!valid(len, str1) || !valid(len, str2)) {
			return null;
		}
		// A window of len fits limit times: str1 "abcd" with len 2 gives the windows "ab", "bc"
		// and "cd", and with str2 "xbcdy" the first match, "bc", is returned.
		int limit = str1.length() - len + 1;
		for (int i = 0; i < limit; i++) {
			// 进行截取
			String sub = str1.substring(i, i + len);
			if (str2.contains(sub)) {
				return sub;
			}
		}
		return null;
	}

	@Override
	public List<String> sameMore(String str1, String str2, int len) {
		// 验证是否为null以及长度是否符合
		if (!valid(len, str1) || !valid(len, str2)) {
			return null;
		}
		List<String> same = new ArrayList<String>();
		int limit = str1.length() - len + 1;
		// Unlike same, every match is kept in order, duplicates included: "aaa" and "aa" with len
		// 2 give ["aa","aa"].
		for (int i = 0; i < limit; i++) {
			// 进行截取
			String sub = str1.substring(i, i + len);
			if (str2.contains(sub)) {
				same.add(sub);
			}
		}
		return same;
	}

	@Override
	public String same(int len, String... content) {
		if (content.length < 2) {
			return null;
		}
		// 验证是否为null以及长度是否符合
		if (!valid(len, content)) {
			return null;
		}
		// 以第一个字段作为参考字段
		String str1 = content[0];
		int limit = str1.length() - len + 1;
		for (int i = 0; i < limit; i++) {
			// 进行截取
			String sub = str1.substring(i, i + len);
			boolean missing = false;
			for (String item : content) {
				// The reference string content[0] is checked too and always contains its own
				// window, so only the other strings can rule a window out.
				if (!item.contains(sub)) {
					missing = true;
					break;
				}
			}
			if (!missing) {
				return sub;
			}
		}
		return null;
	}

	@Override
	public List<String> sameMore(int len, String... content) {
		if (content.length < 2) {
			return null;
		}
		// 验证是否为null以及长度是否符合
		if (!valid(len, content)) {
			return null;
		}
		List<String> reList = new ArrayList<String>();
		// 以第一个字段作为参考字段
		String str1 = content[0];
		int limit = str1.length() - len + 1;
		for (int i = 0; i < limit; i++) {
			// 进行截取
			String sub = str1.substring(i, i + len);
			boolean missing = false;
			for (String item : content) {
				if (!item.contains(sub)) {
					missing = true;
					break;
				}
			}
			if (!missing) {
				reList.add(sub);
			}
		}
		return reList;
	}

	private boolean valid(int len, String... content) {
		for (String s : content) {
			// The first rejected string makes the whole check fail.
			if (npv.isNull(s) || s.length() < len) {
				return false;
			}
		}
		return true;
	}

	private INPValidator npv = ToolFactory.getNPV();

}
