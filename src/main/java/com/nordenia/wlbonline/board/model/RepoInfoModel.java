/*
 * Holds three stock figures as Strings: a stock total, a goods category and a goods quantity. Each
 * getter returns null until set, and callers parse the text themselves.
 */
package com.nordenia.wlbonline.board.model;

public class RepoInfoModel {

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
