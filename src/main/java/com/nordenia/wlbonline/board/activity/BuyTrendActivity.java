/*
 * Hosts one BuyTrendView and labels it: the window title, the total's caption through setTextName
 * and the heading through setTxtName.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.view.BuyTrendView;

public class BuyTrendActivity extends ActivitySupportParent {
    private BuyTrendView bug_trend_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_trend);
        // Looked up only after setContentView has inflated the layout that contains it.
        bug_trend_view = findViewById(R.id.bug_trend_view);
        setTitle("采购趋势");
        bug_trend_view.setTextName("采购总额");
        bug_trend_view.setTxtName("采购趋势");
    }
}
