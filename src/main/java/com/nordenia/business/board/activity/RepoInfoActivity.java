/*
 * Shows the inventory status board: it sets the title and inflates its layout after the parent's
 * onCreate, with no other logic.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 库存情况
 */
public class RepoInfoActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("库存情况");
        setContentView(R.layout.board_activity_repo_info);
    }
}
