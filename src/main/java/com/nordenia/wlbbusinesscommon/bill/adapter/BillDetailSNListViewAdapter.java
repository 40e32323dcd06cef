/*
 * Shows a list of serial-number records in a RecyclerView, each row giving a 1-based ordinal, the
 * serial and a summary line hidden when empty. onCreateViewHolder inflates a row and wraps it in
 * the nested holder that caches its three text views, and onBindViewHolder casts the holder back
 * and fills it for the position.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;

/**
 * 单据明细 SN 列表适配器
 */
public class BillDetailSNListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BillSNModel> snModels ;
    private Context context;
    public BillDetailSNListViewAdapter(Context mContext, ArrayList<BillSNModel> snList) {
        // Items are copied into a new list, so adding or removing items in the caller's list later
        // does not change the rows; snList must be non-null.
        snModels = new ArrayList<>();
        this.context = mContext;
        this.snModels.addAll(snList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params while leaving attachment to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_billdetail_snlist_view, parent, false);
        BillDetailSNListViewAdapter.BillDetailSNListViewHolder viewSNList = new BillDetailSNListViewAdapter.BillDetailSNListViewHolder(view);
        return viewSNList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillSNModel snItem = snModels.get(position);
        BillDetailSNListViewAdapter.BillDetailSNListViewHolder viewHolder = (BillDetailSNListViewAdapter.BillDetailSNListViewHolder) holder;
        // Rows are numbered from one, so position 0 shows "1" and position 4 shows "5".
        viewHolder.textview_num.setText(String.format("%d", position+1));
        viewHolder.textview_sn.setText(snItem.getSn());
        viewHolder.textview_summary.setText(snItem.getComment());
        // Visibility is set both ways on every bind because holders are recycled between rows with
        // and without a comment.
        viewHolder.textview_summary.setVisibility(StringUtils.isNullOrEmpty(snItem.getComment())? View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return snModels.size();
    }

    public class BillDetailSNListViewHolder extends RecyclerView.ViewHolder {
        public WLBTextViewParent textview_num;
        public WLBTextViewParent textview_sn;
        public WLBTextViewParent textview_summary;

        /**
         * The private constructor leaves only the enclosing adapter able to create holders.
         */
        private BillDetailSNListViewHolder(View v){
            super(v);
            textview_num = (WLBTextViewParent) v.findViewById(R.id.textview_num);
            textview_sn = (WLBTextViewParent) v.findViewById(R.id.textview_sn);
            textview_summary = (WLBTextViewParent) v.findViewById(R.id.textview_summary);
        }
    }
}
