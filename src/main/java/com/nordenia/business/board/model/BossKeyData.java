/*
 * Holds three headline balances as strings: capital balance, total owed by customers and total
 * owed to suppliers. Getters return the raw stored text with no default, so an absent value reads
 * as null, and any numeric formatting belongs to the caller.
 */
package com.nordenia.business.board.model;

public class BossKeyData {

    /**
     * capitalbalance : 资金结余余额
     * customerarrears : 客户欠款应收总额
     * supplierarrears : 供应商欠款应付总额
     */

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
