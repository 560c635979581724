/*
 * Keeps a registry of DataSources by name, with the default source stored under defaultDSName.
 * Configure the default source, the name and codeSystem first, then call load. load registers the
 * default and, when codeSystem is true, reads SysDb rows through the default source and registers
 * one DataSource for each row. getConnection looks sources up by name. getDataSourceManage picks a
 * pool handler for a given source.
 */
package com.torvaren.db.datasource;

import com.torvaren.code.bean.SysDb;
import com.torvaren.code.bean.SysTBColumn;
import com.torvaren.code.bean.SysTb;
import com.torvaren.code.dao.SysDbDao;
import com.torvaren.code.tbean.SysDbTBean;
import com.torvaren.db.util.pub.DBUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 数据管理
 */
public class DataSourceGroupManage {
	private static Log log = LogFactory.getLog(DataSourceGroupManage.class);
	//默认数据源
	private DataSource defaultDataSource;
	
	private List<IDataSourceManage> dataSourceManageList;
	// 本系统用到的所有数据源
	private Map<String, DataSource> dataSourceMap = new HashMap<String, DataSource>();
	// 系统管理的所有数据库
	private List<SysDb> sysDbs;
	private Map<String, SysDb> dsNameMap = new HashMap<String, SysDb>();
	// 系统管理的所有表
	private List<SysTb> tbs;
	private Map<Integer, SysTb> tbIdMap = new HashMap<Integer, SysTb>(500);
	private Map<String, SysTb> tbClassMap = new HashMap<String, SysTb>(500);
	private Map<String, SysTb> systemTbNameMap = new HashMap<String, SysTb>(
			500);
	// 系统管理的所有列
	private List<SysTBColumn> tbColumns;
	private Map<Integer, List<SysTBColumn>> tbIdColumnListMap = new HashMap<Integer, List<SysTBColumn>>(
			500);
	/**
	 * Must be set before load: load registers under the current name and getConnection() looks up
	 * the current name, so a later change misses the entry.
	 */
	private String defaultDSName = "torvaren";

	private boolean codeSystem = false;

	public static final String DB2 = "DB2";
	public static final String ORACLE = "ORACLE";
	public static final String MYSQL = "MYSQL";
	public static final String SQLSERVER = "SQL SERVER";
	public static final String OTHER_DATABASE = "OTHER";

	public void load() {
		try {
			// Registered first so the default exists even if the SysDb query below fails.
			dataSourceMap.put(getDefaultDSName(), defaultDataSource);
			if (codeSystem) {

				// A SQLException from this query ends loading and is only logged, leaving just the
				// default registered.
				sysDbs = new SysDbDao().query(SysDbTBean.select,
						defaultDataSource.getConnection());
				for (SysDb sysDb : sysDbs) {
					// The try is per row, so a row whose DataSource cannot be built is logged and
					// skipped while the rest still register; a repeated dsName overwrites the
					// earlier entry.
					try {
						dataSourceMap.put(sysDb.getDsName(),
								DBUtil.getDataSource(sysDb));
					} catch (Exception e) {
						log.error("", e);
					}
				}

			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public Connection getConnection() {
		try {
			// Returns null after a SQLException; a name with no entry is not caught and throws
			// NullPointerException.
			return dataSourceMap.get(defaultDSName).getConnection();
		} catch (SQLException e) {
			log.error("", e);
		}
		return null;
	}

	public Connection getConnection(String dsName) {
		try {
			// Same lookup for any name, but the failure is printed to standard error instead of
			// logged.
			return dataSourceMap.get(dsName).getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public Map<String, DataSource> getDataSourceMap() {
		return dataSourceMap;
	}

	public void setDataSourceMap(Map<String, DataSource> dataSourceMap) {
		this.dataSourceMap = dataSourceMap;
	}

	/**
	 * Both maps are keyed by the same dsName, so a repeated name replaces both entries.
	 */
	public void setDataSource(DataSource ds, SysDb sysDb) {
		dataSourceMap.put(sysDb.getDsName(), ds);
		dsNameMap.put(sysDb.getDsName(), sysDb);
	}

	public String getDefaultDSName() {
		return defaultDSName;
	}

	public void setDefaultDSName(String defaultDSName) {
		this.defaultDSName = defaultDSName;
	}

	public List<SysTb> getTbs() {
		return tbs;
	}

	public Map<Integer, SysTb> getTbIdMap() {
		return tbIdMap;
	}

	public Map<String, SysTb> getTbClassMap() {
		return tbClassMap;
	}

	public List<SysTBColumn> getTbColumns() {
		return tbColumns;
	}

	public Map<String, SysTb> getSystemTbNameMap() {
		return systemTbNameMap;
	}

	public Map<Integer, List<SysTBColumn>> getTbIdColumnListMap() {
		return tbIdColumnListMap;
	}

	/**
	 * Static wrapper; the caller owns the connection and the statement.
	 */
	public static PreparedStatement prepareStatement(Connection systemConn,
			String sql) throws SQLException {
		return systemConn.prepareStatement(sql);
	}

	public List<SysDb> getSysDbs() {
		return sysDbs;
	}

	public Map<String, SysDb> getDsNameMap() {
		return dsNameMap;
	}

	public DataSource getDefaultDataSource() {
		return defaultDataSource;
	}

	public void setDefaultDataSource(DataSource defaultDataSource) {
		// Test that the data source can hand out a connection
		try (Connection conn = defaultDataSource.getConnection()) {
			 conn.getAutoCommit();
		} catch (SQLException e) {
			e.printStackTrace();
		}	
		this.defaultDataSource = defaultDataSource;
	}

	public boolean isCodeSystem() {
		return codeSystem;
	}

	public void setCodeSystem(boolean codeSystem) {
		this.codeSystem = codeSystem;
	}

	

	public void setDataSourceManageList(
			List<IDataSourceManage> dataSourceManageList) {
		this.dataSourceManageList = dataSourceManageList;
	}
	/**
	 * The first handler in list order whose support returns true wins; null if the list is unset
	 * or none matches. support may keep the source inside the handler.
	 */
	public IDataSourceManage getDataSourceManage(DataSource dataSource){
		if(dataSourceManageList!=null){
			for(IDataSourceManage obj: dataSourceManageList){
			
				if(obj.support(dataSource))
					return obj;
			}
		}
		return null;
	}

}
