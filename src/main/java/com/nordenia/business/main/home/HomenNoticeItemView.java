/*
 * A compound row view for one notice tip. The constructors inflate a fixed layout into this
 * vertical LinearLayout and keep references to its text views and bottom link row, and setModel
 * fills them from a HomeWeekTipsModel. When the tip has a web url, tapping the bottom row opens it
 * in WebActivity.
 */
package com.nordenia.business.main.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.main.model.HomeWeekTipsModel;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.StringUtils;
import com.zalderex.R;

public class HomenNoticeItemView extends LinearLayout {

    private Context mContext;
    private EllipsizeTextView tv_title;
    private EllipsizeTextView tv_date;
    private TextView tv_content;
    private LinearLayout ll_bottom;

    public HomenNoticeItemView(Context context) {
        this(context, null);
    }

    public HomenNoticeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain to this one, so inflation happens exactly once
     * whichever constructor is used.
     */
    public HomenNoticeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Attaching to the root makes the inflated views children of this view, which is why the
        // findViewById calls that follow find them.
        LayoutInflater.from(mContext).inflate(com.nordenia.wlbmiddleware.R.layout.activity_homenoticeitemview_tel, this, true);
        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        tv_content = findViewById(R.id.tv_content);
        ll_bottom = findViewById(R.id.ll_bottom);
    }

    HomeWeekTipsModel model;


    public void setModel(final HomeWeekTipsModel model) {

        // A null model is ignored, and the view keeps showing the previous tip.
        if (model == null) {
            return;
        }
        this.model = model;
        tv_title.setText(model.getTitle());
        tv_date.setText(model.getDate());
        // Each '#' in the content becomes a line break, so "a#b" shows as two lines.
        tv_content.setText(model.getContent().replace("#", "\n"));
        if (StringUtils.isNullOrEmpty(model.getWeburl())) {
            ll_bottom.setVisibility(GONE);
        } else {
            ll_bottom.setVisibility(VISIBLE);
            ll_bottom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so this view must be created with an
                    // Activity context.
                    WebActivity.startActivity((Activity) mContext, "示例应用", model.getWeburl());
                }
            });
        }

    }
}
