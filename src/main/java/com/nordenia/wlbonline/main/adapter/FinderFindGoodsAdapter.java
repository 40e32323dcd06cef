/*
 * Shows goods as tiles with an image and a title, reading the data list and context from the
 * FinderParentAdapter base. Binding loads the picture through Glide, using a no-image drawable
 * when the model has no URL and an error drawable when the load fails. Tapping a tile opens
 * FinderFindGoodsDetailActivity with that tile's model. The constructor's context must be an
 * Activity, because the tap handler casts it.
 */
package com.nordenia.wlbonline.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbonline.main.activity.FinderFindGoodsDetailActivity;
import com.nordenia.wlbonline.main.model.FinderFindGoodsModel;

import java.util.ArrayList;

public class FinderFindGoodsAdapter extends FinderParentAdapter<FinderFindGoodsModel> {

    public FinderFindGoodsAdapter(Context context, ArrayList<FinderFindGoodsModel> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the base class's context and attachToRoot false, leaving RecyclerView to
        // attach the tile.
        View view = LayoutInflater.from(context).inflate(
                niuedu.com.R.layout.layout_finder_findgoods_list_item, parent, false);
        return new FinderFindGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FinderFindGoodsHolder findGoodsHolder = (FinderFindGoodsHolder) holder;
        findGoodsHolder.initView(position, datas.get(position));
    }

    /**
     * An inner, non-static class, so the tap handler can use the adapter's context to start the
     * detail screen.
     */
    public class FinderFindGoodsHolder extends RecyclerView.ViewHolder {

        public LinearLayout finder_findgoods_llyt;
        public ImageView findgoods_item_icon;
        public TextView findgoods_item_name;

        public FinderFindGoodsHolder(View itemView) {
            super(itemView);
            finder_findgoods_llyt = itemView.findViewById(niuedu.com.R.id.finder_findgoods_llyt);
            findgoods_item_icon = itemView.findViewById(niuedu.com.R.id.findgoods_item_icon);
            findgoods_item_name = itemView.findViewById(niuedu.com.R.id.findgoods_item_name);
        }

        public void initView(int position, FinderFindGoodsModel model) {
            // When StringUtils reports no picture URL, the no-image drawable is shown directly,
            // with no network request.
            if (StringUtils.isNullOrEmpty(model.getPictureurl())) {
                RequestBuilder<Drawable> builder = Glide.with(findgoods_item_icon.getContext())
                        .load(niuedu.com.R.drawable.image_placeholder_noimage)
                        .placeholder(niuedu.com.R.drawable.image_placeholder_loading);
                builder.into(findgoods_item_icon);
            } else {
                // Remote pictures bypass the memory cache but are cached on disk as both source
                // and decoded data. A failed load shows the error drawable in place of the loading
                // one.
                RequestBuilder<Drawable> builder = Glide.with(findgoods_item_icon.getContext())
                        .load(model.getPictureurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(niuedu.com.R.drawable.image_placeholder_loading)
                        .error(niuedu.com.R.drawable.image_placeholder_error);
                builder.into(findgoods_item_icon);
            }

            findgoods_item_name.setText(model.getTitle());
            // The listener is replaced on every bind, so it captures the model of the current row
            // rather than one the holder showed earlier.
            finder_findgoods_llyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the context to be an Activity. Any other Context would
                    // throw ClassCastException on tap.
                    FinderFindGoodsDetailActivity.startFinderFindGoodsDetailActivity((Activity) context, model);
                }
            });
        }
    }
}
