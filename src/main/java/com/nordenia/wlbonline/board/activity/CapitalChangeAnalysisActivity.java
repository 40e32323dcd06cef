/*
 * Minimal screen that inflates its layout and titles the action bar; everything shown comes from
 * the views declared in that layout.
 */
package com.nordenia.wlbonline.board.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

public class CapitalChangeAnalysisActivity extends ActivitySupportParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_change_analysis_wlb);
        getActionBar().setTitle("资金余额");
    }
}
