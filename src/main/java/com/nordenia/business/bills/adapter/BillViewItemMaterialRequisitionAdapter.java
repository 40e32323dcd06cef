/*
 * Material requisition detail adapter that keeps the inherited price binding and changes only
 * where a row's quantity comes from. getQty reads the set number from the row model.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialRequisitionBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;

import java.util.ArrayList;

/**
 * 领料单详细，适配器
 */
public class BillViewItemMaterialRequisitionAdapter extends BillViewItemAdapter {

    public BillViewItemMaterialRequisitionAdapter(Context context, ArrayList<DetailModel_MaterialRequisitionBill> list, BillConfigModel billConfigModel) {
        super(context, list, billConfigModel);
    }

    @Override
    public String getQty(int position) {
        // The item is cast directly to the requisition model, so the list must hold
        // DetailModel_MaterialRequisitionBill elements.
        DetailModel_MaterialRequisitionBill model = (DetailModel_MaterialRequisitionBill)getItem(position);
        //领料单用setnumber进行数据绑定
        return model.getSetnumber();
    }
}
