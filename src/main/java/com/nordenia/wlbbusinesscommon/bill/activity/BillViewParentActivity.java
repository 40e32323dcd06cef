/*
 * Shows one bill from a JSON string kept in BillViewDataHolder, and builds a bar of action buttons
 * from the bill's state and the operator's rights. getPageParam reads the intent extras and parses
 * the JSON into header, detail, serial-number and attachment lists. It then sets canModify and
 * canDelete and calls initBottomButton, which decides hasAudit, sometimes through a server query,
 * before initBottomData picks the visible buttons; past four candidates, only three stay visible
 * and the rest go into a "more" popup. Taps are routed by button label through switchRadio, mostly
 * to BillCommon. Modify, audit and attachment set reloadBill, so onResume fetches the bill again
 * and reruns getPageParam.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillInfo;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillViewAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillExpenseApplyDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillExpenseWipeOutDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillViewBottomModel;
import com.nordenia.wlbbusinesscommon.bill.tool.DropDownIconList;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.other.tool.UploadAttachmentActivity;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看详情父类
 */
public class BillViewParentActivity extends BaseModelActivity {
    //分享图片
    private static final String btnShare = "分享图片";
    //分享文件
    private static final String btnShareWeb = "分享PDF";
    //审核
    private static final String btnAudit = "审核";
    //修改
    private static final String btnModify = "修改";
    //打印
    private static final String btnPrint = "打印";
    //反审核
    private static final String btnReAudit = "反审核";
    //删除
    private static final String btnDelete = "删除";
    //更多
    private static final String btnMore = "更多";
    //云打印
    private static final String btnServePrint = "云打印";
    //审核详情
    private static final String btnAuditDetail = "审核详情";
    //附件
    private static final String btnAnnex = "附件";
    //收款
    private static final String btnReceipt = "收款";


    //单据类型
    public static String type = "";
    //单据号
    protected String vchcode, titleName;
    //单据类型
    protected String vchtype;
    /**
     * Account-set name from the "dbname" extra; it is passed to server calls, and when it is
     * non-empty and differs from the logged-in dbname, initBottomData turns modify off.
     */
    protected String dbName;
    //单据标题、审核状态存储类
    protected BillNdxModel billNdx;
    //单据明细相关信息
    protected ArrayList billDetails = new ArrayList<>(), billDetails2 = new ArrayList<>(), billDetails3 = new ArrayList<>(),
            billsSns = new ArrayList<>(), billsSns2 = new ArrayList<>(), billsSns3 = new ArrayList<>();
    //单据附件信息
    protected ArrayList<BillAttachModel> billAttachs = new ArrayList<>();
    //单据费用明细
    protected ArrayList<BillExpenseWipeOutDetailModel> billsFee = new ArrayList<>();
    //单据审批信息
    protected ArrayList<BillExpenseApplyDetailModel> billsAuditor = new ArrayList<>();

    /**
     * Settlement lines, filled only by loadBillSettle; their count gates the receipt button and
     * adds to the screenshot row count for vchtype 4 and 66.
     */
    protected ArrayList<BaseAtypeInfo> billSettles = new ArrayList<>();
    //单据是否已审核
    protected Integer draft = 1;
    /**
     * True only when the server reports "hasaudit" as "1" for this bill type; forced false while
     * draft is 1. With draft 2 it locks both modify and delete, and it is required for the audit
     * and re-audit buttons.
     */
    protected boolean hasAudit = false;
    //判断是否可修改
    protected boolean canModify = true;
    //判断是否可删除
    protected boolean canDelete = true;

    /**
     * Parsed form of jsonData, rebuilt on every getPageParam call.
     */
    protected JSONObject jsonObject;
    protected RecyclerView mRecyclerView;
    /**
     * Recreated on every getPageParam so it always holds the lists from the latest parse, not
     * stale references.
     */
    protected BillViewAdapter mBillViewAdapter;

    /**
     * Raw bill JSON taken from BillViewDataHolder; reloadBill writes the fresh server reply there
     * before calling getPageParam again.
     */
    protected String jsonData;

    /**
     * Container (R.id.billbottom) for the visible bottom buttons; the "more" popup anchors to its
     * last child.
     */
    protected LinearLayout radioGroup;
    // 底部按钮
    protected ArrayList<BillViewBottomModel> bottommodels = new ArrayList<>();

    // 更多弹出按钮
    protected ArrayList<BillViewBottomModel> popmodels = new ArrayList<>();

    final String INTENT_CHANGE_ACTIONBAR = "CHANGE";
    final String INTENT_TITLE_CONTENT = "CONTENT";
    final String INTENT_BILL_TYPE = "BILL_TYPE";

