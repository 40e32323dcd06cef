/*
 * Shows a scrolling list of goods entries, each row an image and a title, and opens a detail
 * screen when a row is tapped. onBindViewHolder reads the parent adapter's list by position and
 * hands that model to the holder. The holder loads the picture with Glide, sets the title and
 * attaches a click handler that passes the same model to FinderFindGoodsDetailActivity.
 */
package com.nordenia.business.main.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.main.model.FinderFindGoodsModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class FinderFindGoodsAdapter extends FinderParentAdapter<FinderFindGoodsModel> {

    public FinderFindGoodsAdapter(Context context, ArrayList<FinderFindGoodsModel> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while the
        // parent is still used to resolve the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_finder_findgoods_list_item, parent, false);
        return new FinderFindGoodsHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder always creates a FinderFindGoodsHolder for this
     * adapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FinderFindGoodsAdapter.FinderFindGoodsHolder)holder).initView(position,datas.get(position));
    }

    public class FinderFindGoodsHolder extends RecyclerView.ViewHolder {
        /**
         * 发现好货ItemView
         */
        public LinearLayout finder_findgoods_llyt;

        public ImageView findgoods_item_icon;

        public TextView findgoods_item_name;
        public FinderFindGoodsHolder(View itemView) {
            super(itemView);
            finder_findgoods_llyt=itemView.findViewById(R.id.finder_findgoods_llyt);
            findgoods_item_icon=itemView.findViewById(R.id.findgoods_item_icon);
            findgoods_item_name=itemView.findViewById(R.id.findgoods_item_name);
        }
        public void initView(int position,final FinderFindGoodsModel model){
            // A null or empty picture URL loads the bundled no-image drawable instead of making a
            // network request.
            if(StringUtils.isNullOrEmpty(model.getPictureurl())){
                Glide.with(findgoods_item_icon.getContext())
                        .load(com.telvolia.core.R.drawable.image_placeholder_noimage)
                        .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                        .into(findgoods_item_icon);
            }else {
                // Remote pictures skip the memory cache but keep both the source and the resized
                // image on disk, so scrolling back reloads from disk rather than the network. A
                // failed load shows the error drawable.
                Glide.with(findgoods_item_icon.getContext())
                        .load(model.getPictureurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                        .error(com.zalderex.R.drawable.image_placeholder_error)
                        .into(findgoods_item_icon);
            }

            findgoods_item_name.setText(model.getTitle());
            finder_findgoods_llyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's context is cast to ActivitySupportParent, so the adapter must
                    // be built with such an activity as its context, or the tap throws
                    // ClassCastException.
                    FinderFindGoodsDetailActivity.startFinderFindGoodsDetailActivity((ActivitySupportParent) context,model);
                }
            });
        }
    }
}
