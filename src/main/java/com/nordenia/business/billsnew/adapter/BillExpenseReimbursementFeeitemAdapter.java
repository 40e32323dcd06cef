/*
 * Edits the fee items of an expense reimbursement. Each row shows the fee name, an amount field
 * driven by a decimal watcher shared across the adapter, and a comment field with its own
 * per-holder text watcher. Amount edits go into the model and are reported through onTotalChanged,
 * and comment edits through onValueChanged. The delete button detaches the amount field from the
 * shared watcher before calling the inherited deletion with the row's SwipeView.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DecimalUtils;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

public class BillExpenseReimbursementFeeitemAdapter extends ABillAdapter<DetailModel_ReimbursementBill>
{
    /**
     * A single watcher serves every row's amount field, with targets added at bind time and
     * removed on delete.
     */
    private DecimalTextWhatcher watcher = new DecimalTextWhatcher();
    /**
     * Optional, and checked for null before each call, so rows work without a listener.
     */
    private OnValueChanged onValueChanged;

    public void setOnValueChanged(OnValueChanged onValueChanged)
    {
        this.onValueChanged = onValueChanged;
    }

    public BillExpenseReimbursementFeeitemAdapter(Context context, ArrayList<DetailModel_ReimbursementBill> datas)
    {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_expensereimbursement_feeitem, parent, false);
        BillExpenseReimbursementFeeitemHolder viewHolder = new BillExpenseReimbursementFeeitemHolder(view);
        return viewHolder;
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position, DetailModel_ReimbursementBill data)
    {
        BillExpenseReimbursementFeeitemHolder itemHolder = (BillExpenseReimbursementFeeitemHolder) holder;
        DetailModel_ReimbursementBill model = datas.get(position);
        itemHolder.initView(position, model);
        itemHolder.initEvent(position, model);
    }

    @Override
    public int getAItemViewType(int i)
    {
        return i;
    }

    public class BillExpenseReimbursementFeeitemHolder extends RecyclerView.ViewHolder
    {
        private SwipeView bill_item_swipeview;
        private LinearLayout bill_item_content;
        private ImageView iv_icon;
        private EllipsizeTextView feeItemFullname;
        private BaseTextEditView feeItemTotal;
        private BaseTextEditView feeItemSummary;
        private Button btndelete;
        private InputTextWatcher summaryWatcher;

        public BillExpenseReimbursementFeeitemHolder(View view)
        {
            super(view);
            bill_item_swipeview=(SwipeView) view.findViewById(R.id.bill_item_swipeview);
            bill_item_content = (LinearLayout) view.findViewById(R.id.bill_item_content);
            iv_icon = (ImageView) view.findViewById(com.nordenia.wlbgmpad.R.id.iv_icon);
            feeItemFullname = (EllipsizeTextView) view.findViewById(R.id.feeItemFullname);
            feeItemTotal = (BaseTextEditView) view.findViewById(R.id.feeItemTotal);
            feeItemSummary = (BaseTextEditView) view.findViewById(R.id.feeItemSummary);
            btndelete=(Button) view.findViewById(R.id.bill_btndelete);
        }

        public void initView(final int position, final DetailModel_ReimbursementBill model)
        {
            // (int)(Math.random()*2) is 0 or 1, so each bind picks one of the two icons at random.
            // A row may switch icons when it is rebound.
            if(((int)(Math.random()*2))==0)
                iv_icon.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_fy1);
            else
                iv_icon.setImageResource(com.nordenia.wlbgmpad.R.drawable.icon_fy2);

            feeItemFullname.setText(model.getOfullname());

            feeItemTotal.setIsMustInputWithGone(false);
            feeItemTotal.setLabel("金额");

            feeItemSummary.setIsMustInputWithGone(false);
            feeItemSummary.setLabel("备注");
            feeItemSummary.setDivideVisible(false);
            feeItemSummary.setCursorToEndOnFoucusd(true);

            // Two decimal places are used here, against four for quantities in the allocation
            // list.
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 2, true,true,(double)100000000);
            config.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String str)
                {
                    String totalstr= DecimalUtils.totalToZeroWithStr(str);
                    // The normalised string from totalToZeroWithStr is what gets stored on the
                    // model before the listener hears of the change.
                    model.setTotal(totalstr);
                    if(onValueChanged != null){
                        onValueChanged.onTotalChanged(position,model);
                    }
                }
            };
            watcher.addTarget(feeItemTotal.editValue,config);
            // The stored total is shown through totalToEmptyWithStr after the watcher is attached
            // to the field.
            feeItemTotal.setValue(DecimalUtils.totalToEmptyWithStr(model.getTotal()));

            // Comments are limited to 30 characters.
            feeItemSummary.setEditTextMaxLength(30);
            // A holder keeps one comment watcher at a time. The previous one is removed so that a
            // reused holder does not keep writing comments into the model it was bound to before.
            if (summaryWatcher != null)
                feeItemSummary.editValue.removeTextChangedListener(summaryWatcher);
            summaryWatcher = new InputTextWatcher(feeItemSummary.editValue, new InputTextWatcher.Callback() {
                @Override
                public void onChangeFinished(String str) {
                    model.setComment(str);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position,model);
                    }
                }
            });
            feeItemSummary.editValue.addTextChangedListener(summaryWatcher);
            // The model's comment is written into the field only after the new watcher is in
            // place.
            feeItemSummary.setValue(model.getComment());

        }

        public void initEvent(final int position, final DetailModel_ReimbursementBill model)
        {
            btndelete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Detaches this row's amount field from the shared watcher before the row is
                    // removed, so edits to it no longer update the model.
                    if (watcher != null)
                        watcher.remove(feeItemTotal.editValue);
                    doItemDeleted(position, model, bill_item_swipeview);
                }
            });
        }
    }

    /**
     * Listener for row edits: onValueChanged fires on comment edits and onTotalChanged fires on
     * amount edits. Both receive the bound position and model.
     */
    public static interface OnValueChanged
    {
        public void onValueChanged(int position,DetailModel_ReimbursementBill model);
        public void onTotalChanged(int position,DetailModel_ReimbursementBill model);
    }
}
