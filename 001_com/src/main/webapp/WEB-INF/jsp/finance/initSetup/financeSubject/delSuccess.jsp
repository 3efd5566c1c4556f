<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计科目</title></head>
<body>
<h3>会计科目</h3>
<p>删除成功。</p>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=main">返回</a></p>
</body>
</html>
