/*
 * Holds one selectable template entry: templatecode, vchcode and templatename strings, plus a
 * checked flag that starts false.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

public class ChooseBillAskGroupModel {

    /**
     * templatecode : 3022
     * vchcode : 0006
     * templatename : 土产模版数据
     */

    public String templatecode;
    public String vchcode;
    public String templatename;

    public boolean checked = false;

}
