/*
 * Holds staff sales results: a sales total, a collected-money total, a record count string, and
 * per-employee detail rows with name, sales amount and paid amount. The two money summary getters
 * fall back to "0" when the stored text is null or empty. The count, the list and every detail
 * getter return stored values unchanged. StaffSaleAnalyzeAdapter binds the detail rows, showing
 * payedtotal in its first amount line and total after the 销售 prefix.
 */
package com.nordenia.business.board.model;

import android.text.TextUtils;

import java.util.List;

public class StaffSaleAnalyze {

    /**
     * saletotal : 销售总额
     * payedtotalmoney : 收款
     * recordcount : 总数
     * detail : {"fullname":"员工名称","total":"金额","payedtotal":"收款金额"}
     */

    private String saletotal;
    private String payedtotalmoney;
    private String recordcount;
    private List<DetailBean> detail;

    public String getSaletotal() {
        // isEmpty treats null and "" alike, so both read as "0", while "300" is returned as given.
        if(TextUtils.isEmpty(saletotal) ){
            return "0";
        }else{
            return saletotal;
        }
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getPayedtotalmoney() {
        if(TextUtils.isEmpty(payedtotalmoney)){
            return "0";
        }else{
            return payedtotalmoney;
        }
    }

    public void setPayedtotalmoney(String payedtotalmoney) {
        this.payedtotalmoney = payedtotalmoney;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        /**
         * fullname : 员工名称
         * total : 金额
         * payedtotal : 收款金额
         */

        private String fullname;
        private String total;
        private String payedtotal;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * A null here reaches the adapter's formatter unchanged.
         */
        public String getPayedtotal() {
            return payedtotal;
        }

        public void setPayedtotal(String payedtotal) {
            this.payedtotal = payedtotal;
        }
    }
}
