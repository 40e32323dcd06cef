/*
 * Shows a ListPopWindows menu below an anchor view and reports the clicked row's index to a
 * Callback. The last popup is kept so that dismiss can close it, and it is reused only while it is
 * still showing.
 */
package com.nordenia.wlbcore.view.wlbpopview;

import android.content.Context;
import android.view.View;

import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;

import java.util.ArrayList;

/**
 * 锚点下方弹出的菜单，点击某一行回调其位置（从 0 起）后关闭
 */
public class WLBPopView {

    private Context mContext;
    private ListPopWindows popWindows;

    public WLBPopView(Context context) {
        mContext = context;
    }

    /**
     * 显示菜单，已显示时关闭
     */
    public void showPop(Context context, View anchor, ArrayList<String> menu, final Callback callback) {
        // A new popup is built whenever none is showing, so a changed menu list takes effect.
        // While one is showing, the same window is reused and the menu argument is ignored.
        if (popWindows == null || !popWindows.isShowing()) {
            // A null context falls back to the one given to the constructor.
            popWindows = new ListPopWindows(context == null ? mContext : context, menu, false);
        }
        // The click listener is replaced on every call, so only the latest callback receives
        // clicks.
        popWindows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
            @Override
            public void OnPopItemClick(int position) {
                if (callback != null) {
                    callback.onClick(position);
                }
            }
        });
        popWindows.showPopupWindow(anchor);
    }

    public void dismiss() {
        if (popWindows != null && popWindows.isShowing()) {
            popWindows.dismiss();
        }
    }

    public interface Callback {
        void onClick(int position);
    }
}
