/*
 * Turns work-task records into screen forms and keeps the records linked to them in step. The
 * list, search, detail and print methods all pass each WorkTaskForm through po2form_task, which
 * reads the matching order or return-work form to fill patient, doctor, product and money fields.
 * delByKey cancels tasks, and then resets their orders or return forms and their send-goods bills.
 * Further methods record, show, edit and delete internal returns and exception records for one
 * task path, and build the QC report, path schedule and review frames. Each public method gets its
 * own IPublicDAO from createPublicDAO and opens and closes its own session or transaction, while
 * po2form_task works inside the caller's open session.
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.base.po.BaseCompany;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.qc.actionform.QcWorkInspItemActionForm;
import com.solravex.erp.qc.po.QcInspTemplate;
import com.solravex.erp.qc.po.QcWorkInspItem;
import com.solravex.erp.sell.actionform.SellOrderFormToothListActionForm;
import com.solravex.erp.sell.actionform.SellReturnFormToothListActionForm;
import com.solravex.erp.sell.dao.SellSendGoodsBillDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellProductPrice;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellReturnWorkFormToothList;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.actionform.QcPathActionForm;
import com.solravex.erp.work.actionform.QcReportActionForm;
import com.solravex.erp.work.actionform.WorkExceptionRecordActionForm;
import com.solravex.erp.work.actionform.WorkInteriorReturnActionForm;
import com.solravex.erp.work.actionform.WorkPathReviewActionForm;
import com.solravex.erp.work.actionform.WorkTaskActionForm;
import com.solravex.erp.work.dao.WorkTaskDAO;
import com.solravex.erp.work.po.WorkExceptionRecord;
import com.solravex.erp.work.po.WorkInteriorReturn;
import com.solravex.erp.work.po.WorkPathReview;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

/**
 * 业务实体：作业任务类
 */

public class WorkTaskBusi extends BusiImpl {

      /**
       * Builds a quoted SQL list from the key held in the TransBean and hands it to the DAO. For
       * example, key abc becomes ('abc') and O'Neil becomes ('O''Neil'), because each single quote
       * is doubled so the value stays one literal. A null or empty key becomes the two-value list
       * ('0','1').
       */
      public Object getLstByKey(Object transObj) throws FindDataException{
        TransBean temp=(TransBean) transObj;
        CutPageBean result=null;
        String keyLinkMan=(String) temp.getBussObj();

        if (keyLinkMan==null||keyLinkMan.equals("")){
            keyLinkMan="('0','1')";
        }else{
            keyLinkMan="('"+keyLinkMan.replace("'","''")+"')";
        }
        WorkTaskDAO workTaskDAO=new WorkTaskDAO();

        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.createSession();
        try {
        // Both DAO queries get the same list literal; the TransBean's sort flag only decides which
        // of the two queries fills the page.
        if (!temp.isSort()) {
            result=workTaskDAO.getAllLst(temp,keyLinkMan,publicDAO);
        }else{
            result=workTaskDAO.getSortLst(temp,keyLinkMan,publicDAO);
        }
        List po2Form=new ArrayList();
        WorkTaskActionForm workTaskActionForm;
        // Each PO on the page is swapped for its action form before the session closes, since
        // po2form_task runs further lookups through the same publicDAO.
        for(int i=0;i<result.getBussDataList().size();i++){
            workTaskActionForm=po2form_task((WorkTaskForm) result.getBussDataList().get(i),publicDAO,workTaskDAO);

            po2Form.add(workTaskActionForm);
        }
        result.setBussDataList(po2Form);
        } finally {
            publicDAO.closeSession();
        }
        return result;
    }



