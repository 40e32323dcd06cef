package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * 其他入库单查看界面
 */
public class BillInLibViewActivity extends BillViewParentActivity {

}
