/*
 * Maps the rows of a processing execution report into a private detail list of DetailBean rows.
 * Their public fields receive JSON values through Gson's @SerializedName, which binds each
 * lowercase key to its capitalized field.
 */
package com.nordenia.wlbonline.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 加工过程执行统计
 */

public class WorkProcessExecuteModel {

    private List<DetailBean> detail;
    /**
     * There is no setter, so detail is filled only by reflection, as Gson's field binding does;
     * until then each call returns a new empty list.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }
    public static class DetailBean {

        @SerializedName("type")
        public String Type;

        @SerializedName("date")
        public String Date;

        @SerializedName("fullname")
        public String FullName;

        @SerializedName("usercode")
        public String UserCode;

        @SerializedName("standard")
        public String Standard;

        @SerializedName("gxfullname")
        public String GXFullName;

        @SerializedName("qty1")
        public String Qty1;

        @SerializedName("qty2")
        public String Qty2;

        @SerializedName("qty3")
        public String Qty3;

        @SerializedName("qty4")
        public String Qty4;

        @SerializedName("toqty3")
        public String ToQty3;

        @SerializedName("toqty4")
        public String ToQty4;

        /**
         * Renaming a Java field here does not affect the mapping, but changing a key string breaks
         * the mapping for that column.
         */
        @SerializedName("scpgnumber")
        public String SCPGNumber;

        @SerializedName("scrwnumber")
        public String SCRWNumber;

        @SerializedName("rownum")
        public String RowNum;

        @SerializedName("scpgvchcode")
        public String SCPGVchCode;

        @SerializedName("scpgvchtype")
        public String SCPGVchType;

    }
}
