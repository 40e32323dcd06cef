/*
 * Builds a row of equal-width tabs from a comma-separated title list, showing the selected tab in
 * the selected colour with its underline visible. Titles come from XML attributes, the list
 * constructor or setTitleList. Each path sets selectTitle before createTitleView inflates one
 * child per title, and the XML and setTitleList paths fall back to the first title. Clicks and
 * setSelectTitle recolour every child by comparing its displayed text with the chosen title, so
 * selection is tracked by text, not index. onMeasure fixes the row at screen width and the tab
 * height.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;
import java.util.Arrays;

public class WLBViewTabTitle extends LinearLayout {
    private Context mContext;

    /**
     * Titles in display order; if a title repeats, all matching tabs are highlighted together
     * because selection compares text.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private String selectTitle = "";
    /**
     * These hold colour resource ids, not colour values; getColor resolves them each time a tab is
     * styled.
     */
    private int selectedTitleColor = R.color.color_4F60CB;
    private int unSelectTitleColor = R.color.color_111111;
    private OnWLBViewTabTitleClickListener onWLBViewTabTitleClickListener;

    public WLBViewTabTitle(Context context) {
        this(context, null);
    }

    public WLBViewTabTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defaultTitle is used as given; if it is not in the list, no tab starts highlighted.
     */
    public WLBViewTabTitle(Context context, ArrayList<String> titleList, String defaultTitle) {
        super(context);
        mContext = context;
        this.titleList = titleList;
        this.selectTitle = defaultTitle;
        initView();
    }

    public WLBViewTabTitle(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public WLBViewTabTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initTypedArrayData(attrs);
        initView();
    }

    private void initTypedArrayData(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.WLBViewTabTitle);
        String titles = typedArray.getString(R.styleable.WLBViewTabTitle_titleList);
        titles = titles == null ? "" : titles.trim();
        titleList.clear();
        if (!titles.isEmpty()) {
            // Split on commas without trimming, so "A, B" yields "A" and " B".
            titleList.addAll(Arrays.asList(titles.split(",")));
        }
        //如果默认的tab标题不在列表内，则直接使用第一个
        String defaultSelectTitle = typedArray.getString(R.styleable.WLBViewTabTitle_defaulttabtitle);
        this.selectTitle = defaultSelectTitle;
        if (!titleList.contains(defaultSelectTitle)) {
            // With an empty list, selectTitle keeps the attribute value, which may be null.
            if (titleList.size() > 0) this.selectTitle = titleList.get(0);
        }
        this.selectedTitleColor = typedArray.getResourceId(R.styleable.WLBViewTabTitle_selectedTitleColor, selectedTitleColor);
        this.unSelectTitleColor = typedArray.getResourceId(R.styleable.WLBViewTabTitle_unselectTitleColor, unSelectTitleColor);
        typedArray.recycle();
    }

    private void initView() {
        // Nothing is built for an empty list, which also keeps createTitleView from dividing by
        // zero.
        if (titleList.size() == 0) return;
        createTitleView();
    }

    private void createTitleView() {
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(layoutParams);

        // Each tab gets the screen width divided by the count, e.g. 1080 px and 3 titles give 360
        // px tabs; any remainder pixels stay unused.
        int width = DimenUtil.getScreenWidth(mContext) / titleList.size(), height = getResources().getDimensionPixelSize(R.dimen.wlb_tabtitle_height);
        for (String title : titleList) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sub_tabtitle, null);
            view.setOnClickListener(onClickListener);
            WLBTextViewParent textView = view.findViewById(R.id.wlbSubTabTitle);
            textView.setText(title);
            View line = view.findViewById(R.id.wlbSubTabTitleLine);
            //设置默认选择的tab
            if (title.equals(selectTitle)) {
                textView.setTextColor(getResources().getColor(selectedTitleColor));
                line.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(getResources().getColor(unSelectTitleColor));
                line.setVisibility(View.GONE);
            }
            LayoutParams params = new LayoutParams(width, height);
            view.setLayoutParams(params);
            addView(view);
        }
    }

    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is attached only to tabs created in createTitleView, so the parent is
            // this row.
            LinearLayout container = (LinearLayout) v.getParent();
            WLBTextViewParent tv = v.findViewById(R.id.wlbSubTabTitle);
            selectTitle = tv.getText().toString();
            for (int i = 0; i < container.getChildCount(); i++) {
                WLBTextViewParent tvv = container.getChildAt(i).findViewById(R.id.wlbSubTabTitle);
                View line = container.getChildAt(i).findViewById(R.id.wlbSubTabTitleLine);
                if (tvv.getText().toString().equals(selectTitle)) {
                    tvv.setTextColor(getResources().getColor(selectedTitleColor));
                    line.setVisibility(View.VISIBLE);

                    // Fires once per child whose text matches, which is only the tapped tab unless
                    // titles repeat.
                    if (onWLBViewTabTitleClickListener != null) {
                        onWLBViewTabTitleClickListener.onTabTitleClick(container.getChildAt(i), selectTitle);
                    }
                } else {
                    tvv.setTextColor(getResources().getColor(unSelectTitleColor));
                    line.setVisibility(View.GONE);
                }
            }
        }
    };

    public interface OnWLBViewTabTitleClickListener {
        void onTabTitleClick(View view, String currentTitle);
    }

    public void setOnWLBViewTabTitleClickListener(OnWLBViewTabTitleClickListener onWLBViewTabTitleClickListener) {
        this.onWLBViewTabTitleClickListener = onWLBViewTabTitleClickListener;
    }

    /**
     * Only restyles the children; selectTitle is left unchanged, so getSelectTitle still returns
     * the earlier value.
     */
    public void setSelectTitle(String selectTitle) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);
            WLBTextViewParent title = childView.findViewById(R.id.wlbSubTabTitle);
            View line = childView.findViewById(R.id.wlbSubTabTitleLine);
            if (title.getText().equals(selectTitle)) {
                title.setTextColor(getResources().getColor(selectedTitleColor));
                line.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(getResources().getColor(unSelectTitleColor));
                line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新标题列表
     *
     * @param newlist
     * @param defaultTitle
     */
    public WLBViewTabTitle setTitleList(String newlist, String defaultTitle) {
        ArrayList<String> newListString = new ArrayList<>();
        //处理成空数组
        if (!StringUtils.isNullOrEmpty(newlist)) {
            newListString.addAll(Arrays.asList(newlist.split(",")));
        }


        //处理数组为空的问题
        if (newListString.size() == 0) return this;

        titleList.clear();
        titleList.addAll(newListString);
        this.selectTitle = defaultTitle;
        //如果默认的tab标题不在列表内，则直接使用第一个
        if (!titleList.contains(defaultTitle)) {
            if (titleList.size() > 0) this.selectTitle = titleList.get(0);
        }
        // The old tabs are removed first, otherwise the new set would be appended beside them.
        removeAllViews();
        createTitleView();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are replaced: width is always the screen width and height the fixed
        // tab dimension, matching the per-tab sizes from createTitleView.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(mContext), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.wlb_tabtitle_height), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置可见
     *
     * @param show
     */
    public void setVisible(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public String getSelectTitle() {
        return selectTitle;
    }
}