    /**
     * Converts one task PO into a list/detail form and needs an open session on publicDAO.
     * formType "0" reads the order form by glide number; any other value reads the
     * SellReturnWorkForm by formId. The inner-return and exception marks, the product summary, the
     * money and the delete flag all come from these related records, not from the task alone.
     */
    public WorkTaskActionForm po2form_task(WorkTaskForm po,IPublicDAO publicDAO,WorkTaskDAO workTaskDAO) throws FindDataException{
        WorkTaskActionForm form=new WorkTaskActionForm();
        form.setClientName(ErpCommon.getClientNameByClientId(publicDAO,po.getClientId()));
        form.setCurPathId(po.getCurPathId());
        form.setCurPathStr(po.getCurPathName());
        form.setFormId(po.getFormId());
        form.setFormType(po.getFormType());
        form.setGlideNo(po.getGlideNo());
        form.setBarCode(po.getBarCode());
        form.setHappenTime(Tools.changeDateFormatMinute(po.getHappenTime()));
        form.setIsSuccessed(po.getIsSuccessed());
        form.setRemark(po.getRemark());
        form.setSuccessTime(Tools.changeDateFormatMinute(po.getSuccessTime()));
        form.setTaskId(po.getTaskId());
        form.setIsQcChecked(po.getIsQcCheck());
        //标注内返
        boolean flag=workTaskDAO.isInnerReturn(po.getTaskId(),publicDAO);
        if(flag){
            form.setIsInnerReturn("√");
        }
        //标注异常
        flag=workTaskDAO.isException(po.getTaskId(),publicDAO);
        if(flag){
            form.setIsException("√");
        }
        if (po.getFormType().equals("0")){//订单
            SellOrderForm sellOrderForm=ErpCommon.getOrderFormByGlideNo(po.getGlideNo(),publicDAO);
            form.setSuffererName(sellOrderForm.getSuffererName());//病人姓名
            form.setDoctorName(ErpCommon.getLinkmanNameById(publicDAO,sellOrderForm.getDoctorId()));//医生姓名
            // For orders, canDel is "0" when the task is dispatched (isSuccessed "1") or when
            // IsTest is "1" and a TestStartTime exists. Every other order gets "1".
            if(po.getIsSuccessed().equals("1")){//已派出
                form.setCanDel("0");
            }else if(po.getFormType().equals("0") && sellOrderForm.getIsTest().equals("1") && (sellOrderForm.getTestStartTime() != null)){//已开始试戴
                form.setCanDel("0");
            }else{
                form.setCanDel("1");
            }
            // Each product is written as name(amount), joined by "/". Products A×2 and B×1 give
            // "A(2)/B(1)" once the trailing slash is cut below; an empty product list gives "".
            List list=ErpCommon.getProductList("0",sellOrderForm.getBillId(),publicDAO);
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<list.size();i++){
                SellProductPrice sellProductPrice=(SellProductPrice) list.get(i);
                BaseProduct baseProduct=(BaseProduct) publicDAO.findByKey(BaseProduct.class,
                                                sellProductPrice.getProductId(),false);
                sb.append(baseProduct.getProductName()).append("(").append(sellProductPrice.getAmount()).append(")/");
            }
            String tempNo=sb.toString();
            if(tempNo.endsWith("/")){
                tempNo=tempNo.substring(0,tempNo.length()-1);
            }
            form.setProductName(tempNo);//产品
            // allMoney is set only when the order holds a money value, so a null amount leaves the
            // field unset rather than the text "null".
            if(sellOrderForm.getOrderMoney() != null){
                form.setAllMoney(sellOrderForm.getOrderMoney().toString());//总金额
            }
            form.setAcceptTime(Tools.changeDateFormatDay(sellOrderForm.getAcceptTime()));
            form.setIsUrgent(sellOrderForm.getIsUrgent());
            form.setAccessory(sellOrderForm.getAccessory());
            form.setBoxNumber(sellOrderForm.getBoxNumber());
            form.setProcessType("正常");
        }else{//返工单
            SellReturnWorkForm sellReturnWorkForm=(SellReturnWorkForm) publicDAO.findByKey(SellReturnWorkForm.class,po.getFormId(),false);
            // A manual return form holds the patient and doctor itself. A non-manual one takes
            // them from the order it points to through orderFormId.
            if((sellReturnWorkForm.getIsManual() != null) && (sellReturnWorkForm.getIsManual().equals("1"))){//手工单
                form.setSuffererName(sellReturnWorkForm.getSuffererName());//病人姓名
                form.setDoctorName(ErpCommon.getLinkmanNameById(publicDAO,sellReturnWorkForm.getDoctorId()));//医生姓名
                // For return forms only the dispatched case sets canDel, to "0"; undispatched
                // return tasks keep the form's default value.
                if(po.getIsSuccessed().equals("1")){//已派出,此任务不能删除
                    form.setCanDel("0");
                }
            }else{
                SellOrderForm sellOrderForm=(SellOrderForm) publicDAO.findByKey(SellOrderForm.class,sellReturnWorkForm.getOrderFormId(),false);
                form.setSuffererName(sellOrderForm.getSuffererName());//病人姓名
                form.setDoctorName(ErpCommon.getLinkmanNameById(publicDAO,sellOrderForm.getDoctorId()));//医生姓名
                if(po.getIsSuccessed().equals("1")){//已派出,此任务不能删除
                    form.setCanDel("0");
                }
            }
            // Product type "1" together with returnId selects the return form's product prices,
            // which are joined in the same name(amount)/ format as for orders.
            List list=ErpCommon.getProductList("1",sellReturnWorkForm.getReturnId(),publicDAO);
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<list.size();i++){
                SellProductPrice sellProductPrice=(SellProductPrice) list.get(i);
                BaseProduct baseProduct=(BaseProduct) publicDAO.findByKey(BaseProduct.class,
                                                     sellProductPrice.getProductId(),false);
                sb.append(baseProduct.getProductName()).append("(").append(sellProductPrice.getAmount()).append(")/");
            }
            String tempNo=sb.toString();
            if(tempNo.endsWith("/")){
                tempNo=tempNo.substring(0,tempNo.length()-1);
            }
            form.setProductName(tempNo);//产品

            if(sellReturnWorkForm.getReturnMoney() != null){
                form.setAllMoney(sellReturnWorkForm.getReturnMoney().toString());//总金额
            }
            form.setAcceptTime(Tools.changeDateFormatDay(sellReturnWorkForm.getAcceptTime()));
            form.setIsUrgent(sellReturnWorkForm.getIsUrgent());
            form.setAccessory(sellReturnWorkForm.getAccessory());
            form.setBoxNumber(sellReturnWorkForm.getBoxNumber());

