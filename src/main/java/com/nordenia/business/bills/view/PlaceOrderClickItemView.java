/*
 * Bottom bar for placing an order: inflates item_view_place_order into itself, shows total count
 * and price as caller-formatted strings, and maps NextView's setOk and setOnButtonClick onto the
 * inner next button. The row is tagged type 18.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;

public class PlaceOrderClickItemView extends NextView {

    private Button mBtnNext;
    private TextView mTxtTotalCount;
    private TextView mTxtTotalPrice;

    public PlaceOrderClickItemView(Context context) {
        this(context, null);
    }

    public PlaceOrderClickItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceOrderClickItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the returned view is this container and the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_place_order, this, true);
        mTxtTotalCount = (TextView) view.findViewById(R.id.txt_total_count);
        mTxtTotalPrice = (TextView) view.findViewById(R.id.txt_total_price);
        mBtnNext = (Button) view.findViewById(R.id.btn_next);
        setType(18);
    }

    public void setCount(String count) {
        mTxtTotalCount.setText(count);
    }

    public void setPrice(String price) {
        mTxtTotalPrice.setText(price);
    }

    @Override
    public void setOk(boolean ok) {
        // Only enables or disables the button; the count and price text are left as they are.
        mBtnNext.setEnabled(ok);
    }

    @Override
    public void setOnButtonClick(OnClickListener onClick) {
        mBtnNext.setOnClickListener(onClick);
    }

}
