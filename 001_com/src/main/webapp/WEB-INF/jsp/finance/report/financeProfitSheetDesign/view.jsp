<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>利润表设计</title></head>
<body>
<h3>利润表设计</h3>
<logic:present name="viewdata" scope="request">
<table border="1">
<tr><th>行号</th><td><bean:write name="viewdata" property="rowNo" ignore="true"/></td></tr>
<tr><th>项目</th><td><bean:write name="viewdata" property="name" ignore="true"/></td></tr>
<tr><th>行次</th><td><bean:write name="viewdata" property="row" ignore="true"/></td></tr>
<tr><th>公式</th><td><bean:write name="viewdata" property="expressions" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="${pageContext.request.contextPath}/finance/report/financeProfitSheetDesign.do?act=list">返回列表</a></p>
</body>
</html>
