/*
 * Pool handler contract: support tests a DataSource, and getDataSourceParam reports its pool
 * settings.
 */
package com.torvaren.db.datasource;

import com.torvaren.db.datasource.model.DataSourceParam;

import javax.sql.DataSource;

public interface IDataSourceManage {
     public  DataSourceParam getDataSourceParam();
     public boolean support(DataSource dataSource);
}
