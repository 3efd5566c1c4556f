<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>报废单新增</title></head>
<body>
<h3>报废单新增</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockDiscardBill.do" method="post"><input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="inputMan" value="${adddata.inputMan}"/>
<input type="hidden" name="inputTime" value="${adddata.inputTime}"/>
<input type="hidden" name="glideNo" value="${adddata.glideNo}"/>
<input type="hidden" name="auditMan" value="${adddata.auditMan}"/>
storageId <select name="storageId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="storage_datadict"><option value="${o.value}" ${o.value == adddata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
transactor <input type="text" name="transactor" value="${adddata.transactor}"/><br/>
applyMan <input type="text" name="applyMan" value="${adddata.applyMan}"/><br/>
discardTime <input type="text" name="discardTime" value="${adddata.discardTime}"/><br/>
<input type="submit" value="保存"/></form>
<h4>明细</h4>
<iframe name="detail" src="${pageContext.request.contextPath}/mstock/mStockDiscardBill.do?act=detailList" width="100%" height="300"></iframe>
</body>
</html>
