<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/sms/smsBalance.do"; %>
<html>
<head><title>短信余额</title></head>
<body>
<h3>短信余额</h3>
<p>余额: <bean:write name="balance" ignore="true"/> 条</p><logic:notPresent name="balance"><p>短信网关无应答。</p></logic:notPresent>
</body>
</html>
