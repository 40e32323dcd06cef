/*
 * Tab button view: a label with a bottom line that marks the selected state. A click anywhere on
 * the widget is forwarded to the Callback. The two-argument constructor keeps the inflated
 * layout's look. The five-argument one restyles the button to a 50dp themed tab and stores the two
 * colours that setSelect applies when asked to recolour text.
 */
package com.nordenia.business.statement.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DimenUtil;

/**
 * 分条按钮
 */
public class SegementButton extends RelativeLayout {

    public interface Callback {
        void onClick();
    }

    /**
     * 视图
     */
    private View view;
    /**
     * 根布局
     */
    private LinearLayout root;
    /**
     * 按钮
     */
    private TextView button;

    /**
     * 选中时显示的底部线条
     */
    private View bottomLine;

    /**
     * 事件回调
     */
    private Callback callback;

    /**
     * 主题颜色
     */
    private int primaryColor;

    /**
     * 未选中时的字体颜色
     */
    private int defaultColor;


    public SegementButton(Context context, String name) {
        super(context);
        // Inflating with this as root and attaching returns this, so view is the widget itself and
        // its click listener covers the whole button.
        view = LayoutInflater.from(context).inflate(R.layout.view_segement_button, this);
        root = view.findViewById(R.id.segement_root);
        button = view.findViewById(R.id.segement_button);
        bottomLine = view.findViewById(R.id.segement_bottomLine);
        button.setText(name);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
    }

    /**
     * Only this constructor sets primaryColor and defaultColor. On a button built with the
     * two-argument constructor both stay 0, a transparent colour, so setSelect(..., true) would
     * make its text invisible.
     */
    public SegementButton(Context context, String name, int backGroundRes, int primaryColor, int defaultColor) {
        this(context, name);
        this.primaryColor = primaryColor;
        this.defaultColor = defaultColor;
        root.setBackgroundResource(backGroundRes);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getContext(), 50));
        root.setLayoutParams(layoutParams);
        root.setPadding(0, 0, 0, 0);

        // A height of 0 with weight 1 lets weight alone give the label its share of root's 50dp
        // height.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        buttonParams.weight = 1;
        button.setLayoutParams(buttonParams);
        // The text starts in the primary colour; SegementTab immediately calls setSelect(false,
        // true) to switch it to defaultColor.
        button.setTextColor(primaryColor);
        button.setBackgroundResource(backGroundRes);
        bottomLine.setBackgroundColor(primaryColor);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 设置选中与否
     *
     * @param select
     */
    public void setSelect(boolean select) {
        setSelect(select, false);
    }

    /**
     * 设置选中与否  并且是否需要改变字体颜色
     *
     * @param select
     * @param textColorForPrimary
     */
    public void setSelect(boolean select, boolean textColorForPrimary) {
        // Hiding the line with INVISIBLE rather than GONE keeps its space, so the button's height
        // does not change when the selection moves.
        if (select) {
            if (textColorForPrimary) {
                button.setTextColor(primaryColor);
            }
            bottomLine.setVisibility(VISIBLE);
        } else {
            if (textColorForPrimary) {
                button.setTextColor(defaultColor);
            }
            bottomLine.setVisibility(INVISIBLE);
        }
    }

}
