/*
 * Customer version of the sales-analysis card, built on SaleAnalyzeParentView with two overrides.
 * init sets the server method name, the icon, the (客户) label and a show-all click that opens the
 * full customer analysis. viewHolderBind fills each ranked row with a rank marker, the customer
 * name, the quantity and the amount.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;

/**
 * <pre>
 *     desc   : 客户经营分析
 * </pre>
 */
public class CustomerSaleAnalyzeView extends SaleAnalyzeParentView {

    public CustomerSaleAnalyzeView(Context context) {
        this(context, null);
    }

    public CustomerSaleAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerSaleAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls the parent init first, then applies the customer settings to the fields the parent
     * provides.
     */
    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        mMethod = "getcustomersaleanalyze";
        img_sale_analyze.setImageResource(R.mipmap.icon_customer_sale_analyze);
        txt_name_type.setText("(客户)");
        mTxtShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list only when a period is known and the loaded model has at
                // least one detail row; listtype and mTimeIndex carry the current selection on.
                if (mTimeBegin == null || mTimeEnd == null) {
                    return;
                }
                if (mModel == null || mModel.getDetail() == null || mModel.getDetail().size() <= 0) {
                    return;
                }
                BaseBoardInfo.GoToCustomerSaleAnalyze((Activity) context, listtype, mTimeIndex);
            }
        });
    }

    /**
     * Position is zero-based: positions 0 to 2 hide the number and show the first, second or third
     * ranking image, and from position 3 on the grey number shows position + 1, e.g. position 3
     * shows 4. A null item returns early and leaves the row's views as they were.
     */
    @Override
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean item, int position) {
        if (item == null) {
            return;
        }
        if (position > 2) {//4以上
            mTxtNum.setText(String.valueOf(position + 1));
            mTxtNum.setVisibility(VISIBLE);
            mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF666666));
            img_ranking.setVisibility(GONE);
        } else {//4以下用图片表示
            mTxtNum.setText("");
            mTxtNum.setVisibility(GONE);
            mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF1A1A1A));
            img_ranking.setVisibility(VISIBLE);
            if (position == 0) {
                img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_one);
            } else if (position == 1) {
                img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_two);
            } else {
                img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_three);
            }
        }
        mItemTxtName.setText(item.getFullname());
        mTxtQty.setText(ComFunc.MultipleInOne("量: ", ComFunc.FinanceNumberFormatZeroNoDouble(item.getQty())));
        mTxtMoney.setText(ComFunc.MultipleInOne("额: ", ComFunc.FinanceTotalFormatZeroNoDouble(item.getTotal())));
        // Customers have no specification or type line, so that view is hidden.
        mTxtStandrandAndtype.setVisibility(GONE);
    }

}
