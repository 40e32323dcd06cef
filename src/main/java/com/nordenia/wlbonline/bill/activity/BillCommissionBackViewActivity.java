package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 代销单据查看
 */
public class BillCommissionBackViewActivity extends BillViewParentActivity {

}
