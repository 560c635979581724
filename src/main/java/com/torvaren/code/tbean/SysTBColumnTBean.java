/*
 * Static SQL fragments and names for the sys_tb_column table under alias t_3, whose rows hold
 * per-column data such as SQL name and type, size, default, the nullable, key and autoincrement
 * flags, and a generatePK value. The outer fields give the select list and statement, the alias,
 * the table name and the key column. The nested classes repeat every column as its raw SQL name,
 * alias-qualified with "as" its property, alias-qualified alone, and as the property name.
 */
package com.torvaren.code.tbean;

public class SysTBColumnTBean {
	/**
	 * Only tb_id, sys_id, po_name, po_type and group_name are snake_case and get camelCase
	 * aliases. The other columns, such as sqlName or isAutoincrement, already carry their property
	 * spelling in SQL, so their aliases repeat them.
	 */
	public static String columns="t_3.id as id,t_3.tb_id as tbId,t_3.sys_id as sysId,t_3.sqlName as sqlName," +
			"t_3.sqlType as sqlType,t_3.columnSize as columnSize,t_3.po_name as poName,t_3.po_type as poType," +
			"t_3.detail as detail,t_3.group_name as groupName,t_3.columnDef as columnDef,t_3.isNullable as isNullable," +
			"t_3.isPk as isPk,t_3.isAutoincrement as isAutoincrement,t_3.generatePK as generatePK";
	/**
	 * This is concatenated once, at class initialization, so a later change to columns does not
	 * change it.
	 */
	public static String select="select " + columns + " from sys_tb_column as t_3";
	public static String sqlTbAlias="t_3";
	public static String sqlTbName="sys_tb_column";
	public static String pkId="id";
	public static String generatePK="auto";
	
	/**
	 * These fields are not final and can be reassigned at run time, so javac does not inline them
	 * into the classes that read them.
	 */
	public static class SysTBColumn_Column{
		public static String id="id";
		public static String tbId="tb_id";
		public static String sysId="sys_id";
		public static String sqlName="sqlName";
		public static String sqlType="sqlType";
		public static String columnSize="columnSize";
		public static String poName="po_name";
		public static String poType="po_type";
		public static String detail="detail";
		public static String groupName="group_name";
		public static String columnDef="columnDef";
		public static String isNullable="isNullable";
		public static String isPk="isPk";
		public static String isAutoincrement="isAutoincrement";
		public static String generatePK="generatePK";
	}
	
	/**
	 * Pick single entries here to build a partial select list that still yields the property names
	 * used in columns.
	 */
	public static class SysTBColumn_Select{
		public static final String id="t_3.id as id";
		public static final String tbId="t_3.tb_id as tbId";
		public static final String sysId="t_3.sys_id as sysId";
		public static final String sqlName="t_3.sqlName as sqlName";
		public static final String sqlType="t_3.sqlType as sqlType";
		public static final String columnSize="t_3.columnSize as columnSize";
		public static final String poName="t_3.po_name as poName";
		public static final String poType="t_3.po_type as poType";
		public static final String detail="t_3.detail as detail";
		public static final String groupName="t_3.group_name as groupName";
		public static final String columnDef="t_3.columnDef as columnDef";
		public static final String isNullable="t_3.isNullable as isNullable";
		public static final String isPk="t_3.isPk as isPk";
		public static final String isAutoincrement="t_3.isAutoincrement as isAutoincrement";
		public static final String generatePK="t_3.generatePK as generatePK";
	}
	
	/**
	 * Alias-qualified names without "as", suited to conditions and ordering in queries over alias
	 * t_3.
	 */
	public static class SysTBColumn_TColumn{
		public static final String id="t_3.id";
		public static final String tbId="t_3.tb_id";
		public static final String sysId="t_3.sys_id";
		public static final String sqlName="t_3.sqlName";
		public static final String sqlType="t_3.sqlType";
		public static final String columnSize="t_3.columnSize";
		public static final String poName="t_3.po_name";
		public static final String poType="t_3.po_type";
		public static final String detail="t_3.detail";
		public static final String groupName="t_3.group_name";
		public static final String columnDef="t_3.columnDef";
		public static final String isNullable="t_3.isNullable";
		public static final String isPk="t_3.isPk";
		public static final String isAutoincrement="t_3.isAutoincrement";
		public static final String generatePK="t_3.generatePK";
	}
	
	/**
	 * Property names that the aliases above produce; they let callers read result columns by name.
	 */
	public static class SysTBColumn_BeanColumn{
		public static final String id="id";
		public static final String tbId="tbId";
		public static final String sysId="sysId";
		public static final String sqlName="sqlName";
		public static final String sqlType="sqlType";
		public static final String columnSize="columnSize";
		public static final String poName="poName";
		public static final String poType="poType";
		public static final String detail="detail";
		public static final String groupName="groupName";
		public static final String columnDef="columnDef";
		public static final String isNullable="isNullable";
		public static final String isPk="isPk";
		public static final String isAutoincrement="isAutoincrement";
		public static final String generatePK="generatePK";
	}
}
