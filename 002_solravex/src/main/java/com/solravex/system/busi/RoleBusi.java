/*
 * Handles role records: paged listing, lookup, add, update and marking roles deleted, plus
 * assigning users and function permissions to a role. Read methods turn SysRole entities into
 * RoleActionForm objects through po2form, and add and update copy form fields back through
 * form2po. Each call receives a TransBean whose business object holds a key, a key array or named
 * values such as "roleId". Methods that write several rows open a transaction on a DAO from
 * createPublicDAO and close it with endTransaction(true). saveUser and savePower copy each role
 * function onto the role's users as SysUserFunc rows carrying the role id.
 */
package com.solravex.system.busi;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.actionform.RoleActionForm;
import com.solravex.system.dao.RoleDAO;
import com.solravex.system.po.SysFunc;
import com.solravex.system.po.SysRole;
import com.solravex.system.po.SysRoleFunc;
import com.solravex.system.po.SysRoleUser;
import com.solravex.system.po.SysUserFunc;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class RoleBusi extends BusiImpl {
    /**
     * The TransBean's sort flag picks RoleDAO's sorted or plain query. Each SysRole in the
     * returned page is then replaced by a RoleActionForm, so callers get forms while the page's
     * paging data stays as it was.
     */
    @Override
    public Object getLstByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        RoleDAO dao = new RoleDAO();
        CutPageBean cutPage = null;
        if (!transBean.isSort()) {
            cutPage = dao.getAllLst(transBean);
        } else {
            cutPage = dao.getSortLst(transBean);
        }
        // A new list replaces the page's data list; the cast requires every element of that list
        // to be a SysRole.
        List formList = new ArrayList();
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            RoleActionForm form = po2form((SysRole) cutPage.getBussDataList()
                    .get(i));
            formList.add(form);
        }
        cutPage.setBussDataList(formList);
        return cutPage;
    }

    /**
     * Only description, id and name are copied; the entity's system name and state do not reach
     * the form.
     */
    private RoleActionForm po2form(SysRole po) {
        RoleActionForm form = new RoleActionForm();
        form.setRoleDesc(po.getRoleDesc());
        form.setRoleId(po.getRoleId());
        form.setRoleName(po.getRoleName());
        return form;
    }

    /**
     * The business object is the role id as a String; toUpdate reuses this method to fill the edit
     * form.
     */
    @Override
    public Object getViewByKey(Object obj) throws FindDataException {
        TransBean transBean = (TransBean) obj;
        String key = (String) transBean.getBussObj();
        IPublicDAO dao = createPublicDAO();
        SysRole po = (SysRole) dao.findByKey(SysRole.class, key, true);
        return po2form(po);
    }

    /**
     * The system name is set here because form2po does not copy it; form2po also sets state "0".
     * Nothing is returned to the caller.
     */
    @Override
    public Object postAdd(Object obj) throws AddDataException {
        TransBean transBean = (TransBean) obj;
        RoleActionForm form = (RoleActionForm) transBean.getActionForm();
        SysRole po = new SysRole();
        form2po(form, po);
        po.setSystemName(form.getSystemName());
        IPublicDAO dao = createPublicDAO();
        dao.save(po, true);
        return null;
    }

    /**
     * No row is removed: each role whose id is in the String[] business object has its state set
     * to "1". There is no save call, so the changed entities are left to endTransaction(true).
     */
    @Override
    public void delByKey(Object obj) throws DeleteDataException,
            FindDataException {
        TransBean transBean = (TransBean) obj;
        // A null key array makes the call do nothing, and no transaction is opened.
        if (transBean.getBussObj() != null) {
            IPublicDAO dao = createPublicDAO();
            dao.beginTransaction();
            String[] keys = (String[]) transBean.getBussObj();
            for (int i = 0; i < keys.length; i++) {
                SysRole po = (SysRole) dao.findByKey(SysRole.class, keys[i],
                        false);
                po.setState("1");
            }
            dao.endTransaction(true);
        }
    }

    /**
     * The role is loaded by the form's role id and overwritten inside one transaction. form2po
     * resets state to "0", so updating a role that delByKey set to "1" puts it back to "0".
     */
    @Override
    public void postUpdate(Object obj) throws FindDataException,
            UpdateDataException, DeleteDataException, AddDataException {
        TransBean transBean = (TransBean) obj;
        RoleActionForm form = (RoleActionForm) transBean.getActionForm();
        IPublicDAO dao = createPublicDAO();
        dao.beginTransaction();
        SysRole po = (SysRole) dao.findByKey(SysRole.class, form.getRoleId(),
                false);
        form2po(form, po);
        dao.endTransaction(true);

    }

    /**
     * Shared by postAdd and postUpdate; only name, description and state are written.
     */
    private void form2po(RoleActionForm form, SysRole po) {
        po.setRoleDesc(form.getRoleDesc());
        po.setRoleName(form.getRoleName());
        po.setState("0");
    }

    /**
     * reInit prepares the DAO from the TransBean, and the business object's string form is passed
     * to findCutPage as the query, so it must not be null. Rows are turned into forms the same way
     * as in getLstByKey.
     */
    public Object postFind(TransBean transBean) throws FindDataException,
            ClassNotFoundException {
        IPublicDAO publicDAO = createPublicDAO();
        publicDAO.reInit(transBean);
        CutPageBean cutPage = publicDAO.findCutPage(transBean.getBussObj()
                .toString(), true);
        List formList = new ArrayList();
        for (int i = 0; i < cutPage.getBussDataList().size(); i++) {
            RoleActionForm form = po2form((SysRole) cutPage.getBussDataList()
                    .get(i));
            formList.add(form);
        }
        cutPage.setBussDataList(formList);
        return cutPage;
    }

    /**
     * Gives the add page an empty form; the TransBean is not used.
     */
    @Override
    public Object toAdd(TransBean transBean) {
        return new RoleActionForm();
    }

    @Override
    public Object toUpdate(Object obj) throws FindDataException {
        return getViewByKey(obj);
    }

    @Override
    public Object toFind() throws FindDataException {
        return null;
    }

    /**
     * @desc 设置该角色的用户列表
     * @param roleId
     * @return 用户的 LabelValueBean 列表
     * @throws FindDataException
     */

    public List toSetUser(String roleId) throws FindDataException {
        // The session is opened only around the query and closed before the rows are converted.
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        List list = new RoleDAO().getUsersByRoleId(roleId, dao);
        dao.closeSession();
        List beanList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Object[] temp = (Object[]) list.get(i);
            // Each row is an Object[] whose element 0 becomes the label and element 1 the value.
            beanList.add(new LabelValueBean((String) temp[0], (String) temp[1]));
        }
        return beanList;
    }

    /**
     * @desc 设置角色的功能权限
     * @param roleId
     * @return 功能权限的 LabelValueBean 列表
     * @throws FindDataException
     */

    public Object toSetPower(String roleId) throws FindDataException {
        // The session stays open across the loop because each function's name is looked up by
        // findByKey inside it.
        IPublicDAO dao = createPublicDAO();
        dao.createSession();
        List list = new RoleDAO().getFuncListByRoleId(roleId, dao);
        List beanList = new ArrayList();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SysRoleFunc temp = (SysRoleFunc) iter.next();
            // The access level is read as four flag characters: position 0 adds 查询, 1 adds 新增, 2
            // adds 修改 and 3 adds 删除, joined by "-". For example "1101" gives "查询-新增-删除" and "0000"
            // gives an empty string. A level shorter than four characters throws
            // StringIndexOutOfBoundsException.
            String tempStr = "";
            if (temp.getAccessLevel().toString().substring(0, 1).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "查询";
                } else {
                    tempStr = tempStr + "-" + "查询";
                }
            }
            if (temp.getAccessLevel().toString().substring(1, 2).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "新增";
                } else {
                    tempStr = tempStr + "-" + "新增";
                }
            }
            if (temp.getAccessLevel().toString().substring(2, 3).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "修改";
                } else {
                    tempStr = tempStr + "-" + "修改";
                }
            }
            if (temp.getAccessLevel().toString().substring(3, 4).equals("1")) {
                if (tempStr.equals("")) {
                    tempStr = "删除";
                } else {
                    tempStr = tempStr + "-" + "删除";
                }
            }
            // The function must exist; a null result would fail when its name is read.
            SysFunc func = (SysFunc) dao.findByKey(SysFunc.class, temp
                    .getFuncId(), false);
            // The label is "name--flags" and the value is "funcId:accessLevel", the same format
            // that savePower splits on ":".
            beanList.add(new LabelValueBean(func.getFuncName() + "--" + tempStr,
                    temp.getFuncId() + ":" + temp.getAccessLevel()));
        }
        dao.closeSession();
        return beanList;
    }

    /**
     * @desc 保存角色的用户
     * @param transBean
     * @throws DeleteDataException
     * @throws AddDataException
     * @throws FindDataException
     */

    public void saveUser(TransBean transBean) throws DeleteDataException,
            AddDataException, FindDataException {
        // Reads the named business objects "roleId" and "users"; a missing "users" leaves the
        // array null.
        String[] users = null;
        String roleId = (String) transBean.getBussObj("roleId");
        if (transBean.getBussObj("users") != null) {
            users = (String[]) transBean.getBussObj("users");
        }
        RoleDAO roleDao = new RoleDAO();
        IPublicDAO dao = createPublicDAO();
        dao.beginTransaction();
        // 删除用户已经拥有的权限
        roleDao.deleteUserFuncByRoleId(roleId, dao); 
        // 删掉已经存在的
        roleDao.deleteAllUser(roleId, dao);       
        // 根据角色ID取得相应的权限列表
        List funcList = roleDao.getFuncListByRoleId(roleId, dao);
        // With a null user array the role simply ends up with no users. Otherwise each user gets
        // one SysRoleUser link and one SysUserFunc per role function, with the role's access level
        // copied; for example 3 users and 4 functions save 3 links and 12 user-function rows.
        if (users != null) {
            for (int i = 0; i < users.length; i++) {
                SysRoleUser roleUser = new SysRoleUser();
                roleUser.setRoleId(roleId);
                roleUser.setUserId(users[i]);
                for (int j = 0; j < funcList.size(); j++) {
                    SysRoleFunc roleFunc = (SysRoleFunc) funcList.get(j);
                    SysUserFunc userFunc = new SysUserFunc();
                    userFunc.setRoleId(roleId);
                    userFunc.setFuncId(roleFunc.getFuncId());
                    userFunc.setUserId(users[i]);
                    userFunc.setAccessLevel(roleFunc.getAccessLevel());
                    dao.save(userFunc, false);
                }
                dao.save(roleUser, false);
            }
        }
        // All deletes and inserts above are ended together here.
        dao.endTransaction(true);
    }

    /**
     * @desc 保存角色的功能权限
     * @param transBean
     * @throws FindDataException
     * @throws AddDataException
     * @throws DeleteDataException
     */

    public void savePower(TransBean transBean) throws FindDataException,
            AddDataException, DeleteDataException {
        // Each "funcs" entry must be "funcId:accessLevel", as built by toSetPower; an entry
        // without ":" throws ArrayIndexOutOfBoundsException at temp[1].
        String[] funcs = null;
        String roleId = (String) transBean.getBussObj("roleId");
        if (transBean.getBussObj("funcs") != null) {
            funcs = (String[]) transBean.getBussObj("funcs");
        }
        RoleDAO roleDao = new RoleDAO();
        IPublicDAO dao = createPublicDAO();
        dao.beginTransaction();
        // The role's functions are removed first, and the user list is read once before the loop,
        // because no users are changed here.
        roleDao.delFuncByRoleId(roleId, dao);
        List al = roleDao.getUserListByRoleId(roleId, dao);
        if (funcs != null) {
            for (int i = 0; i < funcs.length; i++) {
                String[] temp = funcs[i].split(":");
                SysRoleFunc roleFunc = new SysRoleFunc();
                roleFunc.setRoleId(roleId);
                roleFunc.setFuncId(temp[0]);
                roleFunc.setAccessLevel(temp[1]);
                // Each function is copied to every user of the role; for example "F01:1100" with 2
                // users saves 2 SysUserFunc rows and 1 SysRoleFunc row.
                for (int j = 0; j < al.size(); j++) {
                    SysRoleUser roleuser = (SysRoleUser) al.get(j);
                    String userId = roleuser.getUserId();
                    SysUserFunc userfunc = new SysUserFunc();
                    userfunc.setFuncId(temp[0]);
                    userfunc.setAccessLevel(temp[1]);
                    userfunc.setRoleId(roleId);
                    userfunc.setUserId(userId);
                    dao.save(userfunc, false);
                }
                dao.save(roleFunc, false);
            }
        }
        dao.endTransaction(true);
    }

    /**
     * @desc 保存角色的功能权限
     * @param selectedFunc
     * @param roleId
     * @param dao
     * @throws FindDataException
     * @throws AddDataException
     */

    public void sysRoleFuncIns(String[] selectedFunc, String roleId,
            IPublicDAO dao) throws FindDataException, AddDataException {
        // Inserts the same rows as the loop in savePower but deletes nothing and neither begins
        // nor ends a transaction, so it works within whatever the caller opened on dao. The role's
        // user list is read again for every selected function.
        RoleDAO roledao = new RoleDAO();
        List al = null;
        if (selectedFunc != null) {
            for (int i = 0; i < selectedFunc.length; i++) {
                String[] funcs = selectedFunc[i].split(":");
                SysRoleFunc po = new SysRoleFunc();
                po.setRoleId(roleId);
                po.setFuncId(funcs[0]);
                po.setAccessLevel(funcs[1]);
                al = roledao.getUserListByRoleId(roleId, dao);// 获取已属于上面角色的用户
                for (int j = 0; j < al.size(); j++) {
                    SysRoleUser roleuser = (SysRoleUser) al.get(j);
                    String userId = roleuser.getUserId();
                    SysUserFunc userfunc = new SysUserFunc();
                    userfunc.setFuncId(funcs[0]);
                    userfunc.setAccessLevel(funcs[1]);
                    userfunc.setRoleId(roleId);
                    userfunc.setUserId(userId);
                    dao.save(userfunc, false);
                }
                dao.save(po, false);
            }
        }
    }

	/**
	 * No print output is built for roles; null is returned.
	 */
	@Override
	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
}
