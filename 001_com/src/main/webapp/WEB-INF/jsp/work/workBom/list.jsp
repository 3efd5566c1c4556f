<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workBom.do"; %>
<html>
<head><title>物料清单</title></head>
<body>
<h3>物料清单</h3>
<p><a href="<%=u%>?act=main&pKey=${param.pKey}">main</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&productId=${param.pKey}">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del"><input type="hidden" name="pKey" value="${param.pKey}">
<table border="1">
<tr><th></th><th>goodsId</th><th>goodsName</th><th>amount</th><th>unitStr</th><th>waste</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="bomListId" ignore="true"/>"></td><td><bean:write name="row" property="goodsId" ignore="true"/></td><td><bean:write name="row" property="goodsName" ignore="true"/></td><td><bean:write name="row" property="amount" ignore="true"/></td><td><bean:write name="row" property="unitStr" ignore="true"/></td><td><bean:write name="row" property="waste" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="bomListId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="bomListId" ignore="true"/>">update</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
