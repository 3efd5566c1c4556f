/*
 * Manages craft routes, where a WorkCraft record owns ordered WorkCraftPath rows and each row
 * points at a WorkProcess. For listing and lookup, po2form converts each WorkCraft to a
 * WorkCraftActionForm whose paths list holds the process names along the route, so the session
 * must stay open during conversion. postAdd and savePath write path rows numbered from 1, with the
 * last row flagged isEnd "1"; savePath first deletes the craft's old rows through
 * delPathsByWorkType. toAdd and toSetPath build LabelValueBean option lists for the editing page,
 * and setEnd moves the end flag to a chosen path node. Deleting a craft is logical and sets its
 * state to "1".
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.actionform.WorkCraftActionForm;
import com.solravex.erp.work.dao.WorkCraftPathDAO;
import com.solravex.erp.work.dao.WorkProcessDAO;
import com.solravex.erp.work.po.WorkCraft;
import com.solravex.erp.work.po.WorkCraftPath;
import com.solravex.erp.work.po.WorkCraftUser;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class WorkCraftPathBusi extends BusiImpl{
    //****************************类函数************************/
	/**
	 * 获取List页面的所有工艺内容
	 */
    public Object getLstByKey(Object obj) 
    throws FindDataException{
        TransBean t=(TransBean)obj;
    	WorkCraftPathDAO craftDAO = new WorkCraftPathDAO();
    	IPublicDAO sd=this.createPublicDAO();
    	sd.createSession();
    	// The finally block closes the session even when a conversion throws partway through the
    	// list.
    	try{
    	List list = null;
    	CutPageBean cutPage = new CutPageBean();
    	if(!t.isSort()){
    		list=craftDAO.getAllLst(t,sd);
    	}else{
    		list=craftDAO.getSortLst(t,sd);
    	}
    	cutPage.setBussDataList(list);
		WorkProcessDAO processDao = new WorkProcessDAO();
		
		List<WorkCraftActionForm> formList = new ArrayList<WorkCraftActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			WorkCraftActionForm form = po2form((WorkCraft)cutPage.getBussDataList().get(i), sd);//将PO转换成form
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
        return cutPage;
    	}finally{
		sd.closeSession();
    	}
    }
    /**
     * 生成相关人员的名字
     * @throws FindDataException
     */
	private String createRelatingUsers(WorkProcessDAO processDao,String processId,IPublicDAO sd) throws FindDataException{
		// Builds a string of user names, each followed by a space: two users named A and B give "A
		// B ".
		List craftUserList = processDao.getSelectedUserList(processId, sd);
		StringBuffer relatingUsers = new StringBuffer();
		for(int k=0;k<craftUserList.size();k++){
			WorkCraftUser temp = (WorkCraftUser)craftUserList.get(k);
			relatingUsers.append((Common.getUserNameByUserId(temp.getUserId(), sd)+" "));
		}		
		return relatingUsers.toString();
	}
    /**
     * po转form,并取得工艺路径下各工序的名称
     */
    private WorkCraftActionForm po2form(WorkCraft po,IPublicDAO sd) throws FindDataException{
    	WorkCraftActionForm form = new WorkCraftActionForm();
    	form.setCraftId(po.getCraftId());
    	form.setCraftName(po.getCraftName());
		// Process names are added in the order in which getCraftPathListByCraftId returns the path
		// rows, and each process is loaded by its key.
		List list = WorkCommon.getCraftPathListByCraftId(po.getCraftId(), sd);
		List paths = new ArrayList(); 
		for(int i=0;i<list.size();i++){
			WorkCraftPath path = (WorkCraftPath)list.get(i);
			WorkProcess process = (WorkProcess)sd.findByKey(WorkProcess.class, path.getProcessId(), false);
			paths.add(process.getProcessName());
		}
		form.setPaths(paths);
    	return form;
    }
    /**
     * 获得一个对象的详细信息(非分页)
     */
	public Object getViewByKey(Object obj) throws FindDataException{
		TransBean t=(TransBean)obj;
		String craftId=(String)t.getBussObj();//转换workCraftId
        IPublicDAO sd=this.createPublicDAO();
        sd.createSession();
        WorkCraft po=(WorkCraft)sd.findByKey(WorkCraft.class, craftId, false);
        WorkCraftActionForm form=po2form(po,sd);
        sd.closeSession();
        return form;
	}
	/**
	 * 保存取到的form、并保存成po
	 * @param obj transBean中装有form
	 * @throws AddDataException
	 */
	public Object postAdd(Object obj) throws AddDataException {
		TransBean ts=(TransBean)obj;
		WorkCraftActionForm form = (WorkCraftActionForm)ts.getActionForm();
		IPublicDAO sd=this.createPublicDAO();
		sd.beginTransaction();
		WorkCraft po = new WorkCraft();
		po.setCraftName(form.getCraftName());
		// New crafts get state "0", while delByKey sets "1", so "0" marks a live record.
		po.setState("0");
		
		// The craft must be saved first, because the id that save returns becomes the craftId of
		// every path row below.
		String craftId = sd.save(po, false);
		String[] selectedProcess = form.getSelectedProcess();
		if(selectedProcess!=null){
			for(int i=0; i<selectedProcess.length; i++){
				WorkCraftPath path = new WorkCraftPath();
				path.setProcessId(selectedProcess[i]);
				// serialNum is 1-based and only the final row is marked as the end. For three
				// selected processes, rows 1 and 2 get isEnd "0" and row 3 gets "1".
				path.setSerialNum(i+1);
				path.setState("0");
				path.setCraftId(craftId);
				if(i+1<selectedProcess.length)
					path.setIsEnd("0");
				else
					path.setIsEnd("1");
				sd.save(path, false);
			}
		}						
    	// The craft and all its path rows are committed in one transaction.
    	sd.endTransaction(true);	
		return null;
	}		
    /**
     * 逻辑上删除
     */
	public void delByKey(Object obj) throws DeleteDataException,FindDataException {
		TransBean t=(TransBean)obj;
		if(t.getBussObj() != null){
			IPublicDAO sd=this.createPublicDAO();
			sd.beginTransaction();
		    String[] craftIdarrayCodes =(String[]) t.getBussObj();
			for(int i=0;i<craftIdarrayCodes.length;i++){
				WorkCraft po=(WorkCraft) sd.findByKey(WorkCraft.class,craftIdarrayCodes[i],false);
				// The record is not deleted; its state is changed to "1" on the loaded object and
				// persisted by the commit below.
				po.setState("1");
			}
			sd.endTransaction(true);
		}
	}   
    public void postUpdate(Object obj) throws FindDataException,UpdateDataException,DeleteDataException,AddDataException{
    }
	/**
	 * 执行查询
	 */
	public Object postFind(TransBean t) throws FindDataException, ClassNotFoundException { 	
		IPublicDAO sd=this.createPublicDAO();
		// The paging settings from the TransBean are applied before the query text taken from the
		// business object is run.
		sd.reInit(t);
		sd.createSession();
		CutPageBean cutPage=sd.findCutPage(t.getBussObj().toString(),false);
		List<WorkCraftActionForm> formList = new ArrayList<WorkCraftActionForm>();
		for(int i=0;i<cutPage.getBussDataList().size();i++){
			WorkCraftActionForm form = po2form((WorkCraft)cutPage.getBussDataList().get(i), sd);
			formList.add(form);
		}
		cutPage.setBussDataList(formList);
		sd.closeSession();
		return cutPage;
	}
	//**************************类函数**************************/	
	/**
	 * 取得所有的工序,并返回添加画面.
	 */
	public Object toAdd(TransBean t) throws FindDataException {
		WorkCraftPathDAO craftDAO = new WorkCraftPathDAO();
    	IPublicDAO sd=this.createPublicDAO();
		WorkCraftActionForm form = new WorkCraftActionForm();
		sd.createSession();
		List<LabelValueBean> allProcess = new ArrayList<LabelValueBean>();
		// Every process becomes an option labelled by its name and valued by its processId.
		List tempAllList = WorkCommon.getAllProcess(sd, false);
		if(tempAllList.size()>0){
			for(int i=0;i<tempAllList.size();i++){
				WorkProcess process = (WorkProcess)tempAllList.get(i);
				LabelValueBean bean = new LabelValueBean(process.getProcessName(),process.getProcessId());
				allProcess.add(bean);
			}
		}
		form.setAllProcess(allProcess);
		sd.closeSession();
		return form;
	}
	public Object toUpdate(Object obj) throws FindDataException {		
		return this.getViewByKey(obj);
	}
	public Object toFind() throws FindDataException {
		return null;
	}
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
	/**
	 * 得到选中路径下的列表.
	 * @param craftId
	 * @throws FindDataException 
	 */
	public Object toSetPath(String craftId) throws FindDataException{
		WorkCraftPathDAO pathDao = new WorkCraftPathDAO();
    	IPublicDAO sd=this.createPublicDAO();
    	sd.createSession();
		List<LabelValueBean> allList = new ArrayList<LabelValueBean>();
		List<LabelValueBean> selectedList = new ArrayList<LabelValueBean>();
    	// The craft is loaded only to return its name alongside the option lists.
    	WorkCraft po = (WorkCraft)sd.findByKey(WorkCraft.class, craftId,false);
    	
    	List tempAllList = WorkCommon.getAllProcess(sd, false);
    	if(tempAllList.size()>0){
    		for(int i=0;i<tempAllList.size();i++){
    			WorkProcess process = (WorkProcess)tempAllList.get(i);
    			LabelValueBean bean = new LabelValueBean(process.getProcessName(),process.getProcessId());
    			allList.add(bean);
    		}
    	}
    	// The selected options follow the order from getSelectedPathList, labelled by process name
    	// and valued by the path node's id, which setEnd takes.
    	List list = pathDao.getSelectedPathList(craftId, sd);
    	if(list.size()>0){
    		for(int i=0;i<list.size();i++){
    			WorkCraftPath temp = (WorkCraftPath)list.get(i);
    			WorkProcess process = (WorkProcess)sd.findByKey(WorkProcess.class, temp.getProcessId(),false);
    			LabelValueBean bean = new LabelValueBean(process.getProcessName(),temp.getPathId());
    			selectedList.add(bean);
    		}
    	}
    	sd.closeSession();
		// Callers unpack the result by position. Index 0 holds all processes valued by processId,
		// index 1 holds the route's nodes valued by pathId, and index 2 holds the craft name.
		return new Object[]{allList,selectedList,po.getCraftName()};
	}
	/**
	 * 保存工艺路径，并指定这条工艺路径下引用的工序
	 * @param t transBean中包含从JSP页面选出的路径，和所属的工艺
	 * @throws DeleteDataException
	 * @throws AddDataException
	 * @throws FindDataException
	 */
	public void savePath(TransBean t) throws DeleteDataException,AddDataException,FindDataException{
		String[] paths = null;
		// The TransBean carries named entries craftId, craftName and selectedPath. A missing
		// selectedPath leaves the craft with no path rows after the delete below.
		String craftId = (String)t.getBussObj("craftId");
		String craftName = (String)t.getBussObj("craftName");
		if(t.getBussObj("selectedPath")!=null){
			paths =   (String[])t.getBussObj("selectedPath");	
		}			
		WorkCraftPathDAO craftPathDao = new WorkCraftPathDAO(); 
    	IPublicDAO sd=this.createPublicDAO();
    	sd.beginTransaction();
    	WorkCraft craft = (WorkCraft)sd.findByKey(WorkCraft.class, craftId, false);
    	craft.setCraftName(craftName);
		// Old path rows are removed before the new ones are inserted, so serial numbers restart at
		// 1 and only the new last row carries the end flag.
		craftPathDao.delPathsByWorkType(craftId, sd);
		if(paths != null){
			for(int i=0;i<paths.length;i++){
				WorkCraftPath po = new WorkCraftPath();
				po.setProcessId(paths[i]);
				po.setSerialNum(i+1);
				po.setState("0");
				po.setCraftId(craftId);
				if(i+1<paths.length)
					po.setIsEnd("0");
				else
					po.setIsEnd("1");
				sd.save(po, false);
			}
		}
		sd.endTransaction(true);
	}
	/**
	 * 设置末道工序
	 * @param pathId
	 * @throws FindDataException
	 */
	public String setEnd(String pathId) throws FindDataException{
    	IPublicDAO sd=this.createPublicDAO();
    	sd.beginTransaction();
    	WorkCraftPath po = (WorkCraftPath)sd.findByKey(WorkCraftPath.class, pathId, false);
		// A node that is already the end needs no change, so the transaction is rolled back.
		// Otherwise delEnd runs for the whole craft before this node is flagged, and both branches
		// return "1".
		if(po.getIsEnd().equals("1")){
	    	sd.endTransaction(false);
	    	return "1";
		}else{
			WorkCraftPathDAO pathDao = new WorkCraftPathDAO();
			pathDao.delEnd(po.getCraftId(), sd);
			po.setIsEnd("1");
			sd.endTransaction(true);
			return "1";
		}		
	}
}
