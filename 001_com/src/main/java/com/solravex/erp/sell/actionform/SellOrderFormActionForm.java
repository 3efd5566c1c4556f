/*
 * Carries one sell order between the request, the actions and the pages as a Struts form bean,
 * with every value in a private field behind a plain getter and setter. Struts binds each incoming
 * request parameter to the setter whose property name matches, and pages read values back through
 * the getters, so those method names fix the parameter and property names. No method here
 * converts, validates or derives anything: codes and their display strings, lists, quantities,
 * prices and totals are each set on their own by whoever fills the form. Setters keep the exact
 * reference passed in, so arrays, lists and the map stay shared with the caller.
 */
package com.solravex.erp.sell.actionform;

import java.util.List;
import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * As an ActionForm subclass it inherits validate, which reports no errors, and reset, which clears
 * nothing; neither is overridden here, so every property keeps whatever was last set on this
 * instance and no input is rejected before an action sees it.
 */
public class SellOrderFormActionForm extends ActionForm {
	
	/**
	 * ActionForm is Serializable, so a stored instance is checked against this fixed id when read
	 * back; changing it makes earlier serialized forms fail with InvalidClassException, while
	 * keeping it gives newly added fields their default values on load. The lists and the map must
	 * hold serializable objects for a stored form to be written at all.
	 */
	private static final long serialVersionUID = -1474787228908820496L;
	
	// 订单编号
	private String billId;
	
	// 实际交货时间
	private String factDeliverTime;
	
	// 接收日期
	private String acceptTime;
	
	// 连接类型
	private String joinType;
	
	// 实际金额
	private String factMoney;
	
	// 是否试压
	private String isTest;
	
	// 是否加急
	private String isUrgent;
	
	// 请求交货时间
	private String requestDeliverTime;
	
	// 需制作颗牙
	private String toothAmount;
	
	// 性别
	private String sex;
	
	// 年龄
	private String age;
	
	// 框架主键
	private String frameworkId;
	
	// 框架名称
	private String frameworkName;
	
	// 报价金额
	private String orderMoney;
	
	// 流水号
	private String glideNo;
	
	// 录入时间
	private String inputTime;
	
	// 牙颜色
	private String toothColor;
	
	// 患者姓名
	private String suffererName;
	
	// 折断修改 
	private String isBreakoff;
	
	// 录入人
	private String inputMan;
	
	// 是否延期
	private String isDelay;
	
	// 模型等级
	private String modelGrade;
	
	// 模型等级 展示
	private String modelGradeStr;
	
	// 模型等级 字典
	private List modelGrade_datadict;
	
	// 模型备注
	private String modelRemark;
	
	// 热门模型备注
	private String hotModelRemark;
	
	// 热门模型备注 字典
	private List hotModelRemark_datadict;
	
	// 桩数量
	private String pegCount;
	
	// 台次ID
	private String tableId;
	
	// 备注
	private String remark;
	
	// 试压结束时间
	private String testEndTime;
	
	// 框架数量
	private String frameworkCount;
	
	// 试压开始
	private String testStartTime;
	
	// 工作类型
	private String workType;
	
	// 操作者
	private String operationer;
	
	// 桩ID
	private String pegId;
	
	// 桩的名称
	private String pegName;
	
	// 条码
	private String barCode;
	
	// 订单状态
	private String state;
	
	// 主治医生
	private String doctorId;
	
	// 客户
	private String clientId;
	
	// 流程状态
	private String flowState;
	
	// 连接类型 展示
	private String joinTypeStr;
	
	/**
	 * Kept as text next to discount; nothing in this class applies one to the other, so any amount
	 * after discount has to be worked out by the code that reads them.
	 */
	private String oprice;
	
	// 折扣
	private String discount;
	
	// 录入人 展示
	private String inputManStr;
	
	// 性别 展示
	private String sexStr;
	
	// 操作者
	private String operationerName;
	
	// 医生名称
	private String doctorName;
	
	// 客户
	private String clientName;
	
	// 流程状态 展示
	private String flowStateStr;
	
	// 工作状态 展示
	private String workStateStr;
	
	// 热门备注
	private String hotRemark;
	
	// 其他热门备注
	private String hotOtherRemark;
	
	// 重做模型状态
	private String againModelState;
	
	// 医生 字典
	private List<?> doctor_datadict;
	
	// 连接类型 字典
	private List<?> joinType_datadict;
	
	// 性别 字典
	private List<?> sex_datadict;
	
	// 字典 牙颜色
	private List<?> toothColor_datadict;
	
	// 热门备注
	private List<?> hotRemark_datadict;
	
	// 试压字典
	private List<?> testType_datadict;
	
	// 热门配件
	private String hotAccessory;
	
	// 字典 配件
	private List<?> accessory_datadict;
	
	// 字典 其他备注
	private List<?> otherRemark_datadict;
	
	//贵金属字典
	private List<?> preciousMetal_datadict;
	/**
	 * Held apart from preciousMetal_datadict although both are wildcard lists; each is set through
	 * its own setter, and this class never copies or checks one against the other.
	 */
	private List<?> preciousMetalList;
	
	//折扣字典
	private List<?> discount_datadict;
	
	// 能否删除
	private String canDel;
	
	// 是否已打印卡片
	private String isPrintedCard;
	
	// 收货人
	private String acceptMan;
	
	// 收货人 展示
	private String acceptManStr;
	
	// 送货人
	private String deliverMan;
	
	// 送货人 展示
	private String deliverManStr;
	
	// 折扣 展示
	private String discountStr;
	
	// 第二颜色
	private String otherColor;
	
	// 全部颜色
	private String allColor;
	
	// 返工类型
	private String returnType;
	
	// 返工类型 展示
	private String returnTypeStr;
	
	// 返工类型 字典
	private List<?> returnType_datadict;
	
	// 是否返工
	private String isReturn;
	
	// 返工列表
	private List returnList;
	
	// 文字描述 LT
	private String placeLT;
	// 文字描述 RT
	private String placeRT;
	// 文字描述 LB
	private String placeLB;
	// 文字描述 RB
	private String placeRB;
		
	// 工作任务ID
	private String workTaskId;
	
	// 产品ID
	private String productId;
	
	// 产品名称
	private String productName;
	
