<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/sms/smsConfig.do"; %>
<html>
<head><title>短信设置</title></head>
<body>
<h3>短信设置</h3>
<table border="1">
<tr><th>编号</th><td><bean:write name="printdata" property="configId" ignore="true"/></td></tr>
<tr><th>名称</th><td><bean:write name="printdata" property="name" ignore="true"/></td></tr>
<tr><th>关键字</th><td><bean:write name="printdata" property="keyName" ignore="true"/></td></tr>
<tr><th>模板</th><td><bean:write name="printdata" property="template" ignore="true"/></td></tr>
<tr><th>启用</th><td><bean:write name="printdata" property="isOpen" ignore="true"/></td></tr>
</table>

</body>
</html>
