<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>选择客户</title></head>
<body>
<h3>选择客户</h3>
<p><a href="${pageContext.request.contextPath}/crm/selectClient.do?act=list&nameInput=${param.nameInput}&valueInput=${param.valueInput}">列表</a> <a href="${pageContext.request.contextPath}/crm/selectClient.do?act=find&nameInput=${param.nameInput}&valueInput=${param.valueInput}">查询</a></p>
<table border="1">
<tr><th>编号</th><th>客户名称</th><th>地区</th><th>电话</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="glideNo"/></td><td><bean:write name="row" property="fullName"/></td><td><bean:write name="row" property="areaStr"/></td><td><bean:write name="row" property="phone"/></td><td><a href="#" onclick="pick('${row.clientId}','${row.fullName}');return false;">选择</a></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/crm/selectClient.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}&nameInput=${param.nameInput}&valueInput=${param.valueInput}">上一页</a> <a href="${pageContext.request.contextPath}/crm/selectClient.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}&nameInput=${param.nameInput}&valueInput=${param.valueInput}">下一页</a></p>
</body>
</html>
