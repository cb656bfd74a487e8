/*
 * Drives the JarCfgEditor Swing window end to end. Tests build small jars in a temporary folder,
 * feed them to the editor through a synthetic file drop on its text area, and read entries back
 * after a save. The message and started helpers poll the window list every 50 ms for up to 200
 * rounds, about ten seconds. Modal messages are raised on a worker thread so that the test thread
 * can read and close them, and closeWindows disposes every window after each test so leftover
 * frames or dialogs cannot satisfy a later test's polling.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Needs a display: run under xvfb-run where there is none. */
public class JarCfgEditorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Raw bytes for the class entry, which the save test compares after the jar is rewritten to
	 * show that entries other than config.properties come through byte for byte.
	 */
	private static final byte[] CLASS_BYTES = { (byte) 0xCA, (byte) 0xFE, 0, 7 };

	/**
	 * A null config gives a jar without config.properties; otherwise the text is written in the
	 * platform default charset.
	 */
	private File jar(String name, String config) throws Exception {
		File file = new File(tmp.getRoot(), name);
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file));
		zos.putNextEntry(new ZipEntry("a/B.class"));
		zos.write(CLASS_BYTES);
		if (config != null) {
			zos.putNextEntry(new ZipEntry("config.properties"));
			zos.write(config.getBytes());
		}
		zos.close();
		return file;
	}

	/**
	 * ISO-8859-1 maps each byte to one char, so callers can call getBytes("ISO-8859-1") to get
	 * back the exact stored bytes.
	 */
	private static String entry(File jar, String name) throws Exception {
		JarFile jf = new JarFile(jar);
		try {
			return new String(JarCfgEditor.inputStream2byteArray(jf.getInputStream(jf.getEntry(name))), "ISO-8859-1");
		} finally {
			jf.close();
		}
	}

	/**
	 * Calls the text area's DropTarget directly with a hand-built event offering only
	 * javaFileListFlavor and a one-file list, so no real drag gesture is needed; acceptDrop and
	 * dropComplete do nothing because no live drag session stands behind the event.
	 */
	private static void drop(JarCfgEditor editor, final File file) {
		DropTarget target = editor.getJta().getDropTarget();
		target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public void acceptDrop(int action) {
			}

			public void dropComplete(boolean success) {
			}

			public Transferable getTransferable() {
				return new Transferable() {
					public DataFlavor[] getTransferDataFlavors() {
						return new DataFlavor[] { DataFlavor.javaFileListFlavor };
					}

					public boolean isDataFlavorSupported(DataFlavor flavor) {
						return DataFlavor.javaFileListFlavor.equals(flavor);
					}

					public Object getTransferData(DataFlavor flavor) {
						return Collections.singletonList(file);
					}
				};
			}
		});
	}

	/** Runs action, which must show a modal message, closes the message and returns its text. */
	private static Object message(Runnable action) throws Exception {
		// The action runs off the test thread because a modal dialog blocks its caller until it
		// closes.
		Thread t = new Thread(action);
		t.start();
		for (int i = 0; i < 200; i++) {
			for (final Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// Takes the dialog's first content component as its JOptionPane and reads the
					// message before the dialog is disposed.
					Object text = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					// invokeAndWait waits until the event thread has disposed the dialog, so the
					// join below sees the action return once the modal loop ends.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							w.dispose();
						}
					});
					t.join(5000);
					return text;
				}
			}
			Thread.sleep(50);
		}
		// Null when no dialog showed within about ten seconds, which then fails the caller's
		// assertion.
		return null;
	}

	private static JarCfgEditor started() throws Exception {
		// After main returns, the loop waits for the editor frame to show and gives null if none
		// does in about ten seconds.
		JarCfgEditor.main(new String[0]);
		for (int i = 0; i < 200; i++) {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof JarCfgEditor && f.isShowing()) {
					return (JarCfgEditor) f;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	@Test
	public void dropEditAndSave() throws Exception {
		JarCfgEditor editor = started();
		assertNotNull(editor);
		// This file name is accepted, while otherFileOnlyShowsMessage shows that a jar with
		// another name is refused.
		File jar = jar("GetVerticesMVC-1.0.jar", "port=80\n");
		drop(editor, jar);
		assertEquals("port=80\n", editor.getJta().getText());
		editor.getJta().setText("port=8080\n");
		editor.save();
		assertEquals("port=8080\n", entry(jar, "config.properties"));
		assertArrayEquals(CLASS_BYTES, entry(jar, "a/B.class").getBytes("ISO-8859-1"));
	}

	@Test
	public void jarWithoutEntryIsNotHeld() throws Exception {
		// Built directly and never shown: drops and saves still work on the unshown frame, and
		// only the modal message needs a worker thread.
		final JarCfgEditor editor = new JarCfgEditor();
		File jar = jar("GetVerticesMVC-1.0.jar", "port=80\n");
		byte[] before = Files.readAllBytes(jar.toPath());
		drop(editor, jar);
		// The second jar has no config.properties. After it is dropped, save must show a message
		// and leave the first jar unchanged byte for byte, so the editor must not keep writing to
		// the earlier jar.
		drop(editor, jar("GetVerticesMVC-2.0.jar", null));
		editor.getJta().setText("port=1\n");
		assertNotNull(message(new Runnable() {
			public void run() {
				editor.save();
			}
		}));
		assertArrayEquals(before, Files.readAllBytes(jar.toPath()));
	}

	@Test
	public void otherFileOnlyShowsMessage() throws Exception {
		final JarCfgEditor editor = new JarCfgEditor();
		final File other = jar("other.jar", "port=80\n");
		assertEquals("此工具专门为 GetVerticesMVC 设计，不通用!! 请注意!!", message(new Runnable() {
			public void run() {
				drop(editor, other);
			}
		}));
		// The refused drop loads nothing into the text area.
		assertEquals("", editor.getJta().getText());
	}
}
