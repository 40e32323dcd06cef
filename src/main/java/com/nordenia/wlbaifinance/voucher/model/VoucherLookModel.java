package com.nordenia.wlbaifinance.voucher.model;

/**
 * How one cell or row of the voucher view is drawn: its width in pixels, its gravity, its text and
 * the colour resources of its text and background.
 */
public class VoucherLookModel {
    private int with;
    private int gravity;
    private String text;
    private int textColor;
    private int backGroundColor;

    public VoucherLookModel(int with, int gravity, String text, int textColor, int backGroundColor) {
        this.with = with;
        this.gravity = gravity;
        this.text = text;
        this.textColor = textColor;
        this.backGroundColor = backGroundColor;
    }

    public int getWith() {
        return with;
    }

    public int getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackGroundColor() {
        return backGroundColor;
    }
}
