/*
 * Drives the header screen of a purchase requisition bill ("请购单") by overriding the hooks of
 * PurchaseTypeTitle. getIntentData takes the bill model from the intent and fixes the submit
 * method and save right. initData fills the total and the requesting department from that model.
 * saveCheck validates the total, and beforeSaveBill copies the edited fields back into the model.
 * packageBillTitle and packageBillDetail then turn the model and its detail lines into JSON, so
 * beforeSaveBill has to run before packaging for the sent values to be current.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.view.dialog.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every cast of billNdxModel to NdxModel_AskPurchaseBill below relies on getIntentData having
 * stored that subtype. Every cast of billDetailList relies on it holding
 * DetailModel_AskPurchaseBill items.
 */
public class AskPurchaseBillTitle extends PurchaseTypeTitle {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setTitle("请购单");
        ActivityManager.getInstance().addActivity("AskPurchaseBillTitle", this);
    }


    @Override
    protected void initView() {
        super.initView();
        // Each divider takes its row's visibility, so the row and its separator are shown or
        // hidden together.
        llytTotalTotal.setVisibility(View.VISIBLE);
        bill_title_divider_totaltotal.setVisibility(llytTotalTotal.getVisibility());

        llytReqDtype.setVisibility(View.VISIBLE);
        divReqDtype.setVisibility(llytReqDtype.getVisibility());

    }

    @Override
    protected void getIntentData() {
        // The model is assigned before the base call, so whatever super.getIntentData reads from
        // billNdxModel is already this bill. An extra of another Serializable type fails here with
        // a ClassCastException.
        billNdxModel = (NdxModel_AskPurchaseBill) getIntent().getSerializableExtra("billndxmodel");
        super.getIntentData();
        // The bill type key "buyrequisitionbill" used for the save right is the same one
        // toPrintDifferent puts on the print intent.
        method = "submitbuyrequisitionbill";
        savePermission = RecheckMenuJur.getBillSaveJur("buyrequisitionbill");
    }

    @Override
    protected void initData() {
        super.initData();

        //金额合计、请购部门
        edtTotalTotal.setText(((NdxModel_AskPurchaseBill) billNdxModel).getBilltotal());
        // The label shows the department name while its tag carries the id. beforeSaveBill reads
        // the tag back as reqdtypeid, and both back handlers test the tag against "".
        tvReqDtype.setText(((NdxModel_AskPurchaseBill) billNdxModel).getReqdfullname());
        tvReqDtype.setTag(((NdxModel_AskPurchaseBill) billNdxModel).getReqdtypeid());
    }

    @Override
    protected void onItemLongClickDelete(int id) {
        // After the base handling, the name and id pair of the long-pressed row is reset to empty
        // strings. Ids of other rows change nothing here. The back handlers treat "" the same as
        // null, so a cleared department or employee counts as empty.
        super.onItemLongClickDelete(id);

        if (id == llytReqDtype.getId()) {
            ((NdxModel_AskPurchaseBill) billNdxModel).reqdfullname = "";
            ((NdxModel_AskPurchaseBill) billNdxModel).reqdtypeid = "";
        } else if (id == llytDepartment.getId()) {
            ((NdxModel_AskPurchaseBill) billNdxModel).dtypeid = "";
            ((NdxModel_AskPurchaseBill) billNdxModel).dfullname = "";
        } else if (id == llytEtype.getId()) {
            ((NdxModel_AskPurchaseBill) billNdxModel).etypeid = "";
            ((NdxModel_AskPurchaseBill) billNdxModel).efullname = "";
        }
    }

    @Override
    protected void showViewByConfig() {
        super.showViewByConfig();

        // In read-only mode the total, the requisition department row, the five custom fields, the
        // comment and submit are all disabled, on top of whatever the base class disables.
        if (isReadOnly) {
            edtTotalTotal.setEnabled(false);
            llytReqDtype.setEnabled(false);
            edtCustom01.setEnabled(false);
            edtCustom02.setEnabled(false);
            edtCustom03.setEnabled(false);
            edtCustom04.setEnabled(false);
            edtCustom05.setEnabled(false);
            edtComment.setEnabled(false);
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    protected boolean saveCheck() {

        // A read-only bill fails the check at once, so no amount validation runs for it.
        if (billNdxModel.isReadOnly) {
            return false;
        }

        ComFunc.StringToDouble(edtTotalTotal.getText().toString());

        //判断金额合计是否可用
        if (edtTotalTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }

        String totalSum = edtTotalTotal.getText().toString();
        // The bound is strict. "100000000" passes, while "100000000.01" is rejected with the
        // "exceeds allowed value" toast. Only text without a minus sign reaches this test.
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000 || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000) {
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }

    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();

        ((NdxModel_AskPurchaseBill) billNdxModel).billtotal = ComFunc.TotalZeroToEmpty(edtTotalTotal.getText().toString());
        ((NdxModel_AskPurchaseBill) billNdxModel).reqdfullname = tvReqDtype.getText().toString();
        ((NdxModel_AskPurchaseBill) billNdxModel).reqdtypeid = tvReqDtype.getTag().toString();

        ((NdxModel_AskPurchaseBill) billNdxModel).userdefinedname01 = tv_userdefinename01.getText().toString();
        ((NdxModel_AskPurchaseBill) billNdxModel).userdefinedname02 = tv_userdefinename02.getText().toString();
        ((NdxModel_AskPurchaseBill) billNdxModel).userdefinedname03 = tv_userdefinename03.getText().toString();
        ((NdxModel_AskPurchaseBill) billNdxModel).userdefinedname04 = tv_userdefinename04.getText().toString();
        ((NdxModel_AskPurchaseBill) billNdxModel).userdefinedname05 = tv_userdefinename05.getText().toString();

        // The five custom values go into base-model fields, so no cast is needed. They are sent as
        // userdefined01 to userdefined05 in the header JSON.
        billNdxModel.userdefined01 = edtCustom01.getText().toString();
        billNdxModel.userdefined02 = edtCustom02.getText().toString();
        billNdxModel.userdefined03 = edtCustom03.getText().toString();
        billNdxModel.userdefined04 = edtCustom04.getText().toString();
        billNdxModel.userdefined05 = edtCustom05.getText().toString();
    }

    @Override
    protected JSONObject packageBillTitle(String again, String HintCode) {
        JSONObject billTitle = new JSONObject();
        try {
            //修改单据时保留原日期，新增单据时改为当天日期
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            // HintCode and again are passed through from the caller unchanged. They let the same
            // header be resent with different confirmation flags.
            billTitle.put("hintcode", HintCode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());

            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("date", billNdxModel.getBilldate());

            //请购部门,请购人,部门,业务员
            billTitle.put("reqdtypeid", ((NdxModel_AskPurchaseBill) billNdxModel).reqdtypeid);
            billTitle.put("reqetypeid", ((NdxModel_AskPurchaseBill) billNdxModel).reqetypeid);
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());

            billTitle.put("summary", edtComment.getText().toString());
            billTitle.put("billtotal", ((NdxModel_AskPurchaseBill) billNdxModel).getBilltotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);

            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            // A failing put is only logged. The object is still returned, holding just the keys
            // put before the failure.
            e.printStackTrace();
        }

        return billTitle;
    }

    @Override
    protected JSONArray packageBillDetail() {
        JSONArray billDetailArr = new JSONArray();
        // Each line becomes one JSON object in list order. dlyorder and the external references
        // keep each line tied to its source.
        for (DetailModel_AskPurchaseBill billDetailModel : (ArrayList<DetailModel_AskPurchaseBill>) billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());

                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());

                //需求日期
                billDetailObj.put("demanddate", billDetailModel.getDemanddate());

                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("comment", billDetailModel.getComment());

                //自定义组
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());


                // Property ids are sent only when the app setting for properties is on. Even then,
                // a null id leaves its key out rather than sending an empty value.
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                    if (billDetailModel.getPropid1() != null) {
                        billDetailObj.put("propid1", billDetailModel.getPropid1());
                    }
                    if (billDetailModel.getPropid2() != null) {
                        billDetailObj.put("propid2", billDetailModel.getPropid2());
                    }
                }
                // A line is appended only after all its puts succeed. A JSONException skips that
                // line, so the array can end up shorter than billDetailList.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }


    @Override
    protected Intent toPrintDifferent(Intent intent) {
        super.toPrintDifferent(intent);
        // The base intent is filled first, and then the bill type is added so the print screen
        // knows it prints a requisition bill.
        intent.putExtra("billtype", "buyrequisitionbill");
        return intent;
    }

    /**
     * 不保存退出单据时的提示
     */
    public void showBackNotice() {
        // The first button leaves without saving by finishing the activity. The second only
        // dismisses the dialog, so the user stays on the unsubmitted bill.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(AskPurchaseBillTitle.this, "提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case android.R.id.home:
                // The screen finishes directly only when every listed text field is empty, the
                // department and salesperson ids are null or "", and the requisition department
                // tag is "". Any filled value asks for confirmation instead. The same condition is
                // repeated in onKeyDown, so the two must change together.
                if (TextUtils.isEmpty(edtDiscountTotal.getText()) &&
                        TextUtils.isEmpty(edtRealTotal.getText()) &&
                        TextUtils.isEmpty(edtReceiptTotal.getText()) &&
                        TextUtils.isEmpty(edtTotalTotal.getText()) &&
                        TextUtils.isEmpty(edtComment.getText()) &&
                        TextUtils.isEmpty(edtCustom01.getText()) &&
                        TextUtils.isEmpty(edtCustom02.getText()) &&
                        TextUtils.isEmpty(edtCustom03.getText()) &&
                        TextUtils.isEmpty(edtCustom04.getText()) &&
                        TextUtils.isEmpty(edtCustom05.getText()) &&
                        (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals("")) &&
                        (billNdxModel.etypeid == null || billNdxModel.etypeid.equals("")) &&
                        (tvReqDtype == null || tvReqDtype.getTag().equals(""))) {
                    finish();
                } else {
                    showBackNotice();
                }
                // Returning true consumes the home (up) item, so the base handler does not also
                // act on it.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            //用户按下BACK按键
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                // This is the same emptiness test as the up-button path, so back and up behave
                // alike: empty bills close at once and others ask first.
                if (TextUtils.isEmpty(edtDiscountTotal.getText()) &&
                        TextUtils.isEmpty(edtRealTotal.getText()) &&
                        TextUtils.isEmpty(edtReceiptTotal.getText()) &&
                        TextUtils.isEmpty(edtTotalTotal.getText()) &&
                        TextUtils.isEmpty(edtComment.getText()) &&
                        TextUtils.isEmpty(edtCustom01.getText()) &&
                        TextUtils.isEmpty(edtCustom02.getText()) &&
                        TextUtils.isEmpty(edtCustom03.getText()) &&
                        TextUtils.isEmpty(edtCustom04.getText()) &&
                        TextUtils.isEmpty(edtCustom05.getText()) &&
                        (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals("")) &&
                        (billNdxModel.etypeid == null || billNdxModel.etypeid.equals("")) &&
                        (tvReqDtype == null || tvReqDtype.getTag().equals(""))) {
                    finish();
                } else {
                    showBackNotice();
                }
                break;
            // Menu, app switch and home keys are only logged and otherwise left alone.
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
        }
        // Every key, back included, returns false here, so none is reported as consumed by this
        // method.
        return false;
    }
}
