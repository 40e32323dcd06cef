/*
 * Shows the custom types of a product selector as a grid of buttons. Each button shows a type's
 * full name, its type id as the value, the entered quantity as a badge, and its selection state. A
 * tap marks the model selected and reports it through AdapterListener. A long press reports a
 * delete request, but only when the button shows a quantity. The adapter keeps the caller's own
 * list. After a caller changes a model, refreshOneData redraws that single button and setDatas
 * redraws them all.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeCustomDataModel;
import com.nordenia.wlbbusinesscommon.view.ButtonWithStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.util.ArrayList;

/**
 * 商品选择器自定义类型视图的adapter（表格）
 */
public class PtypeSelectorCustomGridAdapter extends RecyclerView.Adapter<PtypeSelectorCustomGridAdapter.PtypeSelectorCustomGridHolder> {

    private Context context;
    /**
     * This is the list passed to the constructor, not a copy, so setDatas empties and refills the
     * caller's own list object.
     */
    private ArrayList<PtypeCustomDataModel> list;
    private AdapterListener listener;

    public PtypeSelectorCustomGridAdapter(Context context, ArrayList<PtypeCustomDataModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 刷新全部数据
     *
     * @param list
     */
    public void setDatas(ArrayList<PtypeCustomDataModel> list) {
        // Null is rejected rather than treated as empty; to clear the grid, pass an empty list.
        if (list == null) {
            throw new IllegalArgumentException("datas list can not be null. ");
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 刷新一条数据
     *
     * @param position
     */
    public void refreshOneData(int position) {
        // Rebinds only this position, so the button picks up the current selected flag and
        // quantity of its model without redrawing the whole grid.
        notifyItemChanged(position);
    }

    @Override
    public PtypeSelectorCustomGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ptypeselector_custom_griditem, parent, false);
        return new PtypeSelectorCustomGridHolder(view);
    }

    @Override
    public void onBindViewHolder(PtypeSelectorCustomGridHolder holder, int position) {
        holder.initView(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 监听实现
     *
     * @param listener
     */
    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public class PtypeSelectorCustomGridHolder extends RecyclerView.ViewHolder {

        private ButtonWithStatistics btnCustom;

        public PtypeSelectorCustomGridHolder(View itemView) {
            super(itemView);
            btnCustom = itemView.findViewById(R.id.btn_custom1);
        }

        public void initView(int position, final PtypeCustomDataModel model) {
            btnCustom.setNameAndValue(model.getFullname(), model.getTypeid());
            // The badge stays blank when the quantity is exactly 0, and otherwise shows the value
            // formatted by qtyToZeroWithDouble. For example, 0 gives "" and 2.5 gives the
            // formatted text of 2.5.
            btnCustom.setStatistics(model.getInputqty() == 0 ? "" : DecimalUtils.qtyToZeroWithDouble(model.getInputqty()));
            btnCustom.setSelected(model.isSelected());
            //添加一个点击事件
            btnCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap only ever sets selected to true. To clear a selection, the model must
                    // be changed elsewhere and the button rebound.
                    model.setSelected(true);
                    btnCustom.setSelected(model.isSelected());
                    if (listener != null) {
                        // The position passed on is the one captured at bind time.
                        listener.onButtonClick(position, model);
                    }
                }
            });
            //添加长按事件
            btnCustom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A blank badge means no quantity was entered, so there is nothing to delete.
                    // Returning false leaves the long press unconsumed.
                    if (StringUtils.isNullOrEmpty(btnCustom.getStatistics())) {
                        return false;
                    }
                    if (listener != null) {
                        listener.onDelClick(position, model);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 自定义类型的监听
     */
    public interface AdapterListener {
        /**
         * 长按button消除此小组件上的数字
         * @param position  button的位置
         * @param model
         */
        void onDelClick(int position, PtypeCustomDataModel model);

        /**
         * 点击button
         * @param position  button的位置
         * @param model
         */
        void onButtonClick(int position, PtypeCustomDataModel model);
    }
}
