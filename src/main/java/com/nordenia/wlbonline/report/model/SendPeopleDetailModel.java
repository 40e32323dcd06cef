/*
 * Models a dispatch detail list read from JSON. Each row holds a product, quantity, date, work
 * centre, current and next process, a comment and a row number. Gson's @SerializedName binds the
 * lowercase JSON keys to the capitalised public fields.
 */
package com.nordenia.wlbonline.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SendPeopleDetailModel {

    /**
     * FullName :
     * UserCode : 1
     * Qty : 10
     * Standard :
     * Type : 19
     * Date : 2019-09-20T00:00:00
     * RowNum : 1
     */

    private List<DetailBean> detail;

    /**
     * A missing list gives a fresh empty list. With no setter, detail can only be filled
     * reflectively, for example by Gson.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public static class DetailBean {
        /**
         * FullName : 水费
         * UserCode :
         * Qty : 10000.00
         * Standard :
         * Type :
         * Date : 2019-10-27
         * GZFullName : 仓库
         * GXFullName : 质检工序
         * NextGXFullName : 下一工序
         * Comment : 12345
         * RowNum : 1
         */
        @SerializedName("fullname")
        public String FullName;
        @SerializedName("usercode")
        public String UserCode;
        @SerializedName("qty")
        public String Qty;
        @SerializedName("standard")
        public String Standard;
        @SerializedName("type")
        public String Type;
        @SerializedName("date")
        public String Date;
        @SerializedName("gzfullname")
        public String GZFullName;
        @SerializedName("gxfullname")
        public String GXFullName;
        /**
         * The JSON key puts "next" last ("gxfullnamenext"), while the field puts it first. Keep
         * the annotation when renaming.
         */
        @SerializedName("gxfullnamenext")
        public String NextGXFullName;
        @SerializedName("comment")
        public String Comment;
        @SerializedName("rownum")
        public String RowNum;
        @SerializedName("scpgnumber")
        public String SCPGNumber;
    }
}
