<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>结账</title></head>
<body>
<h3>结账</h3>
<logic:present name="saveSuccess"><p>结账完成。</p>
</logic:present>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeClose.do" method="post">
<input type="hidden" name="act" value="postClose"/>
年度 <select name="curFiscalYear"><logic:present name="setForm" property="fiscalYearList"><logic:iterate id="y" name="setForm" property="fiscalYearList"><option value="${y.value}"${y.value == setForm.curFiscalYear ? ' selected="selected"' : ''}>${y.label}</option></logic:iterate></logic:present></select>
期间 <select name="curInterval"><logic:present name="setForm" property="intervalList"><logic:iterate id="i" name="setForm" property="intervalList"><option value="${i.value}"${i.value == setForm.curInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="结账"/>
</form>
<p>可结账：${setForm.canClose}</p>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeClose.do" method="post">
<input type="hidden" name="act" value="changeInterval"/>
检查期间能否结账：年度 <select name="curFiscalYear"><logic:present name="setForm" property="fiscalYearList"><logic:iterate id="y" name="setForm" property="fiscalYearList"><option value="${y.value}"${y.value == setForm.curFiscalYear ? ' selected="selected"' : ''}>${y.label}</option></logic:iterate></logic:present></select>
期间 <select name="curInterval"><logic:present name="setForm" property="intervalList"><logic:iterate id="i" name="setForm" property="intervalList"><option value="${i.value}"${i.value == setForm.curInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<input type="submit" value="检查（1=可结账，0=不可）"/>
</form>
</body>
</html>
