<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>明细分类账</title></head>
<body>
<h3>明细分类账</h3>
<form action="${pageContext.request.contextPath}/finance/report/financeDetailLedger.do" method="post" target="listFrame">
<input type="hidden" name="act" value="list"/>
科目 <select name="subjectId"><logic:present name="maindata" property="subjectList"><logic:iterate id="s" name="maindata" property="subjectList"><option value="${s.value}">${s.label}</option></logic:iterate></logic:present></select>
从 <select name="startInterval"><logic:present name="maindata" property="startIntervalList"><logic:iterate id="i" name="maindata" property="startIntervalList"><option value="${i.value}"${i.value == maindata.startInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
到 <select name="endInterval"><logic:present name="maindata" property="endIntervalList"><logic:iterate id="i" name="maindata" property="endIntervalList"><option value="${i.value}"${i.value == maindata.endInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="查询"/>
</form>
<form action="${pageContext.request.contextPath}/pdf" method="get" target="_blank">
<input type="hidden" name="export" value="com.solravex.erp.pdf.finance.DetailLedgerPdf"/><input type="hidden" name="type" value="list"/>
科目 <select name="subjectId"><logic:present name="maindata" property="subjectList"><logic:iterate id="s" name="maindata" property="subjectList"><option value="${s.value}">${s.label}</option></logic:iterate></logic:present></select>
从 <select name="startInterval"><logic:present name="maindata" property="startIntervalList"><logic:iterate id="i" name="maindata" property="startIntervalList"><option value="${i.value}"${i.value == maindata.startInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
到 <select name="endInterval"><logic:present name="maindata" property="endIntervalList"><logic:iterate id="i" name="maindata" property="endIntervalList"><option value="${i.value}"${i.value == maindata.endInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="打印PDF"/>
</form>
<iframe name="listFrame" width="100%" height="400"></iframe>
</body>
</html>
