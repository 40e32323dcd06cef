/*
 * Scan payload for a voucher, adding voucher type and code to the shared scan fields; both start
 * as empty strings rather than null.
 */
package com.nordenia.wlbbusinesscommon.scanbill;

import java.io.Serializable;

public class BillModel extends BaseScanModel implements Serializable {

    private String vchtype = "";
    private String vchcode = "";


    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }
}
