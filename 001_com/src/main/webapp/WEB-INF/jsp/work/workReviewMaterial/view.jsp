<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workReviewMaterial.do"; %>
<html>
<head><title>复核材料</title></head>
<body>
<h3>复核材料</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<table border="1">
<tr><th>reviewId</th><td><bean:write name="viewdata" property="reviewId" ignore="true"/></td></tr>
<tr><th>materialName</th><td><bean:write name="viewdata" property="materialName" ignore="true"/></td></tr>
<tr><th>manufacturers</th><td><bean:write name="viewdata" property="manufacturers" ignore="true"/></td></tr>
<tr><th>batchNumber</th><td><bean:write name="viewdata" property="batchNumber" ignore="true"/></td></tr>
<tr><th>regMode</th><td><bean:write name="viewdata" property="regMode" ignore="true"/></td></tr>
<tr><th>remark</th><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>

</body>
</html>