    private static final String INTENT_MENUMODEL = "menuModel";

    /**
     * 底部 button 集合
     */
    private Map<String, Button> bottonList = new HashMap<>();

    /**
     * Button models built once in iniBottomButton; their label text is the key into bottonList and
     * the value switchRadio switches on.
     */
    private BillViewBottomModel modelShare, moreAuditDetail, modelAnnex, modelReceipt;
    private BillViewBottomModel modelShareWeb, modelReAudit, modelAudit, modelModify, modelPrint, modelServerPrint, modelDelete, modelMore;
    /**
     * Created anew on every tap of the "more" button, with the current popmodels.
     */
    private DropDownIconList popupWindow;
    /**
     * Time of the last accepted exit call, used for the 2000 ms debounce.
     */
    private long now = 0;
    /**
     * Set before opening modify, audit or attachment screens; onResume then refetches the bill
     * once, and reloadBill clears it.
     */
    protected boolean reloadBill = false;
    /**
     * Read after a successful delete: true closes every registered activity through exit, false
     * only finishes this one.
     */
    protected boolean fromBill = false;
    /**
     * Blocks a second share while one is in progress; cleared when sharing starts and set again in
     * the share callback.
     */
    protected boolean canShare = true;
    // 是否隐藏 非购销存单据 往来单位为 请选择供应商 或者 请选择客户
    protected boolean hidePtypeCustom = true;
    /**
     * When true, share, print, cloud print, receipt, delete and attachments are left out and the
     * audit-detail button is added.
     */
    protected boolean fromAudit = false;
    /**
     * vchtype wrapped in commas so contains() on a comma list matches whole codes only: ",4," is
     * found in ",4,66," but ",46," is not.
     */
    protected String sCheckVchtype;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers under the concrete subclass name so ActivityManager.delActivities in exit can
        // close this page together with the others.
        super.onCreate(savedInstanceState);
        Log.d("修改页面", "onCreate: ");
        ActivityManager.getInstance().addActivity(mContext.getClass().getSimpleName(),this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the history-report menu item only the "vchtype" extra is logged; every item still
        // falls through to the superclass handler.
        if(item.getItemId() == R.id.jump_to_history_report){

            Log.d("点击跳转", "onOptionsItemSelected: "+getIntent().getExtras().getString("vchtype"));

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void ContentView() {
        // Layout and views must exist before iniBottomButton, because the buttons it builds are
        // later added to radioGroup and shown by initBottomView.
        setContentView(R.layout.activity_bill_view_parent_wlb);
        mRecyclerView = findViewById(R.id.recyclerView);
        radioGroup = findViewById(R.id.billbottom);
        // Builds all twelve buttons once; later refreshes only enable, disable and re-add these
        // same instances.
        iniBottomButton();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches only after an action that may have changed the bill on the server; reloadBill
        // resets the flag so this runs once per return.
        if (reloadBill) {
            reloadBill();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void getPageParam() {
        // Extras come first because loadRights, initBottomButton and the adapter all read vchtype,
        // vchcode and dbName.
        vchcode = getIntent().getStringExtra("vchcode");
        vchtype = getIntent().getStringExtra("vchtype");
        dbName = getIntent().getStringExtra("dbname");
        fromBill = getIntent().getBooleanExtra("fromBill", false);
        fromAudit = getIntent().getBooleanExtra("fromAudit", false);
        // Built here, before any rights or button check, since every comma-list lookup below
        // depends on it.
        sCheckVchtype = "," + vchtype + ",";
        jsonData = BillViewDataHolder.getInstance().getData();
        try {

            jsonObject = new JSONObject(jsonData);
            // Order matters: loadData sets draft and billNdx, loadRights reads draft, and
            // initBottomButton reads both plus the rights flags.
            loadData(jsonObject);
            loadRights();
            initBottomButton();
            // The adapter receives the list objects themselves, so a later reassignment of a field
            // (for example by a new parse) needs a new adapter, which the next getPageParam call
            // makes.
            mBillViewAdapter = new BillViewAdapter(this, billNdx, billDetails, billDetails2, billDetails3, billsSns, billsSns2, billsSns3, billSettles, billAttachs, dbName);
            mBillViewAdapter.setHidePtypeCustom(hidePtypeCustom);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mBillViewAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void personalMethod() {

    }


    /**
     * 加载权限
     */
    protected void loadRights() {
        // Rights option code depends on draft: draft 1 checks 144, any other value checks 143.
        int options = this.draft == 1 ? 144 : 143;
        // Bill types in this list can never be modified; the others need the detail right computed
        // above.
        this.canModify = (",46,47,48,171,172,173,174,190,191,250000,57,161,300000,".contains(sCheckVchtype)) ? false : RightsCommon.checkBillDetailLimit(this.vchtype, options);
        // Delete uses right 5 and a list that adds 0511 to the modify list, so type 0511 can be
        // modified but not deleted.
        this.canDelete = (",0511,46,47,48,171,172,173,174,190,191,250000,57,161,300000,".contains(sCheckVchtype)) ? false : RightsCommon.checkBillDetailLimit(this.vchtype, 5);
        // For types 4 and 66 an allowed modify also needs by-bill settlement: 66 checks the AP
        // setting, 4 checks the AR setting.
        if (",4,66,".contains(sCheckVchtype)) {
            if (this.canModify) {
                this.canModify = vchtype.equals("66") ? ConfigComm.apSettleType().equals("bybill") : ConfigComm.arSettleType().equals("bybill");
            }
        }
    }


    /**
     * 加载数据
     *
     * @param jsonObject
     */
    protected void loadData(JSONObject jsonObject) throws JSONException {
        // Header first, since it sets draft and the title; serial numbers after details, because
        // initDetailSn writes into the detail rows.
        loadBillNdx(jsonObject);
        loadBillDetail(jsonObject);
        loadBillAttach(jsonObject);
        loadBillSN(jsonObject);
    }

    /**
     * 获取单据标题
     *
     * @param jsonObject
     * @throws JSONException
     */
    protected void loadBillNdx(JSONObject jsonObject) throws JSONException {
        // "billtitle" is required: getString throws JSONException when the key is missing, and
        // getPageParam's catch ends setup.
        billNdx = ComFunc.parseJsonWithGson(jsonObject.getString("billtitle"), BillNdxModel.class);
        billNdx.setVchtype(vchtype);
        titleName = billNdx.title;
        // A null or empty header title falls back to the standard name for the bill type.
        if (titleName == null || titleName.equals("")) {
            titleName = BillCommon.getBillName(vchtype);
        }
        setTitle(titleName);
        // When _typevalue is absent, draft keeps its current value, which is 1 on the first load.
        if (billNdx != null && billNdx._typevalue != null) {
            this.draft = Integer.parseInt(billNdx._typevalue);
        }
    }


    /**
     * 获取单据的商品信息
     *
     * @param jsonObject
     * @throws JSONException
     */
    protected void loadBillDetail(JSONObject jsonObject) throws JSONException {
        // With no "billdetail" key the existing list object is kept.
        if (jsonObject.has("billdetail")) {
            billDetails = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billdetail"), BillDetailModel.class);
        }
    }

    protected void loadBillSN(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("billsn")) {
            billsSns = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsn"), BillSNModel.class);
            // Runs only when serial numbers are present, so detail rows keep their previous sn
            // otherwise.
            initDetailSn();
        }
    }

    /**
     * 获取单据的结算信息
     *
     * @param jsonObject
     * @throws JSONException
     */
    protected void loadBillSettle(JSONObject jsonObject) throws JSONException {
        // With no "billsettle" key the existing list object is kept.
        if (jsonObject.has("billsettle")) {
            billSettles = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsettle"), BaseAtypeInfo.class);
        }
    }

    /**
     * 获取单据附件
     *
     * @param jsonObject
     */
    protected void loadBillAttach(JSONObject jsonObject) throws JSONException {
        // With no "annex" key the existing attachment list object is kept.
        if (jsonObject.has("annex")) {
            billAttachs = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("annex"), BillAttachModel.class);
        }
    }


    /**
     * 初始化商品序列号
     */
    protected void initDetailSn() {
        BillDetailModel mBillDetailModel;
        // Each detail row gets the serials whose snrelationdlyorder equals its own; rows with no
        // match get an empty string.
        for (int i = 0; i < billDetails.size(); i++) {
            mBillDetailModel = (BillDetailModel) billDetails.get(i);
            mBillDetailModel.sn = getSN(billsSns, mBillDetailModel.snrelationdlyorder);
        }
    }


    /**
     * 商品序列号 获取
     *
     * @param billsSns
     * @param snrelationdlyorder
     * @return
     */
    protected String getSN(List<BillSNModel> billsSns, String snrelationdlyorder) {
        // Joins the matching serials, each followed by one space. Example: serials A (order "1"),
        // B ("2"), C ("1") with key "1" give "A C ". No match gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < billsSns.size(); i++) {
            BillSNModel mBillSNModel = billsSns.get(i);
            // Calls equals on the serial's own key, so the key passed in may be null; a serial
            // with a null key would throw here.
            if (mBillSNModel.snrelationdlyorder.equals(snrelationdlyorder)) {
                sb.append(mBillSNModel.sn);
                sb.append(" ");
            }
        }
        return sb.toString();
    }


    /**
     * 获取权限，以及单据审核流配置
     */
    protected void initBottomButton() {
        // Draft bills skip the approval-flow query and show buttons at once.
        if (this.draft == 1) {
            this.hasAudit = false;
            initBottomData();
        } else {
            String mVchtype = vchtype;
            // These types are checked against the flow setting of another type: 2340101 and
            // 2340102 use 21, salebarter uses 11.
            if (vchtype.equals("2340101") || vchtype.equals("2340102")) {
                mVchtype = "21";
            } else if (vchtype.equals("salebarter")) {
                mVchtype = "11";
            }
            // The query sends vchcode "0", so the answer depends on the bill type and account set,
            // not on this bill.
            LiteHttp.with().erpServer()
                    .method("publicquery")
                    .jsonParam("discribe", "获取单据是否进审核流")
                    .jsonParam("returntype", "jsonobject")
                    .jsonParam("vchcode", "0")
                    .jsonParam("vchtype", mVchtype)
                    .jsonParam("dbname", dbName)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String info, String strResult, JSONObject jsonObject) throws JSONException {
                            JSONObject jsonobject = new JSONObject(strResult);
                            // Buttons are built only once the reply arrives, so the bar is empty
                            // or stale until then.
                            hasAudit = jsonobject.getString("hasaudit").equals("1");
                            initBottomData();
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception cause) {
                    // On failure hasAudit keeps its current value, and the buttons are still built
                    // so the page stays usable.
                    initBottomData();
                }
            }).post();
        }
    }


