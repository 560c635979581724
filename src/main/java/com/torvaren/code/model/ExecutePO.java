/*
 * Bundles one SQL call: the statement text, the connection and an int type code, with optional
 * bind parameters, an int result and a run counter that both start at 0. A call with exactly three
 * arguments picks the fixed-arity constructor, so params stays null rather than an empty array.
 */
package com.torvaren.code.model;

import java.sql.Connection;

/**
 * SQL执行实体：语句、连接、操作类型、参数与执行结果
 */
public class ExecutePO {
	private String sql;
	private Connection conn;
	private int type;
	private Object[] params;
	private int rs;
	private int exeNumber;

	public ExecutePO(String sql, Connection conn, int type) {
		this.sql = sql;
		this.conn = conn;
		this.type = type;
	}

	public ExecutePO(String sql, Connection conn, int type, Object... params) {
		this(sql, conn, type);
		// Chains to the three-argument constructor first, so the shared fields are set in one
		// place.
		this.params = params;
	}

	public String getSql() {
		return sql;
	}

	public Connection getConn() {
		return conn;
	}

	public int getType() {
		return type;
	}

	public Object[] getParams() {
		return params;
	}

	public int getRs() {
		return rs;
	}

	public void setRs(int rs) {
		this.rs = rs;
	}

	/**
	 * 执行次数加一
	 */
	public void addExeNumber() {
		this.exeNumber++;
	}
}
