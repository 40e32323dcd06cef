/*
 * Holds the goods lines of a delivery bill exactly as sent, every value a String, with no parsing,
 * checking or arithmetic here. The outer class only wraps the list. Each DetailBean keeps one
 * line's identity, units, quantities and money values in separate fields, so relations between
 * them, such as quantity times price, hold only if the sender keeps them. Both classes are
 * Serializable, so an instance can be placed in an Intent or Bundle.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods lines of one delivery bill, under detail, as the server sends them (all values are strings).
 */
public class MyDeliveryBillDetail implements Serializable {

    /**
     * Null until set; getDetail returns the same list that setDetail stored, so edits made through
     * either are seen by both.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One goods line: row (rowno, dlyorder), goods and barcode, gift mark (detailsign "0" for a normal line), unit and unit rates, quantity and received quantity per unit, the prices, discounts, taxes and totals before and after change (ori...).
     */
    public static class DetailBean implements Serializable {
        /**
         * rowno and dlyorder are separate strings; this class neither numbers rows nor links the
         * two.
         */
        private String rowno;
        private String dlyorder;
        private String ptypeid;
        private String pfullname;
        private String barcode;
        /**
         * Stored as text, so a test for a normal line must compare strings, as in
         * "0".equals(getDetailsign()), not numbers.
         */
        private String detailsign;
        /**
         * unit and unitname sit beside unit1 to unit3, and nothing here says which of the three
         * unit refers to; that link is left to whoever fills the bean.
         */
        private String unit;
        private String unitname;
        private String unit1;
        private String unit2;
        private String unit3;
        /**
         * There are two rate fields for three units, and the class does no unit conversion with
         * them.
         */
        private String unitrate1;
        private String unitrate2;
        /**
         * qty and assqty are both stored as given; neither is derived from the other or from the
         * rates.
         */
        private String qty;
        private String assqty;
        /**
         * receivedqty and the three per-unit received fields are each set on their own, so
         * changing one does not update the others.
         */
        private String receivedqty;
        private String receivedqtyunit1;
        private String receivedqtyunit2;
        private String receivedqtyunit3;
        /**
         * The price, discount and tax groups below are independent strings, so any reader that
         * sums or multiplies them must parse each value and handle null or non-numeric text.
         */
        private String price;
        private String total;
        private String discount;
        private String discountprice;
        private String discounttotal;
        private String tax;
        private String taxprice;
        private String taxtotal;
        /**
         * taxtotal and tax_total are distinct fields, each with its own getter and setter, and
         * they are never merged or copied into each other.
         */
        private String tax_total;
        /**
         * Each ori field is set on its own, and setting price or total leaves its ori partner
         * unchanged, so both must be written when a line is edited.
         */
        private String oriprice;
        private String oritotal;
        private String oridiscountprice;
        private String oridiscounttotal;
        private String oritaxprice;
        private String oritaxtotal;
        /**
         * Like every field here, it has no default and stays null until its setter is called.
         */
        private String oritax_total;

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getDlyorder() {
            return dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getDetailsign() {
            return detailsign;
        }

        public void setDetailsign(String detailsign) {
            this.detailsign = detailsign;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnit1() {
            return unit1;
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        public String getUnit2() {
            return unit2;
        }

        public void setUnit2(String unit2) {
            this.unit2 = unit2;
        }

        public String getUnit3() {
            return unit3;
        }

        public void setUnit3(String unit3) {
            this.unit3 = unit3;
        }

        public String getUnitrate1() {
            return unitrate1;
        }

        public void setUnitrate1(String unitrate1) {
            this.unitrate1 = unitrate1;
        }

        public String getUnitrate2() {
            return unitrate2;
        }

        public void setUnitrate2(String unitrate2) {
            this.unitrate2 = unitrate2;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getAssqty() {
            return assqty;
        }

        public void setAssqty(String assqty) {
            this.assqty = assqty;
        }

        public String getReceivedqty() {
            return receivedqty;
        }

        public void setReceivedqty(String receivedqty) {
            this.receivedqty = receivedqty;
        }

        public String getReceivedqtyunit1() {
            return receivedqtyunit1;
        }

        public void setReceivedqtyunit1(String receivedqtyunit1) {
            this.receivedqtyunit1 = receivedqtyunit1;
        }

        public String getReceivedqtyunit2() {
            return receivedqtyunit2;
        }

        public void setReceivedqtyunit2(String receivedqtyunit2) {
            this.receivedqtyunit2 = receivedqtyunit2;
        }

        public String getReceivedqtyunit3() {
            return receivedqtyunit3;
        }

        public void setReceivedqtyunit3(String receivedqtyunit3) {
            this.receivedqtyunit3 = receivedqtyunit3;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(String discountprice) {
            this.discountprice = discountprice;
        }

        public String getDiscounttotal() {
            return discounttotal;
        }

        public void setDiscounttotal(String discounttotal) {
            this.discounttotal = discounttotal;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getTaxprice() {
            return taxprice;
        }

        public void setTaxprice(String taxprice) {
            this.taxprice = taxprice;
        }

        public String getTaxtotal() {
            return taxtotal;
        }

        public void setTaxtotal(String taxtotal) {
            this.taxtotal = taxtotal;
        }

        public String getTax_total() {
            return tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }

        public String getOriprice() {
            return oriprice;
        }

        public void setOriprice(String oriprice) {
            this.oriprice = oriprice;
        }

        public String getOritotal() {
            return oritotal;
        }

        public void setOritotal(String oritotal) {
            this.oritotal = oritotal;
        }

        public String getOridiscountprice() {
            return oridiscountprice;
        }

        public void setOridiscountprice(String oridiscountprice) {
            this.oridiscountprice = oridiscountprice;
        }

        public String getOridiscounttotal() {
            return oridiscounttotal;
        }

        public void setOridiscounttotal(String oridiscounttotal) {
            this.oridiscounttotal = oridiscounttotal;
        }

        public String getOritaxprice() {
            return oritaxprice;
        }

        public void setOritaxprice(String oritaxprice) {
            this.oritaxprice = oritaxprice;
        }

        public String getOritaxtotal() {
            return oritaxtotal;
        }

        public void setOritaxtotal(String oritaxtotal) {
            this.oritaxtotal = oritaxtotal;
        }

        public String getOritax_total() {
            return oritax_total;
        }

        /**
         * Setters store the value exactly as given, including null or empty text; there is no
         * trimming or format check anywhere in this bean.
         */
        public void setOritax_total(String oritax_total) {
            this.oritax_total = oritax_total;
        }
    }
}
