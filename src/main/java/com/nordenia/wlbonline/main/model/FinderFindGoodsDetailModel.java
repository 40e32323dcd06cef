/*
 * Serializable pair of label-value entries, one left and one right, forming a single row of goods
 * details. Each getter swaps null for an empty string.
 */
package com.nordenia.wlbonline.main.model;

import java.io.Serializable;

public class FinderFindGoodsDetailModel implements Serializable {

    private String leftlable;
    private String leftvalue;
    private String rightlable;
    private String rightvalue;

    public String getLeftlable() {
        return leftlable ==null?"":leftlable;
    }

    public void setLeftlable(String leftlable) {
        this.leftlable = leftlable;
    }

    public String getLeftvalue() {
        return leftvalue ==null?"":leftvalue;
    }

    public void setLeftvalue(String leftvalue) {
        this.leftvalue = leftvalue;
    }

    public String getRightlable() {
        return rightlable ==null?"":rightlable;
    }

    public void setRightlable(String rightlable) {
        this.rightlable = rightlable;
    }

    public String getRightvalue() {
        return rightvalue ==null?"":rightvalue;
    }

    public void setRightvalue(String rightvalue) {
        this.rightvalue = rightvalue;
    }

    /**
     * Empty constructor: all four fields are null and are read back as empty strings.
     */
    public FinderFindGoodsDetailModel(){

    }

    /**
     * The arguments come in the order left label, left value, right label, right value, matching
     * the getters.
     */
    public FinderFindGoodsDetailModel(String leftlable, String leftvalue, String rightlable, String rightvalue) {
        this.leftlable = leftlable;
        this.leftvalue = leftvalue;
        this.rightlable = rightlable;
        this.rightvalue = rightvalue;
    }
}
