/*
 * Read-only bill view that adds nothing to BillViewParentActivity except an explicit constructor.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

public class BillBuyRequisitionViewActivity extends BillViewParentActivity {
    public BillBuyRequisitionViewActivity() {
        super();
    }
}
