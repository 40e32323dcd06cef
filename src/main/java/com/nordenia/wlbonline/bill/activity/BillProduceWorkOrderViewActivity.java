package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 生产工单查看
 */
public class BillProduceWorkOrderViewActivity extends BillViewParentActivity {
}
