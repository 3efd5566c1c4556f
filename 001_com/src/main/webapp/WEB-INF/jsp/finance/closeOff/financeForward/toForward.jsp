<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>结转损益</title></head>
<body>
<h3>结转损益</h3>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeForward.do" method="post">
<input type="hidden" name="act" value="add"/>
年度 <select name="fiscalYear"><logic:present name="setForm" property="fiscalYearList"><logic:iterate id="y" name="setForm" property="fiscalYearList"><option value="${y.value}"${y.value == setForm.curFiscalYear ? ' selected="selected"' : ''}>${y.label}</option></logic:iterate></logic:present></select>
期间 <select name="interval"><logic:present name="setForm" property="intervalList"><logic:iterate id="i" name="setForm" property="intervalList"><option value="${i.value}"${i.value == setForm.curInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<s:checkPower name="pagepower" act="add"><input type="submit" value="生成结转凭证"/></s:checkPower>
</form>
<p>可结转：${setForm.canForward}</p>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeForward.do" method="post">
<input type="hidden" name="act" value="changeInterval"/>
检查期间能否结转：年度 <select name="curFiscalYear"><logic:present name="setForm" property="fiscalYearList"><logic:iterate id="y" name="setForm" property="fiscalYearList"><option value="${y.value}"${y.value == setForm.curFiscalYear ? ' selected="selected"' : ''}>${y.label}</option></logic:iterate></logic:present></select>
期间 <select name="curInterval"><logic:present name="setForm" property="intervalList"><logic:iterate id="i" name="setForm" property="intervalList"><option value="${i.value}"${i.value == setForm.curInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="检查"/>
</form>
</body>
</html>
