/*
 * Turns a project record and a table record into a TableModel for code generation. transformTable
 * copies the table's attributes and sets the bean path from the project. It builds the model
 * first, so that transformColumns can pass it to every ColumnModel it makes, one for each entry of
 * the four column lists.
 */
package com.torvaren.code.transform;

import com.torvaren.code.bean.SysProject;
import com.torvaren.code.bean.SysTBColumn;
import com.torvaren.code.bean.SysTb;
import com.torvaren.code.model.ColumnModel;
import com.torvaren.code.model.TableModel;

import java.util.ArrayList;
import java.util.List;

public class Transform {
	public static TableModel transformTable(SysProject sysInfo,SysTb sysTb){
		TableModel model =new TableModel();
		// The table id gets a "t_" prefix, so a table with id 7 becomes "t_7".
		model.setTbId("t_"+sysTb.getId());
		model.setName(sysTb.getName());
		model.setSqlName(sysTb.getTbName());
		model.setClassPath(sysInfo.getBeanPath());
		model.setDetail(sysTb.getDetail());
		// Each list is converted separately, so a column found in both pkColumns and columns
		// becomes two distinct ColumnModel objects.
		model.setAutoIncrement(transformColumns(model, sysTb.getAutoIncrement()));
		model.setPkColumns(transformColumns(model, sysTb.getPkColumns()));
		model.setNullColumn(transformColumns(model, sysTb.getNullColumn()));
		model.setColumns(transformColumns(model, sysTb.getColumns()));
		
		return model;
	}
	private static List<ColumnModel> transformColumns(TableModel model,List<SysTBColumn> sysColumns){
		// A null list stays null rather than becoming empty, while an empty list gives an empty
		// ArrayList.
		if(sysColumns==null)
		    return null;
		ColumnModel columnModel=null;
		List<ColumnModel> list =new ArrayList<>();
		for(SysTBColumn sysColumn:sysColumns){
			columnModel =new ColumnModel(model);
			columnModel.setName(sysColumn.getPoName());
			columnModel.setSqlName(sysColumn.getSqlName());
			columnModel.setTypeAll(sysColumn.getPoType());
			
			columnModel.setDefValue(sysColumn.getColumnDef());
			columnModel.setColumnSize(sysColumn.getColumnSize());
			columnModel.setDetail(sysColumn.getDetail());
			columnModel.setIsAutoincrement(sysColumn.getIsAutoincrement());
			columnModel.setIsNullable(sysColumn.getIsNullable());
			columnModel.setIsPk(sysColumn.getIsPk());
			columnModel.setGeneratePK(sysColumn.getGeneratePK());
			list.add(columnModel);
		}
		return list;
	}
}
