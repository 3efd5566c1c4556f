/*
 * Implements the IPublicDAO data-access contract on the Hibernate 2 (net.sf.hibernate) Session
 * API, keeping one Session and one Transaction per instance in fields that the operations read and
 * replace. Callers first load request state through reInit or initCutPage (page number, page size,
 * operation type, sort). Finders then open the session lazily through createSession and close it
 * when asked. Writers either wrap their work in beginTransaction/endTransaction or, with their
 * transaction flag false, run on a session the caller already opened. Paged queries go through
 * createCutPageBean, which scrolls the whole result to count it and cut out one page. Inserts go
 * through setPoPrimaryKey, which fills tableId and the business key by reflection from the
 * StaticConfig mappings, and objectRelationSave copies values between related objects from
 * relation strings before saving them together.
 */
package com.solravex.framework;

import com.solravex.exception.AddDataException;
import com.solravex.exception.CheckExistException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.util.CutPageBean;
import com.solravex.util.ObjectHandleBean;
import com.solravex.util.ObjectRelationBean;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;
import com.solravex.util.TransBean;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.ScrollableResults;
import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * Instances carry state between calls: the session, transaction, paging, user and flag fields.
 * There is no synchronization, so concurrent calls on one instance would share and replace the
 * same session field.
 */
public class DAOVisitorImpl implements IPublicDAO {
    private static Log log = LogFactory.getLog(DAOVisitorImpl.class);
    /**
     * Current Hibernate session. createSession replaces it whenever it is null or closed, and the
     * queries and writes in this class all run through it.
     */
    private Session session;
    /**
     * Transaction from the latest beginTransaction; endTransaction commits or rolls back this
     * object, and its own catch block also calls rollback on it.
     */
    private Transaction tx;
    // 开启事务tx的session；若其间查询出错已将其关闭，endTransaction按原样只记日志
    private Session txSession;
    /**
     * User id copied from the TransBean, or from an ObjectRelationBean when none is set here;
     * executeCheckExist uses it as the key into StaticConfig.checkExistMap when the bean carries
     * no user.
     */
    private String userId;
    /**
     * 该flag为一个唯一标识符，同步原则为：
     * 1、取程序执行的时间做为默认值分配给sameHandleFlag,经过完全运行的方法，
     * 该sameHandleFlag有效。
     * 2、开发者可以重新设置valueObject和sameHandleFlag,但使用不当，会出现“伪断点”：
     * 例如在执行如下方法：update(a,false)时，设定了setSameHandleFlag("12345;);有效，
     * 但在随后执行update(a1,false)时，有可能会发生异常，这样就出现了“伪断点”。
     * 
     */
    private String sameHandleFlag;
    
    /**
     * 1-based page number. findCutPage raises values below 1 to 1, and createCutPageBean may
     * rewrite it (to 1, or to the previous page after a delete), so after a paged query it holds
     * the page actually returned.
     */
    private int nowPageNum;
    //控制层传过来的每页显示行数，当为0时，按系统设定显示行数
    private int pageRowCount;
    
    /**
    * 当前的操作描述：
    * 1、find-------查询操作
    * 2、add--------新增操作
    * 3、del--------删除操作
    * 4、update-----更新操作 
    */
    private String operateType;

    /**
     * 表示排序字段。
     */
    private String sort;
    
    /**
     * Sort direction, copied together with sort into each CutPageBean; no query built here reads
     * either value.
     */
    private String sortType;
    
    /**
     * 每次查询前，重新初始化一些参数，准备下次查询。
     */
    @Override
    public void reInit(TransBean transBean){
	// Overwrites every paging and context value left by an earlier request; a pageRowCount of 0 or
	// less makes createCutPageBean use the configured pageRowNum instead.
	setUserId(transBean.getUserId());
	setNowPageNum(transBean.getNowPageNum());
	
	setOperateType(transBean.getOperateType());
	setSort(transBean.getSort());
	setSortType(transBean.getSortType());
	
	pageRowCount = transBean.getPageRowCount();
    }
    /**
     * 初始化分页Bean
     */
    @Override
    public void initCutPage(CutPageBean bean){
	// A null bean only resets the page to 1 and leaves operateType as it was; a non-null bean
	// supplies both the page and the operation type, which createCutPageBean uses to decide where
	// to place the cursor.
	if (bean == null) {
	    this.setNowPageNum(1);
	} else {
	    this.setNowPageNum(bean.getPageNum());
	    this.setOperateType(bean.getOperateType());
	}
    }
    
    
    /*************************************************************************************/
    /*************************************************************************************/
    /*****************************以下为实现接口IPublicDAO方法**********************************/
    /*************************************************************************************/
    /*************************************************************************************/
    /**
     * 开始事务
     */
    @Override
    public Session beginTransaction() {
        // Reuses an open session if there is one, so the transaction shares any session an earlier
        // finder left open. txSession records which session owns tx, so that endTransaction can
        // compare it with the current session after a failure.
        try {
            createSession();
            tx = session.beginTransaction();
            txSession = session;
        } catch (HibernateException e) {
            log.error("DAOVisitorImpl.beginTransaction():" + e);
            // Failures are rethrown unchecked; save, update and delete catch Exception, so their
            // rollback paths handle them.
            throw new IllegalStateException("DAOVisitorImpl.beginTransaction()", e);
        }
        return session;
    }
    /**
     * 结束事务，如果参数isCommit为ture:commit,否则rollback。
     */
    @Override
    public void endTransaction(boolean isCommit) {
        try {
            // If the session was closed in the meantime, for example by a finder called with its
            // close flag true inside the transaction, nothing is committed or rolled back and only
            // an error is logged.
            if (session.isOpen()) {

                if (isCommit)
                    tx.commit();
                else
                    tx.rollback();

                // Closing after commit or rollback means each transactional write ends with no
                // open session; the next call reopens one through createSession.
                session.close();
            } else {
                log.error("endTransaction(boolean isCommit):session 已经关闭!");
            }
        } catch (HibernateException e) {
            // On failure the transaction is rolled back and the session closed. A second failure
            // here is only logged, so the first error is the one that decides what is thrown.
            try {
                tx.rollback();
                closeSession();
            } catch (HibernateException e1) {
                log.error(e1);
            }
            // Rethrows only for a failed commit while the session is still the one the transaction
            // began on. A failed rollback, or a commit after the session was replaced, returns
            // normally with only the log entries.
            if (isCommit && txSession == session)
                throw new IllegalStateException("DAOVisitorImpl.endTransaction()", e);
        }
    }
    /**
     * 创建session
     * @return
     */
    @Override
    public Session createSession() {

        // Opens a new session only when none exists or the last one is closed. Otherwise the open
        // session is returned, possibly with a transaction running, and that is how writers called
        // with their transaction flag false join the caller's transaction.
        if (session == null || session.isOpen() == false) {
            try {
                session = HibernateUtil.createSession();
            } catch (HibernateException e) {
                log.error("DAOVisitorImpl.createSession():" + e);
                throw new IllegalStateException("DAOVisitorImpl.createSession()", e);
            }
        }
        return session;
    }
    /**
     * 关闭Session
     */
    @Override
    public void closeSession() {

        try {
            // Null and already-closed sessions are skipped, so repeated calls are harmless; a
            // failure to close is logged and not rethrown.
            if (session != null && session.isOpen()) {
                session.close();
            }

        } catch (HibernateException e) {
            log.error("DAOVisitorImpl.closeSession():"+e);
        }
    }
    /**
     * 带查询条件下的分页查询，给出带查询条件的查询语句， 即可自动显示指定的分页内容
     * @param hQuery：hibernate查询语句；例如：from SysTable as info where info.tableNameCn = ?
     * @param parmList：查询语句中的参数；例如：Object[] lineVs = { "1" }
     * @param isColseSession：是否关闭查询
     * @return 返回封装了cutPageBean的对象
     */
    @Override
    public CutPageBean findCutPage(String hQuery, Object[] parmList,boolean isColseSession)throws FindDataException {
        // A null query is rejected before any session is opened.
        if (hQuery == null) {
            log.error("查询语句为NULL!");
            throw new FindDataException();
        }
        
        // Page numbers below 1, including the 0 of a fresh instance, are raised to 1 before
        // paging.
        if (nowPageNum < 1){
            log.info("警告：当前页码小于1，已设置默认为1");
            nowPageNum = 1;
        }
        CutPageBean cutPage = null;
        this.createSession();
        try {
        	Query q = session.createQuery(hQuery);
        	// Values bind by position to the ? placeholders, parmList[0] to the first. parmList
        	// must be non-null, so an empty array is needed for a query with no placeholders; the
        	// NullPointerException would not be caught by the HibernateException handler.
        	for(int i=0;i<parmList.length;i++){
        		q.setParameter(i, parmList[i]);
        	}
        	cutPage = createCutPageBean(q);
        	// With the close flag set, the session is closed here and again in the finally block;
        	// closeSession skips a closed session, so the second call does nothing.
        	if (isColseSession) {
        	    session.close();
        	}
            
        } catch (HibernateException ex) {
            log.error(ex);
            throw new FindDataException(ex.toString());
        } finally {
            if (isColseSession) {
                closeSession();
            }
        }
        return cutPage;
    }
    
