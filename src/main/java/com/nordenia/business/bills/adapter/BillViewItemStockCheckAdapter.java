/*
 * Renders stock-check detail rows as list items, each showing the product name, optional property
 * text, helper info, book quantity, counted quantity and their difference. On the first call for a
 * row, getView inflates the layout and caches its TextViews in a ViewHolder stored as the view's
 * tag; every call then rebinds all fields from the list entry at that position. The list passed in
 * is kept by reference, so getCount follows its current size.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class BillViewItemStockCheckAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference rather than copied, so changes made by the caller show up after the
     * adapter is refreshed.
     */
    private ArrayList<DetailModel_CheckBill> list;

    public BillViewItemStockCheckAdapter(Context context, ArrayList<DetailModel_CheckBill> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Only inflate when there is no recycled row; the holder goes into the tag so later calls
        // for a reused view skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_view_stock_check_view, null);
            viewHolder = new ViewHolder();
            viewHolder.text_name = (TextView) convertView.findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
            viewHolder.text_sku = (TextView) convertView.findViewById(R.id.text_sku);
            viewHolder.text_other = (TextView) convertView.findViewById(R.id.text_other);
            viewHolder.text_paperqty = (TextView) convertView.findViewById(R.id.text_paperqty);
            viewHolder.text_qty = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.text_qty);
            viewHolder.text_dif = (TextView) convertView.findViewById(R.id.text_dif);
            convertView.setTag(viewHolder);
        }

        // Read back from the tag for both fresh and recycled rows, so the code below has one path.
        viewHolder = (ViewHolder) convertView.getTag();

        //商品名称
        viewHolder.text_name.setText(list.get(position).getFullname());
        //商品属性
        if (AppSetting.getAppSetting().getUsePropsBool()) {
            // Property text joins both names with an underscore when both are non-empty, otherwise
            // uses whichever one is set, otherwise stays empty; e.g. "Red" and "L" give "Red_L",
            // while "" and "L" give "L".
            String str = "";
            if (!list.get(position).getPropname1().equals("") && !list.get(position).getPropname2().equals("")) {
                str = list.get(position).getPropname1() + "_" + list.get(position).getPropname2();
            } else if (list.get(position).getPropname1().equals("") && !list.get(position).getPropname2().equals("")) {
                str = list.get(position).getPropname2();
            } else if (!list.get(position).getPropname1().equals("") && list.get(position).getPropname2().equals("")) {
                str = list.get(position).getPropname1();
            }
            viewHolder.text_sku.setText(str);
        }
        //其他辅助信息
        String other = BillUtils.calcPtypeAssistInfoWithoutSnAndGift(context, list.get(position));
        // Hiding the helper line when it has no text keeps an empty row from taking up space; a
        // recycled row is shown again in the else branch.
        if (StringUtils.isNullOrEmpty(other)) {
            viewHolder.text_other.setVisibility(View.GONE);
        } else {
            viewHolder.text_other.setVisibility(View.VISIBLE);
            viewHolder.text_other.setText(other);
        }
        DetailModel_CheckBill itemModel = list.get(position);
        String otherText = BillUtils.calcPtypeAssistInfoWithoutSnAndGift(context, list.get(position));
        if(StringUtils.isNullOrEmpty(otherText)){
            viewHolder.text_other.setVisibility(View.GONE);
        } else {
            viewHolder.text_other.setVisibility(View.VISIBLE);
            viewHolder.text_other.setText(otherText);
        }
        // Label, raw quantity string and unit name are joined with no separator, e.g. book
        // quantity "10" with unit "box" shows "账面数:10box".
        viewHolder.text_paperqty.setText("账面数:" + list.get(position).getPaperqty() + list.get(position).getUnitname());
        viewHolder.text_qty.setText("实盘数:" + list.get(position).getQty() + list.get(position).getUnitname());
        // Both quantities are stored as strings and parsed with Double.valueOf, so a non-numeric
        // value throws NumberFormatException; counted "12" and book "10" give a difference of 2.0.
        double dif = Double.valueOf(list.get(position).getQty()) -
                Double.valueOf(list.get(position).getPaperqty());
        // An exact zero difference is written as a literal "0"; any other value goes through
        // ComFunc.DataToEmptyFourPoint before the unit is appended.
        if (dif == 0) {
            viewHolder.text_dif.setText("差异数:" + "0" + list.get(position).getUnitname());
        } else {
            String difStr = ComFunc.DataToEmptyFourPoint(dif);
            viewHolder.text_dif.setText("差异数:" + difStr + list.get(position).getUnitname());
        }
        return convertView;
    }

    /**
     * Caches the six TextViews of one inflated row so rebinding does not search the view tree
     * again.
     */
    private class ViewHolder {
        private TextView text_name;
        private TextView text_sku;
        private TextView text_other;
        private TextView text_paperqty;
        private TextView text_qty;
        private TextView text_dif;
    }
}
