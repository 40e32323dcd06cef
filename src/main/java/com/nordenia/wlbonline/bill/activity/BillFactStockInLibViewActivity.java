package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 实物余额入库单据查看
 */
public class BillFactStockInLibViewActivity extends BillViewParentActivity {

}
