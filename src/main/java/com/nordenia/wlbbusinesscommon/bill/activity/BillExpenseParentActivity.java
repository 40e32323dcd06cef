/*
 * Base screen for expense bills. It gathers bill parameters from the Intent, lets subclasses build
 * header rows through the add helpers, and fills them with defaults or with a bill being modified.
 * It then submits the header and expense lines as JSON through SubmitBillTool. Header values live
 * in billNdx and move between it and the views in displayNdxDataByView and
 * beforeRefreshModelDataOnSubmit. Detail lines live in billDetails and feed both the amount total
 * and the payload. Selector and text listeners set BillChanged, which blocks opening the bill
 * record until a submit succeeds. After success it broadcasts the change, sets RESULT_OK and opens
 * BillOptionActivity.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.tool.IBillExpense;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.ViewCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用单据（借款单、费用报销单）父类：表头行（日期、申请人、金额、事由、部门、项目、自定义项）、
 * 费用明细、附件，提交用 SubmitBillTool，保存后进入 BillOptionActivity。
 * 新单据由 vchtype（或菜单参数）打开；修改时传入 operation=edit、billndx、billattach，明细经 BillViewDataHolder。
 */
public abstract class BillExpenseParentActivity extends BaseModelActivity implements IBillExpense, SubmitBillTool.OnSubmitListener {
    /**
     * Set by the shared listeners on any header edit and cleared after the initial fill and after
     * a successful submit; jumpToHistoryReport checks it.
     */
    protected Boolean BillChanged = false;
    protected BillNdxModel billNdx = new BillNdxModel();
    protected ArrayList<BillDetailModel> billDetails = new ArrayList<>();
    protected ArrayList<BillAttachModel> billAttachs = new ArrayList<>();
    protected BillConfigModel billConfigModel;
    protected SubmitBillTool submitBillTool;
    protected BillParentItemAdapter recyclerAdapter;

    protected String vchtype = "";
    protected boolean bUploadAnnexFile;
    /**
     * Result of a bill right check in initParams; it also decides whether the save button submits
     * a formal bill or a draft.
     */
    protected boolean saveLimit = true;
    protected boolean isSubmitFormalBill = true;

    protected LinearLayout titlePanel;
    protected Button btnSave;
    protected WLBImageBox attachImageBox;
    protected WLBRowBySelect billDateView;//单据日期
    protected WLBRowBySelect etypeView;//申请人
    protected WLBRowBySelect dtypeView;//部门
    protected WLBRowBySelect mtypeView;//项目
    protected WLBRowByEditTotal edtTotal;//金额
    protected WLBRowByEditText reasonTextEdit;//事由
    protected WLBRowByEditText userdefined01View;
    protected WLBRowByEditText userdefined02View;
    protected WLBRowByEditText userdefined03View;
    protected WLBRowByEditText userdefined04View;
    protected WLBRowByEditText userdefined05View;

    /**
     * Shared by every selector row, so choosing a value marks the bill changed; click and
     * long-click do nothing.
     */
    protected WLBSelectListener selectorChangedListener = new WLBSelectListener() {
        @Override
        public void onAfterSelectClick(View view, String cfullname, String ctypeid, Object object) {
            BillChanged = true;
        }

        @Override
        public void onAfterLongClick(View view) {
        }

        @Override
        public void onSelectClick(View view) {
        }
    };
    /**
     * Shared by the text rows. The amount row from addTotal does not get it, so editing the amount
     * alone does not mark the bill changed.
     */
    protected WLBAfterTextChangedListener textChangedListener = s -> BillChanged = true;

    @Override
    protected void ContentView() {
        // 布局在 initView 中由子类设置
    }

    @Override
    protected void getPageParam() {
        initParams();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
        initEvent();
    }

