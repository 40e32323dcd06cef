/*
 * A vertical item view that shows one weekly tip: title, date, content and a bottom bar that opens
 * a web page when the tip has a URL. All constructors route to initView, which inflates the layout
 * into this view and finds its children. setModel fills those children and wires the bar, so it
 * relies on initView having run.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbonline.main.model.HomeWeekTipsModel;
import com.zalderex.R;

public class HomenNoticeItemView extends LinearLayout {

    private WLBTextViewParent tv_title;
    private WLBTextViewParent tv_date;
    private TextView tv_content;
    private LinearLayout ll_bottom;

    private Context mContext;

    HomeWeekTipsModel model;

    public HomenNoticeItemView(Context context) {
        this(context, null,0);
    }

    public HomenNoticeItemView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public HomenNoticeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(mContext.getResources().getColor( R.color.transparent ));
        // Fills the parent's width and wraps its content in height.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // With attachToRoot true the inflated views become children of this layout, so the finds
        // below search them.
        LayoutInflater.from(mContext).inflate(com.nordenia.wlbmiddleware.R.layout.activity_homenoticeitemview, this,true);

        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(com.nordenia.wlbmiddleware.R.id.tv_date);
        tv_content = findViewById(com.nordenia.wlbmiddleware.R.id.tv_content);
        ll_bottom = findViewById(com.nordenia.wlbmiddleware.R.id.ll_bottom);

    }

    public void setModel(final HomeWeekTipsModel model) {
        // A null model is ignored and the previously shown content stays.
        if(model == null)
            return;

        this.model = model;

        tv_title.setText(model.getTitle());
        tv_date.setText(model.getDate());

        // Each "#" becomes a line break, e.g. "a#b" shows on two lines; getContent must be
        // non-null or replace throws.
        tv_content.setText(model.getContent().replace("#", "\n"));

        // With no URL the bottom bar is hidden, so nothing is clickable.
        if(StringUtils.isNullOrEmpty(model.getWeburl())){
            ll_bottom.setVisibility(GONE);
        }else{
            ll_bottom.setVisibility(VISIBLE);
            ll_bottom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the construction context to Activity, so the view must be built with
                    // an Activity for the click to work.
                    WebActivity.startActivity((Activity) mContext, "管家婆物联宝", model.getWeburl());
                }
            });
        }
    }
}
