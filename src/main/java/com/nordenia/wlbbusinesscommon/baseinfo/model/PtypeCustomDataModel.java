/*
 * Holds one combination of custom attributes of a product: its ID and name, whether it is
 * selected, the quantity entered and the current stock. Getters turn a null string into an empty
 * string, or into "0" for the stock.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PtypeCustomDataModel implements Serializable {
    /**
     * 采用自定义选择组合方式的商品的自定义
     * */
    private String typeid;
    /**
     * Name of the custom combination; the getter returns an empty string when it is unset.
     */
    private String fullname;

    /**
     * 是否选中
     * */
    private boolean selected;
    /**
     * 录入的数量
     * */
    private double inputqty;
    /**
     * 商品当前组合自定义的库存数量
     */
    private String stockqty;

    /**
     * 获取当前组合自定义的商品ID
     * @return typeid
     * */
    public String getTypeid() {
        return typeid == null ? "" : typeid;
    }

    /**
     * 设置当前组合自定义的商品ID
     * @param typeid
     * */
    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * 获取当前组合自定义的商品名称
     * @return fullname
     * */
    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    /**
     * 设置当前组合自定义的商品名称
     * @param fullname
     * */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * 获取当前组合自定义的商品是否选中
     * @return selected
     * */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 设置当前组合自定义的商品是否选中
     * @param selected
     * */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 获取当前组合自定义的商品录入的数量
     * @return inputqty
     * */
    public double getInputqty() {
        // The BigDecimal round trip returns the stored double unchanged.
        return new BigDecimal(inputqty).doubleValue();
    }

    /**
     * 设置当前组合自定义的商品录入的数量
     * @param inputqty
     * */
    public void setInputqty(double inputqty) {
        this.inputqty = inputqty;
    }
    /**
     * 获得当前组合自定义的库存数量
     * */
    public String getStockqty(){
        // An unset stock reads as "0", so it can be parsed as a number without a null check.
        return stockqty == null ? "0" : stockqty;
    }
    /**
     * 设置组合自定库存数量
     * */
    public void setStockqty(String stockqty){
        this.stockqty = stockqty;
    }
}
