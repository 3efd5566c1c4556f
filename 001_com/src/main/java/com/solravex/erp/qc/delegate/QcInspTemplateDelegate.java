/*
 * Web-layer delegate for QC inspection templates, backed by the QcInspTemplateBusi created in
 * setDAO. postFind builds a template query filtered by name and passes it to the business object.
 * Add and update both copy fifteen numbered item, remark and score request parameters into
 * transBean before returning it.
 */
package com.solravex.erp.qc.delegate;

import com.solravex.erp.qc.busi.QcInspTemplateBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

public class QcInspTemplateDelegate extends PublicDelegate{

    public QcInspTemplateDelegate() throws Exception{

    }

    protected void setDAO() throws Exception {
        DAOLocal = new QcInspTemplateBusi();
    }

    public Object postFind() throws Exception{
        String templateName = request.getParameter("templateName");
        if(templateName!=null){
            // The raw parameter bytes are read as ISO8859_1 and rebuilt as GBK text. Single quotes
            // are then doubled before the value goes into the like pattern. A missing name becomes
            // an empty pattern, which matches every active template.
            templateName = new String(templateName.getBytes("ISO8859_1"),"GBK");
        }
        templateName = templateName==null ? "" : templateName.replace("'", "''");
        String findStr = "from QcInspTemplate as po where po.state='0' and po.templateName like '%"+templateName+"%' order by po.sortNum";
        super.setFindQuery(findStr);
        return ((QcInspTemplateBusi)DAOLocal).postFind(transBean);
    }
    @Override
    protected Object setPostAddObj(Object obj)throws FindDataException,UpdateDataException,AddDataException,DeleteDataException,ClueOnException,Exception{
        // All fifteen slots are copied even when the request lacks them, so unused slots hold
        // whatever getParameter returns for absent names.
        for(int i=1;i<=15;i++){
            transBean.setBussObj("item"+i,request.getParameter("item"+i));
            transBean.setBussObj("remark"+i,request.getParameter("remark"+i));
            transBean.setBussObj("score"+i,request.getParameter("score"+i));
        }
        return transBean;
    }
    @Override
    protected Object setPostUpdateObj(Object obj){
        for(int i=1;i<=15;i++){
            transBean.setBussObj("item"+i,request.getParameter("item"+i));
            transBean.setBussObj("remark"+i,request.getParameter("remark"+i));
            transBean.setBussObj("score"+i,request.getParameter("score"+i));
        }
        return transBean;
    }
}
