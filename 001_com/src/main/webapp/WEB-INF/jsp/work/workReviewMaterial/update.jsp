<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workReviewMaterial.do"; %>
<html>
<head><title>复核材料</title></head>
<body>
<h3>复核材料</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<tr><td>名称</td><td><input type="text" name="materialName" value="<bean:write name="updatedata" property="materialName" ignore="true"/>"></td></tr>
<tr><td>制造商</td><td><input type="text" name="manufacturers" value="<bean:write name="updatedata" property="manufacturers" ignore="true"/>"></td></tr>
<tr><td>批号</td><td><input type="text" name="batchNumber" value="<bean:write name="updatedata" property="batchNumber" ignore="true"/>"></td></tr>
<tr><td>登记方式(1自动)</td><td><input type="text" name="regMode" value="<bean:write name="updatedata" property="regMode" ignore="true"/>"></td></tr>
<tr><td>备注</td><td><textarea name="remark" rows="4" cols="40"><bean:write name="updatedata" property="remark" ignore="true"/></textarea></td></tr>
<input type="hidden" name="reviewId" value="<bean:write name="updatedata" property="reviewId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="reviewId" ignore="true"/>">
</table>
<input type="submit" value="保存"></form>

</body>
</html>
