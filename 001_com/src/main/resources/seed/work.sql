-- work part: menu rows of the production screens (tasks, scans, punch card, processes, crafts, BOM, materials) and the SMS screens. Run once on a new database.
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO','0','生产管理',NULL,'生产任务、工序、工艺与短信',6,NULL,'0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO01','WO','生产任务',NULL,'生产任务',1,'/work/workTask.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO02','WO','扫描记录',NULL,'扫描记录',2,'/work/workTaskPath.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO03','WO','员工打卡',NULL,'员工打卡',3,'/work/workPunchCard.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO04','WO','工序',NULL,'工序',4,'/work/workProcess.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO05','WO','工艺路线',NULL,'工艺路线',5,'/work/workCraftPath.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO06','WO','物料清单',NULL,'物料清单',6,'/work/workBom.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO07','WO','工序材料',NULL,'工序材料',7,'/work/workMaterial.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO08','WO','复核材料',NULL,'复核材料',8,'/work/workReviewMaterial.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO09','WO','发送短信',NULL,'发送短信',9,'/sms/smsSend.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO10','WO','收件箱',NULL,'收件箱',10,'/sms/smsInbox.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO11','WO','发件箱',NULL,'发件箱',11,'/sms/smsOutbox.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO12','WO','通讯录',NULL,'通讯录',12,'/sms/smsAddressBook.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO13','WO','通讯录类别',NULL,'通讯录类别',13,'/sms/smsAddressBookType.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO14','WO','短信设置',NULL,'短信设置',14,'/sms/smsConfig.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('WO15','WO','短信余额',NULL,'短信余额',15,'/sms/smsBalance.do?act=main','0','0');
