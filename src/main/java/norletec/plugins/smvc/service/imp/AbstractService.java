/*
 * Transactional service layer for entity type T that forwards each call to an IDAO. Subclasses
 * must supply the DAO through setDAO before any method is used. The class-level @Transactional
 * gives every public method a transaction, which also provides the current Hibernate session the
 * DAO's queries rely on; read-only methods are marked so.
 */
package norletec.plugins.smvc.service.imp;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norletec.plugins.smvc.dao.IDAO;
import norletec.plugins.smvc.service.IService;
import norletec.plugins.tool.ToolFactory;
import norletec.plugins.tool.validators.INPValidator;

import org.apache.log4j.Logger;
import org.hibernate.transform.ResultTransformer;
import org.springframework.transaction.annotation.Transactional;

/**
 * 执行事务层
 * @param <T>
 */
@Transactional
public abstract class AbstractService<T> implements IService<T>{
	
	protected Logger log;
	/**
	 * Null until a subclass calls setDAO; some methods read this field and others go through
	 * getDAO(), which return the same instance unless getDAO is overridden.
	 */
	protected IDAO<T> dao;
	
	protected void setDAO(IDAO<T> dao){
		this.dao=dao;
	}
	
	protected IDAO<T> getDAO(){
		return dao;
	}
	
	private INPValidator npv=ToolFactory.getNPV();
	
	public AbstractService(){
		log=Logger.getLogger(getClass());
	}

	/**
	 * Read-only transaction, so the DAO's current-session lookup has a session even for plain
	 * reads.
	 */
	@Transactional(readOnly=true)
	@Override
	public T query(int id) {
		return dao.query(id);
	}

	@Override
	public int save(T t) {
		return dao.save(t);
	}

	@Override
	public void delete(String tableName, int id) throws SQLException {
		dao.delete(tableName, id);
	}
	
	@Override
	public void delete(String tableName, Map<String, Object> map) throws SQLException{
		getDAO().delete(tableName, map);
	}

	@Override
	public void delete(int id) {
		dao.delete(id);
	}

	@Override
	public void delete(T t) {
		dao.delete(t);
	}

	@Override
	public void update(T t) {
		dao.update(t);
	}

	@Transactional(readOnly=true)
	@Override
	public List<T> list(int current, int size) {
		return dao.list(current, size);
	}

	@Transactional(readOnly=true)
	@Override
	public List<T> list() {
		return dao.list();
	}
	
	@Override
	public List<T> list(Map<String, Object> map) {
		return dao.list(map);
	}
	
	@Override
	public List<T> list(String propName, Object propVal) {
		return getDAO().list(propName, propVal);
	}
	
	@Override
	public List<T> list(Map<String, Object> map, int current, int size) {
		return dao.list(map,current,size);
	}

	@Transactional(readOnly=true)
	@Override
	public int total() {
		return dao.total();
	}
	
	@Transactional(readOnly=true)
	@Override
	public Map<String, Object> map(int current, int size) {
		return dao.map(current, size);
	}

	@Override
	public int total(Map<String, Object> map) {
		return dao.total(map);
	}

	@Override
	public boolean isUnique(String propName, String propVal, int id) {
		List<T> list=getDAO().list4Unique(propName, propVal, id);
		// Unique exactly when npv.isNull reports the list of other matching records as empty.
		return npv.isNull(list);
	}

	@Override
	public Map<String, Object> map() {
		Map<String,Object> map=new HashMap<String, Object>();
		List<T> list=list();
		// Unlike the paged map, total is the size of the loaded list, so no separate count query
		// runs.
		int total=npv.isNull(list)?0:list.size();
		map.put("total", total);
		map.put("rows", list);
		return map;
	}

	@Override
	public void updateByPropAndPropVal(String xprop, Object xval,String wprop, Object wval) {
		getDAO().updateByPropAndPropVal(xprop, xval , wprop, wval);
	}

	@Override
	public void updateById(String xprop, Object xval, int id) {
		getDAO().updateById(xprop, xval , id);
	}
	
	@Override
	public List<Object[]> list4Props(String... props) {
		return getDAO().list4Props(props);
	}

	@Override
	public List<T> list4Props(ResultTransformer rtf,String... props) {
		return getDAO().list4Props(rtf,props);
	}

	
}
