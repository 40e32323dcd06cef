/*
 * Turns a source bill into a new downstream bill. The screen loads the source bill from the
 * server, lets the user edit its header and detail lines, then submits the result. getBillData
 * posts getqrcodebill and parses the reply into billJsonModel; every later step reads and edits
 * that one model, which is null until the request succeeds. The reply is laid out inside the
 * SuspendingScrollView in this order: header rows, tab strip, one RecyclerView and a total view.
 * Row taps open picker or scanner activities, and onActivityResult writes their results into the
 * line at currTable and curPosition. Submitting runs checkValidity, then checkQty, then
 * doSubmitNext, which posts the JSON built by getJsonString.
 */
package com.nordenia.business.bills.scanbill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillDetailJsonModel;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillDetailModel;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillJsonModel;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillRowModel;
import com.nordenia.business.bills.scanbill.util.RowViewFactory;
import com.nordenia.business.bills.scanbill.util.ValueChangedLinstener;
import com.nordenia.business.bills.scanbill.view.ScanBillTotalView;
import com.nordenia.business.statement.model.SegementModel;
import com.nordenia.business.statement.view.SegementTab;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBillGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListGPtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListOTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListScanBlockNoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.RootSelectorView;
import com.nordenia.wlbcore.constants.Types;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.PDAManager;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.swipeview.SwipeViewSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫一扫下推生单
 */
