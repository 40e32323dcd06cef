/*
 * Holds a list of picking task rows whose fields are all strings. Each getter swaps a missing
 * value for a default, so callers never get null. The outer list is read through getDetail, and
 * each DetailBean carries one task's header data, such as task code, warehouse names, quantity,
 * custom labels and status flags. Values are stored exactly as set. All defaulting and lowercasing
 * happens only on read, so a bean filled from parsed data still holds nulls inside.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickingGoodsTaskModel implements Serializable {
    private List<DetailBean> detail;

    /**
     * When detail is null this returns a fresh empty ArrayList on every call, so anything added to
     * that result is not stored. Call setDetail first to get a list that keeps additions.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One picking task row. Every field is a String, even the numeric and yes/no ones, so callers
     * must compare text such as "0", "1" or "true" rather than numbers or booleans.
     */
    public static class DetailBean implements Serializable {
        /**
         * 任务类型
         */
        private String vchtype;
        /**
         * 任务标识，任务唯一，
         */
        private String vchcode;
        /**
         * 单据日期
         */
        private String date;
        /**
         * 任务单号
         */
        private String number;
        /**
         * 客户名称
         */
        private String bfullname;
        /**
         * 商品仓库typeid
         */
        private String ktypeid;
        /**
         * 商品仓库名称
         */
        private String kfullname;
        /**
         * 调入仓库名称
         */
        private String kfullname2;
        /**
         * 商品品种
         */
        private String variety;
        /**
         * 摘要
         */
        private String summary;
        /**
         * 线路
         */
        private String deliveryroute;
        /**
         * 总数量
         */
        private String qty;
        /**
         * 自定义项1名称  不一定有
         */
        private String custom1name;
        /**
         * 自定义项2名称  不一定有
         */
        private String custom2name;
        /**
         * 自定义项3名称  不一定有
         */
        private String custom3name;
        /**
         * 自定义项4名称  不一定有
         */
        private String custom4name;

        private String wfullname;          //员工名称
        private String timestamp;
        private String useshelflifemanage; //0否1是-有效期必填 int类型

        private String haspicked;           //是否已拣货.true 为已拣货/ 提交后为已拣货
        private String billconfirmed;              //是否允许修改拣货仓库，true/false

        public String getVchtype() {
            return vchtype == null ? "" : vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        /**
         * A missing task code reads as "0" rather than "", so code that parses it as a number gets
         * 0 instead of failing on empty text. The plain text fields default to "".
         */
        public String getVchcode() {
            return vchcode == null ? "0" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getBfullname() {
            return bfullname == null ? "" : bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getKtypeid() {
            return ktypeid == null ? "" : ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getKfullname2() {
            return kfullname2 == null ? "" : kfullname2;
        }

        public void setKfullname2(String kfullname2) {
            this.kfullname2 = kfullname2;
        }

        /**
         * A missing variety reads as "0", and so does a missing quantity below, unlike the name
         * fields, which read as "".
         */
        public String getVariety() {
            return variety == null ? "0" : variety;
        }

        public void setVariety(String variety) {
            this.variety = variety;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDeliveryroute() {
            return deliveryroute == null ? "" : deliveryroute;
        }

        public void setDeliveryroute(String deliveryroute) {
            this.deliveryroute = deliveryroute;
        }

        public String getQty() {
            return qty == null ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        /**
         * A null custom name falls back to a fixed placeholder label numbered to match its field,
         * 01 to 04. An empty string that was set explicitly comes back unchanged, because only
         * null is tested.
         */
        public String getCustom1name() {
            return custom1name == null ? "自定义项01" : custom1name;
        }

        public void setCustom1name(String custom1name) {
            this.custom1name = custom1name;
        }

        public String getCustom2name() {
            return custom2name == null ? "自定义项02" : custom2name;
        }

        public void setCustom2name(String custom2name) {
            this.custom2name = custom2name;
        }

        public String getCustom3name() {
            return custom3name == null ? "自定义项03" : custom3name;
        }

        public void setCustom3name(String custom3name) {
            this.custom3name = custom3name;
        }

        public String getCustom4name() {
            return custom4name == null ? "自定义项04" : custom4name;
        }

        public void setCustom4name(String custom4name) {
            this.custom4name = custom4name;
        }

        public String getWfullname() {
            return wfullname == null ? "" : wfullname;
        }

        public void setWfullname(String wfullname) {
            this.wfullname = wfullname;
        }

        public String getTimestamp() {
            return timestamp == null ? "" : timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * This uses StringUtils.isNullOrEmpty instead of a plain null check, so an empty value
         * sent by the server also reads as "0". For example, "" gives "0" and "1" stays "1".
         */
        public String getUseshelflifemanage() {
            return StringUtils.isNullOrEmpty(useshelflifemanage) ? "0" : useshelflifemanage;
        }

        public void setUseshelflifemanage(String useshelflifemanage) {
            this.useshelflifemanage = useshelflifemanage;
        }

        /**
         * Same null-or-empty rule, with "false" as the default. Any other value, such as "True",
         * comes back as given, with no case change.
         */
        public String getHaspicked() {
            return StringUtils.isNullOrEmpty(haspicked) ? "false" : haspicked;
        }

        public void setHaspicked(String haspicked) {
            this.haspicked = haspicked;
        }

        /**
         * Unlike getHaspicked, this lowercases a present value, so "TRUE" reads as "true" and can
         * be checked with equals("true"). A missing or empty value reads as "false".
         */
        public String getBillconfirmed() {
            return StringUtils.isNullOrEmpty(billconfirmed) ? "false" : billconfirmed.toLowerCase();
        }

        public void setBillconfirmed(String billconfirmed) {
            this.billconfirmed = billconfirmed;
        }
    }
}
