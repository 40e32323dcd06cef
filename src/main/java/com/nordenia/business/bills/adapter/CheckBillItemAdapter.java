/*
 * Builds stock-check rows on top of BillItemAdapter, which supplies mList, mContext,
 * mBillConfigModel and getItem. getView first stores a computed display name on the list entry. It
 * then inflates or reuses a row and fills in the name and helper text, adding the expiry date when
 * the bill config enables it. After hiding the serial-number label, it hands off to
 * showQtyPriceTotal for the book, counted and difference quantities.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

/**
 * 盘点单列表适配器
 */
public class CheckBillItemAdapter extends BillItemAdapter {

    /**
     * The list is a raw ArrayList; its entries must cast to DetailModel_Bill in getView and to
     * DetailModel_CheckBill in showQtyPriceTotal.
     */
    public CheckBillItemAdapter(Context context, ArrayList list, BillConfigModel billConfigModel) {
        super(context, list, billConfigModel);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row text is built from this converted model, while the display name below is written
        // onto the list entry itself through a cast.
        DetailModel_Bill detailModel = ComFunc.modelA2B(mList.get(position),DetailModel_Bill.class);

        //算出当前项的显示名称
        ((DetailModel_Bill) mList.get(position)).setNamedisp(BillUtils.calcDisplayName(mContext, detailModel));

        ViewHolder viewHolder;
        // Inflate and look up views only when no recycled row is passed in; otherwise the cached
        // holder is read from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.check_bill_list_item, null);
            viewHolder = new ViewHolder();

            viewHolder.textview_name = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.textview_name);
            viewHolder.lable_stardandtype = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.textview_stardandtype);
            viewHolder.lable_sn = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.textview_sn);
            viewHolder.textview_price = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_price);
            viewHolder.lable_qty = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_qty);
            viewHolder.lable_total = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_total);
            viewHolder.label_differqty = (TextView) convertView.findViewById(R.id.bill_item_differqty);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //名称
        viewHolder.textview_name.setText(BillUtils.fullnameWithProperties(mContext, detailModel));

        //商品型号
        String otherText = BillUtils.calcPtypeAssistInfoWithoutSnAndGift(mContext, detailModel);
        // The builder starts from the helper text so the expiry date is appended after it,
        // followed by a space; helper "" with expiry E yields "E ".
        StringBuilder sboption = new StringBuilder(otherText);

        //有效期
        if (mBillConfigModel.expiredate) {
            if (!detailModel.getExpiredate().equals("")) {
                sboption.append(detailModel.getExpiredate()).append(" ");
            }
        }

        otherText = sboption.toString();
        // When neither helper text nor expiry date is present, the label is hidden instead of
        // showing an empty line.
        if(StringUtils.isNullOrEmpty(otherText)){
            viewHolder.lable_stardandtype.setVisibility(View.GONE);
        } else {
            viewHolder.lable_stardandtype.setVisibility(View.VISIBLE);
            viewHolder.lable_stardandtype.setText(otherText);
        }

        //序列号
        viewHolder.lable_sn.setVisibility(View.GONE);

        // Quantities are filled in last, after the name and helper lines, through an overridable
        // method.
        showQtyPriceTotal(viewHolder, position);

        return convertView;
    }

    protected void showQtyPriceTotal(ViewHolder holder, int position) {
        // The colour is reset on every bind, so a recycled row always shows the same grey.
        holder.lable_total.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_666666));
        DetailModel_CheckBill detailModel = (DetailModel_CheckBill) getItem(position);
        // A null or empty unit name becomes "" so the labels never end with the word null.
        String unit = StringUtils.isNullOrEmpty(detailModel.getUnitname()) ? "" : detailModel.getUnitname();
        holder.lable_qty.setText("账面数:" + detailModel.getPaperqty() + unit);

        holder.lable_total.setText("实盘数:" + detailModel.getQty() + unit);
        // Difference is counted minus book, each parsed with ComFunc.StringToDouble and formatted
        // with QtyToString; counted "8" and book "10" give -2 followed by the unit.
        holder.label_differqty.setText("差异数:" + ComFunc.QtyToString(ComFunc.StringToDouble(detailModel.getQty())
                - ComFunc.StringToDouble(detailModel.getPaperqty())) + unit);
    }

    /**
     * Holds the row's TextViews so recycled views are rebound without new lookups.
     */
    class ViewHolder {
        public TextView textview_name;
        public TextView lable_stardandtype;
        public TextView lable_sn;
        public TextView textview_price;
        public TextView lable_qty;
        public TextView lable_total;
        public TextView label_differqty;
    }
}
