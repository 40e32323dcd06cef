package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 盘点单查看界面
 *
 */
public class BillStockCheckViewActivity extends BillViewParentActivity {
}
