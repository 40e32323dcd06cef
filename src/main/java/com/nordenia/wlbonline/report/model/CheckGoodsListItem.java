/*
 * Maps a check-goods list response whose rows are DetailBean objects with public string fields.
 * Each @SerializedName gives the lower-case JSON key that Gson uses for the capitalised field.
 * getDetail returns a new empty list when no rows were parsed. With no setter or constructor,
 * detail is filled only through deserialization or reflection.
 */
package com.nordenia.wlbonline.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckGoodsListItem {

    private List<DetailBean> detail;


    public List<DetailBean> getDetail() {
        return detail==null?new ArrayList<CheckGoodsListItem.DetailBean>():detail;
    }


    public static class DetailBean {

        /**
         * The annotation value, not the field name, must match the JSON key. Changing a value
         * leaves that field null for payloads that still use the old key.
         */
        @SerializedName("bcfullname")
        public String BCFullName;//供应商或客户

        @SerializedName("vchtype")
        public String VchType;//单据类型

        @SerializedName("billnumber")
        public String BillNumber;//单据号

        @SerializedName("date")
        public String Date;//单据日期

        @SerializedName("efullname")
        public String EFullName;//员工全称

        @SerializedName("kfullname")
        public String KFullName;//仓库名称

        @SerializedName("rownum")
        public String RowNum;//序号

        @SerializedName("showsn")
        public String ShowSN;//序列号

        @SerializedName("status")
        public String Status;//状态

        @SerializedName("timestamp")
        public String Timestamp;//数据更新时间戳

        @SerializedName("useshelflifemanage")
        public String UseShelfLifeManage;//是否启用保质期管理

        @SerializedName("vchcode")
        public String VchCode;//单据编号
    }
}
