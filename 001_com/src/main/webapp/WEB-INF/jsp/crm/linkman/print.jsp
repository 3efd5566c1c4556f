<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户联系人</title></head>
<body>
<h3>客户联系人</h3>
<logic:present name="printdata"><table border="1">
<tr><td>客户编号</td><td><bean:write name="printdata" property="clientId"/></td></tr>
<tr><td>联系人</td><td><bean:write name="printdata" property="linkmanName"/></td></tr>
<tr><td>性别</td><td><bean:write name="printdata" property="sexStr"/></td></tr>
<tr><td>移动电话</td><td><bean:write name="printdata" property="mobilePhone"/></td></tr>
<tr><td>工作电话</td><td><bean:write name="printdata" property="workPhone"/></td></tr>
<tr><td>工作传真</td><td><bean:write name="printdata" property="workFax"/></td></tr>
<tr><td>电子邮箱</td><td><bean:write name="printdata" property="email"/></td></tr>
<tr><td>备注</td><td><bean:write name="printdata" property="remark"/></td></tr>
</table></logic:present>
</body>
</html>
