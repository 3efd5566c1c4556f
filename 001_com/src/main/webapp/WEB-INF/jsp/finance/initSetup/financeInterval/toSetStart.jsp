<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>设置启用期间</title></head>
<body>
<h3>设置启用期间</h3>
<logic:present name="saveSuccess"><p>保存成功。</p>
</logic:present>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do" method="post">
<input type="hidden" name="act" value="postSetStart"/>
年度 <select name="curFiscalYear"><logic:present name="setForm" property="fiscalYearList"><logic:iterate id="y" name="setForm" property="fiscalYearList"><option value="${y.value}"${y.value == setForm.curFiscalYear ? ' selected="selected"' : ''}>${y.label}</option></logic:iterate></logic:present></select>
期间 <select name="curInterval"><logic:present name="setForm" property="intervalList"><logic:iterate id="i" name="setForm" property="intervalList"><option value="${i.value}"${i.value == setForm.curInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<s:checkPower name="pagepower" act="update"><input type="submit" value="保存"/></s:checkPower>
</form>
<p>当前启用期间：${setForm.curFiscalYear}-${setForm.curInterval}，可重设：${setForm.canReset}</p>
</body>
</html>
