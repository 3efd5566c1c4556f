<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>付款记录</title></head>
<body>
<h3>付款记录</h3>
<form action="${pageContext.request.contextPath}/due/duePayList.do" method="post">
<input type="hidden" name="act" value="postCoalescent"/>
<input type="hidden" name="recordId" value="${param.primarykey}"/>
<input type="submit" value="合并付款"/>
</form>
</body>
</html>
