<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<form action="${pageContext.request.contextPath}/crm/clientPrice.do" method="post" onsubmit="var b = 'act=postSetPriceByAjax'; for (var i = 0; i < this.elements.length; i++) if (this.elements[i].name && this.elements[i].name != 'act') b += '&' + this.elements[i].name + '=' + encodeURIComponent(this.elements[i].value); var x = new XMLHttpRequest(); x.open('POST', this.action, false); x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); x.send(b); alert(x.responseText == '1' ? '保存成功' : '保存失败'); return false;">
<input type="hidden" name="act" value="postSetPrice"/>
<input type="hidden" name="clientId" value="${param.clientId}"/>
<input type="hidden" name="productId" value="${param.productId}"/>
<table>
<tr><td>专属价</td><td><input type="text" name="clientPrice" value="${form.clientPrice}"/></td></tr>
<tr><td>返工价</td><td><input type="text" name="returnPrice" value="${form.returnPrice}"/></td></tr>
<tr><td>代理价</td><td><input type="text" name="agentPrice" value="${form.agentPrice}"/></td></tr>
<tr><td>起订数量</td><td><input type="text" name="topAmount" value="${form.topAmount}"/></td></tr>
<tr><td>起订价</td><td><input type="text" name="topPrice" value="${form.topPrice}"/></td></tr>
<tr><td>代理起订数量</td><td><input type="text" name="agentTopAmount" value="${form.agentTopAmount}"/></td></tr>
<tr><td>代理起订价</td><td><input type="text" name="agentTopPrice" value="${form.agentTopPrice}"/></td></tr>
<tr><td>起步价</td><td><input type="text" name="startPrice" value="${form.startPrice}"/></td></tr>
<tr><td>代理起步价</td><td><input type="text" name="agentStartPrice" value="${form.agentStartPrice}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
