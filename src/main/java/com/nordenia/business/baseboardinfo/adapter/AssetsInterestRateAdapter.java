package com.nordenia.business.baseboardinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.business.baseboardinfo.model.AssetsInterestRateModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;

import java.util.List;

/**
 * The items of the assets interest rate screen: item name and its amount.
 */
public class AssetsInterestRateAdapter extends BaseAdapter {
    private Context mContext;
    private List<AssetsInterestRateModel.ItemList> mList;

    public AssetsInterestRateAdapter(Context context, List<AssetsInterestRateModel.ItemList> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_assets_interest_rate, parent, false);
        }
        AssetsInterestRateModel.ItemList item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.text_name)).setText(item.getItemname());
        ((TextView) convertView.findViewById(R.id.text_price)).setText(ComFunc.FinanceTotalFormat(item.getItemtotal()));
        return convertView;
    }
}
