/*
 * These overrides fill in a list page for material requisition: which request lists the rows, how
 * the reply becomes rows, which texts and labels each row shows, and how a chosen row becomes a
 * line of the bill to submit. The inherited pageparam chooses between two request pairs. "1609"
 * picks the by-product list and submit methods, and any other value, null included, picks the
 * plain pair.
 */
package com.nordenia.wlbgmpad.report.materialAcquisite;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.report.PadListActivity;
import com.telvolia.core.network.LiteHttp;

import java.util.List;

/**
 * 描述:物料领用页面，1603按单据、1609按商品列出待领物料，提交为领料申请单
 */
public class MaterialAcquisiteActivity extends PadListActivity<MaterialAcquisiteModel.DetailBean> {

    @Override
    protected String defaultTitle() {
        return "物料领用";
    }

    @Override
    protected LiteHttp listRequest(LiteHttp liteHttp) {
        // "1609".equals(pageparam) is safe when pageparam is null, so a missing parameter falls to
        // GETMATERIALREQUISITIONLIST.
        return liteHttp.method("1609".equals(pageparam) ? HttpsMethodName.GETMATERIALREQUISITIONLISTBYP : HttpsMethodName.GETMATERIALREQUISITIONLIST);
    }

    @Override
    protected List<MaterialAcquisiteModel.DetailBean> rows(String resultString) {
        // Only the detail array of the reply becomes rows; any other top-level fields of
        // MaterialAcquisiteModel are dropped here.
        return new Gson().fromJson(resultString, MaterialAcquisiteModel.class).getDetail();
    }

    @Override
    protected String[] texts(MaterialAcquisiteModel.DetailBean model) {
        // The name joins mpfullname and kfullname with one space, for example "Steel plate Store
        // A". qty and stockqty follow in the same order as label_qty and label_stock in qtyWords.
        return new String[]{model.getMpfullname() + " " + model.getKfullname(), model.getQty(), model.getStockqty()};
    }

    @Override
    protected int[] qtyWords() {
        return new int[]{R.string.label_qty, R.string.label_stock};
    }

    @Override
    protected String[] submitMethod() {
        // Uses the same "1609" test as listRequest, so a by-product list is always submitted
        // through the by-product method.
        return new String[]{"materialrequisitionbill", "1609".equals(pageparam) ? HttpsMethodName.SUBMITMATERIALREQUISITIONBILLBYP : HttpsMethodName.SUBMITMATERIALREQUISITIONBILL};
    }

    @Override
    protected Object detail(MaterialAcquisiteModel.DetailBean row) {
        // The submit line takes the row's fields of the same names; its source is the task line.
        MaterialAcquisiteSubmitModel.BilldetailBean detail = new Gson().fromJson(new Gson().toJson(row), MaterialAcquisiteSubmitModel.BilldetailBean.class);
        // Set after the JSON copy, so these two values replace any same-named fields the copy may
        // have filled.
        detail.setSourcevchcode(row.getTaskvchcode());
        detail.setSourcedlyorder(row.getTaskdlyorder());
        return detail;
    }
}
