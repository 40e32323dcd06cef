/*
 * Flow layout that places visible children left to right and moves to a new line when the next
 * child would pass the inner width. onMeasure and onLayout apply the same break rule with a fixed
 * gap of mSpacing between items and between lines, so the measured height matches the laid-out
 * lines. Children that are GONE take no space.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的容器：子控件按自身大小从左到右排列，一行放不下时换到下一行
 */
public class ItemContainer extends ViewGroup {
    /**
     * 子控件之间的水平、垂直间距(dp)
     */
    private static final int SPACING_DP = 10;
    private int mSpacing;

    public ItemContainer(Context context) {
        this(context, null);
    }

    public ItemContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 10 dp to pixels with rounding; for example, density 2.75 gives 27.5 + 0.5,
        // which truncates to 28 px.
        mSpacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        // Children may be as wide as the inner width but no wider; their height is unbounded.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(maxLineWidth, 0), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The lineWidth > 0 check places the first item of each line even if it is wider than
            // the line. Example: a 300 px line, spacing 20 and three items 100 wide give 100, then
            // 220, then 340 > 300, so the third item starts a second line.
            if (lineWidth > 0 && lineWidth + mSpacing + w > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + mSpacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // Closes the last line; with no visible children, the size comes only from padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // Wrap-content width is the widest line plus padding, capped by an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as onMeasure, in absolute x: x already includes the previous gap, so x + w
            // > maxRight matches lineWidth + spacing + w > maxLineWidth.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
