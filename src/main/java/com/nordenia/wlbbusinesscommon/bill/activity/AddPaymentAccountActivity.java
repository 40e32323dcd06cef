/*
 * Shows a form for adding an account that receives payments: payee, a payment method picked from a
 * fixed list, an account and an optional remark. Each text edit, picker choice or select callback
 * re-runs checkBtnSaveEnable, which enables the save button only when the three required fields
 * are non-blank. Tapping save re-checks the same fields with toasts through canSave, then posts a
 * publicquery request to the ERP server. A success with a non-negative receiptaccountid closes the
 * screen; a negative one reports a duplicate and keeps the form open.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectParent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPaymentAccountActivity extends BaseModelActivity {
    private WLBRowByEditText et_recepitowner;
    private WLBRowByEditText et_recepitaccount;
    private WLBRowByEditText et_receitsummary;
    private WLBRowBySelectParent select_recepittype;
    private Button btn_save;
    /**
     * Fixed payment-method labels. The list order is the picker row order, so the index from
     * onOptionsSelect and the one from currentSelectIndex both map back into it, and entry 0 is
     * the default the method row starts with.
     */
    private List<String> items = new ArrayList<String>() {{
        add("银行账号");
        add("支付宝");
        add("微信");
        add("其他");
    }};

    /**
     * Plain launch with no extras, so getPageParam has nothing to read.
     */
    public static final void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, AddPaymentAccountActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_payment_account_add_wlb);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        et_recepitowner = (WLBRowByEditText) findViewById(R.id.et_recepitowner);
        select_recepittype = (WLBRowBySelectParent) findViewById(R.id.select_recepittype);
        et_recepitaccount = (WLBRowByEditText) findViewById(R.id.et_recepitaccount);
        et_receitsummary = (WLBRowByEditText) findViewById(R.id.et_receitsummary);
        btn_save = (Button) findViewById(R.id.btn_save);
        et_recepitowner.setTitle("收款人");
        et_recepitowner.setIsMustInput(true);
        et_recepitowner.setMaxLength(16);
        select_recepittype.setTitle("收款方式");
        select_recepittype.setIsMustInput(true);
        // Preselects the first label as both name and value, so the required method field is
        // already filled before the user opens the picker.
        select_recepittype.setNameAndValue(items.get(0), items.get(0));
        select_recepittype.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {

                // Hides the soft keyboard first so it does not sit over the bottom picker.
                ComFunc.hideKeyboard((Activity) mContext);
                // Opens the picker on the row matching the current value; for example, if the row
                // holds the third label, currentSelectIndex returns 2 and that row is highlighted.
                showBottomSheet(AddPaymentAccountActivity.this, "收款方式", items, currentSelectIndex(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the picked row index into items, so name and value stay
                        // equal to the same label.
                        select_recepittype.setNameAndValue(items.get(options1), items.get(options1));
                        checkBtnSaveEnable();
                    }
                });
            }

            @Override
            public void onAfterSelectClick(View view, String s, String s1, Object o) {
                checkBtnSaveEnable();

            }

            @Override
            public void onAfterLongClick(View view) {
                checkBtnSaveEnable();

            }
        });
        et_recepitaccount.setTitle("收款账号");
        et_recepitaccount.setIsMustInput(true);
        et_recepitaccount.setMaxLength(32);
        et_receitsummary.setTitle("收款备注");
        et_receitsummary.setIsMustInput(false);
        et_receitsummary.setMaxLength(100);
        // All three text rows share one listener, so typing in any of them, including the optional
        // remark, re-evaluates the save button.
        et_recepitowner.setAfterTextChangedListener(onAfterTextChange);
        et_recepitaccount.setAfterTextChangedListener(onAfterTextChange);
        et_receitsummary.setAfterTextChangedListener(onAfterTextChange);
        btn_save.setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("新增收款信息");
    }

    @Override
    protected void personalMethod() {

    }

    private WLBAfterTextChangedListener onAfterTextChange = new WLBAfterTextChangedListener() {
        @Override
        public void afterTextChanged(String s) {
            checkBtnSaveEnable();

        }
    };

    /**
     * Linear search comparing each label with the trimmed row value; it falls back to 0 when
     * nothing matches, so the picker still opens on a valid row.
     */
    private int currentSelectIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(select_recepittype.getValue().trim())) {
                return i;
            }
        }
        return 0;
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == btn_save.getId()) {
                afterSubmitClick();
            }
        }
    };

    /**
     * canSave runs first, so a blank required field stops here with a toast before the keyboard
     * closes or the network is checked.
     */
    private void afterSubmitClick(){
        if (!canSave()) return;
        closeKeyboard();
        if (!ComFunc.isNetworkAvailable(mContext)) {
            WLBToast.showToast(this, R.string.network_error);
        } else {
            // Field-to-parameter mapping as sent: the remark goes in openingbank, the payee in
            // openingowner, the account in bankcardno and the method label in branchbank, all
            // trimmed first.
            LiteHttp.with(this)
                    .erpServer()
                    .method("publicquery")
                    .jsonParam("discribe", "收款信息新增")
                    .jsonParam("returntype", "jsonobject")
                    .jsonParam("openingbank", et_receitsummary.getValue().trim())
                    .jsonParam("openingowner", et_recepitowner.getValue().trim())
                    .jsonParam("bankcardno", et_recepitaccount.getValue().trim())
                    .jsonParam("branchbank", select_recepittype.getValue().trim())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String data, JSONObject json) {
                            try {
                                // The outer code must be 0 before data is parsed as a JSON object;
                                // any other code shows the server msg and leaves the form open.
                                if (json.getInt("code") == 0) {
                                    JSONObject dataJson = new JSONObject(data);
                                    // receiptaccountid arrives as a string. A negative id such as
                                    // "-1" means the same entry already exists and the user is
                                    // asked to change it, while an id such as "15" closes the
                                    // screen.
                                    if(Integer.valueOf(dataJson.getString("receiptaccountid")) < 0){
                                        WLBToast.showToast(AddPaymentAccountActivity.this, "新增收款信息相同，请修改");
                                    }else{
                                        AddPaymentAccountActivity.this.finish();
                                    }
                                } else {
                                    WLBToast.showToast(AddPaymentAccountActivity.this, json.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed response is only logged; the form stays open with no
                                // message shown.
                                e.printStackTrace();
                            }
                        }
                    })
                    .post();
        }

    }
    /**
     * Checks payee, then method, then account. Only the first blank field is reported, so each tap
     * shows at most one toast.
     */
    private boolean canSave() {

        if (StringUtils.isNullOrEmpty(et_recepitowner.getValue().trim())) {
            WLBToast.showToast(this, "收款人不能为空");
            return false;
        }
        if (StringUtils.isNullOrEmpty(select_recepittype.getValue().trim())) {
            WLBToast.showToast(this, "收款方式不能为空");
            return false;
        }
        if (StringUtils.isNullOrEmpty(et_recepitaccount.getValue().trim())) {
            WLBToast.showToast(this, "收款账号不能为空");
            return false;
        }
        return true;
    }

    /**
     * Enables the save button only when payee, method and account are all non-blank after
     * trimming; the remark never affects it.
     */
    private void checkBtnSaveEnable() {
        if (StringUtils.isNullOrEmpty(et_recepitowner.getValue().trim()) ||
                StringUtils.isNullOrEmpty(select_recepittype.getValue().trim()) ||
                StringUtils.isNullOrEmpty(et_recepitaccount.getValue().trim())) {
            btn_save.setEnabled(false);
        } else {
            btn_save.setEnabled(true);
        }
    }

    /**
     * Generic single-column picker. A null or empty list returns without showing anything, index
     * sets the initially highlighted row, and the chosen row reaches listener as options1.
     */
    private <T> void showBottomSheet(Context context, String title, List<T> items, int index, OnOptionsSelectListener listener) {
        if (items == null || items.size() == 0) return;
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setSubmitColor(context.getResources().getColor(R.color.color_333333))
                .setCancelColor(context.getResources().getColor(R.color.color_333333))
                .setDividerColor(context.getResources().getColor(R.color.color_DDDDDD))
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setSelectOptions(index)
                .setContentTextSize(20).build();

        pickerView.setPicker(items);
        pickerView.show();
    }
}
