/*
 * A RecyclerView adapter that lists BillPositionAllotModel entries for picking one, each drawn by
 * a BillPositionAllotChosePtypeItemView. It keeps its own copy of the list, writes a 1-based row
 * number into each model on bind, and returns the tapped model through the optional CallBack.
 * setBillDetails replaces the whole list and tells RecyclerView which rows were removed and
 * inserted.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbonline.bill.model.BillPositionAllotModel;
import com.nordenia.wlbonline.bill.view.BillPositionAllotChosePtypeItemView;

import java.util.ArrayList;

/**
 * 描述：选择定位基本信息
 */
public class BillPositionAllotChosePtypeInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor and setBillDetails copy the caller's entries into this list, so later
     * changes to the caller's list only show up after setBillDetails. The model objects are still
     * shared with the caller.
     */
    private ArrayList<BillPositionAllotModel> billDetails = new ArrayList<>();
    private CallBack callback;
    private Context context;

    public BillPositionAllotChosePtypeInfoAdapter(Context context, ArrayList<BillPositionAllotModel> list) {
        this.context = context;
        this.billDetails.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BillPositionAllotChosePtypeItemView view = new BillPositionAllotChosePtypeItemView(context);
        BillDetailViewHolder holder = new BillDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        BillPositionAllotModel model = billDetails.get(i);
        // Row numbers start at 1 and are written into the model, which is shared with the caller.
        model.setRowno(i + 1);
        final BillDetailViewHolder viewHolder = (BillDetailViewHolder) holder;
        viewHolder.view.setData(model);

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is looked up at click time by the index captured at bind, so the tap
                // returns whatever entry is at that index when it is clicked.
                if (callback != null)
                    callback.selectPtypeInfo(billDetails.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return billDetails.size();
    }

    public void setBillDetails(ArrayList<BillPositionAllotModel> billDetails) {
        if (this.billDetails == null)
            throw new IllegalArgumentException("BillPositionAllotChosePtypeInfoAdapter datas list can not be null. ");
        // The old count is announced as removed before clearing; for example, 4 old and 2 new
        // items give remove(0,4) and then insert(0,2).
        notifyItemRangeRemoved(0, getItemCount());
        this.billDetails.clear();
        this.billDetails.addAll(billDetails);
        if (getItemCount() > 0) {
            notifyItemRangeInserted(0, getItemCount());
        }
    }

    private class BillDetailViewHolder extends RecyclerView.ViewHolder {
        public BillPositionAllotChosePtypeItemView view;

        public BillDetailViewHolder(View itemView) {
            super(itemView);
            view = (BillPositionAllotChosePtypeItemView) itemView;
        }
    }

    /**
     * Called with the tapped model when a callback has been set.
     */
    public interface CallBack {
        void selectPtypeInfo(BillPositionAllotModel result);
    }

    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }
}
