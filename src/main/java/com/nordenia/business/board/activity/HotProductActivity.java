/*
 * Shows the hot-selling products board: it sets the title and inflates its layout after the
 * parent's onCreate.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 热销商品
 */
public class HotProductActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("热销商品");
        setContentView(R.layout.board_activity_hot_product);
    }
}
