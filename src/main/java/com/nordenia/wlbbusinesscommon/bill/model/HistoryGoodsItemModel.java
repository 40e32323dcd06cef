/*
 * Holds one page of item rows plus a record count, each row a DetailBean whose string fields carry
 * item identity, unit options, quantity, price, discount and tax values. A row is recalculated by
 * one of its calculate methods: initCalc loads the entered quantity and money fields into a
 * transient BillCalc, BillCalc computes, and only on success setSelfCalcValue writes the results
 * back as formatted strings and sets hasCalculated. String getters swap null (and, for money
 * fields, empty text) for fixed defaults, so reads through getters don't return null, while most
 * fields stay public and can be read or written raw.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import android.content.Context;

import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryGoodsItemModel implements Serializable {

    private ArrayList<DetailBean> detail;
    private String recordcount;

    /**
     * Reports "0" while the count is unset; the count is kept as text and nothing here keeps it in
     * step with the size of detail.
     */
    public String getRecordcount() {
        return recordcount == null ? "0" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * When detail is null a fresh empty list is returned but not stored, so rows added to that
     * list are lost; attach a list with setDetail first.
     */
    public ArrayList<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One item row; since most fields are public, code that assigns them directly bypasses the
     * getter fallbacks and leaves hasCalculated as it was.
     */
    public static class DetailBean implements Serializable {

        public String typeid;
        public String usercode;
        public String fullname;
        public String standard;
        public String type;
        public String pcomment;
        public String imgurl;
        public String qty;
        public String unit;
        public String unitname;
        public String unit1;
        public String unit2;
        public String unitrate1;
        public String unit3;
        public String unitrate2;
        public String barcode;
        public String istaxprice;
        public String hasblockno;
        public String hasprops;
        public String hasserialno;
        public String expiredate;
        public String ischecked;
        public String price;
        public String taxprice;
        public String discount;
        public String total;
        public String discountprice;
        public String discounttotal;
        public String taxtotal;
        public String tax_total;
        public String ptypeid;
        public String unitrate;
        private String oriqty;
        public String tax;
        public String inputqty;
        public String ori_tax_total;
        /**
         * Transient, so it is not serialized; after a row is deserialized calc is null and the
         * next initCalc builds a new one.
         */
        private transient BillCalc calc;
        /**
         * Set to true by setSelfCalcValue after a successful calculation and otherwise changed
         * only through setHascalculated or direct assignment; unlike calc it survives
         * serialization.
         */
        public boolean hasCalculated = false;
        //默认仓库
        private String defaultktypeid;
        //默认仓库名称
        private String defaultkfullname;

        public String getOriqty() {
            return oriqty == null ? "" : oriqty;
        }

        public void setOriqty(String oriqty) {
            this.oriqty = oriqty;
        }

        /**
         * The unit-rate getters (this one, getUnitrate1 and getUnitrate2) fall back to "1" rather
         * than empty text, so an unset rate reads as 1.
         */
        public String getUnitrate() {
            return unitrate == null ? "1" : unitrate;
        }

        public void setUnitrate(String unitrate) {
            this.unitrate = unitrate;
        }

        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getTypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getUsercode() {
            return usercode == null ? "" : usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getFullname() {
            return fullname == null ? "" : fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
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

        public String getPcomment() {
            return pcomment == null ? "" : pcomment;
        }

        public void setPcomment(String pcomment) {
            this.pcomment = pcomment;
        }

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getQty() {
            return qty == null ? "" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitname() {
            return unitname == null ? "" : unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnit1() {
            return unit1 == null ? "" : unit1;
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        public String getUnit2() {
            return unit2 == null ? "" : unit2;
        }

        public void setUnit2(String unit2) {
            this.unit2 = unit2;
        }

        public String getUnitrate1() {
            return unitrate1 == null ? "1" : unitrate1;
        }

        public void setUnitrate1(String unitrate1) {
            this.unitrate1 = unitrate1;
        }

        public String getUnit3() {
            return unit3 == null ? "" : unit3;
        }

        public void setUnit3(String unit3) {
            this.unit3 = unit3;
        }

        public String getUnitrate2() {
            return unitrate2 == null ? "1" : unitrate2;
        }

        public void setUnitrate2(String unitrate2) {
            this.unitrate2 = unitrate2;
        }

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getIstaxprice() {
            return istaxprice == null ? "" : istaxprice;
        }

        public void setIstaxprice(String istaxprice) {
            this.istaxprice = istaxprice;
        }

        public String getHasblockno() {
            return hasblockno == null ? "" : hasblockno;
        }

        public void setHasblockno(String hasblockno) {
            this.hasblockno = hasblockno;
        }

        public String getHasprops() {
            return hasprops == null ? "" : hasprops;
        }

        public void setHasprops(String hasprops) {
            this.hasprops = hasprops;
        }

        public String getHasserialno() {
            return hasserialno == null ? "" : hasserialno;
        }

        public void setHasserialno(String hasserialno) {
            this.hasserialno = hasserialno;
        }

        public String getExpiredate() {
            return expiredate == null ? "" : expiredate;
        }

        public void setExpiredate(String expiredate) {
            this.expiredate = expiredate;
        }

        public String getIschecked() {
            return ischecked == null ? "" : ischecked;
        }

        public void setIschecked(String ischecked) {
            this.ischecked = ischecked;
        }

        /**
         * From here the money getters use StringUtils.isNullOrEmpty, so empty text also falls
         * back: "0" for amounts, "1.0" for discount and "13" for tax; initCalc reads the raw
         * fields and gets none of these fallbacks.
         */
        public String getPrice() {
            return StringUtils.isNullOrEmpty(price) ? "0" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountprice() {
            return StringUtils.isNullOrEmpty(discountprice) ? "0" : discountprice;
        }

        public void setDiscountprice(String discountprice) {
            this.discountprice = discountprice;
        }

        public String getTaxprice() {
            return StringUtils.isNullOrEmpty(taxprice) ? "0" : taxprice;
        }

        public void setTaxprice(String taxprice) {
            this.taxprice = taxprice;
        }

        public String getDiscount() {
            return StringUtils.isNullOrEmpty(discount) ? "1.0" : discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTotal() {
            return StringUtils.isNullOrEmpty(total) ? "0" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getDiscounttotal() {
            return StringUtils.isNullOrEmpty(discounttotal) ? "0" : discounttotal;
        }

        public void setDiscounttotal(String discounttotal) {
            this.discounttotal = discounttotal;
        }

        public String getTaxtotal() {
            return StringUtils.isNullOrEmpty(taxtotal) ? "0" : taxtotal;
        }

        public void setTaxtotal(String taxtotal) {
            this.taxtotal = taxtotal;
        }

        public String getTax_total() {
            return StringUtils.isNullOrEmpty(tax_total) ? "0" : tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }

        public String getTax() {
            return StringUtils.isNullOrEmpty(tax) ? "13" : tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getInputqty() {
            return inputqty == null ? "" : inputqty;
        }

        public void setInputqty(String inputqty) {
            this.inputqty = inputqty;
        }

        public boolean getHascalculated() {
            return hasCalculated;
        }

        public void setHascalculated(boolean hasCalculated) {
            this.hasCalculated = hasCalculated;
        }

        /**
         * ori_tax_total is neither loaded into calc nor written back, so calculations leave it
         * unchanged.
         */
        public String getOri_tax_total() {
            return StringUtils.isNullOrEmpty(ori_tax_total) ? "0" : ori_tax_total;
        }

        public void setOri_tax_total(String ori_tax_total) {
            this.ori_tax_total = ori_tax_total;
        }

        /**
         * This getter and getDefaultkfullname use isNullOrEmpty but fall back to "", so in effect
         * they only turn null into empty text.
         */
        public String getDefaultktypeid() {

            return StringUtils.isNullOrEmpty(defaultktypeid) ? "" : defaultktypeid;
        }

        public void setDefaultktypeid(String defaultktypeid) {
            this.defaultktypeid = defaultktypeid;
        }

        public String getDefaultkfullname() {
            return StringUtils.isNullOrEmpty(defaultkfullname) ? "" : defaultkfullname;
        }

        public void setDefaultkfullname(String defaultkfullname) {
            this.defaultkfullname = defaultkfullname;
        }

        /**
         * Every calculate method follows one pattern: reload calc from the current fields,
         * delegate to the matching BillCalc method, and copy results back only when it returns
         * true; on false the row's fields keep their prior values while calc still holds the
         * loaded inputs.
         */
        public boolean calculateByinputqty(Context context) {
            initCalc();
            boolean ret = calc.calculateByinputqty(context);
            if (ret) {
                setSelfCalcValue();
            }
            return ret;
        }

        /**
         * bySelfPrice is forwarded unchanged to BillCalc.calculateByinputqty; what it selects is
         * decided there.
         */
        public boolean calculateByinputqty(Context context, boolean bySelfPrice) {
            initCalc();
            boolean ret = calc.calculateByinputqty(context, bySelfPrice);
            if (ret) {
                setSelfCalcValue();
            }
            return ret;
        }

        /**
         * Delegates to BillCalc.alwaysCalculateByinputqty with the same load and write-back as
         * calculateByinputqty.
         */
        public boolean alwaysCalculateByinputqty(Context context) {
            initCalc();
            boolean ret = calc.alwaysCalculateByinputqty(context);
            if (ret) {
                setSelfCalcValue();
            }
            return ret;
        }

        /**
         * Behaves as calculateByTaxPrice(context, true); the flag is passed straight to BillCalc.
         */
        public boolean calculateByTaxPrice(Context context) {
            initCalc();
            boolean ret = calc.calculateByTaxPrice(context, true);
            if (ret) {
                setSelfCalcValue();
            }
            return ret;
        }

        public boolean calculateByTaxPrice(Context context, boolean alwaysCalc) {
            initCalc();
            boolean ret = calc.calculateByTaxPrice(context, alwaysCalc);
            if (ret) {
                setSelfCalcValue();
            }
            return ret;
        }

        /**
         * Creates calc lazily, then reloads all ten inputs on every call, so the values BillCalc
         * receives always reflect the row's current fields even when the instance is reused. It
         * reads raw fields, not getters: with discount set to "", getDiscount() returns "1.0" but
         * "" itself is handed to DecimalUtils.stringToDouble. Quantity comes from inputqty only;
         * qty, oriqty and the unit rates are not passed.
         */
        private void initCalc() {
            if (calc == null) {
                calc = new BillCalc();
            }
            calc.setInputqty(DecimalUtils.stringToDouble(inputqty));
            calc.setPrice(DecimalUtils.stringToDouble(price));
            calc.setTotal(DecimalUtils.stringToDouble(total));
            calc.setDiscount(DecimalUtils.stringToDouble(discount));
            calc.setDiscountprice(DecimalUtils.stringToDouble(discountprice));
            calc.setDiscounttotal(DecimalUtils.stringToDouble(discounttotal));
            calc.setTax(DecimalUtils.stringToDouble(tax));
            calc.setTaxprice(DecimalUtils.stringToDouble(taxprice));
            calc.setTaxtotal(DecimalUtils.stringToDouble(taxtotal));
            calc.setTax_total(DecimalUtils.stringToDouble(tax_total));
        }

        /**
         * Writes each result back through a DecimalUtils formatter chosen by kind:
         * priceToEmptyWithDouble for the three unit prices, DataToEmptyFourPoint for discount,
         * totalToEmptyWithDouble for discount total, tax and both tax totals, and
         * totalToZeroWithDouble for total alone. inputqty is not written back, so the entered
         * quantity text stays as typed.
         */
        private void setSelfCalcValue() {
            // Matters only if this runs before initCalc; each caller in this class runs initCalc
            // first.
            if (calc != null) {
                price = DecimalUtils.priceToEmptyWithDouble(calc.getPrice());
                total = DecimalUtils.totalToZeroWithDouble(calc.getTotal());
                discount = DecimalUtils.DataToEmptyFourPoint(calc.getDiscount());
                discountprice = DecimalUtils.priceToEmptyWithDouble(calc.getDiscountprice());
                discounttotal = DecimalUtils.totalToEmptyWithDouble(calc.getDiscounttotal());
                tax = DecimalUtils.totalToEmptyWithDouble(calc.getTax());
                taxprice = DecimalUtils.priceToEmptyWithDouble(calc.getTaxprice());
                taxtotal = DecimalUtils.totalToEmptyWithDouble(calc.getTaxtotal());
                tax_total = DecimalUtils.totalToEmptyWithDouble(calc.getTax_total());
                hasCalculated = true;
            }
        }
    }
}
