/*
 * Shows the fund-movement analysis board: it sets the title and inflates its layout after the
 * parent's onCreate.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 资金变动分析
 */
public class MoneyStructureActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资金变动分析");
        setContentView(R.layout.activity_money_structure);
    }
}
