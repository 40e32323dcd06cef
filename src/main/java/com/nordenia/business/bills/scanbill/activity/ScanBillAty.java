/*
 * Loads one bill from the ERP server by the codes passed in the Intent and turns it into an
 * editable screen. The screen has a header block, one list per detail table (with a tab bar when
 * there are several) and a total bar, all stacked in a suspending scroll view. billJsonModel is
 * the single model that every handler reads and changes: row edits, batch, serial, unit and
 * process pickers, barcode scans and deletions all write into it, and the pickers reach back to
 * the right row through currTable and curPosition. Submitting runs checkValidity and then
 * checkQty. After that SubmitBillTool posts the JSON that getJsonString builds from the same
 * model.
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
import android.widget.ListView;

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
 * Acts as its adapters' listener for edits, deletions and row taps, as SubmitBillTool's listener,
 * as the scrollable-view provider for SuspendingScrollView and as the receiver of
 * ScanVerifyActivity results.
 */
public class ScanBillAty extends ActivitySupportParent implements ScanBillAdapter.OnValueChanged
        , SubmitBillTool.OnSubmitListener, SuspendingScrollView.Scrollable,ScanVerifyActivity.ScanVerfyActivityCallback {
    /**
     * All five values are read from Intent extras in init(), and a null extra becomes "", so the
     * many equals() calls on them need no null checks.
     */
    private String vchcode = "",//单据的唯一标识号
            vchtype = "",//单据对应的类型
            tovchtype = "",//目标类型
            tovchname = "",//目标类型名称
            billtype = "";//单据提交类型

    private ScanBillTotalView totalView;
    private SuspendingScrollView scrollView;
    /**
     * Holds one list per detail table, in the same order as billJsonModel.getBilldetail(). An
     * index here is also the table number that each adapter reports back, so list i, table i and
     * billsn entry i belong together.
     */
    private List<ListView> listViews = new ArrayList<>(0);
    private LinearLayout billContent;
    private Button btnSubmit;
    /**
     * Assigned only in the success callback of getBillData. Everything below that walks tables or
     * rows reads this model.
     */
    private BillJsonModel billJsonModel;

    /**
     * isClosed is the collapse state applied to every detail row, and period is the time of the
     * last toggle, used to ignore repeat toggles within one second.
     */
    private boolean isClosed = true;
    private long period = 0;

    /**
     * currTable is the index of the visible table, set by changeTable. curPosition is the row last
     * tapped in onRowSelected (-1 until then). onActivityResult uses both to find the row a picker
     * result belongs to.
     */
    private int currTable = 0;
    private int curPosition = -1;
    /**
     * Sent as "_type" in the submit JSON and replaced by whatever type onPresubmit receives before
     * packaging.
     */
    private String submitType = "nomal";
    /**
     * Created only when the examinegoods setting is on and vchtype is one of the listed codes;
     * otherwise it stays null, hence the null check in onDestroy.
     */
    protected PDAManager mPDAManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_scan_bill_aty);
        // init must run before initPDA because initPDA switches on vchtype, which init reads from
        // the Intent. getBillData starts the asynchronous load last, once the views it fills
        // exist.
        init();
        initPDA();
        getBillData();
    }

    /**
     * A hardware scan posts the barcode to "getptypescanbysalebill". On success, the first product
     * returned is fed into scanVerfyActivityCallback, which is the same path a result from
     * ScanVerifyActivity takes. The list of vchtype codes matches the one in onPrepareOptionsMenu,
     * so the scan menu item and the scanner are enabled together.
     */
    private void initPDA() {
        if(AppSetting.getAppSetting().getBool("examinegoods")) {
            switch (vchtype) {
                case "6":
                case "11":
                case "21":
                case "34":
                case "45":
                case "172":
                case "173":
                case "174":
                    mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
                        @Override
                        public void onResult(String data) {
                            if (StringUtils.isNullOrEmpty(data)) {
                                showToast("未识别条码");
                            } else {
                                LiteHttp.with(ScanBillAty.this).erpServer().doNotUseDefaultDialog().jsonParam("barcode",data)
                                        .method("getptypescanbysalebill").successListener(new LiteHttp.SuccessListener() {
                                    @Override
                                    public void onSuccess(int code, String status,String data, JSONObject originResult) throws JSONException {
                                        // Success is judged from the "code" string in the raw
                                        // response, not from the int code parameter.
                                        if (originResult.getString("code").equals("0")) {
                                            JSONArray jsonArray = originResult.getJSONArray("json");
                                            // Only element 0 of the "json" array is used; any
                                            // further matches are ignored.
                                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                                            scanVerfyActivityCallback(jsonObject.getString("_typeid"),jsonObject.getString("fullname"),
                                                    jsonObject.getString("standard"),jsonObject.getString("_type"),jsonObject.getString("unitname"));
                                        } else {
                                            showToast(status);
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
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This method runs every time the menu is prepared, including after invalidateOptionsMenu
        // in getBillData. Clearing first keeps the inflate from adding a second copy of each item.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_scan_bill, menu);
        menu.findItem(R.id.menu_collapse).setIcon(R.drawable.icon_detail_close);
        MenuItem item = menu.findItem(R.id.scan);
        boolean isShow = AppSetting.getAppSetting().getBool("examinegoods");
        boolean isDesignateCode = false;
        if(isShow){
            switch (vchtype){
                case "6":
                case "11":
                case "21":
                case "34":
                case "45":
                case "172":
                case "173":
                case "174":
                    isDesignateCode = true;
                    break;
            }
        }
        // The scan item shows only when examinegoods is on and vchtype is one of the codes also
        // checked in initPDA.
        item.setVisible(isDesignateCode);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_collapse) {
            // toggleCollapse may return early without flipping isClosed, so the icon is taken from
            // isClosed afterwards and stays in step with the rows.
            toggleCollapse();
            item.setIcon(isClosed ? R.drawable.icon_detail_close : R.drawable.icon_detail_open);
        }else if(item.getItemId() == R.id.scan){
            ScanVerifyActivity.startActivity(this);
            // The callback is stored in a static field of ScanVerifyActivity, which calls
            // scanVerfyActivityCallback on this screen with the verified product.
            ScanVerifyActivity.callback = this;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        // Each line assigns the extra and then tests it in the same expression, falling back to ""
        // when the extra is absent.
        vchcode = (vchcode = getIntent().getStringExtra("vchcode")) == null ? "" : vchcode;
        vchtype = (vchtype = getIntent().getStringExtra("vchtype")) == null ? "" : vchtype;
        tovchtype = (tovchtype = getIntent().getStringExtra("tovchtype")) == null ? "" : tovchtype;
        tovchname = (tovchname = getIntent().getStringExtra("tovchname")) == null ? "" : tovchname;
        billtype = (billtype = getIntent().getStringExtra("billtype")) == null ? "" : billtype;
        btnSubmit = (Button) findViewById(R.id.scanbill_btnsubmit);
        btnSubmit.setText("提交" + tovchname);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitBill();
            }
        });

        // Every generated view, from header to total bar, is added to this scroll view in order,
        // so the order of the build calls in getBillData decides the layout.
        scrollView = (SuspendingScrollView) findViewById(R.id.scan_bill_scrollview);

    }

    private void getBillData() {


        // Requests the bill by its code, its type and the target type. The screen closes on any
        // failure, so the rest of the class runs only with a loaded model.
        LiteHttp.with(this)
                .dialogOutCancelable(false)
                .method("getqrcodebill")
                .erpServer()
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .jsonParam("tovchtype", tovchtype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String status, String data, JSONObject originResult) {
                        if (code == 0) {
                            try {
                                // The steps run in this order because each adds views to
                                // scrollView from top to bottom: header rows, tab bar, lists, then
                                // the total bar. setNextEnable comes last because it reads
                                // listViews. An exception stops the rest of the steps and closes
                                // the screen.
                                billJsonModel = new Gson().fromJson(data, BillJsonModel.class);
                                // Hands the detail tables and the serial-number lists to
                                // RowViewFactory before any row view or adapter is built.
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
                            ToastUtils.getInstance().show(ScanBillAty.this, status);
                            finish();
                            return;
                        }
                        // Reached only after a success response that was built without error. The
                        // other branches have already returned after finish().
                        invalidateOptionsMenu();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A network failure shows the connection-error string and closes the screen, since
                // nothing can be shown without the bill.
                ToastUtils.getInstance().show(ScanBillAty.this, getRString(com.zalderex.R.string.connect_error));
                finish();
            }
        }).post();
    }


    /**
     * Builds the header block. When the header has no rows, nothing is added and billContent stays
     * null. Rows whose getView returns null are skipped. Rows that are both editable and required
     * get a listener that re-runs setNextEnable, so the submit button follows the required header
     * fields as they change.
     */
    private void addNdx(ArrayList<BillRowModel> row) {
        if (row == null || row.size() == 0) return;

        billContent = new LinearLayout(this);
        billContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        billContent.setLayoutParams(params);

        for (final BillRowModel m : row) {
            View v = m.getView(this);
            if (v == null) continue;

            if (m.get_type().equals("otype")) {
                // The view for an "otype" row is cast to BaseInfoSelectorView inside
                // dealWithOtype, so getView must return that type for these rows.
                dealWithOtype(m, v);
            }

            billContent.addView(v);

            if (AppSetting.stringToBool(m.getModify()) && AppSetting.stringToBool(m.getMustinput())) {
                m.setValueChangedLinstener(new ValueChangedLinstener<String>() {
                    @Override
                    public void onValueChanged(String v) {
                        setNextEnable();
                    }
                });
            }

        }
        scrollView.addView(billContent);
    }

    /**
     * Wires an "otype" header selector. A tap opens BaseListOTypeActivity, titled with the row
     * name and scoped by tovchtype. A pick stores the name as the row value and the id as _id,
     * which is what getBillTItle submits for selector types. A long press clears both.
     */
    private void dealWithOtype(final BillRowModel m, View v) {
        BaseInfoSelectorView bv = (BaseInfoSelectorView) v;
        bv.setIsLongPressCancel(false);
        bv.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View v) {
                BaseListOTypeActivity.GetTCToNext(ScanBillAty.this, m.getName() + "选择", tovchtype);
            }

            @Override
            public void onAfterSelectClick(View v, String name, String id, Object rawData) {
                m.setValue(name);
                m.set_id(id);
            }

            @Override
            public void onAfterLongClick(View v) {
                m.set_id("");
                m.setValue("");
            }
        });
    }

    /**
     * With exactly one table, a single list is added with no tab bar. With more tables, the tab
     * bar is added first and then one list per table below it. Each segment is named after its
     * table's detailname, the first segment is the default, and a segment click is routed to
     * changeTable.
     */
    private void addTabIndicator() {
        int len = billJsonModel.getBilldetail().size();
        if (len == 1) {
            addListViews(0, true);
            return;
        }
        SegementTab tab = new SegementTab(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getApplicationContext(), 50));
        params.topMargin = DimenUtil.dp2px(getApplicationContext(), 8);
        scrollView.addView(tab, params);
        ArrayList<SegementModel> segementModels = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            BillDetailJsonModel b = billJsonModel.getBilldetail().get(i);
            SegementModel s = new SegementModel();
            s.setName(b.getDetailname());
            segementModels.add(s);
            addListViews(i, false);
        }
        segementModels.get(0).setDefaultX(true);
        tab.initButtonExpanded(segementModels);
        tab.setCallback(new SegementTab.Callback() {
            @Override
            public void onClick(int index) {
                changeTable(index);
            }
        });
    }

    /**
     * Shows only the chosen table's list, then updates the total bar's showsum flag and recomputes
     * the total for that table. currTable set here also decides which list getScrollableView
     * returns and which table picker results write into.
     */
    private void changeTable(int index) {
        currTable = index;
        for (int i = 0; i < listViews.size(); i++) {
            if (index == i) {
                listViews.get(i).setVisibility(View.VISIBLE);
            } else {
                listViews.get(i).setVisibility(View.GONE);
            }
        }
        boolean next = AppSetting.stringToBool(billJsonModel.getBilldetail().get(index).getShowsum());
        totalView.setShowSum(next);
        calculateTotal(index);
    }

    @Override
    public View getScrollableView() {
        // SuspendingScrollView scrolls the list of the visible table.
        return listViews.get(currTable);
    }

    /**
     * 添加每个单据明细，一个listView
     *
     * @param i       明细表索引
     * @param onlyOne 是否只有一个明细表
     */
    private void addListViews(int i, boolean onlyOne) {
        // The adapter receives table index i, so every callback it makes reports tableNo i. Only
        // list 0 starts visible, which matches currTable starting at 0. The zero height with
        // weight 1 lets the lists share the space left in the vertical container.
        ListView lv = new ListView(this);
        lv.setDivider(getResources().getDrawable(R.drawable.divider_bg));
        ScanBillAdapter adapter = new ScanBillAdapter(this, i, billJsonModel.getBilldetail().get(i).getDetail(), this);
        adapter.setEnableSwipe(enableSwipe(i));
        lv.setAdapter(adapter);
        if (i != 0) {
            lv.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp.topMargin = DimenUtil.dp2px(getApplicationContext(), onlyOne ? 8 : 1);
        lp.weight = 1;
        lv.setLayoutParams(lp);

        lv.setFocusable(false);
        lv.setFocusableInTouchMode(false);
        lv.clearFocus();

        listViews.add(lv);
        this.scrollView.addView(lv);
    }

    /**
     * Decides whether rows of table i may be swiped away. It starts as true, and the first
     * matching vchtype/tovchtype pair may lock the table. Example, 171 to 190 with three tables:
     * tables 0 and 1 are locked, and table 2 is open only if the header hide value
     * "workprocesstype" is not "1". For 171 to 172 or 171 to 173, only table 2 can be locked. 190
     * to 191 and 191 to 174 lock every table.
     */
    private boolean enableSwipe(int i) {
        boolean canDel = true;
        if (i == 0 && vchtype.equals("172")) {
            canDel = false;
        } else if (tovchtype.equals("190") && vchtype.equals("171")) {
            if (i != billJsonModel.getBilldetail().size() - 1 || RowViewFactory.findHide("workprocesstype", billJsonModel.getBilltitle().getHide()).equals("1")) {
                canDel = false;
            }
        } else if (tovchtype.equals("172") && vchtype.equals("171")) {
            int index = 2;
            if (i == index && !RowViewFactory.findHide("workprocesstype", billJsonModel.getBilltitle().getHide()).equals("0")) {
                canDel = false;
            }
        } else if (tovchtype.equals("191") && vchtype.equals("190")) {
            canDel = false;
        } else if (tovchtype.equals("174") && vchtype.equals("191")) {
            canDel = false;
        } else if (tovchtype.equals("173") && vchtype.equals("171")) {
            int index = 2;
            if (i == index) {
                canDel = false;
            }
        }
        return canDel;
    }

    /**
     * 刷新table数据，增删改单据时调用
     * @param i table索引
     */
    private void notifyTableDataChanged(int i) {
        ((ScanBillAdapter) listViews.get(i).getAdapter()).notifyDataSetChanged();
    }

    /**
     * 添加底部合计栏，根据设置显示或隐藏
     *
     * @param i table索引
     */
    private void addTotalView(int i) {
        // Created once for table 0 and reused by changeTable for the other tables.
        totalView = new ScanBillTotalView(this);
        BillDetailJsonModel model = billJsonModel.getBilldetail().get(i);
        totalView.setShowSum(model.getShowsum());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DimenUtil.dp2px(getApplicationContext(), 8);
        scrollView.addView(totalView, params);
        calculateTotal(i);
    }

    /**
     * When the table's showsum is false, the method returns without touching the bar. Otherwise it
     * sums every "sourceqty" cell into the first figure and every "qty" cell into the second,
     * across all rows of the table. Example: rows with sourceqty 5 and 5 and qty 2 and 3.5 give
     * setBothQty from 10 and 5.5.
     */
    private void calculateTotal(int i) {
        BillDetailJsonModel model = billJsonModel.getBilldetail().get(i);

        boolean next = AppSetting.stringToBool(model.getShowsum());
        if (!next) return;


        double sumNUM = 0,//来源数量
                sumMoney = 0;//数量
        for (BillDetailModel m : model.getDetail()) {
            ArrayList<BillRowModel> row = m.getRow();
            for (BillRowModel r : row) {
                if (r.get_type().equals("sourceqty"))
                    sumNUM += ComFunc.StringToDouble(r.getValue());
                else if (r.get_type().equals("qty"))
                    sumMoney += ComFunc.StringToDouble(r.getValue());
            }
        }
        totalView.setBothQty(ComFunc.qtyToZero(sumNUM), ComFunc.qtyToZero(sumMoney));
    }


    @Override
    public void onValueChanged(int tableNo, int position, BillDetailModel m, BillRowModel r) {
        // An edit changes only the totals here; the submit button is rechecked on deletion and by
        // the header listeners.
        calculateTotal(tableNo);
    }

    @Override
    public void onItemDeleted(int tableNo, int position, BillDetailModel m) {
        // The order matters: the row's serials are removed from billsn first so they are not
        // submitted, then the total is recomputed, and finally setNextEnable runs because the
        // table may now be empty.
        deleteSn(tableNo, m);
        calculateTotal(tableNo);
        setNextEnable();
    }

    @Override
    public void onRowSelected(int tableNo, int position, BillDetailModel m, BillRowModel r) {
        // Recorded before any picker starts, so onActivityResult can find this row again in table
        // currTable.
        curPosition = position;
        String type = r.get_type();
        String ktypeId = findKtype(m, r);//通过数据行中的ktype寻找库房id

        if (type.equals("blockno")) {//选择批次
            BaseListScanBlockNoActivity.BlockNoParams params = new BaseListScanBlockNoActivity.BlockNoParams();
            // The batch picker's parameters come from the row's hidden fields and cells. vchcode
            // "0" is sent alongside the target type.
            params.bwtypeId = RowViewFactory.findHide("bwtype", m.getHide());
            // For target type 48, the position comes from the row's "ingptype" cell instead of
            // "gptype".
            if (tovchtype.equals("48")) {
                params.gptypeid = RowViewFactory.findId("ingptype", m.getRow());
            } else {
                params.gptypeid = RowViewFactory.findId("gptype", m.getRow());
            }
            params.ktypeId = ktypeId;
            params.prodate = RowViewFactory.findValue("prodate", m.getRow());
            params.ptypeId = RowViewFactory.findHide("_typeid", m.getHide());
            params.sourcevchtype = vchtype;
            params.sourcevchcode = vchcode;
            params.vchcode = "0";
            params.vchtype = tovchtype;
            params.custom1 = RowViewFactory.findHide("custom1", m.getHide());
            params.custom2 = RowViewFactory.findHide("custom2", m.getHide());
            params.custom3 = RowViewFactory.findHide("custom3", m.getHide());
            params.custom4 = RowViewFactory.findHide("custom4", m.getHide());
            BaseInfoCommon.baseScanBlockNoInfo(this, r.getName() + "选择", params);
        } else if (type.equals("sn")) { //选择sn
            // The serial picker receives only this row's serials, matched through the row's
            // "snrelationdlyorder" hide value, plus billtype.
            WlbScanSNActivity.startScanSnWithResult(this,getSelfSNList(tableNo, RowViewFactory.findHide("snrelationdlyorder", m.getHide())),billtype);
        } else if (type.equals("unit")) {//选择单位
            selectUnitClick(m, ktypeId);
        } else if (type.equals("gptype") || type.equals("ingptype") || type.equals("outgptype")) {
            BaseListGPtypeActivity.GetTCToNext((Activity) mContext, r.getName() + "选择", findKtype(m, r));
        } else if (type.equals("rgxtype")) {
            // Each process picker is given the id currently in the opposite process cell: the
            // rgxtype picker gets the sgxtype id and the sgxtype picker gets the rgxtype id.
            BaseListBillGXTypeActivity.GetTCToNext(this, r.getName() + "选择", vchtype, vchcode, RowViewFactory.findId("sgxtype", m.getRow()));
        } else if (type.equals("sgxtype")) {
            BaseListBillGXTypeActivity.GetTCToNext(this, r.getName() + "选择", vchtype, vchcode, RowViewFactory.findId("rgxtype", m.getRow()));
        }
    }


    /**
     * Maps the tapped cell type to its warehouse key: gptype uses ktype, ingptype uses inktype,
     * outgptype uses outktype, and any other type uses ktype. The row's own cell is tried first,
     * and an empty id there falls back to the header row. Example: an "ingptype" tap on a row with
     * no inktype id, under a header whose inktype id is 12, returns 12.
     */
    private String findKtype(BillDetailModel bdm, BillRowModel r) {
        String key = "ktype";
        String type = r.get_type();
        if (type.equals("gptype")) {
            key = "ktype";
        } else if (type.equals("ingptype")) {
            key = "inktype";
        } else if (type.equals("outgptype")) {
            key = "outktype";
        }
        String ktypeId = RowViewFactory.findId(key, bdm.getRow());
        if (ktypeId.equals("")) {
            ktypeId = RowViewFactory.findId(key, billJsonModel.getBilltitle().getRow());
        }
        return ktypeId;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker leaves the row unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_SCAN_BLOCK_NO) {
                BaseBlockNoInfo info = (BaseBlockNoInfo) data.getSerializableExtra("result");
                // currTable and curPosition are still those of the row tapped in onRowSelected.
                BillDetailModel model = billJsonModel.getBilldetail().get(currTable).getDetail().get(curPosition);

                BillRowModel blockno = RowViewFactory.findRow("blockno", model.getRow());
                // The batch number is stored as both value and id, so the submitted cell carries
                // it whether it is packaged as a selector or as a plain value.
                blockno.setValue(info.getBlockno());
                blockno.set_id(info.getBlockno());

                BillRowModel prodate = RowViewFactory.findRow("prodate", model.getRow());
                // Rows without a prodate cell take only the batch number.
                if (prodate != null) {
                    prodate.setValue(info.getArrivedate());
                    prodate.set_id(info.getArrivedate());
                }
                notifyTableDataChanged(currTable);
            }else if(requestCode == ConstResult.REQUEST_TO_SELECT_SN){
                ArrayList<BillSNModel> billSNModels = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                BillDetailModel model = billJsonModel.getBilldetail().get(currTable).getDetail().get(curPosition);
                String snrelationdlyorder = RowViewFactory.findHide("snrelationdlyorder", model.getHide());
                // A row with no serial link, or with link "0", has no serial list to update, so
                // the returned selection is dropped.
                if (StringUtils.isNullOrEmpty(snrelationdlyorder) || snrelationdlyorder.equals("0")) {
                    return;
                }

                // Replaces this row's serials in the table's list and then re-reads them to attach
                // to the row. The quantity becomes the number of serials picked, for example 3
                // serials set qty to "3", and the total is recomputed.
                setSelfSNList(currTable, snrelationdlyorder,billSNModels);
                ArrayList<BillSNModel> selfSNList = billJsonModel.getBillsn().get(currTable);
                ArrayList<BillSNModel> snModels = RowViewFactory.findSN(snrelationdlyorder, selfSNList);
                RowViewFactory.attachSn(model, snModels, snrelationdlyorder);

                BillRowModel qty = RowViewFactory.findRow("qty", model.getRow());
                qty.setValue(billSNModels.size()+"");
                qty.set_id(billSNModels.size()+"");
                calculateTotal(currTable);
                notifyTableDataChanged(currTable);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The button is enabled only when every required header row has a value and every table has at
     * least one row. With vchtype 172, table 0 may be empty. Example: vchtype 172 with row counts
     * 0 and 2 enables the button if the header passes; counts 0 and 0 disable it at table 1.
     */
    private void setNextEnable() {
        boolean next = true;
        ArrayList<BillRowModel> model = billJsonModel.getBilltitle().getRow();
        if (model != null) {
            for (BillRowModel m : model) {
                next = next && (!AppSetting.stringToBool(m.getMustinput()) || !StringUtils.isNullOrEmpty(m.getValue()));
                if (!next) break;
            }
        }
        for (int i = 0; i < listViews.size(); i++) {
            int count = listViews.get(i).getAdapter().getCount();
            // The empty branch lets an empty table 0 pass for vchtype 172 without changing next.
            if ((i == 0 && vchtype.equals("172") && count == 0)) {
            } else {
                next = next && (count != 0);
            }
            if (!next) break;
        }
        btnSubmit.setEnabled(next);
    }


    /**
     * For the dispatch and handover bill types, a current process must already be set in the app
     * settings. After that, every cell that is both required and editable in every table is
     * checked. Messages are grouped under each table's name, shown in one dialog, and a false
     * return stops the submit.
     */
    private boolean checkValidity() {
        //有效性校验
        if(billtype.equals("dispatcherworkbill") || billtype.equals("workprocesshandoverbill")){
            String currentProcess = AppSetting.getAppSetting().getGXfullname();
            if(StringUtils.isNullOrEmpty(currentProcess)){
                CommonViewAndDialog.initCancelDialog(this,"","请在【我的-系统设置--当前工序】中设置默认“当前工序”").show();
                return false;
            }
        }
        String alertAll = "";
        boolean hasAlert = false;
        boolean enableoverrun = true;//移交/其他转出/报废数量同时为0只提示一次
        boolean enableworkinggoodthan = true;//遇到完工类型不为2的行后不再提示
        for (int i = 0; i < billJsonModel.getBilldetail().size(); i++) {
            BillDetailJsonModel model = billJsonModel.getBilldetail().get(i);
            String detailAlert = model.getDetailname().equals("") ? "" : model.getDetailname() + "：\n";
            String alert = "";
            for (int j = 0; j < model.getDetail().size(); j++) {
                BillDetailModel add = model.getDetail().get(j);
                // Each message is prefixed with the 1-based row number and the value of the row's
                // first cell.
                String alertPre = "第" + (j + 1) + "行" + add.getRow().get(0).getValue();
                for (int k = 0; k < add.getRow().size(); k++) {
                    BillRowModel row = add.getRow().get(k);
                    if (!AppSetting.stringToBool(row.getMustinput()) ||
                            !AppSetting.stringToBool(row.getModify())) continue;
                    if (Types.getType().isQtyType(row.get_type())) {
                        double num = ComFunc.StringToDouble(row.getValue());
                        // Quantity cells must be above zero, except in table 0 for 171 to 172. For
                        // 190 to 191, a zero cell passes when handover, other-transfer or scrap
                        // quantity is non-zero. Only the first row where all three are zero gets
                        // that message, and after that, later non-positive cells get the general
                        // "must be greater than 0" message.
                        if (num <= 0 &&!(i == 0 && tovchtype.equals("172") && vchtype.equals("171"))) {
                            // 移交、其他转出、报废数量不允许同时为0
                            if(enableoverrun && tovchtype.equals("191") && vchtype.equals("190")){
                                // 本次移交
                                double handovernum = ComFunc.StringToDouble(RowViewFactory.findValue("handoverqty", add.getRow()));
                                // 本次移交(其他转出系列)
                                double handoverqtyother = ComFunc.StringToDouble(RowViewFactory.findValue("handoverqtyother", add.getRow()));
                                // 报废数量
                                double scrapnum = ComFunc.StringToDouble(RowViewFactory.findValue("scrapqty", add.getRow()));
                                // 报废数量、本次移交、或其他转出系列.同时为0，弹窗提醒
                                if(handovernum == 0 && handoverqtyother == 0 && scrapnum == 0){
                                    alert += alertPre + "本次移交/其他转出/报废数量不能同时为0" + "\n";
                                    hasAlert = true;
                                    enableoverrun = false;// 不再检测
                                }
                            }else {
                                alert += alertPre + row.getName() + "必须大于0" + "\n";
                                hasAlert = true;
                            }
                        }
                    } else {
                        // For target 174 in table 0, any overtype id other than "2" turns the flag
                        // off for the rest of the check. The message is added only at the last row
                        // while the flag is still on. Example: ids 2, 2, 2 add the message; ids 2,
                        // 1, 2 do not.
                        if (i == 0 && tovchtype.equals("174") && row.get_type().equals("overtype")) {
                            if (!row.get_id().equals("2")) {
                                enableworkinggoodthan = false;
                            }
                            if (enableworkinggoodthan && j == model.getDetail().size() - 1) {
                                alert += "不能只完工废品" + "\n";
                            } else continue;
                        } else {
                            // Any other required cell fails only when its value is null or empty.
                            if (!StringUtils.isNullOrEmpty(row.getValue())) continue;
                            alert += alertPre + row.getName() + "不能为空" + "\n";
                        }
                        hasAlert = true;
                    }
                }
            }
            // A table header is added to the dialog text only when that table produced at least
            // one message.
            if (!"".equals(alert.trim())) {
                alertAll += detailAlert;
                alertAll += alert;
            }
        }
        if (hasAlert) {
            CommonViewAndDialog.initCancelDialog(this, "", alertAll).show();
        }
        return !hasAlert;
    }

    /**
     * 提交单据，获取本页面的返回值
     * 提交绑定回调接口，获取本页面的json字符串，通过tool直接提交
     */
    private void submitBill() {
        // When checkQty returns true, a dialog is already showing, and the submit goes on only
        // from its confirm button.
        if (!checkValidity()) return;
        if (checkQty()) {
            return;
        } else {
            doSubmitNext();
        }
    }

    /**
    * 数量与未选数量不一致时，系统弹出提示
    * “取消”回到原单 “确定”生成单据
     */
    private boolean checkQty() {
        // Compares each row's "qty" cell with its "undeliverqty" cell. Rows missing either cell
        // are skipped. Example: qty 5 against 3 adds a "greater than" line for that row, while 4
        // against 4 adds nothing. With no lines, it returns false and the caller submits at once.
        String Message = "";
        for (int i = 0; i < billJsonModel.getBilldetail().size(); i++) {
            BillDetailJsonModel model = billJsonModel.getBilldetail().get(i);
            for (int j = 0; j < model.getDetail().size(); j++) {
                BillDetailModel object = model.getDetail().get(j);
                // 数量列
                BillRowModel rownum = RowViewFactory.findRow("qty", object.getRow());
                // 未选数量列
                BillRowModel unqty_can = RowViewFactory.findRow("undeliverqty", object.getRow());
                String guige_type = object.getRow().get(0).getValue();
                if (rownum != null && unqty_can != null) {
                    String comparality = "";
                    if (DecimalUtils.stringToDouble(rownum.getValue()) > DecimalUtils.stringToDouble(unqty_can.getValue())) {
                        comparality = "大于";
                    } else if (DecimalUtils.stringToDouble(rownum.getValue()) < DecimalUtils.stringToDouble(unqty_can.getValue())) {
                        comparality = "小于";
                    }
                    if (comparality.length() > 0) {
                        Message += "第" + String.valueOf(j + 1) + "行" + guige_type + "数量" + comparality + "未选数量,请核对\n";
                    }
                }
            }
        }
        if (Message.length() == 0) {
            return false;
        }
        NormalDialog.initContinueDialog(this, "提示", Message + "\n\"取消\"回到原单 \"确定\"生成单据"
                , new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog contentDialog, View v) {
                        // Confirming submits despite the mismatch and then closes the dialog.
                        doSubmitNext();
                        contentDialog.dismiss();
                    }
                }).show();
        return true;
    }


    /**
     * Builds a new tool on each submit: not a draft, not an edit of an existing bill, with save
     * permission taken from the bill type's limitsavebill. The request body comes from
     * getJsonString through the listener, and is posted to "submitqrcodebill".
     */
    private void doSubmitNext() {
        SubmitBillTool mTool = new SubmitBillTool(this, this);
        mTool.setDraft(false);
        mTool.setModifyBill(false);
        mTool.setBilltype(billtype);
        mTool.setSavePermission(AppSetting.stringToBool(billJsonModel.getBilltype().getLimitsavebill()));
        mTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean isDraft, String d, String h) {
                return getJsonString(d, h);
            }
        });
        mTool.setMethod("submitqrcodebill");
        mTool.submit();
    }


    /**
     * The target type is sent as vchtype, and the loaded bill as the source type and code. The
     * tool's again and hintcode strings are passed through, with the header guid, and then the
     * title, detail and serial sections. A JSONException is printed and whatever was filled so far
     * is returned.
     */
    private String getJsonString(String d, String h) {
        JSONObject jo = new JSONObject();
        billJsonModel.getBilltype();
        try {
            jo.put("vchtype", tovchtype);
            jo.put("sourcevchtype", vchtype);
            jo.put("sourcevchcode", vchcode);
            jo.put("_type", submitType);
            jo.put("_typevalue", "");
            jo.put("guid", billJsonModel.getBilltitle().getGuid());
            jo.put("again", d);
            jo.put("timestamp", "0");
            jo.put("hintcode", h);
            jo.put("billtitle", getBillTItle());
            jo.put("billdetail", getBillDetail());
            jo.put("billsn", getBillSn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }


    /**
     * The header is sent as its hide list, serialized by Gson, plus one object keyed by each
     * cell's _type. Selector cells send their id and every other cell sends its value. A null row
     * list yields an empty hide array and an empty row object.
     */
    private JSONObject getBillTItle() throws JSONException {
        JSONObject jo = new JSONObject();
        ArrayList<BillRowModel> row = billJsonModel.getBilltitle().getRow();
        if (row == null) {
            jo.put("hide", new JSONArray());
            jo.put("row", new JSONObject());
        } else {
            jo.put("hide", new JSONArray(new Gson().toJson(billJsonModel.getBilltitle().getHide())));
            JSONObject row1 = new JSONObject();
            for (BillRowModel m : row) {
                if (Types.getType().isDateType(m.get_type())) {
                    row1.put(m.get_type(), m.getValue());
                } else if (Types.getType().isSelectorType(m.get_type())) {
                    row1.put(m.get_type(), m.get_id());
                } else {
                    row1.put(m.get_type(), m.getValue());
                }
            }
            jo.put("row", row1);
        }
        return jo;
    }

    /**
     * Produces an array of tables, and for each table an array of {hide, row} objects that use the
     * same id-or-value rule as the header. If two cells in a row share a _type, JSONObject.put
     * keeps the later one.
     */
    private JSONArray getBillDetail() throws JSONException {
        JSONArray billdetail = new JSONArray();
        for (BillDetailJsonModel billdetailjson : billJsonModel.getBilldetail()) {
            ArrayList<BillDetailModel> detail = billdetailjson.getDetail();
            JSONArray detail1 = new JSONArray();
            for (BillDetailModel m : detail) {
                JSONObject obj = new JSONObject();
                JSONArray hide = new JSONArray(new Gson().toJson(m.getHide()));
                obj.put("hide", hide);
                JSONObject row1 = new JSONObject();
                for (BillRowModel m2 : m.getRow()) {
                    if (Types.getType().isDateType(m2.get_type())) {
                        row1.put(m2.get_type(), m2.getValue());
                    } else if (Types.getType().isSelectorType(m2.get_type())) {
                        row1.put(m2.get_type(), m2.get_id());
                    } else {
                        row1.put(m2.get_type(), m2.getValue());
                    }
                }
                obj.put("row", row1);
                detail1.put(obj);
            }
            billdetail.put(detail1);
        }
        return billdetail;
    }


    /**
     * One array per billsn entry, each serial converted to JSON through Gson's field names, so the
     * table positions match billdetail.
     */
    private JSONArray getBillSn() throws JSONException {
        JSONArray sns = new JSONArray();
        for (List<BillSNModel> list : billJsonModel.getBillsn()) {
            JSONArray sns1 = new JSONArray();
            for (BillSNModel m : list) {
                JSONObject obj = new JSONObject(new Gson().toJson(m));
                sns1.put(obj);
            }
            sns.put(sns1);
        }
        return sns;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RowViewFactory, the swipe subject and the adapters are reached through shared objects,
        // so they are cleared here and the scanner is released when this screen is destroyed.
        RowViewFactory.getFactory().clear();
        if(mPDAManager!=null){
            mPDAManager.destroyPDA();
        }
        SwipeViewSubject.get().clear();
        ScanBillAdapter adapter;
        for (ListView lv : listViews) {
            adapter = (ScanBillAdapter) lv.getAdapter();
            if(adapter != null)  adapter.clear();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Also hides the soft keyboard whenever the screen closes, including every error path that
        // calls finish().
        ComFunc.hideKeyboard(this);
    }


    /**
     * 伸缩整个单据明细界面
     */
    private void toggleCollapse() {
        // Toggles closer together than 1000 ms are ignored. Otherwise the new state is written to
        // every row of every table, and all lists are refreshed to redraw it.
        if (System.currentTimeMillis() - period < 1000) return;
        period = System.currentTimeMillis();
        isClosed = !isClosed;
        for (BillDetailJsonModel model : billJsonModel.getBilldetail()) {
            for (BillDetailModel m : model.getDetail()) {
                m.setClosed(isClosed);
            }
        }
        for (int i = 0; i < listViews.size(); i++) {
            notifyTableDataChanged(i);
        }
    }


    /**
     * These packaging callbacks return null; this screen's request body is built in getJsonString,
     * which doSubmitNext registers with the tool.
     */
    @Override
    public JSONObject packageBillTitle(boolean isDraft, String again, String hintcode) {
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


    /**
     * 移除指定table中该行的串号
     *
     * @param tableNo    table的子索引
     * @param detailmodel 要移除串号的明细行
     */
    private void deleteSn(int tableNo, BillDetailModel detailmodel) {
        // Rows with no serial link, or with link "0", have nothing to remove. Tables beyond the
        // length of billsn are skipped, and every serial in the table with the same link is
        // removed.
        String yiliang = RowViewFactory.findHide("snrelationdlyorder", detailmodel.getHide());

        if (StringUtils.isNullOrEmpty(yiliang) || yiliang.equals("0")) return;

        if (billJsonModel.getBillsn().size() <= tableNo) return;
        List<BillSNModel> list = billJsonModel.getBillsn().get(tableNo);
        Iterator<BillSNModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            BillSNModel snmodel = iterator.next();
            if (snmodel.getSnrelationdlyorder().equals(yiliang)) {
                iterator.remove();
            }
        }
    }


    /**
     * 找到指定table中对应行的串号
     *
     * @param tableNo    table的索引
     * @param snrelation 行的snrelationdlyorder
     * @return 该行的串号列表
     */
    protected ArrayList<BillSNModel> getSelfSNList(int tableNo, String snrelation) {
        // Returns a new list, so the picker can change it without touching billsn. It is empty
        // when the table has no serial list or no serial with this link.
        ArrayList<BillSNModel> sn = new ArrayList<>();
        if (billJsonModel.getBillsn().size() <= tableNo) return sn;
        ArrayList<BillSNModel> model = billJsonModel.getBillsn().get(tableNo);
        if (model == null || model.size() == 0) return sn;
        for (BillSNModel m : model) {
            if (m.getSnrelationdlyorder().equals(snrelation)) {
                sn.add(m);
            }
        }
        return sn;
    }


    /**
     * Example: with billsn holding one list and tableNo 2, two empty lists are added first. Old
     * serials with this link are then removed, and copies of the picked ones are added; a picked
     * serial whose link is "0" gets this row's link so deleteSn and getSelfSNList can find it.
     */
    protected void setSelfSNList(int tableNo, String snrelation, ArrayList<BillSNModel> m) {
        ArrayList<BillSNModel> model;
        // Empty lists are appended up to this table's position.
        while (billJsonModel.getBillsn().size() <= tableNo) {
            billJsonModel.getBillsn().add(new ArrayList<BillSNModel>(0));
        }
        model = billJsonModel.getBillsn().get(tableNo);
        Iterator<BillSNModel> iterator = model.iterator();
        while (iterator.hasNext()) {
            BillSNModel m1 = iterator.next();
            if (m1.getSnrelationdlyorder().equals(snrelation)) {
                iterator.remove();
            }
        }
        for (BillSNModel snModel : m) {
            BillSNModel sn1 = new BillSNModel();
            if (snModel.getSnrelationdlyorder().equals("0")) {
                sn1.snrelationdlyorder = snrelation;
            } else {
                sn1.snrelationdlyorder = snModel.getSnrelationdlyorder();
            }
            sn1.externalvchcode = snModel.getExternalvchcode();
            sn1.comment = snModel.getComment();
            sn1.sn = snModel.getSn();
            model.add(sn1);
        }
    }
    /**
     * 切换单位
     */
    protected void selectUnitClick(final BillDetailModel m, String ktypeId) {
        // Asks for the product's units in the given warehouse. Entries with an empty unitname are
        // left out of unitArr, and when none remain no dialog opens. The picked position is passed
        // with unitArr to changePriceAndUnit.
        String ptypeId = RowViewFactory.findHide("_typeid", m.getHide());
        BaseInfoCommFunc.getBasePtypeUnit(mContext, ptypeId, "", ktypeId, "", "",
                new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray jsonArray) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (!jsonObject.getString("unitname").equals("")) {
                                    BillPtypeQtyPriceDataModel unitDetail = ComFunc.parseJsonWithGson(jsonObject.toString(),
                                            BillPtypeQtyPriceDataModel.class);
                                    unitArr.add(unitDetail);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (unitArr.size() <= 0)
                            return;
                        CommonViewAndDialog.initJsonArrayListDialog(ScanBillAty.this, "切换单位"
                                , jsonArray, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean ib) {
                                changePriceAndUnit(m, unitArr, position);
                            }

                        }).show();
                    }
                });
    }
    /**
     * 改变单位
     */
    protected void changePriceAndUnit(BillDetailModel dm, ArrayList<BillPtypeQtyPriceDataModel> list, int position) {
        // Only the unit cell changes, its id and shown name both set from the picked entry, and
        // then table currTable is redrawn.
        BillPtypeQtyPriceDataModel selectModel = list.get(position);
        BillRowModel unit = RowViewFactory.findRow("unit", dm.getRow());
        unit.set_id(selectModel.getUnit());
        unit.setValue(selectModel.getUnitname());
        notifyTableDataChanged(currTable);
    }

    @Override
    public void onSubmitSuccsess(String data, String tag) {
        // After a successful submit, opens the bill options screen with the target type, the tag
        // from the tool, billtype and the attachment flag from limitannex.
        BillOptionActivity.startScan(this, tovchtype, tag, billtype, AppSetting.stringToBool(billJsonModel.getBilltype().getLimitannex()));
    }

    @Override
    public void onPresubmit(String type) {
        // The next getJsonString sends this value as "_type".
        submitType = type;
    }



    @Override
    public void scanVerfyActivityCallback(String ptypeId, String ptypename, String standard,String typeFlag, String unitName) {
        // Looks in the visible table for the first row with the same product id and the same unit
        // name. A match gets qty plus one, computed as a double, so "2" becomes "3.0", and the
        // total and list are refreshed. No match shows a dialog naming the product.
        BillDetailJsonModel model = billJsonModel.getBilldetail().get(currTable);
        BillDetailModel m = null;
        String select = "";
        for (int i = 0, n = model.getDetail().size(); i < n; i++) {
            BillDetailModel item = model.getDetail().get(i);
            if (!select.equals("")) {
                break;
            }
            //商品id+对应单位
            String mptypeId = RowViewFactory.findHide("_typeid", item.getHide());
            BillRowModel unit = RowViewFactory.findRow("unit", item.getRow());
            String munitName = (unit == null) ? "" : unit.getValue();
            if (mptypeId.equals(ptypeId) && munitName.equals(unitName)) {
                m = item;
                select = mptypeId;
                break;
            }
        }
        if (ptypeId.equals(select)) {
            BillRowModel qty = RowViewFactory.findRow("qty", m.getRow());
            double result = DecimalUtils.stringToDouble(qty.getValue()) + 1;
            qty.setValue(String.valueOf(result));
            calculateTotal(currTable);
            notifyTableDataChanged(currTable);
        }else {
            NormalDialog.initCancelDialog(this, "提示", ptypename + "\n" + standard + " " + typeFlag + "\n" + "该商品不在本单验货之列\n请核对").show();
        }
    }
}
