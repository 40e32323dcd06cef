/*
 * Holds one voucher cell's digit twice, as an int for zero checks and as display text;
 * VoucherLayout blanks a cell by emptying the text while the int stays 0.
 */
package com.nordenia.wlbbusinesscommon.voucher;

import java.io.Serializable;

public class VoucherItemBean implements Serializable {

    /**
     * 数字
     */
    private int numberInt;

    /**
     * 數字
     */
    private String numberString;

    /**
     * A null string reads as "0", but an empty string is returned unchanged.
     */
    public String getNumberString() {
        return numberString==null?"0":numberString;
    }

    public void setNumberString(String numberString) {
        this.numberString = numberString;
    }

    public double getNumberInt() {
        return numberInt;
    }

    public void setNumberInt(int numberInt) {
        this.numberInt = numberInt;
    }
}
