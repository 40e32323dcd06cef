/*
 * Minimal screen that sets its title and inflates a layout; the views in that layout supply
 * everything shown.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class CrossProfitActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("销售毛利分析");
        setContentView(R.layout.activity_cross_profit);
    }
}
