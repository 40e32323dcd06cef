/*
 * Loan bill entry screen on the shared expense-bill screen. Two static launchers open it for
 * editing or as a repayment bill, and both close the calling screen. The isRepaymentBill flag,
 * read from the intent before the parent initialises, locks the amount, payment-account and
 * linked-request controls. receiveInfoModel holds the payment account; it is filled from config
 * defaults, from the loaded bill or from the picker result, and it is copied into billNdx on
 * submit. Picking a linked request bill copies its reason, borrower, department, total, mtype and
 * custom fields into both billNdx and the views.
 */
package com.nordenia.wlbonline.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillExpenseParentActivity;
import com.nordenia.wlbbusinesscommon.bill.activity.PaymentAccountListActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.tool.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.view.ViewCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillFeeRequestListModel;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款单
 */
public class BillLoanActivity extends BillExpenseParentActivity {
    /**
     * Boxed Boolean, and initView and setDefaultData unbox it, so it must be assigned in
     * initParams before they run or a NullPointerException is thrown.
     */
    private Boolean isRepaymentBill;//标志本单是否是还款单据

    private TextView modifyReceiveInfo;//修改收款信息(添加收款账户；更换收款账户)
    private LinearLayout receiveInfoView;//收款账户view
    private View receiveInfoLineView;//收款账户分割线
    private TextView contactQuestBill;//关联申请单
    private LinearLayout questBillView;//关联申请单据LinearLayout
    private TextView receiveInfoLabel;
    private ImageView image_delete_receive;
    private View questBillLineView;
    private TextView questBillLabel;
    private ImageView image_delete;
    private RelativeLayout rlyt_annex;
    private WLBRowBySelect repaymentDateView;
    /**
     * Null until an account comes from the config, the loaded bill or the picker; on submit, null
     * means every bank field is written as an empty string.
     */
    private PaymentAccountModel receiveInfoModel;
    private ImageView image_change;
    private LinearLayout llyt_loanBill_parentview;
    String TAG = "BillLoanActivity";

