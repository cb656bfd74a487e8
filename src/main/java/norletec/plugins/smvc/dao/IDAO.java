package norletec.plugins.smvc.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.transform.ResultTransformer;

/**
 * 数据访问层接口
 * @param <T> 映射的POJO类型
 */
public interface IDAO<T> {
	
	/**
	 * 获取JDBC原生连接
	 * @return
	 * @throws SQLException
	 */
	public Connection jdbcConn() throws SQLException;
	
	/**
	 * 打开一个新的Hibernate Session
	 * @return
	 */
	public Session newSession();
	
	/**
	 * 获取当前的Hibernate Session
	 * @return
	 */
	public Session currentSession();
	
	/**
	 * 通过ID查找T
	 * @param id
	 * @return
	 */
	public T query(int id);
	
	/**
	 * 保存T，返回对应ID
	 * @param t
	 * @return
	 */
	public int save(T t);
	
	/**
	 * 通过表格名和ID删除数据
	 * @param tableName
	 * @param id
	 * @throws SQLException
	 */
	public void delete(String tableName,int id) throws SQLException;
	
	/**
	 * 删除对应ID的T
	 * @param id
	 */
	public void delete(int id);
	
	/**
	 * 删除T
	 * @param t
	 */
	public void delete(T t);
	
	/**
	 * 更新T
	 * @param t
	 */
	public void update(T t);
	
	/**
	 * 根据属性以及两个条件更新指定字段的属性值
	 * <br>---|--xprop：需更改的属性
	 * <br>---|--xval：需更改的属性值
	 * <br>---|--wprop：where表达式属性
	 * <br>---|--wval：where表达式属性值
	 * @param xprop
	 * @param xval
	 * @param wprop
	 * @param wval
	 */
	public void updateByPropAndPropVal(String xprop,Object xval,String wprop,Object wval);
	
	/**
	 * 通过ID查找修改记录的某个属性值
	 * @param xprop
	 * @param xval
	 * @param id
	 */
	public void updateById(String xprop,Object xval,int id);
	
	/**
	 * 查询当前页集合
	 * <br>---|--在当前类中需存在id属性
	 * @param current 第current页
	 * @param size 页记录数
	 * @return
	 */
	public List<T> list(int current,int size);
	
	/**
	 * 查询全部
	 * @return
	 */
	public List<T> list();
	
	/**
	 * 查询总记录数
	 * @return
	 */
	public int total();
	
	/**
	 * 查询当前页集合以及总记录数
	 * @param current
	 * @param size
	 * @return<br>---total:总记录数；rows:当前页集合
	 */
	public Map<String,Object> map(int current,int size);
	
	/**
	 * 根据键值对查询，返回复合条件格式<T>
	 * <br>---|--key：作为where表达式属性名，如：where key = value
	 * <br>---|--value：作为where表达式属性值
	 * @param map
	 * @return
	 */
	public List<T> list(Map<String,Object> map);
	
	/**
	 * 查询复合条件记录总数
	 * @param map
	 * @return
	 */
	public int total(Map<String,Object> map);
	
	/**
	 * 根据键值对分页查询
	 * @param map
	 * @param current
	 * @param size
	 * @return
	 */
	public List<T> list(Map<String,Object> map,int current,int size);
	
	/**
	 * 根据键值对删除记录集
	 * @param tableName
	 * @param map
	 * @throws SQLException
	 */
	public void delete(String tableName,Map<String,Object> map) throws SQLException;
	
	/**
	 * 通过单条件查询获取集合
	 * @param propName
	 * @param propVal
	 * @return
	 */
	public List<T> list(String propName,Object propVal);
	
	/**
	 * 查找合条件的相同数据
	 * <br>---|--若id大于0，则比较时忽略该id的记录
	 * @param propName
	 * @param propVal
	 * @param id
	 * @return
	 */
	public List<T> list4Unique(String propName,String propVal,int id);
	
	/**
	 * 根据属性名组查询
	 * @param props
	 * @return
	 */
	public List<Object[]> list4Props(String...props);
	
	/**
	 * 根据属性以及结果集转换器查询指定字段结果
	 * @param rtf
	 * @param props
	 * @return
	 */
	public List<T> list4Props(ResultTransformer rtf,String[] props);
	
}
