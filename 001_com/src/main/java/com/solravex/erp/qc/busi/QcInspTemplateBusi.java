/*
 * Business logic for inspection templates and their scored items: listing, viewing, preparing a
 * new entry, adding, updating and soft-deleting. po2form turns a QcInspTemplate entity into a
 * string-based form, and form2po copies the form back, parsing the numeric fields. Items travel as
 * numbered request values (itemN, scoreN, remarkN for N from 1 to itemSize) and are stored with
 * sortNum equal to their slot number. Add and update each run in one IPublicDAO transaction that
 * is rolled back on a RuntimeException, and update replaces all of a template's items. The read
 * methods each open their own session and close it after converting the entities to forms.
 */
package com.solravex.erp.qc.busi;

import com.solravex.erp.qc.actionform.QcInspTemplateActionForm;
import com.solravex.erp.qc.dao.QcInspTemplateDAO;
import com.solravex.erp.qc.po.QcInspItem;
import com.solravex.erp.qc.po.QcInspTemplate;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QcInspTemplateBusi extends BusiImpl {
    /**
     * The number of item slots scanned on add and update and handed to the form; values in slots
     * beyond 15 are never read.
     */
    public static final int itemSize = 15;

    @SuppressWarnings("unchecked")
    public Object getLstByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        QcInspTemplateDAO qcInsp=new QcInspTemplateDAO();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        CutPageBean cutPage=new CutPageBean();
        // The CutPageBean here only wraps the full list from getAllLst; no paging values are set
        // on it.
        cutPage.setBussDataList(qcInsp.getAllLst(transBean, dao));

        List<QcInspTemplateActionForm> formList = new ArrayList<QcInspTemplateActionForm>();
        // Each entity is converted to a form while the session is still open, then the list is
        // swapped so callers receive forms, not entities.
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            QcInspTemplateActionForm form = po2form(
                    (QcInspTemplate) cutPage.getBussDataList().get(i), dao);
            formList.add(form);
        }
        cutPage.setBussDataList(formList);
        dao.closeSession();
        return cutPage;

    }
    
    
    /**
     * Numbers are turned into text with String.valueOf, e.g. a qualifiedPoint of 60 becomes "60";
     * the dao argument is not read.
     */
    private QcInspTemplateActionForm po2form(QcInspTemplate po,IPublicDAO dao)throws FindDataException{
        QcInspTemplateActionForm form=new QcInspTemplateActionForm();
        form.setQualifiedPoint(String.valueOf(po.getQualifiedPoint()));
        form.setRemark(po.getRemark());
        form.setSortNum(String.valueOf(po.getSortNum()));
        form.setTemplateId(po.getTemplateId());
        form.setTemplateName(po.getTemplateName());
        form.setTotalPoints(String.valueOf(po.getTotalPoints()));
        return form;
    }
    

    @SuppressWarnings("unchecked")
    public Object getViewByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        String key = (String) transBean.getBussObj();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        QcInspTemplate po = (QcInspTemplate) dao.findByKey(
                QcInspTemplate.class, key, false);
        
        QcInspTemplateActionForm form=po2form(po,dao);
        Map itemMap = new TreeMap();
        QcInspTemplateDAO check = new QcInspTemplateDAO();

        // Items are numbered from 1 in list order, so the first gives keys id1, itemName1,
        // remark1, score1 and sortNum1. The TreeMap orders keys as strings, so "id10" sorts before
        // "id2".
        List list = check.getItems(po.getTemplateId(), dao);
        for (int i = 1; i <= list.size(); i++) {
            QcInspItem item = (QcInspItem) list.get(i - 1);
            itemMap.put("id" + i, item.getItemId());
            itemMap.put("itemName" + i, item.getItemName());
            itemMap.put("remark" + i, item.getRemark());
            itemMap.put("score" + i, item.getScore());
            itemMap.put("sortNum" + i, item.getSortNum());

        }
        form.setItemMap(itemMap);
        // The form gets the fixed slot count of 15, independent of how many items were loaded.
        form.setItemSize(itemSize);
        dao.closeSession();
        return form;
    }


    public Object postAdd(Object obj) throws AddDataException {
        TransBean transBean=(TransBean)obj;
        QcInspTemplateActionForm form=(QcInspTemplateActionForm)transBean.getActionForm();
        QcInspTemplate po=new QcInspTemplate();
        
        // form2po runs before the transaction, so a non-numeric number field fails before any
        // write.
        form2po(form, po);
        IPublicDAO dao=this.createPublicDAO();
        dao.beginTransaction();
        try {
        // New templates start in state "0", and delByKey marks removed ones "1".
        po.setState("0");

        // The template is saved first because its returned id becomes the templateId of every item
        // saved below.
        String templateId=dao.save(po, false);
        
        for (int i=1;i<=QcInspTemplateBusi.itemSize;i++){
            // A slot is stored only when both its name and score are non-empty; e.g. item3="Color"
            // with score3="" is skipped. A stored slot with a null remarkN throws
            // NullPointerException at the toString call, which the catch turns into a rollback.
            if((transBean.getBussObj("item"+i)!=null&&!transBean.getBussObj("item"+i).equals(""))&&(transBean.getBussObj("score"+i)!=null&&!transBean.getBussObj("score"+i).equals(""))){
                QcInspItem item=new QcInspItem();
                item.setItemName(transBean.getBussObj("item"+i).toString());
                item.setRemark(transBean.getBussObj("remark"+i).toString());
                // A non-numeric score throws NumberFormatException, a RuntimeException, so the
                // whole add rolls back.
                item.setScore(Float.parseFloat(transBean.getBussObj("score"+i).toString()));
                // The slot number is used as sortNum, so skipped slots leave gaps: filled slots 1
                // and 3 get sortNums 1 and 3.
                item.setSortNum(i);
                item.setTemplateId(templateId);
                item.setState("0");
                dao.save(item, false);
            }
        }
        dao.endTransaction(true);
        } catch (RuntimeException e) {
            dao.endTransaction(false);
            throw e;
        }
        // The new template id is not passed back to the caller.
        return null;
    }
    
    public void delByKey(Object obj) throws DeleteDataException, FindDataException {
        TransBean transBean=(TransBean)obj;
        // A null business object skips the whole method, and no transaction is opened.
        if (transBean.getBussObj()!=null){
            IPublicDAO dao=this.createPublicDAO();
            dao.beginTransaction();
            // The business object must be a String array of template ids. Each template is loaded
            // and given state "1" with no explicit save call, and its items are not touched.
            String[] keys=(String[])transBean.getBussObj();
            for(int i=0;i<keys.length;i++){
                QcInspTemplate po=(QcInspTemplate)dao.findByKey(QcInspTemplate.class, keys[i], false);
                po.setState("1");
              
            }
            dao.endTransaction(true);
        }
        
    }


    @SuppressWarnings("unchecked")
    public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException {
        TransBean transBean=(TransBean)obj;
        QcInspTemplateActionForm form=(QcInspTemplateActionForm)transBean.getActionForm();
        IPublicDAO dao=this.createPublicDAO();
        dao.beginTransaction();
        try {
        // Fields are overwritten on the loaded entity; blank numeric form fields keep the stored
        // values.
        QcInspTemplate po=(QcInspTemplate)dao.findByKey(QcInspTemplate.class, form.getTemplateId(), false);
        form2po(form, po);
        QcInspTemplateDAO qcIns=new QcInspTemplateDAO();
        // All existing items are deleted and rebuilt from the submitted slots in the same
        // transaction, so any item not resubmitted disappears.
        qcIns.delItems(po.getTemplateId(), dao);
        for (int i=1;i<=QcInspTemplateBusi.itemSize;i++){
            
            if((transBean.getBussObj("item"+i)!=null&&!transBean.getBussObj("item"+i).equals(""))&&(transBean.getBussObj("score"+i)!=null&&!transBean.getBussObj("score"+i).equals(""))){
                QcInspItem item=new QcInspItem();
                item.setItemName(transBean.getBussObj("item"+i).toString());
                item.setRemark(transBean.getBussObj("remark"+i).toString());
                item.setScore(Float.parseFloat(transBean.getBussObj("score"+i).toString()));
                item.setSortNum(i);
                item.setTemplateId(po.getTemplateId());
                item.setState("0");
                dao.save(item, false);
            }
        }

        dao.endTransaction(true);
        } catch (RuntimeException e) {
            dao.endTransaction(false);
            throw e;
        }
        
    }
    
    
    /**
     * Numeric fields are parsed only when non-empty, e.g. totalPoints "100" becomes 100 and ""
     * leaves the old value. The name and remark are copied even when null, and non-numeric text
     * throws NumberFormatException.
     */
    private void form2po(QcInspTemplateActionForm form,QcInspTemplate po){
        if(form.getQualifiedPoint()!=null&&!form.getQualifiedPoint().equals("")){
            po.setQualifiedPoint(Integer.parseInt(form.getQualifiedPoint()));
        }
        po.setRemark(form.getRemark());
        if(form.getSortNum()!=null&&!form.getSortNum().equals("")){
            po.setSortNum(Integer.parseInt(form.getSortNum()));
        }
        po.setTemplateName(form.getTemplateName());
        if(form.getTotalPoints()!=null&&!form.getTotalPoints().equals("")){
            po.setTotalPoints(Integer.parseInt(form.getTotalPoints()));
        }
    
    }
    
    @SuppressWarnings("unchecked")
    public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
        IPublicDAO publicDAO = createPublicDAO();
        // The DAO is reinitialised from the transBean before the session opens, and the query text
        // comes from the business object's toString.
        publicDAO.reInit(transBean);
        publicDAO.createSession();
        CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
        List<QcInspTemplateActionForm> formList=new ArrayList<QcInspTemplateActionForm>();
        for(int i=0;i<cutPage.getBussDataList().size();i++){
            QcInspTemplateActionForm form=po2form((QcInspTemplate)cutPage.getBussDataList().get(i),publicDAO);
            formList.add(form);
        }
        cutPage.setBussDataList(formList);
        publicDAO.closeSession();
        return cutPage;

    }
    


    @SuppressWarnings("unchecked")
    public Object toAdd(TransBean transBean) throws FindDataException {
        QcInspTemplateActionForm form = new QcInspTemplateActionForm();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        QcInspTemplateDAO qcInsp=new QcInspTemplateDAO();
        List list=qcInsp.getAllLst(transBean, dao);
        // The suggested sortNum is one more than the count getAllLst returns, e.g. 4 templates
        // give "5".
        form.setSortNum(String.valueOf(list.size()+1));
        
        form.setItemSize(itemSize);       
        dao.closeSession();
        return form;

    }

    public Object toUpdate(Object obj) throws FindDataException {
        // The edit screen reuses the detail form built by getViewByKey, items included.
        return getViewByKey(obj);
    }


    public Object toFind() throws FindDataException {
        return null;
    }

    public Object toPrint(Object object) throws FindDataException, Exception {
        return null;
    }

}
