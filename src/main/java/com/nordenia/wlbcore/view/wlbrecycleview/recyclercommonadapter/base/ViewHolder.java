package com.nordenia.wlbcore.view.wlbrecycleview.recyclercommonadapter.base;

import android.view.View;

/**
 * 通用 ViewHolder，同 {@link com.telvolia.core.recyclercommonadapter.base.ViewHolder}
 */
public class ViewHolder extends com.telvolia.core.recyclercommonadapter.base.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
