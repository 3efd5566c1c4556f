<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退料单新增</title></head>
<body>
<h3>退料单新增</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockUntreadBill.do" method="post" onsubmit="var d=this.elements['detailList'];for(var i=0;i<d.length;i++){if(d[i].value=='')d[i].disabled=true;}return true;"><input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="inputMan" value="${adddata.inputMan}"/>
<input type="hidden" name="inputTime" value="${adddata.inputTime}"/>
<input type="hidden" name="glideNo" value="${adddata.glideNo}"/>
<input type="hidden" name="auditMan" value="${adddata.auditMan}"/>
storageId <select name="storageId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="storage_datadict"><option value="${o.value}" ${o.value == adddata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
transactor <input type="text" name="transactor" value="${adddata.transactor}"/><br/>
applyMan <input type="text" name="applyMan" value="${adddata.applyMan}"/><br/>
reason <select name="reason"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="reason_datadict"><option value="${o.value}" ${o.value == adddata.reason ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
untreadTime <input type="text" name="untreadTime" value="${adddata.untreadTime}"/><br/>
明细(物料id#数量)<br/>
<input type="text" name="detailList" size="60"/><br/>
<input type="text" name="detailList" size="60"/><br/>
<input type="text" name="detailList" size="60"/><br/>
<input type="submit" value="保存"/></form>
</body>
</html>
