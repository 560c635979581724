/*
 * Reads and writes SysDb rows. Each write fills a SqlUtil with the bean's fields and hands the SQL
 * it produces to a SqlExecute, and each read maps query rows back to SysDb through SqlQuery.
 * Overloads without a connection take one from DB.getConnection and pass it to the connection
 * overload. Nothing in this class commits or closes a connection. Writes run through exeQuietly,
 * and a caught SQLException is logged, not thrown.
 */
package com.torvaren.code.dao;

import com.torvaren.code.bean.SysDb;
import com.torvaren.code.tbean.SysDbTBean;
import com.torvaren.db.sql.SqlUtil;
import com.torvaren.db.util.pub.DB;
import com.torvaren.db.util.pub.SqlExecute;
import com.torvaren.db.util.pub.SqlQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class SysDbDao {

	/**
	 * Instance state shared by every write method: each write replaces it with a fresh SqlUtil
	 * before adding columns, so one instance should not run writes concurrently.
	 */
	protected SqlUtil sql = new SqlUtil(SysDbTBean.sqlTbName);

	/**
	 * log4j Logger.
	 */
	protected Logger logger = Logger.getLogger(getClass());
	private SqlQuery sqlQuery = new SqlQuery();
	
	/**
	 * Gets a new connection on every call; committing and closing are left to whatever DB
	 * provides.
	 */
	private Connection getConnection() {
		return DB.getConnection();
	}

	
	public SysDb getById(Integer id) {
		return getById(id, this.getConnection());
	}
	
	/**
	 * Appends a where clause on the alias t_1, so SysDbTBean.select must name the table t_1; id is
	 * concatenated as text, so id 3 yields "where t_1.id=3".
	 */
	public SysDb getById(Integer id,Connection conn) {
		StringBuilder sb = new StringBuilder(SysDbTBean.select);
		sb.append(" where ");
		sb.append("t_1.id").append("=").append(id);
		return sqlQuery.get(SysDb.class, sb.toString(), conn);
	}

	
	/**
	 * saveOrUpdate.
	 * @param sysDb
	 * @return sysDb
	 */
	public SysDb saveOrUpdateBySysDbPk(SysDb sysDb) {
		return saveOrUpdateBySysDbPk(sysDb,this.getConnection());
	}
	/**
	 * saveOrUpdate,使用指定的Connection
	 * @return sysDb
	 */	
	public SysDb saveOrUpdateBySysDbPk(SysDb sysDb,Connection conn) {
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysDbTBean.sqlTbName);
			sql.addIntegerEntity(SysDbTBean.SysDb_Column.id, sysDb.getId());
			sql.addStringEntity(SysDbTBean.SysDb_Column.host, sysDb.getHost());
			sql.addStringEntity(SysDbTBean.SysDb_Column.driver, sysDb.getDriver());
			sql.addStringEntity(SysDbTBean.SysDb_Column.defSchema, sysDb.getDefSchema());
			sql.addStringEntity(SysDbTBean.SysDb_Column.encoding, sysDb.getEncoding());
			sql.addStringEntity(SysDbTBean.SysDb_Column.dsName, sysDb.getDsName());
			sql.addStringEntity(SysDbTBean.SysDb_Column.user, sysDb.getUser());
			sql.addStringEntity(SysDbTBean.SysDb_Column.pwd, sysDb.getPwd());
			sql.addStringEntity(SysDbTBean.SysDb_Column.type, sysDb.getType());
			sql.addStringEntity(SysDbTBean.SysDb_Column.port, sysDb.getPort());
			sql.addStringEntity(SysDbTBean.SysDb_Column.detail, sysDb.getDetail());
			
			if (sysDb.getId() != null) {
				execute.addUpdateSql(sql.getUpdateSql(SysDbTBean.SysDb_Column.id + " = " + sysDb.getId()));
				execute.exeQuietly();
			}else{
				execute.addInsertSqlAutoKey(sql.getInsertSql());
				sysDb.setId(execute.exeQuietly());
			}
		} catch (SQLException e) {
			logger.error("",e);
		}
		return sysDb;
	}
		
	/**
	 * insert Object to table.
	 * @param sysDb _sysDb
	 * @param conn
	 */
	public SysDb insertAutoKey(SysDb sysDb,Connection conn) {
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysDbTBean.sqlTbName);
			sql.addIntegerEntity(SysDbTBean.SysDb_Column.id, sysDb.getId());
			sql.addString(SysDbTBean.SysDb_Column.host, sysDb.getHost());
			sql.addString(SysDbTBean.SysDb_Column.driver, sysDb.getDriver());
			sql.addString(SysDbTBean.SysDb_Column.defSchema, sysDb.getDefSchema());
			sql.addString(SysDbTBean.SysDb_Column.encoding, sysDb.getEncoding());
			sql.addString(SysDbTBean.SysDb_Column.dsName, sysDb.getDsName());
			sql.addString(SysDbTBean.SysDb_Column.user, sysDb.getUser());
			sql.addString(SysDbTBean.SysDb_Column.pwd, sysDb.getPwd());
			sql.addString(SysDbTBean.SysDb_Column.type, sysDb.getType());
			sql.addString(SysDbTBean.SysDb_Column.port, sysDb.getPort());
			sql.addString(SysDbTBean.SysDb_Column.detail, sysDb.getDetail());
			execute.addInsertSqlAutoKey(sql.getInsertSql());
			sysDb.setId(execute.exeQuietly());
		} catch (SQLException e) {
			logger.error("",e);
		}
		return sysDb;
	}
	
	/**
	 * 按id删除table数据
	 * @param id 
	 * @return 
	 */
	public Integer delById(Integer id){
		return delById(id,this.getConnection());
	}
	
	/**
	 * 按id删除table数据
	 * @param id 
	 * @return 
	 */
	public Integer delById(Integer id,Connection conn){
		// Builds the delete by concatenating id, so id 5 gives "delete from <table> where id = 5";
		// the return value is whatever exeQuietly reports.
		return delBySql("delete from "+SysDbTBean.sqlTbName+" where id = "+id, conn);
	}
	
	public SysDb insertAutoKey(SysDb sysDb){
		return insertAutoKey(sysDb, this.getConnection());
	}
	public Integer insertSql(String sql) {
		return insertSql(sql, this.getConnection());
	}
	/**
	 * Runs caller-supplied SQL as an auto-key insert and returns exeQuietly's result without
	 * changing it.
	 */
	public Integer insertSql(String sql,Connection connection) {
		SqlExecute execute = new SqlExecute(connection);
		execute.addInsertSqlAutoKey(sql);
		return execute.exeQuietly();
	}
	
	public Integer delBySql(String sql,Connection connection){
		SqlExecute exe = new SqlExecute(connection);
		exe.addDelSql(sql);
		return exe.exeQuietly();
	}
	
	/**
	 * Uses SqlQuery's overload that takes no connection, so the connection comes from SqlQuery
	 * itself, not from getConnection.
	 */
	public SysDb getBySql(String sql){
		return sqlQuery.get(SysDb.class, sql);
	}
	
	public SysDb getBySql(String sql,Connection conn){
		return sqlQuery.get(SysDb.class, sql, conn);
	}
	
	public List<SysDb> query(String sql) {
		return this.query(sql, this.getConnection());
	}
	/**
	 * 指定sql和Connection来query
	 * @param sql
	 * @param conn
	 * @return
	 */
	public List<SysDb> query(String sql,Connection conn){
		return sqlQuery.query(SysDb.class, sql, conn);
	}
	
}
