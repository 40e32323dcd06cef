/*
 * An editable detail list for an "other payable" bill. Each row edits one BillDetailModel: an
 * expense item chosen from a selector, a required amount, a comment of up to 255 characters and a
 * delete button. Each edit writes straight back into that row's model. Only amount edits also fire
 * the inherited onValueChanged hook. bindAViewHolder subtracts the header count before indexing
 * billDetails, so rows and models stay aligned when headers are present.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

/**
 * 其他应付单
 */

public class BillOtherPayMentAdapter extends BillParentItemAdapter {
    public BillOtherPayMentAdapter(Context context, String sourceVchcode, ArrayList<BillDetailModel> billDetails) {
        super(context, sourceVchcode, billDetails, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false, false);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bill_otherpay_detail_item, parent, false);
        BillOtherPayMentItemHolder holder = new BillOtherPayMentItemHolder(view);
        return holder;
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position to a list index. For example, with one header, adapter
        // position 3 reads billDetails entry 2 and is labelled "费用3".
        final int realPositon = position - getHeadersCount();
        final BillOtherPayMentItemHolder itemHolder = (BillOtherPayMentItemHolder) holder;
        final BillDetailModel billDetail = billDetails.get(realPositon);
        itemHolder.initView(realPositon, billDetail);
        itemHolder.initEvent(realPositon, billDetail);
    }

    @Override
    public int getAItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses one position's holder
        // for another.
        return position;
    }

    /**
     * 其他应付单ItemViewHolder
     */
    public class BillOtherPayMentItemHolder extends RecyclerView.ViewHolder {
        /**
         * Passed to doItemDeleted so the parent receives the row's swipe container along with the
         * deleted model.
         */
        private SwipeView swipeView;

        // 项目序号
        private TextView tvItemNumber;

        // 费用项目
        private WLBRowBySelect edtItemAtype;

        // 金额
        private WLBRowByEditTotal edtItemTotal;

        // 备注
        private WLBRowByEditText edtItemComment;

        // 删除按钮
        private Button btnDelete;

        public BillOtherPayMentItemHolder(View itemView) {
            super(itemView);
            swipeView = itemView.findViewById(R.id.expense_item_swpieview);

            // 项目序号
            tvItemNumber = (TextView) itemView.findViewById(R.id.tv_expensenumtitle);

            // 费用项目
            edtItemAtype = ((WLBRowBySelect) itemView.findViewById(R.id.edtItemAtype));
            edtItemAtype.setTitle("费用项目");
            edtItemAtype.setSelectorTitle("费用项目选择");
            // The selector type string is passed to the selector widget unchanged.
            edtItemAtype.setSelectorType("expanseatype");

            // 金额
            edtItemTotal = ((WLBRowByEditTotal) itemView.findViewById(R.id.edtItemTotal));
            edtItemTotal.setTitle("金额");
            edtItemTotal.setIsMustInput(true);

            // 备注
            edtItemComment = ((WLBRowByEditText) itemView.findViewById(R.id.edtItemComment));
            edtItemComment.setTitle("备注");
            edtItemComment.setMaxLength(255);

            // 删除按钮
            btnDelete = ((Button) itemView.findViewById(R.id.btnDelete));
        }

        public void initView(int position, BillDetailModel model) {
            // Rows are numbered from 1: index 0 reads "费用1".
            tvItemNumber.setText("费用" + (position + 1));

            edtItemAtype.setValue(model.getAtypeid());
            edtItemAtype.setName(model.getAfullname());

            edtItemComment.setValue(model.getComment());
            // A stored amount of exactly "0" is shown as an empty field, while any other value,
            // such as "0.00", is shown as is.
            edtItemTotal.setValue(model.getTotal().equals("0") ? "" : model.getTotal());
        }

        public void initEvent(final int position, final BillDetailModel model) {
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doItemDeleted(position, model, swipeView);
                }
            });

            edtItemAtype.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View v) {

                }

                @Override
                public void onAfterSelectClick(View v, String name, String value, Object data) {
                    // Saves the picked name and id into the model, then moves focus to the amount
                    // field so the amount can be typed next.
                    model.setAfullname(name);
                    model.setAtypeid(value);

                    if (edtItemTotal != null) {
                        edtItemTotal.getValueEdit().requestFocus();
                    }
                }

                @Override
                public void onAfterLongClick(View v) {
                    // Copies the widget's current name and value back into the model, so the model
                    // matches whatever the widget holds after a long click.
                    model.setAfullname(edtItemAtype.getName());
                    model.setAtypeid(edtItemAtype.getValue());
                }
            });

            edtItemTotal.setAfterTextChangedListener(new WLBAfterTextChangedListener() {

                @Override
                public void afterTextChanged(String v) {
                    // The amount is stored as the raw typed string, and the onValueChanged hook,
                    // which may be unset, is told that a value changed.
                    model.setTotal(v);

                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged();
                    }
                }
            });

            edtItemComment.setAfterTextChangedListener(new WLBAfterTextChangedListener() {

                @Override
                public void afterTextChanged(String v) {
                    // Comment edits update the model only; unlike amount edits, they fire no
                    // change hook.
                    model.setComment(v);
                }
            });
        }
    }

}
