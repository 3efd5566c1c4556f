-- crm part: menu rows of the client, online platform, employee and due screens. Run once on a new database.
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR','0','客户管理',NULL,'客户、在线平台、员工与应付款',3,NULL,'0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR01','CR','客户信息',NULL,'客户信息',1,'/crm/clientInfo.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR02','CR','客户联系人',NULL,'客户联系人',2,'/crm/linkman.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR03','CR','客户往来',NULL,'客户往来',3,'/crm/intercourse.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR04','CR','客户发生费用',NULL,'客户发生费用',4,'/crm/happenFee.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR05','CR','业务员提成',NULL,'业务员提成',5,'/crm/salesmanCommission.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR06','CR','客户回访记录',NULL,'客户回访记录',6,'/crm/clientCallBackRecord.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR07','CR','客户回馈记录',NULL,'客户回馈记录',7,'/crm/clientFeelBackRecord.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR08','CR','客户权限分配',NULL,'客户权限分配',8,'/crm/accessPurview.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR09','CR','客户专属报价',NULL,'客户专属报价',9,'/crm/clientPrice.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR10','CR','在线用户客户权限',NULL,'在线用户客户权限',10,'/onlinePlatform/onlineAccessPurview.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR11','CR','在线用户登录日志',NULL,'在线用户登录日志',11,'/onlinePlatform/onlineLoginLog.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR12','CR','在线用户',NULL,'在线用户',12,'/onlinePlatform/onlineUser.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR13','CR','员工档案',NULL,'员工档案',13,'/employee/employee.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR14','CR','应付款',NULL,'应付款',14,'/due/dueRecord.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('CR15','CR','付款记录',NULL,'付款记录',15,'/due/duePayList.do?act=main','0','0');
