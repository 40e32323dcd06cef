/*
 * Shows the full brand sales analysis list by reusing SeeAllSaleAnalyzeParentActivity and changing
 * only its request method, title, header icon, row text and menu. Launch goes through the static
 * startActivity, which passes the period index and list type as extras. Returns from the search
 * and class-selection screens write a request parameter into the shared mLiteHttp and then call
 * Refresh to reload. Unlike the customer and product screens, it sets no mBaseType and hides the
 * classify menu item.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.zalderex.R;
import com.nordenia.wlbcore.constants.ConstResult;

public class SeeAllBrandSaleAnalyzeActivity extends SeeAllSaleAnalyzeParentActivity {
    /**
     * Callers should launch the screen through this method so the "timeindex" and "listtype"
     * extras are always present.
     */
    public static void startActivity(Activity pContext, String listType, int timeindex) {
        Intent i_detail = new Intent(pContext, SeeAllBrandSaleAnalyzeActivity.class);
        i_detail.putExtra("timeindex", timeindex);
        i_detail.putExtra("listtype", listType);
        i_detail.putExtra("listtype", listType);
        pContext.startActivity(i_detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled. Each branch stores the value in an inherited field,
        // copies it into mLiteHttp and then calls Refresh. The parameter has to be set before
        // Refresh so the reload sends it.
        if (resultCode == RESULT_OK) {
            if (requestCode == GlobalSearchActivity.REQUEST_GLOBALSEARCH) {
                searchstr = data.getStringExtra("result");
                mLiteHttp.jsonParam("searchstr", searchstr);
                Refresh();
            } else if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // Here the class comes back as a plain "typeid" string extra, not as the
                // serialized BaseClassInfoModel that the other two screens read.
                typeid = data.getStringExtra("typeid");
                mLiteHttp.jsonParam("parid", typeid);
                Refresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is assigned ahead of super.onCreate, so the value is already in place for anything
        // the parent's onCreate does with it.
        mMethod = "getallbrandsaleanalyze";
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getResources().getString(R.string.board_brandsaleanalyze));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The classify entry is hidden on this screen only. The parent's menu handling still runs
        // after this.
        menu.findItem(com.nordenia.wlbmiddleware.R.id.menu_classify).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label is passed to onPageEnd in onPause, so the page start and end events pair
        // up.
        StatService.onPageStart(this, "SeeAllBrandSaleAnalyzeActivityp  品牌销售分析界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SeeAllBrandSaleAnalyzeActivityp  品牌销售分析界面");
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        img_sale_analyze.setImageResource(com.nordenia.wlbmiddleware.R.mipmap.icon_brand_sale_analyze);
        mTxtName.setText(getResources().getString(R.string.board_brandsaleanalyze));
    }

    @Override
    protected void viewHolderBind(CustomerSaleAnalyze.DetailBean detail, int position) {
        super.viewHolderBind(detail, position);
        // The parent binds the row first, and these lines then overwrite the quantity and amount
        // texts. The specification line stays hidden because brand rows have none.
        mTxtQty.setText("量：" + ComFunc.FinanceNumberFormatZeroNoDouble(detail.getQty()));
        mTxtMoney.setText(ComFunc.MultipleInOne("额: ", ComFunc.FinanceTotalFormatZeroNoDouble(detail.getTotal())));
        mTxtStandrandAndtype.setVisibility(View.GONE);
    }
}
