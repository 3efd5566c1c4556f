/*
 * Maintains salary expressions, where each row links a salary item to an operator, an order number
 * and an operand. The operand is either a constant or another salary item. List reads return
 * nothing unless a key is given, and each item operand is resolved to its item name through
 * SalaryItemDesign while the session is open. Add and edit screens get an operator list built in
 * code and an item list read in a separate session. Writes fill records through form2po, which
 * stores the operand in withValue according to valueType.
 */
package com.solravex.erp.salary.busi.initSetup;

import com.solravex.erp.salary.actionform.initSetup.SalaryExpressionsActionForm;
import com.solravex.erp.salary.dao.initSetup.SalaryExpressionsDAO;
import com.solravex.erp.salary.po.SalaryExpressions;
import com.solravex.erp.salary.po.SalaryItemDesign;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class SalaryExpressionsBusi extends BusiImpl {

	/**
	 * Returns a form holding only the list of items that need computing, read through
	 * SalaryExpressionsDAO; no expression rows are loaded.
	 */
	public Object getMaindata() throws FindDataException {
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		SalaryExpressionsActionForm newForm = new SalaryExpressionsActionForm();
		List<?> itemList = new SalaryExpressionsDAO().getNeedComputeItemList(pb);
		newForm.setItemList(itemList);// 初始化显示的数据
		pb.closeSession();
		return newForm;
	}

	@SuppressWarnings("unchecked")
	public Object getLstByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean) obj;
		CutPageBean cutpage = null;
		List<SalaryExpressionsActionForm> newLst = new ArrayList<SalaryExpressionsActionForm>();
		// A null or empty key skips the database entirely and returns an empty page, so nothing is
		// queried until a key is supplied.
		if(bean.getBussObj()!=null&&!bean.getBussObj().equals("")){
			SalaryExpressionsDAO dao = new SalaryExpressionsDAO();
			IPublicDAO pb = this.createPublicDAO();
			pb.createSession();
			if (bean.isSort()) {
				cutpage = dao.getSortLst(bean, pb);
			} else {
				cutpage = dao.getAllLst(bean, pb);
			}
			for (int i = 0; i < cutpage.getBussDataList().size(); i++) {
				SalaryExpressionsActionForm td = this.po2form(
						(SalaryExpressions) cutpage.getBussDataList().get(i), pb);
				newLst.add(td);
			}
			// Closed after conversion because po2form may look up SalaryItemDesign through pb.
			pb.closeSession();
			cutpage.setBussDataList(newLst);
			return cutpage;
		}else{
			cutpage = new CutPageBean();
			cutpage.setBussDataList(newLst);
			return cutpage;
		}
	}
	
	/*
	 * 将数据po对象转换为form
	 */
	private SalaryExpressionsActionForm po2form(SalaryExpressions po,
			IPublicDAO pb) throws FindDataException {
		SalaryExpressionsActionForm newForm = new SalaryExpressionsActionForm();
		newForm.setValueType(po.getValueType());
		// valueType "0" means withValue is a literal constant. Any other value treats withValue as
		// a SalaryItemDesign key and reads that item's name.
		if(po.getValueType().equals("0")){
			newForm.setConstant(po.getWithValue());
		}else{
			SalaryItemDesign sid = (SalaryItemDesign)pb.findByKey(SalaryItemDesign.class,po.getWithValue(),false);
			newForm.setOperItemId(po.getWithValue());
			newForm.setOperItemName(sid.getItemName());
		}
		newForm.setOperator(po.getOperator());
		newForm.setExpressionsId(po.getExpressionsId());
		newForm.setOrderNum(String.valueOf(po.getOrderNum()));
		newForm.setItemId(po.getItemId());
		return newForm;
	}

	public Object getViewByKey(Object obj) throws FindDataException {
		TransBean bean = (TransBean) obj;
		String id = (String) bean.getBussObj();
		IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		SalaryExpressions po = (SalaryExpressions)pb.findByKey(
				SalaryExpressions.class, id, false);
		SalaryExpressionsActionForm newForm = this.po2form(po,pb);
		// Both lists are attached so the edit screen can offer choices; getItemList opens and
		// closes its own session, apart from pb.
		newForm.setOperatorList(this.getOperatorList());
		newForm.setItemList(this.getItemList());
		pb.closeSession();
		return newForm;
	}
	
	@Override
	public Object postAdd(Object obj) throws AddDataException {
		TransBean bean = (TransBean) obj;
		SalaryExpressionsActionForm form = (SalaryExpressionsActionForm) bean
				.getActionForm();

		SalaryExpressions po = new SalaryExpressions();
		this.form2po(form, po);
		// 将转换好的po用持久化工具类对数据进行操作，或保存或删除或修改
		IPublicDAO pb = this.createPublicDAO();
		// Saved directly with no beginTransaction call, unlike delete and update, which each wrap
		// their work in one.
		pb.save(po, true);
		return null;
	}

	
	public void delByKey(Object obj) throws DeleteDataException,
			FindDataException {
		TransBean bean = (TransBean) obj;

		// Keys arrive as a String[]; every delete runs in a single transaction, and a null bussObj
		// leaves everything unchanged.
		if (bean.getBussObj() != null) {
			IPublicDAO pb = this.createPublicDAO();
			pb.beginTransaction();
			String[] keys = (String[]) bean.getBussObj();
			for (int i = 0; i < keys.length; i++) {
				pb.delete(SalaryExpressions.class, keys[i],
						false);
			}
			pb.endTransaction(true);
		}
	}

	@Override
	public void postUpdate(Object obj) throws FindDataException,
			UpdateDataException, DeleteDataException, AddDataException {
		TransBean bean = (TransBean) obj;
		SalaryExpressionsActionForm form = (SalaryExpressionsActionForm) bean
				.getActionForm();
		// Convert the form once before the transaction starts, so bad input fails outside it.
		this.form2po(form, new SalaryExpressions());
		IPublicDAO pb = this.createPublicDAO();
		pb.beginTransaction();
		SalaryExpressions po = (SalaryExpressions)pb.findByKey(
				SalaryExpressions.class, form.getExpressionsId(), false);
		// Form fields overwrite the record loaded inside the transaction; no separate save call is
		// made.
		form2po(form, po);
		pb.endTransaction(true);
	}

	
	private void form2po(SalaryExpressionsActionForm form, SalaryExpressions po) {
		// valueType must be non-null because it is compared directly below; orderNum keeps its
		// current value when blank.
		po.setItemId(form.getItemId());
		po.setValueType(form.getValueType());
		po.setOperator(form.getOperator());
		if(form.getOrderNum()!=null&&!form.getOrderNum().trim().equals(""))
			po.setOrderNum(Integer.parseInt(form.getOrderNum()));
		// For "1" the operand is the chosen item id; any other value stores the typed constant in
		// the same withValue field, so valueType "0" with constant "1000" stores "1000".
		if(form.getValueType().equals("1")){
			po.setWithValue(form.getOperItemId());
		}else{
			po.setWithValue(form.getConstant());
		}
	}

	public Object postFind(TransBean bean) throws FindDataException,ClassNotFoundException {
		return null;
	}

	public Object toAdd(TransBean bean) throws FindDataException {
		SalaryExpressionsActionForm newForm = new SalaryExpressionsActionForm();
		// Defaults a new expression to an item operand, matching the "1" branch of form2po.
		newForm.setValueType("1");
		newForm.setOperatorList(this.getOperatorList());
		newForm.setItemList(this.getItemList());
		return newForm;
	}
	
	/*
	 * 取工资项目数据
	 */
	private List<?> getItemList()throws FindDataException {
        // Uses its own session so callers with no open DAO, such as toAdd, can call it.
        IPublicDAO pb = this.createPublicDAO();
		pb.createSession();
		List<?> lst = null;
		SalaryExpressionsDAO dao = new SalaryExpressionsDAO();
		lst  = dao.getItemList(pb);
		pb.closeSession();
		return lst;
	}
	/*
	 * 运算符号
	 */
	private List<LabelValueBean> getOperatorList() {
		// Labels are what the screen shows and values are what is stored in operator; the first
		// entry, with value "0", stands for no choice.
		List<LabelValueBean> values = new ArrayList<LabelValueBean>();
		 values.add(new LabelValueBean("请选择","0"));
		 values.add(new LabelValueBean("=","equal"));
		 values.add(new LabelValueBean("+","add"));
		 values.add(new LabelValueBean("-","subtract"));
		 values.add(new LabelValueBean("*","multiply"));
		 values.add(new LabelValueBean("/","division"));
		 return values;
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return this.getViewByKey(obj);
	}
	
	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
}
