<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>常用摘要</title></head>
<body>
<h3>常用摘要</h3>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeSummary.do" method="post">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><th>摘要</th><td><input type="text" name="summary" value="${adddata.summary}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
