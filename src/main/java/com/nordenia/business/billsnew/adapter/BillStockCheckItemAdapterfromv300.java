/*
 * Binds stock-check bill lines into RecyclerView rows where the counted quantity is edited in
 * place. createAViewHolder inflates the editable row layout, and bindAViewHolder runs the holder's
 * initView and then initEvent for each position. initView fills the descriptive fields through
 * BillUtils and re-registers editQty with the inherited watcher. When an edit finishes, the
 * watcher writes the new quantity into the row's DetailModel_CheckBill, redraws the book and
 * difference labels and notifies onValueChanged. showQtyPriceTotal then writes the unit, quantity
 * and labels from the model. initEvent sends taps and long presses to doItemClick and
 * doItemLongClick, and it asks for confirmation before calling doItemDeleted.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

public class BillStockCheckItemAdapterfromv300 extends BillItemParentAdapterfromv300{
    public BillStockCheckItemAdapterfromv300(Context context, ArrayList list, BillConfigModel billConfigModel,
                                             boolean isEdit, boolean isInputNegativeQty) {
        super(context, list, billConfigModel, isEdit, isInputNegativeQty);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.stockcheck_bill_list_item_fromv300, parent, false);
        return new BillStockCheckItemHolder(view);
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int i, Object data) {
        BillStockCheckItemHolder mHolder = (BillStockCheckItemHolder) holder;
        mHolder.initView(i, data);
        mHolder.initEvent(i, data);
    }

    @Override
    public int getAItemViewType(int i) {
        // The position is used as the view type; createAViewHolder ignores viewType, so every
        // position still gets the same layout.
        return i;
    }

    public class BillStockCheckItemHolder extends RecyclerView.ViewHolder {
        private RelativeLayout bill_item_content;
        private TextView textview_num;
        private TextView textview_name;
        private TextView textview_code;
        private TextView lable_standardandtype;
        private TextView lable_blocknoprodate;
        private ImageView imgview_blockno;
        private ImageView imgview_sn;
        /**
         * Editable counted quantity; the watcher callback registered in initView copies its text
         * into the model.
         */
        private EditText editQty;
        private EllipsizeTextView text_unitname;
        private TextView lable_paperqty;
        private TextView lable_differqty;
        /**
         * Delete icon; pressing it opens a confirmation dialog instead of deleting at once.
         */
        private ImageView image_delete;

        public BillStockCheckItemHolder(View view) {
            super(view);
            bill_item_content = (RelativeLayout) view.findViewById(R.id.bill_item_content);
            textview_num = (TextView) view.findViewById(R.id.textview_num);
            // These ids come from com.nordenia.wlbgmpad.R, not the imported R, and the inflated
            // layout must declare them.
            textview_name = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_name);
            textview_code = (TextView) view.findViewById(R.id.textview_code);
            lable_standardandtype = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_stardandtype);
            lable_blocknoprodate = (TextView) view.findViewById(R.id.textView_blocknoprodate);
            imgview_blockno = (ImageView) view.findViewById(R.id.imgview_blockno);
            imgview_sn = (ImageView) view.findViewById(R.id.imgview_sn);
            editQty = (EditText) view.findViewById(R.id.bill_list_item_qty);
            text_unitname = (EllipsizeTextView) view.findViewById(R.id.bill_list_item_unitname);
            lable_paperqty = (TextView) view.findViewById(R.id.bill_item_paperqty);
            lable_differqty = (TextView) view.findViewById(R.id.bill_item_differqty);
            image_delete = (ImageView) view.findViewById(R.id.image_delete);
        }

        public void initView(int i, Object data) {
            // showQtyPriceTotal and the watcher callback cast the same object to
            // DetailModel_CheckBill, so each list item must be of both types or binding throws
            // ClassCastException.
            DetailModel_Bill detailModel_Bill = (DetailModel_Bill)data;

            // Rows are numbered from 1, so position 0 shows "1".
            textview_num.setText(String.format("%d",i+1));
            textview_name.setText(BillUtils.fullnameWithProperties(context,detailModel_Bill));
            String code = BillUtils.calcPUserCodeAndBarCode(context,detailModel_Bill);
            // Both branches set visibility because a holder can be bound again, so a field hidden
            // for one item is shown for the next item that has a value; null and empty both hide
            // it.
            if (StringUtils.isNullOrEmpty(code)) {
                textview_code.setVisibility(View.GONE);
            } else {
                textview_code.setVisibility(View.VISIBLE);
                textview_code.setText(code);
            }
            String keywords = BillUtils.calcPStandardAndPType(context,detailModel_Bill);
            if (StringUtils.isNullOrEmpty(keywords)) {
                lable_standardandtype.setVisibility(View.GONE);
            } else {
                lable_standardandtype.setVisibility(View.VISIBLE);
                lable_standardandtype.setText(keywords);
            }

            String blockandprodate = BillUtils.calcBlockAndProdate(context,detailModel_Bill);
            //批号和生产日期
            if (StringUtils.isNullOrEmpty(blockandprodate)) {
                lable_blocknoprodate.setVisibility(View.GONE);
            } else {
                lable_blocknoprodate.setVisibility(View.VISIBLE);
                lable_blocknoprodate.setText(blockandprodate);
            }
            //是否开启批号
            if(detailModel_Bill.getHasblockno().toLowerCase().equals("true")) {
                imgview_blockno.setVisibility(View.VISIBLE);
            } else {
                imgview_blockno.setVisibility(View.GONE);
            }
            //是否开启序列号
            if(detailModel_Bill.getHasserialno().toLowerCase().equals("true")) {
                imgview_sn.setVisibility(View.VISIBLE);
            } else {
                imgview_sn.setVisibility(View.GONE);
            }
            // Removing editQty first drops the callback built for the item this holder showed
            // before, so edits in a reused row cannot write into the old item's model.
            watcher.remove(editQty);
            // The third argument passes the adapter's isInputNegativeQty flag to the watcher; the
            // other arguments are the same for every row.
            DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, 4, isInputNegativeQty, true);
            // The callback captures this bind's data, so each finished edit updates the item
            // currently shown in the row.
            watcherConfig.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText view, String text) {
                    DetailModel_CheckBill d = (DetailModel_CheckBill)data;
                    // The model keeps the entered text as given; the difference below parses it
                    // again with DecimalUtils.stringToDouble.
                    d.setQty(text);

                    String unitname = "";
                    if (!StringUtils.isNullOrEmpty(d.getUnitname())) {
                        unitname = d.getUnitname();
                    }


                    // Only the book and difference labels are redrawn here, because editQty
                    // already holds the typed text and the unit does not depend on quantity.
                    lable_paperqty.setText("账面数：" + d.getPaperqty()+unitname);

                    // Counted minus book: typing 12 with book 10 gives 2, and typing 7 gives -3.
                    double differdlb = DecimalUtils.stringToDouble(d.getQty()) - DecimalUtils.stringToDouble(d.getPaperqty());
                    lable_differqty.setText("差异数：" + DecimalUtils.qtyToZeroWithDouble(differdlb)+unitname);

                    // The listener is optional, and the notification is skipped when none is set.
                    if(onValueChanged != null){
                        onValueChanged.onValueChanged();
                    }
                }
            };
            watcher.addTarget(editQty,watcherConfig);
            // Runs after the watcher is attached and writes the model's quantity into editQty, so
            // the field shows the stored value on every bind.
            showQtyPriceTotal(this,data);

        }

        /**
         * 显示单位、实盘数、账面数和差异数
         */
        private void showQtyPriceTotal(BillStockCheckItemHolder holder, Object data) {
            DetailModel_CheckBill d = (DetailModel_CheckBill)data;
            String unitname = "";
            if (!StringUtils.isNullOrEmpty(d.getUnitname())) {
                unitname = d.getUnitname();
            }

            // unitname is "" when the model has none, which leaves the unit label empty.
            holder.text_unitname.setText(unitname);
            holder.editQty.setText(d.getQty());


            // Labels use a full-width colon and append the unit directly: book 10 with unit "box"
            // gives "账面数：10box".
            holder.lable_paperqty.setText("账面数：" + d.getPaperqty()+unitname);
            double differdlb = DecimalUtils.stringToDouble(d.getQty()) - DecimalUtils.stringToDouble(d.getPaperqty());
            holder.lable_differqty.setText("差异数：" + DecimalUtils.qtyToZeroWithDouble(differdlb)+unitname);
        }

        public void initEvent(int i, Object data) {
            bill_item_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i and data are captured at bind time, and each bind replaces these listeners
                    // with ones that hold the new values.
                    doItemClick(i,data);
                }
            });
            bill_item_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    doItemLongClick(i,data);
                    // Returning false leaves the long press unconsumed, so Android may still
                    // deliver the click, and with it doItemClick, when the finger lifts.
                    return false;
                }
            });
            image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the dialog's confirm callback reaches doItemDeleted, so pressing the
                    // icon alone never removes the item.
                    NormalDialog.initContinueDialog(context, "提示", "确认删除此商品？", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            // The dialog is closed before the item is removed, and null is passed
                            // as the third argument because this row has no swipe view.
                            dialog.dismiss();
                            doItemDeleted(i,data,null);
                        }
                    }).show();
                }
            });
        }

    }
}
