/*
 * Runs the business logic for employee records, translating between the EmployeeBaseInfo PO and
 * EmployeeActionForm through po2form and form2po. Each public method opens its own IPublicDAO.
 * Read paths use createSession/closeSession and write paths use beginTransaction/endTransaction.
 * Listing goes through EmployeeDAO and drops the department filter for the top department. Adding
 * creates the employee together with a locked SysUser, and both dimission and delByKey set state
 * "1" and remove related records. toFind and toExcel simply reuse the form that toAdd prepares.
 */
package com.solravex.erp.employee.busi;

import com.solravex.erp.employee.actionform.EmployeeActionForm;
import com.solravex.erp.employee.dao.EmployeeDAO;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.EmployeeBaseInfo;
import com.solravex.system.po.SysConfig;
import com.solravex.system.po.SysUser;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;
import com.solravex.util.uploadfile.UploadFileDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

/**
 * 员工信息业务处理类
 */
public class EmployeeBusi extends BusiImpl
{
	/**
	 * The storage category passed to Common.uploadFile when postAdd and postUpdate store an
	 * employee photo.
	 */
	private static String FILEPATH="employee";	
	
	/**
	 * 员工列表
	 * @param TransBean obj
	 * @return Object
	 */
	public Object getLstByKey(Object obj) throws FindDataException
	{
		TransBean transBean = (TransBean) obj;
		IPublicDAO dao =  createPublicDAO();

		// For listing, bussObj carries a department id. It may be null, which means no department
		// filter.
		String pDeptId = (String) transBean.getBussObj();

		if (pDeptId != null && pDeptId.equals(Common.getTopDeptId(dao)))
		{
			// 顶级部门则不按部门过滤，取全部员工
			pDeptId = null;
		}
		
		EmployeeDAO dao2 = new EmployeeDAO();

		CutPageBean cutPageBean = null;

		// isSort picks between the sorted and unsorted DAO queries, and both receive the same
		// arguments.
		if (!transBean.isSort())
		{
			cutPageBean = dao2.getAllLst(transBean, pDeptId, dao);
		}
		else
		{
			cutPageBean = dao2.getSortLst(transBean, pDeptId, dao);
		}
		
		List<EmployeeActionForm> list = new ArrayList<EmployeeActionForm>();

		// The session is closed only after this loop, because po2form looks up dictionary and
		// department names through the same dao.
		for (int i = 0; i < cutPageBean.getBussDataList().size(); i++)
		{
			EmployeeActionForm actionForm = po2form((EmployeeBaseInfo) cutPageBean.getBussDataList().get(i), dao);

			list.add(actionForm);
		}

		// 释放资源
		dao.closeSession();

		// Keeps the page metadata of the bean and swaps only its row list, replacing the POs with
		// forms.
		cutPageBean.setBussDataList(list);

		return cutPageBean;
	}

