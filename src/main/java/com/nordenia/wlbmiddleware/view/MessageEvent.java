/*
 * Holds one mutable string. The constructor sets it and setMessage can replace it on the same
 * event object.
 */
package com.nordenia.wlbmiddleware.view;

/**
 * EventBus 消息：message 为消息内容（如扫码结果、备注）
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
