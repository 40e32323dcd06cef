/*
 * Shows the component lines of a combo product in a load-more list. viewHolder inflates
 * base_combo_detail_item, the holder's initView resolves its eight text views once, and
 * bindDataToViewHolder writes one BaseComboDetailModel into them. While binding it adds a gift
 * prefix to the name and builds a combined property label.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseComboDetailModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class BaseComboDetailAdapter extends LeptonLoadMoreAdapter<BaseComboDetailModel> {

    public BaseComboDetailAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }


    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int paramInt) {
        View itemView = inflater.inflate(R.layout.base_combo_detail_item, parent, false);
        return new ComboViewHolder(itemView);
    }

    private class ComboViewHolder extends LeptonViewHolder<BaseComboDetailModel> {
        private TextView tv_fullname;
        private TextView tv_usercode;
        private TextView tv_barcode;
        private TextView tv_propname;
        private TextView tv_stockqty;
        private TextView tv_price;
        private TextView tv_unit;
        private TextView tv_qty;

        /**
         * Views are resolved once at construction, so each bind only sets text and visibility.
         */
        ComboViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tv_fullname = (TextView) view.findViewById(R.id.tv_fullname);
            tv_propname = (TextView) view.findViewById(R.id.tv_propname);
            tv_usercode = (TextView) view.findViewById(R.id.tv_usercode);
            tv_barcode = (TextView) view.findViewById(R.id.tv_barcode);
            tv_stockqty = (TextView) view.findViewById(R.id.tv_stockqty);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            tv_qty = (TextView) view.findViewById(R.id.tv_qty);
        }

        @Override
        protected void bindDataToViewHolder(final BaseComboDetailModel item, int position) {
            // A gift value of exactly "1" prefixes the name with 【赠】; any other value shows the
            // plain name.
            if (item.getGift().equals("1")) {
                tv_fullname.setText("【赠】" + item.getFullname());
            } else {
                tv_fullname.setText(item.getFullname());
            }
            // The four branches cover each pair of empty or non-empty property names. Both present
            // gives "(a_b)", so propname1 Red with propname2 XL shows "(Red_XL)". One present
            // gives "(a)" with that one, and both empty hides the view. Visibility is set in every
            // branch, so a rebound holder does not keep an old state.
            if(item.getPropname1().length() != 0 && item.getPropname2().length() != 0){
                tv_propname.setText("("+ item.getPropname1() + "_" + item.getPropname2() +")");
                tv_propname.setVisibility(View.VISIBLE);
            }else if(item.getPropname1().length() != 0 && item.getPropname2().length() == 0 ){
                tv_propname.setText("("+ item.getPropname1() + ")");
                tv_propname.setVisibility(View.VISIBLE);
            }else if(item.getPropname1().length() == 0 && item.getPropname2().length() != 0 ){
                tv_propname.setText("("+ item.getPropname2() + ")");
                tv_propname.setVisibility(View.VISIBLE);
            }else {
                tv_propname.setVisibility(View.GONE);
            }
            // The remaining values, including stock quantity, price and quantity, are shown as the
            // model's strings with no formatting here.
            tv_usercode.setText(item.getUsercode());
            tv_barcode.setText(item.getBarcode());
            tv_stockqty.setText(item.getStockqty());
            tv_price.setText(item.getPrice());
            tv_unit.setText(item.getUnit());
            tv_qty.setText(item.getQty());

        }
    }
}
