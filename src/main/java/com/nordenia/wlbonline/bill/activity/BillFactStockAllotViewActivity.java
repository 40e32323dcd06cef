package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 实物调拨单查看
 */
public class BillFactStockAllotViewActivity extends BillViewParentActivity {

}
