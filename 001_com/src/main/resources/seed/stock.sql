-- stock part: menu rows of the material stock and purchasing screens. Run once on a new database.
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST','0','库存采购',NULL,'材料库存与采购',5,NULL,'0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST01','ST','采购订单',NULL,'采购订单',1,'/stock/stockApplyBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST02','ST','采购收货',NULL,'采购收货',2,'/stock/stockInceptGoods.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST03','ST','采购入库单',NULL,'采购入库单',3,'/stock/stockApplyInBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST04','ST','采购付款',NULL,'采购付款',4,'/stock/stockPayment.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST05','ST','材料入库单',NULL,'材料入库单',5,'/mstock/mStockInBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST06','ST','材料出库单',NULL,'材料出库单',6,'/mstock/mStockOutBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST07','ST','退料单',NULL,'退料单',7,'/mstock/mStockUntreadBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST08','ST','退货单',NULL,'退货单',8,'/mstock/mStockUntreadGoodsBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST09','ST','移库单',NULL,'移库单',9,'/mstock/mStockMoveBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST10','ST','调换单',NULL,'调换单',10,'/mstock/mStockExchangeBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST11','ST','报废单',NULL,'报废单',11,'/mstock/mStockDiscardBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST12','ST','盘点单',NULL,'盘点单',12,'/mstock/mStockCheckBill.do?act=main','0','0');
INSERT INTO SysFunc (funcId,parentFuncId,funcName,tableId,funcDesc,priority,funcCode,isFrame,state) VALUES ('ST13','ST','库存信息',NULL,'库存信息与预警',13,'/mstock/mStockStockInfo.do?act=main','0','0');
