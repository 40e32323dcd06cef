/*
 * Backs the header screen of a sale exchange bill, which carries separate swapped-in and
 * swapped-out detail lists, each with its own serial-number list. getIntentData takes the bill
 * model and both SN lists from the launching Intent, and takes both detail lists from the shared
 * BillViewDataHolder. initView, initData and showViewByConfig then choose which header rows show,
 * fill them from the model, and lock them in read-only mode. On save, saveCheck range-checks the
 * amounts, beforeSaveBill copies screen values back into the model, and getBillJSONString wraps
 * the header and all four lists into one JSON string under the method name submitbarterbill. Back
 * and up presses ask for confirmation only when some field holds data.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.view.CustomKeyboard;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售换货单
 *
 */

public class SaleExchangeBillTitle extends SaleTypeTitle {

    // 换入换出以及他们的SN集合
    private Object indetails = new ArrayList<DetailModel_SaleBill>();
    /**
     * Serial numbers for the swapped-in lines. getIntentData replaces this list with the Intent
     * extra billsnlistin, which is null when the extra is absent; packageSNDetail turns a null
     * list into an empty array.
     */
    private ArrayList<BillSNModel> insns = new ArrayList<>();
    /**
     * Swapped-out detail list, held as Object and cast back to ArrayList<DetailModel_SaleBill>
     * wherever it is read, so whatever BillViewDataHolder.getOutdetails supplies must be such a
     * list or those casts fail.
     */
    private Object outdetails = new ArrayList<DetailModel_SaleBill>();
    /**
     * Serial numbers for the swapped-out lines, replaced in getIntentData by the Intent extra
     * billsnlistout.
     */
    private ArrayList<BillSNModel> outsns = new ArrayList<>();

    //换货类型
    private String[] barterItems = { "正常换货", "损坏换货" };

    /**
     * Runs the parent setup first, then sets the screen title and registers this instance with
     * ActivityManager under the fixed key SaleExchangeBillTitle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售换货单");
        ActivityManager.getInstance().addActivity("SaleExchangeBillTitle", this);
    }

    /**
     * Adjusts header rows after the parent has built them. Each divider copies the visibility of
     * the row it belongs to, so every row has to be set before its divider reads it; reordering
     * these lines would leave dividers out of step with their rows.
     */
    @Override
    protected void initView() {
        super.initView();
        // The parent's watcher is removed before the DecimalTextWhatcher with argument 2 is added,
        // so the receipt field has only the decimal-limiting watcher and not both.
        edtReceiptTotal.removeTextChangedListener(textWatcher);
        edtReceiptTotal.addTextChangedListener(new DecimalTextWhatcher(edtReceiptTotal, 2));//添加小数限制输入
        llytTotalTotal.setVisibility(View.VISIBLE);
        //优惠金额设置控制此字段
        if (AppSetting.getAppSetting().getShowWtypeBool())
        {
            // The discount and real-total rows follow the show-wtype app setting together: both
            // appear or both hide.
            llytWtypeTotal.setVisibility(View.VISIBLE);
            llytRealTotal.setVisibility(View.VISIBLE);
        }
        else
        {
            llytWtypeTotal.setVisibility(View.GONE);
            llytRealTotal.setVisibility(View.GONE);
        }
        llytReceiptAccount.setVisibility(View.VISIBLE);
        // The receipt account row was made visible one line earlier, so the receipt total row
        // always ends up visible here.
        llytReceiptTotal.setVisibility(llytReceiptAccount.getVisibility());
        bill_title_divider_totaltotal.setVisibility(llytTotalTotal.getVisibility());
        bill_title_divider_wtypetotal.setVisibility(llytWtypeTotal.getVisibility());
        divRealTotal.setVisibility(llytRealTotal.getVisibility());
        bill_title_divreceiveTotal.setVisibility(llytReceiptTotal.getVisibility());
        bill_title_divrreceiveaccount.setVisibility(llytReceiptAccount.getVisibility());

        // These two dividers copy whatever the receipt-code and date rows show at this moment,
        // since this method does not set those rows itself.
        divReciptCode.setVisibility(llytReceiptCode.getVisibility());
        divArriveDate.setVisibility(llytDate.getVisibility());
    }

