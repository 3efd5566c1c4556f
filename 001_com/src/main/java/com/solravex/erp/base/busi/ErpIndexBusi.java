/*
 * Serves the ERP home page and the card lookup. getWarn puts up to five send-goods warnings and up
 * to three entries each of news (type "0") and informs (type "1") into one map. searchCard and
 * getCard both take the first order form matching a search. They turn its flow state, product
 * names, tooth positions (merged with five other-place records through mergeToothPlace), time
 * limit and materiel into either a Map with cn/en state labels or a GBK-declared XML string.
 * notiCardPrinted bumps a capped print counter on several order forms inside one transaction. The
 * remaining framework hooks return null or "" or do nothing.
 */
package com.solravex.erp.base.busi;

import com.solravex.erp.base.actionform.NewsActionForm;
import com.solravex.erp.base.dao.ErpIndexDAO;
import com.solravex.erp.base.po.BaseNews;
import com.solravex.erp.base.po.BaseProduct;
import com.solravex.erp.sell.busi.SellSendGoodsBillBusi;
import com.solravex.erp.sell.dao.SellOrderFormDAO;
import com.solravex.erp.sell.po.SellOrderForm;
import com.solravex.erp.sell.po.SellOrderFormToothList;
import com.solravex.erp.sell.po.SellOtherPlace;
import com.solravex.erp.sell.po.SellSendGoodsBill;
import com.solravex.erp.util.ErpCommon;
import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.Common;
import com.solravex.util.CutPageBean;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BusiImpl, which supplies createPublicDAO(); each public lookup below creates its own
 * IPublicDAO and opens a session on it before use.
 */
public class ErpIndexBusi extends BusiImpl {
  public ErpIndexBusi() {
  }

  /**
   * Nothing is added here; callers always get null back.
   */
  public Object postAdd(Object busiObj) throws AddDataException,
      ClassNotFoundException {
    return null;
  }

  public void postUpdate(Object busiObj) throws FindDataException,
      UpdateDataException, ClassNotFoundException {
  }

  public void delByKey(Object primaryKey) throws DeleteDataException,
      FindDataException, Exception {
  }

  /**
   * The same TransBean is first handed to SellSendGoodsBillBusi.getWarnList and then to
   * ErpIndexDAO.getNews, so the page number set below applies to all three queries.
   */
  public Object getWarn(TransBean transBean) throws FindDataException {
    // 获得报警信息
    CutPageBean cutPageBean = null;
    List t_list = null;
    List t_list2 = null;

    // This changes the caller's TransBean, so only the first page of each result is read; any page
    // number the caller had set is overwritten.
    transBean.setNowPageNum(1);
    SellSendGoodsBillBusi busi = new SellSendGoodsBillBusi();
    cutPageBean = (CutPageBean) busi.getWarnList(transBean);
    // 最多取出5条数据
    t_list = cutPageBean.getBussDataList();
    t_list2 = new ArrayList();
    // Copies at most five rows: a first page of 8 warnings yields indices 0 to 4, and a page of 2
    // yields both.
    for (int i = 0; i < t_list.size() && i < 5; i++) {
      t_list2.add(t_list.get(i));
    }
    Map returnMap = new HashMap();
    returnMap.put("sendGoodsWarn", t_list2);

    // 最新新闻(type 0)和通知(type 1)
    IPublicDAO dao = createPublicDAO();
    dao.createSession();
    // 创建DAO对象
    ErpIndexDAO erpIndexDao = new ErpIndexDAO();
    // The loop index doubles as the news type passed to getNews, so "news" reads type "0" and
    // "inform" reads type "1"; reordering this array would swap which type each map key receives.
    String[] kinds = {"news", "inform"};
    for (int k = 0; k < kinds.length; k++) {
    cutPageBean = erpIndexDao.getNews(transBean, String.valueOf(k), dao);
    t_list = cutPageBean.getBussDataList();
    t_list2 = new ArrayList();
    // Keeps at most three entries per kind and copies each BaseNews into a NewsActionForm. The
    // input man's id is resolved to a user name through the open dao, and the time is formatted to
    // minute precision.
    for (int i = 0; i < t_list.size() && i < 3; i++) {
      BaseNews baseNews = (BaseNews) t_list.get(i);
      NewsActionForm subForm = new NewsActionForm();
      subForm.setContent(baseNews.getContent());
      subForm.setInputMan(baseNews.getInputMan());
      subForm.setInputManStr(Common.getUserNameByUserId(baseNews.getInputMan(),
          dao));
      subForm.setInputTime(Tools.changeDateFormatMinute(baseNews.getInputTime()));
      subForm.setNewsId(baseNews.getNewsId());
      subForm.setNewsTitle(baseNews.getNewsTitle());
      subForm.setType(baseNews.getType());
      t_list2.add(subForm);
    }
    returnMap.put(kinds[k], t_list2);
    }
    dao.closeSession();
    return returnMap;
  }

