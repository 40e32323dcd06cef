/*
 * Screen for adding or editing a warehouse record: the user picks a category, enters a name and an
 * optional code, and saves through an ERP server call. The chosen category lives both in the
 * selector view and in infoModel, and infoModel drives the lookup that fills in a suggested code
 * whenever the category changes. The save button's enabled state is recomputed after each category
 * change or name edit. Saving chooses the add or edit call from typeId, and on success either
 * broadcasts and closes, clears the form for another entry, or returns the type id to the caller.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.watcher.InputTextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑仓库
 */
public class AddStockActivity extends BaseModelActivity {


    /**
     * Last category chosen or passed in; getUserCode only runs while this is non-null.
     */
    private BaseClassInfoModel infoModel = null;
    /**
     * When true, a successful add broadcasts the new name and closes instead of clearing the form.
     */
    private boolean isfromsearch;
    /**
     * Empty or null selects the add call and the add-success branch; any other value selects the
     * edit call and the return-result branch.
     */
    private String typeId;//编辑状态下的类别id


    private BaseInfoSelectorView select_classify;//分类
    private BaseTextEditView edit_username;//名称
    private BaseTextEditView edit_usercode;//编号
    private Button btn_save;


    /**
     * 保存
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == btn_save.getId()) {//点击了保存按钮
                afterSubmitClick();
            }

        }
    };


    /**
     * Drives the category selector: a click opens the picker, a pick stores name and value, and a
     * long click clears both, each then re-checking the save button.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {
            // Opens the base-info picker for the "ktype" class with the given flags.
            BaseInfoCommon.SelectTypeAndBack(AddStockActivity.this, "ktype", "true", false);
        }

        @Override
        public void onAfterSelectClick(View v, String name, String value, Object model) {
            if (v == select_classify) {
                select_classify.setName(name);
                select_classify.setValue(value);
                checkBtnSaveEnable();
            }
        }

        @Override
        public void onAfterLongClick(View v) {
            if (v == select_classify) {
                select_classify.setName("");
                select_classify.setValue("");
                checkBtnSaveEnable();
            }
        }
    };

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first because the findViewById calls in initView only find views once
        // it is in place.
        setContentView(R.layout.activity_business_eidt_stocktype);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btn_save = (Button) findViewById(R.id.btn_save);

        select_classify = (BaseInfoSelectorView) findViewById(R.id.select_classify);
        select_classify.setLabel("分类");
        select_classify.setIsMustInput(true);
        select_classify.setOnSelectClickListener(onSelectClickListener);

        edit_username = (BaseTextEditView) findViewById(R.id.edit_username);
        edit_username.setLabel("名称");
        edit_username.setIsMustInput(true);


        edit_usercode = (BaseTextEditView) findViewById(R.id.edit_usercode);
        edit_usercode.setLabel("编号");
        edit_usercode.setIsMustInput(false);
        btn_save.setOnClickListener(onClickListener);
        // Code field gets a length-limited watcher with no callback, so editing the code never
        // changes the save button state.
        edit_usercode.editValue.addTextChangedListener(new InputTextWatcher(edit_usercode.editValue, 20));
        // Name field's watcher re-checks the save button each time an edit finishes.
        edit_username.editValue.addTextChangedListener(new InputTextWatcher(edit_username.editValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String value) {
                checkBtnSaveEnable();
            }
        }, 66));
        setHint(true);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle(R.string.bar_title_add_stock);
        // An "info" extra pre-selects its category and starts a code lookup; without it the form
        // starts empty.
        infoModel = (BaseClassInfoModel) getIntent().getSerializableExtra("info");
        isfromsearch = getIntent().getBooleanExtra("isfromsearch", false);
        if (infoModel != null) {
            select_classify.setName(infoModel.getFullname());
            select_classify.setValue(infoModel.getTypeid());
            getUserCode();
        }
    }

    /**
     * 判断是否可以保存
     */
    private boolean canSave() {
        // Name is trimmed here, so "  " is rejected even though checkBtnSaveEnable, which does not
        // trim, would have enabled the button.
        if (edit_username.editValue.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().show(getApplicationContext(), "仓库名称不能为空");
            return false;
        }
        if (select_classify.getValue().toString().trim().equals("")) {
            ToastUtils.getInstance().show(getApplicationContext(), "分类不能为空");
            return false;
        }
        return true;
    }