    /**
     * 初始化自定义键盘
     */
    @Override
    protected void initCustomKeyboard() {

        // A fresh keyboard is built on each call. The discount and real-total fields are
        // registered only when their rows are visible, so a hidden field gets no keyboard; the
        // receipt total is always registered, the comment goes in as an extra field, and prepare()
        // is called last, after every field has been added.
        customKeyboard = new CustomKeyboard(this);
        if (llytWtypeTotal.getVisibility() == View.VISIBLE) {
            customKeyboard.addEditText(edtDiscountTotal);
        }

        if (llytRealTotal.getVisibility() == View.VISIBLE) {
            customKeyboard.addEditText(edtRealTotal);
        }

        customKeyboard.addEditText(edtReceiptTotal);
        customKeyboard.addExtraEditText(edtComment);

        customKeyboard.prepare();
    }

    @Override
    protected void getIntentData(){
        // The model is cast and stored before the parent call, so billNdxModel is already set when
        // super.getIntentData runs; the cast fails if the extra holds another model type.
        billNdxModel = (NdxModel_SaleExchangeBill)getIntent().getSerializableExtra("billndxmodel");
        super.getIntentData();

        // The submit method name and the save-permission key both name this bill kind barterbill.
        method = "submitbarterbill";
        savePermission = RecheckMenuJur.getBillSaveJur("barterbill");
        // isDraft is true only when _type equals the draft label exactly.
        isDraft = billNdxModel.get_type().equals("草稿");
        // 换入明细
        indetails = BillViewDataHolder.getInstance().getIndetails();
        //换入SN
        insns = (ArrayList<BillSNModel>)getIntent().getSerializableExtra("billsnlistin");
        // 换出明细
        outdetails = BillViewDataHolder.getInstance().getOutdetails();
        //换出SN
        outsns = (ArrayList<BillSNModel>)getIntent().getSerializableExtra("billsnlistout");
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the header fields from the model. The receipt account's display name goes into the
        // text view and its id into the view's tag, which packageBillTitle later sends as stypeid.
        edtTotalTotal.setText(((NdxModel_SaleExchangeBill)billNdxModel).getBilltotal());
        edtDiscountTotal.setText(((NdxModel_SaleExchangeBill)billNdxModel).getWtypetotal());
        edtReceiptTotal.setText(((NdxModel_SaleExchangeBill)billNdxModel).getSettletotal());
        tvReceiptAccount.setText(((NdxModel_SaleExchangeBill)billNdxModel).getSfullname());
        tvReceiptAccount.setTag(((NdxModel_SaleExchangeBill)billNdxModel).getStypeid());
        // The receipt-code row shows only when an account id is set and hasQrCode reports a code
        // for it. A null or empty tag hides the row, and short-circuit evaluation means hasQrCode
        // is not called then.
        if (tvReceiptAccount.getTag() == null
                || tvReceiptAccount.getTag().equals("")
                || AttachmentChooseActivity.hasQrCode((String)tvReceiptAccount.getTag()) == false){
            llytReceiptCode.setVisibility(View.GONE);
        }else{
            llytReceiptCode.setVisibility(View.VISIBLE);
        }
        edtComment.setText(billNdxModel.getSummary());
    }

    @Override
    protected void onItemLongClickDelete(int viewId) {
        // After the parent has handled the long-press clear, the model's matching id and name pair
        // is blanked for the receipt account, department or employee row. A view id that matches
        // none of these three changes nothing here.
        super.onItemLongClickDelete(viewId);
        if (viewId == llytReceiptAccount.getId()) {
            ((NdxModel_SaleExchangeBill) billNdxModel).sfullname = "";
            ((NdxModel_SaleExchangeBill) billNdxModel).stypeid = "";
        }

        else if (viewId == llytDepartment.getId()) {
            ((NdxModel_SaleExchangeBill) billNdxModel).dtypeid = "";
            ((NdxModel_SaleExchangeBill) billNdxModel).dfullname = "";
        }

        else if (viewId == llytEtype.getId()) {
            ((NdxModel_SaleExchangeBill) billNdxModel).etypeid = "";
            ((NdxModel_SaleExchangeBill) billNdxModel).efullname = "";
        }
    }

