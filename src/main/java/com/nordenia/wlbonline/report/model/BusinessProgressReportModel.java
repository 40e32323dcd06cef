/*
 * Describes the rows of a business progress report. Each row pairs an order (number, date, state,
 * total, type and code) with a sale (number, total, type and code), together with an employee name
 * and a parent node name. The outer getDetail substitutes a fresh empty list when none was set.
 * Each DetailBean getter returns its field unchanged, so any of them may be null. Every value is a
 * string, including dates, totals and states.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessProgressReportModel {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // While detail is null, a new ArrayList is returned on every call, so additions to it are
        // lost.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable{

        private String bfullname;//间接父节点名称
        private String efullname;//员工名称
        private String orderdate;//订单日期
        private String ordernumber;//订单号
        private String orderstate;//状态
        /**
         * orderstatestr is stored apart from orderstate. Nothing here derives one from the other,
         * so keep them in step when setting either.
         */
        private String orderstatestr;
        /**
         * Order and sale totals are strings; parse them before comparing or adding.
         */
        private String ordertotal;//订单金额
        private String rownum;
        private String salenumber;
        private String saletotal;
        /**
         * The order carries its own type and code pair, and salevchtype and salevchcode below give
         * the sale a separate pair.
         */
        private String ordervchtype;//订单类型
        private String ordervchcode;//订单单据编号

        public String getOrdervchtype() {
            return ordervchtype;
        }

        public void setOrdervchtype(String ordervchtype) {
            this.ordervchtype = ordervchtype;
        }

        public String getOrdervchcode() {
            return ordervchcode;
        }

        public void setOrdervchcode(String ordervchcode) {
            this.ordervchcode = ordervchcode;
        }

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public void setOrderstate(String orderstate) {
            this.orderstate = orderstate;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        public String getOrderstatestr() {
            return orderstatestr;
        }

        public void setOrderstatestr(String orderstatestr) {
            this.orderstatestr = orderstatestr;
        }

        public String getOrdertotal() {
            return ordertotal;
        }

        public void setOrdertotal(String ordertotal) {
            this.ordertotal = ordertotal;
        }

        public String getSalevchtype() {
            return salevchtype;
        }

        public void setSalevchtype(String salevchtype) {
            this.salevchtype = salevchtype;
        }

        public String getSalevchcode() {
            return salevchcode;
        }

        public void setSalevchcode(String salevchcode) {
            this.salevchcode = salevchcode;
        }

        /**
         * Declared after their accessors, which Java allows; they belong to the same row bean as
         * the fields above.
         */
        private String salevchtype;
        private String salevchcode;

        public String getSalenumber() {
            return salenumber;
        }

        public void setSalenumber(String salenumber) {
            this.salenumber = salenumber;
        }

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }
    }
}
