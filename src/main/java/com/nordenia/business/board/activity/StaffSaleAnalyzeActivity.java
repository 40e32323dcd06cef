/*
 * Opens the salesperson sales analysis screen: it sets the title and inflates
 * activity_staff_sale_analyze, with no other logic of its own.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 业务员销售分析
 */
public class StaffSaleAnalyzeActivity extends ActivitySupportParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("业务员销售分析");
        setContentView(R.layout.activity_staff_sale_analyze);
    }
}
