/*
 * Wraps file work: disk space queries with K/M/G unit conversion, properties reading and writing,
 * copy, move, delete, size and path name splitting. Property reading funnels into
 * readProp(InputStream, charset), which copies the loaded Properties into a HashMap. Writing
 * funnels into writeProp, which the file variants feed with the file's old bytes. newInstance
 * hands out one lazily created instance.
 */
package norletec.plugins.tool.common.impl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import norletec.plugins.tool.ToolFactory;
import norletec.plugins.tool.common.IFileTool;

public class DefaultFileTool implements IFileTool {

	// 单例模式使用
	private static DefaultFileTool instance = null;

	private DefaultFileTool() {
	}

	public static synchronized DefaultFileTool newInstance() {
		if (instance == null) {
			instance = new DefaultFileTool();
		}
		return instance;
	}

	@Override
	public long freeSpace(File file) {
		return file.getFreeSpace();
	}

	@Override
	public long usableSpace(File file) {
		return file.getUsableSpace();
	}

	@Override
	public long totalSpace(File file) {
		return file.getTotalSpace();
	}

	@Override
	public double K(long l) {
		// Each step divides by 1024: 1048576 bytes gives K 1024.0, M 1.0 and G about 0.00098.
		return l / 1024.00;
	}

	@Override
	public double M(long l) {
		return K(l) / 1024.00;
	}

	@Override
	public double G(long l) {
		return M(l) / 1024.00;
	}

	@Override
	public Map<Object, Object> readProp(File file, String charset) throws IOException {
		FileInputStream fis = new FileInputStream(file);
		try {
			return readProp(fis, charset);
		} finally {
			fis.close();
		}
	}

	@Override
	public Map<Object, Object> readProp(String path, String charset) throws IOException {
		return readProp(new File(path), charset);
	}

	@Override
	public Map<Object, Object> readProp(String path) throws IOException {
		return readProp(new File(path));
	}

	@Override
	public Map<Object, Object> readProp(File file) throws IOException {
		// A null charset makes readProp(InputStream, charset) fall back to the platform default
		// charset.
		return readProp(file, null);
	}

	@Override
	public Map<Object, Object> readProp(InputStream in, String charset) throws IOException {
		// Closing the reader at the end also closes in, so the stream cannot be reused after this
		// call.
		Reader reader = ToolFactory.getNPV().isNull(charset) ? new InputStreamReader(in) : new InputStreamReader(in, charset);
		Properties p = new Properties();
		p.load(reader);
		Map<Object, Object> map = readProp(p);
		if (reader != null) {
			reader.close();
		}
		return map;
	}

	@Override
	public void writeProp(InputStream in, OutputStream out, boolean append, Map<Object, Object> content, String charset, String comments)
			throws IOException {
		if (append)
			content = assmContent(readProp(in, charset), content);
		InputStreamReader isr = new InputStreamReader(in, charset);
		OutputStreamWriter osw = new OutputStreamWriter(out, charset);

		Properties p = new Properties();
		// append 时 readProp 已读完并关闭输入流，原有内容已在 content 中
		if (!append)
			p.load(isr);
		Set<Object> key = content.keySet();
		Iterator<Object> it = key.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			p.setProperty(obj.toString(), content.get(obj).toString());
		}
		p.store(osw, comments);
		if (osw != null) {
			osw.close();
		}
		if (isr != null) {
			isr.close();
		}
	}

	@Override
	public void wirteProp(File prop, Map<Object, Object> content, String charset, boolean append, String comments) throws IOException {
		// 先读出文件原有内容(文件不存在时为空)，再打开文件写出
		byte[] old = prop.exists() ? Files.readAllBytes(prop.toPath()) : new byte[0];
		writeProp(new ByteArrayInputStream(old), new FileOutputStream(prop), append, content, charset, comments);
	}

	@Override
	public void wirteProp(File prop, Map<Object, Object> content) throws IOException {
		String charset = "UTF-8";
		String comments = null;
		boolean append = false;
		// These defaults mean UTF-8, no comment header and no append, which in writeProp still
		// keeps old keys that content lacks.
		wirteProp(prop, content, charset, append, comments);
	}

	private Map<Object, Object> readProp(Properties p) {
		Map<Object, Object> map = new HashMap<Object, Object>();
		Set<Object> set = p.keySet();
		Iterator<Object> it = set.iterator();
		while (it.hasNext()) {
			Object entry = it.next();
			map.put(entry, p.get(entry));
		}
		return map;
	}

	private Map<Object, Object> assmContent(Map<Object, Object> content, Map<Object, Object> newContent) {
		Set<Object> key = content.keySet();
		Iterator<Object> it = key.iterator();
		while (it.hasNext()) {
			Object k = it.next();
			newContent.put(k, content.get(k));
		}
		return newContent;
	}

	@Override
	public void cp(File source, File target) throws IOException {
		try (InputStream is = new FileInputStream(source); OutputStream os = new FileOutputStream(target)) {
			// Copies through a 1 MB buffer; both streams are closed also when copying fails.
			byte[] buffer = new byte[1024 * 1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.flush();
		}
	}

	@Override
	public void mv(File source, File target) throws IOException {
		// The source is deleted only after cp returns, so a copy that throws leaves the source in
		// place.
		cp(source, target);
		source.delete();
	}

	@Override
	public void del(File file) {
		if (file.isDirectory()) {
			// Children are deleted before the directory because a non-empty directory cannot be
			// removed; a path that does not exist takes the else branch and is left alone.
			for (File f : file.listFiles()) {
				del(f);
			}
			file.delete();
		} else {
			file.delete();
		}
	}

	@Override
	public void mkdirs(String path) {
		new File(path).mkdirs();
	}

	@Override
	public int size(File file) throws IOException {
		if (file.exists() && file.isFile()) {
			FileInputStream fis = new FileInputStream(file);
			// For a file stream available gives the unread bytes, here the whole length as an int;
			// a missing path or a directory gives 0.
			int size = fis.available();
			if (fis != null) {
				fis.close();
			}
			return size;
		}
		return 0;
	}

	@Override
	public void write(File dest, String content) throws IOException {
		// Overwrites dest with content encoded as UTF-8.
		try (FileOutputStream fos = new FileOutputStream(dest); OutputStreamWriter oos = new OutputStreamWriter(fos, "utf-8")) {
			oos.write(content);
			oos.flush();
		}
	}

	@Override
	public String extensionName(File file) {
		return extensionName(file.getAbsolutePath());
	}

	@Override
	public String extensionName(String filePath) {
		// Without a dot in the last path element there is no extension, so "" is returned.
		int dot = filePath.lastIndexOf(".");
		// With '/' as File.separator, "/a/b.txt" has its dot at 4, after the separator at 2,
		// giving "txt"; "/a.b/c" has its dot at 2, before the separator at 4, giving "".
		return dot <= filePath.lastIndexOf(File.separator) ? "" : filePath.substring(dot + 1);
	}

	@Override
	public String fileName(String filePath) {
		// Without a dot in the last path element the whole element is the name.
		int start = filePath.lastIndexOf(File.separator) + 1;
		int dot = filePath.lastIndexOf(".");
		// For "/a/b.tar.gz" start is 3 and the last dot is at 8, giving "b.tar".
		return filePath.substring(start, dot < start ? filePath.length() : dot);
	}

	@Override
	public String fileName(File file) {
		return fileName(file.getAbsolutePath());
	}

}
