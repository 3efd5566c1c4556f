<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>业务员提成</title></head>
<body>
<h3>业务员提成</h3>
<form action="${pageContext.request.contextPath}/crm/salesmanCommission.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="commissionId" value="<bean:write name="updatedata" property="commissionId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="commissionId" ignore="true"/>"/>
<table>
<tr><td>客户编号</td><td><input type="text" name="clientId" value="<bean:write name="updatedata" property="clientId" ignore="true"/>"/></td></tr>
<tr><td>业务员</td><td><input type="text" name="salesmanId" value="<bean:write name="updatedata" property="salesmanId" ignore="true"/>"/></td></tr>
<tr><td>提成</td><td><input type="text" name="commission" value="<bean:write name="updatedata" property="commission" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
