package norletec.plugins.tool.validators;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 判断非空的验证器基类
 */
public interface INPValidator {
	/**
	 * 判断给定对象是否为空
	 */
	public boolean isNull(final Map<?, ?> map);

	/**
	 * 判断给定的字符串是否为空
	 */
	public boolean isNull(final String string);

	/**
	 * 判断给定的对象是否为空
	 */
	public boolean isNull(final List<?> collection);

	/**
	 * 判断当前给定的对象数组中的对象是否全部为空
	 */
	public boolean isNull(final Object[] objects);

	/**
	 * 判断给定的集合是否为空
	 */
	public boolean isNull(final Set<?> collection);

	/**
	 * 判断单个给定对象是否为空
	 */
	public boolean isNullObj(Object param);

}
