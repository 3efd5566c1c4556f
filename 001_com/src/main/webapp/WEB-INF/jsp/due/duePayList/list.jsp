<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>付款记录</title></head>
<body>
<h3>付款记录</h3>
<p><a href="${pageContext.request.contextPath}/due/duePayList.do?act=list">列表</a> <a href="${pageContext.request.contextPath}/due/duePayList.do?act=find">查询</a></p>
<table border="1">
<tr><th>编号</th><th>供应商</th><th>付款人</th><th>付款时间</th><th>付款金额</th><th>实付金额</th><th>付款方式</th><th>操作</th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><bean:write name="row" property="glideNo"/></td><td><bean:write name="row" property="providerName"/></td><td><bean:write name="row" property="payManStr"/></td><td><bean:write name="row" property="payTime"/></td><td><bean:write name="row" property="payMoney"/></td><td><bean:write name="row" property="realPayMoney"/></td><td><bean:write name="row" property="paymentModeStr"/></td><td><a href="${pageContext.request.contextPath}/due/duePayList.do?act=toPay&primarykey=${row.recordId}">继续付款</a> <a href="${pageContext.request.contextPath}/due/duePayList.do?act=toCoalescentReceive&primarykey=${row.recordId}">合并付款</a> <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/due/duePayList.do?act=del&primarykey=${row.payListId}">删除</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<p><a href="${pageContext.request.contextPath}/due/duePayList.do?act=list&pageNum=${param.pageNum > 1 ? param.pageNum - 1 : 1}">上一页</a> <a href="${pageContext.request.contextPath}/due/duePayList.do?act=list&pageNum=${empty param.pageNum ? 2 : param.pageNum + 1}">下一页</a></p>
</body>
</html>
