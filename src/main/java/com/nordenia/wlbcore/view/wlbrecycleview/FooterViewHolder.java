/*
 * Shows the list footer's loading state by switching four sub-layouts of the footer layout.
 * setState makes at most one of the prepare, loading, failed or finished sections visible, and the
 * normal state hides all four. LeptonAdapter creates one instance for its footer row and forwards
 * every state change to it. The holder carries no item data, so its binding method does nothing.
 */
package com.nordenia.wlbcore.view.wlbrecycleview;

import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.WLBLog;

public class FooterViewHolder extends LeptonViewHolder {
    /**
     * Looked up once in the constructor; each id must exist in the inflated footer layout, or
     * setState dereferences null.
     */
    private LinearLayout mLinearLoading, mLinearPrepare, mLinearFailed, mLinearFinished;

    public FooterViewHolder(View itemView) {
        super(itemView);
        mLinearLoading = itemView.findViewById(R.id.linear_footer_loading);
        mLinearPrepare = itemView.findViewById(R.id.linear_footer_prepare);
        mLinearFailed = itemView.findViewById(R.id.linear_footer_failed);
        mLinearFinished = itemView.findViewById(R.id.linear_footer_finished);
    }

    /**
     * Takes one of LeptonAdapter's STATE_ constants; any other value leaves the visibilities as
     * they were. INVISIBLE, not GONE, is used, so hidden sections still take up space in the
     * footer.
     */
    public void setState(int state) {
        switch (state) {
            case LeptonAdapter.STATE_FINISHED:
                //结束
                WLBLog.d("sss", "结束");
                mLinearFinished.setVisibility(View.VISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
            case LeptonAdapter.STATE_FAILED:
                //失败
                WLBLog.d("sss", "失败");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.VISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
            case LeptonAdapter.STATE_LOADING:
                //加载中
                WLBLog.d("sss", "加载中");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.VISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
            // Normal hides every section, leaving an empty footer that is still laid out.
            case LeptonAdapter.STATE_NORMAL:
                //正常
                WLBLog.d("sss", "正常");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                break;
            case LeptonAdapter.STATE_PREPARE:
                //准备
                WLBLog.d("sss", "准备");
                mLinearFinished.setVisibility(View.INVISIBLE);
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * LeptonAdapter never calls this for the footer position, because onBindViewHolder sends the
     * last position to the load-finished callback instead.
     */
    @Override
    public void bindDataToViewHolder(Object o, int position) {

    }
}
