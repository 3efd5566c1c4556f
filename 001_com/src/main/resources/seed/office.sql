-- office part: menu rows of the office supplies, fixed assets, expense, quality control and salary screens. Run once on a new database.
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF','0','行政办公',NULL,'办公用品、固定资产、费用、质检与工资',7,NULL,'0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF01','OF','办公用品信息',NULL,'办公用品信息',1,'/office/officeInfo.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF02','OF','办公用品类别',NULL,'办公用品类别',2,'/office/officeType.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF03','OF','办公用品入库',NULL,'办公用品入库',3,'/office/officeImport.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF04','OF','办公用品领用',NULL,'办公用品领用',4,'/office/officeExport.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF05','OF','固定资产登记',NULL,'固定资产登记',5,'/office/faRegistryInfo.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF06','OF','固定资产类别',NULL,'固定资产类别',6,'/office/assetsType.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF07','OF','固定资产维修',NULL,'固定资产维修',7,'/office/assetsService.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF08','OF','费用申报',NULL,'费用申报',8,'/expense/expenseBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF09','OF','费用类别',NULL,'费用类别',9,'/expense/expenseType.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF10','OF','质检模板',NULL,'质检模板',10,'/qc/qcInspTemplate.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF11','OF','工资发放',NULL,'工资发放',11,'/salary/salaryPayoff.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF12','OF','计件统计',NULL,'计件统计',12,'/salary/salaryPieceStat.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF13','OF','工资初始设置',NULL,'工资初始设置',13,'/salary/initSetup/salaryInitSetup.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF14','OF','工资项目设计',NULL,'工资项目设计',14,'/salary/initSetup/salaryItemDesign.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF15','OF','工资计算公式',NULL,'工资计算公式',15,'/salary/initSetup/salaryExpressions.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('OF16','OF','个人所得税',NULL,'个人所得税',16,'/salary/initSetup/salaryIncomeTax.do?act=main','0','0');
