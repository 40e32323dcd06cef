/*
 * Account row for choosing the payment account. It opens the account list with a title and a type
 * extra. The picked record comes back through the inherited onResult, which stores and shows it.
 */
package com.nordenia.business.bills.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAtypeActivity;

public class PayAccountClickItemView extends AccountClickItemView {

    public PayAccountClickItemView(Context context) {
        this(context, null);
    }

    public PayAccountClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayAccountClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(5);
        mTxtName.setText("付款账户");
    }

    @Override
    public void onClick() {
        // The context is cast to Activity, so the row must be built in an Activity context.
        Activity activity = (Activity) getContext();
        Intent intent = new Intent(activity, BaseListAtypeActivity.class);
        intent.putExtra("title", "付款账户选择");
        // Passes the "type" extra with the value 2 to the account list.
        intent.putExtra("type", 2);
        // Request code 5 equals the type set in the constructor, so the caller can send the result
        // back to this row.
        activity.startActivityForResult(intent, 5);
    }
}
