/*
 * Singleton that passes recheck serial numbers and their parameter model between pages. getSns
 * returns ComFunc.deepCopy of the stored list. getParams returns the stored params object itself,
 * so a change to it is seen by every caller.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;
import com.nordenia.wlbonline.stockdelivery.model.SNPickingOrReCheckParamsModel;

import java.util.ArrayList;

/**
 * 在页面之间传递复核的序列号及参数
 */
public class SNReCheckDataHolder {
    private static final SNReCheckDataHolder holder = new SNReCheckDataHolder();

    private SNPickingOrReCheckParamsModel params = null;

    public SNPickingOrReCheckParamsModel getParams() {
        return params;
    }

    public void setParams(SNPickingOrReCheckParamsModel params) {
        this.params = params;
    }

    public static SNReCheckDataHolder getInstance() {
        return holder;
    }

    /**
     * This starts as an empty list rather than null, and setSns keeps the caller's reference.
     */
    private ArrayList<SNConfirmModel.DetailBean> sns = new ArrayList<>();

    public ArrayList<SNConfirmModel.DetailBean> getSns() {
        return ComFunc.deepCopy(sns);
    }

    public void setSns(ArrayList<SNConfirmModel.DetailBean> sns) {
        this.sns = sns;
    }
}
