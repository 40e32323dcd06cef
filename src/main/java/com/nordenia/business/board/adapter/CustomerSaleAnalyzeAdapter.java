/*
 * Binds customer sales detail rows into ranked list items showing rank, customer name, a titled
 * quantity and an amount. Holders come from viewHolder, which inflates the shared sale-analyze row
 * layout and records the parent's Context. bindDataToViewHolder then uses that Context for the
 * quantity title string, so the two calls must run in that order. setTabType only stores a value
 * and triggers no rebind.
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

public class CustomerSaleAnalyzeAdapter extends LeptonLoadMoreAdapter<CustomerSaleAnalyze.DetailBean> {

    //本日 本周 本月 本季 年等
    private int mTabType = 0;
    private Context mContext;

    /**
     * The LiteHttp instance goes only to the load-more base class.
     */
    public CustomerSaleAnalyzeAdapter(LiteHttp liteHttp){
        super(liteHttp);
    }

    public void setTabType(int type){
        mTabType = type;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every ViewHolder shares this field and reads it during binding; each newly created
        // holder overwrites it with its own parent's context.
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
            // The shown rank is position + 1, so the first row reads 1.
            mTxtNum.setText(String.valueOf(position + 1));
            mTxtName.setText(itemData.getFullname());
            // The quantity line is the resource title followed directly by the ComFunc-formatted
            // qty, with no separator added here.
            mTxtQty.setText(mContext.getResources()
                    .getString(com.telvolia.core.R.string.databoard_saleqty_title)+ComFunc.FinanceNumberFormatZeroNoDouble((itemData.getQty()))
            );
            mTxtMoney.setText(ComFunc.MultipleInOne("额: ",ComFunc.FinanceTotalFormatZeroNoDouble(itemData.getTotal())));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
            mTxtName = (EllipsizeTextView) itemView.findViewById(R.id.txt_name);
            mTxtStandrandAndtype = (EllipsizeTextView) itemView.findViewById(R.id.txt_standardAndType);
            mTxtStandrandAndtype.setVisibility(View.GONE);
            mTxtQty = (TextView) itemView.findViewById(R.id.txt_qty);
            mTxtMoney = (TextView) itemView.findViewById(R.id.txt_money);
        }
    }
}
