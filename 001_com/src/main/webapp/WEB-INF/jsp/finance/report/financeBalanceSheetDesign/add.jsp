<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产负债表设计</title></head>
<body>
<h3>资产负债表设计</h3>
<form action="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do" method="post">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><th>行号</th><td><input type="text" name="rowNo" value="${adddata.rowNo}"/></td></tr>
<tr><th>资产项目</th><td><input type="text" name="name1" value="${adddata.name1}"/></td></tr>
<tr><th>行次</th><td><input type="text" name="row1" value="${adddata.row1}"/></td></tr>
<tr><th>公式</th><td><input type="text" name="expressions1" value="${adddata.expressions1}"/></td></tr>
<tr><th>负债和权益项目</th><td><input type="text" name="name2" value="${adddata.name2}"/></td></tr>
<tr><th>行次</th><td><input type="text" name="row2" value="${adddata.row2}"/></td></tr>
<tr><th>公式</th><td><input type="text" name="expressions2" value="${adddata.expressions2}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