	/**
	 * 转化方法，将PO转换为ActionForm
	 * @param employeePo
	 * @return
	 * @throws FindDataException
	 */
	private EmployeeActionForm po2form(EmployeeBaseInfo employeePo, IPublicDAO dao) throws FindDataException
	{
		// 待返回的页面值
		EmployeeActionForm form = new EmployeeActionForm();

		// 添加信息
		form.setAddress(employeePo.getAddress());
		// Dates are turned into day strings. Each coded field is paired with a *Str display name
		// taken from the data dictionary by category key; political status uses the key "polity".
		form.setBirthday(Tools.changeDateFormatDay(employeePo.getBirthday()));
		form.setDegree(employeePo.getDegree());
		form.setDegreeStr(Common.getDictNameByCode("degree", employeePo.getDegree(), dao));
		form.setDeptId(employeePo.getDeptId());
		form.setEmail(employeePo.getEmail());
		form.setEmployeeId(employeePo.getEmployeeId());
		form.setEmployeeName(employeePo.getEmployeeName());
		form.setGradSchool(employeePo.getGradSchool());
		form.setGradTime(Tools.changeDateFormatDay(employeePo.getGradTime()));
		// 入职时间
		form.setJoinTime(Tools.changeDateFormatDay(employeePo.getJoinTime()));
		form.setMarried(employeePo.getMarried());
		form.setMarriedStr(Common.getDictNameByCode("married", employeePo.getMarried(), dao));
		form.setMobilePhone(employeePo.getMobilePhone());
		form.setNationality(employeePo.getNationality());
		form.setNationalityStr(Common.getDictNameByCode("nationality", employeePo.getNationality(), dao));
		form.setNativePlace(employeePo.getNativePlace());
		form.setPhone(employeePo.getPhone());
		// photoUrl holds an upload file ID rather than a path, and form2po copies upLoadId back
		// into it.
		form.setUpLoadId(employeePo.getPhotoUrl());
		form.setPoliticalStatus(employeePo.getPoliticalStatus());
		form.setPoliticalStatusStr(Common.getDictNameByCode("polity", employeePo.getPoliticalStatus(), dao));
		form.setPriority(employeePo.getPriority());
		form.setRemark(employeePo.getRemark());
		form.setSex(employeePo.getSex());
		form.setSexStr(Common.getDictNameByCode("sex", employeePo.getSex(), dao));
		form.setSpecialty(employeePo.getSpecialty());
		form.setTechTitle(employeePo.getTechTitle());
		form.setTechTitleStr(Common.getDictNameByCode("techTitle", employeePo.getTechTitle(), dao));
		
		// 部门名称
		form.setDeptName(Common.getDeptNameByDeptId(employeePo.getDeptId(), dao));
		// 员工号
		form.setNumber(employeePo.getNumber());
		
		//工资
		if(employeePo.getFixedWage()!=null){
			// fixedWage is left unset on the form when the PO has none. Otherwise it is
			// BigDecimal.toString, so 3500.00 becomes "3500.00".
			form.setFixedWage(employeePo.getFixedWage().toString());
		}
		
		//是否计件工人
		form.setIsByJob(employeePo.getIsByJob());
		
		//身份证
		form.setIdCard(employeePo.getIdCard());
		
		//社保号
		form.setSocialNumber(employeePo.getSocialNumber());
		
		//户籍类型
		form.setHouseholdType(employeePo.getHouseholdType());
		form.setHouseholdTypeStr(Common.getDictNameByCode("householdType", employeePo.getHouseholdType(), dao));
		
		//户籍地址
		form.setHouseholdAddr(employeePo.getHouseholdAddr());
		//紧急联络人
		form.setUrgencyLinkMan(employeePo.getUrgencyLinkMan());
		//紧急联络人电话
		form.setUrgencyPhone(employeePo.getUrgencyPhone());
		//合同日期
		form.setContractTime(Tools.changeDateFormatDay(employeePo.getContractTime()));

		// 返回信息
		return form;
	}

	/**
	 * 添加员工基本信息
	 * @param obj
	 * @throws Exception
	 */
	public Object postAdd(Object obj) throws Exception
	{
		TransBean bean = (TransBean) obj;

		EmployeeActionForm form = (EmployeeActionForm) bean.getActionForm();

		IPublicDAO dao =  createPublicDAO();
		
		//上传文件ID
		UploadFileDTO uploadFileDTO = null;

		//开始事务
		dao.beginTransaction();
		
		
		try
		{
		//如果上传了文件
		if (form.getFilePath() != null && !form.getFilePath().trim().equals(""))
		{	
			// uploadFile takes an array of paths, so the single photo path is wrapped in one. Null
			// is passed where postUpdate passes the current photo ID.
			String filePaths[] =new String[1];
			filePaths[0] = form.getFilePath();
			
			uploadFileDTO = com.solravex.util.Common.uploadFile(filePaths, FILEPATH, null, dao);
			
			// This must run before form2po, which copies upLoadId into photoUrl, so that the new
			// upload ID is what gets saved.
			form.setUpLoadId(uploadFileDTO.getUpLoadFileId());
		}	
		
		// 新建员工信息
		EmployeeBaseInfo pEmployeeBaseInfo = new EmployeeBaseInfo();

		// 将form值转换到po中
		form2po(form, pEmployeeBaseInfo);

		// 员工状态，在职员工则为"0"
		pEmployeeBaseInfo.setState("0");
		
		// 是否为系统自带
		pEmployeeBaseInfo.setIsSystem("0");

		String employeeId = "";

		// 缓存参数
		dao.reInit(bean);

		dao.beginTransaction();

		// 保存
		employeeId = dao.save(pEmployeeBaseInfo, false);
		
		// 添加账户信息
		SysUser sysUser = new SysUser();
		
		// save returns the generated employee key, which links the new account to this employee.
		sysUser.setEmployeeId(employeeId);
		
		// 锁定账户
		sysUser.setIsLock("1");
		
		// 状态，有效
		sysUser.setState("0");
		
		// 账号，申请才有，后续修改
		sysUser.setUserAccount("未分配");
		
		// 密码，申请才有，后续修改
		sysUser.setUserPassword("");
		
		// 价格体系，有权限
		sysUser.setIsShowPrice("1");
		
		// 保存用户信息
		dao.save(sysUser, false);
		
		// 提交事务
		dao.endTransaction(true);	
		
		}
		catch (Exception e)
		{
			// 回滚事务
			dao.endTransaction(false);
			// Rethrows after rollback so the caller sees the failure. The upload is inside the
			// try, so a failed upload also rolls back.
			throw e;
		}
		
		return null;
	}

