/*
 * Shows the supplier accounts board and forwards runtime permission results to PermissionUtils.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.nordenia.wlbcore.utils.PermissionUtils;

/**
 * 供应商往来
 */
public class SupplierDebetActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("供应商往来");
        setContentView(R.layout.activity_supplier_debet);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go first to PermissionUtils with this activity, then to the default
        // handling in super.
        PermissionUtils.getInstance().onRequestPermissionsResult(SupplierDebetActivity.this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
