package com.nordenia.wlbcore.view.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;

/**
 * 下拉刷新的头部：可见高度随下拉改变；状态 0 普通、1 松开刷新、2 刷新中
 */
public class XListViewHeader extends LinearLayout {

    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    private LinearLayout mContainer;
    private TextView mHintTextView;
    private ProgressBar mProgressBar;
    private int mState = STATE_NORMAL;

    public XListViewHeader(Context context) {
        this(context, null);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        int padding = dp(context, 10);
        // 初始时头部高度为 0
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        RelativeLayout content = new RelativeLayout(context);
        content.setId(R.id.xlistview_header_content);
        content.setPadding(padding, padding, padding, padding);
        mContainer.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, dp(context, 60)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams textsParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(texts, textsParams);

        mHintTextView = new TextView(context);
        mHintTextView.setTextColor(Color.GRAY);
        mHintTextView.setText("下拉刷新");
        texts.addView(mHintTextView);

        TextView timeView = new TextView(context);
        timeView.setId(R.id.xlistview_header_time);
        timeView.setTextColor(Color.GRAY);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(timeView);

        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(INVISIBLE);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(dp(context, 30), dp(context, 30));
        progressParams.addRule(RelativeLayout.CENTER_VERTICAL);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        progressParams.leftMargin = dp(context, 40);
        content.addView(mProgressBar, progressParams);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setState(int state) {
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_READY:
                mProgressBar.setVisibility(INVISIBLE);
                mHintTextView.setText("松开刷新数据");
                break;
            case STATE_REFRESHING:
                mProgressBar.setVisibility(VISIBLE);
                mHintTextView.setText("正在加载...");
                break;
            default:
                mProgressBar.setVisibility(INVISIBLE);
                mHintTextView.setText("下拉刷新");
                break;
        }
        mState = state;
    }

    public void setVisiableHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        return mContainer.getLayoutParams().height;
    }
}
