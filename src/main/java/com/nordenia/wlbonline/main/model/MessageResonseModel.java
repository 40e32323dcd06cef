package com.nordenia.wlbonline.main.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the message list: the message count and the messages under detail.
 */
public class MessageResonseModel {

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
