/*
 * Handles OfficeExport records together with their detail lines, which are edited in a session
 * list before the record is saved. toAdd clears that list, and toUpdate and doView reload it from
 * getViewByKey. The detail methods add, merge, change and remove entries by list position.
 * setPostAddObj and setPostUpdateObj pass the list to OfficeExportBusi in transBean when the
 * record is saved. postFind separately builds the search from department, employee and export time
 * filters.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.actionform.OfficeExportDetailActionForm;
import com.solravex.erp.office.busi.OfficeExportBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OfficeExportDelegate extends PublicDelegate {
    /**
	 * 继承基类构建
	 */
    public OfficeExportDelegate() throws Exception { super(); }
    
    /**
     * 设置业务逻辑对象
     */
    protected void setDAO() throws Exception { DAOLocal = new OfficeExportBusi(); }
	
    public void doDetailList(){
    	
    }
    
    /**
     * Session key for the detail list. Every detail method and both save hooks share it, so one
     * session holds one list of lines at a time.
     */
    private static final String office_export_formList = "office_export_formList";
    
    
    
    /**
     * 明细单添加提交
     */
    public void doDetailPostAdd(){
   	 // The new line is built from the request. number is set only when it is given; otherwise the
   	 // form keeps its own value.
   	 OfficeExportDetailActionForm form = new OfficeExportDetailActionForm();
        if(request.getParameter("number") != null && !"".equals(request.getParameter("number"))){
            form.setNumber(Integer.parseInt(request.getParameter("number")));
        }
        form.setInfoId(request.getParameter("infoId"));
        form.setTotalPrice(request.getParameter("totalPrice"));
        form.setInfoPrice(request.getParameter("infoPrice"));
        form.setInfoName(request.getParameter("infoName"));
       
       // When a list exists, a line with the same infoId is merged into the first match instead of
       // being added twice; otherwise the form is appended. The first call in a session creates
       // the list below.
       if(request.getSession().getAttribute(office_export_formList)!=null){
           List<OfficeExportDetailActionForm> list =  (List<OfficeExportDetailActionForm>)request.getSession().getAttribute(office_export_formList);
           Iterator<OfficeExportDetailActionForm> iterator = list.iterator();
           boolean flag = false;
           while(iterator.hasNext()){
               OfficeExportDetailActionForm temp = iterator.next();
               if(temp.getInfoId().equals(form.getInfoId())){
                   // On a merge the quantities add up, the new unit price wins, and the total is
                   // recomputed while the submitted totalPrice is ignored. For example, 3 held
                   // plus 2 sent at 12.345 gives 5 at 12.34 (half-down), for a total of 61.70.
                   // infoPrice must be a decimal string, or the BigDecimal constructor throws.
                   temp.setNumber(temp.getNumber()+form.getNumber());
                   temp.setInfoPrice(form.getInfoPrice());
                   BigDecimal unitDeci = new BigDecimal(temp.getInfoPrice()).setScale( 2 , BigDecimal.ROUND_HALF_DOWN);
                   temp.setTotalPrice(new BigDecimal(unitDeci.doubleValue()*temp.getNumber()).setScale( 2 , BigDecimal.ROUND_HALF_DOWN).toString());
                   flag  = true;
                   break;
               }
           }
           if(!flag)
               list.add(form);
           // The list is changed in place, so the session already holds the change.
           return;
       }
       List<OfficeExportDetailActionForm> list = new ArrayList<OfficeExportDetailActionForm>();
       list.add(form);
       request.getSession().setAttribute(office_export_formList,list);
   }
    
    /**
     * 重写添加
     */
    public void toAdd() throws FindDataException,Exception{
    	// After the base setup, any list left from an earlier record is dropped, so the new record
    	// starts with no lines.
    	super.toAdd();
    	request.getSession().removeAttribute(office_export_formList);
    }
    
    /**
     * 重写修改
     */
    public void toUpdate() throws FindDataException,ClueOnException, AddDataException,Exception{
        // After setToUpdateData, the old list is removed. getViewByKey then returns the record at
        // index 0 and its detail list at index 1, and that list goes back into the session for the
        // detail methods and setPostUpdateObj.
        setToUpdateData();
        request.getSession().removeAttribute(office_export_formList);
        Object[] temp = (Object[])((OfficeExportBusi)DAOLocal).getViewByKey(transBean);
        request.setAttribute("updatedata", temp[0]);
       	request.getSession().setAttribute(office_export_formList, temp[1]);
      
    }
    
    /**
     * 添加后台调用
     */
    protected Object setPostAddObj(Object obj)throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
    	// The list becomes transBean's business object only when one is in the session; otherwise
    	// transBean is returned as it is.
    	if(request.getSession().getAttribute(office_export_formList)!=null){
    		List<?> list = (List<?>)request.getSession().getAttribute(office_export_formList);
    		transBean.setBussObj(list);
    	}
    	return transBean;
    }
    
    /**
     * 修改后台调用
     */
    protected Object setPostUpdateObj(Object obj){
    	if(request.getSession().getAttribute(office_export_formList)!=null){
    		List<?> list = (List<?>)request.getSession().getAttribute(office_export_formList);
    		transBean.setBussObj(list);
    	}
    	return transBean;
    }
    
    /**
     * 删除明细
     */
    public void doDetailDel(){
    	// The primarykey values here are positions in the session list, not database keys.
    	String[] keys = request.getParameterValues("primarykey");
       if(keys!=null&&keys.length>0){
           List<?> list = (List<?>)request.getSession().getAttribute(office_export_formList);
           // Removal runs from the last submitted position to the first, so with ascending
           // positions the earlier indices do not shift. For example, positions 1 and 3 of five
           // lines remove index 3 and then index 1. The int argument selects List.remove(int
           // index).
           for(int i=keys.length-1;i>=0;i--){
               list.remove(Integer.parseInt(keys[i]));
           }
           return;
       }  
    }
    
    /**
     * 查看明细信息
     */
    public void doDetailView(){
        // key is a list position, and a value outside the list throws IndexOutOfBoundsException.
        // It is echoed as iteratorId so the page can refer back to the line.
        String key = request.getParameter("primarykey");
        if(key!=null&&!"".equals(key)){
            List<?> list = (List<?>)request.getSession().getAttribute(office_export_formList);
            OfficeExportDetailActionForm form = (OfficeExportDetailActionForm)list.get(Integer.parseInt(key));
            request.setAttribute("viewdata", form);
            request.setAttribute("iteratorId", key);
        }
    }
    
    /**
     * 修改明细信息页面
     */
    public void detailToUpdate(){
        String key = request.getParameter("primarykey");
        if(key!=null&&!"".equals(key)){
            List<?> list = (List<?>)request.getSession().getAttribute(office_export_formList);
            OfficeExportDetailActionForm form = (OfficeExportDetailActionForm)list.get(Integer.parseInt(key));
            request.setAttribute("updatedata", form);
            request.setAttribute("iteratorId", key);
        }
    }
    
    /**
     * 修改明细单提交信息
     */
    public void doDetailPostUpdate(){
        String key = request.getParameter("primarykey");
        if(key!=null&&!"".equals(key)){
            List<?> list =  (List<?>)request.getSession().getAttribute(office_export_formList);
            // The line is changed in place in the session list. Every field except number is
            // overwritten, and an absent parameter becomes null. totalPrice is taken as sent and
            // not recomputed.
            OfficeExportDetailActionForm form = (OfficeExportDetailActionForm)list.get(Integer.parseInt(key));
           	if(request.getParameter("number") != null && !"".equals(request.getParameter("number"))){
                form.setNumber(Integer.parseInt(request.getParameter("number")));
            }
            form.setExportId(request.getParameter("exportId"));
            form.setInfoId(request.getParameter("infoId"));
            form.setTotalPrice(request.getParameter("totalPrice"));
            form.setInfoPrice(request.getParameter("infoPrice"));
            form.setInfoName(request.getParameter("infoName"));
        }
    }
    
    /**
     * 重写查询
     */
    public Object postFind() throws Exception {
    	//返回查询结果
    	String deptName = request.getParameter("deptName");
    	String employeeName = request.getParameter("employeeName");
    	String exportTime = request.getParameter("exportTime");
    	String exportTime2 = request.getParameter("exportTime2");
    	
    	StringBuffer findBuf = new StringBuffer();
    	findBuf.append("from OfficeExport as po");
    	String sub = " where ";
	    	// deptName partly matches SysDepartment names, which become a set of deptIds. Only
	    	// null is checked, so an empty value matches every department with a non-null name.
	    	if (deptName != null) {
	    		deptName = new String(deptName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		String supplierId = "select sd.deptId from SysDepartment as sd where sd.deptName like '%"+deptName+"%' ";
	    		findBuf.append(sub).append(" po.deptId in (").append(supplierId).append(")");
	    		sub = " and ";
	    	}
	    	// The employee name must match exactly, and it resolves to user ids through SysUser.
	    	if (employeeName != null && !"".equals(employeeName)) {
	    		employeeName = new String(employeeName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		String getUserId = "select su.userId from EmployeeBaseInfo as eb , SysUser as su where eb.employeeId = su.employeeId and eb.employeeName='"+employeeName+"'";
	    		findBuf.append(sub).append(" po.employeeId in (").append(getUserId).append(") ");
	    		sub = " and ";
	    	}
	    	// exportTime and exportTime2 are inclusive bounds, and either one alone gives an open
	    	// range.
	    	if (exportTime != null && !"".equals(exportTime)) {
	    		exportTime = new String(exportTime.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.exportTime >= '").append(exportTime).append("'");
	    		sub = " and ";
	    	}
	    	if (exportTime2 != null && !"".equals(exportTime2)) {
	    		exportTime2 = new String(exportTime2.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.exportTime <= '").append(exportTime2).append("'");
	    		sub = " and ";
	    	}
			if (sub.equals(" where "))
			    findBuf.append(" where po.state='0' ");
			else
			    findBuf.append(" and po.state='0' ");
			findBuf.append(" order by po.exportTime desc");
			setFindQuery(findBuf.toString());
	    	return ((OfficeExportBusi) DAOLocal).postFind(transBean);
	}
    
    /**
     * 新增明细单初始时页面
     */
    public void detailToAdd(){
        request.setAttribute("adddata",((OfficeExportBusi)DAOLocal).detailToAdd(transBean));
    }
    
    /**
     * 重写查看
     */
    public void doView() throws FindDataException,UpdateDataException,
	AddDataException, DeleteDataException, Exception {
    	// The old list is dropped, primarykey becomes the lookup key, and the record's lines go
    	// into the session, so viewing a record also prepares the detail pages.
    	request.getSession().removeAttribute(office_export_formList);
    	transBean.setBussObj(request.getParameter("primarykey"));
		Object[] temp = (Object[])((OfficeExportBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata", temp[0]);
    	request.getSession().setAttribute(office_export_formList, temp[1]);
    }
}
