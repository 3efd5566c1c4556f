<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellReturnWork.do"; %>
<html>
<head><title>返工单</title></head>
<body>
<h3>返工单</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("viewdata"), url, null); %>
<% acts(out, url, request.getAttribute("viewdata"), "returnId", "enterWork toTest toSuccessTest postSuperDel setChecked?billId=returnId&isChecked='1 setChecked?billId=returnId&isChecked='0 searchProcess?glideNo=rawGlideNo", request); %>
<p><a href="<%= request.getContextPath() %>/excel?export=com.solravex.erp.excel.ReturnWorkFormExcel&amp;returnId=<%= esc(val(request.getAttribute("viewdata"), "returnId", request)) %>">ReturnWorkFormExcel</a> <a href="<%= request.getContextPath() %>/excel?export=com.solravex.erp.excel.BarCodeExcel&amp;formType=1&amp;billId=<%= esc(val(request.getAttribute("viewdata"), "returnId", request)) %>">BarCodeExcel</a></p>
<p><s:checkPower name="pagepower" act="update"><a href="<%= url %>?act=update&amp;primarykey=<%= esc(request.getParameter("primarykey")) %>">update</a></s:checkPower> <a href="<%= url %>?act=print&amp;primarykey=<%= esc(request.getParameter("primarykey")) %>">print</a></p>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
