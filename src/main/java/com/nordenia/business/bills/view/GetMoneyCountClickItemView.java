/*
 * Sets up the money-count row for the receipt amount: type 4 plus a fixed name. Tapping it opens
 * BaseListAtypeActivity with a title extra through startActivityForResult with request code 5, so
 * the host Activity's onActivityResult must handle code 5 to receive the chosen account.
 */
package com.nordenia.business.bills.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.nordenia.business.baseinfo.activity.BaseListAtypeActivity;

public class GetMoneyCountClickItemView extends MoneyCountClickItemView {
    public GetMoneyCountClickItemView(Context context) {
        this(context, null);
    }

    public GetMoneyCountClickItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetMoneyCountClickItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(4);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast two lines below needs the view's context to be an Activity; any other
                // Context throws ClassCastException on the first tap.
                Intent intent = new Intent(getContext(), BaseListAtypeActivity.class);
                intent.putExtra("title", "收款账户选择");
                ((Activity) getContext()).startActivityForResult(intent,5);
            }
        });
            setName("收款金额");
    }

}
