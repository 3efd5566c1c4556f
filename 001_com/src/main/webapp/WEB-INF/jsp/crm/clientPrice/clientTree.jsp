<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<%@ taglib uri="/WEB-INF/erp.tld" prefix="erp"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<%@ include file="/WEB-INF/jsp/common/tree.jsp"%>
<script type="text/javascript">
function action(id, other) { location.href = "${pageContext.request.contextPath}/crm/clientPrice.do?" + (other == "client" ? "act=viewMain&primarykey=" + id : "act=list&pKey=" + id.replace("area", "")); }
document.write("<ul>");
<erp:createAreaClientTree attribute="treedata"/>
document.write("</ul>");
</script>
</body>
</html>
