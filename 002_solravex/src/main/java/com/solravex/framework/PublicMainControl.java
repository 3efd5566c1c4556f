/*
 * Serves as the common Struts action that module controllers extend. execute checks the login
 * session, gets a delegate from setDelegate, and passes the request to a dispatcher that reads the
 * act parameter and calls the matching delegate operation. Each operation returns a forward name,
 * which execute resolves through the action mapping; thrown exceptions become error attributes and
 * an error forward. Before dispatching, a registration flag and the user's per-function permission
 * are checked. The session keeps the list mode and function id between requests, so later return
 * and delete actions depend on what earlier requests stored.
 */
package com.solravex.framework;

import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.NotPowerException;
import com.solravex.exception.UpdateDataException;
import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.ObjectRelationBean;
import com.solravex.util.Power;
import com.solravex.util.StaticConfig;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public abstract class PublicMainControl extends Action {

	/**
	 * Session key under which the logged-in user's UserSessionForm is read by execute,
	 * getPagePower and getCheckExistErrorInfo.
	 */
	private static final String USERSESSIONFORM = "userSessionForm";

	/**
	 * Session key holding LIST_TYPE or FIND_TYPE, so that returning to a list after a delete or a
	 * return reopens the same kind of list.
	 */
	protected static final String LOCK_LIST_MODEL="lockListModel";
	protected static final String LIST_TYPE="list_type";
	protected static final String FIND_TYPE="find_type";

	/**
	 * Request parameter naming the function whose Power entry is looked up in the user's power
	 * map.
	 */
	private static final String FUNCID="powerFuncId";

    /**
     * Values of the act request parameter and the forward names returned by the handlers; several
     * strings serve as both.
     */
    protected static final String RETURN="return";
    protected static final String MAIN="main";
    protected static final String LST="list";
    protected static final String ADD="add";
    protected static final String UPDATE="update";
    protected static final String POSTDEL="del";
    protected static final String POSTUPDATE="postupdate";
    protected static final String POSTADD="postadd";
    protected static final String VIEW="view";
    protected static final String PRINT="print";
    protected static final String FIND="find";
    protected static final String POSTFIND="postfind";
    protected static final String HISTORY="history";
    protected static final String GLOALERROR="error";

    /**
     * Request attribute keys. ERRORINFO has the same text as GLOALERROR, so the error message
     * attribute and the error forward share one name.
     */
    protected static final String PAGEPOWER="pagepower";
    protected static final String ACT="act";
    protected static final String PAGENUM="pageNum";
    protected static final String ERRORINFO="error";
    protected static final String ADD_SUCCESS="addSuccess";
    protected static final String UPDATE_SUCCESS="updateSuccess";
    protected static final String AUDIT="audit";
    protected static final String UNAUDIT="unAudit";

    /**
     * 处理其他未识别的act操作
     */
    protected abstract String doOther(HttpServletRequest request,HttpServletResponse response, Object delegate) throws Exception;

    /**
     * 修改操作
     */
    protected String toUpdate(Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).toUpdate();
        return UPDATE;
    }

    /**
     * 修改提交操作，完成后转到查看页面
     */
    protected String doPostUpdate(Object delegate,HttpServletRequest request) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doPostUpdate();
        // After a successful update, the record is shown again through doView, so the result is
        // the VIEW forward.
        return doView(delegate);
    }

    /**
     * 删除，完成后按当前列表模式返回列表
     */
    protected String doPostDel(Object delegate,HttpServletRequest request) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doDel();
        // Passing null makes checkListModel fall back to the list mode stored in the session.
        return checkListModel(delegate,request,null);
    }

    protected String doMain(Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doMain();
        return MAIN;
    }


    /**
     * 列表
     */
    protected String doList(int pageNum, Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doLst(pageNum);
        return LST;
    }
    /**
     * 查看
     */
    protected String doView(Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doView();
        return VIEW;
    }

    /**
     * 打印
     */
    protected String doPrint(Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doPrint();
        return PRINT;
    }

    /**
     * 添加
     */
    protected String toAdd(Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).toAdd();
        return ADD;
    }

    /**
     * 查询
     */
    protected String doFind(Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).toFind();
        return FIND;
    }

    /**
     * 历史
     */
    protected String toHistory(Object delegate) throws Exception{
        ((IPublicOperate)delegate).toHistory();
        return HISTORY;
    }


    /**
     * 查询提交
     */
    protected String doPostFind(Object delegate) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doPostFind();
        // A submitted search reuses the list page, just like a paged list.
        return LST;
    }


    /**
     * 添加提交
     */
    protected String doPostAdd(Object delegate,HttpServletRequest request) throws ClueOnException, Exception{
        ((IPublicOperate)delegate).doPostAdd();
        return ADD_SUCCESS;
    }


    /**
     * An explicit list_model wins over the session value. Example: with list_model null and the
     * session holding "find_type", the search is run again through doPostFind. Both branches end
     * on the LST forward.
     */
    protected String checkListModel(Object delegate,HttpServletRequest request,String list_model)  throws Exception{
        if(list_model!=null){
            if(list_model.equals(LIST_TYPE))
                return doList(1,delegate);
            else if(list_model.equals(FIND_TYPE))
                return doPostFind(delegate);
        }else if(request.getSession().getAttribute(LOCK_LIST_MODEL)!=null){
        	String listType = (String) request.getSession().getAttribute(LOCK_LIST_MODEL);
            if(listType.equals(LIST_TYPE))
                return doList(1,delegate);
            else if(listType.equals(FIND_TYPE))
                return doPostFind(delegate);
        }
        // Reached when no mode is given or stored, or when the value matches neither type; page 1
        // of the plain list is shown.
        return doList(1,delegate);
    }

	/**
	 * Puts the Power for the current function on the request as PAGEPOWER, or throws. Every plain
	 * Exception thrown here ends in execute's generic catch and the error forward.
	 */
	protected void getPagePower(HttpServletRequest request)throws Exception
    {
        String funcId=request.getParameter(PublicMainControl.FUNCID);
        HttpSession session=request.getSession();
        UserSessionForm userForm=null;
        if(session.getAttribute(PublicMainControl.USERSESSIONFORM)!=null)
            userForm=(UserSessionForm)session.getAttribute(PublicMainControl.USERSESSIONFORM);
        // A user whose id equals this fixed string gets a fresh Power with all flags set. The
        // function id and power map are not consulted, and the session function id is not updated.
        if(userForm!=null && "2222222".equals(userForm.getUserId())){
        	Power power=new Power();
        	power.setBAdd(true);
        	power.setBDel(true);
        	power.setBUpdate(true);
        	power.setBView(true);
        	power.setFuncView(true);
        	request.setAttribute(PAGEPOWER,power);
        	return;
        }
        // A function id sent with the request is remembered in the session. Later requests that
        // omit the parameter reuse the last one.
        if(funcId==null){
            if(session.getAttribute("sessionFuncId")!=null)
                funcId=(String)session.getAttribute("sessionFuncId");
        }else{
            session.setAttribute("sessionFuncId",funcId);
        }
        // Access is refused in four cases: no function id, no user form, no map entry for the id,
        // or an entry whose funcView flag is false. Each case stores the message under ERRORINFO
        // before throwing.
        if(funcId==null){
            request.setAttribute(PublicMainControl.ERRORINFO, "无权限访问该模块");
            throw new Exception("无权限访问该模块");
        }
        if(userForm==null){
            request.setAttribute(PublicMainControl.ERRORINFO, "无权限访问该模块");
            throw new Exception("无权限访问该模块");
        }
        if(userForm.getPowerMap().get(funcId)==null){
            request.setAttribute(PublicMainControl.ERRORINFO, "无权限访问该模块");
            throw new Exception("无权限访问该模块");
        }
        Power power=(Power)userForm.getPowerMap().get(funcId);
        if(!power.isFuncView()){
            request.setAttribute(PublicMainControl.ERRORINFO, "无权限访问该模块");
            throw new Exception("无权限访问该模块");
        }
        request.setAttribute(PAGEPOWER,power);
    }

    /**
     * 是否检查权限
     * 默认为是，当该方法返回false时，就不去检查权限
     */
    protected boolean isCheckPower(){
    	// Subclasses that return false skip both the session login check in execute and the
    	// permission check in doExcute.
    	return true;
    }

	/**
	 * Dispatches on act. The registration check and the permission check run first, so an
	 * unregistered install never reaches the permission or delegate code.
	 */
	private String doExcute(	HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws CheckExistException, ClueOnException, Exception {
		if(checkSoftRegedit(request)){
			return "softRegedit";
		}

		if(isCheckPower())
			getPagePower(request);
		// A missing act or an act of "main" leads to the main page; every other value is matched
		// in turn, and an unmatched value goes to doOther.
		if(request.getParameter(PublicMainControl.ACT)!=null&&!request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.MAIN)){
		    if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.LST)){
		        setupListModel(request, delegate, LIST_TYPE);
		        // A pageNum that is not numeric throws NumberFormatException, which execute's
		        // generic catch turns into the error forward.
		        int newPageNum = request.getParameter(PAGENUM)==null ? 1 : Integer.parseInt(request.getParameter(PAGENUM));
		        return doList(newPageNum, delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.RETURN)){
		    	((PublicDelegate)delegate).transBean.setReFind(true);
		        // setReFind(true) is set before the list is rebuilt, so the delegate can tell this
		        // rebuild apart from a first listing.
		        return checkListModel(delegate,request,null);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.ADD)){
		    	return toAdd(delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.POSTADD)){
		    	((PublicDelegate)delegate).transBean.setOperateType(PublicMainControl.ADD);
		        // The operation type is set on transBean before the delegate runs. showMessage is
		        // only set when doPostAdd returns without throwing.
		        String rVal= doPostAdd(delegate,request);
		        request.setAttribute("showMessage", PublicMainControl.ADD);
		        return rVal;
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.UPDATE)){
		        return toUpdate(delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.POSTUPDATE)){
		    	((PublicDelegate)delegate).transBean.setOperateType(PublicMainControl.UPDATE);
		        String rVal= doPostUpdate(delegate,request);
		        request.setAttribute("showMessage", PublicMainControl.UPDATE);
		        return rVal;
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.POSTDEL)){
		    	((PublicDelegate)delegate).transBean.setOperateType(PublicMainControl.POSTDEL);
		        String rVal= doPostDel(delegate,request);
		        request.setAttribute("showMessage", PublicMainControl.POSTDEL);
		        return rVal;
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.VIEW)){
		        return doView(delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.PRINT)){
		        return doPrint(delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.FIND)){
		        return doFind(delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.POSTFIND)){
		        // Switching to find mode resets paging through setupListModel before the search
		        // runs, so a page number from the plain list is not carried over.
		        setupListModel(request, delegate, FIND_TYPE);
		    	((PublicDelegate)delegate).transBean.setOperateType(PublicMainControl.FIND);
		        return doPostFind(delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.HISTORY)){
		        return toHistory(delegate);
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.AUDIT)){
		    	((PublicDelegate)delegate).doAudit();
		        // Audit and unaudit call PublicDelegate directly rather than IPublicOperate, and
		        // always return the VIEW forward.
		        return VIEW;
		    }else if(request.getParameter(PublicMainControl.ACT).equals(PublicMainControl.UNAUDIT)){
		    	((PublicDelegate)delegate).doUnAudit();
		        return VIEW;
		    }else{
		        return doOther(request,response, delegate);
		    }
		}else{
		    // The main page also records list mode in the session, so a later return lands on the
		    // plain list.
		    setupListModel(request, delegate, LIST_TYPE);
		    return doMain(delegate);
		}
	}

    /**
     * Returns true when StaticConfig.isRegedit is false, exposing the machine serial number on the
     * request; doExcute then returns the "softRegedit" forward.
     */
    private boolean checkSoftRegedit(HttpServletRequest request) {
    	if(StaticConfig.isRegedit){
    		return false;
    	}
		request.setAttribute("machineSerialNo", StaticConfig.machineSerialNo);
    	return true;
	}
    /**
     * 将列表模式保存到session，模式切换时页码重置为1
     */
	protected void setupListModel(HttpServletRequest request,Object delegate,String modelName) {
	    // Example: the session holds "list_type" and a find is submitted with "find_type". The
	    // modes differ, so the page number goes back to 1 before the new mode is stored. If no
	    // mode was stored yet, the page is left unchanged.
	    String sessionModelName = null;
	    if(request.getSession().getAttribute(LOCK_LIST_MODEL)!=null)
	        sessionModelName = (String)request.getSession().getAttribute(LOCK_LIST_MODEL);
	    if(sessionModelName!=null && !sessionModelName.equals(modelName)){
	        ((PublicDelegate)delegate).transBean.setNowPageNum(1);
	    }
	    request.getSession().setAttribute(LOCK_LIST_MODEL, modelName);
	}

	/**
	 * Entry point Struts calls for each request. Login is checked without creating a session:
	 * getSession(false) returns null when none exists, and that also leads to the safeAlert
	 * forward.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The context path is captured once from the first request and kept in a static field for
		// all later requests.
		if(StaticConfig.contextPath==null)
			StaticConfig.contextPath=request.getContextPath();
		if(isCheckPower()){
	        if(request.getSession(false)==null || request.getSession(false).getAttribute(USERSESSIONFORM)==null){
	            return actionMapping.findForward("safeAlert");
	        }
		}
        request.setAttribute("actionForm", actionForm);
        // Starts as the error forward, so any exception that skips an assignment still ends on the
        // error page.
        String sForward=GLOALERROR;
        String selfErrorMessage = "";
        try{
            // The object from setDelegate is cast to both IPublicOperate and PublicDelegate, so it
            // must implement both. The request and action form are attached before dispatch so the
            // handlers can read them.
            Object delegate=setDelegate();
            ((IPublicOperate) delegate).setRequest(request);
            ((PublicDelegate)delegate).transBean.setActionForm(actionForm);
            sForward=doExcute(request,response,delegate);
            // A null forward name from a handler is returned as null, so no forward is looked up.
            if(sForward == null){
            	return null;
            }
        }catch(AddDataException add){
            request.setAttribute(PublicMainControl.ERRORINFO, add.toString());
            sForward=GLOALERROR;
        }catch(UpdateDataException update){
            request.setAttribute(PublicMainControl.ERRORINFO, update.toString());
            sForward=GLOALERROR;
        }catch(DeleteDataException del){
            request.setAttribute(PublicMainControl.ERRORINFO, del.toString());
            sForward=GLOALERROR;
        }catch(FindDataException find){
            request.setAttribute(PublicMainControl.ERRORINFO, find.toString());
            sForward=GLOALERROR;
        }catch(NotPowerException power){
            request.setAttribute(PublicMainControl.ERRORINFO, power.toString());
            sForward=GLOALERROR;
        }catch(ClueOnException clueOn){
            request.setAttribute(PublicMainControl.ERRORINFO, clueOn.toString());
            request.setAttribute("closeWin", clueOn.getCloseWin());
            sForward=GLOALERROR;
        }catch(CheckExistException c){
        	// A CheckExistException bypasses the common error page and goes to its own forward.
        	// Its message comes from StaticConfig.checkExistMap, keyed by the current user's id.
        	String errorInfo = getCheckExistErrorInfo(request);
        	request.setAttribute("checkExistError", errorInfo);
        	return actionMapping.findForward("checkExistError");
        }catch(Exception ex){
        	// Unexpected exceptions are printed and stored under "gloalError" rather than
        	// ERRORINFO, so the error page can tell them apart from the typed data exceptions
        	// above.
        	ex.printStackTrace();
            request.setAttribute("gloalError", ex.toString());
            sForward=GLOALERROR;
        }
        return actionMapping.findForward(sForward);
	}


	/**
	 * 获得编辑后，检查到异常情况后的提示信息
	 */
	private String getCheckExistErrorInfo(HttpServletRequest httpServletRequest) {
		// Returns null when there is no user form, no user id, or no map entry for that id. The
		// caller then stores null as the checkExistError attribute.
		String errorInfo = null;
		String act=null;
		UserSessionForm sessionForm = null;
		HttpSession session = httpServletRequest.getSession();
		String userId = null;
		if (session.getAttribute(PublicMainControl.USERSESSIONFORM) != null) {
			sessionForm = (UserSessionForm) session
					.getAttribute(PublicMainControl.USERSESSIONFORM);
			userId = sessionForm.getUserId();
		}
		if(userId!=null){
			HashMap map = StaticConfig.checkExistMap;
			if(map.get(userId)!=null){
				ObjectRelationBean bean = (ObjectRelationBean)map.get(userId);
				errorInfo = bean.getAlertInfo();
			}
		}
		return errorInfo;
	}

	protected Object setDelegate()throws Exception
    {
        // Returns null unless a subclass overrides it. execute casts the result without checking,
        // so a null delegate ends in the generic exception branch.
        return null;
    }
}
