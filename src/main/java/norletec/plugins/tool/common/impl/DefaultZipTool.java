/*
 * Packs a directory tree into a zip archive and unpacks an archive into a directory. zip opens the
 * archive stream, and the private recursive zip adds one entry per file and per directory, naming
 * each by its path below source. unzip walks the entries and recreates them under dest. Both use
 * copy for the byte transfer.
 */
package norletec.plugins.tool.common.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import norletec.plugins.tool.common.IZipTool;

/**
 * Zips with java.util.zip; an IOException is printed, not thrown.
 */
public class DefaultZipTool implements IZipTool {

	// 单例模式使用
	private static DefaultZipTool instance = null;

	private DefaultZipTool() {
	}

	public static synchronized DefaultZipTool newInstance() {
		if (instance == null) {
			instance = new DefaultZipTool();
		}
		return instance;
	}

	/**
	 * Writes every file under source, paths relative to it, into dest/&lt;source's name&gt;.&lt;fileName&gt;.
	 */
	@Override
	public void zip(String source, String dest, String fileName) {
		File src = new File(source);
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(new File(dest, src.getName() + "." + fileName)))) {
			zip(zos, src, "");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void zip(ZipOutputStream zos, File dir, String path) throws IOException {
		for (File f : dir.listFiles()) {
			// path carries the parent folders, so a file c.txt inside sub under source is stored
			// as "sub/c.txt".
			String name = path + f.getName();
			if (f.isDirectory()) {
				// 目录条目保留空文件夹
				zos.putNextEntry(new ZipEntry(name + "/"));
				zos.closeEntry();
				zip(zos, f, name + "/");
			} else {
				zos.putNextEntry(new ZipEntry(name));
				try (InputStream in = new FileInputStream(f)) {
					// copy leaves zos open so later entries can still be written; only the file's
					// own stream is closed here.
					copy(in, zos);
				}
				zos.closeEntry();
			}
		}
	}

	/**
	 * Writes every entry under dest, creating folders.
	 */
	@Override
	public void unzip(String source, String dest) {
		try (ZipFile zip = new ZipFile(source)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File file = new File(dest, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Parent folders are made for each file because an archive may list a file
					// before, or without, an entry for its folder.
					file.getParentFile().mkdirs();
					try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
						copy(in, out);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}

}
