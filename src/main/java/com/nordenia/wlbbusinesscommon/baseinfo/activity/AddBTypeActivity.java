/*
 * Shows a form for adding a supplier or editing an existing one, then posts it to the ERP server.
 * getPageParam reads the launch extras, initView finds and configures the rows, initData fills
 * them from the passed supplier model (edit) or the passed class (add), and personalMethod
 * attaches the listeners. Changes to the class, name or preset purchase price re-run
 * checkBtnSaveEnable, which enables save only when all three have values. On save, typeId picks
 * addsupplier or edsupplier; a successful add either broadcasts and closes or clears the form for
 * another entry, and a successful edit returns the typeid as the result. Fields of suppliers
 * flagged pushptype are shown read-only through TextView overlays.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BtypeDetailModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：新增修改供应商界面
 */
@BaiduStatistics("新增修改供应商界面")
public class AddBTypeActivity extends BaseModelActivity {
    private static final String INTENT_BTYPEMODEL = "btypemodel";
    /**
     * Key for the class extra; it is read both from the launch intent and from the class picker's
     * result intent in onActivityResult.
     */
    private static final String INTENT_INFO = "info";
    private static final String INTENT_ISFROMSEARCH = "isfromsearch";
    /**
     * Also the JSON field read from the addsupplier response and the extra key of the edit result.
     */
    private static final String INTENT_TYPEID = "typeid";
    private WLBViewTabTitle addbtype_tabtitle;
    private LinearLayout ll_account_info, ll_contact_info;
    private WLBRowBySelect addbtype_classify;
    private WLBRowByEditText addbtype_usercode;
    private WLBRowByEditText addbtype_fullname;
    private WLBRowBySelect addbtype_preprice;
    private WLBRowBySelect addbtype_etype;
    private WLBComment addbtype_comment;
    private WLBRowByEditText addbtype_openingbank;
    private WLBRowByEditText addbtype_account;
    private WLBRowByEditText addbtype_contact;
    private WLBRowByEditText addbtype_mobile;
    private WLBRowByEditText addbtype_tel;
    private WLBRowByEditText addbtype_email;
    private WLBButton btn_save;
    private LinearLayout ll_contentview;
    private ScrollView scrollView;

    /**
     * Set from the launch extra or from the class picker; while it is null, getUserCode does
     * nothing.
     */
    private BaseClassInfoModel classModel = null;// 选中的供应商分类，默认为null
    /**
     * Null means add mode and non-null means edit mode; initData branches on it.
     */
    private BTypeInfoListModel.DetailModel btypemodel = null;
    /**
     * Filled by initPrePrice on each initData; entry 0 is the default for new and cleared forms,
     * and the selected entry's value ("0" to "2") is sent as ipreprice.
     */
    private ArrayList<ListDialog.ItemBean> prepriceList = new ArrayList<>();// 预设采购价list
    /**
     * Empty means add. It is set only from btypemodel in edit mode, so after a successful add that
     * clears the form it stays empty and the next save adds again.
     */
    private String typeId = "";
    /**
     * Read only from the launch intent and defaults to false; the launcher below does not set it,
     * so its callers get the clear-and-stay path after an add.
     */
    private boolean isfromsearch;// 是否是从搜索界面跳转的新增修改供应商界面

