/*
 * Handles craft routing through the WorkCraftPathBusi held in the inherited DAOLocal. It searches
 * active crafts by name, shows all paths beside those selected for one craft, saves a new
 * selection and marks a path as the final step. Results go back to the page as request attributes.
 * savePath ends by re-running toSetPath, so the reloaded selection is shown together with a
 * saveSuccess flag.
 */
package com.solravex.erp.work.delegate;

import com.solravex.erp.work.busi.WorkCraftPathBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.PublicDelegate;

public class WorkCraftPathDelegate extends PublicDelegate{

	public WorkCraftPathDelegate() throws Exception {
		super();
	}
	protected void setDAO() throws Exception {
		DAOLocal = new WorkCraftPathBusi();

	}
	public Object postFind() throws Exception{
		String pathName = request.getParameter("pathName");
		if(pathName!=null){
			// The parameter arrives decoded as ISO-8859-1; taking those bytes back and decoding
			// them as GBK recovers the Chinese text, and each single quote is doubled to keep the
			// text inside the quoted like pattern. A missing name becomes an empty pattern, which
			// matches every active craft.
			pathName = new String(pathName.getBytes("ISO8859_1"),"GBK").replace("'","''");
		}else{
			pathName = "";
		}
		
		String findStr = "from WorkCraft as po where po.state='0' and po.craftName like '%"+pathName+"%' order by po.craftName";
		setFindQuery(findStr);
		return ((WorkCraftPathBusi)DAOLocal).postFind(transBean);
	}
	
	/**
	 * 显示设置路径界面
	 *
	 */
	public void toSetPath() throws FindDataException{
		String craftId = request.getParameter("craftId");
		if(craftId==null){
			throw new NullPointerException();
		}
		request.setAttribute("craftId",craftId);
		// The business call returns a three-element array, read by position: all paths, the
		// craft's selected paths, then the craft name.
		Object[] temp = (Object[])((WorkCraftPathBusi)DAOLocal).toSetPath(craftId);
		
		//把数据显示到页面
		request.setAttribute("allPath",temp[0]);
		request.setAttribute("selectedPath",temp[1]);
		request.setAttribute("craftName",temp[2]);
	}
	
	/**
	 * 保存设置的路径
	 *
	 */
	public void savePath() throws DeleteDataException, AddDataException, FindDataException{
		String craftId = request.getParameter("craftId");
		String craftName = request.getParameter("craftName");
		if(craftId==null){
			throw new NullPointerException();
		}
		
		// getParameterValues gives null when no path was checked, and that null is passed on
		// unchanged.
		String[] selectedPath = request.getParameterValues("selectedPath");
		
		transBean.setBussObj("selectedPath",selectedPath);
		transBean.setBussObj("craftId",craftId);
		transBean.setBussObj("craftName",craftName);
		
		((WorkCraftPathBusi)DAOLocal).savePath(transBean);
		
		
		// Reloads the setup data for the same craftId, so the page shows the stored selection.
		toSetPath();
		request.setAttribute("saveSuccess","true");
		return;
	}
	
	/**
	 * 设置最终完成
	 *
	 */
	public String setEnd() throws FindDataException{
		String pathId = request.getParameter("pathId");
		if(pathId==null){
			// Without a pathId the answer is "0" and the business layer is not called.
			return "0";
		}
		return ((WorkCraftPathBusi)DAOLocal).setEnd(pathId);
	}
	
}
