<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>凭证录入</title></head>
<body>
<h3>凭证录入</h3>
<p>当前期间：${maindata.curInterval}</p>
<p><s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=add">新增凭证</a></s:checkPower> <a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=list&pKey=0" target="listFrame">未完成</a> <a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=list&pKey=1" target="listFrame">已完成</a> <a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=find" target="listFrame">查询</a></p>
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/financeVoucher.do?act=list&pKey=0" width="100%" height="400"></iframe>
</body>
</html>