    @Override
    protected void initData() {
        // The tool is created first, reading billNdx's type and operation as set in initParams;
        // the branch below uses the same operation value.
        initSubmitBillTool();
        if (billNdx.getOperation().equals("edit")) {
            displayViewData(billNdx);
        } else {
            setDefaultData();
        }
        // Reset after filling, so values put in by the defaults or by the loaded bill do not count
        // as unsaved user changes.
        BillChanged = false;
    }

    @Override
    protected void personalMethod() {
    }

    /**
     * 单据参数：单据类型、修改的单据、权限
     */
    protected void initParams() {
        // vchtype comes from the vchtype extra, then from the passed bill, then from the menu
        // parameter, and the first non-empty one wins. For example, an edit opened with only a
        // billndx whose vchtype is set takes that value.
        vchtype = getIntent().getStringExtra("vchtype");
        BillNdxModel ndxModel = (BillNdxModel) getIntent().getSerializableExtra("billndx");
        if (ndxModel != null) {
            billNdx = ndxModel;
        }
        if (vchtype == null || vchtype.equals("")) {
            vchtype = billNdx.getVchtype();
        }
        if ((vchtype == null || vchtype.equals("")) && getIntent().hasExtra("menuModel")) {
            MenuModel menu = (MenuModel) getIntent().getSerializableExtra("menuModel");
            vchtype = menu.getMenuparam();
        }
        String operation = getIntent().getStringExtra("operation");
        // A missing operation becomes an empty string, so later equals("edit") checks never meet
        // null and new bills take the default path.
        billNdx.operation = operation == null ? "" : operation;
        // The resolved vchtype is written back into billNdx, so the header matches even when the
        // type came from the menu.
        billNdx.vchtype = vchtype;
        ArrayList<BillAttachModel> attachs = (ArrayList<BillAttachModel>) getIntent().getSerializableExtra("billattach");
        if (attachs != null) {
            billAttachs = attachs;
        }
        getActionBar().setTitle(BillCommon.getBillName(vchtype));
        billConfigModel = BillUtils.getBillConfigData(this);
        // Both rights are read for this vchtype through RightsCommon by numeric code. The first is
        // later passed to the option page, and the second becomes the save permission.
        bUploadAnnexFile = RightsCommon.checkBillDetailLimit(vchtype, 148);
        saveLimit = RightsCommon.checkBillDetailLimit(vchtype, 11);
        // Without the save right, the button submits as a draft.
        isSubmitFormalBill = saveLimit;
    }

    protected void initSubmitBillTool() {
        submitBillTool = new SubmitBillTool(this, vchtype, BillCommon.getSubmitBillMethod(vchtype), this);
        // An existing draft is resubmitted in draft mode; edit mode marks the submit as changing a
        // saved bill.
        submitBillTool.setDraft(billNdx.get_type().equals("草稿"));
        submitBillTool.setModifyBill(billNdx.getOperation().equals("edit"));
    }

    @Override
    public void initEvent() {
        // A subclass may have set btnSave already; otherwise it is looked up by R.id.btnSave. If
        // neither exists, no save action is wired.
        if (btnSave == null) {
            btnSave = findViewById(R.id.btnSave);
        }
        if (btnSave != null) {
            setSaveButtonName();
            // The button passes isSubmitFormalBill as the validate flag, so without the save right
            // both validation and the tool run with false.
            btnSave.setOnClickListener(v -> submitBill(isSubmitFormalBill));
        }
        // The subclass must create recyclerAdapter in initView(), which runs just before
        // initEvent, for row clicks to open detail editing.
        if (recyclerAdapter != null) {
            recyclerAdapter.setOnItemEventListener(new BillParentItemAdapter.OnItemEventAdapter() {
                @Override
                public void onItemClick(int position, BillDetailModel data) {
                    toEditDetailItem(position, data);
                }
            });
        }
    }

    protected void setSaveButtonName() {
        if (isSubmitFormalBill) {
            btnSave.setText("保存");
        } else {
            btnSave.setText("草稿");
        }
    }

    //region 表头行

