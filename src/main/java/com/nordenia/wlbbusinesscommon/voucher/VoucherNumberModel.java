/*
 * Groups twelve VoucherItemBean slots, one per place from 10^9 down to yuan, jiao and fen, and
 * serves as VoucherLayout's working state. Getters return the stored reference itself, so
 * VoucherLayout blanks a place by calling setNumberString on what a getter returns and the change
 * lands inside the model. Each slot is null until its setter runs; setNumber fills all twelve
 * before it reads any, and a getter called earlier returns null.
 */
package com.nordenia.wlbbusinesscommon.voucher;

import java.io.Serializable;

public class VoucherNumberModel implements Serializable {

    /**
     * 一十亿
     */
    private VoucherItemBean OneBillion;

    /**
     * 亿
     */
    private VoucherItemBean Billion;

    /**
     * 一千万
     */
    private VoucherItemBean TenMillion;

    /**
     * 一百万
     */
    private VoucherItemBean Million;

    /**
     * 一十万
     */
    private VoucherItemBean OneHundredThousand;

    /**
     * 一万
     */
    private VoucherItemBean TenThousand;

    /**
     * 千
     */
    private VoucherItemBean Thousand;

    /**
     * 百
     */
    private VoucherItemBean Hundred;

    /**
     * 十
     */
    private VoucherItemBean Ten;

    /**
     * 元
     */
    private VoucherItemBean Yuan;

    /**
     * 角
     */
    private VoucherItemBean Jiao;

    /**
     * 分
     */
    private VoucherItemBean Fen;

    public VoucherItemBean getOneBillion() {
        return OneBillion;
    }

    /**
     * Setters replace the whole slot, so a later getter sees the new bean rather than a changed
     * old one.
     */
    public void setOneBillion(VoucherItemBean oneBillion) {
        OneBillion = oneBillion;
    }

    public VoucherItemBean getBillion() {
        return Billion;
    }

    public void setBillion(VoucherItemBean billion) {
        Billion = billion;
    }

    public VoucherItemBean getTenMillion() {
        return TenMillion;
    }

    public void setTenMillion(VoucherItemBean tenMillion) {
        TenMillion = tenMillion;
    }

    public VoucherItemBean getMillion() {
        return Million;
    }

    public void setMillion(VoucherItemBean million) {
        Million = million;
    }

    public VoucherItemBean getOneHundredThousand() {
        return OneHundredThousand;
    }

    public void setOneHundredThousand(VoucherItemBean oneHundredThousand) {
        OneHundredThousand = oneHundredThousand;
    }

    public VoucherItemBean getTenThousand() {
        return TenThousand;
    }

    public void setTenThousand(VoucherItemBean tenThousand) {
        TenThousand = tenThousand;
    }

    public VoucherItemBean getThousand() {
        return Thousand;
    }

    public void setThousand(VoucherItemBean thousand) {
        Thousand = thousand;
    }

    public VoucherItemBean getHundred() {
        return Hundred;
    }

    public void setHundred(VoucherItemBean hundred) {
        Hundred = hundred;
    }

    public VoucherItemBean getTen() {
        return Ten;
    }

    public void setTen(VoucherItemBean ten) {
        Ten = ten;
    }

    public VoucherItemBean getYuan() {
        return Yuan;
    }

    public void setYuan(VoucherItemBean yuan) {
        Yuan = yuan;
    }

    /**
     * Jiao and fen hold the two decimal digits; VoucherLayout reads them but never blanks them.
     */
    public VoucherItemBean getJiao() {
        return Jiao;
    }

    public void setJiao(VoucherItemBean jiao) {
        Jiao = jiao;
    }

    public VoucherItemBean getFen() {
        return Fen;
    }

    public void setFen(VoucherItemBean fen) {
        Fen = fen;
    }
}