    /**
     * 是否有云打印
     *
     * @return
     */
    protected boolean hasServerPrint() {
        // Cloud print needs three things: a type in this list, a non-draft bill, and
        // ConstValue.DEBUGLOGIN empty.
        boolean check = ",11,151,21,141,260000,49,".contains(sCheckVchtype) && (this.draft != 1) && StringUtils.isNullOrEmpty(ConstValue.DEBUGLOGIN);
        return check;
    }


    /**
     * 根据权限控制底部按钮的显示
     */
    protected void initBottomData() {
        // Cleared first because this method reruns after reloads and audit-state changes, and the
        // lists must not pile up duplicates.
        popmodels.clear();
        bottommodels.clear();
        // The header's own canmodify flag can only lower the earlier rights result, never raise
        // it.
        if (billNdx.getCanmodify() == false) {
            this.canModify = false;
        }
        // An audited bill (draft 2) of a type with approval flow is locked. Otherwise, for a bill
        // not made by the current operator, rights 2215 and 2226 still allow modify and delete;
        // type 0511 is exempt from that check.
        if (this.hasAudit && this.draft == 2) {
            this.canModify = false;
            this.canDelete = false;
        } else {
            if (!(billNdx.getMaker().equals(ConfigComm.getCurrentOperatorName()) || ",0511,".contains(sCheckVchtype))) {
                if (!RightsCommon.checkLimit("2215")) {
                    canModify = false;
                }
                if (!RightsCommon.checkLimit("2226")) {
                    canDelete = false;
                }
            }
        }
        //是否显示审核
        boolean audit = (hasAudit && !AppConfig.getAppParams().getValue("queryversion").equals("true"));
        //只在查询版单据关闭
        if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            // The query version turns off every state-changing action, whatever was decided above.
            this.canModify = this.canDelete = audit = false;
        }
        //是否显示打印
        boolean print = !(this.draft == 1 && (this.draft != 1 || ConfigComm.checkSysCon(41)));
        //是否为当前登录账套
        if (!"".equals(dbName) && !AppConfig.getAppParams().getValue("dbname").equals(dbName)
        ) {
            this.canModify = false;
        }
        // Attachments need a type other than 46, 47, 48 and 0511, a page not opened from audit,
        // right 148, and a version2 value other than "880".
        boolean annex = (!vchtype.equals("46") && !vchtype.equals("47") && !vchtype.equals("48") && !vchtype.equals("0511") && !fromAudit) && RightsCommon.checkBillDetailLimit(vchtype, 148) && !ConfigComm.version2().equals("880");

