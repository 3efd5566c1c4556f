<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/outer.do"; %>
<html>
<head><title>外协单位</title></head>
<body>
<h3>外协单位</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>fullName</td><td><input type="text" name="fullName"></td></tr>
<tr><td>shortName</td><td><input type="text" name="shortName"></td></tr>
<tr><td>kind</td><td><input type="text" name="kind"></td></tr>
<tr><td>area</td><td><input type="text" name="area"></td></tr>
<tr><td>trade</td><td><input type="text" name="trade"></td></tr>
<tr><td>personNum</td><td><input type="text" name="personNum"></td></tr>
<tr><td>standing</td><td><input type="text" name="standing"></td></tr>
<tr><td>billType</td><td><input type="text" name="billType"></td></tr>
<tr><td>billTax</td><td><input type="text" name="billTax"></td></tr>
<tr><td>taxNum</td><td><input type="text" name="taxNum"></td></tr>
<tr><td>addr</td><td><input type="text" name="addr"></td></tr>
<tr><td>postalcode</td><td><input type="text" name="postalcode"></td></tr>
<tr><td>phone1</td><td><input type="text" name="phone1"></td></tr>
<tr><td>phone2</td><td><input type="text" name="phone2"></td></tr>
<tr><td>fax</td><td><input type="text" name="fax"></td></tr>
<tr><td>email</td><td><input type="text" name="email"></td></tr>
<tr><td>webUrl</td><td><input type="text" name="webUrl"></td></tr>
<tr><td>linkman</td><td><input type="text" name="linkman"></td></tr>
<tr><td>corporation</td><td><input type="text" name="corporation"></td></tr>
<tr><td>bank</td><td><input type="text" name="bank"></td></tr>
<tr><td>bankAccount</td><td><input type="text" name="bankAccount"></td></tr>
<tr><td>payCycle</td><td><input type="text" name="payCycle"></td></tr>
<tr><td>provideCycle</td><td><input type="text" name="provideCycle"></td></tr>
<tr><td>regDate</td><td><input type="text" name="regDate"></td></tr>
<tr><td>regMoney</td><td><input type="text" name="regMoney"></td></tr>
<tr><td>yearSale</td><td><input type="text" name="yearSale"></td></tr>
<tr><td>attestation</td><td><input type="text" name="attestation"></td></tr>
<tr><td>dealIn</td><td><textarea name="dealIn" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