    /**
     * 一般查询，给出带查询条件的查询语句，即可自动显示指定的分页内容，此方法一般用于嵌套表的查询
     * @param hQuery：hibernate查询语句；例如：from SysTable as info where info.tableNameCn = 设备注册
     * @param isColseSession：是否关闭查询
     * @return 返回封装了cutPageBean的对象
     */  
    @Override
    public CutPageBean findCutPage(String hQuery,boolean isColseSession) throws FindDataException{
        // Same paging as the parameterised overload, for a query with no placeholders. Here a
        // failed query throws before the close step, so the session stays open whatever the close
        // flag says.
        if (hQuery == null) {
            log.error("查询语句为NULL!");
            throw new FindDataException();
        }
        
        if (nowPageNum < 1){
            log.info("警告：当前页码小于1，已设置默认为1");
            nowPageNum = 1;
        }
        CutPageBean cutPage = null;
        this.createSession();
        try {            
            cutPage = createCutPageBean(session.createQuery(hQuery));
        } catch (HibernateException ex) {
            log.error(ex);
            throw new FindDataException(ex.toString());
        }  
        
        if (isColseSession) { 
            try { 
                session.close();
            } catch (HibernateException e1) {
                log.error(e1);
                throw new FindDataException();
            }
        }
        return cutPage;
    }  
    
    /**
     * 查询某一pojo的全部记录
     * @param po_name
     * @param isCloseSession
     * @return
     */
    @Override
    public List findAllList(String po_name, boolean isCloseSession) throws FindDataException {
        // A null pojo name skips the query and returns an empty list. Otherwise the text 'from
        // <name>' loads every row of the mapped entity through session.find.
        List returnList = new ArrayList();
        
        String query = "from " + po_name;
        try {
            if (po_name != null) {
                createSession();
		returnList = session.find(query);
		if (isCloseSession == true) {
		    session.close();
		}
            }
        } catch (HibernateException e) {
            // On a query failure the session is closed even if the caller asked to keep it open,
            // and the FindDataException thrown carries no cause.
            try {
                session.close();
            } catch (HibernateException e1) {
                log.error(e1);
            }
            log.error("DAOVisitorImpl.findAllList():" + e);
        throw new FindDataException();
        }
        return returnList;
    }

    /**
     * 按某一字段进行排序
     * @param po_name
     * @param orderBy
     * @param isCloseSession
     * @return
     */
    @Override
    public List findAllList(String po_name, String orderBy, boolean isCloseSession) throws FindDataException {
        // orderBy is appended as a property of alias po: po_name SysTable with orderBy tableNameCn
        // gives 'from SysTable as po order by po.tableNameCn'.
        List returnList = new ArrayList();
        
        String query = "from " + po_name + " as po order by po." + orderBy;
        try {
        	if (po_name != null) {
        	    createSession();
        	    returnList = session.find(query);
        	    if (isCloseSession == true) {
        		session.close();
        	    }
        	}
        } catch (HibernateException e) {
            try {
                session.close();
            } catch (HibernateException e1) {
                log.error(e1);
            }
            log.error("DAOVisitorImpl.findAllList():" + e);
		    throw new FindDataException();
        }
        return returnList;
    }
    
    /**
     * 查询，带查询语句
     * @param query
     * @param isCloseSession
     * @return
     * @throws FindDataException
     */
    @Override
    public List find(String query, boolean isCloseSession) throws FindDataException {
        // A null query returns an empty list without opening a session; any other query runs
        // through session.find and its rows are returned unchanged.
        List returnList = new ArrayList();
        if (query != null) {
            try {
        	createSession();
        	returnList = session.find(query);
        	if (isCloseSession == true) {
        	    session.close();
        	}
            } catch (HibernateException e) {
                // The failure path closes the session whatever the close flag says.
                try {
                    session.close();
                } catch (HibernateException e1) {
                    e1.printStackTrace();
                }
                log.error("DAOVisitorImpl.find():" + e);
                throw new FindDataException();
            }
        }
        return returnList;
    }
    
    /**
     * 查询出前top行的信息
     * @param query
     * @param top
     * @param isCloseSession
     * @return
     * @throws FindDataException
     */
    @Override
    public List findTop(String query, int top, boolean isCloseSession)
	    throws FindDataException {
	// Returns an empty list unless the query is non-null and top is positive. The limits go into
	// the query, so at most top rows come back, starting at row 0.
	List returnList = new ArrayList();
	if (query != null && top > 0) {
	    try {
		createSession();
		Query hQuery = session.createQuery(query);
		hQuery.setFirstResult(0);
		hQuery.setMaxResults(top);

         // Each scrolled row is an Object[]. A query that selects one entity yields one-element
         // rows, which are unwrapped so the list holds the entities; selects of several columns
         // keep the arrays.
         ScrollableResults scroll = hQuery.scroll();   // ScrollableResults       
         scroll.beforeFirst();
        
         while (scroll.next()) {  // for each row…          
           Object[] obj = scroll.get();

           // 当查询语句中只有单个实体时，只添加实体数据
           if (obj.length == 1) {
              returnList.add(obj[0]);
           } else {
              returnList.add(obj);
           }
      }
        // The scroll is closed on the success path; a failure inside the loop goes to the handler,
        // which closes the session instead.
        scroll.close();
		if (isCloseSession == true) {
		    session.close();
		}
	    } catch (HibernateException e) {
		try {
		    session.close();
		} catch (HibernateException e1) {
		    e1.printStackTrace();
		}
		log.error("DAOVisitorImpl.findTop():" + e);
		throw new FindDataException();
	    }
	}
	return returnList;
    }
    
    /**
     * 随机查询几条记录
     * @param query
     * @param count
     * @param isCloseSession
     * @return
     * @throws FindDataException
     */
    @Override
    public List findRandom(String query, int count, boolean isCloseSession)
	    throws FindDataException {
	List returnList = new ArrayList();
	if (query != null && count > 0) {
	    try {
		createSession();
		Query hQuery = session.createQuery(query);

		// The query runs once in full only to count rows, then again for count consecutive rows
		// from a random offset between 0 and size minus count. The rows form one block, not a
		// separate sample each. Example: size 10 and count 3 give nextInt(8), so offsets 0 to 7;
		// size 2 and count 3 start at 0 and return both rows.
		Random r = new Random();
		int size = hQuery.list().size();
		if (size <= count) {
		    hQuery.setFirstResult(0);
		} else {
		    hQuery.setFirstResult(r.nextInt(size - count + 1));
		}
		hQuery.setMaxResults(count);
		// The second run returns the window itself; its rows are copied into returnList one by
		// one.
		List list = hQuery.list();
		for (int i = 0; i < list.size(); i++) {
		    Object obj = list.get(i);
		    returnList.add(obj);
		}
		list = null;
		if (isCloseSession == true) {
		    session.close();
		}
	    } catch (HibernateException e) {
		try {
		    session.close();
		} catch (HibernateException e1) {
		    e1.printStackTrace();
		}
		log.error("DAOVisitorImpl.findRandom():" + e);
		throw new FindDataException();
	    }
	}
	return returnList;
    }
    
    /**
     * 按主键查找
     * @param clazz
     * @param primaryKey
     * @param isCloseSession
     * @return
     * @throws FindDataException
     */
    @Override
    public Object findByKey(Class clazz, String primaryKey,
	    boolean isCloseSession) throws FindDataException {
	// The key is passed to session.load as a String, so the entity's identifier type must be
	// String.
	Object obj = null;
	try {
	    createSession();

	    obj = session.load(clazz, primaryKey);

	    if (isCloseSession == true) {
		session.close();
	    }
	} catch (HibernateException e1) {
	    // On failure the session is closed whatever isCloseSession says, and the FindDataException
	    // has no cause.
	    try {
		session.close();
	    } catch (HibernateException e) {
		e.printStackTrace();
	    }
	    log.error("DAOVisitorImpl.findByKey():" + e1);
	    throw new FindDataException();
	}
	return obj;
    }

