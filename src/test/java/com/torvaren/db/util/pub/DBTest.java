package com.torvaren.db.util.pub;

import static org.junit.Assert.*;

import com.torvaren.code.bean.SysDb;
import com.torvaren.code.dao.SysDbDao;
import com.torvaren.core.util.spring.SpringUtil;
import com.torvaren.db.datasource.DataSourceGroupManage;
import com.torvaren.db.datasource.model.DataSourceParam;

import java.sql.Connection;
import java.util.Arrays;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.junit.Test;

public class DBTest {

	private static SysDb sysDb(String dsName, String type) {
		SysDb db = new SysDb();
		db.setDsName(dsName);
		db.setType(type);
		db.setHost("localhost");
		db.setPort("3306");
		db.setDefSchema("torvaren");
		db.setEncoding("utf8");
		db.setDriver("com.mysql.cj.jdbc.Driver");
		db.setUser("torvaren");
		db.setPwd("torvaren");
		return db;
	}

	@Test
	public void startLoadsSettingsAndRegistersSysDbRows() throws Exception {
		try (Connection conn = DB.getConnection()) {
			assertTrue(conn.isValid(5));
		}
		SysDbDao dao = new SysDbDao();
		Integer good = dao.insertAutoKey(sysDb("named_test", DataSourceGroupManage.MYSQL)).getId();
		// "NOSQL" is unsupported, so load must skip this row rather than fail.
		Integer bad = dao.insertAutoKey(sysDb("unknown_test", "NOSQL")).getId();
		try {
			SpringUtil.getBean(DataSourceGroupManage.class).load();
			try (Connection conn = DB.getConnection("named_test")) {
				assertTrue(conn.isValid(5));
			}
			assertTrue(Arrays.asList(DB.getSchemaAll("named_test")).contains("torvaren"));
			// The unsupported row registers no data source.
			assertNull(DB.getInstance().getDataSource("unknown_test"));
		} finally {
			// Both rows are removed even if an assertion fails.
			dao.delById(good);
			dao.delById(bad);
		}
	}

	@Test
	public void poolFiguresAndAddedDataSource() {
		DB db = DB.getInstance();
		DataSourceParam param = db.getDataSourceParam(db.getDataSource("torvaren"));
		// 8 and -1 are DBCP's defaults for maxActive and maxWait, where -1 waits without limit.
		assertEquals(8, param.getMaxActive());
		assertEquals(-1, param.getMaxWait());

		DataSource added = new BasicDataSource();
		db.addDataSource(added, sysDb("added_test", DataSourceGroupManage.MYSQL));
		// The same instance is registered, not a copy.
		assertSame(added, db.getDataSource("added_test"));
	}
}
