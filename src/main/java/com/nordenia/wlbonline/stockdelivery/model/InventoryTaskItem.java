/*
 * Holds a list of stock-count tasks read from JSON through Gson's @SerializedName keys, with one
 * DetailBean per task row. Each row carries a bill number, vchtype and vchcode, date, warehouse
 * ids and caption settings. getDetail never returns null. The caption and shelf-life getters
 * replace blank values with the same defaults as InventoryModel.NdxBean.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.google.gson.annotations.SerializedName;
import com.nordenia.wlbcore.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点任务
 */
public class InventoryTaskItem {


    /**
     * detail : [{"vchtype":65,"billnumber":"PDRW(GW909)202011031","vchcode":828546,"date":"2020-11-03","timestamp":"637320564544400000","custom1caption":"","custom2caption":"","custom3caption":"","custom4caption":"","summary":"","nextvchtype":51,"bcfullname":"","ktypeid":"83876","useshelflifemanage":"1"}]
     */

    private List<DetailBean> detail;

    /**
     * A null detail gives a fresh empty list on each call, so items added to that list are not
     * stored in this object.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public static class DetailBean {
        /**
         * rownum : 1
         * vchtype : 65
         * billnumber : PDRW(GW909)202011031
         * vchcode : 828546
         * date : 2020-11-03
         * timestamp : 637320564544400000
         * custom1caption :
         * custom2caption :
         * custom3caption :
         * custom4caption :
         * summary :
         * nextvchtype : 51
         * bcfullname :
         * ktypeid : 83876
         * useshelflifemanage : 1
         */

        /**
         * displayname : 手持盘点任务
         */

        @SerializedName("rownum") public String RowNum;
        /**
         * Gson reads JSON numbers such as vchtype 65 or vchcode 828546 into these String fields as
         * text.
         */
        @SerializedName("vchtype")
        public String VchType;
        @SerializedName("billnumber")
        public  String BillNumber;
        @SerializedName("vchcode")
        public  String VchCode;
        @SerializedName("date")
        public  String date;
        @SerializedName("timestamp")
        public  String Timestamp;

        @SerializedName("summary")
        public  String Summary;
        @SerializedName("nextvchtype")
        public  String NextVchType;
        @SerializedName("bcfullname")
        public  String BCFullName;
        @SerializedName("ktypeid")
        public  String ktypeid;
        @SerializedName("kfullname")
        public  String kfullname;

        @SerializedName("displayname")
        public  String DispalyName;
        @SerializedName("custom1caption") public String custom1caption;
        @SerializedName("custom2caption") public String custom2caption;
        @SerializedName("custom3caption") public String custom3caption;
        @SerializedName("custom4caption") public String custom4caption;

        @SerializedName("useshelflifemanage")
        public String useshelflifemanage;

        /**
         * Null or empty reads as "0", the same default that NdxBean uses.
         */
        public String getUseshelflifemanage() {
            return StringUtils.isNullOrEmpty(useshelflifemanage) ?"0":useshelflifemanage;
        }

        public void setUseshelflifemanage(String useshelflifemanage) {
            this.useshelflifemanage = useshelflifemanage;
        }

        /**
         * Blank captions fall back to 自定义项1 to 自定义项4, so a caption is never empty.
         */
        public String getCustom1caption() {
            return StringUtils.isNullOrEmpty(custom1caption) ?"自定义项1":custom1caption;
        }

        public void setCustom1caption(String custom1caption) {
            this.custom1caption = custom1caption;
        }

        public String getCustom2caption() {
            return StringUtils.isNullOrEmpty(custom2caption) ?"自定义项2":custom2caption;
        }

        public void setCustom2caption(String custom2caption) {
            this.custom2caption = custom2caption;
        }

        public String getCustom3caption() {
            return StringUtils.isNullOrEmpty(custom3caption) ?"自定义项3":custom3caption;
        }

        public void setCustom3caption(String custom3caption) {
            this.custom3caption = custom3caption;
        }

        public String getCustom4caption() {
            return StringUtils.isNullOrEmpty(custom4caption) ?"自定义项4":custom4caption;
        }

        public void setCustom4caption(String custom4caption) {
            this.custom4caption = custom4caption;
        }
    }
}
