<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>出纳签字</title></head>
<body>
<h3>出纳签字</h3>
<p>当前期间：${maindata.curInterval}</p>
<p><a href="${pageContext.request.contextPath}/finance/financeCashierAffirm.do?act=list&pKey=1" target="listFrame">待签字</a> <a href="${pageContext.request.contextPath}/finance/financeCashierAffirm.do?act=list&pKey=2" target="listFrame">已签字</a> <a href="${pageContext.request.contextPath}/finance/financeCashierAffirm.do?act=find" target="listFrame">查询</a></p>
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/financeCashierAffirm.do?act=list&pKey=1" width="100%" height="400"></iframe>
</body>
</html>
