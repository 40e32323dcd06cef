package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

/**
 * Description: 生产模块-生产领补单查看
 */
public class BillProduceDrawBackViewActivity extends BillViewParentActivity {

}
