/*
 * Shows the line items of a sale delivery in a load-more list. LeptonLoadMoreAdapter, given a
 * LiteHttp, supplies the rows and calls viewHolder to create each holder. The holder's
 * bindDataToViewHolder then writes one DetailBean into six text views. Price and quantity get a
 * currency sign, an "x" prefix and the unit.
 */
package com.nordenia.wlbonline.other.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.MyDeliverySaleDetail;

public class MyDeliverySaleDetailAdapter extends LeptonLoadMoreAdapter<MyDeliverySaleDetail.DetailBean> {


    /**
     * The LiteHttp instance is handed to the parent, which owns the loading.
     */
    public MyDeliverySaleDetailAdapter(LiteHttp liteHttp) {
        super(liteHttp);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // The position argument i is ignored, so all rows share one layout.
        View v = layoutInflater.inflate(R.layout.activity_listitem_mydelivery_saledetail, viewGroup, false);
        MyDeliverySaleDetailViewHolder viewholder = new MyDeliverySaleDetailViewHolder(v);
        return viewholder;
    }


    private class MyDeliverySaleDetailViewHolder extends LeptonViewHolder<MyDeliverySaleDetail.DetailBean> {

        private WLBTextViewParent txt_rowno;

        private WLBTextViewParent txt_pfullname;

        private WLBTextViewParent txt_barcode;

        private WLBTextViewParent txt_total;

        private WLBTextViewParent txt_price;

        private WLBTextViewParent txt_qty;


        public MyDeliverySaleDetailViewHolder(View itemView) {
            super(itemView);
            txt_rowno = itemView.findViewById(R.id.txt_rowno);
            txt_pfullname = itemView.findViewById(R.id.txt_pfullname);
            txt_barcode = itemView.findViewById(R.id.txt_barcode);
            txt_total = itemView.findViewById(R.id.txt_total);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_qty = itemView.findViewById(R.id.txt_qty);
        }

        @Override
        protected void bindDataToViewHolder(MyDeliverySaleDetail.DetailBean detallie, int i) {
              txt_rowno.setText(detallie.getRowno());
              txt_pfullname.setText(detallie.getPfullname());
              txt_barcode.setText(detallie.getBarcode());
              // The total goes through DecimalUtils.FinanceTotalFormat before the yuan sign is
              // prefixed.
              txt_total.setText(String.format("￥%s", DecimalUtils.FinanceTotalFormat(detallie.getTotal())));
              // Adds "/unit" only when the unit is non-empty: price "3.5" with unit "kg" gives
              // "￥3.5/kg", and with unit "" gives "￥3.5".
              txt_price.setText(String.format("￥%s%s",detallie.getPrice(),detallie.getUnit().isEmpty()?"":String.format("/%s",detallie.getUnit())));
              // The unit follows the quantity with no separator: qty "2" and unit "kg" give
              // "x2kg", and an empty unit gives "x2"; setUnit turns a null unit into "".
              txt_qty.setText(String.format("x%s%s",detallie.getQty(),detallie.getUnit()));
        }
    }
}
