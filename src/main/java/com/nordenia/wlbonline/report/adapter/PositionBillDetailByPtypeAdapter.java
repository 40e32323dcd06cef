/*
 * Binds PositionStateBillByPtypeDetail.DetailBean rows to a load-more list, showing each row's
 * rownum, kfullname and position plus up to eight optional value/label pairs. The holder packs
 * these pairs into eight fixed slots with no gaps. bindDataToViewHolder first hides every slot
 * through iniRowTextView. It then offers the fields to setTextValue in a fixed order, with a
 * running counter i that advances only when a field was non-empty. setTextValue writes the slot it
 * picks into the shared rowTextView1, rowTextView2 and linearlayoutview fields and then fills
 * them.
 */
package com.nordenia.wlbonline.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.PositionStateBillByPtypeDetail;

public class PositionBillDetailByPtypeAdapter extends LeptonLoadMoreAdapter<PositionStateBillByPtypeDetail.DetailBean> {


    public PositionBillDetailByPtypeAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters, and attachToRoot is false because the
        // list attaches the row itself.
        return new PositionStateBillByPtypeDetailViewHolder(inflater.inflate(R.layout.activity_position_state_byptypedetail, parent, false));
    }

    /**
     * Slot n uses value view txt_custom1…txt_custom4, txt_blockno, txt_producedate, txt_prodate or
     * txt_qty, label view txt_name(n+1) and container txt_title(n+1). The slot used depends on how
     * many earlier fields were filled, not on the field's own name.
     */
    private class PositionStateBillByPtypeDetailViewHolder extends LeptonViewHolder<PositionStateBillByPtypeDetail.DetailBean> {
        public WLBTextViewParent txt_rowno;
        public WLBTextViewParent txt_kfullname;
        public WLBTextViewParent txt_position;
        public WLBTextViewParent txt_custom1;
        public WLBTextViewParent txt_custom2;
        public WLBTextViewParent txt_custom3;
        public WLBTextViewParent txt_custom4;
        public WLBTextViewParent txt_blockno;
        public WLBTextViewParent txt_producedate;

        public WLBTextViewParent txt_prodate;
        public WLBTextViewParent txt_qty;
        public WLBTextViewParent txt_name2;
        public WLBTextViewParent txt_name3;
        public WLBTextViewParent txt_name4;
        public WLBTextViewParent txt_name5;
        public WLBTextViewParent txt_name6;
        public WLBTextViewParent txt_name7;
        public WLBTextViewParent txt_name8;
        public WLBTextViewParent txt_name9;

        public LinearLayout txt_title2;
        public LinearLayout txt_title3;
        public LinearLayout txt_title4;
        public LinearLayout txt_title5;
        public LinearLayout txt_title6;
        public LinearLayout txt_title7;
        public LinearLayout txt_title8;
        public LinearLayout txt_title9;

        public LinearLayout linearlayoutview;

        /**
         * These are scratch references that setTextValue reassigns on every call. They only point
         * at the slot being filled and hold no state between binds.
         */
        private WLBTextViewParent rowTextView1;
        private WLBTextViewParent rowTextView2;

        public View itemView;

        /**
         * Counts the slots already filled for the current item. It is reset to 0 at the start of
         * each bind.
         */
        private int i;

        public PositionStateBillByPtypeDetailViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txt_rowno = (WLBTextViewParent) itemView.findViewById(R.id.txt_rowno);
            txt_kfullname = (WLBTextViewParent) itemView.findViewById(R.id.txt_kfullname);
            txt_position = (WLBTextViewParent) itemView.findViewById(R.id.txt_position);
            txt_custom1 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome1);
            txt_custom2 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome2);
            txt_custom3 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome3);
            txt_custom4 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome4);
            txt_blockno = (WLBTextViewParent) itemView.findViewById(R.id.txt_blockno);
            txt_producedate = (WLBTextViewParent) itemView.findViewById(R.id.txt_producedate);
            txt_prodate = (WLBTextViewParent) itemView.findViewById(R.id.txt_prodate);
            txt_qty = (WLBTextViewParent) itemView.findViewById(R.id.txt_qty);
            txt_name2 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name2);
            txt_name3 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name3);
            txt_name4 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name4);
            txt_name5 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name5);
            txt_name6 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name6);
            txt_name7 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name7);
            txt_name8 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name8);
            txt_name9 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name9);

            txt_title2 = (LinearLayout) itemView.findViewById(R.id.txt_title2);
            txt_title3 = (LinearLayout) itemView.findViewById(R.id.txt_title3);
            txt_title4 = (LinearLayout) itemView.findViewById(R.id.txt_title4);
            txt_title5 = (LinearLayout) itemView.findViewById(R.id.txt_title5);
            txt_title6 = (LinearLayout) itemView.findViewById(R.id.txt_title6);
            txt_title7 = (LinearLayout) itemView.findViewById(R.id.txt_title7);
            txt_title8 = (LinearLayout) itemView.findViewById(R.id.txt_title8);
            txt_title9 = (LinearLayout) itemView.findViewById(R.id.txt_title9);
        }

        /**
         * Takes the 0-based slot index, the value and its label. It returns true only when the
         * value was shown, so the caller knows to move on to the next slot.
         */
        private boolean setTextValue(int columnNumber, String text, String textTill) {
            boolean flag = false;

            // An empty or null value leaves the slot untouched and hidden, so the next non-empty
            // field takes this same slot.
            if (StringUtils.isNullOrEmpty(text)) {
                return flag;
            }

            // Converts the caller's 0-based counter to the 1-based slot number matched below.
            // Because bindDataToViewHolder starts at 0 and makes eight calls, the number stays
            // within 1 to 8.
            columnNumber++;

            // 设置文本内容
            if (columnNumber == 1) {
                rowTextView1 = txt_custom1;
                rowTextView2 = txt_name2;
                linearlayoutview = txt_title2;
            } else if (columnNumber == 2) {
                rowTextView1 = txt_custom2;
                rowTextView2 = txt_name3;
                linearlayoutview = txt_title3;
            } else if (columnNumber == 3) {
                rowTextView1 = txt_custom3;
                rowTextView2 = txt_name4;
                linearlayoutview = txt_title4;
            } else if (columnNumber == 4) {
                rowTextView1 =txt_custom4;
                rowTextView2 = txt_name5;
                linearlayoutview = txt_title5;
            } else if (columnNumber == 5) {
                rowTextView1 = txt_blockno;
                rowTextView2 = txt_name6;
                linearlayoutview = txt_title6;
            } else if (columnNumber == 6) {
                rowTextView1 = txt_producedate;
                rowTextView2 = txt_name7;
                linearlayoutview = txt_title7;
            } else if (columnNumber == 7) {
                rowTextView1 = txt_prodate;
                rowTextView2 = txt_name8;
                linearlayoutview = txt_title8;
            } else if (columnNumber == 8) {
                rowTextView1 = txt_qty;
                rowTextView2 = txt_name9;
                linearlayoutview = txt_title9;
            }else {
                rowTextView1 = txt_custom1;
                rowTextView2 = txt_name2;
                linearlayoutview = txt_title2;
            }
            // The value goes into the custom/blockno/date/qty view and the label into the matching
            // txt_name view.
            rowTextView1.setText(text);
            rowTextView2.setText(textTill);

            // Only filled slots are made visible. Every slot was hidden beforehand, so unused ones
            // stay gone.
            linearlayoutview.setVisibility(View.VISIBLE);

            return true;
        }

        /**
         * Holders are recycled, so this hide step must run before filling. Without it, a slot
         * shown for an earlier item would still display that item's stale text.
         */
        private void iniRowTextView() {
            txt_title2.setVisibility(View.GONE);
            txt_title3.setVisibility(View.GONE);
            txt_title4.setVisibility(View.GONE);
            txt_title5.setVisibility(View.GONE);
            txt_title6.setVisibility(View.GONE);
            txt_title7.setVisibility(View.GONE);
            txt_title8.setVisibility(View.GONE);
            txt_title9.setVisibility(View.GONE);
        }

        @Override
        protected void bindDataToViewHolder(PositionStateBillByPtypeDetail.DetailBean item, int position) {
            txt_rowno.setText(item.getRownum());
            txt_kfullname.setText(item.getKfullname());
            txt_position.setText(item.getPosition());

            iniRowTextView();

            // Example: if custom1 and custom2 are empty and custom3 and blockno are set, custom3
            // lands in slot 1 (txt_custom1/txt_name2) and blockno in slot 2
            // (txt_custom2/txt_name3).
            i = 0;
            if (setTextValue(i, item.getCustom1(), String.format("%s：", item.getCustom1name())))
                i++;
            if (setTextValue(i, item.getCustom2(), String.format("%s：", item.getCustom2name())))
                i++;
            if (setTextValue(i, item.getCustom3(), String.format("%s：", item.getCustom3name())))
                i++;
            if (setTextValue(i, item.getCustom4(), String.format("%s：", item.getCustom4name())))
                i++;
            // The last four fields use fixed labels (batch number, production date, expiry date,
            // quantity) instead of names supplied by the item.
            if (setTextValue(i, item.getBlockno(), "批号：")) {
                i++;
            }
            if (setTextValue(i, item.getProducedate(), "生产日期：")) {
                i++;
            }
            if (setTextValue(i, item.getProdate(), "到期日期：")) {
                i++;
            }
            if (setTextValue(i, item.getQtyunit(), "数量：")) {
                i++;
            }
        }
    }
}