	/**
	 * 预备更新
	 * @param obj
	 * @throws FindDataException
	 */
	public Object toUpdate(Object obj) throws FindDataException
	{
		TransBean bean = (TransBean) obj;

		IPublicDAO dao =  createPublicDAO();
		dao.createSession();

		// For this path, bussObj's string form is the employee ID.
		EmployeeBaseInfo tmpEmployeeBaseInfoPo = (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, bean.getBussObj().toString(), false);
		
		// 预备更新数据
		EmployeeActionForm form = po2form(tmpEmployeeBaseInfoPo, dao);

		// 婚姻
		form.setMarried_datadict(Common.getHtmlDataDict("married", dao));
		
		// 国籍
		form.setNationality_datadict(Common.getHtmlDataDict("nationality", dao));
		
		// 学历
		form.setDegree_datadict(Common.getHtmlDataDict("degree", dao));
		
		// 性别
		form.setSex_datadict(Common.getHtmlDataDict("sex", dao));
		
		// 技术职称
		form.setTechTitle_datadict(Common.getHtmlDataDict("techTitle", dao));
		
		// 政治身份
		form.setPoliticalStatus_datadict(Common.getHtmlDataDict("polity", dao));
		
		//户籍类型 form
		form.setHouseholdType_datadict(Common.getHtmlDataDict("householdType", dao));
		
		// 获取部门列表
		List<LabelValueBean> tmpArray = Common.getDeptList(dao, false);
		// Puts the "请选择" placeholder, with value "0", first in the department list. toAdd does the
		// same.
		tmpArray.add(0, new LabelValueBean("请选择", "0"));
		form.setDeptList(tmpArray);
		
		// 根据上传附件ID获取相应附件
		List<?> file_list = (List<?>) Common.getFile(tmpEmployeeBaseInfoPo.getPhotoUrl(), dao);
		
		//文件路径
		if (file_list != null && file_list.size() > 0) 
		{
			// Only the first attachment's oldFileName is shown as filePath. postUpdate treats any
			// non-empty filePath as a file to upload, so a form sent back with this value
			// unchanged takes the upload branch there.
			Map<?,?> map = (Map<?,?>) file_list.get(0);
			
			form.setFilePath((String)map.get("oldFileName"));
		}	
	
		// The list is set even when it is null or empty; only the filePath prefill is guarded.
		form.setFileList(file_list);
		
		// 释放资源
		dao.closeSession();

		return form;
	}
	
	/**
	 * 修改员工基本信息
	 * @param obj
	 * @throws Exception
	 */
	public void postUpdate(Object obj) throws Exception
	{
		// 数据缓存对象
		TransBean bean = (TransBean) obj;

		// 待更新的ActionForm
		EmployeeActionForm form = (EmployeeActionForm) bean.getActionForm();

		IPublicDAO dao =  createPublicDAO();
		dao.beginTransaction();

		// 依据ID找到员工信息
		try
		{
		// No save call follows. The loaded object is changed in place, and the method finishes
		// with endTransaction(true).
		EmployeeBaseInfo pEmployeeBaseInfo = (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, form.getEmployeeId(), false);

		// 将form值转换到po中
		pEmployeeBaseInfo = form2po(form, pEmployeeBaseInfo);

		//状态 在职
		pEmployeeBaseInfo.setState("0");
		
		//有上传新文件
		if (form.getFilePath() != null && !form.getFilePath().trim().equals(""))
		{
			String[] filePaths = new String[1];
			
			filePaths[0] = form.getFilePath();
			
			// By this point photoUrl already holds form.getUpLoadId(), copied by form2po, so that
			// is the ID passed as the file to replace.
			UploadFileDTO uploadFileDTO = Common.uploadFile(filePaths, FILEPATH, pEmployeeBaseInfo.getPhotoUrl(), dao);
			
			//更新文件ID
			pEmployeeBaseInfo.setPhotoUrl(uploadFileDTO.getUpLoadFileId());
		}
		else
		{
			//先删除源文件
			Common.delFile(pEmployeeBaseInfo.getPhotoUrl(), dao);
			
			//将文件ID清空
			pEmployeeBaseInfo.setPhotoUrl(null);
		}
		}
		catch (Exception e)
		{
			// 回滚事务
			dao.endTransaction(false);
			throw e;
		}
		
		//提交事务
		dao.endTransaction(true);
	}
	
