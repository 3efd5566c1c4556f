/*
 * Publishes a paging bean and its extra attributes into the current servlet request and hands back
 * the page's business rows. Callers first obtain an instance from getCutPageFromSession, which
 * binds it to the request, and then call getPageData with a CutPageBean.
 */
package com.solravex.util;

import com.solravex.exception.FindDataException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * CutPage
 */
public class CutPage {

    /**
     * Set by getCutPageFromSession on an instance created for each request, so concurrent
     * requests in one session do not share it.
     */
    private HttpServletRequest request;


    /**
     * 为当前请求返回新的CutPage实例；HttpSession中不存在则创建并放入HttpSession
     */
    public static synchronized CutPage getCutPageFromSession(HttpSession mySession, HttpServletRequest request) {
        // The method is synchronized on the class, so calls from all sessions run one at a time;
        // it makes sure a "cutpage" attribute exists in the session, but it always returns a new
        // instance that holds only this request.
        CutPage cutpage;
        if (mySession.getAttribute("cutpage") != null)

            cutpage = (CutPage) mySession.getAttribute("cutpage");
        else {
            cutpage = new CutPage();
            mySession.setAttribute("cutpage", cutpage);
        }
        CutPage forRequest = new CutPage();
        forRequest.request = request;
        return forRequest;
    }


    /**
     * 将分页数据放入request，并返回要显示的数据结果集
     *
     * @param cutPageBean 一个CutPageBean实例
     * @return 返回用户要显示的数据的集合
     * @throws FindDataException
     */
    public Collection getPageData(Object cutPageBean) throws FindDataException {
        CutPageBean pageBean = (CutPageBean) cutPageBean;


        // pageBean is set before the map entries are copied, so a map key named pageBean would
        // replace it.
        request.setAttribute("pageBean", pageBean);

        Map requestMap = pageBean.getRequestMap();

        //遍历MAP，将所有请求数据放入request

        Iterator nameIterator = requestMap.keySet().iterator();
        while (nameIterator.hasNext()) {
            //取出request键名
            String requestName = (String) nameIterator.next();
            request.setAttribute(requestName, requestMap.get(requestName));
        }
        // Returns the bean's list as it is, so a bean without business data gives null.
        return pageBean.getBussDataList();
    }


  
}
