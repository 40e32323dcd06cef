package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 调帐凭证查看界面
 */
public class BillMoneyChangeViewActivity extends BillViewParentActivity {

}
