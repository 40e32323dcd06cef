package com.nordenia.business.message.model;

/**
 * 消息内容model
 */
public class MessageContentModel {

    //变粗
    public String bold;
    //颜色
    public String color;
    //消息内容
    public String content;

}
