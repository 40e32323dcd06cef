/*
 * Holds stock summary figures as strings: total stock value, number of goods categories and goods
 * quantity. Getters return the stored text unchanged with no default, so a missing field reads as
 * null.
 */
package com.nordenia.business.board.model;

public class RepoInfo {

    /**
     * stocktotal : 库存总额 = 100元
     * goodscategory : 商品种类数
     * goodsqty : 14
     */

    private String stocktotal;
    private String goodscategory;
    private String goodsqty;

    public String getStocktotal() {
        return stocktotal;
    }

    public void setStocktotal(String stocktotal) {
        this.stocktotal = stocktotal;
    }

    public String getGoodscategory() {
        return goodscategory;
    }

    public void setGoodscategory(String goodscategory) {
        this.goodscategory = goodscategory;
    }

    public String getGoodsqty() {
        return goodsqty;
    }

    public void setGoodsqty(String goodsqty) {
        this.goodsqty = goodsqty;
    }
}
