<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/erpIndex.do"; %>
<html>
<head><title>首页</title></head>
<body>
<h3>首页</h3>
<p><a href="<%=request.getContextPath()%>/base/modifPassword.do?act=toModifPassword">modify password</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="searchCard"><input type="hidden" name="lg" value="cn">
cardNo <input type="text" name="cardNo"> name <input type="text" name="name"> <input type="submit" value="search"></form>
<h4>send goods warning</h4>
<table border="1">
<logic:present name="sendGoodsWarn"><logic:iterate id="w" name="sendGoodsWarn">
<tr><td><bean:write name="w" property="glideNo" ignore="true"/></td><td><logic:equal name="w" property="formType" value="0"><a href="<%=u%>?act=viewOrderForm&primarykey=<bean:write name="w" property="formId"/>">查看订单</a></logic:equal><logic:equal name="w" property="formType" value="1"><a href="<%=u%>?act=viewReturnForm&primarykey=<bean:write name="w" property="formId"/>">查看返工单</a></logic:equal></td><td><bean:write name="w" property="clientName" ignore="true"/></td><td><bean:write name="w" property="acceptTime" ignore="true"/></td></tr>
</logic:iterate></logic:present>
</table>
<h4>news</h4>
<ul>
<logic:present name="news"><logic:iterate id="n" name="news">
<li><a href="<%=u%>?act=viewNews&primarykey=<bean:write name="n" property="newsId"/>"><bean:write name="n" property="newsTitle"/></a> <bean:write name="n" property="inputTime" ignore="true"/></li>
</logic:iterate></logic:present>
</ul>
<h4>notices</h4>
<ul>
<logic:present name="inform"><logic:iterate id="n" name="inform">
<li><a href="<%=u%>?act=viewInform&primarykey=<bean:write name="n" property="newsId"/>"><bean:write name="n" property="newsTitle"/></a></li>
</logic:iterate></logic:present>
</ul>
</body>
</html>