	/**
	 * 离职操作
	 * @param employeeId 员工ID
	 * @throws FindDataException
	 * @throws DeleteDataException
	 */
	public void dimission(String employeeId) throws FindDataException, DeleteDataException
	{
		IPublicDAO dao =  createPublicDAO();
		
		//开始事务
		dao.beginTransaction();
		
		// 依据ID找到员工信息
		EmployeeBaseInfo pEmployeeBaseInfo = (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, employeeId, false);
		
		// 状态
		pEmployeeBaseInfo.setState("1");
		
		// The record is kept and only flagged as state "1". gradTime is stamped with the current
		// time, and reRetain sets it back to null.
		pEmployeeBaseInfo.setGradTime(Tools.getCurrentTime());

		// 员工DAO层
		EmployeeDAO employeeDao = new EmployeeDAO();

		// 同时删除计件用户、客户经理及科目关联
		// 计件用户
		employeeDao.delCraftUserBy(employeeId, dao);

		// 客户经理
		employeeDao.delClientSalesman(employeeId, dao);

		// 和科目的关联
		employeeDao.delOperationerSubjectByEmployeeId( employeeId, dao);
		
		//提交事务
		dao.endTransaction(true);
	}
	
	/**
	 * 恢复在职操作
	 */
	public void reRetain(String employeeId) throws FindDataException
	{
		// Only state and gradTime are reset. The craft user, client salesman and subject links
		// removed by dimission are not recreated.
		IPublicDAO dao =  createPublicDAO();
		
		//开始事务
		dao.beginTransaction();
		
		// 依据ID找到员工信息
		EmployeeBaseInfo pEmployeeBaseInfo = (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, employeeId, false);
				
		// 状态，在职
		pEmployeeBaseInfo.setState("0");
		
		//离职时间
		pEmployeeBaseInfo.setGradTime(null);
		
		//提交事务
		dao.endTransaction(true);
	}
	
	/**
	 * 预备添加
	 * @param obj 未使用
	 */
	public Object toAdd(TransBean obj) throws FindDataException
	{
		// The TransBean argument is never read, which is why toFind can pass null.
		EmployeeActionForm form = new EmployeeActionForm();

		IPublicDAO dao =  createPublicDAO();
		dao.createSession();
	
		//婚姻状况 List
		form.setMarried_datadict(Common.getHtmlDataDict("married", dao));
		//国籍
		form.setNationality_datadict(Common.getHtmlDataDict("nationality", dao));
		//学历
		form.setDegree_datadict(Common.getHtmlDataDict("degree", dao));
		//性别
		form.setSex_datadict(Common.getHtmlDataDict("sex", dao));
		//职称
		form.setTechTitle_datadict(Common.getHtmlDataDict("techTitle", dao));
		//政治面貌
		form.setPoliticalStatus_datadict(Common.getHtmlDataDict("polity", dao));
	
		//户籍类型 form
		form.setHouseholdType_datadict(Common.getHtmlDataDict("householdType", dao));
		
		// 部门列表
		List<LabelValueBean> tmpArr = Common.getDeptList(dao, false);
		tmpArr.add(0, new LabelValueBean("请选择", "0"));
		form.setDeptList(tmpArr);
	
		dao.closeSession();
	
		// 返回
		return form;
	}

