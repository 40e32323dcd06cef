/*
 * Serializable serial number record with public fields and null-guarding getters. externalvchcode
 * and snrelationdlyorder read as "0" when null or empty, while sn and comment read as "" only when
 * null. Reading the public fields directly skips these defaults.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;

import java.io.Serializable;

public class BillSNModel implements Serializable {
    public String externalvchcode;
    public String snrelationdlyorder;
    public String sn;
    public String comment;

    public String getExternalvchcode() {
        return StringUtils.isNullOrEmpty(externalvchcode) ? "0" : externalvchcode;
    }
    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }
    public String getComment() {
        return comment == null ? "" : comment;
    }

    public String getSnrelationdlyorder() {
        return StringUtils.isNullOrEmpty(snrelationdlyorder) ? "0" : snrelationdlyorder;
    }
}
