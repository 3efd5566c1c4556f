<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计期间</title></head>
<body>
<h3>会计期间</h3>
<logic:present name="viewdata" scope="request">
<table border="1">
<tr><th>年度</th><td><bean:write name="viewdata" property="fiscalYear" ignore="true"/></td></tr>
<tr><th>期间</th><td><bean:write name="viewdata" property="intervalNum" ignore="true"/></td></tr>
<tr><th>开始日期</th><td><bean:write name="viewdata" property="startTime" ignore="true"/></td></tr>
<tr><th>结束日期</th><td><bean:write name="viewdata" property="endTime" ignore="true"/></td></tr>
<tr><th>已结账</th><td><bean:write name="viewdata" property="isClose" ignore="true"/></td></tr>
<tr><th>启用期间</th><td><bean:write name="viewdata" property="isStart" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do?act=list&fiscalYear=${viewdata.fiscalYear}">返回</a></p>
</body>
</html>
