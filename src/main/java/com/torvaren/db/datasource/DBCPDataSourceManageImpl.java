/*
 * Reports pool statistics for a DBCP BasicDataSource. support checks the object that
 * AopTargetUtils.getTarget returns for the given source and, if it is a BasicDataSource, keeps it
 * in the field. getDataSourceParam reads from that stored pool, so it returns null until support
 * has accepted a source.
 */
package com.torvaren.db.datasource;

import com.torvaren.db.datasource.model.DataSourceParam;
import com.torvaren.db.util.in.AopTargetUtils;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;

public class DBCPDataSourceManageImpl implements IDataSourceManage{
	/**
	 * Shared between the two methods and replaced each time support accepts a source.
	 */
	BasicDataSource dataSource ;
	
	@Override
	public DataSourceParam getDataSourceParam() {
		if(dataSource==null){
			return null;
		}
		// Re-checks the stored pool, which also stores it again.
		if(support(dataSource)){
			DataSourceParam dataSourceParam=new DataSourceParam();
			dataSourceParam.setNumActive(dataSource.getNumActive());
			dataSourceParam.setNumIdle(dataSource.getNumIdle());
			dataSourceParam.setInitialSize(dataSource.getInitialSize());
			dataSourceParam.setMaxActive(dataSource.getMaxActive());
			dataSourceParam.setMaxIdle(dataSource.getMaxIdle());
			dataSourceParam.setMaxWait(dataSource.getMaxWait());
			dataSourceParam.setMinIdle(dataSource.getMinIdle());
			return dataSourceParam;
		}
		return null;
	}

	@Override
	public boolean support(DataSource dataSource) {
		
		if(dataSource==null)
			return false;
		try{
		    // Any exception from unwrapping yields false and leaves the stored pool unchanged.
		    Object obj= AopTargetUtils.getTarget(dataSource);
		    if(obj instanceof BasicDataSource){
		    	this.dataSource=(BasicDataSource)obj;
		    	return true;
		    }else 
		    	return false;
		}catch(Exception e){
			return false;
		}
	}

	
}
