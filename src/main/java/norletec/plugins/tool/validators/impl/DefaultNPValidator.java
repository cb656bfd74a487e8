/*
 * Treats maps, lists and sets as empty when null or without elements, and treats strings and
 * objects as empty also when blank or reading null in any case.
 */
package norletec.plugins.tool.validators.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import norletec.plugins.tool.validators.INPValidator;

public class DefaultNPValidator implements INPValidator {

	public DefaultNPValidator(){}
	/**
	 * 判断给定对象是否为空
	 */
	public boolean isNull(final Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	/**
	 * 判断给定的字符串是否为空
	 */
	public boolean isNull(final String string) {
		// Trimmed text is compared, so " NULL " counts as empty.
		return string == null || string.trim().equals("")|| string.trim().equalsIgnoreCase("null");
	}

	/**
	 * 判断给定的对象是否为空
	 */
	public boolean isNull(final List<?> collection) {
		return collection == null || collection.isEmpty();
	}

	/**
	 * 判断当前给定的对象数组中的对象是否全部为空
	 */
	public boolean isNull(final Object[] objects) {
		// Starts true, so a null or empty array counts as all empty, and the loop returns false at
		// the first non-empty element.
		boolean result = true ;
		if(objects != null && objects.length >0) {
			for (Object object : objects) {
				result = isNullObj(object) ;
				if(!result) return result;
			}
		}
		return result ;
	}
	
	@Override
	public boolean isNull(Set<?> collection) {
		return collection == null || collection.isEmpty();
	}
	
	@Override
	public boolean isNullObj(Object object){
		// Relies on toString, so any object printing as null counts as empty.
		return object == null||"null".equalsIgnoreCase(object.toString())||"".equalsIgnoreCase(object.toString().trim());
	}

}
