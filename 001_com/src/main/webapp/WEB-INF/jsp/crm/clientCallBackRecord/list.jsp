<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户回访记录</title></head>
<body>
<h3>客户回访记录</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=find">查询</a></p>
<table border="1">
<tr><th>客户</th><th>联系人</th><th>部门</th><th>员工</th><th>回访时间</th><th>内容</th><th>结果</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="clientName"/></td><td><bean:write name="row" property="doctorName"/></td><td><bean:write name="row" property="deptName"/></td><td><bean:write name="row" property="employeeName"/></td><td><bean:write name="row" property="callBackTime"/></td><td><bean:write name="row" property="content"/></td><td><bean:write name="row" property="result"/></td><td><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=view&primarykey=${row.recordId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=update&primarykey=${row.recordId}">修改</a></s:checkPower> <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=del&primarykey=${row.recordId}">删除</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}">上一页</a> <a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}">下一页</a></p>
</body>
</html>
