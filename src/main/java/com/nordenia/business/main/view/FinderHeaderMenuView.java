/*
 * Shows a paged grid of external apps. setData wraps each FinderExternalAppModel in a
 * FinderHeaderMenuModel, stores the wrappers in the data list and hands that list to the
 * PageGridView, which asks each item for its name and icon. A tap on grid position n is turned
 * back into the n-th wrapped FinderExternalAppModel and passed to the callback, if one is set. The
 * order of data must therefore match the order the grid was given.
 */
package com.nordenia.business.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.main.model.FinderExternalAppModel;
import com.nordenia.wlbmiddleware.R;
import com.wihaohao.PageGridView;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FinderHeaderMenuView extends LinearLayout {
    /**
     * This same list object is passed to the grid in initView and again in setData. It is cleared
     * and refilled in place rather than replaced, so the click listener always indexes the entries
     * last handed over.
     */
    List<FinderHeaderMenuModel> data = new ArrayList<>();
    Context context;
    private FinderHeaderMenuCallback callback;
    private PageGridView<FinderHeaderMenuModel> pageGridView;

    public FinderHeaderMenuCallback getCallback() {
        return callback;
    }

    public void setCallback(FinderHeaderMenuCallback callback) {
        this.callback = callback;
    }

    public FinderHeaderMenuView(Context context) {
        this(context, null);
    }

    public FinderHeaderMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinderHeaderMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root but attachToRoot false applies this layout's params to the
        // inflated view without attaching it. The addView call then attaches it exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.finder_header_menu, this, false);
        addView(view);
        initView(view);
    }

    private void initView(View view) {
        pageGridView = (PageGridView) view.findViewById(R.id.finder_headermenu_pgridview);
        pageGridView.setData(data);

        pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (callback != null) {
                    // The position is used directly as an index into data, so a position outside
                    // the list would throw IndexOutOfBoundsException.
                    callback.callback(data.get(position).getModel());
                }
            }
        });
    }

    public List<FinderHeaderMenuModel> getData() {
        return data;
    }

    public void setData(ArrayList<FinderExternalAppModel> externalApp) {

        // A null list throws NullPointerException at size(). An empty list leaves the grid with no
        // items.
        data.clear();
        for (int i = 0; i < externalApp.size(); i++) {
            FinderExternalAppModel model = externalApp.get(i);
            FinderHeaderMenuModel headerMenuModel = new FinderHeaderMenuModel(model);
            data.add(headerMenuModel);
        }
        pageGridView.setData(data);
    }

    public interface FinderHeaderMenuCallback {
        void callback(FinderExternalAppModel model);
    }

    /**
     * This is a non-static inner class, so every item keeps a reference to the enclosing view.
     */
    public class FinderHeaderMenuModel implements PageGridView.ItemModel {
        private FinderExternalAppModel model;

        public FinderExternalAppModel getModel() {
            return model;
        }

        public void setModel(FinderExternalAppModel model) {

            this.model = model;
        }

        public FinderHeaderMenuModel(FinderExternalAppModel model) {
            this.model = model;
        }

        @Override
        public void setItemView(View itemView) {

        }

        @Override
        public String getItemName() {
            return model.getTitle();
        }

        @Override
        public void setIcon(ImageView itemImage) {
            // FIT_XY stretches the image to the ImageView bounds without keeping its aspect ratio.
            itemImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // When StringUtils.isNullOrEmpty holds for the picture URL, the local drawable is
            // loaded directly. Otherwise the URL is fetched, bypassing Glide's memory cache but
            // keeping all data in its disk cache, and the same local drawable is shown on failure.
            // Both paths show the loading placeholder first.
            if (StringUtils.isNullOrEmpty(model.getPictureurl())) {

                Glide.with(itemImage.getContext()).load(R.drawable.finder_externalapp_cmxz).placeholder(com.zalderex.R.drawable.image_placeholder_loading).into(itemImage);

            } else {

                Glide.with(itemImage.getContext()).load(model.getPictureurl())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy
                        .ALL).placeholder(com.zalderex.R.drawable.image_placeholder_loading).
                        error(R.drawable.finder_externalapp_cmxz).into(itemImage);
            }
        }
    }
}
