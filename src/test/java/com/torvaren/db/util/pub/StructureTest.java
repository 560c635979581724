package com.torvaren.db.util.pub;

import static org.junit.Assert.*;

import com.torvaren.code.bean.SysProject;
import com.torvaren.code.bean.SysTBColumn;
import com.torvaren.code.bean.SysTb;
import com.torvaren.code.model.ColumnModel;
import com.torvaren.code.model.TableModel;
import com.torvaren.code.transform.Transform;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Builds its own database so the table and view lists are exact.
 */
public class StructureTest {
	static final String SCHEMA = "torvaren_struct";

	@BeforeClass
	public static void createTestDatabase() throws Exception {
		try (Connection conn = DB.getConnection(); Statement st = conn.createStatement()) {
			// Dropped first so objects left from an earlier run cannot change the expected lists.
			st.execute("drop database if exists " + SCHEMA);
			st.execute("create database " + SCHEMA);
			// id is the key and auto-incremented, name is not nullable, and created_at is
			// nullable, so each column falls into a different list.
			st.execute("create table " + SCHEMA + ".item (id int auto_increment primary key,"
					+ " name varchar(32) not null default 'none', created_at datetime null)");
			st.execute("create view " + SCHEMA + ".item_view as select id, name from " + SCHEMA + ".item");
		}
	}

	private static List<String> names(List<SysTBColumn> columns) {
		List<String> names = new ArrayList<String>();
		for (SysTBColumn column : columns) {
			names.add(column.getSqlName());
		}
		return names;
	}

	@Test
	public void readsTablesAndViews() throws Exception {
		// The "torvaren" data source lists every database it can see, including this one.
		assertTrue(Arrays.asList(DB.getSchemaAll("torvaren")).contains(SCHEMA));
		try (Connection conn = DB.getConnection()) {
			// The view is not listed among table names.
			assertArrayEquals(new String[] { "item" }, DB.getInstance().getTableNames(conn, SCHEMA));
			assertArrayEquals(new String[] { "item_view" }, DB.getViewNames(conn, SCHEMA));
			assertEquals("item", DB.getTables(conn, SCHEMA).get(0).getName());
			assertEquals(1, DB.getTables(conn, SCHEMA).size());

			SysTb item = DB.getTable(conn, SCHEMA, "item");
			assertEquals(SCHEMA + ".item", item.getTbName());
			// Columns keep their order in the table.
			assertEquals(Arrays.asList("id", "name", "created_at"), names(item.getColumns()));
			assertEquals(Arrays.asList("id"), names(item.getPkColumns()));
			assertEquals(Arrays.asList("id"), names(item.getAutoIncrement()));
			assertEquals(Arrays.asList("created_at"), names(item.getNullColumn()));
			SysTBColumn createdAt = item.getColumnMap().get("created_at");
			// created_at becomes createdAt, and datetime maps to java.util.Date.
			assertEquals("createdAt", createdAt.getPoName());
			assertEquals("java.util.Date", createdAt.getPoType());
			assertEquals("java.lang.Integer", item.getColumnMap().get("id").getPoType());

			SysTb view = DB.getView(conn, SCHEMA, "item_view");
			assertEquals(Arrays.asList("id", "name"), names(view.getColumns()));
			// A view reports no primary key.
			assertTrue(view.getPkColumns().isEmpty());
			assertEquals("item_view", DB.getViews(conn, SCHEMA).iterator().next().getName());
			// getTable asks only for type TABLE, so a view name gives null.
			assertNull("a view is not a table", DB.getTable(conn, SCHEMA, "item_view"));
		}
	}

