/*
 * Runs the header screen of a sale return bill, a subclass of SaleTypeTitle that fills in the
 * sale-return parts of the shared bill-header flow. getIntentData loads the bill model, a
 * NdxModel_SaleBackBill that every later method casts billNdxModel to, then sets the submit method
 * name and the save permission. initView, initData and showViewByConfig choose which total and
 * receipt rows are visible, fill them from the model, and lock them when the bill is read-only.
 * The save hooks check the amounts (saveCheck), copy form text into the model (beforeSaveBill),
 * and build the JSON header and line array (packageBillTitle, packageBillDetail). The home button
 * and the back key close the screen at once only when nothing has been entered, and otherwise ask
 * for confirmation.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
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
 * 销售退货单表头主界面
 */
public class SaleBackBillTitle extends SaleTypeTitle {
    /**
     * Calls super first so the base screen exists before the title is set. The activity is then
     * registered with ActivityManager under the key "SaleBackBillTitle".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售退货单");
        ActivityManager.getInstance().addActivity("SaleBackBillTitle", this);//活动界面管理
    }

    /**
     * 可见的视图控件设置
     */
    @Override
    protected void initView() {
        // The base layout is built first; the rows below are then switched on for this bill type.
        super.initView();

        //总计
        llytTotalTotal.setVisibility(View.VISIBLE);
        // The discount and real-total rows are made visible only when getShowWtypenRealBool is on;
        // otherwise they keep the visibility the base class gave them.
        if (AppSetting.getAppSetting().getShowWtypenRealBool()) {
            llytWtypeTotal.setVisibility(View.VISIBLE);
            llytRealTotal.setVisibility(View.VISIBLE);
        }
        //收款帐户
        tvReceiptAccountTitle.setText(getString(R.string.receiptaccountback));
        // The receipt labels are switched to the return-bill wording strings.
        tvReceiptTotalTitle.setText(getString(R.string.receipttotalback));
        tvReceiptCodeTitle.setText(getString(R.string.receiptcodeback));
        llytReceiptAccount.setVisibility(View.VISIBLE);
        //收款金额
        llytReceiptTotal.setVisibility(llytReceiptAccount.getVisibility());

        // Each divider copies the visibility of the row it belongs to. These lines must run after
        // the rows are set above, or the dividers would reflect the old state.
        bill_title_divider_totaltotal.setVisibility(llytTotalTotal.getVisibility());
        bill_title_divider_wtypetotal.setVisibility(llytWtypeTotal.getVisibility());
        //实际金额
        divRealTotal.setVisibility(llytRealTotal.getVisibility());
        //收款金额
        bill_title_divreceiveTotal.setVisibility(llytReceiptTotal.getVisibility());
        //收款帐户
        bill_title_divrreceiveaccount.setVisibility(llytReceiptAccount.getVisibility());
        // The receipt code and date rows are not set in this method, so these two dividers follow
        // whatever state those rows already have; initData later changes the receipt code row on
        // its own.
        divReciptCode.setVisibility(llytReceiptCode.getVisibility());
        divArriveDate.setVisibility(llytDate.getVisibility());
    }

    /**
     * 接收获取intent的数据
     */
    @Override
    protected void getIntentData() {
        // A ClassCastException is thrown here if the extra is not a NdxModel_SaleBackBill, and
        // every cast later in this class relies on this type. The model is assigned before the
        // base call runs.
        billNdxModel = (NdxModel_SaleBackBill) getIntent().getSerializableExtra("billndxmodel");
        super.getIntentData();

        // "submitsalebackbill" names the submit action. The permission key "salebackbill" is the
        // same string that toPrintDifferent passes as billtype.
        method = "submitsalebackbill";
        savePermission = RecheckMenuJur.getBillSaveJur("salebackbill");
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        super.initData();

        // The totals and the receipt account are filled from the model's stored strings.
        edtTotalTotal.setText(((NdxModel_SaleBackBill) billNdxModel).getBilltotal());//合计总计
        edtDiscountTotal.setText(((NdxModel_SaleBackBill) billNdxModel).getWtypetotal());//合计优惠
        edtReceiptTotal.setText(((NdxModel_SaleBackBill) billNdxModel).getSettletotal());//合计收款
        tvReceiptAccount.setText(((NdxModel_SaleBackBill) billNdxModel).getSfullname());//收款帐户
        // The account id is kept as the view's tag. packageBillTitle sends this tag as stypeid,
        // and the back checks test it for emptiness.
        tvReceiptAccount.setTag(((NdxModel_SaleBackBill) billNdxModel).getStypeid());
        // The receipt code row is shown only when the tag is non-null, non-empty and hasQrCode
        // returns true. The && chain stops early, so a tag of "" hides the row without calling
        // hasQrCode. The tag is cast to String, so a tag of any other type would throw.
        if (tvReceiptAccount.getTag() != null && !tvReceiptAccount.getTag().equals("") &&
                AttachmentChooseActivity.hasQrCode(((String) tvReceiptAccount.getTag()))) {
            llytReceiptCode.setVisibility(View.VISIBLE);
        } else {
            llytReceiptCode.setVisibility(View.GONE);
        }
    }

