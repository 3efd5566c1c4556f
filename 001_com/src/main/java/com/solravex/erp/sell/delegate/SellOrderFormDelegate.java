/*
 * Web delegate for sales order forms: each public method reads request parameters, puts an id or
 * form data into the shared transBean, calls the SellOrderFormBusi held in DAOLocal, and leaves
 * results in request attributes (updatedata, viewdata, showMessage) or returns a forward name or
 * text. postFind builds an HQL search limited to clients the current user has an access row for.
 * Two session attributes carry state between requests. The quick-add form is stored by
 * doPostBillAdd, read by toAddBill and dropped by doMain. A TreeMap of temporary photo files is
 * listed and edited by getCameraTemp and attached to transBean as cameraMap by the add, update,
 * super-update and return actions; the add and update paths remove it once their business call
 * returns.
 */
package com.solravex.erp.sell.delegate;

import com.solravex.util.Common;
import com.solravex.erp.sell.actionform.SellOrderFormActionForm;
import com.solravex.erp.sell.busi.SellOrderFormBusi;
import com.solravex.erp.sell.busi.SellReturnWorkBusi;
import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.PublicDelegate;
import com.solravex.util.StaticConfig;
import com.solravex.util.TransBean;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.TreeMap;

import javax.servlet.http.HttpSession;

import net.sf.hibernate.HibernateException;

public class SellOrderFormDelegate extends PublicDelegate
{
    /**
     * 用于标识用户按“快速添加订单”按钮后生成的session
     */
    private static String QUCIKREADD = "quickReAdd";

    /**
     * 临时拍照文件存放在session中的键
     */
    public static final String CameraSession = "Camera_Temporary_Session";

    public SellOrderFormDelegate() throws Exception {
        super();
    }

    protected void setDAO() throws Exception
    {
        // Every method below casts DAOLocal to SellOrderFormBusi, so this must stay an instance of
        // that class.
        DAOLocal = new SellOrderFormBusi();
    }


