/*
 * Shows visit item rows in a RecyclerView, each with a number and a total in yuan, and reports row
 * taps to an optional listener. The constructor keeps the caller's list, and resetData replaces
 * its contents in place before a full refresh. Binding reads each model by position and formats
 * the total through ComFunc.FinanceTotalFormatZeroNoDouble.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.VisitCtypeInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访客户条目RecyclerView适配器
 *
 */

public class VisitCtypeItemAdapter extends RecyclerView.Adapter<VisitCtypeItemAdapter.VisitCtypeItemHolder> {

    private Context context;
    /**
     * Replaced by the caller's list in the constructor, so resetData changes that same list
     * object.
     */
    private List<VisitCtypeInfoModel.VisitCtypeItemInfoModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener; // 回调接口

    /**
     * 初始化
     * @param context
     * @param data
     */
    public VisitCtypeItemAdapter(Context context, List<VisitCtypeInfoModel.VisitCtypeItemInfoModel> data) {
        // No copy is made, so the adapter and the caller share one list.
        this.context = context;
        this.mData = data;
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //刷新列表
    public void resetData(List<VisitCtypeInfoModel.VisitCtypeItemInfoModel> data) {
        // Clearing and refilling keeps the same list instance. notifyDataSetChanged then rebinds
        // every visible row.
        this.mData.clear();
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public VisitCtypeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_visitctype_item, parent, false);
        return new VisitCtypeItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final VisitCtypeItemHolder holder, final int position) {
        final VisitCtypeInfoModel.VisitCtypeItemInfoModel model = mData.get(position);

        // Shows the model's number value as given, with no formatting.
        holder.txt_visitctype_item_back_number.setText(model.getNumber());
        // The formatted total gets a ￥ prefix. A total of 12 appears as ￥ followed by whatever the
        // formatter returns for 12.
        holder.txt_visitctype_item_back_total.setText(String.format("￥%s",ComFunc.FinanceTotalFormatZeroNoDouble(model.getTotal())));

        // 点击事件
        if (mOnItemClickListener != null) {
            // The click passes the position and model captured when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the two text views that each bind fills.
     */
    public class VisitCtypeItemHolder extends RecyclerView.ViewHolder {

        // 返回数量
        private WLBTextViewParent txt_visitctype_item_back_number;

        //返回金额
        private WLBTextViewParent txt_visitctype_item_back_total;

        public VisitCtypeItemHolder(View itemView) {
            super(itemView);
            txt_visitctype_item_back_number = itemView.findViewById(R.id.txt_visitctype_item_back_number);
            txt_visitctype_item_back_total = itemView.findViewById(R.id.txt_visitctype_item_back_total);
        }
    }

    /**
     * 创建回调接口
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        /**
         * position and model are the values captured at bind time.
         */
        void onItemClick(View view, int position, T model);
    }
}