        // The order of the adds below fixes the button order, and so which buttons stay visible
        // when the list overflows.
        ArrayList<BillViewBottomModel> expandModels = new ArrayList<>();

        //分享图片
        if (!",144,145,148,".contains(sCheckVchtype) && !fromAudit) {
            expandModels.add(modelShare);
        }
        //分享pdf
        if ("1".equals(billNdx.getShareweb()) && !fromAudit) {
            expandModels.add(modelShareWeb);
        }

        if (fromAudit) {
            expandModels.add(moreAuditDetail);
        }

        //审核
        if (audit && this.draft != 2) {
            expandModels.add(modelAudit);
        }

        /**
         * 主要涉及到审批流单据的问题
         * 以下单据类型，临时单，审核流中的单据没有打印功能
         */
        if (!",144,145,148,9,14,16,25,26,30,37,77,93,143,2,".contains(sCheckVchtype) && !fromAudit) {
            if (print) {
                expandModels.add(modelPrint);
            }
        }
        if (hasServerPrint() && !fromAudit) {
            if (print) {
                expandModels.add(modelServerPrint);
            }
        }

        //收款
        if (",151,11,salebarter,".contains(sCheckVchtype) && billSettles.size() > 0 && !fromAudit && this.draft != 1) {
            expandModels.add(modelReceipt);
        }
        //反审核
        if (audit && this.draft == 2) {
            expandModels.add(modelReAudit);
        }
        //修改
        if (canModify) {
            expandModels.add(modelModify);
        }
        //删除
        if (canDelete && !fromAudit) {
            expandModels.add(modelDelete);
        }

