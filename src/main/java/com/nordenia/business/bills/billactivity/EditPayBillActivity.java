/*
 * Lets the user create a new payment bill or edit an existing one, then posts it to the ERP server
 * method "submitpaymentbill". onCreate builds the item views and fills two models side by side
 * from either the passed bill or the app's default settings: mNdxModelPayBill, which is serialized
 * with Gson and sent, and mDetailModelPayBill, which is handed to BillOptionActivity after a save.
 * Each view's listener writes its value into both models. The submit button checks the payment
 * amount, submit() picks the first again/type pair, and submitBill() posts it. The response code
 * then leads to a toast, the bill option screen, or a dialog whose buttons can call submitBill()
 * again with another pair.
 */
package com.nordenia.business.bills.billactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.bills.view.AgentClickItemView;
import com.nordenia.business.bills.view.Custom1ClickItemView;
import com.nordenia.business.bills.view.Custom2ClickItemView;
import com.nordenia.business.bills.view.Custom3ClickItemView;
import com.nordenia.business.bills.view.Custom4ClickItemView;
import com.nordenia.business.bills.view.Custom5ClickItemView;
import com.nordenia.business.bills.view.DepartClickItemView;
import com.nordenia.business.bills.view.DiscountMoney;
import com.nordenia.business.bills.view.ItemView;
import com.nordenia.business.bills.view.NoteClickItemView;
import com.nordenia.business.bills.view.PayAccountClickItemView;
import com.nordenia.business.bills.view.PayMoneyCountClickItemView;
import com.nordenia.business.bills.view.SubmitNextView;
import com.nordenia.business.bills.view.SupplierClickItemView;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PayBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.InitPaymentBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PayBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.CustomKeyboard;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增/编辑付款单
 */

public class EditPayBillActivity extends BillBaseActivity {

    /**
     * Intent extra key for the serialized DetailModel_PayBill being edited; only the edit overload
     * of startActivity puts it.
     */
    public static final String VIEW_PAYMENT_BILL = "view_payment_bill";
    /**
     * Intent extra key for the boolean that onCreate reads into isEdit; a missing extra counts as
     * a new bill.
     */
    public static final String IS_EDIT = "is_edit";
    /**
     * Kept as a field, unlike most item views, because the submit click reads and clears it and
     * onBackPressed checks its keyboard.
     */
    private PayMoneyCountClickItemView moneyCountItemView;
    /**
     * Kept as a field so onBackPressed can close its keyboard; it is only added to the screen when
     * preferentialRights() is true.
     */
    private DiscountMoney discountMoneyView;
    private CustomKeyboard mCustomKeyboard;
    /**
     * Chooses the pre-fill branch in onCreate, the submit type in submit() and
     * getBillSubmitType(), and whether the date is stamped at submit time.
     */
    public boolean isEdit = false;
    /**
     * True only when the edited bill's _type equals "草稿"; with savePermission it turns the first
     * submit of an edited bill from "modify" into "nomal".
     */
    public boolean isDraft = false;
    /**
     * Result of RecheckMenuJur.getBillSaveJur("paymentbill"); without it a new bill is first sent
     * as "draft" and an edited draft as "modify".
     */
    public boolean savePermission = false;
    /**
     * Supplier id captured when the screen opens, from the edited bill or from the app setting;
     * later supplier picks update the models, not this field.
     */
    private String mBTypeId;
    /**
     * Preview model: its title and detail list are passed to BillOptionActivity after a save, and
     * submitBill() stores billtotal and the bill number on its title.
     */
    private DetailModel_PayBill mDetailModelPayBill;
    /**
     * Submitted model, created at construction so onCreate can set its title defaults before
     * choosing a branch; only this object is sent to the server.
     */
    private NdxModel_PayBill mNdxModelPayBill = new NdxModel_PayBill();

    /** 个性化字段 */
    private Custom1ClickItemView custom1ItemView;
    /**
     * The five custom views are fields because the initpaymentbill callback renames or hides them
     * and the back handlers read them.
     */
    private Custom2ClickItemView custom2ItemView;
    private Custom3ClickItemView custom3ItemView;
    private Custom4ClickItemView custom4ItemView;
    private Custom5ClickItemView custom5ItemView;

