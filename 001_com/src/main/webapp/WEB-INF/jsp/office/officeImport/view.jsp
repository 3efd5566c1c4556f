<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeImport.do"; %>
<html>
<head><title>办公用品入库</title></head>
<body>
<h3>办公用品入库</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>importId</td><td><bean:write name="viewdata" property="importId" ignore="true"/></td></tr>
<tr><td>importTime</td><td><bean:write name="viewdata" property="importTime" ignore="true"/></td></tr>
<tr><td>employeeName</td><td><bean:write name="viewdata" property="employeeName" ignore="true"/></td></tr>
<tr><td>supplierName</td><td><bean:write name="viewdata" property="supplierName" ignore="true"/></td></tr>
<tr><td>invoiceNumber</td><td><bean:write name="viewdata" property="invoiceNumber" ignore="true"/></td></tr>
<tr><td>allPay</td><td><bean:write name="viewdata" property="allPay" ignore="true"/></td></tr>
<tr><td>remark</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<iframe src="<%=u%>?act=detailListView" width="100%" height="240"></iframe>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="importId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
