/*
 * Shows serial-number models in a RecyclerView, one item view per row, and passes each row's
 * checkbox changes back into the model and then to an optional listener. The adapter keeps its own
 * list, which the constructor fills and setSnList replaces as a whole. onBindViewHolder numbers
 * each model from 1 and gives the row a callback; that callback updates the stored model before
 * calling the CallBack set through setCallBack.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;
import com.nordenia.wlbonline.bill.view.BillPositionAllotChoseSNItemView;

import java.util.ArrayList;

public class BillPositionAllotChoseSNAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Set here and never reassigned, so the constructor and setSnList always have a list to fill;
     * it holds the same model objects the caller passed in.
     */
    private ArrayList<BillPositionAllotSNModel> snList = new ArrayList<BillPositionAllotSNModel>();
    private CallBack callback;

    public BillPositionAllotChoseSNAdapter(Context context, ArrayList<BillPositionAllotSNModel> list){
        this.context = context;
        this.snList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BillPositionAllotChoseSNItemView view = new BillPositionAllotChoseSNItemView(context);
        RecyclerView.ViewHolder viewHolder = new BillDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        BillPositionAllotSNModel data = snList.get(i);
        // Row numbers start at 1 and are rewritten on every bind; for example, position 0 shows
        // row 1.
        data.setRowno(i + 1);
        BillDetailViewHolder holder = (BillDetailViewHolder) viewHolder;
        holder.view.setData(data);
        holder.view.setCallBack(new BillPositionAllotChoseSNItemView.CallBack() {
            @Override
            public void checkedChange(BillPositionAllotSNModel item) {
                // Uses the position captured at bind time. The checked flag from the item is
                // copied onto the stored model before the listener runs, so the listener sees the
                // list already updated.
                BillPositionAllotSNModel model = snList.get(i);
                model.setChecked(item.isChecked());
                snList.set(i, model);

                if (callback != null)
                    callback.checkedChange(i, item.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return snList.size();
    }

    public void setSnList(ArrayList<BillPositionAllotSNModel> list){
        if (list==null){
            throw new IllegalArgumentException("BillPositionAllotChosePtypeInfoAdapter datas list can not be null. ");
        }
        // The removal uses the old count and must be sent before clear, because getItemCount reads
        // the list size and would return 0 afterwards.
        notifyItemRangeRemoved(0, getItemCount());
        snList.clear();
        snList.addAll(list);
        if (getItemCount() > 0)
            notifyItemRangeInserted(0, getItemCount());
    }

    private class BillDetailViewHolder extends RecyclerView.ViewHolder {
        public BillPositionAllotChoseSNItemView view;

        public BillDetailViewHolder(View itemView) {
            super(itemView);
            // The cast holds because the only place this holder is built is onCreateViewHolder,
            // which always passes this item view type.
            view = (BillPositionAllotChoseSNItemView) itemView;
        }
    }

    public void setCallBack(CallBack callback){
        this.callback = callback;
    }

    public interface CallBack{
        void checkedChange(int index, boolean isChecked);
    }
}
