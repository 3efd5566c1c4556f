<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workMaterial.do"; %>
<html>
<head><title>工序材料</title></head>
<body>
<h3>工序材料</h3>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="update">产品编号 <input type="text" name="primarykey"> <s:checkPower name="pagepower" act="update"><input type="submit" value="设置材料"></s:checkPower></form>
<p><s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower> (物料清单)</p>
</body>
</html>
