/*
 * Static SQL fragments and names for the sys_system table under alias t_2. The nested classes give
 * every column as its raw SQL name, alias-qualified with "as" its property, alias-qualified alone,
 * and as the property name.
 */
package com.torvaren.code.tbean;

public class SysSystemTBean {
	/**
	 * The select list maps snake_case to camelCase, for example t_2.db_ids as dbIds.
	 */
	public static String columns="t_2.id as id,t_2.db_id as dbId,t_2.db_ids as dbIds,t_2.name as name,t_2.detail as detail";
	/**
	 * This is concatenated once, at class initialization, from the value of columns at that point.
	 */
	public static String select="select " + columns + " from sys_system as t_2";
	public static String sqlTbAlias="t_2";
	public static String sqlTbName="sys_system";
	public static String pkId="id";
	public static String generatePK="auto";
	
	/**
	 * These fields are not final and can be reassigned at run time; the other nested classes are
	 * final constants.
	 */
	public static class SysSystem_Column{
		public static String id="id";
		public static String dbId="db_id";
		public static String dbIds="db_ids";
		public static String name="name";
		public static String detail="detail";
	}
	
	public static class SysSystem_Select{
		public static final String id="t_2.id as id";
		public static final String dbId="t_2.db_id as dbId";
		public static final String dbIds="t_2.db_ids as dbIds";
		public static final String name="t_2.name as name";
		public static final String detail="t_2.detail as detail";
	}
	
	public static class SysSystem_TColumn{
		public static final String id="t_2.id";
		public static final String dbId="t_2.db_id";
		public static final String dbIds="t_2.db_ids";
		public static final String name="t_2.name";
		public static final String detail="t_2.detail";
	}
	
	/**
	 * These are the property names that the aliases above produce.
	 */
	public static class SysSystem_BeanColumn{
		public static final String id="id";
		public static final String dbId="dbId";
		public static final String dbIds="dbIds";
		public static final String name="name";
		public static final String detail="detail";
	}
}
