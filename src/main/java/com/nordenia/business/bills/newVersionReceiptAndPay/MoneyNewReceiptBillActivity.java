/*
 * Builds the receipt bill screen on top of BaseBill by overriding its hooks. The header area holds
 * the customer, a read-only total, the payment account, the department, the agent, a note and up
 * to five custom fields enabled by config. The detail area holds a list bound to the adapter, and
 * the bottom area holds the submit button. The header is filled from the model BaseBill hands to
 * displayNdxDataByView, with defaults applied in setDefaultData. setNextEnable joins these parts:
 * it reads the total, the customer field and the adapter's row count to decide whether submit is
 * enabled.
 */
package com.nordenia.business.bills.newVersionReceiptAndPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.business.bills.newVersionReceiptAndPay.model.DetailModel_newReceiptBill;
import com.nordenia.business.bills.newVersionReceiptAndPay.model.NdxModel_newReceiptBill;
import com.nordenia.business.bills.newVersionReceiptAndPay.view.NewReceiptBillAdapter;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.ListViewForScrollView;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新版收款单据
 */
public class MoneyNewReceiptBillActivity extends BaseBill {

    private BaseInfoSelectorView clientView;  //客户
    /**
     * Index of the detail row that a subject picked in onActivityResult is written into; it starts
     * at row 0.
     */
    public int costItemNumber = 0; //费用科目的行标
    private BaseMoneyEditView totalMoneyView; //合计
    private BaseInfoSelectorView accountView; //付款账户
    private BaseInfoSelectorView departmentView; //部门
    private BaseInfoSelectorView agentView; //经办人
    private BaseTextEditView noteView; //备注
    private BaseTextEditView freeItem01; //自定义字段01
    private BaseTextEditView freeItem02; //自定义字段02
    private BaseTextEditView freeItem03; //自定义字段03
    private BaseTextEditView freeItem04; //自定义字段04
    private BaseTextEditView freeItem05; //自定义字段05
    private ListViewForScrollView listView;

