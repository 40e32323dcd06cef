package com.nordenia.business.billsnew.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

/**
 * @Description: WLB_SGM 单据商品列表通用父类(包含数量，单价，合计)
 */
public abstract class BillItemParentAdapter extends BillItemParentAdapterfromv300 {
    /**
     * Older parent; the rows it backs are display-only and attach no input watcher. The config,
     * price and tax flags and setViewPrice come from BillItemParentAdapterfromv300, so the 2.9
     * bills can hand their adapters to BaseBillNew.
     */
    public BillItemParentAdapter(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super(context, datas, billConfigModel, showPrice, isShowTaxInfo);
    }

    /**
     * 计算单位数量
     * @param qty
     * @param unitName
     */
    protected String getQtyUnit(String qty, String unitName) {
        // With no unit name only the quantity is returned.
        if (StringUtils.isNullOrEmpty(unitName)) {
            return DecimalUtils.qtyToZeroWithStr(qty);
        }
        String strName = unitName;
        // Names longer than four characters are cut to four plus "...", e.g. "pieces" becomes
        // "piec...".
        if (unitName.length() > 4) {
            strName = String.format("%s...", unitName.substring(0, 4));
        }
        return String.format("%s%s", DecimalUtils.qtyToZeroWithStr(qty), strName);
    }
}
