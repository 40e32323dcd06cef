/*
 * Feeds a list widget with one row per VisitItemModel, each showing the item's name, an icon and a
 * checked or unchecked checkbox image. getView reuses recycled row views through a holder kept in
 * the view's tag, and the holder's initData fills the row from the model. The icon comes from the
 * model's image URL when one is present, otherwise from a bundled image chosen by item id.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.VisitItemModel;

import java.util.List;

public class VisitItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held as passed in, so the count and the rows always reflect the caller's current
     * list contents.
     */
    private List<VisitItemModel> mList;

    public VisitItemAdapter(Context context, List<VisitItemModel> list) {
        mContext = context;
        mList = list;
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
        // The row id is just the position, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VisitItemHolder visitItemHolder;

        // On first use, a row view is inflated and its child lookups are cached in a holder stored
        // as the tag; recycled views skip findViewById by reading that tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_visit_item, null);
            visitItemHolder = new VisitItemHolder(convertView);
            convertView.setTag(visitItemHolder);
        } else {
            visitItemHolder = (VisitItemHolder) convertView.getTag();
        }

        VisitItemModel item = mList.get(position);
        // Binding runs on every call, for fresh and recycled views alike, so initData must reset
        // every field a row shows or the row keeps the previous item's state.
        visitItemHolder.initData(item);

        return convertView;
    }

    class VisitItemHolder{
        private ImageView imgIcon;
        private TextView txtVisitItemName;
        private ImageView imgSelected;

        public VisitItemHolder(View v){
            imgIcon = v.findViewById(R.id.visit_item_icon);
            txtVisitItemName = v.findViewById(R.id.visit_item_name);
            imgSelected = v.findViewById(R.id.visit_item_selected);
        }

        public void initData(VisitItemModel item){
            txtVisitItemName.setText(item.itemname);
            // With no URL, a bundled resource picked from the item id is loaded instead.
            if(StringUtils.isNullOrEmpty(item.imgurl)){
                Glide.with(mContext)
                        .load(getDefautImage(item.itemid))
                        .into(imgIcon);
            }else {
                // The remote image is fetched with both memory and disk caching off, so each bind
                // loads it again; the no-image drawable shows while loading and if loading fails.
                Glide.with(mContext)
                        .load(item.imgurl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.image_placeholder_noimage)
                        .error(R.drawable.image_placeholder_noimage)
                        .into(imgIcon);
            }

            // Both branches set an image, so a recycled row never keeps the previous item's
            // checkbox state.
            if(item.isSelected){
                imgSelected.setImageResource(R.drawable.wlb_checkbox_checked);
            }else {
                imgSelected.setImageResource(R.drawable.wlb_checkbox_normal);
            }
        }

        /**
         * Maps ids "1" through "7" to fixed icons, and any other id falls back to the no-image
         * placeholder. itemId must not be null, since equals is called on it.
         */
        public int getDefautImage(String itemId) {
            if (itemId.equals("1"))
                return R.mipmap.icon_ddsb;
            else if (itemId.equals("2"))
                return R.mipmap.icon_xssb;
            else if (itemId.equals("3"))
                return R.mipmap.icon_thsb;
            else if (itemId.equals("4"))
                return R.mipmap.icon_hhsb;
            else if (itemId.equals("5"))
                return R.mipmap.icon_sksb;
            else if (itemId.equals("6"))
                return R.mipmap.icon_pzsb;
            else if (itemId.equals("7"))
                return R.mipmap.icon_bfzj;
            else
                return R.drawable.image_placeholder_noimage;
        }
    }
}
