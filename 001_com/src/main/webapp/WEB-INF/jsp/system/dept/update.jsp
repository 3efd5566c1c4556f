<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/dept.do"; %>
<html><head><title>部门</title></head><body>
<h3>部门</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="updatedata">
<html:form action="/system/dept" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="deptId" value="<bean:write name="updatedata" property="deptId" ignore="true"/>"/>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="deptId" ignore="true"/>"/>
<input type="hidden" name="parentDeptId" value="<bean:write name="updatedata" property="parentDeptId" ignore="true"/>"/>
<table>
<tr><td>编码</td><td><html:text property="deptCode" name="updatedata"/></td></tr>
<tr><td>名称</td><td><html:text property="deptName" name="updatedata"/></td></tr>
<tr><td>负责人</td><td><html:text property="deptLeader" name="updatedata"/></td></tr>
<tr><td>电话</td><td><html:text property="deptTel" name="updatedata"/></td></tr>
<tr><td>传真</td><td><html:text property="fax" name="updatedata"/></td></tr>
<tr><td>地址</td><td><html:text property="address" name="updatedata"/></td></tr>
<tr><td>部门职能</td><td><html:textarea property="deptFunc" name="updatedata"/></td></tr>
<tr><td>排序</td><td><html:text property="priority" name="updatedata"/></td></tr>
<tr><td>成立时间</td><td><html:text property="startTimeStr" name="updatedata"/></td></tr>
<tr><td>生产部门</td><td><html:select property="isWork" name="updatedata"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
<tr><td>备注</td><td><html:text property="remark" name="updatedata"/></td></tr>
</table>
<input type="submit" value="保存"/>
</html:form>
</logic:present>
</body></html>
