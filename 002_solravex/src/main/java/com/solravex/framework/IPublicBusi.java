/*
 * Contract for business classes. Each gets its DAO through setDAOVisitor or builds one with
 * createPublicDAO, then serves the list, view, add, update, delete and print operations. Criteria
 * and records pass as plain Object, so each implementation casts them to its own types. The audit
 * hooks take a TransBean, and BusiImpl leaves them empty.
 */
package com.solravex.framework;

import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.util.TransBean;

/**
 * <p>功能描述: 业务级别的接口，进行一些业务级别的实现</p>
 */

public interface IPublicBusi {

	void setDAOVisitor(IPublicDAO daoVisitor);

	/**
	 * Declared to throw ClassNotFoundException; BusiImpl's version throws nothing and returns a
	 * new visitor on each call.
	 */
	IPublicDAO createPublicDAO() throws ClassNotFoundException;

	Object getLstByKey(Object criterion) throws FindDataException, ClueOnException; 

	Object postAdd(Object record) throws FindDataException, ClueOnException, AddDataException, Exception;

	Object getViewByKey(Object criterion) throws FindDataException, ClueOnException, AddDataException, Exception;

	/**
	 * Declares AddDataException as well as DeleteDataException, so a delete may also raise an
	 * insert failure.
	 */
	void delByKey(Object key) throws FindDataException, ClueOnException, DeleteDataException, AddDataException, Exception;

	void postUpdate(Object record) throws UpdateDataException, FindDataException, ClueOnException, Exception;

	Object toUpdate(Object criterion) throws ClueOnException, FindDataException;

	/**
	 * Unlike toUpdate and toFind, this takes the TransBean, the same holder the audit hooks
	 * receive.
	 */
	Object toAdd(TransBean transBean) throws ClueOnException, FindDataException;

	Object toFind() throws ClueOnException, FindDataException;

        Object toPrint(Object objRequest) throws ClueOnException, FindDataException, Exception;

	void doAudit(TransBean transBean);

	void doUnAudit(TransBean transBean);

}
