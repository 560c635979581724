/*
 * Reads, writes and deletes rows of the SysTBColumn table, converting between SysTBColumn beans
 * and SQL built with SqlUtil or given by callers. Each overload without a Connection fetches one
 * through the private getConnection and delegates. No method here commits, rolls back or closes a
 * connection. Statements run through SqlExecute.exeQuietly, and in the bean save and insert
 * methods a SQLException is logged and not rethrown, so they still return the entity.
 */
package com.torvaren.code.dao;

import com.torvaren.code.bean.SysTBColumn;
import com.torvaren.code.tbean.SysTBColumnTBean;
import com.torvaren.db.sql.SqlUtil;
import com.torvaren.db.util.pub.DB;
import com.torvaren.db.util.pub.SqlExecute;
import com.torvaren.db.util.pub.SqlQuery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class SysTBColumnDao {
	/**
	 * Replaced by a fresh builder at the start of each save or insert, so columns from an earlier
	 * call are not reused.
	 */
	protected SqlUtil sql = new SqlUtil(SysTBColumnTBean.sqlTbName);
	protected Logger logger = Logger.getLogger(this.getClass());
	private SqlQuery sqlQuery = new SqlQuery();

	/**
	 * Single place where connections are obtained for the overloads that take none.
	 */
	private Connection getConnection() {
		return DB.getConnection();
	}

	public SysTBColumn getById(Integer id) {
		return getById(id, getConnection());
	}

	/**
	 * Base select with a where clause on alias t_3 and the id as literal text, e.g. where
	 * t_3.id=9.
	 */
	public SysTBColumn getById(Integer id, Connection conn) {
		StringBuilder sb = new StringBuilder(SysTBColumnTBean.select);
		sb.append(" where ");
		sb.append("t_3.id").append("=").append(id);
		return sqlQuery.get(SysTBColumn.class, sb.toString(), conn);
	}

	public SysTBColumn saveOrUpdateBySysTBColumnPk(SysTBColumn sysTBColumn) {
		return saveOrUpdateBySysTBColumnPk(sysTBColumn, getConnection());
	}

	/**
	 * Writes all eleven columns. An entity with an id is updated by that id, while one without an
	 * id is inserted and receives the generated key.
	 */
	public SysTBColumn saveOrUpdateBySysTBColumnPk(SysTBColumn sysTBColumn,
			Connection conn) {
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysTBColumnTBean.sqlTbName);
			sql.addIntegerEntity(SysTBColumnTBean.SysTBColumn_Column.id,
					sysTBColumn.getId());
			sql.addIntegerEntity(SysTBColumnTBean.SysTBColumn_Column.tbId,
					sysTBColumn.getTbId());
			sql.addIntegerEntity(SysTBColumnTBean.SysTBColumn_Column.sysId,
					sysTBColumn.getSysId());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.sqlName,
					sysTBColumn.getSqlName());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.sqlType,
					sysTBColumn.getSqlType());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.columnSize,
					sysTBColumn.getColumnSize());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.poName,
					sysTBColumn.getPoName());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.poType,
					sysTBColumn.getPoType());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.detail,
					sysTBColumn.getDetail());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.groupName,
					sysTBColumn.getGroupName());
			sql.addStringEntity(SysTBColumnTBean.SysTBColumn_Column.columnDef,
					sysTBColumn.getColumnDef());
			// The update's result from exeQuietly is discarded, so the caller gets the entity back
			// as passed.
			if (sysTBColumn.getId() != null) {
				execute.addUpdateSql(sql
						.getUpdateSql(SysTBColumnTBean.SysTBColumn_Column.id
								+ " = " + sysTBColumn.getId()));
				execute.exeQuietly();
			} else {
				execute.addInsertSqlAutoKey(sql.getInsertSql());
				// The Integer that exeQuietly returns for the auto-key insert becomes the entity's
				// id.
				sysTBColumn.setId(execute.exeQuietly());
			}
		} catch (SQLException e) {
			logger.error("", e);
		}
		return sysTBColumn;
	}

	/**
	 * Inserts regardless of id, adding non-id columns with addInteger/addString instead of the
	 * Entity variants used by the save; the returned key is set as the id.
	 */
	public SysTBColumn insertAutoKey(SysTBColumn sysTBColumn, Connection conn) {
		try {
			SqlExecute execute = new SqlExecute(conn);
			sql = new SqlUtil(SysTBColumnTBean.sqlTbName);
			sql.addIntegerEntity(SysTBColumnTBean.SysTBColumn_Column.id,
					sysTBColumn.getId());
			sql.addInteger(SysTBColumnTBean.SysTBColumn_Column.tbId,
					sysTBColumn.getTbId());
			sql.addInteger(SysTBColumnTBean.SysTBColumn_Column.sysId,
					sysTBColumn.getSysId());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.sqlName,
					sysTBColumn.getSqlName());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.sqlType,
					sysTBColumn.getSqlType());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.columnSize,
					sysTBColumn.getColumnSize());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.poName,
					sysTBColumn.getPoName());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.poType,
					sysTBColumn.getPoType());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.detail,
					sysTBColumn.getDetail());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.groupName,
					sysTBColumn.getGroupName());
			sql.addString(SysTBColumnTBean.SysTBColumn_Column.columnDef,
					sysTBColumn.getColumnDef());
			execute.addInsertSqlAutoKey(sql.getInsertSql());
			sysTBColumn.setId(execute.exeQuietly());
		} catch (SQLException e) {
			logger.error("", e);
		}
		return sysTBColumn;
	}

	public Integer delById(Integer id) {
		return delById(id, getConnection());
	}

	/**
	 * Deletes by literal id and returns the Integer that exeQuietly gives for the delete.
	 */
	public Integer delById(Integer id, Connection conn) {
		return this.delBySql("delete from " + SysTBColumnTBean.sqlTbName
				+ " where id = " + id, conn);
	}

	public SysTBColumn insertAutoKey(SysTBColumn sysTBColumn) {
		return insertAutoKey(sysTBColumn, getConnection());
	}

	public Integer insertSql(String sql) {
		return insertSql(sql, getConnection());
	}

	/**
	 * Runs caller-built SQL as an auto-key insert, and the key comes back as the return value.
	 */
	public Integer insertSql(String sql, Connection conn) {
		SqlExecute execute = new SqlExecute(conn);
		execute.addInsertSqlAutoKey(sql);
		return execute.exeQuietly();
	}

	public Integer delBySql(String sql, Connection conn) {
		SqlExecute exe = new SqlExecute(conn);
		exe.addDelSql(sql);
		return exe.exeQuietly();
	}

	public SysTBColumn getBySql(String sql) {
		return sqlQuery.get(SysTBColumn.class, sql);
	}

	public SysTBColumn getBySql(String sql, Connection conn) {
		return sqlQuery.get(SysTBColumn.class, sql, conn);
	}

	public List<SysTBColumn> query(String sql) {
		return this.query(sql, getConnection());
	}

	/**
	 * Maps every result row to a SysTBColumn through the shared SqlQuery.
	 */
	public List<SysTBColumn> query(String sql, Connection conn) {
		return sqlQuery.query(SysTBColumn.class, sql, conn);
	}

}
