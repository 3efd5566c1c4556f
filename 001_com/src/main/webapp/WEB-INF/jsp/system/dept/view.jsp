<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/dept.do"; %>
<html><head><title>部门</title></head><body>
<h3>部门</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>编码</td><td><bean:write name="viewdata" property="deptCode" ignore="true"/></td></tr>
<tr><td>名称</td><td><bean:write name="viewdata" property="deptName" ignore="true"/></td></tr>
<tr><td>负责人</td><td><bean:write name="viewdata" property="deptLeader" ignore="true"/></td></tr>
<tr><td>电话</td><td><bean:write name="viewdata" property="deptTel" ignore="true"/></td></tr>
<tr><td>传真</td><td><bean:write name="viewdata" property="fax" ignore="true"/></td></tr>
<tr><td>地址</td><td><bean:write name="viewdata" property="address" ignore="true"/></td></tr>
<tr><td>部门职能</td><td><bean:write name="viewdata" property="deptFunc" ignore="true"/></td></tr>
<tr><td>排序</td><td><bean:write name="viewdata" property="priority" ignore="true"/></td></tr>
<tr><td>成立时间</td><td><bean:write name="viewdata" property="startTimeStr" ignore="true"/></td></tr>
<tr><td>生产部门</td><td><bean:write name="viewdata" property="isWork" ignore="true"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<s:checkPower name="pagepower" act="update"><p><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="viewdata" property="deptId" ignore="true"/>">修改</a></p></s:checkPower>
</logic:present>
</body></html>
