/*
 * Builds Tree structures from the database through IPublicDAO queries. The department tree and the
 * department-and-employee tree both start from the first top-level department (parentDeptId "0",
 * by priority) and recurse through active child departments. The latter also attaches each
 * department's active employees as other nodes. The module tree hangs the active function
 * hierarchy under that department's name. buildUserFuncTree returns a list of two-level function
 * trees, limited to functions the user was granted or their ancestors; the account "manager" sees
 * all of them.
 */
package com.solravex.util;

import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysDepartment;
import com.solravex.system.po.SysFunc;
import com.solravex.system.po.SysUserFunc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 树型数据结构创法
 */
public class BuildTree {

	private static Log log = LogFactory.getLog(BuildTree.class);

	public BuildTree() throws Exception {

	}

	/**
	 * 建立部门树
	 * 
	 * @param dao
	 * @return
	 */
	public static Tree buildDeptTree(IPublicDAO dao) throws Exception {
		Tree tree = new Tree();
		String query = "from SysDepartment as dept where dept.parentDeptId='0' order by dept.priority";
		// The root query has no state filter, unlike every child query. When no top-level
		// department exists, the empty Tree is returned as is, with only a log entry.
		List topList = dao.find(query, false);
		if (topList != null && !topList.isEmpty()) {
			SysDepartment dept = (SysDepartment) topList.get(0);
			tree.setName(dept.getDeptName());
			tree.setData(dept.getDeptId());
			createDeptTree(dept.getDeptId(), tree, dao);
		} else {
			log.info("目前还没有部门根节点,请先配置根节点！");
		}
		return tree;
	}

	/**
	 * 创建部门树
	 * 
	 * @param parentId
	 * @param parentNode
	 * @param dao
	 */
	private static void createDeptTree(String parentId, Tree parentNode, IPublicDAO dao) throws FindDataException {
		String query = "from SysDepartment as dept where dept.parentDeptId='" + parentId + "' and state='0' order by dept.priority";
		List deptList = dao.find(query, false);
		// Depth first: each child is attached to its parent before its own children are loaded,
		// costing one query per department.
		for (int i = 0; i < deptList.size(); i++) {
			Tree node = new Tree();
			SysDepartment dept = (SysDepartment) deptList.get(i);
			node.setName(dept.getDeptName());
			node.setData(dept.getDeptId());
			parentNode.addNode(node);
			createDeptTree(dept.getDeptId(), node, dao);
		}
	}

	/**
	 * 建立部门及部门员工树
	 * 
	 * @param dao
	 * @return
	 */
	public static Tree buildUserTree(IPublicDAO dao) throws Exception {
		Tree tree = new Tree();
		String query = "from SysDepartment as dept where dept.parentDeptId='0' order by dept.priority";
		List topList = dao.find(query, false);
		if (topList != null && !topList.isEmpty()) {
			SysDepartment dept = (SysDepartment) topList.get(0);
			tree.setName(dept.getDeptName());
			tree.setData(dept.getDeptId());
			// The other tag separates department items ("dept") from employee leaves ("user") when
			// the type tree tag writes the tree out.
			tree.setOther("dept");
			createUserTree(dept.getDeptId(), tree, dao);
		} else {
			log.info("目前还没有部门根节点,请先配置根节点！");
		}
		return tree;
	}

	/**
	 * 创建部门及部门员工树
	 * 
	 * @param parentId
	 * @param parentNode
	 * @param dao
	 */
	@SuppressWarnings("rawtypes")
	private static void createUserTree(String parentId, Tree parentNode, IPublicDAO dao) throws FindDataException {
		String query = "from SysDepartment as dept where dept.parentDeptId='" + parentId + "' and state='0' order by dept.priority";
		List deptList = dao.find(query, false);
		for (int i = 0; i < deptList.size(); i++) {
			Tree node = new Tree();
			SysDepartment dept = (SysDepartment) deptList.get(i);
			node.setName(dept.getDeptName());
			node.setData(dept.getDeptId());
			node.setOther("dept");
			parentNode.addNode(node);

			String userSql = "select e.employeeName,u.userId from SysUser as u,EmployeeBaseInfo as e where e.employeeId=u.employeeId and e.state='0' and e.deptId='"
					+ dept.getDeptId()
					+ "' order by e.priority";
			List userList = dao.find(userSql, false);
			for (int k = 0; k < userList.size(); k++) {
				Object[] temp = (Object[]) userList.get(k);
				// Each row holds the employee name and user id in that order. Employees become
				// other nodes of their department, never son nodes, so they are not recursed into.
				node.addOtherNode(new Tree((String) temp[0], (String) temp[1], "user"));
			}
			createUserTree(dept.getDeptId(), node, dao);
		}
	}

