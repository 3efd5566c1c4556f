/*
 * Contract for the action controllers. Apart from doLst's page number, the actions take no
 * arguments, so request data reaches them only through setRequest. The do methods carry out list,
 * view, delete, add, update, find, main and print. The to methods open the add, update, history
 * and find screens.
 */
package com.solravex.framework;

import com.solravex.exception.AddDataException;
import com.solravex.exception.ClueOnException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;

/**
 * <p>功能描述: 所有动作控制类的入口接口</p>
 */

public interface IPublicOperate {

	void doView() throws Exception;

	/**
	 * Only the list action takes a page number; every other action depends on the request set
	 * earlier.
	 */
	void doLst(int iPageNum) throws FindDataException, ClueOnException, Exception;

	void doDel() throws FindDataException, ClueOnException, DeleteDataException, AddDataException, Exception;

	void doPostAdd() throws FindDataException, ClueOnException, AddDataException, Exception;

	void doPostUpdate() throws UpdateDataException, FindDataException, ClueOnException, Exception;

	void doPostFind() throws ClueOnException, Exception;

    //toAdd,toUpdate,toFind是进入这三个操作的入口
	void setRequest(Object request) throws Exception;

	void toAdd() throws ClueOnException, Exception;

	void toUpdate() throws ClueOnException, Exception;

	void toHistory() throws ClueOnException, Exception;

	void toFind() throws ClueOnException, Exception;

	void doMain() throws ClueOnException, Exception;

        /**
         * Declares the broad Exception besides ClueOnException, like most actions here, so callers
         * must catch Exception.
         */
        void doPrint() throws ClueOnException, Exception;

}