    /**
     * 保存仓库信息
     */
    private void afterSubmitClick() {
        // Validation and the network check both run before any request, so a failed check only
        // shows a toast.
        if (!canSave()) {
            return;
        }
        closeKeyboard();
        if (!ComFunc.isNetworkAvailable(mContext)) {//网络不良好
            showToast(R.string.network_error);
            return;
        }
        String methodName;

        if (StringUtils.isNullOrEmpty(typeId)) {
            methodName = "addstock";
        } else {
            methodName = "edstock";
        }

        // typeId is sent in both modes; the server receives the category value, not its display
        // name, as cpartypeid.
        LiteHttp.with(this)
                .erpServer()
                .method(methodName)
                .jsonParam("typeid", typeId)
                .jsonParam("fullname", edit_username.editValue.getText().toString())
                .jsonParam("usercode", edit_usercode.editValue.getText().toString())
                .jsonParam("cpartypeid", select_classify.getValue().toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String resultMsg, String response, JSONObject resultObject) {
                        try {
                            // Only code 0 counts as success; any other code shows the server's msg
                            // and leaves the form unchanged.
                            if (resultObject.getInt("code") == 0) {//调用成功
                                if (StringUtils.isNullOrEmpty(typeId)) {
                                    ToastUtils.getInstance().show(getApplicationContext(), resultMsg);
                                    // The response body is parsed only as a check: invalid JSON
                                    // throws, and the catch below skips the broadcast, clear and
                                    // focus steps.
                                    new JSONObject(response);
                                    if (isfromsearch && StringUtils.isNullOrEmpty(typeId)) {
                                        //添加成功后返回结果。
                                        Intent intent = new Intent(BaseListStockActivity.AddTypeKey);
                                        // The broadcast carries the entered name under "name" for
                                        // the listing screen that listens on AddTypeKey.
                                        intent.putExtra("name", edit_username.getValue());
                                        AddStockActivity.this.sendBroadcast(intent);
                                        AddStockActivity.this.finish();
                                    } else {
                                        clear();
                                    }
                                    // Focus returns to the name field so the next entry can be
                                    // typed at once, even after the clear.
                                    edit_username.setFocusable(true);
                                    edit_username.setFocusableInTouchMode(true);
                                    edit_username.requestFocus();
                                } else {
                                    // Edit success hands the same typeId back with RESULT_OK and
                                    // closes the screen.
                                    Intent intent = new Intent();
                                    intent.putExtra("typeid", typeId);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                ToastUtils.getInstance().show(getApplicationContext(), resultObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).post();
    }

    /**
     * Empties name and code but keeps the category, then fetches a fresh code for that same
     * category.
     */
    private void clear() {
        edit_username.setValue("");
        edit_usercode.setValue("");
        getUserCode();
    }

    /**
     * Asks for the next code in the current category; success fills the code field, failure
     * empties it, and nothing happens without a category.
     */
    private void getUserCode() {
        if (infoModel != null) {
            BaseInfoCommon.getClassUserCode(this, infoModel.getTypeid(), "ktype", new BaseInfoCommon.Callback() {
                @Override
                public void success(String userCode) {
                    edit_usercode.setValue(userCode, true);
                }

                @Override
                public void fail() {
                    edit_usercode.setValue("");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (data != null) {
            // Only class-picker results are read, and they must carry a BaseClassInfoModel
            // under "info".
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // infoModel is replaced as well as the selector, so the following getUserCode and
                // any later clear() use the newly picked category.
                BaseClassInfoModel info = (BaseClassInfoModel) data.getSerializableExtra("info");
                select_classify.setName(info.getFullname());
                select_classify.setValue(info.getTypeid());
                infoModel = info;
                checkBtnSaveEnable();
                getUserCode();
            }
        }
    }

    /**
     * true shows the resource hints on all three fields and false removes them; initView passes
     * true.
     */
    private void setHint(Boolean bl) {
        if (bl) {
            select_classify.txtValue.setHint(getResources().getString(R.string.base_selector_hint));
            edit_username.editValue.setHint(getResources().getString(R.string.fill_hint));
            edit_usercode.editValue.setHint(getResources().getString(R.string.fill_hint));
        } else {
            select_classify.txtValue.setHint("");
            edit_username.editValue.setHint("");
            edit_usercode.editValue.setHint("");
        }
    }

    private void checkBtnSaveEnable() {
        // Enables saving only when the category name is non-empty and the name field has any text;
        // e.g. category "A" with name "" leaves the button disabled.
        if (select_classify.getName() != null && select_classify.getName().length() != 0 && edit_username.getValue().length() != 0) {
            btn_save.setEnabled(true);
        } else {
            btn_save.setEnabled(false);
        }
    }
}