            // Orders always show the fixed label set above, while return tasks show the dictionary
            // name of their returnType code.
            form.setProcessType(Common.getDictNameByCode("returnType", sellReturnWorkForm.getReturnType(), publicDAO));
        }
        return form;
    }


    /**
     * Builds the full detail form for one task. It starts from po2form_task, then adds the join
     * type, requested delivery day, remark, color, and one map per product with its positions.
     * toPrint and toUpdate both return this same result.
     */
    public Object getViewByKey(Object transObj) throws FindDataException {
        TransBean temp=(TransBean) transObj;
        String keyId=(String) temp.getBussObj();
        WorkTaskDAO workTaskDAO=new WorkTaskDAO();
        SellSendGoodsBillDAO billDAO=new SellSendGoodsBillDAO();
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.createSession();
        WorkTaskForm workTaskForm=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class,keyId,false);
        WorkTaskActionForm workTaskActionForm=po2form_task(workTaskForm,publicDAO,workTaskDAO);
        workTaskActionForm.setBarCode(workTaskForm.getBarCode());
        workTaskActionForm.setClientId(workTaskForm.getClientId());
        workTaskActionForm.setWorkType(workTaskForm.getWorkType());
        List productList=new ArrayList();
        if(workTaskForm.getFormType().equals("0")){//订单
            SellOrderForm sellOrderForm=ErpCommon.getOrderFormByGlideNo(workTaskForm.getGlideNo(),publicDAO);
            workTaskActionForm.setJoinTypeStr(Common.getDictNameByCode("joinType", sellOrderForm.getJoinType(), publicDAO));
            workTaskActionForm.setRequestDeliverTime(Tools.changeDateFormatDay(sellOrderForm.getRequestDeliverTime()));
            // This overwrites the task remark that po2form_task set, so the detail view shows the
            // order's remark instead.
            workTaskActionForm.setRemark(sellOrderForm.getRemark());
            workTaskActionForm.setColor(sellOrderForm.getToothColor());
            // A non-empty otherColor is added after the tooth color, so "A2" and "B1" give "A2 ,
            // B1".
            if(sellOrderForm.getOtherColor() != null && !sellOrderForm.getOtherColor().equals("")){
                workTaskActionForm.setColor(workTaskActionForm.getColor() + " , " + sellOrderForm.getOtherColor());
            }
            List productLst= ErpCommon.getProductList("0",sellOrderForm.getBillId(),publicDAO);
            for(int i=0;i<productLst.size();i++){
                // Each product map holds productName, amount, unit, and the four position keys LT,
                // RT, LB and RB.
                Map map=new HashMap();
                SellProductPrice price=(SellProductPrice) productLst.get(i);
                BaseProduct product=(BaseProduct) publicDAO.findByKey(BaseProduct.class,price.getProductId(),false);
                map.put("productName", product.getProductName());
                map.put("amount",String.valueOf(price.getAmount()));
                map.put("unit",Common.getDictNameByCode("unit", product.getUnit(), publicDAO));
                // The product id is tested in turn against the order's framework, peg and
                // other1–other3 ids, and the first match wins. Each match passes its own place
                // code, "2" to "6", to getOtherPlace. A product that matches none of them falls
                // through to the tooth positions.
                if (sellOrderForm.getFrameworkId() != null && sellOrderForm.getFrameworkId().equals(price.getProductId())){
                    //如果是架构
                    SellOtherPlace place=ErpCommon.getOtherPlace("0", sellOrderForm.getBillId(), "2", publicDAO);
                    map.put("LT",place.getLt());
                    map.put("RT",place.getRt());
                    map.put("LB",place.getLb());
                    map.put("RB",place.getRb());
                }else if(sellOrderForm.getPegId() != null && sellOrderForm.getPegId().equals(price.getProductId())){
                    //如果是插销
                    SellOtherPlace place=ErpCommon.getOtherPlace("0", sellOrderForm.getBillId(), "3", publicDAO);
                    map.put("LT",place.getLt());
                    map.put("RT",place.getRt());
                    map.put("LB",place.getLb());
                    map.put("RB",place.getRb());
                }else if(sellOrderForm.getOther1Id() != null && sellOrderForm.getOther1Id().equals(price.getProductId())){
                    //如果是其他1
                    SellOtherPlace place=ErpCommon.getOtherPlace("0", sellOrderForm.getBillId(), "4", publicDAO);
                    map.put("LT",place.getLt());
                    map.put("RT",place.getRt());
                    map.put("LB",place.getLb());
                    map.put("RB",place.getRb());
                }else if(sellOrderForm.getOther2Id() != null && sellOrderForm.getOther2Id().equals(price.getProductId())){
                    //如果是其他2
                    SellOtherPlace place=ErpCommon.getOtherPlace("0", sellOrderForm.getBillId(), "5", publicDAO);
                    map.put("LT",place.getLt());
                    map.put("RT",place.getRt());
                    map.put("LB",place.getLb());
                    map.put("RB",place.getRb());
                }else if(sellOrderForm.getOther3Id() != null && sellOrderForm.getOther3Id().equals(price.getProductId())){
                    //如果是其他3
                    SellOtherPlace place=ErpCommon.getOtherPlace("0", sellOrderForm.getBillId(), "6", publicDAO);
                    map.put("LT",place.getLt());
                    map.put("RT",place.getRt());
                    map.put("LB",place.getLb());
                    map.put("RB",place.getRb());
                }else{
                    //牙齿
                    String[] tempStr=billDAO.getOrderFormPlaceByProductId(sellOrderForm.getBillId(),price.getProductId(),true,publicDAO,false);
                    map.put("LT",tempStr[0]);
                    map.put("RT",tempStr[2]);
                    map.put("LB",tempStr[1]);
                    map.put("RB",tempStr[3]);
                }
                productList.add(map);
            }
        }else{//返工单
            SellReturnWorkForm sellReturnWorkForm=(SellReturnWorkForm) publicDAO.findByKey(SellReturnWorkForm.class,workTaskForm.getFormId(),false);
            workTaskActionForm.setJoinTypeStr(Common.getDictNameByCode("joinType", sellReturnWorkForm.getJoinType(), publicDAO));
            workTaskActionForm.setRequestDeliverTime(Tools.changeDateFormatDay(sellReturnWorkForm.getRequestDeliverTime()));
            workTaskActionForm.setRemark(sellReturnWorkForm.getRemark());
            workTaskActionForm.setColor(sellReturnWorkForm.getToothColor());
            if(sellReturnWorkForm.getOtherColor() != null && !sellReturnWorkForm.getOtherColor().equals("")){
                workTaskActionForm.setColor(workTaskActionForm.getColor() + " , " + sellReturnWorkForm.getOtherColor());
            }
            List productLst= ErpCommon.getProductList("1",sellReturnWorkForm.getReturnId(),publicDAO);
            for(int i=0;i<productLst.size();i++){
                Map map=new HashMap();
                SellProductPrice price=(SellProductPrice) productLst.get(i);
                BaseProduct product=(BaseProduct) publicDAO.findByKey(BaseProduct.class,price.getProductId(),false);
                map.put("productName", product.getProductName());
                map.put("amount",String.valueOf(price.getAmount()));
                map.put("unit", Common.getDictNameByCode("unit", product.getUnit(), publicDAO));
                // Return forms are only tested for framework and peg ids, so any other product,
                // including other1–other3 style items, takes the tooth-position branch.
                if (sellReturnWorkForm.getFrameworkId() != null && sellReturnWorkForm.getFrameworkId().equals(price.getProductId())){
                    //如果是架构
                    SellOtherPlace place=ErpCommon.getOtherPlace("1",sellReturnWorkForm.getReturnId(),"2",publicDAO);
                    map.put("LT",place.getLt());
                    map.put("RT",place.getRt());
                    map.put("LB",place.getLb());
                    map.put("RB",place.getRb());
                }else if(sellReturnWorkForm.getPegId() != null && sellReturnWorkForm.getPegId().equals(price.getProductId())){
                    //如果是插销
                    SellOtherPlace place=ErpCommon.getOtherPlace("1",sellReturnWorkForm.getReturnId(),"3",publicDAO);
                    map.put("LT",place.getLt());
                    map.put("RT",place.getRt());
                    map.put("LB",place.getLb());
                    map.put("RB",place.getRb());
                }else{
                    //牙齿
                    String isReturn="0";
                    if(price.getIsReturn() != null && price.getIsReturn().equals("1")){
                        isReturn="1";
                    }
                    String[] tempStr=billDAO.getReturnFormPlaceByProductId(sellReturnWorkForm.getReturnId(),price.getProductId(),isReturn,publicDAO);
                    map.put("LT",tempStr[0]);
                    map.put("RT",tempStr[2]);
                    map.put("LB",tempStr[1]);
                    map.put("RB",tempStr[3]);
                }
                productList.add(map);
            }
        }
        workTaskActionForm.setProductList(productList);
        publicDAO.closeSession();
        return workTaskActionForm;
    }


      /**
       * Copies one return-form tooth row into its action form and looks up the product name by id
       * in the given session.
       */
      private SellReturnFormToothListActionForm po2form_returnFormTooth(SellReturnWorkFormToothList po,IPublicDAO publicDAO){
        SellReturnFormToothListActionForm form=new SellReturnFormToothListActionForm();
        form.setColor(po.getColor());
        form.setListId(po.getListId());
        form.setLocation(po.getLocation());
        form.setNumber(po.getNumber());
        form.setReturnId(po.getReturnId());
        form.setProductId(po.getProductId());
        form.setProductName(ErpCommon.getProductNameByProductId(publicDAO,po.getProductId()));
        return form;
    }

    /**
     * Works like the return-form tooth copy, but for order tooth rows, and also carries the isLose
     * flag across.
     */
    private SellOrderFormToothListActionForm po2form_orderFormTooth(SellOrderFormToothList po,IPublicDAO publicDAO){
        SellOrderFormToothListActionForm form=new SellOrderFormToothListActionForm();
        form.setColor(po.getColor());
        form.setListId(po.getListId());
        form.setLocation(po.getLocation());
        form.setNumber(po.getNumber());
        form.setOrderFormId(po.getOrderFormId());
        form.setProductId(po.getProductId());
        form.setProductName(ErpCommon.getProductNameByProductId(publicDAO,po.getProductId()));
        form.setIsLose(po.getIsLose());
        return form;
    }



    public Object postAdd(Object transObj) throws Exception {
    	return null;
    }




    /**
     * Cancels each selected task in a single transaction. The task state is set to "1", its scan
     * records are deleted, the linked order or return form's flowState goes back to "0", and every
     * send-goods bill found for that form gets state "1". A null key array does nothing at all.
     */
    public void delByKey(Object delKeys)throws DeleteDataException,FindDataException {
        TransBean temp=(TransBean) delKeys;
        WorkTaskDAO workTaskDAO=new WorkTaskDAO();
       if (temp.getBussObj() != null) {
           IPublicDAO publicDAO = createPublicDAO();
           publicDAO.beginTransaction();
           boolean committed=false;
           try {
            String[] ids = (String[]) temp.getBussObj();
            for (int i = 0; i < ids.length; i++) {
                // No save call follows; the changes are made on objects loaded inside this
                // transaction before it ends with true.
                WorkTaskForm po=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class,ids[i],false);
                po.setState("1");
                //删除扫描记录
                WorkCommon.deleteScan(po.getTaskId(), publicDAO);
                // The order and return-work branches differ only in which form class is loaded and
                // reset; both look up the bills with the task's own formType and formId.
                if(po.getFormType().equals("0")){//订单
                    SellOrderForm orderForm=(SellOrderForm) publicDAO.findByKey(SellOrderForm.class,po.getFormId(),false);
                    orderForm.setFlowState("0");
                    List sendGoodsBillLst=workTaskDAO.getSendGoodsBill(po.getFormType(),po.getFormId(),publicDAO);
                    for (int k=0;k<sendGoodsBillLst.size();k++){
                        SellSendGoodsBill bill=(SellSendGoodsBill) sendGoodsBillLst.get(k);
                        bill.setState("1");
                    }
                }else{//返工单
                    SellReturnWorkForm returnForm=(SellReturnWorkForm) publicDAO.findByKey(SellReturnWorkForm.class,po.getFormId(),false);
                    returnForm.setFlowState("0");
                    List sendGoodsBillLst=workTaskDAO.getSendGoodsBill(po.getFormType(),po.getFormId(),publicDAO);
                    for (int k=0;k<sendGoodsBillLst.size();k++){
                        SellSendGoodsBill bill=(SellSendGoodsBill) sendGoodsBillLst.get(k);
                        bill.setState("1");
                    }
                }
            }//end of for
            publicDAO.endTransaction(true);
            committed=true;
           } finally {
               if (!committed) {
                   publicDAO.endTransaction(false);
               }
           }
     }
    }



    /**
     * Loads the stored task by the form's taskId inside a transaction, passes it to form2po_task,
     * and then commits.
     */
    public void postUpdate(Object transObj) throws Exception {
        TransBean temp=(TransBean) transObj;
        WorkTaskActionForm workTaskActionForm=(WorkTaskActionForm) temp.getActionForm();
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.beginTransaction();
        WorkTaskForm po=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class,workTaskActionForm.getTaskId(),false);
        form2po_task(workTaskActionForm,po);
        publicDAO.endTransaction(true);
      }


    private void form2po_task(WorkTaskActionForm form,WorkTaskForm po){

    }


    /**
     * Runs the query string carried in the TransBean as a paged search after reInit applies the
     * bean's settings. The rows are converted with po2form_task while the session is still open.
     */
    public Object postFind(TransBean transbean) throws com.solravex.exception.FindDataException,
         ClassNotFoundException {
         IPublicDAO publicDAO = createPublicDAO();
         WorkTaskDAO workTaskDAO=new WorkTaskDAO();
         CutPageBean result;
         publicDAO.createSession();
         publicDAO.reInit(transbean);
         result = publicDAO.findCutPage(transbean.getBussObj().toString(),false);
         List po2Form=new ArrayList();
         WorkTaskActionForm workTaskActionForm;
         for(int i=0;i<result.getBussDataList().size();i++){
             workTaskActionForm=po2form_task((WorkTaskForm) result.getBussDataList().get(i),publicDAO,workTaskDAO);
             po2Form.add(workTaskActionForm);
         }
         publicDAO.closeSession();
         result.setBussDataList(po2Form);
         return result;
        }

    public Object toPrint(Object transObj) throws FindDataException, Exception {
        return getViewByKey(transObj);
    }


    public Object toAdd(TransBean temp) throws FindDataException {
        return null;
    }

    public Object toUpdate(Object transObj) throws FindDataException {
      return getViewByKey(transObj);
     }




    public Object toFind() throws FindDataException {
        return new WorkTaskActionForm();
    }


    /**
     * Maps state codes "0" to "3" to their labels. A null or unknown code returns null.
     */
    public String getStateName(String state)
    {
    	if(state==null)
    		return null;
    	if(state.equals("0"))
    		return "已取消";
    	else if (state.equals("1"))
    		return "未下达";
    	else if (state.equals("2"))
    		return "正在加工";
    	else if (state.equals("3"))
    		return "已完工";
    	else
    		return null;
    }
    
    /*-------------------------------------内返--------------------------*/
    /**
     * 内返退回
     * @param taskPathId
     * @return
     * @throws FindDataException
     */
    public WorkInteriorReturnActionForm toInteriorReturn(String taskPathId) throws FindDataException {
        // Prepares the entry form for an internal return on one task path. It copies the path and
        // task ids and the process name, fills the user only when the path has one, and offers the
        // reason dictionary and the product choices of the task's order or return form.
        IPublicDAO publicDAO = createPublicDAO();
        WorkInteriorReturnActionForm form=new WorkInteriorReturnActionForm();
        publicDAO.createSession();
        WorkTaskPath path=(WorkTaskPath) publicDAO.findByKey(WorkTaskPath.class,taskPathId,false);
        form.setTaskPathId(path.getTaskPathId());
        form.setTaskId(path.getTaskId());
        WorkProcess process=(WorkProcess) publicDAO.findByKey(WorkProcess.class,path.getProcessId(),false);
        form.setProcessId(path.getProcessId());
        form.setProcessName(process.getProcessName());
        if(path.getUserId() != null && !path.getUserId().equals("")){
        	form.setUserId(path.getUserId());
        	form.setUserName(Common.getUserNameByUserId(path.getUserId(), publicDAO));
        }
        form.setHotRemark_datadict(Common.getHtmlDataDict("interiorReturnReason", publicDAO));
        WorkTaskForm workTaskForm=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class, path.getTaskId(), false);
        WorkTaskDAO workTaskDAO=new WorkTaskDAO();
        List list=workTaskDAO.getInteriorProducts(workTaskForm.getFormType(), workTaskForm.getFormId(), publicDAO);
        List interiorList=new ArrayList();
        // Each DAO row is an Object[] whose element 0 becomes the label and element 1 the value of
        // the option.
        for(int i=0;i<list.size();i++){
        	Object[] temp=(Object[]) list.get(i);
        	LabelValueBean bean=new LabelValueBean(temp[0].toString(),temp[1].toString());
        	interiorList.add(bean);
        }
        form.setProductList(interiorList);
        publicDAO.closeSession();
        return form;
    }
    /**
     * 内返退回后保存
     * @param form
     * @throws AddDataException 
     * @throws FindDataException 
     */
    public void postInteriorReturn(WorkInteriorReturnActionForm form) throws AddDataException, FindDataException{
        // A blank or null amount is saved as 0. A non-numeric amount throws from parseInt before
        // the transaction starts, so nothing is written.
        IPublicDAO publicDAO = createPublicDAO();
        WorkInteriorReturn po=new WorkInteriorReturn();
        if(form.getAmount() != null && !form.getAmount().equals("")){
        	po.setAmount(Integer.parseInt(form.getAmount()));
        }else{
        	po.setAmount(0);
        }
        publicDAO.beginTransaction();
        po.setProcessId(form.getProcessId());
        po.setReturnReason(form.getReturnReason());
        // The reason chosen in the hotRemark drop-down is stored as reasonType, next to the
        // free-text returnReason.
        po.setReasonType(form.getHotRemark());
        po.setReturnTime(Tools.getCurrentTime());
        po.setTaskId(form.getTaskId());
        po.setTaskPathId(form.getTaskPathId());
        po.setUserId(form.getUserId());
        po.setProductId(form.getProductId());
        publicDAO.save(po, false);
        WorkTaskPath path=(WorkTaskPath) publicDAO.findByKey(WorkTaskPath.class, form.getTaskPathId(), false);
        WorkTaskDAO workTaskDAO=new WorkTaskDAO();
        // After the return is saved, each task path that getLaterTaskPath returns for this task
        // and the path's serialNum loses its user and success time. All of this is committed
        // together with the new record.
        List taskPathList=workTaskDAO.getLaterTaskPath(path.getTaskId(), path.getSerialNum(), publicDAO);
        for(int i=0;i<taskPathList.size();i++){
        	WorkTaskPath taskPath=(WorkTaskPath) taskPathList.get(i);
        	taskPath.setUserId(null);
        	taskPath.setSuccessTime(null);
        }
        publicDAO.endTransaction(true);
    }
    /**
     * 查看内返退回
     * @param returnId
     * @return
     * @throws FindDataException
     */
    public WorkInteriorReturnActionForm viewInteriorReturn(String returnId) throws FindDataException{
        // Rebuilds the internal-return form from a saved record. The stored reasonType goes into
        // hotRemark so the reason list shows it as chosen, and the product name is looked up only
        // when a product id is stored.
        IPublicDAO publicDAO = createPublicDAO();
        WorkInteriorReturnActionForm form=new WorkInteriorReturnActionForm();
        publicDAO.createSession();
        WorkInteriorReturn po=(WorkInteriorReturn) publicDAO.findByKey(WorkInteriorReturn.class,returnId,false);
        WorkProcess process=(WorkProcess) publicDAO.findByKey(WorkProcess.class,po.getProcessId(),false);
        form.setProcessId(po.getProcessId());
        form.setProcessName(process.getProcessName());
        form.setUserId(po.getUserId());
        form.setUserName(Common.getUserNameByUserId(po.getUserId(), publicDAO));
        // The amount is an int, so a return saved with a blank amount shows as "0".
        form.setAmount(String.valueOf(po.getAmount()));
        form.setReturnId(po.getReturnId());
        form.setReturnReason(po.getReturnReason());
        form.setReturnTime(Tools.changeDateFormatMinute(po.getReturnTime()));
        form.setTaskPathId(po.getTaskPathId());
        form.setTaskId(po.getTaskId());
        form.setProductId(po.getProductId());
        if(po.getProductId() != null && !po.getProductId().equals("")){
        	form.setProductName(ErpCommon.getProductNameByProductId(publicDAO, po.getProductId()));
        }
        form.setHotRemark_datadict(Common.getHtmlDataDict("interiorReturnReason", publicDAO));
        form.setHotRemark(po.getReasonType());
        WorkTaskForm workTaskForm=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class, po.getTaskId(), false);
        WorkTaskDAO workTaskDAO=new WorkTaskDAO();
        List list=workTaskDAO.getInteriorProducts(workTaskForm.getFormType(), workTaskForm.getFormId(), publicDAO);
        List interiorList=new ArrayList();
        for(int i=0;i<list.size();i++){
        	Object[] temp=(Object[]) list.get(i);
        	LabelValueBean bean=new LabelValueBean(temp[0].toString(),temp[1].toString());
        	interiorList.add(bean);
        }
        form.setProductList(interiorList);
        publicDAO.closeSession();
        return form;
    }
    /**
     * 修改内返退回保存
     * @param form
     * @throws FindDataException 
     */
    public void interiorReturnPostUpdate(WorkInteriorReturnActionForm form) throws FindDataException{
        // Updates only the user, amount, reason text, reason type and product of an existing
        // internal return. Its task path, process and time stay as they were, and later paths are
        // not cleared again.
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.beginTransaction();        
        WorkInteriorReturn po=(WorkInteriorReturn) publicDAO.findByKey(WorkInteriorReturn.class, form.getReturnId(), false);
        po.setUserId(form.getUserId());
        if(form.getAmount() != null && !form.getAmount().equals("")){
        	po.setAmount(Integer.parseInt(form.getAmount()));
        }else{
        	po.setAmount(0);
        }
        po.setReturnReason(form.getReturnReason());
        po.setReasonType(form.getHotRemark());
        po.setProductId(form.getProductId());
        publicDAO.endTransaction(true);
    }
    /**
     * 删除内返
     * @param returnId
     * @throws DeleteDataException
     */
    public void delInteriorReturn(String returnId) throws DeleteDataException{
    	// Removes the internal-return record by key in its own transaction. Task paths cleared
    	// when it was saved are not restored.
    	IPublicDAO publicDAO = createPublicDAO();
        publicDAO.beginTransaction();   
        publicDAO.delete(WorkInteriorReturn.class, returnId, false);
        publicDAO.endTransaction(true);
    }
    
    /*-----------------------------------异常记录-----------------------------------------------*/
    /**
     * 记录异常信息
     * @param taskPathId
     * @return
     * @throws FindDataException
     */
    public WorkExceptionRecordActionForm toExceptionRecord(String taskPathId) throws FindDataException{
    	// Prepares the exception entry form for one task path. The choice list comes from the
    	// exceptions defined for the path's process, and a "请选择" option with value "0" is put
    	// first.
    	IPublicDAO publicDAO = createPublicDAO();
        WorkExceptionRecordActionForm form=new WorkExceptionRecordActionForm();
        publicDAO.createSession();
        WorkTaskPath path=(WorkTaskPath) publicDAO.findByKey(WorkTaskPath.class,taskPathId,false);
        form.setTaskPathId(path.getTaskPathId());
        form.setTaskId(path.getTaskId());
        WorkProcess process=(WorkProcess) publicDAO.findByKey(WorkProcess.class,path.getProcessId(),false);
        form.setProcessId(path.getProcessId());
        form.setProcessName(process.getProcessName());
        if(path.getUserId() != null && !path.getUserId().equals("")){
        	form.setUserId(path.getUserId());
        	form.setUserName(Common.getUserNameByUserId(path.getUserId(), publicDAO));
        }
        List list=WorkCommon.getExceptionListByProcessId(process.getProcessId(), publicDAO);
        // Inserting at index 0 needs the list returned by WorkCommon to accept additions.
        list.add(0, new LabelValueBean("请选择","0"));
        form.setHotRemark_datadict(list);
        publicDAO.closeSession();
        return form;
    }
    /**
     * 异常记录保存
     * @param form
     * @throws AddDataException
     */
    public void postExceptionRecord(WorkExceptionRecordActionForm form) throws AddDataException{
    	// Saves a new exception record stamped with the current time. The chosen hotRemark value
    	// is stored as exceptionType.
    	IPublicDAO publicDAO = createPublicDAO();
        publicDAO.beginTransaction();
        WorkExceptionRecord po=new WorkExceptionRecord();
        po.setTaskId(form.getTaskId());
        po.setTaskPathId(form.getTaskPathId());
        po.setProcessId(form.getProcessId());
        po.setExceptionRemark(form.getExceptionRemark());
        po.setExceptionTime(Tools.getCurrentTime());
        po.setExceptionType(form.getHotRemark());
        po.setSolution(form.getSolution());
        po.setUserId(form.getUserId());
        po.setProductId(form.getProductId());
        publicDAO.save(po, false);
        publicDAO.endTransaction(true);
    }
    /**
     * 查看有异常记录
     * @param exceptionId
     * @return
     * @throws FindDataException
     */
    public WorkExceptionRecordActionForm viewExceptionRecord(String exceptionId) throws FindDataException{
        // Rebuilds the exception form from a saved record with the same placeholder-first choice
        // list. hotRemark is set to the stored exceptionType so that choice shows as selected.
        IPublicDAO publicDAO = createPublicDAO();
        WorkExceptionRecordActionForm form=new WorkExceptionRecordActionForm();
        publicDAO.createSession();
        WorkExceptionRecord po=(WorkExceptionRecord) publicDAO.findByKey(WorkExceptionRecord.class,exceptionId,false);
        WorkProcess process=(WorkProcess) publicDAO.findByKey(WorkProcess.class,po.getProcessId(),false);
        form.setProcessId(po.getProcessId());
        form.setProcessName(process.getProcessName());
        form.setUserId(po.getUserId());
        form.setUserName(Common.getUserNameByUserId(po.getUserId(), publicDAO));
        form.setExceptionId(po.getExceptionId());
        form.setExceptionRemark(po.getExceptionRemark());
        form.setExceptionTime(Tools.changeDateFormatMinute(po.getExceptionTime()));
        form.setTaskPathId(po.getTaskPathId());
        form.setTaskId(po.getTaskId());
        form.setProductId(po.getProductId());
        List list=WorkCommon.getExceptionListByProcessId(process.getProcessId(), publicDAO);
        list.add(0, new LabelValueBean("请选择","0"));
        form.setHotRemark_datadict(list);
        form.setHotRemark(po.getExceptionType());
        form.setSolution(po.getSolution());
        publicDAO.closeSession();
        return form;
    }
    /**
     * 删除异常记录
     * @param exceptionId
     * @throws DeleteDataException
     */
    public void exceptionRecordDel(String exceptionId) throws DeleteDataException{
    	// Deletes one exception record by key in its own transaction.
    	IPublicDAO publicDAO = createPublicDAO();
        publicDAO.beginTransaction();   
        publicDAO.delete(WorkExceptionRecord.class, exceptionId, false);
        publicDAO.endTransaction(true);
    }
    /**
     * 修改异常记录保存
     * @param form
     * @throws FindDataException
     */
    public void exceptionRecordPostUpdate(WorkExceptionRecordActionForm form) throws FindDataException{
        // Changes only the user, remark, type and solution of an existing exception record; its
        // time, task path and process stay as saved.
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.beginTransaction();        
        WorkExceptionRecord po=(WorkExceptionRecord) publicDAO.findByKey(WorkExceptionRecord.class, form.getExceptionId(), false);
        po.setUserId(form.getUserId());
        po.setExceptionRemark(form.getExceptionRemark());
        po.setExceptionType(form.getHotRemark());
        po.setSolution(form.getSolution());
        publicDAO.endTransaction(true);
    }
    /*-------------------------检验报告------------------------------------*/
    public Object qcReportView(String taskId,TransBean transBean) throws FindDataException{
      // Builds the QC report for a task: the company's full name, the task's glide number and
      // barcode, and one entry per QC path from getQcPathByTaskId. Each entry carries its template
      // name and total points and its own list of inspection items.
      IPublicDAO publicDAO = createPublicDAO();
      WorkTaskDAO workTaskDAO=new WorkTaskDAO();
      QcReportActionForm form=new QcReportActionForm();
      publicDAO.createSession();
      BaseCompany company=ErpCommon.getCompayInfo(publicDAO);
      WorkTaskForm task=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class, taskId,false);
      form.setCompanyName(company.getFullName());
      form.setGlideNo(task.getGlideNo());
      form.setBarCode(task.getBarCode());
      List processList=new ArrayList();
      List list=workTaskDAO.getQcPathByTaskId(taskId, publicDAO);
      for(int i=0;i<list.size();i++){
    	  WorkTaskPath taskPath=(WorkTaskPath) list.get(i);
          QcInspTemplate template=(QcInspTemplate) publicDAO.findByKey(QcInspTemplate.class, 
                  											taskPath.getQcTemplateId(),false);
          QcPathActionForm actionForm=new QcPathActionForm();
          // The checker's name and the path score are filled only when a QC man is recorded, so an
          // unchecked path shows no achieved score.
          if(taskPath.getQcMan() != null && !taskPath.getQcMan().equals("")){
              actionForm.setQcMan(Common.getUserNameByUserId(taskPath.getQcMan(), publicDAO));
              actionForm.setResultScore(String.valueOf(taskPath.getQcScore()));
          }
          actionForm.setQcName(template.getTemplateName());
          actionForm.setQcRemark(taskPath.getQcRemark());
          actionForm.setQcResult(taskPath.getQcResult());
          // qcScore holds the template's total points, for example "100" for a 100-point template,
          // while resultScore holds what the path actually scored.
          actionForm.setQcScore(String.valueOf(template.getTotalPoints()));
          actionForm.setQcTime(Tools.changeDateFormatMinute(taskPath.getQcTime()));
          List list2=workTaskDAO.getQcWorkItemByPathId(taskPath.getTaskPathId(), publicDAO);
          List itemList=new ArrayList();
          for(int k=0;k<list2.size();k++){
        	  QcWorkInspItem item=(QcWorkInspItem) list2.get(k);
        	  QcWorkInspItemActionForm itemForm=new QcWorkInspItemActionForm();
        	  itemForm.setItemId(item.getItemId());
        	  itemForm.setItemName(item.getItemName());
        	  itemForm.setQcResult(item.getQcResult());
        	  itemForm.setRemark(item.getRemark());
        	  // An item's result score is shown only when the item has a QC result; a blank result
        	  // leaves it unset.
        	  if(item.getQcResult() != null && !item.getQcResult().equals("")){
        		  itemForm.setResultScore(String.valueOf(item.getResultScore()));
        	  }
        	  itemForm.setScore(String.valueOf(item.getScore()));
        	  itemForm.setSortNum(String.valueOf(item.getSortNum()));
        	  itemForm.setTaskId(item.getTaskId());
        	  itemForm.setTaskPathId(item.getTaskPathId());
        	  itemList.add(itemForm);
          }
          actionForm.setItemList(itemList);
    	  processList.add(actionForm);
      }
      form.setProcessList(processList);
      publicDAO.closeSession();
      return form;
    }
    
    /*---------------------------查看工作路线面板frame-------------------------*/
    /**
     * 查看路线面板frame
     * @param taskId
     * @param transBean
     * @return
     * @throws FindDataException
     */
    public Object viewPahtListFrame(String taskId,TransBean transBean) throws FindDataException{
        // Fills the path-frame form with the task id, its dispatched flag and the schedule list
        // that WorkCommon builds for the task, called with both boolean options false.
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.createSession();
        WorkTaskForm task=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class, taskId,false);
        WorkTaskActionForm form=new WorkTaskActionForm();
        form.setTaskId(taskId);
        form.setIsSuccessed(task.getIsSuccessed());
        List list=WorkCommon.getWorkScheduleList(task, publicDAO, false, false);
        form.setPathList(list);
        publicDAO.closeSession();
        return form;
    }
    /**
     * 查看复核记录列表frame
     * @param taskId
     * @param transBean
     * @return
     * @throws FindDataException
     */
    public Object reviewListFrame(String taskId,TransBean transBean) throws FindDataException{
    	// Lists the review records of a task for the review frame, copying the batch number,
    	// manufacturer, material name, remark and id of each one.
    	IPublicDAO publicDAO = createPublicDAO();
        publicDAO.createSession();
        WorkTaskForm task=(WorkTaskForm) publicDAO.findByKey(WorkTaskForm.class, taskId,false);
        WorkTaskActionForm form=new WorkTaskActionForm();
        form.setTaskId(taskId);
        form.setIsSuccessed(task.getIsSuccessed());
        List reviewList=new ArrayList();
        WorkTaskDAO workTaskDAO=new WorkTaskDAO();
        List list=workTaskDAO.getReviewList(task.getTaskId(), publicDAO);
        for(int i=0;i<list.size();i++){
        	WorkPathReview workPathReview=(WorkPathReview) list.get(i);
        	WorkPathReviewActionForm workPathReviewActionForm=new WorkPathReviewActionForm();
        	workPathReviewActionForm.setBatchNumber(workPathReview.getBatchNumber());
        	workPathReviewActionForm.setManufacturers(workPathReview.getManufacturers());
        	workPathReviewActionForm.setMaterialName(workPathReview.getMaterialName());
        	workPathReviewActionForm.setRemark(workPathReview.getRemark());
        	workPathReviewActionForm.setReviewId(workPathReview.getReviewId());
        	reviewList.add(workPathReviewActionForm);
        }
        form.setReviewList(reviewList);
        publicDAO.closeSession();
        return form;
    }
}
