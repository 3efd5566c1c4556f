/*
 * Handles two kinds of product data: bill-of-materials rows (WorkBomList), which are added,
 * deleted by id and listed page by page, and the review materials assigned to each process of a
 * product's craft path (WorkMaterial). getViewByKey builds the editing view: for each craft-path
 * process whose scan type is "2" it gives up to three assigned review materials, and it adds a
 * drop-down list of all review materials. postUpdate saves that view back by replacing every
 * assignment of the product. toUpdate and toPrint reuse getViewByKey. Each method opens its own
 * DAO session or transaction and closes it on the normal path before returning.
 */
package com.solravex.erp.work.busi;

import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.actionform.WorkBomListActionForm;
import com.solravex.erp.work.actionform.WorkMaterialActionForm;
import com.solravex.erp.work.dao.WorkMaterialDAO;
import com.solravex.erp.work.po.WorkBomList;
import com.solravex.erp.work.po.WorkCraftPath;
import com.solravex.erp.work.po.WorkMaterial;
import com.solravex.erp.work.po.WorkProcess;
import com.solravex.erp.work.po.WorkReviewMaterial;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

public class WorkMaterialBusi extends BusiImpl {
    
    /**
     * Does no lookup and always returns null.
     */
    public Object getLstByKey(Object obj) throws FindDataException {
        return null;
    }
    
    /**
     * Copies one BOM row into a form. The amount goes through String.valueOf, so 2.5 becomes
     * "2.5". The goods name and unit label are read through the DAO, so the caller must hold an
     * open session. The waste value must not be null, because toString is called on it directly.
     */
    private WorkBomListActionForm po2form(WorkBomList po, IPublicDAO publicDAO) throws FindDataException {
        WorkBomListActionForm form = new WorkBomListActionForm();
        
        form.setAmount(String.valueOf(po.getAmount()));
        form.setBomListId(po.getBomListId());
        form.setGoodsId(po.getGoodsId());
        
        form.setGoodsName(ErpCommon.getMaterielNameByMaterileId(publicDAO, po.getGoodsId()));
        form.setProductId(po.getProductId());
        form.setUnit(po.getUnit());
        // Turns the stored unit code into its label from the "unit" dictionary.
        form.setUnitStr(Common.getDictNameByCode("unit", po.getUnit(), publicDAO));
        form.setWaste(po.getWaste().toString());
        return form;
    }
    