        if (annex) {
            expandModels.add(modelAnnex);
        }

        // With more than four candidates the first three stay visible, "more" fills the fourth
        // slot, and the rest go to the popup. Example: six candidates give three buttons plus
        // "more", with candidates 4 to 6 in the popup. Exactly four are all shown.
        if (expandModels.size() > 4) {
            // 超过 四个按钮的 加更多按钮
            for (int i = 0; i < expandModels.size(); i++) {
                if (i < 3) {
                    bottommodels.add(expandModels.get(i));
                } else {
                    if (i == 3) {
                        bottommodels.add(modelMore);
                        popmodels.add(expandModels.get(i));
                    } else {
                        popmodels.add(expandModels.get(i));
                    }
                }
            }
        } else {
            for (int i = 0; i < expandModels.size(); i++) {
                bottommodels.add(expandModels.get(i));
            }
        }
        // The view must be refreshed here because this method also runs from the asynchronous
        // server callbacks.
        initBottomView();
    }

    /**
     * 添加底部按钮
     */
    protected void initBottomView() {
        // All known buttons are disabled first, then only the chosen ones are enabled and
        // re-added, so leftovers from an earlier pass cannot be tapped.
        Iterator<Map.Entry<String, Button>> iterator = bottonList.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Button> next = iterator.next();
            Button mButton = next.getValue();
            mButton.setEnabled(false);
        }

        radioGroup.removeAllViews();
        for (int i = 0; i < bottommodels.size(); i++) {
            // Lookup by label: every model placed in bottommodels is one of the twelve registered
            // in iniBottomButton, so a match is expected.
            Button bt = this.bottonList.get(bottommodels.get(i).getName());
            bt.setEnabled(true);
            radioGroup.addView(bt);
        }
    }

    /**
     * 初始化底部按钮
     */
    private void iniBottomButton() {
        modelShare = new BillViewBottomModel(R.drawable.icon_fx, R.drawable.icon_fx, btnShare, 1);
        modelShareWeb = new BillViewBottomModel(R.drawable.icon_fx, R.drawable.icon_fx, btnShareWeb, 2);
        modelAudit = new BillViewBottomModel(R.drawable.icon_sh, R.drawable.icon_sh, btnAudit, 3);
        modelModify = new BillViewBottomModel(R.drawable.icon_xg, R.drawable.icon_xg, btnModify, 4);
        modelPrint = new BillViewBottomModel(R.drawable.icon_dy, R.drawable.icon_dy, btnPrint, 5);
        modelReAudit = new BillViewBottomModel(R.drawable.icon_fsh, R.drawable.icon_fsh, btnReAudit, 6);
        modelDelete = new BillViewBottomModel(R.drawable.icon_sc, R.drawable.icon_sc, btnDelete, 7);
        modelMore = new BillViewBottomModel(R.drawable.icon_gd, R.drawable.icon_gd, btnMore, 8);
        modelServerPrint = new BillViewBottomModel(R.drawable.icon_dy, R.drawable.icon_dy, btnServePrint, 9);
        moreAuditDetail = new BillViewBottomModel(R.drawable.icon_sh, R.drawable.icon_sh, btnAuditDetail, 10);
        modelAnnex = new BillViewBottomModel(R.drawable.icon_bh, R.drawable.icon_bh, btnAnnex, 11);
        modelReceipt = new BillViewBottomModel(R.drawable.voucher_summary, R.drawable.voucher_summary, btnReceipt, 12);

        bottonList.put(modelShare.getName(), addModel(modelShare));
        bottonList.put(modelShareWeb.getName(), addModel(modelShareWeb));
        bottonList.put(modelAudit.getName(), addModel(modelAudit));
        bottonList.put(modelModify.getName(), addModel(modelModify));
        bottonList.put(modelPrint.getName(), addModel(modelPrint));
        bottonList.put(modelReAudit.getName(), addModel(modelReAudit));
        bottonList.put(modelDelete.getName(), addModel(modelDelete));
        bottonList.put(modelMore.getName(), addModel(modelMore));
        bottonList.put(modelServerPrint.getName(), addModel(modelServerPrint));
        bottonList.put(moreAuditDetail.getName(), addModel(moreAuditDetail));
        bottonList.put(modelAnnex.getName(), addModel(modelAnnex));
        bottonList.put(modelReceipt.getName(), addModel(modelReceipt));
    }


    /**
     * 底部菜单
     *
     * @param model BillViewBottomModel
     * @return Button
     */
    private Button addModel(BillViewBottomModel model) {
        // Weight 1 in WRAP_CONTENT parameters makes the visible buttons share the bar width
        // evenly.
        Button bt = new Button(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        bt.setLayoutParams(params);
        bt.setGravity(Gravity.CENTER);
        bt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Every model built in iniBottomButton uses the same drawable for both states, so this
        // choice does not change the icon.
        int selectIMG = bottommodels.size() == 0 ? model.getSelectedImage() : model.getUnSelectedImage();

        // 这一步必须要做，否则不会显示
        bt.setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(selectIMG), null, null);
        bt.setId(model.getId());
        bt.setTextColor(this.getResources().getColor(R.color.color_555555));
        bt.setText(model.getName());
        bt.setVisibility(View.VISIBLE);
        bt.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        // The tag holds the label, which the click listener hands to switchRadio as the routing
        // key.
        bt.setTag(model.getName());
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchRadio(v.getTag().toString());
            }
        });
        return bt;
    }


    /**
     * 底部按钮点击方法
     *
     * @param groupName 按钮名称
     */
    protected void switchRadio(String groupName) {
        // Matches on label text; the labels are compile-time constants, so they work as case
        // labels.
        switch (groupName) {
            case btnAudit:
                auditBill();
                break;
            case btnModify:
                modifyBill();
                break;
            case btnPrint:
                printBill();
                break;
            case btnReAudit:
                reAuditBill();
                break;
            case btnDelete:
                deleteBill();
                break;
            case btnShare:
                screenshotAndShare();
                break;
            case btnMore:
                // The anchor is the last child of the bar, which is the "more" button, since it is
                // always added last, in the fourth slot.
                popupWindow = new DropDownIconList(this, radioGroup.getChildAt(radioGroup.getChildCount() - 1), popmodels);
                popupWindow.setListener(new DropDownIconList.DropDownListListener() {
                    @Override
                    public void onClick(int position) {
                        // Popup taps are routed by the name of the model at the tapped position in
                        // popmodels.
                        switch (popmodels.get(position).getName()) {
                            case btnModify:
                                modifyBill();
                                break;
                            case btnPrint:
                                printBill();
                                break;
                            case btnReAudit:
                                reAuditBill();
                                break;
                            case btnDelete:
                                deleteBill();
                                break;
                            case btnServePrint:
                                serverPrintBill();
                                break;
                            case btnAnnex:
                                annexModify();
                                break;
                            case btnReceipt:
                                receiptAmount();
                                break;
                        }
                    }
                });
                popupWindow.setDismisListener(new DropDownIconList.PopDisMissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            case btnServePrint:
                serverPrintBill();
                break;
            case btnShareWeb:
                shareWeb();
                break;
            case btnAuditDetail:
                billAuditDetail();
                break;
            case btnAnnex:
                annexModify();
                break;
            case btnReceipt:
                receiptAmount();
                break;
        }
    }


    /**
     * 屏幕截图，分享图片
     */
    protected void screenshotAndShare() {
        // Blocks a second tap until BillCommon reports the share is done.
        if (!canShare)
            return;
        canShare = false;
        BillCommon.screenshotAndShare(this, mRecyclerView,
                ",4,66,".contains(sCheckVchtype) ? (this.billSettles.size() + this.billDetails.size()) : this.billDetails.size(), new BillCommon.AfterShareBill() {
                    @Override
                    public void onAfterShareBill() {
                        canShare = true;
                    }
                });
    }


    /**
     * Sends the bill as a PDF through BillCommon, guarded by canShare the same way as the image
     * share.
     */
    protected void shareWeb() {
        if (!canShare)
            return;
        canShare = false;
        BillCommon.billShareWeb(this, vchtype, vchcode, new BillCommon.AfterShareBill() {
            @Override
            public void onAfterShareBill() {
                canShare = true;
            }
        });
    }

    /**
     * 附件
     */
    protected void annexModify() {
        // Set before leaving so onResume fetches the bill again with any changed attachments.
        reloadBill = true;
        UploadAttachmentActivity.startByView(this, vchtype, vchcode, billAttachs);
    }


    protected void billAuditDetail() {
        // Opens the audit history for this bill; no reload follows.
        BillAuditDetailListActivity.startActivity(this, vchtype, vchcode, dbName);
    }


    /**
     * 审核流单据 审核功能
     */
    protected void auditBill() {
        // Reload is requested because the audit screen can change the bill's state.
        reloadBill = true;
        BillAuditActivity.startActivity(this, vchcode, vchtype, dbName, true);
    }


    /**
     * 反审核
     */
    protected void reAuditBill() {
        // On success the change is broadcast to other pages, then the bill is fetched again so
        // draft and buttons are refreshed.
        BillCommon.reAuditBill(this, this, mContext, vchtype, vchcode, "false", new BillCommon.ReAuditBillSucc() {
            @Override
            public void onReAuditSucc(int code, String info, String strResult, JSONObject jsonObject) {
                Intent intent = new Intent("com.nordenia.wlbbusinesscommon.bill.MYRECEIVER");
                intent.putExtra("vchtype", vchtype);
                intent.putExtra("vchcode", vchcode);
                intent.putExtra("billchangestate", "reaudit");
                sendBroadcast(intent);
                reloadBill();
            }
        }, dbName);
    }


    /**
     * 删除
     */
    protected void deleteBill() {
        // Type and code are copied before the dialog opens, so the delete call uses the values
        // current at this point.
        final String billVchtype = vchtype;
        final String billVchcode = vchcode;
        NormalDialog dialog = NormalDialog.initTwoBtnDiaog(this, "提示", "请确认是否删除当前单据。",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog normalDialog, View view) {
                        BillCommon.deleteBill(BillViewParentActivity.this, BillViewParentActivity.this, mContext,
                                billVchtype, billVchcode, "false", new BillCommon.DeleteBillSucc() {
                                    @Override
                                    public void onDeleteSucc(int code, String info, String strResult, JSONObject jsonObject) {
                                        Intent intent = new Intent("com.nordenia.wlbbusinesscommon.bill.MYRECEIVER");
                                        intent.putExtra("vchtype", vchtype);
                                        intent.putExtra("vchcode", vchcode);
                                        intent.putExtra("billchangestate", "delete");
                                        sendBroadcast(intent);
                                        // Waits one second before closing, after the broadcast;
                                        // fromBill picks closing every registered page or only
                                        // this one.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (fromBill)
                                                    exit();
                                                else finish();
                                            }
                                        }, 1000);
                                    }
                                });
                    }
                }, (normalDialog, view) -> normalDialog.dismiss(), "删除");
        dialog.show();
    }


    /**
     * Types 150 and 151 use the deposit right; every other type uses the amount right.
     */
    private boolean hasMoneyLimit() {
        // 订金，金额权限不一样
        if (",150,151,".contains(sCheckVchtype)) {
            return BillCommon.getOrderDeposit(mContext, vchtype);
        }
        return BillCommon.getMoneyValue(mContext, vchtype);
    }

    /**
     * 收款
     */
    protected void receiptAmount() {
        if (!hasMoneyLimit()) {
            // The message names the deposit right for type 151 and the amount right otherwise; 150
            // also gets the amount wording.
            WLBToast.showToast(mContext, String.format("没有%s权限。", vchtype.equals("151") ? "订金" : "金额"));
            return;
        }
        // Amount comes from the settlement lines through BillCommon.getReceiptAmount, then goes
        // through DecimalUtils.totalToZeroWithDouble.
        GatheringQrCodeActivity.start(this,
                vchtype,
                vchcode,
                DecimalUtils.totalToZeroWithDouble(BillCommon.getReceiptAmount(billSettles)),
                billNdx.getBillnumber(), true, true);
    }


    protected void reloadBill() {
        try {
            // Cleared first so an early return or a failure cannot make onResume reload again and
            // again.
            this.reloadBill = false;
            BillInfo billModel = BillCommon.getBillInfo(this.vchtype);
            // Types with no registered view class or method cannot be fetched, and the page
            // silently keeps its current data.
            if (billModel == null ||
                    TextUtils.isEmpty(billModel.getViewBillClass()) ||
                    StringUtils.isNullOrEmpty(billModel.getViewBillMethod()))
                return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vchcode", vchcode);
            jsonObject.put("vchtype", vchtype);
            jsonObject.put("dbname", dbName);
            LiteHttp.with(this).erpServer()
                    .method(billModel.getViewBillMethod())
                    .requestParams("json", jsonObject.toString()).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int code, String info, String strResult, JSONObject jsonObject) throws JSONException {
                    // A non-zero code shows the server message and keeps the old data.
                    if (code != 0) {
                        NormalDialog.initOneBtnDiaog(BillViewParentActivity.this, "提示", info).show();
                    } else {
                        // Stores the new JSON in the holder and runs getPageParam again, which
                        // rebuilds the lists, rights, buttons and adapter.
                        BillViewDataHolder.getInstance().setData(strResult);
                        getPageParam();
                    }
                }
            }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                @Override
                public void onCodeLessZero(int code, String info) {
                    NormalDialog.initOneBtnDiaog(BillViewParentActivity.this, "提示", info).show();
                }
            }).post();

        } catch (Exception e) {
            // Exceptions thrown while building the request are shown in a dialog instead of being
            // thrown on.
            NormalDialog.initOneBtnDiaog(BillViewParentActivity.this, "提示", e.getMessage()).show();
        }
    }

    /**
     * 关闭所有页面退出，2秒内重复调用忽略
     */
    protected void exit() {
        // Calls within 2000 ms of the last accepted one are ignored.
        if (System.currentTimeMillis() - now < 2000) {
            return;
        }

        now = System.currentTimeMillis();

        ActivityManager.getInstance().delActivities();
        finish();
    }


    /**
     * 修改
     */
    protected void modifyBill() {
        reloadBill = true;
        // Shallow copy: rows can be removed from the list without touching the page's own list,
        // but the row objects are still shared.
        ArrayList billDetails = (ArrayList) this.billDetails.clone();
        if (",144,145,".contains(sCheckVchtype)) {
            // Walks backwards so a removal does not move rows that are still to be checked. For
            // types 144 and 145, rows with rowindex 0 or 1 are left out of the edit.
            for (int i = billDetails.size() - 1; i >= 0; i--) {
                BillDetailModel detailLine = (BillDetailModel) billDetails.get(i);
                if (detailLine.getRowindex() == 0 || detailLine.getRowindex() == 1) {
                    billDetails.remove(i);
                }
            }
        }
        BillCommon.modifyBill(BillViewParentActivity.this, vchtype, vchcode,"edit", billNdx, billDetails, billDetails2, billDetails3, billSettles, billsSns, billsSns2, billAttachs);
    }


    /**
     * 修改单据状态
     *
     * @param auditType 审核状态
     */
    protected void changeAuditState(String auditType, boolean isRefresh) {
        // Maps the state code to the header text. Only "1" sets draft 2; "0", "4" and any other
        // code leave draft at 4, so audit locks and re-audit are off.
        this.draft = 4;
        if (auditType.equals("1")) {
            billNdx.set_type("已审核");
            this.draft = 2;
        } else if (auditType.equals("0")) {
            billNdx.set_type("未审核");
        } else if (auditType.equals("4")) {
            billNdx.set_type("被驳回");
        } else {
            billNdx.set_type("未审核");
        }
        if (isRefresh) {
            // When isRefresh is true the buttons are rebuilt for the new state; the header row is
            // refreshed either way.
            initBottomData();
        }
        mBillViewAdapter.notifyItemChanged(0);
    }


    /**
     * 打印
     */
    protected void printBill() {
        // Local print of the header, the three detail lists and the settlement lines already held
        // in memory.
        BillCommon.printBill(this, true, billNdx, billDetails, billDetails2, billDetails3, billSettles);
    }


    /**
     * 服务器打印
     */
    protected void serverPrintBill() {
        // Cloud print sends only the type and code, so the server prints its own stored copy of
        // the bill.
        BillCommon.printServerBill(this, vchtype, vchcode);
    }
}
