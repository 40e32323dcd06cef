/*
 * Opens the customer debt screen: it sets the title and inflates board_activity_client_debet, with
 * no other logic of its own.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 客户欠款
 */
public class ClientDebetActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客户欠款");
        setContentView(R.layout.board_activity_client_debet);
    }
}
