/*
 * Carries the per-goods price lookup result as a list of DetailBean rows, each holding id, price,
 * discount, unit, barcode and tax values as strings. Every getter replaces null with an empty
 * value so callers can use the strings without null checks.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 根据商品获取单价而选择的商品信息
 */
public class BillChooseGoodsForPriceModel implements Serializable {

    /**
     * detail : []
     */

    private ArrayList<DetailBean> detail;

    /**
     * Returns a new empty list on null without storing it, so items added to that returned list
     * are not kept in the model.
     */
    public ArrayList<DetailBean> getDetail() {
        if (detail==null){
            return new ArrayList<>();
        }
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * All fields, including numeric ones such as price, discount and tax, are kept as strings and
     * must be parsed by the caller. An empty string from a getter means the value was null.
     */
    public static class DetailBean implements Serializable {
        /**
         * typeid : 20708627
         * price : 123.81000000
         * discount : 1.00000000
         * unit : 个
         * unitname : 个
         * unit1 :
         * unit2 :
         * unit3 :
         * unitrate1 : 2
         * unitrate2 : 0
         * barcode : 123
         * istaxprice : 0
         * tax : 0
         */

        private String typeid;
        /**
         * Decimal text, as in the sample above, e.g. "123.81000000".
         */
        private String price;
        private String discount;
        private String unit;
        private String unitname;
        private String unit1;
        private String unit2;
        private String unit3;
        /**
         * The unit rates are strings too, e.g. "2" in the sample.
         */
        private String unitrate1;
        private String unitrate2;
        private String barcode;
        private String istaxprice;
        private String tax;

        /**
         * Each getter in this class follows the same rule: null comes back as "", while the
         * setters store null unchanged.
         */
        public String getTypeid() {
            if (typeid == null) {
                return "";
            } else {
                return typeid;
            }
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getPrice() {
            if (price == null) {
                return "";
            } else {
                return price;
            }
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            if (discount == null) {
                return "";
            } else {
                return discount;
            }
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getUnit() {
            if (unit == null) {
                return "";
            } else {
                return unit;
            }
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitname() {
            if (unitname == null) {
                return "";
            } else {
                return unitname;
            }
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnit1() {
            if (unit1 == null) {
                return "";
            } else {
                return unit1;
            }
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        public String getUnit2() {
            if (unit2 == null) {
                return "";
            } else {
                return unit2;
            }
        }

        public void setUnit2(String unit2) {
            this.unit2 = unit2;
        }

        public String getUnit3() {
            if (unit3 == null) {
                return "";
            } else {
                return unit3;
            }
        }

        public void setUnit3(String unit3) {
            this.unit3 = unit3;
        }

        public String getUnitrate1() {
            if (unitrate1 == null) {
                return "";
            } else {
                return unitrate1;
            }
        }

        public void setUnitrate1(String unitrate1) {
            this.unitrate1 = unitrate1;
        }

        public String getUnitrate2() {
            if (unitrate2 == null) {
                return "";
            } else {
                return unitrate2;
            }
        }

        public void setUnitrate2(String unitrate2) {
            this.unitrate2 = unitrate2;
        }

        public String getBarcode() {
            if (barcode == null) {
                return "";
            } else {
                return barcode;
            }
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getIstaxprice() {
            if (istaxprice == null) {
                return "";
            } else {
                return istaxprice;
            }
        }

        public void setIstaxprice(String istaxprice) {
            this.istaxprice = istaxprice;
        }

        public String getTax() {
            if (tax == null) {
                return "";
            } else {
                return tax;
            }
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }
}
