/*
 * Handles system user records: a paged list filtered by department, lookup, add, update and
 * marking users deleted, plus editing a user's function permissions and building a user tree.
 * po2form and form2po convert between SysUser and UserActionForm; they format dates, default the
 * show-price flag to "1" and store a new password as an MD5 hash. Read methods open a session on a
 * DAO from createPublicDAO, pass that DAO to UserDAO and Common, and close the session after
 * converting the rows. toSetPower merges a user's SysUserFunc rows for each function into one
 * four-flag access string through uniteFuncControl, and savePower rewrites those rows from
 * "funcId:accessLevel" strings.
 */
package com.solravex.system.busi;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.UserActionForm;
import com.solravex.system.dao.UserDAO;
import com.solravex.system.po.SysFunc;
import com.solravex.system.po.SysUser;
import com.solravex.system.po.SysUserFunc;
import com.solravex.util.BuildTree;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.MD5;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;
import com.solravex.util.Tree;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class UserBusi extends BusiImpl {
    /**
     * The business object is a department id; a null id and the top department id both lead to an
     * unfiltered list. Each row is an Object[] of a SysUser and a name, and the name from the
     * query is put on the form.
     */
    @Override
    public Object getLstByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        List formList = new ArrayList();
        IPublicDAO dao = createPublicDAO();
        String deptId = (String) transBean.getBussObj();
        // 顶级部门不作为过滤条件
        if (deptId != null && deptId.equals(Common.getTopDeptId(dao))) {
            deptId = null;
        }
        UserDAO userDao = new UserDAO();
        CutPageBean cutPage = null;
        if (!transBean.isSort()) {
            cutPage = userDao.getAllLst(transBean, deptId, dao);
        } else {
            cutPage = userDao.getSortLst(transBean, deptId, dao);
        }
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            Object[] temp = (Object[]) cutPage.getBussDataList().get(i);
            UserActionForm form = po2form((SysUser) temp[0]);
            form.setUserName((String) temp[1]);
            formList.add(form);
        }
        dao.closeSession();
        cutPage.setBussDataList(formList);
        return cutPage;
    }

    /**
     * Dates become day-format strings through Tools. A null show-price flag is shown as "1", the
     * same default form2po stores for a blank value. The password and user name are not copied;
     * callers set the name themselves.
     */
    private UserActionForm po2form(SysUser po) {
        UserActionForm form = new UserActionForm();
        form.setEmployeeId(po.getEmployeeId());
        form.setIsLock(po.getIsLock());
        form.setUserAccount(po.getUserAccount());
        form.setUserId(po.getUserId());
        form.setEndTime(Tools.changeDateFormatDay(po.getEndTime()));
        form.setStartTime(Tools.changeDateFormatDay(po.getStartTime()));
        form.setIsTimeLimit(po.getIsTimeLimit());
        if (po.getIsShowPrice() == null) {
            form.setIsShowPrice("1");
        } else {
            form.setIsShowPrice(po.getIsShowPrice());
        }
        return form;
    }

    /**
     * form2po may throw while parsing the form's dates, which is why Exception is declared. reInit
     * is called on the DAO before the save.
     */
    @Override
    public Object postAdd(Object obj) throws Exception {
        TransBean transBean = (TransBean) obj;
        UserActionForm form = (UserActionForm) transBean.getActionForm();
        IPublicDAO publicDAO = createPublicDAO();
        SysUser po = new SysUser();
        form2po(form, po);
        po.setState("0");
        publicDAO.reInit(transBean);
        publicDAO.save(po, true);
        return null;
    }

    /**
     * The try/finally closes the session even if the lookup or the name query throws. The name
     * comes from Common using the same open DAO.
     */
    @Override
    public Object getViewByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        UserActionForm form = new UserActionForm();
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        try {
            SysUser po = (SysUser) dao.findByKey(SysUser.class, transBean
                    .getBussObj().toString(), false);
            form = po2form(po);
            form.setUserName(Common.getUserNameByUserId(po.getUserId(), dao));
        } finally {
            dao.closeSession();
        }
        return form;
    }

    /**
     * Each listed user has its state set to "1" rather than being removed. ok becomes true only
     * after every key is loaded, so a failed lookup ends the transaction with false in the finally
     * block.
     */
    @Override
    public void delByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        IPublicDAO publicDAO = createPublicDAO();
        String[] keys = (String[]) transBean.getBussObj();
        publicDAO.beginTransaction();
        boolean ok = false;
        try {
            for (int i = 0; i < keys.length; i++) {
                SysUser po = (SysUser) publicDAO.findByKey(SysUser.class, keys[i],
                        false);
                po.setState("1");
            }
            ok = true;
        } finally {
            publicDAO.endTransaction(ok);
        }
    }

    /**
     * The user is found by the form's user id. A blank password in the form keeps the stored hash,
     * because form2po writes the password only when it is non-blank. State is reset to "0".
     */
    @Override
    public void postUpdate(Object obj) throws Exception {
        TransBean transBean = (TransBean) obj;

        UserActionForm form = (UserActionForm) transBean.getActionForm();
        IPublicDAO dao = createPublicDAO();
        dao.beginTransaction();
        SysUser po = (SysUser) dao.findByKey(SysUser.class, form.getUserId(),
                false);
        po = form2po(form, po);
        po.setState("0");
        dao.endTransaction(true);
    }

    @Override
    public Object toAdd(TransBean transBean) throws FindDataException {
        return new UserActionForm();
    }

    /**
     * Builds the edit form the same way as getViewByKey: it loads the user, converts it, and fills
     * the name through Common while the session is open.
     */
    @Override
    public Object toUpdate(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        SysUser po = (SysUser) dao.findByKey(SysUser.class, transBean
                .getBussObj().toString(), false);
        UserActionForm form = po2form(po);
        form.setUserName(Common.getUserNameByUserId(po.getUserId(), dao));
        dao.closeSession();
        return form;
    }

    /**
     * The business object's string is the query, as in RoleBusi, but rows here are [SysUser, name]
     * pairs, as in getLstByKey.
     */
    public Object postFind(TransBean transBean) throws FindDataException,
            ClassNotFoundException {
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.createSession();
        publicDAO.reInit(transBean);
        CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
                .toString(), false);
        List formList = new ArrayList();
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            Object[] temp = (Object[]) cutPage.getBussDataList().get(i);
            UserActionForm form = po2form((SysUser) temp[0]);
            form.setUserName((String) temp[1]);
            formList.add(form);
        }
        publicDAO.closeSession();
        cutPage.setBussDataList(formList);
        return cutPage;
    }

    /**
     * Returns the same entity it was given. For example a password of "  " trims to empty and
     * leaves the stored password alone, while "abc" is stored as the MD5 of "abc". A null or empty
     * show-price value is stored as "1".
     */
    private SysUser form2po(UserActionForm form, SysUser po) throws Exception {
        po.setEmployeeId(form.getEmployeeId());
        po.setEndTime(Tools.stringToDate(form.getEndTime()));
        po.setIsLock(form.getIsLock());
        po.setIsTimeLimit(form.getIsTimeLimit());
        po.setStartTime(Tools.stringToDate(form.getStartTime()));
        po.setUserAccount(form.getUserAccount());
        po.setUserId(form.getUserId());
        // 密码为空时保留原密码
        if ((form.getUserPassword() != null)
                && !form.getUserPassword().trim().equals("")) {
            po.setUserPassword((new MD5()).getMD5ofStr(form.getUserPassword()));
        }
        if ((form.getIsShowPrice() != null)
                && !form.getIsShowPrice().equals("")) {
            po.setIsShowPrice(form.getIsShowPrice());
        } else {
            po.setIsShowPrice("1");
        }
        return po;
    }

    /**
     * The find page uses a blank form; toAdd ignores its argument, so null is accepted.
     */
    @Override
    public Object toFind() throws FindDataException {
        return toAdd(null);
    }

    /**
     * @desc 设置用户的功能权限
     * @param userId
     * @return 功能权限的 LabelValueBean 列表
     * @throws FindDataException
     */

    public Object toSetPower(String userId) throws FindDataException {
        // Works like RoleBusi.toSetPower, but the access string for each function is merged from
        // every row the user has for it. For example a merged "0110" gives the label "name--新增-修改"
        // and the value "funcId:0110".
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        UserDAO userDao = new UserDAO();
        List beanList = new ArrayList();
        List funcIdList = userDao.getFuncIdList(userId, dao);
        for (int i = 0; i < funcIdList.size(); i++) {
            String funcId = (String) funcIdList.get(i);
            String accessLevel = uniteFuncControl(userId, funcId, dao, userDao);
            String tempStr = "";
            if (accessLevel.substring(0, 1).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "查询";
                } else {
                    tempStr = tempStr + "-" + "查询";
                }
            }
            if (accessLevel.substring(1, 2).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "新增";
                } else {
                    tempStr = tempStr + "-" + "新增";
                }
            }
            if (accessLevel.substring(2, 3).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "修改";
                } else {
                    tempStr = tempStr + "-" + "修改";
                }
            }
            if (accessLevel.substring(3, 4).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "删除";
                } else {
                    tempStr = tempStr + "-" + "删除";
                }
            }
            SysFunc func = (SysFunc) dao.findByKey(SysFunc.class, funcId, false);
            beanList.add(new LabelValueBean(func.getFuncName() + "--" + tempStr,
                    funcId + ":" + accessLevel));
        }
        dao.closeSession();
        return beanList;
    } 

    /**
     * @desc 合并功能权限参数为字符串
     * @param userId
     * @param funcId
     * @param dao
     * @param userDao
     * @return 四位权限字符串（查询、增加、修改、删除）
     * @throws FindDataException
     */

    public String uniteFuncControl(String userId, String funcId, IPublicDAO dao,
            UserDAO userDao) throws FindDataException {
        // The flags are combined with OR across all of the user's rows for the function; RoleBusi
        // writes one such row per role, so a user in several roles can have several. For example
        // "1000" and "0110" give "1110". Rows with a null level are skipped, and no rows gives
        // "0000".
        List userFuncList = userDao.getUserFunc(funcId, userId, dao);
        String view = "0";
        String add = "0";
        String update = "0";
        String del = "0";
        for (int i = 0; i < userFuncList.size(); i++) {
            SysUserFunc userFunc = (SysUserFunc) userFuncList.get(i);
            String accessLeave = userFunc.getAccessLevel();
            if (accessLeave != null) {
                if ("1".equals(accessLeave.substring(0, 1)))
                    view = "1"; //查询权限
                if ("1".equals(accessLeave.substring(1, 2)))
                    add = "1"; //增加权限
                if ("1".equals(accessLeave.substring(2, 3)))
                    update = "1"; //修改权限
                if ("1".equals(accessLeave.substring(3, 4)))
                    del = "1"; //删除权限
            }
        }
        return view + add + update + del;
    }

    /**
     * @desc 保存用户的功能权限
     * @param transBean
     * @throws FindDataException
     * @throws AddDataException
     * @throws DeleteDataException
     */

    public void savePower(TransBean transBean) throws FindDataException,
            AddDataException, DeleteDataException {
        // Reads the named business objects "userId" and "funcs"; each funcs entry must be
        // "funcId:accessLevel".
        String[] funcs = null;
        String userId = (String) transBean.getBussObj("userId");
        if (transBean.getBussObj("funcs") != null)
            funcs = (String[]) transBean.getBussObj("funcs");
        UserDAO userDao = new UserDAO();
        IPublicDAO dao = createPublicDAO();
        dao.beginTransaction();
        // All of the user's function rows are deleted before the new ones are saved, so a null
        // funcs array leaves the user with none. The new rows carry no role id, unlike the rows
        // RoleBusi writes.
        userDao.delFuncByUserId(userId, dao);
        if (funcs != null) {
            for (int i = 0; i < funcs.length; i++) {
                String[] temp = funcs[i].split(":");
                SysUserFunc po = new SysUserFunc();
                po.setUserId(userId);
                po.setFuncId(temp[0]);
                po.setAccessLevel(temp[1]);
                dao.save(po, false);
            }
        }
        dao.endTransaction(true);
    } 

    /**
     * The session is kept open only while BuildTree reads from the DAO to build the tree.
     */
    public Tree createTree() throws Exception {
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        Tree tree = BuildTree.buildUserTree(dao);
        dao.closeSession();
        return tree;
    }

	/**
	 * No print output is built for users; null is returned.
	 */
	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}

}
