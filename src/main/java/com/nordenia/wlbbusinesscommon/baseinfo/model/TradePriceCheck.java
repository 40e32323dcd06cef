/*
 * Holds ten string values named tradeprice6 through tradeprice15, each with its own getter and
 * setter and nothing shared between them. The numbering starts at 6 and runs consecutively to 15.
 * Adding another slot means adding one more field and its accessor pair.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

public class TradePriceCheck {

    /**
     * No field has an initial value, so each getter returns null until its setter runs. The values
     * are never parsed, so any string the caller stores, including an empty one, passes through
     * unchanged.
     */
    private String tradeprice6;

    private String tradeprice7;

    private String tradeprice8;

    private String tradeprice9;

    private String tradeprice10;

    private String tradeprice11;

    private String tradeprice12;

    private String tradeprice13;

    private String tradeprice14;

    private String tradeprice15;

    /**
     * Getters return the stored string as is, without the empty-string default that some other
     * models in this package apply.
     */
    public String getTradeprice6() {
        return tradeprice6;
    }

    public void setTradeprice6(String tradeprice6) {
        this.tradeprice6 = tradeprice6;
    }

    public String getTradeprice7() {
        return tradeprice7;
    }

    public void setTradeprice7(String tradeprice7) {
        this.tradeprice7 = tradeprice7;
    }

    public String getTradeprice8() {
        return tradeprice8;
    }

    public void setTradeprice8(String tradeprice8) {
        this.tradeprice8 = tradeprice8;
    }

    public String getTradeprice9() {
        return tradeprice9;
    }

    public void setTradeprice9(String tradeprice9) {
        this.tradeprice9 = tradeprice9;
    }

    public String getTradeprice10() {
        return tradeprice10;
    }

    public void setTradeprice10(String tradeprice10) {
        this.tradeprice10 = tradeprice10;
    }

    public String getTradeprice11() {
        return tradeprice11;
    }

    public void setTradeprice11(String tradeprice11) {
        this.tradeprice11 = tradeprice11;
    }

    public String getTradeprice12() {
        return tradeprice12;
    }

    public void setTradeprice12(String tradeprice12) {
        this.tradeprice12 = tradeprice12;
    }

    public String getTradeprice13() {
        return tradeprice13;
    }

    public void setTradeprice13(String tradeprice13) {
        this.tradeprice13 = tradeprice13;
    }

    public String getTradeprice14() {
        return tradeprice14;
    }

    public void setTradeprice14(String tradeprice14) {
        this.tradeprice14 = tradeprice14;
    }

    public String getTradeprice15() {
        return tradeprice15;
    }

    public void setTradeprice15(String tradeprice15) {
        this.tradeprice15 = tradeprice15;
    }


}
