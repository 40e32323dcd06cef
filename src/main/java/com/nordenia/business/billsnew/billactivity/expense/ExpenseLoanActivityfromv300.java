/*
 * Drives the create/edit screen for a loan bill: it binds the form views, fills them with defaults
 * or with an existing bill, collects them back into billNdxModel and submits through the base
 * class's submitBillTool. Control runs initParams, which must come before initView and initEvent
 * because both read isRepaymentBill and watcher. Then setDefaultData or displayViewData fills the
 * views. Sub-screens for the receiving account, the request bill and photos return through
 * onActivityResult. On save, submitBill validates the form, copies every view into billNdxModel
 * and hands packageBillTitle's JSON to the submit tool.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.QuestBillSelectListActivity;
import com.nordenia.business.Reimbursement.billsubsidiary.model.QuestBillSelectModel;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.billsnew.billinterface.BaseBillExpensefromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PaymentAccountListActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PaymentAccountView;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_LoanBill;
import com.nordenia.wlbbusinesscommon.billview.BillLoanApplyItemview;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：借款单
 */
public class ExpenseLoanActivityfromv300 extends BaseBillExpensefromv300<NdxModel_LoanBill>
{
    private LinearLayout llyt_loanBill_parentview;
    private DateSelectorViewfromv300 billDateView;
    private BaseTextEditViewfromv300 loanReason;
    /**
     * Borrower, department and project selectors; dtypeView and mtypeView are only shown when
     * billConfigModel enables them, and the model is only read from them in that case.
     */
    private BaseInfoSelectorViewfromv300 etypeView, dtypeView, mtypeView;
    private BaseTextEditViewfromv300 loanTotal;
    private BaseTextEditViewfromv300 userdefined01View;
    private BaseTextEditViewfromv300 userdefined02View;
    private BaseTextEditViewfromv300 userdefined03View;
    private BaseTextEditViewfromv300 userdefined04View;
    private BaseTextEditViewfromv300 userdefined05View;
    private TextView modifyReceiveInfo;
    private SwipeView receiveCard_swipeview;
    private PaymentAccountView receiveCard;
    private View receiveCardBottomView;
    private Button receiveCard_btndelete;
    private TextView contactQuestBill;
    private SwipeView questBill_swipeview;
    private View questBillLineView;
    private BillLoanApplyItemview questBill;
    private Button questBill_btndelete;
    private RelativeLayout rlyt_annex;
    private LCCImageBox mLCCImageBox;
    private ImageView image_change;
    private Button btnSave;

    /**
     * Set once in initParams from the "isrepaymentbill" extra; it is a boxed Boolean that initView
     * unboxes, so initParams must have run first.
     */
    private Boolean isRepaymentBill;

    /**
     * Created in initParams and attached to the amount field in initEvent; it keeps billNdxModel's
     * total in step with what the user types.
     */
    private DecimalTextWhatcher watcher;

    /**
     * Starts as the base class's saveLimit. When saveLimit is false the toggle icon is INVISIBLE
     * and receives no clicks, so this stays false and every save goes out as a draft
     * (submitBill(false)).
     */
    private boolean isSubmitFormalBill = saveLimit;

    /**
     * Reopens a saved bill for editing: it marks the model's operation as "edit", passes the model
     * and its attachments as extras, and finishes the calling activity so it is replaced by this
     * one.
     */
    public static void editExpenseLoanBill(Activity activity, NdxModel_Bill billndxModel, ArrayList<BillAnnexModel> billAnnexs)
    {
        billndxModel.setOperation("edit");
        Intent intent = new Intent(activity, ExpenseLoanActivityfromv300.class);
        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", billndxModel);
        intent.putExtra("billannexs", billAnnexs);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens a new repayment bill prefilled from an existing loan bill. The loan model travels as
     * "billndx" with an empty attachment list, and setDefaultData displays it instead of building
     * defaults.
     */
    public static void repaymentExpenseLoanBill(Activity activity, NdxModel_Bill loanBillNdxModel)
    {
        Intent intent = new Intent(activity, ExpenseLoanActivityfromv300.class);
        intent.putExtra("operation", "new");
        intent.putExtra("isrepaymentbill", true);
        intent.putExtra("billndx", loanBillNdxModel);
        intent.putExtra("billannexs", new ArrayList<BillAnnexModel>());
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Starts page timing in the statistics service; onPause ends it under the same page name so
     * the two calls pair up.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        StatService.onPageStart(this, "借款单ExpenseLoanActivityfromv300p");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "借款单ExpenseLoanActivityfromv300p");
    }

