/*
 * Base delegate that turns one HTTP request into calls on a business object and stores the results
 * as request attributes. setRequest must be called before any do or to method, because they read
 * request and transBean. DAOLocal is cast to IPublicBusi on every call, so a subclass must set it,
 * typically in setDAO. The protected set and get methods are hooks: the set ones put the key or
 * sort into transBean, and subclasses override them to shape what is passed on. Listing and
 * finding go through the CutPage kept in the session for paging.
 */
package com.solravex.framework;

import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.CutPage;
import com.solravex.util.TransBean;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 代理基类
 */
public class PublicDelegate implements IPublicOperate {
    //协议
    protected Object DAOLocal;
    //请求对象
    protected HttpServletRequest request;
    //传输接口
    protected TransBean transBean;
    //系统保留标识控制字
    protected static final String CONTROL = "control";
    /**
     * Request parameter that carries the record key. doDel reads all of its values, while the
     * other methods read a single one.
     */
    protected static final String PRIMARYKEY = "primarykey";
    //列表定义
    protected static final String LISTDATA = "listdata";
    //查看定义
    protected static final String VIEWDATA = "viewdata";
    /**
     * Request attribute that doPrint fills with the result of toPrint.
     */
    protected static final String PRINTDATA = "printdata";
    //修改定义
    protected static final String UPDATEDATA = "updatedata";
    //历史定义
    protected static final String HISTORYDATA = "historydata";
    //增加定义
    protected static final String ADDDATA = "adddata";
    //查询定义
    protected static final String FINDDATA = "finddata";
    //列表锁定定义
    protected static final String LOCK_LIST_MODEL = "lockListModel";
    /**
     * Default list type in setFindQuery, replaced when the session holds lockListModel.
     */
    protected static final String LIST_TYPE = "list_type";
    protected static final String FIND_TYPE = "find_type";
    /**
     * Session attribute holding the last find query, written and read back by setFindQuery.
     */
    protected static final String SESSION_FIND_QUERY = "sessin_find_query";

    /**
     * Calls setDAO, the hook where subclasses set DAOLocal. The base setDAO does nothing, so
     * DAOLocal stays null in this class.
     */
    public PublicDelegate() throws Exception {
        setDAO();
    }

    /**
     * Unlike the no-arg constructor, this one does not call setDAO.
     */
    public PublicDelegate(String localSBJndiName) throws Exception {
    }

    protected void setDAO() throws Exception {
    }

