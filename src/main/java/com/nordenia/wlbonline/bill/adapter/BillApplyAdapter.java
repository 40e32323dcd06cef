/*
 * Defines a list adapter for the expense-applicant rows of a bill, built on BillParentItemAdapter,
 * which supplies the context, the billDetails list and doItemDeleted. The parent calls
 * createAViewHolder to inflate a row and bindAViewHolder to fill it. Binding then runs the
 * holder's initView and initEvent in that order. Each row shows the auditor name from its
 * BillDetailModel and has a delete button that hands the row back to the parent.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

/**
 * adapter 使用父类的
 */

public class BillApplyAdapter extends BillParentItemAdapter {


    /**
     * Takes only the bill type and its detail list; the parent's other three list arguments start
     * empty and both boolean flags are false.
     */
    public BillApplyAdapter(Context context, String billType, ArrayList<BillDetailModel> billDetails) {
        super(context, billType, billDetails, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false, false);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_billapply_item, parent, false);
        BillExpenseApplyAuditorHolder billExpenseApplyAuditorHolder = new BillExpenseApplyAuditorHolder(v);
        return billExpenseApplyAuditorHolder;
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createAViewHolder only ever returns this holder type.
        final BillExpenseApplyAuditorHolder auditorHolder = (BillExpenseApplyAuditorHolder)holder;
        final BillDetailModel billDetail = billDetails.get(position);
        // initView writes the text and initEvent sets the listener, both from the same model taken
        // at this position.
        auditorHolder.initView(position,billDetail);
        auditorHolder.initEvent(position,billDetail);
    }

    @Override
    public int getAItemViewType(int position) {
        // Any value here leads to the same layout, because createAViewHolder does not read
        // viewType.
        return position;
    }

    /**
     * Inner (non-static) class, so its click handler can call the enclosing adapter's
     * doItemDeleted.
     */
    public class BillExpenseApplyAuditorHolder extends RecyclerView.ViewHolder {

        private SwipeView bill_item_swipeview;
        private LinearLayout bill_item_content;
        private TextView expense_auditor;
        private Button btndelete;

        public BillExpenseApplyAuditorHolder(View itemView) {
            super(itemView);
            bill_item_swipeview = itemView.findViewById(R.id.bill_item_swipeview);
            bill_item_content = itemView.findViewById(R.id.bill_item_content);
            expense_auditor = itemView.findViewById(R.id.expense_auditor);
            btndelete = itemView.findViewById(R.id.bill_btndelete);
        }

        /**
         * Only the auditor name is shown; position is accepted but not used.
         */
        public void initView(int position, BillDetailModel detailModel){
            expense_auditor.setText(detailModel.getAuditorname());
        }

        public void initEvent(int position, BillDetailModel detailModel){
            // A new listener replaces the old one on every bind, so a recycled view never keeps a
            // previous row's position or model.
            btndelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the swipe view along with the row so the parent can act on the swiped
                    // item when deleting.
                    doItemDeleted(position,detailModel,bill_item_swipeview);
                }
            });
        }

    }

}
