/*
 * Lists collection categories on top of RvAdapter, highlighting the row at checkedPosition;
 * setCheckedPosition stores a new index and rebinds every row so the old highlight is cleared.
 * Taps reach the listener through RvHolder, and each holder shrinks its text and icon margin on
 * narrow screens when it is created.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.model.CollectionCategoryModel;

import java.util.List;

public class SortAdapter extends RvAdapter<CollectionCategoryModel> {

    /**
     * Starts at 0, so the first row is highlighted until a caller sets another index.
     */
    private int checkedPosition;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // A full refresh is used because both the previously checked row and the new one need
        // rebinding.
        notifyDataSetChanged();
    }

    public SortAdapter(Context context, List<CollectionCategoryModel> list, RvListener listener) {
        super(context, list, listener);
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new SortHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }

    private class SortHolder extends RvHolder<CollectionCategoryModel> {
        private TextView tvName;
        private ImageView imgSelect;
        private View mView;

        SortHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            this.mView = itemView;
            tvName = itemView.findViewById(R.id.tv_sort);
            imgSelect = itemView.findViewById(R.id.img_select);
            DisplayMetrics dm = itemView.getResources().getDisplayMetrics();
            // Width in dp decides the compact style: 720 px at density 2 is 360 dp and keeps the
            // default, while 480 px at density 1.5 is 320 dp and switches to 13 sp text with an 8
            // dp margin.
            if (dm.widthPixels / dm.density < 360) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                ViewGroup.LayoutParams params = imgSelect.getLayoutParams();
                // The margin is only changed when the parent layout supplies margin parameters;
                // otherwise just the text size shrinks.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                    // Converts 8 dp to pixels, for example 12 px at density 1.5.
                    layoutParams.leftMargin = (int) (8 * dm.density);
                    imgSelect.setLayoutParams(layoutParams);
                }
            }
        }

        @Override
        public void bindHolder(CollectionCategoryModel model, int position) {
            tvName.setText(model.getParname());
            // Both branches set background, text colour and icon visibility so a recycled row
            // never keeps the highlight from an earlier position.
            if (position == checkedPosition) {
                mView.setBackgroundResource(R.drawable.left_list_corners);
                tvName.setTextColor(Color.parseColor("#1A1A1A"));
                imgSelect.setVisibility(View.VISIBLE);
            } else {
                mView.setBackgroundColor(Color.parseColor("#F9F9F9"));
                tvName.setTextColor(Color.parseColor("#666666"));
                imgSelect.setVisibility(View.INVISIBLE);
            }
        }
    }
}
