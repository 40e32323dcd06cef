/*
 * Shows the layout_query layout as a vertical, centred bar. Once initEvent has supplied a
 * QueryHelper, a tap on its linearScreen area starts that helper with the hosting Activity.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquery;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;

/**
 * 手机apk的查询框
 */

public class WLBQuery extends LinearLayout {
    public LinearLayout linearScreen;
    private final String TAG = "应用页面";
    private Context mContext;
    private QueryHelper queryHelper;

    public WLBQuery(Context context) {
        this(context, null);
    }

    public WLBQuery(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public WLBQuery(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context,attrs,defStyleAttr, 0);
    }

    public WLBQuery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;

        initView();

    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // The layout is inflated with no parent and then added, so layout attributes on its root
        // in the XML are not applied and addView supplies default parameters.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_query, null);

        linearScreen = rootView.findViewById(R.id.linearScreen);

        addView(rootView);
    }


    /**
     * Until this is called, a tap on linearScreen does nothing. The click casts mContext to
     * Activity, so the view must be built with an Activity context.
     */
    public void initEvent(QueryHelper queryHelper) {
        //筛选
        linearScreen.setOnClickListener(v -> {
            Log.d(TAG, "点击了筛选: ");
            Log.d(TAG, "queryHelper=" + queryHelper.getDatas());
            queryHelper.start((Activity) mContext);
        });
    }


}