    public Object postFind() throws Exception
    {
        String mainSearch = request.getParameter("mainSearch");
        String glideNo = request.getParameter("glideNo");
        String barCode = request.getParameter("barCode");
        String acceptTime_start = request.getParameter("acceptTime_start");
        String acceptTime_end = request.getParameter("acceptTime_end");
        String requestDeliverTime_start = request.getParameter("requestDeliverTime_start");
        String requestDeliverTime_end = request.getParameter("requestDeliverTime_end");
        String sendTime_start = request.getParameter("sendTime_start");
        String sendTime_end = request.getParameter("sendTime_end");
        String operationer = request.getParameter("operationer");

        String clientId = request.getParameter("clientId");
        String doctorName = request.getParameter("doctorName");
        String suffererName = request.getParameter("suffererName");
        String boxNumber = request.getParameter("boxNumber");

        String productName = request.getParameter("productName");
        String flowState = request.getParameter("flowState");


        // The base query joins each order to CrmAccessPurview on clientId and keeps only access
        // rows for the current user's id, so only orders of clients that user may access are
        // found.
        StringBuffer findBuf = new StringBuffer();
        findBuf.append("select po from SellOrderForm as po ");
        findBuf.append(",CrmAccessPurview as access ");
        findBuf.append("where  ");
        findBuf.append(" po.clientId=access.clientId and access.userId='");
        findBuf.append(transBean.getUserId()).append("' ");
        String sub = " and ";


        if (mainSearch != null)
        {
            // The container decodes parameters as ISO-8859-1, which maps each byte to one char;
            // getBytes("ISO8859_1") recovers the raw bytes so they can be decoded again as GBK
            // text. The other free-text fields below do the same.
            mainSearch = new String(mainSearch.getBytes("ISO8859_1"), "GBK");
            // One keyword is matched as a substring of either the serial number or the bar code,
            // so both likes are grouped in parentheses before being joined with and.
            findBuf.append(sub).append(" (po.glideNo like '%").append(Common.escapeQuote(mainSearch))
                    .append("%' or po.barCode like '%").append(Common.escapeQuote(mainSearch)).append("%') ");
            sub = " and ";
        }

        if (glideNo != null)
        {
            glideNo = new String(glideNo.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" po.glideNo like '%").append(Common.escapeQuote(glideNo)).append("%' ");
            sub = " and ";
        }

        if (barCode != null)
        {
            barCode = new String(barCode.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" po.barCode like '%").append(Common.escapeQuote(barCode)).append("%' ");
            sub = " and ";
        }

        if (acceptTime_start != null)
        {
            findBuf.append(sub).append(" po.acceptTime >= '").append(Common.escapeQuote(acceptTime_start)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        if (acceptTime_end != null)
        {
            findBuf.append(sub).append(" po.acceptTime <= '").append(Common.escapeQuote(acceptTime_end)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        //要求交货期
        if (requestDeliverTime_start != null)
        {
            findBuf.append(sub).append(" po.requestDeliverTime >= '").append(Common.escapeQuote(requestDeliverTime_start)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }
        if (requestDeliverTime_end != null)
        {
            findBuf.append(sub).append(" po.requestDeliverTime <= '").append(Common.escapeQuote(requestDeliverTime_end)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        if (sendTime_start != null)
        {
            findBuf.append(sub).append(" po.factDeliverTime >= '").append(Common.escapeQuote(sendTime_start)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }
        if (sendTime_end != null)
        {
            // A time of 23:59:59 is added to the end bound, so a bare day value includes orders
            // sent at any time on that day.
            findBuf.append(sub).append(" po.factDeliverTime <= '").append(Common.escapeQuote(sendTime_end)).append(" 23:59:59").append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        //业务员
        if (operationer != null)
        {
            findBuf.append(sub).append(" po.operationer = '").append(Common.escapeQuote(operationer)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        if (clientId != null)
        {
            findBuf.append(sub).append(" po.clientId = '").append(Common.escapeQuote(clientId)).append("' ");
            if ( sub.equals( " where " )  )
                sub = " and ";
        }

        if (doctorName != null)
        {
            doctorName = new String(doctorName.getBytes("ISO8859_1"), "GBK");
            // The doctor is matched by name through CrmLinkman: the order qualifies if its
            // doctorId is the id of any linkman whose name contains the text.
            findBuf.append(sub).append(" po.doctorId in (select linkman.linkmanId from CrmLinkman as linkman where linkman.linkmanName like '%")
                .append(Common.escapeQuote(doctorName))
                .append("%' )");
            sub = " and ";
        }

        if (suffererName != null)
        {
            suffererName = new String(suffererName.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" po.suffererName like '%").append(Common.escapeQuote(suffererName)).append("%' ");
            sub = " and ";
        }

        if (boxNumber != null)
        {
            boxNumber = new String(boxNumber.getBytes("ISO8859_1"), "GBK");
            findBuf.append(sub).append(" po.boxNumber like '%").append(Common.escapeQuote(boxNumber)).append("%' ");
            sub = " and ";
        }

        //订货单中的产品名称
        if( productName != null && !productName.equals("") ){
            productName = new String(productName.getBytes("ISO8859_1"), "GBK");
            // The order qualifies if any SellProductPrice line with formType '0' whose formId
            // equals the order's billId points to a product whose name contains the text.
            findBuf.append(sub).append(" po.billId in ( ")
            .append("select p.formId from SellProductPrice as p,BaseProduct as pro ")
            .append("where p.formType='0' and  p.productId=pro.productId and pro.productName like '%")
            .append(Common.escapeQuote(productName))
            .append("%' )");
            sub = " and ";
        }


        //未指定流程状态时查询所有状态
        if( flowState == null || flowState.trim().equals("")   ){
            // The empty case becomes a ready-made list of the seven codes '0' to '6'; a given
            // value is escaped and wrapped as a one-item list, so either way the string can follow
            // "in" directly.
            flowState = "('0','1','2','3','4','5','6')";
        }
        else{
            flowState = new StringBuilder("('").append(Common.escapeQuote(flowState)).append("')").toString();
        }

        if( flowState != null )
        {
            findBuf.append(sub).append(" po.flowState in ").append(flowState);
            sub=" and ";
        }

        //只能看到没有被删除的订货单;已中止的订货单也得显示出来
        if ( sub.equals( " where " )  )
        {
            findBuf.append(" where (po.state='0' or po.isBreakoff='1') ");
        }
        else{
            findBuf.append(" and (po.state='0' or po.isBreakoff='1') ");
        }

        //已中止的订货单排到最后
        findBuf.append(" order by po.isBreakoff,")
                .append("charindex(po.flowState,'0,1,2,6,4,3,5'),po.inputTime desc,po.clientId");
        // The finished HQL is handed over through setFindQuery before the business postFind runs
        // with transBean.
        setFindQuery(findBuf.toString());
        return ( (SellOrderFormBusi) DAOLocal).postFind(transBean);
    }

    @Override
    protected Object setDoLstData() throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, Exception
    {
        // The inherited list setup runs first; its business object is then replaced by the pKey
        // parameter, which may be null when absent.
        super.setDoLstData();
        String pKey = request.getParameter("pKey");
        transBean.setBussObj(pKey);
        return transBean;
    }

    /**
     * 订货单快速添加之后还会进行订货单添加页面并带出值
     * @return
     */
    public String toAddBill()throws FindDataException, ClueOnException , Exception
    {

        // When StaticConfig.isRegular is false and checkRegularAlert reports true, the action
        // stops here and forwards to regularAlert without building add data.
        if( !StaticConfig.isRegular ){
            boolean isTrue = ( (SellOrderFormBusi) DAOLocal).checkRegularAlert();
            if( isTrue ){
                return "regularAlert";
            }
        }
        //从 快速添加订单 传过来的数据
        Object form = request.getSession().getAttribute(this.QUCIKREADD);
        // The quick-add form may be null when no quick add happened earlier in this session; it is
        // passed under reForm either way.
        transBean.setBussObj("reForm",form);
        request.setAttribute("adddata",((SellOrderFormBusi) DAOLocal).toAdd(transBean));
        //新增订货单时，如果有拍照相片，原来拍照上传的要删除
        request.getSession().removeAttribute( SellOrderFormDelegate.CameraSession);
        return "add";
    }

    /**
    * 从客户端验证合同号和流水号的唯一性
    *
    * @return String <code>String</code>表示合同号和流水号是否唯一
    */
    public String checkedValue() throws FindDataException
    {
        // Both numbers go to checkNumber unchanged; its returned string is what the client
        // receives.
        String glideNo = request.getParameter("glideNo");
        String barCode = request.getParameter("barCode");
        //这是编辑订货单时传进来的订单Id
        String curBillId = request.getParameter("curBillId");
        return ( (SellOrderFormBusi) DAOLocal).checkNumber(glideNo,barCode,curBillId);
   }


    public void enterWork()throws FindDataException,AddDataException, DeleteDataException
    {
        String billId = request.getParameter("primarykey");
        // This id check recurs in the single-order actions below: a missing or blank primarykey
        // throws NullPointerException instead of calling the business layer.
        if( billId != null && !billId.trim().equals("") )
        {
            transBean.setBussObj(billId);
            ( (SellOrderFormBusi) DAOLocal).enterWork(transBean);
            // reData in showMessage marks that the action succeeded for the page.
            request.setAttribute("showMessage", "reData");
        }
        else
        {
            throw new NullPointerException();
        }
    }

    /**
    * 去退货页面
    * @return void
    *
    */
    public void toReturnWork()throws FindDataException
    {
        String billId = request.getParameter("primarykey");
        if( billId != null && !billId.trim().equals("") )
        {
            transBean.setBussObj(billId);
            // The form for the return page is built by getToReturnWorkData from the order id set
            // just above.
            Object form = ( (SellOrderFormBusi) DAOLocal).getToReturnWorkData(transBean);
            request.setAttribute("updatedata",form);
            //退货时要把上次拍照的东东删除掉
            request.getSession().removeAttribute( SellOrderFormDelegate.CameraSession );
        }
        else
        {
            throw new NullPointerException();
        }
    }

    /**
    * 退货
    *
    *
    */
    public void returnWork()throws FindDataException,ParseException,AddDataException
    {
        String billId = request.getParameter("primarykey");
        if( billId != null && !billId.trim().equals("") )
        {
            //获得所有的牙位编号
            String[] tooths = request .getParameterValues("tooths");
            //退货的牙位
            String[] returnTooths = request.getParameterValues("returnTooths");
            // The order id goes in as the plain business object; the photo map is added below as a
            // separate keyed entry.
            transBean.setBussObj(billId);
            ( (SellOrderFormActionForm) transBean.getActionForm()).setTooths(tooths);
            ( (SellOrderFormActionForm) transBean.getActionForm()).setReturnTooths(returnTooths);


            HttpSession session = request.getSession();
            StringBuffer fileNames = new StringBuffer("");
            if( session.getAttribute(SellOrderFormDelegate.CameraSession) != null )
            {
                TreeMap map = (TreeMap) session.getAttribute(SellOrderFormDelegate.CameraSession);
                if( map != null )
                {
                    transBean.setBussObj("cameraMap",map);
                }
            }


            // The business call returns the id of the new return record.
            String returnId =( (SellOrderFormBusi) DAOLocal).returnWork(transBean);
            //设置一个成功的标识
            request.setAttribute("showMessage", "reData");
            // The order id is replaced by the return id before the view lookup, because
            // getViewByKey reads its key from transBean; the view comes from SellReturnWorkBusi
            // rather than the order business object.
            transBean.setBussObj(returnId);

            request.setAttribute("viewdata",new SellReturnWorkBusi().getViewByKey(transBean));
        }
        else
        {
            throw new NullPointerException();
        }
   }

   @Override
   protected Object setPostAddObj(Object obj)throws FindDataException, UpdateDataException, AddDataException, DeleteDataException, ClueOnException , Exception
   {
       // After the inherited post-add setup, all tooth numbers from the request are put on the
       // action form, null when none were sent.
       TransBean bean = (TransBean) super.setPostAddObj(obj);
       String[] tooths = request.getParameterValues("tooths");
       //获得所有的牙位编号
       ( (SellOrderFormActionForm) bean.getActionForm()).setTooths(tooths);
       return bean;
   }


   /**
    * 进入试工状态
    * @return void
    */
   public void toTest()throws FindDataException,AddDataException
   {
       String billId = request.getParameter("primarykey");
       if( billId != null  && !billId.trim().equals("") )
       {
           transBean.setBussObj(billId);
           ( (SellOrderFormBusi) DAOLocal).toTest(transBean);
           request.setAttribute("showMessage", "reData");
       }
       else
       {
           throw new NullPointerException();
       }
   }

   /**
    * 进入试工成功的页面
    * @return void
    */
   public void toSuccessTest()throws FindDataException
   {
       String billId = request.getParameter("primarykey");
       if( billId != null && !billId.trim().equals("") )
       {
           transBean.setBussObj(billId);
           // Data for the successful-test page comes from toSuccessTest and is shown as
           // updatedata.
           Object form = ( (SellOrderFormBusi) DAOLocal).toSuccessTest(transBean);
           request.setAttribute("updatedata",form);
       }
       else
       {
           throw new NullPointerException();
       }
   }

   /**
    * 完成试工状态
    *
    */
   public void successTest()throws FindDataException,ParseException
   {
      ( (SellOrderFormBusi) DAOLocal).successTest(transBean);
   }

   /**
    * 进入修改病患人信息的页面
    *
    */
   public void toUpdateSufferer()throws FindDataException
   {
       String billId = request.getParameter("primarykey");
       if( billId != null && !billId.trim().equals("") )
       {
           transBean.setBussObj(billId);
           // The patient-edit page is filled from the order's view data looked up by the
           // primarykey id.
           Object form = ( (SellOrderFormBusi) DAOLocal).getViewByKey(transBean);
           request.setAttribute("updatedata",form);
       }
       else
       {
           throw new NullPointerException();
       }
   }

   /**
    * 修改病患人的信息
    *
    */
   public void postUpdateSufferer()throws FindDataException
   {
      ( (SellOrderFormBusi) DAOLocal).postUpdateSufferer(transBean);
   }

   /**
    * 去修改订货单页面
    *
    */
    public void toSuperUpdate()throws FindDataException
    {
       String billId = request.getParameter("primarykey");
       if( billId != null  && !billId.trim().equals("") )
       {
           transBean.setBussObj(billId);
           // The same view lookup as toUpdateSufferer supplies the data for the full edit page.
           Object form = ( (SellOrderFormBusi) DAOLocal).getViewByKey(transBean);
           request.setAttribute("updatedata",form);
           //修改订货单时，如果有拍照相片，原来拍照上传的要删除
           request.getSession().removeAttribute( SellOrderFormDelegate.CameraSession);
       }
       else
       {
           throw new NullPointerException();
       }
    }

    /**
     *超级修改订货单
     *
     */
    public void postSuperUpdate()throws FindDataException,UpdateDataException, AddDataException, DeleteDataException, ClueOnException , Exception
    {
        HttpSession session = request.getSession();
        StringBuffer fileNames = new StringBuffer("");
        // Any photos taken while editing go to the business layer under cameraMap.
        if( session.getAttribute(SellOrderFormDelegate.CameraSession) != null )
        {
            TreeMap map = (TreeMap) session.getAttribute(SellOrderFormDelegate.CameraSession);
            if( map != null )
            {
                transBean.setBussObj("cameraMap",map);
            }
        }
        ( (SellOrderFormBusi) DAOLocal).postSuperUpdate(transBean);
        //重新获得,查询要修改的对象
        doView();
        // The photo map is removed only after the update and reload succeed; if either throws, the
        // photos stay in the session.
        session.removeAttribute(SellOrderFormDelegate.CameraSession);
        //修改成功后的标注
        request.setAttribute("showMessage","update");
    }


    /**
    * 超级删除订货单
    *
    */
    public void postSuperDel() throws FindDataException,AddDataException, DeleteDataException
    {
        String orderFormId = request.getParameter("primarykey");
        if( orderFormId != null && !orderFormId.trim().equals("") )
        {
            transBean.setBussObj(orderFormId);
            ( (SellOrderFormBusi) DAOLocal).postSuperDel(transBean);
            //清空表单
            request.setAttribute("viewdata", new SellOrderFormActionForm());
            //删除成功的信息标示
            request.setAttribute("showMessage", "superDel");
        }
        else
        {
            throw new NullPointerException();
        }
    }
    
    /**
     * 中止订货单
     * @throws FindDataException
     * @throws AddDataException
     * @throws DeleteDataException
     */
    public void postBreakoff()throws FindDataException,AddDataException, DeleteDataException{
    	String orderFormId = request.getParameter("primarykey");
        if( orderFormId != null && !orderFormId.trim().equals("") )
        {
            transBean.setBussObj(orderFormId);
            ( (SellOrderFormBusi) DAOLocal).postBreakoff(transBean);
            //清空表单
            request.setAttribute("viewdata", new SellOrderFormActionForm());
            //删除成功的信息标示
            request.setAttribute("showMessage", "superDel");
        }
        else
        {
            throw new NullPointerException();
        }
    }

    /**
    *　去退未监牙页面
    *
    *
    */
    public void toUntreadGoods()throws FindDataException
    {
        String billId = request.getParameter("primarykey");
        if( billId != null && !billId.trim().equals("") )
        {
            transBean.setBussObj(billId);
            // The page is filled from the same view lookup by primarykey.
            Object form = ( (SellOrderFormBusi) DAOLocal).getViewByKey(transBean);
            request.setAttribute("updatedata",form);
        }
        else
        {
            throw new NullPointerException();
        }
    }

    /**
    * 退未监牙
    *
    *
    */
    public void postUntreadGoods()throws FindDataException,ParseException,AddDataException
    {
        ( (SellOrderFormBusi) DAOLocal).postUntreadGoods(transBean);
    }

    /**
     * 检查订货单是否验明收费公示
     * @return String
     */
    public String checkPay()throws FindDataException
    {
        String billId = request.getParameter("billId");
        // The billId parameter goes to checkPay unchanged, null if absent.
        return ( (SellOrderFormBusi) DAOLocal).checkPay(billId);
    }


    /**
     * 新增订货单
     * @return
     * @throws CheckExistException
     * @throws FindDataException
     * @throws UpdateDataException
     * @throws AddDataException
     * @throws ClueOnException
     * @throws DeleteDataException
     * @throws Exception
     */
    public String doPostBillAdd() throws CheckExistException, FindDataException,UpdateDataException, AddDataException, ClueOnException, DeleteDataException, Exception
    {
        HttpSession session = request.getSession();
        StringBuffer fileNames = new StringBuffer("");
        if( session.getAttribute(SellOrderFormDelegate.CameraSession) != null )
        {
            TreeMap map = (TreeMap) session.getAttribute(SellOrderFormDelegate.CameraSession);
            if( map != null )
            {
                transBean.setBussObj("cameraMap",map);
            }
        }
        // postAdd returns an array that must have at least four items: item 0 is the new order id,
        // item 1 the form to keep for a quick add, item 2 the quick-add flag, item 3 the forward
        // name returned below.
        Object[] temp =(Object[]) ( (SellOrderFormBusi) DAOLocal).postAdd(transBean);
        request.setAttribute("orderFormId",temp[0]);
        //标识是否是快速添加订单,是的话放进session，下次添加时带出
        if( temp[2].toString().equals("1") )
        {
            request.getSession().setAttribute(this.QUCIKREADD,temp[1]);
        }
        // The photo map is dropped only after postAdd returns; if it throws, the photos remain for
        // the next attempt.
        session.removeAttribute(SellOrderFormDelegate.CameraSession);
        return temp[3].toString();
    }

    @Override
    public void doPostUpdate() throws CheckExistException, FindDataException, UpdateDataException, AddDataException, ClueOnException, DeleteDataException,Exception
    {
        HttpSession session = request.getSession();
        StringBuffer fileNames = new StringBuffer("");
        if( session.getAttribute(SellOrderFormDelegate.CameraSession) != null )
        {
            TreeMap map = (TreeMap) session.getAttribute(SellOrderFormDelegate.CameraSession);
            if( map != null )
            {
                // The photo map is attached before the inherited update runs and removed only
                // after it returns without an exception.
                transBean.setBussObj("cameraMap",map);
            }
        }
        super.doPostUpdate();
        session.removeAttribute(SellOrderFormDelegate.CameraSession);
    }

    /**
     * 标注订货单
     * @return
     * @throws FindDataException
     */
    public String setChecked()throws FindDataException{
        String billId = request.getParameter("billId");
        String isChecked = request.getParameter("isChecked");
        // A missing or empty billId changes nothing; an empty or absent isChecked is stored as
        // "0".
        if( billId != null && !billId.equals("") ){
        	if( isChecked == null || isChecked.equals("") ){
        		isChecked = "0";
        	}
            ( (SellOrderFormBusi) DAOLocal).setChecked(billId,isChecked);
        }
        // The empty string is returned on every path, so the caller gets no status back.
        return "";
    }

   /**
    * 进入已退货重制页面
    * @return void
    */
   public void postAgainModel()throws FindDataException
   {
       String billId = request.getParameter("primarykey");
       if( billId != null  && !billId.trim().equals("") )
       {
           transBean.setBussObj(billId);
           ( (SellOrderFormBusi) DAOLocal).postAgainModel(transBean);
           request.setAttribute("showMessage", "reData");
       }
       else
       {
           throw new NullPointerException();
       }
   }

   public void successAgainModel()throws FindDataException
   {
       String billId = request.getParameter("primarykey");
       if( billId != null  && !billId.trim().equals("") )
       {
           transBean.setBussObj(billId);
           ( (SellOrderFormBusi) DAOLocal).successAgainModel(transBean);
           request.setAttribute("showMessage", "reData");
       }
       else
       {
           throw new NullPointerException();
       }
   }

    /**
    * 客户的相关xml
    *
    * @return String
    *
    */

    public String getClientXml()throws UnsupportedEncodingException,FindDataException{
        String keyword =request.getParameter("keyword");
        if( keyword != null ){
            // A null keyword is passed through as null; only a present one is re-decoded from
            // ISO-8859-1 bytes into GBK.
            keyword = new String( keyword.getBytes("ISO8859_1"),"GBK");
        }
        return ( (SellOrderFormBusi) DAOLocal).getClientXml(keyword);
    }

    /**
     * 常用产品xml
     * @return
     */
    public String getOftenProductXml()throws FindDataException,UnsupportedEncodingException{
        String clientId = request.getParameter("clientId");
        String keyword = request.getParameter("keyword");
        String often = request.getParameter("often");
        if( keyword != null ){
            keyword = new String( keyword.getBytes("ISO8859_1"),"GBK");
        }
       // clientId and often go to the business call as received, null when absent; only keyword is
       // re-decoded.
       return ( (SellOrderFormBusi) DAOLocal).getOftenProductXml(clientId,keyword,often);
    }


    /**
     * 进入主页面
     * @throws FindDataException
     * @throws ClueOnException
     * @throws UpdateDataException
     * @throws AddDataException
     * @throws DeleteDataException
     * @throws Exception
     * @return void
     */
    @Override
    public void doMain() throws FindDataException, ClueOnException ,UpdateDataException, AddDataException, DeleteDataException,Exception  {
        // The inherited main page loads first; the quick-add form is then removed, so the next
        // toAddBill starts without prefilled values.
        super.doMain();
        //进入主页面后去掉快速添加订单
        request.getSession().removeAttribute(this.QUCIKREADD);
    }

    /**
     * 获得医生的备注
     * @throws FindDataException
     * @return String
     */
    public String getDoctorRemark()throws FindDataException{
        String doctorId = request.getParameter("doctorId");
        // Only a missing doctorId skips the lookup; an empty string is still passed to
        // getDoctorRemark.
        if( doctorId == null  ){
            return "";
        }
        return ( (SellOrderFormBusi) DAOLocal).getDoctorRemark(doctorId);
    }


    /**
     * 去入仓页面
     *
     * @throws FindDataException
     */
    public void enters() throws FindDataException,AddDataException, DeleteDataException{
        String[] billIds = request.getParameterValues("primarykey");
        // With no ids selected the method returns quietly, unlike the single-order actions, which
        // throw.
        if( billIds == null || billIds.length == 0 ){
            return ;
        }
        ( (SellOrderFormBusi) DAOLocal).enters(billIds,transBean);
    }

    /**
     * 上一个订货单
     * @throws FindDataException
     */
    public void previous()throws FindDataException,HibernateException{
        String billId = request.getParameter("billId");
        // The returned object is shown as viewdata; a null billId is passed on unchanged.
        Object obj = ( (SellOrderFormBusi) DAOLocal).previous(billId,transBean);
        request.setAttribute("viewdata",obj);
    }

    /**
     * 下一个订货单
     * @throws FindDataException
     */
    public void next()throws HibernateException,FindDataException{
        String billId = request.getParameter("billId");
        // Mirrors previous, asking the business object for the order after billId.
        Object obj = ( (SellOrderFormBusi) DAOLocal).next(billId,transBean);
        request.setAttribute("viewdata",obj);
    }



    /**
     * 常用医生
     *
     * @return String
     * @throws FindDataException
     * @throws UnsupportedEncodingException
     */
    public String getOftenDoctorXml()throws FindDataException,UnsupportedEncodingException{
       String clientId = request.getParameter("clientId");
       String keyword = request.getParameter("keyword");
       if( keyword != null ){
           keyword = new String( keyword.getBytes("ISO8859_1"),"GBK");
       }
      // Same decoding as getClientXml; clientId goes through unchanged.
      return ( (SellOrderFormBusi) DAOLocal).getOftenDoctorXml(clientId,keyword);
    }

    /**
     * 把选中的订货单送入仓库
     * @throws AddDataException
     * @throws FindDataException
     */
    public void toStoreRoom()throws FindDataException,AddDataException{
        String[] billIds = request.getParameterValues("primarykey");

        // Selecting no orders is a silent no-op rather than an error.
        if( billIds == null || billIds.length == 0 ){
            return ;
        }
        ( (SellOrderFormBusi) DAOLocal).toStoreRoom(billIds,transBean);
    }

    /**
     * 显示更多的订货单内容的表单
     * @return
     * @throws FindDataException
     */
    public String getShowMore()throws FindDataException{
        String billId = request.getParameter("billId");
        // The billId parameter goes to getShowMore unchanged and its string is returned as is.
        return ( (SellOrderFormBusi) DAOLocal).getShowMore(billId);
    }

    /**
     * 返回临时拍照的文件名，以#隔开；若传入delFileName则先把该文件从中删除
     * @return
     */
    public String getCameraTemp(){
        String delFileName = request.getParameter("delFileName");
        HttpSession session = request.getSession();
        StringBuffer fileNames = new StringBuffer("");
        if( session.getAttribute(SellOrderFormDelegate.CameraSession) != null ){
            TreeMap map = (TreeMap) session.getAttribute(SellOrderFormDelegate.CameraSession);
            if( map != null ){
                // The named file is removed from the map read from the session before listing, so
                // the returned list leaves it out.
                if( delFileName != null && !delFileName.trim().equals("")){
                    map.remove(delFileName);
                }
                // TreeMap keys iterate in sorted order; "#" goes only between names, so keys
                // a.jpg, b.jpg, c.jpg with delFileName b.jpg give "a.jpg#c.jpg".
                Iterator iterator = map.keySet().iterator();
                while(iterator.hasNext()){
                    fileNames.append(iterator.next());
                    if( iterator.hasNext() ){
                        fileNames.append("#");
                    }
                }
            }
        }
        // No photo map in the session gives an empty string.
        return fileNames.toString();
    }
}
