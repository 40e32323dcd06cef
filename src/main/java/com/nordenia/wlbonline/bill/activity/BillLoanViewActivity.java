package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 借款单查看界面
 */
public class BillLoanViewActivity extends BillViewParentActivity {
}