    protected void addBillDateView(ViewGroup parent) {
        // checkTitleData rejects submission while this row's value is empty.
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setWLBSelectListener(selectorChangedListener);
        parent.addView(billDateView);
    }

    /**
     * 添加申请人行
     */
    protected void addReasonESelector(ViewGroup layout) {
        etypeView = ViewCommon.addETypeSelector(this, "申请人", true);
        etypeView.setSelectorTitle("申请人");
        etypeView.setWLBSelectListener(selectorChangedListener);
        layout.addView(etypeView);
    }

    protected void addTotal(ViewGroup layout) {
        // This row gets no change listener, and refreshSumTotal overwrites it whenever detail
        // lines exist.
        edtTotal = ViewCommon.addWlbRowTotalView(this, "金额", true);
        layout.addView(edtTotal);
    }

    /**
     * 添加事由输入框，maxLength 为最多字数
     */
    protected void addReasonTextEdit(ViewGroup layout, int maxLength) {
        reasonTextEdit = ViewCommon.addTextEditView(this, "申请事由", true);
        reasonTextEdit.setAfterTextChangedListener(textChangedListener);
        reasonTextEdit.setCursorToEndOnFoucusd(true);
        reasonTextEdit.setMaxLength(maxLength);
        layout.addView(reasonTextEdit);
    }

    protected void addDtype(ViewGroup layout) {
        // Department and project rows are added only when the global config enables them;
        // otherwise the view field stays null and later code skips it.
        if (ConfigComm.showDType()) {
            dtypeView = ViewCommon.addDTypeSelector(this, "部门", false);
            dtypeView.setWLBSelectListener(selectorChangedListener);
            layout.addView(dtypeView);
        }
    }

    protected void addMtype(ViewGroup layout) {
        if (ConfigComm.showMType()) {
            mtypeView = ViewCommon.addMTypeSelector(this, "项目", false);
            mtypeView.setWLBSelectListener(selectorChangedListener);
            layout.addView(mtypeView);
        }
    }

    protected void addUserDefined(ViewGroup parentView) {
        // Each custom field row is added only when enabled and is labelled with its name from
        // billNdx, so those names must be on billNdx before this runs.
        if (ConfigComm.showUserDefined01()) {
            userdefined01View = addUserDefinedView(parentView, billNdx.userdefinedname01);
        }
        if (ConfigComm.showUserDefined02()) {
            userdefined02View = addUserDefinedView(parentView, billNdx.userdefinedname02);
        }
        if (ConfigComm.showUserDefined03()) {
            userdefined03View = addUserDefinedView(parentView, billNdx.userdefinedname03);
        }
        if (ConfigComm.showUserDefined04()) {
            userdefined04View = addUserDefinedView(parentView, billNdx.userdefinedname04);
        }
        if (ConfigComm.showUserDefined05()) {
            userdefined05View = addUserDefinedView(parentView, billNdx.userdefinedname05);
        }
    }

    private WLBRowByEditText addUserDefinedView(ViewGroup parentView, String name) {
        WLBRowByEditText view = ViewCommon.addTextEditView(this, name, false);
        view.setAfterTextChangedListener(textChangedListener);
        view.setCursorToEndOnFoucusd(true);
        // Custom field text is capped at 50 characters.
        view.setMaxLength(50);
        parentView.addView(view);
        return view;
    }
    //endregion

    //region 显示数据