	/**
	 * 查看员工信息
	 * @param obj 业务主键
	 */
	public Object getViewByKey(Object obj) throws FindDataException
	{
		TransBean bean = (TransBean) obj;

		EmployeeActionForm form = new EmployeeActionForm();

		IPublicDAO dao =  createPublicDAO();
		dao.createSession();
		
		// 依据ID找到员工基本信息
		EmployeeBaseInfo pEmployeeBaseInfo = (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, bean.getBussObj().toString(), false);
		
		// 转换成ActionForm
		form = po2form(pEmployeeBaseInfo, dao);
		//file_list根据上传附件ID获取相应附件
		List<?> file_list = (List<?>) Common.getFile(pEmployeeBaseInfo.getPhotoUrl(), dao);
		form.setFileList(file_list);
		
		
		//在员工编号上加上员工编号前缀
		SysConfig sysConfig = Common.getConfig("pCardPrefix", dao);
		
		// The barcode is the configured prefix plus the employee number, so prefix "E" and number
		// "1024" give "E1024". If the config is missing or empty, the number is used alone.
		if(sysConfig != null && sysConfig.getValue() != null && !sysConfig.getValue().equals(""))
		{
			form.setBarcode(sysConfig.getValue() + pEmployeeBaseInfo.getNumber());
		}
		else
		{
			form.setBarcode(pEmployeeBaseInfo.getNumber());
		}
		

		//释放资源
		dao.closeSession();

		return form;
	}

	/**
	 * 删除员工
	 * @param obj 业务主键
	 */
	public void delByKey(Object obj) throws FindDataException, DeleteDataException
	{
		TransBean bean = (TransBean) obj;
		
		IPublicDAO dao =  createPublicDAO();

		EmployeeDAO dao2 = new EmployeeDAO();

		//业务主键,多个
		String[] employeeIds = (String[]) bean.getBussObj();
		
		//开始事务
		dao.beginTransaction();
		// All IDs are handled in one transaction. Employees are flagged state "1" rather than
		// removed. Unlike dimission, this deletes the user account and leaves client salesman
		// links in place.
		for (int i = 0; i < employeeIds.length; i++)
		{
			// 依据ID找到员工信息
			EmployeeBaseInfo pEmployeeBaseInfo = (EmployeeBaseInfo) dao.findByKey(EmployeeBaseInfo.class, employeeIds[i], false);

			// 状态，离职
			pEmployeeBaseInfo.setState("1");
			
			//计件用户删除
			dao2.delCraftUserBy(employeeIds[i], dao);

			//用户删除
			dao2.delUserByEmployeeId(employeeIds[i],dao);

			// 和科目的关联
			dao2.delOperationerSubjectByEmployeeId(employeeIds[i], dao);
		}

		//提交事务
		dao.endTransaction(true);
	}

