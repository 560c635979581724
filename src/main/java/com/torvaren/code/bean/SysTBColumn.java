/*
 * Mutable record of one table column, holding both its SQL side (name, type, size, default) and
 * its Java side (poName, poType), plus links to its table and system. The flags are Boolean
 * wrappers and may be null, so unboxing one, as in a ternary condition, throws
 * NullPointerException. Getters named getIsX on a Boolean make Introspector report the properties
 * "isNullable", "isPk" and "isAutoincrement", because the "is" getter prefix is recognised only
 * for a primitive boolean.
 */
package com.torvaren.code.bean;

/**
 * 表字段（sys_tb_column）
 */
public class SysTBColumn {
	private Integer id;
	private Integer tbId;
	private Integer sysId;
	private String sqlName;
	private String sqlType;
	/**
	 * A String, not a number, so a size such as "10,2" can be stored as given.
	 */
	private String columnSize;
	private String poName;
	private String poType;
	private String detail;
	private String groupName;
	private String columnDef;
	/**
	 * A String, unlike the Boolean flags below.
	 */
	private String generatePK;
	private Boolean isNullable;
	private Boolean isPk;
	private Boolean isAutoincrement;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getTbId() {
		return tbId;
	}

	public void setTbId(Integer tbId) {
		this.tbId = tbId;
	}

	public Integer getSysId() {
		return sysId;
	}

	public void setSysId(Integer sysId) {
		this.sysId = sysId;
	}

	public String getSqlName() {
		return sqlName;
	}

	public void setSqlName(String sqlName) {
		this.sqlName = sqlName;
	}

	public String getSqlType() {
		return sqlType;
	}

	public void setSqlType(String sqlType) {
		this.sqlType = sqlType;
	}

	public String getColumnSize() {
		return columnSize;
	}

	public void setColumnSize(String columnSize) {
		this.columnSize = columnSize;
	}

	public String getPoName() {
		return poName;
	}

	public void setPoName(String poName) {
		this.poName = poName;
	}

	public String getPoType() {
		return poType;
	}

	public void setPoType(String poType) {
		this.poType = poType;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getColumnDef() {
		return columnDef;
	}

	public void setColumnDef(String columnDef) {
		this.columnDef = columnDef;
	}

	public String getGeneratePK() {
		return generatePK;
	}

	public void setGeneratePK(String generatePK) {
		this.generatePK = generatePK;
	}

	public Boolean getIsNullable() {
		return isNullable;
	}

	public void setIsNullable(Boolean isNullable) {
		this.isNullable = isNullable;
	}

	public Boolean getIsPk() {
		return isPk;
	}

	public void setIsPk(Boolean isPk) {
		this.isPk = isPk;
	}

	public Boolean getIsAutoincrement() {
		return isAutoincrement;
	}

	public void setIsAutoincrement(Boolean isAutoincrement) {
		this.isAutoincrement = isAutoincrement;
	}
}
