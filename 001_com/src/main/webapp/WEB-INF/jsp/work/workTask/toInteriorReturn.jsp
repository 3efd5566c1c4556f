<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workTask.do"; %>
<html>
<head><title>生产任务-内返</title></head>
<body>
<h3>生产任务-内返</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=list&pKey=0">未完成</a> | <a href="<%=u%>?act=list&pKey=1">已完成</a> | <a href="<%=u%>?act=find">find</a></p>
<p>工序: <bean:write name="updatedata" property="processName" ignore="true"/> 人员: <bean:write name="updatedata" property="userName" ignore="true"/></p><form action="<%=u%>" method="post"><input type="hidden" name="act" value="postInteriorReturn">
<table>
<input type="hidden" name="taskPathId" value="<bean:write name="updatedata" property="taskPathId" ignore="true"/>">
<input type="hidden" name="taskId" value="<bean:write name="updatedata" property="taskId" ignore="true"/>">
<input type="hidden" name="processId" value="<bean:write name="updatedata" property="processId" ignore="true"/>">
<tr><td>人员(用户编号)</td><td><input type="text" name="userId" value="<bean:write name="updatedata" property="userId" ignore="true"/>"></td></tr>
<tr><td>产品</td><td><select name="productId"><logic:present name="updatedata" property="productList"><logic:iterate id="o" name="updatedata" property="productList"><option value="${o.value}"${o.value == updatedata.productId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>数量</td><td><input type="text" name="amount" value="<bean:write name="updatedata" property="amount" ignore="true"/>"></td></tr>
<tr><td>原因</td><td><select name="hotRemark"><logic:present name="updatedata" property="hotRemark_datadict"><logic:iterate id="o" name="updatedata" property="hotRemark_datadict"><option value="${o.value}"${o.value == updatedata.hotRemark ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>说明</td><td><textarea name="returnReason" rows="4" cols="40"><bean:write name="updatedata" property="returnReason" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
