/*
 * Maps the rows of a work ticket sign-off detail report, with each public field bound to a
 * lowercase JSON key through Gson's @SerializedName.
 */
package com.nordenia.wlbonline.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 工票签收明细表
 */

public class WorkTicketDetail {

    private List<DetailBean> detail;
    /**
     * Returns a new empty list on each call while detail is unset; no setter exists.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }
    /**
     * DetailBean is a non-static inner class, so creating one directly in Java code needs an
     * enclosing WorkTicketDetail instance, as in outer.new DetailBean().
     */
    public class DetailBean {

        @SerializedName("date")
        public String Date;

        @SerializedName("scgpnumber")
        public String SCGPnumber;

        @SerializedName("ofullname")
        public String OFullName;

        @SerializedName("qty1")
        public String Qty1;

        @SerializedName("qty2")
        public String Qty2;

        @SerializedName("qty3")
        public String Qty3;

        @SerializedName("qty4")
        public String Qty4;

        @SerializedName("otherfeetotal")
        public String OtherFeeTotal;

        @SerializedName("gxfullname")
        public String GXFullName;

        @SerializedName("gzfullname")
        public String GZFullName;

        @SerializedName("unitprice")
        public String UnitPrice;

        @SerializedName("qty")
        public String Qty;

        @SerializedName("total")
        public String Total;

        @SerializedName("peopletotal")
        public String PeopleTotal;

        @SerializedName("jsqty")
        public String JSQty;

        @SerializedName("rownum")
        public String RowNum;

    }
}
