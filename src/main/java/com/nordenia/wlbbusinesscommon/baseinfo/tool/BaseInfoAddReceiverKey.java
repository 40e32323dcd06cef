/*
 * Declares two fixed string keys, CTYPE_ADD_KEY and PTYPE_ADD_KEY, for other code to share.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

public class BaseInfoAddReceiverKey {

    public static final String CTYPE_ADD_KEY = "com.nordenia.business.AddCTypeKey";
    public static final String PTYPE_ADD_KEY = "com.nordenia.business.AddPTypeKey";


}
