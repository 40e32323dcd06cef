/*
 * Adapts View.OnClickListener to a shared Listener. Each instance holds a source id and forwards
 * every click with that id and the clicked view, so one Listener can tell many click sources apart
 * by number.
 */
package com.nordenia.wlbmiddleware.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    final Listener mListener;
    final int mSourceId;
    
    public OnClickListener(final Listener mListener, final int mSourceId) {
        this.mListener = mListener;
        this.mSourceId = mSourceId;
    }
    
    @Override
    public void onClick(final View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int p0, final View p1);
    }
}
