/*
 * Serializable bean for one row of a details panel, holding a left label with its value and a
 * right label with its value. Getters return "" in place of null, and setters store values
 * unchanged.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;

public class FinderFindGoodsDetailModel implements Serializable {
    // 信息显示栏内容左边标签名
    private String leftlable;
    // 信息显示栏内容左边标签名对应的值
    private String leftvalue;
    // 信息显示栏内容右边标签名
    private String rightlable;
    // 信息显示栏内容右边标签名对应的值
    private String rightvalue;

    /**
     * A row where only the left pair was set reads back an empty right label and value, not null.
     */
    public String getLeftlable() {
        return leftlable == null ? "" : leftlable;
    }

    public void setLeftlable(String leftlable) {
        this.leftlable = leftlable;
    }

    public String getLeftvalue() {
        return leftvalue == null ? "" : leftvalue;
    }

    public void setLeftvalue(String leftvalue) {
        this.leftvalue = leftvalue;
    }

    public String getRightlable() {
        return rightlable == null ? "" : rightlable;
    }

    public void setRightlable(String rightlable) {
        this.rightlable = rightlable;
    }

    public String getRightvalue() {
        return rightvalue == null ? "" : rightvalue;
    }

    public void setRightvalue(String rightvalue) {
        this.rightvalue = rightvalue;
    }

    public FinderFindGoodsDetailModel() {

    }

    /**
     * Parameters are taken in the order left label, left value, right label, right value; all four
     * are Strings, so a swapped pair still compiles.
     */
    public FinderFindGoodsDetailModel(String leftlable, String leftvalue, String rightlable, String rightvalue) {
        this.leftlable = leftlable;
        this.leftvalue = leftvalue;
        this.rightlable = rightlable;
        this.rightvalue = rightvalue;
    }
}
