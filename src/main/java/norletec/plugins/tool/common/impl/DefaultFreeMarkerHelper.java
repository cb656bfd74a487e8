package norletec.plugins.tool.common.impl;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

import norletec.plugins.tool.common.IFreeMarkerHelper;

public class DefaultFreeMarkerHelper implements IFreeMarkerHelper {

	// 单例模式使用
	private static DefaultFreeMarkerHelper instance = null;
	/**
	 * Templates are looked up relative to the working directory.
	 */
	private static String FTL_DIR = "ftl";
	private Configuration cfg;

	/**
	 * A missing template directory is created first, so templates can be put there later; if
	 * setup still fails, the error is only printed and cfg stays null.
	 */
	private DefaultFreeMarkerHelper(){
		try {
			Configuration cfg = new Configuration();
			new File(FTL_DIR).mkdirs();
			cfg.setDirectoryForTemplateLoading(new File(FTL_DIR));
			cfg.setObjectWrapper(new DefaultObjectWrapper());
			this.cfg = cfg;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized DefaultFreeMarkerHelper newInstance() {
		if (instance == null) {
			instance = new DefaultFreeMarkerHelper();
		}
		return instance;
	}
	@Override
	public void process(Object dataMap, Writer out, String ftl) throws IOException, TemplateException {
		Template template = cfg.getTemplate(ftl);
		template.process(dataMap, out);
		// Flushes the caller's writer but leaves it open.
		out.flush();
	}

}
