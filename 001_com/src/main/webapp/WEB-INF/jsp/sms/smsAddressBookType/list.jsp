<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsAddressBookType.do"; %>
<html>
<head><title>通讯录类别</title></head>
<body>
<h3>通讯录类别</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&parentId=0">新增</a></s:checkPower> | <a href="<%=u%>?act=tree">树</a> | <a href="<%=u%>?act=find">查询</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del"><input type="hidden" name="pKey" value="${param.pKey}">
<table border="1">
<tr><th></th><th>类别名称</th><th>排序</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="typeId" ignore="true"/>"></td><td><bean:write name="row" property="typeName" ignore="true"/></td><td><bean:write name="row" property="typePriority" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="typeId" ignore="true"/>">查看</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="typeId" ignore="true"/>">修改</a></s:checkPower> <a href="<%=u%>?act=list&pKey=<bean:write name="row" property="typeId" ignore="true"/>">下级</a> <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&parentId=<bean:write name="row" property="typeId" ignore="true"/>">加下级</a></s:checkPower> <a href="<%=request.getContextPath()%>/sms/smsAddressBook.do?act=list&pKey=<bean:write name="row" property="typeId" ignore="true"/>">通讯录</a></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
