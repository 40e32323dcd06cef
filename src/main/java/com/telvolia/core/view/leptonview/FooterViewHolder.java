/*
 * Holds the load-more footer row of a LeptonAdapter list and switches which of its four status
 * panels (prepare, loading, failed, finished) is visible. The adapter builds one instance, the
 * constructor looks the panels up once, and every adapter state change is pushed through setState,
 * so the footer follows the adapter's current state.
 */
package com.telvolia.core.view.leptonview;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.telvolia.core.R;

public class FooterViewHolder extends LeptonViewHolder {

    /**
     * One panel per footer state, taken from the footer layout's linear_footer_* ids; setState
     * shows at most one of them.
     */
    private LinearLayout mLinearLoading;
    private LinearLayout mLinearFinished;
    private LinearLayout mLinearFailed;
    private LinearLayout mLinearPrepare;

    public FooterViewHolder(View itemView) {
        super(itemView);
        mLinearLoading = (LinearLayout) itemView.findViewById(R.id.linear_footer_loading);
        mLinearPrepare = (LinearLayout) itemView.findViewById(R.id.linear_footer_prepare);
        mLinearFailed = (LinearLayout) itemView.findViewById(R.id.linear_footer_failed);
        mLinearFinished = (LinearLayout) itemView.findViewById(R.id.linear_footer_finished);
    }

    /**
     * Each known state makes exactly one panel VISIBLE, or none for STATE_NORMAL, and INVISIBLE
     * keeps the footer's layout space. A value outside the five LeptonAdapter codes matches no
     * case and leaves the panels as they were.
     */
    public void setState(int state) {
        switch (state) {
            case LeptonAdapter.STATE_NORMAL:
                Log.d("sss", "正常");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;

            case LeptonAdapter.STATE_PREPARE:
                Log.d("sss", "准备");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.VISIBLE);
                break;

            case LeptonAdapter.STATE_LOADING:
                Log.d("sss", "加载中");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.VISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;

            case LeptonAdapter.STATE_FAILED:
                Log.d("sss", "失败");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.VISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;

            case LeptonAdapter.STATE_FINISHED:
                Log.d("sss", "结束");
                mLinearFinished.setVisibility(View.VISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * The footer has no item data: LeptonAdapter's footer branch in onBindViewHolder never calls
     * this and only fires OnDataLoadFinished.
     */
    @Override
    public void bindDataToViewHolder(Object o, int pos) {

    }
}
