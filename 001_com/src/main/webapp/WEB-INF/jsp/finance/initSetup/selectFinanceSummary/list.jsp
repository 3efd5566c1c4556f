<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>选择摘要</title></head>
<body>
<h3>选择摘要</h3>
<script type="text/javascript">
function pick(v){var n='${param.nameInput}';var w=window.top.opener||window.parent;var e=w.document.getElementsByName(n)[0];if(e){e.value=v;}if(window.top.opener){window.top.close();}}
</script>
<table border="1">
<tr><th>摘要</th><th></th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="summary" ignore="true"/></td><td><a href="#" onclick="pick('${row.summary}');return false;">选择</a></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
