package com.torvaren.db.util.pub;

import static org.junit.Assert.*;

import com.torvaren.code.bean.SysSystem;
import com.torvaren.db.sql.SqlUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SqlTest {

	@Test
	public void insertUpdateDeleteAndQuery() throws Exception {
		SqlUtil insert = new SqlUtil("sys_system");
		insert.addString("name", "O'Brien");
		insert.addInteger("db_id", 7);
		String insertSql = insert.getInsertSql();
		// A single quote is doubled inside the literal: O'Brien becomes 'O''Brien'.
		assertTrue(insertSql, insertSql.startsWith("insert into sys_system") && insertSql.contains("'O''Brien'"));

		// Each SqlExecute gets its own connection. The auto-key form returns the new id and the
		// plain form returns the row count, leaving two O'Brien rows that the counts below rely
		// on.
		int id = new SqlExecute(DB.getConnection()).addInsertSqlAutoKey(insertSql).exeQuietly();
		assertTrue(id > 0);
		assertEquals(1, new SqlExecute(DB.getConnection()).addInsertSql(insertSql).exeQuietly());

		SqlUtil update = new SqlUtil("sys_system");
		update.addStringEntity("detail", "it's updated");
		// A null value is left out of the SET list entirely. Only detail appears, after two
		// spaces.
		update.addStringEntity("db_ids", null);
		String updateSql = update.getUpdateSql("id = " + id);
		assertEquals("update sys_system set  detail='it''s updated' where 1=1 and id = " + id, updateSql);
		// A null condition leaves just "where 1=1", which would match every row.
		assertEquals("update sys_system set  detail='it''s updated' where 1=1", update.getUpdateSql(null));
		assertEquals(1, new SqlExecute(DB.getConnection()).addUpdateSql(updateSql).exeQuietly());

		SqlQuery query = new SqlQuery();
		// Columns are aliased to bean property names, e.g. db_id as dbId, and ? is bound to
		// "O'Brien".
		List<SysSystem> beans = query.query(SysSystem.class, "select id, db_id as dbId, name, detail from sys_system where name = ? order by id", "O'Brien");
		assertEquals(2, beans.size());
		assertEquals(Integer.valueOf(7), beans.get(0).getDbId());
		assertEquals("it's updated", beans.get(0).getDetail());
		List<Map<String, Object>> maps = query.query(Map.class, "select name, detail from sys_system where id = " + id);
		assertEquals("O'Brien", maps.get(0).get("name"));
		Map<String, Object> map = query.get(Map.class, "select count(*) as n from sys_system where name = ?", "O'Brien");
		assertEquals(2L, ((Number) map.get("n")).longValue());
		// listIn quotes and joins the values. "none" matches nothing, so the count stays 2.
		String in = new SqlUtil().listIn(Arrays.asList("O'Brien", "none"));
		map = query.get(Map.class, "select count(*) as n from sys_system where name in (" + in + ")");
		assertEquals(2L, ((Number) map.get("n")).longValue());

		assertEquals(2, new SqlExecute(DB.getConnection()).addDelSql("delete from sys_system where name = ?", "O'Brien").exeQuietly());
		assertNull(query.get(SysSystem.class, "select id from sys_system where id = ?", id));
	}

	/** A bean with a byte array, a time of day and a date, as blob, time and datetime columns give. */
	public static class Media {
		private byte[] data;
		private Time at;
		private Date stamp;

		public byte[] getData() {
			return data;
		}

		public void setData(byte[] data) {
			this.data = data;
		}

		public Time getAt() {
			return at;
		}

		public void setAt(Time at) {
			this.at = at;
		}

		public Date getStamp() {
			return stamp;
		}

		public void setStamp(Date stamp) {
			this.stamp = stamp;
		}
	}

	@Test
	public void mapsByteArrayAndTimeColumns() {
		// x'0102' is a two-byte hex literal holding bytes 1 and 2.
		Media media = new SqlQuery().get(Media.class, "select x'0102' as data, time '12:34:56' as at, timestamp '2020-01-02 03:04:05' as stamp");
		assertArrayEquals(new byte[] { 1, 2 }, media.getData());
		assertEquals("12:34:56", media.getAt().toString());
		// Millisecond values are compared, so a Timestamp standing in for the Date still matches.
		assertEquals(Timestamp.valueOf("2020-01-02 03:04:05").getTime(), media.getStamp().getTime());
	}

	@Test
	public void exeQuietlyRollsBackOnFailure() throws Exception {
		SqlUtil insert = new SqlUtil("sys_system");
		insert.addString("name", "rolled back");
		SqlExecute execute = new SqlExecute(DB.getConnection());
		// exe leaves the insert uncommitted on this SqlExecute. The failing update then rolls it
		// back, and exeQuietly returns -1.
		execute.addInsertSql(insert.getInsertSql()).exe();
		assertEquals(-1, execute.addUpdateSql("update no_such_table set x = 1").exeQuietly());
		assertNull(new SqlQuery().get(SysSystem.class, "select id from sys_system where name = 'rolled back'"));
		try (Connection conn = DB.getConnection()) {
			// With no SQL added, exeAutoKeyInsert returns -1.
			assertEquals(-1, new SqlExecute(conn).exeAutoKeyInsert());
		}
	}

	@Test
	public void failedQueriesAreNotEmptyResults() {
		SqlQuery query = new SqlQuery();
		// A missing table and an id that cannot be converted must both throw, with an SQLException
		// cause, instead of returning null.
		for (String sql : new String[] { "select id from no_such_table", "select 'x' as id" }) {
			try {
				query.get(SysSystem.class, sql);
				fail(sql);
			} catch (RuntimeException e) {
				assertTrue(e.getCause() instanceof SQLException);
			}
		}
		// For lists, a row that cannot be read makes query return null, not an empty list.
		assertNull("a row that cannot be read", query.query(SysSystem.class, "select '1' as id union all select 'x'"));
	}

	@Test(expected = SQLException.class)
	public void insertNeedsColumns() throws Exception {
		new SqlUtil("sys_system").getInsertSql();
	}
}
