/*
 * Collects the results of checking a picking entry before it is saved: the summed picked quantity,
 * the number of selected serials, plain messages and messages that need the user's confirmation.
 * The list getters return a new empty list when nothing is stored, so entries are kept only after
 * a list is stored with the matching setter.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拣货单，用于拣货保存之前，对数据进行验证的数据实体
 *
 */

public class PickedGoodsValidateModel implements Serializable {
    // 总的拣配的数量
    private double allPickedQty;
    // 总的拣配的SN个数
    private int allSelectSNQty;

    // 提示信息列表
    private List<String> msgList;
    // 需要进行确认提示的信息列表
    private List<String> confirmMsgList;

    public double getAllPickedQty() {
        return allPickedQty;
    }

    public void setAllPickedQty(double allPickedQty) {
        this.allPickedQty = allPickedQty;
    }


    public int getAllSelectSNQty() {
        return allSelectSNQty;
    }

    public void setAllSelectSNQty(int allSelectSNQty) {
        this.allSelectSNQty = allSelectSNQty;
    }

    /**
     * When unset, each call returns a different empty list, so adding to it has no lasting effect.
     */
    public List<String> getMsgList() {
        return msgList == null ? new ArrayList<String>() : msgList;
    }

    public void setMsgList(List<String> msgList) {
        this.msgList = msgList;
    }


    public List<String> getConfirmMsgList() {
        return confirmMsgList == null ? new ArrayList<String>() : confirmMsgList;
    }

    public void setConfirmMsgList(List<String> confirmMsgList) {
        this.confirmMsgList = confirmMsgList;
    }
}
