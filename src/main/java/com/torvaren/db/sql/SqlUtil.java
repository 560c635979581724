/*
 * Builds insert and update SQL text from column values kept in a map. The add methods turn each
 * value into a SQL literal, and the two builders join the map entries. Since it is a HashMap,
 * column order follows hash order. Insert columns and values come from the same key iteration, so
 * they stay aligned. Adding a name again replaces its value.
 */
package com.torvaren.db.sql;

import com.torvaren.core.util.lang.DateUtil;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class SqlUtil implements SQLCURD{
	String tableName;
    /**
     * Maps each column name to its rendered literal, e.g. addString("name","O'Neil") stores
     * 'O''Neil'.
     */
    private Map<String,String> columnValueMap =new HashMap<String,String>(); 
    public SqlUtil(){
    }
    public SqlUtil(String tableName){
        this.tableName= tableName;
    }
    
    
    /**
     * Plain variants store the literal null; Entity variants skip null, so the column is left out
     * of the statement.
     */
    public void addInteger(String name,Integer value) {
        columnValueMap.put(name, value==null?"null":value.toString());

    }
    
    public void addIntegerEntity(String name,Integer value) {
        if(value!=null){
        columnValueMap.put(name, value.toString());
        }
    }
    
    public void addBooleanEntity(String name,Boolean value) {
        if(value!=null){
        columnValueMap.put(name, value.toString());
        }
    }
    
    
    public void addDate(String name,Date value) {
        // Dates are quoted after DateUtil.format; null becomes an unquoted null.
        columnValueMap.put(name, value==null?"null":"'"+DateUtil.format(value)+"'");

    }
    public void addDateEntity(String name,Date value) {
        if(value!=null){
            columnValueMap.put(name, "'"+DateUtil.format(value)+"'");
        }

    }

    public void addString(String name,String value) {
        columnValueMap.put(name, value==null?"null":"'"+escape(value)+"'");

    }
    
    public void addStringEntity(String name,String value) {
        // Also skips the empty string, unlike addString, which stores ''.
        if(value!=null&&!"".equals(value)){
        columnValueMap.put(name, "'"+escape(value)+"'");
        }

    }

    // Doubles single quotes so a value cannot end the SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public String getUpdateSql(String where) throws SQLException  {

        StringBuilder sb= new StringBuilder();
        sb.append("update ").append(tableName).append(" set ");
        
        StringBuilder builder= new StringBuilder();
        Set<String> keys = columnValueMap.keySet();
        for(String key:keys){
        	builder.append(", ").append(key).append("=").append(columnValueMap.get(key));
        }
        // Each entry adds ", col=val", and substring(1) drops only the first comma, so a=1 and b=2
        // give "update t set  a=1, b=2 where 1=1 and id=3". where is appended as given. An empty
        // map returns null instead of throwing.
        return builder.length()>0?sb.append(builder.substring(1,builder.length())).append(" where 1=1").append(where==null?"":" and "+where).toString():null;


    }

    @Override
    public  String getInsertSql() throws SQLException  {

        // Unlike update, an empty map is an error here.
        if (columnValueMap.size() == 0) {
            throw new SQLException("没有插入列");
        }
        StringBuilder sb = new StringBuilder("insert into ");
        
        sb.append(tableName);
        sb.append(" ");
        
        StringBuilder cSB =new StringBuilder();
        StringBuilder vSB =new StringBuilder();
        Set<String> keys  =columnValueMap.keySet();
        for(String key:keys){
            cSB.append(",").append(key);
            vSB.append(",").append(columnValueMap.get(key));
            
        }
        // a='x', b=2 yields "insert into t  (a,b)  values('x',2)".
        sb.append(" (").append(cSB.substring(1, cSB.length())).append(") ");
        sb.append(" values(").append(vSB.substring(1, vSB.length())).append(")");
        return sb.toString();

    }
    
    public  String joinSelectColumn(String split,String ... columns){
        StringBuilder sb=new StringBuilder();
        if(columns.length>0){
        for(String column:columns){
            sb.append(column).append(split);
        }
        }
        // joinSelectColumn(",", "a", "b") yields "a,b"; no columns yields null.
        return sb.length()>0?sb.substring(0, sb.length()-split.length()):null;
    }
    public String select(String columns,String from){
        StringBuilder sql= new StringBuilder();
        return sql.append("select ").append(columns).append(" from ").append(from).toString();
    }
    
    public String listIn(List<String> list){
    	// ["a","b'c"] yields 'a','b''c'; an empty list yields an empty string.
    	return list.stream().map(value -> "'"+escape(value)+"'").collect(Collectors.joining(","));
    }

}
