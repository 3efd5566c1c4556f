<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>会计期间</title></head>
<body>
<h3>会计期间</h3>
<table border="1">
<tr><th>年度</th><th>期间</th><th>开始日期</th><th>结束日期</th><th>已结账</th><th>启用期间</th><th></th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="fiscalYear" ignore="true"/></td><td><bean:write name="row" property="intervalNum" ignore="true"/></td><td><bean:write name="row" property="startTime" ignore="true"/></td><td><bean:write name="row" property="endTime" ignore="true"/></td><td><bean:write name="row" property="isClose" ignore="true"/></td><td><bean:write name="row" property="isStart" ignore="true"/></td><td><a href="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do?act=view&primarykey=${row.intervalId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do?act=update&primarykey=${row.intervalId}">修改</a></s:checkPower></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
