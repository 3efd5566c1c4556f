<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=list">列表</a> <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=find">查询</a></p>
<form action="${pageContext.request.contextPath}/crm/clientPrice.do" method="get" onsubmit="var ids = ''; for (var i = 0; i < this.elements.length; i++) if (this.elements[i].type == 'checkbox' && this.elements[i].checked) ids += '-' + this.elements[i].value; this.clientIds.value = ids;">
<input type="hidden" name="act" value="toWrite"/><input type="hidden" name="clientIds"/>
<table border="1">
<tr><th></th><th>编号</th><th>客户名称</th><th>地区</th><th>电话</th><th>客户等级</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" value="${row.clientId}"/></td><td><bean:write name="row" property="glideNo"/></td><td><bean:write name="row" property="fullName"/></td><td><bean:write name="row" property="areaStr"/></td><td><bean:write name="row" property="phone"/></td><td><bean:write name="row" property="clientGradeStr"/></td><td><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=viewMain&primarykey=${row.clientId}">报价</a></td></tr>
</logic:iterate></logic:present>
</table>
<input type="submit" value="写入专属报价"/>
</form>
<p><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}">上一页</a> <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}">下一页</a></p>
</body>
</html>
