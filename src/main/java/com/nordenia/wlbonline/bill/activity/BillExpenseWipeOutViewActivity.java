package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 费用抵消单据查看
 */
public class BillExpenseWipeOutViewActivity extends BillViewParentActivity {

}
