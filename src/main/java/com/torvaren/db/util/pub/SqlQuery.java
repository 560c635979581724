/*
 * Runs SELECT statements and maps result rows either to Maps keyed by column label or to instances
 * of a given class through its property setters. Connections come from DB, using the default
 * source unless a name is given, and every query method closes its statement and the connection in
 * finally, including a connection the caller passed in. Per-class property descriptors are cached
 * in the static beanMap, shared by all instances, so reflection over a class happens once, and
 * query with a Connection records each distinct SQL text in sqlMap. The get methods wrap
 * SQLException in RuntimeException, while the query methods print it and return null.
 */
package com.torvaren.db.util.pub;

import com.torvaren.db.proxy.PreparedStatementProxy;
import com.torvaren.plugins.freemaker.util.BeanHelper;

import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 数据库查询操作工具--------------------------------------------
 */
public class SqlQuery {
	
	protected static final Log logger = LogFactory.getLog(SqlQuery.class);
	
	/**
	 * Keyed by SQL text and filled only by query(Class, String, Connection), with one entry per
	 * distinct statement.
	 */
	private static Map<String, SqlBean> sqlMap = new ConcurrentHashMap<String, SqlBean>();
	/**
	 * Keyed by package plus class name. The ConcurrentHashMap lets threads share it, though two
	 * threads may both build an entry for the same class, and the later put wins.
	 */
	private static Map<String,Bean> beanMap = new ConcurrentHashMap<String, Bean>(); 
	
	/**
	 * <p>获取一个默认链接实例</p>
	 */
	private Connection getConnection(){
		return DB.getConnection();
	}
	/**
	 * <p>获取指定数据源的链接实例，未指定时使用默认数据源</p>
	 */
	private Connection getConnection(String dataSourceName) {
		// A null name selects the default data source instead of being passed to DB.
		if (dataSourceName == null) {
			return DB.getConnection();
		}
		return DB.getConnection(dataSourceName);
	}
	/**
	 * 查询一个结果集
	 * 
	 * @param c
	 *            返回结果集对应的bean类型
	 * @param sql
	 *            sql语句
	 * @param params
	 *            参数
	 * @return 返回一个对应的对象
	 */
	public <T> T get(Class<?> c, String sql, String dataSourceName ,Object[] params) {
		Connection conn = this.getConnection(dataSourceName);
		T t = this.get(c, sql, conn, params);
		DBUtil.closeQuietly(conn);
		return t;
	}
	
	/**
	 * 
	 * 查询一条结果集
	 * @param c
	 * @param sql
	 * @param params
	 */
	public <T> T get(Class<?> c,String sql,Object... params){
		Connection conn = this.getConnection();
		T t = this.get(c, sql,conn, params);
		DBUtil.closeQuietly(conn);
		return t;
	}
	
	/**
	 * @param c
	 * @param sql
	 * @param conn
	 * @param params
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	public <T> T get(Class<?> c,String sql,Connection conn,Object... params){
		PreparedStatementProxy ps = null;
		try {
			ps = new PreparedStatementProxy(conn.prepareStatement(sql));
			setParam(ps, params);
			logger.debug(sql);
			ResultSet rs = ps.executeQuery();
			// Only a request for exactly Map.class returns the first row as a Map; a subclass such
			// as HashMap goes to toBean instead. With no rows the result is null.
			if(c.getName().equals( Map.class.getName())){
				return (T) toMap(rs);
			}else{
				return toBean(rs,c);
			}
		} catch (SQLException e) {
			// SQL errors surface as unchecked exceptions here, unlike the query methods.
			throw new RuntimeException(e);
		}finally{
			DBUtil.closeQuietly(ps);
			DBUtil.closeQuietly(conn);
		}
	}
	

	/**
	 * <p>功能: 查询记录集，按照字段名称匹配</p>
	 * @param t
	 * @param sql
	 * @param params
	 * @return
	 */
	public <T> List<T> query(Class<?> t, String sql, Object... params){
		Connection conn = this.getConnection();
		PreparedStatementProxy ps = null;
		try {
			ps = new PreparedStatementProxy(conn.prepareStatement(sql));
			setParam(ps, params);
			logger.debug(sql);
			ResultSet rs = ps.executeQuery();
			if(Map.class.getName().equals(t.getName() )){
				return (List<T>) toListMap(rs);
			}else{
				return toListBean(rs, t);
			}
		}catch (SQLException e){
			// Errors are printed and null is returned, so null means failure while an empty list
			// means no rows.
			e.printStackTrace();
		}finally{
			DBUtil.closeQuietly(ps);
			DBUtil.closeQuietly(conn);
		}
		return null;
	}
	
