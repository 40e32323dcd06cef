/*
 * Carries one row for submission: type and id fields, an operator flag, line number, voucher name,
 * three quantities, order and process fields, and a position. The quantity setters store any
 * string unchanged, so values copied here from a detail row keep the zero clamp that row applied,
 * but direct callers get no check. compareTo orders rows by position alone, so sorting a list of
 * these puts them in ascending position order. equals is not overridden, so two distinct rows with
 * equal position compare as 0 yet are not equal.
 */
package com.nordenia.wlbgmpad.report.workshopTransferCard;

public class WorkshopTransferCardSubmitModel implements Comparable<WorkshopTransferCardSubmitModel> {

    private java.lang.String _type;
    private java.lang.String etypeid;
    private java.lang.String wstypeid;
    private java.lang.String ptypeid;
    private java.lang.String isoperator;
    private java.lang.String linenumber;

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    /**
     * Declared below its accessors; field order has no effect on behaviour.
     */
    private java.lang.String vchname;

    public String getLinenumber() {
        return linenumber;
    }

    public void setLinenumber(String linenumber) {
        this.linenumber = linenumber;
    }

    public String getIsoperator() {
        return isoperator;
    }

    public void setIsoperator(String isoperator) {
        this.isoperator = isoperator;
    }

    private java.lang.String qty;
    private java.lang.String qtyother;
    private java.lang.String scrapqty;
    //        订单生产类型
    private String sourcevchtype;
    //        订单编号
    private String sourcevchcode;
    //        订单名称
    private String sourcedlyorder;
    //        工序id
    private String processorder;
    //        工序名称
    private String processorderstr;
    /**
     * Sole sort key used by compareTo; unset rows hold 0 and so sort before any row with a
     * positive position.
     */
    private int position;

    public java.lang.String get_type() {
        return _type;
    }

    public void set_type(java.lang.String _type) {
        this._type = _type;
    }

    public String getSourcevchtype() {
        return sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    public String getSourcevchcode() {
        return sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    public String getSourcedlyorder() {
        return sourcedlyorder;
    }

    public void setSourcedlyorder(String sourcedlyorder) {
        this.sourcedlyorder = sourcedlyorder;
    }

    public String getProcessorder() {
        return processorder;
    }

    public void setProcessorder(String processorder) {
        this.processorder = processorder;
    }

    public String getProcessorderstr() {
        return processorderstr;
    }

    public void setProcessorderstr(String processorderstr) {
        this.processorderstr = processorderstr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public java.lang.String getEtypeid() {
        return etypeid;
    }

    public void setEtypeid(java.lang.String etypeid) {
        this.etypeid = etypeid;
    }

    public java.lang.String getWstypeid() {
        return wstypeid;
    }

    public void setWstypeid(java.lang.String wstypeid) {
        this.wstypeid = wstypeid;
    }

    public java.lang.String getPtypeid() {
        return ptypeid;
    }

    public void setPtypeid(java.lang.String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public java.lang.String getQty() {
        return qty;
    }

    /**
     * Unlike the detail bean, no parsing happens here: null, negative or non-numeric strings are
     * stored as given.
     */
    public void setQty(java.lang.String qty) {
        this.qty = qty;
    }

    public java.lang.String getQtyother() {
        return qtyother;
    }

    public void setQtyother(java.lang.String qtyother) {
        this.qtyother = qtyother;
    }

    public java.lang.String getScrapqty() {
        return scrapqty;
    }

    public void setScrapqty(java.lang.String scrapqty) {
        this.scrapqty = scrapqty;
    }

    @Override
    public int compareTo(WorkshopTransferCardSubmitModel o) {
        // Integer.compare cannot overflow the way subtracting positions could. For example,
        // position 3 against 7 gives a negative result, so 3 sorts first, and equal positions give
        // 0.
        return Integer.compare(position, o.position);
    }
}
