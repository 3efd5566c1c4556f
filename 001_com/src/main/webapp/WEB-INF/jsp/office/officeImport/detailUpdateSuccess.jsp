<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeImport.do"; %>
<html>
<head><title>办公用品入库</title></head>
<body>
<h3>办公用品入库</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<p>saved</p>
<p><a href="<%=u%>?act=detailList">detail list</a> | <a href="<%=u%>?act=detailAdd">add detail</a></p>
</body>
</html>
