<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证字</title></head>
<body>
<h3>凭证字</h3>
<logic:present name="viewdata" scope="request">
<table border="1">
<tr><th>凭证字</th><td><bean:write name="viewdata" property="wordName" ignore="true"/></td></tr>
<tr><th>颜色</th><td><bean:write name="viewdata" property="color" ignore="true"/></td></tr>
<tr><th>顺序</th><td><bean:write name="viewdata" property="property" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeVoucherWord.do?act=list">返回列表</a></p>
</body>
</html>