    /**
     * 长按删除调用父类的删除方法，处理子类业务逻辑
     */
    @Override
    protected void onItemLongClickDelete(int viewid) {
        // The base class handles the long-pressed row first. Then the matching id/name pair in the
        // model is cleared; a view id that matches none of the three rows leaves the model
        // unchanged.
        super.onItemLongClickDelete(viewid);
        //收款帐户
        if (viewid == llytReceiptAccount.getId()) {
            ((NdxModel_SaleBackBill) billNdxModel).sfullname = "";
            ((NdxModel_SaleBackBill) billNdxModel).stypeid = "";
        }
        //部门
        else if (viewid == llytDepartment.getId()) {
            ((NdxModel_SaleBackBill) billNdxModel).dtypeid = "";
            ((NdxModel_SaleBackBill) billNdxModel).dfullname = "";
        }
        //员工
        else if (viewid == llytEtype.getId()) {
            ((NdxModel_SaleBackBill) billNdxModel).etypeid = "";
            ((NdxModel_SaleBackBill) billNdxModel).efullname = "";
        }
    }

    /**
     * 根据单据及单据状态隐藏视图
     */
    @Override
    protected void showViewByConfig() {
        // Only disables controls. When the bill is not read-only nothing is re-enabled here, so
        // the base class's state stands.
        super.showViewByConfig();
        //查看单据
        if (isReadOnly) {
            // The real and discount fields are disabled only when their rows can be shown,
            // matching the condition in initView.
            if (AppSetting.getAppSetting().getShowWtypenRealBool()) {
                //不可编辑实际金额和优惠金额模块
                edtRealTotal.setEnabled(false);
                edtDiscountTotal.setEnabled(false);
            }
            edtTotalTotal.setEnabled(false);
            //收款账户
            llytReceiptCode.setEnabled(false);
            llytReceiptAccount.setEnabled(false);
            //自定义项
            edtCustom01.setEnabled(false);
            edtCustom02.setEnabled(false);
            edtCustom03.setEnabled(false);
            edtCustom04.setEnabled(false);
            edtCustom05.setEnabled(false);
            //备注
            edtComment.setEnabled(false);
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * 保存前的校验工作
     */
    @Override
    protected boolean saveCheck() {
        // This tests the model's isReadOnly flag, not the activity field that showViewByConfig
        // uses.
        if (billNdxModel.isReadOnly) {
            return false;
        }

        ComFunc.StringToDouble(edtTotalTotal.getText().toString());

        // The discount and real checks run only when those rows are shown. For example, a discount
        // of "-5" passes because its absolute value is 5, while "200000000" fails; a real total of
        // -0.01 fails the negative check.
        if (AppSetting.getAppSetting().getShowWtypenRealBool()) {
            //优惠金额
            double WTypeTotal = ComFunc.StringToDouble(edtDiscountTotal.getText().toString());

            //实际金额
            double RealTotal = ComFunc.StringToDouble(edtRealTotal.getText().toString());

            //应收金额校验
            if (RealTotal < 0.0) {
                showToast("应收金额不能为负数");
                return false;
            }
            // The limits are strict, so exactly 100000000.0 is still accepted.
            if (Math.abs(WTypeTotal) > 100000000.0) {
                showToast("优惠金额输入值超过允许范围，请重新输入");
                return false;
            }
            if (RealTotal > 100000000.0) {
                showToast("实收金额输入值超过允许范围，请重新输入");
                return false;
            }
        }
        // Any '-' anywhere in the text is rejected, for example "1-2". Because this text check
        // runs before the numeric range check, the lower bound below is in practice reached only
        // by text without a minus sign.
        if (edtTotalTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }

        String totalSum = edtTotalTotal.getText().toString();
        // The same text is converted twice, once for each bound.
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000.0 || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000.0) {
            showToast("金额超过系统允许值");
            return false;
        }
        double receipttotal = ComFunc.totalToZeroReturnDouble(edtReceiptTotal.getText().toString());
        // A receipt of 0 passes; only values below zero are rejected. Each failure shows a toast
        // and returns false, and true is returned only after every check passes.
        if (receipttotal < 0) {
            showToast("付款金额不能为负数");
            return false;
        }
        return true;
    }

    /**
     * 在保存前对数据进行处理
     */
    @Override
    protected void beforeSaveBill() {
        // Runs super first, then sets the five user-defined names from the label texts on screen.
        super.beforeSaveBill();
        ((NdxModel_SaleBackBill) billNdxModel).userdefinedname01 = tv_userdefinename01.getText().toString();
        ((NdxModel_SaleBackBill) billNdxModel).userdefinedname02 = tv_userdefinename02.getText().toString();
        ((NdxModel_SaleBackBill) billNdxModel).userdefinedname03 = tv_userdefinename03.getText().toString();
        ((NdxModel_SaleBackBill) billNdxModel).userdefinedname04 = tv_userdefinename04.getText().toString();
        ((NdxModel_SaleBackBill) billNdxModel).userdefinedname05 = tv_userdefinename05.getText().toString();

        //总计金额
        ((NdxModel_SaleBackBill) billNdxModel).billtotal = ComFunc.TotalZeroToEmpty(edtTotalTotal.getText().toString());

        //优惠与实际金额
        if (AppSetting.getAppSetting().getShowWtypenRealBool() && AppSetting.getAppSetting().getShowWtypeBool()) {
            ((NdxModel_SaleBackBill) billNdxModel).wtypetotal = edtDiscountTotal.getText().toString();
            ((NdxModel_SaleBackBill) billNdxModel).realtotal = ComFunc.TotalZeroToEmpty(edtRealTotal.getText().toString());
        }

        //收款帐户
        if (shouldSaveReceiptData()) {
            ((NdxModel_SaleBackBill) billNdxModel).sfullname = tvReceiptAccount.getText().toString();
            ((NdxModel_SaleBackBill) billNdxModel).settletotal = ComFunc.TotalZeroToEmpty(edtReceiptTotal.getText().toString());
        } else {
            ((NdxModel_SaleBackBill) billNdxModel).sfullname = "";
            ((NdxModel_SaleBackBill) billNdxModel).settletotal = "";
        }
    }

    /**
     * 构造提交的表头数据
     */
    @Override
    protected JSONObject packageBillTitle(String again, String hintcode) {
        JSONObject billTitle = new JSONObject();
        try {
            //添加时间
            if (!isModifyBill) {
                // Only new bills are dated, with today's date in yyyy-MM-dd form. The date is
                // written into the model, so the date key below and any later reads see it.
                // Modified bills keep their stored date.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }

            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("ctypeid", ((NdxModel_SaleBackBill) billNdxModel).getCtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);//关联单号
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);//关联单号单据类型
            // The discount and real totals are sent as raw edit text, and only when those rows are
            // enabled by the setting.
            if (AppSetting.getAppSetting().getShowWtypenRealBool()) {
                billTitle.put("wtypetotal", edtDiscountTotal.getText().toString());
                billTitle.put("realtotal", edtRealTotal.getText().toString());
            }
            billTitle.put("ktypeid", ((NdxModel_SaleBackBill) billNdxModel).getKtypeid());

            if (shouldSaveReceiptData()) {
                // stypeid is taken from the view tag, not the model. An empty receipt box falls
                // back to the model value: with a model settletotal of "50.00" and an empty box,
                // "50.00" is sent.
                billTitle.put("stypeid", (String) tvReceiptAccount.getTag());
                if (edtReceiptTotal.getText().toString().equals("")) {
                    billTitle.put("settletotal", ((NdxModel_SaleBackBill) billNdxModel).getSettletotal());
                } else {
                    billTitle.put("settletotal", edtReceiptTotal.getText().toString());
                }
            } else {
                billTitle.put("stypeid", "");
                billTitle.put("settletotal", "");
            }

            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", edtComment.getText().toString());
            // The billtotal key is filled from getBilltaxtotal, not from the billtotal field that
            // beforeSaveBill sets.
            billTitle.put("billtotal", ((NdxModel_SaleBackBill) billNdxModel).getBilltaxtotal());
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

    /**
     * 构造提交的表体数据
     */
    @Override
    protected JSONArray packageBillDetail() {
        JSONArray billDetailArr = new JSONArray();
        // Unchecked cast of the shared line list. Each line becomes one object in list order, and
        // an empty list yields an empty array.
        for (DetailModel_SaleBackBill billDetailModel : (ArrayList<DetailModel_SaleBackBill>) billDetailList) {
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());

                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
                billDetailObj.put("unit", billDetailModel.getUnit());//计量单位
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
                billDetailObj.put("gift", billDetailModel.getGift());//赠送标志
                //明细批次
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                //生产日期
                billDetailObj.put("prodate", billDetailModel.getProdate());
                //生产日期
                billDetailObj.put("productdate", billDetailModel.getProductdate());
                //有效期
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());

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

                // The property ids are sent only when the props setting is on and both ids are
                // non-null; otherwise both keys are left out.
                if (AppSetting.getAppSetting().getUsePropsBool() && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());//多属性1
                    billDetailObj.put("propid2", billDetailModel.getPropid2());//多属性2
                }

                // The key is left out when the rate is null rather than being sent empty.
                if (billDetailModel.getUnitrate() != null) {//计量单位换算率
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }

                billDetailObj.put("dlycomboid", billDetailModel.getDlycomboid());
                billDetailObj.put("comboid", billDetailModel.getComboid());
                billDetailObj.put("ptypesuiteqty", billDetailModel.getPtypesuiteqty());

                // A line is appended only after all its puts succeed. A JSONException drops that
                // one line and the loop goes on with the next.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }


    /**
     * 获取不同单据信息传入打印界面
     */
    @Override
    protected Intent toPrintDifferent(Intent intent) {
        // The base extras are added first, then billtype; the same intent object is returned.
        super.toPrintDifferent(intent);
        intent.putExtra("billtype", "salebackbill");
        return intent;
    }


    /**
     * 收款帐户，付款帐户
     */
    @Override
    protected void toAtype() {
        // Opens the shared account picker, titled with the payfullnameselect string, for the
        // refund account.
        BaseInfoCommon.baseAtypeInfo(SaleBackBillTitle.this, getRString(R.string.payfullnameselect));
    }

    public void showBackNotice() {
        // The continue button closes the screen and discards the unsaved entry; the cancel button
        // only dismisses the dialog and stays on the screen.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示",
                "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // The screen closes at once only when all ten edit boxes are empty, the department
                // and employee ids are null or "", and the receipt account tag is absent or "".
                // Any entry brings up the confirm dialog. This condition is repeated in onKeyDown,
                // so the two must be kept in step.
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
                        (tvReceiptAccount == null || tvReceiptAccount.getTag() == null || tvReceiptAccount.getTag().equals(""))) {
                    finish();
                } else {
                    this.showBackNotice();
                }
                // Returns true for home, so the base handler never sees that item.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key acts, using the same emptiness test as the home button; the other
        // listed keys are only logged. super.onKeyDown is never called, and false is returned for
        // every key code.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case (KeyEvent.KEYCODE_HOME):
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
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
                        (tvReceiptAccount == null || tvReceiptAccount.getTag() == null || tvReceiptAccount.getTag().equals(""))) {
                    finish();
                } else {
                    this.showBackNotice();
                }
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
        }
        return false;
    }
}
