<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户往来</title></head>
<body>
<h3>客户往来</h3>
<p><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=list&clientId=${param.clientId}">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=add&clientId=${param.clientId}">新增</a></s:checkPower></p>
<table border="1">
<tr><th>议题</th><th>往来时间</th><th>联系人</th><th>结果</th><th>概要</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="title"/></td><td><bean:write name="row" property="courseTime"/></td><td><bean:write name="row" property="clientDelegateStr"/></td><td><bean:write name="row" property="resultStr"/></td><td><bean:write name="row" property="summarize"/></td><td><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=view&primarykey=${row.intercourseId}&clientId=${param.clientId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=update&primarykey=${row.intercourseId}&clientId=${param.clientId}">修改</a></s:checkPower> <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=del&primarykey=${row.intercourseId}&clientId=${param.clientId}">删除</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}&clientId=${param.clientId}">上一页</a> <a href="${pageContext.request.contextPath}/crm/intercourse.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}&clientId=${param.clientId}">下一页</a></p>
</body>
</html>
