/*
 * Base for choice rows that pick an account record and show its full name. A record that comes
 * back from the picker is stored through setResult, which also updates the row. Subclasses supply
 * the click that opens the picker.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;

public abstract class AccountClickItemView extends ChooseClickItemView<BaseAtypeInfo> {
    public AccountClickItemView(Context context) {
        this(context, null);
    }

    public AccountClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Accounts start as optional, so the must-input marker is hidden when the row is built.
        setMustInput(false);
    }

    @Override
    public BaseAtypeInfo onResult(int requestCode, int resultCode, Intent data) {
        // Reads the "result" extra, stores it with setResult (which also calls refreshView), and
        // returns it. When there is no intent, it returns null and nothing changes.
        if (data != null) {
            BaseAtypeInfo result = (BaseAtypeInfo) data.getSerializableExtra("result");
            setResult(result);
            return result;
        }
        return null;
    }

    @Override
    public void refreshView(BaseAtypeInfo result, boolean isDelete) {
        if (result != null) {
            mTxtContent.setText(result.getFullname());
        }
        // The delete check runs after the fill, so a delete clears the content even if a result
        // was also passed.
        if (isDelete) {
            mTxtContent.setText("");
        }
    }
}
