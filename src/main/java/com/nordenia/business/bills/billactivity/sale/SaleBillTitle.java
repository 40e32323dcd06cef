/*
 * Sale-bill header screen built on SaleTypeTitle. It loads an NdxModel_SaleBill from the intent
 * and fills the amount, receipt-account and comment fields from it. Before saving it checks the
 * amounts, copies view values back into the model, and packs a header object and a detail array
 * into JSON for the "submitsalebill" method. The receipt account's id lives in the tag of
 * tvReceiptAccount, which the QR-code row, the payload and the back checks all read. Leaving with
 * unsaved input, by the up button or the back key, first asks for confirmation.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.view.dialog.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every override casts billNdxModel to NdxModel_SaleBill, so the model passed in the intent has to
 * be that type or the casts throw ClassCastException.
 */
public class SaleBillTitle extends SaleTypeTitle{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售单");

        // Registers this instance in the shared ActivityManager under the key "SaleBillTitle".
        ActivityManager.getInstance().addActivity("SaleBillTitle", this);
    }

    @Override
    protected void initView() {
        super.initView();

        //总金额
        llytTotalTotal.setVisibility(View.VISIBLE);
        // 是否展示优惠金额和实际金额
        if(AppSetting.getAppSetting().getShowWtypeBool()){
            llytWtypeTotal.setVisibility(View.VISIBLE);
            llytRealTotal.setVisibility(View.VISIBLE);

        }else{
            llytWtypeTotal.setVisibility(View.GONE);
            llytRealTotal.setVisibility(View.GONE);
        }

        llytReceiptAccount.setVisibility(View.VISIBLE);
        // The receipt-amount row copies the receipt-account row's visibility, which was set to
        // VISIBLE on the line above.
        llytReceiptTotal.setVisibility(llytReceiptAccount.getVisibility());

        // 设置分割线是否显示，与控件保持一致
        bill_title_divider_totaltotal.setVisibility(llytTotalTotal.getVisibility());
        // Each divider copies its row's current visibility, so this has to run after the rows are
        // set above; moving it earlier would leave dividers out of step with their rows.
        bill_title_divider_wtypetotal.setVisibility(llytWtypeTotal.getVisibility());
        divRealTotal.setVisibility(llytRealTotal.getVisibility());
        bill_title_divreceiveTotal.setVisibility(llytReceiptTotal.getVisibility());
        bill_title_divrreceiveaccount.setVisibility(llytReceiptAccount.getVisibility());
        divReciptCode.setVisibility(llytReceiptCode.getVisibility());
        divArriveDate.setVisibility(llytDate.getVisibility());

    }

    @Override
    protected void getIntentData() {
        // Assigned before super.getIntentData() runs, so the base implementation already sees the
        // sale-bill model.
        billNdxModel = (NdxModel_SaleBill)getIntent().getSerializableExtra("billndxmodel");
        super.getIntentData();
        // Name of the server method used when the bill is submitted.
        method = "submitsalebill";
        // 单据保存权限
        savePermission = RecheckMenuJur.getBillSaveJur("salebill");
    }
    @Override
    protected void initData() {
        super.initData();
        edtTotalTotal.setText(((NdxModel_SaleBill) billNdxModel).getBilltotal());
        edtDiscountTotal.setText(((NdxModel_SaleBill) billNdxModel).getWtypetotal());
        edtReceiptTotal.setText(((NdxModel_SaleBill) billNdxModel).getSettletotal());
        tvReceiptAccount.setText(((NdxModel_SaleBill) billNdxModel).getSfullname());
        // The account id is stored as the view's tag rather than its text; packageBillTitle sends
        // this tag as "stypeid".
        tvReceiptAccount.setTag(((NdxModel_SaleBill) billNdxModel).getStypeid());

        // The QR-code row shows only when an account id is present and hasQrCode accepts it; the
        // null and empty checks come first, so for tag "" the row is hidden without calling
        // hasQrCode.
        if(tvReceiptAccount.getTag()==null || tvReceiptAccount.getTag().equals("") || !AttachmentChooseActivity.hasQrCode((String)tvReceiptAccount.getTag())){
            llytReceiptCode.setVisibility(View.GONE);
        }else{
            llytReceiptCode.setVisibility(View.VISIBLE);
        }
        edtComment.setText(billNdxModel.getSummary());
    }

    @Override
    protected void onItemLongClickDelete(int viewId) {
        super.onItemLongClickDelete(viewId);

        // Long-press delete clears both the id and the display name of the matching reference on
        // the model; other view ids are left to super. The tag on tvReceiptAccount is not changed
        // here.
        if (viewId == llytReceiptAccount.getId()) {
            ((NdxModel_SaleBill) billNdxModel).sfullname = "";
            ((NdxModel_SaleBill) billNdxModel).stypeid = "";

        } else if (viewId == llytDepartment.getId()) {
            ((NdxModel_SaleBill) billNdxModel).dtypeid = "";
            ((NdxModel_SaleBill) billNdxModel).dfullname = "";

        } else if(viewId == llytEtype.getId()){
            ((NdxModel_SaleBill) billNdxModel).etypeid = "";
            ((NdxModel_SaleBill) billNdxModel).efullname = "";
        }
    }

    @Override
    protected void showViewByConfig(){
        super.showViewByConfig();
        // 只读单据禁止编辑和提交
        if(isReadOnly) {
            edtRealTotal.setEnabled(false);
            edtDiscountTotal.setEnabled(false);
            edtTotalTotal.setEnabled(false);
            llytReceiptCode.setEnabled(false);
            llytReceiptAccount.setEnabled(false);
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
    protected Intent afterSubmitSuccess(Intent intent, JSONObject json) throws JSONException {
        // The voucher code is read from the nested "json" object of the response; if either key is
        // missing, getJSONObject or getString throws JSONException to the caller.
        intent.putExtra("salebill", json.getJSONObject("json").getString("vchcode"));
        return intent;
    }

    /**
     * 保存检查
     */
    @Override
    protected boolean saveCheck(){

        // A read-only model never passes the check, so it cannot be saved.
        if(billNdxModel.isReadOnly)
            return false;

        ComFunc.StringToDouble(edtTotalTotal.getText().toString());
        // 优惠金额
        double wtypeTotal = ComFunc.StringToDouble(edtDiscountTotal.getText().toString());
        // 应收金额
        double realTotal = ComFunc.StringToDouble(edtRealTotal.getText().toString());

        // Checks run in order and the first failure shows its toast and returns false. Amount due
        // must be 0 to 1E08 (100,000,000) inclusive, and the discount must be within ±1E08. For
        // example, a discount of "-50" passes because its absolute value is used, while an amount
        // due of "-0.01" fails here first.
        if (realTotal < 0) {
            showToast("应收金额不能为负数");
            return false;
        } else if (Math.abs(wtypeTotal)>1E08){
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        } else if (realTotal > 1E08) {
            showToast("实收金额输入值超过允许范围，请重新输入");
            return false;
        } else if(edtTotalTotal.getText().toString().contains("-")){
            showToast("金额合计不能为负数");
            return false;
        } else if (ComFunc.totalToZeroReturnDouble(edtTotalTotal.getText().toString()) > 1E08
                || ComFunc.totalToZeroReturnDouble(edtTotalTotal.getText().toString()) < -1E08) {
            showToast("金额超过系统允许值");
            return false;
        }else{
            // The receipt amount is checked only after every other check has passed.
            double receipttotal = ComFunc.totalToZeroReturnDouble(edtReceiptTotal.getText().toString());
            if(receipttotal<0){
                showToast("收款金额不能为负数");
                return false;
            }

            return true;
        }
    }

    @Override
    protected void beforeSaveBill(){
        // Base fields are written first, then the sale-specific totals.
        super.beforeSaveBill();
        ((NdxModel_SaleBill) billNdxModel).billtotal = ComFunc.TotalZeroToEmpty(edtTotalTotal.getText().toString());
        // 是否展示优惠金额和实际金额
        if(AppSetting.getAppSetting().getShowWtypeBool()){
            ((NdxModel_SaleBill) billNdxModel).wtypetotal = edtDiscountTotal.getText().toString();

            ((NdxModel_SaleBill) billNdxModel).realtotal = ComFunc.TotalZeroToEmpty(edtRealTotal.getText().toString());

        }

        // The receipt-account name and settle total are kept only when shouldSaveReceiptData() is
        // true; otherwise both are cleared, matching the empty "stypeid" and "settletotal" that
        // packageBillTitle sends in that case.
        if (shouldSaveReceiptData()) {
            ((NdxModel_SaleBill) billNdxModel).sfullname = tvReceiptAccount.getText().toString();

            ((NdxModel_SaleBill) billNdxModel).settletotal = ComFunc.TotalZeroToEmpty(edtReceiptTotal.getText().toString());
        } else {
            ((NdxModel_SaleBill) billNdxModel).sfullname = "";
            ((NdxModel_SaleBill) billNdxModel).settletotal = "";
        }

        ((NdxModel_SaleBill) billNdxModel).userdefinedname01 = tv_userdefinename01.getText().toString();
        ((NdxModel_SaleBill) billNdxModel).userdefinedname02 = tv_userdefinename02.getText().toString();
        ((NdxModel_SaleBill) billNdxModel).userdefinedname03 = tv_userdefinename03.getText().toString();
        ((NdxModel_SaleBill) billNdxModel).userdefinedname04 = tv_userdefinename04.getText().toString();
        ((NdxModel_SaleBill) billNdxModel).userdefinedname05 = tv_userdefinename05.getText().toString();

        // The field labels go to the sale model above, while these values go to the base model
        // fields read back by the getters in packageBillTitle.
        billNdxModel.userdefined01 = edtCustom01.getText().toString();
        billNdxModel.userdefined02 = edtCustom02.getText().toString();
        billNdxModel.userdefined03 = edtCustom03.getText().toString();
        billNdxModel.userdefined04 = edtCustom04.getText().toString();
        billNdxModel.userdefined05 = edtCustom05.getText().toString();
    }

    @Override
    protected JSONObject packageBillTitle(String again,String hintcode){

        JSONObject billTitle = new JSONObject();

        try {
            // A new bill gets today's date in yyyy-MM-dd form each time it is packaged, while a
            // modified bill keeps its stored billdate.
            if(!isModifyBill){
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }

            // "hintcode" and "again" come from the caller and are put into the header unchanged.
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("ctypeid", ((NdxModel_SaleBill)billNdxModel).getCtypeid());
            billTitle.put("externalvchcode",billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", ((NdxModel_SaleBill)billNdxModel).ktypeid);
            // These two totals are read straight from the views, so they are sent even when the
            // setting hides those rows.
            billTitle.put("wtypetotal", edtDiscountTotal.getText().toString());
            billTitle.put("realtotal", edtRealTotal.getText().toString());
            if (shouldSaveReceiptData()) {
                billTitle.put("stypeid", (String)tvReceiptAccount.getTag());
                // An empty receipt field falls back to the model's settle total: with the field at
                // "" and the model at "30", "30" is sent.
                billTitle.put("settletotal", edtReceiptTotal.getText().toString().equals("")?((NdxModel_SaleBill)billNdxModel).getSettletotal():edtReceiptTotal.getText().toString());
            } else {
                billTitle.put("stypeid", "");
                billTitle.put("settletotal", "");
            }
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", edtComment.getText().toString());
            // The "billtotal" key carries getBilltaxtotal(), not the billtotal field written in
            // beforeSaveBill.
            billTitle.put("billtotal", ((NdxModel_SaleBill)billNdxModel).getBilltaxtotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());



        } catch (JSONException e) {
            // A JSONException is only printed, and any keys put before it stay in the returned
            // object.
            e.printStackTrace();
        }


        return billTitle;
    }

    @Override
    protected JSONArray packageBillDetail(){

        JSONArray billDetailArr = new JSONArray();

        // Each detail line becomes one JSON object, in list order; the list is cast to
        // ArrayList<DetailModel_SaleBill> without a check.
        for (DetailModel_SaleBill billDetailModel : (ArrayList<DetailModel_SaleBill>) billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
                // org.json's put removes the key when the value is null, so null fields on a line
                // are absent from its object rather than sent as null.
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());


                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("discountprice", billDetailModel.getDiscountprice());
                billDetailObj.put("discounttotal", billDetailModel.getDiscounttotal());
                billDetailObj.put("discount", billDetailModel.getDiscount());
                billDetailObj.put("tax", billDetailModel.getTax());
                billDetailObj.put("taxprice", billDetailModel.getTaxprice());
                billDetailObj.put("tax_total", billDetailModel.getTax_total());
                billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());
                billDetailObj.put("gift", billDetailModel.getGift());
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                billDetailObj.put("productdate", billDetailModel.getProductdate());
                // The "deadlinedate" key is filled from getExpiredate().
                billDetailObj.put("deadlinedate",billDetailModel.getExpiredate());
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());

                billDetailObj.put("userdefined01", billDetailModel.getUserdefined01());
                billDetailObj.put("userdefined02", billDetailModel.getUserdefined02());
                billDetailObj.put("userdefined03", billDetailModel.getUserdefined03());
                billDetailObj.put("userdefined04", billDetailModel.getUserdefined04());
                billDetailObj.put("userdefined05", billDetailModel.getUserdefined05());

                // 使用规格属性并且规格属性组成不为null时才上传二级属性
                if(AppSetting.getAppSetting().getUsePropsBool()&& billDetailModel.getPropid1() != null&&billDetailModel.getPropid2()!=null){
                    billDetailObj.put("propid1",billDetailModel.getPropid1());
                    billDetailObj.put("propid2",billDetailModel.getPropid2());
                }
                // "unitrate" is added only when the model has one.
                if(null != billDetailModel.getUnitrate()){
                    billDetailObj.put("unitrate",billDetailModel.getUnitrate());
                }

                // 组合商品
                billDetailObj.put("dlycomboid",billDetailModel.getDlycomboid());
                billDetailObj.put("comboid",billDetailModel.getComboid());

                //组合商品数量
                billDetailObj.put("ptypesuiteqty",billDetailModel.getPtypesuiteqty());

                // The object is appended only at the end of the try block, so a line whose put
                // throws is left out of the array.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return billDetailArr;
    }

    // 打印时传入单据类型和明细
    @Override
    protected Intent toPrintDifferent(Intent intent) {
        // After the base setup, only the bill type travels in the intent; the detail list goes
        // through the shared BillViewDataHolder singleton.
        super.toPrintDifferent(intent);
        intent.putExtra("billtype","salebill");
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        return intent;
    }

    /**
     * Opens the settlement-account selection, titled from a string resource.
     */
    @Override
    protected void toAtype() {
        // 选择结算账户列表
        BaseInfoCommon.baseAtypeInfo(this, getRString(R.string.sfullnameselect));

    }

    // 单据未提交时返回前确认
    public void showBackNotice(){
        // The first callback closes the whole activity, the second only dismisses the dialog and
        // keeps the bill open.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this,"提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up button closes the screen straight away only when every text field is empty and no
        // department id, staff id or receipt-account tag is set. Anything else opens the
        // confirmation, for example a typed comment alone.
        if (itemId == android.R.id.home) {
            //单据返回前判断单据是否有修改，如果有修改询问用户是否要退出当前Activity。

            if (TextUtils.isEmpty(edtDiscountTotal.getText()) && TextUtils.isEmpty(edtRealTotal.getText()) &&
                    TextUtils.isEmpty(edtReceiptTotal.getText()) && TextUtils.isEmpty(edtTotalTotal.getText()) &&
                    TextUtils.isEmpty(edtComment.getText()) && TextUtils.isEmpty(edtCustom01.getText()) &&
                    TextUtils.isEmpty(edtCustom02.getText()) && TextUtils.isEmpty(edtCustom03.getText()) &&
                    TextUtils.isEmpty(edtCustom04.getText()) && TextUtils.isEmpty(edtCustom05.getText()) &&
                    (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals("")) &&
                    (billNdxModel.etypeid == null || billNdxModel.etypeid.equals("")) &&
                    (tvReceiptAccount == null || tvReceiptAccount.getTag() == null || tvReceiptAccount.getTag().equals(""))) {
                finish();
            } else {
                showBackNotice();
            }
            // Returning true marks the home item as handled, so super never sees it.
            return true;
        }
        // All other menu items go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu, home and app-switch keys are only logged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            // Back uses the same emptiness test as the up button: with no input it closes the
            // screen, otherwise it opens the confirmation dialog.
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if (TextUtils.isEmpty(edtDiscountTotal.getText()) && TextUtils.isEmpty(edtRealTotal.getText()) &&
                        TextUtils.isEmpty(edtReceiptTotal.getText()) && TextUtils.isEmpty(edtTotalTotal.getText()) &&
                        TextUtils.isEmpty(edtComment.getText()) && TextUtils.isEmpty(edtCustom01.getText()) &&
                        TextUtils.isEmpty(edtCustom02.getText()) && TextUtils.isEmpty(edtCustom03.getText()) &&
                        TextUtils.isEmpty(edtCustom04.getText()) && TextUtils.isEmpty(edtCustom05.getText()) &&
                        (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals("")) &&
                        (billNdxModel.etypeid == null || billNdxModel.etypeid.equals("")) &&
                        (tvReceiptAccount == null || tvReceiptAccount.getTag() == null || tvReceiptAccount.getTag().equals(""))) {
                    finish();
                } else {
                    showBackNotice();
                }
                break;
        }
        // Returns false for every key code, so each key is reported as not handled.
        return false;
    }
}
