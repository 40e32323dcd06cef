/*
 * Shows the full product sales analysis list on top of SeeAllSaleAnalyzeParentActivity, with the
 * method "getproductsaleanalyze" and the base type "ptype". Three returned results reload the
 * list: a search string, a chosen class and a base-info pick under request code 26. Each one sets
 * a parameter on the shared mLiteHttp before Refresh. Rows add the unit to the quantity and show a
 * combined standard and type line only when it has content.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.zalderex.R;

public class SeeAllProductSaleAnalyzeActivity extends SeeAllSaleAnalyzeParentActivity {
    public static void startActivity(Activity pContext, String listType, int timeindex) {
        Intent i_detail = new Intent(pContext, SeeAllProductSaleAnalyzeActivity.class);
        i_detail.putExtra("timeindex", timeindex);
        i_detail.putExtra("listtype", listType);
        pContext.startActivity(i_detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The search text is kept in searchstr and also sent as the "searchstr" parameter, so
            // it stays in effect until another search replaces it.
            if (requestCode == GlobalSearchActivity.REQUEST_GLOBALSEARCH) {
                searchstr = data.getStringExtra("result");
                mLiteHttp.jsonParam("searchstr", searchstr);
                Refresh();
            } else if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // As on the customer screen, the class is read from a serialized
                // BaseClassInfoModel under "info".
                typeid = ((BaseClassInfoModel) data.getSerializableExtra("info")).getTypeid();
                mLiteHttp.jsonParam("parid", typeid);
                Refresh();
            } else if (requestCode == 26) {
                // Code 26 returns a BaseInfoModel under "result". Its type id also goes to parid,
                // but unlike TO_SELECT_BASECLASS the typeid field is left unchanged.
                BaseInfoModel mode = (BaseInfoModel) data.getSerializableExtra("result");
                mLiteHttp.jsonParam("parid", mode.getTypeid());
                Refresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mMethod = "getproductsaleanalyze";
        // Both fields are set before super.onCreate so the parent starts with the product method
        // and base type.
        mBaseType = "ptype";
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getResources().getString(R.string.board_productsaleanalyze));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "SeeAllProductSaleAnalyzeActivityp  商品销售分析界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SeeAllProductSaleAnalyzeActivityp  商品销售分析界面");
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        img_sale_analyze.setImageResource(com.nordenia.wlbmiddleware.R.mipmap.icon_product_sale_analyze);
        mTxtName.setText(getResources().getString(R.string.board_productsaleanalyze));
    }

    @Override
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean detail, int position) {
        super.viewHolderBind(detail, position);
        // The unit is appended directly to the formatted quantity with no separator, for example a
        // quantity of 12 and the unit "箱" give "量：12箱".
        mTxtQty.setText("量：" + ComFunc.FinanceNumberFormatZeroNoDouble(detail.getQty()) + detail.getUnit());
        mTxtMoney.setText(ComFunc.MultipleInOne("额: ", ComFunc.FinanceTotalFormatZeroNoDouble(detail.getTotal())));
        // For example, "500ml" and "" give "500ml ", which is shown. "" and "" give " ", which
        // trims to empty, so the text is cleared and the view is hidden.
        String standrandAndtypeStr = detail.getStandard() + " " + detail.getType();
        // the joining space alone counts as empty
        if (StringUtils.isNullOrEmpty(standrandAndtypeStr.trim())) {
            // The text is reset as well as hidden because row views can be reused for other rows,
            // and an old value must not show up again.
            mTxtStandrandAndtype.setText("");
            mTxtStandrandAndtype.setVisibility(View.GONE);
        } else {
            mTxtStandrandAndtype.setText(standrandAndtypeStr);
            mTxtStandrandAndtype.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getSearchHint() {
        // Product search covers more fields than customer search, including barcode, standard and
        // type, matching the values shown on each row.
        return "编号|全名|助记码|条码|规格|型号";
    }
}
