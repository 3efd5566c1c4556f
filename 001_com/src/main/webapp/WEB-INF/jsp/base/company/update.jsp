<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/company.do"; %>
<html>
<head><title>公司信息</title></head>
<body>
<h3>公司信息</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=postfind">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="primarykey" value="${param.primarykey}">
<input type="hidden" name="companyId" value="<bean:write name="updatedata" property="companyId" ignore="true"/>">
<table>
<tr><td>fullName</td><td><input type="text" name="fullName" value="<bean:write name="updatedata" property="fullName" ignore="true"/>"></td></tr>
<tr><td>shortName</td><td><input type="text" name="shortName" value="<bean:write name="updatedata" property="shortName" ignore="true"/>"></td></tr>
<tr><td>kind</td><td><input type="text" name="kind" value="<bean:write name="updatedata" property="kind" ignore="true"/>"></td></tr>
<tr><td>area</td><td><input type="text" name="area" value="<bean:write name="updatedata" property="area" ignore="true"/>"></td></tr>
<tr><td>trade</td><td><input type="text" name="trade" value="<bean:write name="updatedata" property="trade" ignore="true"/>"></td></tr>
<tr><td>personNum</td><td><input type="text" name="personNum" value="<bean:write name="updatedata" property="personNum" ignore="true"/>"></td></tr>
<tr><td>taxNum</td><td><input type="text" name="taxNum" value="<bean:write name="updatedata" property="taxNum" ignore="true"/>"></td></tr>
<tr><td>addr</td><td><input type="text" name="addr" value="<bean:write name="updatedata" property="addr" ignore="true"/>"></td></tr>
<tr><td>postalcode</td><td><input type="text" name="postalcode" value="<bean:write name="updatedata" property="postalcode" ignore="true"/>"></td></tr>
<tr><td>phone1</td><td><input type="text" name="phone1" value="<bean:write name="updatedata" property="phone1" ignore="true"/>"></td></tr>
<tr><td>phone2</td><td><input type="text" name="phone2" value="<bean:write name="updatedata" property="phone2" ignore="true"/>"></td></tr>
<tr><td>fax</td><td><input type="text" name="fax" value="<bean:write name="updatedata" property="fax" ignore="true"/>"></td></tr>
<tr><td>email</td><td><input type="text" name="email" value="<bean:write name="updatedata" property="email" ignore="true"/>"></td></tr>
<tr><td>webUrl</td><td><input type="text" name="webUrl" value="<bean:write name="updatedata" property="webUrl" ignore="true"/>"></td></tr>
<tr><td>linkman</td><td><input type="text" name="linkman" value="<bean:write name="updatedata" property="linkman" ignore="true"/>"></td></tr>
<tr><td>corporation</td><td><input type="text" name="corporation" value="<bean:write name="updatedata" property="corporation" ignore="true"/>"></td></tr>
<tr><td>bank</td><td><input type="text" name="bank" value="<bean:write name="updatedata" property="bank" ignore="true"/>"></td></tr>
<tr><td>bankAccount</td><td><input type="text" name="bankAccount" value="<bean:write name="updatedata" property="bankAccount" ignore="true"/>"></td></tr>
<tr><td>regDate</td><td><input type="text" name="regDate" value="<bean:write name="updatedata" property="regDate" ignore="true"/>"></td></tr>
<tr><td>regMoney</td><td><input type="text" name="regMoney" value="<bean:write name="updatedata" property="regMoney" ignore="true"/>"></td></tr>
<tr><td>yearSale</td><td><input type="text" name="yearSale" value="<bean:write name="updatedata" property="yearSale" ignore="true"/>"></td></tr>
<tr><td>attestation</td><td><input type="text" name="attestation" value="<bean:write name="updatedata" property="attestation" ignore="true"/>"></td></tr>
<tr><td>licenseNumber</td><td><input type="text" name="licenseNumber" value="<bean:write name="updatedata" property="licenseNumber" ignore="true"/>"></td></tr>
<tr><td>registerNumber</td><td><input type="text" name="registerNumber" value="<bean:write name="updatedata" property="registerNumber" ignore="true"/>"></td></tr>
<tr><td>dealIn</td><td><textarea name="dealIn" rows="5" cols="60"><bean:write name="updatedata" property="dealIn" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
