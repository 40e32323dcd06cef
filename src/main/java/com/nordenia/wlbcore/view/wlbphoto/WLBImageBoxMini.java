/*
 * A smaller version of WLBImageBox that overrides only the inflated layout and the adapter. Its
 * adapter works out each thumbnail's width from the measured root width, margins, images per line
 * and padding, falling back to a fixed size before the root has been measured, and it inflates a
 * compact cell layout.
 */
package com.nordenia.wlbcore.view.wlbphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;

/**
 * 迷你版图片箱
 */
public class WLBImageBoxMini extends WLBImageBox {

    public WLBImageBoxMini(Context context) {
        super(context);
    }

    public WLBImageBoxMini(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBImageBoxMini(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void setImageBoxLayout() {
        // Attaches the mini layout straight to this view, which must supply the mRecyclerView used
        // by setImageBoxAdapter.
        LayoutInflater.from(mContext).inflate(R.layout.layout_lccimagebox_mini, this, true);
    }

    @Override
    protected void setImageBoxAdapter() {
        // Replaces the parent adapter so that cells use the mini width rule and item layout;
        // notifyDataSetChanged redraws any items already held.
        mAdapter = new LCCImageBoxMiniAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    protected class LCCImageBoxMiniAdapter extends LCCImageBoxAdapter {
        @Override
        protected void setLCCImageBoxWidth() {
            if (item_root_width != 0) {
                // Integer arithmetic; MarginDecoration puts mPadding on both sides of each cell.
                // Example: 1080 root, 30+30 margins, 4 per line, padding 10 gives
                // 1020 / 4 - 10*2 = 255 - 20 = 235. mLineImageSize must not be 0.
                picWidth = (item_root_width - mLeftMargin - mRightMargin) / mLineImageSize - mPadding * 2;
            } else {
                // A root width of 0 means it has not been measured yet, so a fixed 50 dp width is
                // used.
                picWidth = DimenUtil.dp2px(mContext, 50.0f);
            }
        }

        @Override
        protected View setImageBoxItemLayout(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            return LayoutInflater.from(mContext).inflate(R.layout.layout_image_box_mini_item, parent,false);
        }
    }
}
