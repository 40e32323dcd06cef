/*
 * Shows a list of price entries in a RecyclerView, one row per entry with its name and its price.
 * The list is held by reference and can be swapped through setDataSource. The caller must then
 * call notifyDataSetChanged, as the owning view does.
 */
package com.nordenia.business.baseinfo.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.PriceInformationSubModel;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class PriceInformationListAdapter extends RecyclerView.Adapter{

    /**
     * Raw list. onBindViewHolder casts each element to PriceInformationSubModel, so an element of
     * any other type throws ClassCastException when its row is bound.
     */
    private ArrayList dataSource;

    /**
     * Only swaps the reference and does not notify, so the rows change only after the caller calls
     * notifyDataSetChanged.
     */
    public void setDataSource(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    public PriceInformationListAdapter(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_price_information, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        PriceInformationSubModel model = (PriceInformationSubModel) dataSource.get(position);
        viewHolder.titleTextView.setText(model.getName());
        viewHolder.detailTextView.setText(model.getPrice());
    }

    @Override
    public int getItemCount() {
        // The item count is read straight from the list, so a null list throws
        // NullPointerException here.
        return dataSource.size();
    }

    /**
     * Looks up the title and detail text views once, when the row is created, so binding only sets
     * text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        View holderView;
        TextView titleTextView;
        TextView detailTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            holderView = itemView;
            titleTextView = (TextView) holderView.findViewById(niuedu.com.R.id.title);
            detailTextView = (TextView) holderView.findViewById(R.id.detail);
        }
    }
}
