/*
 * Holds per-person sales and collection totals as a list of rows that Gson fills by writing the
 * detail field and the rows' public fields directly, since there is no setter.
 */
package com.nordenia.wlbonline.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售收款月度统计的数据列表
 */

public class SaleGatheringByEmployee_Item {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // When the response has no detail, a new empty list is returned on each call and is not
        // stored.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public static class DetailBean {
        /**
         * rownum : 1
         * etypeid : 1
         * saletotal : 3333
         * gathertotal : 1111
         * erasetotal : 22222.00
         * arrearstotal : 333
         */

        //序号
        @SerializedName("rownum")
        public String RowNum;
        //经办人——编号
        @SerializedName("eusercode")
        public String UserCode;
        //经办人ID
        @SerializedName("etypeid")
        public String TypeId;
        //经办人——全名
        @SerializedName("efullname")
        public String FullName;
        //销售合计
        @SerializedName("saletotal")
        public String SaleTotal;
        //收款合计
        @SerializedName("gathertotal")
        public String GatherTotal;
        //核销合计
        @SerializedName("erasetotal")
        public String EraseTotal;
        //欠款合计
        @SerializedName("arrearstotal")
        public String ArrearsTotal;
    }
}
