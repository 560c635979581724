/*
 * Mutable holder for a system record, with its name and detail, database references both as single
 * values and as lists, and a list of projects.
 */
package com.torvaren.code.bean;

import java.util.List;

public class SysSystem {
	private Integer id;
	private String name;
	private String detail;
	/**
	 * The setters store each value as given and never derive one field from another, so dbId,
	 * dbIds, sysDb and sysDbs stay consistent only if the caller fills them that way.
	 */
	private Integer dbId;
	private String dbIds;
	private SysDb sysDb;
	/**
	 * The list fields start null and stay null until a setter is called, so callers must
	 * null-check getSysDbs and getSysInfos.
	 */
	private List<SysDb> sysDbs;
	/**
	 * 工程list
	 */
	private List<SysProject> sysInfos;
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getDbId() {
		return dbId;
	}

	public void setDbId(Integer dbId) {
		this.dbId = dbId;
	}

	public String getDbIds() {
		return dbIds;
	}

	public void setDbIds(String dbIds) {
		this.dbIds = dbIds;
	}

	public SysDb getSysDb() {
		return sysDb;
	}

	public void setSysDb(SysDb sysDb) {
		this.sysDb = sysDb;
	}
	public List<SysDb> getSysDbs() {
		return sysDbs;
	}

	public void setSysDbs(List<SysDb> sysDbs) {
		this.sysDbs = sysDbs;
	}

	public List<SysProject> getSysInfos() {
		return sysInfos;
	}

	public void setSysInfos(List<SysProject> sysInfos) {
		this.sysInfos = sysInfos;
	}
	
}
