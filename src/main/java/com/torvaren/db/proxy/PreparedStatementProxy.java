/*
 * Wraps one PreparedStatement and forwards each call to it unchanged. Because it implements
 * AutoCloseable, a try-with-resources block closes the wrapped statement on exit.
 */
package com.torvaren.db.proxy;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * PreparedStatement代理，转交给被包装的语句
 */
public class PreparedStatementProxy implements AutoCloseable {
	private PreparedStatement ps;

	public PreparedStatementProxy(PreparedStatement ps) {
		this.ps = ps;
	}

	/**
	 * JDBC parameter indexes start at 1, so the first placeholder is index 1.
	 */
	public void setObject(int index, Object value) throws SQLException {
		ps.setObject(index, value);
	}

	public ResultSet executeQuery() throws SQLException {
		return ps.executeQuery();
	}

	public int executeUpdate() throws SQLException {
		return ps.executeUpdate();
	}

	/**
	 * Returns the keys from the last executeUpdate; whether any exist depends on how the statement
	 * was prepared.
	 */
	public ResultSet getGeneratedKeys() throws SQLException {
		return ps.getGeneratedKeys();
	}

	@Override
	public void close() throws SQLException {
		ps.close();
	}
}
