/*
 * Shows the cash income and expense change board: it sets the title and inflates its layout after
 * the parent's onCreate.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 资金收支变化
 */
public class CashierChangeActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资金收支变化");
        setContentView(R.layout.board_activity_cashier_change);
    }
}
