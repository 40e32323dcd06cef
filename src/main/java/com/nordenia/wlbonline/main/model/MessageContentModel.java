/*
 * Holds one styled piece of message text: its content plus bold and color values kept as strings.
 */
package com.nordenia.wlbonline.main.model;

/**
 * @Desc 首页上的模块
 */
public class MessageContentModel {
    public String content;

    public String bold;

    public String color;
}
