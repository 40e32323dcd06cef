/*
 * Department row that opens the department list and shows the chosen name. The returned record's
 * full name is written through setContent, which also marks the row finished. The type and request
 * code are both 7.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListDTypeActivity;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

public class DepartClickItemView extends ChooseClickItemView<BaseInfoModel> {
    public DepartClickItemView(Context context) {
        this(context, null);
    }

    public DepartClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepartClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The type matches the request code 7 used in onClick.
        setType(7);
        mTxtName.setText("部门");
    }

    @Override
    protected void onClick() {
        // Started through getActivity(), the bill activity held by the base class.
        Intent intent = new Intent(getContext(), BaseListDTypeActivity.class);
        getActivity().startActivityForResult(intent, 7);
    }

    @Override
    public void refreshView(BaseInfoModel result, boolean isDelete) {
        if (result != null) {
            mTxtContent.setText(result.getFullname());
        }
        if (isDelete) {
            // Clearing comes after the fill, so a delete wins when both apply.
            mTxtContent.setText("");
        }
    }

    @Override
    public BaseInfoModel onResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
            // setContent marks the row finished when the name is non-empty, then shows it. The
            // result is returned but is not stored in mResult here.
            setContent(result.getFullname());
            return result;
        }
        return null;
    }
}
