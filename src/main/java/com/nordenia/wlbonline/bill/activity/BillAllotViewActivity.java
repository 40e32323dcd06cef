package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 商品调拨单详情
 */

public class BillAllotViewActivity extends BillViewParentActivity {

}
