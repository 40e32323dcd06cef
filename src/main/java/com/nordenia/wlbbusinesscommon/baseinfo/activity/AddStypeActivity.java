/*
 * Provides a single screen for adding a new supplier or editing an existing one, and saves it to
 * the ERP server. initData picks the mode: with a "btype" extra it fills the form from that
 * record, otherwise it starts empty, taking an optional class from the "info" extra. Text views
 * keep a label for display and an id in their tag, and afterSubmitClick sends those ids. The class
 * and contact-employee pickers return through onActivityResult. After a successful add, the screen
 * either broadcasts the new supplier and closes (when opened from search) or clears itself for the
 * next entry; after an edit it returns the id to its caller.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BtypeDetailModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddStypeActivity extends BaseModelActivity {

    /**
     * Input fields, all read by afterSubmitClick; in edit mode they are filled from btypemodel,
     * and clear() empties them after a successful add.
     */
    private EditText edit_type_usercode, edit_type_fullname, edit_type_comment,
            edit_stype_tel, edit_stype_contact, edit_stype_landline, edit_stype_email,
            edit_stype_opingbank, edit_stype_account;
    private Button btn_save;
    /**
     * Tappable rows; their ids are compared in onClickListener to route each click to a picker, a
     * dialog or a tab switch.
     */
    private RelativeLayout rl_classify, rl_ipreprice, rl_contact, rl_account_info, rl_contact_info;
    /**
     * Display views; tv_classify, tv_ipreprice and tv_contact show a label and hold an id or price
     * code in their tag, which is what gets submitted.
     */
    private TextView tv_classify, tv_ipreprice, tv_contact, tv_account_info, tv_contact_info;
    /**
     * Two tab panels; only one is visible at a time, switched by switchAccount or the contact-info
     * branch of onClickListener.
     */
    private LinearLayout ll_account_info, ll_contact_info;
    private View tab_bar_account, tab_bar_contact;

    /**
     * Maps each preset purchase price label to the code sent to the server ("0", "1" or "2");
     * filled by getPrice and looked up by label when a price is shown or chosen.
     */
    Map<String, String> map = new HashMap<String, String>();
    private ScrollView scrollView;

    /**
     * Empty or null in add mode and set to the record's id in edit mode; this alone chooses
     * between "addsupplier" and "edsupplier" and between the two branches of the success handler.
     */
    private String typeId;

    /**
     * Price labels in the order the picker dialog lists them; index 0 is the default that getPrice
     * and clear() restore.
     */
    private ArrayList<String> priceItems = new ArrayList<String>();

    /**
     * Record passed in for editing; only read once, in initData, to fill the form.
     */
    private BTypeInfoListModel.DetailModel btypemodel;
    /**
     * Supplier class whose type id getUserCode sends to fetch the next supplier code; null until a
     * class is passed in or picked, in which case no code is fetched.
     */
    private BaseClassInfoModel infoModel = null;
    /**
     * Only read after a successful add: when true, the new supplier is broadcast and the screen
     * closes instead of clearing itself.
     */
    private boolean isfromsearch;  //是否来源于供应商搜索界面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs.
        setContentView(R.layout.activity_business_eidt_stype);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rl_ipreprice = findViewById(R.id.wlb_edit_stype_rl_ipreprice);
        rl_contact = findViewById(R.id.wlb_edit_stype_rl_contact);
        rl_account_info = findViewById(R.id.rl_account_info);
        rl_contact_info = findViewById(R.id.rl_contact_info);
        btn_save = findViewById(R.id.btn_save);
        rl_ipreprice.setOnClickListener(onClickListener);
        rl_contact.setOnClickListener(onClickListener);
        rl_account_info.setOnClickListener(onClickListener);
        rl_contact_info.setOnClickListener(onClickListener);
        btn_save.setOnClickListener(onClickListener);

        rl_classify = findViewById(R.id.wlb_edit_type_rl_classify);
        rl_classify.setOnClickListener(onClickListener);
        rl_classify.setOnLongClickListener(new LongClickListener());
        rl_contact.setOnLongClickListener(new LongClickListener());

        // The mobile and landline fields below take numeric raw input; each field gets its own
        // InputTextWatcher with a per-field number.
        edit_type_usercode = findViewById(R.id.edit_type_usercode);
        edit_type_fullname = findViewById(R.id.edit_type_fullname);
        edit_type_comment = findViewById(R.id.wlb_edit_type_edit_comment);
        edit_stype_tel = findViewById(R.id.edit_stype_tel);
        edit_stype_tel.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        edit_stype_contact = findViewById(R.id.edit_stype_contact);
        edit_stype_landline = findViewById(R.id.edit_stype_landline);
        edit_stype_landline.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        edit_stype_email = findViewById(R.id.edit_stype_email);
        edit_stype_opingbank = findViewById(R.id.edit_stype_opingbank);
        edit_stype_account = findViewById(R.id.edit_stype_account);

        tv_classify = findViewById(R.id.wlb_edit_type_txt_classify);
        tv_ipreprice = findViewById(R.id.wlb_edit_stype_txt_ipreprice);
        tv_contact = findViewById(R.id.wlb_edit_stype_txt_contact);
        tv_account_info = findViewById(R.id.tv_account_info);
        tv_contact_info = findViewById(R.id.tv_contact_info);

        ll_account_info=findViewById(R.id.ll_account_info);
        ll_contact_info=findViewById(R.id.ll_contact_info);
        tab_bar_account=findViewById(R.id.tab_bar_account);
        tab_bar_contact=findViewById(R.id.tab_bar_contact);
        scrollView=findViewById(R.id.scrollView);

        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
        edit_stype_account.addTextChangedListener(new InputTextWatcher(edit_stype_account,100));
        edit_stype_opingbank.addTextChangedListener(new InputTextWatcher(edit_stype_opingbank,50));
        edit_stype_email.addTextChangedListener(new InputTextWatcher(edit_stype_email,20));
        edit_stype_landline.addTextChangedListener(new InputTextWatcher(edit_stype_landline,60));
        edit_stype_tel.addTextChangedListener(new InputTextWatcher(edit_stype_tel,100));
        edit_stype_contact.addTextChangedListener(new InputTextWatcher(edit_stype_contact,50));
        edit_type_comment.addTextChangedListener(new InputTextWatcher(edit_type_comment,255,true));

        edit_type_fullname.addTextChangedListener(new InputTextWatcher(edit_type_fullname,66));
        edit_type_usercode.addTextChangedListener(new InputTextWatcher(edit_type_usercode,26));
        // A second watcher on the full name re-checks the save button each time an edit finishes,
        // because the name is one of its two conditions.
        edit_type_fullname.addTextChangedListener(new InputTextWatcher(edit_type_fullname, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String text) {
                checkBtnSaveEnable();
            }
        },66));

        // Starts on the account tab, with the same styling switchAccount applies: the active title
        // is 15 and coloured, the other is 14 and grey.
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
        tab_bar_account.setVisibility(View.VISIBLE);
        tab_bar_contact.setVisibility(View.INVISIBLE);
        tv_account_info.setTextSize(15);
        tv_contact_info.setTextSize(14);
        tv_account_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
        tv_contact_info.setTextColor(getResources().getColor(R.color.color_333333));

    }

    @Override
    protected void initData() {

        // Must run before the edit branch below, which looks the saved price label up in map; it
        // also sets the default price for add mode.
        getPrice();
        getActionBar().setTitle(R.string.bar_title_add_stype);

        Object intentObject = getIntent().getSerializableExtra("btype");

        // No "btype" extra means add mode; typeId stays unset, so saving calls "addsupplier".
        if (intentObject == null) {
            initLocationAndStart();
            isfromsearch = getIntent().getBooleanExtra("isfromsearch", false);
            getActionBar().setTitle(R.string.bar_title_add_stype);
            BaseClassInfoModel baseClassInfoModel = (BaseClassInfoModel) getIntent().getSerializableExtra("info");//传入的供应商分类，可能为空
            // With a class passed in, it is shown and tagged right away and a supplier code is
            // fetched for it; without one, the class must be picked before the save button turns
            // on.
            if (baseClassInfoModel != null) {
                infoModel = baseClassInfoModel;
                tv_classify.setText(infoModel.getFullname());
                tv_classify.setTag(infoModel.getTypeid());
                getUserCode(); //获取供应商编号
            }
        } else {
            // Edit mode: the form is filled from the passed record, and typeId is set so saving
            // calls "edsupplier" and then returns to the caller.
            getActionBar().setTitle(R.string.bar_title_edit_stype);
            btypemodel = (BTypeInfoListModel.DetailModel) intentObject;
            typeId = btypemodel.getTypeid();

            edit_type_fullname.setText(btypemodel.getFullname());
            edit_type_usercode.setText(btypemodel.getUsercode());
            edit_stype_contact.setText(btypemodel.getContact());
            edit_stype_landline.setText(btypemodel.getTel());
            edit_stype_tel.setText(btypemodel.getMobile());

            tv_classify.setText(btypemodel.getCpartype());
            tv_classify.setTag(btypemodel.getCpartypeid());
            edit_stype_email.setText(btypemodel.getEmail());
            tv_contact.setText(btypemodel.getEfullname());
            tv_contact.setTag(btypemodel.getEtypeid());
            edit_stype_opingbank.setText(btypemodel.getOpeningbank());
            edit_stype_account.setText(btypemodel.getAccount());
            tv_ipreprice.setText(btypemodel.getIpreprice());
            // The tag is set only if the server's label matches one of the three known labels;
            // otherwise the tag keeps the default code from getPrice.
            if (map.get(btypemodel.getIpreprice()) != null) {
                tv_ipreprice.setTag(map.get(btypemodel.getIpreprice()));
            }
            edit_type_comment.setText(btypemodel.getComment());
            // The class row is hidden while editing, so the class cannot be changed or cleared,
            // and the save button is enabled without the usual check.
            rl_classify.setVisibility(View.GONE);
            btn_save.setEnabled(true);
        }


    }

    /**
     * Long-press on the class or contact row offers to clear that value. Returning true consumes
     * the event, so the normal click picker does not also open.
     */
    private class LongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.wlb_edit_type_rl_classify) {
                showAlertclass(v.getId());
            }
            if (v.getId() == R.id.wlb_edit_stype_rl_contact) {
                showAlertemployee(v.getId());
            }

            return true;
        }
    }

    /**
     * Does nothing when no class is shown. On confirm, the label and tag are emptied and the save
     * button is re-checked, since a class is required to save.
     */
    private void showAlertclass(final int id) {
        if (tv_classify.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "\u786e\u5b9a\u6e05\u9664\u8be5\u9879\u5185\u5bb9\uff1f", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
                if (id == R.id.wlb_edit_type_rl_classify) {
                    tv_classify.setText("");
                    tv_classify.setTag("");
                    checkBtnSaveEnable();
                }
            }
        }).show();
    }

    /**
     * Does nothing when no contact is shown. On confirm, the contact's label and tag are emptied;
     * the save button does not depend on the contact, so it is not re-checked.
     */
    private void showAlertemployee(final int id) {
        if (tv_contact.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "\u786e\u5b9a\u6e05\u9664\u8be5\u9879\u5185\u5bb9\uff1f", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
                if (id == R.id.wlb_edit_type_rl_classify) {
                    tv_classify.setText("");
                    tv_classify.setTag("");
                    checkBtnSaveEnable();
                }
                if (id == R.id.wlb_edit_stype_rl_contact) {
                    tv_contact.setText("");
                    tv_contact.setTag("");
                }
            }
        }).show();
    }

    /**
     * Shows the account panel and styles its tab as active. The scroll is posted so that it runs
     * after the visibility change has been laid out, bringing the newly shown panel to the bottom.
     */
    private void switchAccount() {
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
        tab_bar_account.setVisibility(View.VISIBLE);
        tab_bar_contact.setVisibility(View.INVISIBLE);
        tv_account_info.setTextSize(15);
        tv_contact_info.setTextSize(14);
        tv_account_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
        tv_contact_info.setTextColor(getResources().getColor(R.color.color_333333));
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * One listener for all clickable rows and the save button; each tests the view id
     * independently, so a view id that matched more than one test would run each matching action.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == rl_classify.getId() || v.getId() == tv_classify.getId()) {//点击选择供应商分类
                // Opens the class picker; its result comes back in onActivityResult under
                // TO_SELECT_BASECLASS.
                BaseInfoCommon.SelectTypeAndBack(AddStypeActivity.this, "btype", "true", false);
            }
            if (v.getId() == rl_ipreprice.getId() || v.getId() == tv_ipreprice.getId()) {//点击选择预设采购价
                afterPriceSelectedClick();
            }
            if (v.getId() == rl_contact.getId() || v.getId() == tv_contact.getId()) {//点击选择职员
                // Opens the employee list; the chosen employee comes back in onActivityResult
                // under TO_SELECT_EMPLOYEE.
                BaseListETypeActivity.GetTCToReturn(AddStypeActivity.this, "\u804c\u5458\u9009\u62e9", "etype", ConstResult.TO_SELECT_EMPLOYEE);
            }
            if (v.getId() == rl_account_info.getId()) {
                switchAccount();
            }
            if (v.getId() == rl_contact_info.getId()) {
                // Contact tab: the mirror image of switchAccount, with the contact panel shown and
                // its title made active.
                ll_account_info.setVisibility(View.GONE);
                ll_contact_info.setVisibility(View.VISIBLE);
                tab_bar_account.setVisibility(View.INVISIBLE);
                tab_bar_contact.setVisibility(View.VISIBLE);
                tv_contact_info.setTextSize(15);
                tv_account_info.setTextSize(14);
                tv_contact_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
                tv_account_info.setTextColor(getResources().getColor(R.color.color_333333));
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

            }
            if (v.getId() == btn_save.getId()) {
                afterSubmitClick();
            }

        }
    };

    /**
     * Shows priceItems in a list dialog; the chosen position gives the label, and map turns that
     * label into the code stored as the tag. For example, position 1 stores "1".
     */
    private void afterPriceSelectedClick() {
        CommonViewAndDialog.initStringListDialog(AddStypeActivity.this, "\u9884\u8bbe\u91c7\u8d2d\u4ef7\u9009\u62e9", priceItems).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
            @Override
            public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                tv_ipreprice.setText(priceItems.get(position));
                tv_ipreprice.setTag(map.get(priceItems.get(position)));
                checkBtnSaveEnable();
            }
        }).show();
    }

    /**
     * Fills map and priceItems with the same three labels in the same order, then selects index 0
     * (code "0") as the default. It is called once, from initData; a second call would append
     * duplicate list entries.
     */
    private void getPrice() {

        map.put("\u6700\u65b0\u91c7\u8d2d\u4ef7", "0");
        map.put("\u672c\u4f9b\u5e94\u5546\u4e0a\u6b21\u91c7\u8d2d\u4ef7", "1");
        map.put("\u4e0d\u4f7f\u7528\u9884\u8bbe\u91c7\u8d2d\u4ef7", "2");
        priceItems.add("\u6700\u65b0\u91c7\u8d2d\u4ef7");
        priceItems.add("\u672c\u4f9b\u5e94\u5546\u4e0a\u6b21\u91c7\u8d2d\u4ef7");
        priceItems.add("\u4e0d\u4f7f\u7528\u9884\u8bbe\u91c7\u8d2d\u4ef7");

        tv_ipreprice.setText(priceItems.get(0));
        tv_ipreprice.setTag(map.get(priceItems.get(0)));
    }

    /*
    *
    * 按供应商分组获取供应商编号
    * */
    private void getUserCode() {
        // Asks the server for a supplier code within the chosen class and writes it into the code
        // field, or empties that field on failure; it does nothing without a class.
        if (infoModel != null) {
            BaseInfoCommon.getClassUserCode(this, infoModel.getTypeid(), "btype", new BaseInfoCommon.Callback() {
                @Override
                public void success(String usercode) {
                    edit_type_usercode.setText(usercode);
                }

                @Override
                public void fail() {
                    edit_type_usercode.setText("");
                }
            });
        }
    }

    @Override
    protected void personalMethod() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks, and results without data, leave the form unchanged.
        if (resultCode != RESULT_OK)
            return;
        if (data != null) {
            // A newly picked class replaces the tag and infoModel, re-checks the save button and
            // fetches a fresh supplier code for that class.
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {  //选择供应商分组返回信息
                BaseClassInfoModel info = (BaseClassInfoModel) data.getSerializableExtra("info");
                tv_classify.setText(info.getFullname());
                tv_classify.setTag(info.getTypeid());
                infoModel = info;
                checkBtnSaveEnable();
                getUserCode();
            } else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {
                BaseETypeInfo info = (BaseETypeInfo) data.getSerializableExtra("result");
                tv_contact.setText(info.getFullname());
                tv_contact.setTag(info.getTypeid());
            }
        }
    }

    /**
     * Resets the form after a successful add so the next supplier can be entered. The class and
     * infoModel are kept, so the new code is fetched for the same class, and the price goes back
     * to the default code "0".
     */
    private void clear() {
        edit_type_usercode.setText("");
        edit_type_fullname.setText("");
        tv_ipreprice.setText(priceItems.get(0));
        tv_ipreprice.setTag(map.get(priceItems.get(0)));
        tv_contact.setText("");
        tv_contact.setTag("");
        edit_type_comment.setText("");
        edit_stype_opingbank.setText("");
        edit_stype_account.setText("");
        edit_stype_contact.setText("");
        edit_stype_tel.setText("");
        edit_stype_landline.setText("");
        edit_stype_email.setText("");
        checkBtnSaveEnable();
        getUserCode();
    }

    /**
     * The only field checked on submit is the trimmed full name; a name of spaces alone is
     * rejected with a toast.
     */
    private boolean canSave() {
        if (edit_type_fullname.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().show(getApplicationContext(), "\u4f9b\u5e94\u5546\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        return true;
    }

    /**
     * 保存
     */
    private void afterSubmitClick() {
        if (!canSave())
            return;
        closeKeyboard();

        // Stops before any request when the device has no network.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(R.string.network_error);
            return;
        }

        // An empty typeId means a new supplier. That includes each add after the first on the same
        // screen, since a successful add never sets typeId.
        String method = StringUtils.isNullOrEmpty(typeId) ? "addsupplier" : "edsupplier";

        LiteHttp.with(this).erpServer()
                .method(method)
                .jsonParam("typeid", typeId)//供应商id typeid=""，保存新增的供应商
                .jsonParam("fullname", edit_type_fullname.getText().toString())//供应商名称
                .jsonParam("usercode", edit_type_usercode.getText().toString())//供应商编号
                .jsonParam("contact", edit_stype_contact.getText().toString())  //联系人
                .jsonParam("mobile", edit_stype_tel.getText().toString())   //手机
                .jsonParam("tel", edit_stype_landline.getText().toString())   //固定电话
                .jsonParam("email", edit_stype_email.getText().toString())    //邮箱
                .jsonParam("openingbank", edit_stype_opingbank.getText().toString())  //开户银行
                .jsonParam("bankaccount", edit_stype_account.getText().toString())  //银行账号
                .jsonParam("ipreprice", tv_ipreprice.getTag().toString())   //预设采购价
                .jsonParam("comment", edit_type_comment.getText().toString())  // 备注
                .jsonParam("etypeid", tv_contact.getTag() == null ? "" : tv_contact.getTag().toString())  //联系职员
                .jsonParam("cpartypeid", tv_classify.getTag().toString())  //供货分组
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String desc, String result, JSONObject jObj) {
                        try {
                            // A non-zero "code" in the response shows the server's "msg" and keeps
                            // the form as entered, so the user can correct it and save again.
                            if (jObj.getInt("code") != 0) {
                                ToastUtils.getInstance().show(getApplicationContext(), jObj.getString("msg"));
                                return;
                            }
                            if (StringUtils.isNullOrEmpty(typeId)) {//保存新增返回的提示

                                ToastUtils.getInstance().show(getApplicationContext(), desc);

                                // The result is parsed only on the add path; a result that is not
                                // JSON throws JSONException, which is caught below and ends the
                                // handler.
                                JSONObject json = new JSONObject(result);
                                BtypeDetailModel btypeDetailModel = new BtypeDetailModel();

                                // From search, the new supplier's id, name and code are broadcast
                                // under BaseListBTypeActivity.AddBTypeKey and the screen closes.
                                // The id is set only when the server returned a non-empty one.
                                if (isfromsearch && StringUtils.isNullOrEmpty(typeId)) {
                                    if (json.getString("typeid").length() != 0) {
                                        btypeDetailModel.setTypeid(json.getString("typeid"));
                                    }
                                    btypeDetailModel.setFullname(edit_type_fullname.getText().toString());
                                    btypeDetailModel.setUsercode(edit_type_usercode.getText().toString());
                                    Intent brodCastIntent = new Intent(BaseListBTypeActivity.AddBTypeKey);
                                    brodCastIntent.putExtra("btypemodel", btypeDetailModel);
                                    sendBroadcast(brodCastIntent);
                                    finish();
                                } else {
                                    clear();
                                    getUserCode(); //获取供应商编号
                                    switchAccount();
                                }
                                // Puts focus back on the name field and scrolls to the top, ready
                                // for the next supplier.
                                edit_type_fullname.setFocusable(true);
                                edit_type_fullname.setFocusableInTouchMode(true);
                                edit_type_fullname.requestFocus();
                                scrollView.smoothScrollTo(0,0);

                            } else {
                                // Edit path: the edited supplier's id is returned with RESULT_OK
                                // so the caller can refresh it.
                                Intent intent = new Intent();
                                intent.putExtra("typeid", typeId);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();

    }

    /**
     * Enables saving only when a class label is shown and the full name is non-empty. Clearing the
     * class or emptying the name disables the button again.
     */
    private void checkBtnSaveEnable() {
        if (tv_classify.getText() == null || tv_classify.getText().toString().length() == 0 || edit_type_fullname.getText().length() == 0) {
            btn_save.setEnabled(false);

        } else {
            btn_save.setEnabled(true);
        }

    }

}
