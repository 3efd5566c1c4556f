/*
 * Web-layer delegate for QC random inspection of work-task forms, backed by QcRandomBusi. postFind
 * builds an HQL query from optional search parameters, limited to QC-checked forms the user can
 * access, and hands it to the business object. The other actions read request parameters and pass
 * them on: a lookup by bar code or glide number, loading a task's QC data into the request
 * attribute viewdata, and posting a QC result along with the session employee's name.
 */
package com.solravex.erp.qc.delegate;

import com.solravex.erp.qc.busi.QcRandomBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.system.actionform.UserSessionForm;

import java.io.UnsupportedEncodingException;

public class QcRandomDelegate extends PublicDelegate{

    public QcRandomDelegate() throws Exception{

    }

    protected void setDAO() throws Exception {
        DAOLocal = new QcRandomBusi();
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted HQL literal.
     */
    private static String escapeHql(String s) {
        return s.replace("'", "''");
    }

    /**
     * 重载该方法实现自己的查询语句
     */
    public Object postFind() throws Exception
    {
        String mainSearch = request.getParameter("mainSearch");
        String glideNo = request.getParameter("glideNo");
        String barCode = request.getParameter("barCode");
        String qcCheckTime_start = request.getParameter("qcCheckTime_start");
        String qcCheckTime_end = request.getParameter("qcCheckTime_end");
        String qcCheckResult = request.getParameter("qcCheckResult");
        StringBuffer findBuf = new StringBuffer();
        findBuf.append("select po from WorkTaskForm as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and po.isQcCheck='1' ");
        String sub = " and ";
        // Each parameter that is present adds one and-clause. Text fields are rebuilt from
        // ISO8859_1 bytes as GBK before escaping, so a parameter sent empty still adds like '%%',
        // which matches any non-null value.
        if(mainSearch!=null){
            mainSearch = escapeHql(new String(mainSearch.getBytes("ISO8859_1"),"GBK"));
            findBuf.append(sub).append(" (po.glideNo like '%").append(mainSearch).append("%' or po.barCode like '%").append(mainSearch).append("%') ");
        }
        if(glideNo!=null){
            glideNo = escapeHql(new String(glideNo.getBytes("ISO8859_1"),"GBK"));
            findBuf.append(sub).append(" po.glideNo like '%").append(glideNo).append("%' ");
        }
        if(barCode!=null){
            barCode = escapeHql(new String(barCode.getBytes("ISO8859_1"),"GBK"));
            findBuf.append(sub).append(" po.barCode like '%").append(barCode).append("%' ");
        }
        // Times are compared as quoted strings, with escaping but no re-decoding.
        if(qcCheckTime_start!=null){
            findBuf.append(sub).append(" po.qcCheckTime >= '").append(escapeHql(qcCheckTime_start)).append("' ");
        }
        if(qcCheckTime_end!=null){
            findBuf.append(sub).append(" po.qcCheckTime <= '").append(escapeHql(qcCheckTime_end)).append("' ");
        }
        // Unlike the text fields, an empty value is skipped here. A non-empty one is used as a
        // single literal inside in(...).
        if(qcCheckResult!=null&&!qcCheckResult.equals("")){
            findBuf.append(sub).append(" po.qcCheckResult in ('").append(escapeHql(qcCheckResult)).append("') ");
        }
        findBuf.append(" and po.state = '0' order by po.qcCheckTime desc");
        super.setFindQuery(findBuf.toString());
        return ((QcRandomBusi)DAOLocal).postFind(transBean);
    }
    @Override
    protected Object setDoLstData() throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,Exception
    {
        // After the default list setup, the pKey parameter is stored as transBean's business
        // object.
        super.setDoLstData();
        String pKey = request.getParameter("pKey");
        transBean.setBussObj(pKey);
        return transBean;
    }
    public void search(){

    }
    public String getSearchXml()throws UnsupportedEncodingException, FindDataException{
        String barCode = request.getParameter("barCode");
        String glideNo = request.getParameter("glideNo");
        // Both barCode and glideNo must be sent, since each is decoded without a null check.
        barCode = new String(barCode.getBytes("ISO8859_1"),"GBK");
        glideNo = new String(glideNo.getBytes("ISO8859_1"),"GBK");
        return  ((QcRandomBusi)DAOLocal).getSearchXml(barCode, glideNo);
    }
    public void showQc()throws FindDataException{
        String taskId = request.getParameter("taskId");
        request.setAttribute("viewdata", ((QcRandomBusi)DAOLocal).showQc(taskId,transBean,true));
    }
    public String postQc()throws FindDataException{
        String pathId = request.getParameter("pathId");
        String itemId = request.getParameter("itemId");
        String oper = request.getParameter("oper");
        String boxType = request.getParameter("boxType");
        // Needs a userSessionForm in the session. Its employee name goes to postQc together with
        // the path, item, oper and boxType parameters.
        UserSessionForm sessionForm = (UserSessionForm)request.getSession().getAttribute("userSessionForm");
        return  ((QcRandomBusi)DAOLocal).postQc(pathId,itemId,oper,boxType,sessionForm.getEmployeeName(), transBean);
    }
}
