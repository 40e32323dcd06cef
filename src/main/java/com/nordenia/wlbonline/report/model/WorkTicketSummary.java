/*
 * Maps the rows of a work ticket sign-off summary report, binding each public field to its
 * lowercase JSON key through @SerializedName.
 */
package com.nordenia.wlbonline.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 工票签收汇总表
 */

public class WorkTicketSummary {

    private List<DetailBean> detail;
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }
    /**
     * A non-static inner class, so direct construction needs an enclosing WorkTicketSummary
     * instance.
     */
    public class DetailBean {

        @SerializedName("usercode")
        public String UserCode;

        @SerializedName("fullname")
        public String FullName;

        @SerializedName("qty1")
        public String Qty1;

        @SerializedName("qty2")
        public String Qty2;

        @SerializedName("qty3")
        public String Qty3;

        @SerializedName("qty")
        public String Qty;

        @SerializedName("rownum")
        public String RowNum;

    }

}
