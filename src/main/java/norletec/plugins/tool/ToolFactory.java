/*
 * Static factory that returns implementations of the tool and validator interfaces, so callers
 * depend only on the interfaces. The class is abstract and declares only static methods, so it
 * serves as a namespace rather than being instantiated. Two getters build a new object with new on
 * every call; the others delegate to the implementation's newInstance method.
 */
package norletec.plugins.tool;

import norletec.plugins.tool.common.IDateTool;
import norletec.plugins.tool.common.IEncpTool;
import norletec.plugins.tool.common.IFileTool;
import norletec.plugins.tool.common.IFreeMarkerHelper;
import norletec.plugins.tool.common.IImageTool;
import norletec.plugins.tool.common.IMsgTool;
import norletec.plugins.tool.common.INumTool;
import norletec.plugins.tool.common.IQRHelper;
import norletec.plugins.tool.common.IRandomCodeTool;
import norletec.plugins.tool.common.IZipTool;
import norletec.plugins.tool.common.impl.DefaultDateTool;
import norletec.plugins.tool.common.impl.DefaultEncpTool;
import norletec.plugins.tool.common.impl.DefaultFileTool;
import norletec.plugins.tool.common.impl.DefaultFreeMarkerHelper;
import norletec.plugins.tool.common.impl.DefaultMsgTool;
import norletec.plugins.tool.common.impl.DefaultNumTool;
import norletec.plugins.tool.common.impl.DefaultZipTool;
import norletec.plugins.tool.common.impl.ImageTool;
import norletec.plugins.tool.common.impl.QRHelper;
import norletec.plugins.tool.common.impl.RandomCodeTool;
import norletec.plugins.tool.validators.IFileValidator;
import norletec.plugins.tool.validators.IGeneralValidator;
import norletec.plugins.tool.validators.INPValidator;
import norletec.plugins.tool.validators.impl.DefaultFileValidator;
import norletec.plugins.tool.validators.impl.DefaultGeneralValidator;
import norletec.plugins.tool.validators.impl.DefaultNPValidator;

/**
 * 工具类工厂类
 * */
public abstract class ToolFactory {
	
	/**
	 * 获取空值验证器
	 */
	public static INPValidator getNPV(){
		// A new DefaultNPValidator on every call, so no state is shared between callers.
		return new DefaultNPValidator();
	}
	
	/**
	 * 获取普通验证器
	 */
	public static IGeneralValidator getGeneralValidator(){
		// Like getNPV, a fresh DefaultGeneralValidator each time.
		return new DefaultGeneralValidator();
	}
	
	/**
	 * 获取文件验证器
	 */
	public static IFileValidator getFileValidator(){
		// Whether callers share one DefaultFileValidator is decided by its newInstance, not here;
		// the same holds for every getter below.
		return DefaultFileValidator.newInstance();
	}
	
	/**
	 * 获取文件工具
	 */
	public static IFileTool getFileTool(){
		return DefaultFileTool.newInstance();
	}
	
	/**
	 * 获取MsgTool
	 */
	public static IMsgTool getMsgTool(){
		return DefaultMsgTool.newInstance();
	}
	
	/**
	 * 获取压缩包工具
	 */
	public static IZipTool getZipTool(){
		return DefaultZipTool.newInstance();
	}
	
	/**
	 * 获取日期工具类
	 */
	public static IDateTool getDateTool(){
		return DefaultDateTool.newInstance();
	}
	
	/**
	 * 获取加密工具类
	 */
	public static IEncpTool getEncpTool(){
		return DefaultEncpTool.newInstance();
	}
	
	/**
	 * 获取数字工具类
	 */
	public static INumTool getNumTool(){
		return DefaultNumTool.newInstance();
	}
	
	/**
	 * 获取随机码工具类
	 */
	public static IRandomCodeTool getRandomCodeTool(){
		// RandomCodeTool, ImageTool and QRHelper lack the Default prefix but are still obtained
		// through newInstance.
		return RandomCodeTool.newInstance();
	}
	
	/**
	 * 获取图像工具类
	 */
	public static IImageTool getImageTool(){
		return ImageTool.newInstance();
	}
	
	/**
	 * 获取二维码工具类
	 */
	public static IQRHelper getQRHelper(){
		return QRHelper.newInstance();
	}
	
	/**
	 * 获取FreeMarker
	 */
	public static IFreeMarkerHelper getFreeMarkerHelper(){
		// The returned helper renders a named template into a Writer.
		return DefaultFreeMarkerHelper.newInstance();
	}
}
