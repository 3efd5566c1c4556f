<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseCleanHistory.do"; %>
<html>
<head><title>清除历史数据</title></head>
<body>
<h3>清除历史数据</h3>
<logic:present name="updateSuccess"><p>done</p></logic:present>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table border="1">
<tr><td colspan="2"><input type="checkbox" name="news" value="1"> News</td></tr>
<tr><td colspan="2"><input type="checkbox" name="clientInfo" value="1"> ClientInfo</td></tr>
<tr><td colspan="2"><input type="checkbox" name="clientPrice" value="1"> ClientPrice</td></tr>
<tr><td colspan="2"><input type="checkbox" name="clientCallBack" value="1"> ClientCallBack</td></tr>
<tr><td colspan="2"><input type="checkbox" name="clientFeelBack" value="1"> ClientFeelBack</td></tr>
<tr><td colspan="2"><input type="checkbox" name="supplierInfo" value="1"> SupplierInfo</td></tr>
<tr><td colspan="2"><input type="checkbox" name="materiel" value="1"> Materiel</td></tr>
<tr><td colspan="2"><input type="checkbox" name="materielSort" value="1"> MaterielSort</td></tr>
<tr><td colspan="2"><input type="checkbox" name="product" value="1"> Product</td></tr>
<tr><td colspan="2"><input type="checkbox" name="productSort" value="1"> ProductSort</td></tr>
<tr><td colspan="2"><input type="checkbox" name="officeInfo" value="1"> OfficeInfo</td></tr>
<tr><td colspan="2"><input type="checkbox" name="officeInfoType" value="1"> OfficeInfoType</td></tr>
<tr><td colspan="2"><input type="checkbox" name="salaryPayoff" value="1"> SalaryPayoff</td></tr>
<tr><td colspan="2"><input type="checkbox" name="expensenType" value="1"> ExpensenType</td></tr>
<tr><td colspan="2"><input type="checkbox" name="mStockStockInfo" value="1"> mStockStockInfo</td></tr>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="clean"></s:checkPower></form>
<p><a href="<%=u%>?act=add">bills</a> | <a href="<%=u%>?act=update">basic data</a></p>
</body>
</html>
