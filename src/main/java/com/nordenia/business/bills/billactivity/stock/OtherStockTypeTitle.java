/*
 * Header screen shared by other inbound and outbound stock bills. It shows the total-amount row
 * and a stock-type row, and registers itself as click and long-click handler. stockType decides
 * which picker a click opens: IN_TYPE opens the inbound-type list and OUT_TYPE the outbound-type
 * list. The picked name goes into tvStockType's text and its type id into the tag, and a
 * long-press delete clears both.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.BillTitleActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInToPtypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseOutToPtypeModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;

/**
 * 其他出入库
 *
 */
public class OtherStockTypeTitle extends BillTitleActivity {

    protected static final int OUT_TYPE = 2;
    protected static final int IN_TYPE = 1;


    protected LinearLayout llytTotalTotal;
    protected EditText edtTotalTotal;
    protected View divTotaltotal;

    protected LinearLayout llytStockType;
    protected TextView tvStockType;
    protected TextView tvStockTypeTitle;
    protected View divStockType;
    protected TextView tvTotalTotalMask;

    /**
     * Defaults to 0, which matches neither IN_TYPE nor OUT_TYPE, so clicking the stock-type row
     * opens nothing until stockType is set.
     */
    protected int stockType = 0;

    @Override
    protected void initView() {
        super.initView();
        llytTotalTotal = (LinearLayout) findViewById(R.id.bill_title_llyttotaototal);
        edtTotalTotal = (EditText) findViewById(R.id.bill_title_totaltotal);
        divTotaltotal = findViewById(R.id.bill_title_divider_totaltotal);
        llytTotalTotal.setVisibility(View.VISIBLE);
        // The divider takes the total row's visibility, which was just forced visible.
        divTotaltotal.setVisibility(llytTotalTotal.getVisibility());

        llytStockType = (LinearLayout) findViewById(R.id.bill_title_llytstocktype);
        tvStockType = (TextView) findViewById(R.id.bill_title_stocktype);
        tvStockTypeTitle = (TextView) findViewById(R.id.bill_title_stocktypetitle);
        divStockType = findViewById(R.id.bill_title_divstocktype);
        llytStockType.setVisibility(View.VISIBLE);
        divStockType.setVisibility(View.VISIBLE);
        llytStockType.setOnClickListener(this);
        llytStockType.setOnLongClickListener(this);

        // Overlay that masks the total when prices may not be viewed.
        tvTotalTotalMask = (TextView) findViewById(R.id.bill_title_tvTotalTotalMask);
    }

    @Override
    protected void dealWithNoPriceLimit() {
        // The mask is only ever made visible here, never hidden again.
        if (!viewPrice) {
            tvTotalTotalMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only accepted results are read. Both pickers store the full name as text and the type id
        // as the tag; the parent handler always runs afterwards.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_IN_TO_TYPE) {
                BaseInToPtypeModel.DetailBean model =
                        (BaseInToPtypeModel.DetailBean) data.getSerializableExtra("result");
                tvStockType.setText(model.getFullname());
                tvStockType.setTag(model.getTypeid());
            } else if (requestCode == ConstResult.TO_SELECT_OUT_TO_TYPE) {
                BaseOutToPtypeModel.DetailBean model =
                        (BaseOutToPtypeModel.DetailBean) data.getSerializableExtra("result");
                tvStockType.setText(model.getFullname());
                tvStockType.setTag(model.getTypeid());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.bill_title_llytstocktype) {
            if (stockType == IN_TYPE) {
                BaseInfoCommon.baseInToTypeInfo(this);
            } else if (stockType == OUT_TYPE) {
                BaseInfoCommon.baseOutToTypeInfo(this);
            }
        }
    }

    @Override
    protected boolean receiveLongClick(int viewId) {
        if (viewId == llytStockType.getId()) {
            // A long press on the stock-type row is accepted only when a type is already chosen,
            // so the delete action appears only then.
            return !tvStockType.getText().toString().equals("");
        }
        return super.receiveLongClick(viewId);
    }

    @Override
    protected void onItemLongClickDelete(int viewId) {
        super.onItemLongClickDelete(viewId);
        if (viewId == llytStockType.getId()) {
            // Text and tag are reset together so that no stale id remains behind an empty name.
            tvStockType.setText("");
            tvStockType.setTag("");
        }
    }
}
