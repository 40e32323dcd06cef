/*
 * Minimal screen that sets a title and then inflates a layout whose embedded views supply all the
 * content.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class CashierChangeActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资金收支变化");
        setContentView(R.layout.activity_cashier_change);
    }
}
