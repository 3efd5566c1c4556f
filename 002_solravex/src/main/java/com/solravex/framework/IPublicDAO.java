/*
 * Contract for every data access in the program, with no dependency on other layers. It covers
 * session and transaction control, HQL queries with optional paging, and saves, updates and
 * deletes. It also has duplicate checks and mapping between PO names and table names. The setters
 * near the end hold per-caller context, such as the user id, page number and operation type, so an
 * instance carries state between calls.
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
import com.solravex.util.TransBean;

import java.util.HashMap;
import java.util.List;

import net.sf.hibernate.Session;

/**
 * <p>功能描述: 数据访问方式总接口，不依赖其它任何层对象</p>
 */

public interface IPublicDAO {

	/**
	 * 初始化。
	 */
	void reInit(TransBean transBean);
	void initCutPage(CutPageBean cutPageBean);
	/**
	 * endTransaction takes only a success flag, so the implementation must keep the transaction
	 * begun here as its own state until that call.
	 */
	Session beginTransaction();
	void endTransaction(boolean isSuccess);
	Session createSession();
	/**
	 * Takes no argument, so it closes a session the implementation holds itself, not one passed
	 * in.
	 */
	void closeSession();
	/**
	 * 查找。
	 * @param hqlString String  HQL语句
	 * @param blCutPage boolean 是否返回分页对象
	 * @return CutPageBean 分页对象
	 * @throws FindDataException
	 */
	CutPageBean findCutPage(String hqlString,boolean blCutPage) throws FindDataException;
	/**
	 * Same as the overload above, but the values for the query's parameters come separately in
	 * parameterValue instead of inside the HQL text.
	 */
	CutPageBean findCutPage(String hqlString,Object[] parameterValue,boolean blCutPage) throws FindDataException;
	List findAllList(String hqlString, boolean blCompress) throws FindDataException;
        /**
         * Returns a String of the kind the next findAllList overload takes as bussKeyName.
         */
        String getBussKeyNameByPoName(String poName);
	List findAllList(String poName, String bussKeyName, boolean blCompress)  throws FindDataException;
	List find(String hqlString, boolean blCompress) throws FindDataException;
	List findTop(String hqlString, int iTop, boolean blCompress) throws FindDataException;
        /**
         * findTop and findRandom each take a count, iTop or iRandom, besides the HQL and the
         * compress flag.
         */
        List findRandom(String hqlString, int iRandom, boolean blCompress) throws FindDataException;
	/**
	 * The key is passed as a String even though classz may use another key type.
	 */
	Object findByKey(Class classz, String searchValue , boolean blCompress) throws  FindDataException;
	/**
	 * Returns a String, not a boolean; the overload after it adds an indexName argument.
	 */
	String save(Object obj, boolean blUserBussKey) throws AddDataException;
	String save(Object obj, String indexName, boolean blUserBussKey) throws AddDataException;
	/**
	 * May throw add, update or delete failures from one call, so a single ObjectHandleBean can
	 * hold several kinds of change; flowExecute also takes a flow name.
	 */
	boolean execute(ObjectHandleBean objectHandleBean , boolean blUserBussKey)  throws AddDataException,UpdateDataException,DeleteDataException;
	boolean flowExecute(ObjectHandleBean objectHandleBean ,String flowName , boolean blUserBussKey)  throws AddDataException,UpdateDataException,DeleteDataException;
	/**
	 * Returns nothing; a found duplicate or a failed check is reported only by throwing
	 * CheckExistException.
	 */
	void executeCheckExist(ObjectRelationBean objectRelationBean, String existRow) throws CheckExistException;
	boolean save(ObjectRelationBean objectRelationBean, boolean blUserBussKey)  throws AddDataException;
	//更新1个对象
	boolean update(Object obj, boolean blUserBussKey) throws UpdateDataException;
	/**
	 * Same signature and exception as update, but a separate method the implementation provides.
	 */
	boolean updateAndTrace(Object obj, boolean blUserBussKey) throws UpdateDataException;
	boolean update(ObjectRelationBean objectRelationBean, boolean blUserBussKey)  throws UpdateDataException;
	//删除1个对象
	boolean delete(Object obj, boolean blUserBussKey) throws DeleteDataException;
	//据主键删除该po对应的对象
	boolean delete(Class classz, String primaryKey , boolean blUserBussKey)   throws  DeleteDataException;
	//删除满足条件的对象
	boolean delete(String hqlString, boolean blUserBussKey)  throws  DeleteDataException;

    /**
     * 判断该po在propertyName属性上有重复的数据存在
     * @param objPo Object
     * @param propertyName String
     * @return boolean  true:已经存在， false:不存在或检测查询失败
     */

	boolean checkExist(Object objPo,String propertyName);

        /**
         * 判断该po在propertyName属性上有propertyValue这个值的数据存在
         * @param objPo Object
         * @param propertyName String
         * @param propertyValue String
         * @return boolean
         */

        boolean checkExist(Object objPo,String propertyName,String propertyValue);

        String getTableNameByPoName(String poName);

        /**
         * The reverse of getTableNameByPoName.
         */
        String getPoNameByTableName(String tableName);

	void setUserId(String userId);

	void setSameHandleFlag(String sameHandleFlag);

	/**
	 * Takes no argument and clears the flag set through setSameHandleFlag.
	 */
	void delSameHandleFlag();

	/**
	 * Returns a raw HashMap, so callers cast its keys and values themselves.
	 */
	HashMap getApplicationMapping();

	void setNowPageNum(int nowPageNum);

	/**
	 * 设置操作类型
	 * @param operateType  操作类型
	 */
	void setOperateType(String operateType);

}
