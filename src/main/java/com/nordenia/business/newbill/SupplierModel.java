/*
 * Holds what a SupplierItemView shows: a detail model whose full name is displayed, and a
 * required-input flag that defaults to true. The no-argument constructor fills in a default name
 * so a row can be bound before a real detail model is set.
 */
package com.nordenia.business.newbill;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;

public class SupplierModel {

    private BTypeInfoListModel.DetailModel mDetailModel;
    private boolean isMustInput = true;

    public SupplierModel() {
        // DetailModel is an inner class of BTypeInfoListModel, so a throwaway outer instance is
        // needed to create it.
        mDetailModel = new BTypeInfoListModel().new DetailModel();
        mDetailModel.setFullname("供应商");
    }

    public SupplierModel(BTypeInfoListModel.DetailModel detailModel, boolean isMustInput) {
        mDetailModel = detailModel;
        this.isMustInput = isMustInput;
    }

    public BTypeInfoListModel.DetailModel getDetailModel() {
        return mDetailModel;
    }

    public void setDetailModel(BTypeInfoListModel.DetailModel detailModel) {
        mDetailModel = detailModel;
    }

    public boolean isMustInput() {
        return isMustInput;
    }

    public void setMustInput(boolean mustInput) {
        isMustInput = mustInput;
    }
}
