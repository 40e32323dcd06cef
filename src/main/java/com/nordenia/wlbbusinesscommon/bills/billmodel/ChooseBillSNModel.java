/*
 * Holds a serial number with its comment, a delivery-order link value and an external voucher code
 * as serializable state, with a copy constructor and accessors; two getters return "0" when their
 * stored text is null or empty.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

public class ChooseBillSNModel implements Serializable {

    /**
     * Each field starts as an empty string, so a new instance reads back "0" from the two
     * defaulting getters until assigned.
     */
    public String sn = "";
    public String comment = "";
    public String snrelationdlyorder = "";
    public String externalvchcode = "";


    public ChooseBillSNModel() {

    }

    /**
     * Copies all four fields from the source; a null source throws NullPointerException.
     */
    public ChooseBillSNModel(ChooseBillSNModel chooseBillSNModel) {
        this.sn = chooseBillSNModel.sn;
        this.comment = chooseBillSNModel.comment;
        this.snrelationdlyorder = chooseBillSNModel.snrelationdlyorder;
        this.externalvchcode = chooseBillSNModel.externalvchcode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExternalvchcode() {
        // Substitutes "0" for null or empty without changing the field, e.g. "" gives "0" while
        // "A1" gives "A1".
        return StringUtils.isNullOrEmpty(externalvchcode) ? "0" : externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    /**
     * Same "0" default as the voucher code; this field is written only through the public field or
     * the copy constructor.
     */
    public String getSnrelationdlyorder() {
        return StringUtils.isNullOrEmpty(snrelationdlyorder) ? "0" : snrelationdlyorder;
    }
}
