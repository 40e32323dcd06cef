/*
 * Pairs the string read by a scan with the product id found from it, serializable so it can be
 * passed between components.
 */
package com.nordenia.wlbbusinesscommon.scan.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;

public class PtypeScanModel implements Serializable {
    private String sBarcode;//扫码得到的字符串
    private String scanPtypeId;//扫码得到商品id

    /**
     * The empty defaults are overwritten at once by the arguments, so null arguments stay null in
     * the fields; the getters turn null or empty into "".
     */
    public PtypeScanModel(String sBarcode , String scanPtypeId) {
        this.sBarcode = "";
        this.scanPtypeId = "";
        this.sBarcode = sBarcode;
        this.scanPtypeId = scanPtypeId;
    }

    public String getsBarcode() {
        return StringUtils.isNullOrEmpty(sBarcode) ? "" : sBarcode;
    }

    public void setsBarcode(String sBarcode) {
        this.sBarcode = sBarcode;
    }

    public String getScanPtypeId() {
        return StringUtils.isNullOrEmpty(scanPtypeId) ? "" : scanPtypeId;
    }

    public void setScanPtypeId(String scanPtypeId) {
        this.scanPtypeId = scanPtypeId;
    }

}
