/*
 * Generic Hibernate data access for one entity type T, resolved from the subclass's type argument.
 * Most operations run on the factory's current session and build HQL from the entity's simple
 * class name or build a Criteria query on the class. The two table-name deletes instead take a raw
 * JDBC connection from the same data source and close it themselves. Paging methods share one
 * offset rule, and map() combines a page query with a count query.
 */
package norletec.plugins.smvc.dao.imp;

import java.lang.reflect.ParameterizedType;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import norletec.plugins.smvc.dao.IDAO;
import norletec.plugins.tool.ToolFactory;
import norletec.plugins.tool.validators.INPValidator;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.ResultTransformer;
import org.springframework.orm.hibernate4.SessionFactoryUtils;

/**
 * 抽象数据内核，供继承者使用少量的代码进行数据库相应操作
 * @param <T>
 */
@SuppressWarnings("unchecked")
public abstract class AbstractDAO<T> implements IDAO<T>{

	/**
	 * Used only by map() to decide whether the count query is needed.
	 */
	private INPValidator npv=ToolFactory.getNPV();
	protected Class<T> clazz;
	protected Logger log=Logger.getLogger(getClass());
	
	//通过子类的泛型定义取得对象的类型
	public AbstractDAO(){
		// Requires a direct subclass with a concrete type argument, e.g. UserDAO extends
		// AbstractDAO<User>; an unparameterized or further-generic superclass makes this cast fail
		// at construction.
		clazz=(Class<T>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}
	
	@Resource
	protected SessionFactory factory;
	
	@Override
	public Connection jdbcConn() throws SQLException{
		// The connection comes straight from the data source, outside any Hibernate session, so
		// whoever calls this must close it, as both table-name deletes do.
		return SessionFactoryUtils.getDataSource(factory).getConnection();
	}
	
	@Override
	public Session newSession(){
		return factory.openSession();
	}
	
	@Override
	public Session currentSession(){
		// getCurrentSession needs a session bound to the current context, such as the one opened
		// by the @Transactional service layer; without it Hibernate throws.
		return factory.getCurrentSession();
	}
	
	@Override
	public T query(int id){
		// Session.get returns null when no row has this id.
		return (T) currentSession().get(clazz, id);
	}
	
	@Override
	public int save(T t){
		// The generated identifier is cast to Integer, so this only works for entities with an
		// integer id.
		return (Integer) this.currentSession().save(t);
	}
	
	@Override
	public void delete(String tableName,int id) throws SQLException{
		Connection conn=jdbcConn();
		PreparedStatement ps=null;
		try {
			// The table name is concatenated into the SQL, while the id is bound as the single
			// parameter.
			ps=conn.prepareStatement(new StringBuilder("delete from ")
					.append(tableName)
					.append(" where id = ? ")
					.toString());
			ps.setObject(1, id);
			ps.execute();
		} finally {
			// Also reached when the statement fails, so the connection goes back to the pool.
			if(ps!=null) ps.close();
			if(conn!=null) conn.close();
		}
	}
	
	@Override
	public void delete(String tableName, Map<String, Object> map) throws SQLException{
		Connection conn=jdbcConn();
		PreparedStatement ps=null;
		try {
			String sql=new StringBuilder("delete from ").append(tableName).append(" where ").toString();
			Set<String> set=map.keySet();
			StringBuilder sb=new StringBuilder();
			List<Object> params=new ArrayList<Object>();
			// Placeholders and params are filled in the same key iteration, so parameter i+1
			// always matches the i-th key.
			for (String st : set) {
				sb.append(st).append(" ? ").append(" and ");
				params.add(map.get(st));
			}
			sql+=sb.toString();
			// Cuts the SQL at the last "and", dropping the connector left after the final key.
			sql=sql.substring(0,sql.lastIndexOf("and"));
				
			ps=conn.prepareStatement(sql);
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i+1, params.get(i));
			}
			ps.execute();
		} finally {
			if(ps!=null) ps.close();
			if(conn!=null) conn.close();
		}
	}
	
	@Override
	public void delete(int id){
		// Bulk HQL delete addressed by the entity's simple class name; n is the affected row count
		// and is only logged.
		int n=currentSession()
			.createQuery(new StringBuilder("delete from ")
			.append(clazz.getSimpleName()).append(" where id =:id ")
			.toString()).setParameter("id", id)
			.executeUpdate();
		log.debug(new StringBuilder(clazz.getSimpleName()).append("通过ID:").append(id).append(",删除[").append(n).append("]条记录！").toString());
	}
	
	@Override
	public void delete(T t){
		this.currentSession().delete(t);
	}
	
	@Override
	public void update(T t){
		this.currentSession().update(t);
	}
	
	@Override
	public List<T> list(int current,int size){
		// Newest first by id; the offset is (current-1)*size, so page 3 of size 10 starts at row
		// 20.
		return this.currentSession().createQuery(new StringBuilder("from ")
				.append(clazz.getSimpleName())
				.append(" order by id desc")
				.toString())
				.setFirstResult((current-1)*size)
				.setMaxResults(size)
				.list();
	}

	@Override
	public List<T> list(Map<String, Object> map){
		Criteria c=this.currentSession().createCriteria(clazz);
		Set<String> keys=map.keySet();
		// Each map entry becomes an equality restriction, all combined with AND; an empty map adds
		// none and returns every row.
		for (String str : keys) c.add(Restrictions.eq(str, map.get(str)));
		return c.list();
	}
	
	@Override
	public List<T> list(String propName,Object propVal){
		Criteria c=this.currentSession().createCriteria(clazz);
		c.add(Restrictions.eq(propName,propVal));
		return c.list();
	}
	
	@Override
	public List<T> list(Map<String,Object> map,int current,int size){
		Criteria c=this.currentSession().createCriteria(clazz);
		Set<String> keys=map.keySet();
		for (String str : keys) c.add(Restrictions.eq(str, map.get(str)));
		return c.setFirstResult((current-1)*size)
				.setMaxResults(size)
				.list();
	}
	
	@Override
	public List<T> list(){
		return this.currentSession().createQuery(new StringBuilder("from ").append(clazz.getSimpleName()).toString()).list();
	}

	@Override
	public int total(){
		Criteria c=this.currentSession().createCriteria(clazz);
		Object obj=c.setProjection(Projections.rowCount()).uniqueResult();
		// The row count is converted through its string form, so any numeric type returned by the
		// projection works; a null result counts as 0.
		if(obj!=null) return Integer.valueOf(obj.toString());
		return 0;
	}
	
	@Override
	public Map<String, Object> map(int current, int size) {
		Map<String,Object> map=new HashMap<String,Object>();
		List<T> list=list(current, size);
		// The count query only runs when npv.isNull(list) is false; otherwise total is 0, for
		// example on a page past the last row.
		map.put("total", npv.isNull(list)?0:total());
		map.put("rows", list);
		return map;
	}
	
	@Override
	public int total(Map<String, Object> map){
		Criteria c=this.currentSession().createCriteria(clazz);
		Set<String> keys=map.keySet();
		for (String str : keys) c.add(Restrictions.eq(str, map.get(str)));
		Object obj=c.setProjection(Projections.rowCount()).uniqueResult();
		return obj!=null?Integer.valueOf(obj.toString()):0;
	}

	@Override
	public List<T> list4Unique(String propName, String propVal, int id){
		Criteria c=this.currentSession().createCriteria(clazz);
		c.add(Restrictions.eq(propName, propVal));
		// An id above zero excludes that record, so editing record 5 checks its value against the
		// other records only.
		if(id>0) c.add(Restrictions.ne("id", id));
		return c.list();
	}
	
	@Override
	public void updateByPropAndPropVal(String xprop,Object xval,String wprop,Object wval){
		String hql=new StringBuilder("update ").append(clazz.getSimpleName()).append(" set ").toString();
		// The where parameter is named after wprop itself, so wprop must also be usable as an HQL
		// parameter name.
		hql+=(new StringBuilder().append(xprop).append("=:pVal ").append("where ").append(wprop).append("=:").append(wprop).toString());
		this.currentSession().createQuery(hql)
			 .setParameter("pVal", xval)
			 .setParameter(wprop, wval)
			 .executeUpdate();
	}
	
	@Override
	public void updateById(String xprop, Object xval, int id) {
		String hql=new StringBuilder("update ").append(clazz.getSimpleName()).append(" set ").toString();
		hql+=(new StringBuilder().append(xprop).append("=:pVal ").append("where id=:id").toString());
		this.currentSession().createQuery(hql)
			 .setParameter("pVal", xval)
			 .setParameter("id", id)
			 .executeUpdate();
	}
	
	@Override
	public List<Object[]> list4Props(String...props){
		Criteria c=this.currentSession().createCriteria(clazz);
		ProjectionList list=Projections.projectionList();
		// Columns come back in the order of props, one Object[] per row.
		for (String p : props) {
			list.add(Projections.property(p));
		}
		return c.setProjection(list)
				.list();
	}
	
	@Override
	public List<T> list4Props(ResultTransformer rtf,String[] props) {
		Criteria c=this.currentSession().createCriteria(clazz);
		ProjectionList list=Projections.projectionList();
		for (String p : props) {
			list.add(Projections.property(p));
		}
		// The transformer builds each result from the projected columns, e.g. one made by
		// TransformerHelper.getTF with a matching constructor.
		return c.setProjection(list)
				.setResultTransformer(rtf)
				.list();
	}
	

}