public class ScanBillActivity extends ActivitySupportParent
        implements ScanBillRecyclerAdapter.OnValueChanged, SubmitBillTool.OnSubmitListener, SuspendingScrollView.Scrollable,ScanVerifyActivity.ScanVerfyActivityCallback {
    /**
     * Source bill code taken from the intent; it is sent to the server as vchcode and
     * sourcevchcode, and it is passed to the batch and process pickers.
     */
    private String vchcode = ""; // 源单的vchcode

    /**
     * Source bill type; the code compares it with fixed codes to decide scan support, swipe rules,
     * validation and button state.
     */
    private String vchtype = ""; // 源单的vchtype

    /**
     * Target bill type; it is sent as vchtype on submit and is also one half of each source/target
     * rule in enableSwipe and checkValidity.
     */
    private String tovchtype = ""; // 下推单的vchtype

    /**
     * Only used to label the submit button.
     */
    private String tovchname = ""; // 下推单的名称

    /**
     * It is passed to the serial scanner and SubmitBillTool; the value "workprocesshandoverbill"
     * makes checkValidity require a current process setting.
     */
    private String billtype = ""; // 单据类型

    /**
     * Null until getBillData succeeds. The tabs, totals, validation, submit payload and result
     * callbacks all read and change this one instance.
     */
    private BillJsonModel billJsonModel; // json模型

    private Button btnSubmit;

    private SuspendingScrollView scrollView;

    private ScanBillTotalView totalView; // 总计view

    private LinearLayout billContent;

    private RecyclerView recyclerView;

    private ScanBillRecyclerAdapter adapter;

    /**
     * Starts true; toggleCollapse flips it and pushes it to every line, and onOptionsItemSelected
     * picks the menu icon from it.
     */
    private boolean isClosed = true; // 是否收起来

    /**
     * Time in milliseconds of the last accepted collapse toggle; toggleCollapse compares against
     * it.
     */
    private long period = 0; // 防止双击

    /**
     * Index of the tab whose lines the shared adapter shows. changeTable sets it, and the
     * activity-result and scan callbacks read it.
     */
    private int currTable = 0; // 当前的页签index

    /**
     * Set in onRowSelected before a picker opens; onActivityResult uses it as an index into the
     * current tab's lines, so it stays -1 until a row is tapped.
     */
    private int curPosition = -1; // 点击时的position,为了回调
    
    /**
     * Sent as "_type" in the submit JSON; onPresubmit replaces this default with the type
     * SubmitBillTool reports.
     */
    private String submitType = "nomal";

    // PDA
    protected PDAManager mPDAManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before initPDA, because initPDA switches on vchtype, which init reads from
        // the intent. getBillData runs last because its callback adds views to scrollView and
        // enables btnSubmit.
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_scan_bill_aty);
        init();
        initPDA();
        getBillData();
    }


    private void initPDA() {
        // The scanner starts only when the examinegoods setting is on and the source type is one
        // of the listed codes. The same list drives the scan menu item in onPrepareOptionsMenu.
        if (AppSetting.getAppSetting().getBool("examinegoods")) {
            // 仅这些源单类型支持验货扫码
            switch (vchtype){
                case  "6":
                case  "11":
                case  "21":
                case  "34":
                case  "45":
                case  "172":
                case  "173":
                case  "174":
                    mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
                        @Override
                        public void onResult(String result) {
                            if (StringUtils.isNullOrEmpty(result)) {
                                showToast("未识别条码");
                            } else {
                                // A non-empty barcode is looked up on the server, and the first
                                // product it returns is fed into scanVerfyActivityCallback, the
                                // same path that ScanVerifyActivity results take.
                                LiteHttp.with(ScanBillActivity.this)
                                        .erpServer()
                                        .doNotUseDefaultDialog()
                                        .jsonParam("barcode", result)
                                        .method("getptypescanbysalebill")
                                        .successListener(new LiteHttp.SuccessListener() {
                                            @Override
                                            public void onSuccess(int errcode, String msg, String data, JSONObject root) throws JSONException {
                                                // This check reads the "code" string inside the
                                                // reply body rather than the errcode argument; only
                                                // element 0 of the "json" array is used.
                                                if(root.getString("code").equals("0")){
                                                    JSONObject json = root.getJSONArray("json").getJSONObject(0);
                                                    scanVerfyActivityCallback(json.getString("_typeid"),
                                                            json.getString("fullname"),
                                                            json.getString("standard"),
                                                            json.getString("_type"),
                                                            json.getString("unitname")
                                                            );
                                                } else {
                                                    showToast(msg);
                                                }
                                            }
                                        }).failureListener(new LiteHttp.FailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        showToast(e.getMessage());
                                    }
                                }).post();

                            }
                        }
                    }).startPDA();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on each call, so the invalidateOptionsMenu call in getBillData
        // re-runs the scan-visibility check after the bill loads.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_scan_bill, menu);
        menu.findItem(R.id.menu_collapse).setIcon(R.drawable.icon_detail_close);
        MenuItem scan = menu.findItem(R.id.scan);
        boolean examinegoods = AppSetting.getAppSetting().getBool("examinegoods");
        // The scan item is shown only under the same setting and source-type list that initPDA
        // uses, so menu scanning and hardware scanning are offered together.
        if (examinegoods) {
            // 仅这些源单类型显示验货扫码
            switch (vchtype) {
                case "6":
                case "11":
                case "21":
                case "34":
                case "45":
                case "172":
                case "173":
                case "174":
                    scan.setVisible(true);
                    break;
                default:
                    scan.setVisible(false);
                    break;
            }
        } else {
            scan.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The icon is chosen after the toggle, so a tap ignored by the one-second guard leaves
        // isClosed and the icon unchanged and in agreement.
        if (item.getItemId() == R.id.menu_collapse) {
            toggleCollapse();
            item.setIcon(isClosed ? R.drawable.icon_detail_close : R.drawable.icon_detail_open);
        } else if (item.getItemId() == R.id.scan) {
            // The static callback field routes the scanned product back to
            // scanVerfyActivityCallback on this instance.
            ScanVerifyActivity.startActivity(this);
            ScanVerifyActivity.callback = this;
        }


        return super.onOptionsItemSelected(item);
    }

    private void init() {
        // Each missing extra becomes an empty string, so the later equals and switch calls on
        // these fields never see null.
        vchcode = getIntent().getStringExtra("vchcode");
        if (vchcode == null) vchcode = "";
        vchtype = getIntent().getStringExtra("vchtype");
        if (vchtype == null) vchtype = "";
        tovchtype = getIntent().getStringExtra("tovchtype");
        if (tovchtype == null) tovchtype = "";
        tovchname = getIntent().getStringExtra("tovchname");
        if (tovchname == null) tovchname = "";
        billtype = getIntent().getStringExtra("billtype");
        if (billtype == null) billtype = "";

        btnSubmit = (Button) findViewById(R.id.scanbill_btnsubmit);
        btnSubmit.setText("提交" + tovchname);
        // The button's enabled state is managed by setNextEnable; a click only starts the
        // validation chain in submitBill.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBill();
            }
        });

        scrollView = (SuspendingScrollView) findViewById(R.id.scan_bill_scrollview);
    }

    private void getBillData() {
        // The loading dialog cannot be dismissed by an outside tap, so the screen stays blocked
        // until the bill arrives or the request fails.
        LiteHttp
                .with(this)
                .dialogOutCancelable(false)
                .method("getqrcodebill")
                .erpServer()
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .jsonParam("tovchtype", tovchtype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject root) {
                        // On code 0 the steps run in layout order: serials are attached to lines,
                        // then the title is set, header rows are added, tabs and the list are
                        // added, tab 0's total is shown, and the button state is computed. Any
                        // exception in these steps closes the screen.
                        if (0 == code) {
                            try {
                                billJsonModel = new Gson().fromJson(json, BillJsonModel.class);
                                RowViewFactory.notifyAllAttachSn(billJsonModel.getBilldetail(), billJsonModel.getBillsn());
                                getActionBar().setTitle(billJsonModel.getVchname());
                                addNdx(billJsonModel.getBilltitle().getRow());
                                addTabIndicator();
                                addTotalView(0);
                                setNextEnable();
                            } catch (Exception e) {
                                e.printStackTrace();
                                finish();
                                return;
                            }
                        } else {
                            // A non-zero code shows the server message and closes the screen,
                            // because nothing can be shown without a model.
                            ToastUtils.getInstance().show(ScanBillActivity.this, msg);
                            finish();
                            return;
                        }
                        // Reached only after a successful parse, so the menu's scan item is
                        // evaluated once the model exists.
                        invalidateOptionsMenu();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A network failure also closes the screen, after a connection-error
                        // toast.
                        ToastUtils.getInstance().show(ScanBillActivity.this, getRString(com.zalderex.R.string.connect_error));
                        finish();
                    }
                })
                .post();
    }

    /**
     * 表头
     *
     * @param rows
     */
    private void addNdx(ArrayList<BillRowModel> rows) {
        // With no header rows, billContent is never created and the scroll view starts with the
        // tab strip or the list.
        if (rows == null || rows.size() == 0) return;
        billContent = new LinearLayout(this);
        billContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        billContent.setLayoutParams(parentParams);
        for (final BillRowModel row : rows) {
            // Each row builds its own view, and rows that return null are skipped entirely,
            // including their listeners.
            View inflateView = row.getView(this);
            if (null != inflateView) {
                // 以下处理一些特殊情况
                if (row.get_type().equals("otype"))
                    dealWithOtype(row, inflateView);
                billContent.addView(inflateView);
                // 可修改且必录的，都绑定监听
                if (AppSetting.stringToBool(row.getModify())
                        && AppSetting.stringToBool(row.getMustinput())) {
                    row.setValueChangedLinstener(new ValueChangedLinstener<String>() {
                        @Override
                        public void onValueChanged(String object) {
                            setNextEnable();
                        }
                    });
                }
            }
        }
        scrollView.addView(billContent);
    }


    /**
     * 处理一些特殊情况
     *
     * @param row
     * @param inflateView
     */
    private void dealWithOtype(final BillRowModel row, View inflateView) {
        // The otype picker is opened with the target bill type; the chosen name and id are written
        // straight into the header row, and a long press clears both.
        BaseInfoSelectorView gxSelector = (BaseInfoSelectorView) inflateView;
        gxSelector.setIsLongPressCancel(false);
        gxSelector.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View v) {
                BaseListOTypeActivity.GetTCToNext(ScanBillActivity.this, row.getName() + "选择", tovchtype);
            }

            @Override
            public void onAfterSelectClick(View v, String name, String id, Object obj) {
                row.setValue(name);
                row.set_id(id);
            }

            @Override
            public void onAfterLongClick(View view) {
                row.set_id("");
                row.setValue("");
            }
        });
    }

    /**
     * 页签
     */
    private void addTabIndicator() {
        // With one page, no tab strip is shown and the list gets an 8dp top margin. Otherwise a
        // 50dp strip with one tab per page is added above the list, and the first tab is marked as
        // the default. With zero pages, models.get(0) throws, and getBillData's catch closes the
        // screen.
        int len = billJsonModel.getBilldetail().size();
        if(len == 1) {
            // 只有一个tab就不必显示出来了
            addListViews(0,true);
        } else {
            SegementTab segementTab = new SegementTab(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getApplicationContext(), 50));
            params.topMargin = DimenUtil.dp2px(getApplicationContext(), 8);
            scrollView.addView(segementTab, params);
            ArrayList<SegementModel> models = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                BillDetailJsonModel titleDetail = billJsonModel.getBilldetail().get(i);
                SegementModel model = new SegementModel();
                model.setName(titleDetail.getDetailname());
                models.add(model);
                // Called for every page, but addListViews builds the list only for position 0;
                // later pages reuse that same list through changeTable.
                addListViews(i,false);
            }
            models.get(0).setDefaultX(true);
            segementTab.initButtonExpanded(models);
            segementTab.setCallback(new SegementTab.Callback() {
                @Override
                public void onClick(int position) {
                    changeTable(position);
                }
            });
        }

    }


    /**
     * 页签转换
     *
     * @param position
     */
    private void changeTable(int position) {
        // All tabs share one adapter, so switching tabs swaps its data list, swipe flag and tag
        // rather than showing another view; the total is then recomputed for the new tab.
        this.currTable = position;
        BillDetailJsonModel detail = billJsonModel.getBilldetail().get(position);
        adapter.setDatas(detail.getDetail());
        adapter.setEnableSwipe(enableSwipe(position));
        adapter.setTag(position);

        boolean isShowSum = AppSetting.stringToBool(detail.getShowsum());
        totalView.setShowSum(isShowSum);
        calculateTotal(position);
    }

    @Override
    public View getScrollableView() {
        // Gives SuspendingScrollView the list it should scroll, which is the single shared
        // RecyclerView.
        return recyclerView;
    }

    /**
     * 表体
     */
    private void addListViews(int position,boolean isOnly) {
        // A height of 0 with weight 1 lets the list fill the space left in the parent. The top
        // margin is 8dp when there is no tab strip and 1dp directly under it.
        LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        listViewParams.topMargin = DimenUtil.dp2px(getApplicationContext(), isOnly ? 8 : 1);
        listViewParams.weight = 1;
        if(position == 0) {
            recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // The adapter starts with page 0's lines and reports edits, deletions and row taps
            // back to this activity through the OnValueChanged methods below.
            adapter = new ScanBillRecyclerAdapter(this, position, billJsonModel.getBilldetail().get(position).getDetail(), this);
            adapter.setEnableSwipe(enableSwipe(position));
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutParams(listViewParams);
            scrollView.addView(recyclerView);
        }
    }

    /**
     * 是否可滑动
     * @param position
     * @return
     */
    private boolean enableSwipe(int position) {
        // Swiping is allowed by default and turned off by source/target rules. Example: source
        // "171" to target "190" with three tabs allows swiping only at position 2, and only while
        // the header hide value workprocesstype is not "1".
        if(position == 0 && vchtype.equals("172")){
            return false;
        } else if( tovchtype.equals("190") && vchtype.equals("171")){
            // 只有最后一个页签可滑动
            if(position != billJsonModel.getBilldetail().size() -1 ||
                    RowViewFactory.findHide("workprocesstype",billJsonModel.getBilltitle().getHide()).equals("1")){
                return  false;
            } else {
                return true;
            }
        } else if( tovchtype.equals("172") && vchtype.equals("171")){
            // For source "171" to target "172", position 2 swipes only when workprocesstype is
            // exactly "0"; every other position falls through to true.
            if(position == 2 && !RowViewFactory.findHide("workprocesstype",billJsonModel.getBilltitle().getHide()).equals("0")){
               return false;
            }
        } else if( tovchtype.equals("191") && vchtype.equals("190")){
            return false;
        } else if( tovchtype.equals("174") && vchtype.equals("191")){
            return false;
        } else if( tovchtype.equals("173") && vchtype.equals("171") && position == 2){
            return false;
        }
        return true;
    }


    private void notifyTableDataChanged(int position) {
        // Redraws every row of the shared adapter, which always holds the tab set by changeTable.
        adapter.notifyDataSetChanged();
    }

    /**
     * 汇总小计等
     */
    private void addTotalView(int position) {
        // Built once for tab 0; changeTable later reuses this view for other tabs by updating its
        // flag and numbers.
        totalView = new ScanBillTotalView(this);
        BillDetailJsonModel detail = billJsonModel.getBilldetail().get(position);
        totalView.setShowSum(detail.getShowsum());
        LinearLayout.LayoutParams totalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalParams.topMargin = DimenUtil.dp2px(getApplicationContext(), 8);
        scrollView.addView(totalView, totalParams);
        calculateTotal(position);
    }

    /**
     * 算总计
     */
    private void calculateTotal(int position) {
        // Sums the "sourceqty" and "qty" rows over every line of the tab. Example: two lines with
        // sourceqty "5" and "5" and qty "2" and "3.5" give 10 and 5.5. When showsum is off, the
        // method returns early and the view keeps its earlier numbers.
        BillDetailJsonModel detailJsonModel = billJsonModel.getBilldetail().get(position);
        boolean isShowSum = AppSetting.stringToBool(detailJsonModel.getShowsum());
        if (!isShowSum)
            return;
        double totalSourceQty = 0;
        double totalQty = 0;
        for (BillDetailModel model : detailJsonModel.getDetail()) {
            for (BillRowModel row : model.getRow()) {
                if (row.get_type().equals("sourceqty"))
                    totalSourceQty += ComFunc.StringToDouble(row.getValue());
                else if (row.get_type().equals("qty"))
                    totalQty += ComFunc.StringToDouble(row.getValue());
            }
        }
        totalView.setBothQty(ComFunc.qtyToZero(totalSourceQty), ComFunc.qtyToZero(totalQty));
    }

    @Override
    public void onValueChanged(int position, int index,
                               BillDetailModel detailModel,
                               BillRowModel rowModel) {
        // An edit can only change quantities, so only the totals are refreshed here; the button
        // state is left alone.
        calculateTotal(position);
    }

    @Override
    public void onItemDeleted(int page, int position, BillDetailModel detailModel) {
        // The deleted line's serials are removed first, using its hide data, before the totals and
        // button state are recomputed for that tab.
        deleteSn(page,detailModel);
        calculateTotal(page);
        setNextEnable();
    }

    @Override
    public void onRowSelected(int page, int position, BillDetailModel detailModel, BillRowModel row) {
        // Stored so that onActivityResult knows which line of the current tab the picker result
        // belongs to.
        curPosition = position;
        String rowType = row.get_type();
        // The warehouse id is resolved once here and passed to the batch and unit pickers.
        String ktypeId = findKtype(detailModel, row);
        if (rowType.equals("blockno")) {
            BaseListScanBlockNoActivity.BlockNoParams params = new BaseListScanBlockNoActivity.BlockNoParams();
            params.bwtypeId = RowViewFactory.findHide("bwtype", detailModel.getHide());
            // For target type "48", the batch picker is filtered by the line's "ingptype" id
            // instead of "gptype".
            if(tovchtype.equals("48")) {
                params.gptypeid = RowViewFactory.findId("ingptype", detailModel.getRow());
            }else {
                params.gptypeid = RowViewFactory.findId("gptype", detailModel.getRow());
            }
            params.ktypeId = ktypeId;
            params.prodate = RowViewFactory.findValue("prodate", detailModel.getRow());
            params.ptypeId = RowViewFactory.findHide("_typeid", detailModel.getHide());
            params.sourcevchtype = vchtype;
            params.sourcevchcode = vchcode;
            // The bill being created has no code yet, so "0" is sent while the source code and
            // type go in the sourcevch fields.
            params.vchcode = "0";
            params.vchtype = tovchtype;
            params.custom1 = RowViewFactory.findHide("custom1", detailModel.getHide());
            params.custom2 = RowViewFactory.findHide("custom2", detailModel.getHide());
            params.custom3 = RowViewFactory.findHide("custom3", detailModel.getHide());
            params.custom4 = RowViewFactory.findHide("custom4", detailModel.getHide());
            BaseInfoCommon.baseScanBlockNoInfo(this, row.getName() + "选择", params);
        } else if (rowType.equals("sn")) {
            // The scanner starts with only the serials already tied to this line's
            // snrelationdlyorder code on this tab.
            String snRuleCode = RowViewFactory.findHide("snrelationdlyorder", detailModel.getHide());
            WlbScanSNActivity.startScanSnWithResult(this, getSelfSNList(page ,snRuleCode), billtype);
        } else if(rowType.equals("unit")) {
            // 选择明细行的单位
            selectUnitClick(detailModel,ktypeId);
        } else if (rowType.equals("gptype")
                || "ingptype".equals(rowType)
                || "outgptype".equals(rowType)) {
            // Each of the three location row types looks up its own warehouse key through
            // findKtype.
            BaseListGPtypeActivity.GetTCToNext((Activity) mContext, row.getName() + "选择", findKtype(detailModel, row));
        } else if(rowType.equals("rgxtype")) {
            // The two process pickers each receive the id of the opposite process row on the same
            // line.
            BaseListBillGXTypeActivity.GetTCToNext(this, row.getName() + "选择",vchtype,vchcode,RowViewFactory.findId("sgxtype",detailModel.getRow()));
        } else if(rowType.equals("sgxtype")) {
            BaseListBillGXTypeActivity.GetTCToNext(this, row.getName() + "选择",vchtype,vchcode,RowViewFactory.findId("rgxtype",detailModel.getRow()));
        }
    }

    /**
     * 找到仓库
     *
     * @param detailModel 该明细行的对象
     * @param row         当前点击的行控件
     * @return
     */
    private String findKtype(BillDetailModel detailModel, BillRowModel row) {
        // Maps the tapped row to a warehouse key: "ingptype" maps to "inktype", "outgptype" maps
        // to "outktype", and everything else maps to "ktype". The line is searched before the
        // header. Example: an "ingptype" row on a line without "inktype" returns the header's
        // "inktype" id.
        String rowTyep = row.get_type();
        String ktypeName = "ktype";
        if (rowTyep.equals("gptype")) {
            ktypeName = "ktype";
        } else if (rowTyep.equals("ingptype"))
            ktypeName = "inktype";
        else if (rowTyep.equals("outgptype"))
            ktypeName = "outktype";
        String value = RowViewFactory.findId(ktypeName, detailModel.getRow());
        if (value.equals("")) { // 在明细中没找到就在表头中找一下
            value = RowViewFactory.findId(ktypeName, billJsonModel.getBilltitle().getRow());
        }
        return value;
    }

    /**
     * 统一回调在这里
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied; cancelled pickers leave the model untouched.
        if(resultCode == RESULT_OK){
            // TO_SELECT_SCAN_BLOCK_NO carries the batch picker result; REQUEST_TO_SELECT_SN below carries the
            // serial scan result. Other codes only reach the superclass.
            if(requestCode == ConstResult.TO_SELECT_SCAN_BLOCK_NO){
                // 批号回调
                BaseBlockNoInfo BaseBlockNoInfo = (BaseBlockNoInfo) data.getSerializableExtra("result");
                // The line is located by currTable and curPosition, which onRowSelected stored
                // before the picker opened.
                BillDetailJsonModel jsonModel = billJsonModel.getBilldetail().get(currTable);
                BillDetailModel detailModel = jsonModel.getDetail().get(curPosition);
                // 设置批号
                BillRowModel blockNo = RowViewFactory.findRow("blockno",detailModel.getRow());
                // The batch number fills both value and id; the production date is copied from the
                // result's arrivedate only when the line has a prodate row.
                blockNo.setValue(BaseBlockNoInfo.getBlockno());
                blockNo.set_id(BaseBlockNoInfo.getBlockno());
                // 设置生产日期
                BillRowModel prodate = RowViewFactory.findRow("prodate",detailModel.getRow());
                if(prodate != null){
                    prodate.setValue(BaseBlockNoInfo.getArrivedate());
                    prodate.set_id(BaseBlockNoInfo.getArrivedate());
                }
                notifyTableDataChanged(currTable);
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN){
                // 更新序列号
                ArrayList<BillSNModel> selfSns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                BillDetailJsonModel jsonModel = billJsonModel.getBilldetail().get(currTable);
                BillDetailModel detailModel = jsonModel.getDetail().get(curPosition);
                String snRuleCode = RowViewFactory.findHide("snrelationdlyorder", detailModel.getHide());
                // Lines without a serial rule code, or with code "0", ignore the result; this
                // early return also skips the superclass call at the end.
                if(StringUtils.isNullOrEmpty(snRuleCode) || snRuleCode.equals("0")) return;
                // 存值
                setSelfSNList(currTable,snRuleCode,selfSns);
                // 算值
                RowViewFactory.attachSn(detailModel, RowViewFactory.findSN(snRuleCode, billJsonModel.getBillsn().get(currTable)),snRuleCode);
                // 回写
                BillRowModel qty = RowViewFactory.findRow("qty",detailModel.getRow());
                // The quantity becomes the serial count. Example: three scanned serials set both
                // the value and the id of qty to "3".
                qty.setValue(String.valueOf(selfSns.size()));
                qty.set_id(String.valueOf(selfSns.size()));
                calculateTotal(currTable);
                notifyTableDataChanged(currTable);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 主要用来显示下一步点亮与否
     */
    private void setNextEnable() {
        // The button is enabled only when every required header row has a value and every tab has
        // at least one line.
        boolean enable = true;
        ArrayList<BillRowModel> titleRow = billJsonModel.getBilltitle().getRow();
        if (titleRow != null) {
            for (BillRowModel rowModel : titleRow) {
                if (AppSetting.stringToBool(rowModel.getMustinput())
                        && StringUtils.isNullOrEmpty(rowModel.getValue())) {
                    enable = false;
                    break;
                }
            }
        }
        for (int i = 0; i < billJsonModel.getBilldetail().size(); i++) {
            int size = billJsonModel.getBilldetail().get(i).getDetail().size();
            // Tab 0 of a "172" source bill may be empty. Example: tab 0 empty and tab 1 with one
            // line still enables the button if the header is complete.
            if(i ==0 && vchtype.equals("172") && size == 0){
                continue;
            }
            if (size == 0) {
                enable = false;
                break;
            }

        }
        btnSubmit.setEnabled(enable);
    }

    /**
     * 保存之前校验
     */
    private boolean checkValidity() {
        // A handover bill cannot be saved until a current process is set in the app settings; this
        // check shows its own dialog and stops before any line checks.
        if (billtype.equals("workprocesshandoverbill") && StringUtils.isNullOrEmpty(AppSetting.getAppSetting().getGXfullname())) {
            CommonViewAndDialog.initCancelDialog(ScanBillActivity.this, "", "请在【我的-系统设置--当前工序】中设置默认“当前工序”").show();
            return false;
        }

        boolean validity = true;
        StringBuilder messages = new StringBuilder();
        boolean dyType = false ;
        boolean oneItem = true;
        for (int i = 0; i < billJsonModel.getBilldetail().size(); i++) {
            BillDetailJsonModel detailJsonModel = billJsonModel.getBilldetail().get(i);
            // Errors are grouped per tab under the tab name followed by a colon; tabs with an
            // empty name get no heading.
            String info = detailJsonModel.getDetailname().equals("") ? "" : detailJsonModel.getDetailname() + "：\n";
            StringBuilder sb = new StringBuilder();
            // 遍历明细行
            for (int n = 0; n < detailJsonModel.getDetail().size(); n++) {
                BillDetailModel detailModel = detailJsonModel.getDetail().get(n);
                // Each message starts with the line number and the line's first row value.
                // Example: the second line whose first value is "A" gives "第2行A".
                String prefix = "第" + (n + 1) + "行" + detailModel.getRow().get(0).getValue();
                for (int j = 0; j < detailModel.getRow().size(); j++) {
                    BillRowModel row = detailModel.getRow().get(j);
                    // 不可修改的和非必录的都不管
                    if (!AppSetting.stringToBool(row.getMustinput()) || !AppSetting.stringToBool(row.getModify())) {
                        continue;
                    }
                    String rowType = row.get_type();
                    if (Types.getType().isQtyType(rowType)) {
                        // 如果是数量类型的
                        if (ComFunc.StringToDouble(row.getValue()) <= 0) {
                                 // Tab 0 of a "171" to "172" bill may have zero quantities.
                                 if(i == 0 && tovchtype.equals("172") && vchtype.equals("171")){
                                     // 第一个页签的数量允许为0
                                     continue;
                                 }
                               else if(!dyType &&
                                    tovchtype.equals("191")
                                        && vchtype.equals("190")){
                                    // 本次移交、其他转出、报废三项中有一项不为0即可保存
                                    double qty1 = ComFunc.StringToDouble(RowViewFactory.findValue("handoverqty",detailModel.getRow()));
                                    double qty2 = ComFunc.StringToDouble(RowViewFactory.findValue("handoverqtyother",detailModel.getRow()));
                                    double qty3 = ComFunc.StringToDouble(RowViewFactory.findValue("scrapqty",detailModel.getRow()));
                                    if(qty1 == 0 && qty2 == 0 && qty3 == 0){
                                        sb.append(prefix + "本次移交/其他转出/报废数量不能同时为0" + "\n");
                                        validity = false;
                                        dyType = true;
                                        continue;
                                    }
                            }  else  {
                                     sb.append(prefix + row.getName() + "必须大于0" + "\n");
                                     validity = false;
                                 }
                        }
                    } else {
                        // 默认不能为空
                        if(i == 0
                                && tovchtype.equals("174")
                                && row.get_type().equals("overtype")){
                            if(!row.get_id().equals("2")){
                                oneItem = false;
                            }
                            if(oneItem && n == detailJsonModel.getDetail().size() -1 ){
                                // 所有行都是废品时，到最后一行提示
                                sb.append("不能只完工废品" + "\n");
                                validity = false;
                            }
                        }
                        else if (StringUtils.isNullOrEmpty(row.getValue())) {
                            sb.append(prefix + row.getName() + "不能为空" + "\n");
                            validity = false;
                        }
                    }
                }
            }

            // A tab's heading is added only when that tab produced at least one message.
            if(!sb.toString().trim().equals("")) {
                messages.append(info);
                messages.append(sb.toString());
            }
        }

        if (!validity) {
            CommonViewAndDialog.initCancelDialog(ScanBillActivity.this, "", messages.toString()).show();
        }
        return validity;
    }

    /**
     * 提交数据
     */
    private void submitBill() {
        // checkValidity shows its own dialog on failure. checkQty returns true when it has opened
        // a confirm dialog, and that dialog's OK button runs doSubmitNext later.
        if(!checkValidity())
            return;
        if(checkQty()) return;
        doSubmitNext();
    }

    /**
     * 检测数量是否与未选数量不一致，不一致时弹框确认
     * @return
     */
    private boolean checkQty() {
        // Compares qty with undeliverqty on every line that has both rows. Example: qty 5 against
        // 3 adds a "大于" message, 2 against 3 adds "小于", and equal values add nothing.
        boolean validity = true;
        String mess = "";
        for(int i = 0;i < billJsonModel.getBilldetail().size(); i ++) {
            BillDetailJsonModel detailJsonModel = billJsonModel.getBilldetail().get(i);
            for(int j = 0;j < detailJsonModel.getDetail().size(); j ++) {
                BillDetailModel detailModel = detailJsonModel.getDetail().get(j);
                BillRowModel qty = RowViewFactory.findRow("qty",detailModel.getRow());
                BillRowModel undeliverqty = RowViewFactory.findRow("undeliverqty",detailModel.getRow());
                String firstValue = detailModel.getRow().get(0).getValue(); // 该行第一列的值
                if(null == qty || null == undeliverqty) continue;
                String message = "";
                if (DecimalUtils.stringToDouble(qty.getValue()) > DecimalUtils.stringToDouble(undeliverqty.getValue())) {
                    message = "大于";
                } else if (DecimalUtils.stringToDouble(qty.getValue()) < DecimalUtils.stringToDouble(undeliverqty.getValue())) {
                    message = "小于";
                }
                if (message.length() > 0) {
                    message = "第" + (j + 1) + "行" + firstValue +"数量" + message + "未选数量,请核对\n";
                    mess += message;
                }
            }
        }

        if (mess.length() != 0) { // 有错误的时候
            validity = false;
            NormalDialog.initContinueDialog(ScanBillActivity.this, "提示", mess+ "\n\"取消\"回到原单" + " \"确定\"生成单据", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View button) {
                    doSubmitNext();
                    dialog.dismiss();
                }
            }).show();
        }

        // True means a mismatch was found and a confirm dialog is now open.
        return !validity;
    }


    private void doSubmitNext() {
        // A new tool is built for each submit. It is set to final save rather than draft and to a
        // new bill rather than an edit, and its save permission comes from limitsavebill.
        SubmitBillTool billTool = new SubmitBillTool(this, this);
        billTool.setDraft(false);
        billTool.setModifyBill(false);
        billTool.setBilltype(billtype);
        billTool.setSavePermission(AppSetting.stringToBool(billJsonModel.getBilltype().getLimitsavebill()));
        billTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean draft, String orderId, String validationKey) {
                // The body is built only when the tool asks for it, using the orderId and
                // validationKey the tool supplies.
                return getJsonString(orderId, validationKey);
            }
        });
        billTool.setMethod("submitqrcodebill");
        billTool.submit();
    }

    /**
     * 获取数据
     *
     * @param orderId
     * @param validationKey
     * @return
     */
    private String getJsonString(String orderId, String validationKey) {
        // The payload combines the target and source identifiers, the tool's retry id and hint
        // code, submitType from onPresubmit, and the three serialized sections. A JSONException is
        // printed, and whatever fields were already added are returned.
        JSONObject root = new JSONObject();
        billJsonModel.getBilltype();
        try {
            root.put("vchtype", tovchtype);
            root.put("sourcevchtype", vchtype);
            root.put("sourcevchcode", vchcode);
            root.put("_type", submitType);
            root.put("_typevalue", "");
            root.put("guid", billJsonModel.getBilltitle().getGuid());
            root.put("again", orderId);
            root.put("timestamp", "0");
            root.put("hintcode", validationKey);
            root.put("billtitle", getBillTItle());
            root.put("billdetail", getBillDetail());
            root.put("billsn", getBillSn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }

    /**
     * 封装表头
     *
     * @return
     */
    private JSONObject getBillTItle() throws JSONException {
        JSONObject billTitle = new JSONObject();
        ArrayList<BillRowModel> rows = billJsonModel.getBilltitle().getRow();
        // A missing header becomes an empty hide array and an empty row object, so the payload
        // always has both keys.
        if (rows == null) {
            billTitle.put("hide", new JSONArray());
            billTitle.put("row", new JSONObject());
            return billTitle;
        }
        billTitle.put("hide", new JSONArray(new Gson().toJson(billJsonModel.getBilltitle().getHide())));
        JSONObject row = new JSONObject();
        // Rows are keyed by their _type, so a later row with the same type overwrites an earlier
        // one. Selector types send their id, while dates and all other types send the displayed
        // value.
        for (BillRowModel rowModel : rows) {
            if (Types.getType().isDateType(rowModel.get_type())) {
                row.put(rowModel.get_type(), rowModel.getValue());
            } else if (Types.getType().isSelectorType(rowModel.get_type())) {
                row.put(rowModel.get_type(), rowModel.get_id());
            } else {
                row.put(rowModel.get_type(), rowModel.getValue());
            }
        }
        billTitle.put("row", row);
        return billTitle;
    }


    /**
     * 遍历每个页签，再遍历每行数据
     *
     * @return
     */
    private JSONArray getBillDetail() throws JSONException {
        JSONArray arrayPage = new JSONArray();
        // Produces one array per tab, in billdetail order, each holding one object per line with
        // its hide list and its row map. The row map uses the same value-or-id rule as the header.
        for (BillDetailJsonModel page : billJsonModel.getBilldetail()) {
            JSONArray arrayLine = new JSONArray();
            for (BillDetailModel detail : page.getDetail()) {
                JSONObject billDetailOneLine = new JSONObject();
                billDetailOneLine.put("hide", new JSONArray(new Gson().toJson(detail.getHide())));
                JSONObject row = new JSONObject();
                for (BillRowModel item : detail.getRow()) {
                    if (Types.getType().isDateType(item.get_type())) {
                        row.put(item.get_type(), item.getValue());
                    } else if (Types.getType().isSelectorType(item.get_type())) {
                        row.put(item.get_type(), item.get_id());
                    } else {
                        row.put(item.get_type(), item.getValue());
                    }
                }
                billDetailOneLine.put("row", row);
                arrayLine.put(billDetailOneLine);
            }
            arrayPage.put(arrayLine);
        }
        return arrayPage;
    }

    /**
     * 遍历所有序列号所有全数据
     *
     * @return
     */
    private JSONArray getBillSn() throws JSONException {
        JSONArray arrayPage = new JSONArray();
        // Mirrors the billsn nesting: one array per tab, each holding every serial serialized by
        // Gson. setSelfSNList may pad this list with empty tabs.
        for (List<BillSNModel> page : billJsonModel.getBillsn()) {
            JSONArray arrayLine = new JSONArray();
            for (BillSNModel detail : page) {
                JSONObject billDetailOneLine = new JSONObject(new Gson().toJson(detail));
                arrayLine.put(billDetailOneLine);
            }
            arrayPage.put(arrayLine);
        }
        return arrayPage;
    }

    /**
     * Returns null; this activity builds its whole payload in getJsonString, which is given to the
     * tool through the listener set in doSubmitNext.
     */
    @Override
    public JSONObject packageBillTitle(boolean isDraft, String orderId, String validationKey) {
        return null;
    }

    @Override
    public JSONArray packageBillDetail() {
        return null;
    }

    @Override
    public JSONArray packageBillSN() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Shared RowViewFactory and SwipeViewSubject state is cleared, and the scanner and adapter
        // are released, when the screen goes away.
        super.onDestroy();
        RowViewFactory.getFactory().clear();
        if(mPDAManager!=null){
            mPDAManager.destroyPDA();
        }
        SwipeViewSubject.get().clear();
        if(adapter!=null){
            adapter.clear();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is hidden on every path that closes this screen, including the error
        // paths in getBillData.
        ComFunc.hideKeyboard(this);
    }

    /**
     * 切换缩放状态
     */
    private void toggleCollapse() {

        // Taps less than 1000 ms after the last accepted toggle are ignored. Example: a tap at 0
        // ms toggles, one at 600 ms is ignored, and one at 1200 ms toggles again.
        if (System.currentTimeMillis() - period < 1 * 1000) {//1秒
            return;
        }
        period = System.currentTimeMillis();

        isClosed = !isClosed;
        // The closed flag is set on every line of every tab, so lines keep the same state after a
        // tab switch.
        for (BillDetailJsonModel detail : billJsonModel.getBilldetail()) {
            for (BillDetailModel detailPart : detail.getDetail()) {
                detailPart.setClosed(isClosed);
            }
        }
        notifyTableDataChanged(0);
    }

    /**
     * 删除旧的序列号
     *
     * @param detailModel
     */
    private void deleteSn(int position,BillDetailModel detailModel) {
        // Lines with no serial rule code, or with code "0", own no serials, and tabs without a
        // serial list are skipped. Otherwise every serial carrying the line's code is removed.
        String snRuleCode = RowViewFactory.findHide("snrelationdlyorder", detailModel.getHide());
        if (StringUtils.isNullOrEmpty(snRuleCode) || snRuleCode.equals("0"))
            return;
        if(billJsonModel.getBillsn().size() <= position) return;
        Iterator<BillSNModel> iterator = billJsonModel.getBillsn().get(position).iterator();
        while (iterator.hasNext()) {
            BillSNModel snModel = iterator.next();
            if (snModel.getSnrelationdlyorder().equals(snRuleCode)) {
                iterator.remove();
            }
        }
    }

    /**
     * 取出该页签中属于指定明细行的序列号
     * @return
     * @param position
     * @param snRuleCode
     */
    protected ArrayList<BillSNModel> getSelfSNList(int position,String snRuleCode) {
        // Returns a new list holding only the serials that match the rule code; it is empty when
        // the tab has no serial list.
        ArrayList<BillSNModel> mSNs = new ArrayList<>();
        if(billJsonModel.getBillsn().size() <= position) return mSNs;
        ArrayList<BillSNModel> billSNModels = billJsonModel.getBillsn().get(position);
        if(null == billSNModels ||  billSNModels.size() == 0) {
            return mSNs;
        }
        for (BillSNModel snModel : billSNModels) {
            if (snModel.getSnrelationdlyorder().equals(snRuleCode))
                mSNs.add(snModel);
        }
        return mSNs;
    }

    /**
     * 从自己这里设置值进去，然后concat回去
     * @param position
     * @param snRuleCode
     * @param selfSNs
     */
    protected void setSelfSNList(int position,String snRuleCode,ArrayList<BillSNModel> selfSNs) {
        ArrayList<BillSNModel> mSNs;
        // When the tab has no serial list yet, empty lists are appended up to this tab's position
        // and this tab's list is then filled below.
        while(billJsonModel.getBillsn().size() <= position){
            billJsonModel.getBillsn().add(new ArrayList<BillSNModel>(0));
        }
        // All earlier serials for the rule code are removed before the new ones are added, so
        // rescanning replaces entries instead of duplicating them.
        mSNs =  billJsonModel.getBillsn().get(position);
        Iterator<BillSNModel> iterator = mSNs.iterator();
        while (iterator.hasNext())
        {
            BillSNModel snModel = iterator.next();
            if (snModel.getSnrelationdlyorder().equals(snRuleCode))
            {
                iterator.remove();
            }
        }
        for(BillSNModel model : selfSNs) {
            BillSNModel newModel = new BillSNModel();

            // Copies of serials whose code is "0" take the line's code. Example: two scanned
            // serials with code "0" for a line with code "5" are stored with "5".
            newModel.snrelationdlyorder = model.getSnrelationdlyorder().equals("0") ? snRuleCode : model.getSnrelationdlyorder();
            newModel.externalvchcode = model.getExternalvchcode();
            newModel.comment = model.getComment();
            newModel.sn = model.getSn();
            mSNs.add(newModel);
        }
    }

    /**
     * 明细行的单位选择
     */
    protected void selectUnitClick(final BillDetailModel detailModel, String ktypeId) {
        // Fetches the product's units for the line's warehouse. Entries with an empty unitname are
        // dropped, and if none remain no dialog is shown.
        String ptypeId = RowViewFactory.findHide("_typeid", detailModel.getHide());
        BaseInfoCommFunc.getBasePtypeUnit(mContext, ptypeId, "", ktypeId, "", "", new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray array) {
                final ArrayList<BillPtypeQtyPriceDataModel> modelList = new ArrayList<>();
                try {
                    for (int i = 0 ; i< array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        if (!jsonObject.getString("unitname").equals("")) {
                            modelList.add(ComFunc.parseJsonWithGson(jsonObject.toString(), BillPtypeQtyPriceDataModel.class));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (modelList.size() <= 0)
                    return;

                // The dialog lists unitname from the returned array, and the tapped position is
                // used as an index into modelList.
                CommonViewAndDialog.initJsonArrayListDialog(ScanBillActivity.this, "切换单位", array, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                        changePriceAndUnit(detailModel, modelList, position);
                    }
                }).show();
            }
        });
    }

    /**
     * 修改单位
     *
     * @param modelList
     * @param selectPosition
     */
    protected void changePriceAndUnit(BillDetailModel detailModel, ArrayList<BillPtypeQtyPriceDataModel> modelList, int selectPosition) {
        // Only the unit row's id and name change. Quantities and totals are not recomputed; the
        // table is simply redrawn.
        final BillPtypeQtyPriceDataModel item = modelList.get(selectPosition);

        // 驱动view更新
        BillRowModel unit = RowViewFactory.findRow("unit", detailModel.getRow());
        unit.set_id(item.getUnit());
        unit.setValue(item.getUnitname());
        notifyTableDataChanged(currTable);
    }

    @Override
    public void onSubmitSuccsess(String result,String vchCode) {
        // After a successful save, the follow-up screen opens for the new bill code; it also
        // receives whether attachments are limited.
        BillOptionActivity.startScan(this,tovchtype,vchCode,billtype,AppSetting.stringToBool(billJsonModel.getBilltype().getLimitannex()));
    }

    @Override
    public void onPresubmit(String submitType) {
        // Stored so that the next getJsonString call sends this value as "_type".
        this.submitType = submitType;
    }


    @Override
    public void scanVerfyActivityCallback(String _typeid, String fullname, String standard, String _type, String unitname) {
        // Searches the current tab for the first line whose hidden _typeid and unit row value
        // match the scanned product and unit; a line without a unit row compares as an empty
        // string.
        BillDetailJsonModel detailJsonModel = billJsonModel.getBilldetail().get(currTable);
        BillDetailModel billDetailModel = null;
        String matchedTypeid = "";
        boolean isMatch = false;
        for(int i = 0;i<detailJsonModel.getDetail().size(); i++) {
            BillDetailModel detailModel = detailJsonModel.getDetail().get(i);
            if (isMatch) {
                continue;
            }

            String _typeid_detail = RowViewFactory.findHide("_typeid", detailModel.getHide());
            String _type_detail = RowViewFactory.findRow("unit", detailModel.getRow()) != null ? RowViewFactory.findRow("unit", detailModel.getRow()).getValue() : "";
            if (_typeid_detail.equals(_typeid) && _type_detail.equals(unitname)) { // 商品和单位都一致
                billDetailModel = detailModel;
                matchedTypeid = _typeid_detail;
                break;
            }

        }

        // A matched line's quantity goes up by one and is stored as a double string. Example: "2"
        // becomes "3.0". An unmatched product only shows a dialog with its name, spec and type.
        if (_typeid.equals(matchedTypeid)) {
            // 匹配到的明细行数量加1
            BillRowModel rowModelqty = RowViewFactory.findRow("qty", billDetailModel.getRow());
            double qty = DecimalUtils.stringToDouble(rowModelqty.getValue());
            qty += 1;

            //数量行 累加
            rowModelqty.setValue(String.valueOf(qty));

            // 计算汇总信息
            calculateTotal(currTable);
            notifyTableDataChanged(currTable);
        } else {
            NormalDialog.initCancelDialog(ScanBillActivity.this, "提示",
                    fullname + "\n" +
                            standard + " " + _type + "\n" +
                            "该商品不在本单验货之列" + "\n" +
                            "请核对").show();
            return;
        }
    }
}
