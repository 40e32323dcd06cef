/*
 * Holds four count totals as strings, each falling back to "0" when unset, so a missing total
 * reads as zero instead of null.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;

public class AssetPanDianDetialQtyModel implements Serializable {
    private String pandianqtysum;
    private String unpandianqty;
    private String normalqty;
    private String exceptionqty;

    public String getPandianqtysum() {
        // Counts are kept as String rather than int, so turning them into numbers is left to the
        // caller.
        return pandianqtysum == null ? "0": pandianqtysum;
    }

    public void setPandianqtysum(String pandianqtysum) {
        this.pandianqtysum = pandianqtysum;
    }

    public String getUnpandianqty() {
        return unpandianqty == null ? "0" : unpandianqty;
    }

    public void setUnpandianqty(String unpandianqty) {
        this.unpandianqty = unpandianqty;
    }

    public String getNormalqty() {
        return normalqty == null ? "0" : normalqty;
    }

    public void setNormalqty(String normalqty) {
        this.normalqty = normalqty;
    }

    public String getExceptionqty() {
        return exceptionqty == null ? "0" : exceptionqty;
    }

    public void setExceptionqty(String exceptionqty) {
        this.exceptionqty = exceptionqty;
    }
}
