/*
 * Plain mutable record of one managed database: where to reach it (host, port, driver, type), its
 * default schema, encoding, data source name, login user and password, and a free-text detail. No
 * field is checked or derived, and every field stays null until its setter is called.
 */
package com.torvaren.code.bean;

/**
 * 系统管理的数据库（sys_db）
 */
public class SysDb {
	/**
	 * Integer rather than int, so an unsaved record can carry null.
	 */
	private Integer id;
	private String host;
	private String driver;
	private String defSchema;
	private String encoding;
	private String dsName;
	private String user;
	private String pwd;
	private String type;
	/**
	 * Kept as a String and never parsed, so a value such as "3306" is not checked as a number
	 * here.
	 */
	private String port;
	private String detail;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getDefSchema() {
		return defSchema;
	}

	public void setDefSchema(String defSchema) {
		this.defSchema = defSchema;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getDsName() {
		return dsName;
	}

	public void setDsName(String dsName) {
		this.dsName = dsName;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
