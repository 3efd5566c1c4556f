<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeExport.do"; %>
<html>
<head><title>办公用品领用</title></head>
<body>
<h3>办公用品领用</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>exportTime</th><th>deptName</th><th>employeeName</th><th>allPay</th><th>remark</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="exportId" ignore="true"/>"></td><td><bean:write name="row" property="exportTime" ignore="true"/></td><td><bean:write name="row" property="deptName" ignore="true"/></td><td><bean:write name="row" property="employeeName" ignore="true"/></td><td><bean:write name="row" property="allPay" ignore="true"/></td><td><bean:write name="row" property="remark" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="exportId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="exportId" ignore="true"/>">update</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body>
</html>
