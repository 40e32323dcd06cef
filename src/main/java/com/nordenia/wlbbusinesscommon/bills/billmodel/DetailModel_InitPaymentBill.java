/*
 * Holds ten free-text slots, freedomname01 to 05 and userdefinedname01 to 05, each with a plain
 * getter and setter. It extends no other class, so it carries none of the fields or behaviour of
 * DetailModel_Bill, and it is not declared Serializable.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 首付款单实体类
 */
public class DetailModel_InitPaymentBill {

    /**
     * Fields are private with no initial value, so each getter returns null until its setter runs;
     * setters accept null and empty text alike.
     */
    private String freedomname05;
    private String freedomname04;
    private String freedomname03;
    private String freedomname02;
    private String freedomname01;

    /**
     * Declaration order, 05 down to 01, differs from the accessor order below; within this class
     * each slot is still reached only through its own getter and setter.
     */
    private String userdefinedname05;
    private String userdefinedname04;
    private String userdefinedname03;
    private String userdefinedname02;
    private String userdefinedname01;

    /**
     * Accessors are plain pass-throughs with no trimming or defaults, so whatever text is stored
     * comes back unchanged.
     */
    public String getUserdefinedname01() {
        return userdefinedname01;
    }

    public void setUserdefinedname01(String userdefinedname01) {
        this.userdefinedname01 = userdefinedname01;
    }

    public String getUserdefinedname02() {
        return userdefinedname02;
    }

    public void setUserdefinedname02(String userdefinedname02) {
        this.userdefinedname02 = userdefinedname02;
    }

    public String getUserdefinedname03() {
        return userdefinedname03;
    }

    public void setUserdefinedname03(String userdefinedname03) {
        this.userdefinedname03 = userdefinedname03;
    }

    public String getUserdefinedname04() {
        return userdefinedname04;
    }

    public void setUserdefinedname04(String userdefinedname04) {
        this.userdefinedname04 = userdefinedname04;
    }

    public String getUserdefinedname05() {
        return userdefinedname05;
    }

    public void setUserdefinedname05(String userdefinedname05) {
        this.userdefinedname05 = userdefinedname05;
    }

    public String getFreedomname01() {
        return freedomname01;
    }

    public void setFreedomname01(String freedomname01) {
        this.freedomname01 = freedomname01;
    }

    public String getFreedomname02() {
        return freedomname02;
    }

    public void setFreedomname02(String freedomname02) {
        this.freedomname02 = freedomname02;
    }

    public String getFreedomname03() {
        return freedomname03;
    }

    public void setFreedomname03(String freedomname03) {
        this.freedomname03 = freedomname03;
    }

    public String getFreedomname04() {
        return freedomname04;
    }

    public void setFreedomname04(String freedomname04) {
        this.freedomname04 = freedomname04;
    }

    public String getFreedomname05() {
        return freedomname05;
    }

    public void setFreedomname05(String freedomname05) {
        this.freedomname05 = freedomname05;
    }
}
