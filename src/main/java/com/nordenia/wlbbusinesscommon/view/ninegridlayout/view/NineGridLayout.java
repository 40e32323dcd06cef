/*
 * Grid of up to nine image cells that subclasses fill with pictures. setUrlList copies the URLs,
 * rebuilds one RatioImageView per URL and fixes the column and row counts. onMeasure then sizes
 * every cell to a third of the inner width. onLayout places the cells and has the subclass load
 * each image through displayImage, or through displayOneImage when there is a single URL. Clicks
 * go to onClickImage with the cell position and the current URL list.
 */
package com.nordenia.wlbbusinesscommon.view.ninegridlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片布局：最多显示 9 张；4 张时按 2 列排，其余按 3 列排；
 * 1 张时交给子类 displayOneImage 显示
 */
public abstract class NineGridLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    /**
     * 图片间距(dp)
     */
    private static final int SPACING_DP = 3;

    protected Context mContext;
    private int mSpacing;
    private int mColumns;
    private int mRows;
    private int mSingleWidth;
    private int mTotalWidth;
    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mSpacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setUrlList(List<String> urlList) {
        mUrlList = new ArrayList<>();
        if (urlList != null) {
            // URLs beyond nine are dropped; a null list leaves the grid empty.
            mUrlList.addAll(urlList.size() > MAX_COUNT ? urlList.subList(0, MAX_COUNT) : urlList);
        }
        removeAllViews();
        int size = mUrlList.size();
        // 1 to 3 images form one row with that many columns, 4 images use 2 columns, and 5 to 9
        // use 3. Rows round up: 5 images give 3 columns and 2 rows, and 0 images give 0 columns
        // and 0 rows.
        mColumns = size == 4 ? 2 : Math.min(size, 3);
        mRows = mColumns == 0 ? 0 : (size + mColumns - 1) / mColumns;
        for (int i = 0; i < size; i++) {
            final int position = i;
            RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed per view, while mUrlList is read at click time. setUrlList
                    // removes the views of any older list, so the index matches the current list.
                    onClickImage(position, mUrlList.get(position), mUrlList);
                }
            });
            addView(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTotalWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int size = mUrlList.size();
        // An empty grid is only as tall as its padding, which also keeps the (mRows - 1) term
        // below from going negative.
        if (size == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        // 每格宽度按 3 列计算，4 张时也保持同样大小
        mSingleWidth = (mTotalWidth - mSpacing * 2) / 3;
        int cell = MeasureSpec.makeMeasureSpec(mSingleWidth, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cell, cell);
        }
        // Example: an inner width of 300 px with 6 px spacing gives cells of (300 - 12) / 3 = 96
        // px, and two rows are 96 * 2 + 6 = 198 px tall plus padding.
        int height = mRows * mSingleWidth + (mRows - 1) * mSpacing;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = mUrlList.size();
        for (int i = 0; i < size && i < getChildCount(); i++) {
            RatioImageView imageView = (RatioImageView) getChildAt(i);
            // With an empty list the loop does not run, so an mColumns of 0 is never used as a
            // divisor.
            int row = i / mColumns;
            int column = i % mColumns;
            int left = getPaddingLeft() + column * (mSingleWidth + mSpacing);
            int top = getPaddingTop() + row * (mSingleWidth + mSpacing);
            imageView.layout(left, top, left + mSingleWidth, top + mSingleWidth);
            // Images load only on a layout change or for cells that still have no drawable, so
            // repeated layouts do not reload pictures.
            if (changed || imageView.getDrawable() == null) {
                String url = mUrlList.get(i);
                if (size == 1) {
                    // A single image receives the full inner width as parentWidth, while its
                    // layout bounds here are still one cell.
                    displayOneImage(imageView, url, mTotalWidth);
                } else {
                    displayImage(imageView, url);
                }
            }
        }
    }

    /**
     * 点击图片
     */
    protected abstract void onClickImage(int position, String url, List<String> urlList);

    /**
     * 只有一张图时显示
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    /**
     * 显示一格图片
     */
    protected abstract void displayImage(RatioImageView imageView, String url);
}