  public Object getLstByKey(Object primaryKey) throws FindDataException {
    return null;
  }

  /**
   * Returns null when no order form matches. An exception after a match is printed and swallowed,
   * and whatever the map holds so far is returned. lg selects the label language for flowState.
   */
  public Object searchCard(TransBean transBean) throws FindDataException {
    String cardNo = (String) transBean.getBussObj("cardNo");
    String name = (String) transBean.getBussObj("name");
    String lg = (String) transBean.getBussObj("lg");
    // 存放数据的容器
    Map returnMap = null;

    IPublicDAO dao = createPublicDAO();
    dao.createSession();
    // 创建DAO对象
    SellOrderFormDAO sellOrderFormDao = new SellOrderFormDAO();

    try {
      List t_list = sellOrderFormDao.search(cardNo, name, dao);
      Object[] obj = null;
      // Only the first matching order form is used, even if the search returns several.
      if (t_list.size() > 0) {
        returnMap = new HashMap();
        SellOrderForm po = (SellOrderForm) t_list.get(0);
        // 解析flowState
        String flowState = po.getFlowState();
        // States "0" to "2" all map to the same in-production label. A state outside "0" to "6",
        // or an lg other than "cn" or "en", leaves the flowState key absent from the map.
        if (flowState.equals("0")||flowState.equals("1")||flowState.equals("2")) {
        	if(lg.equals("cn"))
        	 returnMap.put("flowState", "生产中");
        	else if(lg.equals("en"))
        		returnMap.put("flowState", "Working");
        } else if (flowState.equals("3")) {
        	if(lg.equals("cn"))
           returnMap.put("flowState", "已出厂");
        	else if(lg.equals("en"))
        		returnMap.put("flowState", "Successed");
        }else if (flowState.equals("4")) {
        	if(lg.equals("cn"))
      	    returnMap.put("flowState", "返工中");
      	else if(lg.equals("en"))
      		returnMap.put("flowState", "Repair");
        } else if (flowState.equals("5")) {
        	if(lg.equals("cn"))
           returnMap.put("flowState", "已退货");
        	else if(lg.equals("en"))
        		returnMap.put("flowState", "Returned");
        } else if (flowState.equals("6")) {
        	if(lg.equals("cn"))
           returnMap.put("flowState", "试戴中");
        	else if(lg.equals("en"))
        		returnMap.put("flowState", "Testing");
        }

        // 拼接产品名称
        StringBuffer allProductName = new StringBuffer();
        // 获得牙位类型
        List list = sellOrderFormDao.getToothType(po.getBillId(), dao);
        // Column 1 of each tooth-type row is the name that gets appended, each followed by "、".
        // For types A and B this builds "A、B、" before the framework and peg names.
        for (int i = 0; i < list.size(); i++) {
          obj = (Object[]) list.get(i);
          allProductName.append(obj[1]).append("、");
        }

        // 技师架
        String frameworkId = po.getFrameworkId();
        // The framework product name is added only when the id is non-empty and the count is
        // positive; the peg below follows the same rule.
        if (frameworkId != null && !frameworkId.equals("")) {
          if (po.getFrameworkCount() > 0) {
            allProductName.append(ErpCommon.getProductNameByProductId(dao,
                frameworkId)).append("、");
          }
        }
        // 桩钉
        String pegId = po.getPegId();
        if (pegId != null && !pegId.equals("")) {
          if (po.getPegCount() > 0) {
            allProductName.append(ErpCommon.getProductNameByProductId(dao, pegId)).append(
                "、");
          }
        }
        String allProductNameTemp = allProductName.toString();
        // Drops the single trailing separator, so "A、B、" becomes "A、B"; if nothing was appended,
        // the string stays empty.
        if (allProductNameTemp.endsWith("、")) {
          allProductNameTemp = allProductNameTemp.substring(0,
              allProductNameTemp.length() - 1);
        }

        // 拼接牙位和工时
        String lt = "";
        String lb = "";
        String rt = "";
        String rb = "";
        String timeLimit = "";
        String materiel = "";
        SellOrderFormToothList toothlist = null;
        // 根据单据ID查找牙位
        List list_tooth = sellOrderFormDao.getToothList(po.getBillId(), dao);
        String location = "";
        String number = "";
        // LT and LB numbers are prepended while RT and RB numbers are appended. LT rows with
        // numbers 1 then 2 give "21", and RT rows with 1 then 2 give "12". mergeToothPlace
        // reorders all four strings afterwards.
        for (int i = 0; i < list_tooth.size(); i++) {
          toothlist = (SellOrderFormToothList) list_tooth.get(i);
          location = toothlist.getLocation();
          number = toothlist.getNumber();
          if (location.equals("LT")) {
            lt = number + lt;
          } else if (location.equals("LB")) {
            lb = number + lb;
          } else if (location.equals("RT")) {
            rt = rt + number;
          } else if (location.equals("RB")) {
            rb = rb + number;
          }
          // 只获取第一个牙位的工时和用料
          if (i == 0) {
            BaseProduct product = (BaseProduct) dao.findByKey(
                BaseProduct.class, toothlist.getProductId(), false);
            timeLimit = String.valueOf(product.getTimeLimit());
            materiel = product.getMateriel();
          }
        }

        // 合并类型2至6的附加牙位
        SellOtherPlace op_detain = ErpCommon.getOtherPlace("0", po.getBillId(),
            "2", dao);
        if (op_detain == null)
          op_detain = new SellOtherPlace();
        SellOtherPlace op_duigcc1 = ErpCommon.getOtherPlace("0",
            po.getBillId(), "3", dao);
        if (op_duigcc1 == null)
          op_duigcc1 = new SellOtherPlace();
        SellOtherPlace op_duigcc2 = ErpCommon.getOtherPlace("0",
            po.getBillId(), "4", dao);
        if (op_duigcc2 == null)
          op_duigcc2 = new SellOtherPlace();
        SellOtherPlace op_reorder = ErpCommon.getOtherPlace("0",
            po.getBillId(), "5", dao);
        if (op_reorder == null)
          op_reorder = new SellOtherPlace();
        SellOtherPlace op_discout = ErpCommon.getOtherPlace("0",
            po.getBillId(), "6", dao);
        if (op_discout == null)
          op_discout = new SellOtherPlace();

        // Each quadrant string is combined with the five other-place strings for that quadrant.
        // The left quadrants pass flag true and the right ones pass false.
        lt = mergeToothPlace(lt, op_detain.getLt(), op_duigcc1.getLt(),
            op_duigcc2.getLt(), op_reorder.getLt(), op_discout.getLt(), true);
        lb = mergeToothPlace(lb, op_detain.getLb(), op_duigcc1.getLb(),
            op_duigcc2.getLb(), op_reorder.getLb(), op_discout.getLb(), true);
        rt = mergeToothPlace(rt, op_detain.getRt(), op_duigcc1.getRt(),
            op_duigcc2.getRt(), op_reorder.getRt(), op_discout.getRt(), false);
        rb = mergeToothPlace(rb, op_detain.getRb(), op_duigcc1.getRb(),
            op_duigcc2.getRb(), op_reorder.getRb(), op_discout.getRb(), false);

        // The map keys here are what the caller reads; acceptTime is stored unformatted while
        // deliverTime is reduced to day precision.
        returnMap.put("cardNo", po.getGlideNo()); // 客户卡号
        returnMap.put("productName", allProductNameTemp); // 产品
        returnMap.put("clientName", ErpCommon.getClientNameByClientId(dao,
            po.getClientId())); // 客户名称
        returnMap.put("doctorName", ErpCommon.getLinkmanNameById(dao,
            po.getDoctorId())); // 医生名称
        returnMap.put("name", po.getSuffererName()); // 患者姓名
        returnMap.put("acceptTime", po.getAcceptTime()); // 受理时间
        returnMap.put("deliverTime", Tools.changeDateFormatDay(po.getFactDeliverTime())); // 交货时间
        returnMap.put("lt", lt);
        returnMap.put("lb", lb);
        returnMap.put("rt", rt);
        returnMap.put("rb", rb);
        returnMap.put("timeLimit", timeLimit);
        returnMap.put("materiel", materiel);

      }
      // The session is closed on both the normal and the exception path.
      dao.closeSession();
    } catch (Exception ex) {
      dao.closeSession();
      System.out.println(ex);
    }
    return returnMap;
  }

