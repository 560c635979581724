/*
 * Maps a lowercase database column type name to the fully qualified name of a Java type, returned
 * as a string.
 */
package com.torvaren.db.util.pub;

/**
 * 类型转换工具--------------------------------------------
 */
public class Type {
	
	/**
	 * 类型转换
	 * 
	 * @param dbType
	 *            数据库类型
	 * @return 返回JAVA类型
	 */
	public static String toJavaType(String dbType) {
		// Matching is exact and case-sensitive, so "VARCHAR", null or any unlisted name falls
		// through to this initial value. All four integer sizes map to Integer, and datetime maps
		// to java.util.Date, the type SqlQuery fills from a Timestamp.
		String columnTypeAlias = "";
		if ("varchar".equals(dbType)) {
			columnTypeAlias = "java.lang.String";
		} else if ("char".equals(dbType)) {
			columnTypeAlias = "java.lang.String";
		} else if ("blob".equals(dbType)) {
			columnTypeAlias = "java.lang.Byte[]";
		} else if ("text".equals(dbType)) {
			columnTypeAlias = "java.lang.String";
		} else if ("int".equals(dbType)) {
			columnTypeAlias = "java.lang.Integer";
		} else if ("smallint".equals(dbType)) {
			columnTypeAlias = "java.lang.Integer";
		} else if ("tinyint".equals(dbType)) {
			columnTypeAlias = "java.lang.Integer";
		} else if ("mediumint".equals(dbType)) {
			columnTypeAlias = "java.lang.Integer";
		} else if ("bit".equals(dbType)) {
			// bit maps to Boolean, and no column width is consulted.
			columnTypeAlias = "java.lang.Boolean";
		} else if ("float".equals(dbType)) {
			columnTypeAlias = "java.lang.Float";
		} else if ("double".equals(dbType)) {
			columnTypeAlias = "java.lang.Double";
		} else if ("date".equals(dbType)) {
			columnTypeAlias = "java.sql.Date";
		} else if ("time".equals(dbType)) {
			columnTypeAlias = "java.sql.Time";
		} else if ("datetime".equals(dbType)) {
			columnTypeAlias = "java.util.Date";
		}

		return columnTypeAlias;
	}
}
