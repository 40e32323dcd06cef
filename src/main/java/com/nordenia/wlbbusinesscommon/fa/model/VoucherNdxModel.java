/*
 * Holds the header of one voucher as public string fields: source and own codes, date, voucher
 * type and names, number, annexno, the bookkeeper, auditor, cashier and maker, modify permission,
 * three column visibility switches, timestamp, a type tag and a guid. Each getter replaces null
 * with a default. sourcevchcode, vchcode, voucherno, annexno and timestamp give "0"; canmodify and
 * the show switches give "false"; _type gives "normal"; everything else gives "". Reading the
 * fields directly skips these defaults and may return null.
 */
package com.nordenia.wlbbusinesscommon.fa.model;

import java.io.Serializable;

public class VoucherNdxModel implements Serializable {
    public String sourcevchcode;
    public String sourcevchtype;
    public String vchcode;
    public String date;
    public String vouchertype;
    public String vouchertypename;
    public String vouchertypefullname;
    public String voucherno;
    public String annexno;
    public String bookkeeper;
    public String auditor;
    public String cashier;
    public String maker;
    public String canmodify;
    public String canmodifymsg;
    public String showauxiliarycolumns;
    public String showqtycolumns;
    public String showforeigncolumns;
    public String timestamp;
    public String _type;
    public String guid;

    /**
     * The source code defaults to "0" while its companion sourcevchtype defaults to "". A missing
     * source therefore reads as code zero with an empty type.
     */
    public String getSourcevchcode() {
        return this.sourcevchcode == null ? "0" : this.sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    public String getSourcevchtype() {
        return this.sourcevchtype == null ? "" : this.sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    /**
     * vchcode falls back to "0", and this getter never returns null. A caller looking for an unset
     * code must compare with "0".
     */
    public String getVchcode() {
        return this.vchcode == null ? "0" : this.vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getDate() {
        return this.date == null ? "" : this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVouchertype() {
        return this.vouchertype == null ? "" : this.vouchertype;
    }

    public void setVouchertype(String vouchertype) {
        this.vouchertype = vouchertype;
    }

    public String getVouchertypename() {
        return this.vouchertypename == null ? "" : this.vouchertypename;
    }

    public void setVouchertypename(String vouchertypename) {
        this.vouchertypename = vouchertypename;
    }

    public String getVouchertypefullname() {
        return this.vouchertypefullname == null ? "" : this.vouchertypefullname;
    }

    public void setVouchertypefullname(String vouchertypefullname) {
        this.vouchertypefullname = vouchertypefullname;
    }

    /**
     * voucherno and annexno default to "0" rather than "", so they still look numeric when unset.
     */
    public String getVoucherno() {
        return this.voucherno == null ? "0" : this.voucherno;
    }

    public void setVoucherno(String voucherno) {
        this.voucherno = voucherno;
    }

    public String getAnnexno() {
        return this.annexno == null ? "0" : this.annexno;
    }

    public void setAnnexno(String annexno) {
        this.annexno = annexno;
    }

    public String getBookkeeper() {
        return this.bookkeeper == null ? "" : this.bookkeeper;
    }

    public void setBookkeeper(String bookkeeper) {
        this.bookkeeper = bookkeeper;
    }

    public String getAuditor() {
        return this.auditor == null ? "" : this.auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getCashier() {
        return this.cashier == null ? "" : this.cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getMaker() {
        return this.maker == null ? "" : this.maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    /**
     * canmodify is a string flag that reads as "false" when unset; its companion canmodifymsg
     * defaults to "".
     */
    public String getCanmodify() {
        return this.canmodify == null ? "false" : this.canmodify;
    }

    public void setCanmodify(String canmodify) {
        this.canmodify = canmodify;
    }

    public String getCanmodifymsg() {
        return this.canmodifymsg == null ? "" : this.canmodifymsg;
    }

    public void setCanmodifymsg(String canmodifymsg) {
        this.canmodifymsg = canmodifymsg;
    }

    /**
     * All three show switches read as "false" until a value is set, each independently of the
     * others.
     */
    public String getShowauxiliarycolumns() {
        return this.showauxiliarycolumns == null ? "false" : this.showauxiliarycolumns;
    }

    public void setShowauxiliarycolumns(String showauxiliarycolumns) {
        this.showauxiliarycolumns = showauxiliarycolumns;
    }

    public String getShowqtycolumns() {
        return this.showqtycolumns == null ? "false" : this.showqtycolumns;
    }

    public void setShowqtycolumns(String showqtycolumns) {
        this.showqtycolumns = showqtycolumns;
    }

    public String getShowforeigncolumns() {
        return this.showforeigncolumns == null ? "false" : this.showforeigncolumns;
    }

    public void setShowforeigncolumns(String showforeigncolumns) {
        this.showforeigncolumns = showforeigncolumns;
    }

    /**
     * timestamp falls back to "0" like the code fields.
     */
    public String getTimestamp() {
        return this.timestamp == null ? "0" : this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * _type is the only field whose default is a word, "normal", rather than empty, zero or false.
     */
    public String get_type() {
        return this._type == null ? "normal" : this._type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    /**
     * guid falls back to "", so an unset guid cannot be told apart from an empty one through this
     * getter.
     */
    public String getGuid() {
        return this.guid == null ? "" : this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

}
