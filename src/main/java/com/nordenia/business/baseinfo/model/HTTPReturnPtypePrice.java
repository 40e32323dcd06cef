/*
 * Private name, order and price strings describing one selling price of a goods item.
 */
package com.nordenia.business.baseinfo.model;

/**
 * 商品对应不同售价信息
 */
public class HTTPReturnPtypePrice {
    private String name;
    private String order;
    private String price;

}
