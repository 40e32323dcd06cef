/*
 * Shows the boss key-data screen by setting its title from a string resource and inflating its
 * layout.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.zalderex.R;

/**
 * 老板信息
 *
 */
public class BossKeyDataActivity extends ActivitySupportParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.board_boss_core_data);

        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_boss_key_data);
    }
}
