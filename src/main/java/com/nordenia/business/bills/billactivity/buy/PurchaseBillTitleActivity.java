/*
 * Shows and edits the header of a purchase bill, then packs the header and its detail lines as
 * JSON for the "submitbuybill" call. addNdxView builds the input views from billNdxModel and
 * billConfigModel. beforeSaveBill copies the views back into the model, checkValidity checks the
 * amounts, and packageBillTitle and packageBillDetail turn the model into JSON. The app setting
 * read by preferentialRights decides whether the discount and payable views exist, and each later
 * step branches on the same flag. The view fields are shared state between these steps, and
 * several of them exist only when their config flag is on.
 */
package com.nordenia.business.bills.billactivity.buy;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbgmpadp.R;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.view.CustomKeyboard;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.telvolia.core.ComFunc.StringToDouble;
import static com.telvolia.core.ComFunc.TotalZeroToEmpty;
import static com.telvolia.core.ComFunc.totalToZero;
import static com.telvolia.core.ComFunc.totalToZeroReturnDouble;
import static com.telvolia.core.utils.StringUtils.isNullOrEmpty;

/**
 * 采购单的表头界面
 */
public class PurchaseBillTitleActivity extends BaseBillTitle<NdxModel_PurchaseBill, DetailModel_PurchaseBill> {

