/*
 * Holds one page of messages as the server returns it. The detail list starts out null, because no
 * list is created here.
 */
package com.nordenia.business.message.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息列表返回 (getmsglist): the messages of one page.
 */
public class MessageResonseModel implements Serializable {

    private ArrayList<MessageItemModel> detail;

    public ArrayList<MessageItemModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<MessageItemModel> detail) {
        this.detail = detail;
    }
}
