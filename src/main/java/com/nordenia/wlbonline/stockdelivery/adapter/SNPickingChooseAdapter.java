/*
 * Lists serial numbers allotted to a bill position as SNPickingChooseItemView rows with check
 * boxes, and reports each check change to an optional CallBack. Binding writes a one-based row
 * number into each model and sets editing from a flag fixed in the constructor. A check change is
 * copied into the stored model at the bound index before the callback runs. setSnList swaps the
 * whole list using range remove and insert notifications.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;
import com.nordenia.wlbonline.stockdelivery.view.SNPickingChooseItemView;

import java.util.ArrayList;

public class SNPickingChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private ArrayList<BillPositionAllotSNModel> snList = new ArrayList<>();

    // 是否允许编辑
    private boolean canEdit = true;

    private CallBack callback;

    /**
     * Copies the given list's entries, so the list must not be null. canEdit has no setter and
     * keeps the constructor's value for the adapter's life.
     */
    public SNPickingChooseAdapter(Context context, ArrayList<BillPositionAllotSNModel> snList, boolean canEdit) {
        this.context = context;
        this.snList.addAll(snList);
        this.canEdit = canEdit;
    }

    public ArrayList<BillPositionAllotSNModel> getSnList() {
        return snList == null ? new ArrayList<BillPositionAllotSNModel>() : snList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are built in code rather than inflated, one SNPickingChooseItemView per holder. The
        // cast in BillDetailViewHolder relies on this.
        SNPickingChooseItemView view = new SNPickingChooseItemView(context);
        BillDetailViewHolder holder = new BillDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int finalIndex) {
        BillPositionAllotSNModel actualModel = snList.get(finalIndex);
        // The row number is written into the model itself on every bind: index 2 gets rowno 3.
        actualModel.setRowno(finalIndex + 1);

        BillDetailViewHolder holder = (BillDetailViewHolder) viewHolder;
        holder.view.setData(actualModel);

        // true：可编辑     false：不可编辑
        holder.view.setEnable(canEdit);

        // 复选框点击
        holder.view.setCallBack(new SNPickingChooseItemView.CallBack() {
            @Override
            public void checkedChange(CompoundButton buttonView, BillPositionAllotSNModel model) {
                // Uses the index captured at bind time. The checked flag goes into the stored item
                // at that index, and the item is set back in place before the outer callback gets
                // the index and new state.
                BillPositionAllotSNModel item = snList.get(finalIndex);
                item.setChecked(model.isChecked());
                snList.set(finalIndex, item);

                if (callback != null) {
                    callback.checkedChange(buttonView, finalIndex, model.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return snList.size();
    }

    public void setSnList(ArrayList<BillPositionAllotSNModel> snList) {
        if (snList == null) {
            throw new IllegalArgumentException("BillPositionAllotChosePtypeInfoAdapter datas list can not be null. ");
        }
        // Removal is signalled while the old items are still counted, then insertion is signalled
        // with the new count. With 5 old and 3 new items, this sends remove(0,5) and insert(0,3);
        // an empty new list sends no insert.
        notifyItemRangeRemoved(0, getItemCount());
        this.snList.clear();
        this.snList.addAll(snList);
        if (getItemCount() > 0) {
            notifyItemRangeInserted(0, getItemCount());
        }
    }

    private class BillDetailViewHolder extends RecyclerView.ViewHolder {
        public SNPickingChooseItemView view;

        public BillDetailViewHolder(View view) {
            super(view);
            this.view = (SNPickingChooseItemView) view;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callback = callBack;
    }

    public interface CallBack {
        void checkedChange(CompoundButton buttonView, int position, boolean isCheck);
    }

}
