<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseMaterielSet.do"; %>
<html>
<head><title>物料期初</title></head>
<body>
<h3>物料期初</h3>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update">edit opening stock</a> | </s:checkPower><a href="<%=u%>?act=view">view</a></p>
<s:checkPower name="pagepower" act="add"><form action="<%=u%>" method="post"><input type="hidden" name="act" value="openSet">
storage <select name="storageId">
<logic:present name="storageList"><logic:iterate id="o" name="storageList">
<option value="<bean:write name="o" property="value"/>"><bean:write name="o" property="label"/></option>
</logic:iterate></logic:present>
</select> <input type="submit" value="open"></form></s:checkPower>
</body>
</html>
