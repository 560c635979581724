/*
 * Runs one prepared insert, update or delete at a time on the connection given at construction, in
 * a fluent style. An addXxxSql call replaces the single ExecutePO with the SQL, kind and
 * connection, and exe or exeBySql then runs it. Every run turns auto-commit off, so results stay
 * uncommitted until commit, exeQuietly or a rollback method ends the transaction. The last result
 * lives in the ExecutePO as an update count, or as a generated key for INSERT_TYPE_AUTO_KEY, and
 * is read back through getExeRs or exeAutoKeyInsert.
 */
package com.torvaren.db.util.pub;

import com.torvaren.code.model.ExecutePO;
import com.torvaren.db.proxy.PreparedStatementProxy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 数据库更新操作工具--------------------------------------------
 */
public class SqlExecute {

	private Connection conn;

	/**
	 * <p>执行实体Bean</p>
	 */
	private ExecutePO executePO;

	/**
	 * <p>构造方法</p>
	 * @param conn
	 */
	public SqlExecute(Connection conn) {
		this.conn = conn;
	}

	/**
	 * @param sql
	 * @param conn
	 * @param delType
	 * @return
	 */
	private ExecutePO getExecutePo(String sql, Connection conn, int delType) {
		return new ExecutePO(sql, conn, delType);
	}
	
	/**
	 * <p>按当前操作类型执行SQL</p>
	 * @param sql 执行SQL语句
	 * @param params 参数
	 * @return 
	 * @throws SQLException 
	 */
	public SqlExecute exeBySql(String sql, Object... params) throws SQLException {
		// Needs an addXxxSql call first, since executePO is null until then. The sql and params
		// passed here are what runs, while the statement kind and connection come from the
		// ExecutePO.
		this.executePO.addExeNumber();
		int type = this.executePO.getType();
		Connection conn = this.executePO.getConn();
		// Set on each run so several statements on this connection form one transaction until
		// commit or rollback.
		conn.setAutoCommit(false);
		PreparedStatementProxy ps = null;
		try {
			if(type == SqlExecute.INSERT_TYPE){
				ps = new PreparedStatementProxy(conn.prepareStatement(sql));
				setParam(ps, params);
				this.executePO.setRs(ps.executeUpdate());
			}else if(type == INSERT_TYPE_AUTO_KEY){
				ps = new PreparedStatementProxy(conn.prepareStatement(sql,java.sql.Statement.RETURN_GENERATED_KEYS));
				setParam(ps, params);
				ps.executeUpdate();
				ResultSet rs = ps.getGeneratedKeys();
				// Each generated key overwrites the previous one, so a multi-row insert leaves the
				// last key. An insert that yields no keys leaves the stored result as it was.
				while(rs.next()){
					int autoKey = rs.getInt(1);
					this.executePO.setRs(autoKey);
				}
				rs.close();
			}else if (type == UPDATE_TYPE){
				ps = new PreparedStatementProxy(conn.prepareStatement(sql));
				setParam(ps, params);
				this.executePO.setRs(ps.executeUpdate());
			}else if(type == DEL_TYPE){
				ps = new PreparedStatementProxy(conn.prepareStatement(sql));
				setParam(ps, params);
				this.executePO.setRs(ps.executeUpdate());
			}
		} finally {
			DBUtil.closeQuietly(ps);
		}
		return this;
	}

	private static void setParam(PreparedStatementProxy ps, Object... params)
			throws SQLException {
		if (params == null) {
			return;
		}
		for (int i = 0; i < params.length; i++) {
			// JDBC parameters are 1-based, so params[0] binds the first placeholder; a null array
			// binds nothing.
			ps.setObject(i + 1, params[i]);
		}
	}

	/**
	 * <p>执行当前SQL</p>
	 * @return 当前实例
	 * @throws SQLException
	 */
	public SqlExecute exe() throws SQLException{
		// Replays the SQL and parameters stored by the last addXxxSql call.
		return this.exeBySql(this.executePO.getSql(),this.executePO.getParams());
	}

