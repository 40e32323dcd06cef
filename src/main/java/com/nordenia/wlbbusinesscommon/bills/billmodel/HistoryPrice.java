package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 历史价格，同 {@link com.nordenia.wlbbusinesscommon.bill.model.HistoryPrice}
 */
public class HistoryPrice extends com.nordenia.wlbbusinesscommon.bill.model.HistoryPrice {
}
