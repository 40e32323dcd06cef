/*
 * Holds the rows of a stock distribution report, wrapped in a detail list of DetailBean rows. The
 * row getters never return null: text fields fall back to an empty string, quantity fields to "0",
 * and the four custom-name fields to default labels, so callers can display or parse values
 * without null checks. Setters store whatever they are given, including null, and the fallback is
 * applied again on each read.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:库存分布实体
 */
public class StockDistribution_Item implements Serializable {
    /**
     * detail : [{"rownum":"1","ktypeid":"458.0","kfullname":"仓库1","custom01":"语句为特色","custom02":"","custom03":"","blockno":"54234","productdate":"0","prodate":"0","qty":"123.0","qtyother":"0.0","assemblageqty":"10.0"}]
     */

    private List<DetailBean> detail;

    /**
     * Returns a new empty ArrayList each time no list has been set, so additions to that result
     * are lost unless the list is passed to setDetail.
     */
    public List<DetailBean> getDetail() {
        return detail==null?new ArrayList<DetailBean>():detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One row. Fields mirror the keys of the sample detail record, and all values, numeric ones
     * too, are strings such as "123.0".
     */
    public static class DetailBean implements Serializable {
        /**
         * rownum : 1
         * ktypeid : 458.0
         * kfullname : 仓库1
         * custom01 : 语句为特色
         * custom02
         * custom03
         * blockno : 54234
         * productdate : 0
         * prodate : 0
         * qty : 123.0
         * qtyother : 0.0
         * assemblageqty : 10.0
         */
        private String rownum;
        private String ktypeid;
        private String kfullname;
        private String custom01;
        private String custom02;
        private String custom03;
        private String blockno;
        private String productdate;
        private String prodate;
        private String qty;
        private String qtyother;
        private String assemblageqty;
        /**
         * custom1name to custom4name hold display labels for the custom columns, while custom01 to
         * custom03 hold the values.
         */
        private String custom1name;
        private String custom2name;
        private String custom3name;
        private String custom4name;

        /**
         * Null maps to an empty string, so an unset row number displays as blank.
         */
        public String getRownum() {
            return rownum==null?"":rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getKtypeid() {
            return ktypeid==null?"":ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            return kfullname==null?"":kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getCustom01() {
            return custom01==null?"":custom01;
        }

        public void setCustom01(String custom01) {
            this.custom01 = custom01;
        }

        public String getCustom02() {
            return custom02==null?"":custom02;
        }

        public void setCustom02(String custom02) {
            this.custom02 = custom02;
        }

        public String getCustom03() {
            return custom03==null?"":custom03;
        }

        public void setCustom03(String custom03) {
            this.custom03 = custom03;
        }

        public String getBlockno() {
            return blockno==null?"":blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProductdate() {
            return productdate==null?"":productdate;
        }

        public void setProductdate(String productdate) {
            this.productdate = productdate;
        }

        public String getProdate() {
            return prodate==null?"":prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        /**
         * Quantities default to "0" rather than an empty string, so a null qty still parses as a
         * number: Double.parseDouble(getQty()) gives 0.0 instead of throwing
         * NumberFormatException.
         */
        public String getQty() {
            return qty==null?"0":qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getQtyother() {
            return qtyother==null?"0":qtyother;
        }

        public void setQtyother(String qtyother) {
            this.qtyother = qtyother;
        }

        public String getAssemblageqty() {
            return assemblageqty==null?"0":assemblageqty;
        }

        public void setAssemblageqty(String assemblageqty) {
            this.assemblageqty = assemblageqty;
        }

        /**
         * When no label has been set, this falls back to the fixed default label for custom column
         * 1; custom2name to custom4name follow the same pattern with their own number.
         */
        public String getCustom1name() {
            return custom1name==null?"自定义项1":custom1name;
        }

        public void setCustom1name(String custom1name) {
            this.custom1name = custom1name;
        }

        public String getCustom2name() {
            return custom2name==null?"自定义项2":custom2name;
        }

        public void setCustom2name(String custom2name) {
            this.custom2name = custom2name;
        }

        public String getCustom3name() {
            return custom3name==null?"自定义项3":custom3name;
        }

        public void setCustom3name(String custom3name) {
            this.custom3name = custom3name;
        }

        public String getCustom4name() {
            return custom4name==null?"自定义项4":custom4name;
        }

        public void setCustom4name(String custom4name) {
            this.custom4name = custom4name;
        }
    }
}
