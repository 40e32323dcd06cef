/*
 * Holds one position row as plain mutable state: an int row number, a double quantity and sixteen
 * String fields. Each field has a matching getter and setter pair, and none of them validates or
 * converts the value.
 */
package com.nordenia.wlbonline.bill.model;

public class BillPositionMoveModel {
    /**
     * Starts at 0, so a new instance reports row 0 until setRowno is called.
     */
    private int rowno=0;
    /**
     * Every String field starts as an empty string rather than null, so getters on an unset
     * instance return "". A setter can still store null, because none of them checks its argument.
     */
    private String pfullname="";
    private String pusercode="";
    private String barcode="";
    private String standard="";
    private String type="";
    private String unitfz="";
    private String area="";
    private String custom1="";
    private String custom2="";
    private String custom3="";
    private String custom4="";
    private String blockno="";
    /**
     * Both date-like fields are plain text; nothing here parses or checks their format, so any
     * string passes through unchanged.
     */
    private String producedate="";
    private String prodate="";
    private String pcomment="";
    private String qtyname="";
    /**
     * Starts at 0 and keeps fractional values; negative quantities are not rejected.
     */
    private double qty=0;

    public int getRowno() {
        return rowno;
    }

    /**
     * Accepts any int, including negative or repeated numbers; nothing here keeps row numbers
     * unique across rows.
     */
    public void setRowno(int rowno) {
        this.rowno = rowno;
    }

    public String getPusercode() {
        return pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitfz() {
        return unitfz;
    }

    public void setUnitfz(String unitfz) {
        this.unitfz = unitfz;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getCustom4() {
        return custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    public String getBlockno() {
        return blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getProducedate() {
        return producedate;
    }

    public void setProducedate(String producedate) {
        this.producedate = producedate;
    }

    public String getProdate() {
        return prodate;
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }

    public String getPcomment() {
        return pcomment;
    }

    public void setPcomment(String pcomment) {
        this.pcomment = pcomment;
    }

    public String getQtyname() {
        return qtyname;
    }

    public void setQtyname(String qtyname) {
        this.qtyname = qtyname;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }
}
