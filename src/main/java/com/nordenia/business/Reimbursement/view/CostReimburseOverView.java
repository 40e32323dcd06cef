/*
 * Inflates view_cost_reimburse_over into itself once XML inflation finishes, then calls initView,
 * initData and setListener in turn, whose bodies are empty, so it shows only that layout with no
 * bound controls, data or listeners.
 */
package com.nordenia.business.Reimbursement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nordenia.wlbmiddleware.R;

public class CostReimburseOverView extends LinearLayout {

    public CostReimburseOverView(Context context) {
        super(context);
    }

    public CostReimburseOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CostReimburseOverView(Context context, AttributeSet set, int i){
        super(context,set,i);
    }

    public CostReimburseOverView(Context context, AttributeSet set, int i, int j){
        super(context,set,i, j);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as root adds the layout's children directly to this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_cost_reimburse_over, this);
        initView();
        initData();
        setListener();
    }

    /**
     * 控件绑定
     */
    private void initView() {

    }

    /**
     * 数据绑定
     */
    private void initData() {

    }

    /**
     * 监听绑定
     */
    private void setListener() {

    }
}
