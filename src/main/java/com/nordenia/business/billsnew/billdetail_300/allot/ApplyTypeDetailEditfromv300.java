/*
 * Subclass of BillDetailEditfromv300 whose initView override only calls the base implementation,
 * adding no behaviour.
 */
package com.nordenia.business.billsnew.billdetail_300.allot;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;

public class ApplyTypeDetailEditfromv300 extends BillDetailEditfromv300 {

    @Override
    protected void initView() {
        super.initView();

    }




}
