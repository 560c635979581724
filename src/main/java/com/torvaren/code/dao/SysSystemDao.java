/*
 * Reads, writes and deletes rows of the SysSystem table, converting between SysSystem beans and
 * SQL text that is built with SqlUtil or passed in by callers. Most write operations come in
 * pairs. The overload that takes a Connection does the work and leaves commit to the caller. The
 * overload without one opens a connection from DB, commits on success, rolls back and rethrows on
 * any exception, and closes the connection in a finally block. The three save variants go through
 * one private method that chooses update or insert from the entity's id, while reads go through
 * the shared SqlQuery.
 */
package com.torvaren.code.dao;

import com.torvaren.code.bean.SysSystem;
import com.torvaren.code.tbean.SysSystemTBean;
import com.torvaren.db.sql.SqlUtil;
import com.torvaren.db.util.pub.DB;
import com.torvaren.db.util.pub.DBUtil;
import com.torvaren.db.util.pub.SqlExecute;
import com.torvaren.db.util.pub.SqlQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class SysSystemDao {
	/**
	 * Column/value builder for this table; each save and insert replaces it with a fresh instance
	 * before adding columns, so values from an earlier call are not reused.
	 */
	protected SqlUtil sql = new SqlUtil(SysSystemTBean.sqlTbName);
	protected Logger logger = Logger.getLogger(this.getClass());
	protected SqlQuery sqlQuery = new SqlQuery();

	/**
	 * Delegates with a connection obtained from DB.
	 */
	public SysSystem getById(Integer id) {
		return getById(id, DB.getConnection());
	}

	/**
	 * Appends the id as literal text to the table's base select, keyed on alias t_2; for id 5 the
	 * condition reads where t_2.id=5, and SqlQuery maps the single row to a SysSystem.
	 */
	public SysSystem getById(Integer id, Connection conn) {
		StringBuilder sb = new StringBuilder(SysSystemTBean.select);
		sb.append(" where ");
		sb.append("t_2.id").append("=").append(id);
		return sqlQuery.get(SysSystem.class, sb.toString(), conn);
	}

	/**
	 * Commits only after the connection-taking save returns; any exception rolls back work on this
	 * connection and is rethrown, and the connection is closed in every case.
	 */
	public SysSystem saveOrUpdateByIdPk(SysSystem sysSystem) throws Exception {
		Connection conn = DB.getConnection();
		SysSystem result = null;
		try {
			result = saveOrUpdateByIdPk(sysSystem, conn);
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
	 * The caller owns the transaction here: nothing is committed, and the id alone decides between
	 * update and insert.
	 */
	public SysSystem saveOrUpdateByIdPk(SysSystem sysSystem, Connection conn)
			throws Exception {
		return saveOrUpdateByIdPk(sysSystem, conn, false);
	}

	// forceInsert: insert even when the entity already carries an id
	private SysSystem saveOrUpdateByIdPk(SysSystem sysSystem, Connection conn,
			Boolean forceInsert) throws Exception {
		// Each call builds the column list from all five entity fields, then runs exactly one
		// statement on conn.
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysSystemTBean.sqlTbName);
			sql.addIntegerEntity(SysSystemTBean.SysSystem_Column.id,
					sysSystem.getId());
			sql.addIntegerEntity(SysSystemTBean.SysSystem_Column.dbId,
					sysSystem.getDbId());
			sql.addStringEntity(SysSystemTBean.SysSystem_Column.dbIds,
					sysSystem.getDbIds());
			sql.addStringEntity(SysSystemTBean.SysSystem_Column.name,
					sysSystem.getName());
			sql.addStringEntity(SysSystemTBean.SysSystem_Column.detail,
					sysSystem.getDetail());
			// The update path needs a non-null id and no forced insert; the where clause compares
			// the id column to the literal id, e.g. id = 12, and the entity comes back unchanged.
			if (!forceInsert && sysSystem.getId() != null) {
				execute.addUpdateSql(sql
						.getUpdateSql(SysSystemTBean.SysSystem_Column.id
								+ " = " + sysSystem.getId()));
				execute.exe();
			} else {
				// On the insert path, the key reported by exe().getExeRs() is written back into
				// the entity, overwriting any id it already carried.
				execute.addInsertSqlAutoKey(sql.getInsertSql());
				sysSystem.setId(execute.exe().getExeRs());
			}
		} catch (SQLException e) {
			logger.error("", e);
			throw e;
		}
		return sysSystem;
	}

	/**
	 * Calls the private save with forceInsert set, so an entity that has an id is inserted rather
	 * than updated; no commit happens here.
	 */
	public SysSystem saveEntityByIdPk(SysSystem sysSystem, Connection conn)
			throws Exception {
		return saveOrUpdateByIdPk(sysSystem, conn, true);
	}

	public SysSystem saveEntityByIdPk(SysSystem sysSystem) throws Exception {
		Connection conn = DB.getConnection();
		SysSystem result = null;
		try {
			result = saveOrUpdateByIdPk(sysSystem, conn, true);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}

	public SysSystem existSaveOrUpdateByIdPk(SysSystem sysSystem)
			throws Exception {
		Connection conn = DB.getConnection();
		SysSystem result = null;
		try {
			result = existSaveOrUpdateByIdPk(sysSystem, conn);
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
	 * Asks the table before choosing. If id 7 is present, the row is updated; if id 7 is absent,
	 * the forced insert runs; if the id is null, a plain insert runs.
	 */
	public SysSystem existSaveOrUpdateByIdPk(SysSystem entity, Connection conn)
			throws Exception {
		if (entity.getId() != null) {
			// existByIdPk runs its query without the conn passed to this method.
			SysSystem dbObj = this.existByIdPk(entity.getId());
			if (dbObj != null && dbObj.getId() != null) {
				return this.saveOrUpdateByIdPk(entity, conn);
			} else {
				return this.saveEntityByIdPk(entity, conn);
			}
		} else {
			return this.saveOrUpdateByIdPk(entity, conn);
		}
	}

	/**
	 * Selects only the id column, so any bean returned carries just its id; callers test that id
	 * for non-null to learn whether the row exists.
	 */
	public SysSystem existByIdPk(Integer _pkid) {
		return this.getBySql("select t_2.id as id from "
				+ SysSystemTBean.sqlTbName
				+ " as "
				+ SysSystemTBean.sqlTbAlias
				+ " where "
				+ (SysSystemTBean.SysSystem_Column.id + "=" + _pkid));
	}

	public Integer delById(Integer id) throws Exception {
		Connection conn = DB.getConnection();
		Integer result = null;
		try {
			result = delById(id, conn);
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
	 * Deletes by literal id and returns the value exe().getExeRs() reports for the delete; nothing
	 * is committed here.
	 */
	public Integer delById(Integer id, Connection conn) throws Exception {
		return this.delBySql("delete from " + SysSystemTBean.sqlTbName
				+ " where id = " + id, conn);
	}

	/**
	 * Always inserts and never updates. Non-id columns go through addInteger/addString rather than
	 * the Entity variants, and the generated key replaces the entity's id.
	 */
	public SysSystem insert(SysSystem sysSystem, Connection conn)
			throws Exception {
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysSystemTBean.sqlTbName);
			sql.addIntegerEntity(SysSystemTBean.SysSystem_Column.id,
					sysSystem.getId());
			sql.addInteger(SysSystemTBean.SysSystem_Column.dbId,
					sysSystem.getDbId());
			sql.addString(SysSystemTBean.SysSystem_Column.dbIds,
					sysSystem.getDbIds());
			sql.addString(SysSystemTBean.SysSystem_Column.name,
					sysSystem.getName());
			sql.addString(SysSystemTBean.SysSystem_Column.detail,
					sysSystem.getDetail());

			execute.addInsertSqlAutoKey(sql.getInsertSql());
			sysSystem.setId(execute.exe().getExeRs());
		} catch (SQLException e) {
			logger.error("", e);
			throw e;
		}
		return sysSystem;
	}

	public SysSystem insert(SysSystem sysSystem) throws Exception {
		Connection conn = DB.getConnection();
		SysSystem result = null;
		try {
			result = insert(sysSystem, conn);
			conn.commit();
		} catch (Exception e) {
			DBUtil.rollbackQuietly(conn);
			throw e;
		} finally {
			DBUtil.closeQuietly(conn);
		}
		return result;
	}

	public Integer insertSql(String sql) throws Exception {
		Connection conn = DB.getConnection();
		Integer result = null;
		try {
			result = insertSql(sql, conn);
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
	 * Runs caller-built SQL as an auto-key insert and returns the key from getExeRs().
	 */
	public Integer insertSql(String sql, Connection conn) throws Exception {
		SqlExecute execute = new SqlExecute(conn);
		execute.addInsertSqlAutoKey(sql);
		return execute.exe().getExeRs();
	}

	/**
	 * The caller supplies the whole delete statement and owns the commit.
	 */
	public Integer delBySql(String sql, Connection conn) throws Exception {
		SqlExecute exe = new SqlExecute(conn);
		exe.addDelSql(sql);
		return exe.exe().getExeRs();
	}

	public SysSystem getBySql(String sql) {
		return sqlQuery.get(SysSystem.class, sql);
	}

	public SysSystem getBySql(String sql, Connection conn) {
		return sqlQuery.get(SysSystem.class, sql, conn);
	}

	public List<SysSystem> query(String sql) {
		return this.query(sql, DB.getConnection());
	}

	public List<SysSystem> query(String sql, Connection conn) {
		return sqlQuery.query(SysSystem.class, sql, conn);
	}

	/**
	 * Maps a single result to any class c, not only SysSystem; T is inferred at the call site.
	 */
	public <T> T getBySql(Class<?> c, String sql) {
		return sqlQuery.get(c, sql);
	}

	public <T> T getBySql(Class<?> c, String sql, Connection conn) {
		return sqlQuery.get(c, sql, conn);
	}

	/**
	 * Delegates with a connection obtained from DB.
	 */
	public <T> List<T> query(Class<?> c, String sql) {
		return this.query(c, sql, DB.getConnection());
	}

	public <T> List<T> query(Class<?> c, String sql, Connection conn) {
		return sqlQuery.query(c, sql, conn);
	}

}
