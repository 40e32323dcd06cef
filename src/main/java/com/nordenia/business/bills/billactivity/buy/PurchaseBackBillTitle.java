/*
 * Runs the header screen of a purchase-return bill on top of the shared purchase header screen.
 * The bill model is read from the launching intent, and its values fill the amount and
 * receipt-account fields. An app setting decides whether the discount and real-total rows are
 * shown, locked, saved and sent. Saving first validates the amounts, then copies the view values
 * back into the model, then packs the header and each detail row as JSON for the
 * "submitbuybackbill" method. Leaving the screen with the home or back button asks for
 * confirmation whenever any field or chosen department, salesman or account is non-empty.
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
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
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
 * 采购类单据抬头
 *
 *
 */
public class PurchaseBackBillTitle extends PurchaseTypeTitle {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = "采购退货单";
        getActionBar().setTitle(title);
        // Registered after super.onCreate under the fixed key "PurchaseBackBillTitle", so a second
        // instance is stored under the same key.
        ActivityManager.getInstance().addActivity("PurchaseBackBillTitle",this);
    }
       /*
     *采购类单据，优惠类优惠参考设置
     */

    private boolean preferentialRights(){
        // Reads the "buybackbilladdwtype" flag fresh on each call. initView, showViewByConfig,
        // beforeSaveBill and packageBillTitle all ask it separately, so the discount and
        // real-total rows are shown, locked, saved and packed under the same rule.
        return AppSetting.getAppSetting().getBool("buybackbilladdwtype");
    }
    @Override
    protected void initView() {
        super.initView();
        // The discount row and the real-total row are shown or hidden together; every other row
        // here is forced visible.
        if (preferentialRights()) {
            llytWtypeTotal.setVisibility(View.VISIBLE);
            llytRealTotal.setVisibility(View.VISIBLE);
        } else {
            llytWtypeTotal.setVisibility(View.GONE);
            llytRealTotal.setVisibility(View.GONE);
        }
        //用于退货资金
        llytTotalTotal.setVisibility(View.VISIBLE);
        // The receipt titles are set from string resources on each initView, whatever text the
        // inherited layout gave them.
        tvReceiptAccountTitle.setText(getString(R.string.receiptaccount));
        tvReceiptTotalTitle.setText(getString(R.string.receipttotal));
        llytReceiptAccount.setVisibility(View.VISIBLE);
        // The receipt total follows the account row, which was just made visible, so both rows
        // always show on this screen.
        llytReceiptTotal.setVisibility(llytReceiptAccount.getVisibility());
        // Each divider copies its row's visibility, so these lines must stay after the row setters
        // above or a divider would keep a stale state.
        bill_title_divider_totaltotal.setVisibility(llytTotalTotal.getVisibility());
        bill_title_divider_wtypetotal.setVisibility(llytWtypeTotal.getVisibility());
        bill_title_divreceiveTotal.setVisibility(llytReceiptTotal.getVisibility());
        bill_title_divrreceiveaccount.setVisibility(llytReceiptAccount.getVisibility());
        divArriveDate.setVisibility(llytDate.getVisibility());
        divRealTotal.setVisibility(llytRealTotal.getVisibility());
    }

    /**
     * 获取intent中的值
     */
    @Override
    protected void getIntentData() {
        // The extra must be a NdxModel_PurchaseBackBill or this cast throws; every later cast in
        // this class relies on that type. It is assigned before the superclass step runs.
        billNdxModel = (NdxModel_PurchaseBackBill) getIntent().getSerializableExtra("billndxmodel");
        super.getIntentData();
        // Assigned after super.getIntentData, so these values win over anything set there. Save
        // permission is looked up under the "buybackbill" key.
        method = "submitbuybackbill";
        savePermission = RecheckMenuJur.getBillSaveJur("buybackbill");
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the amounts and the account from the model. The account id goes into the view tag,
        // which packageBillTitle later sends as "stypeid".
        edtTotalTotal.setText(((NdxModel_PurchaseBackBill)billNdxModel).getBilltotal());
        edtDiscountTotal.setText(((NdxModel_PurchaseBackBill)billNdxModel).getWtypetotal());
        edtReceiptTotal.setText(((NdxModel_PurchaseBackBill)billNdxModel).getSettletotal());
        tvReceiptAccount.setText(((NdxModel_PurchaseBackBill)billNdxModel).getSfullname());
        tvReceiptAccount.setTag(((NdxModel_PurchaseBackBill)billNdxModel).getStypeid());
    }
    /**
     * 长按输入框事件
     *
     * @param viewId
     */
    @Override
    protected void onItemLongClickDelete(int viewId) {
        super.onItemLongClickDelete(viewId);
        // After the inherited handling, a long press on the account, department or salesman row
        // clears both the id and the display name in the model, so the pair never disagrees.
        if (viewId == llytReceiptAccount.getId()) {//收款帐户
            ((NdxModel_PurchaseBackBill) billNdxModel).sfullname = "";
            ((NdxModel_PurchaseBackBill) billNdxModel).stypeid = "";
        } else if (viewId == llytDepartment.getId()) {//部门
            ((NdxModel_PurchaseBackBill) billNdxModel).dtypeid = "";
            ((NdxModel_PurchaseBackBill) billNdxModel).dfullname = "";
        } else if (viewId == llytEtype.getId()) {//业务员
            ((NdxModel_PurchaseBackBill) billNdxModel).etypeid = "";
            ((NdxModel_PurchaseBackBill) billNdxModel).efullname = "";
        }
    }
    /**
     * 锁定单据抬头
     */
    @Override
    protected void showViewByConfig() {
        super.showViewByConfig();
        // Locks the header only for read-only bills. The discount and real-total fields are
        // disabled only when the setting shows them.
        if (isReadOnly) {
            if (preferentialRights()) {
                edtRealTotal.setEnabled(false);
                edtDiscountTotal.setEnabled(false);
            }
            edtTotalTotal.setEnabled(false);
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
    /**
     * 保存前判断
     *
     * @return
     */
    @Override
    protected boolean saveCheck() {
        // A read-only bill fails the check silently, with no toast.
        if (billNdxModel.isReadOnly) {
            return false;
        }
        ComFunc.StringToDouble(edtTotalTotal.getText().toString());

        double WTypeTotal = ComFunc.StringToDouble(edtDiscountTotal.getText().toString());
        double RealTotal = ComFunc.StringToDouble(edtRealTotal.getText().toString());

        // Checks run in order, and the first failure shows a toast and returns false. For example,
        // a real total of "-5" parses to -5, and -5 < 0 stops the save here.
        if (RealTotal < 0) {
            showToast("应收金额不能为负数");
            return false;
        }

        // The discount is bounded by its absolute value, so -200000000 fails as well as 200000000.
        // Exactly 100000000 still passes, because the test is strictly greater.
        if (Math.abs(WTypeTotal) > 100000000) {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }
        if (RealTotal > 100000000) {
            showToast("实收金额输入值超过允许范围，请重新输入");
            return false;
        }

        //金额合计
        if (edtTotalTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }


        // The total is parsed once for each bound. For example, "150000000" exceeds 100000000 and
        // is rejected.
        String totalSum = edtTotalTotal.getText().toString();
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000 || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000) {
            showToast("金额超过系统允许值");
            return false;
        }

        // Only a negative receipt total is refused here; no upper bound is applied to it.
        double receipttotal = ComFunc.totalToZeroReturnDouble(edtReceiptTotal.getText().toString());
        if(receipttotal < 0){
            showToast("收款金额不能为负数");
            return false;
        }
        return true;
    }
    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        // When the setting is off, the model's discount and real total are left as they were, not
        // cleared.
        if (preferentialRights()) {
            ((NdxModel_PurchaseBackBill) billNdxModel).wtypetotal = edtDiscountTotal.getText().toString();
            ((NdxModel_PurchaseBackBill) billNdxModel).realtotal = ComFunc.TotalZeroToEmpty(edtRealTotal.getText()
                    .toString());
        }

        ((NdxModel_PurchaseBackBill)billNdxModel).userdefinedname01 = tv_userdefinename01.getText().toString();
        ((NdxModel_PurchaseBackBill)billNdxModel).userdefinedname02 = tv_userdefinename02.getText().toString();
        ((NdxModel_PurchaseBackBill)billNdxModel).userdefinedname03 = tv_userdefinename03.getText().toString();
        ((NdxModel_PurchaseBackBill)billNdxModel).userdefinedname04 = tv_userdefinename04.getText().toString();
        ((NdxModel_PurchaseBackBill)billNdxModel).userdefinedname05 = tv_userdefinename05.getText().toString();

        ((NdxModel_PurchaseBackBill) billNdxModel).billtotal = ComFunc.TotalZeroToEmpty(edtTotalTotal.getText()
                .toString());
        // The same shouldSaveReceiptData test is used in packageBillTitle. When it is false, the
        // account name and settle total are blanked here, and blank values are sent there too.
        if(shouldSaveReceiptData()) {
            ((NdxModel_PurchaseBackBill) billNdxModel).sfullname = tvReceiptAccount.getText().toString();
            ((NdxModel_PurchaseBackBill) billNdxModel).settletotal = ComFunc.TotalZeroToEmpty(edtReceiptTotal.getText()
                    .toString());
        } else {
            ((NdxModel_PurchaseBackBill) billNdxModel).sfullname = "";
            ((NdxModel_PurchaseBackBill) billNdxModel).settletotal = "";
        }
    }
    /**
     * 打包抬头
     *
     * @param again
     * @param hintcode
     * @return
     */
    @Override
    protected JSONObject packageBillTitle(String again, String hintcode) {
        JSONObject billTitle = new JSONObject();

        try {
            // A new bill always gets today's date in yyyy-MM-dd form. A modified bill keeps the
            // date already stored in the model.
            if(!isModifyBill){
                SimpleDateFormat sDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");// 设置日期格式
                //为新建单据时，单据日期由系统设定
                billNdxModel.billdate = sDateFormat.format(new Date());
            }

            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("btypeid", ((NdxModel_PurchaseBackBill)billNdxModel).getBtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);

            billTitle.put("ktypeid", ((NdxModel_PurchaseBackBill) billNdxModel).getKtypeid());
            // With the setting off, "wtypetotal" is sent empty, but "realtotal" is still sent from
            // the view in both branches.
            if (preferentialRights()) {
                billTitle.put("wtypetotal", edtDiscountTotal.getText().toString());
                billTitle.put("realtotal", edtRealTotal.getText().toString());
            } else {
                billTitle.put("wtypetotal", "");
                billTitle.put("realtotal", edtRealTotal.getText().toString());
            }
            if(shouldSaveReceiptData()) {
                // The tag must hold a String id, as set in initData; any other tag type throws
                // ClassCastException.
                billTitle.put("stypeid", (String) tvReceiptAccount.getTag());
                // If the receipt field is exactly the empty string, the model's stored settle
                // total is sent instead of the view text.
                billTitle.put("settletotal",
                        edtReceiptTotal.getText().toString().equals("") ? ((NdxModel_PurchaseBackBill)billNdxModel).getSettletotal() : edtReceiptTotal.getText().toString());
            } else {
                billTitle.put("stypeid","");
                billTitle.put("settletotal","");
            }
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", edtComment.getText().toString());
            billTitle.put("billtotal", ((NdxModel_PurchaseBackBill)billNdxModel).getBilltaxtotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());

        } catch (JSONException e) {
            // Any JSON error is only printed, and the object is returned with only the keys put
            // before the failure.
            e.printStackTrace();
        }
        return billTitle;
    }

    /**
     * 打包单据明细
     *
     * @return
     */
    @Override
    protected JSONArray packageBillDetail() {
        JSONArray billDetailArr = new JSONArray();

        // Each detail row becomes one JSON object. The try sits inside the loop, so a
        // JSONException drops only that row and the remaining rows are still packed.
        for (DetailModel_PurchaseBackBill billDetailModel : (ArrayList<DetailModel_PurchaseBackBill>) billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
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
                billDetailObj.put("tax",billDetailModel.getTax());
                billDetailObj.put("taxprice", billDetailModel.getTaxprice());
                billDetailObj.put("tax_total", billDetailModel.getTax_total());
                billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());
                billDetailObj.put("gift", billDetailModel.getGift());
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                billDetailObj.put("productdate", billDetailModel.getProductdate());
                // The "deadlinedate" key is filled from getExpiredate.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());
                billDetailObj.put("freedom01",billDetailModel.getFreedom01());
                billDetailObj.put("freedom02",billDetailModel.getFreedom02());
                billDetailObj.put("freedom03",billDetailModel.getFreedom03());
                billDetailObj.put("freedom04",billDetailModel.getFreedom04());
                billDetailObj.put("freedom05",billDetailModel.getFreedom05());
                billDetailObj.put("userdefined01", billDetailModel.getUserdefined01());
                billDetailObj.put("userdefined02", billDetailModel.getUserdefined02());
                billDetailObj.put("userdefined03", billDetailModel.getUserdefined03());
                billDetailObj.put("userdefined04", billDetailModel.getUserdefined04());
                billDetailObj.put("userdefined05", billDetailModel.getUserdefined05());
                // Property ids are sent only when property use is enabled and both ids are
                // non-null; otherwise neither key appears.
                if(AppSetting.getAppSetting().getUsePropsBool() && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null){
                    billDetailObj.put("propid1",billDetailModel.getPropid1());
                    billDetailObj.put("propid2",billDetailModel.getPropid2());
                }
                // "unitrate" is left out entirely when it is null, rather than being sent as an
                // empty value.
                if(billDetailModel.getUnitrate()!=null){
                    billDetailObj.put("unitrate",billDetailModel.getUnitrate());
                }
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return billDetailArr;
    }
    /**
     * 作为中间处理方法供子类重写
     *
     * @param intent
     */
    @Override
    protected Intent toPrintDifferent(Intent intent) {
        // After the superclass has filled the intent, it is tagged with billtype "buybackbill",
        // and the same intent object is returned.
        super.toPrintDifferent(intent);
        intent.putExtra("billtype", "buybackbill");
        return intent;
    }
    @Override
    protected void toAtype() {
        // Opens the payment-account picker with the account-selection title. The chosen account
        // ends up in tvReceiptAccount and its tag.
        BaseInfoCommon.baseAtypeInfoPay(this, getRString(R.string.sfullnameselect));
    }
    public void showBackNotice() {
        // The confirm button finishes the activity and discards unsaved input. The cancel button
        // only closes the dialog, leaving the screen open.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                PurchaseBackBillTitle.this.finish();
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
        if (item.getItemId() == android.R.id.home) {
            // The home button asks for confirmation if any amount, comment or custom field has
            // text, or if a department, salesman or account id is set. Otherwise the activity
            // finishes at once. The same test is repeated in onKeyDown and must be kept in step
            // with this one.
            if (!TextUtils.isEmpty(edtDiscountTotal.getText()) || !TextUtils.isEmpty(edtRealTotal.getText()) || !TextUtils.isEmpty(edtReceiptTotal.getText())
                    || !TextUtils.isEmpty(edtTotalTotal.getText())
                    || !TextUtils.isEmpty(edtComment.getText())
                    || !TextUtils.isEmpty(edtCustom01.getText())
                    || !TextUtils.isEmpty(edtCustom02.getText())
                    || !TextUtils.isEmpty(edtCustom03.getText())
                    || !TextUtils.isEmpty(edtCustom04.getText())
                    || !TextUtils.isEmpty(edtCustom05.getText())
                    || (billNdxModel.dtypeid != null && !billNdxModel.dtypeid.equals("") )
                    || (billNdxModel.etypeid != null && !billNdxModel.etypeid.equals("") )
                    || (tvReceiptAccount != null && !tvReceiptAccount.getTag().equals("") )
                    ) {
                showBackNotice();
            } else {
                finish();
            }
            return true;
        } else {

            // Any menu item other than home is handed to the inherited handler.
            return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Menu, home and app-switch keys are only logged. Only the back key runs the unsaved-input
        // check and then shows the dialog or finishes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if (!TextUtils.isEmpty(edtDiscountTotal.getText()) || !TextUtils.isEmpty(edtRealTotal.getText()) || !TextUtils.isEmpty(edtReceiptTotal.getText())
                        || !TextUtils.isEmpty(edtTotalTotal.getText())
                        || !TextUtils.isEmpty(edtComment.getText())
                        || !TextUtils.isEmpty(edtCustom01.getText())
                        || !TextUtils.isEmpty(edtCustom02.getText())
                        || !TextUtils.isEmpty(edtCustom03.getText())
                        || !TextUtils.isEmpty(edtCustom04.getText())
                        || !TextUtils.isEmpty(edtCustom05.getText())
                        || (billNdxModel.dtypeid != null && !billNdxModel.dtypeid.equals("") )
                        || (billNdxModel.etypeid != null && !billNdxModel.etypeid.equals("") )
                        || (tvReceiptAccount != null && !tvReceiptAccount.getTag().equals(""))
                        ) {
                    showBackNotice();
                } else {
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            default:
                break;
        }
        // Returns false for every key, including after back has been handled above.
        return false;
    }
}
