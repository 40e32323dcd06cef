/*
 * Confirmation screen for an other-stock inbound bill, shown after entry. getIntentData takes the
 * header model from the intent extra billndxmodel, and initData fills the total, stock type and
 * comment fields. To save, saveCheck must pass: the bill must not be read-only, the total must be
 * in range and a stock type must be chosen. beforeSaveBill then copies the fields back into the
 * model, and packageBillTitle and packageBillDetail build the JSON sent with method
 * submitinstorageotherbill. The home button and the back key finish the screen directly only when
 * every editable field and both the department and agent ids are empty. Otherwise they ask for
 * confirmation.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbgmpad.R;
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
 * 功能：其他入库单==》录单完成之后的确认界面
 */
public class OtherInStockBillTitle extends OtherStockTypeTitle {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("其他入库单");
        // Registers this screen with the activity manager under its own key.
        ActivityManager.getInstance().addActivity("OtherInStockBillTitle",this);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        super.initView();
        // Labels the stock type row with the inbound wording.
        tvStockTypeTitle.setText(R.string.instocktype);
    }

    /**
     * 获取传入的单据数据
     */
    @Override
    protected void getIntentData() {
        // The model is read from the intent before super.getIntentData(), so the base step already
        // has it. method, savePermission and stockType are set after super, so these values win
        // over any the base assigns.
        billNdxModel = (NdxModel_OtherOutInStockBill) getIntent().getSerializableExtra("billndxmodel");
        super.getIntentData();
        method = "submitinstorageotherbill";
        // Save permission is looked up by the same bill type string that the entry screen's
        // getBillType returns.
        savePermission= RecheckMenuJur.getBillSaveJur("instorageotherbill");
        stockType=1;
    }

    /**
     * 数据填充
     */
    @Override
    protected void initData() {
        super.initData();
        // The stock type id is kept in the view's tag next to its name, so beforeSaveBill can read
        // both back from the one view.
        edtTotalTotal.setText(((NdxModel_OtherOutInStockBill) billNdxModel).getBilltotal());
        tvStockType.setText(((NdxModel_OtherOutInStockBill) billNdxModel).getOfullname());
        tvStockType.setTag(((NdxModel_OtherOutInStockBill) billNdxModel).getOtypeid());
        edtComment.setText(billNdxModel.getSummary());
    }

    /**
     * 长按清除对应选项的数据
     */
    @Override
    protected void onItemLongClickDelete(int viewId) {
        // A long press on the stock type row clears both its name and id in the model. On the
        // department or agent row it clears that pair of fields.
        super.onItemLongClickDelete(viewId);
        if(viewId==llytStockType.getId()){
            ((NdxModel_OtherOutInStockBill) billNdxModel).ofullname = "";
            ((NdxModel_OtherOutInStockBill) billNdxModel).otypeid="";
        }else if(viewId==llytDepartment.getId()){
            billNdxModel.dtypeid = "";
            billNdxModel.dfullname = "";
        }else if(viewId==llytEtype.getId()){
            billNdxModel.etypeid="";
            billNdxModel.efullname = "";
        }
    }


    /**
     * 单据界面 根据配置 显示界面
     */
    @Override
    protected void showViewByConfig() {
        super.showViewByConfig();
        // A read-only bill disables the five custom fields, the comment and the submit button, on
        // top of the base config.
        if (isReadOnly) {//是否只读单据
            //设置各个编辑框不可用
            edtCustom01.setEnabled(false);
            edtCustom02.setEnabled(false);
            edtCustom03.setEnabled(false);
            edtCustom04.setEnabled(false);
            edtCustom05.setEnabled(false);
            edtComment.setEnabled(false);
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * 提交成功之后
     */
    @Override
    protected Intent afterSubmitSuccess(Intent intent, JSONObject value) throws JSONException {
        // Returns the saved bill's vchcode under key instorageotherbill. A response without
        // json.vchcode throws JSONException to the caller.
        intent.putExtra("instorageotherbill", value.getJSONObject("json").getString("vchcode"));
        return intent;
    }

    /**
     * 保存之前检查是否可以保存
     */
    @Override
    protected boolean saveCheck() {
        // Checks run in order. A read-only bill fails with no toast. A total outside plus or minus
        // 1E08 fails, for example -100000000.5. An empty stock type name fails last.
        if(billNdxModel.isReadOnly){
            return false;
        } else {
            if ((ComFunc.totalToZeroReturnDouble(edtTotalTotal.getText().toString()) > 1E08) || (ComFunc.totalToZeroReturnDouble(edtTotalTotal.getText().toString()) < -1E08)) {
                showToast("金额超过系统允许值");
                return false;
            } else {
                if (tvStockType.getText().toString().equals("")) {
                    showToast("请选择入库类型");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 保存之前的操作
     */
    @Override
    protected void beforeSaveBill() {
        // After the base step, sets the total and the stock type id (from the tag, made a string)
        // and name. Then copies the five custom labels, the five custom values and the comment
        // into the model.
        super.beforeSaveBill();
        ((NdxModel_OtherOutInStockBill) billNdxModel).billtotal = ComFunc.TotalZeroToEmpty(edtTotalTotal.getText().toString());
        ((NdxModel_OtherOutInStockBill) billNdxModel).otypeid =tvStockType.getTag() + "";
        ((NdxModel_OtherOutInStockBill) billNdxModel).ofullname = tvStockType.getText().toString();
        billNdxModel.userdefinedname01 = tv_userdefinename01.getText().toString();
        billNdxModel.userdefinedname02 = tv_userdefinename02.getText().toString();
        billNdxModel.userdefinedname03 = tv_userdefinename03.getText().toString();
        billNdxModel.userdefinedname04 = tv_userdefinename04.getText().toString();
        billNdxModel.userdefinedname05 = tv_userdefinename05.getText().toString();
        billNdxModel.userdefined01 = edtCustom01.getText().toString();
        billNdxModel.userdefined02 = edtCustom02.getText().toString();
        billNdxModel.userdefined03 = edtCustom03.getText().toString();
        billNdxModel.userdefined04 = edtCustom04.getText().toString();
        billNdxModel.userdefined05 = edtCustom05.getText().toString();
        billNdxModel.summary = edtComment.getText().toString();
    }
    
    /**
     * 组装单据头的JSONObject
     */
     protected JSONObject packageBillTitle(String again,String hintcode) {
        // A new bill is dated today in yyyy-MM-dd format, while a modified bill keeps its stored
        // date. If a put throws, the stack trace is printed and the partly filled object is still
        // returned.
        JSONObject billTitle=new JSONObject();
        try {
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                //新单据以当天日期保存
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            billTitle.put("hintcode",hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("bctypeid", ((NdxModel_OtherOutInStockBill) billNdxModel).getBctypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", ((NdxModel_OtherOutInStockBill) billNdxModel).ktypeid);//仓库的id
            billTitle.put("otypeid", ((NdxModel_OtherOutInStockBill) billNdxModel).getOtypeid());//其他出入库的id
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            // The summary is read from the comment field directly, not from the model.
            billTitle.put("summary", edtComment.getText().toString());
            billTitle.put("billtotal", ((NdxModel_OtherOutInStockBill) billNdxModel).getBilltotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again",again);
            billTitle.put("userdefined01",billNdxModel.getUserdefined01());
            billTitle.put("userdefined02",billNdxModel.getUserdefined02());
            billTitle.put("userdefined03",billNdxModel.getUserdefined03());
            billTitle.put("userdefined04",billNdxModel.getUserdefined04());
            billTitle.put("userdefined05",billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billTitle;
    }



    /**
     * 把单据明细行的信息组装到JSONArray
     */
    @Override
    protected JSONArray packageBillDetail(){
        // Builds one JSON object per detail line. The array add is the last step in the try, so a
        // line whose put throws is left out of the array. deadlinedate is filled from the expire
        // date.
        JSONArray billDetailArr=new JSONArray();
        for (DetailModel_OtherOutInStockBill billDetailModel : (ArrayList<DetailModel_OtherOutInStockBill>) billDetailList) {
            JSONObject billDetailObj=new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03",billDetailModel.getWlbcustom03());
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder",billDetailModel.getSnrelationdlyorder());
                billDetailObj.put("gift",billDetailModel.getGift());
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                billDetailObj.put("productdate",billDetailModel.getProductdate());
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());
                // unitrate is added only when it is non-null, so lines without a unit rate have no
                // unitrate key.
                if(billDetailModel.getUnitrate()!=null)  {//有单位换算率时才传入单位换算率
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    /**
     * 单据特有的打印设置。跳转到打印界面
     */
    protected Intent toPrintDifferent(Intent intent){
        super.toPrintDifferent(intent);
        // Tells the print screen which bill type it is printing.
        intent.putExtra("billtype","instorageotherbill");
        return intent;
    }

    public void showBackNotice(){
        // The continue button finishes the screen and discards the unsubmitted bill. The cancel
        // button only closes the dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {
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
        // Handles the action bar's home button, returns true, and leaves other items to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            // Every condition must hold to leave at once. For example, typing only a comment, or
            // picking an agent, shows the dialog instead.
            if(    TextUtils.isEmpty(edtTotalTotal.getText())
                    && TextUtils.isEmpty(edtComment.getText())
                    && TextUtils.isEmpty(edtCustom01.getText())
                    && TextUtils.isEmpty(edtCustom02.getText())
                    && TextUtils.isEmpty(edtCustom03.getText())
                    && TextUtils.isEmpty(edtCustom04.getText())
                    && TextUtils.isEmpty(edtCustom05.getText())
                    &&  (billNdxModel.dtypeid == null|| billNdxModel.dtypeid.equals(""))
                    &&  (billNdxModel.etypeid == null|| billNdxModel.etypeid.equals(""))
                    && TextUtils.isEmpty(tvStockType.getText())){
                finish();
            } else {
                showBackNotice();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home, app switch and menu keys are only logged. The back key repeats the same emptiness
        // check as the home button. The method returns false for every key and does not call
        // super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;

            case KeyEvent.KEYCODE_APP_SWITCH:

                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");

                break;
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if(    TextUtils.isEmpty(edtTotalTotal.getText())
                        && TextUtils.isEmpty(edtComment.getText())
                        && TextUtils.isEmpty(edtCustom01.getText())
                        && TextUtils.isEmpty(edtCustom02.getText())
                        && TextUtils.isEmpty(edtCustom03.getText())
                        && TextUtils.isEmpty(edtCustom04.getText())
                        && TextUtils.isEmpty(edtCustom05.getText())
                        && (billNdxModel.dtypeid == null  || billNdxModel.dtypeid.equals(""))
                        && (billNdxModel.etypeid == null  || billNdxModel.etypeid.equals(""))
                        && TextUtils.isEmpty(tvStockType.getText())){
                    finish();
                } else {
                    showBackNotice();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
        }
        return false;
    }

}
