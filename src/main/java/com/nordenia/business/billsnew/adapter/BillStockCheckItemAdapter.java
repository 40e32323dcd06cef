/*
 * Binds stock-check bill lines into RecyclerView rows that show quantities as text.
 * createAViewHolder inflates the stock-check row layout, and bindAViewHolder passes each row's
 * position and data object to the holder, first to initView and then to initEvent. initView fills
 * the product name, codes, specification, batch and production-date text and the batch and serial
 * icons through BillUtils. It then calls showQtyPriceTotal, which writes the book quantity, the
 * counted quantity and their difference. initEvent wires taps, long presses and the delete button
 * to the parent adapter's doItemClick, doItemLongClick and doItemDeleted, using the position and
 * data fixed at bind time.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbcore.view.swipeview.SwipeView;

import java.util.ArrayList;

public class BillStockCheckItemAdapter extends BillItemParentAdapter {

    public BillStockCheckItemAdapter(Context context, ArrayList list, BillConfigModel billConfigModel,
                                     boolean isEdit, boolean isInputNegativeQty) {
        super(context, list,  billConfigModel, isEdit, isInputNegativeQty);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.stockcheck_bill_list_item, parent, false);
        return new BillStockCheckItemHolder(view);
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int i, Object data) {
        // The cast holds because createAViewHolder only builds BillStockCheckItemHolder; views are
        // filled first, then listeners are set with the same position and data.
        BillStockCheckItemHolder mHolder = (BillStockCheckItemHolder) holder;
        mHolder.initView(i, data);
        mHolder.initEvent(i, data);
    }

    @Override
    public int getAItemViewType(int i) {
        // The position itself is returned as the view type; createAViewHolder ignores viewType, so
        // every position still gets the same layout.
        return i;
    }

    public class BillStockCheckItemHolder extends RecyclerView.ViewHolder {
        /**
         * Swipe container that the delete button hands to doItemDeleted together with the position
         * and data.
         */
        public SwipeView bill_item_swipeview;
        public LinearLayout bill_item_content;
        public TextView textview_num;
        public TextView textview_name;
        public TextView textview_code;
        public TextView lable_standardandtype;
        public TextView lable_blocknoprodate;
        public ImageView imgview_arrow;
        public ImageView imgview_blockno;
        public ImageView imgview_sn;
        public Button btndelete;
        public TextView lable_qty;
        public TextView lable_checkqty;
        public TextView lable_differqty;
        public BillStockCheckItemHolder(View view) {
            super(view);

            btndelete = view.findViewById(R.id.bill_btndelete);
            bill_item_swipeview = view.findViewById(R.id.bill_item_swipeview);
            bill_item_content = view.findViewById(R.id.bill_item_content);
            textview_num = (TextView) view.findViewById(R.id.textview_num);
            // These ids come from com.nordenia.wlbgmpad.R, not the imported R. The inflated layout
            // must declare them or findViewById returns null and binding fails.
            textview_name = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_name);
            textview_code = (TextView) view.findViewById(R.id.textview_code);
            lable_standardandtype = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_stardandtype);
            lable_blocknoprodate = (TextView) view.findViewById(R.id.textView_blocknoprodate);
            imgview_arrow = (ImageView) view.findViewById(R.id.bill_imgview_arrow);
            imgview_blockno = (ImageView) view.findViewById(R.id.imgview_blockno);
            imgview_sn = (ImageView) view.findViewById(R.id.imgview_sn);
            lable_qty = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_qty);
            lable_checkqty = (TextView) view.findViewById(R.id.bill_item_checkqty);
            lable_differqty = (TextView) view.findViewById(R.id.bill_item_differqty);



        }

        public void initView(int i, Object data) {
            // showQtyPriceTotal casts the same object to DetailModel_CheckBill, so each list item
            // must be of both types or binding throws ClassCastException.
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

            showQtyPriceTotal(this,data);

        }

        /**
         * 显示账面数、实盘数和差异数
         */
        protected void showQtyPriceTotal(BillStockCheckItemHolder holder, Object data) {
            DetailModel_CheckBill d = (DetailModel_CheckBill)data;
            String unitname = "";
            // A missing or empty unit name leaves unitname as "", so the unit is simply dropped
            // from all three labels.
            if (!StringUtils.isNullOrEmpty(d.getUnitname())) {
                unitname = d.getUnitname();
            }
            // The unit is appended with no separator: book quantity 10 with unit "box" gives
            // "账面数:10box".
            holder.lable_qty.setText("账面数:"+d.getPaperqty()+unitname);
            holder.lable_checkqty.setText("实盘数:"+d.getQty()+unitname);
            // The difference is counted minus book, both parsed as doubles: counted 8 and book 10
            // give -2, so a shortfall shows as negative and a surplus as positive.
            double differdlb = DecimalUtils.stringToDouble(d.getQty()) - DecimalUtils.stringToDouble(d.getPaperqty());
            holder.lable_differqty.setText("差异数:"+ DecimalUtils.qtyToZeroWithDouble(differdlb)+unitname);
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
            imgview_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            btndelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion starts straight from the button with no confirmation step, and the
                    // row's swipe view is passed along with its position and data.
                    doItemDeleted(i, data,BillStockCheckItemHolder.this.bill_item_swipeview);
                }
            });
        }

    }


}
