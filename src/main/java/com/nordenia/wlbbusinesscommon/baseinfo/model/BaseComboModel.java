/*
 * Holds one combo entry as public string fields that start as empty strings, plus an isChecked
 * flag that starts false. Every field has a getter and setter except the flag.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.telvolia.core.utils.StringUtils;

public class BaseComboModel {
    public String dlycomboid = "";

    public String comboid = "";

    public String comboqty = "";

    public String comboname = "";

    public String combocode = "";

    public String combobarcode = "";

    public boolean isChecked = false;

    public String getDlycomboid() {
        return dlycomboid;
    }

    public void setDlycomboid(String dlycomboid) {
        this.dlycomboid = dlycomboid;
    }

    public String getComboid() {
        return comboid;
    }

    public void setComboid(String comboid) {
        this.comboid = comboid;
    }

    /**
     * Returns "0" when the stored quantity is null or empty, for example after setComboqty(null)
     * or setComboqty(""). Reading the public comboqty field directly skips this default and can
     * yield those values.
     */
    public String getComboqty() {
        return StringUtils.isNullOrEmpty(comboqty) ? "0" : comboqty;
    }

    public void setComboqty(String comboqty) {
        this.comboqty = comboqty;
    }

    public String getComboname() {
        return comboname;
    }

    public void setComboname(String comboname) {
        this.comboname = comboname;
    }

    public String getCombocode() {
        return combocode;
    }

    public void setCombocode(String combocode) {
        this.combocode = combocode;
    }

    public String getCombobarcode() {
        return combobarcode;
    }

    public void setCombobarcode(String combobarcode) {
        this.combobarcode = combobarcode;
    }
}
