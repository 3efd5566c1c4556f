/*
 * Implements the customer business layer: listing, viewing, creating, updating, soft-deleting,
 * reassigning and merging CrmClientInfo records, and converting them to and from
 * ClientInfoActionForm. Most public methods create their own IPublicDAO, open a session or
 * transaction on it, pass that same DAO to every helper and lookup, and close or end it when done,
 * so the private helpers assume an open session. Reads go through po2form, which adds display
 * names, a linkman list and a commission summary; writes go through form2po, which fills defaults.
 * Creating or reassigning a client also writes the CrmAccessPurview rows that record which users
 * may see that client.
 */
package com.solravex.erp.crm.busi;

import com.solravex.erp.base.po.BaseArea;
import com.solravex.erp.base.po.BaseOperationerSubject;
import com.solravex.erp.crm.actionform.ClientInfoActionForm;
import com.solravex.erp.crm.dao.ClientInfoDAO;
import com.solravex.erp.crm.po.CrmAccessPurview;
import com.solravex.erp.crm.po.CrmClientInfo;
import com.solravex.erp.crm.po.CrmSalesmanCommission;
import com.solravex.erp.sell.busi.SellReceiveMoneyBusi;
import com.solravex.erp.sell.dao.SellReceiveMoneyDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellReceiveMoney;
import com.solravex.erp.sell.po.SellReceiveMoneyMonthInfo;
import com.solravex.erp.sell.po.SellReturnWorkForm;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.BuildErpTree;
import com.solravex.erp.util.ErpCommon;
import com.solravex.erp.util.GB2Alpha;
import com.solravex.erp.util.WorkCommon;
import com.solravex.erp.work.po.WorkTaskForm;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysGlideNo;
import com.solravex.system.po.SysUser;
import com.solravex.util.Common;
import com.solravex.util.Constant;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * Extends BusiImpl to get createPublicDAO; each call builds fresh DAO objects, so no state is kept
 * between calls.
 */
public class ClientInfoBusi extends BusiImpl {