    /**
     * 保存单个对象
     * @param po
     * @param openTrans
     * @throws AddDataException
     */
	@Override
	public String save(Object po, boolean openTrans) throws AddDataException {
        // A null object is rejected before any session or transaction is touched.
        if (po == null) {
           throw new AddDataException("新增对象为NULL！");
        }
        String primaryKey = null;
        try {
           // With openTrans false there is no createSession call, so the session field must
           // already be open, normally from the caller's beginTransaction. The cast requires the
           // generated identifier to be a String.
           if (openTrans) {
              this.beginTransaction();
           }
           primaryKey = (String)session.save(po);
           if (openTrans) {
              this.endTransaction(true);
           }
        }catch (Exception e) {
              // The catch calls endTransaction(false) even when openTrans is false, which also
              // rolls back and closes a transaction the caller opened.
              this.endTransaction(false);
              log.error("DAOVisitorImpl.save(Object po, boolean openTrans):" + e);
              throw new AddDataException();
        }
        return primaryKey;
    }
	
	/**
     * 保存单个对象
     * 如果给出业务主键值，则先将其赋给对象，再自动分配主键
     * @param po
     * @param bussKeyValue
     * @param openTrans
     * @throws AddDataException
     */
	@Override
	public String save(Object po, String bussKeyValue, boolean openTrans) throws AddDataException {
		// A blank business key (null or whitespace only) falls back to the plain save. Any other
		// value is written into the business key property first; setPoPrimaryKey then fills
		// tableId and, because the business key is no longer empty, keeps the given value.
		String primaryKey = null;
		// 如果业务主键没有值，则直接将数据插入表中，不进行业务主键赋值
		if (bussKeyValue == null || "".equals(bussKeyValue.trim())) {
			try {
				primaryKey = this.save(po, openTrans);
			}catch (AddDataException e) {
				// On failure one more rollback is attempted, and a new AddDataException without
				// cause is thrown.
				this.endTransaction(false);
				log.error(e);
				throw new AddDataException();
			}
		} else {

			// The pojo name is the simple class name and the business key name comes from
			// StaticConfig.dbMapping. setFieldValue looks only for a setter that takes a String
			// and just prints a stack trace when it is missing, so the save goes on.
			String poName = getPoNameByClass(po.getClass());
			String bussKeyName = getBussKeyNameByPoName(poName);
			po = setFieldValue(po, bussKeyName, bussKeyValue);
			try {
				if (openTrans) {
					this.beginTransaction();
				}
				// Keys are assigned after the transaction starts, so key generation runs on a
				// session that is already open.
				po = setPoPrimaryKey(po);
				primaryKey = (String) session.save(po);
				if (openTrans) {
					this.endTransaction(true);
				}
			} catch (Exception e) {
				// Here the rollback runs only when openTrans is true, so a transaction the caller
				// owns is left for the caller to end.
				if (openTrans) {
					this.endTransaction(false);
				}
				log.error("DAOVisitorImpl.save(Object po, String bussKeyValue, boolean openTrans):" + e);
				throw new AddDataException();
			}
		}
		return primaryKey;
	}
    /**
     * 保存ObjectRelationBean中所有的对象
     * @param objectRelationBean 封装了一组对象和其之间的对应关系
     * @param openTrans 是否需要开启事务
     * 
     */
	@Override
	public boolean save(ObjectRelationBean objectRelationBean,
			boolean openTrans) throws AddDataException {
        // Delegates with no audit instance id, so no auditInsId value is written into the main
        // object.
        return objectRelationSave(objectRelationBean, null, openTrans);
    }
	
	/**
     * 处理ObjectHandleBean中所有的对象
     * @param handleBean 封装一组需要处理的对象和处理类型、工作流相关信息
     * @param openTrans 是否需要开启事务
     * @return
     * @throws AddDataException
     * @throws UpdateDataException
     * @throws DeleteDataException
     */
    @Override
    public boolean execute(ObjectHandleBean handleBean, boolean openTrans)
    	throws AddDataException, UpdateDataException, DeleteDataException {
        // Delegates with no audit instance id; entries are handled in list order, and nested
        // relation beans and plain objects each follow their own path.
        return executeObjectHandle(handleBean, null, openTrans);
    }
    
    /**
     * 处理工作流ObjectHandleBean中所有的对象
     * @param handleBean 封装一组需要处理的对象和处理类型、工作流相关信息
     * @param auditInsId 工作流实例id
     * @param openTrans  是否需要开启事务
     * @return
     * @throws AddDataException
     * @throws UpdateDataException
     * @throws DeleteDataException
     */
    @Override
    public boolean flowExecute(ObjectHandleBean handleBean, String auditInsId, boolean openTrans)
	    throws AddDataException, UpdateDataException, DeleteDataException{
	// The audit instance id goes into the main object of nested relation beans, and into plain
	// added objects whose entry carries 'true' in its third slot.
	return executeObjectHandle(handleBean, auditInsId, openTrans);
    }
    
    /**
     * 处理出现重复数据的情况
     * @param objectRelationBean
     * @param actJsp
     * @throws CheckExistException
     */
    @Override
    public void executeCheckExist(ObjectRelationBean objectRelationBean,
	    String actJsp) throws CheckExistException {
	// When the bean has no user, this DAO's userId is both used as the map key and stored on the
	// bean.
	String userId = objectRelationBean.getUserId();
	if (userId == null) {
	    userId = getUserId();
	    objectRelationBean.setUserId(this.getUserId());
	}
	String act = objectRelationBean.getAct();

	String[] fieldName = null;
	// checkExistConfig maps the jsp path to a list of LabelValueBean. This message uses the value
	// side, while checkExistBody uses the label side as property names. A jsp with no entry leaves
	// fieldList null and throws NullPointerException.
	HashMap checkMap = getCheckExistMapping();
	if (actJsp != null) {
	    List fieldList = (List) checkMap.get(actJsp);
	    fieldName = new String[fieldList.size()];
	    for (int i = 0; i < fieldList.size(); i++) {
		LabelValueBean labelBean = (LabelValueBean) fieldList.get(i);
		fieldName[i] = labelBean.getValue();
	    }
	}
	// The message is built as text. For an act of add and fields A and B it lists 'A 、 B' between
	// the brackets and ends with the add question. For acts other than add and update, the action
	// phrases are left out.
	String errorInfo = "您";
	if ("add".equals(act))
	    errorInfo = errorInfo + "新增的记录中，（";
	else if ("update".equals(act))
	    errorInfo = errorInfo + "修改的记录中，（";
	if (fieldName != null) {
	    for (int i = 0; i < fieldName.length; i++) {
		errorInfo = errorInfo + fieldName[i];
		if (i + 1 < fieldName.length)
		    errorInfo = errorInfo + " 、 ";
	    }
	    errorInfo = errorInfo + " ）与以前输入的记录存在相同的值，是否继续进行";
	    if ("add".equals(act))
		errorInfo = errorInfo + "新增？";
	    else if ("update".equals(act))
		errorInfo = errorInfo + "修改？";
	}
	objectRelationBean.setAlertInfo(errorInfo);
	
	// 将objectRelationBean添加到静态变量checkExistMap中
	if(userId != null && act != null)
	    StaticConfig.checkExistMap.put(userId, objectRelationBean);

	throw new CheckExistException();
    }
    
    /**
     * 根据pojo名得到对应的数据库中的表名
     * @param po_name
     * @return
     */
    @Override
    public String getTableNameByPoName(String po_name) {
        // dbMapping maps a pojo name to a LabelValueBean whose label is the table name and whose
        // value is the business key property name; an unmapped name gives null.
        String tableName = null;
        HashMap mapping_map = getDbMapping();
        if (mapping_map.get(po_name) != null) {
            LabelValueBean valueBean = (LabelValueBean) mapping_map.get(po_name);
            tableName = valueBean.getLabel();
            valueBean = null;
        }
        mapping_map = null;
        return tableName;
    }

    /**
     * 根据pojo的名字得到业务主键
     * @param po_name
     * @return
     */
    @Override
    public String getBussKeyNameByPoName(String po_name) {
        // Reads the value side of the same dbMapping entry. It is null for an unmapped pojo, which
        // makes createMethodName in setPoPrimaryKey throw NullPointerException.
        String bussKeyName = null;
        HashMap mapping_map = getDbMapping();
        if (mapping_map.get(po_name) != null) {
            LabelValueBean valueBean = (LabelValueBean) mapping_map.get(po_name);
            bussKeyName = valueBean.getValue();
            valueBean = null;
        }
        mapping_map = null;
        return bussKeyName;
    }

    /**
     * 根据表名找出对应的pojo名
     * @param tableName
     * @return
     */
    @Override
    public String getPoNameByTableName(String tableName) {
        // Reverse lookup by a linear scan of dbMapping. The first entry whose label equals
        // tableName wins, so with duplicate table names the result depends on HashMap iteration
        // order. No match gives null, and tableName must be non-null.
        String po_name = null;
        HashMap mapping_map = getDbMapping();
        Iterator iterator = mapping_map.keySet().iterator();
        while (iterator.hasNext()) {
            String _poName = iterator.next().toString();
            LabelValueBean valueBean = (LabelValueBean) mapping_map.get(_poName);
            if (tableName.equals(valueBean.getLabel())) {
                po_name = _poName;
                valueBean = null;
                break;
            }
        }
        iterator = null;
        mapping_map = null;
        return po_name;
    }