  /**
   * 合并各个牙位，去除重复的牙号并排序
   *
   * @param flag
   *            true:从小到大排序，false:从大到小排序
   */
  private String mergeToothPlace(String ary1String, String ary2String,
      String ary3String, String ary4String, String ary5String,
      String ary6String, boolean flag) {

    // Null inputs become "" so the concatenation below never produces the text "null".
    if (ary1String == null)
      ary1String = "";
    if (ary2String == null)
      ary2String = "";
    if (ary3String == null)
      ary3String = "";
    if (ary4String == null)
      ary4String = "";
    if (ary5String == null)
      ary5String = "";
    if (ary6String == null)
      ary6String = "";

    // Every character is treated as one tooth digit. A non-digit character makes Integer.parseInt
    // throw NumberFormatException, which reaches the caller's catch block.
    String t_s = ary1String + ary2String + ary3String + ary4String + ary5String +ary6String;
    char[] ary = t_s.toCharArray();
    // toCharArray never returns null, so the else branch only handles an empty concatenation.
    if (ary != null && ary.length > 0) {
      // 去除重复
      for (int i = 0; i < ary.length; i++) {
        for (int k = 0; k < ary.length; k++) {
          if (i != k)
            if (ary[i] == ary[k])
              ary[i] = '0';

          if (flag) {
            // 从小到大排序
            if (Integer.parseInt(String.valueOf(ary[i])) > Integer.parseInt(String
                .valueOf(ary[k]))) {
              char t_c = ary[i];
              ary[i] = ary[k];
              ary[k] = t_c;
            }
          } else {
            // 从大到小排序
            if (Integer.parseInt(String.valueOf(ary[i])) < Integer.parseInt(String
                .valueOf(ary[k]))) {
              char t_c = ary[i];
              ary[i] = ary[k];
              ary[k] = t_c;
            }
          }
        }
      }
      t_s = "";
      for (int i = 0; i < ary.length; i++) {
        t_s = t_s + ary[i];
      }
      // Removes the '0' duplicate markers; because '0' is the marker, a digit 0 never appears in
      // the result.
      t_s = t_s.replaceAll("0", "");
      return t_s;
    } else {
      return "";
    }
  }

