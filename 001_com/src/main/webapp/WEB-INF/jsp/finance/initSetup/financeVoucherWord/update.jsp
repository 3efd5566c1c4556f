<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证字</title></head>
<body>
<h3>凭证字</h3>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeVoucherWord.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="${updatedata.wordId}"/>
<input type="hidden" name="wordId" value="${updatedata.wordId}"/>
<table>
<tr><th>凭证字</th><td><input type="text" name="wordName" value="${updatedata.wordName}"/></td></tr>
<tr><th>颜色</th><td><input type="text" name="color" value="${updatedata.color}"/></td></tr>
<tr><th>顺序</th><td><input type="text" name="property" value="${updatedata.property}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
