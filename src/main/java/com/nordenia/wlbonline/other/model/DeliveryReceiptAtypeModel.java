package com.nordenia.wlbonline.other.model;

import java.io.Serializable;

/**
 * One account a delivery receipt can be paid into: its id and name, the QR code picture (arcodeurl) and the amount entered for it.
 */
public class DeliveryReceiptAtypeModel implements Serializable {

    private String typeid;
    private String fullname;
    private String arcodeurl;
    private String total;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getArcodeurl() {
        return arcodeurl;
    }

    public void setArcodeurl(String arcodeurl) {
        this.arcodeurl = arcodeurl;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
