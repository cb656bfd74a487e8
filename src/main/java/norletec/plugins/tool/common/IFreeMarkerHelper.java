package norletec.plugins.tool.common;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.Writer;

/**
 * FreeMarker工具接口
 * */
public interface IFreeMarkerHelper {
	/**
	 * dataModel is the data model the template named templateName reads; output goes to writer.
	 */
	void process(Object dataModel,Writer writer,String templateName) throws IOException, TemplateException;
}
