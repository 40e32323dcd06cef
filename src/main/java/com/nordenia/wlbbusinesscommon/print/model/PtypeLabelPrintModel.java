/*
 * Serializable data for one product label: name, spec, model, barcode, location, brand, unit and
 * retail price, all as text. Getters never return null, while setters store null as given, so the
 * fallback is applied on every read. Text fields fall back to "" and retail price falls back to
 * "0".
 */
package com.nordenia.wlbbusinesscommon.print.model;

import java.io.Serializable;

/**
商品标签打印
 */

public class PtypeLabelPrintModel implements Serializable {

    private String fullname; //商品名称
    private String standard; //: 规格
    private String type;  //: 型号
    private String barcode; //条码
    private String area; //: 位置
    private String brandfullname; //: 品牌名称
    private String unitname; //: 单位
    private String retailprice; //: 零售价格


    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getStandard() {
        return standard == null ? "" : standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBrandfullname() {
        return brandfullname == null ? "" : brandfullname;
    }

    public void setBrandfullname(String brandfullname) {
        this.brandfullname = brandfullname;
    }

    public String getUnitname() {
        return unitname == null ? "" : unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    /**
     * Unlike the other getters, a missing price reads as the text 0 and not as an empty string.
     */
    public String getRetailprice() {
        return retailprice == null ? "0" : retailprice;
    }

    public void setRetailprice(String retailprice) {
        this.retailprice = retailprice;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
