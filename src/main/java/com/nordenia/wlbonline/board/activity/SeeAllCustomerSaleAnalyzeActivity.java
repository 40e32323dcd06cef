/*
 * Shows the full customer sales analysis list on top of SeeAllSaleAnalyzeParentActivity. It sets
 * the request method "getcustomersaleanalyze" and the base type "ctype" before the parent builds
 * the screen. Search and class-selection results go into mLiteHttp as "searchstr" or "parid",
 * followed by Refresh. Rows show a formatted quantity and amount without a specification line, and
 * the search hint lists the customer fields that can be searched.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.zalderex.R;
import com.nordenia.wlbcore.constants.ConstResult;

public class SeeAllCustomerSaleAnalyzeActivity extends SeeAllSaleAnalyzeParentActivity {
    /**
     * The launcher writes the period index and list type once each, under the keys the parent
     * activity reads.
     */
    public static void startActivity(Activity pContext, String listType, int timeindex) {
        Intent i_detail = new Intent(pContext, SeeAllCustomerSaleAnalyzeActivity.class);
        i_detail.putExtra("timeindex", timeindex);
        i_detail.putExtra("listtype", listType);
        pContext.startActivity(i_detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == GlobalSearchActivity.REQUEST_GLOBALSEARCH) {
                searchstr = data.getStringExtra("result");
                mLiteHttp.jsonParam("searchstr", searchstr);
                Refresh();
            } else if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // The selection screen returns a serialized BaseClassInfoModel under "info", and
                // only its type id is kept. It becomes both typeid and the "parid" request
                // parameter.
                typeid = ((BaseClassInfoModel) data.getSerializableExtra("info")).getTypeid();
                mLiteHttp.jsonParam("parid", typeid);
                Refresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mMethod = "getcustomersaleanalyze";
        // Both fields are set before super.onCreate, so the parent works with the customer method
        // and the "ctype" base type from the start.
        mBaseType = "ctype";
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getResources().getString(R.string.board_customersaleanalyze));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "SeeAllCustomerSaleAnalyzeActivityp  客户销售分析界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SeeAllCustomerSaleAnalyzeActivityp  客户销售分析界面");
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        img_sale_analyze.setImageResource(com.nordenia.wlbmiddleware.R.mipmap.icon_customer_sale_analyze);
        mTxtName.setText(getResources().getString(R.string.board_customersaleanalyze));
    }

    @Override
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean detail, int position) {
        super.viewHolderBind(detail, position);
        // Quantity and amount go through the zero-tolerant finance formatters. No unit is
        // appended, unlike product rows.
        mTxtQty.setText("量：" + ComFunc.FinanceNumberFormatZeroNoDouble(detail.getQty()));
        mTxtMoney.setText(ComFunc.MultipleInOne("额: ", ComFunc.FinanceTotalFormatZeroNoDouble(detail.getTotal())));
        mTxtStandrandAndtype.setVisibility(View.GONE);
    }

    @Override
    protected String getSearchHint() {
        // This overrides the parent's hint. The pipe-separated list names the customer fields that
        // the search box matches against.
        return "编号|全名|助记码|手机|地址";
    }
}
