/*
 * Hosts a single BuyKeyDataView and sets the window title plus the view's heading, total and name
 * labels; fetching and drawing the figures is left to the view.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.view.BuyKeyDataView;

public class BuyKeyDataActivity extends ActivitySupportParent {

    BuyKeyDataView buyKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_key_data);
        // Must come after setContentView, because findViewById only searches the layout that has
        // already been inflated.
        buyKey = findViewById(R.id.buyKey);
        setTitle("采购关键数据");
        buyKey.setMTxtName("采购关键数据");
        buyKey.setTextAll("采购总额");
        buyKey.setTextName("采购");
    }
}
