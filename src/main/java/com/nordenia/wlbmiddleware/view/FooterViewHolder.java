/*
 * Holds the footer row of a list and shows its loading status through four LinearLayout panels:
 * prepare, loading, failed and finished. The panels are looked up once in the constructor. After
 * that, setState alone decides which panel is visible, since binding data does nothing.
 */
package com.nordenia.wlbmiddleware.view;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbmiddleware.R;

public class FooterViewHolder extends LeptonViewHolder {
    /**
     * 正在加载中
     */
    private LinearLayout mLinearLoading;

    /**
     * 准备状态
     */
    private LinearLayout mLinearPrepare;

    /**
     * 加载失败
     */
    private LinearLayout mLinearFailed;
    /**
     * 后面已经没有数据了
     */
    private LinearLayout mLinearFinished;

    /**
     * If itemView lacks any of the four ids, findViewById returns null and a later setState call
     * throws NullPointerException.
     */
    public FooterViewHolder(View itemView) {
        super(itemView);
        mLinearLoading = (LinearLayout) itemView.findViewById(R.id.linear_footer_loading);
        mLinearPrepare = (LinearLayout) itemView.findViewById(R.id.linear_footer_prepare);
        mLinearFailed = (LinearLayout) itemView.findViewById(R.id.linear_footer_failed);
        mLinearFinished = (LinearLayout) itemView.findViewById(R.id.linear_footer_finished);
    }

    /**
     * Left empty because the footer shows no item data and only reacts to setState.
     */
    @Override
    public void bindDataToViewHolder(Object object, int position) {
    }

    /**
     * @param state 尾部状态：0 正常，1 准备，2 加载中，3 失败，4 结束
     */

    public void setState(int state) {
        // Each case sets all four panels, so no panel from an earlier state stays visible. For
        // example, setState(3) shows only the failed panel. INVISIBLE keeps each hidden panel's
        // space, so the footer height does not jump between states. A value outside 0 to 4 matches
        // no case and leaves the panels as they were.
        switch (state) {
            case 1:
                Log.d("sss", "准备");
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.VISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearFinished.setVisibility(View.INVISIBLE);
                break;
            case 0:
                Log.d("sss", "正常");
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearFinished.setVisibility(View.INVISIBLE);
                break;
            case 3:
                Log.d("sss", "失败");
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.VISIBLE);
                mLinearFinished.setVisibility(View.INVISIBLE);
                break;
            case 2:
                Log.d("sss", "加载中");
                mLinearLoading.setVisibility(View.VISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearFinished.setVisibility(View.INVISIBLE);

                break;
            case 4:
                Log.d("sss", "结束");
                mLinearLoading.setVisibility(View.INVISIBLE);
                mLinearPrepare.setVisibility(View.INVISIBLE);
                mLinearFailed.setVisibility(View.INVISIBLE);
                mLinearFinished.setVisibility(View.VISIBLE);
                break;
        }
    }

}
