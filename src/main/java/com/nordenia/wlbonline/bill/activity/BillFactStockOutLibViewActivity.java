package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 实物余额出库单据查看
 */
public class BillFactStockOutLibViewActivity extends BillViewParentActivity {

}
