/*
 * Backs an employee picker. doMain echoes the picker's type and field settings into request
 * attributes. setDoLstData defaults type to "employee" and puts pKey, type and filtOperationer on
 * transBean. postFind builds one of two queries according to type, stores it with setFindQuery,
 * and passes both transBean and type to SelectEmployeeBusi.
 */
package com.solravex.erp.employee.delegate;

import com.solravex.util.Common;
import com.solravex.erp.employee.busi.SelectEmployeeBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class SelectEmployeeDelegate extends PublicDelegate {


   
    
     /**
     *  方法注释：设置类型过滤条件
     *  @param  无
     *  @return 无
     */
    public void doMain() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception{
        // Base processing runs first; the four parameters are then copied to request attributes
        // unchanged, each null when absent.
        super.doMain();
        request.setAttribute("type",  request.getParameter("type"));
        request.setAttribute("nameInput",  request.getParameter("nameInput")			);
        request.setAttribute("valueInput",  request.getParameter("valueInput"));
        request.setAttribute("filtOperationer",  request.getParameter("filtOperationer"));
    }

    public SelectEmployeeDelegate() throws Exception {
    }
    
    
    
    protected void setDAO() throws Exception {
        // The cast in postFind relies on DAOLocal being a SelectEmployeeBusi.
        DAOLocal = new SelectEmployeeBusi();                              //得到本模块的业务逻辑处理类
    }
    
    
    /**
     * Type "employee" selects employee entities alone; any other type joins SysUser on employeeId
     * and selects employee and userId pairs, so only employees with a user row are returned. Both
     * forms keep only state='0' and isSystem='0' rows, ordered by priority descending.
     */
    public Object postFind() throws Exception  {
 
        String employeeName = request.getParameter("employeeName");           //员工姓名
        String type= request.getParameter("type");
        request.setAttribute("type",type);
        String query=null;
        if (type.equals("employee")){
	        query= "from EmployeeBaseInfo as employee ";
	        if(employeeName != null ){
	            // Re-reads the ISO-8859-1 bytes as GBK to recover Chinese input, then escapes
	            // quotes before inlining it into the like pattern.
	            employeeName = new String(employeeName.getBytes("ISO8859_1"), "GBK");
	            query=query+" where employee.employeeName like '%"+Common.escapeQuote(employeeName)+"%'  and employee.state='0' and employee.isSystem='0' " +
	            		"order by employee.priority desc";
	        }else{
	        	query=query+" where employee.state='0' and employee.isSystem='0' " +
	        		"order by employee.priority desc";
	        }
        }else{
	        query= "select employee,user.userId from EmployeeBaseInfo as employee,SysUser as user where employee.employeeId=user.employeeId ";
	        if(employeeName != null ){
	            employeeName = new String(employeeName.getBytes("ISO8859_1"), "GBK");
	            query=query+" and employee.employeeName like '%"+Common.escapeQuote(employeeName)+"%'  and employee.state='0' and employee.isSystem='0' " +
	            	"order by employee.priority desc";
	        }else{
	        	query=query+" and employee.state='0' and employee.isSystem='0' " +
	        				"order by employee.priority desc";
	        }
        }
        setFindQuery(query);
        // type is passed on with transBean because the two query forms return rows of different
        // shapes.
        return ((SelectEmployeeBusi)DAOLocal).postFind(transBean,type);
    }
    
    
    protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception{
        super.setDoLstData();
        String pKey        = request.getParameter("pKey");                 //ajaxjsp中按钮传过来的pkey
        String type        = request.getParameter("type");
        String filtOperationer=request.getParameter("filtOperationer");
        // A missing type falls back to "employee", and that default is what reaches both the
        // request attribute and transBean.
        if(type==null){
        	type="employee";
        }
        request.setAttribute("type",type);
        request.setAttribute("filtOperationer",filtOperationer);
        // Stored under named keys, unlike a single business object, so pKey, type and
        // filtOperationer can each be read back separately.
        transBean.setBussObj("pKey", pKey);
        transBean.setBussObj("type", type);			        
        transBean.setBussObj("filtOperationer",filtOperationer);        
        
        return transBean;
    }
    
}
