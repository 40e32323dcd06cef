/*
 * Private string fields describing one unit of a goods item: barcode, unit, unitname, unitrate,
 * price, qty and discount.
 */
package com.nordenia.business.baseinfo.model;

/**
 * 商品对应不同单位信息
 */
public class HTTPReturnPtypeUnit {
    private String barcode;
    private String unit;
    private String unitname;
    private String unitrate;
    private String price;
    private String qty;
    private String discount;

}
