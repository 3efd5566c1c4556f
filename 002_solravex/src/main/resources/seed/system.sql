-- system part: the least data that logging in needs, and the menu rows of the system screens. Run once on a new database.
INSERT INTO SysDepartment (deptId,deptCode,deptName,parentDeptId,priority,isWork,state) VALUES ('1','01','公司','0',0,'0','0');
INSERT INTO EmployeeBaseInfo (employeeId,employeeName,number,deptId,priority,isByJob,isSystem,state) VALUES ('1','系统管理员','0001','1',0,'0','1','0');
INSERT INTO SysUser (userId,employeeId,userAccount,userPassword,isLock,isShowPrice,isTimeLimit,state) VALUES ('2222222','1','manager','1D0258C2440A8D19E716292B231E3190','0','1','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY','0','系统管理',NULL,NULL,1,NULL,'0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY01','SY','用户管理',NULL,NULL,1,'/system/user.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY02','SY','角色管理',NULL,NULL,2,'/system/role.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY03','SY','部门管理',NULL,NULL,3,'/system/dept.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY04','SY','功能模块',NULL,NULL,4,'/system/module.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY05','SY','数据字典',NULL,NULL,5,'/system/data.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY06','SY','流水号',NULL,NULL,6,'/system/glideNo.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('SY07','SY','软件注册',NULL,NULL,7,'/system/softRegedit.do?act=main','0','0');
