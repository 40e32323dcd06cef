/*
 * Lets the user create or edit an "mtype" base record by choosing a parent class, typing a name,
 * an optional code and a comment, and posting the form to the ERP server. The launching intent can
 * preset the record id, the parent class and a from-search flag. The class picker can replace the
 * parent class later through onActivityResult. Each time a parent class becomes known, getUserCode
 * fills the code row with a code suggested by BaseInfoCommon. A successful add either clears the
 * form or broadcasts the new name and closes, depending on the from-search flag. A successful edit
 * hands the id back to the caller.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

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
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import org.json.JSONObject;

@BaiduStatistics("新增项目")
public class AddMTypeActivity extends BaseModelActivity {

    /**
     * Root container. initView gives it focus so the screen opens with no edit row focused.
     */
    private LinearLayout ll_contentview;

    /**
     * 项目分类
     */
    private WLBRowBySelect edit_mtype_txt_classify;
    /**
     * 项目编号
     */
    private WLBRowByEditText edit_mtype_usercode;
    /**
     * 项目名称
     */
    private WLBRowByEditText edit_mtype_fullname;
    /**
     * 备注
     */
    private WLBComment edit_mtype_comment;
    private WLBButton btn_save;

    /**
     * Read from the intent with a default of false. It is only consulted after a successful add,
     * to choose between broadcasting and closing or clearing the form.
     */
    private boolean isfromsearch = false; // 是否 从搜索进入

    /**
     * A null or empty id selects "addmtype"; any other value selects "edtmtype". The id is posted
     * as "typeid" in both cases.
     */
    private String typeId; // 项目id

    /**
     * Parent class, set only from the intent or from the picker result. While it is null,
     * getUserCode returns at once.
     */
    private BaseClassInfoModel infoModel = null; // 父id所需信息

    // 参数
    private static final String INTENT_TYPEID = "typeid";
    private static final String INTENT_ISFROMSEARCH = "isfromsearch";
    /**
     * Extra key shared by the launching intent's preset class and the picker's returned class.
     */
    private static final String INTENT_INFO = "info";
    private static final String INTENT_NAME = "name";

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.bar_title_add_mtype));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_add_mtype);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_contentview = findViewById(R.id.ll_contentview);

        edit_mtype_txt_classify = findViewById(R.id.edit_mtype_txt_classify);
        edit_mtype_txt_classify.setTitle(getString(R.string.name_class));
        edit_mtype_txt_classify.setIsMustInput(true);

        edit_mtype_usercode = findViewById(R.id.edit_mtype_usercode);
        edit_mtype_usercode.setTitle(getString(R.string.name_usercode));
        // The code row is limited to 26 characters and the name to 66. The comment row gets no
        // limit or required flag here.
        edit_mtype_usercode.setMaxLength(26);
        edit_mtype_usercode.setIsMustInput(false);

        edit_mtype_fullname = findViewById(R.id.edit_mtype_fullname);
        edit_mtype_fullname.setIsMustInput(true);
        edit_mtype_fullname.setTitle(getString(R.string.common_name));
        edit_mtype_fullname.setMaxLength(66);

        edit_mtype_comment = findViewById(R.id.edit_mtype_comment);

        btn_save = findViewById(R.id.btn_save);

        ll_contentview.setFocusable(true);
        ll_contentview.setFocusableInTouchMode(true);
        ll_contentview.requestFocus();
    }

    @Override
    protected void initData() {
        // A preset class is shown by fullname and stored by typeid, then a suggested code is
        // requested for it.
        if (infoModel != null) {
            edit_mtype_txt_classify.setNameAndValue(infoModel.getFullname(), infoModel.getTypeid());
            getUserCode();
        }
        // Always evaluated, so the button is disabled at start when the class name or the name is
        // empty.
        checkBtnSaveEnable();
    }

    @Override
    protected void personalMethod() {
        edit_mtype_txt_classify.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View v) {
                // Opens the class picker for "mtype". The result is handled in onActivityResult,
                // which is why onAfterSelectClick does nothing.
                BaseInfoCommon.selectBaseClassForResult(AddMTypeActivity.this, "mtype", true);
            }

            @Override
            public void onAfterSelectClick(View v, String name, String value, Object model) {

            }

            @Override
            public void onAfterLongClick(View v) {
                // Keeps the button state in step with any change a long click makes to the class
                // row.
                checkBtnSaveEnable();
            }
        });
        edit_mtype_fullname.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                checkBtnSaveEnable();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterSubmitClick();
            }
        });
    }

    @Override
    protected void getPageParam() {
        typeId = getIntent().getStringExtra(INTENT_TYPEID);
        infoModel = (BaseClassInfoModel) getIntent().getSerializableExtra(INTENT_INFO);
        isfromsearch = getIntent().getBooleanExtra(INTENT_ISFROMSEARCH, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early only when the result is not OK and no data was returned as well.
        if (resultCode != RESULT_OK && data == null) {
            return;
        }

        // 选择分类返回
        if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
            // Takes the chosen class from the "info" extra and stores it in infoModel, so clear()
            // and getUserCode work from this class from now on.
            BaseClassInfoModel model = (BaseClassInfoModel) data.getSerializableExtra(INTENT_INFO);
            edit_mtype_txt_classify.setNameAndValue(model.getFullname(), model.getTypeid());
            infoModel = model;
            checkBtnSaveEnable();
            getUserCode();
        }
    }

    /**
     * Empties the name, code and comment but keeps the class, then asks for a new suggested code
     * under it.
     */
    private void clear() {
        edit_mtype_fullname.setValue("");
        edit_mtype_usercode.setValue("");
        edit_mtype_comment.setValue("");
        getUserCode();
    }

    /**
     * 检查是否可以保存
     */
    private boolean canSave() {
        // Validates the class value (its typeid), while the save button's state depends on the
        // class name.
        if (StringUtils.isNullOrEmpty(edit_mtype_txt_classify.getValue())) {
            WLBToast.showToast(mContext, "分类不能为空");
            return false;
        }
        if (StringUtils.isNullOrEmpty(edit_mtype_fullname.getValue())) {
            WLBToast.showToast(mContext, "仓库名称不能为空");
            return false;
        }
        return true;
    }

    /**
     * 确定
     */
    private void afterSubmitClick() {
        if (!canSave()) {
            return;
        }

        // Closes the keyboard before the network check, so it is hidden even when the request is
        // not sent.
        closeKeyboard();

        if (!ComFunc.isNetworkAvailable(mContext)) {
            WLBToast.showToast(mContext, R.string.network_error);
            return;
        }

        // For example, a typeId of "" gives "addmtype", and a typeId of "7" gives "edtmtype".
        String method = (StringUtils.isNullOrEmpty(typeId)) ? "addmtype" : "edtmtype";

        // Posts typeid, fullname, usercode, comment and the parent class value as cpartypeid, the
        // same set in add and edit mode.
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .jsonParam("typeid", typeId)
                .jsonParam("fullname", edit_mtype_fullname.getValue())
                .jsonParam("usercode", edit_mtype_usercode.getValue())
                .jsonParam("comment", edit_mtype_comment.getValue())
                .jsonParam("cpartypeid", edit_mtype_txt_classify.getValue())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int msgcode, String msg, String strmsg, JSONObject handlermsg) {
                        // A non-zero msgcode is shown as a message, and nothing on the form
                        // changes.
                        if (msgcode != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        WLBToast.showToast(mContext, msg);

                        // The add succeeded. From search, the saved name is broadcast under "name"
                        // with ListBaseMtypeActivity.AddTypeKey as the action and the screen
                        // finishes. Otherwise the form is reset for the next entry.
                        if (StringUtils.isNullOrEmpty(typeId)) { // 新增
                            if (isfromsearch && StringUtils.isNullOrEmpty(typeId)) { // 是从搜索进入
                                Intent intent = new Intent(ListBaseMtypeActivity.AddTypeKey);
                                intent.putExtra(INTENT_NAME, edit_mtype_fullname.getValue());
                                sendBroadcast(intent);
                                finish();
                            } else {
                                clear();
                            }
                            // Returns focus to the name row; it runs in both add branches,
                            // including after finish().
                            edit_mtype_fullname.setRequestFocus();
                        } else { // 修改
                            // The edit succeeded. The caller receives RESULT_OK with the edited id
                            // under "typeid".
                            Intent intent = new Intent();
                            intent.putExtra(INTENT_TYPEID, typeId);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }).post();

    }

    /**
     * 获取编码
     */
    private void getUserCode() {
        // With no parent class there is nothing to base a code on, so the code row is left as it
        // is.
        if (infoModel == null) {
            return;
        }
        // On success the suggested code replaces the row's text; on failure the row is emptied so
        // no outdated code is left.
        BaseInfoCommon.getClassUserCode(this, infoModel.getTypeid(), "mtype", new BaseInfoCommon.Callback() {
            @Override
            public void success(String userCode) {
                edit_mtype_usercode.setValue(userCode);
            }

            @Override
            public void fail() {
                edit_mtype_usercode.setValue("");
            }
        });
    }

    /**
     * 检查保存按钮是否可用
     */
    private void checkBtnSaveEnable() {
        // For example, class name "Main" with name "A" enables the button; an empty class name
        // disables it whatever the name is.
        btn_save.setEnabled(!StringUtils.isNullOrEmpty(edit_mtype_txt_classify.getName())
                && !StringUtils.isNullOrEmpty(edit_mtype_fullname.getValue()));
    }
}
