<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<logic:present name="saveSuccess"><p>移交成功。</p></logic:present>
<form action="${pageContext.request.contextPath}/crm/clientInfo.do" method="post">
<input type="hidden" name="act" value="saveMove"/>
<table border="1">
<logic:present name="allClientList"><logic:iterate id="c" name="allClientList">
<tr><td><input type="checkbox" name="moveClient" value="${c.value}"/></td><td>${c.label}</td></tr>
</logic:iterate></logic:present>
</table>
<p>移交给（用户编号）：<input type="text" name="moveUserId"/></p>
<input type="submit" value="移交"/>
</form>
</body>
</html>
