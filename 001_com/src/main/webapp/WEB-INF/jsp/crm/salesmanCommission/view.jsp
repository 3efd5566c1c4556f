<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>业务员提成</title></head>
<body>
<h3>业务员提成</h3>
<p><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=list&clientId=${param.clientId}">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=add&clientId=${param.clientId}">新增</a></s:checkPower></p>
<logic:present name="viewdata"><table border="1">
<tr><td>客户编号</td><td><bean:write name="viewdata" property="clientId"/></td></tr>
<tr><td>业务员</td><td><bean:write name="viewdata" property="salesmanName"/></td></tr>
<tr><td>提成</td><td><bean:write name="viewdata" property="commission"/></td></tr>
</table>
</logic:present>
</body>
</html>
