<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=find">查询</a></p>
<table border="1">
<tr><th>编号</th><th>客户名称</th><th>地区</th><th>电话</th><th>归属人</th><th>客户等级</th><th>提成</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="glideNo"/></td><td><bean:write name="row" property="fullName"/></td><td><bean:write name="row" property="areaStr"/></td><td><bean:write name="row" property="phone"/></td><td><bean:write name="row" property="operationerName"/></td><td><bean:write name="row" property="clientGradeStr"/></td><td><bean:write name="row" property="commission"/></td><td><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=view&primarykey=${row.clientId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=update&primarykey=${row.clientId}">修改</a></s:checkPower> <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=del&primarykey=${row.clientId}">删除</a> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=toDel&clientId=${row.clientId}">删除前查欠款</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<form action="${pageContext.request.contextPath}/crm/clientInfo.do" method="post"><input type="hidden" name="act" value="postMerge"/>
合并客户：把 <select name="srcClientId"><logic:present name="listdata"><logic:iterate id="row" name="listdata"><option value="${row.clientId}"><bean:write name="row" property="fullName"/></option></logic:iterate></logic:present></select>
的单据并入 <select name="desClientId"><logic:present name="listdata"><logic:iterate id="row" name="listdata"><option value="${row.clientId}"><bean:write name="row" property="fullName"/></option></logic:iterate></logic:present></select>
<input type="submit" value="合并"/></form>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}">上一页</a> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}">下一页</a></p>
</body>
</html>
