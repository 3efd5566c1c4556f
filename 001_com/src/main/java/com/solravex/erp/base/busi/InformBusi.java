/*
 * Lists, shows, adds, edits, hides and queries BaseNews records for the business layer; most
 * methods take their request data from a TransBean. The lookup methods open a session with
 * createSession, turn each BaseNews into an InformActionForm through po2form while the session is
 * open, then close it. Edits and hides wrap their changes in beginTransaction and
 * endTransaction(true), while postAdd calls save directly. form2po and po2form are the shared
 * conversions between stored record and form.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.InformActionForm;
import com.solravex.erp.base.dao.InformDAO;
import com.solravex.erp.base.po.BaseNews;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息发布的BEAN TYPES.
 */
public class InformBusi extends BusiImpl{

    @Override
    public Object getLstByKey(Object askBean) throws FindDataException {
        TransBean tb = (TransBean) askBean;

        InformDAO dao = new InformDAO();
        IPublicDAO pdao = createPublicDAO();
        pdao.createSession();
        CutPageBean accountDTOList = null;
        // isSort chooses the DAO query: getAllLst for the first load, getSortLst when the user
        // re-sorts the list.
        if(!tb.isSort()){
            // 如果是默认首次加载调用此方法
            accountDTOList = dao.getAllLst(tb, pdao);
        }else{
            // 如果是对LIST排序则调用此方法
            accountDTOList =  dao.getSortLst(tb, pdao);
        }
        // po 转 ActionForm
        List<InformActionForm> powList = new ArrayList<InformActionForm>();
        // The conversion runs before closeSession because po2form queries the user name through
        // pdao.
        for(int i = 0; i < accountDTOList.getBussDataList().size(); i++){
            InformActionForm aaf  = po2form((BaseNews) accountDTOList.getBussDataList().get(i),pdao);
            powList.add(aaf);
        }
        pdao.closeSession();
        // The page bean is reused, so its paging data stays and only its row list is swapped from
        // BaseNews records to forms.
        accountDTOList.setBussDataList(powList);
        return accountDTOList;
    }

    private  InformActionForm po2form(BaseNews po ,IPublicDAO pdao) throws FindDataException{
        InformActionForm form = new InformActionForm();
        form.setContent(po.getContent());
        form.setInputMan(po.getInputMan());
        // inputMan holds a user id; the display name is looked up separately, so po2form needs an
        // open DAO session.
        form.setInputManStr(Common.getUserNameByUserId(po.getInputMan(),pdao));
        // The stored input time is reformatted to minute precision for display.
        form.setInputTime(Tools.changeDateFormatMinute(po.getInputTime()));
        form.setNewsId(po.getNewsId());
        form.setNewsTitle(po.getNewsTitle());
        form.setType(po.getType());
        return form;
    }

    @Override
    public Object getViewByKey(Object askBean) throws FindDataException {
        TransBean tb = (TransBean) askBean;
        //TransBean结构中的bs属性为请求查询的PO主键；
        String key = (String) tb.getBussObj();
        IPublicDAO pdao = createPublicDAO();
        pdao.createSession();
        BaseNews po = (BaseNews) pdao.findByKey(BaseNews.class,key,false);

        InformActionForm infromActionForm = po2form(po,pdao);
        //将CONTENT转换成HTML标签
        infromActionForm.setContent(Tools.getTextareaContext(infromActionForm.getContent()));
        pdao.closeSession();

        return infromActionForm;
    }

    @Override
    public Object postAdd(Object askBean) throws AddDataException {
        TransBean tb = (TransBean) askBean;
        InformActionForm form = (InformActionForm) tb.getActionForm();
        BaseNews po = new BaseNews();
        // 转换
        form2po(form,po);
        //状态,类型
        po.setState("0");
        po.setType("1");

        po.setInputMan(tb.getUserId());
        po.setInputTime(Tools.getCurrentTime());

        IPublicDAO ipb = createPublicDAO();
        ipb.save(po,true);
        return null;
    }

    @Override
    public void delByKey(Object askBean) throws DeleteDataException,FindDataException {
        TransBean tb = (TransBean) askBean;
        // A null key array is a no-op, so no transaction is opened.
        if(tb.getBussObj() == null){
            return;
        }
        IPublicDAO ipb = createPublicDAO();

        ipb.beginTransaction();
        // Each selected key is loaded and marked with state "1" rather than removed. For example,
        // keys {"a","b"} mark both records in one transaction, committed by endTransaction(true).
        String[] ss = (String[]) tb.getBussObj();
        for(int i=0 ; i< ss.length ; i++){
            BaseNews po = (BaseNews) ipb.findByKey(BaseNews.class,ss[i],false);
            po.setState("1");
        }
        ipb.endTransaction(true);
    }

    @Override
    public void postUpdate(Object askBean) throws FindDataException,
            UpdateDataException,DeleteDataException,AddDataException {
        TransBean tb = (TransBean) askBean;

        InformActionForm form = (InformActionForm) tb.getActionForm();

        IPublicDAO ipb = createPublicDAO();
        ipb.beginTransaction();
        // The record key comes from the submitted form's newsId, not from bussObj.
        BaseNews po = (BaseNews) ipb.findByKey(BaseNews.class, form.getNewsId(),false);
        form2po(form,po);
        ipb.endTransaction(true);
    }

    /**
     * 执行这个方法,设置一会的相关属性
     */
    private void form2po(InformActionForm form,BaseNews po){
        // Only content and title are copied. State, type, input man and input time keep their
        // existing values on update.
        po.setContent(form.getContent());
        po.setNewsTitle(form.getNewsTitle());
    }

    public Object postFind(TransBean tbean) throws FindDataException,
            ClassNotFoundException {
        IPublicDAO pb = createPublicDAO();
        // reInit must come before createSession so the page settings from tbean are in place when
        // findCutPage runs.
        pb.reInit(tbean); // 重新记录页码信息。
        pb.createSession();
        // list 是po的CUTPAGEBEAN
        CutPageBean list = pb.findCutPage(tbean.getBussObj().toString(), false);
        // 新的转化后的带有用户名的list
        List temBussDataList = new ArrayList<InformActionForm>();
        // 循环取出用户名，装上去。
        for (int i=0; i<list.getBussDataList().size(); i++){
            InformActionForm po = po2form((BaseNews) list
                    .getBussDataList().get(i),pb);
            temBussDataList.add(po);
        }
        pb.closeSession();
        list.setBussDataList(temBussDataList);
        return list;
    }

    @Override
    public Object toAdd(TransBean treeList) {
        // Adding starts from a blank form; treeList is not used.
        return new InformActionForm();
    }

    @Override
    public Object toFind() throws FindDataException {
        return null;
    }

    @Override
    public Object toPrint(Object askBean) throws FindDataException, Exception {
        return null;
    }

    @Override
    public Object toUpdate(Object askBean) throws FindDataException {
        TransBean tb = (TransBean) askBean;
        //TransBean结构中的bs属性为请求查询的PO主键；
        String key = (String) tb.getBussObj();
        IPublicDAO pdao = createPublicDAO();
        pdao.createSession();
        BaseNews po = (BaseNews) pdao.findByKey(BaseNews.class,key,false);

        // The same lookup and conversion as getViewByKey, without the content conversion for
        // display.
        InformActionForm form = po2form(po,pdao);

        pdao.closeSession();

        return form;
    }

}
