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
<logic:present name="viewdata">
<table border="1">
<tr><td>fullName</td><td><bean:write name="viewdata" property="fullName" ignore="true"/></td></tr>
<tr><td>shortName</td><td><bean:write name="viewdata" property="shortName" ignore="true"/></td></tr>
<tr><td>kindStr</td><td><bean:write name="viewdata" property="kindStr" ignore="true"/></td></tr>
<tr><td>areaStr</td><td><bean:write name="viewdata" property="areaStr" ignore="true"/></td></tr>
<tr><td>tradeStr</td><td><bean:write name="viewdata" property="tradeStr" ignore="true"/></td></tr>
<tr><td>personNumStr</td><td><bean:write name="viewdata" property="personNumStr" ignore="true"/></td></tr>
<tr><td>taxNum</td><td><bean:write name="viewdata" property="taxNum" ignore="true"/></td></tr>
<tr><td>addr</td><td><bean:write name="viewdata" property="addr" ignore="true"/></td></tr>
<tr><td>postalcode</td><td><bean:write name="viewdata" property="postalcode" ignore="true"/></td></tr>
<tr><td>phone1</td><td><bean:write name="viewdata" property="phone1" ignore="true"/></td></tr>
<tr><td>phone2</td><td><bean:write name="viewdata" property="phone2" ignore="true"/></td></tr>
<tr><td>fax</td><td><bean:write name="viewdata" property="fax" ignore="true"/></td></tr>
<tr><td>email</td><td><bean:write name="viewdata" property="email" ignore="true"/></td></tr>
<tr><td>webUrl</td><td><bean:write name="viewdata" property="webUrl" ignore="true"/></td></tr>
<tr><td>linkman</td><td><bean:write name="viewdata" property="linkman" ignore="true"/></td></tr>
<tr><td>corporation</td><td><bean:write name="viewdata" property="corporation" ignore="true"/></td></tr>
<tr><td>bank</td><td><bean:write name="viewdata" property="bank" ignore="true"/></td></tr>
<tr><td>bankAccount</td><td><bean:write name="viewdata" property="bankAccount" ignore="true"/></td></tr>
<tr><td>regDate</td><td><bean:write name="viewdata" property="regDate" ignore="true"/></td></tr>
<tr><td>regMoney</td><td><bean:write name="viewdata" property="regMoney" ignore="true"/></td></tr>
<tr><td>yearSale</td><td><bean:write name="viewdata" property="yearSale" ignore="true"/></td></tr>
<tr><td>attestation</td><td><bean:write name="viewdata" property="attestation" ignore="true"/></td></tr>
<tr><td>licenseNumber</td><td><bean:write name="viewdata" property="licenseNumber" ignore="true"/></td></tr>
<tr><td>registerNumber</td><td><bean:write name="viewdata" property="registerNumber" ignore="true"/></td></tr>
<tr><td>dealIn</td><td><bean:write name="viewdata" property="dealIn" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="companyId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
