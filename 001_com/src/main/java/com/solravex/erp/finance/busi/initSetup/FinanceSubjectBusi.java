/*
 * Manages the chart of accounting subjects: a tree view per subject sort, single-subject views,
 * and adding, soft-deleting and editing subjects. Subjects form a hierarchy through parentSub,
 * where '0' marks top level, and each parent carries a hadListSub flag of '1' or '0' saying
 * whether it has child subjects. Add, delete and update each keep that flag in step with the
 * change inside one transaction. Adding marks the parent, deleting re-derives it, and moving a
 * subject does both for the new and old parent.
 */
package com.solravex.erp.finance.busi.initSetup;

import com.solravex.erp.finance.actionform.initSetup.FinanceSubjectActionForm;
import com.solravex.erp.finance.dao.initSetup.FinanceSubjectDAO;
import com.solravex.erp.finance.po.FinanceSubject;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

/**
 * <p>类说明：会计科目的业务逻辑处理类</p>
 */
public class FinanceSubjectBusi extends BusiImpl {

    /**
     *<p>方法:科目树结构的查询</p>
     */
    public Object getLstByKey(Object obj) throws FindDataException {
        // The business object holds the subject sort whose tree is wanted; the tree is built
        // inside one session that is closed before returning.
        TransBean transBean = (TransBean) obj;
        String subSort = transBean.getBussObj().toString();
        IPublicDAO dao = this.createPublicDAO();
        dao.createSession();
        Tree tree = BuildErpTree.buildFinanceSubjectTree(subSort, dao);
        dao.closeSession();
        return tree;
    }

    public Object toFind() throws FindDataException {
        return null;
    }

    public Object postFind(TransBean transBean) throws FindDataException,
            ClassNotFoundException {
        return null;
    }

    /**
     * Copies the displayed fields; state and hadListSub are not carried to the form.
     */
    private FinanceSubjectActionForm po2form(FinanceSubject po) {
        FinanceSubjectActionForm form = new FinanceSubjectActionForm();
        form.setDirection(po.getDirection());
        form.setParentSub(po.getParentSub());
        form.setRemark(po.getRemark());
        form.setSubjectId(po.getSubjectId());
        form.setSubName(po.getSubName());
        form.setSubNum(po.getSubNum());
        form.setSubSort(po.getSubSort());
        form.setSubType(po.getSubType());
        form.setIsCashierAffirm(po.getIsCashierAffirm());
        return form;
    }

    public Object getViewByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        String key = (String) transBean.getBussObj();
        IPublicDAO dao = this.createPublicDAO();
        FinanceSubject po = (FinanceSubject) dao.findByKey(
                FinanceSubject.class, key, true);
        return po2form(po);
    }

    public Object postAdd(Object obj) throws AddDataException,
            FindDataException {
        TransBean transBean = (TransBean) obj;
        FinanceSubjectActionForm form = (FinanceSubjectActionForm) transBean
                .getActionForm();
        // A new subject starts with state '0', the value delByKey changes to '1', and with
        // hadListSub '0', since it has no children yet.
        FinanceSubject po = new FinanceSubject();
        form2po(form, po);
        po.setState("0");
        po.setHadListSub("0");
        IPublicDAO dao = this.createPublicDAO();
        dao.beginTransaction();
        // A subject placed under a real parent marks that parent as having children; a null or '0'
        // parent means top level and touches no other subject.
        if (po.getParentSub()!=null&&!po.getParentSub().equals("0")) {
            FinanceSubject parentSub = (FinanceSubject) dao.findByKey(
                    FinanceSubject.class, po.getParentSub(), false);
            parentSub.setHadListSub("1");
        }
        dao.save(po, false);
        dao.endTransaction(true);
        return null;
    }

    /**
     * The new-subject page defaults to subject type '1' and direction '1'.
     */
    public Object toAdd(TransBean transBean) {
        FinanceSubjectActionForm form = new FinanceSubjectActionForm();
        form.setSubType("1");
        form.setDirection("1");
        return form;
    }

    public void delByKey(Object obj) throws DeleteDataException,
            FindDataException {
        TransBean transBean = (TransBean) obj;
        // A missing key does nothing at all.
        if (transBean.getBussObj() != null) {
            IPublicDAO dao = this.createPublicDAO();
            dao.beginTransaction();
            String key = (String) transBean.getBussObj();
            FinanceSubject po = (FinanceSubject) dao.findByKey(
                    FinanceSubject.class, key, false);
            // Deleting only sets state '1', and the row stays.
            po.setState("1");
            // The parent's flag is re-derived from the DAO's hadListSub check, made after the
            // child's state changed, so a parent whose last child is deleted here can drop to '0'.
            if (po.getParentSub()!=null&&!po.getParentSub().equals("0")) {
                boolean hadList = new FinanceSubjectDAO().hadListSub(
                        po.getParentSub(), dao);
                FinanceSubject pSubject = (FinanceSubject) dao.findByKey(
                        FinanceSubject.class, po.getParentSub(), false);
                if (hadList) {
                    pSubject.setHadListSub("1");
                } else {
                    pSubject.setHadListSub("0");
                }
            }
            dao.endTransaction(true);
        }
    }

    public Object toUpdate(Object obj) throws FindDataException {
        // The edit page shows the same form as the single-subject view.
        return this.getViewByKey(obj);
    }

    public void postUpdate(Object obj) throws FindDataException,
            UpdateDataException, DeleteDataException, AddDataException {
        TransBean transBean = (TransBean) obj;
        FinanceSubjectActionForm form = (FinanceSubjectActionForm) transBean
                .getActionForm();
        IPublicDAO dao = this.createPublicDAO();
        dao.beginTransaction();
        FinanceSubject po = (FinanceSubject) dao.findByKey(
                FinanceSubject.class, form.getSubjectId(), false);
        // The parent is captured before form2po overwrites it, so a move to another parent can be
        // detected.
        String oldParent = po.getParentSub();
        form2po(form, po);
        String newParent = po.getParentSub();
        // The comparison is null-safe. For a move from parent A to B, B is set to '1' and A's flag
        // is re-derived, while an unchanged parent leaves every flag alone.
        if (oldParent != null ? !oldParent.equals(newParent) : newParent != null) {
            if (newParent != null && !newParent.equals("0")) {
                FinanceSubject nSubject = (FinanceSubject) dao.findByKey(
                        FinanceSubject.class, newParent, false);
                nSubject.setHadListSub("1");
            }
            if (oldParent != null && !oldParent.equals("0")) {
                boolean hadList = new FinanceSubjectDAO().hadListSub(
                        oldParent, dao);
                FinanceSubject oSubject = (FinanceSubject) dao.findByKey(
                        FinanceSubject.class, oldParent, false);
                oSubject.setHadListSub(hadList ? "1" : "0");
            }
        }
        dao.endTransaction(true);
    }

    /**
     * subjectId, state and hadListSub are not copied, so an edit cannot change them, and a null
     * cashier-affirm value is stored as '0'.
     */
    private void form2po(FinanceSubjectActionForm form, FinanceSubject po) {
        po.setDirection(form.getDirection());
        po.setParentSub(form.getParentSub());
        po.setRemark(form.getRemark());
        po.setSubName(form.getSubName());
        po.setSubNum(form.getSubNum());
        po.setSubSort(form.getSubSort());
        po.setSubType(form.getSubType());
        po.setIsCashierAffirm(form.getIsCashierAffirm());
        if (form.getIsCashierAffirm() == null) {
            po.setIsCashierAffirm("0");
        }
    }

    public Object toPrint(Object object) throws FindDataException, Exception {
        return null;
    }

}
