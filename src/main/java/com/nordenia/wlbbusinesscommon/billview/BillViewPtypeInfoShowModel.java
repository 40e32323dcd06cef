/*
 * Holds the display values for one product line of a bill: an integer sequence number and strings
 * for everything else. It is Serializable so the whole object can be passed between components.
 * Each setter returns the same instance so calls can be chained, as in new
 * BillViewPtypeInfoShowModel().setBillnum(1).setQty("2"). Only three members normalise input:
 * getGift turns an empty or null gift into "0", and setUsercode and setBarcode store "" in place
 * of null. Every other field keeps exactly what was set, including null.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.text.TextUtils;

import java.io.Serializable;

public class BillViewPtypeInfoShowModel implements Serializable {

    /**
     * Stays 0 when setBillnum is never called, since it is a primitive int.
     */
    private int billnum; //序号
    private String gift; //赠送
    private String unitname;//单位
    private String billtype;//单据辅助类型
    private String paperqty;//辅助数量
    private String blockno;//批号
    private String fullname;//商品名称
    private String usercode;//商品编码
    private String standard;//规格
    private String _type;//商品,滞销商品
    private String barcode;//商品条码
    private String prodate;//生产日期
    private String taxprice;//单价
    /**
     * Kept as text, so no numeric check or formatting happens in this model.
     */
    private String qty;
    /**
     * Stored and returned unchanged as a string, like the other amounts.
     */
    private String tax_total;

    public int getBillnum() {
        return billnum;
    }

    public BillViewPtypeInfoShowModel setBillnum(int billnum) {
        this.billnum = billnum;
        return this;
    }

    public String getGift() {
        // The default is written back into the field, so after one call with an empty gift the
        // stored value is "0" even though no setter ran; a null gift therefore reads as "0" rather
        // than null.
        if (TextUtils.isEmpty(gift))
            gift = "0";
        return gift;
    }

    public BillViewPtypeInfoShowModel setGift(String gift) {
        this.gift = gift;
        return this;
    }

    public String getUnitname() {
        return unitname;
    }

    public BillViewPtypeInfoShowModel setUnitname(String unitname) {
        this.unitname = unitname;
        return this;
    }

    public String getBilltype() {
        return billtype;
    }

    public BillViewPtypeInfoShowModel setBilltype(String billtype) {
        this.billtype = billtype;
        return this;
    }

    public String getPaperqty() {
        return paperqty;
    }

    public BillViewPtypeInfoShowModel setPaperqty(String paperqty) {
        this.paperqty = paperqty;
        return this;
    }

    public String getBlockno() {
        return blockno;
    }

    public BillViewPtypeInfoShowModel setBlockno(String blockno) {
        this.blockno = blockno;
        return this;
    }

    public String getFullname() {
        return fullname;
    }

    public BillViewPtypeInfoShowModel setFullname(String fullname) {
        this.fullname = fullname;
        return this;
    }

    public String getUsercode() {
        return usercode;
    }

    public BillViewPtypeInfoShowModel setUsercode(String usercode) {
        // Null becomes an empty string, so getUsercode returns null only if this setter was never
        // called.
        this.usercode = usercode == null ? "" : usercode;
        return this;
    }

    public String getStandard() {
        return standard;
    }

    public BillViewPtypeInfoShowModel setStandard(String standard) {
        this.standard = standard;
        return this;
    }

    public String get_type() {
        return _type;
    }

    public BillViewPtypeInfoShowModel set_type(String _type) {
        this._type = _type;
        return this;
    }

    public String getBarcode() {
        return barcode;
    }

    public BillViewPtypeInfoShowModel setBarcode(String barcode) {
        // Same null-to-empty rule as setUsercode: once set, getBarcode does not return null.
        this.barcode = barcode == null ? "" : barcode;
        return this;
    }

    public String getProdate() {
        return prodate;
    }

    public BillViewPtypeInfoShowModel setProdate(String prodate) {
        this.prodate = prodate;
        return this;
    }

    public String getTaxprice() {
        return taxprice;
    }

    public BillViewPtypeInfoShowModel setTaxprice(String taxprice) {
        this.taxprice = taxprice;
        return this;
    }

    public String getQty() {
        return qty;
    }

    public BillViewPtypeInfoShowModel setQty(String qty) {
        this.qty = qty;
        return this;
    }

    public String getTax_total() {
        return tax_total;
    }

    public BillViewPtypeInfoShowModel setTax_total(String tax_total) {
        this.tax_total = tax_total;
        return this;
    }
}