    /**
     * 新单据默认值：今天、登录职员
     */
    @Override
    public void setDefaultData() {
        // The date defaults to today and the applicant to the logged-in operator. billDateView
        // must already exist, unlike the optional applicant row.
        billNdx.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdx.getBilldate());
        billDateView.setName(billNdx.getBilldate());
        if (etypeView != null) {
            etypeView.setValue(ConfigComm.getCurrentOperatorETypeId());
            etypeView.setName(ConfigComm.getCurrentOperatorEfullname());
        }
    }

    /**
     * 修改单据：表头、附件
     */
    @Override
    public void displayViewData(BillNdxModel bill) {
        billNdx = bill;
        // Lines from the shared holder are copied into the existing list rather than replacing it,
        // so anything holding billDetails sees them; a null holder list leaves the lines as they
        // were.
        ArrayList<BillDetailModel> details = BillViewDataHolder.getInstance().getBillDetails();
        if (details != null) {
            billDetails.clear();
            billDetails.addAll(details);
        }
        displayNdxDataByView();
    }

    @Override
    public void displayNdxDataByView() {
        billDateView.setValue(billNdx.getBilldate());
        billDateView.setName(billNdx.getBilldate());
        if (etypeView != null) {
            etypeView.setValue(billNdx.getEtypeid());
            etypeView.setName(billNdx.getEfullname());
        }
        if (edtTotal != null) {
            edtTotal.setValue(billNdx.total);
        }
        if (reasonTextEdit != null) {
            reasonTextEdit.setValue(billNdx.getSummary());
        }
        if (dtypeView != null) {
            dtypeView.setValue(billNdx.getDtypeid());
            dtypeView.setName(billNdx.getDfullname());
        }
        if (mtypeView != null) {
            mtypeView.setValue(billNdx.mtypeid);
            mtypeView.setName(billNdx.mfullname);
        }
        setUserDefinedValue(userdefined01View, billNdx.userdefined01);
        setUserDefinedValue(userdefined02View, billNdx.userdefined02);
        setUserDefinedValue(userdefined03View, billNdx.userdefined03);
        setUserDefinedValue(userdefined04View, billNdx.userdefined04);
        setUserDefinedValue(userdefined05View, billNdx.userdefined05);
        if (recyclerAdapter != null) {
            // The list is redrawn before the amount is recalculated from the lines.
            recyclerAdapter.notifyDataSetChanged();
        }
        refreshSumTotal();
    }

    private void setUserDefinedValue(WLBRowByEditText view, String value) {
        if (view != null) {
            view.setValue(value);
        }
    }

    /**
     * 费用明细合计写入金额
     */
    @Override
    public void refreshSumTotal() {
        // With no lines, the amount row keeps whatever was loaded or typed, so a bill without
        // details can carry a manual amount.
        if (billDetails.size() == 0 || edtTotal == null) {
            return;
        }
        // BigDecimal keeps decimal sums exact: totals "12.5", " 3 " and "" give 12.5 + 3 + 0 =
        // 15.5, because the empty text fails to parse. toPlainString keeps exponent notation out
        // of the shown value.
        BigDecimal total = BigDecimal.ZERO;
        for (BillDetailModel model : billDetails) {
            try {
                total = total.add(new BigDecimal(model.getTotal().trim()));
            } catch (NumberFormatException e) {
                // 未录入金额的行按 0 计
            }
        }
        edtTotal.setValue(total.toPlainString());
    }

    /**
     * 打开明细编辑，子类实现
     */
    protected void toEditDetailItem(int pos, BillDetailModel item) {
    }
    //endregion

    //region 校验与提交

    @Override
    public boolean checkValidity(boolean isSubmit) {
        // Header and detail messages are gathered into one dialog, and any message blocks
        // submission.
        List<String> msg = new ArrayList<>();
        checkTitleData(isSubmit, msg);
        msg.addAll(billDetailCheckValidate(isSubmit, billDetails));
        if (msg.size() > 0) {
            ListDialog.initStringListDialog(mContext, "提示", msg).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    protected void checkTitleData(boolean isSave, List<String> msg) {
        if (billDateView.getValue().equals("")) {
            // The %1$s placeholder is used twice, so a title of 日期 yields 日期不能为空，请选择日期.
            msg.add(String.format("%1$s不能为空，请选择%1$s", billDateView.getTitle()));
        }
    }

    protected List<String> billDetailCheckValidate(boolean isSubmitBill, ArrayList<BillDetailModel> billDetails) {
        // Returns no detail messages by default; subclasses override it to add their own.
        return new ArrayList<>();
    }

    /**
     * 提交前把界面数据写入表头
     */
    @Override
    public void beforeRefreshModelDataOnSubmit() {
        // For rows that were never added, the earlier billNdx value is kept, so hidden custom
        // fields of a modified bill are sent unchanged.
        billNdx.setBilldate(billDateView.getValue());
        if (etypeView != null) {
            billNdx.setEtypeid(etypeView.getValue());
            billNdx.setEfullname(etypeView.getName());
        }
        if (edtTotal != null) {
            billNdx.total = edtTotal.getValue();
        }
        if (reasonTextEdit != null) {
            billNdx.setSummary(reasonTextEdit.getValue());
        }
        if (dtypeView != null) {
            billNdx.setDtypeid(dtypeView.getValue());
            billNdx.setDfullname(dtypeView.getName());
        }
        if (mtypeView != null) {
            billNdx.mtypeid = mtypeView.getValue();
            billNdx.mfullname = mtypeView.getName();
        }
        billNdx.userdefined01 = userdefined01View == null ? billNdx.userdefined01 : userdefined01View.getValue();
        billNdx.userdefined02 = userdefined02View == null ? billNdx.userdefined02 : userdefined02View.getValue();
        billNdx.userdefined03 = userdefined03View == null ? billNdx.userdefined03 : userdefined03View.getValue();
        billNdx.userdefined04 = userdefined04View == null ? billNdx.userdefined04 : userdefined04View.getValue();
        billNdx.userdefined05 = userdefined05View == null ? billNdx.userdefined05 : userdefined05View.getValue();
    }

    @Override
    public void submitBill(boolean validate) {
        // Failed validation returns before billNdx is written, so the header keeps its previous
        // values.
        if (!checkValidity(validate)) {
            return;
        }
        beforeRefreshModelDataOnSubmit();
        // The save right and the payload builder are set on each submit; the builder listener
        // routes to getBillJSONString with the arguments it receives.
        submitBillTool.setSavePermission(saveLimit);
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean bSaveTemp, String validatetime, String validateKey) {
                return getBillJSONString(bSaveTemp, validatetime, validateKey);
            }
        });
        submitBillTool.submit(validate);
    }

    /**
     * 提交内容：表头、费用明细
     */
    protected String getBillJSONString(boolean bSaveTemp, String validatetime, String validateKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException leaves a partial object, and its string is still returned.
            jsonObject.put("billtitle", packageBillTitle(bSaveTemp, validatetime, validateKey));
            jsonObject.put("billdetail", packageBillDetail(billDetails, billNdx.getVchcode()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String getBillPackageJson(boolean bSaveTemp, String validatetime, String validateKey) {
        return getBillJSONString(bSaveTemp, validatetime, validateKey);
    }

    @Override
    public JSONObject packageBillTitle(boolean bSaveTemp, String validatetime, String validateKey) {
        JSONObject title = new JSONObject();
        try {
            // validateKey is sent as hintcode, and _type carries the submit type stored by
            // onPresubmit.
            title.put("hintcode", validateKey);
            title.put("_type", billNdx._type);
            title.put("validatetime", validatetime);
            title.put("savetemp", bSaveTemp ? "true" : "false");
            title.put("vchcode", billNdx.getVchcode());
            title.put("vchtype", vchtype);
            title.put("timestamp", billNdx.getTimestamp());
            title.put("date", billNdx.getBilldate());
            title.put("etypeid", billNdx.getEtypeid());
            title.put("dtypeid", billNdx.getDtypeid());
            title.put("mtypeid", billNdx.mtypeid);
            title.put("total", billNdx.total);
            title.put("summary", billNdx.getSummary());
            title.put("sourcevchtype", billNdx.getSourcevchtype());
            title.put("sourcevchcode", billNdx.getSourcevchcode());
            title.put("repaymentdate", billNdx.getRepaymentdate());
            title.put("openingbank", billNdx.getOpeningbank());
            title.put("openingowner", billNdx.getOpeningowner());
            title.put("bankcardno", billNdx.getBankcardno());
            title.put("branchbank", billNdx.getBranchbank());
            title.put("billtotal", billNdx.getBilltotal());
            title.put("returntotal", billNdx.getReturntotal());
            title.put("loanbillvchcode", billNdx.getLoanbillvchcode());
            title.put("questbillvchcode", billNdx.getQuestbillvchcode());
            title.put("userdefined01", billNdx.userdefined01);
            title.put("userdefined02", billNdx.userdefined02);
            title.put("userdefined03", billNdx.userdefined03);
            title.put("userdefined04", billNdx.userdefined04);
            title.put("userdefined05", billNdx.userdefined05);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public JSONArray packageBillDetail(ArrayList<BillDetailModel> detailData, String vchcode) {
        JSONArray details = new JSONArray();
        try {
            // Builds one JSON object per detail line in list order, holding only expense fields
            // with no quantity or price.
            for (BillDetailModel model : detailData) {
                JSONObject detail = new JSONObject();
                detail.put("dlyorder", model.getDlyorder());
                detail.put("otypeid", model.getOtypeid());
                detail.put("atypeid", model.getAtypeid());
                detail.put("total", model.getTotal());
                detail.put("comment", model.getComment());
                detail.put("freedom01", model.getFreedom01());
                detail.put("freedom02", model.getFreedom02());
                detail.put("freedom03", model.getFreedom03());
                detail.put("freedom04", model.getFreedom04());
                detail.put("freedom05", model.getFreedom05());
                details.put(detail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * 费用单据没有序列号
     */
    @Override
    public JSONArray packageBillSN(ArrayList<BillSNModel> serialData) {
        return new JSONArray();
    }

    @Override
    public void onPresubmit(String billSubmitType) {
        // Stored here so packageBillTitle writes the submit type into the header's _type.
        billNdx._type = billSubmitType;
    }

    @Override
    public void onSubmitSuccsess(String billNumber, String vchcode) {
        // Cleared so jumpToHistoryReport no longer treats the bill as unsaved.
        BillChanged = false;
        billNdx.billnumber = billNumber;
        // The broadcast carries the bill type, the returned vchcode and the change kind to any
        // receiver registered for this action.
        Intent intent = new Intent("com.nordenia.wlbbusinesscommon.bill.MYRECEIVER");
        intent.putExtra("vchtype", vchtype);
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("billchangestate", "billnewormodify");
        sendBroadcast(intent);
        setResult(RESULT_OK);
        toBillOption(vchcode);
    }

    @Override
    public void toBillOption(String vchcode) {
        // Passes the returned vchcode, the bill's earlier vchcode, the header, the lines and the
        // attachments; the remaining list arguments are passed empty.
        BillOptionActivity.start(this, vchtype, vchcode, billNdx.getVchcode(), billNdx,
                billDetails, new ArrayList(), new ArrayList(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), billAttachs, 0, bUploadAnnexFile, false);
    }
    //endregion

    //region 单据记录

    protected void toOptionsHistoryBillReport() {
    }

    /**
     * 打开单据记录，单据未改动时直接打开，否则提示
     */
    public void jumpToHistoryReport(Activity activity, Class clazz, String vchCode, String billType) {
        // Menu entry for the bill record; the extras ask it to open on this bill's type and
        // vchcode.
        MenuModel mModel = new MenuModel("", "018", "00083", "单据记录", "", "", "", "", "", "", "");
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("menuModel", mModel);
        intent.putExtra("CHANGE", true);
        intent.putExtra("BILL_TYPE", billType);
        intent.putExtra("CONTENT", vchCode);
        intent.putExtra("menuId", "00083");
        // Opens only when nothing has changed since the last fill or successful submit; otherwise
        // the user is told the bill is unsaved.
        if (!BillChanged) {
            activity.startActivity(intent);
        } else {
            WLBToast.showToast(this, "单据未保存");
        }
    }
    //endregion
}