	@Test
	public void failedLookupIsNotMissingTable() throws Exception {
		// A closed connection makes every metadata call fail. This must surface as an exception,
		// not as null for a missing table.
		Connection conn = DB.getConnection();
		conn.close();
		try {
			DB.getTable(conn, SCHEMA, "item");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof SQLException);
		}
		try {
			DB.getView(conn, SCHEMA, "item_view");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof SQLException);
		}
	}

	@Test
	public void poNameSkipsEmptyParts() {
		SysTBColumn column = new SysTBColumn();
		// The double underscore leaves an empty part, which is skipped.
		column.setSqlName("order__no");
		DB.generatorColumnName(column);
		assertEquals("orderNo", column.getPoName());
	}

	@Test
	public void transformsTableToModel() throws Exception {
		SysTb item;
		try (Connection conn = DB.getConnection()) {
			item = DB.getTable(conn, SCHEMA, "item");
		}
		SysProject project = new SysProject();
		project.setBeanPath("com.example.bean");
		// The class path comes from the project's beanPath, and column map keys are Java field
		// names.
		TableModel model = Transform.transformTable(project, item);
		assertEquals("com.example.bean", model.getClassPath());
		assertEquals(SCHEMA + ".item", model.getSqlName());
		assertEquals(3, model.getColumns().size());
		assertEquals("Date", model.getColumnMap().get("createdAt").getType());
		assertEquals("id", model.getPkColumns().get(0).getName());
		// Only java.util.Date is listed. The java.lang types for id and name need no import.
		assertEquals(Arrays.asList("java.util.Date"), new ArrayList<String>(model.getImportTypeList()));
	}

	@Test
	public void blobAndTimeColumnsGetJavaTypes() throws Exception {
		SysTb media;
		try (Connection conn = DB.getConnection(); Statement st = conn.createStatement()) {
			// A separate database keeps torvaren_struct's table list unchanged.
			st.execute("drop database if exists torvaren_types");
			st.execute("create database torvaren_types");
			st.execute("create table torvaren_types.media (id int primary key, data blob, at time)");
			media = DB.getTable(conn, "torvaren_types", "media");
		}
		// blob maps to the boxed array java.lang.Byte[], shortened to Byte[] in the model.
		assertEquals("java.lang.Byte[]", media.getColumnMap().get("data").getPoType());
		assertEquals("java.sql.Time", media.getColumnMap().get("at").getPoType());
		TableModel model = Transform.transformTable(new SysProject(), media);
		assertEquals("Byte[]", model.getColumnMap().get("data").getType());
		// Only java.sql.Time is imported. Byte[] comes from java.lang.
		assertEquals(Arrays.asList("java.sql.Time"), new ArrayList<String>(model.getImportTypeList()));
	}

	@Test
	public void columnsSortIntoKeyAutoIncrementAndNullableLists() {
		SysTBColumn id = new SysTBColumn();
		id.setIsPk(true);
		id.setIsAutoincrement(true);
		id.setIsNullable(false);
		SysTBColumn note = new SysTBColumn();
		note.setIsNullable(true);
		SysTBColumn unknown = new SysTBColumn();
		SysTb tb = new SysTb();
		// Columns with unset flags, and a null entry, land in none of the lists.
		tb.setColumns(Arrays.asList(id, note, unknown, null));
		assertEquals(Arrays.asList(id), tb.getPkColumns());
		assertEquals(Arrays.asList(id), tb.getAutoIncrement());
		assertEquals(Arrays.asList(note), tb.getNullColumn());

		// Setting columns again must rebuild the lists.
		tb.setColumns(new ArrayList<SysTBColumn>(Arrays.asList(id, note)));
		assertEquals(Arrays.asList(id), tb.getPkColumns());
		assertEquals(Arrays.asList(note), tb.getNullColumn());
		// The map is built before addColumn, so addColumn has to keep it current.
		tb.getColumnMap();
		unknown.setSqlName("added");
		tb.addColumn(unknown);
		assertSame(unknown, tb.getColumnMap().get("added"));
	}

	@Test
	public void columnModelNeedsJavaType() {
		try {
			// A null Java type is rejected with this exact message.
			new ColumnModel(new TableModel()).setTypeAll(null);
			fail();
		} catch (RuntimeException e) {
			assertEquals("数据类型不能为null", e.getMessage());
		}
	}
}
