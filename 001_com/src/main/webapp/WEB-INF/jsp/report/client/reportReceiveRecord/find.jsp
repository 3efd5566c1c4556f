<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>收款记录表</title></head>
<body>
<h3>收款记录表</h3>
<form action="${pageContext.request.contextPath}/report/client/reportReceiveRecord.do" method="post">
<input type="hidden" name="act" value="list"/>
起始月 <select name="startMonth">
<logic:iterate id="o" name="finddata" property="monthList"><option value="${o.value}" ${o.value == finddata.startMonth ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
终止月 <select name="endMonth">
<logic:iterate id="o" name="finddata" property="monthList"><option value="${o.value}" ${o.value == finddata.endMonth ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
收款时间从 <input type="text" name="receiveTime_start"/><br/>
收款时间到 <input type="text" name="receiveTime_end"/><br/>
地区 <input type="text" name="area"/><br/>
客户编号 <input type="text" name="clientId"/><br/>
收款人 <input type="text" name="receiveMan"/><br/>
操作人 <input type="text" name="operator"/><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