	/**
     * 更新单个对象
     */
	@Override
	public boolean update(Object po, boolean open_trans)
			throws UpdateDataException {
        // A null object closes the session before it is rejected.
        if (po == null) {
           this.closeSession();
           throw new UpdateDataException("更新对象为NULL！");
        }
        boolean result = false;
        try {
           if (open_trans) {
              this.beginTransaction();
           }
           // After beginTransaction this returns the same open session. With open_trans false it
           // opens one if needed, so this path, unlike save and delete, does not need a session
           // opened by the caller.
           this.createSession();
           session.update(po);
           if (open_trans) {
              this.endTransaction(true);
           }

        } catch (Exception e) {
           // Only open_trans true leads to a rollback here. The cause is neither logged nor
           // attached to the thrown exception.
           if (open_trans) {
              this.endTransaction(false);
           }
           result = false;
           throw new UpdateDataException();
        }
        result = true;
        return result;
    }
	
	/**
     * 更新单个对象并记录历史，目前未实现，始终返回false
     * @param po
     * @param open_trans
     * @return
     * @throws UpdateDataException
     */
	@Override
	public boolean updateAndTrace(Object po, boolean open_trans)
        	throws UpdateDataException {
		// update(ObjectRelationBean) calls this for each object and ignores the returned value.
		return false;
	}

    /**
     * 更新ObjectRelationBean中所有的对象
     */
	@Override
	public boolean update(ObjectRelationBean objectRelationBean,
			boolean open_trans) throws UpdateDataException {
        // The main object is appended after the children to the list that getChildObjectList
        // returns.
        boolean result = false;
        List objectList = objectRelationBean.getChildObjectList();
        if (objectRelationBean.getMainObject() != null) {
        	objectList.add(objectRelationBean.getMainObject());
        }
        
        // The flag is a 14-digit yyyyMMddHHmmss stamp, so two calls within the same second get the
        // same flag.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
	    Date currentTime = new Date();
	    String sameFlag = formatter.format(currentTime);
	    
	    this.sameHandleFlag = sameFlag;
	    
        try {
            if (open_trans) {
                this.beginTransaction();
            }
            // Each object goes through updateAndTrace with its transaction flag false, inside the
            // single transaction opened above.
            for (int i = 0; i < objectList.size(); i++) {
                Object po = objectList.get(i);
                updateAndTrace(po, false);
            }

            if (open_trans) {
                this.endTransaction(true);
            }
            // 执行完方法后删除sameHandleFlag
            this.sameHandleFlag = null;
        } catch (Exception e) {
            // The catch ends the transaction even when open_trans is false. Both paths clear the
            // flag, so sameHandleFlag is null after this method whether it succeeds or fails.
            this.endTransaction(false);
            this.sameHandleFlag = null;
            result = false;
            log.error("DAOVisitorImpl.update(ObjectRelationBean objectRelationBean, boolean openTrans):" + e);
            throw new UpdateDataException();
        }
        result = true;
        return result;
    }

    /*************************************************************************************/
    /*************************************************************************************/
    /*****************************以下删除方法**********************************/
    /*************************************************************************************/
    /*************************************************************************************/
	/**
     * 删除单个对象
     */
	@Override
	public boolean delete(Object po, boolean open_trans)
			throws DeleteDataException {
        // As in save, there is no createSession call and no null check: the session must already
        // be open.
        boolean result = false;
        try {
           if (open_trans) {
              this.beginTransaction();
           }
           session.delete(po);
           if (open_trans) {
              this.endTransaction(true);
           }
        } catch (Exception e) {
              // Rollback and close run on any failure, also when the caller owns the transaction.
              this.endTransaction(false);
              result = false;
              log.error("DAOVisitorImpl.delete(Object po, boolean openTrans):" + e);
              throw new DeleteDataException();
        }
        result = true;
        return result;
    }
	
	/**
     * 删除单个对象
     */
	@Override
	public boolean delete(Class clazz, String primaryKey, boolean open_trans)
			throws DeleteDataException {
        // findByKey runs with its close flag false, so the loaded object stays attached to the
        // session that deletes it; its createSession call reuses the session the transaction
        // opened.
        boolean result = false;

        try {
            if (open_trans) {
                this.beginTransaction();
            }
            Object obj = this.findByKey(clazz, primaryKey, false);
            session.delete(obj);
            if (open_trans) {
                this.endTransaction(true);
            }
        } catch (Exception e) {
                // A failure in either the load or the delete ends the transaction, even when
                // open_trans is false.
                this.endTransaction(false);
                result = false;
                log.error("DAOVisitorImpl.delete(Class _class, String primaryKey,boolean openTrans):" + e);
                throw new DeleteDataException();
        }
        result = true;
        return result;
    }
	
	/**
     * 删除单个对象
     */
	@Override
	public boolean delete(String delete_sql_str, boolean open_trans)
			throws DeleteDataException {
        // The string is a Hibernate query, not SQL: in Hibernate 2, Session.delete(String) loads
        // every object the query selects and deletes each one. The count it returns is not used.
        boolean result = false;
        try {
            if (open_trans) {
                this.beginTransaction();
            }
            session.delete(delete_sql_str);
            if (open_trans) {
                this.endTransaction(true);
            }
        } catch (Exception e) {
                this.endTransaction(false);
                result = false;
                log.error("DAOVisitorImpl.delete(String delete_sql_str, boolean openTrans):" + e);
                throw new DeleteDataException();
        }
        result = true;
        return result;
    }
    
    /**
     * 验证重复输入的情况，参数moduleName为界面上的jsp完整路径名，例如:
     * sys/unit/unit_add.jsp <br>
     * 目前关于该部分功能，需要在StaticConfig.checkExistConfig
     * 属性中配置应被检测的字段
     * @param po
     * @param moduleName
     * @return
     */
    @Override
    public boolean checkExist(Object po, String moduleName) {
	// checkExistBody closes the session after its own query, so this only closes one still open.
	// The result is tested first, so a session that was never opened is not dereferenced.
	boolean result = checkExistBody(po, moduleName, null);

	if (result && session.isOpen()) {
	    try {
		session.close();
	    } catch (HibernateException e) {
		e.printStackTrace();
	    }
	}

	return result;
    }
    
	/**
	 * 验证重复输入的情况，参数moduleName为界面上的jsp完整路径名，例如:
	 * sys/unit/unit_add.jsp，参数whereSentence为业务关联参数
	 * 目前关于该部分功能，需要在StaticConfig.checkExistConfig
	 * 属性中配置应被检测的字段
	 * @param po
	 * @param moduleName
	 * @param whereSentence
	 * @return
	 */
    @Override
    public boolean checkExist(Object po, String moduleName,
	    String whereSentence) {
        // Same check with an extra HQL condition added after 'po.': whereSentence 'status = 1'
        // adds ' and po.status = 1'.
        return checkExistBody(po, moduleName, whereSentence);
    }
    
    /**
     * 取得applicationConfig配置
     */
    @Override
    public HashMap getApplicationMapping(){
	// Returns the static map itself, so changes made through it are shared; createCutPageBean
	// reads its pageRowNum entry.
	return StaticConfig.applicationConfig;
    }
    
    /*************************************************************************************/
    /*************************************************************************************/
    /*****************************以下setter及getter方法**********************************/
    /*************************************************************************************/
    /*************************************************************************************/
    
    /**
     * 设置userId
     * @param userId
     */
    @Override
    public void setUserId(String userId){
	this.userId = userId;
    }
    public String getUserId(){
	return this.userId;
    }
    /**
     * 取出sameHandleFlag
     * @return
     */
    public String getSameHandleFlag() {
	return sameHandleFlag;
    }
    
    /**
     * 设置sameHandleFlag
     * @param flag 标识符
     */
    @Override
    public void setSameHandleFlag(String flag) {
	// A flag set here is replaced by the next update(ObjectRelationBean), which sets its own stamp
	// and clears it on exit.
	this.sameHandleFlag = flag;
    }
    
    /**
     * 清除sameHandleFlag
     *
     */
    @Override
    public void delSameHandleFlag() {
	this.sameHandleFlag = null;
    }
    
    public int getNowPageNum() {
	return nowPageNum;
    }
    
    @Override
    public void setNowPageNum(int nowPageNum) {
	this.nowPageNum = nowPageNum;
    }
    
    public String getOperateType() {
	return operateType;
    }
    
    @Override
    public void setOperateType(String operateType) {
	this.operateType = operateType;
    }
    /*************************************************************************************/
    /*************************************************************************************/
    /*****************************以下为私有方法*****************************/
    /*************************************************************************************/
    /*************************************************************************************/  
    
