/*
 * Renders a list of VoucherLookModel entries as rows inside the linear_body container. After XML
 * inflation finishes, the view inflates its own layout and finds the container; setData then
 * clears it and builds one row per model, applying that model's width, text, gravity and colors.
 */
package com.nordenia.wlbaifinance.voucher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbaifinance.voucher.model.VoucherLookModel;

import java.util.ArrayList;

public class VoucherLookView extends LinearLayout {

    /**
     * Reassigned for each row built by setData, so after a call it refers only to the last row's
     * TextView.
     */
    private TextView text;
    private LinearLayout linear_body;

    public VoucherLookView(Context context) {
        super(context);
    }

    public VoucherLookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoucherLookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VoucherLookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation happens here rather than in the constructors, so linear_body is found only
        // after XML inflation finishes, and setData must not run before then.
        LayoutInflater.from(getContext()).inflate(R.layout.view_voucher_look, this);
        initView();
        initData();
    }

    private void initView() {
        linear_body = this.findViewById(R.id.linear_body);
    }


    public void setData(ArrayList<VoucherLookModel> dataList) {
        // Clearing first makes each call replace the rows; an empty list leaves no rows and keeps
        // the previous background.
        linear_body.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_voucher_look_item, null);
            LinearLayout line = inflate.findViewById(R.id.line);
            text = inflate.findViewById(R.id.text);
            VoucherLookModel voucherLookModel = dataList.get(i);
            line.setGravity(voucherLookModel.getGravity());
            // The cast relies on text's parent in the item layout being a LinearLayout, since its
            // params come from that parent and not from the null root used above.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) text.getLayoutParams();
            layoutParams.width = voucherLookModel.getWith();
            text.setLayoutParams(layoutParams);
            text.setText(voucherLookModel.getText());
            text.setGravity(voucherLookModel.getGravity());
            // getTextColor and getBackGroundColor are treated as color resource ids resolved
            // through the context, not as ARGB values.
            text.setTextColor(ContextCompat.getColor(getContext(), voucherLookModel.getTextColor()));
            line.setBackgroundColor(ContextCompat.getColor(getContext(), voucherLookModel.getBackGroundColor()));
            // Set on every pass, so the container ends up with the last model's background color.
            linear_body.setBackgroundColor(ContextCompat.getColor(getContext(), voucherLookModel.getBackGroundColor()));
            linear_body.addView(inflate);
        }
    }

    public void initData() {
    }
}
