/*
 * Abstract base activity for entering an expense bill, driven by SubmitBillToolfromv300. onCreate
 * sets the title, reads local config, the annex permission and the caller's operation, and then
 * builds the screen. It builds at once when there is no init method, or after fetching extra
 * config from the ERP server, and building runs initView, initEvent, displayBillData and
 * initSubmitBillTool in that order. Subclasses provide billNdxModel and the IBillExpensefromv300
 * hooks, and can call getUserdefinedRelationInfo to fill the five custom fields from a chosen base
 * record, reacting through the setUserdefinedNNRelationInfo hooks. vchtype and saveLimit are
 * computed from getBillType() in field initializers, which run before any subclass field is set,
 * so getBillType() must not depend on subclass state.
 */
package com.nordenia.business.billsnew.billinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.photochooser.LCCImageModel;
import com.telvolia.core.view.swipeview.SwipeViewSubject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础单据
 */
public abstract class BaseBillExpensefromv300<N extends NdxModel_Bill> extends ActivitySupportParent implements IBillExpensefromv300, SubmitBillToolfromv300.OnSubmitListener {

    /**
     * 单据标题
     */
    protected String billTitle = "";

    /**
     * 单头附件
     */
    protected ArrayList<BillAnnexModel> billAnnexs = new ArrayList<>(0);

