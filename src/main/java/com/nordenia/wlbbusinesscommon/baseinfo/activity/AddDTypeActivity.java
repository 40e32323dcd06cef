/*
 * Screen for adding a department under a chosen parent class, or editing one when a type id
 * arrives in the launching Intent. The page parameters fill typeId, infoModel and isfromsearch.
 * initData shows the parent class and fetches a suggested code for it, and each later class pick
 * in onActivityResult does the same. The save button is enabled only while a class name and a full
 * name are present; a click validates again, checks the network and posts adddepartment or
 * eddepartment to the ERP server. The server reply decides whether the screen broadcasts the new
 * name and closes, clears itself for another entry, or returns the edited id to its caller.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import org.json.JSONObject;

public class AddDTypeActivity extends BaseModelActivity {

    /**
     * Intent keys. "info" is read both from the launching Intent and from the class picker's
     * result data. "typeid" is read on entry and put back into the result after an edit.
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
     * Root container, made focusable in initView so it can take the first focus.
     */
    private LinearLayout ll_contentview;

    private WLBRowByEditText edit_dtype_usercode;
    private WLBRowByEditText edit_dtype_fullname;
    private WLBRowBySelect wlb_edit_dtype_txt_classify;
    private WLBRowBySelect wlb_edit_dtype_operator;
    private WLBButton btn_save;

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.bar_title_add_dtype));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_add_dtype);
    }

    @Override
    protected void getPageParam() {
        // An absent extra leaves typeId null, which puts afterSubmitClick in add mode. A null
        // infoModel means no class is preset and no code is fetched until one is picked.
        typeId = getIntent().getStringExtra(INTENT_TYPEID);
        infoModel = (BaseClassInfoModel) getIntent().getSerializableExtra(INTENT_INFO);
        isfromsearch = getIntent().getBooleanExtra(INTENT_ISFROMSEARCH, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_contentview = (LinearLayout) findViewById(R.id.ll_contentview);
        wlb_edit_dtype_txt_classify = (WLBRowBySelect) findViewById(R.id.wlb_edit_dtype_txt_classify);
        wlb_edit_dtype_txt_classify.setTitle(getString(R.string.name_class));
        wlb_edit_dtype_txt_classify.setIsMustInput(true);
        edit_dtype_usercode = (WLBRowByEditText) findViewById(R.id.edit_dtype_usercode);
        edit_dtype_usercode.setTitle(getString(R.string.name_usercode));
        edit_dtype_usercode.setMaxLength(26);
        edit_dtype_usercode.setIsMustInput(false);
        edit_dtype_fullname = (WLBRowByEditText) findViewById(R.id.edit_dtype_fullname);
        edit_dtype_fullname.setIsMustInput(true);
        edit_dtype_fullname.setTitle(getString(R.string.common_name));
        edit_dtype_fullname.setMaxLength(50);
        wlb_edit_dtype_operator = (WLBRowBySelect) findViewById(R.id.wlb_edit_dtype_operator);
        wlb_edit_dtype_operator.setTitle(getString(R.string.department_manager));
        wlb_edit_dtype_operator.setSelectorTitle("操作员选择");
        wlb_edit_dtype_operator.setIsMustInput(false);
        wlb_edit_dtype_operator.setSelectorType("operator");
        btn_save = (WLBButton) findViewById(R.id.btn_save);
        // Focusing the container keeps the initial focus off the edit rows.
        ll_contentview.setFocusable(true);
        ll_contentview.setFocusableInTouchMode(true);
        ll_contentview.requestFocus();
    }

    @Override
    protected void initData() {
        // The class row is preset only when a parent class was passed in. checkBtnSaveEnable runs
        // either way, so the button starts disabled while the class or the name is missing.
        if (infoModel != null) {
            wlb_edit_dtype_txt_classify.setNameAndValue(infoModel.getFullname(), infoModel.getTypeid());
            getUserCode();
        }
        checkBtnSaveEnable();
    }

    @Override
    protected void personalMethod() {
        wlb_edit_dtype_txt_classify.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                // Opens the base-class picker for department classes. onActivityResult reads the
                // pick as a BaseClassInfoModel under the info key.
                BaseInfoCommon.selectBaseClassForResult(AddDTypeActivity.this,"dtype",true);
            }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object data) {

            }

            @Override
            public void onAfterLongClick(View view) {
                // Enablement depends on this row's name, so a long click on it recomputes the
                // button state.
                checkBtnSaveEnable();
            }
        });
        edit_dtype_fullname.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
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
        // Returns early only when the result is not OK and no data came back. If either of those
        // holds, handling continues.
        if (resultCode != Activity.RESULT_OK && data == null) {
            return;
        }
        // 选择上级分类返回
        if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
            // The picked model replaces infoModel, so a later clear() fetches the code for this
            // class rather than for the one passed in at start.
            BaseClassInfoModel model = (BaseClassInfoModel) data.getSerializableExtra(INTENT_INFO);
            wlb_edit_dtype_txt_classify.setNameAndValue(model.getFullname(), model.getTypeid());
            infoModel = model;
            checkBtnSaveEnable();
            getUserCode();
        }
    }

    /**
     * 验证保存按钮是否可用
     */
    private void checkBtnSaveEnable() {
        // Checks the class row's display name, while canSave checks its value (the type id).
        // Example: with a class chosen and the name "Sales" the button is on; erasing the name
        // turns it off through the text listener.
        btn_save.setEnabled(!StringUtils.isNullOrEmpty(wlb_edit_dtype_txt_classify.getName())
                && !StringUtils.isNullOrEmpty(edit_dtype_fullname.getValue()));
    }

    /**
     * 验证必填字段
     */
    private boolean canSave() {
        // Runs again at click time and reports the first missing field in a toast. The button
        // state alone does not block a request.
        if (StringUtils.isNullOrEmpty(wlb_edit_dtype_txt_classify.getValue())) {
            WLBToast.showToast(mContext, "分类不能为空");
            return false;
        }
        if (StringUtils.isNullOrEmpty(edit_dtype_fullname.getValue())) {
            WLBToast.showToast(mContext, "部门名称不能为空");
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
        // An empty or null typeId selects "adddepartment", otherwise "eddepartment". Both send the
        // same parameters, and "typeid" is sent in add mode too, holding null or empty.
        final String method = StringUtils.isNullOrEmpty(typeId) ? "adddepartment" : "eddepartment";
        LiteHttp.with(AddDTypeActivity.this)
                .erpServer()
                .method(method)
                .jsonParam("fullname", edit_dtype_fullname.getValue())
                .jsonParam("usercode", edit_dtype_usercode.getValue())
                .jsonParam("etypeid", wlb_edit_dtype_operator.getValue())
                .jsonParam("cpartypeid", wlb_edit_dtype_txt_classify.getValue())
                .jsonParam("typeid", typeId)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int ret, String message, String succmsg, JSONObject backData) {
                        // A non-zero ret shows the server message and leaves the form untouched so
                        // it can be corrected.
                        if (ret != 0) {
                            WLBToast.showToast(mContext, message);
                            return;
                        }
                        WLBToast.showToast(mContext, message);
                        if (StringUtils.isNullOrEmpty(typeId)) {
                            // Coming from search, the new name is broadcast under
                            // ListBaseDTypeActivity.AddTypeKey and the screen finishes. The name
                            // is read before any clear, so it is the saved one. Otherwise the form
                            // is cleared for the next entry.
                            if (isfromsearch && StringUtils.isNullOrEmpty(typeId)) {
                                Intent intent = new Intent(ListBaseDTypeActivity.AddTypeKey);
                                intent.putExtra(INTENT_NAME, edit_dtype_fullname.getValue());
                                sendBroadcast(intent);
                                finish();
                            } else {
                                clear();
                            }
                            // Runs after both add branches, including the one that has already
                            // called finish().
                            edit_dtype_fullname.setRequestFocus();
                        } else {
                            // In edit mode the edited id goes back with RESULT_OK.
                            Intent intent = new Intent();
                            intent.putExtra(INTENT_TYPEID, typeId);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }).post();
    }

    /**
     * 每次添加保存成功后
     */
    private void clear() {
        // The parent class and infoModel are kept, so consecutive adds stay under the same class.
        // The code row is emptied first and then refilled by getUserCode.
        wlb_edit_dtype_operator.setNameAndValue("", "");
        edit_dtype_usercode.setValue("");
        edit_dtype_fullname.setValue("");
        getUserCode();
    }

    private void getUserCode(){
        // Does nothing without a parent class. Otherwise it asks BaseInfoCommon for a code for
        // that class under "dtype", writes it into the code row on success and blanks the row on
        // failure.
        if (infoModel != null) {
            BaseInfoCommon.getClassUserCode(this, infoModel.getTypeid(), "dtype", new BaseInfoCommon.Callback() {
                @Override
                public void success(String userCode) {
                    edit_dtype_usercode.setValue(userCode);
                }

                @Override
                public void fail() {
                    edit_dtype_usercode.setValue("");
                }
            });
        }

    }
}
