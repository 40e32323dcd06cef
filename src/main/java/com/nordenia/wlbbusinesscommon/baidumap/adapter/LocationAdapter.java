/*
 * Fills a list of nearby POIs, one row per item with its name and address, and marks one selected
 * row with a checked icon. It keeps a reference to the caller's list, so changes to that list
 * appear after notifyDataSetChanged. The selection starts at row 0 and is moved with
 * setSelectItemIndex, after which the caller has to refresh the list.
 */
package com.nordenia.wlbbusinesscommon.baidumap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.List;

/**
 * @desc: 附近地址列表adapter
 */

public class LocationAdapter extends BaseAdapter {

    private List<PoiInfo> datas; // 附近位置数据
    private Context context;
    /**
     * Compared with each row position in getView; an index outside the list marks no row.
     */
    private int selectItemIndex; // 默认选中position为0的item

    public LocationAdapter(Context context, List<PoiInfo> datas) {

        this.datas = datas;
        this.context = context;
        selectItemIndex = 0;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than throwing.
        if (datas == null)
            return 0;
        return datas.size();
    }

    public void setSelectItemIndex(int index) {
        selectItemIndex = index;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LocatorViewHolder holder;
        // Rows are inflated once and their views are cached in a holder on the tag, so recycled
        // rows skip the findViewById calls.
        if (convertView == null) {
            holder = new LocatorViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_location_item_poi, null, false);
            holder.tv_poi_name = (WLBTextViewDark) convertView
                    .findViewById(R.id.tv_poi_name);
            holder.tv_poi_address = (WLBTextView) convertView
                    .findViewById(R.id.tv_poi_address);
            holder.img_cur_point = (ImageView) convertView
                    .findViewById(R.id.img_cur_point);
            convertView.setTag(holder);
        } else {
            holder = (LocatorViewHolder) convertView.getTag();
        }
        // Rows are filled only when the list has data; otherwise the recycled view keeps its old
        // content.
        if (datas != null && datas.size() > 0) {
            PoiInfo data = datas.get(position);
            holder.tv_poi_address.setText(data.address);
            holder.tv_poi_name.setText(data.name);
            if (selectItemIndex == position) {
                holder.img_cur_point.setImageResource(R.mipmap.wlb_checkbox_checked);
            } else {
                // The icon has to be cleared on unselected rows, because a recycled row may still
                // show the checked icon from another position.
                holder.img_cur_point.setImageDrawable(null);
            }
        }

        return convertView;
    }

    private class LocatorViewHolder {
        private WLBTextViewDark tv_poi_name;
        private WLBTextView tv_poi_address;
        private ImageView img_cur_point;
    }

}