	/**
	 * 转化方法，将表单value值转换为PO能够使用值
	 * @throws Exception
	 */
	private EmployeeBaseInfo form2po(EmployeeActionForm form, EmployeeBaseInfo pEmployeeBaseInfo) throws Exception
	{
		// 地址
		pEmployeeBaseInfo.setAddress(form.getAddress());

		// 生日，注意转换问题
		pEmployeeBaseInfo.setBirthday(Tools.stringToDate(form.getBirthday()));
		// 学历
		pEmployeeBaseInfo.setDegree(form.getDegree());
		// 科室号
		pEmployeeBaseInfo.setDeptId(form.getDeptId());
		// 邮箱
		pEmployeeBaseInfo.setEmail(form.getEmail());
		// 员工姓名
		pEmployeeBaseInfo.setEmployeeName(form.getEmployeeName());
		// 毕业学校
		pEmployeeBaseInfo.setGradSchool(form.getGradSchool());
		// 入职日期
		pEmployeeBaseInfo.setJoinTime(Tools.stringToDate(form.getJoinTime()));
		// 婚姻状况
		pEmployeeBaseInfo.setMarried(form.getMarried());
		// 移动电话
		pEmployeeBaseInfo.setMobilePhone(form.getMobilePhone());
		// 国籍
		pEmployeeBaseInfo.setNationality(form.getNationality());
		// 籍贯地址
		pEmployeeBaseInfo.setNativePlace(form.getNativePlace());
		// 座机电话
		pEmployeeBaseInfo.setPhone(form.getPhone());
		// 照片地址
		pEmployeeBaseInfo.setPhotoUrl(form.getUpLoadId());
		// 政治面貌
		pEmployeeBaseInfo.setPoliticalStatus(form.getPoliticalStatus());
		// 优待条件
		pEmployeeBaseInfo.setPriority(form.getPriority());
		// 备注
		pEmployeeBaseInfo.setRemark(form.getRemark());
		// 性别
		pEmployeeBaseInfo.setSex(form.getSex());
		// 专业
		pEmployeeBaseInfo.setSpecialty(form.getSpecialty());
		// 技术职称
		pEmployeeBaseInfo.setTechTitle(form.getTechTitle());
		// 员工号
		pEmployeeBaseInfo.setNumber(form.getNumber());

		//是否计件工人
		if(form.getIsByJob()!=null && !form.getIsByJob().trim().equals("") && form.getIsByJob().equals("1"))
		{
			// Becomes "1" only when the form value is exactly "1". Null, blank or any other value
			// gives "0".
			pEmployeeBaseInfo.setIsByJob("1");
		}
		//非计件工人
		else
		{
			pEmployeeBaseInfo.setIsByJob("0");
		}
		
		//固定工资
		if(form.getFixedWage()!=null && !form.getFixedWage().trim().equals(""))
		{
			// Rounds to two decimals with HALF_DOWN, so "12.345" gives 12.34 and "12.346" gives
			// 12.35. A blank field leaves the PO's current wage as it is, and non-numeric text
			// makes the BigDecimal constructor throw.
			pEmployeeBaseInfo.setFixedWage(new BigDecimal(form.getFixedWage()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
		}

		//身份证
		pEmployeeBaseInfo.setIdCard(form.getIdCard());
		
		//社保卡号
		pEmployeeBaseInfo.setSocialNumber(form.getSocialNumber());
		
		//户籍类型
		pEmployeeBaseInfo.setHouseholdType(form.getHouseholdType());
		
		//户籍地址
		pEmployeeBaseInfo.setHouseholdAddr(form.getHouseholdAddr()); 
		
		//紧急联络人
		pEmployeeBaseInfo.setUrgencyLinkMan(form.getUrgencyLinkMan());
		
		//紧急联络人电话
		pEmployeeBaseInfo.setUrgencyPhone(form.getUrgencyPhone());
		
		//合同日期
		pEmployeeBaseInfo.setContractTime(Tools.stringToDate(form.getContractTime()));
		
		// 返回给更新事务处理
		return pEmployeeBaseInfo;
	}

	/**
	 * 预备查询
	 */
	public Object toFind() throws FindDataException
	{
		// Returns the same dictionaries and department list that the add form gets.
		return toAdd(null);
	}

	/**
	 * 查询
	 * @param TransBean obj
	 * @return Object
	 */
	public Object postFind(TransBean obj) throws FindDataException, ClassNotFoundException
	{
		// reInit must run before findCutPage so the paging parameters from the TransBean are
		// cached on the dao. The rows are cast to EmployeeBaseInfo, so the query built from
		// bussObj's string form must return employee POs.
		IPublicDAO dao =  createPublicDAO();
		dao.createSession();
		
		//缓存参数
		dao.reInit(obj);
		
		//查询
		CutPageBean cutPageBean = dao.findCutPage(obj.getBussObj().toString(),false);
		
		List<EmployeeActionForm> list = new ArrayList<EmployeeActionForm>();

		//转化为ActionForm
		for (int i = 0; i < cutPageBean.getBussDataList().size(); i++) 
		{
			EmployeeActionForm employeeActionForm = po2form((EmployeeBaseInfo) cutPageBean.getBussDataList().get(i),dao);
			
			list.add(employeeActionForm);
		}

		dao.closeSession();

		cutPageBean.setBussDataList(list);
		
		return cutPageBean;
	}
	
	/**
	 * 员工信息打印
	 * @param obj
	 * @return
	 * @throws Exception 
	 * @throws FindDataException 
	 */
	public Object toPrint(Object obj) throws FindDataException, Exception
	{
		// Print data is the view form, so it includes the prefixed barcode and the file list.
		return (EmployeeActionForm) getViewByKey(obj);
	}
	
	/**
	 * 判断员工号是否已经存在 
	 */	
	public String checkNumber(String number) throws FindDataException
	{
		IPublicDAO dao =  createPublicDAO();
		dao.createSession();
		
		//员工DAO层
		EmployeeDAO employeeDao =new EmployeeDAO();
		
		// Returns whatever EmployeeDAO.checkNumber finds for this number, through a session that
		// is opened and closed here.
		String employeeId = employeeDao.checkNumber(dao, number);
		
		dao.closeSession();
		
		return employeeId;
	}	
	
	/**
	 * 所有用户信息转为Excel
	 * @param obj
	 * @return Object
	 */
	public Object toExcel(TransBean obj) throws FindDataException
	{
		// Returns the same prepared form as toAdd, with the dictionaries and department list.
		return toAdd(obj);
	}
}
