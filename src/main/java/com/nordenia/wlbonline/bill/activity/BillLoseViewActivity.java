package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 报损单
 */
public class BillLoseViewActivity extends BillViewParentActivity {
}
