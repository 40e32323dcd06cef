/*
 * Lists atype entries for a delivery receipt, each with a name, an editable amount and an optional
 * QR-code image. setAtypeList copies new rows in and notifies the list. onBindViewHolder links
 * each amount field to one shared DecimalTextWhatcher. When editing finishes, the typed amount is
 * written back into that row's model and the host's DeliveryReceiptAtypeListAdapterListener is
 * told, so it can refresh the total. getAtypeList hands back the live list holding those edited
 * amounts.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.wlbdialog.ShowImageDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.DeliveryReceiptAtypeModel;

import java.util.ArrayList;

public class DeliveryReceiptAtypeListAdapter extends RecyclerView.Adapter<DeliveryReceiptAtypeListAdapter.DeliveryReceiptAtypeListViewHolder> {
    private Context mContext;

    private ArrayList<DeliveryReceiptAtypeModel> atypeList = new ArrayList<>();

    public ArrayList<DeliveryReceiptAtypeModel> getAtypeList() {
        // Returns the adapter's own list, not a copy, so amounts edited on screen can be read from
        // it, and changes made to it skip the notify calls.
        return atypeList == null ? new ArrayList<>() : atypeList;
    }

    public void setDeliveryReceiptAtypeListAdapterListener(DeliveryReceiptAtypeListAdapterListener deliveryReceiptAtypeListAdapterListener) {
        this.deliveryReceiptAtypeListAdapterListener = deliveryReceiptAtypeListAdapterListener;
    }

    private DeliveryReceiptAtypeListAdapterListener deliveryReceiptAtypeListAdapterListener;

    /**
     * Called after an amount edit has been saved into bean, with the edited field and row
     * position, so the host can recompute the sum.
     */
    public interface DeliveryReceiptAtypeListAdapterListener<T>{
        /**
         * 更新合计
         */
        void refreshTotal(EditText editText, int position, DeliveryReceiptAtypeModel bean);
    }

    //设置数据
    public void setAtypeList(ArrayList<DeliveryReceiptAtypeModel> data) {
        // A null list is rejected rather than treated as empty. Removal is announced with the old
        // size before clearing, and insertion with the new size after filling. For example, 3 rows
        // replaced by 5 sends remove(0,3) then insert(0,5), and an empty list sends only the
        // removal.
        if (data == null)
            throw new IllegalArgumentException("DeliveryReceiptAtypeListAdapter datas list can not be null. ");
        int curSize = getItemCount();
        notifyItemRangeRemoved(0, curSize);
        // Copies the elements, so the caller's list is not kept and later changes to it do not
        // reach the adapter.
        atypeList.clear();
        atypeList.addAll(data);
        if (getItemCount() > 0)
            notifyItemRangeInserted(0, getItemCount());
    }

    /**
     * 金额监听
     */
    private DecimalTextWhatcher watcher = new DecimalTextWhatcher();

    public DeliveryReceiptAtypeListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public DeliveryReceiptAtypeListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_delivery_receipt_atype_list, viewGroup, false);
        return new DeliveryReceiptAtypeListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(DeliveryReceiptAtypeListViewHolder viewHolder, int position) {
        DeliveryReceiptAtypeModel detailBean = atypeList.get(position);


        viewHolder.txtAtypeName.setText(detailBean.getFullname());


        // The callback captures this row's bean and position; the finished string is turned into a
        // total by DecimalUtils.totalToZeroWithStr and stored before the listener, if set, is
        // called.
        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 2, false, true, new DecimalTextWhatcher.Callback() {

            @Override
            public void onChangeFinished(EditText editText, String str) {
                detailBean.setTotal(DecimalUtils.totalToZeroWithStr(str));
                if (deliveryReceiptAtypeListAdapterListener != null)
                    deliveryReceiptAtypeListAdapterListener.refreshTotal(editText, position, detailBean);
            }
        });


        // One watcher instance serves every row, and each bind registers this row's field with its
        // own config.
        watcher.addTarget(viewHolder.tvMoney,config);

        // A total of exactly "0" is shown as an empty field; any other string, such as "0.00", is
        // shown as stored.
        viewHolder.tvMoney.setText(detailBean.getTotal().equals("0") ? "" : (detailBean.getTotal()));

        // The image is GONE when the URL is null or empty, so the tap handler below only matters
        // for rows that have a code image.
        viewHolder.imgQrCode.setVisibility(StringUtils.isNullOrEmpty(detailBean.getArcodeurl()) ? View.GONE : View.VISIBLE);

        //二维码显示,放大图片
        viewHolder.imgQrCode.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ShowImageDialog.init(mContext, detailBean.getArcodeurl()).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return atypeList.size();
    }

    public class DeliveryReceiptAtypeListViewHolder extends RecyclerView.ViewHolder {
        private WLBTextViewParent txtAtypeName;
        private ImageView imgQrCode;
        private EditText tvMoney;

        public DeliveryReceiptAtypeListViewHolder(View itemView) {
            super(itemView);
            txtAtypeName = itemView.findViewById(R.id.txtAtypeName);
            imgQrCode = itemView.findViewById(R.id.imgQrCode);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }
    }

}
