/*
 * Fills a ListView-style list with one row per gathering entry of a sales daily report, each row
 * showing its atypename and its total after a yen sign. Rows are reused through a ViewHolder
 * stored in the convertView tag, so findViewById runs only when a row is first inflated.
 */
package com.nordenia.wlbonline.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.print.model.SalesDailyModel;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

/**
 * 销售日报 适配器
 */

public class SalesDailyAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SalesDailyModel.Gathering> list;

    public SalesDailyAdapter(Context context, ArrayList<SalesDailyModel.Gathering> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of calling size on null.
        if (null == list) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row and holder are built only when no recycled view is offered; otherwise the
        // holder comes back from the tag set below.
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.adapter_salse_daily, null);
            viewHolder = new ViewHolder();
            viewHolder.text_sales_daily_adapter_name = (TextView) convertView.findViewById(R.id.text_sales_daily_adapter_name);
            viewHolder.text_sales_daily_adapter_price = (TextView) convertView.findViewById(R.id.text_sales_daily_adapter_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text_sales_daily_adapter_name.setText(list.get(position).getAtypename());
        // A total of "120.00" shows as ¥ 120.00; the value is concatenated as given, with no
        // number formatting.
        viewHolder.text_sales_daily_adapter_price.setText("¥ " + list.get(position).getTotal());
        return convertView;
    }


    private class ViewHolder {
        private TextView text_sales_daily_adapter_name;
        private TextView text_sales_daily_adapter_price;
    }

}
