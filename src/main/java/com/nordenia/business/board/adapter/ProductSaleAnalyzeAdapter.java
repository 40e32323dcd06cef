/*
 * Shows product sales detail rows, typed with the customer-analysis DetailBean, as ranked items
 * with name, standard and type, quantity with unit, and amount. viewHolder inflates the same row
 * layout the other board adapters use and saves the parent's Context for the title lookup during
 * binding. Unlike those adapters, this one makes the standard-and-type view visible and fills it.
 * It also builds the amount label by plain concatenation.
 */
package com.nordenia.business.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class ProductSaleAnalyzeAdapter extends LeptonLoadMoreAdapter<CustomerSaleAnalyze.DetailBean> {

    //本日 本周 本月 本季 年等
    private int mTabType = 0;
    private Context mContext;

    public ProductSaleAnalyzeAdapter(LiteHttp liteHttp){
        super(liteHttp);
    }

    public void setTabType(int type){
        mTabType = type;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // ViewHolder.bindDataToViewHolder reads this later, so it is filled before any holder can
        // bind.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.board_item_customer_sale_analyze, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends LeptonViewHolder<CustomerSaleAnalyze.DetailBean> {

        private TextView mTxtNum;
        private EllipsizeTextView mTxtName;
        private EllipsizeTextView mTxtStandrandAndtype;
        private TextView mTxtQty;
        private TextView mTxtMoney;


        @Override
        protected void bindDataToViewHolder(CustomerSaleAnalyze.DetailBean itemData, int position) {
            // The rank is 1-based, e.g. position 2 shows 3.
            mTxtNum.setText(String.valueOf(position + 1));
            mTxtName.setText(itemData.getFullname());
            // Standard and type are joined with one space; if either getter returns null, string
            // concatenation writes the word null.
            mTxtStandrandAndtype.setText(itemData.getStandard() + " " + itemData.getType());
            // The unit is appended right after the formatted number, with no space between them.
            mTxtQty.setText(mContext.getString(com.telvolia.core.R.string.databoard_saleqty_title)
                 +ComFunc.FinanceNumberFormatZeroNoDouble((itemData.getQty()))+itemData.getUnit()
            );
            mTxtMoney.setText("额:"+ComFunc.FinanceTotalFormatZeroNoDouble(itemData.getTotal()));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
            mTxtName = (EllipsizeTextView) itemView.findViewById(R.id.txt_name);
            mTxtStandrandAndtype = (EllipsizeTextView) itemView.findViewById(R.id.txt_standardAndType);
            // The view is forced visible because product rows fill it in bind.
            mTxtStandrandAndtype.setVisibility(View.VISIBLE);
            mTxtQty = (TextView) itemView.findViewById(R.id.txt_qty);
            mTxtMoney = (TextView) itemView.findViewById(R.id.txt_money);
        }
    }
}
