<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>利润表</title></head>
<body>
<h3>利润表</h3>
<form action="${pageContext.request.contextPath}/finance/report/financeProfitSheet.do" method="post" target="listFrame">
<input type="hidden" name="act" value="list"/>
期间 <select name="interval"><logic:present name="maindata" property="intervalList"><logic:iterate id="i" name="maindata" property="intervalList"><option value="${i.value}"${i.value == maindata.interval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="查询"/>
</form>
<form action="${pageContext.request.contextPath}/pdf" method="get" target="_blank">
<input type="hidden" name="export" value="com.solravex.erp.pdf.finance.ProfitSheetPdf"/>
期间 <select name="interval"><logic:present name="maindata" property="intervalList"><logic:iterate id="i" name="maindata" property="intervalList"><option value="${i.value}"${i.value == maindata.interval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="打印PDF"/>
</form>
<form action="${pageContext.request.contextPath}/excel" method="get" target="_blank">
<input type="hidden" name="export" value="com.solravex.erp.excel.finance.ProfitSheetExcel"/>
期间 <select name="interval"><logic:present name="maindata" property="intervalList"><logic:iterate id="i" name="maindata" property="intervalList"><option value="${i.value}"${i.value == maindata.interval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="导出Excel"/>
</form>
<iframe name="listFrame" width="100%" height="400"></iframe>
</body>
</html>
