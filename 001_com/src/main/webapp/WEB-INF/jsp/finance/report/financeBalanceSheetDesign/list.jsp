<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>资产负债表设计</title></head>
<body>
<h3>资产负债表设计</h3>
<form action="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do" method="post">
<input type="hidden" name="act" value="del"/>
<table border="1">
<tr><th>选择</th><th>行号</th><th>资产项目</th><th>行次</th><th>公式</th><th>负债和权益项目</th><th>行次</th><th>公式</th><th></th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><input type="checkbox" name="primarykey" value="${row.designId}"/></td><td><bean:write name="row" property="rowNo" ignore="true"/></td><td><bean:write name="row" property="name1" ignore="true"/></td><td><bean:write name="row" property="row1" ignore="true"/></td><td><bean:write name="row" property="expressions1" ignore="true"/></td><td><bean:write name="row" property="name2" ignore="true"/></td><td><bean:write name="row" property="row2" ignore="true"/></td><td><bean:write name="row" property="expressions2" ignore="true"/></td><td><a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=view&primarykey=${row.designId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=update&primarykey=${row.designId}">修改</a></s:checkPower> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=add&pk=${row.designId}">插入行</a></s:checkPower></td></tr>
</logic:iterate>
</logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"/></s:checkPower>
</form>
</body>
</html>
