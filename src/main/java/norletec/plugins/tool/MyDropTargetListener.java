/*
 * Loads the config text of a dropped GetVerticesMVC jar into a JarCfgEditor. Only file-list drops
 * are accepted, and only the first file is used. A path that passes the name check is stored on
 * the editor. The entry at the editor's configPath is then read from the jar and shown in its text
 * area.
 */
package norletec.plugins.tool;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.JOptionPane;

/**
 * 处理拖动事件
 */
class MyDropTargetListener extends DropTargetAdapter {
	/**
	 * Editor whose jar file and text area a drop updates; the constructor only stores it.
	 */
	private JarCfgEditor jce;

	public MyDropTargetListener(JarCfgEditor jce) {
		this.jce = jce;
	}

	/**
	 * 如果在该组件上方放下了拖动对象，那么将调用该方法。
	 */
	public void drop(DropTargetDropEvent event) {

		if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE); // 文件可以拷贝或者移动
			boolean success = true;
			java.util.List<File> list = null;
			try {
				// Unchecked cast: the javaFileListFlavor transfer data is a List of File.
				list = (java.util.List<File>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Iterator<File> iterator = list.iterator();
			if (iterator.hasNext()) {// 仅仅获取列表中的第一个文件
				File file = iterator.next();
				if (file.exists() && file.isFile()) { // 必须为存在的文件
					String filePath = file.getAbsolutePath();
					if (filePath != null && !filePath.equals("")) {

						// Matches the whole absolute path, so a jar such as
						// /work/GetVerticesMVC/a.jar also passes through its folder name.
						if (filePath.contains("GetVerticesMVC") && filePath.endsWith(".jar")) {
							System.out.println("jarFilePath=" + filePath);
							// Set before the jar is opened; a missing config entry resets it to
							// null, but an IOException leaves it set.
							jce.setJarFile(file);
							// try-with-resources 关闭 jar 文件，也就关闭了其中条目的输入流
							try (JarFile jarFile = new JarFile(filePath)) {
								
								ZipEntry entry = jarFile.getEntry(jce.configPath);
								if (entry == null) {
									System.out.println(jce.configPath + "路径所代表的文件不存在!读取失败~");
									jce.setJarFile(null);
								}else {
									InputStream is = jarFile.getInputStream(entry);
									byte[] bytes= JarCfgEditor.inputStream2byteArray(is);
									// Decodes with the platform default charset.
									String cfgStr = new String(bytes);
									jce.getJta().setText(cfgStr);
								}
								
							} catch (IOException e) {
								e.printStackTrace();
								// Makes dropComplete report failure to the drag source.
								success = false;
							}
						} else {
							JOptionPane.showMessageDialog(null, "此工具专门为 GetVerticesMVC 设计，不通用!! 请注意!!");
						}

					} else {
						System.out.println("文件名为 null 或为 \"\"~");
					}
				}
			}

			// Reached for every accepted drop; the drag source sees failure only when reading the
			// jar failed.
			event.dropComplete(success);
		} else {
			// Any drop without a file list, such as plain text, is refused outright.
			event.rejectDrop();
		}
	}
}