  /**
   * 根据关键字取对应的卡片数据，以XML返回
   */
  public String getCard(String temp) {
    // Searches by the single key temp and always returns a document with a <cards> root, holding
    // one <card> for the first match or none when there is no match or an exception occurs.
    StringBuffer t_sb = new StringBuffer();
    // The GBK encoding is only declared in the header; the returned Java String's real bytes
    // depend on how the caller writes it out.
    t_sb
        .append("<?xml version='1.0' encoding='GBK'?>")
        .append("<cards>");

    IPublicDAO dao = createPublicDAO();
    dao.createSession();
    // 创建DAO对象
    SellOrderFormDAO sellOrderFormDao = new SellOrderFormDAO();

    try {
      // Uses the one-argument search overload, unlike searchCard, which passes card number and
      // name separately.
      List t_list = sellOrderFormDao.search(temp, dao);
      Object[] obj = null;
      if (t_list.size() > 0) {
        SellOrderForm po = (SellOrderForm) t_list.get(0);
        // 解析flowState
        String flowState = po.getFlowState();
        String flowStateName = "";
        // Only Chinese labels are produced here; a state outside "0" to "6" leaves flowStateName
        // empty.
        if (flowState.equals("0")||flowState.equals("1")||flowState.equals("2")) {
          flowStateName = "生产中";
        } else if (flowState.equals("3")) {
          flowStateName = "已出厂";
        }else if (flowState.equals("4")) {
          flowStateName = "返工中";
        } else if (flowState.equals("5")) {
          flowStateName = "已退货";
        } else if (flowState.equals("6")) {
          flowStateName = "试戴中";
        }

        // 拼接产品名称
        StringBuffer allProductName = new StringBuffer();
        // 获得牙位类型
        List list = sellOrderFormDao.getToothType(po.getBillId(), dao);
        for (int i = 0; i < list.size(); i++) {
          obj = (Object[]) list.get(i);
          allProductName.append(obj[1]).append("、");
        }

        // 技师架
        String frameworkId = po.getFrameworkId();
        if (frameworkId != null && !frameworkId.equals("")) {
          if (po.getFrameworkCount() > 0) {
            allProductName.append(ErpCommon.getProductNameByProductId(dao,
                frameworkId)).append("、");
          }
        }
        // 桩钉
        String pegId = po.getPegId();
        if (pegId != null && !pegId.equals("")) {
          if (po.getPegCount() > 0) {
            allProductName.append(ErpCommon.getProductNameByProductId(dao, pegId)).append(
                "、");
          }
        }
        String allProductNameTemp = allProductName.toString();
        if (allProductNameTemp.endsWith("、")) {
          allProductNameTemp = allProductNameTemp.substring(0,
              allProductNameTemp.length() - 1);
        }

        // 拼接牙位和工时
        String lt = "";
        String lb = "";
        String rt = "";
        String rb = "";
        String timeLimit = "";
        String materiel = "";
        SellOrderFormToothList toothlist = null;
        // 根据单据ID查找牙位
        List list_tooth = sellOrderFormDao.getToothList(po.getBillId(), dao);
        String location = "";
        String number = "";
        for (int i = 0; i < list_tooth.size(); i++) {
          toothlist = (SellOrderFormToothList) list_tooth.get(i);
          location = toothlist.getLocation();
          number = toothlist.getNumber();
          if (location.equals("LT")) {
            lt = number + lt;
          } else if (location.equals("LB")) {
            lb = number + lb;
          } else if (location.equals("RT")) {
            rt = rt + number;
          } else if (location.equals("RB")) {
            rb = rb + number;
          }
          // 只获取第一个牙位的工时和用料
          if (i == 0) {
            BaseProduct product = (BaseProduct) dao.findByKey(
                BaseProduct.class, toothlist.getProductId(), false);
            timeLimit = String.valueOf(product.getTimeLimit());
            materiel = product.getMateriel();
          }
        }

        // 合并类型2至6的附加牙位
        SellOtherPlace op_detain = ErpCommon.getOtherPlace("0", po.getBillId(),
            "2", dao);
        if (op_detain == null)
          op_detain = new SellOtherPlace();
        SellOtherPlace op_duigcc1 = ErpCommon.getOtherPlace("0",
            po.getBillId(), "3", dao);
        if (op_duigcc1 == null)
          op_duigcc1 = new SellOtherPlace();
        SellOtherPlace op_duigcc2 = ErpCommon.getOtherPlace("0",
            po.getBillId(), "4", dao);
        if (op_duigcc2 == null)
          op_duigcc2 = new SellOtherPlace();
        SellOtherPlace op_reorder = ErpCommon.getOtherPlace("0",
            po.getBillId(), "5", dao);
        if (op_reorder == null)
          op_reorder = new SellOtherPlace();
        SellOtherPlace op_discout = ErpCommon.getOtherPlace("0",
            po.getBillId(), "6", dao);
        if (op_discout == null)
          op_discout = new SellOtherPlace();

        lt = mergeToothPlace(lt, op_detain.getLt(), op_duigcc1.getLt(),
            op_duigcc2.getLt(), op_reorder.getLt(), op_discout.getLt(), true);
        lb = mergeToothPlace(lb, op_detain.getLb(), op_duigcc1.getLb(),
            op_duigcc2.getLb(), op_reorder.getLb(), op_discout.getLb(), true);
        rt = mergeToothPlace(rt, op_detain.getRt(), op_duigcc1.getRt(),
            op_duigcc2.getRt(), op_reorder.getRt(), op_discout.getRt(), false);
        rb = mergeToothPlace(rb, op_detain.getRb(), op_duigcc1.getRb(),
            op_duigcc2.getRb(), op_reorder.getRb(), op_discout.getRb(), false);

        String expressCompany = "";
        String billNumber = "";
        // Shipping data is filled only when a send-goods bill exists with a non-empty express
        // company code. The code is translated through the "expressCompany" dictionary; otherwise
        // both values stay "".
        SellSendGoodsBill billSell = ErpCommon.getSendGoodsBill("0", po
                .getBillId(), dao); // 获得发货信息
        if (billSell != null && billSell.getExpressCompany() != null
            && !billSell.getExpressCompany().equals("")) {
          expressCompany = Common.getDictNameByCode("expressCompany", billSell
              .getExpressCompany(), dao);
          billNumber = billSell.getBillNumber();
        }

        // Attribute values are wrapped in single quotes, which is why escapeXml also escapes the
        // apostrophe. deliverTime, timeLimit, flowStateName and the four tooth strings are
        // appended without escaping.
        t_sb.append("<card cardNo='").append(escapeXml(po.getGlideNo())) // 卡号
            .append("' productName='").append(escapeXml(allProductNameTemp)) // 产品
            .append("' clientName='").append(escapeXml(
                ErpCommon.getClientNameByClientId(dao, po.getClientId()))) // 客户名称
            .append("' suffererName='").append(escapeXml(po.getSuffererName())) // 患者姓名
            .append("' acceptTime='").append(escapeXml(po.getAcceptTime())) // 受理时间
            .append("' expressCompany='").append(escapeXml(expressCompany)) // 快递公司
            .append("' billNumber='").append(escapeXml(billNumber)) // 发货单号
            .append("' deliverTime='")
            .append(Tools.changeDateFormatDay(po.getFactDeliverTime())) // 交货时间
            .append("' timeLimit='").append(timeLimit) // 工时
            .append("' materiel='").append(escapeXml(materiel)) // 用料
            .append("' flowStateName='").append(flowStateName) // 订单状态
            .append("' lt='").append(lt)
            .append("' lb='").append(lb)
            .append("' rt='").append(rt)
            .append("' rb='").append(rb)
            .append("' />");
      }
      // On success the session is closed here and again by the null check after the catch, since
      // dao is still non-null then. In the catch block dao is set to null, so that later check is
      // skipped.
      dao.closeSession();
    } catch (Exception ex) {
      dao.closeSession();
      dao = null;
      System.out.println(ex);
    }
    t_sb.append("</cards>");
    if (dao != null) {
      dao.closeSession();
    }
    return t_sb.toString();

  }

