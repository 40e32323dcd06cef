/*
 * Shows position-move models in a RecyclerView, one BillPositionMoveDetailView per row. The
 * adapter copies the given models into its own list and binds each row by handing its model to the
 * view. setBillDetails swaps the whole list, announcing the removal of the old rows before the
 * insertion of the new ones.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbonline.bill.model.BillPositionMoveModel;
import com.nordenia.wlbonline.bill.view.BillPositionMoveDetailView;

import java.util.ArrayList;

public class BillPositionMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<BillPositionMoveModel> billDetails = new ArrayList<BillPositionMoveModel>();

    public BillPositionMoveAdapter(Context context, ArrayList<BillPositionMoveModel> list){
        this.context = context;
        billDetails.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BillPositionMoveDetailView view = new BillPositionMoveDetailView(context);
        RecyclerView.ViewHolder viewHolder = new BillDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BillPositionMoveModel data = billDetails.get(i);
        // Stamps each model with its row number, counted from 1, on every bind; for example,
        // position 2 shows row 3.
        data.setRowno(i + 1);
        BillDetailViewHolder holder = (BillDetailViewHolder) viewHolder;
        holder.view.setData(data);
    }

    @Override
    public int getItemCount() {
        return billDetails.size();
    }

    public void setBillDetails(ArrayList<BillPositionMoveModel> list){
        if (list==null){
            throw new IllegalArgumentException("BillPositionMoveAdapter datas list can not be null. ");
        }
        // The old count is read before clear. An empty replacement list triggers only the removal
        // notice.
        notifyItemRangeRemoved(0, getItemCount());
        billDetails.clear();
        billDetails.addAll(list);
        if (getItemCount() > 0)
            notifyItemRangeInserted(0, getItemCount());
    }

    private class BillDetailViewHolder extends RecyclerView.ViewHolder {
        public BillPositionMoveDetailView view;

        public BillDetailViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder is the only place that creates this
            // holder, and it always passes a BillPositionMoveDetailView.
            view = (BillPositionMoveDetailView) itemView;
        }
    }
}
