/*
 * Shows an other-outbound bill through BillViewParentActivity, adding nothing of its own.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

public class BillOutLibViewActivity extends BillViewParentActivity {
}
