<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>凭证</title></head>
<body>
<h3>凭证</h3>
<p>凭证已保存。</p>
<p><a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=list">返回列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=add">继续新增</a></s:checkPower></p>
</body>
</html>
