/*
 * Fills the place search results shown by DLMapSearchViewActivity, which shares its datas list
 * with this adapter. Each row uses the same layout as LocationAdapter and shows a POI's name and
 * address. The indicator image is hidden on every row. The selected index is stored through
 * setSelectSearchItemIndex, which the activity calls when a result is tapped.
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
 * @desc: 百度地图按地点名搜索
 */

public class SearchPositionAdapter extends BaseAdapter {

    private List<PoiInfo> datas; // 搜索地址位置数据
    private Context context;
    private int selectItemIndex; // 默认选中0


    public SearchPositionAdapter(Context context, List<PoiInfo> datas) {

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

    public void setSelectSearchItemIndex(int index) {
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

        LocatorSearchViewHolder holder;
        // The layout is inflated once per row, and its views are cached in a holder on the tag for
        // recycling.
        if (convertView == null) {
            holder = new LocatorSearchViewHolder();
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
            holder = (LocatorSearchViewHolder) convertView.getTag();
        }
        // Rows are filled only when the list has data; otherwise the recycled view keeps its old
        // content.
        if (datas != null && datas.size() > 0) {
            PoiInfo data = datas.get(position);
            holder.tv_poi_address.setText(data.address);
            holder.tv_poi_name.setText(data.name);
            // INVISIBLE rather than GONE keeps the image's space, so the text sits where it does
            // in the LocationAdapter rows that share this layout.
            holder.img_cur_point.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class LocatorSearchViewHolder {
        private WLBTextViewDark tv_poi_name;
        private WLBTextView tv_poi_address;
        private ImageView img_cur_point;
    }


}
