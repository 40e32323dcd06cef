/*
 * Drives the purchase-order header screen, building on PurchaseTypeTitle: it turns on the order
 * total and arrival-date rows and fills them from the bill model passed in the launching Intent.
 * On save, saveCheck gates the total and beforeSaveBill copies the edited views into that shared
 * model. packageBillTitle and packageBillDetail then turn the model, the detail list and several
 * views into the JSON sent with the submit method name set in getIntentData. Leaving by the home
 * button or back key asks for confirmation whenever any amount, comment, custom field, department,
 * employee or arrival date holds a value.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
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

/**采购订单单据Title
 */

public class PurchaseOrderBillTitle extends PurchaseTypeTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = "采购订单";
        getActionBar().setTitle(title);

        // Registers this screen with the shared ActivityManager under its class name string, after
        // the superclass has built it and the action bar title is set.
        ActivityManager.getInstance().addActivity("PurchaseOrderBillTitle",this);
    }

    /**
     * Makes the order total and arrival-date rows visible and has each divider copy its row's
     * visibility. It also adds a long press on the date row that clears the arrival date after a
     * confirmation.
     */
    @Override
    protected void initView() {
        super.initView();
        llytTotalTotal.setVisibility(View.VISIBLE);
        llytDate.setVisibility(View.VISIBLE);

        // Reading the visibility back from the rows keeps each divider in step with its row, so
        // changing a row's visibility above also changes its divider.
        divRealTotal.setVisibility(llytTotalTotal.getVisibility());
        divArriveDate.setVisibility(llytDate.getVisibility());

        llytDate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no date shown, returning false leaves the long press unconsumed and no
                // dialog opens.
                if(tvArriveDate.getText().equals("")){
                    return false;
                }
                // The positive button only clears the displayed text; the model's arrivedate is
                // overwritten from this view later in beforeSaveBill.
                new AlertDialog.Builder(PurchaseOrderBillTitle.this)
                        .setMessage("确定删除该项内容？")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvArriveDate.setText("");
                            }
                        }).create().show();
                // True marks the long press as handled once the dialog is shown.
                return true;
            }
        });
    }

    @Override
    protected void getIntentData() {
        // A non-null extra of any other type makes this cast throw ClassCastException; the model
        // is assigned before the superclass step runs.
        billNdxModel = (NdxModel_PurchaseOrderBill) getIntent().getSerializableExtra("billndxmodel");
        super.getIntentData();
        // The submit method name and the save permission are set after the superclass call, so
        // they replace anything that call may have set.
        method = "submitbuyorderbill";
        savePermission = RecheckMenuJur.getBillSaveJur("buyorderbill");
    }

    /**
     * Fills the order total and arrival date from the purchase-order model once the superclass has
     * loaded the common fields.
     */
    @Override
    protected void initData() {
        super.initData();
        edtTotalTotal.setText(((NdxModel_PurchaseOrderBill)billNdxModel).getBilltotal());
        tvArriveDate.setText(((NdxModel_PurchaseOrderBill)billNdxModel).getArrivedate());

    }

    /**
     * After the superclass handling, a delete on the department row blanks the model's dtypeid and
     * dfullname, and one on the employee row blanks etypeid and efullname; any other id changes
     * nothing here.
     */
    @Override
    protected void onItemLongClickDelete(int id) {
        super.onItemLongClickDelete(id);
        if (id==llytDepartment.getId()){
            ((NdxModel_PurchaseOrderBill)billNdxModel).dtypeid = "";
            ((NdxModel_PurchaseOrderBill)billNdxModel).dfullname = "";
        }else if (id==llytEtype.getId()){
            ((NdxModel_PurchaseOrderBill)billNdxModel).etypeid = "";
            ((NdxModel_PurchaseOrderBill)billNdxModel).efullname = "";
        }
    }

    /**
     * In read-only mode the total, the five custom fields, the comment and the submit button are
     * disabled on top of what the superclass configures; otherwise nothing extra changes.
     */
    @Override
    protected void showViewByConfig() {
        super.showViewByConfig();
        if (isReadOnly){
            edtTotalTotal.setEnabled(false);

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
    protected Intent afterSubmitSuccess(Intent returnData, JSONObject json) throws JSONException {
        // The new voucher code is read from the nested "json" object of the reply; if either key
        // is missing, getJSONObject or getString throws JSONException to the caller.
        returnData.putExtra("buyorderbill",json.getJSONObject("json").getString("vchcode"));
        return returnData;
    }

    /**
     * Returns false to block saving for a read-only bill, a total containing a minus sign, or a
     * total outside the allowed range; each rejection except read-only shows a toast.
     */
    @Override
    protected boolean saveCheck(){
        if (billNdxModel.isReadOnly){
            return false;
        }

        ComFunc.StringToDouble(edtTotalTotal.getText().toString());
        String total = edtTotalTotal.getText().toString();
        // Any minus sign anywhere in the text counts as negative, so "-5" and "5-" are both
        // rejected.
        if (total.contains("-")){
            showToast("金额合计不能为负数");
            return false;
        }

        total = edtTotalTotal.getText().toString();

        // The text is converted by ComFunc.totalToZeroReturnDouble and compared against one
        // hundred million in either direction. "150000000" gives 150000000, which exceeds
        // 100000000 and is rejected, while "99999999" passes; because the comparison is strict,
        // exactly 100000000 also passes.
        if (ComFunc.totalToZeroReturnDouble(total) >100000000
                || ComFunc.totalToZeroReturnDouble(total) < -100000000)
        {
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    /**
     * Copies the on-screen header values into the shared model after the superclass step. The
     * total passes through ComFunc.TotalZeroToEmpty before it is stored, while the arrival date,
     * the five user-defined names and the five custom values are stored as shown.
     */
    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        ((NdxModel_PurchaseOrderBill)billNdxModel).billtotal = ComFunc.TotalZeroToEmpty(edtTotalTotal.getText().toString());
        ((NdxModel_PurchaseOrderBill)billNdxModel).arrivedate = tvArriveDate.getText().toString();

        ((NdxModel_PurchaseOrderBill) billNdxModel).userdefinedname01 = tv_userdefinename01.getText().toString();
        ((NdxModel_PurchaseOrderBill) billNdxModel).userdefinedname02 = tv_userdefinename02.getText().toString();
        ((NdxModel_PurchaseOrderBill) billNdxModel).userdefinedname03 = tv_userdefinename03.getText().toString();
        ((NdxModel_PurchaseOrderBill) billNdxModel).userdefinedname04 = tv_userdefinename04.getText().toString();
        ((NdxModel_PurchaseOrderBill) billNdxModel).userdefinedname05 = tv_userdefinename05.getText().toString();
        billNdxModel.userdefined01 = edtCustom01.getText().toString();
        billNdxModel.userdefined02 = edtCustom02.getText().toString();
        billNdxModel.userdefined03 = edtCustom03.getText().toString();
        billNdxModel.userdefined04 = edtCustom04.getText().toString();
        billNdxModel.userdefined05 = edtCustom05.getText().toString();
    }

    //region 提交
    @Override
    protected JSONObject packageBillTitle(String again,String hintcode){
        // Builds the header JSON for submission. Keys are mostly taken from the model, but
        // realtotal, arrivedate and summary are read straight from the views at call time.
        JSONObject billTitle = new JSONObject();
        try {
            // Only a new bill is stamped with today's date, formatted as yyyy-MM-dd in the
            // device's default time zone; an edited bill keeps its stored billdate.
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("btypeid", ((NdxModel_PurchaseOrderBill)billNdxModel).getBtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", ((NdxModel_PurchaseOrderBill)billNdxModel).ktypeid);
            // realtotal comes from edtRealTotal, which this class neither fills nor checks.
            billTitle.put("realtotal", edtRealTotal.getText().toString());
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("arrivedate", tvArriveDate.getText().toString());
            billTitle.put("summary", edtComment.getText().toString());
            // The billtotal key is filled from getBilltaxtotal on the model.
            billTitle.put("billtotal", ((NdxModel_PurchaseOrderBill)billNdxModel).getBilltaxtotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);

            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return billTitle;
    }

    @Override
    protected JSONArray packageBillDetail(){
        // Turns each detail row into one JSON object, in list order. billDetailList must hold
        // DetailModel_PurchaseOrderBill items, since each element is cast to that type as the loop
        // reads it.
        JSONArray billDetailArr = new JSONArray();
        for(DetailModel_PurchaseOrderBill billDetailModel:(ArrayList<DetailModel_PurchaseOrderBill>)billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder",billDetailModel.getDlyorder());
                billDetailObj.put("externalvchcode",billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder",billDetailModel.getExternaldlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());

                billDetailObj.put("_typeid", billDetailModel.get_typeid());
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
                // The key sent is deadlinedate, though its value comes from getExpiredate.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());
                // Property ids are sent only when the app setting enables properties and both
                // propid1 and propid2 are non-null; if either is missing, neither key is written.
                if (AppSetting.getAppSetting().getUsePropsBool()){
                    if (billDetailModel.getPropid1()!=null){
                        if (billDetailModel.getPropid2()!=null){
                            billDetailObj.put("propid1", billDetailModel.getPropid1());
                            billDetailObj.put("propid2", billDetailModel.getPropid2());
                        }
                    }
                }
                // A null unit rate omits the key entirely rather than sending an empty value.
                if (billDetailModel.getUnitrate()!=null){
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }
                billDetailObj.put("dlycomboid",billDetailModel.getDlycomboid());
                billDetailObj.put("comboid",billDetailModel.getComboid());
                billDetailObj.put("ptypesuiteqty",billDetailModel.getPtypesuiteqty());

                // The row is appended last inside the try, so a JSONException on any earlier put
                // drops that whole row from the array while the loop goes on with the next one.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    //endregion

    @Override
    protected Intent toPrintDifferent(Intent intent) {
        // The superclass may change the Intent passed in. Its return value is ignored, and the
        // same Intent is returned with the billtype extra added.
        super.toPrintDifferent(intent);
        intent.putExtra("billtype","buyorderbill");
        return intent;
    }

    /**
     * Asks before leaving an unsubmitted bill: the continue button finishes this screen, and the
     * cancel button only closes the dialog.
     */
    public void showBackNotice(){
        NormalDialog noticeMag = NormalDialog.
                initContinueAndCancelDialog(this,
                                "提示",
                                "单据未提交，确定返回？",
                                new NormalDialog.DialogButtonOnClick(){
                                    @Override
                                    public void onButtonClick(NormalDialog dialog, View button) {
                                        PurchaseOrderBillTitle.this.finish();
                                    }
                                },
                                new NormalDialog.DialogButtonOnClick(){
                                    @Override
                                    public void onButtonClick(NormalDialog dialog, View button) {
                                        dialog.dismiss();
                                    }
                                });
        noticeMag.show();
    }

    /**
     * The action bar home item is always consumed here; any other item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The first test asks for confirmation when any of the ten text fields holds text,
            // whether or not that field is visible on this screen.
            if (!(TextUtils.isEmpty(edtDiscountTotal.getText()) &&
                    TextUtils.isEmpty(edtRealTotal.getText()) &&
                    TextUtils.isEmpty(edtReceiptTotal.getText()) &&
                    TextUtils.isEmpty(edtTotalTotal.getText()) &&
                    TextUtils.isEmpty(edtComment.getText()) &&
                    TextUtils.isEmpty(edtCustom01.getText()) &&
                    TextUtils.isEmpty(edtCustom02.getText()) &&
                    TextUtils.isEmpty(edtCustom03.getText()) &&
                    TextUtils.isEmpty(edtCustom04.getText()) &&
                    TextUtils.isEmpty(edtCustom05.getText())
            )){
                showBackNotice();
            }else if (!((billNdxModel.dtypeid == null
                            || billNdxModel.dtypeid.equals(""))
                    && (billNdxModel.etypeid == null
                            || billNdxModel.etypeid.equals(""))
                    && (TextUtils.isEmpty(tvArriveDate.getText()))
            )){
                    // The second test catches values held outside those fields: a department or
                    // employee id that is neither null nor empty, or a shown arrival date. Only
                    // when all three are empty does the screen close without a prompt.
                    showBackNotice();
            }else {
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Home, menu and app-switch keys are only logged; the back key runs the same two-stage check
     * as the action bar home item.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_HOME){
            //表示按了Home键,程序到了后台
            Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");

        }else if (keyCode == KeyEvent.KEYCODE_MENU){
            //表示Menu键
            Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
        }else if (keyCode == KeyEvent.KEYCODE_APP_SWITCH){
            Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
        }else if (keyCode == KeyEvent.KEYCODE_BACK){

            //表示返回键
            Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
            if (!(TextUtils.isEmpty(edtDiscountTotal.getText()) &&
                    TextUtils.isEmpty(edtRealTotal.getText()) &&
                    TextUtils.isEmpty(edtReceiptTotal.getText()) &&
                    TextUtils.isEmpty(edtTotalTotal.getText()) &&
                    TextUtils.isEmpty(edtComment.getText()) &&
                    TextUtils.isEmpty(edtCustom01.getText()) &&
                    TextUtils.isEmpty(edtCustom02.getText()) &&
                    TextUtils.isEmpty(edtCustom03.getText()) &&
                    TextUtils.isEmpty(edtCustom04.getText()) &&
                    TextUtils.isEmpty(edtCustom05.getText())
            )){
                showBackNotice();
            }else if (!((billNdxModel.dtypeid == null
                            || billNdxModel.dtypeid.equals(""))
                    && (billNdxModel.etypeid == null
                            || billNdxModel.etypeid.equals(""))
                    && (TextUtils.isEmpty(tvArriveDate.getText()))
            )){
                    showBackNotice();
            }else {
                finish();
            }
        }
        // False is returned for every key code, including back after the prompt or finish, and the
        // superclass handler is not called.
        return false;
    }
}
