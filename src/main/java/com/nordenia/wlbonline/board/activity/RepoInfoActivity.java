/*
 * Shows the stock situation screen: it sets the title and inflates activity_repo_info, with no
 * logic beyond the layout.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class RepoInfoActivity extends ActivitySupportParent {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("库存情况");
        setContentView(R.layout.activity_repo_info);

    }

}
