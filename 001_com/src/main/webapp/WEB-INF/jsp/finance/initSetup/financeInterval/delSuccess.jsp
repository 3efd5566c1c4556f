<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计期间</title></head>
<body>
<h3>会计期间</h3>
<logic:present name="delSuccess"><p>会计年度 ${delSuccess} 已删除。</p>
</logic:present>
<logic:notPresent name="delSuccess"><p>该年度不能删除。</p>
</logic:notPresent>
</body>
</html>
