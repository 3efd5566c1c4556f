package com.solravex.erp.crm.action;

import com.solravex.erp.crm.delegate.ClientPriceDelegate;
import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicMainControl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 客户专项定价action
 *
 */
public class ClientPriceAction extends PublicMainControl {

	/**
	 * 获取代理
	 * @return
	 * @throws Exception
	 */
	protected Object setDelegate() throws Exception {
		return new ClientPriceDelegate();
	}

	/**
	 * 处理各请求
	 * @param request
	 * @param response
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	protected String doOther(HttpServletRequest request,
			HttpServletResponse response, Object delegate) throws Exception {
		// act must be present, or getParameter returns null and equals throws. Matching is exact,
		// and unknown values get the error view.
		if (request.getParameter("act").equals("tree")) { // 树
			return createTree(request, delegate);
		} else if (request.getParameter("act").equals("viewMain")) { // 显示报价主界面
			return toViewMain(request, delegate);
		} else if (request.getParameter("act").equals("productList")) { // 产品列表
			return productList(request, delegate);
		} else if (request.getParameter("act").equals("toSetPrice")) {// 跳转到设置专项报价
			return toSetPrice(request, delegate);
		} else if (request.getParameter("act").equals("postSetPrice")) { // 提交专项定价
			// 设置
			return postSetPrice(request, delegate);
		} else if (request.getParameter("act").equals("toImport")) { // 跳转到倒入报价EXCEL文件
			return toImport(request, delegate);
		} else if (request.getParameter("act").equals("toWrite")) {// 跳转到清空专属报价
			return toWrite(request, delegate);
		} else if (request.getParameter("act").equals("postWrite")) {// 执行清空全部专属报价
			String checkedValue = ((ClientPriceDelegate) delegate).postWrite();
			// Set before getWriter, so the type is in place when the body is written. No charset
			// is specified.
			response.setContentType("text/xml");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				// A write failure is only printed, and null is still returned.
				e.printStackTrace();
			}
			// The reply is written directly, so no view name is returned.
			return null;
		} else if (request.getParameter("act").equals("postImport")) { // 上传excel文件
			return postImport(request, delegate);
		} else if (request.getParameter("act").equals("clientTree")) {// 生成包含专属报价客户的树
			((ClientPriceDelegate) delegate).createClientTree();
			return "clientTree";
		} else if (request.getParameter("act").equals("usePrice")) { // 启用专属报价
			((ClientPriceDelegate) delegate).toUsePrice();
			return "usePrice";
		} else if (request.getParameter("act").equals("saveUsePrice")) {// 保存启用的专属报价
			((ClientPriceDelegate) delegate).saveUsePrice();
			// Saving returns to the same usePrice view used to open the page.
			return "usePrice";
		} else if (request.getParameter("act").equals("toExport")) {// 导出专属报价界面
			((ClientPriceDelegate) delegate).toExport();
			return "toExport";
		} else if (request.getParameter("act").equals("saveExport")) {// 保存导出专属报价
			((ClientPriceDelegate) delegate).saveExport();
			// Saving returns to the same toExport view used to open the page.
			return "toExport";
		} else if (request.getParameter("act").equals("postSetPriceByAjax")) { // 根据ajax保存上次选择客户的产品
			String checkedValue = ((ClientPriceDelegate) delegate)
					.postSetPriceByAjax();
			// Set before getWriter, in the same way as postWrite.
			response.setContentType("text/xml");
			try {
				response.getWriter().print(checkedValue);
			} catch (IOException e) {
				// A write failure is only printed, and null is still returned.
				e.printStackTrace();
			}
			return null;
		} else {
			return "error";
		}
	}

	/**
	 * 提交导入excel
	 * @param request
	 * @param delegate
	 * @return
	 * @throws FindDataException
	 * @throws DeleteDataException
	 * @throws AddDataException
	 */
	private String postImport(HttpServletRequest request, Object delegate)
			throws FindDataException, DeleteDataException, AddDataException {
		((ClientPriceDelegate) delegate).postImport();
		// After importing, this goes straight to the main view without running toViewMain first.
		return "viewMain";
	}

	/**
	 * 跳转到导入excel
	 * @param request
	 * @param delegate
	 * @return
	 */
	private String toImport(HttpServletRequest request, Object delegate) {
		((ClientPriceDelegate) delegate).toImport();
		return "toImport";
	}

	/**
	 * 跳转到清空专属报价
	 * @param request
	 * @param delegate
	 * @return
	 */
	private String toWrite(HttpServletRequest request, Object delegate) {
		((ClientPriceDelegate) delegate).toWrite();
		return "toWrite";
	}

	/**
	 * 提交设置专属报价
	 * @param request
	 * @param delegate
	 * @return
	 * @throws AddDataException
	 * @throws FindDataException
	 */
	private String postSetPrice(HttpServletRequest request, Object delegate)
			throws AddDataException, FindDataException {
		((ClientPriceDelegate) delegate).postSetPrice();
		// Unlike the other save branches, a successful set goes to its own setSuccess view instead
		// of reopening the form.
		return "setSuccess";
	}

	/**
	 * 跳转到设置专属报价
	 * @param request
	 * @param delegate
	 * @return
	 * @throws FindDataException
	 */
	private String toSetPrice(HttpServletRequest request, Object delegate)
			throws FindDataException {
		((ClientPriceDelegate) delegate).toSetPrice();
		return "toSetPrice";
	}

	/**
	 * 创建产品树
	 * @param request
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	private String createTree(HttpServletRequest request, Object delegate)
			throws Exception {
		((ClientPriceDelegate) delegate).createTree();
		return "tree";
	}

	/**
	 * 显示报价主界面
	 * @param request
	 * @param delegate
	 * @return
	 * @throws Exception
	 */
	private String toViewMain(HttpServletRequest request, Object delegate)
			throws Exception {
		((ClientPriceDelegate) delegate).toViewMain();
		return "viewMain";
	}

	/**
	 * 生成产品列表
	 * @param request
	 * @param delegate
	 * @return
	 * @throws FindDataException
	 * @throws UpdateDataException
	 * @throws AddDataException
	 * @throws ClueOnException
	 * @throws DeleteDataException
	 * @throws Exception
	 */
	private String productList(HttpServletRequest request, Object delegate)
			throws FindDataException, UpdateDataException, AddDataException,
			ClueOnException, DeleteDataException, Exception {
		((ClientPriceDelegate) delegate).productList();
		// The listed exceptions are all covered by Exception, so callers only need to handle that.
		return "productList";
	}
}
