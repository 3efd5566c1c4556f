<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>选择员工</title></head>
<body>
<h3>选择员工</h3>
<script type="text/javascript">
function pick(v, n) { if (window.opener) { var d = window.opener.document; if (d.getElementsByName('${param.valueInput}')[0]) d.getElementsByName('${param.valueInput}')[0].value = v; if (d.getElementsByName('${param.nameInput}')[0]) d.getElementsByName('${param.nameInput}')[0].value = n; window.close(); } }
</script>
<p><a href="${pageContext.request.contextPath}/employee/selectEmployee.do?act=list&nameInput=${param.nameInput}&valueInput=${param.valueInput}&type=${param.type}&filtOperationer=${param.filtOperationer}">列表</a> <a href="${pageContext.request.contextPath}/employee/selectEmployee.do?act=find&nameInput=${param.nameInput}&valueInput=${param.valueInput}&type=${param.type}&filtOperationer=${param.filtOperationer}">查询</a></p>
</body>
</html>
