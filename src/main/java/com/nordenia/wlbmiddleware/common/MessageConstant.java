/*
 * Holds one shared prompt telling users to contact an administrator.
 */
package com.nordenia.wlbmiddleware.common;

public class MessageConstant {
    /**
     * 未开通物联宝功能
     */
    public static final  String UN_OPEN_WLB_MESSAGE="未开通物联宝，请联系管理员！";
}
