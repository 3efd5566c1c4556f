<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户权限分配</title></head>
<body>
<h3>客户权限分配</h3>
<logic:present name="saveSuccess"><p>保存成功。</p></logic:present>
<form action="${pageContext.request.contextPath}/crm/accessPurview.do" method="post">
<input type="hidden" name="act" value="saveClient"/>
<input type="hidden" name="userId" value="${userId}"/>
<p>已分配的客户：</p>
<logic:present name="selectedClientData"><logic:iterate id="c" name="selectedClientData">
<input type="checkbox" name="clients" value="${c.value}" checked="checked"/>${c.label}<br/>
</logic:iterate></logic:present>
<p>未分配的客户：</p>
<logic:present name="allClientData"><logic:iterate id="c" name="allClientData">
<input type="checkbox" name="clients" value="${c.value}"/>${c.label}<br/>
</logic:iterate></logic:present>
<input type="submit" value="保存"/>
</form>
</body>
</html>
