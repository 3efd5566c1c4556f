<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsAddressBook.do"; %>
<html>
<head><title>通讯录</title></head>
<body>
<h3>通讯录</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower> | <a href="<%=u%>?act=find">查询</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del"><input type="hidden" name="pKey" value="${param.pKey}">
<table border="1">
<tr><th></th><th>姓名</th><th>性别</th><th>单位</th><th>办公电话</th><th>手机</th><th>QQ</th><th>电子邮箱</th><th>地址</th><th>录入时间</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="id" ignore="true"/>"></td><td><bean:write name="row" property="name" ignore="true"/></td><td><bean:write name="row" property="sex" ignore="true"/></td><td><bean:write name="row" property="unit" ignore="true"/></td><td><bean:write name="row" property="officePhone" ignore="true"/></td><td><bean:write name="row" property="movePhone" ignore="true"/></td><td><bean:write name="row" property="qq" ignore="true"/></td><td><bean:write name="row" property="email" ignore="true"/></td><td><bean:write name="row" property="address" ignore="true"/></td><td><bean:write name="row" property="inputTime" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="id" ignore="true"/>">查看</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="id" ignore="true"/>">修改</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
