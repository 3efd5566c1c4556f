<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/qc/qcInspTemplate.do"; %>
<html>
<head><title>质检模板</title></head>
<body>
<h3>质检模板</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>模板名称</th><th>总分</th><th>合格分</th><th>排序</th><th>备注</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="templateId" ignore="true"/>"></td><td><bean:write name="row" property="templateName" ignore="true"/></td><td><bean:write name="row" property="totalPoints" ignore="true"/></td><td><bean:write name="row" property="qualifiedPoint" ignore="true"/></td><td><bean:write name="row" property="sortNum" ignore="true"/></td><td><bean:write name="row" property="remark" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="templateId" ignore="true"/>">查看</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="templateId" ignore="true"/>">修改</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower>
</form>
</body>
</html>
