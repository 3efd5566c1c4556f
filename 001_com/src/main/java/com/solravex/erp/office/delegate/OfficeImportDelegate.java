/*
 * Handles OfficeImport records and their detail lines, which are kept in a session list until the
 * record is saved. toAdd empties that list, while toUpdate and doView fill it from the business
 * object's getViewByKey. The detail methods edit entries by their position in the list. The two
 * post hooks put the list into transBean, so OfficeImportBusi receives the lines along with the
 * record. postFind builds the HQL search from supplier, employee and import time filters.
 */
package com.solravex.erp.office.delegate;

import com.solravex.erp.office.actionform.OfficeImportDetailActionForm;
import com.solravex.erp.office.busi.OfficeImportBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OfficeImportDelegate extends PublicDelegate {
    /**
	 * 继承基类构建
	 */
    public OfficeImportDelegate() throws Exception { super(); }
    
    /**
     * 设置业务逻辑对象
     */
    protected void setDAO() throws Exception { DAOLocal = new OfficeImportBusi(); }
	
    public void doDetailList(){
    	
    }
    
    /**
     * Session attribute that holds the detail lines of the record being edited. Every detail
     * method and both post hooks read or write it, so a session can hold only one such list.
     */
    private static final String OFFICE_IMPORT_FORMLIST = "office_import_formList";
    
    
    
    /**
     * 明细单添加提交
     */
    public void doDetailPostAdd(){
   	 // The line is filled from request parameters. number is parsed only when it is non-empty, and
   	 // a non-numeric value throws NumberFormatException.
   	 OfficeImportDetailActionForm form = new OfficeImportDetailActionForm();
        if(request.getParameter("number") != null && !"".equals(request.getParameter("number"))){
            form.setNumber(Integer.parseInt(request.getParameter("number")));
        }
        form.setInfoId(request.getParameter("infoId"));
        form.setTotalPrice(request.getParameter("totalPrice"));
        form.setInfoPrice(request.getParameter("infoPrice"));
        form.setInfoName(request.getParameter("infoName"));
       
       // Lines are unique by infoId. A matching line absorbs the new quantity, and an unmatched
       // form is appended. Without an existing list, a new one holding just this form is stored
       // below.
       if(request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST)!=null){
           List<OfficeImportDetailActionForm> list =  (List<OfficeImportDetailActionForm>)request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST);
           Iterator<OfficeImportDetailActionForm> iterator = list.iterator();
           boolean flag = false;
           while(iterator.hasNext()){
               OfficeImportDetailActionForm temp = iterator.next();
               if(temp.getInfoId().equals(form.getInfoId())){
                   // The quantities add, the sent price replaces the old one, and the total is
                   // recomputed as price rounded half-down to 2 places times quantity. For
                   // example, 4 held plus 1 sent at 2.505 gives 5 × 2.50 = 12.50. A missing or
                   // non-decimal infoPrice makes the BigDecimal constructor throw.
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
           // The session's list was updated in place, so there is nothing left to store.
           return;
       }
       List<OfficeImportDetailActionForm> list = new ArrayList<OfficeImportDetailActionForm>();
       list.add(form);
       request.getSession().setAttribute(OFFICE_IMPORT_FORMLIST,list);
   }
    
    /**
     * 重写添加
     */
    public void toAdd() throws FindDataException,Exception{
    	// The base add setup runs first. Removing the list afterwards means a new record never
    	// inherits lines from an earlier one.
    	super.toAdd();
    	request.getSession().removeAttribute(OFFICE_IMPORT_FORMLIST);
    }
    
    /**
     * 重写修改
     */
    public void toUpdate() throws FindDataException,UpdateDataException, AddDataException, DeleteDataException,Exception{
        setToUpdateData();
        request.getSession().removeAttribute(OFFICE_IMPORT_FORMLIST);
        // getViewByKey returns a pair: element 0 is the record for the edit form, and element 1 is
        // its detail list. The list is put in the session only after the old one is removed, so
        // later detail edits and setPostUpdateObj see this record's lines.
        Object[] temp = (Object[])((OfficeImportBusi)DAOLocal).getViewByKey(transBean);
        request.setAttribute("updatedata", temp[0]);
       	request.getSession().setAttribute(OFFICE_IMPORT_FORMLIST, temp[1]);
      
    }
    
    /**
     * 添加后台调用
     */
    protected Object setPostAddObj(Object obj)throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception {
    	// With no list in the session, transBean is returned without a business object being set
    	// here.
    	if(request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST)!=null){
    		List<?> list = (List<?>)request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST);
    		transBean.setBussObj(list);
    	}
    	return transBean;
    }
    
    /**
     * 修改后台调用
     */
    protected Object setPostUpdateObj(Object obj){
    	if(request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST)!=null){
    		List<?> list = (List<?>)request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST);
    		transBean.setBussObj(list);
    	}
    	return transBean;
    }
    
    /**
     * 删除明细
     */
    public void doDetailDel(){
    	// Each primarykey is an index into the session list.
    	String[] keys = request.getParameterValues("primarykey");
       if(keys!=null&&keys.length>0){
           List<?> list = (List<?>)request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST);
           // Walking the indices backwards keeps ascending positions valid while items are
           // removed; for example, 0 and 2 remove index 2 first and then index 0. Because the
           // argument is an int, List.remove(int) removes by position.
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
        // A position outside the list throws IndexOutOfBoundsException. The position is also
        // returned as iteratorId for the page.
        String key = request.getParameter("primarykey");
        if(key!=null&&!"".equals(key)){
            List<?> list = (List<?>)request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST);
            OfficeImportDetailActionForm form = (OfficeImportDetailActionForm)list.get(Integer.parseInt(key));
            request.setAttribute("viewdata", form);
            request.setAttribute("iteratorId", key);
        }
    }
    
    /**
     * 修改明细信息页面
     */
    public void detailToUpdate(){
        // Same lookup by position, but the line is exposed as updatedata for the edit page.
        String key = request.getParameter("primarykey");
        if(key!=null&&!"".equals(key)){
            List<?> list = (List<?>)request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST);
            OfficeImportDetailActionForm form = (OfficeImportDetailActionForm)list.get(Integer.parseInt(key));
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
            List<?> list =  (List<?>)request.getSession().getAttribute(OFFICE_IMPORT_FORMLIST);
            // The line is edited in place inside the session list. Every field but number is
            // overwritten, absent parameters become null, and totalPrice is stored as submitted.
            OfficeImportDetailActionForm form = (OfficeImportDetailActionForm)list.get(Integer.parseInt(key));
           	if(request.getParameter("number") != null && !"".equals(request.getParameter("number"))){
                form.setNumber(Integer.parseInt(request.getParameter("number")));
            }
            form.setImportId(request.getParameter("importId"));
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
    	String supplierName = request.getParameter("supplierName");
    	String employeeName = request.getParameter("employeeName");
    	String importTime = request.getParameter("importTime");
    	String importTime2 = request.getParameter("importTime2");
    	
    	StringBuffer findBuf = new StringBuffer();
    	findBuf.append("from OfficeImport as po");
    	String sub = " where ";
	    	// Only providers with state '0' whose fullName contains supplierName qualify. Because
	    	// only null is checked, an empty name matches all of them.
	    	if (supplierName != null) {
	    		supplierName = new String(supplierName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		String supplierId = "select os.providerId from BaseProvider as os where os.state='0' and " +
	    				" os.fullName like '%"+supplierName+"%' ";
	    		findBuf.append(sub).append(" po.supplierId in (").append(supplierId).append(")");
	    		sub = " and ";
	    	}
	    	// The employee name is resolved to user ids by joining EmployeeBaseInfo with SysUser,
	    	// and the match must be exact.
	    	if (employeeName != null && !"".equals(employeeName)) {
	    		employeeName = new String(employeeName.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		String getUserId = "select su.userId from EmployeeBaseInfo as eb , SysUser as su where eb.employeeId = su.employeeId and eb.employeeName='"+employeeName+"'";
	    		findBuf.append(sub).append(" po.employeeId in (").append(getUserId).append(") ");
	    		sub = " and ";
	    	}
	    	// importTime and importTime2 are inclusive bounds, and an empty value is skipped.
	    	if (importTime != null && !"".equals(importTime)) {
	    		importTime = new String(importTime.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.importTime >= '").append(importTime).append("'");
	    		sub = " and ";
	    	}
	    	if (importTime2 != null && !"".equals(importTime2)) {
	    		importTime2 = new String(importTime2.getBytes("ISO8859_1"), "GBK").replace("'", "''");
	    		findBuf.append(sub).append(" po.importTime <= '").append(importTime2).append("'");
	    		sub = " and ";
	    	}
			// sub still being where means no filter was added, so the state condition starts the
			// clause.
			if (sub.equals(" where "))
			    findBuf.append(" where po.state='0' ");
			else
			    findBuf.append(" and po.state='0' ");
			findBuf.append(" order by po.importTime desc");
			setFindQuery(findBuf.toString());
	    	return ((OfficeImportBusi) DAOLocal).postFind(transBean);
	}
    
    /**
     * 新增明细单初始时页面
     */
    public void detailToAdd(){
        request.setAttribute("adddata",((OfficeImportBusi)DAOLocal).detailToAdd(transBean));
    }
    
    /**
     * 重写查看
     */
    public void doView() throws FindDataException,UpdateDataException,
	AddDataException, DeleteDataException, Exception {
    	// The old list is cleared and primarykey is used as the key. The record's lines then
    	// replace the list in the session, ready for the detail pages.
    	request.getSession().removeAttribute(OFFICE_IMPORT_FORMLIST);
    	transBean.setBussObj(request.getParameter("primarykey"));
		Object[] temp = (Object[])((OfficeImportBusi)DAOLocal).getViewByKey(transBean);
		request.setAttribute("viewdata", temp[0]);
    	request.getSession().setAttribute(OFFICE_IMPORT_FORMLIST, temp[1]);
    }
}
