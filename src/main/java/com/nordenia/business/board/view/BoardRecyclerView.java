/*
 * A RecyclerView sized to show every item without scrolling. Its height is forced to the item
 * count times a per-item height in dp, nested scrolling is turned off and touches are consumed.
 */
package com.nordenia.business.board.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.utils.DimenUtil;

public class BoardRecyclerView extends RecyclerView {

    /**
     * Per-item height in dp, converted to pixels in onMeasure. The setter does not request layout,
     * so a new value takes effect on the next measure pass.
     */
    private int mItemHeight = 80;

    public BoardRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public BoardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public BoardRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An adapter must be set before measuring. Example: with the default 80 dp and 5 items the
        // height is exactly dp2px of 400 dp; an empty adapter gives zero height.
        int itemCount = getAdapter().getItemCount();
        int modeHeightSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(getContext(),mItemHeight*itemCount), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, modeHeightSpec);
    }

    // 消费所有触摸事件，自身不滚动
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true consumes every touch without calling super, so the list never scrolls by
        // touch.
        return true;
    }
}
