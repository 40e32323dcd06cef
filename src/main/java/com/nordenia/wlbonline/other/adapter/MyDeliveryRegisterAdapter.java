/*
 * Shows delivery register entries in a RecyclerView, one row per bill with its index, customer,
 * bill number, variety, quantity and route. It also forwards delete taps to an optional listener.
 * setBillList replaces the whole list and addDatas appends to it. Both methods send range
 * notifications instead of a full data-set refresh. Each row's variety, quantity and route text is
 * built from a label and value passed to ComFunc.getTwoColorSpannableString with two color
 * resources.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.MyDeliveryRegisterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的配送 登记 Adapter
 *
 */
public class MyDeliveryRegisterAdapter extends RecyclerView.Adapter<MyDeliveryRegisterAdapter.MyDeliveryRegisterViewHolder> {

    private Context mContext;
    /**
     * Initialised here and never reassigned, so getItemCount can read its size without a null
     * check. Both setBillList and addDatas modify this same instance.
     */
    private ArrayList<MyDeliveryRegisterModel.DetailBean> mDatas = new ArrayList<>();
    /**
     * Optional; when it is null, delete taps do nothing.
     */
    private MyDeliveryRegisterAdapterListener myDeliveryRegisterAdapterListener;  // 回调接口


    /**
     * 初始化
     *
     * @param context
     */
    public MyDeliveryRegisterAdapter(Context context) {
        // Starts with an empty list. Rows appear only after setBillList or addDatas is called.
        mContext = context;
    }

    /**
     * 获取数据源
     *
     * @return
     */
    public ArrayList<MyDeliveryRegisterModel.DetailBean> getmDatas() {
        // Returns the adapter's own list, not a copy. Changes made through it are not reported to
        // the RecyclerView.
        if (mDatas == null) {
            return new ArrayList<>();
        }
        return mDatas;
    }

    public void setMyDeliveryRegisterAdapterListener(MyDeliveryRegisterAdapterListener listener) {
        this.myDeliveryRegisterAdapterListener = listener;
    }

    /**
     * 自动刷新填充数据
     *
     * @param list
     */
    public void setBillList(ArrayList<MyDeliveryRegisterModel.DetailBean> list) {
        // A null list throws instead of clearing the adapter. To show nothing, pass an empty list.
        if (list == null) {
            throw new IllegalArgumentException("MyDeliveryRegisterAdapter datas list can not be null. ");
        }
        //自动刷新时，清空mDatas数据集
        notifyItemRangeRemoved(0, this.getItemCount());
        // The removal notice above used the count read before this clear. With 5 old rows and 3
        // new ones, rows 0 to 4 are reported removed, then rows 0 to 2 inserted.
        mDatas.clear();
        mDatas.addAll(list);
        // An empty replacement list sends only the removal notice.
        if (this.getItemCount() > 0) {
            notifyItemRangeInserted(0, this.getItemCount());
        }
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void addDatas(List<MyDeliveryRegisterModel.DetailBean> data) {
        if (data == null) {
            throw new IllegalArgumentException("MyDeliveryRegisterAdapter data can not be null. ");
        }
        // The start index is read before appending. With 10 rows present and 4 added, the insert
        // is reported at 10 with a count of 4.
        final int start = this.getItemCount();
        mDatas.addAll(data);
        if (data.size() > 0) {
            notifyItemRangeInserted(start, data.size());
        }
    }


    @Override
    public MyDeliveryRegisterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //给 ViewHolder 设置布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mydelivery_register, parent, false);
        return new MyDeliveryRegisterViewHolder(view);
    }

    /**
     * position and model are captured when the row is bound, and the delete callback passes these
     * captured values.
     */
    @Override
    public void onBindViewHolder(final MyDeliveryRegisterViewHolder holder, final int position) {
        //给 ViewHolder 设置元素
        final MyDeliveryRegisterModel.DetailBean model = mDatas.get(position);

        // Shows a 1-based row number, so position 0 displays "1".
        holder.txtNum.setText(String.format("%d", position + 1));
        holder.txtBCFullName.setText(model.getBcfullname());
        holder.txtBillNumber.setText(model.getBillnumber());

        // The label is set first because the next call reads it back through getLabelStr. It is
        // passed both alone and as the prefix of the label-plus-value text, together with the two
        // color resources.
        holder.txtVariety.setLabelStr("品种：");
        holder.txtVariety.setText(ComFunc.getTwoColorSpannableString(mContext, holder.txtVariety.getLabelStr(),
                com.zalderex.R.color.color_777777, String.format("%s%s", holder.txtVariety.getLabelStr(), model.getVariety()),
                com.zalderex.R.color.color_1A1A1A));


        // Same label-then-value pattern as the variety row, applied to the quantity.
        holder.txtQty.setLabelStr("数量：");
        holder.txtQty.setText(ComFunc.getTwoColorSpannableString(mContext, holder.txtQty.getLabelStr(),
                com.zalderex.R.color.color_777777, String.format("%s%s", holder.txtQty.getLabelStr()
                        , model.getQty()), com.zalderex.R.color.color_1A1A1A));


        // Same pattern again, for the delivery route.
        holder.txtDeliveryRoute.setLabelStr("线路：");
        holder.txtDeliveryRoute.setText(ComFunc.getTwoColorSpannableString(mContext, holder.txtDeliveryRoute.getLabelStr(),
                com.zalderex.R.color.color_777777, String.format("%s%s", holder.txtDeliveryRoute.getLabelStr()
                        , model.getDeliveryroute()), com.zalderex.R.color.color_1A1A1A));

        //删除单据
        holder.ll_detete.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (myDeliveryRegisterAdapterListener != null) {
                    // Gives the listener the clicked view along with the position and model
                    // captured at bind time.
                    myDeliveryRegisterAdapterListener.deleteClick(v, position, model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * ViewHolder
     */
    public class MyDeliveryRegisterViewHolder extends RecyclerView.ViewHolder {

        /**************************************view*********************************************/
        //序号
        private WLBTextViewParent txtNum;
        //客户
        private WLBTextViewParent txtBCFullName;
        //删除
        private LinearLayout ll_detete;
        //单据编号
        private WLBTextViewParent txtBillNumber;
        //品种
        private WLBTextViewParent txtVariety;
        //数量
        private WLBTextViewParent txtQty;
        //线路
        private WLBTextViewParent txtDeliveryRoute;

        public MyDeliveryRegisterViewHolder(View itemView) {
            super(itemView);

            //序号
            txtNum = itemView.findViewById(R.id.txtNum);
            //客户
            txtBCFullName = itemView.findViewById(R.id.txtBCFullName);
            //删除
            ll_detete = itemView.findViewById(R.id.ll_detete);
            //单据编号
            txtBillNumber = itemView.findViewById(R.id.txtBillNumber);
            //品种
            txtVariety = itemView.findViewById(R.id.txtVariety);
            //数量
            txtQty = itemView.findViewById(R.id.txtQty);
            //线路
            txtDeliveryRoute = itemView.findViewById(R.id.txtDeliveryRoute);

        }
    }


    /**
     * 创建回调接口
     *
     * @param <T>
     */
    public interface MyDeliveryRegisterAdapterListener<T> {

        /**
         * Receives the delete view, the row position from the last bind, and that row's bean.
         */
        void deleteClick(View v, int position, MyDeliveryRegisterModel.DetailBean model);
    }

}
