/*
 * Servlet that streams a spreadsheet download. doGet refuses callers lacking a session with
 * userSessionForm, or when StaticConfig.isRegedit is false. It then builds an ExcelImpl by
 * reflection from the export parameter, sets the download headers and hands the request and output
 * stream to toExcel. Any workbook returned is written and closed here.
 */
package com.solravex.erp.util;

import com.solravex.util.ExcelImpl;
import com.solravex.util.StaticConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;

/**
 * Excel下载：/excel?export=ExcelImpl子类的完整类名&amp;导出所需的参数。
 * 以 getDisplayName 为文件名，把导出的工作簿作为 application/vnd.ms-excel 输出。
 * 只对已登录的用户、已注册的系统输出，不是 ExcelImpl 子类的类名被拒绝。
 */
public class ExcelServlet extends HttpServlet {

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// getSession(false) never creates a session, so a caller without one gets 403 instead of a
		// fresh, empty session.
		if (request.getSession(false) == null
				|| request.getSession(false).getAttribute("userSessionForm") == null) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		if (!StaticConfig.isRegedit) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		ExcelImpl export = createExport(request.getParameter("export"));
		if (export == null) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		String fileName = export.getDisplayName();
		// A blank display name falls back to the class name; for example, an export class Foo
		// yields Foo.xls.
		if (fileName == null || fileName.trim().equals("")) {
			fileName = export.getClass().getSimpleName() + ".xls";
		}
		// URLEncoder writes spaces as '+'. Replacing them with %20 turns "a b.xls" into
		// "a%20b.xls", and that same value fills both the plain filename and the filename*
		// parameter.
		String encodedName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-Disposition", "attachment; filename=\"" + encodedName
				+ "\"; filename*=UTF-8''" + encodedName);
		OutputStream out = response.getOutputStream();
		try {
			Object result = export.toExcel(request, out);
			// 导出返回的工作簿尚未写出，在此写出并关闭
			if (result instanceof WritableWorkbook) {
				WritableWorkbook wb = (WritableWorkbook) result;
				wb.write();
				wb.close();
			}
		} catch (IOException e) {
			// Rethrown unchanged. This clause must precede the general catch, which wraps
			// everything else in a ServletException.
			throw e;
		} catch (Exception e) {
			throw new ServletException(e.toString(), e);
		}
		out.flush();
	}

	/**
	 * 按类名创建导出对象，类不存在或不是 ExcelImpl 的具体子类时返回null
	 */
	private ExcelImpl createExport(String className) {
		if (className == null || className.trim().equals("")) {
			return null;
		}
		try {
			// initialize=false stops the static initializers of rejected classes from running;
			// they run only when newInstance is called.
			Class<?> clazz = Class.forName(className.trim(), false, getClass().getClassLoader());
			// getModifiers reports interfaces as abstract, so interfaces are refused as well.
			if (!ExcelImpl.class.isAssignableFrom(clazz) || Modifier.isAbstract(clazz.getModifiers())) {
				return null;
			}
			return (ExcelImpl) clazz.newInstance();
		} catch (Exception e) {
			return null;
		} catch (LinkageError e) {
			return null;
		}
	}
}
