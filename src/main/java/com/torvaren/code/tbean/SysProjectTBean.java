/*
 * Static SQL fragments and names for the sys_project table under alias t_24. The outer fields give
 * the full select list, a ready select statement, the alias, the table name, the key column and
 * the generatePK setting. Each nested class lists all seventeen columns in one form: raw SQL name,
 * alias-qualified column with "as" its property, alias-qualified column alone, or property name.
 * The five forms must stay in step: renaming a column means editing its entry in the select list
 * and in every nested class.
 */
package com.torvaren.code.tbean;

public class SysProjectTBean {
	/**
	 * Snake_case columns are aliased to camelCase properties, such as t_24.service_impl_path as
	 * serviceImplPath. ORM, isLeaf and tBeanPath have the same SQL and property names, so their
	 * aliases repeat them.
	 */
	public static String columns="t_24.id as id,t_24.sys_id as sysId,t_24.sys_name as sysName,t_24.name as name," +
			"t_24.detail as detail,t_24.pro_path as proPath,t_24.service_path as servicePath," +
			"t_24.service_impl_path as serviceImplPath,t_24.bean_path as beanPath,t_24.ORM as ORM," +
			"t_24.dao_path as daoPath,t_24.dao_impl_path as daoImplPath,t_24.spring_service as springService," +
			"t_24.pid as pid,t_24.tid as tid,t_24.isLeaf as isLeaf,t_24.tBeanPath as tBeanPath";
	/**
	 * This is concatenated once, at class initialization, so a later change to columns does not
	 * reach it.
	 */
	public static String select="select " + columns + " from sys_project as t_24";
	public static String sqlTbAlias="t_24";
	public static String sqlTbName="sys_project";
	/**
	 * pkId holds the SQL name of the key column.
	 */
	public static String pkId="id";
	public static String generatePK="auto";
	
	/**
	 * These fields are not final, so they can be reassigned at run time, and javac does not inline
	 * them into callers.
	 */
	public static class SysProject_Column{
		public static String id="id";
		public static String sysId="sys_id";
		public static String sysName="sys_name";
		public static String name="name";
		public static String detail="detail";
		public static String proPath="pro_path";
		public static String servicePath="service_path";
		public static String serviceImplPath="service_impl_path";
		public static String beanPath="bean_path";
		/**
		 * Here the SQL name keeps its upper-case spelling, unlike the lower-case columns around
		 * it.
		 */
		public static String ORM="ORM";
		public static String daoPath="dao_path";
		public static String daoImplPath="dao_impl_path";
		public static String springService="spring_service";
		public static String pid="pid";
		public static String tid="tid";
		public static String isLeaf="isLeaf";
		public static String tBeanPath="tBeanPath";
	}
	
	/**
	 * Use these pieces to build a partial select list; each yields the same property name as in
	 * columns.
	 */
	public static class SysProject_Select{
		public static final String id="t_24.id as id";
		public static final String sysId="t_24.sys_id as sysId";
		public static final String sysName="t_24.sys_name as sysName";
		public static final String name="t_24.name as name";
		public static final String detail="t_24.detail as detail";
		public static final String proPath="t_24.pro_path as proPath";
		public static final String servicePath="t_24.service_path as servicePath";
		public static final String serviceImplPath="t_24.service_impl_path as serviceImplPath";
		public static final String beanPath="t_24.bean_path as beanPath";
		public static final String ORM="t_24.ORM as ORM";
		public static final String daoPath="t_24.dao_path as daoPath";
		public static final String daoImplPath="t_24.dao_impl_path as daoImplPath";
		public static final String springService="t_24.spring_service as springService";
		public static final String pid="t_24.pid as pid";
		public static final String tid="t_24.tid as tid";
		public static final String isLeaf="t_24.isLeaf as isLeaf";
		public static final String tBeanPath="t_24.tBeanPath as tBeanPath";
	}
	
	/**
	 * Alias-qualified names without "as", for conditions and ordering in queries that use alias
	 * t_24.
	 */
	public static class SysProject_TColumn{
		public static final String id="t_24.id";
		public static final String sysId="t_24.sys_id";
		public static final String sysName="t_24.sys_name";
		public static final String name="t_24.name";
		public static final String detail="t_24.detail";
		public static final String proPath="t_24.pro_path";
		public static final String servicePath="t_24.service_path";
		public static final String serviceImplPath="t_24.service_impl_path";
		public static final String beanPath="t_24.bean_path";
		public static final String ORM="t_24.ORM";
		public static final String daoPath="t_24.dao_path";
		public static final String daoImplPath="t_24.dao_impl_path";
		public static final String springService="t_24.spring_service";
		public static final String pid="t_24.pid";
		public static final String tid="t_24.tid";
		public static final String isLeaf="t_24.isLeaf";
		public static final String tBeanPath="t_24.tBeanPath";
	}
	
	/**
	 * Property names only; most match the aliases above, so a result column can be read back under
	 * this name.
	 */
	public static class SysProject_BeanColumn{
		public static final String id="id";
		public static final String sysId="sysId";
		public static final String sysName="sysName";
		public static final String name="name";
		public static final String detail="detail";
		public static final String proPath="proPath";
		public static final String servicePath="servicePath";
		public static final String serviceImplPath="serviceImplPath";
		public static final String beanPath="beanPath";
		public static final String ORM="ORM";
		public static final String daoPath="daoPath";
		public static final String daoImplPath="daoImplPath";
		public static final String springService="springService";
		public static final String pid="pid";
		public static final String tid="tid";
		public static final String isLeaf="isLeaf";
		public static final String tBeanPath="tBeanPath";
	}
}