    /**
     * Opens the screen in edit mode. onCreate casts the extra and reads its title at once, so
     * detailModel and its billtitle must be non-null.
     */
    public static void startActivity(Activity activity, DetailModel_PayBill detailModel) {
        Intent intent = new Intent(activity, EditPayBillActivity.class);
        intent.putExtra(VIEW_PAYMENT_BILL, detailModel);
        intent.putExtra(IS_EDIT, true);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for a new bill; no bill extra is passed, so onCreate builds empty models
     * and applies the default settings.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, EditPayBillActivity.class);
        intent.putExtra(IS_EDIT, false);
        activity.startActivity(intent);
    }

    /**
     * Builds the views, pre-fills both models, wires the listeners, adds the views in display
     * order, asks the server for the custom field names and installs the submit check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("付款单");
        //判断是编辑还是新增
        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);

        // All views are built before branching because both the edit and the new-bill branch set
        // their contents.
        SupplierClickItemView supplierItemView = new SupplierClickItemView(this);
        moneyCountItemView = new PayMoneyCountClickItemView(this);
        PayAccountClickItemView payAccountItemView = new PayAccountClickItemView(this);
        discountMoneyView = new DiscountMoney(this);
        DepartClickItemView departItemView = new DepartClickItemView(this);
        AgentClickItemView agentItemView = new AgentClickItemView(this);
        NoteClickItemView noteItemView = new NoteClickItemView(this);
        custom1ItemView = new Custom1ClickItemView(this);
        custom2ItemView = new Custom2ClickItemView(this);
        custom3ItemView = new Custom3ClickItemView(this);
        custom4ItemView = new Custom4ClickItemView(this);
        custom5ItemView = new Custom5ClickItemView(this);
        SubmitNextView submitNextView = new SubmitNextView(this);
        //初始化权限SavePermission属性
        savePermission = RecheckMenuJur.getBillSaveJur("paymentbill");
        // The external voucher type and code are sent as "0" for both new and edited bills.
        mNdxModelPayBill.getBilltitle().setExternalvchtype("0");
        mNdxModelPayBill.getBilltitle().setExternalvchcode("0");

        //default false
        mNdxModelPayBill.getBilltitle().setAgain("false");
        if (isEdit) {
            // The edited bill's title and its _type must be non-null here, since get_type().equals
            // is called directly.
            mDetailModelPayBill = (DetailModel_PayBill) getIntent().getSerializableExtra(VIEW_PAYMENT_BILL);
            //是否是草稿
            isDraft = mDetailModelPayBill.getBilltitle().get_type().equals("草稿");
            mBTypeId = mDetailModelPayBill.getBilltitle().getBtypeid();
            supplierItemView.setContent(mDetailModelPayBill.getBilltitle().getBfullname());
            // Shows the debt total stored in the edited bill; a new bill fetches this value from
            // the server instead.
            supplierItemView.setCount(mDetailModelPayBill.getBilltitle().getDebttotal());

            // Copied only into the submitted model; the preview model already carries the supplier
            // id from the passed bill.
            mNdxModelPayBill.getBilltitle().setBtypeid(mDetailModelPayBill.getBilltitle().getBtypeid());
            // Only the first detail row's amount and account are loaded; an empty or null list
            // leaves both unset and is given one empty row for the listeners to write to.
            if(mDetailModelPayBill.getBilldetail() != null && mDetailModelPayBill.getBilldetail().size() > 0) {
                moneyCountItemView.setContent(mDetailModelPayBill.getBilldetail().get(0).getAptotal());
                mNdxModelPayBill.getBilltitle().setAptotal(mDetailModelPayBill.getBilldetail().get(0).getAptotal());

                payAccountItemView.setContent(mDetailModelPayBill.getBilldetail().get(0).getAfullname());
                mNdxModelPayBill.getBilltitle().setAtypeid(mDetailModelPayBill.getBilldetail().get(0).getAtypeid());
            } else {
                ArrayList<DetailModel_PayBill.BilldetailBean> emptyDetails = new ArrayList<>();
                emptyDetails.add(new DetailModel_PayBill.BilldetailBean());
                mDetailModelPayBill.setBilldetail(emptyDetails);
            }

            // Discount (wtypetotal) goes into both the view and the submitted title; submitBill()
            // later reads it from the preview title to compute billtotal.
            discountMoneyView.setContent(mDetailModelPayBill.getBilltitle().getWtypetotal());
            mNdxModelPayBill.getBilltitle().setWtypetotal(mDetailModelPayBill.getBilltitle().getWtypetotal());

            departItemView.setContent(mDetailModelPayBill.getBilltitle().getDfullname());
            mNdxModelPayBill.getBilltitle().setDtypeid(mDetailModelPayBill.getBilltitle().getDtypeid());

            agentItemView.setContent(mDetailModelPayBill.getBilltitle().getEfullname());
            mNdxModelPayBill.getBilltitle().setEtypeid(mDetailModelPayBill.getBilltitle().getEtypeid());

            noteItemView.setContent(mDetailModelPayBill.getBilltitle().getSummary());
            mNdxModelPayBill.getBilltitle().setSummary(mDetailModelPayBill.getBilltitle().getSummary());

            //字段内容
            custom1ItemView.setContent(mDetailModelPayBill.getBilltitle().getUserdefined01());
            mNdxModelPayBill.getBilltitle().setUserdefined01(mDetailModelPayBill.getBilltitle().getUserdefined01());
            custom2ItemView.setContent(mDetailModelPayBill.getBilltitle().getUserdefined02());
            mNdxModelPayBill.getBilltitle().setUserdefined02(mDetailModelPayBill.getBilltitle().getUserdefined02());
            custom3ItemView.setContent(mDetailModelPayBill.getBilltitle().getUserdefined03());
            mNdxModelPayBill.getBilltitle().setUserdefined03(mDetailModelPayBill.getBilltitle().getUserdefined03());
            custom4ItemView.setContent(mDetailModelPayBill.getBilltitle().getUserdefined04());
            mNdxModelPayBill.getBilltitle().setUserdefined04(mDetailModelPayBill.getBilltitle().getUserdefined04());
            custom5ItemView.setContent(mDetailModelPayBill.getBilltitle().getUserdefined05());
            mNdxModelPayBill.getBilltitle().setUserdefined05(mDetailModelPayBill.getBilltitle().getUserdefined05());

            // Identity fields come from the edited bill so the server can match the record: guid,
            // _typevalue, timestamp and vchcode.
            mNdxModelPayBill.getBilltitle().setGuid(mDetailModelPayBill.getBilltitle().getGuid());
            // Only a starting value: submitBill() always overwrites _type with the type it is
            // given.
            mNdxModelPayBill.getBilltitle().set_type("modify");
            mNdxModelPayBill.getBilltitle().set_typevalue(mDetailModelPayBill.getBilltitle().get_typevalue());
            mNdxModelPayBill.getBilltitle().setTimestamp(mDetailModelPayBill.getBilltitle().getTimestamp());
            mNdxModelPayBill.getBilltitle().setVchcode(mDetailModelPayBill.getBilltitle().getVchcode());
            // The submitted date is the bill's own billdate; the submit click stamps the current
            // date only for new bills.
            mNdxModelPayBill.getBilltitle().setDate(mDetailModelPayBill.getBilltitle().getBilldate());
        } else {
            // New bill: an empty preview model with exactly one detail row, which the amount and
            // account listeners write through get(0).
            mDetailModelPayBill = new DetailModel_PayBill();
            DetailModel_PayBill.BilltitleBean billtitleBean = new DetailModel_PayBill.BilltitleBean();
            DetailModel_PayBill.BilldetailBean detailModel = new DetailModel_PayBill.BilldetailBean();
            mDetailModelPayBill.setBilltitle(billtitleBean);
            ArrayList<DetailModel_PayBill.BilldetailBean> billdetailBeen = new ArrayList<>();
            billdetailBeen.add(detailModel);
            // BillViewDataHolder receives the same list instance that the preview model holds, so
            // row changes are seen through both.
            BillViewDataHolder.getInstance().setBillDetails(billdetailBeen);
            mDetailModelPayBill.setBilldetail(billdetailBeen);

            //设置默认经手人
            String agentId = AppSetting.getAppSetting().getDefaultAgentId();
            String agentName = AppSetting.getAppSetting().getDefaultAgent();
            if (agentId != null && !agentId.equals("")) {
                // Set only when a non-empty default agent id exists in the settings.
                isSetDeafaultAgent = true;
            }
            // The default agent id is written even when null or empty, so both models carry
            // whatever the setting holds.
            mNdxModelPayBill.getBilltitle().setEtypeid(agentId);
            mDetailModelPayBill.getBilltitle().setEtypeid(agentId);
            mDetailModelPayBill.getBilltitle().setEfullname(agentName);
            agentItemView.setContent(agentName);

            //设置默认部门
            String departId = AppSetting.getAppSetting().getDefaultDepartId();
            String departName = AppSetting.getAppSetting().getDefaultDepart();
            if (departId != null && !departId.equals("")) {
                // Set only when a non-empty default department id exists in the settings.
                isSetDeafaultDepart = true;
            }
            // Written into both models even if the department view is not added later, so a
            // configured default department is still sent.
            mNdxModelPayBill.getBilltitle().setDtypeid(departId);
            mDetailModelPayBill.getBilltitle().setDtypeid(departId);
            mDetailModelPayBill.getBilltitle().setDfullname(departName);
            departItemView.setContent(departName);

            // The default supplier comes from the app settings and is written to mBTypeId, both
            // models and the view.
            mBTypeId = AppSetting.getAppSetting().getBtypeId();
            mNdxModelPayBill.getBilltitle().setBtypeid(AppSetting.getAppSetting().getBtypeId());
            supplierItemView.setContent(AppSetting.getAppSetting().getBfullName());
            mDetailModelPayBill.getBilltitle().setBtypeid(AppSetting.getAppSetting().getBtypeId());
            mDetailModelPayBill.getBilltitle().setBfullname(AppSetting.getAppSetting().getBfullName());

            String mbtypeId = AppSetting.getAppSetting().getBtypeId();
            // The debt total is requested only when a default supplier id exists; the value is
            // read from the "debttotal" key inside the response's "json" object.
            if (mbtypeId != null && !"".equals(mbtypeId)) {
                LiteHttp.with(this)
                        .erpServer()
                        .method("getbtypedebttotal")
                        .jsonParam("btypeid", AppSetting.getAppSetting().getBtypeId())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int statusCode, String response, String body, JSONObject json) {
                                try {
                                    String jsonstr = json.getJSONObject("json").getString("debttotal");
                                    // On a JSON error the stack trace is printed and the supplier
                                    // count stays empty.
                                    supplierItemView.setCount(jsonstr);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .post();
            }

            // New-bill identity: empty _typevalue, timestamp "0", vchcode "0" and a fresh guid
            // from getGuid().
            mNdxModelPayBill.getBilltitle().set_typevalue("");
            mNdxModelPayBill.getBilltitle().setTimestamp("0");
            mNdxModelPayBill.getBilltitle().set_type("nomal");
            mNdxModelPayBill.getBilltitle().setGuid(getGuid());
            mNdxModelPayBill.getBilltitle().setVchcode("0");
            // The bill date is set only on the preview model here; the submitted model gets its
            // date in the submit click.
            mDetailModelPayBill.getBilltitle().setBilldate(DateTimeUtils.getNowDateString());


        }


        //供应商
        supplierItemView.setMustInput(true);

        // A pick writes the supplier id to both models and the name to the preview model, then
        // moves focus to the amount field.
        supplierItemView.setOnResultGetListner(new ItemView.OnResultGetListener<BTypeInfoListModel.DetailModel>() {
            @Override
            public void onResult(BTypeInfoListModel.DetailModel detailModel, boolean isClickClear) {
                if (detailModel != null) {
                    if (detailModel.getEtypeid() != null && !detailModel.getEtypeid().equals("") && detailModel.getEfullname() != null && !detailModel.getEfullname().equals("")) {
                        if (isSetDeafaultAgent) {

                        } else {

                        }

                    }
                    if (detailModel.getDtypeid() != null && !detailModel.getDtypeid().equals("") && detailModel.getDfullname() != null && !detailModel.getDfullname().equals("")) {
                        if (isSetDeafaultDepart) {

                        } else {

                        }
                    }
                    mNdxModelPayBill.getBilltitle().setBtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilltitle().setBtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilltitle().setBfullname(detailModel.getFullname());
                    // Moves input straight to the payment amount after a supplier is picked.
                    moneyCountItemView.getFocus();

                }
                // Runs after the pick block, so a callback that carries both a model and
                // isClickClear ends with the supplier fields null.
                if (isClickClear) {
                    mNdxModelPayBill.getBilltitle().setBtypeid(null);
                    mDetailModelPayBill.getBilltitle().setBtypeid(null);
                    mDetailModelPayBill.getBilltitle().setBfullname(null);
                }
            }
        });

        //付款金额
        moneyCountItemView.setMustInput(true);

        // Stores the raw text without parsing; the submit click parses and range-checks it. Row 0
        // always exists here because both branches guarantee one detail row.
        moneyCountItemView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setAptotal(result);
                mDetailModelPayBill.getBilldetail().get(0).setAptotal(result);

            }
        });

        //付款账户
        payAccountItemView.setMustInput(true);

        // The account id goes onto the submitted model's title but onto detail row 0 of the
        // preview model, along with the account name.
        payAccountItemView.setOnResultGetListner(new ItemView.OnResultGetListener<BaseAtypeInfo>() {
            @Override
            public void onResult(BaseAtypeInfo detailModel, boolean isClickClear) {
                if (detailModel != null) {
                    mNdxModelPayBill.getBilltitle().setAtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilldetail().get(0).setAtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilldetail().get(0).setAfullname(detailModel.getFullname());

                }
                if (isClickClear) {
                    mNdxModelPayBill.getBilltitle().setAtypeid(null);
                    mDetailModelPayBill.getBilldetail().get(0).setAtypeid(null);
                    mDetailModelPayBill.getBilldetail().get(0).setAfullname(null);
                }
            }
        });

        //优惠金额
        discountMoneyView.setMustInput(false);

        // The result is written to both titles, and isClickClear is ignored, so a cleared field
        // stores whatever result the view passes.
        discountMoneyView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setWtypetotal(result);
                mDetailModelPayBill.getBilltitle().setWtypetotal(result);

            }
        });

        // Same pick-then-clear pattern as the supplier view: id to both models, name to the
        // preview model, and all three set to null on clear.
        departItemView.setOnResultGetListner(new ItemView.OnResultGetListener<BaseInfoModel>() {
            @Override
            public void onResult(BaseInfoModel detailModel, boolean isClickClear) {
                if (detailModel != null) {

                    mNdxModelPayBill.getBilltitle().setDtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilltitle().setDtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilltitle().setDfullname(detailModel.getFullname());
                }
                if (isClickClear) {
                    mNdxModelPayBill.getBilltitle().setDtypeid(null);
                    mDetailModelPayBill.getBilltitle().setDtypeid(null);
                    mDetailModelPayBill.getBilltitle().setDfullname(null);
                }
            }
        });

        // Same pick-then-clear pattern for the agent (etype) fields.
        agentItemView.setOnResultGetListner(new ItemView.OnResultGetListener<BaseETypeInfo>() {
            @Override
            public void onResult(BaseETypeInfo detailModel, boolean isClickClear) {
                if (detailModel != null) {
                    mNdxModelPayBill.getBilltitle().setEtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilltitle().setEtypeid(detailModel.getTypeid());
                    mDetailModelPayBill.getBilltitle().setEfullname(detailModel.getFullname());

                }
                if (isClickClear) {
                    mNdxModelPayBill.getBilltitle().setEtypeid(null);
                    mDetailModelPayBill.getBilltitle().setEtypeid(null);
                    mDetailModelPayBill.getBilltitle().setEfullname(null);

                }
            }
        });

        noteItemView.setName("备注");

        // The summary text goes into both titles as given; isClickClear is ignored.
        noteItemView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setSummary(result);
                mDetailModelPayBill.getBilltitle().setSummary(result);

            }
        });

        // Each custom field listener copies its text into the matching userdefined field of both
        // titles; isClickClear is ignored.
        custom1ItemView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setUserdefined01(result);
                mDetailModelPayBill.getBilltitle().setUserdefined01(result);
            }
        });

        custom2ItemView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setUserdefined02(result);
                mDetailModelPayBill.getBilltitle().setUserdefined02(result);
            }
        });

        custom3ItemView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setUserdefined03(result);
                mDetailModelPayBill.getBilltitle().setUserdefined03(result);
            }
        });

        custom4ItemView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setUserdefined04(result);
                mDetailModelPayBill.getBilltitle().setUserdefined04(result);
            }
        });

        custom5ItemView.setOnResultGetListner(new ItemView.OnResultGetListener<String>() {
            @Override
            public void onResult(String result, boolean isClickClear) {
                mNdxModelPayBill.getBilltitle().setUserdefined05(result);
                mDetailModelPayBill.getBilltitle().setUserdefined05(result);
            }
        });

        // Placeholder labels; the initpaymentbill response replaces them with the server's names
        // or hides the views.
        custom1ItemView.setName("自定义字段1");
        custom2ItemView.setName("自定义字段2");
        custom3ItemView.setName("自定义字段3");
        custom4ItemView.setName("自定义字段4");
        custom5ItemView.setName("自定义字段5");
        // Display order: supplier, amount and account always, then optional discount, department
        // and agent, the note, up to five custom fields, and the submit view last.
        addItemView(supplierItemView, moneyCountItemView, payAccountItemView);
        // The discount row is shown only when the "paymentbilladdwtype" setting is on; otherwise
        // wtypetotal keeps any value loaded from the edited bill.
        if (preferentialRights()) {
            addItemView(discountMoneyView);
        }
        if (AppSetting.getAppSetting().getDtypeIdBool()) {
            addItemView(departItemView);
        }
        if (AppSetting.getAppSetting().getEtypeIdBool()) {
            addItemView(agentItemView);
        }
        addItemView(noteItemView);
        if (AppSetting.getAppSetting().getUserDefine01Bool()) {
            addItemView(custom1ItemView);
        }
        if (AppSetting.getAppSetting().getUserDefine02Bool()) {
            addItemView(custom2ItemView);
        }
        if (AppSetting.getAppSetting().getUserDefine03Bool()) {
            addItemView(custom3ItemView);
        }
        if (AppSetting.getAppSetting().getUserDefine04Bool()) {
            addItemView(custom4ItemView);
        }
        if (AppSetting.getAppSetting().getUserDefine05Bool()) {
            addItemView(custom5ItemView);
        }
        addItemView(submitNextView);
        //获取自定义字段名称
        LiteHttp.with(this)
                .erpServer()
                .method("initpaymentbill")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String response, String body, JSONObject json) {
                        // The body is parsed as InitPaymentBill. A non-empty name renames the view
                        // and is copied to the preview title; a null or empty name hides the view.
                        InitPaymentBill initPaymentBill = new Gson().fromJson(body, InitPaymentBill.class);
                        if (initPaymentBill.getUserdefinedname01() != null && !"".equals(initPaymentBill.getUserdefinedname01())) {
                            custom1ItemView.setName(initPaymentBill.getUserdefinedname01());
                            mDetailModelPayBill.getBilltitle().setUserdefinedname01(initPaymentBill.getUserdefinedname01());
                        } else {
                            // Hiding a view does not clear its userdefined value, so a value
                            // loaded from an edited bill is still submitted.
                            custom1ItemView.setVisibility(View.GONE);
                        }
                        if (initPaymentBill.getUserdefinedname02() != null && !"".equals(initPaymentBill.getUserdefinedname02())) {
                            custom2ItemView.setName(initPaymentBill.getUserdefinedname02());

                            mDetailModelPayBill.getBilltitle().setUserdefinedname02(initPaymentBill.getUserdefinedname02());
                        } else {
                            custom2ItemView.setVisibility(View.GONE);
                        }

                        if (initPaymentBill.getUserdefinedname03() != null && !"".equals(initPaymentBill.getUserdefinedname03())) {
                            custom3ItemView.setName(initPaymentBill.getUserdefinedname03());
                            mDetailModelPayBill.getBilltitle().setUserdefinedname03(initPaymentBill.getUserdefinedname03());
                        } else {
                            custom3ItemView.setVisibility(View.GONE);
                        }

                        if (initPaymentBill.getUserdefinedname04() != null && !"".equals(initPaymentBill.getUserdefinedname04())) {
                            custom4ItemView.setName(initPaymentBill.getUserdefinedname04());
                            mDetailModelPayBill.getBilltitle().setUserdefinedname04(initPaymentBill.getUserdefinedname04());
                        } else {
                            custom4ItemView.setVisibility(View.GONE);
                        }

                        if (initPaymentBill.getUserdefinedname05() != null && !"".equals(initPaymentBill.getUserdefinedname05())) {
                            custom5ItemView.setName(initPaymentBill.getUserdefinedname05());
                            mDetailModelPayBill.getBilltitle().setUserdefinedname05(initPaymentBill.getUserdefinedname05());
                        } else {
                            custom5ItemView.setVisibility(View.GONE);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // A failed request is ignored, so the custom views keep their placeholder
                    // names and stay visible.
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();


        // Checks run in order and each failure shows a toast and returns. A null or non-numeric
        // amount fails the parse; "0" or "0.00" parses to 0 and is rejected.
        submitNextView.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    double aptotal = Double.valueOf(mNdxModelPayBill.getBilltitle().getAptotal()).doubleValue();
                    if (aptotal == 0) {
                        ToastUtils.getInstance().show(EditPayBillActivity.this, "付款金额不能为0");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance().show(EditPayBillActivity.this, "付款金额错误");
                    return;
                }

                if ("-".equals(mNdxModelPayBill.getBilltitle().getAptotal())) {
                    ToastUtils.getInstance().show(EditPayBillActivity.this, "付款金额不能为0");
                    return;
                }

                if (".".equals(mNdxModelPayBill.getBilltitle().getAptotal())) {
                    ToastUtils.getInstance().show(EditPayBillActivity.this, "付款金额错误");
                    return;
                }
                // Also rejects the case where the amount view itself reports the text "0".
                if ("0".equals(moneyCountItemView.getResult())) {
                    ToastUtils.getInstance().show(EditPayBillActivity.this, "付款金额不能为0");
                    return;
                }
                //付款金额超出正负1亿时提示并清空
                if (mNdxModelPayBill.getBilltitle().getAptotal() != null) {
                    // The bounds are inclusive: 100000000 passes, while 100000000.01 or -150000000
                    // is rejected, and the amount view is then cleared and refocused.
                    double billtotal = Double.valueOf(mNdxModelPayBill.getBilltitle().getAptotal()).doubleValue();
                    if (billtotal > 100000000 || billtotal < -100000000) {
                        ToastUtils.getInstance().show(EditPayBillActivity.this, "付款金额的范围：-100000000到100000000");
                        moneyCountItemView.setContent("");
                        moneyCountItemView.getFocus();
                        return;
                    }
                }
                // Only new bills are stamped with today's date at submit time; edited bills keep
                // the date copied from the bill.
                if (!isEdit) {
                    mNdxModelPayBill.getBilltitle().setDate(DateTimeUtils.getNowDateString());
                }
                submit();
            }
        });
    }

    /**
     * 是否需要再次确认草稿
     * @param message
     * @param context
     */
    private void needConfirmWithDraft(String message, Context context) {
        // Shown for response code 101. "确定" resubmits with again "true" and type "nomal", "存为草稿"
        // resubmits as a draft with again "false", and "取消" does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                submitBill("true", "nomal");
            }
        });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setNegativeButton("存为草稿", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitBill("false", "draft");
            }
        });
        builder.show();

    }

    /**
     * Set to true by submit() or getBillSubmitType() for a new bill with save permission, and
     * never reset; only then does the audit dialog offer "存为草稿".
     */
    private boolean showDraftAlertButton = false;
    /**
     * Set in onCreate when a default agent id exists; read only inside the supplier listener.
     */
    private boolean isSetDeafaultAgent = false;
    /**
     * Set in onCreate when a default department id exists; read only inside the supplier listener.
     */
    private boolean isSetDeafaultDepart = false;

    /**
     * Every first attempt sends again "false". An edited draft with save permission goes as
     * "nomal", any other edited bill as "modify", a new bill with permission as "nomal", and a new
     * bill without it as "draft".
     */
    private void submit() {
        if (isEdit) {
            if (isDraft) {
                if (savePermission) {
                    submitBill("false", "nomal");
                } else {
                    submitBill("false", "modify");
                }
            } else {
                submitBill("false", "modify");
            }
        } else {
            if (savePermission) {
                showDraftAlertButton = true;
                submitBill("false", "nomal");
            } else {
                submitBill("false", "draft");
            }
        }
    }

    /**
     * Returns the same type submit() would send, and sets showDraftAlertButton in the same case,
     * so a confirmed resubmit from the code-1 dialog keeps the original type.
     */
    private String getBillSubmitType() {
        if (isEdit) {
            if (isDraft) {
                if (savePermission) {
                    return "nomal";
                } else {
                    return "modify";
                }
            } else {
                return "modify";
            }
        } else {
            if (savePermission) {
                showDraftAlertButton = true;
                return "nomal";
            } else {
                return "draft";
            }
        }
    }

    /**
     * 此方法的提交类型得从getBillSubmitType()传递过来
     */
    private void needConfirmWithDraftAlways(String message, Context context) {
        // Shown for response code 1. "确定" resends with again "true" and the type from
        // getBillSubmitType(), and "存为草稿" resends as a draft.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                submitBill("true", getBillSubmitType());
            }
        });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setNegativeButton("存为草稿", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitBill("false", "draft");
            }
        });
        builder.show();

    }

    /**
     * 需要审核确认
     * @param message
     * @param context
     */
    private void needConfirmWithAudit(String message, Context context) {
        // Shown for response code 102. "提交审核" resends with again "true" and type "audit"; the
        // draft button appears only when showDraftAlertButton is set.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNeutralButton("提交审核", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                submitBill("true", "audit");
            }
        });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        if (showDraftAlertButton) {
            builder.setNegativeButton("存为草稿", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitBill("false", "draft");
                }
            });
        }
        builder.show();

    }

    /**
     * Sets again and _type on the submitted model before serializing it, so each dialog's retry
     * replaces the pair sent by the previous attempt.
     */
    private void submitBill(String again, String type) {
        mNdxModelPayBill.getBilltitle().setAgain(again);
        mNdxModelPayBill.getBilltitle().set_type(type);
        //计算单据总额
        try {
            // billtotal is set only on the preview model, never on the submitted one. It is
            // discount plus payment, e.g. "10" and "90.5" give "100.5". A null or empty discount
            // counts as 0. If the payment is null or either value is not a number, the exception
            // is swallowed and billtotal keeps its old value.
            mDetailModelPayBill.getBilltitle().setBilltotal(String.valueOf(
                    Double.valueOf(StringUtils.isNullOrEmpty(mDetailModelPayBill.getBilltitle().getWtypetotal())
                            ? "0" : mDetailModelPayBill.getBilltitle().getWtypetotal())
                            + Double.valueOf(mDetailModelPayBill.getBilldetail().get(0).getAptotal())));
        } catch (Exception ex) {

        }

        // Only mNdxModelPayBill is serialized with Gson and sent, as the "json" request parameter;
        // the preview model stays on the device.
        LiteHttp.with(this)
                .erpServer()
                .method("submitpaymentbill")
                .requestParams("json", new Gson().toJson(mNdxModelPayBill, NdxModel_PayBill.class))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String response, String body, JSONObject json) {
                        try {
                            // Code "0": the save succeeded. The bill number is shown and stored on
                            // the preview title, a broadcast is sent, BillOptionActivity opens
                            // with the preview title, details and vchcode, and this screen
                            // finishes.
                            if (json.getString("code").equals("0")) {//提交成功
                                String billnumber = json.getJSONObject("json").getString("billnumber");
                                showToast(String.format("保存成功，单号：%s", billnumber));
                                //发送广播
                                Intent intent = new Intent("com.nordenia.business.bills.MYRECEIVER");
                                sendBroadcast(intent);
                                mDetailModelPayBill.getBilltitle().setBillnumber(billnumber);
                                Intent intent1 = new Intent(EditPayBillActivity.this, BillOptionActivity.class);
                                intent1.putExtra("billndxmodel", mDetailModelPayBill.getBilltitle());
                                intent1.putExtra("billtype", "paymentbill");
                                intent1.putExtra("billdetaillist", mDetailModelPayBill.getBilldetail());
                                intent1.putExtra("vchcode", json.getJSONObject("json").getString("vchcode"));
                                startActivity(intent1);
                                finish();

                            } else if (json.getString("code").equals("1")) {//提示草稿
                                // Code "1": the server message is shown in the dialog whose
                                // confirm button resends with the recomputed submit type.
                                needConfirmWithDraftAlways(json.getString("msg"), EditPayBillActivity.this);

                            } else if (json.getString("code").equals("100")) {
                                // Code "100": only the server message is shown, and the user stays
                                // on the form.
                                showToast(json.getString("msg"));

                            } else if (json.getString("code").equals("101")) {//是否再次保存
                                // Code "101": confirm resends as "nomal" with again "true"; the
                                // user can also choose to save as a draft.
                                needConfirmWithDraft(json.getString("msg"), EditPayBillActivity.this);

                            } else if (json.getString("code").equals("102")) {//需要提交审核
                                // Code "102": the bill needs audit, so the audit dialog is
                                // offered.
                                needConfirmWithAudit(json.getString("msg"), EditPayBillActivity.this);

                            } else if (json.getString("code").equals("100")) {
                                showToast(json.getString("msg"), 6000);

                            } else if (json.getString("code").equals("2")) {//只能保存为草稿
                                // Code "2": the user can only cancel or save as a draft.
                                needConfirmSaveAsDraft(json.getString("msg"));

                            } else if (json.getString("code").equals("103")) {
                                //弹出提示信息并进入预览单据
                                String billnumber = json.getJSONObject("json").getString("billnumber");
                                // Code "103": shows the server message instead of the save toast,
                                // then follows the same broadcast and navigation steps as code
                                // "0".
                                showToast(json.getString("msg"));
                                //发送广播
                                Intent intent = new Intent("com.nordenia.business.bills.MYRECEIVER");
                                sendBroadcast(intent);
                                mDetailModelPayBill.getBilltitle().setBillnumber(billnumber);
                                Intent intent1 = new Intent(EditPayBillActivity.this, BillOptionActivity.class);
                                intent1.putExtra("billndxmodel", mDetailModelPayBill.getBilltitle());
                                intent1.putExtra("billtype", "paymentbill");
                                intent1.putExtra("billdetaillist", mDetailModelPayBill.getBilldetail());
                                intent1.putExtra("vchcode", json.getJSONObject("json").getString("vchcode"));
                                startActivity(intent1);
                                finish();
                            } else {//其他
                                // Any other code shows the server message for 6000 ms. A missing
                                // "code", "msg" or "json" key throws JSONException, which is only
                                // printed.
                                showToast(json.getString("msg"), 6000);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Network failure: a retry toast is shown and the form stays, with the
                        // again/type pair of this attempt still set on the model.
                        e.printStackTrace();
                        showToast("上传失败，请重试");
                    }
                })
                .post();
    }


    @Override
    public void onBackPressed() {
        // Back first closes a visible amount keyboard, then a visible discount keyboard; default
        // back handling runs only when neither is showing.
        if (moneyCountItemView.getCustomKeyboard() != null) {
            if (moneyCountItemView.getCustomKeyboard().isShowing()) {
                moneyCountItemView.getCustomKeyboard().hide(true);
                return;
            }
        }
        if (discountMoneyView.getCustomKeyboard() != null) {
            if (discountMoneyView.getCustomKeyboard().isShowing()) {
                discountMoneyView.getCustomKeyboard().hide(true);
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * 确认保存草稿提示框
     *
     * @param title
     */
    private void needConfirmSaveAsDraft(String title) {
        // Shown for response code 2. There is no confirm button: "存为草稿" resends with type "draft"
        // and again "false", and "取消" does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(title);
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setNegativeButton("存为草稿", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //草稿
                mNdxModelPayBill.getBilltitle().set_type("draft");
                submitBill("false", "draft");
            }
        });
        builder.show();

    }

    /**
     * 判断付款单是否可以添加优惠金额
     *
     * @return true为可以添加
     */
    private boolean preferentialRights() {
        // Reads the "paymentbilladdwtype" setting; onCreate adds the discount view only when it is
        // true.
        return AppSetting.getAppSetting().getBool("paymentbilladdwtype");
    }


    public void showBackNotice() {
        // The first callback closes the screen without submitting; the second only dismisses the
        // dialog.
        NormalDialog.initBackAndCancelDialog(this, "提示", "单据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                finish();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * 空单据，直接返回
     * 有单据正文，弹框提示：单据未提交，确定离开？--------》finish
     * 取消  --------》dismiss
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Closes at once only when supplier, amount, department, agent and summary on the
        // submitted model are null or empty and every custom view's getEditText() is true. A new
        // bill with a default supplier, agent or department therefore always asks first. Account
        // and discount are not checked.
        if (item.getItemId() == android.R.id.home) {

            if (StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getBtypeid())
                    && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getAptotal())
                    && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getDtypeid())
                    && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getEtypeid())
                    && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getSummary())
                    && custom1ItemView.getEditText()
                    && custom2ItemView.getEditText()
                    && custom3ItemView.getEditText()
                    && custom4ItemView.getEditText()
                    && custom5ItemView.getEditText()) {
                finish();
            } else {
                showBackNotice();
            }
            // Returns true so the home click is consumed whichever path was taken.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same emptiness check as the home button; the menu, app-switch and
        // home keys are only logged.
        switch (keyCode) {
            // 与底部虚拟按键（Back键）行为一致
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if (StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getBtypeid())
                        && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getAptotal())
                        && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getDtypeid())
                        && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getEtypeid())
                        && StringUtils.isNullOrEmpty(mNdxModelPayBill.getBilltitle().getSummary())
                        && custom1ItemView.getEditText()
                        && custom2ItemView.getEditText()
                        && custom3ItemView.getEditText()
                        && custom4ItemView.getEditText()
                        && custom5ItemView.getEditText()) {
                    finish();
                } else {
                    showBackNotice();
                }
                break;
            //与底部虚拟按键（Menu键）行为一致
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            //与底部虚拟按键（菜单键）行为一致
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            //与底部虚拟按键（Home键）行为一致
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
        }
        // Returns false for every key, including a back key that was already handled above.
        return false;

    }


}
