/*
 * Holds three money amounts as strings (the total, the cash total and the deposit total) with
 * plain getters and setters.
 */
package com.nordenia.business.board.model;

/**
 * The structure of the company's money: cash, deposits and their total.
 */
public class MoneyStructure {
    /**
     * Nothing here checks that total equals cash plus deposits.
     */
    private String total;
    private String cashtotal;
    private String deposittotal;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCashtotal() {
        return cashtotal;
    }

    public void setCashtotal(String cashtotal) {
        this.cashtotal = cashtotal;
    }

    public String getDeposittotal() {
        return deposittotal;
    }

    public void setDeposittotal(String deposittotal) {
        this.deposittotal = deposittotal;
    }
}
