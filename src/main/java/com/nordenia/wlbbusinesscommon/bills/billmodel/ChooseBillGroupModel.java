package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * Bill header row for selection; checked starts false and iswholeorder starts "" rather than null.
 */
public class ChooseBillGroupModel {

    /**
     * vchcode : 0004
     * date : 06/05
     * summary : 宁波东部外销
     * iswholeorder : 1
     * orderid : XS20160605002
     */

    public String vchcode;
    public String date;
    public String summary;
    /**
     * 是否是选中的组
     */
    public boolean checked = false;

    /**
     * 是否是整单
     */
    public String iswholeorder = "";
    public String orderid;
}