	/**
	 * @param t
	 * @param sql
	 * @return
	 */
	@SuppressWarnings({ "unchecked"})
	public <T> List<T> query(Class<?> t, String sql){
		Connection conn = this.getConnection();
		PreparedStatementProxy ps = null;
		try {
			ps = new PreparedStatementProxy(conn.prepareStatement(sql));
			logger.debug(sql);
			ResultSet rs = ps.executeQuery();
			if(t.getName().equals( Map.class.getName())){
				return (List<T>) toListMap(rs);
			}else{
				return toListBean(rs,t);
			}
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			DBUtil.closeQuietly(ps);
			DBUtil.closeQuietly(conn);
		}
		return null;
	}
	
	/**
	 * @param t
	 * @param sql
	 * @param conn
	 * @return
	 */
	@SuppressWarnings({ "unchecked"})
	public <T> List<T> query(Class<?> t, String sql,Connection conn){
		PreparedStatementProxy ps = null;
		try {
			
			// The first time a SQL string is seen, it is recorded with a fixed detail text, an
			// outTime of 100 and a ten-slot exeTime array. Later calls with the same text reuse
			// that entry.
			SqlBean sqlBean = sqlMap.get(sql);
			if(sqlBean == null){
				sqlBean = new SqlBean();
				sqlBean.setSql(sql);
				sqlBean.setDetail("运行");
				sqlBean.setOutTime(100l);
				sqlBean.setBean(t);
				sqlMap.put(sql, sqlBean);
			}
			ps = new PreparedStatementProxy(conn.prepareStatement(sql));
			ResultSet rs = ps.executeQuery();
			logger.debug(sql);
			if(t.getName().equals( Map.class.getName())){
				return (List<T>) toListMap(rs);
			}else{
				return toListBean(rs, t);
			}
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			DBUtil.closeQuietly(ps);
			// The caller's connection is closed here too, so it cannot be reused after this call.
			DBUtil.closeQuietly(conn);
		}
		return null;
	}
	
	/**
	 * <p>查询唯一 结果</p>
	 * @param resultSet
	 * @return
	 * @throws SQLException
	 */
	public Map<String,Object> toMap(ResultSet resultSet) throws SQLException{
		// Reads only the first row; an empty result gives null rather than an empty map.
		if(resultSet == null) return null;
		ResultSetMetaData rsmd = resultSet.getMetaData();
		if(resultSet.next()){
			return builderMap(resultSet, rsmd);
		}
		return null;
	}
	
	/**
	 * <p>功能: 将结果集转换为以字段标签为键的Map列表</p>
	 * @param resultSet
	 * @throws SQLException
	 */
	public List<Map<String,Object>> toListMap(ResultSet resultSet) throws SQLException{
		if(resultSet == null) return null;
		ResultSetMetaData rsmd = resultSet.getMetaData();
		List<Map<String,Object>> resultList = new ArrayList<Map<String,Object>>();
		// Adds one map per row, so no rows gives an empty list.
		while(resultSet.next()){
			resultList.add(builderMap(resultSet, rsmd));
		}
		return resultList;
	}
	
