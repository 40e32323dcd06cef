/*
 * Screen for adding an employee under a chosen parent class, or editing one when a type id comes
 * in the Intent. Besides class, code and name, it collects sex through a radio group mirrored in
 * the sex field, an optional department, a mobile number capped at 11 characters with a numeric
 * input type, and a comment. Choosing a parent class, either from the Intent at start or later
 * through onActivityResult, sets infoModel and fetches a suggested code for it. Save is enabled
 * only with a class name and a full name present. It is then validated again, checked for network
 * and posted as addemployee or edemployee, and the reply decides between broadcasting the new name
 * and closing, clearing for another entry, or returning the edited id.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import org.json.JSONObject;

@BaiduStatistics("职员新增")
public class AddETypeActivity extends BaseModelActivity {
    /**
     * Intent keys shared by the entry Intent, the class-picker result, the search broadcast and
     * the edit result.
     */
    private final static String INTENT_TYPEID = "typeid";
    private final static String INTENT_NAME = "name";
    private final static String INTENT_INFO = "info";
    private final static String INTENT_ISFROMSEARCH = "isfromsearch";
    /**
     * 编辑时的Typeid，为空表示新增
     */
    private String typeId;
    /**
     * 上级分类信息
     */
    private BaseClassInfoModel infoModel = null;
    /**
     * 是否来自搜索
     */
    private boolean isfromsearch;
    /**
     * 主布局
     */
    private LinearLayout ll_contentview;
    /**
     * 编码
     */
    private WLBRowByEditText edit_etype_usercode;
    /**
     * 职员名称
     */
    private WLBRowByEditText edit_etype_fullname;
    /**
     * 分类
     */
    private WLBRowBySelect edit_etype_txt_classify;
    /**
     * 性别
     */
    private RadioGroup rg_sex;
    /**
     * 男
     */
    private RadioButton rb_male;
    /**
     * 女
     */
    private RadioButton rb_female;
    /**
     * 部门
     */
    private WLBRowBySelect edit_etype_dtype;
    /**
     * 手机
     */
    private WLBRowByEditText edit_etype_mobile;
    /**
     * 备注
     */
    private WLBComment edit_etype_comment;
    /**
     * 保存
     */
    private WLBButton btn_save;

    /**
     * This is the value sent as the "sex" parameter. Only initView, the radio listener and clear()
     * write it, so any code that checks rg_sex must keep this field in step.
     */
    private String sex;//性别 男，女

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.bar_title_add_etype));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_add_etype);
    }

    @Override
    protected void getPageParam() {
        // A null typeId (extra absent) means add mode. A null infoModel leaves the class row empty
        // and skips the code lookup.
        typeId = getIntent().getStringExtra(INTENT_TYPEID);
        infoModel = (BaseClassInfoModel) getIntent().getSerializableExtra(INTENT_INFO);
        isfromsearch = getIntent().getBooleanExtra(INTENT_ISFROMSEARCH, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_contentview = (LinearLayout) findViewById(R.id.ll_contentview);
        edit_etype_txt_classify = (WLBRowBySelect) findViewById(R.id.edit_etype_txt_classify);
        edit_etype_txt_classify.setTitle(getString(R.string.name_class));
        edit_etype_txt_classify.setIsMustInput(true);
        edit_etype_usercode = (WLBRowByEditText) findViewById(R.id.edit_etype_usercode);
        edit_etype_usercode.setTitle(getString(R.string.name_usercode));
        edit_etype_usercode.setMaxLength(26);
        edit_etype_usercode.setIsMustInput(false);
        edit_etype_fullname = (WLBRowByEditText) findViewById(R.id.edit_etype_fullname);
        edit_etype_fullname.setIsMustInput(true);
        edit_etype_fullname.setTitle(getString(R.string.common_name));
        edit_etype_fullname.setMaxLength(66);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rb_male = (RadioButton) findViewById(R.id.rb_male);
        rb_female = (RadioButton) findViewById(R.id.rb_female);
        edit_etype_dtype = (WLBRowBySelect) findViewById(R.id.edit_etype_dtype);
        edit_etype_dtype.setTitle(getString(R.string.inner_department));
        edit_etype_dtype.setIsMustInput(false);
        // Department is optional. Its selected value is posted as "dtypeid", and an empty
        // selection is sent as is.
        edit_etype_dtype.setSelectorType("dtype");
        edit_etype_mobile = (WLBRowByEditText) findViewById(R.id.edit_etype_mobile);
        edit_etype_mobile.setIsMustInput(false);
        edit_etype_mobile.setTitle(getString(R.string.name_mobile));
        edit_etype_mobile.setMaxLength(11);
        // setRawInputType asks for a numeric keyboard. The code here adds no digit filter, so the
        // 11-character cap is the only length rule on this row.
        edit_etype_mobile.getValueEdit().setRawInputType(InputType.TYPE_CLASS_NUMBER);
        edit_etype_comment = (WLBComment) findViewById(R.id.edit_etype_comment);
        edit_etype_comment.setIsMustInput(false);
        btn_save = (WLBButton) findViewById(R.id.btn_save);
        // The field and the radio button are set together, so the default agrees without relying
        // on the listener firing.
        sex = "男";
        rg_sex.check(rb_male.getId());
        ll_contentview.setFocusable(true);
        ll_contentview.setFocusableInTouchMode(true);
        // Focusing the container keeps the initial focus off the edit rows.
        ll_contentview.requestFocus();
    }

    @Override
    protected void initData() {
        // The passed-in class is shown and its code fetched. The button check runs either way, so
        // the button starts disabled while the class or the name is missing.
        if (infoModel != null) {
            edit_etype_txt_classify.setNameAndValue(infoModel.getFullname(), infoModel.getTypeid());
            getUserCode();
        }
        checkBtnSaveEnable();
    }

    @Override
    protected void personalMethod() {
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the female button maps to 男, including -1, which RadioGroup
                // reports when the group is cleared.
                if (checkedId == rb_female.getId()) sex="女";
                else sex="男";
            }
        });
        edit_etype_txt_classify.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                // Opens the base-class picker for employee classes. The result is handled in
                // onActivityResult under TO_SELECT_BASECLASS.
                BaseInfoCommon.selectBaseClassForResult(AddETypeActivity.this,"etype",true);
            }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object data) {

            }

            @Override
            public void onAfterLongClick(View view) {
                // The button depends on this row's name, so it is rechecked after a long click on
                // the row.
                checkBtnSaveEnable();
            }
        });
        edit_etype_fullname.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                checkBtnSaveEnable();
            }
        });
        //保存
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterSubmitClick();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early only when the result is not OK and there is also no data.
        if (resultCode != Activity.RESULT_OK && data == null) {
            return;
        }
        // 选择上级分类返回
        if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
            // The picked class becomes infoModel, so clear() and later code lookups use it instead
            // of the class passed in at start.
            BaseClassInfoModel model = (BaseClassInfoModel) data.getSerializableExtra(INTENT_INFO);
            edit_etype_txt_classify.setNameAndValue(model.getFullname(), model.getTypeid());
            infoModel = model;
            checkBtnSaveEnable();
            getUserCode();
        }
    }

    /**
     * 验证保存按钮是否可用
     */
    private void checkBtnSaveEnable() {
        // Enabled only when both the class name and the full name are non-empty. Example: after a
        // successful add, clear() empties the name, the text listener fires and the button goes
        // off again.
        btn_save.setEnabled(!StringUtils.isNullOrEmpty(edit_etype_txt_classify.getName())
                && !StringUtils.isNullOrEmpty(edit_etype_fullname.getValue()));
    }

    /**
     * 保存后清空
     */
    private void clear() {
        // Clears every entry field but keeps the class row and infoModel, so the next employee
        // goes under the same class.
        edit_etype_fullname.setValue("");
        edit_etype_usercode.setValue("");
        edit_etype_comment.setValue("");
        edit_etype_dtype.setNameAndValue("","");
        edit_etype_mobile.setValue("");
        // Resets both the radio and the field to the male default so they stay matched.
        rg_sex.check(rb_male.getId());
        sex = "男";
        getUserCode();
    }

    private void getUserCode() {
        // Does nothing when no class is set. Otherwise it requests a code for the class under
        // "etype", writing it into the code row on success and blanking the row on failure.
        if (infoModel != null) {
            BaseInfoCommon.getClassUserCode(this, infoModel.getTypeid(), "etype", new BaseInfoCommon.Callback() {
                @Override
                public void success(String userCode) {
                    edit_etype_usercode.setValue(userCode);
                }

                @Override
                public void fail() {
                    edit_etype_usercode.setValue("");
                }
            });
        }
    }

    /**
     * 验证必填字段
     */
    private boolean canSave() {
        // Click-time check, in the same order as the form: class value (its type id) first, then
        // the name. The first failure shows a toast and stops the save.
        if (StringUtils.isNullOrEmpty(edit_etype_txt_classify.getValue())) {
            WLBToast.showToast(mContext, "分类不能为空");
            return false;
        }
        if (StringUtils.isNullOrEmpty(edit_etype_fullname.getValue())) {
            WLBToast.showToast(mContext, "职员名称不能为空");
            return false;
        }
        return true;
    }

    /**
     * 保存方法
     */
    private void afterSubmitClick() {
        if (!canSave()) return;
        closeKeyboard();
        if (!ComFunc.isNetworkAvailable(mContext)) {
            WLBToast.showToast(mContext, R.string.network_error);
            return;
        }
        // An empty typeId selects "addemployee", otherwise "edemployee". The parameter list is the
        // same, with "typeid" null or empty when adding.
        String method = StringUtils.isNullOrEmpty(typeId) ? "addemployee" : "edemployee";
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .jsonParam("typeid", typeId)
                .jsonParam("fullname", edit_etype_fullname.getValue())
                .jsonParam("usercode", edit_etype_usercode.getValue())
                .jsonParam("mobile", edit_etype_mobile.getValue())
                .jsonParam("dtypeid", edit_etype_dtype.getValue())
                .jsonParam("sex", sex)
                .jsonParam("comment", edit_etype_comment.getValue())
                .jsonParam("cpartypeid", edit_etype_txt_classify.getValue())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int ret, String message, String succmsg, JSONObject backData) {
                        // A non-zero ret shows the server message and keeps every field for
                        // correction.
                        if (ret != 0) {
                            WLBToast.showToast(mContext, message);
                            return;
                        }
                        WLBToast.showToast(mContext, message);
                        if (StringUtils.isNullOrEmpty(typeId)) {
                            // From search, the saved name is broadcast under
                            // ListBaseEtypeActivity.AddTypeKey and the screen finishes. Otherwise
                            // clear() prepares the next entry and fetches a new code.
                            if (isfromsearch && StringUtils.isNullOrEmpty(typeId)) {
                                Intent intent = new Intent(ListBaseEtypeActivity.AddTypeKey);
                                intent.putExtra(INTENT_NAME, edit_etype_fullname.getValue());
                                sendBroadcast(intent);
                                finish();
                            } else {
                                clear();
                            }
                            edit_etype_fullname.setRequestFocus();
                        } else {
                            // An edit returns the same id with RESULT_OK and closes.
                            Intent intent = new Intent();
                            intent.putExtra(INTENT_TYPEID, typeId);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }).post();
    }
}
