/*
 * Lists the auditors on an expense application as swipeable rows that show each auditor's name.
 * Binding looks up the model by position, fills the name, then wires the row's delete button.
 * Deletion goes to the inherited doItemDeleted together with the row's SwipeView.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

import java.util.ArrayList;

public class BillExpenseApplyAuditorAdapter extends ABillAdapter<DetailModel_ExpenseApplyBill>
{
    public BillExpenseApplyAuditorAdapter(Context context, ArrayList<DetailModel_ExpenseApplyBill> datas)
    {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_expenseapply_auditor_list_item, parent, false);
        BillExpenseApplyAuditorHolder viewHolder = new BillExpenseApplyAuditorHolder(view);
        return viewHolder;
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position, DetailModel_ExpenseApplyBill data)
    {
        BillExpenseApplyAuditorHolder itemHolder = (BillExpenseApplyAuditorHolder) holder;
        // The model is read from datas by position, not from the data argument. The two are
        // expected to refer to the same item.
        DetailModel_ExpenseApplyBill model = datas.get(position);
        itemHolder.initView(position, model);
        itemHolder.initEvent(position, model);
    }

    @Override
    public int getAItemViewType(int i)
    {
        // One view type per position, so holders are recycled only within their own row.
        return i;
    }

    public class BillExpenseApplyAuditorHolder extends RecyclerView.ViewHolder
    {
        private SwipeView bill_item_swipeview;
        private LinearLayout bill_item_content;
        private TextView expense_auditor;
        private Button btndelete;

        public BillExpenseApplyAuditorHolder(View view)
        {
            super(view);
            bill_item_swipeview=(SwipeView) view.findViewById(R.id.bill_item_swipeview);
            bill_item_content = (LinearLayout) view.findViewById(R.id.bill_item_content);
            expense_auditor = (TextView) view.findViewById(R.id.expense_auditor);
            btndelete=(Button) view.findViewById(R.id.bill_btndelete);

        }

        public void initView(final int position, final DetailModel_ExpenseApplyBill model)
        {
            expense_auditor.setText(model.getAuditorname());
        }


        public void initEvent(int position, final DetailModel_ExpenseApplyBill model)
        {
            // The listener captures the position and model of this bind. Rebinding replaces it, so
            // a reused holder deletes its current row.
            btndelete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The SwipeView is passed along so the delete handling has the row that was
                    // swiped.
                    doItemDeleted(position, model, bill_item_swipeview);
                }
            });
        }
    }
}
