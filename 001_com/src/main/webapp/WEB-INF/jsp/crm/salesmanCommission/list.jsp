<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>业务员提成</title></head>
<body>
<h3>业务员提成</h3>
<p><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=list&clientId=${param.clientId}">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=add&clientId=${param.clientId}">新增</a></s:checkPower></p>
<table border="1">
<tr><th>业务员</th><th>提成</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="salesmanName"/></td><td><bean:write name="row" property="commission"/></td><td><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=view&primarykey=${row.commissionId}&clientId=${param.clientId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=update&primarykey=${row.commissionId}&clientId=${param.clientId}">修改</a></s:checkPower> <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=del&primarykey=${row.commissionId}&clientId=${param.clientId}">删除</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}&clientId=${param.clientId}">上一页</a> <a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}&clientId=${param.clientId}">下一页</a></p>
</body>
</html>
