/*
 * Holds one scanned goods line of a sales order: Gson fills it from the server's scan lookup, and
 * the order screen reads it for merging, totals and the bill detail. Most getters turn a null
 * field into a fallback, so callers can compare and parse without null checks: an empty string for
 * text, "1" for the quantity and "0" for the price.
 */
package com.nordenia.wlbpluginfrom260scantosaleorderbill.activity;

public class SnPTypeForScanModel {
    //扫码判断该商品是否为同一个商品
    private String _typeid;
    /**
     * The quantity is kept as a decimal string. The order screen parses it as a double and writes
     * increments back in a form such as "2.0".
     */
    private String number="1";
    private String price;
    /**
     * This is a plain int, so it reads as 0 when never set.
     */
    private int gift;
    private String fullname;
    private String standard;
    private String _type;
    private String ktypeid;
    private String kfullname;
    private String discount;
    private String istaxprice;
    private String blockno;
    private String prodate;
    private String producedate;
    private String hasblockno;
    private String pcustom1;
    private String usercode;

    /**
     * A null quantity reads as "1", the same as a fresh line.
     */
    public String getNumber() {
        return number != null ? number : "1";
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHasserialno() {
        return hasserialno != null ? hasserialno : "";
    }

    public void setHasserialno(String hasserialno) {
        this.hasserialno = hasserialno;
    }

    private String hasserialno;

    private String pcustom2;
    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    /**
     * This is one of the four values the order screen compares, with fullname, pcustom1 and
     * pcustom2, to decide whether a scan repeats an existing line. Because of the empty-string
     * fallback, two missing ids count as equal.
     */
    public String get_typeid() {
        return _typeid != null ? _typeid : "";
    }

    public void set_typeid(String _typeid) {
        this._typeid = _typeid;
    }

    public String getUsercode() {
        return usercode != null ? usercode : "";
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    /**
     * Names are compared exactly with equals when merging, so names differing only in case or
     * spacing make separate lines.
     */
    public String getFullname() {
        return fullname != null ? fullname : "";
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getStandard() {
        return standard != null ? standard : "";
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String get_type() {
        return _type != null ? _type : "";
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public String getKtypeid() {
        return ktypeid != null ? ktypeid : "";
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname != null ? kfullname : "";
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    /**
     * Falls back to "0", so a line without a price adds nothing to the amount total instead of
     * failing to parse.
     */
    public String getPrice() {
        return price != null ? price : "0";
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount != null ? discount : "";
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIstaxprice() {
        return istaxprice != null ? istaxprice : "";
    }

    public void setIstaxprice(String istaxprice) {
        this.istaxprice = istaxprice;
    }

    private String tax;

    public String getTax() {
        return tax != null ? tax : "";
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getBlockno() {
        return blockno != null ? blockno : "";
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getProdate() {
        return prodate != null ? prodate : "";
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }

    public String getProducedate() {
        return producedate != null ? producedate : "";
    }

    public void setProducedate(String producedate) {
        this.producedate = producedate;
    }

    public String getHasblockno() {
        return hasblockno != null ? hasblockno : "";
    }

    public void setHasblockno(String hasblockno) {
        this.hasblockno = hasblockno;
    }

    /**
     * Compared as text when merging scans; a missing value counts as empty and matches another
     * missing value.
     */
    public String getPcustom1() {
        return pcustom1 != null ? pcustom1 : "";
    }

    public void setPcustom1(String pcustom1) {
        this.pcustom1 = pcustom1;
    }

    public String getPcustom2() {
        return pcustom2 != null ? pcustom2 : "";
    }

    public void setPcustom2(String pcustom2) {
        this.pcustom2 = pcustom2;
    }
}
