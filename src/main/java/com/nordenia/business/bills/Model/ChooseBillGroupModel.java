/*
 * Row for one bill group with a checked flag and public string fields. iswholeorder starts as "",
 * which is neither of its two coded values.
 */
package com.nordenia.business.bills.Model;

public class ChooseBillGroupModel {
    //单据组

    //是否选中
    public boolean checked = false;
    public String vchcode;
    public String orderid;
    public String date;
    public String summary;
    //能否整单下单 1否 0是
    public String iswholeorder = "";
}
