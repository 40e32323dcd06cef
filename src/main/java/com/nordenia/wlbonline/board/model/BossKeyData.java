/*
 * Holds three amounts as Strings: a capital balance, customer arrears and supplier arrears. There
 * is no parsing and no null fallback, so each getter returns null until set and callers convert
 * the text to numbers.
 */
package com.nordenia.wlbonline.board.model;

public class BossKeyData {

    private String capitalbalance;
    private String customerarrears;
    private String supplierarrears;

    public String getCapitalbalance() {
        return capitalbalance;
    }

    public void setCapitalbalance(String capitalbalance) {
        this.capitalbalance = capitalbalance;
    }

    public String getCustomerarrears() {
        return customerarrears;
    }

    public void setCustomerarrears(String customerarrears) {
        this.customerarrears = customerarrears;
    }

    public String getSupplierarrears() {
        return supplierarrears;
    }

    public void setSupplierarrears(String supplierarrears) {
        this.supplierarrears = supplierarrears;
    }
}
