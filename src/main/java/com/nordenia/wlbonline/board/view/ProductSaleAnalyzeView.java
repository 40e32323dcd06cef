/*
 * Product variant of SaleAnalyzeParentView. It reuses the parent's layout and state, and in init
 * sets the getproductsaleanalyze method name, the product icon and the "(商品)" label. It also
 * replaces the show-all click with navigation to the product sale analysis page. Each ranked row
 * is bound with the product name, spec, quantity with unit, and amount.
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
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;

public class ProductSaleAnalyzeView extends SaleAnalyzeParentView {

    public ProductSaleAnalyzeView(Context context) {
        this(context, null);
    }

    public ProductSaleAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSaleAnalyzeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }
    @Override
    public void init(final Context context, AttributeSet attrs) {
        // super.init runs first, so the method name, icon, label and show-all handler set here
        // take precedence over anything the parent assigns.
        super.init(context, attrs);
        mMethod = "getproductsaleanalyze";
        img_sale_analyze.setImageResource(R.mipmap.icon_product_sale_analyze);
        txt_name_type.setText("(商品)");
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only when a time range is set and the model has at least one detail
                // row; it passes the inherited listtype and mTimeIndex, and the context must be an
                // Activity.
                if (mTimeBegin == null) return;
                if (mTimeEnd == null) return;
                if (mModel == null) return;
                if (mModel.getDetail() == null) return;
                if(mModel.getDetail().size()<=0) return;
                BaseBoardInfo.GoToProductSaleAnalyze((Activity) context,listtype,mTimeIndex);
            }
        });

    }

    @Override
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean detailBean, int position) {
        if (detailBean == null) {
            return;
        }
        // position is 0-based here: rows 0 to 2 get the one, two or three medal image, and later
        // rows show position + 1, so position 3 shows "4".
        if (position > 2) {
            mTxtNum.setText(String.valueOf(position + 1));
            mTxtNum.setVisibility(View.VISIBLE);
            mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF666666));
            img_ranking.setVisibility(GONE);
        } else {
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
        mItemTxtName.setText(detailBean.getFullname());
        // ComFunc.MultipleInOne merges standard and type; an empty result hides the spec line, but
        // its text is set in both cases.
        String standardAndType = ComFunc.MultipleInOne(detailBean.getStandard(), detailBean.getType());
        if (standardAndType.equals("")) {
            mTxtStandrandAndtype.setVisibility(GONE);
        } else {
            mTxtStandrandAndtype.setVisibility(VISIBLE);
        }
        mTxtStandrandAndtype.setText(standardAndType);
        // The quantity label puts the unit straight after the formatted number, and the amount
        // uses the finance total format.
        mTxtQty.setText("量: " + ComFunc.FinanceNumberFormatZeroNoDouble(detailBean.getQty()) + detailBean.getUnit());
        mTxtMoney.setText("额:" + ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getTotal()));
    }
}
