/*
 * Describes one table: its id, names, detail and class path, and its ordered columns. It also
 * keeps side lists for key, autoincrement and nullable columns, a sorted import set that
 * ColumnModel.setTypeAll feeds, and a name-keyed column index built on first request. The getters
 * return the live collections, so callers that add to them change the model directly.
 */
package com.torvaren.code.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TableModel {
	private String tbId;
	private String name;
	private String sqlName;
	// 实体类的public限定之后的全路径
	private String classPath;
	/**
	 * This class never fills these three lists itself; they hold only what callers put in through
	 * the getters or setters.
	 */
	private List<ColumnModel> pkColumns = new ArrayList<ColumnModel>();//缓存主键字段
	private List<ColumnModel> autoIncrement = new ArrayList<ColumnModel>();//缓存自增字段
	private List<ColumnModel> nullColumn = new ArrayList<ColumnModel>();//缓存可null的字段
	private List<ColumnModel> columns = new ArrayList<ColumnModel>();
	private Map<String, ColumnModel> columnMap;
	/**
	 * A TreeSet keeps the imports sorted and drops duplicates, so several columns of one type give
	 * a single entry.
	 */
	private Set<String> importTypeList = new TreeSet<String>();
	private String detail;

	public Set<String> getImportTypeList() {
		return importTypeList;
	}

	public void addImportType(String type) {
		this.importTypeList.add(type);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassPath() {
		return classPath;
	}

	public void setClassPath(String classPath) {
		this.classPath = classPath;
	}

	public List<ColumnModel> getPkColumns() {
		return pkColumns;
	}

	public void setPkColumns(List<ColumnModel> pkColumns) {
		this.pkColumns = pkColumns;
	}

	public List<ColumnModel> getAutoIncrement() {
		return autoIncrement;
	}

	public void setAutoIncrement(List<ColumnModel> autoIncrement) {
		this.autoIncrement = autoIncrement;
	}

	public List<ColumnModel> getNullColumn() {
		return nullColumn;
	}

	public void setNullColumn(List<ColumnModel> nullColumn) {
		this.nullColumn = nullColumn;
	}

	public List<ColumnModel> getColumns() {
		return columns;
	}

	public void setColumns(List<ColumnModel> columns) {
		this.columns = columns;
	}
	
	public void setColumnMap(Map<String, ColumnModel> columnMap) {
		this.columnMap = columnMap;
	}

	/**
	 * Builds the index once, from the columns present at the first call, keyed by getName. A later
	 * setColumns or added column does not show up until setColumnMap(null) forces a rebuild. When
	 * columns share a name, the last one wins.
	 */
	public Map<String, ColumnModel> getColumnMap() {
		if(columnMap == null) {
			columnMap = new HashMap<String, ColumnModel>(50);
			for (ColumnModel column : columns) {
				columnMap.put(column.getName(), column);
			}
		}
		return columnMap;
	}

	public String getSqlName() {
		return sqlName;
	}

	public void setSqlName(String sqlName) {
		this.sqlName = sqlName;
	}

	public String getTbId() {
		return tbId;
	}

	public void setTbId(String tbId) {
		this.tbId = tbId;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
