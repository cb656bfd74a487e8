/*
 * A Swing window for editing the config.properties entry inside a jar. The text area is a drop
 * target whose listener is handed this frame, which offers setJarFile and getJta to it. The jar
 * stays null until a file is set this way. Pressing save rebuilds the whole jar into a sibling
 * .tmp file, copying each entry's bytes and putting the text area's text in place of the config
 * entry. That file is then moved over the original.
 */
package norletec.plugins.tool;

import java.awt.BorderLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * GetVerticesMVC 的 jar 配置文件编辑器：拖入 jar 显示配置，编辑后保存回 jar
 */
public class JarCfgEditor extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Path of the config entry inside the jar.
	 */
	final String configPath = "config.properties";

	/**
	 * Null until set from outside; save shows a message and returns while it is null.
	 */
	private File jarFile;
	private JTextArea jta = new JTextArea();

	public JarCfgEditor() {
		super("JarCfgEditor - GetVerticesMVC 配置编辑器");
		new DropTarget(jta, DnDConstants.ACTION_COPY_OR_MOVE, new MyDropTargetListener(this));
		JButton save = new JButton("保存");
		save.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		add(new JScrollPane(jta), BorderLayout.CENTER);
		add(save, BorderLayout.SOUTH);
		setSize(600, 400);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public static void main(String[] args) {
		// The frame is built and shown on the Swing event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new JarCfgEditor().setVisible(true);
			}
		});
	}

	public void setJarFile(File jarFile) {
		this.jarFile = jarFile;
	}

	public JTextArea getJta() {
		return jta;
	}

	/**
	 * Reads the stream to its end in 4096-byte chunks and returns every byte; the stream is left
	 * open for the caller.
	 */
	public static byte[] inputStream2byteArray(InputStream is) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = is.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		return bos.toByteArray();
	}

	/**
	 * Writes the text area into the configPath entry of the held jar, every other entry kept as it
	 * was.
	 */
	void save() {
		if (jarFile == null) {
			JOptionPane.showMessageDialog(this, "请先拖入 GetVerticesMVC 的 jar 文件!");
			return;
		}
		// The jar is still being read while the copy is written, so output goes to a separate
		// file: /x/app.jar is rebuilt as /x/app.jar.tmp.
		File tmp = new File(jarFile.getAbsolutePath() + ".tmp");
		try {
			JarFile jar = new JarFile(jarFile);
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(tmp));
			try {
				Enumeration<? extends ZipEntry> entries = jar.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					// The text is written only if the jar already holds an entry named configPath;
					// no new entry is added otherwise.
					zos.putNextEntry(new ZipEntry(entry.getName()));
					// Text is encoded with the platform default charset, as the drop decodes it.
					zos.write(configPath.equals(entry.getName()) ? jta.getText().getBytes() : inputStream2byteArray(jar.getInputStream(entry)));
					zos.closeEntry();
				}
			} finally {
				zos.close();
				jar.close();
			}
			// Runs only after both files are closed, so the temp file is complete and the jar is
			// no longer open when it is replaced.
			Files.move(tmp.toPath(), jarFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			System.out.println(jarFile.getAbsolutePath() + "保存成功~");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
