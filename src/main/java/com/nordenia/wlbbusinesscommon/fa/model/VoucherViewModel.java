/*
 * Describes how one voucher cell is shown: its text, text color, background color, with value and
 * gravity. For the color and gravity ints, zero means unset.
 */
package com.nordenia.wlbbusinesscommon.fa.model;

import android.view.Gravity;

import com.nordenia.wlbbusinesscommon.R;

import java.io.Serializable;

public class VoucherViewModel implements Serializable {
    private String text;
    private int textColor;
    private int backGroundColor;
    private int with;
    private int gravity;

    /**
     * with has no default, so an unset value comes back as 0.
     */
    public int getWith() {
        return with;
    }

    public void setWith(int with) {
        this.with = with;
    }

    public String getText() {
        return this.text == null ? "" : this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Zero means unset and yields the resource id R.color.white, so 0 cannot be stored as a real
     * value. The background getter works the same way with R.color.blue.
     */
    public int getTextColor() {
        return this.textColor == 0 ? R.color.white : this.textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackGroundColor() {
        return this.backGroundColor == 0 ? R.color.blue : this.backGroundColor;
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public int getGravity() {
        // Zero equals Gravity.NO_GRAVITY, so setting it explicitly also returns the LEFT |
        // CENTER_VERTICAL default.
        return this.gravity == 0 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : this.gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
