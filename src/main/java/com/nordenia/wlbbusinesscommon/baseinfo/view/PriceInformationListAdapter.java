/*
 * RecyclerView adapter that shows a list of PriceInformationSubModel entries, one row per entry,
 * with the name on the left and the price on the right, inflated from adapter_price_information.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PriceInformationSubModel;

import java.util.ArrayList;

public class PriceInformationListAdapter extends RecyclerView.Adapter {
    //数据源,元素为PriceInformationSubModel
    private ArrayList dataSource;

    /**
     * @param dataSource 价格列表数据
     */
    public void setDataSource(ArrayList dataSource) {
        // Only the list reference is swapped, so the caller must call notifyDataSetChanged for the
        // rows to refresh.
        this.dataSource = dataSource;

    }

    /**
     * Holds the two text views of one row, so they are looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;//界面左侧的文本显示控件
        TextView detailTextView;//界面右侧的文本显示控件
        View holderView;

        public ViewHolder(View view) {
            super(view);
            holderView = view;
            titleTextView = (TextView) view.findViewById(R.id.title);
            detailTextView = (TextView) holderView.findViewById(R.id.detail);
        }
    }

    public PriceInformationListAdapter(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_price_information, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The raw list is cast per element, so each item must be a PriceInformationSubModel or
        // binding throws ClassCastException.
        PriceInformationSubModel subModel = (PriceInformationSubModel) dataSource.get(position);

        viewHolder.titleTextView.setText(subModel.getName());
        viewHolder.detailTextView.setText(subModel.getPrice());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. The adapter keeps the caller's list object, so this count
        // follows changes made to that list.
        return dataSource.size();
    }

}
