/*
 * Serializable bean holding an operator id, a database name and a number as plain String fields
 * with getters and setters; it has no logic of its own.
 */
package com.nordenia.wlbbusinesscommon.login.model;

import java.io.Serializable;

public class LoginSavePadModel implements Serializable {
    private String  operatorid;
    private String dbName;
    private String number;

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
