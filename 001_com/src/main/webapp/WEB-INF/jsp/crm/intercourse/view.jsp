<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户往来</title></head>
<body>
<h3>客户往来</h3>
<p><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=list&clientId=${param.clientId}">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/intercourse.do?act=add&clientId=${param.clientId}">新增</a></s:checkPower></p>
<logic:present name="viewdata"><table border="1">
<tr><td>客户编号</td><td><bean:write name="viewdata" property="clientId"/></td></tr>
<tr><td>议题</td><td><bean:write name="viewdata" property="title"/></td></tr>
<tr><td>往来时间</td><td><bean:write name="viewdata" property="courseTime"/></td></tr>
<tr><td>联系人</td><td><bean:write name="viewdata" property="clientDelegateStr"/></td></tr>
<tr><td>事情</td><td><bean:write name="viewdata" property="thing"/></td></tr>
<tr><td>结果</td><td><bean:write name="viewdata" property="resultStr"/></td></tr>
<tr><td>概要</td><td><bean:write name="viewdata" property="summarize"/></td></tr>
</table>
</logic:present>
</body>
</html>
