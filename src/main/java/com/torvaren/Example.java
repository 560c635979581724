/*
 * Demonstrates the generator flow end to end: it reads one table's metadata through DB, saves a
 * SysSystem and then a SysProject that points at it, turns the table into a TableModel and prints
 * its columns and imports. The project reads system.getId() only after the system has been saved,
 * so the two saves must stay in this order.
 */
package com.torvaren;

import com.torvaren.code.bean.SysProject;
import com.torvaren.code.bean.SysSystem;
import com.torvaren.code.bean.SysTb;
import com.torvaren.code.dao.SysProjectDao;
import com.torvaren.code.dao.SysSystemDao;
import com.torvaren.code.model.ColumnModel;
import com.torvaren.code.model.TableModel;
import com.torvaren.code.transform.Transform;
import com.torvaren.db.util.pub.DB;

/**
 * 示例：读取一张表，存一个系统和工程，把表转成生成器的模型并打印
 * 参数：schema 表名
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// The returned instance is discarded, and the call runs before any other DB call.
		DB.getInstance();
		// args[0] is the schema and args[1] the table name, so running with fewer than two
		// arguments throws ArrayIndexOutOfBoundsException.
		SysTb table = DB.getTable(DB.getConnection(), args[0], args[1]);
		SysSystem system = new SysSystem();
		system.setName("example");
		new SysSystemDao().saveOrUpdateByIdPk(system);
		SysProject project = new SysProject();
		project.setSysId(system.getId());
		project.setName("example");
		// The transform receives this project, so its bean package is available for the class path
		// printed below.
		project.setBeanPath("com.example.bean");
		new SysProjectDao().saveOrUpdateByIdPk(project);
		TableModel model = Transform.transformTable(project, table);
		System.out.println("class path: " + model.getClassPath() + ", table: " + model.getSqlName());
		for (ColumnModel column : model.getColumns()) {
			System.out.println(column.getName() + " " + column.getType() + " " + column.getSqlName() + (column.getIsPk() ? " pk" : ""));
		}
		System.out.println("imports: " + model.getImportTypeList());
	}
}
