<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产负债表设计</title></head>
<body>
<h3>资产负债表设计</h3>
<logic:present name="viewdata" scope="request">
<table border="1">
<tr><th>行号</th><td><bean:write name="viewdata" property="rowNo" ignore="true"/></td></tr>
<tr><th>资产项目</th><td><bean:write name="viewdata" property="name1" ignore="true"/></td></tr>
<tr><th>行次</th><td><bean:write name="viewdata" property="row1" ignore="true"/></td></tr>
<tr><th>公式</th><td><bean:write name="viewdata" property="expressions1" ignore="true"/></td></tr>
<tr><th>负债和权益项目</th><td><bean:write name="viewdata" property="name2" ignore="true"/></td></tr>
<tr><th>行次</th><td><bean:write name="viewdata" property="row2" ignore="true"/></td></tr>
<tr><th>公式</th><td><bean:write name="viewdata" property="expressions2" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=list">返回列表</a></p>
</body>
</html>