    @Override
    protected void showViewByConfig()
    {
        super.showViewByConfig();
        // In read-only mode the totals, receipt rows, custom fields, comment and submit button are
        // disabled. When isReadOnly is false nothing is re-enabled, so these views keep the state
        // the parent gave them.
        if (isReadOnly)
        {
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
    protected Intent afterSubmitSuccess(Intent intent,JSONObject result) throws JSONException {
        // Reads vchcode from the json object nested in the server result and passes it on under
        // the barterbill extra. A missing json or vchcode key throws JSONException to the caller.
        intent.putExtra("barterbill", result.getJSONObject("json").getString("vchcode"));
        return intent;
    }

    @Override
    protected boolean saveCheck()
    {
        // A read-only model returns false at once, before any amount is parsed.
        if(billNdxModel.isReadOnly) return false;

        ComFunc.StringToDouble(edtTotalTotal.getText().toString());
        double WTypeTotal = ComFunc.StringToDouble(edtDiscountTotal.getText().toString());
        double RealTotal = ComFunc.StringToDouble(edtRealTotal.getText().toString());

        // The discount is limited by absolute value, so both -100000001 and 100000001 fail. The
        // real total is bounded only from above, so any negative value passes.
        if (Math.abs(WTypeTotal) > 100000000)
        {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }

        if (RealTotal > 100000000)
        {
            showToast("实收金额输入值超过允许范围，请重新输入");
            return false;
        }

        String totalSum = edtTotalTotal.getText().toString();

        // After totalToZeroReturnDouble converts the text, the bill total must lie between
        // -100000000 and 100000000 inclusive; for example 100000000 passes and 100000000.01 fails.
        if((ComFunc.totalToZeroReturnDouble(totalSum)>100000000) || (ComFunc.totalToZeroReturnDouble(totalSum)<-100000000))
        {
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    @Override
    protected void beforeSaveBill()
    {
        // Copies screen values into the model after the parent's step. Totals go through
        // TotalZeroToEmpty, and discount and real total are copied only while the show-wtype
        // setting is on, so otherwise the model keeps its earlier values.
        super.beforeSaveBill();

        ((NdxModel_SaleExchangeBill)billNdxModel).billtotal = ComFunc.TotalZeroToEmpty(edtTotalTotal.getText().toString());

        //优惠金额设置控制此字段
        if (AppSetting.getAppSetting().getShowWtypeBool())
        {
            ((NdxModel_SaleExchangeBill)billNdxModel).wtypetotal = edtDiscountTotal.getText().toString();
            ((NdxModel_SaleExchangeBill)billNdxModel).realtotal = ComFunc.TotalZeroToEmpty(edtRealTotal.getText().toString());
        }

        // When shouldSaveReceiptData is false, the receipt name and settle total are blanked so
        // the model carries no receipt data. The account id in stypeid is not changed in either
        // branch.
        if (shouldSaveReceiptData())
        {
            ((NdxModel_SaleExchangeBill) billNdxModel).sfullname =
                    tvReceiptAccount.getText().toString();

            ((NdxModel_SaleExchangeBill) billNdxModel).settletotal = ComFunc.TotalZeroToEmpty(edtReceiptTotal.getText().toString());
        }
        else
        {
            ((NdxModel_SaleExchangeBill) billNdxModel).sfullname = "";
            ((NdxModel_SaleExchangeBill) billNdxModel).settletotal = "";
        }
        ((NdxModel_SaleExchangeBill)billNdxModel).userdefinedname01=tv_userdefinename01.getText().toString();
        ((NdxModel_SaleExchangeBill)billNdxModel).userdefinedname02=tv_userdefinename02.getText().toString();
        ((NdxModel_SaleExchangeBill)billNdxModel).userdefinedname03=tv_userdefinename03.getText().toString();
        ((NdxModel_SaleExchangeBill)billNdxModel).userdefinedname04=tv_userdefinename04.getText().toString();
        ((NdxModel_SaleExchangeBill)billNdxModel).userdefinedname05=tv_userdefinename05.getText().toString();

        // Custom field values go on the base model fields, while the names read from the
        // tv_userdefinename views above go on the exchange-bill model fields.
        billNdxModel.userdefined01 = edtCustom01.getText().toString();
        billNdxModel.userdefined02 = edtCustom02.getText().toString();
        billNdxModel.userdefined03 = edtCustom03.getText().toString();
        billNdxModel.userdefined04 = edtCustom04.getText().toString();
        billNdxModel.userdefined05 = edtCustom05.getText().toString();

    }

    @Override
    protected JSONObject packageBillTitle(String again,String hintcode)
    {
        // Builds the header JSON. A JSONException stops filling at the failing key, but the partly
        // filled object is still returned.
        JSONObject billTitle = new JSONObject();

        try
        {

            // A new bill is stamped with today's date as four-digit year, month and day joined by
            // hyphens. A modified bill keeps its stored billdate.
            if (!isModifyBill){
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                billNdxModel.billdate = sDateFormat.format(new Date());
            }

            billTitle.put("hintcode", hintcode);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("ctypeid", ((NdxModel_SaleExchangeBill)billNdxModel).getCtypeid());
            billTitle.put("externalvchcode", billNdxModel.externalvchcode);
            billTitle.put("externalvchtype", billNdxModel.externalvchtype);
            billTitle.put("inktypeid", ((NdxModel_SaleExchangeBill)billNdxModel).inktypeid);
            // inktypeid is sent under its own key, while outktypeid is sent under the plain key
            // ktypeid.
            billTitle.put("ktypeid", ((NdxModel_SaleExchangeBill)billNdxModel).outktypeid);
            billTitle.put("bartertype", ((NdxModel_SaleExchangeBill)billNdxModel).getBartertype());
            // Discount and real total are read straight from their fields, even when the
            // show-wtype setting hides those rows.
            billTitle.put("wtypetotal", edtDiscountTotal.getText().toString());
            billTitle.put("realtotal", edtRealTotal.getText().toString());
            if (shouldSaveReceiptData())
            {
                billTitle.put("stypeid", (String)tvReceiptAccount.getTag());

                // If the receipt field is empty, the settle total already stored in the model is
                // sent; otherwise the typed text is sent.
                billTitle.put("settletotal", edtReceiptTotal.getText().toString().equals("") ? ((NdxModel_SaleExchangeBill) billNdxModel).getSettletotal() : edtReceiptTotal.getText().toString());
            }
            else
            {
                //若单据不存储收款信息，收款账号置空
                billTitle.put("stypeid", "");

                //若单据不存储收款信息，实收金额置空
                billTitle.put("settletotal", "");
            }
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", edtComment.getText().toString());
            // The billtotal key takes its value from getBilltaxtotal.
            billTitle.put("billtotal", ((NdxModel_SaleExchangeBill)billNdxModel).getBilltaxtotal());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            // again and hintcode are passed through unchanged from the caller of
            // getBillJSONString.
            billTitle.put("again",again);
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return billTitle;
    }

    /**
     * @param datas 明细的集合
     * @return 明细的JSON数组
     **/
    protected JSONArray packageBillDetail(Object datas) {

        // Turns each detail line into one JSON object, in list order. datas must be an ArrayList
        // of DetailModel_SaleBill or the cast fails, and an empty list yields an empty array.
        JSONArray billDetailArr = new JSONArray();

        for (DetailModel_SaleBill billDetailModel : (ArrayList<DetailModel_SaleBill>) datas) {
            JSONObject billDetailObj = new JSONObject();
            try {
                billDetailObj.put("dlyorder", billDetailModel.getDlyorder());
                billDetailObj.put("wlbcustom01",billDetailModel.getWlbcustom01());
                billDetailObj.put("wlbcustom02",billDetailModel.getWlbcustom02());
                billDetailObj.put("wlbcustom03",billDetailModel.getWlbcustom03());
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("externalvchcode", billDetailModel.getExternalvchcode());
                billDetailObj.put("externaldlyorder",billDetailModel.getExternaldlyorder());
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
                billDetailObj.put("gift",billDetailModel.getGift());
                billDetailObj.put("blockno", billDetailModel.getBlockno());
                billDetailObj.put("prodate", billDetailModel.getProdate());
                billDetailObj.put("productdate", billDetailModel.getProductdate());

                // The expiry date is sent under the key deadlinedate.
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

                // Property ids are sent only when props are enabled in the app settings and both
                // ids are non-null; if either id is null, both are left out.
                if (AppSetting.getAppSetting().getUsePropsBool()
                        && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null) {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }

                // unitrate is left out of the object entirely when it is null.
                if (billDetailModel.getUnitrate() != null) {
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }

                billDetailObj.put("dlycomboid", billDetailModel.getDlycomboid());
                billDetailObj.put("comboid", billDetailModel.getComboid());
                billDetailObj.put("ptypesuiteqty", billDetailModel.getPtypesuiteqty());
                // The object is appended only after every put has succeeded, so a line whose put
                // throws is missing from the array.
                billDetailArr.put(billDetailObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return billDetailArr;
    }

    @Override
    protected Intent toPrintDifferent(Intent intent){
        // Before printing, the swapped-in lines go to the holder as the bill details and the
        // swapped-out lines as the out details, and the intent is tagged with billtype barterbill.
        intent.putExtra("billtype", "barterbill");
        BillViewDataHolder.getInstance().setBillDetails((ArrayList<DetailModel_SaleBill>) indetails);
        BillViewDataHolder.getInstance().setOutdetails((ArrayList<DetailModel_SaleBill>) outdetails);

        return intent;
    }

    /**
     * 去选择收款账户对话框
     */
    @Override
    protected void toAtype() {
        // Opens the account chooser from BaseInfoCommon, titled with the sfullnameselect string
        // resource.
        BaseInfoCommon.baseAtypeInfo(this, mContext.getResources().getString(R.string.sfullnameselect));
    }

    @Override
    protected String getBillJSONString(String again,String hintcode)
    {
        // Joins the header, the in and out details, and the in and out SN lists into one object.
        // Each in key pairs with indetails or insns and each out key with outdetails or outsns;
        // swapping any pair would mix the two directions.
        JSONObject bill = new JSONObject();
        try
        {
            bill.put("billtitle", packageBillTitle(again,hintcode));
            bill.put("billdetailin", packageBillDetail(indetails));
            bill.put("billdetailout", packageBillDetail(outdetails));
            bill.put("billsnin", packageSNDetail(insns));
            bill.put("billsnout", packageSNDetail(outsns));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return bill.toString();
    }

    /**
     * A null or empty list gives an empty array, which covers the case where the Intent had no SN
     * extra.
     */
    private JSONArray packageSNDetail(ArrayList<BillSNModel> sns){
        JSONArray billSNArr = new JSONArray();
        if (sns == null || sns.size() == 0){
            return billSNArr;
        }
        for (BillSNModel billSNModel : sns){
            JSONObject billSNObj = new JSONObject();
            try {
                billSNObj.put("sn", billSNModel.getSn());
                billSNObj.put("comment", billSNModel.getComment());
                billSNObj.put("snrelationdlyorder", billSNModel.getSnrelationdlyorder());
                billSNObj.put("externalvchcode", billSNModel.getExternalvchcode());
                // As with the detail lines, an entry is appended only after all four puts have
                // succeeded.
                billSNArr.put(billSNObj);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return billSNArr;
    }

    /**
     * Asks before leaving an unsubmitted bill. The first button's handler finishes the activity,
     * and the second only dismisses the dialog.
     */
    public void showBackNotice() {
        final NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {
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

    /**
     * 监听返回按钮
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button leaves at once only when every total, comment and custom field is empty
        // and no department, employee or receipt account is set. Any filled value shows the
        // confirmation dialog instead, and the event counts as handled either way.
        if (item.getItemId() == android.R.id.home) {

            if (TextUtils.isEmpty(edtDiscountTotal.getText()) && TextUtils.isEmpty(edtRealTotal.getText()) && TextUtils.isEmpty(edtReceiptTotal.getText())
                    && TextUtils.isEmpty(edtTotalTotal.getText()) && TextUtils.isEmpty(edtComment.getText())
                    && TextUtils.isEmpty(edtCustom01.getText()) && TextUtils.isEmpty(edtCustom02.getText())
                    && TextUtils.isEmpty(edtCustom03.getText()) && TextUtils.isEmpty(edtCustom04.getText()) && TextUtils.isEmpty(edtCustom05.getText())
                    && (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))
                    && (billNdxModel.etypeid == null || billNdxModel.etypeid.equals(""))
                    && (tvReceiptAccount == null || tvReceiptAccount.getTag().equals(""))) {
                finish();
            } else {
                showBackNotice();
            }
            return true;
        }

        // Every other menu item is passed on to the parent.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu, home and app-switch keys are only logged. The back key runs the same emptiness
        // test as the up button and then either finishes or asks for confirmation.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag","KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag","KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_BACK: //返回
                Log.i("billBackTag","KeyEvent.KEYCODE_BACK");
                if (TextUtils.isEmpty(edtDiscountTotal.getText()) && TextUtils.isEmpty(edtRealTotal.getText()) && TextUtils.isEmpty(edtReceiptTotal.getText())
                        && TextUtils.isEmpty(edtTotalTotal.getText()) && TextUtils.isEmpty(edtComment.getText())
                        && TextUtils.isEmpty(edtCustom01.getText()) && TextUtils.isEmpty(edtCustom02.getText())
                        && TextUtils.isEmpty(edtCustom03.getText()) && TextUtils.isEmpty(edtCustom04.getText()) && TextUtils.isEmpty(edtCustom05.getText())
                        && (billNdxModel.dtypeid == null || billNdxModel.dtypeid.equals(""))
                        && (billNdxModel.etypeid == null || billNdxModel.etypeid.equals(""))
                        && (tvReceiptAccount == null || tvReceiptAccount.getTag().equals(""))) {
                    finish();
                } else {
                    showBackNotice();
                }
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag","KeyEvent.KEYCODE_APP_SWITCH");
                break;
        }
        // Returns false for every key, so this method never reports a key event as handled.
        return false;
    }
}
