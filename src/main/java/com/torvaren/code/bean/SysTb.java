/*
 * Describes one table: its identity, its ordered column list, three lists of primary-key,
 * auto-increment and nullable columns derived from that list, and a name-to-column map. setColumns
 * rebuilds the three derived lists from each column's flags. getColumnMap builds the map lazily
 * and caches it until setColumns or addColumn clears it. The derived lists and the map share the
 * columns list, so a change should go through these methods to keep them in step.
 */
package com.torvaren.code.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对应的表结构JavaBean
 *
 */
public class SysTb{
	/**
	 * id
	 */
	private Integer id;
	/**
	 * 所属的系统id
	 */
	private Integer sysId;
	/**
	 * 表schema
	 */
	private String schema;
	/**
	 * 表名
	 */
	private String name;
	/**
	 * 表名（含schema）
	 */
	private String tbName;
	/**
	 * 注释
	 */
	private String detail;
	/**
	 * 这个表所属的db
	 */
	private String dbId;
	/**
	 * 主键的字段列表
	 */
	private List<SysTBColumn> pkColumns = new ArrayList<SysTBColumn>();
	/**
	 * Starts empty, as does nullColumn below, so the add methods can append without a null check;
	 * setColumns refills both.
	 */
	private List<SysTBColumn> autoIncrement = new ArrayList<SysTBColumn>();
	private List<SysTBColumn> nullColumn = new ArrayList<SysTBColumn>();
	/**
	 * 本表的字段列表
	 */
	private List<SysTBColumn> columns = new ArrayList<SysTBColumn>();
	
	/**
	 * Cached lookup keyed by column sql name; null means getColumnMap must rebuild it on the next
	 * call.
	 */
	private Map<String,SysTBColumn> columnMap;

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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTbName() {
		return tbName;
	}
	public void setTbName(String tbName) {
		this.tbName = tbName;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getSchema() {
		return schema;
	}
	public void setSchema(String schema) {
		this.schema = schema;
	}
	public List<SysTBColumn> getColumns() {
		return columns;
	}
	/**
	 * Clears the cached map and replaces the three derived lists before classifying, so stale
	 * entries from an earlier list never survive. A null flag counts as false, null columns are
	 * skipped, and one column can enter several lists: a column with isPk true and isNullable true
	 * goes into both pkColumns and nullColumn. A null list leaves columns null and every derived
	 * list empty.
	 */
	public void setColumns(List<SysTBColumn> columns) {
		this.columns = columns;
		this.columnMap = null;
		this.pkColumns = new ArrayList<SysTBColumn>();
		this.autoIncrement = new ArrayList<SysTBColumn>();
		this.nullColumn = new ArrayList<SysTBColumn>();
		if(columns != null){
			for (SysTBColumn sysColumn : columns) {
				if(sysColumn != null){
					if(sysColumn.getIsPk() != null && sysColumn.getIsPk()){
						this.addPkColumns(sysColumn);
					}
					if(sysColumn.getIsAutoincrement() != null && sysColumn.getIsAutoincrement()){
						this.addAutoIncrement(sysColumn);
					}
					if(sysColumn.getIsNullable() != null && sysColumn.getIsNullable()){
						this.addNullColumn(sysColumn);
					}
				}
			}
		}
	}
	/**
	 * Clears only the map cache; the pk, auto-increment and nullable lists are not updated, so a
	 * key column added this way must also be passed to addPkColumns.
	 */
	public void addColumn(SysTBColumn column) {
		this.columns.add(column);
		this.columnMap = null;
	}
	public List<SysTBColumn> getPkColumns() {
		return pkColumns;
	}
	/**
	 * Replaces the list directly; columns and the map are left as they are.
	 */
	public void setPkColumns(List<SysTBColumn> pkColumns) {
		this.pkColumns = pkColumns;
	}
	public void addPkColumns(SysTBColumn pkColumn) {
		this.pkColumns.add(pkColumn);
	}
	public List<SysTBColumn> getAutoIncrement() {
		return autoIncrement;
	}
	public void setAutoIncrement(List<SysTBColumn> autoIncrement) {
		this.autoIncrement = autoIncrement;
	}
	public void addAutoIncrement(SysTBColumn autoIncrement) {
		this.autoIncrement.add(autoIncrement);
	}
	public List<SysTBColumn> getNullColumn() {
		return nullColumn;
	}
	public void setNullColumn(List<SysTBColumn> nullColumn) {
		this.nullColumn = nullColumn;
	}
	public void addNullColumn(SysTBColumn nullColumn) {
		this.nullColumn.add(nullColumn);
	}

	/**
	 * Built on first call from the current columns. If two columns share a sql name, the later one
	 * in the list wins, and the map stays cached until setColumns or addColumn resets it.
	 */
	public Map<String, SysTBColumn> getColumnMap() {
		if(columnMap == null){
			columnMap = new HashMap<String, SysTBColumn>(50);
			for (SysTBColumn column : columns) {
				columnMap.put(column.getSqlName(), column);
			}
		}
		return columnMap;
	}
	/**
	 * A map installed here is returned as is until setColumns or addColumn clears it.
	 */
	public void setColumnMap(Map<String, SysTBColumn> columnMap) {
		this.columnMap = columnMap;
	}
	public String getDbId() {
		return dbId;
	}
	public void setDbId(String dbId) {
		this.dbId = dbId;
	}
	
}