    /**
     * 执行对象处理
     * @param handleBean
     * @param auditInsId
     * @param openTrans
     * @return
     * @throws AddDataException
     * @throws UpdateDataException
     * @throws DeleteDataException
     */
	private boolean executeObjectHandle(ObjectHandleBean handleBean,
			String auditInsId, boolean openTrans) throws AddDataException,
			UpdateDataException, DeleteDataException {
	    // A null bean is rejected with an unchecked exception before any transaction starts.
	    if (handleBean == null)
	        throw new NullPointerException("ObjectHandleBean对象为null!");
	    
	    boolean result = false;
	    // The transaction opened here is committed only after all entries succeed, and this method
	    // has no catch of its own. save, delete and the relation-bean paths end the transaction in
	    // their own catch blocks; update(Object) with its flag false leaves it as it is.
	    if (openTrans) {
	        this.beginTransaction();
	    }
	    
	    // Each entry is an Object[] of {object, handle type 'add', 'update' or 'del', 'true' when
	    // the audit id should be written}. A null handle type throws NullPointerException at the
	    // comparisons below.
	    for (int i=0; i<handleBean.getHandleList().size(); i++) {
	        Object[] objAry = (Object[]) handleBean.get(i);
	        Object po = objAry[0];
	        String handleType = (String)objAry[1];
	        String isCreateInsId = (String)objAry[2];
	        
	        String poName = this.getPoNameByClass(po.getClass());
	        
	        if (handleType.equals("add")) {
	            // Nested ObjectRelationBean entries are recognised by their simple class name and
	            // saved or updated as a whole. For 'del' they are skipped, and unknown handle
	            // types do nothing.
	            if ("ObjectRelationBean".equals(poName)) {
	                this.objectRelationSave((ObjectRelationBean)po, auditInsId, false);
	            } else {
	                if (auditInsId != null && "true".equals(isCreateInsId)) {
	                    po = this.setFieldValue(po, "auditInsId", auditInsId);
	                }
	                // Saved with its flag false, so it uses the session opened above or, when
	                // openTrans is false, one the caller opened.
	                this.save(po, false);
	            }
	        
	        } else if (handleType.equals("update")) {
	            if ("ObjectRelationBean".equals(poName)) {
	                this.update((ObjectRelationBean)po, false);
	            } else {
	                this.update(po, false);
	            }
	        
	        } else if (handleType.equals("del")) {
	            if (!"ObjectRelationBean".equals(poName)) {
	                this.delete(po, false);
	            }
	        }
	    }
	    
		if (openTrans) {
			this.endTransaction(true);
		}
		
		result = true;
		return result;
	}
	
	/**
     * 创建CutPageBean
     * @param hQuery
     * @return CutPageBean
     * @throws FindDataException
     */
	private CutPageBean createCutPageBean(Query hQuery)
			throws FindDataException {

	    // The page size is pageRowCount when positive, otherwise the pageRowNum entry of
	    // applicationConfig, which must exist and parse as an int.
	    List bussDataList = new ArrayList();
		CutPageBean cutPage = new CutPageBean();
		ScrollableResults scroll = null;
		int rowCount = 0;
		int pageRowNum = 0;
		
		if(pageRowCount > 0){
		    pageRowNum = pageRowCount;
		} else {
		    pageRowNum = Integer.parseInt(this.getApplicationMapping().get("pageRowNum").toString()); // 分页信息配置文件
		}
		
		int pageCount = 0;
		int firstRow = 0;
		boolean isNext = false;
		boolean isPrevious = false;
		
		try {
			// The whole result is scrolled to its last row to count it. getRowNumber is 0-based,
			// so rowCount is the last index plus one.
			scroll = hQuery.scroll();
			scroll.last();
			rowCount = scroll.getRowNumber()+1;
			// 计算总页数;
			if (rowCount % pageRowNum == 0) {
			    pageCount = rowCount / pageRowNum;
			} else {
			    pageCount = rowCount / pageRowNum + 1;
			}
			
			// firstRow is the last row of the previous page, because scroll.next() below moves one
			// step past it: page 3 at 10 rows gives 19, so the loop starts at row 20. setRowNumber
			// counts negative numbers from the end, so -1 would land on the last row; the explicit
			// -1 test sends page 1 to beforeFirst instead.
			firstRow = (nowPageNum - 1) * pageRowNum - 1;
			if (this.getOperateType() != null) {
			/**
			 * 当执行一些操作时，如添加、删除操作后，判断游标移到什么位置
			 */
				if (this.getOperateType().equals("add")) { // 当插入一条记录后游标移到起始位置
				    // After an add the listing restarts at page 1, whatever page was requested.
				    scroll.beforeFirst();
				    nowPageNum = 1;
				} else if (this.getOperateType().equals("del")) { // 当删除一条记录后需要判断当前页中除了当前删除记录是否还有记录，如果有则在当页显示，否则在上一页最后一条显示
					// After a delete, the first row of the requested page is probed. If it still
					// exists, the cursor goes to the row before it, or to the start for page 1. If
					// the page is now empty, the cursor moves to the last row two pages back and
					// nowPageNum drops by one. Example at 10 per page: page 3 with 20 rows left
					// fails the probe at row 20, moves to row 9 and shows rows 10 to 19 as page 2.
					if ((scroll.setRowNumber((nowPageNum - 1) * pageRowNum))) {
					    if (!(scroll.setRowNumber(firstRow)) || firstRow == -1) {
					        scroll.beforeFirst();
					        nowPageNum = 1;
					    }		
					} else {
					    if (nowPageNum - 2<= 0) {
					        scroll.beforeFirst();
					        nowPageNum = 1;
					    } else {
					        scroll.setRowNumber((nowPageNum - 2) * pageRowNum - 1);
					        nowPageNum = nowPageNum - 1;
					    }
					}
				} else {
				    // Other operation types place the cursor like a plain query; a page past the
				    // end makes setRowNumber return false and resets to page 1.
				    if(!(scroll.setRowNumber(firstRow)) || firstRow == -1) {
				        scroll.beforeFirst();
				        nowPageNum = 1;
				    }
				}
				// Only the 'find' operation type is passed on to the result bean.
				if (operateType.equals("find")) {
				    cutPage.setOperateType("find");
				}
			} else {
				// With no operation type, a page past the end also falls back to page 1.
				if (!(scroll.setRowNumber(firstRow)) || firstRow == -1) {
				    scroll.beforeFirst();
				    nowPageNum = 1;
				} 
			}
			
			// Reads at most one page, stopping early at the end of the result; rows are unwrapped
			// as in findTop.
			for (int i = 0; i < pageRowNum && scroll.next(); i++) {
			    	Object[] obj = scroll.get();
			        
			        // 当查询语句中只有单个实体时，只添加实体数据
			    	if(obj.length == 1) {
			            bussDataList.add(obj[0]);
			        } else {
			            bussDataList.add(obj);
			        }
			}
			// Both flags use nowPageNum after any change made above: page 2 of 3 sets both, and
			// page 1 of 1 sets neither.
			if (nowPageNum < pageCount) {
			    isNext = true;
			}
			if (nowPageNum > 1) {
			    isPrevious = true;
			}
			
			// The scroll is closed on success here; the catch closes it on failure.
			scroll.close();
			
			cutPage.setBussDataList(bussDataList);
			cutPage.setPageCount(pageCount);
			cutPage.setPageNum(nowPageNum);
			cutPage.setPerpageSize(pageRowNum);
			cutPage.setRowsCount(rowCount);
			cutPage.setNext(isNext);
			cutPage.setPrevious(isPrevious);
			cutPage.setSort(this.getSort());
			cutPage.setSortType(this.getSortType());
			
		} catch (HibernateException e) {
		    // The scroll is closed on failure too, while the session is left for the calling
		    // findCutPage to close.
		    e.printStackTrace();
		    if (scroll != null) {
		        try {
		            scroll.close();
		        } catch (HibernateException e1) {
		            log.error(e1);
		        }
		    }
		    throw new FindDataException();
		}
		return cutPage;
	}
    
