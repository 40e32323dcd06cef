package com.nordenia.business.main.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The head area at the top of the home screen (R.id.homeHeadView in the home fragment's layout):
 * the robot, the common menus, news and approvals of the home head.
 */
public class HomeHeadView extends com.nordenia.wlbonline.main.tool.HomeHeadView {

    public HomeHeadView(Context context) {
        this(context, null);
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshNews();  // the unread mark, as the common menus, loads when the head is made (B's home asks nothing else for it)
    }
}