    /**
     * 新增并选择供应商、修改供应商数据带有回调
     *
     * @param context
     * @param btypemodel
     * @param requestCode
     */
    public static void startActivityForResult(Activity context, BTypeInfoListModel.DetailModel btypemodel, int requestCode) {
        // Passing a null model opens add mode. A result with RESULT_OK is set only after a
        // successful edit.
        Intent intent = new Intent(context, AddBTypeActivity.class);
        intent.putExtra(INTENT_BTYPEMODEL, btypemodel);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        // The add title is the default; initData replaces it with the edit title when a model was
        // passed.
        setTitle(getString(R.string.bar_title_add_btype));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_add_btype);
    }

    @Override
    protected void getPageParam() {
        // getSerializableExtra returns null for a missing extra, which leaves the page in add
        // mode.
        btypemodel = (BTypeInfoListModel.DetailModel) getIntent().getSerializableExtra(INTENT_BTYPEMODEL);
        classModel = (BaseClassInfoModel) getIntent().getSerializableExtra(INTENT_INFO);
        isfromsearch = getIntent().getBooleanExtra(INTENT_ISFROMSEARCH, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll_contentview = (LinearLayout) findViewById(R.id.ll_contentview);

        addbtype_classify = (WLBRowBySelect) findViewById(R.id.addbtype_classify);
        addbtype_classify.setIsMustInput(true);
        addbtype_classify.setTitle(getString(R.string.name_class));

        addbtype_usercode = (WLBRowByEditText) findViewById(R.id.addbtype_usercode);
        addbtype_usercode.setIsMustInput(false);
        addbtype_usercode.setTitle(getString(R.string.name_usercode));
        addbtype_usercode.setMaxLength(26);


        addbtype_fullname = (WLBRowByEditText) findViewById(R.id.addbtype_fullname);
        addbtype_fullname.setIsMustInput(true);
        addbtype_fullname.setTitle(getString(R.string.name_fullname));
        addbtype_fullname.setMaxLength(66);

        addbtype_preprice = (WLBRowBySelect) findViewById(R.id.addbtype_preprice);
        addbtype_preprice.setIsMustInput(true);
        addbtype_preprice.setTitle(getString(R.string.name_preprice_buy));
        addbtype_preprice.setIsLongPressCancel(false);

        addbtype_etype = (WLBRowBySelect) findViewById(R.id.addbtype_etype);//业务员
        addbtype_etype.setSelectorType("etype");// 字段type
        addbtype_etype.setSelectorTitle(getString(R.string.contact_etype_selector));
        addbtype_etype.setIsMustInput(false);
        addbtype_etype.setTitle(getString(R.string.contact_etype));

        addbtype_comment = (WLBComment) findViewById(R.id.addbtype_comment);
        addbtype_tabtitle = (WLBViewTabTitle) findViewById(R.id.addbtype_tabtitle);
        ll_account_info = (LinearLayout) findViewById(R.id.ll_account_info);
        addbtype_openingbank = (WLBRowByEditText) findViewById(R.id.addbtype_openingbank);
        addbtype_openingbank.setIsMustInput(false);
        addbtype_openingbank.setTitle(getString(R.string.name_openingbank));
        addbtype_openingbank.setMaxLength(50);
        addbtype_account = (WLBRowByEditText) findViewById(R.id.addbtype_account);
        addbtype_account.setIsMustInput(false);
        addbtype_account.setTitle(getString(R.string.name_bankaccount));
        addbtype_account.setMaxLength(100);


        ll_contact_info = (LinearLayout) findViewById(R.id.ll_contact_info);
        addbtype_contact = (WLBRowByEditText) findViewById(R.id.addbtype_contact);
        addbtype_contact.setIsMustInput(false);
        addbtype_contact.setTitle(getString(R.string.name_contact));
        addbtype_contact.setMaxLength(50);

        addbtype_mobile = (WLBRowByEditText) findViewById(R.id.addbtype_mobile);
        addbtype_mobile.setIsMustInput(false);
        addbtype_mobile.setTitle(getString(R.string.name_mobile));
        addbtype_mobile.setMaxLength(60);
        // setRawInputType only asks for a numeric soft keyboard without changing the key listener,
        // so other characters can still be entered; the same holds for the phone row below.
        addbtype_mobile.getValueEdit().setRawInputType(InputType.TYPE_CLASS_NUMBER);

        addbtype_tel = (WLBRowByEditText) findViewById(R.id.addbtype_tel);
        addbtype_tel.setIsMustInput(false);
        addbtype_tel.setTitle(getString(R.string.name_tel));
        addbtype_tel.setMaxLength(100);
        addbtype_tel.getValueEdit().setRawInputType(InputType.TYPE_CLASS_NUMBER);
        addbtype_email = (WLBRowByEditText) findViewById(R.id.addbtype_email);
        addbtype_email.setIsMustInput(false);
        addbtype_email.setTitle(getString(R.string.name_email));
        addbtype_email.setMaxLength(100);
        btn_save = (WLBButton) findViewById(R.id.btn_save);


        // The account section starts visible, matching the account-info tab title that
        // switchAccount compares against.
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);

        // Gives initial focus to the container so that no row's EditText takes it when the page
        // opens.
        setDefaultFoucusView();
    }

    @Override
    protected void initData() {
        // The list must be filled before entry 0 is read below and before getPrePriceValue looks
        // up names.
        initPrePrice();

        // When version2 returns exactly "680", the preset price row is disabled and not marked
        // required. checkBtnSaveEnable still demands a value, which new records get from entry 0.
        boolean edValue = !ConfigComm.version2().equals("680");
        addbtype_preprice.setEnabled(edValue);
        addbtype_preprice.setIsMustInput(edValue);


        if (btypemodel == null) {// 新增供应商
            setTitle(getString(R.string.bar_title_add_btype));
            if (classModel != null) {
                // A class passed at launch fills the row with its name and typeid, then fetches a
                // code for that class.
                addbtype_classify.setNameAndValue(classModel.getFullname(), classModel.getTypeid());
                getUserCode();// 根据 分类 编辑权限  获取 供应商编码
            }

            // New suppliers start with the first preset entry, whose value is "0".
            addbtype_preprice.setNameAndValue(prepriceList.get(0).name, prepriceList.get(0).value);
        } else {// 编辑供应商
            setTitle(getString(R.string.bar_title_edit_btype));
            typeId = btypemodel.getTypeid();
            addbtype_classify.setNameAndValue(btypemodel.getCpartype(), btypemodel.getCpartypeid());
            addbtype_usercode.setValue(btypemodel.getUsercode());
            addbtype_fullname.setValue(btypemodel.getFullname());
            // The model stores the preset's display name, so getPrePriceValue maps it back to a
            // value. An unknown name yields "", which keeps save disabled until another entry is
            // picked.
            addbtype_preprice.setNameAndValue(btypemodel.getIpreprice(), getPrePriceValue(btypemodel.getIpreprice()));
            addbtype_etype.setNameAndValue(btypemodel.getEfullname(), btypemodel.getEtypeid());
            addbtype_comment.setValue(btypemodel.getComment());

            addbtype_openingbank.setValue(btypemodel.getOpeningbank());
            addbtype_account.setValue(btypemodel.getAccount());
            addbtype_contact.setValue(btypemodel.getContact());
            addbtype_mobile.setValue(btypemodel.getMobile());
            addbtype_tel.setValue(btypemodel.getTel());
            addbtype_email.setValue(btypemodel.getEmail());

            // The class row is hidden while editing, but its value from cpartypeid still counts in
            // checkBtnSaveEnable and is sent as cpartypeid.
            addbtype_classify.setVisibility(View.GONE);


            // Internal only when the field is exactly "true", and only for a record with a typeid.
            // Account, contact, mobile and email stay editable in that case.
            boolean isInternal = "true".equals(btypemodel.getInternal());
            if (!StringUtils.isNullOrEmpty(typeId) && isInternal) {
                addbtype_usercode.setEnabled(false);
                addbtype_fullname.setEnabled(false);
                addbtype_openingbank.setEnabled(false);
                addbtype_tel.setEnabled(false);
                addbtype_comment.setEnabled(false);
            }

            // Only the exact string "true" switches these fields to read-only overlays; the
            // comment row is not touched by this branch.
            boolean isPushpType = "true".equals(btypemodel.getPushptype());
            // 职能供货商
            if (isPushpType) {//变成只读
                applyReadonlyEllipsis(addbtype_usercode.getValueEdit());
                applyReadonlyEllipsis(addbtype_fullname.getValueEdit());
                //预设进货单价
                addbtype_preprice.setEnabled(false);
                applyReadonlyEllipsis(addbtype_openingbank.getValueEdit());
                applyReadonlyEllipsis(addbtype_account.getValueEdit());
                applyReadonlyEllipsis(addbtype_contact.getValueEdit());
                applyReadonlyEllipsis(addbtype_mobile.getValueEdit());
                applyReadonlyEllipsis(addbtype_tel.getValueEdit());


                // 邮箱 解除输入限制，仅做置灰显示
                addbtype_email.getValueEdit().setFilters(new InputFilter[0]);
                addbtype_email.setValue(btypemodel.getEmail());
                applyReadonlyEllipsis(addbtype_email.getValueEdit());
            }
        }

        // Sets the button state once all rows are filled, for both modes.
        checkBtnSaveEnable();
    }

    @Override
    protected void personalMethod() {
        // Tapping opens the base-class picker for "btype", and its result arrives in
        // onActivityResult; a long click only re-evaluates the save button.
        addbtype_classify.setWLBSelectListener(new WLBSelectListener() {

            @Override
            public void onSelectClick(View v) {
                BaseInfoCommon.selectBaseClassForResult(AddBTypeActivity.this, "btype", true);
            }

            @Override
            public void onAfterLongClick(View v) {
                checkBtnSaveEnable();
            }

            @Override
            public void onAfterSelectClick(View v, String name, String value, Object bean) {

            }
        });

        addbtype_preprice.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View v) {
                // Shows the three presets in a dialog; picking one stores its name and value on
                // the row and re-checks the save button.
                ListDialog.initItemBeansDialog(mContext, "预设采购价选择", prepriceList, false)
                        .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                                addbtype_preprice.setNameAndValue(item.name, item.value);
                                checkBtnSaveEnable();
                            }
                        }).show();
            }

            @Override
            public void onAfterSelectClick(View v, String name, String value, Object bean) {

            }

            @Override
            public void onAfterLongClick(View v) {
                checkBtnSaveEnable();
            }
        });

        //供应商名称输入变化
        addbtype_fullname.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                checkBtnSaveEnable();
            }
        });

        //账户信息
        addbtype_tabtitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View view, String title) {
                switchAccount(title);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存按钮点击事件
                afterSubmitClick();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {//返回参数不对直接退出
            return;
        }
        // Class picker result: the new class replaces classModel, and its typeid becomes the row
        // value.
        if (requestCode == ConstResult.TO_SELECT_BASECLASS && data != null) {//供应商分类回调监听
            classModel = (BaseClassInfoModel) data.getSerializableExtra(INTENT_INFO);
            addbtype_classify.setNameAndValue(classModel.getFullname(), classModel.getTypeid());
            // The fetched code arrives asynchronously and overwrites whatever code is currently in
            // the row.
            getUserCode();// 根据 分类 编辑权限  获取 供应商编码
            checkBtnSaveEnable();
        }
    }

    /**
     * 设置默认可获取焦点的View
     */
    private void setDefaultFoucusView() {
        // The container must be focusable in touch mode, or requestFocus would not move focus away
        // from the edit fields.
        ll_contentview.setFocusable(true);
        ll_contentview.setFocusableInTouchMode(true);
        ll_contentview.requestFocus();
    }

    private void initPrePrice() {
        // Clearing first keeps a repeated initData from adding the three entries twice.
        prepriceList.clear();
        prepriceList.add(new ListDialog.ItemBean("最新采购价", "0"));
        prepriceList.add(new ListDialog.ItemBean("本供应商上次采购价", "1"));
        prepriceList.add(new ListDialog.ItemBean("不使用预设采购价", "2"));
    }

    /**
     * Linear search by display name. For example, the second entry's name returns "1"; a name that
     * matches nothing, including null, returns "".
     */
    private String getPrePriceValue(String name) {
        for (ListDialog.ItemBean itemBean : prepriceList) {
            if (itemBean.name.equals(name)) {
                return itemBean.value;
            }
        }
        return "";
    }

    /**
     * Asks the server for a code for the current class. On success the code fills the row; on
     * failure the row is blanked. Both happen later, after this method returns.
     */
    private void getUserCode() {
        if (classModel == null) {
            return;
        }
        BaseInfoCommon.getClassUserCode(AddBTypeActivity.this, classModel.getTypeid(), "btype", new BaseInfoCommon.Callback() {
            @Override
            public void success(String usercode) {
                addbtype_usercode.setValue(usercode);
            }

            @Override
            public void fail() {
                addbtype_usercode.setValue("");//获取编码失败不显示编码
            }
        });
    }

    /**
     * 保存按钮是否可点击
     */
    private void checkBtnSaveEnable() {
        // The class value is its typeid. For example, a class selected, a name of "A" and an empty
        // preset value leave the button disabled.
        boolean isValid = true;

        if (StringUtils.isNullOrEmpty(addbtype_classify.getValue()) ||
                StringUtils.isNullOrEmpty(addbtype_fullname.getValue()) ||
                StringUtils.isNullOrEmpty(addbtype_preprice.getValue())) {

            isValid = false;
        }

        btn_save.setEnabled(isValid);
    }

    /**
     * 保存成功后清空页面数据
     */
    private void clear() {

        // The class row and classModel are kept, so getUserCode below fetches a fresh code for the
        // same class and the next supplier can be entered straight away.
        addbtype_usercode.setValue("");
        addbtype_fullname.setValue("");
        // The preset goes back to entry 0 rather than being emptied, so it never blocks the save
        // button after a reset.
        addbtype_preprice.setNameAndValue(prepriceList.get(0).name, prepriceList.get(0).value);
        addbtype_etype.setNameAndValue("", "");
        addbtype_comment.setValue("");
        addbtype_openingbank.setValue("");
        addbtype_account.setValue("");
        addbtype_contact.setValue("");
        addbtype_mobile.setValue("");
        addbtype_tel.setValue("");
        addbtype_email.setValue("");
        getUserCode();// 根据 分类 编辑权限  获取 供应商编码
        checkBtnSaveEnable();
        setDefaultFoucusView();
    }

    /**
     * 供应商账户信息显示控制
     *
     * @param title
     */
    private void switchAccount(String title) {
        // Requires mContext to be an ActivitySupportParent. The keyboard is hidden before the rows
        // it may belong to are hidden.
        ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        // Only an exact match with the account-info label shows the account section; any other
        // title shows the contact section.
        ll_account_info.setVisibility(title.equals("账户信息") ? View.VISIBLE : View.GONE);
        ll_contact_info.setVisibility(title.equals("账户信息") ? View.GONE : View.VISIBLE);

        // Posted so that the scroll runs after the newly shown section has been laid out and its
        // height is known.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
            }
        });
    }

    /**
     * 添加供应商保存时:
     * 判断保存的供应商是否可保存
     *
     * @return 可保存时返回true，否则返回false，并Toast提示原因
     */
    private boolean canSave() {
        // Only the name is checked here; the class and preset are already enforced by the disabled
        // save button.
        if (StringUtils.isNullOrEmpty(addbtype_fullname.getValue())) {
            WLBToast.showToast(mContext, "供应商名称不能为空");
            return false;
        }
        return true;
    }

    /**
     * 供应商保存
     */
    private void afterSubmitClick() {
        if (!canSave())
            return;
        closeKeyboard();

        // Without a network connection, a toast is shown and no request is made, and the form
        // keeps its contents.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            WLBToast.showToast(mContext, getString(R.string.common_network_error));
            return;
        }

        // 新增: addsupplier，修改: edsupplier
        String method = StringUtils.isNullOrEmpty(typeId) ? "addsupplier" : "edsupplier";
        LiteHttp.with(this).erpServer().method(method)
                .jsonParam("typeid", typeId)
                .jsonParam("fullname", addbtype_fullname.getValue())
                .jsonParam("usercode", addbtype_usercode.getValue())
                .jsonParam("contact", addbtype_contact.getValue())
                .jsonParam("mobile", addbtype_mobile.getValue())
                .jsonParam("tel", addbtype_tel.getValue())
                .jsonParam("email", addbtype_email.getValue())
                .jsonParam("openingbank", addbtype_openingbank.getValue())
                .jsonParam("bankaccount", addbtype_account.getValue())
                .jsonParam("ipreprice", StringUtils.isNullOrEmpty(addbtype_preprice.getValue()) ? "0" : addbtype_preprice.getValue())
                .jsonParam("comment", addbtype_comment.getValue())
                .jsonParam("etypeid", addbtype_etype.getValue())
                .jsonParam("cpartypeid", addbtype_classify.getValue())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String json, JSONObject jsonObject) {
                        try {
                            // A non-zero code shows the server message and leaves the form
                            // unchanged; code 0 shows the message too and goes on.
                            if (code != 0) {
                                WLBToast.showToast(mContext, message);
                                return;
                            }
                            WLBToast.showToast(mContext, message);

                            // Still add mode, because typeId was not changed by the request.
                            if (StringUtils.isNullOrEmpty(typeId)) {// 添加供应商
                                JSONObject jo = new JSONObject(json);
                                BtypeDetailModel model = new BtypeDetailModel();
                                // jo.getString throws JSONException when the response has no
                                // typeid field. The catch below then only logs it, so no broadcast
                                // is sent and the page stays open.
                                if (isfromsearch && StringUtils.isNullOrEmpty(typeId)) {// 不是编辑更新 btypemodel
                                    if (!StringUtils.isNullOrEmpty(jo.getString(INTENT_TYPEID))) {
                                        model.setTypeid(jo.getString(INTENT_TYPEID));// 服务器返回的typeId
                                    }
                                    model.setFullname(addbtype_fullname.getValue());
                                    model.setUsercode(addbtype_usercode.getValue());

                                    // Notifies the supplier list through a broadcast carrying the
                                    // new model under the btypemodel key, instead of returning a
                                    // result.
                                    Intent intent = new Intent(ListBaseBtypeActivity.AddBTypeKey);
                                    intent.putExtra(INTENT_BTYPEMODEL, model);

                                    sendBroadcast(intent);// 通知供应商列表刷新
                                    //新增后直接关闭当前界面
                                    finish();
                                } else {
                                    // When not opened from search, the page resets to the account
                                    // tab and clears its data for the next supplier.
                                    addbtype_tabtitle.setSelectTitle("账户信息");
                                    ll_account_info.setVisibility(View.VISIBLE);
                                    ll_contact_info.setVisibility(View.GONE);
                                    //保存成功后清空页面数据
                                    clear();
                                }
                                // ScrollView滚动到顶部
                                scrollView.post(new Runnable() {
                                    public void run() {
                                        if (scrollView.fullScroll(ScrollView.FOCUS_UP)) {
                                            addbtype_fullname.setRequestFocus();//获取焦点
                                        }
                                    }
                                });
                            } else {// 修改供应商
                                // Edit mode returns only the typeid; the caller has to reload the
                                // details itself.
                                Intent intent = new Intent();
                                intent.putExtra(INTENT_TYPEID, typeId);

                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        } catch (JSONException e) {
                            // JSON errors are only logged, and no further message is shown to the
                            // user.
                            e.printStackTrace();
                        }
                    }
                }).post();
    }

    /**
     * 将可编辑的 EditText 变为只读的带省略号的文本显示
     * <p>
     * 仅支持单行显示，不可多行
     */
    private void applyReadonlyEllipsis(final EditText editText) {
        // The guards make the method return without changes for a null view, a view whose parent
        // is not a ViewGroup, or one already converted (its tag holds the overlay).
        if (editText == null) {
            return;
        }
        if (!(editText.getParent() instanceof ViewGroup)) {
            return;
        }
        if (editText.getTag() instanceof TextView) {
            return;
        }

        final ViewGroup parent = (ViewGroup) editText.getParent();
        // The EditText stays in place to keep its size, but it can no longer take focus or key
        // input, and its text and hint turn transparent so that only the overlay's text shows.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setKeyListener(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setHintTextColor(Color.TRANSPARENT);

        final TextView overlay = new TextView(this);
        // Inside a RelativeLayout, an EditText with an id gets an overlay matched to its exact
        // bounds; without an id the generic branch is used.
        if (parent instanceof RelativeLayout && editText.getId() != View.NO_ID) {
            RelativeLayout.LayoutParams srcParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
            boolean hasRelativeAnchor = false;
            int[] rules = srcParams.getRules();
            // A vertically centred EditText has its params copied. Otherwise the overlay is sized
            // 0x0 and stretched by aligning all four edges to the EditText.
            hasRelativeAnchor = rules[RelativeLayout.CENTER_VERTICAL] != 0 || rules[RelativeLayout.CENTER_IN_PARENT] != 0;
            if (hasRelativeAnchor) {
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(srcParams));
            } else {
                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(0, 0);
                overlayParams.addRule(RelativeLayout.ALIGN_TOP, editText.getId());
                overlayParams.addRule(RelativeLayout.ALIGN_BOTTOM, editText.getId());
                overlayParams.addRule(RelativeLayout.ALIGN_LEFT, editText.getId());
                overlayParams.addRule(RelativeLayout.ALIGN_RIGHT, editText.getId());
                overlay.setLayoutParams(overlayParams);
            }
        } else {
            // For other parents, only width and height are copied; addView below appends the
            // overlay as the parent's last child.
            android.view.ViewGroup.LayoutParams srcParams = editText.getLayoutParams();
            overlay.setLayoutParams(new android.view.ViewGroup.LayoutParams(srcParams.width, srcParams.height));
        }

        // Keeps the EditText's horizontal gravity and also centres the text vertically.
        overlay.setGravity(editText.getGravity() | Gravity.CENTER_VERTICAL);
        // getTextSize returns pixels, so the size is set in pixels to match exactly.
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
        overlay.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_999999));
        overlay.setMaxLines(1);
        overlay.setSingleLine(true);
        overlay.setEllipsize(TextUtils.TruncateAt.END);
        // Copies the current text once; the watcher below keeps it in step with later setValue
        // calls.
        overlay.setText(editText.getText());

        overlay.setPadding(
                editText.getPaddingLeft(),
                editText.getPaddingTop(),
                editText.getPaddingRight(),
                editText.getPaddingBottom());

        parent.addView(overlay);
        // The tag marks the EditText as converted, which the third guard checks, so a second call
        // does not stack another overlay.
        editText.setTag(overlay);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any later change to the hidden EditText, such as setValue, is mirrored into the
                // overlay.
                overlay.setText(s);
            }
        });

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                android.text.Layout layout = overlay.getLayout();
                if (layout == null) {
                    return;
                }
                int lineCount = overlay.getLineCount();
                if (lineCount <= 0) {
                    return;
                }
                int lastLine = lineCount - 1;
                if (layout.getEllipsisCount(lastLine) <= 0) {
                    return;
                }
                // The text is read from the EditText, not the overlay, so the dialog shows the
                // full value without the ellipsis.
                String content = editText.getText() == null ? "" : editText.getText().toString();
                NormalDialog.initOneBtnDiaog(AddBTypeActivity.this, "", content).show();
            }
        });
    }
}