    /**
     * 检测数据是否重复输入
     * @param po
     * @param moduleName
     * @param whereSentence
     * @return true:已经存在，false:不存在或检测查询失败
     */
	private boolean checkExistBody(Object po, String moduleName,
			String whereSentence) {
        // Returns false when the module has no configured fields, without building or running a
        // query. result starts true, but each path that reaches a return assigns it first.
        boolean result = true;
        String methodName = null;
        Method getMethod = null;
        String query = null;
        String fieldValue = null;
        List paramList = new ArrayList();
        // po must be non-null; its simple class name is the entity in the generated HQL.
        Class clazz = po.getClass();
        String poName = this.getPoNameByClass(po.getClass());

        String[] fields = null;
        HashMap checkMap = this.getCheckExistMapping();
        // Property names come from the label side of the checkExistConfig entry for moduleName.
        if (moduleName != null && checkMap.get(moduleName) != null && ((List) checkMap.get(moduleName)).size() > 0) {
            List fieldList = (List) checkMap.get(moduleName);
            fields = new String[fieldList.size()];
            for (int i = 0; i < fieldList.size(); i++) {
                LabelValueBean labelBean = (LabelValueBean) fieldList.get(i);
                fields[i] = labelBean.getLabel();
            }
        }

        query = "from " + poName + " as po where ";
        if (fields != null && fields.length != 0) {
            for (int i = 0; i < fields.length; i++) {
                // 查询语句的拼装
                methodName = this.createMethodName(fields[i], "get");
                try {
                    getMethod = clazz.getDeclaredMethod(methodName, null);
                    Field field = clazz.getDeclaredField(fields[i]);
                    field.getType();
                    Object rawValue = null;
                    // 如果字段属性为date型数据，需要对数据进行不同结果查询
                    if ("class java.util.Date".equals(field.getType()
                            .toString())) {
                        Date date = (Date) getMethod.invoke(po, null);
                        if (date == null) {
                            query += "1 = 1";
                            if (i < fields.length - 1)
                                query += " and ";
                            continue;
                        }
                        fieldValue = Tools.changeDateFormat(date);
                    } else {
                        rawValue = getMethod.invoke(po, null);
                        fieldValue = String.valueOf(rawValue);
                    }
                    // 根据字段数据类型拼装对应的查询条件
                    if ("int".equals(field.getType().toString())
                            || "long".equals(field.getType().toString())
                            || "double".equals(field.getType().toString())) {
                        query += "po." + fields[i] + " = ?";
                        paramList.add(rawValue);
                    } else {
                        query += "po." + fields[i] + " = ? ";
                        paramList.add(fieldValue);
                    }
                    if (i < fields.length - 1)
                        query += " and ";
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }

            try {
                // When the object already has a business key, rows with that key are excluded, so
                // an object being edited does not match its own record. A blank key adds no
                // exclusion.
                HashMap dbMap = getDbMapping();
                if (dbMap.get(poName) != null) {
                    LabelValueBean valueBean = (LabelValueBean) dbMap.get(poName);
                    String bussKeyName = valueBean.getValue();
                    String getMethodName = createMethodName(bussKeyName, "get");
                    try {
                        Method getBussKeyMethod = clazz.getDeclaredMethod(getMethodName, null);
                        Object bussKeyValue = getBussKeyMethod.invoke(po, null);

                        if (bussKeyValue != null
                                && !bussKeyValue.toString().trim().equals("")) {
                            query += " and po." + bussKeyName + " <> ?";
                            paramList.add(bussKeyValue.toString().trim());
                        }
                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                    } catch (NoSuchMethodException e1) {
                        e1.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }

                // 如果whereSentence有值，查询语句需进行拼装
                if (whereSentence != null && !whereSentence.trim().equals("")) {
                    query += " and po." + whereSentence.trim();
                }

                // 执行查询操作
                Session sess = this.createSession();
                Query checkQuery = sess.createQuery(query);
                for (int i = 0; i < paramList.size(); i++) {
                    checkQuery.setParameter(i, paramList.get(i));
                }
                List searchList = checkQuery.list();
                if (searchList != null && searchList.size() > 0) {
                    result = true;
                } else {
                    result = false;
                }
                sess.close();
            } catch (HibernateException e) {
                // Any HibernateException is reported as not found (false), and the session is
                // closed.
                e.printStackTrace();
                result = false;
                closeSession();
            }

            return result;
        } else {
            result = false;
            return result;
        }
    }
    
    /**
     * 保存ObjectRelationBean对象
     * @param objectRelationBean
     * @param auditInsId
     * @param openTrans
     * @return
     * @throws AddDataException
     */
	private boolean objectRelationSave(
			ObjectRelationBean objectRelationBean, String auditInsId, boolean openTrans)
			throws AddDataException {
        // A null bean returns false without saving anything.
        boolean result = false;

        List initList = new ArrayList(); // 保存需赋初值的数据对象
        if (objectRelationBean != null) {
        	// The bean's user id fills this DAO's userId only when it has none.
        	if(this.getUserId() == null	&& objectRelationBean.getUserId() != null)
        	    this.setUserId(objectRelationBean.getUserId());
        	
            // 主对象的操作
            Object mainObj = objectRelationBean.getMainObject();
            List childObjectList = objectRelationBean.getChildObjectList();
            
            if (mainObj != null) {
                try {
                	// 设置业务主键和主键
                    mainObj = this.setPoPrimaryKey(mainObj);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new AddDataException();
                }
                
                // 如果审计编号不为空，且字段中存在该字段，则将其赋值
                if (auditInsId != null && !auditInsId.equals("")) {
                    mainObj = this.setFieldValue(mainObj, "auditInsId", auditInsId);
                }
                
                initList.add(mainObj);
                childObjectList.add(mainObj);
            }

            // 取出自有属性值的pojo对象
            for (int i = 0; i < objectRelationBean.getInitList().size(); i++) {
                try {
                	// 初始化的时候需要根据表为数据对象分配主键
                	this.setPoPrimaryKey(objectRelationBean.getInitObj(i));
                    initList.add(objectRelationBean.getInitObj(i));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            
            // 从对象关系文件中取出对象间的引用关系，同时取出初值的数据对象
            for (int i = 0; i < childObjectList.size(); i++) {
                Object po = childObjectList.get(i);

                if (initList.size() > 0 && mainObj != null) {
                    Class clazz = po.getClass();
                    String poName = this.getPoNameByClass(clazz);
                    List relationList = new ArrayList();
                    for (int k = 0; k < objectRelationBean.getRelationListSize(); k++) {
                        // A relation reads 'Child.field = Parent.field' or 'Child.field = Parent'.
                        // It is applied to po when it starts with po's simple class name, which
                        // also matches a longer class name with the same prefix.
                        if (objectRelationBean.getRelation(k).toString().trim()
                                .startsWith(poName)) {
                            relationList.add(objectRelationBean.getRelation(k));
                        }
                    }

                    if (relationList.size() > 0) {
                        
                        for (int k = 0; k < relationList.size(); k++) {
                            String relation = relationList.get(k).toString().trim();
                            
                            String[] relAry = relation.split("=");
                            //如果出现右边出现加号表达式，则需要单独进行解析
                            if(relAry[1].indexOf("+") < 0){
                                String[] left = relAry[0].trim().split("\\.");
                                String[] right = relAry[1].trim().split("\\.");
                                String leftFieldName = left[1].trim();
                                String rightPoName = right[0].trim();
                                
                                String rightFieldName = null;
                                if(right.length == 2)
                                    rightFieldName = right[1].trim();
                                
                                Object rightPo = null;
                                // 右边对应的pojo对象中或从初值表中查找该pojo对应的对象
                                for (int j = 0; j < initList.size(); j++) {
                                    Object tempObj = initList.get(j);
                                    if (this.getPoNameByClass(tempObj.getClass()).equals(rightPoName)) {
                                        rightPo = tempObj;
                                        break;
                                    }
                                }
                                
                                if(rightPo != null){
                                    Class rightClass = rightPo.getClass();
                                    // 取出要赋值的方法的数据类型，进行方法调用赋值
                                    Class leftFieldType = this.getFieldType(leftFieldName, po);
                                    Object obj = null;
                                    try {
                                        Method setMethod = clazz.getDeclaredMethod(createMethodName(leftFieldName, "set"),leftFieldType);
                                        if(right.length == 2){
                                            Method getMethod = rightClass.getDeclaredMethod(createMethodName(rightFieldName, "get"), null);
                                            obj = getMethod.invoke(rightPo, null);
                                            
                                            setMethod.invoke(po, obj); // 将右边pojo对象中的值赋值到左边pojo对象中
                                        }else{
                                            setMethod.invoke(po, rightPo); // 将右边pojo对象中赋值到左边pojo对象中
                                        }
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                    obj = null;
                                    
                                }
                            }else{
                                // Relations with a '+' concatenate two values, and any failure
                                // there aborts the whole save with AddDataException.
                                try {
                                    parseAddReleation(initList,childObjectList, po, relation);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    throw new AddDataException();
                                }
                            }
                        }                        
                    }
                }
                // po becomes available as a source for the children after it.
                initList.add(po);
            }

            // All children, including the main object at the end, pass through setPoPrimaryKey
            // again and are saved in one transaction. It fills only empty key fields, so keys set
            // earlier are kept.
            try {
                if (openTrans) {
                    this.beginTransaction();
                }

                for (int i = 0; i < childObjectList.size(); i++) {
                	Object po = childObjectList.get(i);
                	// 设置业务主键和主键
                	po = this.setPoPrimaryKey(po);

                    // 保存 po 对象
                    session.save(po);
                }

                result = true;
                if (openTrans) {
                	this.endTransaction(true);
                }
            } catch (Exception e) {
                // Rollback and close run even when openTrans is false.
                this.endTransaction(false);
                result = false;
                log.error("DAOVisitorImpl.save(ObjectRelationBean objectRelationBean, boolean openTrans):"+ e);
                throw new AddDataException();
            }
        }
        
        return result;
    }
	
	/**
     * 解析从对象关系文件中取出的引用关系
     * 针对在对象关系文件中右边有加号的情况
     * 从而将右边相加的字符串取出赋值给左边对应pojo的值
     * @param resultList
     * @param childObjectList
     * @param po
     * @param relation
     * @return
     */
	private boolean parseAddReleation(List resultList, List childObjectList,
			Object po, String relation) throws Exception {

        // 将左边和右边生成字符串数组
        String[] tempAry = relation.split("=");
        // The relation must read 'Child.field = A.f + B.g'. The setter on po receives the string
        // of A.f followed by that of B.g, so 'AB' and '001' give 'AB001'.
        if (tempAry.length != 2) {
            log.error("关系表达式格式错误！");
            throw new Exception();
        }
        String[] leftAry = tempAry[0].trim().split("\\.");
        String[] rightAddAry = tempAry[1].trim().split("\\+");
        String[] rightLAry = rightAddAry[0].trim().split("\\.");
        String[] rightRAry = rightAddAry[1].trim().split("\\.");

        // 找出加号两边对应的 pojo 实体对象
        String poName_L = rightLAry[0].trim();
        String poName_R = rightRAry[0].trim();
        Object po_L = null;
        Object po_R = null;
        // Sources are searched in childObjectList, not in the list passed as resultList. The first
        // object of each class is taken, and both sides can be the same object when the names
        // match. A missing source stays null and the getter lookup below throws
        // NullPointerException, which the caller turns into AddDataException.
        for (int i = 0; i < childObjectList.size(); i++) {
            if (po_L != null && po_R != null)
                break;

            Object obj = childObjectList.get(i);
            if (this.getPoNameByClass(obj.getClass()).equals(poName_L)) {
                po_L = obj;
            }

            if (this.getPoNameByClass(obj.getClass()).equals(poName_R)) {
                po_R = obj;
            }
        }

        // 找出加号两边 pojo 实体对象的取值方法及左边 pojo 的设置方法
        String getMethodName_L = createMethodName(rightLAry[1].trim(), "get");
        Method getMethod_L = po_L.getClass().getDeclaredMethod(getMethodName_L,null);

        String getMethodName_R = createMethodName(rightRAry[1].trim(), "get");
        Method getMethod_R = po_R.getClass().getDeclaredMethod(getMethodName_R,null);

        String setMethodName = createMethodName(leftAry[1], "set");
        Method setMethod = po.getClass().getDeclaredMethod(setMethodName,getFieldType(leftAry[1].trim(), po));

        // The setter is found by the left field's declared type but always receives a String, so
        // that field has to be a String.
        setMethod.invoke(po,	new StringBuilder(String.valueOf(getMethod_L.invoke(po_L,null).toString())).append(getMethod_R.invoke(po_R,null).toString()).toString());

        // po is appended to resultList here, and the caller appends it once more after its
        // relation loop.
        resultList.add(po);		
        return true;
    }
	
	private HashMap getDbMapping() {
        return StaticConfig.dbMapping;
    }
	
	private HashMap getCheckExistMapping(){
	    return StaticConfig.checkExistConfig;
	}

    /**
     * 根据操作过程中自动跟踪的数据构造字符串
     * @param trackAry
     * @param poName
     * @return
     * @throws FindDataException
     */
	private String setupTrackStr(String[] trackAry, String poName)
			throws FindDataException {
		// Builds 'label#old#new' for one changed field from a {fieldName, oldValue, newValue}
		// triple. Blank values become a single space, so the '#' separators always keep three
		// parts.
		String trackStr = "";
        String fieldName = trackAry[0];
        String oldValue = trackAry[1];
        String newValue = trackAry[2];
        if (oldValue == null || oldValue.equals("")) {
            oldValue = " ";
        }	
        if (newValue == null || newValue.equals("")) {
            newValue = " ";
        }

        String tableName = getTableNameByPoName(poName);
        // The fieldType registered in SysFieldMapping picks the format: '1' for plain values, '2'
        // for yes/no values, and anything else is taken as a table whose display column gives the
        // labels.
        String query = "select mapping.fieldType from SysFieldMapping as mapping where mapping.tableNameEn ='"+tableName+"' and mapping.fieldNameEn='"+fieldName+"'";
        List fieldTypeList = this.find(query, false);
        if (fieldTypeList != null && fieldTypeList.size() > 0) {
            String fieldType = (String) fieldTypeList.get(0);
            // 根据提供的英文字段名查询在查询系统字段属性表中匹配的记录
            String fieldQuery = "select mapping.fieldNameCn,mapping.fieldCode,mapping.fieldNameEn from SysFieldMapping as mapping where mapping.tableNameEn ='"+tableName+"' and mapping.fieldNameEn='"+fieldName+"'";
            List fieldList = this.find(fieldQuery, false);

            if (fieldList.size() > 0) {
                Object[] fieldAry = (Object[]) fieldList.get(0);
                String fieldNameCn = (String) fieldAry[0];
                String fieldCode = (String) fieldAry[1];
                String fieldNameEn = (String) fieldAry[2];
                
                if (fieldType.equals("1")) { // 普通数据
                    trackStr = fieldNameCn + "#" + oldValue + "#" + newValue;
                } else if (fieldType.equals("2")) { // 是非类型
                    List list = null;
                    if (list.size() == 2) {
                        LabelValueBean oldValueBean = (LabelValueBean) list.get(0);
                        LabelValueBean newValueBean = (LabelValueBean) list.get(1);
                        trackStr = fieldNameCn + "#" + oldValueBean.getLabel() + "#" + newValueBean.getLabel();
                    } else {
                        log.error("警告： 从数据字典中取不到正确数据，将产生错误，请检查字段配置。类别名："+ fieldCode);
                        throw new FindDataException();
                    }
                } else { // 外键
                    String oldValueQuery = null;
                    String newValueQuery = null;
    
                    // For the form mapping type, busiTable values are looked up by nameEn and
                    // other fields by mappingId, and nameCn is shown.
                    if ("Sys_FormMapping".equals(fieldType)) { // 取来源表单配置表中的次表名
                        if (fieldNameEn.equals("busiTable")) {
                            oldValueQuery = "select po.nameCn from SysFormMapping as po where po.nameEn ='"+ oldValue + "'";
                            newValueQuery = "select po.nameCn from SysFormMapping as po where po.nameEn ='"+ newValue + "'";
                        } else {
                            oldValueQuery = "select po.nameCn from SysFormMapping as po where po.mappingId ='"+ oldValue + "'";
                            newValueQuery = "select po.nameCn from SysFormMapping as po where po.mappingId ='"+ newValue + "'";
                        }
                    } else {
                        // Any other type is a table name. Its pojo and business key are found
                        // through dbMapping, and fieldCode names the column shown for the old and
                        // new key values. If either lookup finds nothing, trackStr stays empty.
                        String bussPoName = getPoNameByTableName(fieldType);
                        String bussFieldName = getBussKeyNameByPoName(bussPoName);
                        oldValueQuery = "select po."+ fieldCode +" from "+ bussPoName +" as po where po."+ bussFieldName +"='"+ oldValue + "'";
                        newValueQuery = "select po."+ fieldCode +" from "+ bussPoName +" as po where po."+ bussFieldName +"='"+ newValue + "'";
                    }
                    List oldList = this.find(oldValueQuery, false);
                    List newList = this.find(newValueQuery, false);
                    if (oldList.size() > 0 && newList.size() > 0) {
                        trackStr = fieldNameCn + "#" + oldList.get(0) + "#"+ newList.get(0);
                    }
                }
            }
        } else {
            // An unregistered field logs a warning and returns the empty string.
            log.error("警告： 字段名为'"+ fieldName +"'的字段没有进行注册！");
        }
        
        return trackStr;
    }
	
	/**
     * 根据pojo名称和属性名称得到属性值
     * @param po
     * @param fieldName
     * @return
     * @throws Exception
     */
	private Object getFieldValue(Object po, String fieldName) throws Exception {
        // Returns null for a null object or name. Each reflection failure is printed and rethrown
        // as a plain Exception without cause.
        Object fieldValue = null;

        if (fieldName != null && po != null) {
            String getMethodName = createMethodName(fieldName, "get");
            Class clazz = po.getClass();
            Method getMethod;
            try {
        	getMethod = clazz.getDeclaredMethod(getMethodName, null);
        	fieldValue = getMethod.invoke(po, null);
            } catch (InvocationTargetException e) {
        	e.printStackTrace();
        	throw new Exception();
            } catch (IllegalArgumentException e) {
        	e.printStackTrace();
        	throw new Exception();
            } catch (IllegalAccessException e) {
        	e.printStackTrace();
        	throw new Exception();
            } catch (SecurityException e) {
        	e.printStackTrace();
        	throw new Exception();
            } catch (NoSuchMethodException e) {
        	e.printStackTrace();
        	throw new Exception();
            }
        }
        return fieldValue;
    }
	/**
	 * Upper-cases only the first character: ('tableId', 'set') gives 'setTableId'. An empty name
	 * throws StringIndexOutOfBoundsException and a null one NullPointerException.
	 */
	private String createMethodName(String fieldName,String operate){
	    String fristChar=String.valueOf(fieldName.charAt(0));
	    return operate + fristChar.toUpperCase() + fieldName.substring(1);
	}
    
    /**
     * 通过CreatId生成表的主键，业务主键与主键取相同的值
     * @param poName
     * @param tableName
     * @return 返回一个长度为2的String型数组。
     * @throws Exception
     */
	private String[] createKey(String poName, String tableName)
			throws Exception {
        String orgCode = "error_";
        String[] key = new String[2];
        CreatId keyCreate = new CreatId();
        String tableKey = null;

        // Both slots of the result hold this same value, so key[0] (for tableId) and key[1] (for
        // the business key) are equal.
        tableKey = keyCreate.findByTableName(poName,tableName,"tableId",10, "");

        String bussKey = tableKey;
        key[0] = tableKey;
        key[1] = bussKey;

        return key;
    }

    /**
     * 根据类取得pojo名（不含包名的类名）
     * @param clazz
     * @return
     */
	private String getPoNameByClass(Class clazz) {
        // Keeps the text after the last dot, so a.b.SysTable gives SysTable; a nested class keeps
        // its '$' name.
        String poName = clazz.getName();
        String[] nameAry = poName.split("\\.");
        poName = nameAry[nameAry.length - 1];
        return poName;
    }

    /**
     * 比较po_db和po对象中各个字段的值，找出不同，并形成字符串数组，放入list中返回
     * @param po_db
     * @param po
     * @return
     */
	private List parseTraceKeep(Object po_db, Object po) {
        // Walks the fields declared on po_db's class, skipping tableId, and compares the getter
        // values of po_db and po. Each difference becomes {field, old, new}, the same triple
        // layout setupTrackStr reads.
        Method getMethod = null;
        List traceList = new ArrayList();
        Class db_class = po_db.getClass();
        Field[] fields = db_class.getDeclaredFields();

        for (int i = 0; i < fields.length; i++) {
            if ("tableId".equals(fields[i].getName()))
                    continue;
            String methodName = this.createMethodName(fields[i].getName(), "get");
            try {
                getMethod = db_class.getDeclaredMethod(methodName, null);
                Class fieldType = this.getFieldType(fields[i].getName(), po);
                // Dates are compared with compareTo and formatted to the minute through Tools.
                // When one side is null it is written as a single space, and when both are null
                // there is no entry.
                if ("java.util.Date".equals(fieldType.getName())) {
                    Date value_old = null;
                    Date value_new = null;
                    if (getMethod.invoke(po_db, null) != null)
                        value_old = (Date) getMethod.invoke(po_db, null);
                    if (getMethod.invoke(po, null) != null)
                        value_new = (Date) getMethod.invoke(po, null);
                    if (value_new != null || value_old != null) {
                        if (value_new == null) {
                            traceList.add(new String[] { fields[i].getName(),Tools.changeDateFormatMinute(value_old)," " });
                        } else if (value_old == null) {
                            traceList.add(new String[] { fields[i].getName()," ", Tools.changeDateFormatMinute( value_new)});
                        } else if (value_old.compareTo(value_new) != 0) {
                            traceList.add(new String[] { fields[i].getName(),
                                    Tools.changeDateFormatMinute(value_old),
                                    Tools.changeDateFormatMinute(value_new) });
                        }
                    }
                } else {
                    // Other types compare String.valueOf results, so a null value reads as 'null'
                    // and is then written as an empty string. Values equal as strings count as
                    // unchanged.
                    String value_old =  String.valueOf(getMethod.invoke(po_db, null));
                    String value_new =  String.valueOf(getMethod.invoke(po, null));
                                                        
                    if(value_old != null && value_new != null && !value_old.equals(value_new)){
                	if("null".equals(value_old))
                	    value_old = "";
                	if("null".equals(value_new))
                	    value_new = "";
                	traceList.add(new String[] { fields[i].getName(),value_old, value_new });
                    }
                }
            } catch (SecurityException e) {
            	e.printStackTrace();
            } catch (NoSuchMethodException e) {
            	e.printStackTrace();
            } catch (IllegalArgumentException e) {
            	e.printStackTrace();
            } catch (IllegalAccessException e) {
            	e.printStackTrace();
            } catch (InvocationTargetException e) {
            	e.printStackTrace();
            }
        }
        return traceList;
    }
    
    /**
     * 获取属性的类型
     * @param fieldName
     * @param object
     * @return 返回Class，如:java.lang.String
     */
    private Class getFieldType(String fieldName,Object object){
	// Only fields declared directly on the object's class are found; for an inherited or missing
	// field the error is printed and null is returned.
	Class clazz = object.getClass();
	Class typeClass = null;
	try {
	    Field field=clazz.getDeclaredField(fieldName);
	    typeClass = field.getType();
	}catch (SecurityException e) {

	    e.printStackTrace();
	} catch (NoSuchFieldException e) {
		
	    e.printStackTrace();

	}
	return typeClass;
    }
    
    /**
     * 为新加的记录在数据表中分配一个非重复的记录标识
     * @param po
     * @return
     * @throws Exception
     */
	private Object setPoPrimaryKey(Object po) throws Exception {
		// The entity needs a getter and a String setter for tableId and for the business key named
		// in dbMapping, all declared on its own class.
		Class clazz = po.getClass();
        String poName = this.getPoNameByClass(clazz);
        String tableName = this.getTableNameByPoName(poName);
        String bussKeyName = this.getBussKeyNameByPoName(poName);
		
		String getBussKeyMethodName = this.createMethodName(bussKeyName, "get");
        String setBussKeyMethodName = this.createMethodName(bussKeyName, "set");
        
		String setTableIdMethodName = this.createMethodName("tableId", "set");
        String getTableIdMethodName = this.createMethodName("tableId", "get");
        
		try {
		    Method getBussKeyMethod = clazz.getDeclaredMethod(getBussKeyMethodName, null);
		    Method setBussKeyMethod = clazz.getDeclaredMethod(setBussKeyMethodName,String.class);
		    
            Method setTableIdMethod = clazz.getDeclaredMethod(setTableIdMethodName,String.class);
			Method getTableIdMethod = clazz.getDeclaredMethod(getTableIdMethodName, null);
			
			String[] key = null;
            Object tableIdValue = getTableIdMethod.invoke(po, null);
            Object bussKeyValue = getBussKeyMethod.invoke(po, null);
            
            // 如果业务主键和主键其中一个为空，则重新生成主键
            if (tableIdValue == null || tableIdValue.equals("") || bussKeyValue == null || bussKeyValue.equals("")) {
                key = this.createKey(poName, tableName);
            }
            
            // 如果主键为空，则重新生成主键
            if (tableIdValue == null || tableIdValue.equals("")) {
                setTableIdMethod.invoke(po, key[0]);
            }
            // 只有当业务主键为空时，才进行赋值
            if (bussKeyValue == null || bussKeyValue.equals("")) {
            	setBussKeyMethod.invoke(po, key[1]);
            }
    
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new Exception();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new Exception();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new Exception();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new Exception();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception();
        }
        return po;
    }
    
    /**
     * 设置pojo对象中某一字段的属性值
     * @param po
     * @param fieldName
     * @param fieldValue
     * @return
     */
	private Object setFieldValue(Object po, String fieldName,Object fieldValue) {
        // Only a setter taking a String is looked up, so properties of other types are not set.
        // Failures are printed, and the same object is returned in every case, changed in place
        // when the setter ran.
        Class po_class = po.getClass();
        String methodName = this.createMethodName(fieldName, "set");
        try {
            Method setMethod = po_class.getDeclaredMethod(methodName,String.class);
            setMethod.invoke(po, fieldValue);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return po;
    }

    public String getSort() {
	return sort;
    }

    /**
     * The value is copied into each CutPageBean built after this call.
     */
    public void setSort(String sort) {
	this.sort = sort;
    }

    public String getSortType() {
	return sortType;
    }

    public void setSortType(String sortType) {
	this.sortType = sortType;
    }
}
