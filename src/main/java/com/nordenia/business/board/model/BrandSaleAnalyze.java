/*
 * Holds brand sales totals and a per-brand detail list whose entries pair a name with a value. The
 * two summary getters substitute "0" whenever the stored text is null or empty, while the setters
 * keep the raw input.
 */
package com.nordenia.business.board.model;

import android.text.TextUtils;

import java.util.List;

public class BrandSaleAnalyze {

    /**
     * saletotal : 销售总额
     * saleqty : 销售数量
     * detail : [{"fullname":"品牌名称","value":"品牌销售金额"}]
     */

    private String saletotal;
    private String saleqty;
    private List<DetailBean> detail;

    public String getSaletotal() {
        // TextUtils.isEmpty covers both null and length 0, so null and "" both read as "0", while
        // "12.5" passes through unchanged.
        if(TextUtils.isEmpty(saletotal) ){
            return "0";
        }else{
            return saletotal;
        }
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getSaleqty() {
        if(TextUtils.isEmpty(saleqty)){
            return "0";
        }else {
            return saleqty;
        }

    }

    public void setSaleqty(String saleqty) {
        this.saleqty = saleqty;
    }

    /**
     * Unlike the totals, no default applies here, so a missing list reads as null.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        /**
         * fullname : 品牌名称
         * value : 品牌销售金额
         */

        private String fullname;
        private String value;


        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
