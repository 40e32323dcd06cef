/*
 * Opens a screen titled "活跃客户排行" (active customer ranking) whose content is the
 * activity_active_client_rank layout set in onCreate.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class ActiveClientRankActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活跃客户排行");
        setContentView(R.layout.activity_active_client_rank);
    }
}
