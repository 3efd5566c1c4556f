<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户联系人</title></head>
<body>
<h3>客户联系人</h3>
<form action="${pageContext.request.contextPath}/crm/linkman.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="linkmanId" value="<bean:write name="updatedata" property="linkmanId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="linkmanId" ignore="true"/>"/>
<table>
<tr><td>客户编号</td><td><input type="text" name="clientId" value="<bean:write name="updatedata" property="clientId" ignore="true"/>"/></td></tr>
<tr><td>联系人</td><td><input type="text" name="linkmanName" value="<bean:write name="updatedata" property="linkmanName" ignore="true"/>"/></td></tr>
<tr><td>性别</td><td><select name="sex"><logic:present name="updatedata"><logic:notEmpty name="updatedata" property="sex_datadict"><logic:iterate id="o" name="updatedata" property="sex_datadict"><option value="${o.value}" ${o.value == updatedata.sex ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>移动电话</td><td><input type="text" name="mobilePhone" value="<bean:write name="updatedata" property="mobilePhone" ignore="true"/>"/></td></tr>
<tr><td>工作电话</td><td><input type="text" name="workPhone" value="<bean:write name="updatedata" property="workPhone" ignore="true"/>"/></td></tr>
<tr><td>工作传真</td><td><input type="text" name="workFax" value="<bean:write name="updatedata" property="workFax" ignore="true"/>"/></td></tr>
<tr><td>电子邮箱</td><td><input type="text" name="email" value="<bean:write name="updatedata" property="email" ignore="true"/>"/></td></tr>
<tr><td>备注</td><td><input type="text" name="remark" value="<bean:write name="updatedata" property="remark" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