	// 颗牙信息
	private String [] tooths;
	
	// 颗牙信息  列表
	private List<?> toothList;
	
	// 同色映射
	private Map<?,?> sameColorMap;
	
	// 客户牙价
	private String toothClientPrice;
	
	// 返工牙价
	private String toothReturnPrice;
	
	// 客户框架价格
	private String frameworkClientPrice;
	
	// 返工框架价格
	private String frameworkReturnPrice;
	
	// 客户柱子价格
	private String pegClientPrice;
	
	// 返工柱子价格
	private String pegReturnPrice;
	
	// 其他配件1 ID
	private String other1Id;
	// 其他配件1 名称
	private String other1Name;
	// 其他配件1 数量
	private String other1Count;
	// 其他配件1 客户价
	private String other1ClientPrice;
	// 其他配件1 返工价
	private String other1ReturnPrice;
	
	// 其他配件2 ID
	private String other2Id;
	// 其他配件2 名称
	private String other2Name;
	// 其他配件2 数量
	private String other2Count;
	// 其他配件2 客户价
	private String other2ClientPrice;
	// 其他配件2 返工价
	private String other2ReturnPrice;
	
	// 其他配件3 ID
	private String other3Id;
	// 其他配件3 名称
	private String other3Name;
	// 其他配件3 数量
	private String other3Count;
	// 其他配件3 客户价
	private String other3ClientPrice;
	// 其他配件3 返工价
	private String other3ReturnPrice;
	
	/**
	 * 是否为内部需求
	 */
	private String isInteriorDemand;
	
	/**
	 * 配件
	 */
	private String accessory;
	
	// 是否进入生产
	private String isEnterWork;
	
	//能否超级修改
	private String canSuperUpdate;
	
	//能否超级删除
	private String canSuperDel;
	
	/**
	 * 打印卡片输出XML
	 */
	private String cardXml;
	
	/**
	 * 流水号 自动生成 
	 */
	private String orderFormGlideNoAuto;
	
	/**
	 * 条码 自动生成
	 */
	private String orderFormBarCodeAuto;
	
	/**
	 * 盒数
	 */
	private String boxNumber;
	
	/**
	 * 框架 LT
	 */
	private String frameworkLT;
	
	/**
	 * 框架 LB
	 */
	private String frameworkLB;
	
	/**
	 * 框架 RT
	 */
	private String frameworkRT;
	
	/**
	 * 框架 RB
	 */
	private String frameworkRB;
	
	/**
	 * 柱子 LT
	 */
	private String pegLT;
	
	/**
	 * 柱子 LB
	 */
	private String pegLB;
	
	/**
	 * 柱子 RT
	 */
	private String pegRT;
	
	/**
	 * 柱子 RB
	 */
	private String pegRB;
	
	/**
	 * 产品价格列表
	 */
	private List productPriceList;
	
	/**
	 * 定型产品1 LT
	 */
	private String other1LT;
	
	/**
	 * 定型产品1 LB
	 */
	private String other1LB;
	
	/**
	 * 定型产品1 RT
	 */
	private String other1RT;
	
	/**
	 * 定型产品1 RB
	 */
	private String other1RB;
	
	/**
	 * 定型产品2 LT
	 */
	private String other2LT;
	
	/**
	 * 定型产品2 LB
	 */
	private String other2LB;
	
	/**
	 * 定型产品2 RT
	 */
	private String other2RT;
	
	/**
	 * 定型产品2 RB
	 */
	private String other2RB;
	
	/**
	 * 定型产品3 LT
	 */
	private String other3LT;
	
	/**
	 * 定型产品3 LB
	 */
	private String other3LB;
	
	/**
	 * 定型产品3 RT
	 */
	private String other3RT;
	
	/**
	 * 定型产品3 RB
	 */
	private String other3RB;
	
	/**
	 * 是否暂停
	 */
	private String isStop;
	
	/**
	 * 试压类型 展示
	 */
	private String testTypeStr;
	
	/**
	 * 能否批量审核
	 */
	private String canCheckedSet;
	
	/**
	 * 其他备注
	 */
	private String otherRemark;
	
	/**
	 * 是否审核
	 */
	private String isChecked;
	
	/**
	 * 框架返工数量
	 */
	private String frameworkReturnCount;
	
	/**
	 * 柱子返工数量
	 */
	private String pegReturnCount;
	
	/**
	 * 框架是否返工
	 */
	private String isFrameworkReturn;
	
	/**
	 * 柱子是否返工
	 */
	private String isPegReturn;
	
	/**
	 * 返工牙齿
	 */
	private String[] returnTooths;
	
	/**
	 * 原流水号
	 */
	private String rawGlideNo;
	
	/**
	 * 退货时间
	 */
	private String untreadTime;
	
	/**
	 * 是否付款
	 */
	private String isPayed;
	
	/**
	 * 原因
	 */
	private String reason;
	
	/**
	 * 责任方
	 */
	private String responsibleParty;
	
	/**
	 * 责任方展示
	 */
	private String responsiblePartyStr;
	
	/**
	 * 责任人
	 */
	private String responsibleMan;
	
	/**
	 * 责任人展示
	 */
	private String responsibleManStr;
	
	/**
	 * 责任方字典
	 */
	private List<?> responsibleParty_datadict;
	
	/**
	 * 是否已上传
	 */
	private String isUpload;
	
	/**
	 * 区域
	 */
	private String area;
	
	/**
	 * 操作者电话
	 */
	private String operationerTel;
	
	/**
	 * 医生电话
	 */
	private String doctorTel;
	
	/**
	 * 牙位
	 */
	private String toothLocation;
	
	/**
	 * 框架架型
	 */
	private String frameworkFrameType;
	
	/**
	 * 柱子架型
	 */
	private String pegFrameType;
	
	/**
	 * 定型产品1架型
	 */
	private String other1FrameType;
	
	/**
	 * 定型产品2架型
	 */
	private String other2FrameType;
	
	/**
	 * 定型产品3架型
	 */
	private String other3FrameType;
	
	/**
	 * 贵金属ID
	 */
	private String preciousMetalId;
	
	/**
	 * 贵金属名称
	 */
	private String metalName;
	
