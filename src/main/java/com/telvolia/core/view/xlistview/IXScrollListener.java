package com.telvolia.core.view.xlistview;

import android.view.View;

public interface IXScrollListener {

    /**
     * Scroll callback; the caller supplies the view argument.
     */
    public void onXScrolling(View view);
}
