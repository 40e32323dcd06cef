/*
 * Builds and runs the header screen of a sale bill. addNdxView creates the amount, account,
 * payment-code, selector, remark and custom-field views, and setDefaultData fills them from
 * billNdxModel. beforeSaveBill copies them back into the model, checkValidity range-checks the
 * amounts, and packageBillTitle and packageBillDetail turn the model and billDetailList into JSON
 * for the "submitsalebill" method. billNdxModel, billConfigModel, viewPrice and billDetailList
 * come from the base class and are shared by all of these methods. Every method that reads the
 * views needs addNdxView to have run first, and the same config flags and wtype setting must hold
 * between the calls.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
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

/**
 * 销售单单头
 */
public class SaleBillTitleActivity extends BaseBillTitle<NdxModel_SaleBill, DetailModel_SaleBill> {
    //合计金额
    private BaseMoneyEditView totalTotalMEView;
    //优惠金额
    private BaseMoneyEditView wtypeWEView;
    //应收金额
    private BaseMoneyEditView realTotalMEView;
    //收款金额
    private BaseMoneyEditView receiptTotalMEView;
    //收款账户
    private BaseInfoSelectorView receiptISView;
    // 收款码
    private BaseInfoSelectorView receiptCodeISView;
    //部门
    private BaseInfoSelectorView dtypeISView;
    //经办人
    private BaseInfoSelectorView etypISView;
    //备注
    private BaseTextEditView commentEView;

