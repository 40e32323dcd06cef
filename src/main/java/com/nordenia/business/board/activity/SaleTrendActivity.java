/*
 * Shows the sales trend board: it sets the title and inflates its layout after the parent's
 * onCreate, with no other logic.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 销售趋势
 */
public class SaleTrendActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("销售趋势");
        setContentView(R.layout.board_activity_sale_trend);
    }
}
