/*
 * Mutable record of one project under a system: a link to its system (sysId, sysName), a few
 * Integer tree fields, and the package paths for the generated layers. Values are only stored and
 * returned. Because the accessors follow bean naming, Introspector reports the properties "ORM"
 * and "tBeanPath" unchanged: decapitalize keeps a name whose first two letters are capitals, and
 * "tBeanPath" already starts lowercase.
 */
package com.torvaren.code.bean;

/**
 * 系统下的工程（sys_project）
 */
public class SysProject {
	private Integer id;
	/**
	 * Holds the owning system's id; Example fills it from system.getId() after that system is
	 * saved.
	 */
	private Integer sysId;
	private Integer pid;
	private Integer tid;
	/**
	 * Integer, not Boolean, so any int value and null can be stored.
	 */
	private Integer isLeaf;
	private String sysName;
	private String name;
	private String detail;
	private String proPath;
	private String servicePath;
	private String serviceImplPath;
	/**
	 * A package name in dotted form, for example "com.example.bean" as set in Example.
	 */
	private String beanPath;
	private String ORM;
	private String daoPath;
	private String daoImplPath;
	private String springService;
	private String tBeanPath;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSysId() {
		return sysId;
	}

	public void setSysId(Integer sysId) {
		this.sysId = sysId;
	}

	public Integer getPid() {
		return pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public Integer getTid() {
		return tid;
	}

	public void setTid(Integer tid) {
		this.tid = tid;
	}

	public Integer getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(Integer isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getProPath() {
		return proPath;
	}

	public void setProPath(String proPath) {
		this.proPath = proPath;
	}

	public String getServicePath() {
		return servicePath;
	}

	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}

	public String getServiceImplPath() {
		return serviceImplPath;
	}

	public void setServiceImplPath(String serviceImplPath) {
		this.serviceImplPath = serviceImplPath;
	}

	public String getBeanPath() {
		return beanPath;
	}

	public void setBeanPath(String beanPath) {
		this.beanPath = beanPath;
	}

	public String getORM() {
		return ORM;
	}

	public void setORM(String ORM) {
		this.ORM = ORM;
	}

	public String getDaoPath() {
		return daoPath;
	}

	public void setDaoPath(String daoPath) {
		this.daoPath = daoPath;
	}

	public String getDaoImplPath() {
		return daoImplPath;
	}

	public void setDaoImplPath(String daoImplPath) {
		this.daoImplPath = daoImplPath;
	}

	public String getSpringService() {
		return springService;
	}

	public void setSpringService(String springService) {
		this.springService = springService;
	}

	/**
	 * The lowercase t after "get" makes the bean property "tBeanPath", so template lookups must
	 * use that exact spelling.
	 */
	public String gettBeanPath() {
		return tBeanPath;
	}

	public void settBeanPath(String tBeanPath) {
		this.tBeanPath = tBeanPath;
	}
}
