<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>应付款</title></head>
<body>
<h3>应付款</h3>
<p><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/due/dueRecord.do?act=find">查询</a></p>
<table border="1">
<tr><th>编号</th><th>单据类型</th><th>供应商</th><th>应付金额</th><th>已付金额</th><th>未付金额</th><th>付款状态</th><th>单据日期</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="glideNo"/></td><td><bean:write name="row" property="billTypeStr"/></td><td><bean:write name="row" property="providerName"/></td><td><bean:write name="row" property="allPay"/></td><td><bean:write name="row" property="payedMoney"/></td><td><bean:write name="row" property="notPayedMoney"/></td><td><bean:write name="row" property="payStateStr"/></td><td><bean:write name="row" property="billTime"/></td><td><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=view&primarykey=${row.recordId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=update&primarykey=${row.recordId}">修改</a></s:checkPower> <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=del&primarykey=${row.recordId}">删除</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}">上一页</a> <a href="${pageContext.request.contextPath}/due/dueRecord.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}">下一页</a></p>
</body>
</html>
