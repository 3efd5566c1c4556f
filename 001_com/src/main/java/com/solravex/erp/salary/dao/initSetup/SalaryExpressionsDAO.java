/*
 * Builds HQL queries for salary expressions and salary items and runs them through the IPublicDAO
 * the caller passes in. Expression lists are filtered by the item id held in the TransBean's
 * business object. The DAO is then re-initialised with that bean and asked for one page. The sort
 * variant takes its column and direction from the bean. The item methods turn active items (state
 * '0') into label/value pairs.
 */
package com.solravex.erp.salary.dao.initSetup;

import com.solravex.erp.salary.po.SalaryItemDesign;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;
import com.solravex.framework.PublicDAO;
import com.solravex.util.CutPageBean;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/** 
 * <li>描	  述：薪资表达式DAO。</li>
 */
public class SalaryExpressionsDAO extends PublicDAO {
	
	/*
	 * 表达式列表
	 */
	public CutPageBean getAllLst(TransBean transBean, IPublicDAO DAO) throws FindDataException {
		// The item id is placed inside a quoted string literal after escapeQuotes, so an id such
		// as O'Neil becomes 'O''Neil'; rows come back in orderNum order.
		String query = 
		    "from SalaryExpressions as po where po.itemId='" + 
		    escapeQuotes(transBean.getBussObj()) + "' order by po.orderNum";
		DAO.reInit(transBean);
		return DAO.findCutPage(query, false);
	}
	
	/*
	 * 排序
	 */
	public CutPageBean getSortLst(TransBean transBean, IPublicDAO DAO) throws FindDataException {
		// Same item filter as getAllLst, but the order by part comes from sortClause, which falls
		// back to orderNum when the requested column is not a plain property path.
		String query = "from SalaryExpressions as po where po.itemId='" + 
		    escapeQuotes(transBean.getBussObj()) + "' order by " +
			sortClause(transBean, "orderNum");
		
		DAO.reInit(transBean);
		
		return DAO.findCutPage(query, false);
	}

	/*获得薪资项目*/
	public List<LabelValueBean> getItemList(IPublicDAO DAO)
			throws FindDataException {
		String query =
			"from SalaryItemDesign as po where po.state='0' order by po.orderNum";
		List<LabelValueBean> itemList = new ArrayList<LabelValueBean>();
		// Each result is cast to SalaryItemDesign; the item name becomes the label and the item id
		// the value, keeping orderNum order.
		List<?> list = DAO.find(query,false);
		for (int i = 0; i < list.size(); i++) {
			SalaryItemDesign po = (SalaryItemDesign) list.get(i);
			itemList.add(new LabelValueBean(po.getItemName(), po.getItemId()));
		}

		return itemList;
	}

    /*获得需要计算的项目*/
    public List<LabelValueBean> getNeedComputeItemList(IPublicDAO DAO)
            throws FindDataException {
        // Same as getItemList plus isCompute='1', so only active items flagged for computation are
        // returned.
        String query =
            "from SalaryItemDesign as po where po.state='0' and po.isCompute='1'" +
            " order by po.orderNum";
        List<LabelValueBean> itemList = new ArrayList<LabelValueBean>();
        List<?> list = DAO.find(query,false);
        for (int i = 0; i < list.size(); i++) {
            SalaryItemDesign po = (SalaryItemDesign) list.get(i);
            itemList.add(new LabelValueBean(po.getItemName(), po.getItemId()));
        }

        return itemList;
    }

    /*
     * 转义字符串字面量中的单引号
     */
    private static String escapeQuotes(Object value) {
        // String.valueOf turns a null value into the text "null", and each single quote is
        // doubled, e.g. a'b becomes a''b, so the value stays one literal.
        return String.valueOf(value).replace("'", "''");
    }

    /*
     * 排序子句（属性名与排序方向）
     */
    private static String sortClause(TransBean transBean, String defaultColumn) {
        String sort = String.valueOf(transBean.getSort()).trim();
        String sortType = String.valueOf(transBean.getSortType()).trim();
        // Only word-character names, optionally joined by dots such as orderNum or item.orderNum,
        // pass; anything else, including an empty string, is replaced by the default column.
        if (!sort.matches("\\w+(\\.\\w+)*")) {
            sort = defaultColumn;
        }
        // Any direction other than asc or desc in any case, including a null one read as "null",
        // becomes empty, e.g. "DESC" gives "po.orderNum DESC" but "x" gives "po.orderNum ".
        if (!sortType.equalsIgnoreCase("asc") && !sortType.equalsIgnoreCase("desc")) {
            sortType = "";
        }
        return "po." + sort + " " + sortType;
    }
}
