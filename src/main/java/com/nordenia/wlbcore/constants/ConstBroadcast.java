/*
 * String constants for a broadcast sent when a bill changes: an action name to filter on, extra
 * keys for the change state and for the bill's vchcode and vchtype, and the state values named for
 * that state extra.
 */
package com.nordenia.wlbcore.constants;

public class ConstBroadcast {
    public static final String BROADCAST_EXTRA_STATE_BILLNEWORMODIFY = "billnewormodify";
    public static final String BROADCAST_EXTRA_STATE_BILLREJECT = "reject";
    public static final String BROADCAST_EXTRA_STATE_BILLAUDIT = "audit";
    //反审核
    public static final String BROADCAST_EXTRA_STATE_BILLREAUDIT = "reaudit";
    //删除
    public static final String BROADCAST_EXTRA_STATE_BILLDELETE = "delete";

    public static final String BROADCAST_EXTRA_INTENT_BILLCHANGE_STATE = "billchangestate";
    public static final String BROADCAST_FILTER_INTENT_ACTION_BILLCHANGE = "com.nordenia.wlbbusinesscommon.bill.MYRECEIVER";
    public static final String BROADCAST_EXTRA_INTENT_BILLVCHCODE = "vchcode";
    public static final String BROADCAST_EXTRA_INTENT_BILLVCHTYPE = "vchtype";

}
