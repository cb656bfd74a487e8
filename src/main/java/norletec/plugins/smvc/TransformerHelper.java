package norletec.plugins.smvc;

import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

/**
 * 定义行的转换器工具类
 */
public class TransformerHelper {
	
	/**
	 * 获取结果行转换器（利用实体类的构造函数进行转换）
	 * @param c 待映射的类
	 * @param props 所需映射的属性的类型
	 * @return
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	public static AliasToBeanConstructorResultTransformer getTF(Class c,Class<?>...props) throws SecurityException, NoSuchMethodException {
		// The constructor must match props exactly and in order, and it must be public, or
		// getConstructor throws NoSuchMethodException.
		return new AliasToBeanConstructorResultTransformer(c.getConstructor(props));
	}
}
