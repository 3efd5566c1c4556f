<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户往来</title></head>
<body>
<h3>客户往来</h3>
<form action="${pageContext.request.contextPath}/crm/intercourse.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="intercourseId" value="<bean:write name="updatedata" property="intercourseId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="intercourseId" ignore="true"/>"/>
<table>
<tr><td>客户编号</td><td><input type="text" name="clientId" value="<bean:write name="updatedata" property="clientId" ignore="true"/>"/></td></tr>
<tr><td>议题</td><td><input type="text" name="title" value="<bean:write name="updatedata" property="title" ignore="true"/>"/></td></tr>
<tr><td>往来时间</td><td><input type="text" name="courseTime" value="<bean:write name="updatedata" property="courseTime" ignore="true"/>"/></td></tr>
<tr><td>联系人</td><td><select name="clientDelegate"><logic:present name="updatedata"><logic:notEmpty name="updatedata" property="clientDelegate_datadict"><logic:iterate id="o" name="updatedata" property="clientDelegate_datadict"><option value="${o.value}" ${o.value == updatedata.clientDelegate ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>事情</td><td><input type="text" name="thing" value="<bean:write name="updatedata" property="thing" ignore="true"/>"/></td></tr>
<tr><td>结果</td><td><select name="result"><logic:present name="updatedata"><logic:notEmpty name="updatedata" property="result_datadict"><logic:iterate id="o" name="updatedata" property="result_datadict"><option value="${o.value}" ${o.value == updatedata.result ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>概要</td><td><input type="text" name="summarize" value="<bean:write name="updatedata" property="summarize" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