    /**
     * Registers this instance with the app's ActivityManager under the class name key, so other
     * code can look it up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("ExpenseLoanActivityfromv300", this);
    }

    @Override
    protected String getActionBarTitle()
    {
        return getString(R.string.title_expenseloan);
    }

    /**
     * Binds every form view and fixes its label, required flag and visibility from
     * billConfigModel. It reads isRepaymentBill, so initParams must have set it first. It does not
     * load data; values arrive later through setDefaultData or displayNdxDataByView.
     */
    @Override
    public void initView()
    {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_expense_loan_fromv300);
        llyt_loanBill_parentview = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.llyt_loanBill_parentview);
        billDateView = (DateSelectorViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.billDateView);
        billDateView.setLabel("日期");
        billDateView.setIsMustInput(true);
        loanReason = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.loanReason);
        loanReason.setLabel("借款事由");
        loanReason.setIsMustInput(true);
        loanReason.setCursorToEndOnFoucusd(true);
        etypeView = (BaseInfoSelectorViewfromv300) findViewById(com.nordenia.wlbgmpad.R.id.etypeView);
        etypeView.setLabel("借款人");
        etypeView.setSelectType("etype");
        etypeView.setSelectorTitle("借款人");
        etypeView.setIsMustInput(true);
        //关联部门初始化
        dtypeView = (BaseInfoSelectorViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.dtypeView);
        dtypeView.setLabel("关联部门");
        dtypeView.setSelectType("dtype");
        dtypeView.setSelectorTitle("关联部门");
        dtypeView.setIsMustInput(false);
        // The department flag is a boolean, while the project flag below is a string compared with
        // "true".
        if (billConfigModel.dtype)
            dtypeView.setVisibility(View.VISIBLE);
        else
            dtypeView.setVisibility(View.GONE);
        //关联项目初始化
        mtypeView = (BaseInfoSelectorViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.mtypeView);
        mtypeView.setLabel("关联项目");
        mtypeView.setSelectType("mtype");
        mtypeView.setSelectorTitle("关联项目");
        mtypeView.setIsMustInput(false);
        if (billConfigModel.showmtype.equals("true"))
            mtypeView.setVisibility(View.VISIBLE);
        else
            mtypeView.setVisibility(View.GONE);

        loanTotal = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.loanTotal);
        loanTotal.setLabel("金额");
        loanTotal.setIsMustInput(true);
        // A repayment bill takes its amount from the loan bill it repays, so the amount is
        // read-only in that mode.
        loanTotal.setEnabled(!isRepaymentBill);
        userdefined01View = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined01View);
        userdefined01View.setLabel(billConfigModel.userdefinedname01);
        userdefined01View.setIsMustInput(false);
        // Each custom field gets its label from the config, and the input watcher is only attached
        // when the field is shown. Hidden fields stay out of display and submit, which check the
        // same flags.
        if (billConfigModel.userdefined01)
        {
            userdefined01View.setVisibility(View.VISIBLE);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
        }
        else
        {
            userdefined01View.setVisibility(View.GONE);
        }
        userdefined02View = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined02View);
        userdefined02View.setLabel(billConfigModel.userdefinedname02);
        userdefined02View.setIsMustInput(false);
        if (billConfigModel.userdefined02)
        {
            userdefined02View.setVisibility(View.VISIBLE);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
        }
        else
        {
            userdefined02View.setVisibility(View.GONE);
        }
        userdefined03View = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined03View);
        userdefined03View.setLabel(billConfigModel.userdefinedname03);
        userdefined03View.setIsMustInput(false);
        if (billConfigModel.userdefined03)
        {
            userdefined03View.setVisibility(View.VISIBLE);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
        }
        else
        {
            userdefined03View.setVisibility(View.GONE);
        }
        userdefined04View = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined04View);
        userdefined04View.setLabel(billConfigModel.userdefinedname04);
        userdefined04View.setIsMustInput(false);
        if (billConfigModel.userdefined04)
        {
            userdefined04View.setVisibility(View.VISIBLE);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
        }
        else
        {
            userdefined04View.setVisibility(View.GONE);
        }
        userdefined05View = (BaseTextEditViewfromv300) findViewById(com.nordenia.wlbmiddleware.R.id.userdefined05View);
        userdefined05View.setLabel(billConfigModel.userdefinedname05);
        userdefined05View.setIsMustInput(false);
        if (billConfigModel.userdefined05)
        {
            userdefined05View.setVisibility(View.VISIBLE);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
        }
        else
        {
            userdefined05View.setVisibility(View.GONE);
        }
        modifyReceiveInfo = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.modifyReceiveInfo);

        // In repayment mode the receiving-account link is disabled and greyed, so the account
        // shown comes only from the loan bill.
        modifyReceiveInfo.setEnabled(!isRepaymentBill);
        if (isRepaymentBill)
            modifyReceiveInfo.setTextColor(getResources().getColor(R.color.color_C0C3D3));
        else
            modifyReceiveInfo.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        receiveCard_swipeview = (SwipeView) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_swipeview);
        receiveCard = (PaymentAccountView) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard);
        receiveCardBottomView = findViewById(com.nordenia.wlbmiddleware.R.id.receiveCardBottomView);
        receiveCard_btndelete = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.receiveCard_btndelete);
        contactQuestBill = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.contactQuestBill);

        // The request-bill link is disabled the same way for repayment bills, keeping the original
        // bill's link unchanged.
        contactQuestBill.setEnabled(!isRepaymentBill);
        if (isRepaymentBill)
            contactQuestBill.setTextColor(getResources().getColor(R.color.color_C0C3D3));
        else
            contactQuestBill.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        questBill_swipeview = (SwipeView) findViewById(com.nordenia.wlbmiddleware.R.id.questBill_swipeview);
        questBillLineView = findViewById(com.nordenia.wlbmiddleware.R.id.questBillLineView);
        questBill = (BillLoanApplyItemview) findViewById(com.nordenia.wlbmiddleware.R.id.questBill);
        questBill.setBottom_lineVisible(false);
        questBill_btndelete = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.questBill_btndelete);

        // The attachment row and image box are shown only when RecheckMenuJur grants attachment
        // rights for "loanbill"; displayNdxDataByView, submitBill and packageBillTitle check the
        // same right.
        rlyt_annex = (RelativeLayout) findViewById(com.nordenia.wlbmiddleware.R.id.rlyt_annex);
        mLCCImageBox = (LCCImageBox) findViewById(com.nordenia.wlbgmpad.R.id.imagebox);
        btnSave = (Button) findViewById(com.nordenia.wlbgmpad.R.id.btnSave);
        image_change = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.change_submittype);

        //附件显示与否
        if (RecheckMenuJur.getBillAnnexJur(getBillType()))
        {
            rlyt_annex.setVisibility(View.VISIBLE);
            mLCCImageBox.setVisibility(View.VISIBLE);
        }
        else
        {
            rlyt_annex.setVisibility(View.GONE);
            mLCCImageBox.setVisibility(View.GONE);
        }

        setSaveButtonName();
        // INVISIBLE rather than GONE keeps the layout space but blocks clicks, so the formal/draft
        // toggle only works when saveLimit is true.
        image_change.setVisibility(saveLimit ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Wires listeners that write user edits straight into billNdxModel (summary, total) or react
     * to selections. The remaining fields are only copied to the model at submit time by
     * beforeRefreshModelDataOnSubmit.
     */
    @Override
    public void initEvent()
    {
        billDateView.setOnSelectClickListener(onSelectClickListener);

        // Each finished edit of the reason is stored as the model's summary. Submit later
        // overwrites it with the trimmed view value.
        loanReason.editValue.addTextChangedListener(new InputTextWatcher(loanReason.editValue, new InputTextWatcher.Callback()
        {
            @Override
            public void onChangeFinished(String s)
            {
                billNdxModel.setSummary(s);
            }
        }, 256));

        // The callback copies the amount text the watcher produces into billNdxModel's total.
        // Submit copies loanTotal's value again anyway.
        DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, 2, true, true);
        watcherConfig.callback = new DecimalTextWhatcher.Callback()
        {
            @Override
            public void onChangeFinished(EditText editText, String number)
            {
                billNdxModel.setTotal(number);
            }
        };
        // watcher must already exist here; it is created in initParams, after super.initParams().
        watcher.addTarget(loanTotal.editValue, watcherConfig);

        etypeView.setOnSelectClickListener(onSelectClickListener);
        dtypeView.setOnSelectClickListener(onSelectClickListener);
        mtypeView.setOnSelectClickListener(onSelectClickListener);

        // Opens the payment account list under TO_SELECT_RECEIVEINFO_LIST; the chosen account
        // comes back in onActivityResult.
        modifyReceiveInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                PaymentAccountListActivity.startActivity((ActivitySupportParent) mContext, ConstResult.TO_SELECT_RECEIVEINFO_LIST);
            }
        });
        // Removing the receiving account nulls the card's model. That makes
        // beforeRefreshModelDataOnSubmit blank all four bank fields, so the account is actually
        // dropped from the bill.
        receiveCard_btndelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                receiveCard.setModel(null);
                modifyReceiveInfo.setText("选择");
                receiveCard.setVisibility(View.GONE);
                receiveCardBottomView.setVisibility(View.GONE);
                // The swipe row is closed and unregistered from SwipeViewSubject so it no longer
                // takes part in shared swipe handling.
                if (receiveCard_swipeview != null)
                {
                    receiveCard_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, receiveCard_swipeview);
                }
            }
        });
        // Unlinks the request bill. With questBill's model null, submit sends questbillvchcode
        // "0", which displayNdxDataByView treats as no link.
        questBill_btndelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                // When the department selector is hidden, the department came only from the linked
                // request bill (see onActivityResult), so it is cleared along with the link. When
                // it is shown, the user's selector value is kept.
                if (!billConfigModel.dtype)
                {
                    billNdxModel.dtypeid = "";
                    billNdxModel.dfullname = "";
                }
                questBill.setModel(null);
                questBill.setVisibility(View.GONE);
                questBillLineView.setVisibility(View.VISIBLE);
                if (questBill_swipeview != null)
                {
                    questBill_swipeview.close();
                    SwipeViewSubject.get().removeObserver(mContext, questBill_swipeview);
                }
            }
        });
        // Opens the request bill picker; the selection returns in onActivityResult under
        // TO_SELECT_QUEST_BILL.
        contactQuestBill.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                QuestBillSelectListActivity.startQuestBillSelectListActivity((ActivitySupportParent) mContext);
            }
        });
        mLCCImageBox.setOnImageClickListener(new LCCImageBox.OnImageClickListener()
        {

            @Override
            public void onAddSuccess()
            {

            }

            @Override
            public void onAddClick()
            {

            }

            @Override
            public void onDeleteOnePieceSuccess()
            {

            }

            @Override
            public void onDeleteAllSuccess()
            {

            }
        });
        // Saves as formal or draft depending on the current toggle state.
        btnSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                submitBill(isSubmitFormalBill);
            }
        });
        // Flips between formal save and draft and relabels the button to match.
        image_change.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();
            }
        });
    }

    /**
     * Labels the button "save" for a formal bill and "save draft" otherwise, so the label always
     * reflects isSubmitFormalBill.
     */
    private void setSaveButtonName()
    {
        if (isSubmitFormalBill)
            btnSave.setText(getResources().getString(R.string.save));
        else
            btnSave.setText(getResources().getString(R.string.savedraft));
    }

    /**
     * Order matters. The model and isRepaymentBill are set before super.initParams(), so the base
     * class sees this bill's model type. watcher is created last, before initEvent uses it.
     */
    @Override
    protected void initParams()
    {
        billNdxModel = new NdxModel_LoanBill();
        // Missing extra means a normal loan bill (false), so the Boolean is never null after this
        // line.
        isRepaymentBill = getIntent().getBooleanExtra("isrepaymentbill", false);
        super.initParams();
        watcher = new DecimalTextWhatcher();
    }

    /**
     * Fills the form for a new bill. A repayment bill is shown from the passed loan bill.
     * Otherwise the form gets today's date, the default borrower and department from AppSetting,
     * and a receiving account from the config.
     */
    @Override
    public void setDefaultData()
    {
        if (isRepaymentBill)
        {
            // The extra must be an NdxModel_LoanBill, as repaymentExpenseLoanBill passes; the cast
            // would fail otherwise.
            NdxModel_Bill repaymentBillNdxModel = (NdxModel_LoanBill) getIntent().getSerializableExtra("billndx");
            displayViewData(repaymentBillNdxModel);
        }
        else
        {
            // New bills default to today's date; the same value is written to both the view's
            // value and its displayed name.
            billNdxModel.billdate = DateTimeUtils.getNowDateString();

            billDateView.setValue(billNdxModel.getBilldate());
            billDateView.setName(billNdxModel.getBilldate());

            billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
            billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());

            // The default department is stored in the model even when the selector is hidden.
            // Submit then sends it, because beforeRefreshModelDataOnSubmit only overwrites it from
            // a visible selector.
            billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
            billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

            // The department is only pushed into the selector when the selector is shown.
            if (billConfigModel.dtype)
            {
                dtypeView.setName(billNdxModel.getDfullname());
                dtypeView.setValue(billNdxModel.getDtypeid());
            }

            //处理默认关联信息
            if (!billNdxModel.getEtypeid().equals(""))
                getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
            // Each non-empty default id triggers the base relation lookup, which can fill the
            // custom fields through the setUserdefinedNNRelationInfo callbacks. Empty ids are
            // skipped so no lookup runs for them.
            if (!billNdxModel.getDtypeid().equals(""))
                getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
            if (!billNdxModel.getMtypeid().equals(""))
                getUserdefinedRelationInfo("mtype", billNdxModel.getMtypeid());


            // A default receiving account is only shown when all four bank fields are non-empty.
            // If any is blank the card stays hidden and the link reads select instead of change.
            if (!billConfigModel.openingbank.equals("")
                    && !billConfigModel.openingowner.equals("")
                    && !billConfigModel.branchbank.equals("")
                    && !billConfigModel.bankcardno.equals(""))
            {
                PaymentAccountModel paymentAccountModel = new PaymentAccountModel();
                paymentAccountModel.setBankcardno(billConfigModel.bankcardno);
                paymentAccountModel.setBranchbank(billConfigModel.branchbank);
                paymentAccountModel.setOpeningbank(billConfigModel.openingbank);
                paymentAccountModel.setOpeningowner(billConfigModel.openingowner);
                receiveCard.setModel(paymentAccountModel);
                modifyReceiveInfo.setText("更换");
                receiveCard.setVisibility(View.VISIBLE);
                receiveCardBottomView.setVisibility(View.VISIBLE);
            }
            else
            {
                modifyReceiveInfo.setText("选择");
                receiveCard.setVisibility(View.GONE);
                receiveCardBottomView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the working model with the given bill and loads its attachment list from the
     * "billannexs" extra. A missing list becomes an empty one, so later annex handling never sees
     * null. It then redraws every view.
     */
    @Override
    public void displayViewData(NdxModel_Bill _billNdxModel)
    {
        billNdxModel = (NdxModel_LoanBill) _billNdxModel;
        ArrayList<BillAnnexModel> _billAnnexs = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra("billannexs");
        billAnnexs = _billAnnexs == null ? new ArrayList<BillAnnexModel>() : _billAnnexs;
        displayNdxDataByView();
    }

    /**
     * Pushes billNdxModel into every view and leaves focus on the parent layout. Optional sections
     * (department, project, custom fields, attachments) are only filled when their config flag or
     * right is on.
     */
    @Override
    public void displayNdxDataByView()
    {
        // A date already in the view wins over the model. Otherwise the model's date is kept, or
        // today is used when it is empty too. Example: view "", model "" becomes today; view "",
        // model set keeps the model's date.
        if (StringUtils.isNullOrEmpty(billDateView.getValue()))
        {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate()))
                billNdxModel.billdate = DateTimeUtils.getNowDateString();
        }
        else
        {
            billNdxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());

        loanReason.setValue(billNdxModel.getSummary());

        etypeView.setName(billNdxModel.getEfullname());
        etypeView.setValue(billNdxModel.getEtypeid());

        if (billConfigModel.dtype)
        {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        if (billConfigModel.showmtype.equals("true"))
        {
            mtypeView.setName(billNdxModel.getMfullname());
            mtypeView.setValue(billNdxModel.getMtypeid());
        }
        loanTotal.setValue(billNdxModel.getTotal());

        if (billConfigModel.userdefined01)
        {
            userdefined01View.setValue(billNdxModel.getUserdefined01());
        }
        if (billConfigModel.userdefined02)
        {
            userdefined02View.setValue(billNdxModel.getUserdefined02());
        }
        if (billConfigModel.userdefined03)
        {
            userdefined03View.setValue(billNdxModel.getUserdefined03());
        }
        if (billConfigModel.userdefined04)
        {
            userdefined04View.setValue(billNdxModel.getUserdefined04());
        }
        if (billConfigModel.userdefined05)
        {
            userdefined05View.setValue(billNdxModel.getUserdefined05());
        }

        // As in setDefaultData, the receiving card is only shown when all four bank fields are
        // present; otherwise the card is hidden and the link offers select.
        if (!billNdxModel.getOpeningbank().equals("")
                && !billNdxModel.getOpeningowner().equals("")
                && !billNdxModel.getBranchbank().equals("")
                && !billNdxModel.getBankcardno().equals(""))
        {
            PaymentAccountModel paymentAccountModel = new PaymentAccountModel();
            paymentAccountModel.setBankcardno(billNdxModel.getBankcardno());
            paymentAccountModel.setBranchbank(billNdxModel.getBranchbank());
            paymentAccountModel.setOpeningbank(billNdxModel.getOpeningbank());
            paymentAccountModel.setOpeningowner(billNdxModel.getOpeningowner());
            receiveCard.setModel(paymentAccountModel);
            modifyReceiveInfo.setText("更换");
            receiveCard.setVisibility(View.VISIBLE);
            receiveCardBottomView.setVisibility(View.VISIBLE);
        }
        else
        {
            modifyReceiveInfo.setText("选择");
            receiveCard.setVisibility(View.GONE);
            receiveCardBottomView.setVisibility(View.GONE);
        }

        // The code uses questbillvchcode "0" for no linked request bill: the summary row is hidden
        // and the separator line shown. Any other value displays the link from the model itself.
        if (billNdxModel.getQuestbillvchcode().equals("0"))
        {
            questBill.setVisibility(View.GONE);
            questBillLineView.setVisibility(View.VISIBLE);
        }
        else
        {
            questBill.setModel(billNdxModel);
            questBill.setVisibility(View.VISIBLE);
            questBillLineView.setVisibility(View.GONE);
        }

        // dealWithAnnexData (base) prepares lccImageModels from billAnnexs before the image box is
        // given them; without the attachment right the box is left empty.
        if (RecheckMenuJur.getBillAnnexJur(getBillType()))
        {
            dealWithAnnexData();
            mLCCImageBox.setAttachments(lccImageModels, true, false);
        }

        // Pulls focus to the parent layout so no text field opens the keyboard after the redraw.
        resetDefaultFocus();
    }

    /**
     * Callback for the base relation lookup to fill custom field 01. The null check skips it if
     * the view is not bound yet; 02 to 05 below follow the same pattern.
     */
    @Override
    protected void setUserdefined01RelationInfo(String userdeinfeText01)
    {
        if (userdefined01View != null)
            userdefined01View.setValue(userdeinfeText01);
    }

    @Override
    protected void setUserdefined02RelationInfo(String userdeinfeText02)
    {
        if (userdefined02View != null)
            userdefined02View.setValue(userdeinfeText02);
    }

    @Override
    protected void setUserdefined03RelationInfo(String userdeinfeText03)
    {
        if (userdefined03View != null)
            userdefined03View.setValue(userdeinfeText03);
    }

    @Override
    protected void setUserdefined04RelationInfo(String userdeinfeText04)
    {
        if (userdefined04View != null)
            userdefined04View.setValue(userdeinfeText04);
    }

    @Override
    protected void setUserdefined05RelationInfo(String userdeinfeText05)
    {
        if (userdefined05View != null)
            userdefined05View.setValue(userdeinfeText05);
    }

    /**
     * Makes the root layout focusable and gives it focus, taking focus away from the text fields
     * after data is loaded or a selection returns.
     */
    private void resetDefaultFocus()
    {
        llyt_loanBill_parentview.setFocusable(true);
        llyt_loanBill_parentview.setFocusableInTouchMode(true);
        llyt_loanBill_parentview.requestFocus();
        llyt_loanBill_parentview.requestFocusFromTouch();
    }

    /**
     * Routes sub-screen results by request code. Camera and media results go to the image box, and
     * a chosen account fills the receiving card. A chosen request bill fills the link row and
     * copies its reason, borrower and department into the form. Any result other than RESULT_OK is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            // Results are handled only on RESULT_OK.
            if (requestCode == ConstResult.TO_DEFINE_CAMERA)
            {
                mLCCImageBox.onDefineCameraResult(data);
            }
            else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA)
            {
                mLCCImageBox.onSelectMediaResult(data);
            }
            else if (requestCode == ConstResult.TO_SELECT_RECEIVEINFO_LIST)
            {
                // A result without a "model" extra leaves the current card unchanged.
                PaymentAccountModel _paymentAccountModel = (PaymentAccountModel) data.getSerializableExtra("model");
                if (_paymentAccountModel == null)
                    return;

                receiveCard.setModel(_paymentAccountModel);
                modifyReceiveInfo.setText("更换");
                receiveCard.setVisibility(View.VISIBLE);
                receiveCardBottomView.setVisibility(View.VISIBLE);

                resetDefaultFocus();
            }
            else if (requestCode == ConstResult.TO_SELECT_QUEST_BILL)
            {
                // The picker returns a detail model under "result"; if it is absent nothing
                // changes.
                QuestBillSelectModel.DetailMoel billSelectModel = (QuestBillSelectModel.DetailMoel) data.getSerializableExtra("result");
                if (billSelectModel == null)
                    return;
                // A separate model holding only the request bill's code, date, number and reason
                // feeds the link row; questBill.getModel() later supplies the vchcode at submit.
                NdxModel_LoanBill questBillNdxModel = new NdxModel_LoanBill();
                questBillNdxModel.setQuestbillvchcode(billSelectModel.getVchcode());
                questBillNdxModel.setQuestbilldate(billSelectModel.getDate());
                questBillNdxModel.setQuestbillnumber(billSelectModel.getBillnumber());
                questBillNdxModel.setQuestreason(billSelectModel.getQuestreason());

                // Reason and borrower go into the views only; beforeRefreshModelDataOnSubmit
                // copies them into the model on save.
                loanReason.setValue(billSelectModel.getQuestreason());

                etypeView.setValue(billSelectModel.getEtypeid());
                etypeView.setName(billSelectModel.getEfullname());

                // The department is written into the model directly because submit reads it from
                // the selector only when that selector is shown. This keeps the request bill's
                // department when dtypeView is hidden.
                billNdxModel.dtypeid = billSelectModel.getDtypeid();
                billNdxModel.dfullname = billSelectModel.getDfullname();

                if (billConfigModel.dtype)
                {
                    dtypeView.setValue(billSelectModel.getDtypeid());
                    dtypeView.setName(billSelectModel.getDfullname());
                }

                questBill.setModel(questBillNdxModel);
                questBill.setVisibility(View.VISIBLE);
                questBillLineView.setVisibility(View.GONE);

                resetDefaultFocus();
            }
        }
    }

    /**
     * 选择框监听
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener()
    {
        @Override
        public void onAfterLongClick(View view)
        {
        }

        @Override
        public void onSelectClick(View view)
        {

        }

        // After a borrower, department or project pick, maps the source view to its type string
        // and runs the relation lookup with the chosen value. Picks from any other view, such as
        // the date, return without a lookup.
        @Override
        public void onAfterSelectClick(View view, String name, String value, Object data)
        {
            String selectType = "";
            if (view == etypeView)
            {
                selectType = "etype";
            }
            else if (view == dtypeView)
            {
                selectType = "dtype";
            }
            else if (view == mtypeView)
            {
                selectType = "mtype";
            }
            else
            {
                return;
            }
            getUserdefinedRelationInfo(selectType, value);
        }

    };

    /**
     * Collects every failing rule before showing them together in one dialog. The date is always
     * required. A formal bill also needs a non-blank reason, a borrower name and a non-zero
     * amount, so drafts can be saved with those empty.
     */
    @Override
    public boolean checkValidity(boolean isFormalBill)
    {
        //基础的非空验证
        List<String> checkList = new ArrayList<String>(0);
        if (billDateView.getValue().equals(""))
            checkList.add("日期不能为空，请选择日期");
        if (isFormalBill)
        {
            if (StringUtils.isNullOrEmpty(loanReason.getValue().trim()))
                checkList.add("借款事由不能为空，请录入借款事由");
            if (etypeView.getName().equals(""))
                checkList.add("借款人不能为空，请选择借款人");
            // The text is converted to a number, so "0.00" counts as zero and fails the check just
            // like an empty amount would, if DecimalUtils maps empty text to 0.
            if (DecimalUtils.stringToDouble(loanTotal.getValue()) == 0)
                checkList.add("请录入金额");
        }
        if (checkList.size() > 0)
        {
            //保存：弹出错误提示
            CommonViewAndDialog.initStringListDialog(mContext, "提示", checkList).setCancelText("确定").show();
            return false;
        }
        else
            return true;
    }

    /**
     * Copies the current views into billNdxModel just before packaging. Department, project and
     * custom fields are copied only when shown; hidden ones keep the model's loaded or default
     * values. No request bill in the link row sends questbillvchcode "0".
     */
    @Override
    public void beforeRefreshModelDataOnSubmit()
    {
        billNdxModel.setBilldate(billDateView.getValue());
        billNdxModel.setSummary(loanReason.getValue().trim());
        billNdxModel.setEtypeid(etypeView.getValue());
        billNdxModel.setEfullname(etypeView.getName());
        if (billConfigModel.dtype)
        {
            billNdxModel.setDtypeid(dtypeView.getValue());
            billNdxModel.setDfullname(dtypeView.getName());
        }
        if (billConfigModel.showmtype.equals("true"))
        {
            billNdxModel.setMtypeid(mtypeView.getValue());
            billNdxModel.setMfullname(mtypeView.getName());
        }
        billNdxModel.setTotal(loanTotal.getValue());
        // An empty repayment date defaults to today so the field is never sent blank.
        if (StringUtils.isNullOrEmpty(billNdxModel.getRepaymentdate()))
            billNdxModel.setRepaymentdate(DateTimeUtils.getNowDateString());
        //下面基本为获取当前视图的值，也就是直接赋值操作
        if (receiveCard.getModel() != null)
        {
            // The card's account replaces the model's bank fields; with no card, the else branch
            // clears them so a removed account is not sent.
            billNdxModel.setOpeningbank(receiveCard.getModel().getOpeningbank());
            billNdxModel.setOpeningowner(receiveCard.getModel().getOpeningowner());
            billNdxModel.setBankcardno(receiveCard.getModel().getBankcardno());
            billNdxModel.setBranchbank(receiveCard.getModel().getBranchbank());

        }
        else
        {
            billNdxModel.setOpeningbank("");
            billNdxModel.setOpeningowner("");
            billNdxModel.setBankcardno("");
            billNdxModel.setBranchbank("");
        }
        if (questBill.getModel() != null)
            billNdxModel.setQuestbillvchcode(questBill.getModel().getQuestbillvchcode());
        else
            billNdxModel.setQuestbillvchcode("0");
        // Hidden custom fields are not read back, so values loaded with the bill, or set by
        // relation lookups before the flag check, stay in the model.
        if (billConfigModel.userdefined01)
            billNdxModel.userdefined01 = userdefined01View.getValue();
        if (billConfigModel.userdefined02)
            billNdxModel.userdefined02 = userdefined02View.getValue();
        if (billConfigModel.userdefined03)
            billNdxModel.userdefined03 = userdefined03View.getValue();
        if (billConfigModel.userdefined04)
            billNdxModel.userdefined04 = userdefined04View.getValue();
        if (billConfigModel.userdefined05)
            billNdxModel.userdefined05 = userdefined05View.getValue();
    }

    /**
     * Validation runs first, and nothing is sent if it fails or if the base class has no
     * submitBillTool. The model is refreshed from the views before the tool is configured, because
     * the JSON listener reads billNdxModel when the tool calls it during submit.
     */
    @Override
    public void submitBill(boolean isFormalBill)
    {
        if (!checkValidity(isFormalBill))
            return;
        if (submitBillTool == null)
            return;
        beforeRefreshModelDataOnSubmit();

        // Attachments are passed only with the attachment right; otherwise an empty path list is
        // sent.
        submitBillTool.setUseNewImageNames(false);
        if (RecheckMenuJur.getBillAnnexJur(getBillType()))
            submitBillTool.setImgpath(mLCCImageBox.getUploadImages());
        else
            submitBillTool.setImgpath(new ArrayList<>(0));

        // The tool gets the save right for "loanbill" so it can act on it during submit.
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        // The JSON is built lazily: the tool supplies again and hintcode at submit time and gets
        // back getBillJSONString's result.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener()
        {
            @Override
            public String onPackageJSONString(boolean isFormalBill, String again, String hintcode)
            {
                return getBillJSONString(isFormalBill, again, hintcode);
            }
        });
        submitBillTool.submit(isFormalBill);
    }

    /**
     * Opens the bill options screen for this loan bill. The vchtype is derived from "loanbill" and
     * passed together with the given bill type and the current model.
     */
    @Override
    public void toBillOption(String billType)
    {
        BillOptionActivity.startExpenseLoanBill(this,
                BillType.BillTypeComFunc.billTypeConvertToVchtype(getBillType()),
                billType,getBillType(), billNdxModel, false);
    }

    /**
     * 说明：获取要上传的单据的JSON
     */
    private String getBillJSONString(boolean isFormalBill, String again, String hintcode)
    {
        // Wraps packageBillTitle's object under the "billtitle" key. A JSONException is only
        // printed, and whatever was built so far is returned, which can be "{}".
        JSONObject billJson = new JSONObject();
        try
        {
            //单据的表头
            JSONObject billTitle = packageBillTitle(isFormalBill, again, hintcode);
            billJson.put("billtitle", billTitle);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return billJson.toString();
    }

    /**
     * Builds the bill header from billNdxModel, so beforeRefreshModelDataOnSubmit must have run
     * first. Attachment names are sent with annexmodify "true" only under the attachment right;
     * otherwise empty names and "false" are sent. again and hintcode come from the submit tool.
     */
    @Override
    public JSONObject packageBillTitle(boolean isFormalBill, String again, String hintcode)
    {
        JSONObject billTitle = new JSONObject();
        try
        {
            //单据的表头
            billTitle.put("vchcode", billNdxModel.getVchcode());
            billTitle.put("sourcevchcode", billNdxModel.getSourcevchcode());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("mtypeid", billNdxModel.getMtypeid());
            billTitle.put("repaymentdate", billNdxModel.getRepaymentdate());
            billTitle.put("total", billNdxModel.getTotal());
            billTitle.put("summary", billNdxModel.getSummary());
            billTitle.put("openingbank", billNdxModel.getOpeningbank());
            billTitle.put("openingowner", billNdxModel.getOpeningowner());
            billTitle.put("bankcardno", billNdxModel.getBankcardno());
            billTitle.put("branchbank", billNdxModel.getBranchbank());
            billTitle.put("questbillvchcode", billNdxModel.getQuestbillvchcode());

            if (RecheckMenuJur.getBillAnnexJur(getBillType()))
            {
                billTitle.put("picnames", mLCCImageBox.getUploadImageNamesWithDownlodImage());
                billTitle.put("picnamesall", mLCCImageBox.getAllFileNames());
                billTitle.put("annexmodify", "true");
            }
            else
            {
                billTitle.put("picnames", "");
                billTitle.put("picnamesall", "");
                billTitle.put("annexmodify", "false");
            }
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("_typevalue", billNdxModel.get_typevalue());

            billTitle.put("guid", billNdxModel.getGuid());
            // Passed through unchanged from the tool's callback, together with hintcode below.
            billTitle.put("again", again);
            billTitle.put("timestamp", billNdxModel.getTimestamp());
            billTitle.put("userdefined01", billNdxModel.getUserdefined01());
            billTitle.put("userdefined02", billNdxModel.getUserdefined02());
            billTitle.put("userdefined03", billNdxModel.getUserdefined03());
            billTitle.put("userdefined04", billNdxModel.getUserdefined04());
            billTitle.put("userdefined05", billNdxModel.getUserdefined05());

            billTitle.put("hintcode", hintcode);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return billTitle;
    }

    /**
     * The bill type key used for every RecheckMenuJur rights check here and for the vchtype
     * conversion in toBillOption.
     */
    @Override
    public String getBillType()
    {
        return "loanbill";
    }

    /**
     * Method names the base class uses to load and submit this bill type.
     */
    @Override
    public String getInitBillMethod()
    {
        return "initloanbill";
    }

    @Override
    public String getSubmitBillMethod()
    {
        return "submitloanbill";
    }
}
