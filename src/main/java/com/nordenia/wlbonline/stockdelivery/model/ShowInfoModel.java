package com.nordenia.wlbonline.stockdelivery.model;

/**
 * One "label：value" cell of a goods row. The label is drawn in the label colour and the value
 * after it in the value colour; both are colour resource ids. Without colours the label is grey
 * and the value black.
 */
public class ShowInfoModel {
    private String showLabelStr;
    private String showValue;
    private int showLabelColor;
    private int showValueColor;

    public ShowInfoModel(String showLabelStr, String showValue) {
        this(showLabelStr, showValue, com.zalderex.R.color.color_777777, com.zalderex.R.color.color_000000);
    }

    public ShowInfoModel(String showLabelStr, String showValue, int showLabelColor, int showValueColor) {
        this.showLabelStr = showLabelStr;
        this.showValue = showValue;
        this.showLabelColor = showLabelColor;
        this.showValueColor = showValueColor;
    }

    public String getShowLabelStr() {
        return showLabelStr;
    }

    public String getShowValue() {
        return showValue;
    }

    public int getShowLabelColor() {
        return showLabelColor;
    }

    public int getShowValueColor() {
        return showValueColor;
    }
}
