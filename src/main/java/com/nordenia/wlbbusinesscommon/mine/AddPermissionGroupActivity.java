/*
 * Screen that only inflates the add-permission-group layout when created, with no data loading,
 * state or listeners.
 */
package com.nordenia.wlbbusinesscommon.mine;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

public class AddPermissionGroupActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_permission_group);
    }
}
