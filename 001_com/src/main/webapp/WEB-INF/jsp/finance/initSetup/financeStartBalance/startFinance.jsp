<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>启用帐套</title></head>
<body>
<h3>启用帐套</h3>
<logic:present name="saveSuccess"><p>帐套已启用。</p>
</logic:present>
<logic:equal name="started" value="true"><p>帐套已经启用。</p>
</logic:equal>
<logic:equal name="started" value="false">
<form action="${pageContext.request.contextPath}/finance/initSetup/financeStartBalance.do" method="post">
<input type="hidden" name="act" value="postSetStart"/>
<s:checkPower name="pagepower" act="update"><input type="submit" value="启用帐套"/></s:checkPower>
</form>
</logic:equal>
</body>
</html>
