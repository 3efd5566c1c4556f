/*
 * Builds read-only report queries over the fixed-asset registry and runs each through the
 * IPublicDAO the caller passes in, so the class keeps no state of its own. getFaRegistryInfo loads
 * the bare entity. The two list methods share one shape: department "0" drops the department
 * filter, and any other value adds an exact department match. Both keep only rows with state '0'
 * and sort them by fi.datetime.
 */
package com.solravex.erp.report.assets.dao;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;

import java.util.List;

public class ReportAssetsInfoDAO extends PublicDAO {
	/**
	 * Returns whatever dao.find yields for the unfiltered, unordered entity query.
	 */
	public List<?> getFaRegistryInfo(IPublicDAO dao) throws FindDataException {
		return dao.find("from FaRegistryInfo", false);
	}
	/**获取确定部门的资产报表信息
	 * @param deptId 部门id
	 */
	public List<?> getAssetsList(String deptId, IPublicDAO dao) throws FindDataException {
		// Rows carry 15 values in select order, so farId is at index 13 and datetime at 14;
		// callers that read by position shift if a field is added or moved.
		String getAssetsListSql = null;
		// 部门为'0' 则为所有部门
		if(deptId.equals("0")){
			// Units show as the dataItem of the 'office_assets_units' SysDataList entry whose
			// dataCode equals fi.units. The inner joins through SysUser and EmployeeBaseInfo drop
			// any asset without a matching unit entry, user and employee; assets with an empty
			// employeeId are what getAssetsListByEmployeeIdIsNull returns.
			getAssetsListSql = "select fi.farNumber," +
					"fi.name," +
					"fi.norms," +
					"fi.model," +
					"fi.buytime," +
					"at.typeName," +
					"fi.price," +
					"dl.dataItem," +
					"fi.years," +
					"dm.deptName," +
					"em.employeeName," +
					"fi.dealer," +
					"fi.location," +
					"fi.farId," +
					"fi.datetime " +
					"from " +
					"FaRegistryInfo as fi," +
					"AssetsType as at," +
					"SysDataList as dl," +
					"SysDepartment as dm," +
					"SysUser as su," +
					"EmployeeBaseInfo as em " +
					"where " +
					"fi.typeId=at.typeId " +
					"and dl.dataTypeCode='office_assets_units' " +
					"and fi.units=dl.dataCode " +
					"and fi.deptId=dm.deptId " +
					"and fi.employeeId=su.userId " +
					"and su.employeeId=em.employeeId " +
					"and fi.state='0' " +
					"order by fi.datetime";
		}else{
			// 单引号转义，防止查询注入
			getAssetsListSql = "select fi.farNumber," +
					"fi.name," +
					"fi.norms," +
					"fi.model," +
					"fi.buytime," +
					"at.typeName," +
					"fi.price," +
					"dl.dataItem," +
					"fi.years," +
					"dm.deptName," +
					"em.employeeName," +
					"fi.dealer," +
					"fi.location," +
					"fi.farId," +
					"fi.datetime " +
					"from " +
					"FaRegistryInfo as fi," +
					"AssetsType as at," +
					"SysDataList as dl," +
					"SysDepartment as dm," +
					"SysUser as su," +
					"EmployeeBaseInfo as em " +
					"where " +
					"fi.typeId=at.typeId " +
					"and dl.dataTypeCode='office_assets_units' " +
					"and fi.units=dl.dataCode " +
					"and fi.deptId=dm.deptId " +
					"and fi.employeeId=su.userId " +
					"and su.employeeId=em.employeeId " +
					"and fi.state='0' " +
					"and fi.deptId='"+deptId.replace("'", "''")+"' " +
					"order by fi.datetime";
		}
		// Quotes in deptId were doubled above, so ab'c becomes the literal 'ab''c' and stays
		// inside it.
		return dao.find(getAssetsListSql, false);
	}
	/**获取确定部门下未分配用户的资产信息
	 * @param deptId 部门id
	 * @return 资产信息列表
	 */
	public List<?> getAssetsListByEmployeeIdIsNull(String deptId, IPublicDAO dao) throws FindDataException{
		// This select has 14 values and no employeeName, so dealer is at index 10 and farId at 12,
		// one lower than in getAssetsList.
		String getAssetsListSql = null;
		// 部门为'0' 则为所有部门
		if(deptId.equals("0")){
			// The user and employee tables are left out, so only the unit entry and the department
			// must match besides the empty employeeId.
			getAssetsListSql = "select fi.farNumber," +
					"fi.name," +
					"fi.norms," +
					"fi.model," +
					"fi.buytime," +
					"at.typeName," +
					"fi.price," +
					"dl.dataItem," +
					"fi.years," +
					"dm.deptName," +
					"fi.dealer," +
					"fi.location," +
					"fi.farId," +
					"fi.datetime " +
					"from " +
					"FaRegistryInfo as fi," +
					"AssetsType as at," +
					"SysDataList as dl," +
					"SysDepartment as dm " +
					"where " +
					"fi.typeId=at.typeId " +
					"and dl.dataTypeCode='office_assets_units' " +
					"and fi.units=dl.dataCode " +
					"and fi.deptId=dm.deptId " +
					"and fi.employeeId='' " +
					"and fi.state='0' " +
					"order by fi.datetime";
		}else{
			getAssetsListSql = "select fi.farNumber," +
					"fi.name," +
					"fi.norms," +
					"fi.model," +
					"fi.buytime," +
					"at.typeName," +
					"fi.price," +
					"dl.dataItem," +
					"fi.years," +
					"dm.deptName," +
					"fi.dealer," +
					"fi.location," +
					"fi.farId," +
					"fi.datetime " +
					"from " +
					"FaRegistryInfo as fi," +
					"AssetsType as at," +
					"SysDataList as dl," +
					"SysDepartment as dm " +
					"where " +
					"fi.typeId=at.typeId " +
					"and dl.dataTypeCode='office_assets_units' " +
					"and fi.units=dl.dataCode " +
					"and fi.deptId=dm.deptId " +
					"and fi.employeeId='' "+
					"and fi.state='0' " +
					"and fi.deptId ='"+deptId.replace("'", "''")+"' "+
					"order by fi.datetime";
		}
		return dao.find(getAssetsListSql, false);
	}
	
}
