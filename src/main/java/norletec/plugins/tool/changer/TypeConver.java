/*
 * Converts values by parsing their toString text with the wrapper's valueOf. A null argument
 * throws NullPointerException when toString is called.
 */
package norletec.plugins.tool.changer;

/**
 * 类型转换器
 * 
 * 
 * 成员：方法(重载支持基本引用类型)
 * toStr：将基本类型转换为String
 * toInt：将Object类型转换为Integer
 * toDb：将Object类型转换为Double
 * toFloat：将Object类型转换为Float
 * toShort：将Object类型转换为Short
 * toLong：将Object类型转换为Long
 * */
public class TypeConver {
	/**
	 * 将Interger类型转换为String
	 * */
	public String toStr(Integer val){
		return val.toString();
	}
	/**
	 * 将Double类型转换为String
	 * */
	public String toStr(Double val){
		return val.toString();
	}
	/**
	 * 将Object类型转换为Integer
	 * */
	public Integer toInt(Object obj){
		// Only integer text parses: "42" gives 42, but a Double 3.0 becomes "3.0" and throws
		// NumberFormatException.
		return Integer.valueOf(obj.toString());
	}
	/**
	 * 将Object类型转换为Double
	 * */
	public Double toDb(Object obj){
		return Double.valueOf(obj.toString());
	}
	/**
	 * 将Object类型转换为Float
	 * */
	public Float toFloat(Object obj){
		return Float.valueOf(obj.toString());
	}
	/**
	 * 将Object类型转换为Short
	 * */
	public Short toShort(Object obj){
		// Text outside -32768..32767, such as "40000", throws NumberFormatException.
		return Short.valueOf(obj.toString());
	}
	/**
	 * 将Object类型转换为Long
	 * */
	public Long toLong(Object obj){
		return Long.valueOf(obj.toString());
	}
}
