/*
 * Binds rows of a position bill detail list, passing its LiteHttp to LeptonLoadMoreAdapter.
 * viewHolder inflates the row layout and wraps it in the inner holder, whose constructor resolves
 * every text view and the eight slot containers once. bindDataToViewHolder writes the fixed fields
 * and formats volume with its unit. It then hides all eight slots and refills them in a fixed
 * order, skipping empty values so the shown entries pack into the first slots. setTextValue points
 * shared scratch fields at one slot and writes to it, and shownCount tracks the next free slot.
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
import com.nordenia.wlbonline.report.model.PositionStateBillDetail;

public class PositionBillDetailAdapter extends LeptonLoadMoreAdapter<PositionStateBillDetail.DetailBean> {

    /**
     * The LiteHttp instance is only handed to the parent adapter. This class uses it nowhere else.
     */
    public PositionBillDetailAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    private class PositionStateBillDetailViewHolder extends LeptonViewHolder<PositionStateBillDetail.DetailBean> {

        public WLBTextViewParent txt_rowno;
        public WLBTextViewParent txt_pfullname;
        public WLBTextViewParent txt_barcode;

        public WLBTextViewParent txt_usercode;
        public WLBTextViewParent txt_Standard;
        public WLBTextViewParent txt_type;
        public WLBTextViewParent txt_area;
        public WLBTextViewParent txt_volume;
        public WLBTextViewParent txt_unitreal;

        public WLBTextViewParent txt_custom1;
        public WLBTextViewParent txt_custom2;
        public WLBTextViewParent txt_custom3;
        public WLBTextViewParent txt_custom4;
        public WLBTextViewParent txt_blockno;
        public WLBTextViewParent txt_producedate;
        public WLBTextViewParent txt_prodate;
        public WLBTextViewParent txt_qty;

        public WLBTextViewParent txt_name1;
        public WLBTextViewParent txt_name2;
        public WLBTextViewParent txt_name3;
        public WLBTextViewParent txt_name4;
        public WLBTextViewParent txt_name5;
        public WLBTextViewParent txt_name6;
        public WLBTextViewParent txt_name7;
        public WLBTextViewParent txt_name8;
        /**
         * Scratch references reassigned on every setTextValue call. They point at the slot being
         * filled and mean nothing between calls.
         */
        private WLBTextViewParent rowTextView1;
        private WLBTextViewParent rowTextView2;

        public LinearLayout txt_title1;
        public LinearLayout txt_title2;
        public LinearLayout txt_title3;
        public LinearLayout txt_title4;
        public LinearLayout txt_title5;
        public LinearLayout txt_title6;
        public LinearLayout txt_title7;
        public LinearLayout txt_title8;
        /**
         * Also a scratch reference: the container of the slot setTextValue last filled.
         */
        public LinearLayout linearlayoutview;
        public View itemView;


        public PositionStateBillDetailViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.txt_rowno = (WLBTextViewParent) itemView.findViewById(R.id.txt_rowno);
            this.txt_pfullname = (WLBTextViewParent) itemView.findViewById(R.id.txt_pname);
            this.txt_barcode = (WLBTextViewParent) itemView.findViewById(R.id.txt_barcode);

            // These ids come from com.zalderex.R, the rest from this module's R. Each must exist
            // in the inflated layout, or the lookup yields null and the later setText throws.
            this.txt_usercode = (WLBTextViewParent) itemView.findViewById(com.zalderex.R.id.text_user_code);
            // Standard text goes to the view with id text_custom2_title, and volume goes to
            // text_custom1_title.
            this.txt_Standard = (WLBTextViewParent) itemView.findViewById(R.id.text_custom2_title);
            this.txt_type = (WLBTextViewParent) itemView.findViewById(com.zalderex.R.id.text_type);
            this.txt_area = (WLBTextViewParent) itemView.findViewById(R.id.text_address);
            this.txt_volume = (WLBTextViewParent) itemView.findViewById(R.id.text_custom1_title);
            this.txt_unitreal = (WLBTextViewParent) itemView.findViewById(R.id.text_unit);

            // These eight value views form slots 1 to 8 in this order. Because slots are packed, a
            // view's name need not match the value it shows.
            this.txt_custom1 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome1);
            this.txt_custom2 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome2);
            this.txt_custom3 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome3);
            this.txt_custom4 = (WLBTextViewParent) itemView.findViewById(R.id.txt_custome4);
            this.txt_blockno = (WLBTextViewParent) itemView.findViewById(R.id.txt_blockno);
            this.txt_producedate = (WLBTextViewParent) itemView.findViewById(R.id.txt_producedate);
            this.txt_prodate = (WLBTextViewParent) itemView.findViewById(R.id.txt_prodate);
            this.txt_qty = (WLBTextViewParent) itemView.findViewById(R.id.text_qty);

            // Label views txt_name1 to txt_name8 pair with the value views above by slot number.
            this.txt_name1 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name1);
            this.txt_name2 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name2);
            this.txt_name3 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name3);
            this.txt_name4 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name4);
            this.txt_name5 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name5);
            this.txt_name6 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name6);
            this.txt_name7 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name7);
            this.txt_name8 = (WLBTextViewParent) itemView.findViewById(R.id.txt_name8);

            // Each slot's container. Its visibility, not the text, decides whether the slot is
            // shown.
            this.txt_title1 = (LinearLayout) itemView.findViewById(R.id.txt_title1);
            this.txt_title2 = (LinearLayout) itemView.findViewById(R.id.txt_title2);
            this.txt_title3 = (LinearLayout) itemView.findViewById(R.id.txt_title3);
            this.txt_title4 = (LinearLayout) itemView.findViewById(R.id.txt_title4);
            this.txt_title5 = (LinearLayout) itemView.findViewById(R.id.txt_title5);
            this.txt_title6 = (LinearLayout) itemView.findViewById(R.id.txt_title6);
            this.txt_title7 = (LinearLayout) itemView.findViewById(R.id.txt_title7);
            this.txt_title8 = (LinearLayout) itemView.findViewById(R.id.txt_title8);
        }

        /**
         * Hides every slot container but leaves the old text in place. Calling it before a refill
         * means a holder bound again for another item shows no slots left from the previous one.
         */
        private void iniRowTextView() {
            this.txt_title1.setVisibility(View.GONE);
            this.txt_title2.setVisibility(View.GONE);
            this.txt_title3.setVisibility(View.GONE);
            this.txt_title4.setVisibility(View.GONE);
            this.txt_title5.setVisibility(View.GONE);
            this.txt_title6.setVisibility(View.GONE);
            this.txt_title7.setVisibility(View.GONE);
            this.txt_title8.setVisibility(View.GONE);

        }

        // Fills the row slot at the given index; empty values take no slot
        private boolean setTextValue(int index, String str1, String str2) {
            // returnvalue never changes, so a call that gets past the empty check always reports
            // true.
            boolean returnvalue = true;

            // An empty value returns before any view is touched. The caller then keeps shownCount,
            // and the next value takes this slot.
            if (StringUtils.isNullOrEmpty(str1)) {
                return false;
            }

            // Index 0 maps to slot 1 and index 7 to slot 8, and any other index falls back to slot
            // 1. From bindDataToViewHolder the index is 0 to 7 on each call: shownCount starts at
            // 0 and the first seven calls can raise it to at most 7.
            if ((index + 1) == 1) {
                this.rowTextView1 = this.txt_custom1;
                this.rowTextView2 = this.txt_name1;
                this.linearlayoutview = this.txt_title1;
            } else if ((index + 1) == 2) {
                this.rowTextView1 = this.txt_custom2;
                this.rowTextView2 = this.txt_name2;
                this.linearlayoutview = this.txt_title2;
            } else if ((index + 1) == 3) {
                this.rowTextView1 = this.txt_custom3;
                this.rowTextView2 = this.txt_name3;
                this.linearlayoutview = this.txt_title3;
            } else if ((index + 1) == 4) {
                this.rowTextView1 = this.txt_custom4;
                this.rowTextView2 = this.txt_name4;
                this.linearlayoutview = this.txt_title4;
            } else if ((index + 1) == 5) {
                this.rowTextView1 = this.txt_blockno;
                this.rowTextView2 = this.txt_name5;
                this.linearlayoutview = this.txt_title5;
            } else if ((index + 1) == 6) {
                this.rowTextView1 = this.txt_producedate;
                this.rowTextView2 = this.txt_name6;
                this.linearlayoutview = this.txt_title6;
            } else if ((index + 1) == 7) {
                this.rowTextView1 = this.txt_prodate;
                this.rowTextView2 = this.txt_name7;
                this.linearlayoutview = this.txt_title7;
            } else if ((index + 1) == 8) {
                this.rowTextView1 = this.txt_qty;
                this.rowTextView2 = this.txt_name8;
                this.linearlayoutview = this.txt_title8;
            } else {
                this.rowTextView1 = this.txt_custom1;
                this.rowTextView2 = this.txt_name1;
                this.linearlayoutview = this.txt_title1;
            }

            this.rowTextView1.setText(str1);
            this.rowTextView2.setText(str2);
            // Only the container is made visible. Label and value are written just before, so a
            // visible slot always shows the current item's text.
            this.linearlayoutview.setVisibility(View.VISIBLE);

            return returnvalue;
        }

        /**
         * Next free slot index during one bind. It is reset to 0 on each bind.
         */
        private int shownCount;

        @Override
        protected void bindDataToViewHolder(PositionStateBillDetail.DetailBean item, int position) {
            this.txt_rowno.setText(item.getRownum());
            this.txt_pfullname.setText(item.getPfullname());
            this.txt_barcode.setText(item.getBarcode());

            this.txt_usercode.setText(item.getUsercode());
            this.txt_Standard.setText(item.getStandard());
            this.txt_type.setText(item.getType());
            this.txt_area.setText(item.getArea());

            // getVolume, and getUnit when volume is not "0", must be non-null or equals throws. A
            // volume of exactly "0" shows nothing. Volume 1.5 with unit box shows "1.5m³/box", and
            // 1.5 with an empty unit shows "1.5m³".
            if (item.getVolume().equals("0")) {
                this.txt_volume.setText("");
            } else {
                if (item.getUnit().equals(""))
                    this.txt_volume.setText(item.getVolume() + "m³");
                else
                    this.txt_volume.setText(item.getVolume() + "m³" + "/" + item.getUnit());
            }

            this.txt_unitreal.setText(item.getUnitfz());

            // Slots are hidden and shownCount zeroed before any fill, so the fills below always
            // start at slot 1.
            iniRowTextView();
            shownCount = 0;

            // Each successful fill advances shownCount, so empty values are squeezed out. With
            // custom1 empty, custom2 A and blockno B, A lands in slot 1 under its custom2name
            // label and B in slot 2. A null custom name gives the label "null：", since
            // String.format prints null as "null".
            if (setTextValue(shownCount, item.getCustom1(), String.format("%s：", item.getCustom1name()))) shownCount++;
            if (setTextValue(shownCount, item.getCustom2(), String.format("%s：", item.getCustom2name()))) shownCount++;
            if (setTextValue(shownCount, item.getCustom3(), String.format("%s：", item.getCustom3name()))) shownCount++;
            if (setTextValue(shownCount, item.getCustom4(), String.format("%s：", item.getCustom4name()))) shownCount++;
            if (setTextValue(shownCount, item.getBlockno(), "批号：")) shownCount++;
            if (setTextValue(shownCount, item.getProducedate(), "生产日期：")) shownCount++;
            if (setTextValue(shownCount, item.getProdate(), "到期日期：")) shownCount++;
            // Quantity with unit is the last candidate, so it reaches slot 8 only when all seven
            // values before it are non-empty.
            if (setTextValue(shownCount, item.getQtyunit(), "数量：")) shownCount++;
        }
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new PositionStateBillDetailViewHolder(layoutInflater.inflate(R.layout.activity_position_state_detail, viewGroup, false));
    }

}
