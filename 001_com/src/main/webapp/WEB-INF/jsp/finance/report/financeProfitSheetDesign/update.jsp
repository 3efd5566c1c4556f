<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>利润表设计</title></head>
<body>
<h3>利润表设计</h3>
<form action="${pageContext.request.contextPath}/finance/report/financeProfitSheetDesign.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="${updatedata.designId}"/>
<input type="hidden" name="designId" value="${updatedata.designId}"/>
<input type="hidden" name="rowNo" value="${updatedata.rowNo}"/>
<table>
<tr><th>行号</th><td>${updatedata.rowNo}</td></tr>
<tr><th>项目</th><td><input type="text" name="name" value="${updatedata.name}"/></td></tr>
<tr><th>行次</th><td><input type="text" name="row" value="${updatedata.row}"/></td></tr>
<tr><th>公式</th><td><input type="text" name="expressions" value="${updatedata.expressions}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