    /**
     * Sets "edit" on the model and in the extras, then finishes the caller so going back does not
     * return to the old screen.
     */
    public static void editExpenseLoanBill(Activity context, BillNdxModel ndxModel, ArrayList<BillAttachModel> files) {
        ndxModel.setOperation("edit");
        Intent intent = new Intent(context, BillLoanActivity.class);
        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", ndxModel);
        intent.putExtra("billattach", files);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * Opens as a new bill with the repayment flag and an empty attachment list; setDefaultData
     * then shows the passed model instead of the defaults.
     */
    public static void repaymentExpenseLoanBill(Activity context, BillNdxModel ndxModel) {
        Intent intent = new Intent(context, BillLoanActivity.class);
        intent.putExtra("operation", "new");
        intent.putExtra("isrepaymentbill", true);
        intent.putExtra("billndx", ndxModel);
        intent.putExtra("billattach", new ArrayList<BillAttachModel>());
        context.startActivity(intent);
        context.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillLoanActivity", BillLoanActivity.this);
        Log.d(TAG, " 标题：" + getTitle().toString());
    }

    @Override
    public void initView() {
        // Rows are added to titlePanel in order, so the call order here sets the on-screen order
        // of the header fields.
        setContentView(R.layout.activity_bill_loan);
        llyt_loanBill_parentview = (LinearLayout) findViewById(R.id.llyt_loanBill_parentview);
        titlePanel = (LinearLayout) findViewById(R.id.lly_title_panel);
        addBillDateView(titlePanel);
        addReasonESelector(titlePanel);

        // etypeView is relabelled as the borrower, so it must already exist by this point, after
        // addReasonESelector.
        etypeView.setTitle("借款人");
        etypeView.setSelectorTitle("借款人");
        addTotal(titlePanel);
        // For a repayment bill the amount comes from the passed model and cannot be edited.
        edtTotal.setEnabled(!isRepaymentBill);

        edtTotal.setTitle("借款金额");
        // The repayment date shares selectorChangedListener with the other selectors;
        // beforeRefreshModelDataOnSubmit saves its value and displayNdxDataByView restores it.
        repaymentDateView = ViewCommon.addDateSelect(this, "预计还款时间", false);
        repaymentDateView.setWLBSelectListener(selectorChangedListener);
        titlePanel.addView(repaymentDateView);
        addReasonTextEdit(titlePanel, 256);

        reasonTextEdit.setTitle("借款事由");
        reasonTextEdit.setIsMustInput(false);
        addDtype(titlePanel);
        addMtype(titlePanel);
        addUserDefined(titlePanel);

        modifyReceiveInfo = (TextView) findViewById(R.id.modifyReceiveInfo);
        // For repayment bills the link is disabled and greyed; the colour alone does not block
        // clicks, setEnabled does.
        modifyReceiveInfo.setEnabled(!isRepaymentBill);
        if (isRepaymentBill) {
            modifyReceiveInfo.setTextColor(getResources().getColor(com.zalderex.R.color.color_C0C3D3));
        } else {
            modifyReceiveInfo.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        }
        receiveInfoView = (LinearLayout) findViewById(R.id.receiveInfoView);
        receiveInfoLineView = findViewById(R.id.receiveInfoLineView);
        receiveInfoLabel = (TextView) findViewById(R.id.receiveInfoLabel);
        image_delete_receive = (ImageView) findViewById(R.id.image_delete_receive);
        contactQuestBill = (TextView) findViewById(R.id.contactQuestBill);
        contactQuestBill.setEnabled(!isRepaymentBill);
        if (isRepaymentBill) {
            contactQuestBill.setTextColor(getResources().getColor(com.zalderex.R.color.color_C0C3D3));
        } else {
            contactQuestBill.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        }
        questBillView = (LinearLayout) findViewById(R.id.questBillView);
        questBillLineView = findViewById(R.id.questBillLineView);
        questBillLabel = (TextView) findViewById(R.id.questBillLabel);
        image_delete = (ImageView) findViewById(R.id.image_delete);

        rlyt_annex = (RelativeLayout) findViewById(R.id.rlyt_annex);
        attachImageBox = (WLBImageBox) findViewById(R.id.imagebox);
        // The attachment area and its image box are shown or hidden together, driven by
        // bUploadAnnexFile.
        attachImageBox.setVisible(bUploadAnnexFile);

        btnSave = (Button) findViewById(R.id.btnSave);
        image_change = (ImageView) findViewById(R.id.change_submittype);
        if (bUploadAnnexFile) {
            rlyt_annex.setVisibility(View.VISIBLE);
            attachImageBox.setVisibility(View.VISIBLE);
        } else {
            rlyt_annex.setVisibility(View.GONE);
            attachImageBox.setVisibility(View.GONE);
        }

        setSaveButtonName();
        // INVISIBLE, not GONE, keeps the space for the toggle icon when saveLimit is off.
        image_change.setVisibility(saveLimit ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void initEvent() {
        super.initEvent();

        //查看关联单据的相关内容
        questBillLabel.setOnClickListener(view -> {
            // Opens the linked source bill from the type and code now stored in billNdx.
            BillCommon.viewBill(mContext, billNdx.getSourcevchtype(), billNdx.getSourcevchcode(), false, null);
        });

        // Clears the account fields but keeps the model object, so a later submit writes empty
        // strings through the non-null branch. If no account was ever set, receiveInfoModel is
        // null here.
        image_delete_receive.setOnClickListener(view -> {
            receiveInfoLineView.setVisibility(View.VISIBLE);
            receiveInfoView.setVisibility(View.GONE);
            receiveInfoLabel.setText("");
            receiveInfoModel.setBankcardno("");
            receiveInfoModel.setBranchbank("");
            receiveInfoModel.setOpeningbank("");
            receiveInfoModel.setOpeningowner("");
        });

        modifyReceiveInfo.setOnClickListener(view -> {
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            PaymentAccountListActivity.startActivity((ActivitySupportParent) mContext, 75);
        });

        image_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Source type "0" is what displayNdxDataByView treats as "no linked bill", so
                // reloading keeps the link hidden; BillChanged marks the bill as edited.
                billNdx.setSourcevchtype("0");
                billNdx.setSourcevchcode("0");
                billNdx.setSourcenumber("");
                billNdx.setSourceefullname("");
                questBillView.setVisibility(View.GONE);
                questBillLineView.setVisibility(View.VISIBLE);
                BillChanged = true;
            }
        });

        contactQuestBill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                //关联单据
                ChooseBillFeeRequestListActivity.startChooseBillFeeRequestListActivity((ActivitySupportParent) mContext);
            }
        });

        image_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Switches between formal submit and draft save, then refreshes the button label
                // to match.
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();
            }
        });
    }

    @Override
    protected void initParams() {
        // Reads the flag before calling the parent, so it is set before any later code unboxes it.
        isRepaymentBill = getIntent().getBooleanExtra("isrepaymentbill", false);
        super.initParams();
    }

    @Override
    public void setDefaultData() {
        // A repayment bill shows the passed model directly and skips the parent defaults and the
        // default payment account.
        if (isRepaymentBill) {
            BillNdxModel ndxModel = (BillNdxModel) getIntent().getSerializableExtra("billndx");
            displayViewData(ndxModel);
        } else {
            super.setDefaultData();
            //预先填入默认的收款信息
            if (!StringUtils.isNullOrEmpty(billConfigModel.bankcardno)) {
                receiveInfoModel = new PaymentAccountModel();
                receiveInfoModel.setBankcardno(billConfigModel.bankcardno);
                receiveInfoModel.setBranchbank(billConfigModel.branchbank);
                receiveInfoModel.setOpeningbank(billConfigModel.openingbank);
                receiveInfoModel.setOpeningowner(billConfigModel.openingowner);
                setReceiveInfo();
            }
        }
    }

    @Override
    public void displayNdxDataByView() {
        super.displayNdxDataByView();
        repaymentDateView.setValue(billNdx.getRepaymentdate());

        // The account is rebuilt from the bill only when it has a card number, so a bill without
        // one keeps any account already set.
        if (!StringUtils.isNullOrEmpty(billNdx.getBankcardno())) {
            receiveInfoModel = new PaymentAccountModel();
            receiveInfoModel.setBankcardno(billNdx.getBankcardno());
            receiveInfoModel.setBranchbank(billNdx.getBranchbank());
            receiveInfoModel.setOpeningbank(billNdx.getOpeningbank());
            receiveInfoModel.setOpeningowner(billNdx.getOpeningowner());
            setReceiveInfo();
        }

        // "0" means no linked bill; any other value shows the linked row as 【number】 【name】 and
        // hides the divider.
        if (billNdx.getSourcevchtype().equals("0")) {
            questBillView.setVisibility(View.GONE);
            questBillLineView.setVisibility(View.VISIBLE);
        } else {
            questBillLabel.setText(String.format("【%s】 【%s】", billNdx.getSourcenumber(), billNdx.getSourcefullname()));
            questBillView.setVisibility(View.VISIBLE);
            questBillLineView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加其他的View结束, 重设到虚拟点
     */
    private void resetDefaultFocus() {
        // Moves focus to the parent layout after a picker returns, so no input field keeps focus
        // or reopens the keyboard.
        llyt_loanBill_parentview.setFocusable(true);
        llyt_loanBill_parentview.setFocusableInTouchMode(true);
        llyt_loanBill_parentview.requestFocus();
        llyt_loanBill_parentview.requestFocusFromTouch();
    }

    @Override
    protected void checkTitleData(boolean isSubmitCheck, List<String> checkResultList) {
        super.checkTitleData(isSubmitCheck, checkResultList);
        if (isSubmitCheck) {
            // Both checks run only on submit: an empty borrower name and a zero amount each add
            // their own message.
            if (etypeView.getName().equals("")) {
                checkResultList.add("借款人不能为空，请选择借款人");
            }
            if (DecimalUtils.stringToDouble(edtTotal.getValue()) == 0) {
                checkResultList.add("请录入借款金额");
            }
        }
    }

    /**
     * Requires receiveInfoModel to be non-null. It shows branch, owner, card number and opening
     * bank, joined by full-width semicolons, and hides the divider line.
     */
    private void setReceiveInfo() {
        receiveInfoLineView.setVisibility(View.GONE);
        receiveInfoView.setVisibility(View.VISIBLE);
        receiveInfoLabel.setText(String.format("%s；%s；%s；%s",
                receiveInfoModel.getBranchbank(),
                receiveInfoModel.getOpeningowner(),
                receiveInfoModel.getBankcardno(),
                receiveInfoModel.getOpeningbank()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the current account and
        // link unchanged.
        if (resultCode == RESULT_OK) {
            // TO_SELECT_RECEIVEINFO_LIST is the payment-account picker started from modifyReceiveInfo.
            if (requestCode == ConstResult.TO_SELECT_RECEIVEINFO_LIST) {
                // The picked account replaces the whole model, not just some of its fields.
                receiveInfoModel = (PaymentAccountModel) data.getSerializableExtra("model");
                setReceiveInfo();
                resetDefaultFocus();
                BillChanged = true;
            } else if (requestCode == ConstResult.TO_SELECT_QUEST_BILL) {
                ChooseBillFeeRequestListModel.DetailMoel detailModel = (ChooseBillFeeRequestListModel.DetailMoel) data.getSerializableExtra("result");
                // A missing result is ignored before any field is touched.
                if (detailModel == null) return;
                reasonTextEdit.setValue(detailModel.getSummary());
                // The borrower and total are written to the views, and the total also to billNdx,
                // so the header shows the request's values right away.
                etypeView.setValue(detailModel.getEtypeid());
                etypeView.setName(detailModel.getEfullname());
                billNdx.dtypeid = detailModel.getDtypeid();
                billNdx.dfullname = detailModel.getDfullname();
                billNdx.total = detailModel.getTotal();
                edtTotal.setValue(billNdx.total);
                // The department view is updated only when the config enables dtype, but billNdx
                // gets the department either way.
                if (billConfigModel.dtype) {
                    dtypeView.setValue(detailModel.getDtypeid());
                    dtypeView.setName(detailModel.getDfullname());
                }
                billNdx.mtypeid = detailModel.getMtypeid();
                billNdx.mfullname = detailModel.getMfullname();
                // Custom-field and mtype views are checked for null because they may not have been
                // created, while billNdx always gets the values.
                if (mtypeView != null) {
                    mtypeView.setValue(detailModel.getMtypeid());
                    mtypeView.setName(detailModel.getMfullname());
                }
                billNdx.userdefined01 = detailModel.getUserdefined01();
                if (userdefined01View != null) {
                    userdefined01View.setValue(detailModel.getUserdefined01());
                }
                billNdx.userdefined02 = detailModel.getUserdefined02();
                if (userdefined02View != null) {
                    userdefined02View.setValue(detailModel.getUserdefined02());
                }
                billNdx.userdefined03 = detailModel.getUserdefined03();
                if (userdefined03View != null) {
                    userdefined03View.setValue(detailModel.getUserdefined03());
                }
                billNdx.userdefined04 = detailModel.getUserdefined04();
                if (userdefined04View != null) {
                    userdefined04View.setValue(detailModel.getUserdefined04());
                }
                billNdx.userdefined05 = detailModel.getUserdefined05();
                if (userdefined05View != null) {
                    userdefined05View.setValue(detailModel.getUserdefined05());
                }
                // Sets the source fields to mark the link; any type other than "0" makes
                // displayNdxDataByView show the linked row on reload.
                billNdx.sourcevchtype = "148";
                billNdx.sourcevchcode = detailModel.getVchcode();
                billNdx.sourcenumber = detailModel.getBillnumber();
                billNdx.sourceefullname = detailModel.getEfullname();
                questBillLabel.setText(String.format("【%s】 【%s】", detailModel.getBillnumber(), detailModel.getEfullname()));
                questBillView.setVisibility(View.VISIBLE);
                questBillLineView.setVisibility(View.GONE);
                resetDefaultFocus();
                BillChanged = true;
            }
        }
    }

    @Override
    public void beforeRefreshModelDataOnSubmit() {
        super.beforeRefreshModelDataOnSubmit();
        // Copies the account into billNdx only at submit time; edits on screen change only
        // receiveInfoModel until then.
        if (receiveInfoModel != null) {
            billNdx.setOpeningbank(receiveInfoModel.getOpeningbank());
            billNdx.setOpeningowner(receiveInfoModel.getOpeningowner());
            billNdx.setBankcardno(receiveInfoModel.getBankcardno());
            billNdx.setBranchbank(receiveInfoModel.getBranchbank());
        } else {
            billNdx.setOpeningbank("");
            billNdx.setOpeningowner("");
            billNdx.setBankcardno("");
            billNdx.setBranchbank("");
        }
        // The repayment date is read from its view at submit time.
        billNdx.setRepaymentdate(repaymentDateView.getValue());
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        // "144" is the report code passed for loan bills.
        super.toOptionsHistoryBillReport();
        jumpToHistoryReport(this, BillRecordActivity.class, "借款单", "144");
    }
}