	/**
	 * <p>执行并提交，不抛出异常，失败时回滚</p>
	 * @return 执行结果，失败返回-1
	 */
	public int exeQuietly(){
		try {
			// On success the result is committed and returned; on SQLException the work is rolled
			// back and -1 is returned. The connection is closed either way, so this instance
			// cannot run further statements afterwards.
			int rs = this.exe().getExeRs();
			DBUtil.commit(this.conn);
			return rs;
		} catch (SQLException e) {
			DBUtil.rollbackQuietly(this.conn);
			return -1;
		} finally{
			DBUtil.closeQuietly(conn);
		}
	}

	/**
	 * <p>执行自动增长的</p>
	 * @return 新建的ID
	 * @throws SQLException
	 */
	public int exeAutoKeyInsert() throws SQLException{
		// Returns -1 when nothing was added. Otherwise it returns the stored result, which is a
		// generated key only when the SQL came from addInsertSqlAutoKey.
		if(this.executePO == null) return -1;
		this.exe();
		return this.executePO.getRs();
	}

	/**
	 * <p>删除</p>
	 * @param sql 执行SQL
	 * @return 
	 */
	public SqlExecute addDelSql(String sql){
		// Each add method replaces the pending ExecutePO, so only the most recently added
		// statement runs.
		this.executePO = getExecutePo(sql, this.conn, SqlExecute.DEL_TYPE);
		return this;
	}
	/**
	 * 删除
	 * 
	 * @param sql 执行SQL
	 * @param params
	 *            参数
	 * @return
	 */
	public SqlExecute addDelSql(String sql, Object... params) {
		this.executePO = new ExecutePO(sql, this.conn, SqlExecute.DEL_TYPE,
				params);
		return this;
	}

	/**
	 * <p>更新</p>
	 * @param sql 执行SQL
	 * @return 
	 */
	public SqlExecute addUpdateSql(String sql){
		this.executePO = getExecutePo(sql, this.conn, SqlExecute.UPDATE_TYPE);
		return this;
	}

	/**
	 * <p>添加</p>
	 * @param sql
	 */
	public SqlExecute addInsertSql(String sql){
		this.executePO = this.getExecutePo(sql, this.conn, SqlExecute.INSERT_TYPE);
		return this;
	}

	/**
	 * <p>插入信息，执行后可取得自动增长的ID</p>
	 * @param sql
	 * @return 当前实例
	 */
	public SqlExecute addInsertSqlAutoKey(String sql){
		this.executePO = this.getExecutePo(sql, this.conn, SqlExecute.INSERT_TYPE_AUTO_KEY);
		return this;
	}
	/**
	 * 回滚
	 */
	public void rollback() throws SQLException{
		DBUtil.rollback(this.conn);
	}
	/**
	 * 回滚
	 */
	public void rollbackQuietly(){
		try {
			DBUtil.rollback(this.conn);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 回滚并关闭连接
	 */
	public void rollbackAndCloseQuietly(){
		// The connection is closed even when the rollback fails; failures in either step are only
		// printed.
		try {
			DBUtil.rollback(this.conn);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				DBUtil.close(this.conn);
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * A failed commit is printed to stderr and not rethrown.
	 */
	public void commit() {
		try {
			DBUtil.commit(this.conn);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 关闭数据库链接
	 */
	public void closeQuietly(){
		try {
			DBUtil.close(this.conn);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public Integer getExeRs(){
		// Null when no statement has been added; otherwise the result of the last run.
		if(this.executePO == null) return null;
		return this.executePO.getRs();
	}
	
	public Connection getConn() {
		return this.conn;
	}
	/**
	 * <p>插入操作</p>
	 */
	public static final int INSERT_TYPE = 2;
	/**
	 * <p>插入并返回自增主键</p>
	 */
	public static final int INSERT_TYPE_AUTO_KEY = 1;
	/**
	 * <p>更新操作</p>
	 */
	public static final int UPDATE_TYPE = 20;
	/**
	 * <p>删除操作</p>
	 */
	public static final int DEL_TYPE = 30;
}