  /**
   * 转义XML属性值中的特殊字符
   */
  private static String escapeXml(Object value) {
    // String.valueOf turns null into the text "null". "&" is replaced first so the entities added
    // by the later replacements are not escaped again, e.g. "a<b&c" becomes "a&lt;b&amp;c".
    String s = String.valueOf(value);
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("'", "&apos;").replace("\"", "&quot;");
  }

  /**
   * billIds is a "-"-separated list of order form ids. The early return happens only when split
   * yields no elements, as for "-" or "--"; an empty string still yields one empty id.
   */
  public void notiCardPrinted(String billIds) throws FindDataException{
	  String[] ids = billIds.split("-");
	  if(ids.length==0){
		  return;
	  }
	  IPublicDAO dao = createPublicDAO();
	  // All counter updates share one transaction. The loop only sets fields on objects returned
	  // by findByKey, with no separate save call, before endTransaction(true).
	  dao.beginTransaction();
	  // Tracks whether the commit was reached, so that the finally block calls
	  // endTransaction(false) when an exception escapes the loop, such as NumberFormatException
	  // from a non-numeric stored counter.
	  boolean ended = false;
	  try {
	  for(int i=0;i<ids.length;i++){
		  SellOrderForm sellOrderForm = (SellOrderForm) dao.findByKey(SellOrderForm.class,ids[i],false);
	      if(null!=sellOrderForm.getIsPrintedCard() && !sellOrderForm.getIsPrintedCard().equals("")){
	    	  // The counter increments and is capped at 9: "3" becomes "4", "9" stays "9", and a
	    	  // null or empty value becomes "1".
	    	  int count = Integer.parseInt(sellOrderForm.getIsPrintedCard())+1;
	    	  if(count > 9){
	    		  count = 9;
	    	  }
	    	  sellOrderForm.setIsPrintedCard(String.valueOf(count));
	      }else{
	    	  sellOrderForm.setIsPrintedCard("1");
	      }
	  }

	  // Set before the commit call, so if endTransaction(true) itself throws, the finally block
	  // does not also call endTransaction(false).
	  ended = true;
	  dao.endTransaction(true);
	  } finally {
		  if(!ended){
			  dao.endTransaction(false);
		  }
	  }
  }

  /**
   * Returns an empty string and ignores dto.
   */
  public Object toAdd(TransBean dto) {
    return "";
  }

  /**
   * Like toPrint, toFind and getViewByKey, this hook returns null and does no lookup.
   */
  public Object postFind(TransBean conditionDTO) throws FindDataException,
      ClassNotFoundException {
    return null;
  }

  public Object toPrint(Object printKey) throws FindDataException, Exception {
    return null;
  }

  public Object toFind() throws FindDataException {
    return null;
  }

  /**
   * Casts the argument to TransBean, so any other type throws ClassCastException; the result is
   * always "".
   */
  public Object toUpdate(Object primaryKey) {
    TransBean dto = (TransBean) primaryKey;

    return "";
  }

  public Object getViewByKey(Object id) throws FindDataException,
      ClassNotFoundException {
    return null;
  }

}
