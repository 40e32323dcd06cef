/*
 * A RecyclerView adapter for location-transfer detail rows, each drawn by a
 * BillPositionAllotDetailView. It keeps its own list and fills it from the caller's list in the
 * constructor and in setBillDetails. On each bind it writes a 1-based row number into the model.
 * Taps on a row are forwarded as an index, and deletes from the row view are forwarded as the
 * model, through an optional CallBack.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbonline.bill.model.BillPositionAllotModel;
import com.nordenia.wlbonline.bill.view.BillPositionAllotDetailView;

import java.util.ArrayList;

/**
 * 描述：货位调拨明细列表
 */
public class BillPositionAllotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list: adding or removing items in the caller's list has no effect here
     * until setBillDetails is called. The model objects themselves are shared with the caller.
     */
    private ArrayList<BillPositionAllotModel> billDetails = new ArrayList<>();
    private CallBack callback;
    private Context context;

    public BillPositionAllotAdapter(Context context, ArrayList<BillPositionAllotModel> list) {
        this.context = context;
        this.billDetails.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BillPositionAllotDetailView view = new BillPositionAllotDetailView(context);
        BillDetailViewHolder holder = new BillDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        BillPositionAllotModel model = billDetails.get(i);
        // Writes the 1-based row number into the shared model at bind time, so index 0 is row 1.
        model.setRowno(i + 1);
        final BillDetailViewHolder viewHolder = (BillDetailViewHolder) holder;
        viewHolder.view.setData(model);

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index the row had when it was bound; nothing happens if no callback
                // is set.
                if (callback != null)
                    callback.clickDetail(i);
            }
        });

        viewHolder.view.setCallBack(new BillPositionAllotDetailView.CallBack() {
            @Override
            public void afterDeleteClick(BillPositionAllotModel model) {
                if (callback != null)
                    callback.afterDeleteClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return billDetails.size();
    }

    public void setBillDetails(ArrayList<BillPositionAllotModel> billDetails) {
        if (this.billDetails == null)
            throw new IllegalArgumentException("BillPositionAllotAdapter datas list can not be null. ");
        // The removal must be announced while the old items are still counted: announcing it after
        // clear would report zero rows. For example, replacing 5 items with 3 notifies remove(0,5)
        // and then insert(0,3). An empty new list sends no insert notice.
        notifyItemRangeRemoved(0, getItemCount());
        this.billDetails.clear();
        this.billDetails.addAll(billDetails);
        if (getItemCount() > 0) {
            notifyItemRangeInserted(0, getItemCount());
        }
    }

    private class BillDetailViewHolder extends RecyclerView.ViewHolder {
        public BillPositionAllotDetailView view;

        public BillDetailViewHolder(View itemView) {
            super(itemView);
            view = (BillPositionAllotDetailView) itemView;
        }
    }

    /**
     * Receives row taps as a list index and deletions as the model being deleted.
     */
    public interface CallBack {
        void clickDetail(int position);

        void afterDeleteClick(BillPositionAllotModel result);
    }

    /**
     * Until a callback is set, taps and deletes are ignored.
     */
    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }
}