    /* list */
    public Object getLstByKey(Object obj) throws FindDataException {
        // The business object holds the selected area id; "0" is the tree's root choice and
        // becomes null, which the DAO receives as "no area filter".
        TransBean transBean = (TransBean) obj;
        IPublicDAO dao = this.createPublicDAO();// 创建新的dao对象
        String areaId = (String) transBean.getBussObj();
        if (areaId != null && areaId.equals("0")) {
            areaId = null;
        }
        ClientInfoDAO clientInfoDao = new ClientInfoDAO();
        CutPageBean cutPage = null;
        // The sort flag decides which DAO query runs; both return a page whose data list holds
        // CrmClientInfo objects until it is replaced below.
        if (!transBean.isSort()) {
            cutPage = clientInfoDao.getAllLst(transBean, areaId, dao);
        } else {
            cutPage = clientInfoDao.getSortLst(transBean, areaId, dao);
        }
        List<ClientInfoActionForm> formList = new ArrayList<ClientInfoActionForm>();
        // 转化为form 并设置 联系人列表，地址中的地区的名字
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            // Grade "3" clients are dropped only when isSelect is exactly "true"; any other value,
            // or a client without a grade, keeps the row, so a page may hold fewer rows than the
            // DAO returned.
            CrmClientInfo po = (CrmClientInfo) cutPage.getBussDataList().get(i);
            // isSelect为true时不列出等级为3的客户
            if (transBean.getBussObj("isSelect") == null
                    || !transBean.getBussObj("isSelect").toString().equals("true") || po.getClientGrade() == null
                    || !po.getClientGrade().equals("3")) {
                // po2form, the grade lookup and the linkman query all use the same DAO, so the
                // session can only be closed after the loop.
                ClientInfoActionForm form = po2form(po, dao, clientInfoDao);
                form.setClientGradeStr(Common.getDictNameByCode("clientGrade", form.getClientGrade(), dao));
                List<LabelValueBean> linkmanList = ErpCommon.getLinkmanListByClientId(dao, form.getClientId());
                // A placeholder entry with value "0" is put at index 0 so a select list shows it
                // first; consumers must treat "0" as "no linkman chosen".
                linkmanList.add(0, new LabelValueBean("请选择", "0"));
                form.setLinkmanList(linkmanList);
                formList.add(form);
            }
        }
        dao.closeSession();
        // The page object is reused, and its PO list is swapped for the converted forms, so
        // callers receive ClientInfoActionForm entries.
        cutPage.setBussDataList(formList);
        return cutPage;
    }

    /**
     * Copies a stored client into a form for display, adding the area name, the operationer's user
     * name and a commission summary string; it needs an open session on dao because it runs
     * several lookups.
     */
    private ClientInfoActionForm po2form(CrmClientInfo po, IPublicDAO dao, ClientInfoDAO clientInfoDao)
            throws FindDataException {
        ClientInfoActionForm form = new ClientInfoActionForm();
        form.setAddr(po.getAddr());
        try {
            // A failure while resolving the area name is swallowed, so the form is still built and
            // only areaStr is left unset.
            form.setAreaStr(ErpCommon.getAreaNameByAreaId(po.getArea(), dao));
        } catch (Exception e) {

        }
        form.setArea(po.getArea());
        form.setDealIn(po.getDealIn());
        form.setEmail(po.getEmail());
        form.setFax(po.getFax());
        form.setFullName(po.getFullName());
        form.setGlideNo(po.getGlideNo());
        form.setPhone(po.getPhone());
        form.setPostalcode(po.getPostalcode());
        form.setClientId(po.getClientId());
        form.setShortName(po.getShortName());
        form.setWebUrl(po.getWebUrl());

        form.setReckoningType(po.getReckoningType());
        form.setClientGrade(po.getClientGrade());
        form.setIsShare(po.getIsShare());
        form.setIsShowMoney(po.getIsShowMoney());
        form.setOperationer(po.getOperationer());
        // The user name is looked up only for a non-empty operationer id; otherwise
        // operationerName keeps its default.
        if (po.getOperationer() != null && !po.getOperationer().equals("")) {
            form.setOperationerName(Common.getUserNameByUserId(po.getOperationer(), dao));
        }
        form.setIsAgent(po.getIsAgent());

        form.setCurrency(po.getCurrency());
        form.setQuickWord(po.getQuickWord());
        form.setSendGoodsBillType(po.getSendGoodsBillType());
        // A stored null send-goods bill type is shown as "0", the same default form2po writes on
        // save.
        if (form.getSendGoodsBillType() == null) {
            form.setSendGoodsBillType("0");
        }
        form.setCommission(getCommission(clientInfoDao, form.getClientId(), dao));
        return form;
    }

    /**
     * Builds a readable list of the salesmen's commission rates for one client, e.g. two records
     * with 5 and 3 become "nameA(5%),nameB(3%)"; with no records the result is an empty string.
     */
    private String getCommission(ClientInfoDAO infoDAO, String clientId, IPublicDAO dao) throws FindDataException {
        List<?> list = infoDAO.getCommissionList(clientId, dao);
        StringBuffer comm = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            CrmSalesmanCommission po = (CrmSalesmanCommission) list.get(i);
            comm.append(Common.getUserNameByUserId(po.getSalesmanId(), dao)).append("(").append(po.getCommission())
                    .append("%),");
        }
        String temp = comm.toString();
        // Every entry ends with a comma, so only the final one is trimmed off.
        if (temp.endsWith(",")) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

    /* add */
    public Object postAdd(Object obj) throws Exception {
        // The whole create runs in one transaction: the client row and all its access rows commit
        // together, or the catch below rolls everything back and rethrows.
        TransBean transBean = (TransBean) obj;
        ClientInfoActionForm form = (ClientInfoActionForm) transBean.getActionForm();
        IPublicDAO publicDAO = this.createPublicDAO();
        ClientInfoDAO clientDao = new ClientInfoDAO();
        publicDAO.beginTransaction();
        try {
        CrmClientInfo po = new CrmClientInfo();
        po = form2po(form, po);
        // State "0" marks an active client; delByKey sets "1" instead of removing the row.
        po.setState("0");
        // 产生流水号
        BaseArea area = (BaseArea) publicDAO.findByKey(BaseArea.class, po.getArea(), false);
        // The serial number uses the area's code as its prefix, so po.getArea() must already hold
        // a valid area id from form2po.
        po.setGlideNo(createGlideNo("client", publicDAO, area.getAreaCode()));
        po.setInputMan(transBean.getUserId());
        po.setInputTime(Tools.getCurrentTime());
        publicDAO.reInit(transBean);
        // The client is saved first because every access row below needs the generated client id.
        String clientId = publicDAO.save(po, false);

        // 客户的建档人的访问权限
        CrmAccessPurview accessPurview = new CrmAccessPurview();
        accessPurview.setClientId(clientId);
        accessPurview.setUserId(transBean.getUserId());
        publicDAO.save(accessPurview, false);
        //系统管理员拥有所有客户的访问权限
        if (!transBean.getUserId().equals(Constant.MANAGER_USERID)) {
            CrmAccessPurview managerAccessPurview = new CrmAccessPurview();
            managerAccessPurview.setClientId(clientId);
            managerAccessPurview.setUserId(Constant.MANAGER_USERID);
            publicDAO.save(managerAccessPurview, false);
        }
        // 客户归属的访问权限
        // 如果客户的归属人和建档人员不是同一个人时，则其在权限表中有一条记录
        if (po.getOperationer() != null && !po.getOperationer().equals("")
                && !po.getOperationer().equals(transBean.getUserId())) {
            CrmAccessPurview purview = new CrmAccessPurview();
            purview.setClientId(clientId);
            purview.setUserId(po.getOperationer());
            publicDAO.save(purview, false);
        }

        // 不属于客户归属人的主管之类的访问权限
        List userList = ErpCommon.getUsesNoOperationer(publicDAO);
        // Each user returned by this lookup gets a row unless it is the creator, the manager or
        // the operationer, who were already given rows above; this keeps one row per user and
        // client.
        for (int i = 0; i < userList.size(); i++) {
            SysUser user = (SysUser) userList.get(i);
            // 不为系统管理员（2222222）且不为建档人员,并且不为客户归属人(如果其一不满足，则访问权限表中已经有一条记录了)
            if (!user.getUserId().equals(transBean.getUserId()) && !user.getUserId().equals(Constant.MANAGER_USERID)
                    && !user.getUserId().equals(po.getOperationer())) {
                CrmAccessPurview purview = new CrmAccessPurview();
                purview.setClientId(clientId);
                purview.setUserId(user.getUserId());
                publicDAO.save(purview, false);
            }
        }
        // Commits only after every access row was saved; an exception from any save reaches the
        // catch and nothing is kept.
        publicDAO.endTransaction(true);
        return clientId;
        } catch (Exception e) {
            publicDAO.endTransaction(false);
            throw e;
        }
    }

    /**
     * 为客户归属人的上级员工逐级设置客户访问权限
     * 
     * @param clientId
     * @param operationer
     * @param dao
     * @param clientDao
     * @throws AddDataException
     * @throws FindDataException
     */
    private void setOperationerPurview(String clientId, String operationer, IPublicDAO dao, ClientInfoDAO clientDao)
            throws AddDataException, FindDataException {

        // 形成客户归属人的上级访问权限
        List<?> subjectList = clientDao.getParentOperationerSubject(operationer, dao);
        // Walks up the owner's reporting chain: each subject whose parent is of type "user" gives
        // one superior, who receives an access row unless isHadAccessPurview already finds one for
        // this client.
        for (int i = 0; i < subjectList.size(); i++) {
            BaseOperationerSubject subject = (BaseOperationerSubject) subjectList.get(i);
            if (subject.getParentType().equals("user")) {
                // The subject's parentId is the key of another BaseOperationerSubject, whose
                // userId is the superior to grant.
                BaseOperationerSubject parentSubject = (BaseOperationerSubject) dao.findByKey(
                        BaseOperationerSubject.class, subject.getParentId(), false);
                if (!clientDao.isHadAccessPurview(parentSubject.getUserId(), clientId, dao)) {
                    CrmAccessPurview accessPurview = new CrmAccessPurview();
                    accessPurview.setClientId(clientId);
                    accessPurview.setUserId(parentSubject.getUserId());
                    dao.save(accessPurview, false);
                }
                // Recursion continues only while the parent itself reports to a "user"; a parent
                // of any other type ends the chain, so e.g. a chain of owner, team lead and
                // department head grants the two leads and then stops.
                if (parentSubject.getParentType().equals("user")) {
                    setOperationerPurview(clientId, parentSubject.getUserId(), dao, clientDao);
                }
            }
        }
    }

    /**
     * Builds the next serial number from the SysGlideNo row keyed by glideNameKey, or returns null
     * when no such row exists.
     */
    private String createGlideNo(String glideNameKey, IPublicDAO dao, String glideNoWord) throws FindDataException {
        String query = new StringBuilder("from SysGlideNo as po where po.glideNameKey='").append(glideNameKey)
                .append("'").toString();
        List<?> list = dao.find(query, false);
        if (list.size() == 0) {
            return null;
        }
        SysGlideNo glideNo = (SysGlideNo) list.get(0);
        // The current counter is used for this number and the row is given counter + 1, so the
        // value returned is the one before the increment.
        int maxKey = glideNo.getGlideKeyMax();
        int bit = glideNo.getGlideMax();
        glideNo.setGlideKeyMax(maxKey + 1);
        StringBuffer b = new StringBuffer();
        // A blank or null prefix argument falls back to the prefix configured on the SysGlideNo
        // row.
        if (glideNoWord == null || glideNoWord.trim().equals("")) {
            b.append(glideNo.getGlidePrefix());
        } else {
            b.append(glideNoWord);
        }
        StringBuffer maxKeyStr = new StringBuffer();
        maxKeyStr.append(maxKey);
        // Left-pads the counter with zeros to the configured width, e.g. counter 7 and width 4
        // give "0007", so area code "A1" yields "A10007"; a counter longer than the width is kept
        // whole.
        if (maxKeyStr.length() < bit) {
            while (maxKeyStr.length() < bit) {
                maxKeyStr.insert(0, "0");
            }
        }
        b.append(maxKeyStr);
        return b.toString();
    }

    /* view */
    public Object getViewByKey(Object obj) throws FindDataException {
        // Loads one client by the key in the business object and adds readable names for grade,
        // reckoning type and currency on top of what po2form fills.
        TransBean transBean = (TransBean) obj;
        ClientInfoActionForm form = new ClientInfoActionForm();
        IPublicDAO dao = this.createPublicDAO();
        // The session is opened explicitly because po2form and the dictionary lookups all reuse
        // this DAO before it is closed.
        dao.createSession();
        ClientInfoDAO clientInfoDao = new ClientInfoDAO();
        CrmClientInfo po = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, transBean.getBussObj().toString(), false);
        form = po2form(po, dao, clientInfoDao);
        form.setClientGradeStr(Common.getDictNameByCode("clientGrade", form.getClientGrade(), dao));
        form.setReckoningTypeStr(Common.getDictNameByCode("reckoningType", form.getReckoningType(), dao));
        form.setCurrencyStr(Common.getDictNameByCode("currency", po.getCurrency(), dao));
        dao.closeSession();
        return form;
    }

    /* delete */
    public void delByKey(Object obj) throws FindDataException, DeleteDataException {
        // The business object is an array of client ids; all of them are handled in one
        // transaction, and an empty array commits without changes.
        TransBean transBean = (TransBean) obj;
        ClientInfoDAO clientDao = new ClientInfoDAO();
        CrmClientInfo po;
        IPublicDAO publicDAO = this.createPublicDAO();
        String[] keys = (String[]) transBean.getBussObj();
        publicDAO.beginTransaction();
        try {
        for (int i = 0; i < keys.length; i++) {
            po = (CrmClientInfo) publicDAO.findByKey(CrmClientInfo.class, keys[i], false);
            // Deletion is logical: the row stays with state "1", while all of its access rows are
            // removed so no user keeps access to it.
            po.setState("1");
            clientDao.delAccessByClientId(po.getClientId(), publicDAO);
        }
        } catch (FindDataException e) {
            publicDAO.endTransaction(false);
            throw e;
        } catch (DeleteDataException e) {
            publicDAO.endTransaction(false);
            throw e;
        } catch (RuntimeException e) {
            publicDAO.endTransaction(false);
            throw e;
        }
        // Commits only after every key was processed; any of the caught exception types rolls back
        // the whole batch before rethrowing.
        publicDAO.endTransaction(true);
    }

    /* post update */
    public void postUpdate(Object obj) throws Exception {
        TransBean transBean = (TransBean) obj;
        ClientInfoActionForm form = (ClientInfoActionForm) transBean.getActionForm();
        IPublicDAO dao = this.createPublicDAO();
        ClientInfoDAO clientDao = new ClientInfoDAO();
        dao.beginTransaction();
        // The stored client must be loaded before form2po overwrites it, because the old
        // operationer is needed to remove that user's access.
        CrmClientInfo po = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, form.getClientId(), false);
        // 如果原来客户中有客户归属人，则对客户的访问权限删除
        if (po.getOperationer() != null && !po.getOperationer().equals("")) {
            // Only the former owner's row is removed; the access rows of that owner's superiors
            // are left as they are.
            clientDao.delAccessByUserIdAndClientId(po.getOperationer(), po.getClientId(), dao);
        }
        po = form2po(form, po);
        // Saving an edit always sets state back to "0", so a soft-deleted record updated through
        // this path is active again.
        po.setState("0");
        // 如果此次设置了客户归属人
        if (po.getOperationer() != null && !po.getOperationer().trim().equals("")) {
            // 操作人的访问权限
            if (!clientDao.isHadAccessPurview(po.getOperationer(), po.getClientId(), dao)) {
                CrmAccessPurview operationerAccessPurview = new CrmAccessPurview();
                operationerAccessPurview.setClientId(po.getClientId());
                operationerAccessPurview.setUserId(po.getOperationer());
                dao.save(operationerAccessPurview, false);
            }
            // 形成客户归属人相应上级的访问权限
            setOperationerPurview(po.getClientId(), po.getOperationer(), dao, clientDao);
        }
        dao.endTransaction(true);
    }

    /* to add */
    public Object toAdd(TransBean transBean) throws FindDataException {
        ClientInfoActionForm form = new ClientInfoActionForm();
        // New clients start with money display on, send-goods bill type "0", reckoning type "2"
        // and currency "RMB"; the dictionaries feed the form's select lists.
        form.setIsShowMoney("1");
        form.setSendGoodsBillType("0");
        IPublicDAO dao = this.createPublicDAO();
        dao.createSession();
        form.setReckoningType_datadict(Common.getHtmlDataDict("reckoningType", dao));
        form.setClientGrade_datadict(Common.getHtmlDataDict("clientGrade", dao));
        form.setCurrency_datadict(Common.getHtmlDataDict("currency", dao));
        form.setReckoningType("2");
        form.setCurrency("RMB");
        dao.closeSession();
        return form;
    }

    /* to update */
    public Object toUpdate(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        IPublicDAO dao = this.createPublicDAO();
        dao.createSession();
        // Same load as the view path but, instead of display names, the form gets the full
        // dictionary lists so each value can be edited.
        CrmClientInfo po = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, transBean.getBussObj().toString(), false);
        ClientInfoDAO clientInfoDao = new ClientInfoDAO();
        ClientInfoActionForm form = this.po2form(po, dao, clientInfoDao);
        form.setReckoningType_datadict(Common.getHtmlDataDict("reckoningType", dao));
        form.setClientGrade_datadict(Common.getHtmlDataDict("clientGrade", dao));
        form.setCurrency_datadict(Common.getHtmlDataDict("currency", dao));
        dao.closeSession();
        return form;
    }

    /* post find */
    public Object postFind(TransBean transBean) throws FindDataException, ClassNotFoundException {
        // The business object carries a ready query string that findCutPage runs; reInit hands the
        // request's TransBean to the DAO before the paged query.
        IPublicDAO publicDAO = this.createPublicDAO();
        publicDAO.createSession();
        publicDAO.reInit(transBean);
        CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj().toString(), false);
        List<ClientInfoActionForm> formList = new ArrayList<ClientInfoActionForm>();
        ClientInfoDAO clientInfoDao = new ClientInfoDAO();
        // Each result is converted the same way as in getLstByKey, with the same "0" placeholder
        // linkman first, but without the grade-3 filter.
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            ClientInfoActionForm form = po2form((CrmClientInfo) cutPage.getBussDataList().get(i),
                    publicDAO, clientInfoDao);
            form.setReckoningTypeStr(Common.getDictNameByCode("reckoningType", form.getReckoningType(), publicDAO));
            form.setClientGradeStr(Common.getDictNameByCode("clientGrade", form.getClientGrade(), publicDAO));
            List<LabelValueBean> linkmanList = ErpCommon.getLinkmanListByClientId(publicDAO, form.getClientId());
            linkmanList.add(0, new LabelValueBean("请选择", "0"));
            form.setLinkmanList(linkmanList);
            formList.add(form);
        }
        publicDAO.closeSession();
        cutPage.setBussDataList(formList);
        return cutPage;
    }

    // form2po
    private CrmClientInfo form2po(ClientInfoActionForm form, CrmClientInfo po) throws Exception {
        // Copies editable fields onto po, which is either a new object or the loaded record during
        // update; fields not set here, such as state, input man and the id, keep their current
        // values.
        po.setAddr(form.getAddr());
        po.setArea(form.getArea());
        po.setDealIn(form.getDealIn());
        po.setEmail(form.getEmail());
        po.setFax(form.getFax());
        po.setFullName(form.getFullName());
        po.setPhone(form.getPhone());
        po.setPostalcode(form.getPostalcode());
        po.setGlideNo(form.getGlideNo());
        po.setShortName(form.getFullName());
        po.setWebUrl(form.getWebUrl());
        po.setReckoningType(form.getReckoningType());
        po.setClientGrade(form.getClientGrade());

        // isShare defaults to "0" only when null, while isShowMoney and isAgent below also treat a
        // blank string as missing.
        if (form.getIsShare() == null) {
            po.setIsShare("0");
        } else {
            po.setIsShare(form.getIsShare());
        }

        if (form.getIsShowMoney() == null || form.getIsShowMoney().trim().equals("")) {
            po.setIsShowMoney("0");
        } else {
            po.setIsShowMoney(form.getIsShowMoney());
        }
        po.setOperationer(form.getOperationer());
        if (form.getIsAgent() == null || form.getIsAgent().trim().equals("")) {
            po.setIsAgent("0");
        } else {
            po.setIsAgent(form.getIsAgent());
        }

        po.setCurrency(form.getCurrency());
        // Without a quick word, one is derived from the full name through GB2Alpha and cut to its
        // first 20 characters, e.g. a 26-character result keeps only the first 20.
        if (form.getQuickWord() == null || form.getQuickWord().trim().equals("")) {
            String temp = new GB2Alpha().String2Alpha(po.getFullName());
            // 控制在20字母
            if (temp != null && temp.length() > 20) {
                temp = temp.substring(0, 20);
            }
            po.setQuickWord(temp);
        } else {
            po.setQuickWord(form.getQuickWord());
        }

        po.setSendGoodsBillType(form.getSendGoodsBillType());
        // Null or empty bill types are stored as "0", so readers can rely on a non-empty value.
        if (po.getSendGoodsBillType() == null || po.getSendGoodsBillType().equals("")) {
            po.setSendGoodsBillType("0");
        }
        return po;
    }

    /* to find */
    public Object toFind() throws FindDataException {
        // The search page needs the same defaults and dictionary lists as the add page, so it
        // reuses toAdd; the null argument is never read there.
        return this.toAdd(null);
    }

    /* to print */
    public Object toPrint(Object object) throws FindDataException, Exception {
        return null;
    }

    /* build client tree */
    public Tree createTree(TransBean transBean) throws FindDataException {
        // A non-blank operationer parameter chooses whose client tree to build; otherwise the tree
        // is built for the logged-in user.
        String userId = null;
        if (transBean.getBussObj("operationer") != null
                && !transBean.getBussObj("operationer").toString().trim().equals("")) {
            userId = transBean.getBussObj("operationer").toString();
        } else {
            userId = transBean.getUserId();
        }
        IPublicDAO dao = this.createPublicDAO();// 创建新的dao对象
        dao.createSession();
        Tree tree = BuildErpTree.buildClientAreaTree(dao, userId);
        dao.closeSession();
        return tree;
    }

    /* to move */
    public List<?> toMove(TransBean transBean) throws FindDataException {
        return null;
    }

    /**
     * Reassigns each listed client by writing moveUserId as its input man, and commits once after
     * the whole loop.
     */
    public void saveMove(String[] moves, String moveUserId) throws FindDataException {
        IPublicDAO dao = createPublicDAO();
        dao.beginTransaction();
        CrmClientInfo po;
        for (int i = 0; i < moves.length; i++) {
            po = (CrmClientInfo) dao.findByKey(CrmClientInfo.class, moves[i], false);
            po.setInputMan(moveUserId);
        }
        dao.endTransaction(true);
    }

    /**
     * Delegates the full-name check to ClientInfoDAO inside its own session and returns that DAO's
     * string result as is.
     */
    public String checkName(String fullName) throws FindDataException {
        IPublicDAO publicDao = this.createPublicDAO();
        publicDao.createSession();
        ClientInfoDAO clientDao = new ClientInfoDAO();
        String checkedValue = clientDao.checkName(publicDao, fullName);
        publicDao.closeSession();
        return checkedValue;
    }

    /**
     * 判断客户余额是否大于0
     * 
     * @param clientId
     *            String
     * @return String true:如果客户余额大于0 false:其他情况
     * @throws FindDataException
     */
    public String getClientMoneyByClientId(String clientId) throws FindDataException {
        IPublicDAO dao = this.createPublicDAO();
        ClientInfoDAO cdao = new ClientInfoDAO();
        dao.createSession();
        // The answer is a string, not a boolean: "true" only when the balance is strictly above
        // zero, so a balance of 0 or below gives "false".
        String temp = "false";
        BigDecimal clientMoney = cdao.getClientMoneyByClientId(dao, clientId);
        BigDecimal money = new BigDecimal(0);
        if (clientMoney.compareTo(money) > 0) {
            temp = "true";
        }
        dao.closeSession();
        return temp;        
    }

    /**
     * 把 srcClientId 对应的客户的那些单据的客户id都改为 desClientId
     * 
     * @param srcClientId
     *            String 原来的客户id
     * @param desClientId
     *            String 最终客户id
     * @return String 如果操作成功则返回"1"否则返回"0"
     */
    public String postMerge(String srcClientId, String desClientId) {
        IPublicDAO dao = createPublicDAO();
        ClientInfoDAO clientDao = new ClientInfoDAO();
        SellReceiveMoneyDAO receiveMoneyDao = new SellReceiveMoneyDAO();
        SellReceiveMoneyBusi receiveMoneyBusi = new SellReceiveMoneyBusi();
        // Every change below shares one transaction: any caught failure rolls back all orders and
        // return forms handled so far and the method returns "0".
        dao.beginTransaction();
        List orderFormList;
        try {
            // 处理订单
            orderFormList = clientDao.getOrderFormByClientId(srcClientId, dao);
            for (int i = 0; i < orderFormList.size(); i++) {
                SellOrderForm orderForm = (SellOrderForm) orderFormList.get(i);

                // Setting the order's client id first also matters below, where the rebuilt
                // receivable copies its client id from this order.
                orderForm.setClientId(desClientId);

                // Type code "0" selects tasks and send-goods bills belonging to sales orders; the
                // return-form loop passes "1" for the same lookups.
                WorkTaskForm workTask = WorkCommon.getWorkTaskByBillId("0", orderForm.getBillId(), dao);
                if (workTask != null) {
                    workTask.setClientId(desClientId);
                }

                SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill("0", orderForm.getBillId(), dao);

                if (sendGoodsBill != null) {
                    sendGoodsBill.setClientId(desClientId);
                }

                // A receivable is rebuilt rather than edited: the old one is deleted and a new one
                // is created from the order's figures, unpaid and active, under the order's own
                // pay year and month.
                SellReceiveMoney receiveMoney = receiveMoneyDao.getReceiveMoney("0", orderForm.getBillId(), dao);
                if (receiveMoney != null) {
                    // 删除此条应收款
                    receiveMoneyBusi.deleteReceiveMoney(receiveMoney, dao);
                    receiveMoney = new SellReceiveMoney();
                    receiveMoney.setAcceptTime(orderForm.getAcceptTime());
                    receiveMoney.setAllPay(orderForm.getOrderMoney());
                    receiveMoney.setFactMoney(orderForm.getFactMoney());
                    receiveMoney.setClientId(orderForm.getClientId());
                    receiveMoney.setFormId(orderForm.getBillId());
                    receiveMoney.setFormType("0");
                    receiveMoney.setGlideNo(orderForm.getGlideNo());
                    receiveMoney.setIsPayed("0");
                    receiveMoney.setState("0");
                    // 添加此条应收款
                    receiveMoneyBusi.createReceiveMoney(receiveMoney, dao, orderForm.getPayYear(), orderForm
                            .getPayMonth());
                }

            }

            // 处理退货单
            List returnFormList = clientDao.getReturnFormByClientId(srcClientId, dao);
            // Return forms get the same treatment as orders, keyed by their return id and type
            // code "1".
            for (int i = 0; i < returnFormList.size(); i++) {
                SellReturnWorkForm returnForm = (SellReturnWorkForm) returnFormList.get(i);

                returnForm.setClientId(desClientId);

                WorkTaskForm workTask = WorkCommon.getWorkTaskByBillId("1", returnForm.getReturnId(), dao);
                if (workTask != null) {
                    workTask.setClientId(desClientId);
                }

                SellSendGoodsBill sendGoodsBill = ErpCommon.getSendGoodsBill("1", returnForm.getReturnId(), dao);
                if (sendGoodsBill != null) {
                    sendGoodsBill.setClientId(desClientId);
                }

                SellReceiveMoney receiveMoney = receiveMoneyDao.getReceiveMoney("1", returnForm.getReturnId(), dao);
                if (receiveMoney != null) {
                    // 得到单据的日期
                    SellReceiveMoneyMonthInfo monthInfo = (SellReceiveMoneyMonthInfo) dao.findByKey(
                            SellReceiveMoneyMonthInfo.class, receiveMoney.getMonthInfoId(), false);
                    int payYear = monthInfo.getReceiveYear();
                    int payMonth = monthInfo.getReceiveMonth();

                    // 删除此条应收款
                    receiveMoneyBusi.deleteReceiveMoney(receiveMoney, dao);

                    // Unlike the order branch, the deleted object itself is refilled and passed to
                    // createReceiveMoney, with the client id set directly to the destination.
                    receiveMoney.setAcceptTime(returnForm.getAcceptTime());
                    receiveMoney.setAllPay(returnForm.getReturnMoney());
                    receiveMoney.setFactMoney(returnForm.getFactMoney());
                    receiveMoney.setClientId(desClientId);
                    receiveMoney.setFormId(returnForm.getReturnId());
                    receiveMoney.setFormType("1");
                    receiveMoney.setGlideNo(returnForm.getGlideNo());
                    receiveMoney.setIsPayed("0");
                    receiveMoney.setState("0");

                    // 添加此条应收款
                    receiveMoneyBusi.createReceiveMoney(receiveMoney, dao, payYear, payMonth);

                }

            }
        } catch (FindDataException e) {
            dao.endTransaction(false);
            e.printStackTrace();
            return "0";
        } catch (AddDataException e) {
            dao.endTransaction(false);
            e.printStackTrace();
            return "0";
        } catch (DeleteDataException e) {
            dao.endTransaction(false);
            e.printStackTrace();
            return "0";
        } catch (RuntimeException e) {
            dao.endTransaction(false);
            e.printStackTrace();
            return "0";
        }
        // Commits only after both loops finish, and "1" is returned only in that case.
        dao.endTransaction(true);
        return "1";
    }

}
