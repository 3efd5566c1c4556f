<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>出纳签字</title></head>
<body>
<h3>出纳签字</h3>
<p>签字完成。</p>
<p><a href="${pageContext.request.contextPath}/finance/financeCashierAffirm.do?act=list&pKey=1">返回</a></p>
</body>
</html>
