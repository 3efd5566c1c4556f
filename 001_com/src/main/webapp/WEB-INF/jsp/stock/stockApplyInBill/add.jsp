<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购入库单新增</title></head>
<body>
<h3>采购入库单新增</h3>
<form action="${pageContext.request.contextPath}/stock/stockApplyInBill.do" method="post" onsubmit="var d=this.elements['detailList'];for(var i=0;i<d.length;i++){if(d[i].value=='')d[i].disabled=true;}return true;"><input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="inputMan" value="${adddata.inputMan}"/>
<input type="hidden" name="inputTime" value="${adddata.inputTime}"/>
<input type="hidden" name="glideNo" value="${adddata.glideNo}"/>
<input type="hidden" name="auditMan" value="${adddata.auditMan}"/>
stockMan <select name="stockMan"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="stockMan_datadict"><option value="${o.value}" ${o.value == adddata.stockMan ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
providerId <input type="text" name="providerId" value="${adddata.providerId}"/><br/>
remark <input type="text" name="remark" value="${adddata.remark}"/><br/>
billName <input type="text" name="billName" value="${adddata.billName}"/><br/>
orderTime <input type="text" name="orderTime" value="${adddata.orderTime}"/><br/>
storageId <select name="storageId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="storage_datadict"><option value="${o.value}" ${o.value == adddata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
isAlready <input type="text" name="isAlready" value="${adddata.isAlready}"/><br/>
payTime <input type="text" name="payTime" value="${adddata.payTime}"/><br/>
明细(物料id#单价#数量#小计#单位#批号)<br/>
<input type="text" name="detailList" size="60"/><br/>
<input type="text" name="detailList" size="60"/><br/>
<input type="text" name="detailList" size="60"/><br/>
<input type="submit" value="保存"/></form>
</body>
</html>
