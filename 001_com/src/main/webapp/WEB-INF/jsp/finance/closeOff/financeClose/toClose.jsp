<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>结账</title></head>
<body>
<h3>结账</h3>
<logic:present name="saveSuccess"><p>结账完成。</p>
</logic:present>
<script type="text/javascript">
function canClose(f) {
	var x = new XMLHttpRequest();
	x.open("GET", "${pageContext.request.contextPath}/finance/closeOff/financeClose.do?act=changeInterval&curFiscalYear=" + f.curFiscalYear.value + "&curInterval=" + f.curInterval.value, false);
	x.send(null);
	var ok = x.status == 200 && x.responseText == "1";
	document.getElementById("canClose").innerHTML = ok ? "1" : "0";
	if (f.closeButton) f.closeButton.disabled = !ok;
	return ok;
}
</script>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeClose.do" method="post" onsubmit="if (!canClose(this)) { alert('该期间不能结账'); return false; }">
<input type="hidden" name="act" value="postClose"/>
年度 <select name="curFiscalYear" onchange="canClose(this.form)"><logic:present name="setForm" property="fiscalYearList"><logic:iterate id="y" name="setForm" property="fiscalYearList"><option value="${y.value}"${y.value == setForm.curFiscalYear ? ' selected="selected"' : ''}>${y.label}</option></logic:iterate></logic:present></select>
期间 <select name="curInterval" onchange="canClose(this.form)"><logic:present name="setForm" property="intervalList"><logic:iterate id="i" name="setForm" property="intervalList"><option value="${i.value}"${i.value == setForm.curInterval ? ' selected="selected"' : ''}>${i.label}</option></logic:iterate></logic:present></select>
<s:checkPower name="pagepower" act="update"><input type="submit" name="closeButton" value="结账"${setForm.canClose == '1' ? '' : ' disabled="disabled"'}/></s:checkPower>
</form>
<p>可结账：<span id="canClose">${setForm.canClose}</span></p>
</body>
</html>
