/*
 * Shows and submits the header of a sales exchange bill: it builds the amount, discount, receipt,
 * department, handler, remark and custom-field inputs from the bill model and config, then copies
 * them back into the model and serialises everything to JSON. The incoming and outgoing detail
 * lists come from the BillViewDataHolder singleton, and their serial-number lists come from the
 * launching intent, both read in initParams. Submitting runs checkValidity, then beforeSaveBill,
 * then hands off to SubmitBillTool, which calls back onPackageJSONString to get the payload. The
 * discount and receivable fields stay linked so that editing either one recomputes the other from
 * the bill total.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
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
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bill-header screen typed on the exchange header model and sale detail model; it is also the JSON
 * packaging callback that SubmitBillTool uses during submit.
 */
public class SaleExchangeBillTitleActivity
        extends BaseBillTitle<NdxModel_SaleExchangeBill, DetailModel_SaleBill>
        implements SubmitBillTool.OnPackageJSONStringListener {

    /**
     * Read-only bill total; its text is the value checkValidity range-checks.
     */
    private BaseMoneyEditView totalTotalMEView;  //合计金额
    private BaseInfoSelectorView receiptISView;//收款账户
    private BaseInfoSelectorView receiptCodeISView;//收款码
    private BaseMoneyEditView receiptTotalMEView;//收款金额
    private BaseInfoSelectorView dtypeISView;//部门
    private BaseInfoSelectorView etypISView;//经办人
    private BaseTextEditView commentEView;//备注
    /**
     * Never assigned here, so the exchange-type dialog branch in onSelectClick compares against
     * this field as it stands.
     */
    private BaseInfoSelectorView barterTypeView;//换货方式
    private BaseTextEditView custom01EView;
    private BaseTextEditView custom02EView;
    private BaseTextEditView custom03EView;
    private BaseTextEditView custom04EView;
    private BaseTextEditView custom05EView;

    /**
     * Choices for the exchange-type dialog; the chosen index, as the string "0" or "1", becomes
     * the selector's value and the item text becomes its name.
     */
    private String[] barterItems = new String[]{"正常换货", "损坏换货"};
    //换入换出明细
    private Object indetails = new ArrayList<DetailModel_SaleBill>();
    /**
     * Replaced in initParams by the "billsnlistin" intent extra, which can be null;
     * packageSNDetail treats null as an empty list.
     */
    private ArrayList<BillSNModel> insns = new ArrayList<BillSNModel>();
    private Object outdetails = new ArrayList<DetailModel_SaleBill>();
    private ArrayList<BillSNModel> outsns = new ArrayList<BillSNModel>();


    /**
     * Created only when the discount setting is on, so it stays null otherwise and every reader
     * checks that setting or tests for null first.
     */
    private BaseMoneyEditView wtypeWEView;//优惠金额
    private BaseMoneyEditView realTotalMEView;//实收金额


    /**
     * Rebuilt on every onResume; onKeyDown depends on it already being set.
     */
    private CustomKeyboard customKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售换货单");
        // Registers this screen with the app's activity registry under a fixed key so it can be
        // looked up or finished as a group.
        ActivityManager.getInstance().addActivity("SaleExchangeBillTitle", this);
    }

    @Override
    protected void initParams() {
        // The base setup runs first, then both detail lists and both SN lists are loaded;
        // getBillJSONString later serialises all four.
        super.initParams();
        //换入明细
        indetails = BillViewDataHolder.getInstance().getIndetails();
        // Unchecked cast of the serialised extra; a missing extra leaves insns null rather than
        // empty.
        insns = (ArrayList<BillSNModel>) this.getIntent().getSerializableExtra("billsnlistin");
        //换出明细
        outdetails = BillViewDataHolder.getInstance().getOutdetails();
        outsns = (ArrayList<BillSNModel>) this.getIntent().getSerializableExtra("billsnlistout");
    }

    @Override
    public void addNdxView(ViewGroup viewGroup) {

        //合计金额
        totalTotalMEView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        // Both the container and its inner edit text are disabled so the total can't be typed
        // into; it only shows billNdxModel's bill total.
        totalTotalMEView.setEnabled(false);
        totalTotalMEView.editValue.setEnabled(false);
        // Amounts are shown masked when viewPrice is false; the same rule is used for every money
        // field below.
        totalTotalMEView.setIsShowCipherText(!viewPrice);
        totalTotalMEView.setValueTextColor(getResources().getColor(R.color.themecolor_lightdarkblue));
        totalTotalMEView.setValue(billNdxModel.getBilltotal());
        viewGroup.addView(totalTotalMEView);

        // Discount and receivable fields exist only when this setting is on; beforeSaveBill,
        // checkValidity and initCustomKeyboard all branch on the same setting or on null.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            // One watcher serves both fields, with a separate callback and two-decimal config for
            // each, which keeps the two values linked.
            DecimalTextWhatcher watcher = new DecimalTextWhatcher();
            //优惠金额
            wtypeWEView = ViewCommon.addMoneyEditView(this, "优惠金额", false);
            watcher.addTarget(wtypeWEView.editValue,
                    new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                        @Override
                        public void onChangeFinished(EditText editText, String text) {
                            // The discount is subtracted from the bill total, not from the
                            // receivable field. For example, total 500 and a discount typed as 30
                            // set the receivable field to 470.
                            double totalTotal = ComFunc.StringToDouble(
                                    billNdxModel.getBilltotal());
                            double wtypeTotal = ComFunc.StringToDouble(text);
                            double realTotal = totalTotal - wtypeTotal;
                            // realTotalMEView is created after this callback is registered, but
                            // the callback only runs once the user edits, and by then the field
                            // exists.
                            realTotalMEView.setValue(ComFunc.totalToZero(realTotal));
                        }
                    }));
            wtypeWEView.setIsShowCipherText(!viewPrice);
            wtypeWEView.setValue(billNdxModel.getWtypetotal());
            viewGroup.addView(wtypeWEView);

            //实收金额
            realTotalMEView = ViewCommon.addMoneyEditView(this, "应收金额", false);
            watcher.addTarget(realTotalMEView.editValue,
                    new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                        @Override
                        public void onChangeFinished(EditText editText, String text) {
                            // The reverse link: a receivable of 470 on a total of 500 sets the
                            // discount to 30, so the two fields always add up to the bill total.
                            double totalTotal = ComFunc.StringToDouble(
                                    billNdxModel.getBilltotal());
                            double realTotal = ComFunc.StringToDouble(text);
                            double wtypeTotal = totalTotal - realTotal;
                            wtypeWEView.setValue(ComFunc.totalToZero(wtypeTotal));
                        }
                    }));
            realTotalMEView.setIsShowCipherText(!viewPrice);
            realTotalMEView.setValue(billNdxModel.getRealtotal());
            viewGroup.addView(realTotalMEView);
        }

        //收款金额
        receiptTotalMEView = ViewCommon.addMoneyEditView(this, "收款金额", false);
        // Two-decimal input filtering for the received amount; its extra flags are passed straight
        // to DecimalTextWhatcher.
        receiptTotalMEView.editValue.addTextChangedListener(
                new DecimalTextWhatcher(receiptTotalMEView.editValue, true, 2, false, true));
        receiptTotalMEView.editValue.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        receiptTotalMEView.setIsShowCipherText(!viewPrice);
        receiptTotalMEView.setValue(billNdxModel.getSettletotal());
        viewGroup.addView(receiptTotalMEView);

        //收款账户
        receiptISView = ViewCommon.addATypeSelect(this, "收款账户", false);
        receiptISView.setSelectorTitle("收款账户选择");
        // The "atype" tag sends this selector's selection events to the QR-code visibility logic
        // in the listener's switch statements.
        receiptISView.setTag("atype");
        receiptISView.setOnSelectClickListener(onSelectClickListener);
        receiptISView.setName(billNdxModel.getSfullname());
        receiptISView.setValue(billNdxModel.getStypeid());
        viewGroup.addView(receiptISView);

        //收款码
        receiptCodeISView = ViewCommon.addATypeSelect(this, "收款码", false);
        // This tag, rather than view identity, is what onSelectClick uses to decide to open the
        // QR-code view.
        receiptCodeISView.setTag("receiptCodeISView");
        receiptCodeISView.setImgPhotoVisible(true);
        receiptCodeISView.setOnSelectClickListener(onSelectClickListener);
        viewGroup.addView(receiptCodeISView);
        // Hidden by default and shown only when the account already loaded into the model has a QR
        // code attached; onAfterSelectClick re-evaluates this on every account change.
        receiptCodeISView.setVisibility(View.GONE);
        //收款账户有收款码时显示
        if (AttachmentChooseActivity.hasQrCode(receiptISView.getValue())) {
            receiptCodeISView.setVisibility(View.VISIBLE);
        }
        //部门

        if (billConfigModel.dtype) {
            dtypeISView = ViewCommon.addDTypeSelect(this, "部门", false);
            dtypeISView.setName(billNdxModel.getDfullname());
            dtypeISView.setValue(billNdxModel.getDtypeid());
            viewGroup.addView(dtypeISView);
        }

        //经办人
        if (billConfigModel.etype) {
            etypISView = ViewCommon.addETypeSelect(this, "经办人", false);
            etypISView.setName(billNdxModel.getEfullname());
            etypISView.setValue(billNdxModel.getEtypeid());
            viewGroup.addView(etypISView);
        }


        commentEView = ViewCommon.addTextEditView(this, "备注", false);
        commentEView.setValue(billNdxModel.getSummary());
        viewGroup.addView(commentEView);


        // Each custom field appears only when its config flag is set, is labelled by the
        // configured name, and is prefilled from the model field of the same number.
        if (billConfigModel.userdefined01) {
            custom01EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            custom01EView.setValue(billNdxModel.userdefined01);
            viewGroup.addView(custom01EView);
        }

        if (billConfigModel.userdefined02) {
            custom02EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            custom02EView.setValue(billNdxModel.userdefined02);
            viewGroup.addView(custom02EView);
        }

        if (billConfigModel.userdefined03) {
            custom03EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            custom03EView.setValue(billNdxModel.userdefined03);
            viewGroup.addView(custom03EView);
        }

        if (billConfigModel.userdefined04) {
            custom04EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            custom04EView.setValue(billNdxModel.userdefined04);
            viewGroup.addView(custom04EView);
        }

        if (billConfigModel.userdefined05) {
            custom05EView = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            custom05EView.setValue(billNdxModel.userdefined05);
            viewGroup.addView(custom05EView);
        }


    }

    /**
     * Shared by the receipt-account and receipt-code selectors; it tells views apart by tag,
     * except for the exchange-type check, which compares the view itself.
     */
    private RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {

        @Override
        public void onSelectClick(View v) {
            if (v.getTag().equals("receiptCodeISView")) {
                // Opens the QR code of the account currently chosen in the receipt-account
                // selector, not a value held by the code selector.
                AttachmentChooseActivity.showQrCode(SaleExchangeBillTitleActivity.this, receiptISView.getValue());
            } else if (v == barterTypeView) {
                new AlertDialog.Builder(mContext)
                        .setCancelable(true)
                        .setNegativeButton("取消", null)
                        .setItems(barterItems, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                barterTypeView.setName(barterItems[which]);
                                barterTypeView.setValue("" + which);
                            }
                        }).create().show();
            }

        }

        @Override
        public void onAfterSelectClick(View v, String name, String value, BaseInfoModel model) {
            // The tag is cast to String, so every view routed here is expected to carry a String
            // tag; only "atype" has a case.
            switch ((String) v.getTag()) {
                case "atype": {
                    // Re-checks the newly chosen account, so switching to an account without a QR
                    // code hides the code row again.
                    if (AttachmentChooseActivity.hasQrCode(receiptISView.getValue())) {
                        receiptCodeISView.setVisibility(View.VISIBLE);
                    } else {
                        receiptCodeISView.setVisibility(View.GONE);
                    }
                }

                break;
            }
        }

        @Override
        public void onAfterLongClick(View v) {
            switch ((String) v.getTag()) {
                case "atype":
                    // A long click on the account selector hides the code row without checking for
                    // a QR code.
                    receiptCodeISView.setVisibility(View.GONE);
                    break;

            }
        }


    };

    @Override
    protected String getSubmitBillMethod() {
        // Server method name that submitBill passes to SubmitBillTool for this bill type.
        return "submitbarterbill";
    }

    @Override
    protected void beforeSaveBill() {

        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeISView.getValue();
            billNdxModel.dfullname = dtypeISView.getName();
        }

        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypISView.getValue();
            billNdxModel.efullname = etypISView.getName();
        }

        // With the discount UI on, both values come from the fields; otherwise the receivable is
        // derived from the model. For example, bill total "120" and stored discount "20" give a
        // receivable of 100, passed through totalToZero.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            //优惠金额
            billNdxModel.wtypetotal = wtypeWEView.getValue();
            //实收金额
            billNdxModel.realtotal = ComFunc.TotalZeroToEmpty(realTotalMEView.getValue());
        } else {
            //实收金额
            billNdxModel.realtotal = ComFunc.totalToZero(ComFunc.StringToDouble(
                    billNdxModel.getBilltotal()) - ComFunc.StringToDouble(billNdxModel.wtypetotal));
        }


        // Receipt data is kept only when the amount is non-zero and an account is chosen;
        // otherwise the account name and amount are cleared, while stypeid keeps its old value.
        if (shouldSaveReceiptData()) {
            //收款账户
            billNdxModel.sfullname = receiptISView.getName();
            billNdxModel.stypeid = receiptISView.getValue();

            //收款金额
            billNdxModel.settletotal = ComFunc.TotalZeroToEmpty(receiptTotalMEView.getValue());
        } else {
            //收款账户
            billNdxModel.sfullname = "";

            //收款金额
            billNdxModel.settletotal = "";
        }

        //备注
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
        double totalTotal = ComFunc.StringToDouble(totalTotalMEView.getValue());
        double wriPriceTotal;
        double realTotal;
        // With the discount UI off there are no fields to read, so the stored model values are
        // checked instead.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            wriPriceTotal = ComFunc.StringToDouble(wtypeWEView.getValue());
            realTotal = ComFunc.StringToDouble(realTotalMEView.getValue());
        } else {
            wriPriceTotal = ComFunc.StringToDouble(billNdxModel.getWtypetotal());
            realTotal = ComFunc.StringToDouble(billNdxModel.getRealtotal());
        }

        // A discount of -100000001 is rejected just like +100000001, because the absolute value is
        // compared.
        if (Math.abs(wriPriceTotal) > 1E08) {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }

        // No lower bound is checked here, so a large negative receivable passes this test.
        if (realTotal > 1E08) {
            showToast("实收金额输入值超过允许范围，请重新输入");
            return false;
        }
        //单据总金额检查
        if (totalTotal > 1E08 || totalTotal < -1E08) {
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    /**
     * 提交单据
     */
    @Override
    public void submitBill() {
        // Stops before any model update, so a rejected bill leaves billNdxModel unchanged.
        if (!checkValidity()) {
            return;
        }

        beforeSaveBill();
        // This activity is passed as the listener both here and through the setter below, so the
        // tool builds its payload through onPackageJSONString.
        SubmitBillTool submitBillTool = new SubmitBillTool(this, billtype, getSubmitBillMethod(), this);
        // The bill is marked as a draft when its _type text equals the draft label, and as an edit
        // when its operation is "edit"; both getters must be non-null or equals throws.
        submitBillTool.setDraft(billNdxModel.get_type().equals("草稿"));
        submitBillTool.setModifyBill(billNdxModel.getOperation().equals("edit"));
        // The save permission comes from the menu-rights check for this bill type.
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(billtype));
        submitBillTool.setOnPackageJSONStringListener(this);
        submitBillTool.submit();
    }

    /**
     * Used by beforeSaveBill and packageBillTitle so both apply the same rule: a receipt amount of
     * "0" or an empty account means no receipt data is sent.
     */
    private boolean shouldSaveReceiptData() {
        return ComFunc.StringToDouble(receiptTotalMEView.getValue()) != 0D
                && !StringUtils.isNullOrEmpty(receiptISView.getValue());
    }

    /**
     * Called from onResume, so a new keyboard is built on each resume; the discount and receivable
     * fields are added only when they exist.
     */
    protected void initCustomKeyboard() {
        //注册自定义键盘
        customKeyboard = new CustomKeyboard(this);
        if (wtypeWEView != null) {
            customKeyboard.addEditText(wtypeWEView.editValue);
        }

        if (realTotalMEView != null) {
            customKeyboard.addEditText(realTotalMEView.editValue);
        }

        // The received amount is added as an extra edit text; prepare is called after every field
        // is registered.
        customKeyboard.addExtraEditText(receiptTotalMEView.editValue);
        //自定义键盘全局设值
        customKeyboard.prepare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the custom keyboard is open, Back only hides it and super is not called for that
        // press, so the screen stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && customKeyboard.isShowing()) {
            customKeyboard.hide(true);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after addNdxView has created the fields, since the keyboard is bound to their edit
        // texts.
        initCustomKeyboard();
    }

    /**
     * 打包单据数据为JSON字符串
     */
    @Override
    public String onPackageJSONString(boolean isModifyBill, String again, String hintCode) {
        // Callback from SubmitBillTool; the flags and hint code it passes are forwarded unchanged
        // into the title packaging.
        return getBillJSONString(isModifyBill, again, hintCode);
    }

    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintcode) {
        JSONObject billTitle = new JSONObject();
        try {
            // A new bill is stamped with today's date in yyyy-MM-dd format and the model is
            // updated too; an edited bill keeps its stored date.
            if (!isModifyBill) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }
            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("ctypeid", billNdxModel.getCtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("inktypeid", billNdxModel.inktypeid);
            // The outgoing warehouse id is sent under the plain "ktypeid" key, next to "inktypeid"
            // for the incoming side.
            billTitle.put("ktypeid", billNdxModel.outktypeid);
            billTitle.put("bartertype", billNdxModel.getBartertype());

            //优惠金额
            billTitle.put("wtypetotal", billNdxModel.getWtypetotal());
            //实收金额
            billTitle.put("realtotal", billNdxModel.getRealtotal());

            // Same condition as beforeSaveBill; here stypeid is also blanked, which covers the
            // model value left unchanged there.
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
            // The "billtotal" key carries the tax-inclusive total from the model, not the plain
            // bill total shown on screen.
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

    /**
     * Takes an untyped list (the holder's detail list) and writes one JSON object per sale detail
     * line in list order.
     */
    public JSONArray packageBillDetail(Object datas) {
        @SuppressWarnings("unchecked")
        ArrayList<DetailModel_SaleBill> billDetails = (ArrayList<DetailModel_SaleBill>) datas;
        JSONArray billDetailArr = new JSONArray();
        for (DetailModel_SaleBill billDetailModel : billDetails) {
            JSONObject billDetailObj = new JSONObject();
            try {
                // Each detail row keeps its own dlyorder, which the SN entries refer back to
                // through snrelationdlyorder.
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());//序
                billDetailObj.put("wlbcustom01", billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02", billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03", billDetailModel.getWlbcustom03());
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder", billDetailModel.getExternaldlyorder());
                billDetailObj.put("unit", billDetailModel.getUnit());//单位
                billDetailObj.put("qty", billDetailModel.getQty());//数量
                billDetailObj.put("price", billDetailModel.getPrice());//单价
                billDetailObj.put("total", billDetailModel.getTotal());//金额
                billDetailObj.put("discountprice", billDetailModel.getDiscountprice());//折扣单价
                billDetailObj.put("discounttotal", billDetailModel.getDiscounttotal());//折扣金额
                billDetailObj.put("discount", billDetailModel.getDiscount());//折扣
                billDetailObj.put("tax", billDetailModel.getTax());
                billDetailObj.put("taxprice", billDetailModel.getTaxprice());
                billDetailObj.put("tax_total", billDetailModel.getTax_total());
                billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());
                billDetailObj.put("comment", billDetailModel.getComment());//详细备注
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnrelationdlyorder());//序列号关联序
                billDetailObj.put("gift", billDetailModel.getGift());//赠品
                billDetailObj.put("blockno", billDetailModel.getBlockno());//批号
                billDetailObj.put("prodate", billDetailModel.getProdate());//生产日期
                billDetailObj.put("productdate", billDetailModel.getProductdate());//生产日期
                // The model's expiry date is sent under the "deadlinedate" key.
                billDetailObj.put("deadlinedate", billDetailModel.getExpiredate());//到期日期
                billDetailObj.put("freedom01", billDetailModel.getFreedom01());//辅助属性01
                billDetailObj.put("freedom02", billDetailModel.getFreedom02());//辅助属性02
                billDetailObj.put("freedom03", billDetailModel.getFreedom03());//辅助属性03
                billDetailObj.put("freedom04", billDetailModel.getFreedom04());//辅助属性04
                billDetailObj.put("freedom05", billDetailModel.getFreedom05());//辅助属性05
                billDetailObj.put("userdefined01", billDetailModel.getUserdefined01());//自定义1
                billDetailObj.put("userdefined02", billDetailModel.getUserdefined02());//自定义2
                billDetailObj.put("userdefined03", billDetailModel.getUserdefined03());//自定义3
                billDetailObj.put("userdefined04", billDetailModel.getUserdefined04());//自定义4
                billDetailObj.put("userdefined05", billDetailModel.getUserdefined05());//自定义5
                // Both property ids are sent only when props are enabled and both are non-null; if
                // either is missing, both are left out.
                if (AppSetting.getAppSetting().getUsePropsBool()
                        && billDetailModel.getPropid1() != null
                        && billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());//属性1
                    billDetailObj.put("propid2", billDetailModel.getPropid2()); //属性2
                }
                //单位换算率
                if (billDetailModel.getUnitrate() != null) {
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }
                //组合商品关联明细序
                billDetailObj.put("dlycomboid", billDetailModel.getDlycomboid());
                billDetailObj.put("comboid", billDetailModel.getComboid());//组合商品id
                billDetailObj.put("ptypesuiteqty", billDetailModel.getPtypesuiteqty());//商品搭配组合数量

                // The row is added only after every put succeeds, so a row that throws
                // JSONException is dropped while the remaining rows are still packaged.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    /**
     * Builds the full payload: the header plus the incoming and outgoing detail arrays and their
     * SN arrays under separate keys.
     */
    public String getBillJSONString(boolean isModifyBill, String again, String hintcode) {
        JSONObject bill = new JSONObject();
        try {
            bill.put("billtitle", packageBillTitle(isModifyBill, again, hintcode));
            // Incoming and outgoing lists go through the same packager, so both sides share one
            // row format.
            bill.put("billdetailin", packageBillDetail(indetails));
            bill.put("billdetailout", packageBillDetail(outdetails));
            bill.put("billsnin", packageSNDetail(insns));
            bill.put("billsnout", packageSNDetail(outsns));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On a JSON error the keys written before the failure are still serialised.
        return bill.toString();
    }

    private JSONArray packageSNDetail(ArrayList<BillSNModel> sns) {
        JSONArray billSNArr = new JSONArray();
        // A missing intent extra (null) and an empty list both give an empty array, so the SN keys
        // are always present in the payload.
        if (sns == null || sns.size() == 0) {
            return billSNArr;
        }

        for (BillSNModel billSNModel : sns) {
            JSONObject billSNObj = new JSONObject();
            try {
                billSNObj.put("sn", billSNModel.getSn());
                billSNObj.put("comment", billSNModel.getComment());
                // Links each serial number to its detail row by that row's dlyorder.
                billSNObj.put("snrelationdlyorder", billSNModel.getSnrelationdlyorder());
                billSNObj.put("externalvchcode", billSNModel.getExternalvchcode());
                billSNArr.put(billSNObj);
            } catch (JSONException e) {
                // A failing entry is logged and skipped; the other serial numbers are still
                // packaged.
                e.printStackTrace();
            }
        }
        return billSNArr;
    }
}
