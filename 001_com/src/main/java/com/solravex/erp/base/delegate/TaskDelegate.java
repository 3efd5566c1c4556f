/*
 * Builds one user's task list. postFind requires a taskType parameter and maps pending or already
 * to a fixed state list. It combines that list with an optional number match and the user id from
 * transBean into one HQL query over BaseTask, sorted newest submitTime first. doMain, postFind and
 * setDoLstData each put taskType on the request, and setDoLstData also stores it in transBean as
 * its bussObj.
 */
package com.solravex.erp.base.delegate;

import com.solravex.erp.base.busi.TaskBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;

	public class TaskDelegate extends PublicDelegate {
		
		public TaskDelegate() throws Exception {
			super();
		}

		protected void setDAO() throws Exception {
			DAOLocal=new TaskBusi();
		}



		@Override
		public void doMain() throws FindDataException, UpdateDataException,
				AddDataException, DeleteDataException, Exception {
			super.doMain();
			request.setAttribute("taskType",request.getParameter("taskType"));
		
		}



		public Object postFind() throws Exception {
			String glideNo=request.getParameter("glideNo");
			String taskType=request.getParameter("taskType");
			// A missing taskType stops the search with an explicit NullPointerException before any
			// query is built.
			if(taskType==null){
				throw new NullPointerException();
			}
			request.setAttribute("taskType",taskType);
			String state=null;
			// For pending the clause reads po.state in ('0','1','4'); for already it reads
			// po.state in ('2','3').
			if(taskType.equals("pending")){
				 state="('0','1','4')";
			}
			else if(taskType.equals("already")){
				 state="('2','3')";
			}
			StringBuffer findBuf=new StringBuffer();
			findBuf.append("from BaseTask as po");
			String sub=" where ";
			if (glideNo != null) {
				glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
				// single quotes are doubled for the HQL literal
				findBuf.append(sub).append(" po.glideNo like '%").append(glideNo.replace("'", "''")).append("%' ");
				sub = " and ";
			}			
			// The state and userId conditions are added in every case, so only rows whose userId
			// equals transBean's user id are returned.
			if(sub.equals(" where ")){
				findBuf.append(" where po.state in "+state+" and po.userId='"+transBean.getUserId()+"'");
			}
			else{
				findBuf.append(" and po.state in "+state+" and po.userId='"+transBean.getUserId()+"'");
			}
			
			findBuf.append(" order by po.submitTime desc");
			this.setFindQuery(findBuf.toString());
			return ((TaskBusi)DAOLocal).postFind(transBean);
		}



		@Override
		protected Object setDoLstData() throws FindDataException,
				UpdateDataException, AddDataException, DeleteDataException,
				Exception {
			// The value returned by the inherited call is not used; this method returns transBean
			// instead, with taskType as its bussObj.
			super.setDoLstData();
			String taskType=request.getParameter("taskType");
			request.setAttribute("taskType",taskType);
			transBean.setBussObj(taskType);
			return transBean;
		}
		
		


	}
