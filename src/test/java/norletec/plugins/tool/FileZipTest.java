/*
 * Tests the file, zip, properties and FreeMarker helpers from ToolFactory on files in a JUnit
 * temporary folder. tree builds a fixture with a UTF-8 text file, a binary file holding a 255
 * byte, nested folders and an empty folder. assertSameTree checks that each of these survives a
 * zip and an unzip.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import norletec.plugins.tool.common.IFileTool;
import norletec.plugins.tool.common.IFreeMarkerHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileZipTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private IFileTool ft = ToolFactory.getFileTool();

	private File tree(File root) throws Exception {
		ft.mkdirs(new File(root, "a/b").getPath());
		new File(root, "empty").mkdirs();
		// 顶层 is two CJK characters, 6 bytes in UTF-8; the size check after the move relies on
		// this.
		ft.write(new File(root, "top.txt"), "顶层");
		Files.write(new File(root, "a/b/data.bin").toPath(), new byte[] { 0, 1, 2, (byte) 255 });
		return root;
	}

	private void assertSameTree(File expected, File actual) throws Exception {
		assertTrue(actual.isDirectory());
		assertEquals("顶层", new String(Files.readAllBytes(new File(actual, "top.txt").toPath()), "UTF-8"));
		assertArrayEquals(Files.readAllBytes(new File(expected, "a/b/data.bin").toPath()),
				Files.readAllBytes(new File(actual, "a/b/data.bin").toPath()));
		// An empty folder holds no file entries, so this checks that the archive keeps directories
		// too.
		assertTrue(new File(actual, "empty").isDirectory());
	}

	@Test
	public void zipAndUnzip() throws Exception {
		File src = tree(tmp.newFolder("src"));
		File out = tmp.newFolder("out");
		// The archive is named after the source folder, as src.zip inside out.
		ToolFactory.getZipTool().zip(src.getPath(), out.getPath(), "zip");
		File archive = new File(out, "src.zip");
		assertTrue(archive.isFile());
		// dst does not exist yet, so unzip must create the parent folders as well.
		File dst = new File(tmp.getRoot(), "dst/x");
		ToolFactory.getZipTool().unzip(archive.getPath(), dst.getPath());
		assertSameTree(src, dst);
	}

	@Test
	public void copyMoveDeleteTree() throws Exception {
		File src = tree(tmp.newFolder("src"));
		File copy = tmp.newFile("copy.bin");
		ft.cp(new File(src, "a/b/data.bin"), copy);
		assertEquals(4, ft.size(copy));
		// A directory reports size 0.
		assertEquals(0, ft.size(src));
		File moved = new File(tmp.getRoot(), "moved.txt");
		ft.mv(new File(src, "top.txt"), moved);
		assertFalse(new File(src, "top.txt").exists());
		assertEquals(6, ft.size(moved));
		ft.del(src);
		assertFalse(src.exists());
		// Deleting a path that is already gone must not throw.
		ft.del(src);
	}

	@Test
	public void propertiesReadAndWrite() throws Exception {
		File prop = new File(tmp.getRoot(), "new.properties");
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("name", "名字");
		ft.wirteProp(prop, map);
		assertEquals(map, ft.readProp(prop, "UTF-8"));

		Map<Object, Object> more = new HashMap<Object, Object>();
		more.put("name", "new");
		more.put("port", "8080");
		ft.write(prop, "name=old\nkeep=yes\n");
		// Keys in the map replace existing values, while keys absent from it, such as keep,
		// remain.
		ft.wirteProp(prop, more);
		Map<Object, Object> read = ft.readProp(prop.getPath());
		assertEquals("new", read.get("name"));
		assertEquals("yes", read.get("keep"));
		assertEquals("8080", read.get("port"));

		// A null charset is accepted for stream input.
		assertEquals(Collections.singletonMap("k", "v"), ft.readProp(new ByteArrayInputStream("k=v".getBytes()), null));
	}

	@Test
	public void appendKeepsExistingValues() throws Exception {
		File prop = tmp.newFile("a.properties");
		ft.write(prop, "name=old\n");
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("name", "new");
		map.put("port", "1");
		// With the append flag true existing values win: name stays old and only port is added.
		ft.wirteProp(prop, map, "UTF-8", true, "c");
		Map<Object, Object> read = ft.readProp(prop);
		assertEquals("old", read.get("name"));
		assertEquals("1", read.get("port"));

		File out = tmp.newFile("b.properties");
		FileInputStream in = new FileInputStream(prop);
		// An empty map with append true copies the input properties to the output unchanged.
		ft.writeProp(in, new FileOutputStream(out), true, new HashMap<Object, Object>(), "UTF-8", null);
		in.close();
		assertEquals(read, ft.readProp(out));
	}

	@Test
	public void sizesAndNames() throws Exception {
		// Units are 1024-based: 1048576 bytes is 1024 K or 1 M, and 2L << 30 is 2 G.
		assertEquals(1024.0, ft.K(1048576), 0);
		assertEquals(1.0, ft.M(1048576), 0);
		assertEquals(2.0, ft.G(2L << 30), 0);
		File root = tmp.getRoot();
		assertTrue(ft.totalSpace(root) > 0 && ft.freeSpace(root) >= ft.usableSpace(root));
		// Only the part after the last dot counts; no dot gives an empty string.
		assertEquals("gz", ft.extensionName("a/b.tar.gz"));
		assertEquals("", ft.extensionName("noext"));
		assertEquals("report", ft.fileName(new File(root, "report.pdf")));
		// fileName drops the extension, and a dot in a parent folder's name is not taken as one.
		assertEquals("noext", ft.fileName(new File(root, "a.b/noext")));
	}

	@Test
	public void freeMarkerRendersFromFtl() throws Exception {
		// Templates are read from an ftl folder relative to the working directory, deleted in
		// finally so the run leaves nothing behind.
		File dir = new File("ftl");
		IFreeMarkerHelper fm = ToolFactory.getFreeMarkerHelper();
		dir.mkdirs();
		try {
			ft.write(new File(dir, "hello.ftl"), "Hello ${name}<#list items as i>,${i}</#list>");
			Map<String, Object> model = new HashMap<String, Object>();
			model.put("name", "世界");
			model.put("items", new String[] { "a", "b" });
			StringWriter out = new StringWriter();
			fm.process(model, out, "hello.ftl");
			assertEquals("Hello 世界,a,b", out.toString());
		} finally {
			ft.del(dir);
		}
	}
}
