/*
 * Shows the business key-data board: it sets the title and inflates its layout after the parent's
 * onCreate, with no other logic.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 业务关键数据
 */
public class BossKeyDataActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("业务关键数据");
        setContentView(R.layout.board_activity_boss_key_data);
    }

}
