<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ include file="/WEB-INF/jsp/sell/common.jspf"%>
<% String url = request.getContextPath() + "/sell/sellClientDebt.do"; %>
<html>
<head><title>客户欠款</title></head>
<body>
<h3>客户欠款</h3>
<logic:present name="showMessage"><p><bean:write name="showMessage"/></p></logic:present>
<% show(out, request.getAttribute("listdata"), url, "monthInfoId"); %>
<% rowActs(out, url, request.getAttribute("listdata"), "monthInfoId", "toReceive toAdvancePayReceive toPayReturn checkBill setPrinted?id=monthInfoId&isChecked='1 setPrinted?id=monthInfoId&isChecked='0", request); %>
<% pick(out, url, request.getAttribute("listdata"), "monthInfoId", "clientName+receiveYear+receiveMonth", "-", null, new String[] {"toCoalescentReceive"}); %>
<% exportPick(out, request.getContextPath(), request.getAttribute("listdata"), "monthInfoId", "clientName+receiveYear+receiveMonth", "monthInfoId", null, new String[] {"BalanceBillExcel"}); %>
<% java.util.List months = rows(request.getAttribute("listdata")); for (int r = 0; months != null && r < months.size(); r++) { java.util.Map m = props(months.get(r)); String q = "&amp;monthInfoId=" + esc(m.get("monthInfoId")); %>
<p><%= esc(m.get("clientName")) %> <%= esc(m.get("receiveYear")) %>-<%= esc(m.get("receiveMonth")) %>: <a href="<%= request.getContextPath() %>/excel?export=com.solravex.erp.excel.ReturnBalanceBillExcel<%= q %>">ReturnBalanceBillExcel</a> <a href="<%= request.getContextPath() %>/excel?export=com.solravex.erp.excel.ReceiptExcel<%= q %>">ReceiptExcel</a></p>
<% } %>
<p><a href="<%= url %>?act=main">main</a> <a href="<%= url %>?act=list">list</a></p>
</body>
</html>