    /**
     * The business object is the product id. The product is used with no null check, so the lookup
     * must find it.
     */
    public Object getViewByKey(Object obj) throws FindDataException{
        TransBean transBean = (TransBean)obj;
        String productId=(String) transBean.getBussObj();
        WorkMaterialDAO dao = new WorkMaterialDAO(); 
        List list = new ArrayList();
        IPublicDAO publicDao = this.createPublicDAO();
        publicDao.createSession();
        BaseProduct p = (BaseProduct)publicDao.findByKey(BaseProduct.class, productId, false);
        // A product with no craft id gets an empty review list, but the form is still filled and
        // returned.
        if(p.getCraftId()!=null && !p.getCraftId().equals(""))
        {
        	List l = dao.getCraftPathListByCraftId(p.getCraftId(), publicDao);//获得一个工艺的主要进度
        	for(int i=0;i<l.size();i++)
        	{
        		WorkCraftPath cp = (WorkCraftPath)l.get(i);
        		WorkProcess bp = (WorkProcess)publicDao.findByKey(WorkProcess.class, cp.getProcessId(), false);
        		// Only processes with scan type "2" get a row; all other processes are skipped.
        		if(bp.getScanType()!=null && bp.getScanType().equals("2"))
        		{
        			Map map = new HashMap();
        			map.put("processId", bp.getProcessId());
        			map.put("processName", bp.getProcessName());
        			// Only the first three ids are used and any more are ignored. For example,
        			// with ids [A, B], slots 1 and 2 are filled and reviewId3 and reviewName3 stay
        			// "".
        			List reviewIdList = dao.getReviewId(productId,bp.getProcessId(),publicDao);	
        			String reviewId1="";
        			String reviewName1="";
        			String reviewId2="";
        			String reviewName2="";
        			String reviewId3="";
        			String reviewName3="";
        			if(reviewIdList.size()>0)
        			{
        				reviewId1=(String)reviewIdList.get(0);
        				try
        				{
        					WorkReviewMaterial rm = (WorkReviewMaterial)publicDao.findByKey(WorkReviewMaterial.class, reviewId1, false);
		            		reviewName1=rm.getMaterialName();
        				}catch(Exception ne){
        					
        				}
            		}	
        			if(reviewIdList.size()>1)
        			{
        				reviewId2=(String)reviewIdList.get(1);
        				try
        				{
        					WorkReviewMaterial rm = (WorkReviewMaterial)publicDao.findByKey(WorkReviewMaterial.class, reviewId2, false);
		            		reviewName2=rm.getMaterialName();
        				}catch(Exception ne){
        					
        				}
        			}	
        			if(reviewIdList.size()>2)
        			{
        				reviewId3=(String)reviewIdList.get(2);
        				try
        				{
        					WorkReviewMaterial rm = (WorkReviewMaterial)publicDao.findByKey(WorkReviewMaterial.class, reviewId3, false);
		            		reviewName3=rm.getMaterialName();
        				}catch(Exception ne){
        					
        				}
        			}	
        			// All six keys are always set, with "" for unused slots, so the page gets a
        			// full set for every process.
        			map.put("reviewId1", reviewId1);
        			map.put("reviewName1", reviewName1);
        			map.put("reviewId2", reviewId2);
        			map.put("reviewName2", reviewName2);
        			map.put("reviewId3", reviewId3);
        			map.put("reviewName3", reviewName3);
        			list.add(map);
        		}
        	}
        }    	
    	WorkMaterialActionForm form = new WorkMaterialActionForm();
    	form.setReviewList(list);
    	form.setProductId(productId);
    	form.setProductName(p.getProductName());
    	List allReviewList = WorkCommon.getAllReviewMaterialList(publicDao);
    	// Puts a blank option with value "0" at the top of the list. postUpdate treats "0" as no
    	// selection, so choosing it removes the assignment.
    	allReviewList.add(0, new LabelValueBean("","0"));
    	form.setAllReviewList(allReviewList);
		// The session is closed only after the full review list is read, because WorkCommon uses
		// the same DAO.
		publicDao.closeSession();
		return form;
	}
    /*
     * 增加原料需求清单
     */
    public Object postAdd(Object o) throws Exception{
        // The form is converted before the transaction starts. A parse failure in form2po
        // therefore throws before anything is opened, and on success exactly one row is saved and
        // committed. The method returns null.
        TransBean transBean = (TransBean) o;
        WorkBomListActionForm wlaf = (WorkBomListActionForm)transBean.getActionForm();
        WorkBomList wl = new WorkBomList();
        wl = this.form2po(wlaf, wl);
        IPublicDAO publicDao = this.createPublicDAO();
        publicDao.beginTransaction();
        publicDao.save(wl, false);
        publicDao.endTransaction(true);
        return null;
    }
    
    /**
     * Amount and waste are parsed from text. For example, "1.5" becomes 1.5f, and "0.05" becomes
     * an exact BigDecimal. A non-numeric or null string throws.
     */
    private WorkBomList form2po(WorkBomListActionForm af, WorkBomList wl)
            throws Exception {
        wl.setAmount(Float.parseFloat(af.getAmount()));
        wl.setGoodsId(af.getGoodsId());
        wl.setProductId(af.getProductId());
        wl.setUnit(af.getUnit());
        wl.setWaste(new BigDecimal(af.getWaste()));
        return wl;
    }
    
    /* 删除原料需求清单记录
     */
    public void delByKey(Object obj) throws DeleteDataException,FindDataException {
        // The business object is an array of BOM ids. If it is null, nothing happens. Otherwise
        // every id is looked up and deleted inside one transaction that is committed at the end.
        TransBean transBean = (TransBean)obj;
        if(transBean.getBussObj()!=null){
            IPublicDAO publicDao = this.createPublicDAO();
            publicDao.beginTransaction();
            WorkBomList wl = null;
            String[] delClmIds = (String[]) transBean.getBussObj();
            for (int i = 0; i < delClmIds.length; i++) {
                wl = (WorkBomList)publicDao.findByKey(WorkBomList.class, delClmIds[i], false);
                publicDao.delete(wl, false);
            }
            publicDao.endTransaction(true);
        }
    }
    
