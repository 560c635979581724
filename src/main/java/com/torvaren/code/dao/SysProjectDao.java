/*
 * Reads and writes SysProject rows through SqlUtil, SqlExecute and SqlQuery. Unlike the SysDb DAO,
 * write errors propagate. Each write overload without a connection opens one, commits on success,
 * rolls back and rethrows on any Exception, and closes it in finally. Overloads that take a
 * connection leave the transaction to the caller. Saves choose insert or update from the id, a
 * forced-insert flag, or an existence check run before the write.
 */
package com.torvaren.code.dao;

import com.torvaren.code.bean.SysProject;
import com.torvaren.code.tbean.SysProjectTBean;
import com.torvaren.db.sql.SqlUtil;
import com.torvaren.db.util.pub.DB;
import com.torvaren.db.util.pub.DBUtil;
import com.torvaren.db.util.pub.SqlExecute;
import com.torvaren.db.util.pub.SqlQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class SysProjectDao {

	/**
	 * log4j Logger.
	 */
	protected Logger logger = Logger.getLogger(getClass());
	/**
	 * Replaced by each write before use, so writes on one instance share this field and must not
	 * overlap.
	 */
	protected SqlUtil sql = new SqlUtil(SysProjectTBean.sqlTbName);
	protected SqlQuery sqlQuery = new SqlQuery();
	
	public SysProject getById(Integer id) {
		return getById(id, DB.getConnection());
	}

	/**
	 * Filters on the alias t_24, which SysProjectTBean.select must use; id 4 becomes "where
	 * t_24.id=4".
	 */
	public SysProject getById(Integer id, Connection conn) {
		StringBuilder sb = new StringBuilder(SysProjectTBean.select);
		sb.append(" where ");
		sb.append("t_24.id").append("=").append(id);
		return sqlQuery.get(SysProject.class, sb.toString(), conn);
	}
	
	/**
	 * Owns the transaction: commit only after the save succeeds, roll back and rethrow otherwise,
	 * and always close, so callers see either a committed result or the exception.
	 */
	public SysProject saveOrUpdateByIdPk(SysProject sysProject) throws Exception {
		Connection conn = DB.getConnection();
		SysProject result = null;
		try {
			result = saveOrUpdateByIdPk(sysProject, conn);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}
	
	public SysProject saveOrUpdateByIdPk(SysProject sysProject,Connection conn) throws Exception {
		return saveOrUpdateByIdPk(sysProject, conn,false);
	}
	/**
	 * Inserts when forceInsert is true or the id is null, then replaces the bean's id with the
	 * generated key from exe().getExeRs(). Otherwise it updates the row where id equals the bean's
	 * id, e.g. "id = 12". An SQLException is logged and rethrown so the wrapping method can roll
	 * back.
	 */
	private SysProject saveOrUpdateByIdPk(SysProject sysProject,Connection conn,Boolean forceInsert) throws Exception {
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysProjectTBean.sqlTbName);
			sql.addIntegerEntity(SysProjectTBean.SysProject_Column.id, sysProject.getId());
			sql.addIntegerEntity(SysProjectTBean.SysProject_Column.sysId, sysProject.getSysId());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.sysName, sysProject.getSysName());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.name, sysProject.getName());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.detail, sysProject.getDetail());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.proPath, sysProject.getProPath());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.servicePath, sysProject.getServicePath());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.serviceImplPath, sysProject.getServiceImplPath());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.beanPath, sysProject.getBeanPath());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.ORM, sysProject.getORM());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.daoPath, sysProject.getDaoPath());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.daoImplPath, sysProject.getDaoImplPath());
			sql.addStringEntity(SysProjectTBean.SysProject_Column.springService, sysProject.getSpringService());
			sql.addIntegerEntity(SysProjectTBean.SysProject_Column.pid, sysProject.getPid());
			sql.addIntegerEntity(SysProjectTBean.SysProject_Column.tid, sysProject.getTid());
			sql.addIntegerEntity(SysProjectTBean.SysProject_Column.isLeaf, sysProject.getIsLeaf());
			// forceInsert is only passed as the literal true or false by the callers here, so
			// unboxing it cannot hit null.
			if (forceInsert || sysProject.getId() == null) {
				execute.addInsertSqlAutoKey(sql.getInsertSql());
				sysProject.setId(execute.exe().getExeRs());
			}else{
				execute.addUpdateSql(sql.getUpdateSql(SysProjectTBean.SysProject_Column.id + " = " + sysProject.getId()));
				execute.exe();
			}
			return sysProject;
		} catch (SQLException e) {
			logger.error("",e);
			throw e;
		}
	}
	
	
	
	/**
	 * Forces the insert path even when the bean already has an id, so the id is overwritten by the
	 * generated key.
	 */
	public SysProject saveEntityByIdPk(SysProject sysProject,Connection conn) throws Exception {
		return saveOrUpdateByIdPk(sysProject, conn,true);
	}
	
	public SysProject saveEntityByIdPk(SysProject sysProject) throws Exception {
		Connection conn = DB.getConnection();
		SysProject result = null;
		try {
			result = saveOrUpdateByIdPk(sysProject, conn,true);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}
	/**
	 * 指定pk,但是不当作新的插入.而是saveOrUpdate逻辑(执行一次exist)
	 * @param sysProject
	 * @return
	 * @throws Exception
	 */
	public SysProject existSaveOrUpdateByIdPk(SysProject sysProject) throws Exception {
		Connection conn = DB.getConnection();
		SysProject result = null;
		try {
			result = existSaveOrUpdateByIdPk(sysProject, conn);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}
	
	/**
	 * 指定pk,但是不当作新的插入.而是saveOrUpdate逻辑(执行一次exist)
	 * @param entity
	 * @param conn
	 * @return
	 * @throws Exception
	 */
	public SysProject existSaveOrUpdateByIdPk(SysProject entity,Connection conn) throws Exception {
		if(entity.getId() != null){
			SysProject dbObj = existByIdPk(entity.getId());
			if(dbObj != null && dbObj.getId() != null){
				return saveOrUpdateByIdPk(entity, conn);
			}else{
				return saveEntityByIdPk(entity, conn);
			}
		}else{
			return saveOrUpdateByIdPk(entity, conn);
		}
	}
	
	/**
	 * 检查DB是否存储
	 * @param _pkid
	 * @return
	 */
	public SysProject existByIdPk(Integer _pkid){
		// Selects only the id, so the returned bean carries just that field; _pkid 9 is
		// concatenated into "where <id column>=9".
		return this.getBySql("select t_24.id as id from "+SysProjectTBean.sqlTbName+" as "+SysProjectTBean.sqlTbAlias+" where "+SysProjectTBean.SysProject_Column.id+"="+_pkid);
	}
	
	public Integer delById(Integer id) throws Exception{
		Connection conn = DB.getConnection();
		Integer result = null;
		try {
			result = delById(id,conn);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}
	/**
	 * Concatenates id into the delete and returns getExeRs from the execution; the caller commits.
	 */
	public Integer delById(Integer id,Connection conn) throws Exception{
		return delBySql("delete from "+SysProjectTBean.sqlTbName+" where id = "+id, conn);
	}
	
	/**
	 * Always inserts and sets the id from the generated key; non-id columns use the plain add
	 * methods rather than the Entity variants used by the save path.
	 */
	public SysProject insert(SysProject sysProject,Connection conn) throws Exception {
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysProjectTBean.sqlTbName);
			sql.addIntegerEntity(SysProjectTBean.SysProject_Column.id, sysProject.getId());
			sql.addInteger(SysProjectTBean.SysProject_Column.sysId, sysProject.getSysId());
			sql.addString(SysProjectTBean.SysProject_Column.sysName, sysProject.getSysName());
			sql.addString(SysProjectTBean.SysProject_Column.name, sysProject.getName());
			sql.addString(SysProjectTBean.SysProject_Column.detail, sysProject.getDetail());
			sql.addString(SysProjectTBean.SysProject_Column.proPath, sysProject.getProPath());
			sql.addString(SysProjectTBean.SysProject_Column.servicePath, sysProject.getServicePath());
			sql.addString(SysProjectTBean.SysProject_Column.serviceImplPath, sysProject.getServiceImplPath());
			sql.addString(SysProjectTBean.SysProject_Column.beanPath, sysProject.getBeanPath());
			sql.addString(SysProjectTBean.SysProject_Column.ORM, sysProject.getORM());
			sql.addString(SysProjectTBean.SysProject_Column.daoPath, sysProject.getDaoPath());
			sql.addString(SysProjectTBean.SysProject_Column.daoImplPath, sysProject.getDaoImplPath());
			sql.addString(SysProjectTBean.SysProject_Column.springService, sysProject.getSpringService());
			sql.addInteger(SysProjectTBean.SysProject_Column.pid, sysProject.getPid());
			sql.addInteger(SysProjectTBean.SysProject_Column.tid, sysProject.getTid());
			sql.addInteger(SysProjectTBean.SysProject_Column.isLeaf, sysProject.getIsLeaf());
			execute.addInsertSqlAutoKey(sql.getInsertSql());
			sysProject.setId(execute.exe().getExeRs());
			return sysProject;
		} catch (SQLException e) {
			logger.error("",e);
			throw e;
		}
	}
	
	public SysProject insert(SysProject sysProject) throws Exception{
		Connection conn = DB.getConnection();
		SysProject result = null;
		try {
			result = insert(sysProject,conn);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}
	
	public Integer insertSql(String sql) throws Exception{
		Connection conn = DB.getConnection();
		Integer result = null;
		try {
			result = insertSql(sql,conn);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}
	/**
	 * Runs caller-supplied SQL as an auto-key insert and returns the generated key from getExeRs.
	 */
	public Integer insertSql(String sql,Connection connection) throws Exception{
		SqlExecute execute = new SqlExecute(connection);
		execute.addInsertSqlAutoKey(sql);
		return execute.exe().getExeRs();
	}
	
	public Integer delBySql(String sql,Connection connection) throws Exception{
		SqlExecute exe = new SqlExecute(connection);
		exe.addDelSql(sql);
		return exe.exe().getExeRs();
	}
	
	/**
	 * Uses SqlQuery's connection-less overload, so the connection is chosen by SqlQuery, not by
	 * DB.getConnection here.
	 */
	public SysProject getBySql(String sql) {
		return sqlQuery.get(SysProject.class, sql);
	}

	public SysProject getBySql(String sql, Connection conn) {
		return sqlQuery.get(SysProject.class, sql, conn);
	}
	
	/**
	 * Passes a connection from DB.getConnection; this overload has no commit or close step.
	 */
	public List<SysProject> query(String sql) {
		return this.query(sql, DB.getConnection());
	}

	/**
	 * 指定sql和Connection来query
	 * 
	 * @param sql
	 * @param conn
	 * @return
	 */
	public List<SysProject> query(String sql, Connection conn) {
		return sqlQuery.query(SysProject.class, sql, conn);
	}

	/**
	 * 直接指定Object来获取
	 * @param class_
	 * @param sql
	 * @return
	 */
	public <T> T getBySql(Class<?> class_, String sql) {
		return sqlQuery.get(class_, sql);
	}

	/**
	 * 直接指定Object来获取
	 * @param class_
	 * @param sql
	 * @param conn
	 * @return
	 */
	public <T> T getBySql(Class<?> class_,String sql, Connection conn) {
		return sqlQuery.get(class_ ,sql,conn);
	}
	/**
	 * 指定sql来query
	 * @param class_
	 * @param sql
	 * @return
	 */
	public <T> List<T> query(Class<?> class_,String sql) {
		return this.query(class_,sql, DB.getConnection());
	}
	/**
	 * 指定sql和Connection来query
	 * @param class_
	 * @param sql
	 * @param conn
	 * @return
	 */
	public <T> List<T> query(Class<?> class_,String sql, Connection conn) {
		return sqlQuery.query(class_, sql, conn);
	}
	
}
