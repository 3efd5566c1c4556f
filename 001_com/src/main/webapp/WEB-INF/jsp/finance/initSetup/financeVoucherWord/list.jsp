<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>凭证字</title></head>
<body>
<h3>凭证字</h3>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeVoucherWord.do" method="post">
<input type="hidden" name="act" value="del"/>
<table border="1">
<tr><th>选择</th><th>凭证字</th><th>颜色</th><th>顺序</th><th></th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><input type="checkbox" name="primarykey" value="${row.wordId}"/></td><td><bean:write name="row" property="wordName" ignore="true"/></td><td><bean:write name="row" property="color" ignore="true"/></td><td><bean:write name="row" property="property" ignore="true"/></td><td><a href="${pageContext.request.contextPath}/finance/initSetup/financeVoucherWord.do?act=view&primarykey=${row.wordId}">查看</a> <s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/finance/initSetup/financeVoucherWord.do?act=update&primarykey=${row.wordId}">修改</a></s:checkPower></td></tr>
</logic:iterate>
</logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"/></s:checkPower>
</form>
</body>
</html>
