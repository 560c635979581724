package com.torvaren.code.dao;

import static org.junit.Assert.*;

import com.torvaren.code.bean.SysDb;
import com.torvaren.code.bean.SysProject;
import com.torvaren.code.bean.SysSystem;
import com.torvaren.code.bean.SysTBColumn;
import com.torvaren.code.tbean.SysDbTBean;
import com.torvaren.code.tbean.SysProjectTBean;
import com.torvaren.code.tbean.SysSystemTBean;
import com.torvaren.code.tbean.SysTBColumnTBean;

import org.junit.Test;

/**
 * These tests run against a live database. Each test deletes the rows it creates.
 */
public class DaoTest {

	@Test
	public void storesSystems() throws Exception {
		SysSystemDao dao = new SysSystemDao();
		SysSystem system = new SysSystem();
		system.setName("first");
		system.setDbId(1);
		system.setDbIds("1,2");
		system.setDetail("d");
		Integer inserted = dao.insert(system).getId();
		assertTrue(inserted > 0);

		SysSystem saved = new SysSystem();
		saved.setName("second");
		// With no id this inserts and writes the new id back into saved, so the next call on the
		// same object updates.
		Integer id = dao.saveOrUpdateByIdPk(saved).getId();
		assertNotEquals(inserted, id);
		// The quote checks that values are escaped in the generated SQL.
		saved.setName("second'renamed");
		dao.saveOrUpdateByIdPk(saved);
		assertEquals("second'renamed", dao.getById(id).getName());

		SysSystem absent = new SysSystem();
		// id + 1000 is taken to be unused. The first call inserts under this chosen id and the
		// second updates that row.
		absent.setId(id + 1000);
		absent.setName("chosen id");
		dao.existSaveOrUpdateByIdPk(absent);
		assertEquals("chosen id", dao.getById(id + 1000).getName());
		absent.setName("chosen id again");
		dao.existSaveOrUpdateByIdPk(absent);
		assertEquals("chosen id again", dao.getById(id + 1000).getName());

		// t_2 is the alias that SysSystemTBean.select gives sys_system.
		assertEquals(3, dao.query(SysSystemTBean.select + " where t_2.id in (" + inserted + "," + id + "," + (id + 1000) + ")").size());
		assertEquals("1,2", dao.getById(inserted).getDbIds());
		// delById returns the number of deleted rows.
		assertEquals(Integer.valueOf(1), dao.delById(inserted));
		dao.delById(id);
		dao.delById(id + 1000);
		assertNull(dao.getById(inserted));
	}

	@Test
	public void storesProjects() throws Exception {
		SysProjectDao dao = new SysProjectDao();
		SysProject project = new SysProject();
		project.setName("project");
		project.setORM("mybatis");
		project.setIsLeaf(1);
		project.setBeanPath("com.example.bean");
		Integer id = dao.saveOrUpdateByIdPk(project).getId();
		SysProject read = dao.getById(id);
		assertEquals("mybatis", read.getORM());
		assertEquals(Integer.valueOf(1), read.getIsLeaf());
		assertEquals("com.example.bean", read.getBeanPath());

		project.setBeanPath("com.example.model");
		dao.saveOrUpdateByIdPk(project);
		assertEquals("com.example.model", dao.getById(id).getBeanPath());

		SysProject inserted = new SysProject();
		inserted.setSysId(1);
		inserted.setTid(0);
		inserted.setIsLeaf(0);
		inserted.setName("inserted");
		Integer insertedId = dao.insert(inserted).getId();
		// Fields left unset, such as pid, are stored as NULL and read back as null.
		assertNull(dao.getById(insertedId).getPid());
		SysProject absent = new SysProject();
		absent.setId(insertedId + 1000);
		absent.setName("chosen id");
		dao.existSaveOrUpdateByIdPk(absent);
		absent.setName("chosen id again");
		dao.existSaveOrUpdateByIdPk(absent);
		assertEquals("chosen id again", dao.getById(insertedId + 1000).getName());

		assertEquals(3, dao.query(SysProjectTBean.select + " where t_24.id in (" + id + "," + insertedId + "," + (insertedId + 1000) + ")").size());
		dao.delById(id);
		dao.delById(insertedId);
		dao.delById(insertedId + 1000);
		assertNull(dao.getById(id));
	}

	@Test
	public void storesDatabaseRecords() {
		SysDbDao dao = new SysDbDao();
		SysDb first = new SysDb();
		first.setDsName("first_db");
		first.setHost("localhost");
		SysDb second = new SysDb();
		second.setDsName("second_db");
		Integer firstId = dao.saveOrUpdateBySysDbPk(first).getId();
		Integer secondId = dao.saveOrUpdateBySysDbPk(second).getId();
		// Generated keys grow with each insert, so later ids are larger.
		assertTrue(firstId > 0 && secondId > firstId);
		assertEquals("first_db", dao.getById(firstId).getDsName());
		// Values set on first must not carry over into the row saved from second.
		assertNull("the second keeps its own values", dao.getById(secondId).getHost());

		first.setHost("127.0.0.1");
		dao.saveOrUpdateBySysDbPk(first);
		assertEquals("127.0.0.1", dao.getById(firstId).getHost());

		SysDb third = new SysDb();
		third.setDsName("third_db");
		Integer thirdId = dao.insertAutoKey(third).getId();
		assertEquals("third_db", dao.getBySql(SysDbTBean.select + " where t_1.id = " + thirdId).getDsName());
		assertNull(dao.getById(thirdId).getHost());
		// Expects exactly three rows from firstId up, so no other rows may be inserted meanwhile.
		assertEquals(3, dao.query(SysDbTBean.select + " where t_1.id >= " + firstId).size());
		for (Integer id : new Integer[] { firstId, secondId, thirdId }) {
			assertEquals(Integer.valueOf(1), dao.delById(id));
		}
		assertNull(dao.getById(firstId));
	}

	@Test
	public void storesTableColumns() {
		SysTBColumnDao dao = new SysTBColumnDao();
		SysTBColumn first = new SysTBColumn();
		first.setSqlName("created_at");
		first.setPoType("java.util.Date");
		SysTBColumn second = new SysTBColumn();
		second.setSqlName("name");
		Integer firstId = dao.saveOrUpdateBySysTBColumnPk(first).getId();
		Integer secondId = dao.saveOrUpdateBySysTBColumnPk(second).getId();
		assertTrue(firstId > 0 && secondId > firstId);
		assertNull("the second keeps its own values", dao.getById(secondId).getPoType());

		first.setPoName("createdAt");
		dao.saveOrUpdateBySysTBColumnPk(first);
		assertEquals("createdAt", dao.getById(firstId).getPoName());

		SysTBColumn third = new SysTBColumn();
		third.setTbId(1);
		third.setSysId(1);
		third.setSqlName("id");
		Integer thirdId = dao.insertAutoKey(third).getId();
		assertEquals("id", dao.getById(thirdId).getSqlName());
		assertEquals(3, dao.query(SysTBColumnTBean.select + " where t_3.id >= " + firstId).size());
		for (Integer id : new Integer[] { firstId, secondId, thirdId }) {
			assertEquals(Integer.valueOf(1), dao.delById(id));
		}
		assertNull(dao.getById(firstId));
	}
}