    /**
     * Read-only view of the bill total; it also feeds the first total check in checkValidity.
     */
    private BaseMoneyEditView totalTotalMEView;
    /**
     * The discount and payable views stay null unless preferentialRights() is true, so every use
     * of them is guarded by that same check.
     */
    private BaseMoneyEditView wtypeWEView;
    private BaseMoneyEditView realTotalMEView;
    private BaseMoneyEditView receiptTotalMEView;
    private BaseInfoSelectorView receiptISView;
    private BaseInfoSelectorView receiptCodeISView; // 付款码
    /**
     * The department, handler and custom views are created only when their billConfigModel flag is
     * set. beforeSaveBill reads each one under the same flag, so an unset flag leaves the field
     * null and the model value untouched.
     */
    private BaseInfoSelectorView dtypeISView;
    private BaseInfoSelectorView etypISView;
    private BaseTextEditView commentEView;
    private BaseTextEditView custom01EView;
    private BaseTextEditView custom02EView;
    private BaseTextEditView custom03EView;
    private BaseTextEditView custom04EView;
    private BaseTextEditView custom05EView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first, so the action bar title is set on a created activity before
        // it is registered with ActivityManager under the key "PurchaseBillTitle".
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("采购单");
        ActivityManager.getInstance().addActivity("PurchaseBillTitle", this);
    }

    /**
     * 是否启用优惠金额
     * 
     * @return true 为启用
     */
    private boolean preferentialRights() {
        // The setting is read again on every call rather than cached, and addNdxView,
        // beforeSaveBill, checkValidity and packageBillTitle each branch on it.
        return AppSetting.getAppSetting().getBool("buybilladdwtype");
    }

    @Override
    public void addNdxView(ViewGroup containerLL) {
        // 合计金额
        totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        containerLL.addView(totalTotalMEView);
        if (preferentialRights()) {
            // One watcher serves both the discount and payable boxes, each with its own
            // two-decimal config and callback. Editing either box rewrites the other from the bill
            // total.
            DecimalTextWhatcher watcher = new DecimalTextWhatcher();
            // 优惠金额
            wtypeWEView = ViewCommon.addMoneyEditView(this, "优惠金额", false);
            watcher.addTarget(wtypeWEView.editValue,
                    new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                        @Override
                        public void onChangeFinished(EditText editText, String s) {
                            // Payable is the bill total minus the typed discount, e.g. a total of
                            // 100 and a discount of 15 gives 85. realTotalMEView is assigned just
                            // below, and this callback only runs on a later edit.
                            realTotalMEView.setValue(totalToZero(Double.valueOf(StringToDouble(billNdxModel.getBilltotal()) - StringToDouble(s))));
                        }
                    }));
            wtypeWEView.setIsShowCipherText(!viewPrice);
            wtypeWEView.setValue(billNdxModel.getWtypetotal());
            containerLL.addView(wtypeWEView);
            // 应付金额
            realTotalMEView = ViewCommon.addMoneyEditView(this, "应付金额", false);
            watcher.addTarget(realTotalMEView.editValue,
                    new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                        @Override
                        public void onChangeFinished(EditText editText, String s) {
                            // The reverse link: discount is the bill total minus the typed
                            // payable, e.g. a total of 100 and a payable of 90 gives 10.
                            wtypeWEView.setValue(totalToZero(Double.valueOf(StringToDouble(billNdxModel.getBilltotal()) - StringToDouble(s))));
                        }
                    }));
            realTotalMEView.setIsShowCipherText(!viewPrice);
            realTotalMEView.setValue(billNdxModel.getRealtotal());
            containerLL.addView(realTotalMEView);
        }
        // 付款金额
        receiptTotalMEView = ViewCommon.addMoneyEditView(this, "付款金额", false);
        receiptTotalMEView.editValue
                .addTextChangedListener(new DecimalTextWhatcher(receiptTotalMEView.editValue, true, 2, false, true));
        // Allows a signed value to be typed; checkValidity later rejects a negative payment.
        receiptTotalMEView.editValue.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);
        receiptTotalMEView.setIsShowCipherText(!viewPrice);
        receiptTotalMEView.setValue(billNdxModel.getSettletotal());
        containerLL.addView(receiptTotalMEView);
        // 付款账户
        receiptISView = ViewCommon.addPayATypeSelect(this, "付款账户", false);
        receiptISView.setSelectorTitle("付款账户选择");
        receiptISView.setOnSelectClickListener(onSelectClickListener);
        receiptISView.setName(billNdxModel.getSfullname());
        receiptISView.setValue(billNdxModel.getStypeid());
        containerLL.addView(receiptISView);
        // 付款码
        receiptCodeISView = ViewCommon.addATypeSelect(this, "付款码", false);
        // The tag lets the shared onSelectClickListener tell a click on the payment-code view
        // apart from one on the account view.
        receiptCodeISView.setTag("receiptCodeISView");
        receiptCodeISView.setImgPhotoVisible(true);
        receiptCodeISView.setOnSelectClickListener(onSelectClickListener);
        containerLL.addView(receiptCodeISView);
        // The payment-code view starts hidden and is shown only if the account loaded from the
        // model has a QR code; onSelectClickListener updates it after each later account change.
        receiptCodeISView.setVisibility(View.GONE);
        if (AttachmentChooseActivity.hasQrCode(receiptISView.getValue())) {
            receiptCodeISView.setVisibility(View.VISIBLE);
        }
        // 部门
        if (billConfigModel.dtype) {
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
            containerLL.addView(dtypeISView);
        }
        // 经办人
        if (billConfigModel.etype) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
            containerLL.addView(etypISView);
        }
        // 备注
        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        commentEView.setValue(billNdxModel.getSummary());
        containerLL.addView(commentEView);
        // 自定义一
        if (billConfigModel.userdefined01) {
            custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            custom01EView.setValue(billNdxModel.userdefined01);
            containerLL.addView(custom01EView);
        }
        // 自定义二
        if (billConfigModel.userdefined02) {
            custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            custom02EView.setValue(billNdxModel.userdefined02);
            containerLL.addView(custom02EView);
        }
        // 自定义三
        if (billConfigModel.userdefined03) {
            custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            custom03EView.setValue(billNdxModel.userdefined03);
            containerLL.addView(custom03EView);
        }
        // 自定义四
        if (billConfigModel.userdefined04) {
            custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            custom04EView.setValue(billNdxModel.userdefined04);
            containerLL.addView(custom04EView);
        }
        // 自定义五
        if (billConfigModel.userdefined05) {
            custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            custom05EView.setValue(billNdxModel.userdefined05);
            containerLL.addView(custom05EView);
        }
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbuybill";
    }

    @Override
    protected void beforeSaveBill() {
        // 部门
        if (billConfigModel.dtype) {
            // Only configured selectors are read back; an unconfigured one is null and the model
            // keeps whatever value it had.
            billNdxModel.dtypeid = dtypeISView.getValue();
            billNdxModel.dfullname = dtypeISView.getName();
        }
        // 经办人
        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }
        // 应付金额
        if (preferentialRights()) {
            // With the discount enabled, both amounts come from the views and payable goes through
            // TotalZeroToEmpty.
            billNdxModel.wtypetotal = wtypeWEView.getValue();
            billNdxModel.realtotal = TotalZeroToEmpty(realTotalMEView.getValue());
        } else {
            // With the discount disabled, payable is derived from the model, e.g. a bill total of
            // 200 and a stored wtypetotal of 20 gives 180.
            billNdxModel.realtotal = totalToZero(
                    Double.valueOf(StringToDouble(billNdxModel.getBilltotal()) - StringToDouble(billNdxModel.wtypetotal)));
        }
        // 付款金额和付款账户
        if (shouldSaveReceiptData()) {
            billNdxModel.sfullname = receiptISView.getName();
            billNdxModel.stypeid = receiptISView.getValue();
            billNdxModel.settletotal = TotalZeroToEmpty(receiptTotalMEView.getValue());
        } else {
            billNdxModel.sfullname = "";
            billNdxModel.settletotal = "";
        }
        // 备注
        billNdxModel.summary = commentEView.getValue();
        // 自定义一
        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = custom01EView.getValue();
        }
        // 自定义二
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = custom02EView.getValue();
        }
        // 自定义三
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = custom03EView.getValue();
        }
        // 自定义四
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = custom04EView.getValue();
        }
        // 自定义五
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = custom05EView.getValue();
        }
    }

    @Override
    public boolean checkValidity() {
        // The checks run in a fixed order and only the first failure shows a toast. For example, a
        // payable of -5 reports only the negative-payable message, even if other values are also
        // out of range.
        boolean flag = true;
        double Total = StringToDouble(totalTotalMEView.getValue()); // 合计金额
        double WTypeTotal;
        double RealTotal;
        if (preferentialRights()) {
            // 优惠金额
            WTypeTotal = StringToDouble(wtypeWEView.getValue());
            // 应付金额
            RealTotal = StringToDouble(realTotalMEView.getValue());
        } else {
            // When the discount views do not exist, the values come from the model fields that
            // beforeSaveBill filled.
            WTypeTotal = StringToDouble(billNdxModel.getWtypetotal());
            RealTotal = StringToDouble(billNdxModel.getRealtotal());
        }
        if (RealTotal < 0) {
            flag = false;
            showToast("应付金额不能为负数");
        }
        else if (Math.abs(WTypeTotal) > 100000000) {
            flag = false;
            showToast("优惠金额输入值超过允许范围，请重新输入");
        }
        else if (RealTotal > 100000000) {
            flag = false;
            showToast("实付金额输入值超过允许范围，请重新输入");
        }
        else if (Total < 0) {
            flag = false;
            showToast("金额合计不能为负数");
        } else if (Total > 100000000 || Total < -100000000) {
            flag = false;
            showToast("金额超过系统允许值");
        } else {
            // 付款金额
            double receiptTotal = totalToZeroReturnDouble(receiptTotalMEView.getValue());
            if (receiptTotal < 0) {
                flag = false;
                showToast("付款金额不能为负数");
            }
        }
        return flag;
    }

    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        JSONObject billTitle = new JSONObject();
        try {
            // A new bill is always dated today in yyyy-MM-dd format; a modified bill keeps the
            // date already in the model.
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            billTitle.put("hintcode", hintcode); //提示码
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("btypeid", billNdxModel.getBtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("ktypeid", billNdxModel.ktypeid);
            if (preferentialRights()) {
                billTitle.put("wtypetotal", billNdxModel.getWtypetotal());
                billTitle.put("realtotal", billNdxModel.getRealtotal());
            } else {
                // With the discount disabled, wtypetotal is sent blank, while realtotal still
                // carries the value beforeSaveBill derived.
                billTitle.put("wtypetotal", "");
                billTitle.put("realtotal", billNdxModel.getRealtotal());
            }
            // This re-evaluates the current views with the same test beforeSaveBill used, so blank
            // payment fields here match the blanked model.
            if (shouldSaveReceiptData()) {
                billTitle.put("stypeid", billNdxModel.getStypeid());
                billTitle.put("settletotal", billNdxModel.getSettletotal());
            } else {
                billTitle.put("stypeid", "");
                billTitle.put("settletotal", "");
            }
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", billNdxModel.getSummary());
            // The "billtotal" key carries the model's tax-inclusive total (getBilltaxtotal), not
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
            e.printStackTrace();
        }
        return billTitle;
    }

    @Override
    public JSONArray packageBillDetail() {
        JSONArray billDetailArr = new JSONArray();
        JSONObject billDetailObj;
        // Each detail line in billDetailList becomes one JSON object, in list order.
        for (DetailModel_PurchaseBill billDetailModel : billDetailList) {
            billDetailObj = new JSONObject();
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
                // The expiry date is sent under the key "deadlinedate".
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
                // Property ids are sent only when the app-wide props setting is on and both ids
                // are non-null, so a line never carries just one of them.
                if (AppSetting.getAppSetting().getUsePropsBool() && billDetailModel.getPropid1() != null &&
                        billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }
                // unitrate is left out when null instead of being sent as an empty value.
                if (billDetailModel.getUnitrate() != null) {
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }
                // 组合品相关
                billDetailObj.put("dlycomboid",billDetailModel.getDlycomboid());
                billDetailObj.put("comboid",billDetailModel.getComboid());
                billDetailObj.put("ptypesuiteqty",billDetailModel.getPtypesuiteqty());
                // Adding to the array is the last step in the try, so a line that throws is
                // skipped entirely rather than added half filled.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return billDetailArr;
    }

    /**
     * 是否该保存付款数据
     */
    private boolean shouldSaveReceiptData(){
        // Both conditions must hold: a nonzero amount and a chosen account. For example, an amount
        // of 50 with no account saves no payment data.
        return StringToDouble(receiptTotalMEView.getValue()) != 0
                && !isNullOrEmpty(receiptISView.getValue());
    }

    /**
     * 付款帐户元素的点击事件监听器
     */
    private RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {

        // One listener is shared by the account selector and the payment-code selector; each
        // callback tells them apart by tag or by identity.
        @Override
        public void onSelectClick(View v) {
            // Only a click on the payment-code view, identified by its tag, opens the QR code of
            // the currently selected account.
            if ("receiptCodeISView".equals(v.getTag())) {
                AttachmentChooseActivity.showQrCode(PurchaseBillTitleActivity.this, receiptISView.getValue());
            }
        }

        @Override
        public void onAfterSelectClick(View v, String keyword, String value, BaseInfoModel baseInfoModel) {
            //如果选择了付款账户
            if (v == receiptISView) {
                if (AttachmentChooseActivity.hasQrCode(receiptISView.getValue())) {
                    receiptCodeISView.setVisibility(View.VISIBLE);
                } else {
                    receiptCodeISView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAfterLongClick(View v) {
            // A long click on the account selector hides the payment-code view.
            if (v==receiptISView) {
                receiptCodeISView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Set up in initCustomKeyboard on each onResume, so it exists before onKeyDown dereferences
     * it.
     */
    private CustomKeyboard customKeyboard;

    protected void initCustomKeyboard() {
        // A new keyboard is built on every resume. The discount and payable boxes are added only
        // when they exist, while the payment box is always added through addExtraEditText.
        customKeyboard = new CustomKeyboard(this);

        if (wtypeWEView != null) {
            customKeyboard.addEditText(wtypeWEView.editValue);
        }
        if (realTotalMEView != null) {
            customKeyboard.addEditText(realTotalMEView.editValue);
        }
        // receiptTotalMEView is dereferenced without a null check, so the header views must
        // already exist by the time onResume runs.
        customKeyboard.addExtraEditText(receiptTotalMEView.editValue);
        customKeyboard.prepare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while the custom keyboard is showing only closes the keyboard and returns
        // false; otherwise the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截
            if(customKeyboard.isShowing()) {
                customKeyboard.hide(true);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume(), so the keyboard is rebuilt against the current edit boxes
        // each time the activity comes back to the foreground.
        initCustomKeyboard();
    }
}
