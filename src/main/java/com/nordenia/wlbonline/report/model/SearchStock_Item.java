/*
 * Carries a stock query result: report totals plus a list of per-product stock rows. Getters fill
 * in defaults so views can show numbers without null checks. Numeric fields mostly default to "0"
 * and text fields to "". Each row also carries its cost figures, its share of stock value and its
 * batch and serial flags. qtyothertotal is the one getter that returns its field unchanged.
 */
package com.nordenia.wlbonline.report.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchStock_Item implements Serializable {

    /**
     * total : 1
     * brandtotal : 1
     * qtytotal : 8
     * detail : [{"pusercode":"00030003","pfullname":"测试商品","qty":"8","qtyother":"","qtyauxiliary":"","costprice":"22.00","costtotal":"176.00","ptypeid":1,"type":"19","barcode":"00003","standard":"mz"},{"pusercode":"00031234","pfullname":"口罩","qty":"24","qtyother":"","qtyauxiliary":"","costprice":"0.00","costtotal":"0.00","ptypeid":63,"type":"19","barcode":"00001234","standard":"KILO"},{"pusercode":"09090909","pfullname":"爱玛客","qty":"0","qtyother":"","qtyauxiliary":"","costprice":"0.00","costtotal":"0.00","ptypeid":92,"type":"19","barcode":"0000procode","standard":"热"}]
     *
     * pusercode : 商品编号
     * pfullname : 商品名
     * standard : ife
     * type : 19
     * qty : 数量
     * qtyother : 数量单位
     * qtyauxiliary : 辅数量
     * costprice : 库存成本价
     * costtotal : 库存成本总金额
     * ptypeid : 商品id
     * barcode : 条码
     *
     * imgurl 商品图片
     * hasblockno 当前行商品是否启用批号管理
     * hasserialno 	当前行商品是否启用序列号管理
     * shelflife 	货期
     *
     *
     * qtyunit 数量
     * totalpercent 	库存金额占比
     */

    private String total;
    /**
     * These totals stay strings. Their getters give "0" when unset, so they can be shown or parsed
     * as numbers.
     */
    private String brandtotal;
    private String qtytotal;
    private String qtyothertotal;

    private List<DetailBean> detail;


    public String getQtytotal() {
        return qtytotal == null ? "0" : qtytotal;
    }

    public void setQtytotal(String qtytotal) {
        this.qtytotal = qtytotal;
    }

    public String getBrandtotal() {
        return brandtotal == null ? "0" : brandtotal;
    }

    public void setBrandtotal(String brandtotal) {
        this.brandtotal = brandtotal;
    }

    public String getTotal() {
        return total == null ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Unlike the other totals, this returns the raw field. A caller gets null when the value was
     * never set.
     */
    public String getQtyothertotal() {
        return qtyothertotal;
    }

    public void setQtyothertotal(String qtyothertotal) {
        this.qtyothertotal = qtyothertotal;
    }

    /**
     * A null list gives a new empty list that is not stored on the object. Rows must be attached
     * with setDetail to persist.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One stock line per product. Quantities, prices and ids are all strings, so callers parse
     * them before doing arithmetic.
     */
    public static class DetailBean implements Serializable {
        private String pusercode;
        private String pfullname;
        private String standard;
        private String type;
        private String qty;
        private String qtyother;
        private String qtyauxiliary;
        private String costprice;
        private String costtotal;
        private String ptypeid;
        private String barcode;

        private String imgurl;
        private String hasblockno;
        private String hasserialno;
        private String shelflife;

        private String qtyunit;
        private String totalpercent;


        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPusercode() {
            return pusercode == null ? "" : pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getPfullname() {
            return pfullname == null ? "" : pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getStandard() {
            return standard == null ? "" : standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Both null and "" give "0". For example, an unset quantity and a blank quantity both show
         * as "0", while "24" passes through unchanged.
         */
        public String getQty() {
            return qty == null || qty.equals("") ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        /**
         * Only null becomes "0" here. An empty string is returned as is, unlike getQty.
         */
        public String getQtyother() {
            return qtyother == null ? "0" : qtyother;
        }

        public void setQtyother(String qtyother) {
            this.qtyother = qtyother;
        }

        public String getQtyauxiliary() {
            if (qtyauxiliary == null) {
                return "0";
            } else if (StringUtils.isNullOrEmpty(qtyauxiliary)) {
                return "0 ";
            } else {
                return qtyauxiliary;
            }
        }

        public void setQtyauxiliary(String qtyauxiliary) {
            this.qtyauxiliary = qtyauxiliary;
        }

        /**
         * The cost price and the cost total (next getter) default to "0" when null. The total is
         * taken as delivered, not computed from price times quantity.
         */
        public String getCostprice() {
            return costprice == null ? "0" : costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
        }

        public String getCosttotal() {
            return costtotal == null ? "0" : costtotal;
        }

        public void setCosttotal(String costtotal) {
            this.costtotal = costtotal;
        }

        /**
         * Falls back to "0" whenever StringUtils.isNullOrEmpty reports the value, instead of only
         * on null as most getters here do.
         */
        public String getTotalpercent() {
            return StringUtils.isNullOrEmpty(totalpercent) ? "0" : totalpercent;
        }

        public void setTotalpercent(String totalpercent) {
            this.totalpercent = totalpercent;
        }

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        /**
         * The batch and serial flags are strings that default to "false", so compare them by text.
         */
        public String getHasblockno() {
            return hasblockno == null ? "false" : hasblockno;
        }

        public void setHasblockno(String hasblockno) {
            this.hasblockno = hasblockno;
        }

        public String getHasserialno() {
            return hasserialno == null ? "false" : hasserialno;
        }

        public void setHasserialno(String hasserialno) {
            this.hasserialno = hasserialno;
        }

        /**
         * The shelf life stays text and defaults to "" rather than "0".
         */
        public String getShelflife() {
            return shelflife == null ? "" : shelflife;
        }

        public void setShelflife(String shelflife) {
            this.shelflife = shelflife;
        }

        /**
         * The unit quantity defaults to "0" when null.
         */
        public String getQtyunit() {
            return qtyunit == null ? "0" : qtyunit;
        }

        public void setQtyunit(String qtyunit) {
            this.qtyunit = qtyunit;
        }
    }
}
