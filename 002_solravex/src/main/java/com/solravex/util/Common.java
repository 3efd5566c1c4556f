/*
 * Static helpers that turn lookups into HQL strings, run them through IPublicDAO.find with false
 * as the second argument, and also generate serial numbers and handle upload records. Every
 * caller-supplied string placed inside a quoted HQL literal passes through escapeQuote first.
 * Dictionary, department and role lookups convert each Object[] row into a Struts LabelValueBean,
 * so list results can feed select boxes directly. Upload methods read paths from
 * StaticConfig.applicationConfig and hand file storage to UploadProcess. createGlideNo reads a
 * SysGlideNo row, restarts its counter when the date period changes, and builds a number from the
 * prefix, date digits and a zero-padded counter.
 */
package com.solravex.util;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.exception.UploadFileException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.system.po.SysDepartment;
import com.solravex.system.po.SysGlideNo;
import com.solravex.system.po.SysUploadFile;
import com.solravex.util.uploadfile.UploadFileDTO;
import com.solravex.util.uploadfile.UploadProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * 处理非业务数据
 *
 */
public class Common {
	
	private static Log log = LogFactory.getLog(Common.class);
	
	/**
	 * 转义HQL字符串常量中的单引号
	 */
	public static String escapeQuote(String value) {
		// Null input returns null instead of throwing.
		if (value == null) {
			return null;
		}
		// Doubling each single quote keeps the value inside its HQL string literal, e.g. O'Neil
		// becomes O''Neil.
		return value.replace("'", "''");
	}
	
	/**
	 * 根据数据项类型获取所有的数据代码和字典数据
	 * 
	 * @param typeCode
	 *            数据项类型代码
	 * @param dao
	 *            持久层接口
	 * @return List(数据字典名,数据项代码)
	 * @throws FindDataException
	 */
	public static List getDataDict(String typeCode, IPublicDAO dao)
			throws FindDataException {
		// A null typeCode yields an empty mutable list rather than null, and getHtmlDataDict
		// relies on being able to insert into it.
		List resultList = new ArrayList();
		if (typeCode != null) {
			// Only rows with state '0' are returned, ordered by priority; each row selects
			// dataItem then dataCode, which become the bean's label and value.
			String query = "select po.dataItem,po.dataCode from SysDataList as po where po.state ='0'"
					+ " and  po.dataTypeCode = '"
					+ escapeQuote(typeCode)
					+ "' order by po.priority";
			List list = dao.find(query, false);
			for (int i = 0; i < list.size(); i++) {
				Object[] result = (Object[]) list.get(i);
				resultList
						.add(new LabelValueBean(result[0].toString(),
								result[1].toString()));
			}
			return resultList;
		} else {
			return resultList;
		}
	}
	
	
	/**
	 * 根据数据项类型和数据项代码获取对应的字典数据
	 *  
	 * @param typeCode
	 *            数据项所属类型代码
	 * @param keys
	 *            数据项代码
	 * @param dao
	 *            持久层接口
	 * @return List(数据字典名,数据项代码)
	 * @throws FindDataException
	 */
	public List getDataDict(String typeCode,String[] keys,IPublicDAO dao)throws FindDataException{
		// Unlike the other helpers this overload is an instance method, so it needs a Common
		// object; a null typeCode, null keys or an empty keys array all return an empty list
		// without querying.
		List resultList=new ArrayList();
		if(typeCode != null && keys != null && keys.length > 0){
			StringBuffer in=new StringBuffer();
			in.append("(");
			// Builds a quoted, comma-separated IN list, leaving out the comma after the last key;
			// for keys {a,b} the result is ('a','b').
			for(int i=0;i<keys.length;i++)
				if(i+1 == keys.length)
					in.append("'"+escapeQuote(keys[i])+"'");
				else
					in.append("'"+escapeQuote(keys[i])+"',");
			in.append(")");
			// There is no order by clause, so rows keep the order the database returns, unlike the
			// single-argument version.
			String query="select po.dataItem,po.dataCode from SysDataList as po where po.state = '0' "
				+" and po.dataTypeCode = '"+escapeQuote(typeCode)+"' and po.dataCode in "+in.toString();
			List list=dao.find(query, false);
			for(int i=0;i<list.size();i++){
				Object[] result=(Object[])list.get(i);
				resultList.add(new LabelValueBean(result[0].toString(),result[1].toString()));
			}
			return resultList;
		}else
			return resultList;
	}

	
	/**
	 * 获取字典表，在页面显示
	 * 
	 * @param typeCode
	 * @param dao
	 * @return
	 * @throws FindDataException
	 */
	public static List getHtmlDataDict(String typeCode, IPublicDAO dao)
			throws FindDataException {
		List resultList = getDataDict(typeCode, dao);
		// The placeholder with value "0" is inserted at index 0 so that it shows ahead of the
		// priority-ordered entries.
		resultList.add(0, new LabelValueBean("请选择", "0"));
		return resultList;
	}