    /**
     * Each custom field is created only when its userdefined flag is true and stays null
     * otherwise, so every later read or write of one is guarded by that same flag.
     */
    private BaseTextEditView custom01EView, custom02EView, custom03EView, custom04EView, custom05EView;
    /**
     * Rebuilt on every onResume and read by onKeyDown, which relies on onResume having run before
     * any key event arrives.
     */
    private CustomKeyboard customKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售单");
        // Registers the screen with the app-wide ActivityManager under the fixed key
        // "SaleBillTitleActivity".
        ActivityManager.getInstance().addActivity("SaleBillTitleActivity", this);
    }

    @Override
    public void addNdxView(ViewGroup parentLayout) {
        totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        // Both the wrapper view and its inner edit are disabled, so the total can only be changed
        // from code, for example by setDefaultData.
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        // When the user may not view prices, the amount is shown masked; the same rule is applied
        // to every money field below.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        parentLayout.addView(totalTotalMEView);

        // The discount and receivable fields exist only when this setting is on and stay null
        // otherwise; setDefaultData, beforeSaveBill and checkValidity re-check the setting, and
        // initCustomKeyboard checks for null.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            // One watcher instance serves both the discount and the receivable edits, and each
            // edit gets its own config with 2 as the decimal count and its own callback.
            final DecimalTextWhatcher watcher = new DecimalTextWhatcher();
            wtypeWEView = ViewCommon.addMoneyEditView(this, "优惠金额", false);
            watcher.addTarget(wtypeWEView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String cursorAfterTextReplacedAndFormated) {
                    // Receivable = bill total − entered discount, passed through totalToZero; for
                    // example, a total of 100 and a discount of 15.5 give 84.5. realTotalMEView is
                    // assigned a few lines below, and the callback reads the field when it runs,
                    // not when it is built.
                    realTotalMEView.setValue(ComFunc.totalToZero(
                            ComFunc.StringToDouble(billNdxModel.getBilltotal()) - ComFunc.StringToDouble(cursorAfterTextReplacedAndFormated)
                    ));
                }
            }));
            wtypeWEView.setIsShowCipherText(!viewPrice);
            parentLayout.addView(wtypeWEView);
            realTotalMEView = ViewCommon.addMoneyEditView(this, "应收金额", false);
            watcher.addTarget(realTotalMEView.editValue, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String cursorAfterTextReplacedAndFormated) {
                    // The reverse link: discount = bill total − entered receivable, so a total of
                    // 100 and a receivable of 80 set the discount to 20.
                    wtypeWEView.setValue(ComFunc.totalToZero(
                            ComFunc.StringToDouble(billNdxModel.getBilltotal()) - ComFunc.StringToDouble(cursorAfterTextReplacedAndFormated)));
                }
            }));
            realTotalMEView.setIsShowCipherText(!viewPrice);
            parentLayout.addView(realTotalMEView);
        }

        receiptTotalMEView = ViewCommon.addMoneyEditView(this, "收款金额", false);
        // The receipt amount gets its own DecimalTextWhatcher rather than the shared one, so
        // editing it never drives the discount or receivable callbacks.
        receiptTotalMEView.editValue.addTextChangedListener(new DecimalTextWhatcher(receiptTotalMEView.editValue, true, 2, false, true));
        receiptTotalMEView.editValue.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        receiptTotalMEView.setIsShowCipherText(!viewPrice);
        parentLayout.addView(receiptTotalMEView);

        receiptISView = ViewCommon.addATypeSelect(this, "收款账户", false);
        receiptISView.setSelectorTitle("收款账户" + "选择");
        // The "atype" tag is the key the shared listener switches on after a selection or a long
        // press, so it must match the cases there.
        receiptISView.setTag("atype");
        receiptISView.setOnSelectClickListener(onSelectClickListener);
        parentLayout.addView(receiptISView);

        receiptCodeISView = ViewCommon.addATypeSelect(this, "收款码", false);
        // The "receiptCodeISView" tag routes a click on this view to showing the payment code of
        // the account that is currently selected.
        receiptCodeISView.setTag("receiptCodeISView");
        receiptCodeISView.setImgPhotoVisible(true);
        receiptCodeISView.setOnSelectClickListener(onSelectClickListener);
        parentLayout.addView(receiptCodeISView);
        // Hidden at first. setDefaultData or a later account selection makes it visible when the
        // chosen account has a QR code.
        receiptCodeISView.setVisibility(View.GONE);

        if (billConfigModel.dtype) {
            // Created only when the config enables it, and later accesses are guarded by the same
            // flag.
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            parentLayout.addView(dtypeISView);
        }

        if (billConfigModel.etype) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            parentLayout.addView(etypISView);
        }

        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        parentLayout.addView(commentEView);

        //自定义字段初始化
        if (billConfigModel.userdefined01) {
            // The label comes from the configured custom name instead of a fixed string.
            custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            parentLayout.addView(custom01EView);
        }

        if (billConfigModel.userdefined02) {
            custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            parentLayout.addView(custom02EView);
        }

        if (billConfigModel.userdefined03) {
            custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            parentLayout.addView(custom03EView);
        }

        if (billConfigModel.userdefined04) {
            custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            parentLayout.addView(custom04EView);
        }

        if (billConfigModel.userdefined05) {
            custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            parentLayout.addView(custom05EView);
        }
    }

    @Override
    public void setDefaultData() {

        // Loads the model's values into the views, so it needs the views from addNdxView to exist.
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalMEView.setValue(billNdxModel.getRealtotal());
            wtypeWEView.setValue(billNdxModel.getWtypetotal());
        }
        receiptTotalMEView.setValue(billNdxModel.getSettletotal());
        receiptISView.setName(billNdxModel.getSfullname());
        receiptISView.setValue(billNdxModel.getStypeid());
        // This only ever shows the payment-code button. Accounts without a code keep the GONE
        // state set in addNdxView.
        if (AttachmentChooseActivity.hasQrCode(receiptISView.getValue())) {
            receiptCodeISView.setVisibility(View.VISIBLE);
        }

        if (billConfigModel.dtype) {
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
        }
        if (billConfigModel.etype) {
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
        }

        commentEView.setValue(billNdxModel.getSummary());

        if (billConfigModel.userdefined01) {
            custom01EView.setValue(billNdxModel.userdefined01);
        }

        if (billConfigModel.userdefined02) {
            custom02EView.setValue(billNdxModel.userdefined02);
        }

        if (billConfigModel.userdefined03) {
            custom03EView.setValue(billNdxModel.userdefined03);
        }

        if (billConfigModel.userdefined04) {
            custom04EView.setValue(billNdxModel.userdefined04);
        }

        if (billConfigModel.userdefined05) {
            custom05EView.setValue(billNdxModel.userdefined05);
        }
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitsalebill";
    }

    @Override
    protected void beforeSaveBill() {
        if (billConfigModel.dtype) {
            // Copies the selector back only when it exists. Otherwise the model keeps whatever id
            // and name it already held.
            billNdxModel.dtypeid = dtypeISView.getValue();
            billNdxModel.dfullname = dtypeISView.getName();
        }
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            // With the fields shown, the receivable is taken as typed, through TotalZeroToEmpty.
            billNdxModel.wtypetotal = wtypeWEView.getValue();
            billNdxModel.realtotal = ComFunc.TotalZeroToEmpty(realTotalMEView.getValue());
        } else {
            // With the fields hidden, the receivable is recomputed as the model's bill total minus
            // its stored discount; for example, 200 − 30 gives 170.
            billNdxModel.realtotal = ComFunc.totalToZero(ComFunc.StringToDouble(billNdxModel.getBilltotal()) - ComFunc.StringToDouble(billNdxModel.wtypetotal));
        }

        // Receipt data is kept only when the amount is nonzero and an account is chosen. Otherwise
        // the account name and amount are blanked, and the account id is left as it was in the
        // model.
        if (shouldSaveReceiptData()) {
            billNdxModel.sfullname = receiptISView.getName();
            billNdxModel.stypeid = receiptISView.getValue();
            billNdxModel.settletotal = ComFunc.TotalZeroToEmpty(receiptTotalMEView.getValue());
        } else {
            //金额为0或账户为空的时候不保存收款信息
            billNdxModel.sfullname = "";
            billNdxModel.settletotal = "";
        }

        // The remark is copied back unconditionally because its view is always created.
        billNdxModel.summary = commentEView.getValue();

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

    @Override
    public boolean checkValidity() {
        // A non-numeric total becomes whatever StringToDouble returns; the sign is checked
        // separately below as text.
        double totalSum = ComFunc.StringToDouble(totalTotalMEView.getValue());
        double WTypeTotal;
        double RealTotal;
        // When the fields are hidden, the values come from the model as last stored, so they do
        // not reflect any edit made on this screen.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            WTypeTotal = ComFunc.StringToDouble(wtypeWEView.getValue());
            RealTotal = ComFunc.StringToDouble(realTotalMEView.getValue());
        } else {
            WTypeTotal = ComFunc.StringToDouble(billNdxModel.getWtypetotal());
            RealTotal = ComFunc.StringToDouble(billNdxModel.getRealtotal());
        }

        // The checks run in this order, and the first one that fails shows its message and stops;
        // for example, a discount of −150000000 fails the absolute-value limit.
        if (RealTotal < 0) {
            showToast("应收金额不能为负数");
            return false;
        } else if (Math.abs(WTypeTotal) > 100000000) {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        } else if (RealTotal > 100000000) {
            showToast("实收金额输入值超过允许范围，请重新输入");
            return false;
        } else if (totalTotalMEView.getValue().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        } else if (totalSum > 100000000 || totalSum < -100000000) {
            showToast("金额超过系统允许值");
            return false;
        } else {
            // Only negativity is checked for the receipt amount; it has no upper limit here.
            double receipttotal = ComFunc.totalToZeroReturnDouble(receiptTotalMEView.getValue());
            if (receipttotal < 0) {
                showToast("收款金额不能为负数");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        // If any put throws JSONException, the trace is printed and the partly filled object is
        // still returned.
        JSONObject billTitle = new JSONObject();
        try {
            // A new bill gets today's date as yyyy-MM-dd, written back into the model so later
            // reads see it. A modified bill keeps its stored date.
            if (!isModifyBill) {//非修改的单据重新给当前制单日期
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            // hintcode and again are passed straight through from the caller.
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());//单据状态
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("ctypeid", billNdxModel.getCtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", billNdxModel.ktypeid);
            billTitle.put("wtypetotal", billNdxModel.getWtypetotal());
            billTitle.put("realtotal", billNdxModel.getRealtotal());

            // Re-evaluated from the current view values, so the account id is sent empty whenever
            // the amount is zero or no account is chosen, even if the model still holds an id.
            if (shouldSaveReceiptData()) {
                billTitle.put("stypeid", billNdxModel.getStypeid());
                billTitle.put("settletotal", billNdxModel.getSettletotal());
            } else {
                //金额为0或收款账户为空的时候不保存收款信息
                billTitle.put("stypeid", "");
                billTitle.put("settletotal", "");
            }

            // These ids are sent even when their selectors are disabled, in which case they carry
            // the model's existing values.
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", billNdxModel.getSummary());
            billTitle.put("billtotal", billNdxModel.getBilltaxtotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            billTitle.put("again", again);

            // All five custom fields are always sent, whether or not the config enabled them on
            // screen.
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
    public JSONArray packageBillDetail() {
        // Produces one JSON object per detail line, in billDetailList order.
        JSONArray billDetailArr = new JSONArray();
        for (DetailModel_SaleBill billDetailModel : billDetailList) {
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
                // The key "deadlinedate" takes its value from getExpiredate.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());
                //用户自定义字段
                billDetailObj.put("userdefined01", billDetailModel.getUserdefined01());
                billDetailObj.put("userdefined02", billDetailModel.getUserdefined02());
                billDetailObj.put("userdefined03", billDetailModel.getUserdefined03());
                billDetailObj.put("userdefined04", billDetailModel.getUserdefined04());
                billDetailObj.put("userdefined05", billDetailModel.getUserdefined05());
                //属性
                if (AppSetting.getAppSetting().getUsePropsBool() && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }
                //多单位
                if (billDetailModel.getUnitrate() != null) {
                    // The key is omitted entirely when the unit rate is null.
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }

                // The combo and suite fields are written for every line, whatever their value.
                billDetailObj.put("dlycomboid",billDetailModel.getDlycomboid());
                billDetailObj.put("comboid",billDetailModel.getComboid());
                billDetailObj.put("ptypesuiteqty",billDetailModel.getPtypesuiteqty());

                // Added to the array only after every put succeeded, so a line that throws is left
                // out entirely and the rest are still packed.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    //判断是否需要保存收款信息：金额不为0且账户不为空
    private boolean shouldSaveReceiptData() {
        // Example: an amount of "0.00" gives false whatever the account; "50" with an empty
        // account id also gives false; "50" with an account gives true.
        return ComFunc.StringToDouble(receiptTotalMEView.getValue()) != 0 &&
                !StringUtils.isNullOrEmpty(receiptISView.getValue());
    }

    // 自定义键盘的初始化
    protected void initCustomKeyboard() {
        // A new keyboard is made on every call. The discount and receivable edits are added only
        // when they were created, and the receipt edit is always added through addExtraEditText.
        customKeyboard = new CustomKeyboard(this);
        if (wtypeWEView != null) {
            customKeyboard.addEditText(wtypeWEView.editValue);
        }
        if (realTotalMEView != null) {
            customKeyboard.addEditText(realTotalMEView.editValue);
        }
        customKeyboard.addExtraEditText(receiptTotalMEView.editValue);
        // Called after all the edits are registered.
        customKeyboard.prepare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the custom keyboard is open, Back only hides it and super.onKeyDown is not called
        // for that press. Any other key, or Back with the keyboard closed, goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && customKeyboard.isShowing()) {
            customKeyboard.hide(true);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        // Called after super.onResume, so each return to the screen binds a fresh keyboard to the
        // edits built in addNdxView.
        super.onResume();
        initCustomKeyboard();
    }

    //用来实现：选择了有收款码的账号之后直接显示出收款码按钮（查看详情）
    private RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
        @Override
        public void onSelectClick(View view) {
            //点击事件
            switch ((String) view.getTag()) {
                case "receiptCodeISView":
                    // Shows the payment code of the account currently in the account selector, not
                    // of the clicked view.
                    AttachmentChooseActivity.showQrCode(SaleBillTitleActivity.this, receiptISView.getValue());
                    break;
            }
        }

        @Override
        public void onAfterSelectClick(View view, String name, String value, BaseInfoModel data) {
            //选择之后执行的事件
            switch ((String) view.getTag()) {
                case "atype":
                    // After a new account is picked, the payment-code button follows whether that
                    // account has a QR code, so switching to an account without one hides it
                    // again.
                    if (AttachmentChooseActivity.hasQrCode(receiptISView.getValue())) {
                        receiptCodeISView.setVisibility(View.VISIBLE);
                    } else {
                        receiptCodeISView.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onAfterLongClick(View selectorView) {
            //长按删除之后执行的事件
            switch ((String) selectorView.getTag()) {
                case "atype":
                    // A long press on the account selector clears it, and this hides the
                    // payment-code button along with it.
                    receiptCodeISView.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
