/*
 * Shows the purchase trend board, labelling one BuyTrendView with purchase or stock-in wording
 * according to the optional "title" extra.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.business.board.view.BuyTrendView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 采购趋势
 */
public class BuyTrendActivity extends ActivitySupportParent {
    private BuyTrendView bug_trend_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.board_activity_buy_trend);

        bug_trend_view = (BuyTrendView) this.findViewById(R.id.bug_trend_view);
        String title = getIntent().getStringExtra("title");

        // Any non-empty title other than "采购趋势" becomes the screen title with stock-in labels.
        // Null, empty or the default title keep the purchase labels.
        if (title != null && !title.equals("") && !title.equals("采购趋势")) {
            setTitle(title);
            bug_trend_view.setTextName("进货金额");
            bug_trend_view.setTxtName("进货趋势");
        } else {
            setTitle("采购趋势");
            bug_trend_view.setTextName("采购总额");
            bug_trend_view.setTxtName("采购趋势");
        }


    }
}