    /**
     * 转换成大图显示的模型
     */
    protected ArrayList<LCCImageModel> lccImageModels = new ArrayList<>(0);
    /**
     * 单据类型
     */
    protected String vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType());
    /**
     * 是否上传单据附件
     */
    protected boolean bUploadAnnexFile;

    /**
     * 保存权限
     */
    protected boolean saveLimit = RecheckMenuJur.getBillSaveJur(getBillType());

    /**
     * 单据配置
     */
    protected BillConfigModel billConfigModel;

    /**
     * 单据通用类
     */
    protected N billNdxModel;

    /**
     * 单据提交类
     */
    protected SubmitBillToolfromv300 submitBillTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The caller's "title" extra wins; when it is null or empty the title comes from
        // getActionBarTitle(), which is "" unless a subclass overrides it.
        billTitle = getIntent().getStringExtra("title");
        if (StringUtils.isNullOrEmpty(billTitle)) {
            getActionBar().setTitle(getActionBarTitle());
        } else {
            getActionBar().setTitle(billTitle);
        }

        super.onCreate(savedInstanceState);

        // initParams writes to billNdxModel without a null check, so the subclass must have
        // created the model before this call.
        initParams();

        this.getInitBillData();
    }

    /**
     * 初始化参数
     */
    protected void initParams() {
        billConfigModel = BillUtils.getBillConfigData(this);
        this.bUploadAnnexFile = RecheckMenuJur.getBillAnnexJur(getBillType());
        // A missing "operation" extra becomes "", so the later equals("edit") checks never run on
        // null.
        billNdxModel.operation = getIntent().getStringExtra("operation") == null ? "" : getIntent().getStringExtra("operation");
    }

    /**
     * 生成GUID
     */
    protected void getGuid() {
        if (this.billNdxModel == null) return;
        // Only fills a guid that is null or empty, so an existing guid is never replaced; a null
        // model is skipped.
        if (StringUtils.isNullOrEmpty(this.billNdxModel.getGuid())) {
            this.billNdxModel.guid = BillFactory.getGuid(getBaseContext());
        }
    }

    private void initViewAndData() {
        // Views exist before events are bound and data is shown, and the submit tool is built last
        // because it reads _type and operation from the filled model.
        initView();
        initEvent();
        displayBillData();
        initSubmitBillTool();
    }

    /**
     * 获取初始化单据数据
     */
    protected void getInitBillData() {
        // With no init method the screen is built synchronously; otherwise it is built only inside
        // the success callback, so nothing is displayed until the server replies.
        if (StringUtils.isNullOrEmpty(getInitBillMethod())) {
            initViewAndData();
            return;
        }

        LiteHttp.with(this)
                .method(getInitBillMethod())
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String jsonString,
                                          JSONObject json) {

                        try {
                            JSONObject json1 = new JSONObject(jsonString);

                            // The five userdefinedname keys are required, because getString throws
                            // when one is missing and the catch then toasts and closes. The other
                            // keys default to "". showmtype is lowercased with "false" as default,
                            // so "TRUE" is stored as "true".
                            billConfigModel.userdefinedname01 = json1.getString("userdefinedname01");
                            billConfigModel.userdefinedname02 = json1.getString("userdefinedname02");
                            billConfigModel.userdefinedname03 = json1.getString("userdefinedname03");
                            billConfigModel.userdefinedname04 = json1.getString("userdefinedname04");
                            billConfigModel.userdefinedname05 = json1.getString("userdefinedname05");
                            billConfigModel.freedomname01 = json1.has("freedomname01") ? json1.getString("freedomname01") : "";
                            billConfigModel.freedomname02 = json1.has("freedomname02") ? json1.getString("freedomname02") : "";
                            billConfigModel.freedomname03 = json1.has("freedomname03") ? json1.getString("freedomname03") : "";
                            billConfigModel.freedomname04 = json1.has("freedomname04") ? json1.getString("freedomname04") : "";
                            billConfigModel.freedomname05 = json1.has("freedomname05") ? json1.getString("freedomname05") : "";
                            billConfigModel.showmtype = json1.has("showmtype") ? json1.getString("showmtype").toLowerCase() : "false";
                            billConfigModel.openingbank = json1.has("openingbank") ? json1.getString("openingbank") : "";
                            billConfigModel.openingowner = json1.has("openingowner") ? json1.getString("openingowner") : "";
                            billConfigModel.bankcardno = json1.has("bankcardno") ? json1.getString("bankcardno") : "";
                            billConfigModel.branchbank = json1.has("branchbank") ? json1.getString("branchbank") : "";

                            // Only the five custom field names are copied onto the bill model; the
                            // freedom and bank values stay in billConfigModel alone.
                            billNdxModel.userdefinedname01 = billConfigModel.userdefinedname01;
                            billNdxModel.userdefinedname02 = billConfigModel.userdefinedname02;
                            billNdxModel.userdefinedname03 = billConfigModel.userdefinedname03;
                            billNdxModel.userdefinedname04 = billConfigModel.userdefinedname04;
                            billNdxModel.userdefinedname05 = billConfigModel.userdefinedname05;

                            initViewAndData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("初始化单据失败");
                            finish();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        // A network failure ends the activity exactly like a parse error, so no
                        // half-built screen is left open.
                        showToast("初始化单据失败");
                        finish();
                    }
                })
                .post();
    }

    /**
     * 获取基础资料自定义关联条件
     *
     * @param id 基础资料编号
     */
    protected void getUserdefinedRelationInfo(String basetype, String id) {

        // Queries the server for the custom field values tied to one base record. basetype names
        // the kind of record, id its number, and vchtype, fixed when the object was built, selects
        // the bill type the fields belong to.
        LiteHttp.with(this)
                .erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", "获取基础资料关联的单据自定义字段1-5")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", vchtype)
                .jsonParam("basetype", basetype)
                .jsonParam("basetypeid", id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String jsonString, JSONObject json) throws JSONException {
                        // A negative code is an error: its message is shown and no field is
                        // changed.
                        if (code < 0) {
                            showToast(message);
                        } else {
                            // Reads json.detail, where each entry has a type and a value. The type
                            // is lowercased, so "UserDefined03" matches userdefined03; entries
                            // with any other type are skipped, and a repeated type lets its last
                            // entry win.
                            JSONArray jsonArray = json.getJSONObject("json").getJSONArray("detail");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String key = jsonObject.getString("type").toLowerCase();
                                String value = jsonObject.getString("value");
                                if (key.equals("userdefined01")) {
                                    // The model is updated before the matching hook runs, so a
                                    // subclass hook can read the new value from billNdxModel as
                                    // well as from its argument.
                                    billNdxModel.setUserdefined01(value);
                                    setUserdefined01RelationInfo(value);
                                } else if (key.equals("userdefined02")) {
                                    billNdxModel.setUserdefined02(value);
                                    setUserdefined02RelationInfo(value);
                                } else if (key.equals("userdefined03")) {
                                    billNdxModel.setUserdefined03(value);
                                    setUserdefined03RelationInfo(value);
                                } else if (key.equals("userdefined04")) {
                                    billNdxModel.setUserdefined04(value);
                                    setUserdefined04RelationInfo(value);
                                } else if (key.equals("userdefined05")) {
                                    billNdxModel.setUserdefined05(value);
                                    setUserdefined05RelationInfo(value);
                                }
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // Failures are ignored, so the custom fields keep whatever values they already
                    // held.
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .post();
    }

    /**
     * 展示单据的数据
     * 从列表选中的
     * 从列表点击新增的
     * 新增
     */
    protected void displayBillData() {

        // For "edit", the bill passed in the "billndx" extra goes to displayViewData. The local
        // variable shadows the field, so billNdxModel changes only if displayViewData changes it.
        // Any other operation, including "", loads default data.
        if (this.billNdxModel.getOperation().equals("edit")) {
            N billNdxModel = (N) getIntent().getSerializableExtra("billndx");
            displayViewData(billNdxModel);
        } else {
            setDefaultData();
        }

        // Runs after either branch, so edited and new bills alike end with a guid before the
        // totals are recomputed.
        getGuid();
        refreshSumTotal();
    }

    /**
     * 初始化提交类
     */
    protected void initSubmitBillTool() {
        submitBillTool = new SubmitBillToolfromv300(this, getBillType(), getSubmitBillMethod(), this);
        // A model whose _type equals "草稿" is submitted as a draft, and an "edit" operation marks a
        // modification of an existing bill. _type must be non-null here.
        submitBillTool.setDraft(this.billNdxModel.get_type().equals("草稿"));
        submitBillTool.setModifyBill(this.billNdxModel.getOperation().equals("edit"));
    }

    @Override
    public void onPresubmit(String billType) {
        // Records on the model the bill type the submit tool reports, so later reads of
        // billNdxModel see it.
        this.billNdxModel._type = billType;
    }

    @Override
    public JSONObject packageBillTitle(boolean isSave, String billBarCode, String ts) {
        // The default returns an empty object; subclasses override this and the two methods below
        // to supply header, detail rows and serial numbers.
        return new JSONObject();
    }

    @Override
    public JSONArray packageBillDetail() {
        return new JSONArray();
    }

    @Override
    public JSONArray packageBillSN() {
        return new JSONArray();
    }

    @Override
    public void onSubmitSuccsess(final String billNumber, String _type) {
        // Stores the server's bill number on the model. It then broadcasts an intent whose single
        // extra is keyed by getBillType() and holds the saved _type, marks the result OK for the
        // caller, and hands off to toBillOption.
        billNdxModel.billnumber = billNumber;

        Intent intent = new Intent("com.nordenia.business.bills.MYRECEIVER");
        intent.putExtra(getBillType(), _type);
        sendBroadcast(intent);

        setResult(Activity.RESULT_OK);
        toBillOption(_type);
    }

    /**
     * 处理附件数据
     */
    protected void dealWithAnnexData() {
        // Appends one image model per annex to lccImageModels without clearing it, so a second
        // call adds duplicates; a null or empty annex list adds nothing.
        if (this.billAnnexs == null || this.billAnnexs.size() <= 0) return;

        for (int i = 0; i < this.billAnnexs.size(); i++) {
            BillAnnexModel billAnnex = this.billAnnexs.get(i);
            LCCImageModel model = new LCCImageModel();
            model.setUrl(billAnnex.getUrl());
            model.setName(billAnnex.getName());
            model.setType(billAnnex.getType());
            lccImageModels.add(model);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home does not finish directly; the dialog decides, and false is returned instead
                // of passing the item on to super.
                showBackNotice();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showBackNotice() {

        // The first button finishes the activity, while the second only dismisses the dialog and
        // stays on the bill.
        NormalDialog.initBackAndCancelDialog(this,
                "提示",
                "单据未提交，确定离开？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog popNormal, View v) {
                        finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog popNormal, View v) {
                        popNormal.dismiss();
                    }
                }).
                show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted so leaving always needs confirmation; super is not called for it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showBackNotice();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared SwipeViewSubject once it is destroyed.
        SwipeViewSubject.get().clear(BaseBillExpensefromv300.this);
    }

    protected String getActionBarTitle() {
        return "";
    }

    @Override
    public void refreshSumTotal() {

    }

    /**
     * Empty hooks, one per custom field, called by getUserdefinedRelationInfo right after the
     * matching field is set; override them to react to the new value.
     */
    protected void setUserdefined01RelationInfo(String value) {
    }

    protected void setUserdefined02RelationInfo(String value) {
    }

    protected void setUserdefined03RelationInfo(String value) {
    }

    protected void setUserdefined04RelationInfo(String value) {
    }

    protected void setUserdefined05RelationInfo(String value) {
    }
}
