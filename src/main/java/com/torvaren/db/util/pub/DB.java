/*
 * Holds one lazily created DB instance that wraps a DataSourceGroupManage, taken from the running
 * Spring context or, failing that, loaded from classpath XML, and exposes static helpers over it.
 * The static getConnection methods go through getInstance, so the first call anywhere triggers
 * init and load; the instance methods for data sources must likewise be reached through
 * getInstance(). Metadata calls delegate to DBUtil on a connection the caller supplies, and
 * generatorColumnName turns an underscore column name into a camel-case property name.
 */
package com.torvaren.db.util.pub;

import com.torvaren.code.bean.SysDb;
import com.torvaren.code.bean.SysTBColumn;
import com.torvaren.code.bean.SysTb;
import com.torvaren.core.util.spring.SpringUtil;
import com.torvaren.db.datasource.DataSourceGroupManage;
import com.torvaren.db.datasource.IDataSourceManage;
import com.torvaren.db.datasource.model.DataSourceParam;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 数据库操作工具--------------------------------------------
 */
public class DB {
	
	
	private DataSourceGroupManage dataSourceGroupManage;
	/**
	 * Set only when no Spring-managed DataSourceGroupManage is found; it keeps the XML context
	 * that owns the fallback bean.
	 */
	private ApplicationContext factory;
	
	private DB(){}

	/**
	 * 链接数据库
	 */
	public void init() {
		// Prefers the manager from the running Spring context; the XML context is built only when
		// that lookup yields null, and load() runs in both cases.
		dataSourceGroupManage = SpringUtil.getBean(DataSourceGroupManage.class);
		if (dataSourceGroupManage == null) {
			factory = new ClassPathXmlApplicationContext("classpath*:*torvaren-db.xml");
			dataSourceGroupManage = factory.getBean(DataSourceGroupManage.class);
			
		}
		dataSourceGroupManage.load();
	}
	
	private static DB db;
	
	/**
	 * 获取单例，首次调用时初始化
	 * @return
	 */
	public static synchronized DB getInstance() {
		// Synchronized on the class so concurrent first callers create one instance and init
		// finishes before any of them receives it.
		if (db == null) {
			db = new DB();
			db.init();
		}
		return db;
	}
	
	/**
	 * 获取默认数据源的连接
	 * @return
	 */
	public static Connection getConnection() {
		Connection conn = getInstance().dataSourceGroupManage.getConnection();
		// A null connection from the manager becomes an unchecked exception, so callers never
		// receive null.
		if (conn == null) {
			throw new RuntimeException("数据库无连接");
		}
		return conn;
	}
	
	/**
	 * @param dbAlias 数据库连接池别名
	 * @return
	 */
	public static Connection getConnection(String dbAlias) {
		Connection conn = getInstance().dataSourceGroupManage.getConnection(dbAlias);
		if (conn == null) {
			throw new RuntimeException("数据库无连接");
		}
		return conn;
	}
	
	/**
	 * 获取数据库表名称
	 * @return
	 */
	public String[] getTableNames(Connection conn, String schema) {
		return DBUtil.getTableNames(conn,schema);
	}
	
	/**
	 * 获取数据库视图名称
	 */
	public static String[] getViewNames(Connection conn, String schema) {
		return DBUtil.getViewNames(conn,schema);
	}
	
	public static List<SysTb> getTables(Connection conn, String schema){
		
		return  DBUtil.getTables(conn, schema);
		
			
		
	}
	
	public static SysTb getView(Connection conn,String schema,String tbName){
		return DBUtil.getTableView(conn, schema, tbName, "view");
	}
	
	public static SysTb getTable(Connection conn,String schema,String tableName){
		try {
			return DBUtil.getTable(conn, schema, tableName);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 获取所有视图
	 * @param conn
	 * @param schema
	 * @return
	 */
	public static Collection<SysTb> getViews(Connection conn, String schema) {
		return DBUtil.getViews(conn, schema);
	}
	
	/**
	 * 获取数据源对应的所有schema
	 * @return
	 */
	public static String[] getSchemaAll(String dsName) {
		// Opens a connection to the named data source for the schema lookup; a null connection for
		// that name raises the same RuntimeException as getConnection.
		return DBUtil.getSchemaAll(getConnection(dsName));
	}

	/**
	 * 生成字段名称
	 * @param column
	 */
	public static void generatorColumnName(SysTBColumn column) {
		// Example: "user_first_name" splits into user, first, name and becomes "userFirstName".
		// Only the first letter of each later segment is raised, so "USER_NAME" gives "USERNAME".
		// Empty segments from doubled or leading underscores add nothing, so "_id" yields "Id". A
		// null sqlName leaves poName unchanged.
		if (column.getSqlName() != null) {
			int i = 0;
			String[] ss = column.getSqlName().split("_");
			StringBuilder sbBuilder = new StringBuilder();
			for (String s : ss) {
				if (i != 0 && s.length() > 0) {
					char[] cs = s.toCharArray();
					cs[0] = Character.toUpperCase(cs[0]);
					s = new String(cs);
				}
				sbBuilder.append(s);
				i++;
			}

			column.setPoName(sbBuilder.toString());
		}
		
	}
	
	/**
	 * 获取数据源
	 * @param dsName
	 * @return
	 */
	public DataSource getDataSource(String dsName){
		return dataSourceGroupManage.getDataSourceMap().get(dsName);
	}
	
	/**
	 * 添加数据源
	 * @param dataSource
	 * @param sysDb
	 */
	public void addDataSource(DataSource dataSource,SysDb sysDb){
		dataSourceGroupManage.setDataSource(dataSource,sysDb);
	}
	
	/**
	 * 根据数据源获取参数
	 * @param dataSource
	 * @return
	 */
	public DataSourceParam getDataSourceParam(DataSource dataSource){
		IDataSourceManage dataSourceManage = dataSourceGroupManage.getDataSourceManage(dataSource);
		// A data source the manager does not track gives null instead of an exception.
		if(dataSourceManage == null){
			return null;
		}
		return dataSourceManage.getDataSourceParam();
	}
	
}
