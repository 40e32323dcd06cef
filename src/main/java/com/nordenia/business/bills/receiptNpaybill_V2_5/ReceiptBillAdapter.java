/*
 * Lists the bills picked for a receipt or payment bill, one swipeable row each, showing the bill
 * number, the amount due, the unsettled amount and an editable settle amount. createAViewHolder
 * inflates a row for RViewHolder to look up. bindAViewHolder fills the row from its model and
 * attaches its settle field to one DecimalTextWhatcher that the whole adapter shares. Finished
 * edits are written back into the model and reported through OnItemTotalChanged. The delete button
 * detaches the field before the base class removes the row.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.ChooseAccountBillDetailModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 收付款单/收款单（/行业）adapter
 */


public class ReceiptBillAdapter extends ABillAdapter<ChooseAccountBillDetailModel> {
    /**
     * Shared by all rows: every bind adds that row's settle EditText as a target, and a delete
     * removes it again.
     */
    private DecimalTextWhatcher watcher;
    /**
     * true表示页面类型为付款单 false表示页面类型为收款单
     * 付款单[本次应收]:本次应付
     * 用于在[本次应收][本次应付]之间切换显示
     */
    private boolean isPayBill;
    /**
     * Only read in bindAViewHolder, so a change reaches a row on its next bind.
     */
    private boolean isViewBill;
    private OnItemTotalChanged onItemTotalChanged;

    public void setOnItemTotalChanged(OnItemTotalChanged onItemTotalChanged) {
        this.onItemTotalChanged = onItemTotalChanged;
    }

    public void setViewBill(boolean viewBill) {
        this.isViewBill = viewBill;
    }

    /**
     * The list is cast to a raw ArrayList for the base constructor, so callers must pass an
     * ArrayList; any other List fails here with a ClassCastException.
     */
    public ReceiptBillAdapter(Context context, List<ChooseAccountBillDetailModel> dataList, boolean isPayBill) {
        super(context, (ArrayList) dataList);
        this.isPayBill = isPayBill;
        watcher = new DecimalTextWhatcher();
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_receipt_list_item, parent, false);
        return new RViewHolder(itemView);
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, final int position, final ChooseAccountBillDetailModel data) {
        final RViewHolder rHolder = (RViewHolder) holder;
        //单据编号
        rHolder.tvBillNumber.setText(data.getBillnumber());
        //本次应收
        rHolder.totalView.setEnableClick(false).
                setLabel(isPayBill ? "本次应付" : "本次应收").
                setValue(data.getTotal()).
                setIsShowCipherText(false);
        //未结算额
        rHolder.noTotalView.setEnableClick(false)
                .setLabel("未结算额")
                .setValue(data.getNotsettletotal())
                .setIsShowCipherText(false);
        //本次结算
        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 2, true, true);
        // A new config on each bind lets the callback capture this row's model, so an edit lands
        // in the right ChooseAccountBillDetailModel.
        config.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String newValue) {
                // The model keeps the raw string and is updated before the listener runs. The
                // listener gets the same text parsed by DecimalUtils.stringToDouble, and with no
                // listener set an edit only reaches the model.
                data.setSettletotal(newValue);
                if (onItemTotalChanged != null)
                    onItemTotalChanged.onTotalChanged(DecimalUtils.stringToDouble(newValue));
            }
        };
        watcher.addTarget(rHolder.settleView.editValue, config);
        rHolder.settleView.setLabel("本次结算")
                .setValue(data.getSettletotal())
                .setIsShowCipherText(false)
                .setSelectAllOnFocus(true);
        //删除按钮
        rHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the target first stops the shared watcher from handling this EditText
                // for a model that is being deleted.
                watcher.remove(rHolder.settleView.editValue);
                deleteItem(rHolder.swipeView, position, data);
            }
        });

        // Runs after all fields are filled and returns at once outside view mode, so editable rows
        // keep the setup above.
        rHolder.dealWithViewBill(context, isViewBill);

    }


    private void deleteItem(SwipeView view, int position, ChooseAccountBillDetailModel data) {
        doItemDeleted(position, data, view);
    }

    @Override
    public int getAItemViewType(int position) {
        // The position itself is the view type, so each row reports its own type and
        // createAViewHolder receives a different viewType per row.
        return position;
    }

    public interface OnItemTotalChanged {
        void onTotalChanged(double total);
    }

    private static class RViewHolder extends RecyclerView.ViewHolder {
        public SwipeView swipeView;
        public TextView tvBillNumber;
        public BaseMoneyEditView totalView;//本次应收
        public BaseMoneyEditView noTotalView;//未结算额
        public BaseMoneyEditView settleView;//本次结算
        public Button btnDelete;
        public View div;

        public RViewHolder(View itemView) {
            super(itemView);
            swipeView = (SwipeView) itemView.findViewById(R.id.receipt_list_sv);
            tvBillNumber = (TextView) itemView.findViewById(R.id.receipt_list_billnumber);
            totalView = (BaseMoneyEditView) itemView.findViewById(R.id.receipt_list_total);
            noTotalView = (BaseMoneyEditView) itemView.findViewById(R.id.receipt_list_notsettletotal);
            settleView = (BaseMoneyEditView) itemView.findViewById(R.id.receipt_list_settletotal);
            btnDelete = (Button) itemView.findViewById(R.id.receipt_list_btnDelete);
            div = itemView.findViewById(R.id.receipt_list_billnumberdiv);
        }

        /**
         * 处理查看单据界面的情况，不显示删除按钮，设置所有条目为不可编辑
         */
        private void dealWithViewBill(Context context, boolean isViewBill) {
            if (!isViewBill)
                return;
            //不显示删除按钮
            swipeView.setEnableSwipe(false);
            // One full-width LayoutParams of 25 dp is shared by the number and the three money
            // fields, giving them the same compact height.
            int height = DimenUtil.dp2px(context, 25.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            tvBillNumber.setLayoutParams(layoutParams);
            totalView.setLayoutParams(layoutParams);
            noTotalView.setLayoutParams(layoutParams);
            settleView.setLayoutParams(layoutParams);

            // Hides the divider under the bill number and each field's own divider, then makes the
            // settle field unclickable like the two amounts that binding already locks.
            div.setVisibility(View.GONE);
            totalView.setDivideVisible(false);
            noTotalView.setDivideVisible(false);
            settleView.setDivideVisible(false);
            settleView.setEnableClick(false);
        }

    }
}
