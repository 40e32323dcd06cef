package com.nordenia.business.bills.receiptNpaybill_V2_5;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

/**
 * Settle accounts of a 3.0 receipt or payment bill: {@link AccountAdapter} on the 3.0 row layout.
 */
public class AccountAdapterfromv300 extends AccountAdapter {

    public AccountAdapterfromv300(Context context, List<BaseAtypeInfo> datas) {
        super(context, datas);
        layoutId = R.layout.layout_receipt_check_account_list_item_fromv300;
    }
}
