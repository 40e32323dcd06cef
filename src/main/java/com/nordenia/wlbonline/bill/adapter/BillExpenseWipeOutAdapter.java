/*
 * A read-only list adapter for the fee items of an expense wipe-out bill, built on
 * BillParentItemAdapter. Each row shows a fee item's name, tax-inclusive total and comment.
 * Tapping the row body goes to the parent's doItemClick, and tapping the delete icon goes to
 * doItemDeleted with no swipe view. Rows are looked up by adapter position with no header offset.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

/**
 * 报销冲销单
 */
public class BillExpenseWipeOutAdapter extends BillParentItemAdapter {
    public BillExpenseWipeOutAdapter(Context context, String sourceVchcode, ArrayList<BillDetailModel> billDetails) {
        // Only the given detail list carries data; the three other lists passed to the parent
        // start empty, and both flags are false.
        super(context, sourceVchcode, billDetails, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), false, false);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bill_expensewipeout_feeitem, parent, false);
        BillExpenseReimbursementFeeitemHolder holder = new BillExpenseReimbursementFeeitemHolder(view);
        return holder;
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BillExpenseReimbursementFeeitemHolder itemHolder = (BillExpenseReimbursementFeeitemHolder) holder;
        // The adapter position is used directly as the list index, so row n shows billDetails
        // entry n. Unlike BillOtherPayMentAdapter, no header count is subtracted.
        final BillDetailModel billDetail = billDetails.get(position);
        itemHolder.initView(position, billDetail);
        itemHolder.initEvent(position, billDetail);
    }

    @Override
    public int getAItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView only reuses a
        // holder for the same view type, so holders are never shared between positions.
        return position;
    }

    /**
     * 费用项目 ViewHolder：layout_bill_expensewipeout_feeitem
     */
    public class BillExpenseReimbursementFeeitemHolder extends RecyclerView.ViewHolder {


        private LinearLayout bill_item_content;
        private WLBTextViewParent feeitem_name;
        private TextView feeitem_comment, feeitem_total;
        private ImageView image_delete;

        public BillExpenseReimbursementFeeitemHolder(View itemView) {
            super(itemView);
            bill_item_content = (LinearLayout) itemView.findViewById(R.id.bill_item_content);
            feeitem_name = (WLBTextViewParent) itemView.findViewById(R.id.feeitem_name);
            feeitem_total = (TextView) itemView.findViewById(R.id.feeitem_total);
            feeitem_comment = (TextView) itemView.findViewById(R.id.feeitem_comment);
            image_delete = (ImageView) itemView.findViewById(R.id.image_delete);

        }

        public void initView(int position, BillDetailModel billDetail) {
            feeitem_name.setText(billDetail.getOfullname());
            // The tax-inclusive total string is shown exactly as the model holds it, without
            // formatting.
            feeitem_total.setText(billDetail.getTax_total());
            feeitem_comment.setText(billDetail.getComment());
        }


        /**
         * Both listeners capture the position and model given at bind time, and pass those values
         * to the parent when they fire.
         */
        public void initEvent(final int position, final BillDetailModel billDetail) {

            bill_item_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doItemClick(position, billDetail);
                }
            });

            image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // null is passed for the swipe view because this row deletes from a plain
                    // image button.
                    doItemDeleted(position, billDetail, null);
                }
            });
        }
    }
}
