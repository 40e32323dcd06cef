/*
 * Holds three strings, showname, visible and datafield, with plain accessors and no validation.
 * visible is text rather than a boolean, so callers compare it themselves, and every getter
 * returns null until set.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

public class TradePriceCheckModel {
    private String showname;
    private String visible;
    private String datafield;

    public String getDatafield() {
        return datafield;
    }

    public void setDatafield(String datafield) {
        this.datafield = datafield;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }
}
