<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计期间</title></head>
<body>
<h3>会计期间</h3>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="${updatedata.intervalId}"/>
<logic:present name="updatedata" scope="request">
<table border="1">
<tr><th>年度</th><td><bean:write name="updatedata" property="fiscalYear" ignore="true"/></td></tr>
<tr><th>期间</th><td><bean:write name="updatedata" property="intervalNum" ignore="true"/></td></tr>
</table>
</logic:present>
<input type="hidden" name="intervalId" value="${updatedata.intervalId}"/>
<table>
<tr><th>开始日期</th><td><input type="text" name="startTime" value="${updatedata.startTime}"/></td></tr>
<tr><th>结束日期</th><td><input type="text" name="endTime" value="${updatedata.endTime}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