    private NewReceiptBillAdapter adapter;
    private Button submit;
    /**
     * Header model replaced by displayNdxDataByView and then read and updated by setDefaultData;
     * the initial empty instance means setDefaultData never works on null if it runs first.
     */
    private NdxModel_newReceiptBill ndxModel_newReceiptBill = new NdxModel_newReceiptBill(); //单据主表model
    private ArrayList<DetailModel_newReceiptBill> detailModels = new ArrayList<>();  //单据子表集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field already holds a receipt-bill header model
        // while BaseBill's onCreate runs.
        this.billNdxModel = new NdxModel_newReceiptBill();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addNdxView(ViewGroup ndxLayout) {
        // Customer and payment account are created as required (true), department and agent as
        // optional; all views are built first and added below in display order, with the total
        // placed right after the customer.
        clientView = ViewCommon.addCTypeSelect(this, "客户", true); //增加客户
        accountView = ViewCommon.addPayATypeSelect(this, "付款账户", true); //增加结算账户
        departmentView = ViewCommon.addDTypeSelect(this, "部门", false);
        agentView = ViewCommon.addETypeSelect(this, "经办人", false);
        totalMoneyView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        // The total is disabled below so it changes only from code; each finished change re-runs
        // setNextEnable so the submit button follows the total.
        totalMoneyView.editValue.addTextChangedListener(new InputTextWatcher(totalMoneyView.editValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String input) {
                setNextEnable();
            }
        }));
        totalMoneyView.editValue.setEnabled(false);
        noteView = ViewCommon.addTextEditView(this, "备注", false);


        ndxLayout.addView(clientView);
        ndxLayout.addView(totalMoneyView);
        ndxLayout.addView(accountView);
        ndxLayout.addView(departmentView);
        ndxLayout.addView(agentView);
        ndxLayout.addView(noteView);

        // Each custom field is created only when its config flag is on; otherwise the field stays
        // null, which displayBillData checks before relabeling it.
        if (billConfigModel.userdefined01) {
            freeItem01 = ViewCommon.addTextEditView(this, "自定义字段01", false);
            ndxLayout.addView(freeItem01);
        }
        if (billConfigModel.userdefined02) {
            freeItem02 = ViewCommon.addTextEditView(this, "自定义字段02", false);
            ndxLayout.addView(freeItem02);
        }
        if (billConfigModel.userdefined03) {
            freeItem03 = ViewCommon.addTextEditView(this, "自定义字段03", false);
            ndxLayout.addView(freeItem03);
        }
        if (billConfigModel.userdefined04) {
            freeItem04 = ViewCommon.addTextEditView(this, "自定义字段04", false);
            ndxLayout.addView(freeItem04);
        }
        if (billConfigModel.userdefined05) {
            freeItem05 = ViewCommon.addTextEditView(this, "自定义字段05", false);
            ndxLayout.addView(freeItem05);
        }

    }

    @Override
    public void addDetailView(ViewGroup detailLayout) {
        // The list is made focusable in touch mode, fills the width and wraps its height inside
        // the surrounding detail layout.
        listView = new ListViewForScrollView(this);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        listView.setAdapter(adapter);
        detailLayout.addView(listView);
    }


    @Override
    public void addBottomView(ViewGroup bottomLayout) {
        // Inflated with attachToRoot false so the layout params come from bottomLayout, then added
        // explicitly; the button is kept in submit so setNextEnable can toggle it.
        LinearLayout isubmit = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.money_bill_submit, bottomLayout, false);
        submit = (Button) isubmit.findViewById(R.id.btnNext);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBill();
            }
        });
        bottomLayout.addView(isubmit);
    }

    @Override
    public String getBillType() {
        // Fixed identifiers that BaseBill asks for: the bill type here, and below the names of the
        // init and submit operations for a receipt bill.
        return "receiptbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initreceiptbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitreceiptbill";
    }

    @Override
    protected void beforeSaveBill() {

    }

    @Override
    protected void displayBillData() {
        super.displayBillData();
        // Resets the total to "0" after the base display, which by setNextEnable's rule leaves
        // submit disabled until another total appears; custom field labels are then replaced by
        // the names set in the bill config.
        totalMoneyView.editValue.setText("0");
        if (freeItem01 != null) {
            freeItem01.txtLabel.setText(billConfigModel.userdefinedname01);
        }
        if (freeItem02 != null) {
            freeItem02.txtLabel.setText(billConfigModel.userdefinedname02);
        }
        if (freeItem03 != null) {
            freeItem03.txtLabel.setText(billConfigModel.userdefinedname03);
        }
        if (freeItem04 != null) {
            freeItem04.txtLabel.setText(billConfigModel.userdefinedname04);
        }
        if (freeItem05 != null) {
            freeItem05.txtLabel.setText(billConfigModel.userdefinedname05);
        }
    }

    @Override
    public void setNextEnable() {
        // Submit is enabled only when all of these hold: the total text is neither empty nor
        // exactly "0", a customer name is shown, and the adapter has at least one row. For
        // example, total "150" with a customer and 2 rows enables it, while the same with 0 rows
        // disables it.
        boolean enable = true;
        if (totalMoneyView.editValue.getText().toString().equals("0") || totalMoneyView.editValue.getText().length() == 0
                || clientView.txtValue.getText().length() == 0) {
            enable = false;
        }

        if (adapter.getDatas().size() == 0) {
            enable = false;
        }
        submit.setEnabled(enable);
    }


    @Override
    public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintCode) {
        return super.packageBillTitle(isModifyBill, again, hintCode);
    }

    @Override
    public JSONArray packageBillDetail() {
        return super.packageBillDetail();
    }

    @Override
    public void onSubmitSuccsess(String billNumber, String vchcode) {
        super.onSubmitSuccsess(billNumber, vchcode);
    }

    /**
     * Gates the adapter update in onActivityResult: a selection is applied only while this is
     * false, and it is set true after every result, whatever the codes.
     */
    public boolean isActivitySelect;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with TO_SELECT_ATYPE is read, and its "result" extra must be a
        // BaseAtypeInfo.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == ConstResult.TO_SELECT_ATYPE) {
                // The cast throws ClassCastException if the extra is not a BaseAtypeInfo; the
                // chosen subject goes into the adapter row at costItemNumber.
                BaseAtypeInfo atypeInfo = (BaseAtypeInfo) data
                        .getSerializableExtra("result");

                if (!isActivitySelect){
                    adapter.setCallbackModel(costItemNumber, atypeInfo);
                }
            }
        }
        isActivitySelect = true;
    }

    @Override
    public void displayNdxDataByView(NdxModel_Bill rc) {
        // Keeps the header model that BaseBill passes in; the cast throws if rc is not a
        // NdxModel_newReceiptBill.
        ndxModel_newReceiptBill = (NdxModel_newReceiptBill) rc;
    }

    @Override
    public void setDefaultData() {
        // Takes the customer from the bill config only when the model has no customer id, so a
        // customer already on the bill is kept.
        if (StringUtils.isNullOrEmpty(ndxModel_newReceiptBill.getCtypeid())) {
            ndxModel_newReceiptBill.setCfullname(billConfigModel.cfullname);
            ndxModel_newReceiptBill.setCtypeid(billConfigModel.ctypeid);
        }

        clientView.txtValue.setText(ndxModel_newReceiptBill.getCfullname());

        // Bills coming from visitselling, shopsale, tempvisit or visitplan keep their customer
        // fixed: both the text and the selector are disabled.
        if (!StringUtils.isNullOrEmpty(ndxModel_newReceiptBill.externalvchtype) &&
                (ndxModel_newReceiptBill.externalvchtype.equals("visitselling")
                        || ndxModel_newReceiptBill.externalvchtype.equals("shopsale")
                        || ndxModel_newReceiptBill.externalvchtype.equals("tempvisit")
                        || ndxModel_newReceiptBill.externalvchtype.equals("visitplan"))) {
            clientView.txtValue.setEnabled(false);
            clientView.setEnabled(false);
        }

        // Agent and department are always overwritten with the app-wide defaults, even when the
        // model already had values, and the new names are then shown.
        ndxModel_newReceiptBill.setEfullname(AppSetting.getAppSetting().getDefaultAgent());
        ndxModel_newReceiptBill.setEtypeid(AppSetting.getAppSetting().getDefaultAgentId());

        ndxModel_newReceiptBill.setDfullname(AppSetting.getAppSetting().getDefaultDepart());
        ndxModel_newReceiptBill.setDtypeid(AppSetting.getAppSetting().getDefaultDepartId());


        agentView.txtValue.setText(ndxModel_newReceiptBill.getEfullname());
        departmentView.txtValue.setText(ndxModel_newReceiptBill.getDfullname());
    }

    @Override
    public void toNext() {
        super.toNext();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
