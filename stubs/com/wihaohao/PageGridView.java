/*
 * Stand-in for PageGridView's PageGridView: shows its items in a grid of four columns, each cell an
 * icon over the item's name (the item fills in the icon and may adjust the cell), and reports the
 * position of a tapped cell. No paging.
 */
package com.wihaohao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageGridView<T extends PageGridView.ItemModel> extends LinearLayout {

    public interface ItemModel {
        String getItemName();

        void setIcon(ImageView itemImage);

        void setItemView(View itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int COLUMNS = 4;

    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < mData.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            T item = mData.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = (int) (8 * density);
            cell.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(getContext());
            int size = (int) (40 * density);
            cell.addView(icon, new LayoutParams(size, size));
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(item.getItemName());
            cell.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.setIcon(icon);
            item.setItemView(cell);
            final int position = i;
            cell.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (row != null) {
            for (int i = mData.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
