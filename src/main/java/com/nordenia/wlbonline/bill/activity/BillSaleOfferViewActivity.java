package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 销售报价 界面
 *
 */
public class BillSaleOfferViewActivity extends BillViewParentActivity {
}
