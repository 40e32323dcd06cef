package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;

/**
 * Full list of the staff sale analysis: per staff the money paid back and the sales total.
 */
public class SeeAllStaffSaleAnalyzeActivity extends SeeAllSaleAnalyzeParentActivity {
    /**
     * The keys "timeindex" and "listtype" must match what the screen reads back.
     */
    public static void startActivity(Activity pContext, String listType, int timeindex) {
        Intent i_detail = new Intent(pContext, SeeAllStaffSaleAnalyzeActivity.class);
        i_detail.putExtra("timeindex", timeindex);
        i_detail.putExtra("listtype", listType);
        pContext.startActivity(i_detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == GlobalSearchActivity.REQUEST_GLOBALSEARCH) {
            searchstr = data.getStringExtra("result");
            mLiteHttp.jsonParam("searchstr", searchstr);
            Refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mMethod = "getstaffsaleanalyze";
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("职员销售分析");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Staff have no classes to filter by.
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_classify).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        img_sale_analyze.setImageResource(com.nordenia.wlbmiddleware.R.mipmap.icon_staff_sale_analyze);
        mTxtName.setText("职员销售分析");
    }

    @Override
    protected void setLeftRightText() {
        super.setLeftRightText();
        mTxtTitleLeft.setText(getResources().getString(com.zalderex.R.string.board_payedtotal));
    }

    @Override
    protected void setHeadData(CustomerSaleAnalyze model) {
        super.setHeadData(model);
        mTxtSaleLeft.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getPayedtotalmoney()));
    }

    @Override
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean detail, int position) {
        super.viewHolderBind(detail, position);
        mTxtQty.setText("回款:" + ComFunc.FinanceTotalFormatZeroNoDouble(detail.getPayedtotal()));
        mTxtMoney.setText("销售:" + ComFunc.FinanceTotalFormatZeroNoDouble(detail.getTotal()));
        mTxtStandrandAndtype.setVisibility(View.GONE);
    }

    @Override
    protected String getSearchHint() {
        return "编号|全名";
    }
}
