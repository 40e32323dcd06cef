/*
 * Footer row for the visit-store list that shows one of four panels (prepare, loading, failed,
 * finished) to match the adapter's load state. The adapter creates a single instance and calls
 * setState on it whenever its state changes. The retry click on the failed panel is wired by the
 * adapter, not here.
 */
package com.nordenia.wlbonline.report.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.tools.WLBLog;
import com.zalderex.R;

public class VisitStoreListFooterViewHolder extends VisitStoreListLeptonViewHolder {


    //加载更多底部布局里的4个LinearLayout
    private LinearLayout mLinearPrepare;
    private LinearLayout mLinearLoading;
    private LinearLayout mLinearFailed;
    private LinearLayout mLinearFinished;

    public VisitStoreListFooterViewHolder(View itemView) {
        super(itemView);
        //绑定对应控件，底部布局里面4个LinearLayout的ID
        mLinearLoading = (LinearLayout) itemView.findViewById(R.id.linear_footer_loading);
        mLinearPrepare = (LinearLayout) itemView.findViewById(R.id.linear_footer_prepare);
        mLinearFailed = (LinearLayout) itemView.findViewById(R.id.linear_footer_failed);
        mLinearFinished = (LinearLayout) itemView.findViewById(R.id.linear_footer_finished);
    }

    /**
     * Each of the four active states makes its own panel VISIBLE and the other three INVISIBLE, so
     * the footer keeps its height, and NORMAL hides all four. Any other value leaves the panels as
     * they were.
     */
    public void setState(int state) {
        switch (state) {
            case VisitStoreListAdapter.STATE_PREPARE:
                WLBLog.d("sss", "准备");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.VISIBLE);
                break;
            case VisitStoreListAdapter.STATE_LOADING:
                WLBLog.d("sss", "加载中");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.VISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
            case VisitStoreListAdapter.STATE_FAILED:
                WLBLog.d("sss", "失败");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.VISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
            case VisitStoreListAdapter.STATE_FINISHED:
                WLBLog.d("sss", "结束");
                mLinearFinished.setVisibility(View.VISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
            case VisitStoreListAdapter.STATE_NORMAL:
                WLBLog.d("sss", "正常");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Left empty because the adapter handles the footer's bind itself and never passes it data;
     * its content depends only on setState.
     */
    @Override
    public void bindDataToViewHolder(Object data, int position) {

    }
}
