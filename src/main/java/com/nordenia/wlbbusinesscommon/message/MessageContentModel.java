package com.nordenia.wlbbusinesscommon.message;

/**
 * 通知消息内容实体
 */

public class MessageContentModel{

    public String content;   // 内容

    /**
     * Holds the text 是 or 否, not a boolean.
     */
    public String bold;   // 是否加粗[是，否]

    public String color;   // 放入文字颜色[black, red, green, gray, orange, blue]
}
