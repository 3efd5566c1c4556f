<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsConfig.do"; %>
<html>
<head><title>短信设置</title></head>
<body>
<h3>短信设置</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>名称</th><th>关键字</th><th>模板</th><th>启用</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="configId" ignore="true"/>"></td><td><bean:write name="row" property="name" ignore="true"/></td><td><bean:write name="row" property="keyName" ignore="true"/></td><td><bean:write name="row" property="template" ignore="true"/></td><td><bean:write name="row" property="isOpen" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="configId" ignore="true"/>">查看</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="configId" ignore="true"/>">修改</a></s:checkPower> <a href="<%=u%>?act=print&primarykey=<bean:write name="row" property="configId" ignore="true"/>">打印</a></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
