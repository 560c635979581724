/*
 * Static SQL fragments and names for the sys_db table under alias t_1, used to build queries
 * without retyping column names. The nested classes give every column in four forms: the raw SQL
 * name, the alias-qualified column with "as" its property name, the alias-qualified column alone,
 * and the property name.
 */
package com.torvaren.code.tbean;

public class SysDbTBean {
	/**
	 * Each column is selected under its property name, so snake_case columns come back as
	 * camelCase properties, for example t_1.ds_name as dsName.
	 */
	public static String columns="t_1.id as id,t_1.host as host,t_1.driver as driver,t_1.def_schema as defSchema," +
			"t_1.encoding as encoding,t_1.ds_name as dsName,t_1.user as user,t_1.pwd as pwd,t_1.type as type,t_1.port as port," +
			"t_1.detail as detail";
	/**
	 * This is concatenated once, when the class initializes; reassigning columns later does not
	 * change it.
	 */
	public static String select="select " + columns + " from sys_db as t_1";
	public static String sqlTbAlias="t_1";
	public static String sqlTbName="sys_db";
	/**
	 * pkId holds the SQL name of the key column.
	 */
	public static String pkId="id";
	public static String generatePK="auto";
	
	/**
	 * Unlike the three classes below, these fields are not final, so they are not compile-time
	 * constants and can be reassigned at run time.
	 */
	public static class SysDb_Column{
		public static String id="id";
		public static String host="host";
		public static String driver="driver";
		public static String defSchema="def_schema";
		public static String encoding="encoding";
		public static String dsName="ds_name";
		public static String user="user";
		public static String pwd="pwd";
		public static String type="type";
		public static String port="port";
		public static String detail="detail";
	}
	
	/**
	 * Final string constants: javac copies them into the classes that read them, so after a change
	 * those classes must be recompiled.
	 */
	public static class SysDb_Select{
		public static final String id="t_1.id as id";
		public static final String host="t_1.host as host";
		public static final String driver="t_1.driver as driver";
		public static final String defSchema="t_1.def_schema as defSchema";
		public static final String encoding="t_1.encoding as encoding";
		public static final String dsName="t_1.ds_name as dsName";
		public static final String user="t_1.user as user";
		public static final String pwd="t_1.pwd as pwd";
		public static final String type="t_1.type as type";
		public static final String port="t_1.port as port";
		public static final String detail="t_1.detail as detail";
	}
	
	public static class SysDb_TColumn{
		public static final String id="t_1.id";
		public static final String host="t_1.host";
		public static final String driver="t_1.driver";
		public static final String defSchema="t_1.def_schema";
		public static final String encoding="t_1.encoding";
		public static final String dsName="t_1.ds_name";
		public static final String user="t_1.user";
		public static final String pwd="t_1.pwd";
		public static final String type="t_1.type";
		public static final String port="t_1.port";
		public static final String detail="t_1.detail";
	}
	
	public static class SysDb_BeanColumn{
		public static final String id="id";
		public static final String host="host";
		public static final String driver="driver";
		public static final String defSchema="defSchema";
		public static final String encoding="encoding";
		public static final String dsName="dsName";
		public static final String user="user";
		public static final String pwd="pwd";
		public static final String type="type";
		public static final String port="port";
		public static final String detail="detail";
	}
}