	/**
	 * 建立模块树
	 * 
	 * @param dao
	 * @return
	 */
	public static Tree buildModuleTree(IPublicDAO dao) throws Exception {
		Tree tree = new Tree();
		String query = "from SysDepartment as dept where dept.parentDeptId='0'";
		List topList = dao.find(query, false);
		if (topList != null && !topList.isEmpty()) {
			SysDepartment dept = (SysDepartment) topList.get(0);
			tree.setName(dept.getDeptName());
			// The root only borrows the top department's name; its data is "0", so the first level
			// below it is every active function whose parentFuncId is "0".
			tree.setData("0");
			createModuleTree("0", tree, dao);
		} else {
			log.info("目前还没有部门根节点,请先配置根节点！");
		}
		return tree;
	}

	/**
	 * 创建模块树
	 * 
	 * @param parentId
	 * @param parentNode
	 * @param dao
	 */
	private static void createModuleTree(String parentId, Tree parentNode, IPublicDAO dao) throws FindDataException {
		String query = "from SysFunc as func where func.parentFuncId='" + parentId + "' and state='0' order by func.priority";
		List moduleList = dao.find(query, false);
		for (int i = 0; i < moduleList.size(); i++) {
			Tree node = new Tree();
			SysFunc func = (SysFunc) moduleList.get(i);
			node.setName(func.getFuncName());
			node.setData(func.getFuncId());
			parentNode.addNode(node);
			createModuleTree(func.getFuncId(), node, dao);
		}
	}

	/**
	 * 建立用户功能树
	 * 
	 * @param userId
	 * @param account
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List buildUserFuncTree(String userId, String account, IPublicDAO dao) throws FindDataException {
		List treeList = new ArrayList();
		Map powerMap = getUserPowerMap(userId, dao);
		String query = "from SysFunc as func where func.parentFuncId='0' and func.state='0' order by func.priority";
		List funcList = dao.find(query, false);
		Iterator iter = funcList.iterator();
		while (iter.hasNext()) {
			SysFunc func = (SysFunc) iter.next();
			// A top-level function passes when it or one of its descendants was granted, since
			// getUserPowerMap also records ancestors. account must not be null, and "manager"
			// bypasses the check.
			if (powerMap.containsKey(func.getFuncId()) || account.equals("manager")) {
				Tree tree = new Tree();
				tree.setName(func.getFuncName());
				tree.setData(func.getFuncId());
				tree.setOther(func.getFuncCode());
				createUserFuncTree(powerMap, func.getFuncId(), account, tree, dao);
				treeList.add(tree);
			}

		}
		return treeList;
	}

	/**
	 * 创建用户功能树
	 * 
	 * @param powerMap
	 * @param funcId
	 * @param account
	 * @param parentTree
	 * @param dao
	 */
	private static void createUserFuncTree(Map powerMap, String funcId, String account, Tree parentTree, IPublicDAO dao)
			throws FindDataException {
		// Only direct children are added and there is no recursion, so each returned tree is at
		// most two levels deep; a deeper grant appears only through its ancestors.
		String query = "from SysFunc as func where func.parentFuncId='" + funcId + "' and func.state='0' order by func.priority";
		List funcList = dao.find(query, false);
		Iterator iter = funcList.iterator();
		while (iter.hasNext()) {
			SysFunc func = (SysFunc) iter.next();
			if (powerMap.containsKey(func.getFuncId()) || account.equals("manager")) {
				Tree tree = new Tree();
				tree.setName(func.getFuncName());
				tree.setData(func.getFuncId());
				tree.setOther(func.getFuncCode());
				parentTree.addNode(tree);
			}

		}
	}

	/**
	 * 得到用户功能
	 * 
	 * @param userId
	 * @return
	 */
	private static Map getUserPowerMap(String userId, IPublicDAO dao) throws FindDataException {
		// Maps each granted function id, plus its active ancestors, to the function name; the
		// callers here test only the keys.
		Map map = new HashMap();
		String query = "from SysUserFunc sd where sd.userId='" + userId + "'";
		List arr = dao.find(query, false);
		for (int i = 0; i < arr.size(); i++) {
			SysUserFunc sysUserFunc = (SysUserFunc) arr.get(i);
			setParentFunc(map, sysUserFunc.getFuncId(), dao);
		}

		return map;
	}

	/**
	 * 得到父功能树
	 * 
	 * @param map
	 * @param subId
	 * @param dao
	 */
	private static void setParentFunc(Map map, String subId, IPublicDAO dao) throws FindDataException {
		// Example: a grant "12" with parent "3", whose parent is "0", adds 12 and 3, then looks up
		// "0" and stops if no active function has that id. Recursion also stops at an inactive
		// ancestor or an id already in the map, so a shared parent is walked only once.
		String query = "from SysFunc as func where func.funcId='" + subId + "' and func.state='0'";
		List arr = dao.find(query, false);
		// only the first matching function is followed up the parent chain
		if (!arr.isEmpty()) {
			SysFunc sysFunc = (SysFunc) arr.get(0);
			if (map.get(sysFunc.getFuncId()) == null) {
				map.put(sysFunc.getFuncId(), sysFunc.getFuncName());
				setParentFunc(map, sysFunc.getParentFuncId(), dao);
			}
		}
	}
}