	/**
	 * 根据类型代码和数据代码查找数据名称
	 * 
	 * @param typeCode
	 *            类型代码
	 * @param key
	 *            数据代码
	 * @param dao
	 *            持久层接口
	 * @return 数据名称
	 * @throws FindDataException
	 */
	public static String getDictNameByCode(String typeCode, String key,
			IPublicDAO dao) throws FindDataException {
		// Returns the first matching dataItem only; a missing typeCode or key, or no match, gives
		// null.
		if (typeCode != null && key != null) {
			String query = "select po.dataItem from SysDataList as po where po.state='0' and  po.dataTypeCode = '"
					+ escapeQuote(typeCode) + "' and po.dataCode ='" + escapeQuote(key) + "' ";
			List list = dao.find(query, false);
			if (list.size() > 0) {
				return ((String) list.get(0));
			} else
				return null;
		} else {
			return null;
		}
	}
	
	/**
	 * 获取所有部门列表
	 * 
	 * @param dao
	 * @return 列表(deptName,deptId)
	 * @throws FindDataException
	 */
	public static List getDeptList(IPublicDAO dao,boolean isWork) throws FindDataException {
		String query = null;
		// Both queries exclude departments whose parentDeptId is '0', which getTopDeptId treats as
		// the top department; isWork additionally keeps only rows with isWork='1'.
		if(isWork){
			 query = "select dept.deptName,dept.deptId from SysDepartment as dept"
				+" where dept.state='0' and dept.parentDeptId <> '0' and dept.isWork='1' order by dept.priority";
		}else{
			 query = "select dept.deptName,dept.deptId from SysDepartment as dept"
				+" where dept.state='0' and dept.parentDeptId <> '0' order by dept.priority";
		}
		List list = dao.find(query, false);
		List resultList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[]) list.get(i);
			resultList.add(new LabelValueBean(temp[0].toString(),
					temp[1].toString()));
		}
		return resultList;
	}
	
	/**
	 * Lists every active non-top department regardless of isWork.
	 */
	public static List getDeptList(IPublicDAO dao) throws FindDataException {
		return getDeptList(dao,false);
	}

	/**
	 * 根据部门ID查找部门名称
	 * 
	 * @param deptId
	 *            部门ID
	 * @param dao
	 *            持久层接口
	 * @return 部门名称
	 * @throws FindDataException
	 */
	public static String getDeptNameByDeptId(String deptId, IPublicDAO dao)
			throws FindDataException {
		if (deptId == null) {
			return null;
		}
		// Looks up by primary key; an unknown id gives null rather than an exception.
		SysDepartment dept = (SysDepartment) dao.findByKey(
				SysDepartment.class, deptId, false);
		return dept == null ? null : dept.getDeptName();
	}

	/**
	 * 获取顶级部门ID
	 * 
	 * @param dao
	 *            持久层接口
	 * @return 顶级部门ID
	 * @throws FindDataException
	 */
	public static String getTopDeptId(IPublicDAO dao) throws FindDataException {
		String query = "select dept.deptId from SysDepartment as dept"
				+ " where dept.parentDeptId='0'";
		List list = dao.find(query, false);
		// If no row has parentDeptId '0', the missing setting is logged and raised as
		// FindDataException; if several rows match, the first returned row wins.
		if (list.size() == 0) {
			log.info("没有设置顶级部门，请检查配置！");
			throw new FindDataException();
		}
		return (String) list.get(0);
	}

	/**
	 * 根据用户ID查找用户名称
	 * 
	 * @param userId
	 *            用户ID
	 * @param dao
	 *            持久层接口
	 * @return 用户名称
	 * @throws FindDataException
	 */
	public static String getUserNameByUserId(String userId, IPublicDAO dao)
			throws FindDataException {
		// Joins the employee record through SysUser.employeeId, so a user with no linked employee
		// gives null.
		String query = "select e.employeeName from EmployeeBaseInfo as e,SysUser as u "
				+ "where e.employeeId=u.employeeId and u.userId='"
				+ escapeQuote(userId)
				+ "'";
		List list = dao.find(query, false);
		if (list.size() > 0) {
			return (String) list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 根据用户ID查找用户部门ID
	 * 
	 * @param userId
	 *            用户ID
	 * @param dao
	 *            持久层接口
	 * @return 部门ID
	 * @throws FindDataException
	 */
	public static String getDeptIdByUserId(String userId, IPublicDAO dao)
			throws FindDataException {
		// Uses the same join as getUserNameByUserId but returns the employee's deptId.
		String query = "select e.deptId from EmployeeBaseInfo as e,SysUser as u "
				+ "where e.employeeId=u.employeeId and u.userId='"
				+ escapeQuote(userId)
				+ "'";
		List list = dao.find(query, false);
		if (list.size() > 0) {
			return (String) list.get(0);
		} else {
			return null;
		}
	}
	
	
	/**
	 * 更新内容或追加内容至上传文件表并上传文件
	 *  
	 * @param files
	 *            文件
	 * @param subPath
	 *            文件在服务器上的子路径
	 * @param fileId
	 *            上传表ID
	 * @param dao
	 *            持久层接口
	 * @return
	 * @throws FindDataException
	 * @throws AddDataException
	 * @throws UpdateDataException
	 * @throws UploadFileException
	 */
	public static UploadFileDTO uploadFile(String[] files, String subPath,
			String fileId, IPublicDAO dao) throws FindDataException,
			AddDataException, UpdateDataException, UploadFileException {
		// The DTO carries the file names, the upload root and the sub-path that UploadProcess
		// needs, and it is returned with the upload record id set.
		UploadFileDTO uploadFileDTO = new UploadFileDTO();
		HashMap hm = StaticConfig.applicationConfig;
		uploadFileDTO.setAccessory(files);
		uploadFileDTO.setSaveRootPath((String) hm.get("uploadFileDir"));
		uploadFileDTO.setSelectPath(subPath);
		// The physical target directory is the web application's real path followed by the
		// configured uploadFileDir.
		String uploadFilePath = (String) hm.get("contextRealPath");
		// A null or empty fileId creates a new upload record and stores its generated id in the
		// DTO; otherwise the existing record with that id is updated.
		if (fileId == null || fileId.equals("")) {
			String upId = UploadProcess.saveFile(uploadFilePath
					+ (String) hm.get("uploadFileDir"), uploadFileDTO, dao);
			uploadFileDTO.setUpLoadFileId(upId);
		} else {
			uploadFileDTO.setUpLoadFileId(fileId);
			UploadProcess
					.updateFile(uploadFilePath
							+ (String) hm.get("uploadFileDir"), uploadFileDTO,
							dao);
		}
		return uploadFileDTO;
	}
	
	/**
	 * 获取文件
	 *  
	 * @param uploadFileId
	 *            上传表ID
	 * @param dao
	 *            持久层接口
	 * @return
	 * @throws FindDataException
	 */
	public static List getFile(String uploadFileId, IPublicDAO dao)
			throws FindDataException {
		Map map = StaticConfig.applicationConfig;
		// A null or blank id, a missing record, or an accessory string without '#' all return
		// null, not an empty list.
		if (uploadFileId != null && !(uploadFileId.trim().equals(""))) {
			SysUploadFile uploadFile = (SysUploadFile) dao.findByKey(
					SysUploadFile.class, uploadFileId, false);
			if (uploadFile != null && uploadFile.getAccessory() != null
					&& !uploadFile.getAccessory().equals("")
					&& uploadFile.getAccessory().indexOf("#") != -1) {
				// accessory and oldFileName are parallel '#'-separated lists, so entry i of one
				// matches entry i of the other; for example, accessory "a/x.doc#b/y.doc#" splits
				// into two paths because split drops the trailing empty string.
				String[] filePaths = uploadFile.getAccessory().split("#");
				String[] oldFileName = uploadFile.getOldFileName().split("#");
				List list = new ArrayList();
				for (int i = 0; i < filePaths.length; i++) {
					if (filePaths[i] != null && !filePaths[i].equals("")) {
						HashMap hashMap = new HashMap();
						// Collapses doubled slashes, then prefixes the context name unless the
						// application is deployed as ROOT; with context app, a/x.doc becomes
						// app/a/x.doc.
						String filePath = filePaths[i].replaceAll("//","/");
						if (map.get("contextName") != null
								&& !map.get("contextName").equals("ROOT")) {
							filePath = map.get("contextName") + "/" + filePath;
						}
						hashMap.put("filePath", filePath);
						hashMap.put("oldFileName", oldFileName[i]);
						list.add(hashMap);
					}
				}				
				return list;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * 删除上传文件表的内容
	 *  
	 * @param uploadFileId
	 *            上传表ID
	 * @param dao
	 *            持久层接口
	 * @return
	 * @throws DeleteDataException
	 */
	public static boolean delFile(String uploadFileId, IPublicDAO dao)
			throws DeleteDataException {
		// Deletes the row matching upLoadFileId and returns the DAO's boolean result; nothing here
		// touches files on disk.
		return dao.delete("from SysUploadFile as file where file.upLoadFileId='"
				+ escapeQuote(uploadFileId) + "'", false);
	}

	/**
	 * 产生业务单号
	 *  
	 * @param glideNameKey
	 *            流水号名称键
	 * @return 业务单号
	 * @throws FindDataException
	 */
	public static String createGlideNo(String glideNameKey, IPublicDAO dao)
			throws FindDataException {
		// An unknown glideNameKey returns null rather than a number.
		String query = "from SysGlideNo as po where po.glideNameKey='"
				+ escapeQuote(glideNameKey) + "'";
		List list = dao.find(query, false);
		if (list.size() == 0) {
			return null;
		} else {
			SysGlideNo glideNo = (SysGlideNo) list.get(0);
			// maxKey is the counter to issue on this call; bit is the minimum digit width of the
			// counter part.
			int maxKey = glideNo.getGlideKeyMax();
			int bit = glideNo.getGlideMax();
			// The current date is split on '-' and indexed as year, month and day.
			String[] nowDate = Tools.getNowDate().split("-");
			if (glideNo.getGlideDate() != null
					&& !glideNo.getGlideDate().trim().equals("")) {
				String glideDate = glideNo.getGlideDate();
				String glideDateNow = glideNo.getGlideDateNow();
				// When the stored period differs from the current year, year-month or
				// year-month-day, the counter restarts at 1 and the new period is stored; the 月+日
				// mode has no reset branch, so its counter keeps growing.
				if (glideDate.equals("年")) {
					if (glideDateNow == null
							|| !glideDateNow.equals(nowDate[0])) {
						maxKey = 1;
						glideNo.setGlideDateNow(nowDate[0]);
					}
				} else if (glideDate.equals("年+月")) {
					if (glideDateNow == null
							|| !glideDateNow.equals(nowDate[0] + "-"
									+ nowDate[1])) {
						maxKey = 1;
						glideNo.setGlideDateNow(nowDate[0] + "-" + nowDate[1]);
					}
				} else if (glideDate.equals("年+月+日")) {
					if (glideDateNow == null
							|| !glideDateNow.equals(nowDate[0] + "-"
									+ nowDate[1] + "-" + nowDate[2])) {
						maxKey = 1;
						glideNo.setGlideDateNow(nowDate[0] + "-" + nowDate[1]
								+ "-" + nowDate[2]);
					}
				} else if (glideDate.equals("月+日")) {
				}
			}
			// The entity is advanced to maxKey + 1 while the number built below uses maxKey, so
			// the next call issues the following value.
			glideNo.setGlideKeyMax(maxKey + 1);
			// 保存序列当前值
			StringBuffer b = new StringBuffer();
			b.append(glideNo.getGlidePrefix()); // 前缀
			if (glideNo.getGlideDate() != null
					&& !glideNo.getGlideDate().trim().equals("")) {
				String glideDate = glideNo.getGlideDate();
				// A single-digit month or day gains a leading zero, e.g. 5 becomes 05, so the date
				// parts keep a fixed width.
				if (Integer.parseInt(nowDate[1]) < 10
						&& nowDate[1].length() == 1) // 加零
					nowDate[1] = "0" + nowDate[1];
				if (Integer.parseInt(nowDate[2]) < 10
						&& nowDate[2].length() == 1) // 加零
					nowDate[2] = "0" + nowDate[2];
				// Keeps characters 2 and 3 of the year, which are the last two digits of a
				// four-digit year.
				nowDate[0] = nowDate[0].substring(2, 4);
				if (glideDate.equals("年")) {
					b.append(nowDate[0]);
				} else if (glideDate.equals("年+月")) {
					b.append(nowDate[0]).append(nowDate[1]);
				} else if (glideDate.equals("年+月+日")) {
					b.append(nowDate[0]).append(nowDate[1]).append(nowDate[2]);
				} else if (glideDate.equals("月+日")) {
					b.append(nowDate[1]).append(nowDate[2]);
				}
			}
			// Left-pads the counter with zeros up to bit digits, and a longer counter is not cut;
			// for example, maxKey 7 with bit 4 gives 0007, so prefix P in mode 年+月 with month 05
			// yields P, two year digits, 05, then 0007.
			StringBuffer maxKeyStr = new StringBuffer();
			maxKeyStr.append(maxKey);
			if (maxKeyStr.length() < bit) {
				while (maxKeyStr.length() < bit) {
					maxKeyStr.insert(0, "0");
				}
			}
			b.append(maxKeyStr);
			return b.toString();
		}
	}

	/**
	 * 根据系统角色名查找用户
	 *  
	 * @param systemName
	 *            系统角色名
	 * @param dao
	 *            持久层接口
	 * @return label为 用户名称 value为 用户ID
	 * @throws FindDataException
	 */
	public static List getUsersByRoleName(String systemName, IPublicDAO dao)
			throws FindDataException {
		// A null role name throws NullPointerException explicitly instead of running the query.
		if (systemName == null)
			throw new NullPointerException();
		String query = "select roleUser.userId,employee.employeeName from SysRole as role,SysRoleUser as roleUser,"
				+ "SysUser as user,EmployeeBaseInfo as employee "
				+ "where role.roleId=roleUser.roleId and role.systemName='"
				+ escapeQuote(systemName)
				+ "' and roleUser.userId=user.userId and user.employeeId=employee.employeeId";
		List list = dao.find(query, false);

		List beanList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Object[] temp = (Object[]) list.get(i);
			// The query selects userId before employeeName, so the indexes are swapped to make the
			// name the label and the id the value.
			LabelValueBean bean = new LabelValueBean((String) temp[1],
					(String) temp[0]);
			beanList.add(bean);
		}
		return beanList;
	}
	
	/**
	 * 判断某人是否属于某角色
	 * 
	 * @param roleName
	 *            系统角色名
	 * @param userId
	 *            用户ID
	 * @param dao
	 *            持久层接口
	 * @return true 属于 false不属于
	 * @throws FindDataException
	 */
	public static boolean isInRole(String roleName, String userId,
			IPublicDAO dao) throws FindDataException {
		String query = "select roleUser.userId from SysRole as role,SysRoleUser as roleUser ";
		query += "where role.roleId=roleUser.roleId ";
		query += "and role.systemName='" + escapeQuote(roleName) + "' ";
		query += "and roleUser.userId='" + escapeQuote(userId) + "'";
		List list = dao.find(query, false);
		// Any matching row means membership, so duplicate role assignments still yield true.
		if (list.size() > 0) {
			list = null;
			return true;
		}
		return false;
	}
	
	
	/**
	 * 获取某个配置项
	 * 
	 * @param name
	 *            配置项名称
	 * @param dao
	 *            持久层接口
	 * @return SysConfig
	 * @throws FindDataException
	 */
	public static SysConfig getConfig(String name, IPublicDAO dao)
			throws FindDataException {
		String query = "from SysConfig as config where config.name='" + escapeQuote(name)
				+ "'";
		List list = dao.find(query, false);
		// If several rows share the name, the first one is returned.
		if (list.size() > 0) {
			return (SysConfig) list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 设置某个配置项，若不存在该配置项则新增
	 * 
	 * @param name
	 *            配置项名称
	 * @param value
	 *            配置项值
	 * @param dao
	 *            持久层接口
	 * @throws FindDataException
	 * @throws AddDataException
	 */
	public static void setConfig(String name, String value, IPublicDAO dao)
			throws FindDataException, AddDataException {
		String query = "from SysConfig as config where config.name='" + escapeQuote(name)
				+ "'";
		List list = dao.find(query, false);
		// An existing row is changed only through its setter; only a newly created SysConfig is
		// passed to dao.save.
		if (list.size() > 0) {
			SysConfig config = (SysConfig) list.get(0);
			config.setValue(value);
		} else {
			SysConfig config = new SysConfig();
			config.setName(name);
			config.setValue(value);
			dao.save(config, false);
		}
	}

}
