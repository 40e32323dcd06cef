/*
 * Holds the settings shared by the bill line-item adapters: the bill config, price visibility and
 * edit permission, the negative-quantity flag, the show-price and tax flags, an optional change
 * listener, and one DecimalTextWhatcher per adapter. The constructor stores the config and flags
 * and creates the watcher. Subclasses read these fields each time they bind a row, so
 * setViewPrice, setModifyPrice, setInputNegativeQty and setOnValueChanged affect rows bound after
 * the call.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.ABillAdapter;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

/**
 * @Description: WLB_SGM 单据商品列表通用父类(包含数量，单价，合计)
 */
public abstract class BillItemParentAdapterfromv300 extends ABillAdapter {
    protected BillConfigModel mBillConfigModel;
    //是否显示权限单价
    protected boolean viewPrice;
    //是否允许修改单价
    protected boolean modifyPrice;
    //是否允许录入负数
    protected boolean isInputNegativeQty = false;
    protected boolean showPrice;
    protected boolean isShowTaxInfo;
    //数据监听
    protected OnValueChanged onValueChanged;
    //输入框监听
    protected DecimalTextWhatcher watcher;

    public BillItemParentAdapterfromv300(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super(context, datas);
        this.mBillConfigModel = billConfigModel;
        this.showPrice = showPrice;
        this.isShowTaxInfo = isShowTaxInfo;
        // One watcher serves every row of this adapter; rows detach and re-attach their fields on
        // each bind.
        watcher = new DecimalTextWhatcher();
    }

    /**
     * 设置是否显示权限单价
     *
     * @param viewPrice
     */
    public void setViewPrice(boolean viewPrice) {
        // viewPrice defaults to false, so prices are masked until this is called with true.
        this.viewPrice = viewPrice;
    }

    /**
     * 设置是否允许修改单价
     *
     * @param modifyPrice true允许修改；false 不允许修改
     */
    public void setModifyPrice(boolean modifyPrice) {this.modifyPrice = modifyPrice; }

    /**
     * 是否允许录入负数
     * @param inputNegativeQty true 允许；false 不允许
     */
    public void setInputNegativeQty(boolean inputNegativeQty) {
        this.isInputNegativeQty = inputNegativeQty;
    }
    /**
     * 设置数据监听
     *
     * @param onValueChanged
     */
    public void setOnValueChanged(OnValueChanged onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    /**
     * 数据监听
     */
    public interface OnValueChanged {
        /**
         * 增加数量或者金额跟数量变化
         */
        void onValueChanged();
    }


}