	public static <T> T toBean(ResultSet rs, Class<?> t){
		try {
			ResultSetMetaData rsmd = rs.getMetaData();
			// The cache key joins Package.toString(), which carries a "package " prefix, with the
			// full class name. It only needs to be the same for the same class.
			Bean bean = beanMap.get(t.getPackage() + t.getName());
			if(bean == null){
				bean = new Bean();
				bean.setDescriptors(BeanHelper.getPropertyDescriptors(t));
				bean.setPath(t.getPackage() + t.getName());
				beanMap.put(t.getPackage() + t.getName(), bean);
			}
			// Only the first row is mapped, and any further rows are ignored.
			if(!rs.next()) return null;
			
			return (T) resultSetToBean(rs, t, rsmd,bean);
		}catch (SQLException e) {
			// SQL errors are rethrown unchecked, but reflection failures are printed and null is
			// returned.
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * @param rs
	 * @param t
	 * @return
	 */
	public static <T> List<T> toListBean(ResultSet rs,Class<?> t){
		List<T> tt = new ArrayList<T>();
		Object newObj;
		try{
			// A null result set gives null and an empty one gives an empty list. Any exception
			// discards the rows already mapped and returns null.
			if(rs == null) return null;
			ResultSetMetaData rsmd = rs.getMetaData();
			Bean bean = beanMap.get(t.getPackage() + t.getName());
			if(bean == null){
				bean = new Bean();
				bean.setDescriptors(BeanHelper.getPropertyDescriptors(t));
				bean.setPath(t.getPackage() + t.getName());
				beanMap.put(t.getPackage() + t.getName(), bean);
			}
			while(rs.next()){
				newObj = resultSetToBean(rs, t, rsmd,bean);
				tt.add((T)newObj);
			}
			return tt;
		}catch(SQLException e){
			e.printStackTrace();
		}catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 将结果集当前行按字段标签写入新建的bean，空值字段跳过
	 * @param rs
	 * @param t
	 * @param rsmd
	 * @param bean
	 * @return
	 * @throws SQLException
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	private static Object resultSetToBean(ResultSet rs, Class<?> t,ResultSetMetaData rsmd,Bean bean) throws InstantiationException, IllegalAccessException,SQLException, InvocationTargetException {
		// newInstance needs an accessible no-argument constructor.
		Object newObj = t.newInstance();
		for (int j = 1; j <= rsmd.getColumnCount(); j++) {
			// Null columns are skipped, so the matching property keeps whatever value the
			// constructor set.
			if(rs.getObject(j)==null)continue;
			// A label must equal the property name exactly, case included: a column user_name
			// fills userName only if the SQL aliases it as userName. Unmatched labels are logged
			// at debug level and skipped.
			PropertyDescriptor descriptor = bean.getProperty(rsmd.getColumnLabel(j));//此方法一定需要getColumnLabel方法，如果使用getColumnName可以查询不出结果
			if(descriptor == null){
				logger.debug(rsmd.getColumnLabel(j));
				continue;
			}
			Method mw = descriptor.getWriteMethod();
			// Dispatches on the setter's declared parameter type name. Types outside this list,
			// including primitives such as int whose name is "int", leave the property unset.
			String paramType = mw.getParameterTypes()[0]
					.getName();
			if ("java.lang.Integer".equals(paramType)) {
				mw.invoke(newObj, rs.getInt(rsmd
						.getColumnLabel(j)));
			} else if ("java.lang.String".equals(paramType)) {
				mw.invoke(newObj, rs.getString(rsmd
						.getColumnLabel(j)));
			} else if ("java.lang.Float".equals(paramType)) {
				mw.invoke(newObj, rs.getFloat(rsmd
						.getColumnLabel(j)));
			} else if ("java.util.Date".equals(paramType)) {
				// The Timestamp is converted to a java.util.Date with the same millisecond value.
				Timestamp date = rs.getTimestamp(rsmd.getColumnLabel(j));
				mw.invoke(newObj, new java.util.Date(date.getTime()));
			} else if ("java.sql.Date".equals(paramType)) {
				mw.invoke(newObj, rs.getDate(rsmd.getColumnLabel(j)));
			} else if ("java.sql.Time".equals(paramType)) {
				mw.invoke(newObj, rs.getTime(rsmd.getColumnLabel(j)));
			} else if ("java.lang.Double".equals(paramType)) {
				mw.invoke(newObj, rs.getDouble(rsmd
						.getColumnLabel(j)));
			} else if ("java.lang.Long".equals(paramType)) {
				mw.invoke(newObj, rs.getLong(rsmd
						.getColumnLabel(j)));
			} else if ("java.sql.Blob".equals(paramType)) {
				mw.invoke(newObj, rs.getBlob(rsmd.getColumnLabel(j)));
			} else if ("java.sql.Array".equals(paramType)) {
				mw.invoke(newObj, rs.getArray(rsmd.getColumnLabel(j)));
			} else if ("java.io.InputStream".equals(paramType)) {
				// Tries the ASCII stream first and falls back to the binary stream when that
				// returns null.
				InputStream in = rs.getAsciiStream(rsmd
						.getColumnLabel(j));
				if (in == null) {
					in = rs.getBinaryStream(rsmd
							.getColumnLabel(j));
				}
				mw.invoke(newObj, in);
			} else if ("java.lang.Boolean".equals(paramType)) {
				mw.invoke(newObj, rs.getBoolean(rsmd
						.getColumnLabel(j)));
			} else if ("java.lang.Byte".equals(paramType)) {
				mw.invoke(newObj, rs.getByte(rsmd
						.getColumnLabel(j)));
			} else if ("[B".equals(paramType)) {
				// The byte array is wrapped explicitly in Object[] so it is passed as the setter's
				// single argument.
				mw.invoke(newObj, new Object[] { rs
						.getBytes(rsmd.getColumnLabel(j)) });
			} else if ("java.sql.Timestamp".equals(paramType)) {
				mw.invoke(newObj, rs.getTimestamp(rsmd
						.getColumnLabel(j)));
			}
		}
		return newObj;
	}
	
	/**
	 * @param resultSet
	 * @param rsmd
	 * @return
	 * @throws SQLException
	 */
	private static Map<String,Object> builderMap(ResultSet resultSet,ResultSetMetaData rsmd) throws SQLException{
		// A HashMap keeps no column order, and when two columns share a label the later one
		// overwrites the earlier. Null values are stored as null entries.
		Map<String,Object> objMap = new HashMap<String, Object>();
		for(int j=1;j<=rsmd.getColumnCount();j++){
			objMap.put(rsmd.getColumnLabel(j), resultSet.getObject(j));
		}
		return objMap;
	}
	
	/**
	 * 按顺序设置SQL参数
	 * @param ps
	 * @param params
	 * @throws SQLException
	 */
	private static void setParam(PreparedStatementProxy ps, Object... params)
			throws SQLException {
		if (params == null) {
			return;
		}
		for (int i = 0; i < params.length; i++) {
			// Indexes are 1-based, so params[0] binds the first placeholder; a null array binds
			// nothing.
			ps.setObject(i + 1, params[i]);
		}
	}


	/**
	 * Per-SQL record kept in sqlMap; exeTime starts as ten zeros.
	 */
	static class SqlBean {
		
		
		String sql;
		String detail;
		long outTime;
		long[] exeTime = new long[10];
		Class<?> bean;

		public String getSql() {
			return sql;
		}

		public void setSql(String sql) {
			this.sql = sql;
		}

		public String getDetail() {
			return detail;
		}

		public void setDetail(String detail) {
			this.detail = detail;
		}

		public long getOutTime() {
			return outTime;
		}

		public void setOutTime(long outTime) {
			this.outTime = outTime;
		}

		public long[] getExeTime() {
			return exeTime;
		}

		public void setExeTime(long[] exeTime) {
			this.exeTime = exeTime;
		}

		public void setBean(Class<?> bean) {
			this.bean = bean;
		}

		public Class<?> getBean() {
			return bean;
		}
	}
	
	/**
	 * Cached reflection data for one class: its property descriptors and a name-to-descriptor map
	 * built on demand.
	 */
	static class Bean{
		private String path;
		private PropertyDescriptor[] descriptors;
		
		private Map<String,PropertyDescriptor> propertyMap = null;

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public PropertyDescriptor[] getDescriptors() {
			return descriptors;
		}

		public void setDescriptors(PropertyDescriptor[] descriptors) {
			this.descriptors = descriptors;
		}
		
		public PropertyDescriptor getProperty(String name){
			// The map is built from descriptors on the first lookup and reused afterwards, so
			// setDescriptors must run before any getProperty call, as toBean and toListBean
			// ensure.
			if(propertyMap == null){
				propertyMap = new HashMap<String,PropertyDescriptor>();
				for(PropertyDescriptor descriptor:descriptors){
					propertyMap.put(descriptor.getName(), descriptor);
				}
			}
			return propertyMap.get(name);
		}
	}
}
