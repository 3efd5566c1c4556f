/*
 * Supplies the function tree for the index page: createTree opens a session on a new public DAO,
 * hands it with the user id and account to BuildTree.buildUserFuncTree, closes the session and
 * returns the list. The other CRUD hooks required by BusiImpl do nothing and return null.
 */
package com.solravex.system.busi;

import com.solravex.exception.AddDataException;
import com.solravex.exception.DeleteDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.framework.BusiImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.util.BuildTree;
import com.solravex.util.TransBean;

import java.util.List;

public class IndexBusi extends BusiImpl {
	
    /**
     * The session must be open before the tree is built because buildUserFuncTree reads through
     * this same DAO, and it is closed only once the list is complete.
     */
    public List createTree(String userId, String account) throws Exception {
        IPublicDAO dao = this.createPublicDAO();
        dao.createSession();
        List list =  BuildTree.buildUserFuncTree(userId, account, dao);
        dao.closeSession();
        return list;
    }
 
	public Object getLstByKey(Object obj) throws FindDataException {
		return null;
	}

	public Object toAdd(TransBean bean) throws FindDataException {
		return null;
	}

	public Object postAdd(Object obj) throws AddDataException, Exception {
		return null;
	}

	public Object getViewByKey(Object obj) throws FindDataException, Exception {
		return null;
	}

	public void delByKey(Object obj) throws FindDataException,
			DeleteDataException, Exception {
	}

	public Object toUpdate(Object obj) throws FindDataException {
		return null;
	}

	public void postUpdate(Object obj) throws UpdateDataException,
			FindDataException, Exception {
	}

	public Object toFind() throws FindDataException {
		return null;
	}

	public Object toPrint(Object object) throws FindDataException, Exception {
		return null;
	}
}
