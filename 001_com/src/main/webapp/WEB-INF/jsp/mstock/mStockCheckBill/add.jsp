<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单新增</title></head>
<body>
<h3>盘点单新增</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockCheckBill.do" method="post"><input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="inputMan" value="${adddata.inputMan}"/>
<input type="hidden" name="inputTime" value="${adddata.inputTime}"/>
<input type="hidden" name="glideNo" value="${adddata.glideNo}"/>
<input type="hidden" name="auditMan" value="${adddata.auditMan}"/>
storageId <select name="storageId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="storage_datadict"><option value="${o.value}" ${o.value == adddata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
checkMan <input type="hidden" name="checkMan" value="${adddata.checkMan}"/><input type="text" name="checkManStr" readonly="readonly" value="${adddata.checkManStr}"/> <a href="#" onclick="window.open('${pageContext.request.contextPath}/employee/selectEmployee.do?act=list&type=user&nameInput=checkManStr&valueInput=checkMan');return false;">选择</a><br/>
checkTime <input type="text" name="checkTime" value="${adddata.checkTime}"/><br/>
<input type="submit" value="保存"/></form>
<h4>明细</h4>
<iframe name="detail" src="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=detailList" width="100%" height="300"></iframe>
</body>
</html>
