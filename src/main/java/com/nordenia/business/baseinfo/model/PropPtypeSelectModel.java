/*
 * Serializable bean recording one chosen combination of up to two properties of a goods item. For
 * each property it holds an id and a name, and for the combination it holds the quantity and price
 * as edited. The strings default to null and the doubles to 0. Nothing here checks that ids and
 * names belong together or that propid2 is set only when propid1 is.
 */
package com.nordenia.business.baseinfo.model;

import java.io.Serializable;

/**
 * 用于对某个商品属性的选择
 */
public class PropPtypeSelectModel implements Serializable {

    private String propid1;//属性1的id
    private String propid2;//属性2的id

    private String proName1;//属性1的名称
    private String proName2;//属性2的名称

    /**
     * Both values start at 0, and the setters apply no rounding or range checks, so negative or
     * fractional values are stored exactly as given.
     */
    private double inputQty;//通过修改后的属性数量
    private double inputprice;//通过修改后的属性价格


    public String getPropid1() {
        return propid1;
    }

    public void setPropid1(String propid1) {
        this.propid1 = propid1;
    }

    public String getPropid2() {
        return propid2;
    }

    public void setPropid2(String propid2) {
        this.propid2 = propid2;
    }

    public String getProName1() {
        return proName1;
    }

    public void setProName1(String proName1) {
        this.proName1 = proName1;
    }

    public String getProName2() {
        return proName2;
    }

    public void setProName2(String proName2) {
        this.proName2 = proName2;
    }

    public double getInputQty() {
        return inputQty;
    }

    public void setInputQty(double inputQty) {
        this.inputQty = inputQty;
    }

    public double getInputprice() {
        return inputprice;
    }

    public void setInputprice(double inputprice) {
        this.inputprice = inputprice;
    }
}
