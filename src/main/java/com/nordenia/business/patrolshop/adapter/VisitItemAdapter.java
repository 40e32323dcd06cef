/*
 * Shows a list of visit items, each row holding an icon, a name and a checkbox image, backed by a
 * list the caller owns. getView reuses recycled row views and keeps one VisitItemHolder per row in
 * the view's tag, so the view lookups run once per inflated row. On each bind the holder's
 * initData fills every view from the model. The icon comes from the item's image URL when one is
 * set, and otherwise from a local drawable chosen by item id.
 */
package com.nordenia.business.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.patrolshop.model.VisitItemModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.StringUtils;

import java.util.List;

public class VisitItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<VisitItemModel> mList;

    public VisitItemAdapter(Context mContext,List<VisitItemModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VisitItemHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its new
        // holder is stored as the tag. Otherwise the tag already holds the holder made when that
        // view was inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_visit_item,null);
            holder = new VisitItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (VisitItemHolder)convertView.getTag();
        }
        holder.initData(mList.get(position));

        return convertView;
    }

    class VisitItemHolder {
        private ImageView imgIcon;
        private TextView txtVisitItemName;
        private ImageView imgSelected;

        public VisitItemHolder(View convertView) {
            imgIcon       = (ImageView) convertView.findViewById(R.id.visit_item_icon);
            txtVisitItemName = (TextView)convertView.findViewById(R.id.visit_item_name);
            imgSelected   = (ImageView) convertView.findViewById(R.id.visit_item_selected);
        }

        /**
         * Every view is set on every call, including both checkbox states, because a recycled row
         * still shows whatever its previous item set.
         */
        public void initData(VisitItemModel model) {

            txtVisitItemName.setText(model.itemname);

            // A null or empty URL falls back to a bundled icon keyed by itemid. A remote image
            // skips both Glide's memory and disk caches, so it is fetched again on each bind, and
            // the no-image placeholder shows while it loads and if loading fails.
            if (StringUtils.isNullOrEmpty(model.imgurl)) {
                Glide.with(mContext).load(getDefautImage(model.itemid)).into(imgIcon);
            } else {
                Glide.with(mContext).load(model.imgurl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy( DiskCacheStrategy.NONE )
                        .placeholder(com.telvolia.core.R.drawable.image_placeholder_noimage)
                        .error(com.telvolia.core.R.drawable.image_placeholder_noimage)
                        .into(imgIcon);
            }

            if (model.isSelected) {
                imgSelected.setImageResource(com.zalderex.R.drawable.wlb_checkbox_checked);
            }else {
                imgSelected.setImageResource(com.zalderex.R.drawable.wlb_checkbox_normal);
            }
        }

        /**
         * Item ids "1" to "7" each map to their own bundled icon, and any other id gets the shared
         * no-image placeholder. The match is on the exact string, so "01" does not match "1".
         */
        public int getDefautImage(String itemid){
            if(itemid.equals("1")){
                return R.drawable.icon_ddsb;
            }else if(itemid.equals("2")){
                return R.drawable.icon_xssb;
            }else if(itemid.equals("3")){
                return R.drawable.icon_thsb;
            }else if(itemid.equals("4")){
                return R.drawable.icon_hhsb;
            }else if(itemid.equals("5")){
                return R.drawable.icon_sksb;
            }else if(itemid.equals("6")){
                return R.drawable.icon_pzsb;
            }else if(itemid.equals("7")){
                return R.drawable.icon_bfzj;
            }else {
                return com.telvolia.core.R.drawable.image_placeholder_noimage;
            }
        }
    }
}
