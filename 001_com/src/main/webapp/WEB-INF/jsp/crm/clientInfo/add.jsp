<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<form action="${pageContext.request.contextPath}/crm/clientInfo.do" method="post" onsubmit="var x = new XMLHttpRequest(); x.open('GET', this.action + '?act=checkName&fullName=' + this.fullName.value.replace(/[%&#+]/g, encodeURIComponent), false); x.send(null); if (x.responseText == '1') { alert('客户名称已存在'); return false; }">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><td>客户名称</td><td><input type="text" name="fullName" value="<bean:write name="adddata" property="fullName" ignore="true"/>"/></td></tr>
<tr><td>地区</td><td><input type="text" name="area" value="<bean:write name="adddata" property="area" ignore="true"/>"/></td></tr>
<tr><td>地址</td><td><input type="text" name="addr" value="<bean:write name="adddata" property="addr" ignore="true"/>"/></td></tr>
<tr><td>邮编</td><td><input type="text" name="postalcode" value="<bean:write name="adddata" property="postalcode" ignore="true"/>"/></td></tr>
<tr><td>电话</td><td><input type="text" name="phone" value="<bean:write name="adddata" property="phone" ignore="true"/>"/></td></tr>
<tr><td>传真</td><td><input type="text" name="fax" value="<bean:write name="adddata" property="fax" ignore="true"/>"/></td></tr>
<tr><td>电子邮箱</td><td><input type="text" name="email" value="<bean:write name="adddata" property="email" ignore="true"/>"/></td></tr>
<tr><td>网址</td><td><input type="text" name="webUrl" value="<bean:write name="adddata" property="webUrl" ignore="true"/>"/></td></tr>
<tr><td>经营范围</td><td><input type="text" name="dealIn" value="<bean:write name="adddata" property="dealIn" ignore="true"/>"/></td></tr>
<tr><td>结算方式</td><td><select name="reckoningType"><logic:present name="adddata"><logic:notEmpty name="adddata" property="reckoningType_datadict"><logic:iterate id="o" name="adddata" property="reckoningType_datadict"><option value="${o.value}" ${o.value == adddata.reckoningType ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>客户等级</td><td><select name="clientGrade"><logic:present name="adddata"><logic:notEmpty name="adddata" property="clientGrade_datadict"><logic:iterate id="o" name="adddata" property="clientGrade_datadict"><option value="${o.value}" ${o.value == adddata.clientGrade ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>币种</td><td><select name="currency"><logic:present name="adddata"><logic:notEmpty name="adddata" property="currency_datadict"><logic:iterate id="o" name="adddata" property="currency_datadict"><option value="${o.value}" ${o.value == adddata.currency ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>是否共享</td><td><input type="text" name="isShare" value="<bean:write name="adddata" property="isShare" ignore="true"/>"/></td></tr>
<tr><td>是否显示金额</td><td><input type="text" name="isShowMoney" value="<bean:write name="adddata" property="isShowMoney" ignore="true"/>"/></td></tr>
<tr><td>是否代理</td><td><input type="text" name="isAgent" value="<bean:write name="adddata" property="isAgent" ignore="true"/>"/></td></tr>
<tr><td>归属人</td><td><input type="text" name="operationer" value="<bean:write name="adddata" property="operationer" ignore="true"/>"/></td></tr>
<tr><td>助记码</td><td><input type="text" name="quickWord" value="<bean:write name="adddata" property="quickWord" ignore="true"/>"/></td></tr>
<tr><td>送货单类型</td><td><input type="text" name="sendGoodsBillType" value="<bean:write name="adddata" property="sendGoodsBillType" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