    /**
     * The "map" business object maps each process id to an array of review ids, and each array
     * needs at least three elements. A slot that is null, "" or "0" is skipped. For example, {P1:
     * [R7, "0", ""]} saves a single row (P1, product, R7). The same id chosen twice is saved
     * twice.
     */
    public void postUpdate(Object obj) throws Exception {
       TransBean transBean = (TransBean)obj;
       String productId = (String)transBean.getBussObj("productId");
       Map map = (Map)transBean.getBussObj("map");
       WorkMaterialDAO dao = new WorkMaterialDAO();
       IPublicDAO publicDao = this.createPublicDAO();
       publicDao.beginTransaction();
       // All existing assignments of the product are deleted first, in the same transaction as the
       // inserts, so the map fully replaces the old data.
       dao.delMaterial(productId, publicDao);
       
       Iterator iterater = map.keySet().iterator();
       while(iterater.hasNext()){
    	  
           String processId = (String)iterater.next();
           String[] ss = (String[])map.get(processId);
           if((ss[0]!=null)&&(!ss[0].equals(""))&&(!ss[0].equals("0")))
           {
        	   WorkMaterial wm = new WorkMaterial();
        	   wm.setProcessId(processId);
        	   wm.setProductId(productId);
        	   wm.setReviewId(ss[0]);
        	   publicDao.save(wm, false);
           }
           if((ss[1]!=null)&&(!ss[1].equals(""))&&(!ss[1].equals("0")))
           {
        	   WorkMaterial wm = new WorkMaterial();
        	   wm.setProcessId(processId);
        	   wm.setProductId(productId);
        	   wm.setReviewId(ss[1]);
        	   publicDao.save(wm, false);
           }
           if((ss[2]!=null)&&(!ss[2].equals(""))&&(!ss[2].equals("0")))
           {
        	   WorkMaterial wm = new WorkMaterial();
        	   wm.setProcessId(processId);
        	   wm.setProductId(productId);
        	   wm.setReviewId(ss[2]);
        	   publicDao.save(wm, false);
           }
          
        }
      
       publicDao.endTransaction(true);
    }
    
    /**
     * reInit applies the paging settings from transBean. The business object's string form is the
     * query, and every row it returns must be a WorkBomList.
     */
    public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
    	IPublicDAO publicDAO = this.createPublicDAO();
        publicDAO.createSession();
        publicDAO.reInit(transBean);
        CutPageBean cpb = publicDAO.findCutPage(transBean.getBussObj().toString(),false);
        List form_list = new ArrayList();
        for(int i=0; i<cpb.getBussDataList().size(); ++i){
        	// Rows are converted while the session is still open, because po2form reads names and
        	// unit labels through it.
        	WorkBomListActionForm form = po2form((WorkBomList)cpb.getBussDataList().get(i),publicDAO);
            form_list.add(form);
        }
        publicDAO.closeSession();
        // The page now holds forms in place of persistent rows.
        cpb.setBussDataList(form_list);
        return cpb;
    }
    
    public Object toPrint(Object o) throws FindDataException, Exception {
        return getViewByKey(o);
    }
    
    /**
     * Returns a blank form for entering a new BOM row.
     */
    public Object toAdd(TransBean transBean) throws FindDataException{
        IPublicDAO publicDao = this.createPublicDAO();
        publicDao.createSession();
        WorkBomListActionForm wlaf = new WorkBomListActionForm();
        publicDao.closeSession();
        return wlaf;
    }
    
    /**
     * Editing and printing both show the same view that getViewByKey builds.
     */
    public Object toUpdate(Object obj) throws FindDataException{
        return getViewByKey(obj);
    }
    
    public Object toFind() throws FindDataException {
        return new WorkBomListActionForm();
    }

    public Object detailToAdd(TransBean transBean) {
        return new WorkBomListActionForm();
    }
}
