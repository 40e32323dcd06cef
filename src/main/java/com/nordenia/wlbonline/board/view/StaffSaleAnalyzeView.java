/*
 * Shows the staff version of the sale-analysis board card by extending SaleAnalyzeParentView and
 * filling in only the staff-specific parts. init sets the server method name, the icon, the "(职员)"
 * label and the show-all link. setLeftRightText and setModel put the paid-back total in the left
 * title and amount. viewHolderBind draws one ranked row with the staff name, the paid-back amount
 * and the sales amount.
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

/**
 * 描述：职员销售分析类
 */

public class StaffSaleAnalyzeView extends SaleAnalyzeParentView {
    public StaffSaleAnalyzeView(Context context) {
        this(context, null);
    }

    public StaffSaleAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaffSaleAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }

    @Override
    public void init(final Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // This names the server method for staff data, in place of whatever the parent's init left
        // in mMethod.
        mMethod = "getstaffsaleanalyze";
        img_sale_analyze.setImageResource(R.mipmap.icon_staff_sale_analyze);
        txt_name_type.setText("(职员)");

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show-all opens the staff analysis page only when both time bounds are set and
                // the model has at least one detail row. Otherwise the tap does nothing.
                if (mTimeBegin != null && mTimeEnd != null) {
                    if (mModel != null && mModel.getDetail() != null && mModel.getDetail().size() > 0) {
                        BaseBoardInfo.GoToStaffSaleAnalyze((Activity) context, listtype, mTimeIndex);
                    }
                }
            }
        });
    }


    @Override
    protected void setLeftRightText() {
        super.setLeftRightText();
        mTxtTitleLeft.setText(getResources().getString(com.zalderex.R.string.board_payedtotal));
    }

    @Override
    protected void setModel(CustomerSaleAnalyze model) {
        super.setModel(model);
        // A null model shows the formatted form of "0" instead of failing.
        mTxtSaleLeft.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model == null ? "0" : model.getPayedtotalmoney()));
    }

    @Override
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean detailBean, int position) {

        // A null row leaves the views as they are.
        if (detailBean == null) return;
        //排序与图片
        if (position > 2) {
            mTxtNum.setText(String.valueOf(position + 1));
            mTxtNum.setVisibility(VISIBLE);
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
        //名字
        mItemTxtName.setText(detailBean.getFullname());

        //设置回款
        mTxtQty.setText("回款:" + ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getPayedtotal()));

        //看板设置销售金额
        mTxtMoney.setText("销售:" + ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getTotal()));

        // The standard and type field is hidden for staff rows.
        mTxtStandrandAndtype.setVisibility(GONE);
    }
}
