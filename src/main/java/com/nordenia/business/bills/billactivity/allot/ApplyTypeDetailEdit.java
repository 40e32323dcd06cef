/*
 * Detail editor for apply-type bills; it only forwards initView to BillDetailEdit.
 */
package com.nordenia.business.bills.billactivity.allot;

import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;

/**
 * 申请类单据明细编辑
 */
public class ApplyTypeDetailEdit extends BillDetailEdit {
    @Override
    protected void initView() {
        super.initView();
    }
}
