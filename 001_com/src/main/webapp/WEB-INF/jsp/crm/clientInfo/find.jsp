<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<form action="${pageContext.request.contextPath}/crm/clientInfo.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
<table>
<tr><td>客户名称</td><td><input type="text" name="fullName" value="${param.fullName}"/></td></tr>
<tr><td>编号</td><td><input type="text" name="glideNo" value="${param.glideNo}"/></td></tr>
<tr><td>地区</td><td><input type="text" name="area" value="${param.area}"/></td></tr>
<tr><td>结算方式</td><td><select name="reckoningType"><option value="">全部</option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="reckoningType_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>客户等级</td><td><select name="clientGrade"><option value="">全部</option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="clientGrade_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>归属人</td><td><input type="text" name="operationer" value="${param.operationer}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
