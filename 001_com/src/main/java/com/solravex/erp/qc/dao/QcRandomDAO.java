/*
 * Queries work-task forms marked for QC checking, plus their QC inspection paths and items, each
 * time through the IPublicDAO the caller passes in. The two list methods limit forms to clients
 * the user may access by joining CrmAccessPurview on clientId. They call dao.reInit(transBean)
 * before findCutPage to get a paged result. The path helpers score a path, test whether all of its
 * items have a result, and roll a task's QC paths up into one flag.
 */
package com.solravex.erp.qc.dao;

import com.solravex.util.Common;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.erp.work.po.WorkTaskPath;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.List;

public class QcRandomDAO extends PublicDAO{

    public CutPageBean getAllLst(TransBean transBean, String qcCheckResult,IPublicDAO dao)throws FindDataException{
        Object[] params = new Object[0];
        // A non-empty qcCheckResult becomes the one positional parameter, and the variable is
        // reused to hold the extra clause. Otherwise there is no parameter and the clause is
        // empty, so the filter is left out.
        if(qcCheckResult!=null&&!qcCheckResult.equals("")){
            params = new Object[]{qcCheckResult};
            qcCheckResult = " and po.qcCheckResult in (?)";
        }else{
            qcCheckResult = "";
        }
        String query = "select po from WorkTaskForm as po ,CrmAccessPurview as access where po.clientId=access.clientId and access.userId='"+transBean.getUserId()+"' and po.isQcCheck='1' "+qcCheckResult+" and po.state='0' order by po.qcCheckTime desc";
        dao.reInit(transBean);
        return dao.findCutPage(query, params, false);
    }
    public CutPageBean getSortLst(TransBean transBean, String qcCheckResult,IPublicDAO dao)throws FindDataException{
        Object[] params = new Object[0];
        if(qcCheckResult!=null&&!qcCheckResult.equals("")){
            params = new Object[]{qcCheckResult};
            qcCheckResult = " and po.qcCheckResult in (?)";
        }else{
            qcCheckResult = "";
        }
        // Same filter as getAllLst, but the order comes from transBean. For example, sort
        // qcCheckTime with sortType desc gives "order by po.qcCheckTime desc".
        String query = "select po from WorkTaskForm as po ,CrmAccessPurview as access where  po.clientId=access.clientId and  access.userId='"+transBean.getUserId()+"' and po.isQcCheck='1' "+qcCheckResult+" and po.state='0' order by po."+transBean.getSort()+" "+transBean.getSortType();
        dao.reInit(transBean);
        return dao.findCutPage(query, params, false);
    }

    /**
     * Returns only paths that have a non-empty qcTemplateId and whose processId is linked to this
     * user in WorkQcUser.
     */
    public List getQcPathByTaskIdByPower(String taskId,String userId, IPublicDAO dao)throws FindDataException{
        String query = "SELECT path FROM WorkTaskPath as path,WorkQcUser as quser where "
                       +" path.processId = quser.processId and path.qcTemplateId is not null and path.qcTemplateId != '' and quser.userId='"+userId+"' and path.taskId='"+taskId+"' order by path.serialNum";
        return dao.find(query, false);
    }
    public List getQcPathByTaskId(String taskId, IPublicDAO dao)throws FindDataException{
        String query = "FROM WorkTaskPath as path where "
                       +" path.qcTemplateId is not null and path.qcTemplateId != '' and path.taskId='"+taskId+"' order by path.serialNum";
        return dao.find(query, false);
    }
    public List getQcWorkItemByPathId(String taskPathId, IPublicDAO dao)throws FindDataException{
        String query = "from QcWorkInspItem as po where po.taskPathId='"+taskPathId+"'  order by po.sortNum";
        return dao.find(query, false);
    }
    /**
     * A non-empty barCode wins, and glideNo is used only when barCode is null or empty. Only forms
     * with state '0' and formType '0' match. The first hit is returned, or null if there is none.
     */
    public WorkTaskForm getWorkBill(String barCode, String glideNo, IPublicDAO dao)throws FindDataException{
        String query = null;
        if(barCode!=null&&!barCode.equals(""))
            query="from WorkTaskForm as po  where po.state='0' and po.formType='0' and po.barCode='"+Common.escapeQuote(barCode)+"'";
        else
            query="from WorkTaskForm as po  where po.state='0' and po.formType='0' and po.glideNo='"+Common.escapeQuote(glideNo)+"'";
        List list = dao.find(query, false);
        if(list.size()>0){
            return (WorkTaskForm)list.get(0);
        }
        return null;
    }
    public float computeQcScore(String pathId, IPublicDAO dao)throws FindDataException{
        String query="select sum(po.resultScore) from QcWorkInspItem as po where po.taskPathId='"+pathId+"' ";
        List list = dao.find(query, false);
        // The sum row is null when the path has no items, and both that case and an empty list
        // give 0.
        if(list.size()>0&&list.get(0)!=null){
            return ((Float)list.get(0)).floatValue();
        }
        return 0;
    }
    public boolean isAllItemChecked(String pathId, IPublicDAO dao)throws FindDataException{
        // True when no item of the path has a null qcResult, so a path with no items counts as
        // fully checked.
        String query="from QcWorkInspItem as po where po.taskPathId='"+pathId+"' and po.qcResult is null";
        List list = dao.find(query, false);
        if(list.size()>0){
            return false;
        }
        return true;
    }
    public String checkQcPathByTaskId(String taskId, IPublicDAO dao)throws FindDataException{
        String query = "SELECT path FROM WorkTaskPath as path where"
                       +" path.qcTemplateId is not null and path.qcTemplateId != '' and path.taskId='"+taskId+"' order by path.serialNum";
        List pathList = dao.find(query, false);
        WorkTaskPath path;
        String flag="1";
        // Returns null at the first QC path with a null or empty result. Otherwise it returns '0'
        // if any path's result is '0', else '1'. For example, '1','0','1' gives '0'; '1',null
        // gives null; a task with no QC paths gives '1'.
        for(int i=0; i<pathList.size(); i++){
            path = (WorkTaskPath)pathList.get(i);
            if(path.getQcResult()==null||path.getQcResult().equals("")){
                return null;//没有全部检验
            }if(path.getQcResult().equals("0")){
                flag = "0";
            }
        }
        return flag;
    }

}
