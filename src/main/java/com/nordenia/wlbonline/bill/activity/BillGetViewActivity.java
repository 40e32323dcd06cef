package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 提货单单据查看
 */
public class BillGetViewActivity extends BillViewParentActivity {

}
