/*
 * Builds a horizontally scrollable row of SegementButtons from a list of SegementModel entries and
 * tracks one selected button. On a tap, the previously selected button is cleared, the row scrolls
 * to the tapped button, that button is selected, and its index goes to the Callback. initButton
 * keeps the buttons' default look and toggles only the bottom line. initButtonExpanded makes the
 * row white and 50dp tall, gives every button an equal width, and also swaps text colours. Each
 * init method clears earlier buttons, so calling either again rebuilds the row.
 */
package com.nordenia.business.statement.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordenia.business.statement.model.SegementModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;

/**
 * 分条选择器  一行是一个scrollView 里面有多个子按钮
 */
public class SegementTab extends RelativeLayout {

    public interface Callback {
        void onClick(int index);
    }

    /**
     * 按钮的集合
     */
    private ArrayList<SegementButton> buttons = new ArrayList<>();

    /**
     * 视图
     */
    private View view;

    /**
     * 根布局
     */
    private RelativeLayout root;

    /**
     * 滚动视图
     */
    private HorizontalScrollView scrollView;

    /**
     * 子集按钮的容纳者
     */
    private LinearLayout linearLayout;

    /**
     * 事件回调
     */
    private Callback callback;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 选中的那条
     */
    private SegementButton selectButton;

    public SegementTab(Context context) {
        super(context);
        // Attaches the layout to this view, so the lookups below find children inside the tab
        // itself.
        view = LayoutInflater.from(context).inflate(R.layout.segement_tab, this);
        root = view.findViewById(R.id.statement_root);
        scrollView = view.findViewById(R.id.statement_scrollView);
        linearLayout = view.findViewById(R.id.statement_linear);
        this.context = context;
    }

    /**
     * 初始化按钮
     *
     * @param list
     */
    public void initButton(ArrayList<SegementModel> list) {
        // Clearing both the list and the container makes a rebuild replace the buttons instead of
        // appending to them. selectButton is not reset, so it still refers to the old button until
        // a default model or a tap replaces it.
        buttons.clear();
        linearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            SegementModel model = list.get(i);
            SegementButton segementButton = new SegementButton(context, model.getName());
            segementButton.setSelect(false);

            int finalI = i;
            segementButton.setCallback(new SegementButton.Callback() {
                @Override
                public void onClick() {
                    // selectButton must be non-null here. On a first build where no model has
                    // getDefaultX() true, nothing has set it, and the first tap throws
                    // NullPointerException.
                    selectButton.setSelect(false);
                    // Scrolls so the tapped button's left edge sits at the start of the view. For
                    // example, a button whose left is 300px scrolls the row to x = 300, which the
                    // scroll view clamps to its range.
                    scrollView.scrollTo(segementButton.getLeft(), 0);
                    selectButton = segementButton;
                    segementButton.setSelect(true);
                    if (callback != null) {
                        callback.onClick(finalI);
                    }
                }
            });

            // Every default-flagged model is drawn as selected, but only the last one is stored.
            // For example, if models 0 and 2 are flagged, both show the line, selectButton is 2,
            // and a tap on 1 clears only 2. So exactly one model should be flagged.
            if (model.getDefaultX()) {
                selectButton = segementButton;
                segementButton.setSelect(true);
            }

            buttons.add(segementButton);
            linearLayout.addView(segementButton);
        }
    }

    /**
     * 初始化按钮  每一个都是等宽
     *
     * @param list
     */
    public void initButtonExpanded(ArrayList<SegementModel> list) {
        // The two colours are resolved once and shared by every button: the first is used for the
        // selected state, the second for unselected text.
        int primaryColor = getContext().getResources().getColor(com.zalderex.R.color.color_4F60CB);
        int defaultColor = getContext().getResources().getColor(com.zalderex.R.color.color_666666);
        buttons.clear();
        linearLayout.removeAllViews();
        root.setBackgroundResource(com.zalderex.R.color.white);
        // Fixes the whole tab at 50dp, matching the height each expanded button gives its root.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getContext(), 50f));
        root.setLayoutParams(layoutParams);

        for (int i = 0; i < list.size(); i++) {
            SegementModel model = list.get(i);
            SegementButton segementButton = new SegementButton(context, model.getName(), com.zalderex.R.color.white, primaryColor, defaultColor);
            // Replaces the primary text colour set by the constructor with defaultColor, so
            // unselected buttons start in the grey tone.
            segementButton.setSelect(false, true);

            int finalI = i;
            segementButton.setCallback(new SegementButton.Callback() {
                @Override
                public void onClick() {
                    // Clears the previous button's text colour as well as its line, which
                    // setSelect(false) alone would not do. As in initButton, this throws on the
                    // first tap if no model is flagged default.
                    selectButton.setSelect(false, true);
                    scrollView.scrollTo(segementButton.getLeft(), 0);
                    selectButton = segementButton;
                    segementButton.setSelect(true, true);
                    if (callback != null) {
                        callback.onClick(finalI);
                    }
                }
            });

            if (model.getDefaultX()) {
                selectButton = segementButton;
                segementButton.setSelect(true, true);
            }

            // Width 0 with weight 1 gives every button an equal share of linearLayout's width. For
            // example, four buttons each get a quarter of it.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            buttonParams.weight = 1;

            buttons.add(segementButton);
            linearLayout.addView(segementButton, buttonParams);
        }
    }

    /**
     * The callback is read at tap time, so it may be set before or after either init method.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