    /**
     * 转向查询处理，没有后续处理的
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws DeleteDataException DeleteDataException
     * @throws ClueOnException ClueOnException
     * @throws Exception Exception
     */
    public void toFind() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        // Stores whatever the business object's toFind returns under finddata.
        request.setAttribute(FINDDATA, getToFindData());
    }

    public Object getToFindData() throws FindDataException,
            UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        return ( (IPublicBusi) this.DAOLocal).toFind();
    }

    //带后续处理的查询处理
    public Object postFind() throws FindDataException, UpdateDataException,
            AddDataException,
            DeleteDataException, ClueOnException, Exception {
        //需要后续处理
        return null;
    }

    public void doPostFind() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        // postFind supplies the full result, and the CutPage stored in the session picks the
        // current page from it for listdata. The base postFind returns null.
        request.setAttribute(LISTDATA,
                             CutPage.getCutPageFromSession(request.
                getSession(), request).getPageData(postFind()));
    }

    //设置增加对象
    protected Object setPostAddObj(Object obj) throws FindDataException,
            UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        // The base hook ignores obj and returns the transBean built by setTransBean. Subclasses
        // override it to fill in the record to add.
        return transBean;
    }

    //设置修改对象
    protected Object setPostUpdateObj(Object obj) {
        return transBean;
    }

    //查看
    //设置要查看的数据对象
    protected Object setDoViewData() throws FindDataException,
            UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        // The single primarykey value becomes the business object, so getViewByKey and toPrint
        // both receive the key inside the transBean.
        transBean.setBussObj(request.getParameter(PRIMARYKEY));
        return transBean;
    }

    protected Object getDoViewData() throws FindDataException,
            UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        return ( (IPublicBusi) this.DAOLocal).getViewByKey(setDoViewData());
    }

    public void doView() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        request.setAttribute(VIEWDATA, getDoViewData());
    }

    protected Object getDoPrintData() throws FindDataException,
            UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        // Reuses setDoViewData, so printing looks up the same key as viewing.
        return ( (IPublicBusi) this.DAOLocal).toPrint(setDoViewData());
    }

    public void doPrint() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        request.setAttribute(PRINTDATA, getDoPrintData());
    }

    //查看单据列表
    protected Object setDoLstData() throws FindDataException,
            UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        // Sorting is applied only for a sort parameter that is a property name, since the DAOs
        // join it into their queries. A missing sortType, or one other than asc or desc, defaults
        // to "asc"; an empty one is passed through as is.
        String sort = request.getParameter("sort");
        if (sort != null && sort.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            transBean.setSort(sort);
            if (request.getParameter("sortType") != null && request.getParameter("sortType").matches("(?i)asc|desc|")) {
                transBean.setSortType(request.getParameter("sortType"));
            }
            else {
                transBean.setSortType("asc");
            }
        }
        return transBean;
    }

    protected Object getDoLstData() throws FindDataException,
            UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        // getLstByKey receives the transBean with any sort settings applied by setDoLstData.
        return ( (IPublicBusi) this.DAOLocal).getLstByKey(setDoLstData());
    }

    public void doMain() throws FindDataException, ClueOnException,
            UpdateDataException, AddDataException, DeleteDataException,
            Exception {}

    public void doLst(int pageNum) throws FindDataException,
            UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        // Paging comes from the CutPage in the session, applied to the collection that getLstByKey
        // returns.
        Collection list = CutPage.getCutPageFromSession(request.
                getSession(), request).getPageData(getDoLstData());
        request.setAttribute(LISTDATA, list);
    }

    //删除记录
    public void doDel() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        // getParameterValues passes every primarykey value as an array, or null when none was
        // sent.
        transBean.setBussObj(request.getParameterValues(PRIMARYKEY));
        ( (IPublicBusi) this.DAOLocal).delByKey(transBean);
    }

    //增加单据
    /**
     * doPostAdd
     *
     * @throws CheckExistException CheckExistException
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws ClueOnException ClueOnException
     * @throws DeleteDataException DeleteDataException
     * @throws Exception Exception
     */
    public void doPostAdd() throws CheckExistException, FindDataException,
            UpdateDataException, AddDataException, ClueOnException,
            DeleteDataException, Exception {
        ( (IPublicBusi) this.DAOLocal).postAdd(setPostAddObj(request));
    }

    //修改记录
    /**
     * doPostUpdate
     *
     * @throws CheckExistException CheckExistException
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws ClueOnException ClueOnException
     * @throws DeleteDataException DeleteDataException
     * @throws Exception Exception
     */
    public void doPostUpdate() throws CheckExistException, FindDataException,
            UpdateDataException, AddDataException, ClueOnException,
            DeleteDataException, Exception {
        ( (IPublicBusi) this.DAOLocal).postUpdate(setPostUpdateObj(request));
    }

    /*设置请求对象*/
    /**
     * setRequest
     *
     * @param obj Object
     * @throws Exception Exception
     */
    public void setRequest(Object obj) throws Exception {
        // Requires an HttpServletRequest, or the cast throws. A fresh TransBean is then built, so
        // nothing carries over from an earlier request.
        this.request = (HttpServletRequest) obj;
        setTransBean();
    }

    /*设置传输对象*/
    public void setTransBean() {
        this.transBean = new TransBean();
        HttpSession session = request.getSession();
        // User and paging details are set only when userSessionForm is in the session. Otherwise
        // the bean's nowPageNum is never set.
        if (session.getAttribute("userSessionForm") != null) {
            int nowPageNum = 1;
            UserSessionForm sessionForm = (UserSessionForm) session.
                                          getAttribute("userSessionForm");
            transBean.setUserId(sessionForm.getUserId());
            transBean.setEmployeeId(sessionForm.getEmployeeId());
            transBean.setRoleMap(sessionForm.getRoleMap());
            // An explicit pageNum wins and is remembered in the session. A value that is not a
            // number makes Integer.parseInt throw NumberFormatException.
            if (request.getParameter("pageNum") != null) {
                nowPageNum = Integer.parseInt(request.getParameter("pageNum"));
                session.setAttribute("nowPageNum", request.getParameter("pageNum"));
            }
            else if (session.getAttribute("nowPageNum") != null &&
                     session.getAttribute("userRequestUrl") != null) {
                // Without pageNum, the saved page is reused only when userRequestUrl equals this
                // request's URL. For example, saved page 3 on the same URL gives 3, while a
                // different URL resets the saved value to 1 and uses 1. If either session value is
                // missing, page 1 is used.
                String userUrl = (String) session.getAttribute("userRequestUrl");
                if (userUrl.equals(request.getRequestURL().toString())) {
                    nowPageNum = Integer.parseInt(session.getAttribute(
                            "nowPageNum").toString());
                }
                else {
                    session.setAttribute("nowPageNum", String.valueOf(1));
                }
            }
            transBean.setNowPageNum(nowPageNum);
        }
        // Any refind parameter, even an empty one, sets reFind.
        if (request.getParameter("refind") != null) {
            transBean.setReFind(true);
        }
        else {
            transBean.setReFind(false);
        }
    }

    /**
     * 设置session中的查询对象
     *
     * @param findQuery String
     * @return boolean
     */
    public boolean setFindQuery(String findQuery) {

        // Returns true when the query saved in the session was used instead of the argument.
        boolean flag = false;
        TransBean transBean = this.transBean;
        String listType = LIST_TYPE; //获取列表类型
        if (request.getSession().getAttribute(LOCK_LIST_MODEL) != null) {
            listType = (String) request.getSession().getAttribute(LOCK_LIST_MODEL);
        }
        // The argument is saved when this is not a refind and either the last operation was not
        // add, update or del, or no query was saved yet. For example, after an update with a saved
        // query, the saved query is reused; after a plain list, the new one is stored.
        if (transBean.isReFind() == false &&
            ( (!transBean.getOperateType().equals("add") &&
               !transBean.getOperateType().equals("update") &&
               !transBean.getOperateType().equals("del")) ||
             request.getSession().getAttribute(SESSION_FIND_QUERY) == null)) {
            request.getSession().setAttribute(SESSION_FIND_QUERY, findQuery);
        }
        else {
            findQuery = (String) request.getSession().getAttribute(
                    SESSION_FIND_QUERY);
            flag = true;
        }
        // operateType is set to find only after the test above has read its previous value.
        transBean.setOperateType("find");
        transBean.setBussObj(findQuery);
        return flag;
    }

    /**
     * 转向增加处理，没有后续处理的
     * @throws FindDataException FindDataException
     * @throws ClueOnException ClueOnException
     * @throws Exception Exception
     */
    public void toAdd() throws FindDataException, ClueOnException, Exception {
        request.setAttribute(ADDDATA, getToAddData());
    }

    protected Object getToAddData() throws FindDataException,
            ClueOnException, Exception {
        // toAdd receives the transBean as setTransBean built it, with no key set.
        return ( (IPublicBusi) this.DAOLocal).toAdd(this.transBean);
    }

    /**
     * setToUpdateData
     *
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws ClueOnException ClueOnException
     * @throws DeleteDataException DeleteDataException
     * @throws Exception Exception
     * @return Object
     */
    protected Object setToUpdateData() throws FindDataException,
            UpdateDataException, AddDataException, ClueOnException,
            DeleteDataException, Exception {
        // Same key handling as setDoViewData: the single primarykey value becomes the business
        // object.
        transBean.setBussObj(request.getParameter(PRIMARYKEY));
        return transBean;
    }

    protected Object getToUpdateData() throws FindDataException,
            UpdateDataException,
            AddDataException, ClueOnException, DeleteDataException, Exception {
        return ( (IPublicBusi) this.DAOLocal).toUpdate(setToUpdateData());
    }

    /**
     * 转向修改
     * @throws FindDataException FindDataException
     * @throws ClueOnException ClueOnException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws DeleteDataException DeleteDataException
     * @throws Exception Exception
     */
    public void toUpdate() throws FindDataException, ClueOnException,
            UpdateDataException,
            AddDataException, DeleteDataException, Exception {
        request.setAttribute(UPDATEDATA, getToUpdateData());
    }

    /**
     * setToHistoryData
     *
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws DeleteDataException DeleteDataException
     * @throws Exception Exception
     * @return Object
     */
    protected Object setToHistoryData() throws FindDataException,
            UpdateDataException, AddDataException, DeleteDataException,
            Exception {
        // Unlike the view path, this hook passes the bare primarykey string, not the transBean, to
        // getViewByKey.
        return request.getParameter(PRIMARYKEY);
    }

    /**
     * getToHistoryData
     *
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws DeleteDataException DeleteDataException
     * @throws Exception Exception
     * @return Object
     */
    protected Object getToHistoryData() throws FindDataException,
            UpdateDataException, AddDataException, DeleteDataException,
            Exception {
        return ( (IPublicBusi) this.DAOLocal).getViewByKey(setToHistoryData());
    }

    public void toHistory() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, Exception {
        request.setAttribute(HISTORYDATA, getToHistoryData());
    }

    /**
     * 单据审核
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws DeleteDataException DeleteDataException
     * @throws ClueOnException ClueOnException
     * @throws Exception Exception
     */
    public void doAudit() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        transBean.setBussObj(request.getParameter(PRIMARYKEY));
        ( (IPublicBusi) this.DAOLocal).doAudit(transBean);
        // Reloads the record by the same key after the audit and stores it under viewdata.
        doView();
    }

    /**
     * 单据反审核
     * @throws FindDataException FindDataException
     * @throws UpdateDataException UpdateDataException
     * @throws AddDataException AddDataException
     * @throws DeleteDataException DeleteDataException
     * @throws ClueOnException ClueOnException
     * @throws Exception Exception
     */
    public void doUnAudit() throws FindDataException, UpdateDataException,
            AddDataException, DeleteDataException, ClueOnException, Exception {
        transBean.setBussObj(request.getParameter(PRIMARYKEY));
        ( (IPublicBusi) this.DAOLocal).doUnAudit(transBean);
        // As in doAudit, the record is read again after the change and stored under viewdata.
        doView();
    }

}
