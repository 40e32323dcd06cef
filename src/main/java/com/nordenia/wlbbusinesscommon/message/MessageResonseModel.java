package com.nordenia.wlbbusinesscommon.message;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息列表返回
 */
public class MessageResonseModel implements Serializable {

    private String recordcount;
    private ArrayList<MessageItemModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<MessageItemModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<MessageItemModel> detail) {
        this.detail = detail;
    }

}
