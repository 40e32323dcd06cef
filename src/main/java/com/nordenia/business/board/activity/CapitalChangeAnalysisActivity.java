/*
 * Shows the capital-balance analysis screen on BaseModelActivity. The layout is set before
 * super.onCreate, and only initView does work, setting the action bar title.
 */
package com.nordenia.business.board.activity;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;

/**
 * 资金余额变化分析Activity
 */
public class CapitalChangeAnalysisActivity extends BaseModelActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capital_change_analysis);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        //标题栏显示
        getActionBar().setTitle("资金余额");


    }

    /**
     * Left empty: this screen reads no page parameters, loads no data and adds no behaviour of its
     * own.
     */
    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }
}
