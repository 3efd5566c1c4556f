<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/task.do"; String tt = request.getAttribute("taskType")!=null ? String.valueOf(request.getAttribute("taskType")) : (request.getParameter("taskType")==null?"pending":request.getParameter("taskType")); tt = java.net.URLEncoder.encode(tt, "GBK"); %>
<% java.util.Map<String, String> bills = new java.util.HashMap<String, String>(); // auditName (the busi's AUDITNAME) -> the bill's action
bills.put("materielMoveBill", "/mstock/mStockMoveBill.do"); bills.put("materielUntreadGoodsBill", "/mstock/mStockUntreadGoodsBill.do");
bills.put("materielCheckBill", "/mstock/mStockCheckBill.do"); bills.put("materielDiscardBill", "/mstock/mStockDiscardBill.do");
bills.put("materielUntreadBill", "/mstock/mStockUntreadBill.do"); bills.put("materielOutBill", "/mstock/mStockOutBill.do");
bills.put("materielExchangeBill", "/mstock/mStockExchangeBill.do"); bills.put("financeVoucher", "/finance/financeVoucher.do");
pageContext.setAttribute("bills", bills); %>
<html>
<head><title>待办任务</title></head>
<body>
<h3>待办任务</h3>
<p><a href="<%=u%>?act=main&taskType=<%=tt%>">main</a> | <a href="<%=u%>?act=list&taskType=<%=tt%>">list</a> | <a href="<%=u%>?act=list&taskType=pending">待办</a> | <a href="<%=u%>?act=list&taskType=already">已办</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>glideNo</th><th>title</th><th>auditName</th><th>submitUserName</th><th>submitTime</th><th>stateStr</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="taskId" ignore="true"/>"></td><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="title" ignore="true"/></td><td><bean:write name="row" property="auditName" ignore="true"/></td><td><bean:write name="row" property="submitUserName" ignore="true"/></td><td><bean:write name="row" property="submitTime" ignore="true"/></td><td><bean:write name="row" property="stateStr" ignore="true"/></td><td><a href="${pageContext.request.contextPath}${bills[row.auditName]}?act=view&primarykey=${row.auditId}&taskType=<%=tt%>&taskId=${row.taskId}">view</a></td></tr>
</logic:iterate></logic:present>
</table>
</form>
<logic:present name="pageBean">
<p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&taskType=<%=tt%>&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&taskType=<%=tt%>&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p>
</logic:present>
</body>
</html>
