/*
 * Static SQL fragments and names for the sys_tb table under alias t_5. The nested classes give
 * every column as its raw SQL name, alias-qualified with "as" its property, alias-qualified alone,
 * and as the property name.
 */
package com.torvaren.code.tbean;

public class SysTbTBean {
	/**
	 * Snake_case columns are aliased to camelCase properties, for example t_5.pk_column as
	 * pkColumn.
	 */
	public static String columns="t_5.id as id,t_5.sys_id as sysId,t_5.db_id as dbId,t_5.name as name,t_5.tb_name as tbName," +
			"t_5.detail as detail,t_5.pk_column as pkColumn";
	/**
	 * This is concatenated once, when the class initializes, from the value of columns at that
	 * point.
	 */
	public static String select="select " + columns + " from sys_tb as t_5";
	public static String sqlTbAlias="t_5";
	public static String sqlTbName="sys_tb";
	public static String pkId="id";
	public static String generatePK="auto";
	
	/**
	 * These fields are not final and can be reassigned at run time; the three classes below are
	 * final constants.
	 */
	public static class SysTb_Column{
		public static String id="id";
		public static String sysId="sys_id";
		public static String dbId="db_id";
		public static String name="name";
		public static String tbName="tb_name";
		public static String detail="detail";
		public static String pkColumn="pk_column";
	}
	
	public static class SysTb_Select{
		public static final String id="t_5.id as id";
		public static final String sysId="t_5.sys_id as sysId";
		public static final String dbId="t_5.db_id as dbId";
		public static final String name="t_5.name as name";
		public static final String tbName="t_5.tb_name as tbName";
		public static final String detail="t_5.detail as detail";
		public static final String pkColumn="t_5.pk_column as pkColumn";
	}
	
	/**
	 * Alias-qualified names without "as", for conditions and ordering in queries over alias t_5.
	 */
	public static class SysTb_TColumn{
		public static final String id="t_5.id";
		public static final String sysId="t_5.sys_id";
		public static final String dbId="t_5.db_id";
		public static final String name="t_5.name";
		public static final String tbName="t_5.tb_name";
		public static final String detail="t_5.detail";
		public static final String pkColumn="t_5.pk_column";
	}
	
	/**
	 * Property names matching the aliases in the select list above.
	 */
	public static class SysTb_BeanColumn{
		public static final String id="id";
		public static final String sysId="sysId";
		public static final String dbId="dbId";
		public static final String name="name";
		public static final String tbName="tbName";
		public static final String detail="detail";
		public static final String pkColumn="pkColumn";
	}
}
