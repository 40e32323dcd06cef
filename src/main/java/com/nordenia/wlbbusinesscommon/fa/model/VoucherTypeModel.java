/*
 * Holds one voucher type choice as a name, value and alias, with getters that turn any null into
 * an empty string.
 */
package com.nordenia.wlbbusinesscommon.fa.model;

import java.io.Serializable;

public class VoucherTypeModel implements Serializable {
    public String name;
    public String value;
    public String aliasname;

    public VoucherTypeModel() {
    }

    /**
     * Stores the three arguments as given, nulls included, and the getters later hide those nulls
     * as "". The no-argument constructor leaves all three fields null.
     */
    public VoucherTypeModel(String name, String value, String aliasname) {
        this.name = name;
        this.value = value;
        this.aliasname = aliasname;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value == null ? "" : this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAliasname() {
        return this.aliasname == null ? "" : this.aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }
}
