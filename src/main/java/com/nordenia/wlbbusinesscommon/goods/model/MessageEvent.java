/*
 * Event posted through EventBus: from names the sender, e.g. "ShoppingCarFragment", and ptypeEdit
 * carries an optional PtypeEdit payload that stays null unless set.
 */
package com.nordenia.wlbbusinesscommon.goods.model;

import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeEdit;

public class MessageEvent {
    private String from;
    private PtypeEdit ptypeEdit;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public PtypeEdit getPtypeEdit() {
        return ptypeEdit;
    }

    public void setPtypeEdit(PtypeEdit ptypeEdit) {
        this.ptypeEdit = ptypeEdit;
    }
}
