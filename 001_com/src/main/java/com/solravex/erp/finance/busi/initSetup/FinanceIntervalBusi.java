/*
 * Manages accounting periods: each fiscal year is split into twelve monthly FinanceInterval
 * records, with their list, view, edit and delete screens and the setting of the starting period.
 * Page data comes as a TransBean, whose bussObj holds a year, an id or an id array, and whose
 * action form holds edits. Read methods open a plain session, while writes run inside a DAO
 * transaction and end with commit (true) or rollback (false). Database records are converted to
 * FinanceIntervalActionForm objects by po2form for display, and edited forms are copied back onto
 * loaded records by form2po.
 */
package com.solravex.erp.finance.busi.initSetup;

import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalActionForm;
import com.solravex.erp.finance.actionform.initSetup.FinanceIntervalSetStartActionForm;
import com.solravex.erp.finance.dao.initSetup.FinanceIntervalDAO;
import com.solravex.erp.finance.po.FinanceInterval;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class FinanceIntervalBusi extends BusiImpl
{

    public FinanceIntervalBusi()
    {
        
    }

    @Override
    public Object getLstByKey(Object obj) throws FindDataException{
        TransBean bean = (TransBean) obj;
        FinanceIntervalDAO intervalDao = new FinanceIntervalDAO(); 
        // cutBean is always filled by one of the two DAO calls below, and the loop after them
        // reads its list without a null check.
        CutPageBean cutBean = null;
        if(!bean.isSort()){	//isSort判断是否通过点击标题排序
        	cutBean = intervalDao.getAllLst(bean);
        }else{//页面有排序的动作，首先进行排序
        	cutBean=intervalDao.getSortLst(bean);
        }
        List<FinanceIntervalActionForm> lst = new ArrayList<FinanceIntervalActionForm>();

        // 将分页对象里面的期间数据转换为表单对象
        for (int i = 0; i < cutBean.getBussDataList().size(); i++) {
            // The cast needs the DAO's paging list to hold FinanceInterval records; the list is
            // then replaced with forms built from them.
            FinanceInterval oldInterval = (FinanceInterval) cutBean.getBussDataList().get(i);
            FinanceIntervalActionForm newInterval = po2form(oldInterval);
            lst.add(newInterval);
        }
        // 将新的数据逻辑对象放回分页对象
        cutBean.setBussDataList(lst);
        return cutBean;
    }

    //设置显示时间的格式
    private FinanceIntervalActionForm po2form(FinanceInterval oldInterval)
    {
        FinanceIntervalActionForm newInterval = new FinanceIntervalActionForm();
        // Dates become day-format strings through Tools.changeDateFormatDay, and numeric fields
        // become text through String.valueOf, so a fiscal year of 2021 shows as "2021".
        newInterval.setEndTime(Tools.changeDateFormatDay(oldInterval.getEndTime()));
        newInterval.setFiscalYear(String.valueOf(oldInterval.getFiscalYear()));
        newInterval.setIntervalId(oldInterval.getIntervalId());
        newInterval.setIntervalNum(String.valueOf(oldInterval.getIntervalNum()));
        newInterval.setIsClose(oldInterval.getIsClose());
        newInterval.setIsStart(oldInterval.getIsStart());
        newInterval.setStartTime(Tools.changeDateFormatDay(oldInterval.getStartTime()));
        return newInterval;
    }

    @Override
    public Object getViewByKey(Object obj) throws FindDataException
    {
        TransBean bean = (TransBean) obj;
        // bussObj must be the interval id as a String here; any other type fails the cast.
        String oid = (String) bean.getBussObj();
        IPublicDAO dao = this.createPublicDAO();
        FinanceInterval oldInterval = (FinanceInterval) dao.findByKey(FinanceInterval.class, oid, true);
        return this.po2form(oldInterval);
    }

    @Override
    public Object postAdd(Object obj) throws AddDataException, FindDataException
    {
		TransBean transBean = (TransBean)obj;		
		// The year text is parsed with Integer.parseInt further down, so text that is not a number
		// throws NumberFormatException there.
		String fiscalYear = transBean.getBussObj().toString();
		
		FinanceIntervalDAO intervalDao = new FinanceIntervalDAO();
		IPublicDAO dao = this.createPublicDAO();
		dao.beginTransaction();

		// 判断是否存在相同年份的期间
		boolean isCreate = intervalDao.isIntervalCreate(fiscalYear,dao);
		// A year that already has periods is rolled back and yields null, while success returns
		// the year, so callers can tell the two cases apart.
		if (isCreate) {
			// 结束事务
			dao.endTransaction(false);
			return null;
		}

		// For "2021" and i = 2, yearMonth is "2021-2", and if createMaxDay gives 28 the period
		// spans "2021-2-1" to "2021-2-28". Months are not zero-padded, so stringToDate must accept
		// single-digit months.
		for (int i = 1; i <= 12; i++) {
			// 1.创建年月格式串，将年和期间数拼接，创建成格式字符串
			String yearMonth = fiscalYear + "-" + i;
			// 2.计算当前月的最大日期，通过创建最大日期的方法
			int endDate = Tools.createMaxDay(yearMonth);

			FinanceInterval po = new FinanceInterval();
			po.setFiscalYear(Integer.parseInt(fiscalYear));
			po.setIntervalNum(i);
			try {
				po.setStartTime(Tools.stringToDate(yearMonth + "-" + 1 ));
				po.setEndTime(Tools
						.stringToDate(yearMonth + "-" + endDate));
			} catch (Exception e) {
				e.printStackTrace();
				// A date that fails to parse is reported to the caller as AddDataException.
				throw new AddDataException();
			}
			// Every new period starts with all four status flags set to "0".
			po.setIsForward("0");
			po.setIsClose("0");
			po.setIsStart("0");
			po.setIsCur("0");
			dao.save(po,false);
		}
		// A single commit after the loop writes all twelve periods together.
		dao.endTransaction(true);
		return fiscalYear;
    }

    @Override
    public void delByKey(Object obj) throws DeleteDataException, FindDataException
    {
        TransBean bean = (TransBean) obj;
        // A null bussObj does nothing and opens no transaction.
        if (bean.getBussObj() != null)
        {
            IPublicDAO dao = this.createPublicDAO();
            dao.beginTransaction();
            // bussObj is an array of ids, and every id is deleted in the same transaction.
            String[] oids = (String[]) bean.getBussObj();
            for (int i = 0; i < oids.length; i++)
            {
                dao.delete(FinanceInterval.class, oids[i],false);
            }
            dao.endTransaction(true);
        }
    }

    @Override
    public void postUpdate(Object obj) throws FindDataException, UpdateDataException, DeleteDataException, AddDataException
    {
        TransBean bean = (TransBean) obj;
        FinanceIntervalActionForm form = (FinanceIntervalActionForm) bean.getActionForm();
        IPublicDAO dao = this.createPublicDAO();
        dao.beginTransaction();
        // No save call follows; changes are made on the instance loaded inside this transaction
        // before it ends with true.
        FinanceInterval interval = (FinanceInterval) dao.findByKey(FinanceInterval.class,
                form.getIntervalId(), false);
        try
        {
            this.form2po(form, interval);
        }
        catch (IllegalArgumentException e)
        {
            // A bad date rolls back the transaction, so neither date is changed, even if the first
            // one was already set.
            dao.endTransaction(false);
            throw new UpdateDataException();
        }
        dao.endTransaction(true);
    }
    
    private void form2po(FinanceIntervalActionForm newPO, FinanceInterval oldPO) {
        // A null or blank end time keeps the stored value, so a form may change only one of the
        // two dates.
        if (newPO.getEndTime() != null && !newPO.getEndTime().trim().equals(""))
        {
            try
            {
                oldPO.setEndTime(Tools.stringToDate(newPO.getEndTime()));
            }
            catch (Exception e)
            {
                // A date that fails to parse is printed and rethrown, so the update is rolled back.
                e.printStackTrace();
                throw new IllegalArgumentException(e);
            }
        }
        // Start time follows the same rule: blank keeps the stored date, and a parse failure
        // aborts the update.
        if (newPO.getStartTime() != null && !newPO.getStartTime().trim().equals(""))
        {
            try
            {
                oldPO.setStartTime(Tools.stringToDate(newPO.getStartTime()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new IllegalArgumentException(e);
            }
        }
    }

    public Object postFind(TransBean bean) throws FindDataException, ClassNotFoundException
    {
        return null;
    }

    @Override
    public Object toAdd(TransBean bean)
    {
        return new FinanceIntervalActionForm();
    }

    @Override
    public Object toUpdate(Object obj) throws FindDataException
    {
        // The edit screen shows the same form as the view screen.
        return this.getViewByKey(obj);
    }

    @Override
    public Object toFind() throws FindDataException
    {
        return null;
    }

    @Override
    public Object toPrint(Object object) throws FindDataException, Exception
    {
        return null;
    }
    /**
     * 得到财政年度列表，用于界面的下拉表示
     * @return
     * @throws FindDataException
     */
    public Object getFiacalYearList() throws FindDataException{
		IPublicDAO dao = this.createPublicDAO();
		// A plain session is enough because the fiscal-year dictionary is only read.
		dao.createSession();
		List list = Common.getDataDict("fiscalYear", dao);
		dao.closeSession();
		return list;
    }
    
    public boolean delInterval(TransBean bean) throws FindDataException, DeleteDataException, ClueOnException{

    	String fiscalYear = bean.getBussObj().toString();
    	
    	FinanceIntervalDAO intervalDao = new FinanceIntervalDAO();
    	IPublicDAO dao = this.createPublicDAO();
    	dao.beginTransaction();
    	
    	// If the DAO refuses the deletion, the transaction is rolled back and a ClueOnException
    	// carries the message to the page.
    	boolean flag = intervalDao.isCanDel(fiscalYear,dao);
    	if(!flag){
    		dao.endTransaction(false);
    		throw new ClueOnException("该年度期间不允许删除！",true);
    	}else{
    		intervalDao.delInterval(fiscalYear,dao);
    	}
    	
    	dao.endTransaction(true);
		// The method returns true whenever it returns, because refusal is reported only by the
		// exception.
		return true;
    }
    
    public FinanceIntervalSetStartActionForm toSetStart(TransBean bean) throws FindDataException{
    	
    	FinanceIntervalDAO intervalDao = new FinanceIntervalDAO();
    	IPublicDAO dao = this.createPublicDAO();
    	dao.createSession();
    	FinanceIntervalSetStartActionForm setForm = new FinanceIntervalSetStartActionForm();
    	
    	//判断是否允许设置日期
		boolean flag = intervalDao.canReset(dao);
		boolean isStartFinance = false;
		SysConfig config = Common.getConfig("startFinance", dao);
		// Only a config value of exactly "1" marks finance as started, and a missing
		// "startFinance" entry counts as not started.
		if(config!=null&&config.getValue().equals("1")){
			//说明已经启用了财务系统，不允许在设置最早日期
			isStartFinance = true;
		}else{
			isStartFinance = false;
		}
		// Resetting is allowed only when the DAO permits it and finance is not started; for
		// example, a DAO result of true with config "1" gives false.
		if(!flag){
			setForm.setCanReset(flag);
		}else{
			if(isStartFinance){
				setForm.setCanReset(false);
			}else{
				setForm.setCanReset(true);
			}
		}
    	
		//设置当前启用时间,设置当前期间
		String[] seted = intervalDao.getSetedInterval(dao);
		// When no start period is set, the current year and period stay empty; otherwise element 0
		// is the year and element 1 is the period.
		if(seted!=null){
	    	setForm.setCurFiscalYear(seted[0]);
	    	setForm.setCurInterval(seted[1]);
		}
	
    	//设置当前活动财务年度列表
    	setForm.setFiscalYearList(Common.getDataDict("fiscalYear", dao));
    
    	//设置期间列表（1至12期）
    	List<LabelValueBean> intervalList = new ArrayList<LabelValueBean>();
		// Labels and values are the same strings, "1" through "12", matching the twelve periods
		// made by postAdd.
		for(int i=1;i<=12;i++){
	    	intervalList.add(new LabelValueBean(String.valueOf(i),String.valueOf(i)));
		}
    	setForm.setIntervalList(intervalList);
    	
    	dao.closeSession();
    	return setForm;
    }
    
    public void postSetStart(String fiscalYear,String interval) throws FindDataException{
    	FinanceIntervalDAO intervalDao = new FinanceIntervalDAO();
    	IPublicDAO dao = this.createPublicDAO();
    	dao.beginTransaction();
    	
    	// fiscalYear and interval are passed to the DAO as strings, and the change is committed in
    	// its own transaction.
    	intervalDao.setStartInterval(fiscalYear, interval, dao);
    	
    	dao.endTransaction(true);
    }
    
}
