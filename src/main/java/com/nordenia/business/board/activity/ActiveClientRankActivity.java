/*
 * Shows the active-customer ranking board: it sets the title and inflates its layout after the
 * parent's onCreate, with no other logic.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 活跃客户排行
 */
public class ActiveClientRankActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活跃客户排行");
        setContentView(R.layout.board_activity_active_client_rank);
    }
}
