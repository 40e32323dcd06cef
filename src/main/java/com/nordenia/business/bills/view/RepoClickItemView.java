package com.nordenia.business.bills.view;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

/**
 * Abstract choose-type row bound to BaseInfoModel values; it only forwards the context to
 * ChooseClickItemView.
 */
public abstract class RepoClickItemView extends ChooseClickItemView<BaseInfoModel> {

    public RepoClickItemView(Context context) {
        super(context);
    }
}
