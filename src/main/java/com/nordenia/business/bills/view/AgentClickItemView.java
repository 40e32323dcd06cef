/*
 * Choice row that opens the employee list for a pick and shows the full name of the chosen record.
 * The row type and the request code are both 8.
 */
package com.nordenia.business.bills.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListETypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;

public class AgentClickItemView extends ChooseClickItemView<BaseETypeInfo> {
    public AgentClickItemView(Context context) {
        this(context, null);
    }

    public AgentClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The type matches the request code used in onClick, so the caller can send a returned
        // result to this row.
        setType(8);
        mTxtName.setText("经办人");
    }

    @Override
    public BaseETypeInfo onResult(int requestCode, int resultCode, Intent data) {
        // Only casts and returns the extra. Unlike the account row, it does not call setResult, so
        // the caller must store the value itself.
        if (data != null) {
            return (BaseETypeInfo) data.getSerializableExtra("result");
        }
        return null;
    }

    @Override
    public void onClick() {
        // The context is cast to Activity to start the picker for a result, so this row must live
        // in an Activity context.
        Intent intent = new Intent(getContext(), BaseListETypeActivity.class);
        ((Activity) getContext()).startActivityForResult(intent, 8);
    }

    @Override
    public void refreshView(BaseETypeInfo result, boolean isDelete) {
        if (result != null) {
            mTxtContent.setText(result.getFullname());
        }
        // Clearing comes after the fill, so delete wins when both apply.
        if (isDelete) {
            mTxtContent.setText("");
        }
    }
}
