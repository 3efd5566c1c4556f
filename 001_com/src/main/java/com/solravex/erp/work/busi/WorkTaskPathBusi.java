/*
 * Turns work-step scan records into display forms, and undoes completed scans. Listing, single
 * view and query search each open a session, fetch WorkUserScan rows and pass each row through
 * po2form while the session is still open. This matters because po2form does further lookups for
 * the process, task, client, sufferer, doctor and product workload. delByKey works inside one
 * transaction: it marks scans and resets the task path and task fields they had set. updateName
 * assigns a user to a task path in its own transaction.
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmLinkman;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.work.actionform.WorkTaskPathActionForm;
import com.solravex.erp.work.dao.WorkTaskPathDAO;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.erp.work.po.WorkUserScan;
import com.solravex.erp.work.po.WorkUserWorkload;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

public class WorkTaskPathBusi extends BusiImpl {
    /**
     * Returns a CutPageBean whose data list starts as WorkUserScan rows and is replaced by the
     * matching WorkTaskPathActionForm objects.
     */
    @SuppressWarnings("unchecked")
    public Object getLstByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;

        WorkTaskPathDAO billDao = new WorkTaskPathDAO();

        // 建立IPublicDAO接口。
        IPublicDAO dao = createPublicDAO();
        // 建立会话session。
        dao.createSession();
        try {

        CutPageBean cutPage = null;

        // The sort flag picks the DAO query: getSortLst when a sort is requested, otherwise
        // getAllLst.
        if (!transBean.isSort()) {
            cutPage = billDao.getAllLst(transBean, dao);
        } else {
            cutPage = billDao.getSortLst(transBean, dao);
        }

        java.util.List<WorkTaskPathActionForm> formList = new ArrayList<WorkTaskPathActionForm>();
        // The conversion must run before the finally block closes the session, because po2form
        // issues its own findByKey calls.
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            WorkUserScan po = (WorkUserScan) cutPage.getBussDataList().get(i);
            WorkTaskPathActionForm form = po2form(po, dao);
            formList.add(form);
        }

        // The same page bean is returned, so its paging data stays as the DAO set it; only the row
        // list changes type.
        cutPage.setBussDataList(formList);
        return cutPage;
        } finally {
            // 关闭会话session。
            dao.closeSession();
        }
    }

    /**
     * Builds one display form from a scan: user name and minute-precision scan time first, then
     * the process name, task-related fields, and finally the product summary.
     */
    private WorkTaskPathActionForm po2form(WorkUserScan po, IPublicDAO dao)
        throws FindDataException {
        WorkTaskPathActionForm form = new WorkTaskPathActionForm();
        form.setScanId(po.getScanId());
        form.setTaskPathId(po.getTaskPathId());
        form.setTaskId(po.getTaskId());
        form.setUserName(Common.getUserNameByUserId(po.getUserId(), dao));
        form.setSuccessTime(Tools.changeDateFormatMinute(po.getScanTime()));

        // This lookup sits outside the try below, so a missing process makes the whole conversion
        // throw.
        WorkProcess process = (WorkProcess) dao.findByKey(WorkProcess.class,
            po.getProcessId(), false);
        form.setProcessName(process.getProcessName());

        // Any exception in this block is caught below, so the form keeps the fields set so far and
        // the product summary is still built. Failures in the client and doctor lookups are
        // printed and skipped on their own, so the other fields are still filled.
        try {
            WorkTaskForm taskForm = (WorkTaskForm) dao.findByKey(
                WorkTaskForm.class, po.getTaskId(), false);
            form.setGlideNo(taskForm.getGlideNo());
            try{
				CrmClientInfo client = (CrmClientInfo) dao.findByKey(
						CrmClientInfo.class, taskForm.getClientId(), false);
				form.setClientName(client.getFullName());				
			}catch (Exception e) {
				e.printStackTrace();
			}				

            // Form type "0" reads the sufferer and doctor from a sell order. Type "1" reads them
            // from a return-work form. Other types leave them unset.
            if (taskForm.getFormType().equals("0")) {
                SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
                    SellOrderForm.class, taskForm.getFormId(), false);
                form.setSuffererName(orderForm.getSuffererName());
                // A doctor id that is null, empty or "0" means no doctor lookup is done.
                if (orderForm.getDoctorId() != null && !orderForm.getDoctorId().equals("") && !orderForm.getDoctorId().equals("0")) {
                	try{
	                    CrmLinkman linkman = (CrmLinkman) dao.findByKey(
	                        CrmLinkman.class, orderForm.getDoctorId(), false);
	                    form.setDoctorName(linkman.getLinkmanName());
                	}catch (Exception e) {
        				e.printStackTrace();
        			}		
                }
            } else if (taskForm.getFormType().equals("1")) {
                SellReturnWorkForm returnform = (SellReturnWorkForm) dao
                    .findByKey(SellReturnWorkForm.class, taskForm.getFormId(),
                        false);
                // Only a return form with isManual "1" carries its own sufferer and doctor.
                // Otherwise they come from the order the return refers to, through getOrderFormId.
                if (returnform.getIsManual() != null && returnform.getIsManual().equals("1")) {
                    form.setSuffererName(returnform.getSuffererName());
                    if (returnform.getDoctorId() != null && !returnform.getDoctorId().equals("") && !returnform.getDoctorId().equals("0")) {
                    	try{
	                        CrmLinkman linkman = (CrmLinkman) dao.findByKey(
		                            CrmLinkman.class, returnform.getDoctorId(),false);
	                        form.setDoctorName(linkman.getLinkmanName());
                    	}catch (Exception e) {
            				e.printStackTrace();
            			}		
                    }
                } else {
                    SellOrderForm orderForm = (SellOrderForm) dao.findByKey(
                        SellOrderForm.class, returnform.getOrderFormId(), false);
                    form.setSuffererName(orderForm.getSuffererName());
                    if (orderForm.getDoctorId() != null && !orderForm.getDoctorId().equals("") && !orderForm.getDoctorId().equals("0")) {
                    	try{
	                        CrmLinkman linkman = (CrmLinkman) dao.findByKey(
	                        		    CrmLinkman.class, orderForm.getDoctorId(), false);
	                        form.setDoctorName(linkman.getLinkmanName());
                    	}catch (Exception e) {
            				e.printStackTrace();
            			}		
                    }
                }

            }

            // These are set only after every branch above has succeeded; an exception earlier
            // leaves them unset.
            form.setFormType(taskForm.getFormType());
            form.setFormId(taskForm.getFormId());

        } catch (Exception e) {
        }

        String productName = "";

        // Joins each workload as name(amount) with "/" between them. For example, workloads of 3
        // for product A and 2 for product B give "A(3)/B(2)", and no workloads give "".
        java.util.List productList = ErpCommon.getUserScanProducts(po
            .getScanId(), dao);
        for (int k = 0; k < productList.size(); k++) {
            WorkUserWorkload p = (WorkUserWorkload) productList.get(k);
            BaseProduct product = (BaseProduct) dao.findByKey(
                BaseProduct.class, p.getProductId(), false);
            productName += product.getProductName() + "(" + p.getWorkAmount()
                + ")";
            if ((k + 1) < productList.size()) {
                productName += "/";
            }
        }

        form.setProductName(productName);
        return form;
    }

    /**
     * Loads one WorkUserScan by the string key in bussObj and converts it with po2form inside the
     * same session.
     */
    @SuppressWarnings("unchecked")
    public Object getViewByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        String key = (String) transBean.getBussObj();

        // 建立IPublicDAO实例。
        IPublicDAO dao = createPublicDAO();

        // 建立会话session。
        dao.createSession();
        try {

        WorkUserScan bill = (WorkUserScan) dao.findByKey(WorkUserScan.class,
            key, false);

        return po2form(bill, dao);
        } finally {
            dao.closeSession();
        }
    }

    public Object postAdd(Object obj) throws Exception {
        return null;
    }

    /**
     * bussObj must be a String array of scan ids; a null bussObj does nothing. All ids are handled
     * in one transaction.
     */
    public void delByKey(Object obj) throws DeleteDataException,
        FindDataException, AddDataException {
        TransBean transBean = (TransBean) obj;
        if (transBean.getBussObj() != null) {

            IPublicDAO dao = createPublicDAO();
            WorkTaskPathDAO pathDao = new WorkTaskPathDAO();
            dao.beginTransaction();
            boolean done = false;
            try {
            String[] keys = (String[]) transBean.getBussObj();
            for(int i=0;i<keys.length;i++){
            	WorkUserScan userScan = (WorkUserScan) dao.findByKey(WorkUserScan.class,
                        keys[i], false);
            	// State "1" marks the scan as cancelled and keeps the record. The task path it
            	// completed then loses its success time and user.
            	userScan.setState("1");
            	//更改工单工序的信息
            	WorkTaskPath taskpath = (WorkTaskPath) dao.findByKey(WorkTaskPath.class,
            			userScan.getTaskPathId(), false);
            	taskpath.setSuccessTime(null);
            	taskpath.setUserId(null);
            	//更改工单信息
            	if(taskpath.getIsEnd().equals("1")){
            		// When the undone path is an end step, the task is set back to not finished
            		// with no success time.
            		WorkTaskForm task = (WorkTaskForm) dao.findByKey(WorkTaskForm.class,
                			taskpath.getTaskId(), false);
            		task.setIsSuccessed("0");
            		task.setSuccessTime(null);      
            	}
                //寻找当前已完成最大工序号
    			WorkTaskPath nowPath = pathDao.getSuccessPath(taskpath
    					.getTaskId(), dao);

    			//更改任务状态
    			WorkTaskForm task = (WorkTaskForm) dao.findByKey(WorkTaskForm.class,
    					taskpath.getTaskId(), false);
    			
    			// getSuccessPath is asked which completed path is now current. With none left, the
    			// task's current path id and name are cleared.
    			if (nowPath != null) {
    				task.setCurPathId(nowPath.getProcessId());
    				WorkProcess process = (WorkProcess) dao.findByKey(WorkProcess.class,
    				nowPath.getProcessId(), false);
    				task.setCurPathName(process.getProcessName());
    			} else {
    				task.setCurPathId(null);
    				task.setCurPathName(null);
    			}                    
            }

            // done becomes true only after every key is processed, so any exception passes false
            // to endTransaction.
            done = true;
            } finally {
                dao.endTransaction(done);
            }
        }
    }

    /**
     * Returns a new form holding only the task path id taken from bussObj; no data is read in
     * between the session open and close.
     */
    public Object toUpdate(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;        
        String key = (String) transBean.getBussObj();
        
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        WorkTaskPathActionForm form = new WorkTaskPathActionForm();
        form.setTaskPathId(key);
        dao.closeSession();
        return form;
    }

    public void postUpdate(Object obj) throws Exception {
    }
	/**
	 * reInit prepares the DAO from the TransBean. bussObj is then used as the query text for a
	 * paged search, and its WorkUserScan rows are converted with po2form like getLstByKey.
	 */
	public Object postFind(TransBean transBean) throws FindDataException,
			ClassNotFoundException {
		IPublicDAO publicDAO = createPublicDAO();
		publicDAO.createSession();
		try {
		publicDAO.reInit(transBean);
		CutPageBean cutPage = publicDAO.findCutPage((transBean.getBussObj()).toString(),false); 
		
		java.util.List<WorkTaskPathActionForm> formList = new ArrayList<WorkTaskPathActionForm>();
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            WorkUserScan po = (WorkUserScan) cutPage.getBussDataList().get(i);
            WorkTaskPathActionForm form = po2form(po, publicDAO);
            formList.add(form);
        }

        cutPage.setBussDataList(formList);
        return cutPage;
		} finally {
            // 关闭会话session。
            publicDAO.closeSession();
		}
		
	}
	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		// getViewByKey returns the form itself, not an array
		return getViewByKey(object);
	}
	@Override
	public Object toAdd(TransBean transBean) throws FindDataException {
		return null;
	}
	@Override
	public Object toFind() throws FindDataException {
		return null;
	}
	/**
	 * Loads the task path by id, sets its user id (null is passed through as given) and updates
	 * it. The transaction ends with done true only if the update returns normally.
	 */
	public void updateName(String taskPathId, String userId) throws FindDataException, UpdateDataException{
		IPublicDAO dao = createPublicDAO();
		dao.beginTransaction();
		boolean done = false;
		try {
		WorkTaskPath po = (WorkTaskPath) dao.findByKey(WorkTaskPath.class,taskPathId, false);
		po.setUserId(userId);
		dao.update(po, false);
		done = true;
		} finally {
			dao.endTransaction(done);
		}
		
	}


}
