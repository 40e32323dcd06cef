/*
 * Builds the header screen for a sales-return bill and turns it into JSON for submission.
 * addNdxView fills a ViewGroup with money fields, payment-account selectors, optional department
 * and handler selectors, and custom text fields, all loaded from billNdxModel and billConfigModel.
 * beforeSaveBill copies the view values back into billNdxModel. checkValidity rejects negative or
 * out-of-range amounts. packageBillTitle and packageBillDetail then serialise the model and
 * billDetailList. When shown, the discount and receivable fields recompute each other from the
 * bill total, and a custom keyboard is rebuilt on every resume and bound to the editable money
 * fields.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.business.bills.billinterface.BaseBillTitle;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.CustomKeyboard;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleBackBillTitleActivity extends BaseBillTitle<NdxModel_SaleBackBill, DetailModel_SaleBackBill> {

    /**
     * Each view is created in addNdxView. wtypeWEView and realTotalMEView stay null unless
     * getShowWtypenRealBool is on. dtypeISView, etypISView and the custom0xEView fields stay null
     * unless their billConfigModel flag is set. Every later read is guarded by that same flag or
     * by a null check.
     */
    private BaseMoneyEditView totalTotalMEView;
    private BaseMoneyEditView wtypeWEView;
    private BaseMoneyEditView realTotalMEView;
    private BaseInfoSelectorView dtypeISView;
    private BaseInfoSelectorView etypISView;
    private BaseTextEditView commentEView;
    private BaseTextEditView custom01EView;
    private BaseTextEditView custom02EView;
    private BaseTextEditView custom03EView;
    private BaseTextEditView custom04EView;
    private BaseTextEditView custom05EView;
    private BaseMoneyEditView receiptTotalMEView;
    private BaseInfoSelectorView receiptISView;

    /**
     * 自定义键盘
     */
    private CustomKeyboard customKeyboard;

    /**
     * Row that shows the payment code of the selected account. It is visible only while
     * AttachmentChooseActivity.hasQrCode is true for receiptISView's current value.
     */
    private BaseInfoSelectorView receiptCodeISView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售退货单");
        // Registers this screen with ActivityManager under the key "SaleBackBillTitle", so other
        // screens can reach it through that key.
        ActivityManager.getInstance().addActivity("SaleBackBillTitle", this);
    }

    @Override
    public void addNdxView(final ViewGroup viewGroup) {

        // The bill total is display-only: both the container and its inner EditText are disabled.
        // Its value comes straight from billNdxModel.getBilltotal and is never written back by
        // beforeSaveBill.
        totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        // Each money field is masked with cipher text when viewPrice is false; the same pattern
        // repeats for the discount, receivable and payment fields.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        viewGroup.addView(totalTotalMEView);

        // The discount and receivable fields exist only under this setting. Both are attached to
        // one shared watcher, whose callbacks keep the two summing to the bill total.
        if(AppSetting.getAppSetting().getShowWtypenRealBool()){

            DecimalTextWhatcher watcher = new DecimalTextWhatcher();

            wtypeWEView = ViewCommon.addMoneyEditView(this, "优惠金额", false);
            watcher.addTarget(wtypeWEView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText view, String value) {
                    // A finished edit of the discount sets the receivable to billtotal minus
                    // discount, passed through ComFunc.totalToZero. For example, a total of 100
                    // and a typed discount of 15 gives a receivable built from 85.0.
                    double billTotalDouble = ComFunc.StringToDouble(billNdxModel.getBilltotal());
                    double wtypeDouble = ComFunc.StringToDouble(value);
                    realTotalMEView.setValue(ComFunc.totalToZero((Double.valueOf(billTotalDouble - wtypeDouble))));
                }
            }));
            wtypeWEView.setIsShowCipherText(!viewPrice);
            wtypeWEView.setValue(billNdxModel.getWtypetotal());
            viewGroup.addView(wtypeWEView);

            realTotalMEView = ViewCommon.addMoneyEditView(this, "应收金额", false);
            watcher.addTarget(realTotalMEView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText view, String value) {
                    // The mirror of the discount callback: the discount is recomputed as billtotal
                    // minus the receivable. For example, a total of 100 and a receivable of 90
                    // gives a discount built from 10.0. realTotalMEView is already assigned when
                    // either callback can run, because both are set before any edit is possible.
                    double billTotalDouble = ComFunc.StringToDouble(billNdxModel.getBilltotal());
                    double realDouble = ComFunc.StringToDouble(value);
                    wtypeWEView.setValue(ComFunc.totalToZero((Double.valueOf(billTotalDouble - realDouble))));
                }
            }));
            realTotalMEView.setIsShowCipherText(!viewPrice);
            realTotalMEView.setValue(billNdxModel.getRealtotal());
            viewGroup.addView(realTotalMEView);
        }

        receiptTotalMEView = ViewCommon.addMoneyEditView(this, "付款金额", false);
        // The payment amount gets its own DecimalTextWhatcher rather than the shared one, so
        // editing it never changes the discount or the receivable.
        receiptTotalMEView.editValue.addTextChangedListener(new DecimalTextWhatcher(receiptTotalMEView.editValue, true, 2, false, true));
        // Signed input lets the user type a minus sign. checkValidity is what rejects a negative
        // payment.
        receiptTotalMEView.editValue.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);
        receiptTotalMEView.setIsShowCipherText(!viewPrice);
        receiptTotalMEView.setValue(billNdxModel.getSettletotal());
        viewGroup.addView(receiptTotalMEView);

        // 付款账户选择
        receiptISView = ViewCommon.addATypeSelect(this, "付款账户", false);
        receiptISView.setSelectorTitle("付款账户选择");
        // The tag strings "atype" and "receiptCodeISView" are the keys that onSelectClickListener
        // switches on, so renaming one means updating the matching case.
        receiptISView.setTag("atype");
        receiptISView.setOnSelectClickListener(onSelectClickListener);
        receiptISView.setName(billNdxModel.getSfullname());
        receiptISView.setValue(billNdxModel.getStypeid());
        viewGroup.addView(receiptISView);

        // 点击付款码图标 查看付款码
        receiptCodeISView = ViewCommon.addATypeSelect(this, "付款码", false);
        receiptCodeISView.setTag("receiptCodeISView");
        receiptCodeISView.setImgPhotoVisible(true);
        receiptCodeISView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(receiptCodeISView);
        // The code row starts hidden and is shown only if the account already stored in the model
        // has a QR code. After that, account changes toggle it through onAfterSelectClick.
        receiptCodeISView.setVisibility(View.GONE);
        if (AttachmentChooseActivity.hasQrCode(receiptISView.getValue())) {
            receiptCodeISView.setVisibility(View.VISIBLE);
        }

        // Department and handler selectors are added only when billConfigModel asks for them. They
        // are not given onSelectClickListener, so the listener never sees them.
        if(billConfigModel.dtype){
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
            viewGroup.addView(dtypeISView);
        }

        if(billConfigModel.etype){
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
            viewGroup.addView(etypISView);
        }

        // The remark field is always present, so beforeSaveBill reads it without any guard.
        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        commentEView.setValue(billNdxModel.getSummary());
        viewGroup.addView(commentEView);

        // Up to five custom text fields, each labelled with its configured name and filled from
        // the matching userdefined field of the model.
        if(billConfigModel.userdefined01){
            custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            custom01EView.setValue(billNdxModel.userdefined01);
            viewGroup.addView(custom01EView);
        }

        if(billConfigModel.userdefined02){
            custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            custom02EView.setValue(billNdxModel.userdefined02);
            viewGroup.addView(custom02EView);
        }

        if(billConfigModel.userdefined03){
            custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            custom03EView.setValue(billNdxModel.userdefined03);
            viewGroup.addView(custom03EView);
        }

        if(billConfigModel.userdefined04){
            custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            custom04EView.setValue(billNdxModel.userdefined04);
            viewGroup.addView(custom04EView);
        }

        if(billConfigModel.userdefined05){
            custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            custom05EView.setValue(billNdxModel.userdefined05);
            viewGroup.addView(custom05EView);
        }
    }


    @Override
    protected String getSubmitBillMethod() {
        // Name of the server method for submitting this bill type, supplied to BaseBillTitle
        // through this override.
        return "submitsalebackbill";
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the visible selectors into billNdxModel. Fields whose views were never created
        // keep their loaded values.
        if(billConfigModel.dtype){
            billNdxModel.dtypeid = dtypeISView.getValue();
            billNdxModel.dfullname = dtypeISView.getName();
        }

        if(billConfigModel.etype){
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }

        // The discount and receivable views are read only when both settings are on. Otherwise the
        // receivable is recalculated from the model's own total and discount.
        if(AppSetting.getAppSetting().getShowWtypenRealBool() && AppSetting.getAppSetting().getShowWtypeBool()){
            billNdxModel.wtypetotal = wtypeWEView.getValue();
            billNdxModel.realtotal = ComFunc.TotalZeroToEmpty(realTotalMEView.getValue());

        }else{
            // For example, a billtotal of 100 and a wtypetotal of "20" store totalToZero(80.0) as
            // realtotal.
            billNdxModel.realtotal = ComFunc.totalToZero(Double.valueOf(ComFunc.StringToDouble(billNdxModel.getBilltotal()) - ComFunc.StringToDouble(billNdxModel.wtypetotal)));
        }

        // When the payment amount is zero or no account is chosen, the account name and payment
        // amount are cleared. stypeid keeps its previous value here, but packageBillTitle still
        // sends it as empty.
        if (shouldSaveReceiptData()) {
            billNdxModel.sfullname = receiptISView.getName();
            billNdxModel.stypeid = receiptISView.getValue();
            billNdxModel.settletotal = ComFunc.TotalZeroToEmpty(receiptTotalMEView.getValue()); // 付款金额
        } else {
            billNdxModel.sfullname = "";
            billNdxModel.settletotal = "";
        }

        billNdxModel.summary = commentEView.getValue();

        if(billConfigModel.userdefined01)
            billNdxModel.userdefined01 = custom01EView.getValue();
        if(billConfigModel.userdefined02)
            billNdxModel.userdefined02 = custom02EView.getValue();
        if(billConfigModel.userdefined03)
            billNdxModel.userdefined03 = custom03EView.getValue();
        if(billConfigModel.userdefined04)
            billNdxModel.userdefined04 = custom04EView.getValue();
        if(billConfigModel.userdefined05)
            billNdxModel.userdefined05 = custom05EView.getValue();
    }

    @Override
    public boolean checkValidity() {

        // Reads the displayed total rather than the model field; the two start equal, since
        // addNdxView fills the view from getBilltotal.
        double totalSum = ComFunc.StringToDouble(totalTotalMEView.getValue());

        double WTypeTotal;
        double RealTotal;

        // Amounts come from the views when they are shown, and otherwise from the model values
        // that beforeSaveBill or loading produced.
        if(AppSetting.getAppSetting().getShowWtypenRealBool()){
            WTypeTotal = ComFunc.StringToDouble(wtypeWEView.getValue());
            RealTotal = ComFunc.StringToDouble(realTotalMEView.getValue());
        }else{
            WTypeTotal = ComFunc.StringToDouble(billNdxModel.getWtypetotal());
            RealTotal = ComFunc.StringToDouble(billNdxModel.getRealtotal());
        }

        // Checks run in order and stop at the first failure, so only one toast is shown per
        // attempt.
        if (RealTotal < 0) {
            showToast("应收金额不能为负数");
            return false;
        }

        // The discount bound applies to its absolute value, so a discount of -100000001 fails just
        // as +100000001 does.
        if(Math.abs(WTypeTotal) > 100000000){
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }

        if(RealTotal > 100000000){
            showToast("实收金额输入值超过允许范围，请重新输入");
            return false;
        }

        // Rejects any total whose text contains a minus sign, checked on the string itself rather
        // than the parsed number.
        if(totalTotalMEView.getValue().contains("-")){
            showToast("金额合计不能为负数");
            return false;
        }

        if(totalSum > 100000000 || totalSum < -100000000){
            showToast("金额超过系统允许值");
            return false;
        }

        // For example, a payment of "-3" parses below zero and is refused. Blank text passes this
        // check, assuming totalToZeroReturnDouble returns zero for it as its name implies.
        double receipttotal = ComFunc.totalToZeroReturnDouble(receiptTotalMEView.getValue());
        if (receipttotal < 0) {
            showToast("付款金额不能为负数");
            return false;
        }

        return true;
    }

    /**
     * 打包单据表头
     */
    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        JSONObject billTitle = new JSONObject();
        try {
            // New bills are stamped with today's date in yyyy-MM-dd form. A modified bill keeps
            // the date it was loaded with.
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }

            // Every value here is read from billNdxModel, not from the views, so screen edits
            // reach the JSON only after beforeSaveBill has copied them into the model.
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());

            billTitle.put("vchcode", billNdxModel.getVchcode());//单据编号
            billTitle.put("date", billNdxModel.getBilldate());

            billTitle.put("ctypeid", billNdxModel.getCtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", billNdxModel.ktypeid);

            // Discount and receivable keys are sent only under the same setting that shows their
            // fields.
            if(AppSetting.getAppSetting().getShowWtypenRealBool()){
                billTitle.put("wtypetotal",billNdxModel.getWtypetotal());
                billTitle.put("realtotal",billNdxModel.getRealtotal());
            }

            // Uses the same test as beforeSaveBill, so account and payment amount are sent
            // together or both as empty strings.
            if (shouldSaveReceiptData()) {
                billTitle.put("stypeid", billNdxModel.getStypeid());
                billTitle.put("settletotal", billNdxModel.getSettletotal());
            }else {
                billTitle.put("stypeid", "");
                billTitle.put("settletotal", "");
            }

            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());

            billTitle.put("summary", billNdxModel.getSummary());
            // The billtotal key carries the tax-inclusive total from getBilltaxtotal, not
            // getBilltotal.
            billTitle.put("billtotal", billNdxModel.getBilltaxtotal());

            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());

            billTitle.put("again", again);

            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());

        } catch (JSONException e) {
            // On a JSONException, the keys put so far are still returned.
            e.printStackTrace();
        }

        return billTitle;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray billDetailArr = new JSONArray();
        JSONObject billDetailObj;
        // Builds one JSON object per detail row, in billDetailList order.
        for (DetailModel_SaleBackBill billDetailModel : billDetailList) {
            billDetailObj = new JSONObject();
            // The try sits inside the loop, so a row that throws is left out and the remaining
            // rows are still packed.
            try {

                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());//custom01

                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());//custom02

                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());

                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());

                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());

                billDetailObj.put("discountprice", billDetailModel.getDiscountprice());//折后单价

                billDetailObj.put("discounttotal", billDetailModel.getDiscounttotal());//折后总额

                billDetailObj.put("discount", billDetailModel.getDiscount());//折扣

                billDetailObj.put("tax", billDetailModel.getTax());//税率

                billDetailObj.put("taxprice", billDetailModel.getTaxprice());//含税单价
                billDetailObj.put("tax_total", billDetailModel.getTax_total());//税额
                billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());

                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());
                billDetailObj.put("gift", billDetailModel.getGift());

                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());

                billDetailObj.put("productdate",billDetailModel.getProductdate());
                // The server key deadlinedate is filled from getExpiredate.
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

                // Property ids are sent only when properties are enabled and both ids are
                // non-null, so a row never carries just one of them.
                if (AppSetting.getAppSetting().getUsePropsBool() && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }

                // unitrate is left out entirely when it is null, rather than sent as a null value.
                if (billDetailModel.getUnitrate() != null) {
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }


                // 套件开单
                billDetailObj.put("dlycomboid", billDetailModel.getDlycomboid());// 多商品套件明细标识
                billDetailObj.put("comboid", billDetailModel.getComboid());// 简单套件标识
                billDetailObj.put("ptypesuiteqty", billDetailModel.getPtypesuiteqty());


                // The row is appended only after every put has succeeded.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    /**
     * 是否保存 付款金额 数据
     * 只有付款金额 和 付款账户 都有值 才提交付款金额
     */
    private boolean shouldSaveReceiptData() {
        // Both conditions are needed. For example, an amount of 50 with no account selected
        // returns false, and so does an amount of 0 with an account selected.
        return ComFunc.StringToDouble(receiptTotalMEView.getValue()) != 0 && !StringUtils.isNullOrEmpty(receiptISView.getValue());
    }

    /**
     * Runs on every resume and builds a new CustomKeyboard each time. It needs addNdxView to have
     * created receiptTotalMEView first, because that view is used without a null check.
     */
    protected void initCustomKeyboard() {
        //初始化自定义键盘
        customKeyboard = new CustomKeyboard(this);
        // The discount and receivable fields exist only under the show setting, so each is added
        // only when it is non-null.
        if (wtypeWEView != null) customKeyboard.addEditText(wtypeWEView.editValue);
        if (realTotalMEView != null) customKeyboard.addEditText(realTotalMEView.editValue);

        // 绑定付款金额的相关Edit
        customKeyboard.addExtraEditText(receiptTotalMEView.editValue);

        // Called after all EditTexts are registered, so the keyboard is prepared with the full set
        // of fields.
        customKeyboard.prepare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the custom keyboard is showing, Back only hides it and is not passed to the
        // superclass. customKeyboard is always set by then, because onResume runs before key
        // events arrive.
        if (keyCode == KeyEvent.KEYCODE_BACK && customKeyboard.isShowing()) {
            customKeyboard.hide(true);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // super.onResume comes first so the base class finishes resuming before the keyboard is
        // rebuilt.
        initCustomKeyboard();
    }

    /**
     * This is a field initializer, so it runs at construction, before onCreate. That means the
     * listener exists when addNdxView attaches it. Only receiptISView and receiptCodeISView use
     * it, and it dispatches on their String tags.
     */
    private RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
        @Override
        public void onSelectClick(View v) {
            // Only the payment-code row reacts to a plain click here. It opens the QR code for the
            // account currently held by receiptISView.
            switch ((String) v.getTag()) {
                case "receiptCodeISView":
                    AttachmentChooseActivity.showQrCode(SaleBackBillTitleActivity.this, receiptISView.getValue());
                    break;
            }
        }

        @Override
        public void onAfterSelectClick(View v, String s, String stypeid, BaseInfoModel baseInfoModel) {
            switch ((String) v.getTag()) {
                // After an account is chosen, the code row is shown or hidden according to whether
                // that new account has a QR code.
                case "atype":
                    // false - 没有付款码 进入该if
                    if (!AttachmentChooseActivity.hasQrCode(receiptISView.getValue()))
                        receiptCodeISView.setVisibility(View.GONE);
                    else receiptCodeISView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onAfterLongClick(View v) {
            switch ((String) v.getTag()) {
                case "atype":
                    // A long click on the account selector hides the code row unconditionally.
                    receiptCodeISView.setVisibility(View.GONE);
                    break;
            }
        }
    };

}
