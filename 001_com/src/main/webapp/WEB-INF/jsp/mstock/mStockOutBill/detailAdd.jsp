<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单添加明细</title></head>
<body>
<h3>材料出库单添加明细</h3>
<script type="text/javascript">
function materielAct(q) { var x = new XMLHttpRequest(); x.open('GET', '${pageContext.request.contextPath}/base/materiel.do?act=' + q, false); x.send(null); return x.responseText.split('#'); }
function getUnits(f) { var a = materielAct('getUnitId&materielId=' + encodeURIComponent(f.materielId.value)); f.units.options.length = 0; f.units.options.add(new Option(a[1], a[0])); if (a[2] != 'null' && a[2] != '') f.units.options.add(new Option(a[3], a[2])); getAmount(f); }
function getAmount(f) { var a = materielAct('getAmount&materielId=' + encodeURIComponent(f.materielId.value) + '&storageId=' + encodeURIComponent(f.storageId.value) + '&conversionAmount=&units=' + encodeURIComponent(f.units.value)); document.getElementById('stock').innerHTML = a[0] + ' / ' + a[2]; }
</script>
<form action="${pageContext.request.contextPath}/mstock/mStockOutBill.do" method="post"><input type="hidden" name="act" value="detailPostAdd"/>
amount <input type="text" name="amount" value="${adddata.amount}"/><br/>
materielId <input type="text" name="materielId" value="${adddata.materielId}" onchange="getUnits(this.form)"/><br/>
materielName <input type="text" name="materielName" value="${adddata.materielName}"/><br/>
glideNo <input type="text" name="glideNo" value="${adddata.glideNo}"/><br/>
model <input type="text" name="model" value="${adddata.model}"/><br/>
spec <input type="text" name="spec" value="${adddata.spec}"/><br/>
units <select name="units" onchange="getAmount(this.form)"></select> <span id="stock"></span><br/>
storageId <input type="text" name="storageId" value="${param.storageId}"/><br/>
<input type="submit" value="添加"/></form>
</body>
</html>
