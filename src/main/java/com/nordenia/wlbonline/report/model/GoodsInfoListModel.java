/*
 * Holds a list of goods lines. Each DetailModel stores order index, name, properties, assignment
 * info, quantity, unit, price and total as strings, plus two flags kept as text. Every getter
 * except getHidepriceandtotal returns what was set. That one substitutes a default and writes it
 * back into the field. getDetail returns null until setDetail runs.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsInfoListModel implements Serializable{

    /**
     * dlyorder : 001
     * fullname : 礼仪商务皮带
     * propsname :
     * assigninfo : 名称E、尺码J
     * qty : 60.00
     * total : 0.00
     * price : 0.00
     * isshowprice : true
     */
    private ArrayList<DetailModel> detail;

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class, so each line is tied to an enclosing GoodsInfoListModel instance,
     * and Java-serializing a line also serializes that outer object.
     */
    public class DetailModel implements Serializable{
        private String dlyorder;
        private String fullname;
        private String propsname;
        private String assigninfo;
        private String qty;
        private String total;
        private String price;
        /**
         * isshowprice and hidepriceandtotal are separate fields with no link enforced here, so a
         * line can hold both a show flag and a hide flag at once.
         */
        private String isshowprice;
        private String unit;//单位
        private String hidepriceandtotal;//是否隐藏价格和总价

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getDlyorder() {
            return dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getPropsname() {
            return propsname;
        }

        public void setPropsname(String propsname) {
            this.propsname = propsname;
        }

        public String getAssigninfo() {
            return assigninfo;
        }

        public void setAssigninfo(String assigninfo) {
            this.assigninfo = assigninfo;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsshowprice() {
            return isshowprice;
        }

        public void setIsshowprice(String isshowprice) {
            this.isshowprice = isshowprice;
        }

        //是否隐藏总价和价格，未设置时为"false"
        public String getHidepriceandtotal() {
            // Null or empty is replaced by "false" and stored back, so this getter changes the
            // object. For example, a line set with "" returns "false" and keeps "false" in the
            // field from then on.
            if (hidepriceandtotal == null || hidepriceandtotal.isEmpty()){
                hidepriceandtotal = "false";
            }
            return hidepriceandtotal;
        }
        /**
         * Null or "" may be set again; the next getHidepriceandtotal call turns it back into
         * "false".
         */
        public void setHidepriceandtotal(String hide) {
            this.hidepriceandtotal = hide;
        }
    }
}
