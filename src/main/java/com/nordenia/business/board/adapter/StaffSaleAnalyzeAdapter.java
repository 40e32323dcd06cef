/*
 * Binds staff sales detail rows into ranked items that show the employee name, the collected
 * amount and the sales amount. It reuses the customer sale-analyze row layout. As a result, the
 * view named for quantity carries the paid total under the payed-money title, and the money view
 * carries the sale total behind 销售. viewHolder stores the parent's Context, which binding needs
 * for that title string.
 */
package com.nordenia.business.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.board.model.StaffSaleAnalyze;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class StaffSaleAnalyzeAdapter extends LeptonLoadMoreAdapter<StaffSaleAnalyze.DetailBean> {

    //本日 本周 本月 本季 年等
    private int mTabType = 0;
    private Context mContext;

    public StaffSaleAnalyzeAdapter(LiteHttp liteHttp){
        super(liteHttp);
    }

    /**
     * This only stores the period value; no rebind happens.
     */
    public void setTabType(int type){
        mTabType = type;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // This is set before the holder exists, and bindDataToViewHolder reads it through the
        // outer adapter.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.board_item_customer_sale_analyze, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends LeptonViewHolder<StaffSaleAnalyze.DetailBean> {

        private TextView mTxtNum;
        private EllipsizeTextView mTxtName;
        private EllipsizeTextView mTxtStandrandAndtype;
        private TextView mTxtQty;
        private TextView mTxtMoney;


        @Override
        protected void bindDataToViewHolder(StaffSaleAnalyze.DetailBean itemData, int position) {
            // The rank counts from 1: position 0 shows 1.
            mTxtNum.setText(String.valueOf(position + 1));
            mTxtName.setText(itemData.getFullname());
            // This line is fed from DetailBean.getPayedtotal, not a quantity, and uses the total
            // formatter like the sales amount below.
            mTxtQty.setText(mContext.getString(com.telvolia.core.R.string.databoard_payedmoney_title)
                    +ComFunc.FinanceTotalFormatZeroNoDouble(itemData.getPayedtotal())
            );
            mTxtMoney.setText("销售: "+ComFunc.FinanceTotalFormatZeroNoDouble(itemData.getTotal()));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
            mTxtName = (EllipsizeTextView) itemView.findViewById(R.id.txt_name);
            mTxtStandrandAndtype = (EllipsizeTextView) itemView.findViewById(R.id.txt_standardAndType);
            // Staff rows have no standard or type, so the view is removed from layout.
            mTxtStandrandAndtype.setVisibility(View.GONE);
            mTxtQty = (TextView) itemView.findViewById(R.id.txt_qty);
            mTxtMoney = (TextView) itemView.findViewById(R.id.txt_money);
        }
    }
}
