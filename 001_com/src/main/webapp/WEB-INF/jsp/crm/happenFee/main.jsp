<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户发生费用</title></head>
<body>
<h3>客户发生费用</h3>
<p><a href="${pageContext.request.contextPath}/crm/happenFee.do?act=list&clientId=${param.clientId}">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/happenFee.do?act=add&clientId=${param.clientId}">新增</a></s:checkPower></p>
</body>
</html>
