/*
 * Builds the header form for an "other outbound stock" bill and turns it into JSON for submission.
 * addNdxView creates a read-only total, an outbound-type selector and a remark field, plus
 * department, handler and five user-defined fields only when billConfigModel enables each one, all
 * filled from billNdxModel. The view fields are assigned only in addNdxView, so beforeSaveBill and
 * checkValidity need it to have run first, and the billConfigModel flags must not change in
 * between or a skipped view would be dereferenced. beforeSaveBill copies the edited values back
 * into billNdxModel. packageBillTitle and packageBillDetail then serialize that model and every
 * entry of billDetailList.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他出库单单头
 *
 */
public class OtherOutStockBillTitleActivity
        extends BaseBillTitle<NdxModel_OtherOutInStockBill,
        DetailModel_OtherOutInStockBill> {

    /**
     * Shows the bill total; it is display-only and its value is never copied back into the model.
     */
    private BaseMoneyEditView totalTotalMEView;
    /**
     * stockTypeView is always created; dtypeISView and etypISView stay null unless the matching
     * billConfigModel flag is set.
     */
    private BaseInfoSelectorView stockTypeView, dtypeISView, etypISView;
    /**
     * The five custom views exist only for the user-defined fields enabled in billConfigModel; the
     * others stay null.
     */
    private BaseTextEditView commentEView, custom01EView, custom02EView
            , custom03EView, custom04EView, custom05EView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("其他出库单");
        // Registers this activity with ActivityManager under the key "OtherOutStockBillTitle".
        ActivityManager.getInstance().addActivity("OtherOutStockBillTitle", this);
    }

    @Override
    public void addNdxView(ViewGroup parent) {
        totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        // Both the wrapper and its inner editValue are disabled, so the total cannot be typed
        // into.
        totalTotalMEView.setEnabled(false);

        totalTotalMEView.editValue.setEnabled(false);
        // When the user may not view prices (viewPrice false), the total is shown masked as cipher
        // text.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        parent.addView(totalTotalMEView);

        // The outbound-type selector is created with ViewCommon.addInToTypeSelect and holds both a
        // display name and an id value.
        stockTypeView = ViewCommon.addInToTypeSelect(this, "出库类型", false);
        stockTypeView.setName(billNdxModel.getOfullname());
        stockTypeView.setValue(billNdxModel.getOtypeid());
        parent.addView(stockTypeView);

        // Department and handler selectors are optional; beforeSaveBill must test the same flags,
        // because an unchecked view would be null there.
        if (billConfigModel.dtype) {
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
            parent.addView(dtypeISView);
        }

        if (billConfigModel.etype) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
            parent.addView(etypISView);
        }
        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        commentEView.setValue(billNdxModel.getSummary());
        parent.addView(commentEView);

        // Each custom field is labelled with its configured name from billConfigModel and starts
        // with the model's stored value.
        if (billConfigModel.userdefined01) {
            custom01EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname01, false);
            custom01EView.setValue(
                    (
                            billNdxModel
                    ).userdefined01);
            parent.addView(custom01EView);
        }

        if (billConfigModel.userdefined02) {
            custom02EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname02, false);
            custom02EView.setValue(
                    (
                            billNdxModel
                    ).userdefined02);
            parent.addView(custom02EView);
        }

        if (billConfigModel.userdefined03) {
            custom03EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname03, false);
            custom03EView.setValue(
                    (
                            billNdxModel
                    ).userdefined03);
            parent.addView(custom03EView);
        }

        if (billConfigModel.userdefined04) {
            custom04EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname04, false);
            custom04EView.setValue(
                    (
                            billNdxModel
                    ).userdefined04);
            parent.addView(custom04EView);
        }

        if (billConfigModel.userdefined05) {
            custom05EView = ViewCommon.addTextEditView(this,
                    billConfigModel.userdefinedname05, false);
            custom05EView.setValue(
                    (
                            billNdxModel
                    ).userdefined05);
            parent.addView(custom05EView);
        }

    }

    @Override
    protected String getSubmitBillMethod() {
        // Server method name used to submit this bill type.
        return "submitoutstorageotherbill";
    }

    /**
     * Copies the form back into billNdxModel before saving; the total is not copied, so billtotal
     * keeps whatever the model already held.
     */
    @Override
    protected void beforeSaveBill() {
        (
                billNdxModel
        ).otypeid = stockTypeView.getValue();
        (
                billNdxModel
        ).ofullname = stockTypeView.getName();

        // The flag guards mirror addNdxView; without them a disabled department or handler view
        // would throw a NullPointerException.
        if (billConfigModel.dtype) {
            (
                    billNdxModel
            ).dtypeid = dtypeISView.getValue();
            (
                    billNdxModel
            ).dfullname = dtypeISView.getName();
        }

        if (billConfigModel.etype) {
            (
                    billNdxModel
            ).etypeid = etypISView.getValue();
            (
                    billNdxModel
            ).efullname = etypISView.getName();
        }

        (
                billNdxModel
        ).summary = commentEView.getValue();

        // Custom fields that are switched off keep their previous model values rather than being
        // cleared.
        if (billConfigModel.userdefined01) {
            (
                    billNdxModel
            ).userdefined01 = custom01EView.getValue();
        }

        if (billConfigModel.userdefined02) {
            (
                    billNdxModel
            ).userdefined02 = custom02EView.getValue();
        }

        if (billConfigModel.userdefined03) {
            (
                    billNdxModel
            ).userdefined03 = custom03EView.getValue();
        }

        if (billConfigModel.userdefined04) {
            (
                    billNdxModel
            ).userdefined04 = custom04EView.getValue();
        }

        if (billConfigModel.userdefined05) {
            (
                    billNdxModel
            ).userdefined05 = custom05EView.getValue();
        }
    }

    @Override
    public boolean checkValidity() {
        // Only the selector's display name is checked, so a bill whose outbound type has a name
        // passes even if its id is empty.
        if (stockTypeView.getName().equals("")) {
            showToast("请选择出库类型");
            return false;
        }
        return true;
    }

    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {

        JSONObject billTitle = new JSONObject();

        try {
            // A new bill gets the current device date as its bill date, formatted as a four-digit
            // year, month and day joined by hyphens; a modified bill keeps its stored date.
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                (
                        billNdxModel
                ).billdate = sDateFormat
                        .format(new Date());
            }
            // hintcode and again come straight from the caller and are passed through unchanged.
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            // This read follows the date assignment above, so a new bill always sends today's
            // date.
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("bctypeid", billNdxModel.getBctypeid());
            billTitle.put("externalvchcode", (
                    billNdxModel).externalvchcode);
            billTitle.put("externalvchtype", (
                    billNdxModel).externalvchtype);
            billTitle.put("ktypeid", (
                    billNdxModel).ktypeid);
            billTitle.put("otypeid", billNdxModel.getOtypeid());
            // etypeid and dtypeid are sent even when those selectors are disabled, carrying
            // whatever the model already held.
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", billNdxModel.getSummary());
            billTitle.put("billtotal", billNdxModel.getBilltotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());
            billTitle.put("specifycost", billNdxModel.getSpecifycost());
        } catch (JSONException e) {
            // A failed put is only logged, and the remaining puts are skipped. The partly filled
            // object is still returned.
            e.printStackTrace();
        }

        return billTitle;
    }

    @Override
    public JSONArray packageBillDetail() {
        // Each line becomes one JSON object. A line whose put throws is logged and left out of the
        // array, because the add below is skipped.
        JSONArray billDetailArr = new JSONArray();
        JSONObject billDetailObj;
        // Walks billDetailList in order, so the array order matches the on-screen line order.
        for (DetailModel_OtherOutInStockBill billDetailModel : billDetailList) {
            billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());

                billDetailObj.put("gift", billDetailModel.getGift());
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                // Both prodate and productdate are sent as separate keys.
                billDetailObj.put("productdate", billDetailModel.getProductdate());
                // The server key "deadlinedate" carries the model's expire date.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());
                // unitrate is only written when present, so lines without a unit rate carry no
                // such key.
                if(billDetailModel.getUnitrate() != null){
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }
}
