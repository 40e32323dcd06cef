/*
 * Binds a list of settle accounts to ListView rows. getCount treats a null list as empty. getView
 * fills each row with the account's full name and its settle total formatted as money. The delete
 * button removes that entry from the same list object the adapter was given, redraws, and then
 * calls the listener with the removed index. setDatas swaps the list without notifying, so a
 * redraw needs a separate notifyDataSetChanged.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;

import java.util.List;

/**
 * Settle accounts of a receipt or payment bill: one row per account with its amount; a row is removed with the
 * delete button of its swipe menu and the listener is told.
 */
public class AccountAdapter extends BaseAdapter {
    private Context mContext;
    private List<BaseAtypeInfo> mDatas;
    /**
     * true for a payment bill, false for a receipt bill.
     */
    private boolean isPayBill;
    private OnDeleteItemListener onDeleteItemListener;
    /**
     * Protected so a subclass can choose another row layout in its constructor. getView inflates
     * it only when there is no recycled row, so it has to be set before the first row is built.
     */
    protected int layoutId = R.layout.layout_receipt_check_account_list_item;

    public AccountAdapter(Context context, List<BaseAtypeInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setPayBill(boolean payBill) {
        this.isPayBill = payBill;
    }

    public void setDatas(List<BaseAtypeInfo> datas) {
        this.mDatas = datas;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView read the list directly, so they
        // rely on being asked only for positions below this count.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        BaseAtypeInfo info = mDatas.get(position);
        TextView checkAccount = convertView.findViewById(R.id.check_account);
        TextView checkTotal = convertView.findViewById(R.id.check_total);
        Button btnDelete = convertView.findViewById(R.id.receipt_account_btnDelete);
        checkAccount.setText(info.getSfullname());
        // The settle total is stored as a string. It is parsed to a double before TotalToString
        // formats it for display.
        checkTotal.setText(ComFunc.TotalToString(DecimalUtils.stringToDouble(info.getSettletotal())));
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index captured at binding time is removed. notifyDataSetChanged then rebinds
                // every row, so each click handler gets the shifted index. The listener receives
                // the index the item had before removal.
                mDatas.remove(position);
                notifyDataSetChanged();
                if (onDeleteItemListener != null) {
                    onDeleteItemListener.onDeleteItem(position);
                }
            }
        });
        return convertView;
    }

    public interface OnDeleteItemListener {
        void onDeleteItem(int position);
    }
}
