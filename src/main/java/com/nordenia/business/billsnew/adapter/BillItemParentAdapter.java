package com.nordenia.business.billsnew.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

/**
 * @Description: WLB_SGM 单据商品列表通用父类(包含数量，单价，合计)
 */
public abstract class BillItemParentAdapter extends ABillAdapter {
    /**
     * Older parent without the shared input watcher; the rows it backs are display-only.
     */
    protected BillConfigModel mBillConfigModel;
    //是否显示权限单价
    protected boolean viewPrice;
    protected boolean showPrice;
    protected boolean isShowTaxInfo;

    public BillItemParentAdapter(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super(context,datas);
        this.mBillConfigModel = billConfigModel;
        this.showPrice = showPrice;
        this.isShowTaxInfo = isShowTaxInfo;
    }

    /**
     * 设置是否显示单价
     *
     * @param viewPrice
     */
    public void setViewPrice(boolean viewPrice) {
        // Defaults to false, so prices stay masked until this is set before binding.
        this.viewPrice = viewPrice;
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
