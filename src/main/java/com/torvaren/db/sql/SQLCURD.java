/*
 * Builds insert and update statements as SQL text.
 */
package com.torvaren.db.sql;

import java.sql.SQLException;

public interface SQLCURD {

	/**
	* 获得插入SQL
	*/
	public String getInsertSql() throws SQLException;
	/**
	 * 获得修改sql,需传入where
	 */
	public String  getUpdateSql(String where) throws SQLException;
	
	

}
