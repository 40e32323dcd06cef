/*
 * Drives the header screen of a purchase requisition bill, as its title and submit method name
 * show. addNdxView builds the header input views from billNdxModel, with optional views gated by
 * flags in billConfigModel. beforeSaveBill copies the edited view values back into billNdxModel.
 * packageBillTitle and packageBillDetail then turn billNdxModel and billDetailList into the JSON
 * header object and line array. addNdxView must run before beforeSaveBill, because beforeSaveBill
 * reads the view fields it creates. Edits reach the JSON only after beforeSaveBill has run, since
 * both packaging methods read the models, not the views.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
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
 * 请购单表头Activity
 */
public class AskPurchaseBillTitleActivity extends BaseBillTitle<NdxModel_AskPurchaseBill, DetailModel_AskPurchaseBill> {

    /**
     * Read-only display of the bill total. It is filled from the model once, and beforeSaveBill
     * never reads it back.
     */
    private BaseMoneyEditView totalTotalMEView;
    /**
     * Always created by addNdxView, so beforeSaveBill reads it without a flag check; the views
     * below stay null unless their config flag is set.
     */
    private BaseInfoSelectorView reqDtypeView;// 请购部门
    private BaseInfoSelectorView dtypeISView;// 单据部门类型选择
    private BaseInfoSelectorView etypISView;// 单据经办人类型选择
    private BaseTextEditView commentEView;// 单据备注文本框
    private BaseTextEditView custom01EView;// 自定义项自定义编辑框
    private BaseTextEditView custom02EView;// 自定义项自定义编辑框
    private BaseTextEditView custom03EView;// 自定义项自定义编辑框
    private BaseTextEditView custom04EView;// 自定义项自定义编辑框
    private BaseTextEditView custom05EView;// 自定义项自定义编辑框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setTitle("请购单");
        // Registers this activity with ActivityManager under the key "AskPurchaseBillTitle".
        ActivityManager.getInstance().addActivity("AskPurchaseBillTitle", this);
    }

    /**
     * 添加新增单据独有部分的视图
     */
    @Override
    public void addNdxView(ViewGroup contanierViewGroup) {

        totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        // The wrapper view and its inner edit field are both disabled, so the user cannot type a
        // total here.
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        // When viewPrice is false the total is shown as cipher text rather than the amount.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        // The total comes straight from billNdxModel, so the value sent as billtotal is whatever
        // the model already holds.
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        contanierViewGroup.addView(totalTotalMEView);

        // 请购部门
        reqDtypeView = ViewCommon.addDTypeSelect(this, "请购部门", false);
        reqDtypeView.setSelectorTitle("请购部门选择");
        reqDtypeView.setName(billNdxModel.reqdfullname);
        reqDtypeView.setValue(billNdxModel.reqdtypeid);
        contanierViewGroup.addView(reqDtypeView);
        // The same dtype flag guards the read in beforeSaveBill. If the flag changed between the
        // two calls, dtypeISView could be null there.
        if (billConfigModel.dtype) {
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
            contanierViewGroup.addView(dtypeISView);
        }
        if (billConfigModel.etype) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
            contanierViewGroup.addView(etypISView);
        }
        // The remark box is always added, so summary is always read back from it on save.
        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        commentEView.setValue(billNdxModel.getSummary());
        contanierViewGroup.addView(commentEView);
        // Each custom field takes its label from the matching configured name and its initial text
        // from the model. Fields 01 to 05 repeat this pattern with their own flag.
        if (billConfigModel.userdefined01) {
            custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            custom01EView.setValue(billNdxModel.userdefined01);
            contanierViewGroup.addView(custom01EView);
        }
        if (billConfigModel.userdefined02) {
            custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            custom02EView.setValue(billNdxModel.userdefined02);
            contanierViewGroup.addView(custom02EView);
        }
        if (billConfigModel.userdefined03) {
            custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            custom03EView.setValue(billNdxModel.userdefined03);
            contanierViewGroup.addView(custom03EView);
        }
        if (billConfigModel.userdefined04) {
            custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            custom04EView.setValue(billNdxModel.userdefined04);
            contanierViewGroup.addView(custom04EView);
        }
        if (billConfigModel.userdefined05) {
            custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            custom05EView.setValue(billNdxModel.userdefined05);
            contanierViewGroup.addView(custom05EView);
        }
    }

    /**
     * 获取提交单据方法
     */
    @Override
    protected String getSubmitBillMethod() {
        // Name of the submit operation for this bill type, handed to the base class.
        return "submitbuyrequisitionbill";
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the request department name and id back from its selector. This view is created
        // unconditionally, unlike the department and handler views.
        billNdxModel.reqdfullname = reqDtypeView.getName();
        billNdxModel.reqdtypeid = reqDtypeView.getValue();
        // Department and handler values are only overwritten when their views exist, so with a
        // flag off the model keeps its earlier values.
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeISView.getValue();
            billNdxModel.dfullname = dtypeISView.getName();
        }
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }
        billNdxModel.summary = commentEView.getValue();
        // Custom fields follow the same rule: a disabled field leaves its model value untouched,
        // and that value is still packaged later.
        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = custom01EView.getValue();
        }
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = custom02EView.getValue();
        }
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = custom03EView.getValue();
        }
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = custom04EView.getValue();
        }
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = custom05EView.getValue();
        }
    }

    /**
     * 数据打包 表头信息
     */
    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        JSONObject billTitle = new JSONObject();
        try {
            // New bills are stamped with today's date in yyyy-MM-dd form and written into the
            // model as a side effect. Modified bills keep their stored billdate.
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            // hintcode and again come from the caller and are passed through unchanged.
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());// 单据编号
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);// 外部单据号
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("date", billNdxModel.getBilldate()); // 单据时间
            billTitle.put("reqdtypeid", billNdxModel.reqdtypeid);
            // No view on this screen sets reqetypeid, so it carries whatever value the model
            // already had.
            billTitle.put("reqetypeid", billNdxModel.reqetypeid);
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", billNdxModel.getSummary());
            billTitle.put("billtotal", billNdxModel.getBilltotal());
            billTitle.put("_type", billNdxModel.get_type());// 单据类型
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);
            // All five custom values are sent whether or not their fields were shown.
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            // A failing put is only logged. Keys written before the failure stay, and the partly
            // filled object is still returned.
            e.printStackTrace();
        }
        return billTitle;
    }

    /**
     * 数据打包 表体信息
     */
    @Override
    public JSONArray packageBillDetail() {
        // Builds one JSON object per detail line, in list order. An empty billDetailList yields an
        // empty array.
        JSONArray billDetailArr = new JSONArray();
        for (DetailModel_AskPurchaseBill billDetailModel : billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());
                billDetailObj.put("demanddate", billDetailModel.getDemanddate());
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());
                // Property ids are added only when the app-wide props setting is on and the id is
                // non-null; otherwise the key is left out entirely.
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                    if (billDetailModel.getPropid1() != null) {
                        billDetailObj.put("propid1", billDetailModel.getPropid1());
                    }
                    if (billDetailModel.getPropid2() != null) {
                        billDetailObj.put("propid2", billDetailModel.getPropid2());
                    }
                }
                // The object is appended inside the try, after all puts have succeeded.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                // A line whose put throws is logged and left out of the array, and the loop goes
                // on with the next line.
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }
}
