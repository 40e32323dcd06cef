package com.nordenia.wlbgmpad.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the one-pixel grid lines between the menu cells of the pad home: orientation 0 draws the
 * line under each cell, 1 the line right of each cell except the last one of a row.
 */
public class HomeItemDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final int spanCount;
    private final int dividerSize;
    private final Paint paint;

    public HomeItemDividerDecoration(Context context, int orientation, int spanCount) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.dividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else if (position % spanCount != spanCount - 1) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight() + dividerSize, top + dividerSize, paint);
            } else {
                int position = parent.getChildAdapterPosition(child);
                if (position % spanCount == spanCount - 1) {
                    continue;
                }
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            }
        }
    }
}
