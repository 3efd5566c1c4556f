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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="list">产品编号 <input type="text" name="pKey" value="<bean:write name="pKey" ignore="true"/>"> <input type="submit" value="列表"></form>
<p><s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&productId=<bean:write name="pKey" ignore="true"/>">add</a></s:checkPower></p>
</body>
</html>
