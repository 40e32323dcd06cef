/*
 * Shows a list of serial numbers, each row with a one-based index, the serial text and a checked
 * or unchecked icon chosen by the record's confirmed flag. The adapter keeps its own list, filled
 * by copying in the constructor and in setDatas. A tap anywhere on a row goes to an optional
 * OnItemClickListener as onItemDelClick, with the position and record.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;

import java.util.ArrayList;

public class SNCheckAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * This list is owned by the adapter. Callers' lists are copied in, so later changes to them
     * are not seen until setDatas is called.
     */
    private ArrayList<SNConfirmModel.DetailBean> mDatas = new ArrayList();
    private OnItemClickListener onItemClickListener;

    /**
     * The passed list must not be null, since addAll on null throws NullPointerException. Its
     * elements are shared references, not clones.
     */
    public SNCheckAdapter(Context mContext, ArrayList<SNConfirmModel.DetailBean> mDatas) {
        this.mContext = mContext;
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sncheck, viewGroup, false);
        SNCheckViewHolder viewHolder = new SNCheckViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SNCheckViewHolder holder = (SNCheckViewHolder) viewHolder;
        SNConfirmModel.DetailBean data = mDatas.get(position);

        holder.txt_rownum.setText(String.format("%d", position + 1));
        holder.txt_sn.setText(data.getSn());
        // Glide picks the icon by the confirmed flag; the two drawables come from different R
        // classes.
        Glide.with(mContext).load(data.isConfirmed() ? R.drawable.ic_check :
                com.zalderex.R.drawable.ic_check_nomal).into(holder.img_check);
        // The whole row is the tap target. The position and data passed on are the values captured
        // at this bind.
        holder.ll_sn_check.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelClick(v, position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the live internal list, not a copy, so changing it bypasses notifyDataSetChanged.
     */
    public ArrayList<SNConfirmModel.DetailBean> getDatas() {
        return mDatas == null ? new ArrayList<>() : mDatas;
    }


    /**
     * Clear runs before addAll, so the argument must be a different list from the one getDatas
     * returns; passing that one leaves the adapter empty. A null argument throws from addAll after
     * the old rows are already cleared.
     */
    public void setDatas(ArrayList<SNConfirmModel.DetailBean> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    private class SNCheckViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_sn_check;
        private WLBTextViewParent txt_rownum, txt_sn;
        private ImageView img_check;

        public SNCheckViewHolder(View itemView) {
            super(itemView);
            ll_sn_check = (LinearLayout) itemView.findViewById(R.id.ll_sn_check);
            txt_rownum = (WLBTextViewParent) itemView.findViewById(R.id.txt_rownum);
            txt_sn = (WLBTextViewParent) itemView.findViewById(R.id.txt_sn);
            img_check = (ImageView) itemView.findViewById(R.id.img_check);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemDelClick(View view, int position, T data);
    }
}