	/**
	 * 单位价格
	 */
	private String metalUnitPrice;
	
	/**
	 * 单位损耗
	 */
	private String metalUnitWastage;
	
	/**
	 * 金属重量
	 */
	private String metalWeight;
	
	/**
	 * 金属总价
	 */
	private String metalSumPrice;
	
	/**
	 * 是否加压
	 */
	private String isStress;
	
	/**
	 * 是否为0价订单
	 */
	private String isOrderFormZero;
	
	/**
	 * 是否为复检人员
	 */
	private boolean isCheckMan;
	
	/**
	 * Yes/no style values such as this one are Strings, not booleans, so the form keeps the
	 * submitted text unchanged and any code testing it must compare exact values; a field never
	 * set reads as null.
	 */
	public String getIsOrderFormZero() {
		return isOrderFormZero;
	}

	/**
	 * Struts calls a setter only when the request carries a parameter with the matching name; if
	 * it is absent the field keeps its previous content, which for a newly created form is null.
	 */
	public void setIsOrderFormZero(String isOrderFormZero) {
		this.isOrderFormZero = isOrderFormZero;
	}

	/**
	 * Stored as a single string; nothing here keeps it consistent with the tooths array or
	 * toothList, which are filled separately.
	 */
	public String getToothLocation() {
		return toothLocation;
	}

	public void setToothLocation(String toothLocation) {
		this.toothLocation = toothLocation;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * Both telephone fields accept any text with no format or length check; operationerTel is tied
	 * to operationer and operationerName only by name, as the three are set separately.
	 */
	public String getOperationerTel() {
		return operationerTel;
	}

	public void setOperationerTel(String operationerTel) {
		this.operationerTel = operationerTel;
	}

	public String getDoctorTel() {
		return doctorTel;
	}

	public void setDoctorTel(String doctorTel) {
		this.doctorTel = doctorTel;
	}

	public String getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}

	/**
	 * Dates and times throughout the form are plain Strings; nothing here parses them, so their
	 * format is whatever the page or action supplies, and an impossible date is stored as readily
	 * as a valid one.
	 */
	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	/**
	 * Held as text too, so a non-numeric value is accepted here and can only fail where it is
	 * parsed.
	 */
	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	/**
	 * Independent of orderFormBarCodeAuto; setting one leaves the other as it was, so the two can
	 * disagree.
	 */
	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	/**
	 * Setting the id does not load, clear or refresh any other field of the form.
	 */
	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	/**
	 * canDel, canSuperUpdate, canSuperDel and canCheckedSet are ordinary String properties with
	 * public setters, so they are bound from same-named request parameters exactly like the data
	 * fields.
	 */
	public String getCanDel() {
		return canDel;
	}

	public void setCanDel(String canDel) {
		this.canDel = canDel;
	}

	/**
	 * The id and its name are kept in step by no code here; changing clientId leaves clientName as
	 * it was, and the same holds for doctorId and doctorName and the other id and name pairs.
	 */
	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	/**
	 * Underscored names become property names as written: getDoctor_datadict without get, with its
	 * first letter lowered, gives doctor_datadict, the name a page must use. The stored list
	 * itself is returned.
	 */
	public List<?> getDoctor_datadict() {
		return doctor_datadict;
	}

