/*
 * Holds the metadata of one table column: its SQL and property names, its full and short type
 * names, a default value, its size and decimal digits, and its nullable, autoincrement and
 * primary-key flags. It keeps a link to its TableModel so that setting the full type can register
 * that type as an import on the table.
 */
package com.torvaren.code.model;

public class ColumnModel {
	private TableModel model;
	private String typeAll;
	private String type;
	private String sqlName;
	private String name;
	private Object defValue;
	private String detail;
	private String columnSize;
	private String decimalDigits;
	private Boolean isNullable;
	private Boolean isAutoincrement;
	private Boolean isPk;
	private String generatePK;
	public ColumnModel() { }
	/**
	 * Use this constructor whenever setTypeAll may get a type outside java.lang, because that
	 * method adds the import through this model.
	 */
	public ColumnModel(TableModel model) {
		this.model = model;
	}
	public String getTypeAll() {
		return typeAll;
	}
	/**
	 * Stores the full name, then keeps the text after the last dot as the short type. For example,
	 * "java.util.Date" is added to the table's imports and gives type "Date", while
	 * "java.lang.String" adds nothing and gives "String". Null is stored first and then throws,
	 * leaving type unchanged.
	 */
	public void setTypeAll(String typeAll) {
		this.typeAll = typeAll;
		if(typeAll == null)
			throw new RuntimeException("数据类型不能为null");
		else if(typeAll.indexOf("java.lang.") == -1){
			model.addImportType(typeAll);
		}
		String[] temp = typeAll.split("\\.");
		this.type = temp[temp.length-1];
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public Object getDefValue() {
		return defValue;
	}
	public void setDefValue(Object defValue) {
		this.defValue = defValue;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public Boolean getIsNullable() {
		return isNullable;
	}
	public void setIsNullable(Boolean isNullable) {
		this.isNullable = isNullable;
	}
	public Boolean getIsAutoincrement() {
		return isAutoincrement;
	}
	public void setIsAutoincrement(Boolean isAutoincrement) {
		this.isAutoincrement = isAutoincrement;
	}
	public Boolean getIsPk() {
		return isPk;
	}
	public void setIsPk(Boolean isPk) {
		this.isPk = isPk;
	}
	public String getColumnSize() {
		return columnSize;
	}
	public void setColumnSize(String columnSize) {
		this.columnSize = columnSize;
	}
	public String getDecimalDigits() {
		return decimalDigits;
	}
	public void setDecimalDigits(String decimalDigits) {
		this.decimalDigits = decimalDigits;
	}
	public String getSqlName() {
		return sqlName;
	}
	public void setSqlName(String sqlName) {
		this.sqlName = sqlName;
	}
	public String getGeneratePK() {
		return generatePK;
	}
	public void setGeneratePK(String generatePK) {
		this.generatePK = generatePK;
	}
	
}
