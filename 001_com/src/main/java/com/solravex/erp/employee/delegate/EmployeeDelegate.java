/*
 * Handles employee-record requests: it reads request parameters, turns them into query text or
 * ids, and hands the work to the EmployeeBusi that setDAO installs as DAOLocal. postFind builds a
 * filtered, priority-ordered query over EmployeeBaseInfo and stores it with setFindQuery before
 * the business object runs the search with transBean. dimission and reRetain change an employee's
 * status by id and then redisplay the record through doView. toExcel and setDoLstData put data on
 * the request or on transBean for the next view.
 */
package com.solravex.erp.employee.delegate;

import com.solravex.util.Common;
import com.solravex.erp.employee.busi.EmployeeBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

/**
 * request, transBean and DAOLocal are not declared here and come from PublicDelegate; each cast of
 * DAOLocal to EmployeeBusi below holds only because setDAO creates that type.
 */
public class EmployeeDelegate extends PublicDelegate {

    public EmployeeDelegate() throws Exception {
    }
   

    protected void setDAO() throws Exception {
        // Must stay an EmployeeBusi, since postFind, checkedValue, dimission, reRetain and toExcel
        // all cast DAOLocal to it.
        DAOLocal = new EmployeeBusi();                              //得到本模块的业务逻辑处理类
    }
      
    
    /**
     * Builds the search over EmployeeBaseInfo from every non-null filter parameter, joined with
     * AND. The query is always limited to isSystem='0' and ordered by priority descending. An
     * empty name, number or native place still adds a clause (like '%%', which matches all); the
     * other filters add none for an empty value.
     */
    public Object postFind() throws Exception  {
        
        // Parameters arrive raw; only the three text filters (name, number, native place) are
        // re-decoded below, the rest are matched as sent.
        String employeeName = request.getParameter("employeeName");           //员工姓名
        String number       = request.getParameter("number");                //工号
        String sex          = request.getParameter("sex");                   //性别
        String birthday_start= request.getParameter("birthday_start");        //出生日期始
        String birthday_end  = request.getParameter("birthday_end");          //出生日期止
        String nativePlace  = request.getParameter("nativePlace");           //籍贯
        String married         = request.getParameter("married");                   //婚否
        String degree         = request.getParameter("degree");                   //学历
        String      deptId=request.getParameter("deptId");
        String    techTitle=request.getParameter("techTitle");
        String joinTime_start= request.getParameter("joinTime_start");        //入厂日期始
        String joinTime_end  = request.getParameter("joinTime_end");          //入厂日期止
        
        StringBuffer findBuf = new StringBuffer();
        findBuf.append("from EmployeeBaseInfo as employee");
        
        // Holds the connector for the next clause: " where " until the first clause is written,
        // then " and ", so any mix of filters joins correctly.
        String sub = " where ";
        
        
        // This is always the first possible clause, so sub can be switched to " and "
        // unconditionally here; the later branches must check first.
        if(employeeName != null ){
            // Takes the bytes of the string as ISO-8859-1 and reads them again as GBK, which
            // recovers Chinese text from a parameter the container decoded as Latin-1.
            employeeName = new String(employeeName.getBytes("ISO8859_1"), "GBK");
            // The value is quote-escaped before it goes inside the single-quoted literal, and the
            // % on both sides makes it a substring match, e.g. name "Li" gives
            // employee.employeeName like '%Li%'.
            findBuf.append(sub).append(" employee.employeeName like '%").append(Common.escapeQuote(employeeName)).append("%' ");
            sub = " and ";
        }
        if(number != null ){
            number = new String(number.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" employee.number like '%").append(Common.escapeQuote(number)).append("%' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(sex != null && !sex.equals("")){
            findBuf.append(sub).append(" employee.sex = '").append(Common.escapeQuote(sex)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        // Birthday and join-time bounds are compared as quoted literals, inclusive on both ends,
        // so they only work when the client sends dates in a form the database compares correctly.
        if(birthday_start != null && !birthday_start.equals("")){
            findBuf.append(sub).append(" employee.birthday >= '").append(Common.escapeQuote(birthday_start)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(birthday_end != null && !birthday_end.equals("")){
            findBuf.append(sub).append(" employee.birthday <= '").append(Common.escapeQuote(birthday_end)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(nativePlace != null ){
            nativePlace = new String(nativePlace.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" employee.nativePlace like '%").append(Common.escapeQuote(nativePlace)).append("%' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(married != null && !married.equals("")){
            findBuf.append(sub).append(" employee.married = '").append(Common.escapeQuote(married)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(degree != null && !degree.equals("")){
            findBuf.append(sub).append(" employee.degree = '").append(Common.escapeQuote(degree)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(deptId != null && !deptId.equals("")){
            findBuf.append(sub).append(" employee.deptId = '").append(Common.escapeQuote(deptId)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(techTitle != null && !techTitle.equals("")){
            findBuf.append(sub).append(" employee.techTitle = '").append(Common.escapeQuote(techTitle)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(joinTime_start != null && !joinTime_start.equals("")){
            findBuf.append(sub).append(" employee.joinTime >= '").append(Common.escapeQuote(joinTime_start)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        if(joinTime_end != null && !joinTime_end.equals("")){
            findBuf.append(sub).append(" employee.joinTime <= '").append(Common.escapeQuote(joinTime_end)).append("' ");
            if(sub.equals(" where ")){sub = " and ";}
        }
        
        // If no filter wrote a clause, sub is still " where " and the system-row restriction has
        // to open the where clause itself. Example: only sex=1 gives "... where employee.sex = '1'
        // and employee.isSystem='0' order by employee.priority desc".
        if(sub.equals(" where ")){
            findBuf.append(" where employee.isSystem='0' ");
        }else{
            findBuf.append(" and employee.isSystem='0' ");
        }
        
        
        findBuf.append(" order by employee.priority desc");
        
        // The query is stored first so it is in place when EmployeeBusi.postFind runs with
        // transBean.
        setFindQuery(findBuf.toString());
        return ((EmployeeBusi)DAOLocal).postFind(transBean);
    }
    
    
    protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception{
        // Base list setup runs first; then pKey, which is null when the parameter is absent,
        // becomes transBean's business object.
        super.setDoLstData();
        String pKey        = request.getParameter("pKey");                 //ajaxjsp中按钮传过来的pkey
        transBean.setBussObj(pKey);
        return transBean;
    }
    
    
   public void toAdd() throws com.solravex.exception.FindDataException, Exception{
        super.toAdd();
        // Passes deptId through to the add page unchanged; the attribute is null when no deptId
        // was sent.
        request.setAttribute("deptId",request.getParameter("deptId"));        //部门id
    }
    
   /**
     * 功能:校验输入值是否已存在
     * @throws FindDataException 
    */   
    public String checkedValue() throws FindDataException{

        String number =request.getParameter("number");                           //员工工号
        // Returns whatever string EmployeeBusi.checkNumber gives for the raw number parameter.
        return ((EmployeeBusi)DAOLocal).checkNumber(number);
    }
    
   /**
     * 功能:在职人员变为离职人员
     * @throws UpdateDataException, AddDataException, DeleteDataException
    */  
    public void dimission()throws com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.DeleteDataException, com.solravex.exception.ClueOnException, Exception{
        // The id comes from the "primarykey" parameter; if the business call throws, doView is not
        // reached and nothing is redisplayed.
        String employeeId = request.getParameter("primarykey");                                   //离职人员id
        ((EmployeeBusi)DAOLocal).dimission(employeeId);
         doView();
    }
    
   /**
     * 功能:离职人员复职变为在职
     * @throws UpdateDataException, AddDataException, DeleteDataException
    */  
    public void reRetain()throws com.solravex.exception.UpdateDataException, com.solravex.exception.AddDataException, com.solravex.exception.DeleteDataException, com.solravex.exception.ClueOnException, Exception{
        // Same flow as dimission: status change by id from "primarykey", then doView only after
        // the call succeeds.
        String employeeId = request.getParameter("primarykey");                                   //离职人员id
        ((EmployeeBusi)DAOLocal).reRetain(employeeId);
        doView();
    }
    
    
    
     /**
     * 功能：输出Excel
     * @param   无
     * @return  无
     * @throws  FindDataException
     */
    public void toExcel() throws FindDataException  
    {     
          // The export view reads the business result from the "finddata" request attribute.
          request.setAttribute("finddata", ((EmployeeBusi) DAOLocal).toExcel(transBean));
          
    }
   
    
}
