package com.torvaren.db.util.pub;

import com.torvaren.code.bean.SysDb;
import com.torvaren.code.bean.SysTBColumn;
import com.torvaren.code.bean.SysTb;
import com.torvaren.db.datasource.DataSourceGroupManage;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 连接、事务与数据库结构工具--------------------------------------------
 */
public class DBUtil {
	private static Log log = LogFactory.getLog(DBUtil.class);

	public static void commit(Connection conn) throws SQLException {
		conn.commit();
	}

	public static void rollback(Connection conn) throws SQLException {
		conn.rollback();
	}

	public static void close(Connection conn) throws SQLException {
		conn.close();
	}

	public static void rollbackQuietly(Connection conn) {
		try {
			conn.rollback();
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	/**
	 * 关闭连接或语句，可为null
	 */
	public static void closeQuietly(AutoCloseable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (Exception e) {
			log.error("", e);
		}
	}

	/**
	 * 按sys_db记录建连接池
	 * @param sysDb
	 * @return
	 */
	public static BasicDataSource getDataSource(SysDb sysDb) {
		String address = sysDb.getHost() + ":" + sysDb.getPort();
		String url;
		// A null or unknown type fails every comparison and reaches the exception, so no pool is
		// built for it.
		if (DataSourceGroupManage.MYSQL.equals(sysDb.getType())) {
			url = "jdbc:mysql://" + address + "/" + sysDb.getDefSchema() + "?useUnicode=true&characterEncoding=" + sysDb.getEncoding();
		} else if (DataSourceGroupManage.DB2.equals(sysDb.getType())) {
			url = "jdbc:db2://" + address + "/" + sysDb.getDefSchema();
		} else if (DataSourceGroupManage.ORACLE.equals(sysDb.getType())) {
			// The thin form joins host, port and defSchema with colons, e.g.
			// jdbc:oracle:thin:@localhost:1521:torvaren.
			url = "jdbc:oracle:thin:@" + address + ":" + sysDb.getDefSchema();
		} else if (DataSourceGroupManage.SQLSERVER.equals(sysDb.getType())) {
			url = "jdbc:sqlserver://" + address + ";DatabaseName=" + sysDb.getDefSchema();
		} else {
			throw new IllegalArgumentException("不支持的数据库类型: " + sysDb.getType());
		}
		// The pool is only configured here. No connection opens until first use, so bad settings
		// show up as errors on the first getConnection.
		BasicDataSource dataSource = new BasicDataSource();
		dataSource.setDriverClassName(sysDb.getDriver());
		dataSource.setUsername(sysDb.getUser());
		dataSource.setPassword(sysDb.getPwd());
		dataSource.setUrl(url);
		return dataSource;
	}

	/**
	 * 连接能看到的所有数据库（MySQL的catalog）或schema，用后关闭连接
	 * @param conn
	 * @return
	 */
	public static String[] getSchemaAll(Connection conn) {
		List<String> names = new ArrayList<String>();
		try {
			DatabaseMetaData md = conn.getMetaData();
			// Catalogs are read first because MySQL reports its databases as catalogs. Drivers
			// that return none fall back to schemas.
			names = readColumn(md.getCatalogs(), "TABLE_CAT");
			if (names.isEmpty()) {
				names = readColumn(md.getSchemas(), "TABLE_SCHEM");
			}
		} catch (SQLException e) {
			log.error("", e);
		} finally {
			// The connection is always closed, even after an error, so callers must not use it
			// again. After an error the result is whatever was read before it, often empty.
			closeQuietly(conn);
		}
		return names.toArray(new String[0]);
	}

	public static String[] getTableNames(Connection conn, String schema) {
		return getNames(conn, schema, "TABLE");
	}

	public static String[] getViewNames(Connection conn, String schema) {
		return getNames(conn, schema, "VIEW");
	}

	private static String[] getNames(Connection conn, String schema, String type) {
		try {
			// The schema is passed as both catalog and schema so the filter works for
			// catalog-based and schema-based drivers. An error returns an empty array, which looks
			// the same as having no objects.
			return readColumn(conn.getMetaData().getTables(schema, schema, "%", new String[] { type }), "TABLE_NAME").toArray(new String[0]);
		} catch (SQLException e) {
			log.error("", e);
			return new String[0];
		}
	}

	private static List<String> readColumn(ResultSet rs, String column) throws SQLException {
		List<String> list = new ArrayList<String>();
		while (rs.next()) {
			list.add(rs.getString(column));
		}
		rs.close();
		return list;
	}

	public static List<SysTb> getTables(Connection conn, String schema) {
		List<SysTb> tbs = new ArrayList<SysTb>();
		for (String name : getTableNames(conn, schema)) {
			// Each name costs another metadata round trip. The lower-case type is upper-cased in
			// getTableView.
			tbs.add(getTableView(conn, schema, name, "table"));
		}
		return tbs;
	}

	public static List<SysTb> getViews(Connection conn, String schema) {
		List<SysTb> tbs = new ArrayList<SysTb>();
		for (String name : getViewNames(conn, schema)) {
			tbs.add(getTableView(conn, schema, name, "view"));
		}
		return tbs;
	}

	public static SysTb getTable(Connection conn, String schema, String name) throws SQLException {
		return getTable(conn, schema, name, "TABLE");
	}

	/**
	 * @param type table或view
	 * @return 该类型中没有此名称时返回null
	 */
	public static SysTb getTableView(Connection conn, String schema, String name, String type) {
		try {
			// Wraps SQLException unchecked so the list methods need no throws clause. Callers can
			// tell a failed lookup from a missing name, which returns null.
			return getTable(conn, schema, name, type.toUpperCase());
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 读取表或视图的结构：注释、字段、主键、自增与可空
	 */
	private static SysTb getTable(Connection conn, String schema, String name, String type) throws SQLException {
		DatabaseMetaData md = conn.getMetaData();
		SysTb tb = new SysTb();
		ResultSet rs = md.getTables(schema, schema, name, new String[] { type });
		// No row means no object of this type has this name. For example, a view looked up as
		// TABLE gives null.
		if (!rs.next()) {
			rs.close();
			return null;
		}
		tb.setDetail(rs.getString("REMARKS"));
		rs.close();
		tb.setSchema(schema);
		tb.setName(name);
		tb.setTbName(schema + "." + name);
		// Key names are collected and their result set closed before columns are read, so the two
		// cursors never overlap.
		Set<String> pks = new HashSet<String>(readColumn(md.getPrimaryKeys(schema, schema, name), "COLUMN_NAME"));
		List<SysTBColumn> columns = new ArrayList<SysTBColumn>();
		rs = md.getColumns(schema, schema, name, "%");
		while (rs.next()) {
			SysTBColumn column = new SysTBColumn();
			column.setSqlName(rs.getString("COLUMN_NAME"));
			column.setSqlType(rs.getString("TYPE_NAME").toLowerCase());
			column.setColumnSize(rs.getString("COLUMN_SIZE"));
			column.setColumnDef(rs.getString("COLUMN_DEF"));
			column.setDetail(rs.getString("REMARKS"));
			// Only an exact "YES" counts. "NO" and the empty string, which JDBC uses for unknown,
			// both give false.
			column.setIsNullable("YES".equals(rs.getString("IS_NULLABLE")));
			column.setIsAutoincrement("YES".equals(rs.getString("IS_AUTOINCREMENT")));
			column.setIsPk(pks.contains(column.getSqlName()));
			column.setPoType(Type.toJavaType(column.getSqlType()));
			// This must follow setSqlName because the Java name is built from it, e.g. created_at
			// becomes createdAt.
			DB.generatorColumnName(column);
			columns.add(column);
		}
		rs.close();
		tb.setColumns(columns);
		return tb;
	}
}