	/**
	 * Keeps the caller's list object, not a copy, so later changes to that list show through this
	 * form.
	 */
	public void setDoctor_datadict(List<?> doctor_datadict) {
		this.doctor_datadict = doctor_datadict;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	/**
	 * factDeliverTime and requestDeliverTime are separate texts that nothing here compares;
	 * isDelay is set independently of both.
	 */
	public String getFactDeliverTime() {
		return factDeliverTime;
	}

	public void setFactDeliverTime(String factDeliverTime) {
		this.factDeliverTime = factDeliverTime;
	}

	/**
	 * factMoney and orderMoney are both text and are never compared or derived from one another
	 * here, so any difference between them must be computed by a reader.
	 */
	public String getFactMoney() {
		return factMoney;
	}

	public void setFactMoney(String factMoney) {
		this.factMoney = factMoney;
	}

	/**
	 * flowState holds the code and flowStateStr the text shown for it; as with every code and Str
	 * pair in this class, updating one leaves the other unchanged until it is set too.
	 */
	public String getFlowState() {
		return flowState;
	}

	public void setFlowState(String flowState) {
		this.flowState = flowState;
	}

	public String getFlowStateStr() {
		return flowStateStr;
	}

	public void setFlowStateStr(String flowStateStr) {
		this.flowStateStr = flowStateStr;
	}

	/**
	 * Counts such as frameworkCount, pegCount and toothAmount arrive as text; "0", an empty string
	 * and "x" are all stored alike, so numeric rules must be applied where the value is parsed.
	 */
	public String getFrameworkCount() {
		return frameworkCount;
	}

	public void setFrameworkCount(String frameworkCount) {
		this.frameworkCount = frameworkCount;
	}

	public String getFrameworkId() {
		return frameworkId;
	}

	public void setFrameworkId(String frameworkId) {
		this.frameworkId = frameworkId;
	}

	/**
	 * glideNo, rawGlideNo and orderFormGlideNoAuto are three independent fields; nothing here
	 * copies a generated number into glideNo or keeps the earlier number when glideNo is replaced.
	 */
	public String getGlideNo() {
		return glideNo;
	}

	public void setGlideNo(String glideNo) {
		this.glideNo = glideNo;
	}

	public String getInputMan() {
		return inputMan;
	}

	public void setInputMan(String inputMan) {
		this.inputMan = inputMan;
	}

	public String getInputManStr() {
		return inputManStr;
	}

	public void setInputManStr(String inputManStr) {
		this.inputManStr = inputManStr;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

	/**
	 * Stored apart from testStartTime, testEndTime and testTypeStr, so a form can carry test times
	 * with this flag unset, or the reverse.
	 */
	public String getIsTest() {
		return isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	/**
	 * joinType shows the pattern used by several properties: a code, a _datadict list and a Str
	 * display text, each with its own getter and setter and none filled from the others.
	 */
	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	public List<?> getJoinType_datadict() {
		return joinType_datadict;
	}

	public void setJoinType_datadict(List<?> joinType_datadict) {
		this.joinType_datadict = joinType_datadict;
	}

	public String getJoinTypeStr() {
		return joinTypeStr;
	}

	public void setJoinTypeStr(String joinTypeStr) {
		this.joinTypeStr = joinTypeStr;
	}

	public String getOperationer() {
		return operationer;
	}

	public void setOperationer(String operationer) {
		this.operationer = operationer;
	}

	public String getOperationerName() {
		return operationerName;
	}

	public void setOperationerName(String operationerName) {
		this.operationerName = operationerName;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getPegCount() {
		return pegCount;
	}

	public void setPegCount(String pegCount) {
		this.pegCount = pegCount;
	}

	public String getPegId() {
		return pegId;
	}

	public void setPegId(String pegId) {
		this.pegId = pegId;
	}

	/**
	 * The place properties, like the framework, peg and other-product ones, keep LT, LB, RT and RB
	 * in four separate strings; getPlaceLB yields property placeLB because only the first letter
	 * is lowered when the second is lowercase.
	 */
	public String getPlaceLB() {
		return placeLB;
	}

	public void setPlaceLB(String placeLB) {
		this.placeLB = placeLB;
	}

	public String getPlaceLT() {
		return placeLT;
	}

	public void setPlaceLT(String placeLT) {
		this.placeLT = placeLT;
	}

	public String getPlaceRB() {
		return placeRB;
	}

	public void setPlaceRB(String placeRB) {
		this.placeRB = placeRB;
	}

	public String getPlaceRT() {
		return placeRT;
	}

	public void setPlaceRT(String placeRT) {
		this.placeRT = placeRT;
	}

	/**
	 * Independent of hotRemark and otherRemark; nothing here merges a chosen hot remark into this
	 * text.
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRequestDeliverTime() {
		return requestDeliverTime;
	}

	public void setRequestDeliverTime(String requestDeliverTime) {
		this.requestDeliverTime = requestDeliverTime;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public List<?> getSex_datadict() {
		return sex_datadict;
	}

	public void setSex_datadict(List<?> sex_datadict) {
		this.sex_datadict = sex_datadict;
	}

	public String getSexStr() {
		return sexStr;
	}

	public void setSexStr(String sexStr) {
		this.sexStr = sexStr;
	}

	/**
	 * state and flowState are separate fields, neither derived from the other, and isStop, isDelay
	 * and isChecked are further independent flags.
	 */
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSuffererName() {
		return suffererName;
	}

	public void setSuffererName(String suffererName) {
		this.suffererName = suffererName;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getTestEndTime() {
		return testEndTime;
	}

	public void setTestEndTime(String testEndTime) {
		this.testEndTime = testEndTime;
	}

	public String getTestStartTime() {
		return testStartTime;
	}

	public void setTestStartTime(String testStartTime) {
		this.testStartTime = testStartTime;
	}

	/**
	 * Not tied to the length of tooths: the form can hold "3" here with two array entries, since
	 * no method counts the array.
	 */
	public String getToothAmount() {
		return toothAmount;
	}

	public void setToothAmount(String toothAmount) {
		this.toothAmount = toothAmount;
	}

	/**
	 * allColor is stored as given and is not built from toothColor and otherColor here, so it
	 * reflects only whoever last set it.
	 */
	public String getToothColor() {
		return toothColor;
	}

	public void setToothColor(String toothColor) {
		this.toothColor = toothColor;
	}

	/**
	 * Unlike flowStateStr and the other Str properties, this display text has no matching code
	 * field in the class, so it can only be set directly.
	 */
	public String getWorkStateStr() {
		return workStateStr;
	}

	public void setWorkStateStr(String workStateStr) {
		this.workStateStr = workStateStr;
	}

	public String getWorkTaskId() {
		return workTaskId;
	}

	public void setWorkTaskId(String workTaskId) {
		this.workTaskId = workTaskId;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getFrameworkName() {
		return frameworkName;
	}

	public void setFrameworkName(String frameworkName) {
		this.frameworkName = frameworkName;
	}

	public String getPegName() {
		return pegName;
	}

	public void setPegName(String pegName) {
		this.pegName = pegName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Returns the array object held by the form; writing into it changes the form's contents
	 * without any setter call.
	 */
	public String[] getTooths() {
		return tooths;
	}

	/**
	 * When a request repeats the tooths parameter, Struts passes every value as one array in
	 * request order: three values give an array of length three, while no value leaves the setter
	 * uncalled and the field as it was.
	 */
	public void setTooths(String[] tooths) {
		this.tooths = tooths;
	}

	/**
	 * A separate wildcard list, not built from the tooths array here, so the two can differ in
	 * length and content.
	 */
	public List<?> getToothList() {
		return toothList;
	}

	public void setToothList(List<?> toothList) {
		this.toothList = toothList;
	}

	/**
	 * Key and value types are left open, so readers must cast entries; the form keeps the caller's
	 * map instance.
	 */
	public Map<?, ?> getSameColorMap() {
		return sameColorMap;
	}

	public void setSameColorMap(Map<?, ?> sameColorMap) {
		this.sameColorMap = sameColorMap;
	}

	public String getIsEnterWork() {
		return isEnterWork;
	}

	public void setIsEnterWork(String isEnterWork) {
		this.isEnterWork = isEnterWork;
	}

	public List<?> getHotRemark_datadict() {
		return hotRemark_datadict;
	}

	public void setHotRemark_datadict(List<?> hotRemark_datadict) {
		this.hotRemark_datadict = hotRemark_datadict;
	}

	public String getHotRemark() {
		return hotRemark;
	}

	public void setHotRemark(String hotRemark) {
		this.hotRemark = hotRemark;
	}

	public List<?> getToothColor_datadict() {
		return toothColor_datadict;
	}

	public void setToothColor_datadict(List<?> toothColor_datadict) {
		this.toothColor_datadict = toothColor_datadict;
	}

	public String getCanSuperUpdate() {
		return canSuperUpdate;
	}

	public void setCanSuperUpdate(String canSuperUpdate) {
		this.canSuperUpdate = canSuperUpdate;
	}

	/**
	 * isPayed, reason and untreadTime are independent; setting an untread time neither changes
	 * isPayed nor requires a reason here.
	 */
	public String getIsPayed() {
		return isPayed;
	}

	public void setIsPayed(String isPayed) {
		this.isPayed = isPayed;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getUntreadTime() {
		return untreadTime;
	}

	public void setUntreadTime(String untreadTime) {
		this.untreadTime = untreadTime;
	}

	public String getCanSuperDel() {
		return canSuperDel;
	}

	public void setCanSuperDel(String canSuperDel) {
		this.canSuperDel = canSuperDel;
	}

	/**
	 * Not set by setCardXml; storing card XML and recording isPrintedCard are separate calls.
	 */
	public String getIsPrintedCard() {
		return isPrintedCard;
	}

	public void setIsPrintedCard(String isPrintedCard) {
		this.isPrintedCard = isPrintedCard;
	}

	/**
	 * acceptMan and deliverMan each pair with a Str display field that is set on its own.
	 */
	public String getAcceptMan() {
		return acceptMan;
	}

	public void setAcceptMan(String acceptMan) {
		this.acceptMan = acceptMan;
	}

	public String getAcceptManStr() {
		return acceptManStr;
	}

	public void setAcceptManStr(String acceptManStr) {
		this.acceptManStr = acceptManStr;
	}

	public String getDeliverMan() {
		return deliverMan;
	}

	public void setDeliverMan(String deliverMan) {
		this.deliverMan = deliverMan;
	}

	public String getDeliverManStr() {
		return deliverManStr;
	}

	public void setDeliverManStr(String deliverManStr) {
		this.deliverManStr = deliverManStr;
	}

	/**
	 * A second String[] bound like tooths but unrelated to it here; nothing checks that its values
	 * appear in tooths.
	 */
	public String[] getReturnTooths() {
		return returnTooths;
	}

	public void setReturnTooths(String[] returnTooths) {
		this.returnTooths = returnTooths;
	}

	/**
	 * frameworkReturnCount and pegReturnCount sit beside frameworkCount and pegCount with no bound
	 * between them; a return count larger than the count is stored unchanged.
	 */
	public String getFrameworkReturnCount() {
		return frameworkReturnCount;
	}

	public void setFrameworkReturnCount(String frameworkReturnCount) {
		this.frameworkReturnCount = frameworkReturnCount;
	}

	public String getPegReturnCount() {
		return pegReturnCount;
	}

	public void setPegReturnCount(String pegReturnCount) {
		this.pegReturnCount = pegReturnCount;
	}

	public String getOtherColor() {
		return otherColor;
	}

	public void setOtherColor(String otherColor) {
		this.otherColor = otherColor;
	}

	public String getAllColor() {
		return allColor;
	}

	public void setAllColor(String allColor) {
		this.allColor = allColor;
	}

	/**
	 * Client and return prices for tooth, framework, peg and the three other products are all
	 * text; no totals are calculated here, and a blank price is stored like any other value.
	 */
	public String getFrameworkClientPrice() {
		return frameworkClientPrice;
	}

	public void setFrameworkClientPrice(String frameworkClientPrice) {
		this.frameworkClientPrice = frameworkClientPrice;
	}

	public String getFrameworkReturnPrice() {
		return frameworkReturnPrice;
	}

	public void setFrameworkReturnPrice(String frameworkReturnPrice) {
		this.frameworkReturnPrice = frameworkReturnPrice;
	}

	public String getPegClientPrice() {
		return pegClientPrice;
	}

	public void setPegClientPrice(String pegClientPrice) {
		this.pegClientPrice = pegClientPrice;
	}

	public String getPegReturnPrice() {
		return pegReturnPrice;
	}

	public void setPegReturnPrice(String pegReturnPrice) {
		this.pegReturnPrice = pegReturnPrice;
	}

	public String getToothClientPrice() {
		return toothClientPrice;
	}

	public void setToothClientPrice(String toothClientPrice) {
		this.toothClientPrice = toothClientPrice;
	}

	public String getToothReturnPrice() {
		return toothReturnPrice;
	}

	public void setToothReturnPrice(String toothReturnPrice) {
		this.toothReturnPrice = toothReturnPrice;
	}

	/**
	 * Kept verbatim; this class neither builds nor escapes the XML, so its producer must supply
	 * well-formed text.
	 */
	public String getCardXml() {
		return cardXml;
	}

	public void setCardXml(String cardXml) {
		this.cardXml = cardXml;
	}

	/**
	 * returnType follows the code, _datadict and Str pattern and is separate from isReturn and
	 * returnList.
	 */
	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getReturnTypeStr() {
		return returnTypeStr;
	}

	public void setReturnTypeStr(String returnTypeStr) {
		this.returnTypeStr = returnTypeStr;
	}

	public List<?> getReturnType_datadict() {
		return returnType_datadict;
	}

	public void setReturnType_datadict(List<?> returnType_datadict) {
		this.returnType_datadict = returnType_datadict;
	}

	public String getIsInteriorDemand() {
		return isInteriorDemand;
	}

	public void setIsInteriorDemand(String isInteriorDemand) {
		this.isInteriorDemand = isInteriorDemand;
	}

	/**
	 * accessory, accessory_datadict and hotAccessory are separate fields; setting hotAccessory
	 * does not change accessory.
	 */
	public String getAccessory() {
		return accessory;
	}

	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}

	public List<?> getAccessory_datadict() {
		return accessory_datadict;
	}

	public void setAccessory_datadict(List<?> accessory_datadict) {
		this.accessory_datadict = accessory_datadict;
	}

	public String getHotAccessory() {
		return hotAccessory;
	}

	public void setHotAccessory(String hotAccessory) {
		this.hotAccessory = hotAccessory;
	}

	public String getOrderFormGlideNoAuto() {
		return orderFormGlideNoAuto;
	}

	public void setOrderFormGlideNoAuto(String orderFormGlideNoAuto) {
		this.orderFormGlideNoAuto = orderFormGlideNoAuto;
	}

	public String getOrderFormBarCodeAuto() {
		return orderFormBarCodeAuto;
	}

	public void setOrderFormBarCodeAuto(String orderFormBarCodeAuto) {
		this.orderFormBarCodeAuto = orderFormBarCodeAuto;
	}

	public String getBoxNumber() {
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}

	public String getIsUrgent() {
		return isUrgent;
	}

	public void setIsUrgent(String isUrgent) {
		this.isUrgent = isUrgent;
	}

	/**
	 * frameworkLT through frameworkRB are four independent strings with no link to frameworkCount,
	 * so how many quadrants are filled is not checked against the count here.
	 */
	public String getFrameworkLT() {
		return frameworkLT;
	}

	public void setFrameworkLT(String frameworkLT) {
		this.frameworkLT = frameworkLT;
	}

	public String getFrameworkLB() {
		return frameworkLB;
	}

	public void setFrameworkLB(String frameworkLB) {
		this.frameworkLB = frameworkLB;
	}

	public String getFrameworkRT() {
		return frameworkRT;
	}

	public void setFrameworkRT(String frameworkRT) {
		this.frameworkRT = frameworkRT;
	}

	public String getFrameworkRB() {
		return frameworkRB;
	}

	public void setFrameworkRB(String frameworkRB) {
		this.frameworkRB = frameworkRB;
	}

	/**
	 * The peg quadrants work the same way and are likewise not checked against pegCount.
	 */
	public String getPegLT() {
		return pegLT;
	}

	public void setPegLT(String pegLT) {
		this.pegLT = pegLT;
	}

	public String getPegLB() {
		return pegLB;
	}

	public void setPegLB(String pegLB) {
		this.pegLB = pegLB;
	}

	public String getPegRT() {
		return pegRT;
	}

	public void setPegRT(String pegRT) {
		this.pegRT = pegRT;
	}

	public String getPegRB() {
		return pegRB;
	}

	public void setPegRB(String pegRB) {
		this.pegRB = pegRB;
	}

	/**
	 * A raw List, so element types are unchecked at compile time; getter and setter share that
	 * type, which keeps them one read-write property.
	 */
	public List getProductPriceList() {
		return productPriceList;
	}

	public void setProductPriceList(List productPriceList) {
		this.productPriceList = productPriceList;
	}

	/**
	 * testTypeStr has a testType_datadict list but no testType code field in this class.
	 */
	public String getTestTypeStr() {
		return testTypeStr;
	}

	public void setTestTypeStr(String testTypeStr) {
		this.testTypeStr = testTypeStr;
	}

	public List<?> getTestType_datadict() {
		return testType_datadict;
	}

	public void setTestType_datadict(List<?> testType_datadict) {
		this.testType_datadict = testType_datadict;
	}

	/**
	 * isFrameworkReturn and isPegReturn are independent of isReturn and of the return counts;
	 * setting a count does not set either flag.
	 */
	public String getIsFrameworkReturn() {
		return isFrameworkReturn;
	}

	public void setIsFrameworkReturn(String isFrameworkReturn) {
		this.isFrameworkReturn = isFrameworkReturn;
	}

	public String getIsPegReturn() {
		return isPegReturn;
	}

	public void setIsPegReturn(String isPegReturn) {
		this.isPegReturn = isPegReturn;
	}

	/**
	 * otherRemark, otherRemark_datadict and hotOtherRemark repeat the remark pattern with fields
	 * of their own.
	 */
	public String getOtherRemark() {
		return otherRemark;
	}

	public void setOtherRemark(String otherRemark) {
		this.otherRemark = otherRemark;
	}

	/**
	 * Neither this setter nor setCanCheckedSet reads the other field; each stores only its own
	 * text.
	 */
	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public String getCanCheckedSet() {
		return canCheckedSet;
	}

	public void setCanCheckedSet(String canCheckedSet) {
		this.canCheckedSet = canCheckedSet;
	}

	/**
	 * responsibleParty follows the code, _datadict and Str pattern; responsibleMan has only a Str
	 * partner and no list.
	 */
	public String getResponsibleParty() {
		return responsibleParty;
	}

	public void setResponsibleParty(String responsibleParty) {
		this.responsibleParty = responsibleParty;
	}

	public String getResponsibleMan() {
		return responsibleMan;
	}

	public void setResponsibleMan(String responsibleMan) {
		this.responsibleMan = responsibleMan;
	}

	/**
	 * The getter returns and the setter takes a raw List while the field is List<?>; because both
	 * methods use the same type, introspection still reports one read-write property named
	 * responsibleParty_datadict.
	 */
	public List getResponsibleParty_datadict() {
		return responsibleParty_datadict;
	}

	public void setResponsibleParty_datadict(List responsibleParty_datadict) {
		this.responsibleParty_datadict = responsibleParty_datadict;
	}

	public String getResponsiblePartyStr() {
		return responsiblePartyStr;
	}

	public void setResponsiblePartyStr(String responsiblePartyStr) {
		this.responsiblePartyStr = responsiblePartyStr;
	}

	public String getResponsibleManStr() {
		return responsibleManStr;
	}

	public void setResponsibleManStr(String responsibleManStr) {
		this.responsibleManStr = responsibleManStr;
	}

	public String getIsReturn() {
		return isReturn;
	}

	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

	/**
	 * isReturn is not derived from this list: an empty or null list leaves isReturn as it was.
	 */
	public List getReturnList() {
		return returnList;
	}

	public void setReturnList(List returnList) {
		this.returnList = returnList;
	}

	public String getAgainModelState() {
		return againModelState;
	}

	public void setAgainModelState(String againModelState) {
		this.againModelState = againModelState;
	}

	/**
	 * preciousMetalId and metalName form another id and name pair set separately.
	 */
	public String getPreciousMetalId() {
		return preciousMetalId;
	}

	public void setPreciousMetalId(String preciousMetalId) {
		this.preciousMetalId = preciousMetalId;
	}

	/**
	 * Unit price, unit wastage, weight and sum price are four separate texts; metalSumPrice is not
	 * computed from the others here, so a new weight leaves the sum at its last set value.
	 */
	public String getMetalUnitPrice() {
		return metalUnitPrice;
	}

	public void setMetalUnitPrice(String metalUnitPrice) {
		this.metalUnitPrice = metalUnitPrice;
	}

	public String getMetalUnitWastage() {
		return metalUnitWastage;
	}

	public void setMetalUnitWastage(String metalUnitWastage) {
		this.metalUnitWastage = metalUnitWastage;
	}

	public String getMetalWeight() {
		return metalWeight;
	}

	public void setMetalWeight(String metalWeight) {
		this.metalWeight = metalWeight;
	}

	public String getMetalSumPrice() {
		return metalSumPrice;
	}

	public void setMetalSumPrice(String metalSumPrice) {
		this.metalSumPrice = metalSumPrice;
	}

	public List<?> getOtherRemark_datadict() {
		return otherRemark_datadict;
	}

	public void setOtherRemark_datadict(List<?> otherRemark_datadict) {
		this.otherRemark_datadict = otherRemark_datadict;
	}

	public String getHotOtherRemark() {
		return hotOtherRemark;
	}

	public void setHotOtherRemark(String hotOtherRemark) {
		this.hotOtherRemark = hotOtherRemark;
	}

	public List<?> getPreciousMetal_datadict() {
		return preciousMetal_datadict;
	}

	public void setPreciousMetal_datadict(List<?> preciousMetal_datadict) {
		this.preciousMetal_datadict = preciousMetal_datadict;
	}

	public List<?> getPreciousMetalList() {
		return preciousMetalList;
	}

	public void setPreciousMetalList(List<?> preciousMetalList) {
		this.preciousMetalList = preciousMetalList;
	}
	

	public String getMetalName() {
		return metalName;
	}

	public void setMetalName(String metalName) {
		this.metalName = metalName;
	}

	/**
	 * frameworkFrameType, pegFrameType and the three other-product frame types are free text with
	 * no _datadict list of their own in this class.
	 */
	public String getFrameworkFrameType() {
		return frameworkFrameType;
	}

	public void setFrameworkFrameType(String frameworkFrameType) {
		this.frameworkFrameType = frameworkFrameType;
	}

	public String getPegFrameType() {
		return pegFrameType;
	}

	public void setPegFrameType(String pegFrameType) {
		this.pegFrameType = pegFrameType;
	}

	/**
	 * Separate from isTest; the two flags are stored and read independently.
	 */
	public String getIsStress() {
		return isStress;
	}

	public void setIsStress(String isStress) {
		this.isStress = isStress;
	}

	/**
	 * Each of the three other-product slots carries the same set: Id, Name, Count, ClientPrice,
	 * ReturnPrice, LT, LB, RT, RB and FrameType; there are exactly three slots, so a fourth item
	 * has no field here.
	 */
	public String getOther1Id() {
		return other1Id;
	}

	public void setOther1Id(String other1Id) {
		this.other1Id = other1Id;
	}

	public String getOther1Name() {
		return other1Name;
	}

	public void setOther1Name(String other1Name) {
		this.other1Name = other1Name;
	}

	public String getOther1Count() {
		return other1Count;
	}

	public void setOther1Count(String other1Count) {
		this.other1Count = other1Count;
	}

	public String getOther1ClientPrice() {
		return other1ClientPrice;
	}

	public void setOther1ClientPrice(String other1ClientPrice) {
		this.other1ClientPrice = other1ClientPrice;
	}

	public String getOther1ReturnPrice() {
		return other1ReturnPrice;
	}

	public void setOther1ReturnPrice(String other1ReturnPrice) {
		this.other1ReturnPrice = other1ReturnPrice;
	}

	/**
	 * Slot 2 mirrors slot 1; a setter for one slot never touches another, so clearing a slot takes
	 * a call to each of its setters.
	 */
	public String getOther2Id() {
		return other2Id;
	}

	public void setOther2Id(String other2Id) {
		this.other2Id = other2Id;
	}

	public String getOther2Name() {
		return other2Name;
	}

	public void setOther2Name(String other2Name) {
		this.other2Name = other2Name;
	}

	public String getOther2Count() {
		return other2Count;
	}

	public void setOther2Count(String other2Count) {
		this.other2Count = other2Count;
	}

	public String getOther2ClientPrice() {
		return other2ClientPrice;
	}

	public void setOther2ClientPrice(String other2ClientPrice) {
		this.other2ClientPrice = other2ClientPrice;
	}

	public String getOther2ReturnPrice() {
		return other2ReturnPrice;
	}

	public void setOther2ReturnPrice(String other2ReturnPrice) {
		this.other2ReturnPrice = other2ReturnPrice;
	}

	/**
	 * Slot 3 is the last slot and follows the same layout as slots 1 and 2.
	 */
	public String getOther3Id() {
		return other3Id;
	}

	public void setOther3Id(String other3Id) {
		this.other3Id = other3Id;
	}

	public String getOther3Name() {
		return other3Name;
	}

	public void setOther3Name(String other3Name) {
		this.other3Name = other3Name;
	}

	public String getOther3Count() {
		return other3Count;
	}

	public void setOther3Count(String other3Count) {
		this.other3Count = other3Count;
	}

	public String getOther3ClientPrice() {
		return other3ClientPrice;
	}

	public void setOther3ClientPrice(String other3ClientPrice) {
		this.other3ClientPrice = other3ClientPrice;
	}

	public String getOther3ReturnPrice() {
		return other3ReturnPrice;
	}

	public void setOther3ReturnPrice(String other3ReturnPrice) {
		this.other3ReturnPrice = other3ReturnPrice;
	}

	/**
	 * @return the other1LT
	 */
	public String getOther1LT() {
		// Introspection derives the property name other1LT from this getter by lowering only the
		// first letter, and that is the request parameter name Struts binds.
		return other1LT;
	}

	/**
	 * @param other1lt the other1LT to set
	 */
	public void setOther1LT(String other1lt) {
		// The parameter is other1lt and the field other1LT; Java names are case-sensitive, so the
		// bare assignment reaches the field, whereas a parameter renamed to match would shadow it
		// and assign to itself.
		other1LT = other1lt;
	}

	/**
	 * @return the other1LB
	 */
	public String getOther1LB() {
		return other1LB;
	}

	/**
	 * @param other1lb the other1LB to set
	 */
	public void setOther1LB(String other1lb) {
		other1LB = other1lb;
	}

	/**
	 * @return the other1RT
	 */
	public String getOther1RT() {
		return other1RT;
	}

	/**
	 * @param other1rt the other1RT to set
	 */
	public void setOther1RT(String other1rt) {
		other1RT = other1rt;
	}

	/**
	 * @return the other1RB
	 */
	public String getOther1RB() {
		return other1RB;
	}

	/**
	 * @param other1rb the other1RB to set
	 */
	public void setOther1RB(String other1rb) {
		other1RB = other1rb;
	}

	/**
	 * @return the other2LT
	 */
	public String getOther2LT() {
		return other2LT;
	}

	/**
	 * @param other2lt the other2LT to set
	 */
	public void setOther2LT(String other2lt) {
		// Same case-differing parameter as in the slot 1 setters; keeping the names distinct is
		// what lets these assignments work without this.
		other2LT = other2lt;
	}

	/**
	 * @return the other2LB
	 */
	public String getOther2LB() {
		return other2LB;
	}

	/**
	 * @param other2lb the other2LB to set
	 */
	public void setOther2LB(String other2lb) {
		other2LB = other2lb;
	}

	/**
	 * @return the other2RT
	 */
	public String getOther2RT() {
		return other2RT;
	}

	/**
	 * @param other2rt the other2RT to set
	 */
	public void setOther2RT(String other2rt) {
		other2RT = other2rt;
	}

	/**
	 * @return the other2RB
	 */
	public String getOther2RB() {
		return other2RB;
	}

	/**
	 * @param other2rb the other2RB to set
	 */
	public void setOther2RB(String other2rb) {
		other2RB = other2rb;
	}

	/**
	 * @return the other3LT
	 */
	public String getOther3LT() {
		return other3LT;
	}

	/**
	 * @param other3lt the other3LT to set
	 */
	public void setOther3LT(String other3lt) {
		// Slot 3 setters rely on the same case difference between parameter and field.
		other3LT = other3lt;
	}

	/**
	 * @return the other3LB
	 */
	public String getOther3LB() {
		return other3LB;
	}

	/**
	 * @param other3lb the other3LB to set
	 */
	public void setOther3LB(String other3lb) {
		other3LB = other3lb;
	}

	/**
	 * @return the other3RT
	 */
	public String getOther3RT() {
		return other3RT;
	}

	/**
	 * @param other3rt the other3RT to set
	 */
	public void setOther3RT(String other3rt) {
		other3RT = other3rt;
	}

	/**
	 * @return the other3RB
	 */
	public String getOther3RB() {
		return other3RB;
	}

	/**
	 * @param other3rb the other3RB to set
	 */
	public void setOther3RB(String other3rb) {
		other3RB = other3rb;
	}

	/**
	 * Frame types of the three slots are plain text and are not checked against the slot's Id or
	 * Name.
	 */
	public String getOther1FrameType() {
		return other1FrameType;
	}

	public void setOther1FrameType(String other1FrameType) {
		this.other1FrameType = other1FrameType;
	}

	public String getOther2FrameType() {
		return other2FrameType;
	}

	public void setOther2FrameType(String other2FrameType) {
		this.other2FrameType = other2FrameType;
	}

	public String getOther3FrameType() {
		return other3FrameType;
	}

	public void setOther3FrameType(String other3FrameType) {
		this.other3FrameType = other3FrameType;
	}

	public String getIsStop() {
		return isStop;
	}

	public void setIsStop(String isStop) {
		this.isStop = isStop;
	}

	public String getRawGlideNo() {
		return rawGlideNo;
	}

	public void setRawGlideNo(String rawGlideNo) {
		this.rawGlideNo = rawGlideNo;
	}

	public String getOprice() {
		return oprice;
	}

	public void setOprice(String oprice) {
		this.oprice = oprice;
	}
	/**
	 * discount, discount_datadict and discountStr follow the code, list and Str pattern; discount
	 * is not applied to oprice here.
	 */
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public List<?> getDiscount_datadict() {
		return discount_datadict;
	}

	public void setDiscount_datadict(List<?> discount_datadict) {
		this.discount_datadict = discount_datadict;
	}

	public String getDiscountStr() {
		return discountStr;
	}

	public void setDiscountStr(String discountStr) {
		this.discountStr = discountStr;
	}
	
	/**
	 * The only primitive field, so it starts false rather than null and cannot express unset; with
	 * a get prefix the property is still named isCheckMan, and Struts converts the submitted text
	 * to boolean before calling the setter.
	 */
	public boolean getIsCheckMan() {
		return isCheckMan;
	}

	public void setIsCheckMan(boolean isCheckMan) {
		this.isCheckMan = isCheckMan;
	}

	/**
	 * modelGrade uses the code, list and Str pattern, though its list accessors use a raw List.
	 */
	public String getModelGrade() {
		return modelGrade;
	}

	public void setModelGrade(String modelGrade) {
		this.modelGrade = modelGrade;
	}

	public String getModelRemark() {
		return modelRemark;
	}

	public void setModelRemark(String modelRemark) {
		this.modelRemark = modelRemark;
	}

	public List getModelGrade_datadict() {
		return modelGrade_datadict;
	}

	public void setModelGrade_datadict(List modelGrade_datadict) {
		this.modelGrade_datadict = modelGrade_datadict;
	}

	/**
	 * hotModelRemark and modelRemark are set separately; choosing a hot model remark does not
	 * alter modelRemark.
	 */
	public String getHotModelRemark() {
		return hotModelRemark;
	}

	public void setHotModelRemark(String hotModelRemark) {
		this.hotModelRemark = hotModelRemark;
	}

	public List getHotModelRemark_datadict() {
		return hotModelRemark_datadict;
	}

	public void setHotModelRemark_datadict(List hotModelRemark_datadict) {
		this.hotModelRemark_datadict = hotModelRemark_datadict;
	}

	public String getModelGradeStr() {
		return modelGradeStr;
	}

	public void setModelGradeStr(String modelGradeStr) {
		this.modelGradeStr = modelGradeStr;
	}

	/**
	 * Set independently of factDeliverTime and requestDeliverTime; no method derives it from them.
	 */
	public String getIsDelay() {
		return isDelay;
	}

	public void setIsDelay(String isDelay) {
		this.isDelay = isDelay;
	}

	/**
	 * Like the other flags, stored as whatever text is supplied, with null until set.
	 */
	public String getIsBreakoff() {
		return isBreakoff;
	}

	public void setIsBreakoff(String isBreakoff) {
		this.isBreakoff = isBreakoff;
	}
}
