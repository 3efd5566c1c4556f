/*
 * String keys shared by the classes that implement this interface, which get them without a
 * prefix. Each value is lowercase, and POSTDEL is "del", with no "post" in it unlike POSTADD and
 * POSTUPDATE.
 */
package com.solravex.framework;

/**
 * <p>功能描述: 静态变量</p>
 */

public interface IPublicConst {
    String LST = "lst";
    String ADD = "add";
    String UPDATE = "update";
    String POSTDEL = "del";
    String POSTUPDATE = "postupdate";
    String POSTADD = "postadd";
    String VIEW = "view";
    String SEARCH = "search";
    String GLOALERROR = "gloalerror";
    String CONTROL = "control";
    String PRIMARYKEY = "primarykey";
    String LSTDATA = "lstdata";
    String VIEWDATA = "viewdata";
    String UPDATEDATA = "updatedata";
    String ACT = "act";
    String PAGENUM = "pagenum";

}
