/*
 * Shows the add-permission-group layout and nothing else; no views are bound and no data is
 * loaded.
 */
package com.nordenia.business.set;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class AddPermissionGroupActivity extends ActivitySupportParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_permission_group);
    }
}
