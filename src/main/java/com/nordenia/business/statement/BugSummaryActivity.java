/*
 * Shows a purchase summary report that groups purchase figures by one dimension at a time: goods,
 * supplier, department, warehouse or handler. It adds date range, sort and filter controls and a
 * paged list. A single SalesSummaryPostModel holds every request setting. The LiteHttp request is
 * built from it once in initData, so every handler that changes the model must also push the
 * changed keys into mLiteHttp with jsonParam before calling adapter.refresh(). Permission checks
 * can hide tabs and move the type to another dimension. QueryHelper supplies a filter screen whose
 * entries resultForScreen reads back by position, and tapping a row opens a detail report with a
 * copy of the model narrowed to that row.
 */
package com.nordenia.business.statement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.statement.detailreport.activity.BaseDetailReportActivity;
import com.nordenia.business.statement.model.SalesSummaryModel;
import com.nordenia.business.statement.model.SalesSummaryPostModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.query.QueryData;
import com.nordenia.wlbbusinesscommon.query.QueryHelper;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.ChooseDateView;
import com.telvolia.core.view.ListPopWindow.ListPopWindows;
import com.telvolia.core.view.choosedate.DateInterval;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import org.json.JSONObject;

/**
 * @ Description 采购汇总表
 */


public class BugSummaryActivity extends BaseModelActivity {
    /**
     * Underline indicators under the dimension tabs. setStateWithBottom shows the one for the
     * current type and hides the rest. viewCtype sits under the supplier (btype) tab, whose label
     * is textBCtype.
     */
    private View viewPtype;
    private View viewCtype;
    private View viewDtype;
    private View viewKtype;
    private View viewEtype;

    /**
     * Tab labels. Clicking one sets postModel's type and resets the report. The selected label is
     * drawn at fontsize_15 in color_4F60CB; the others use fontsize_14 in color_111111.
     */
    private TextView textPtype;
    private TextView textBCtype;
    private TextView textDtype;
    private TextView textKtype;
    private TextView textEtype;
    private TextView textSalesVolumeName;//采购金额
    private TextView textSalesNumberName;//采购量
    /**
     * Tab containers. initTabItem hides each one whose permission check fails, so the whole tab
     * disappears and not just its label.
     */
    private ConstraintLayout layoutPtype, layoutBtype, layoutDtype, layoutEtype, layoutKtype;
    private ChooseDateView chooseDateView;
    /**
     * linear_shadow is made visible while the sort popup is open and hidden again when the popup
     * closes.
     */
    private LinearLayout linearSort, linearScreen, linear_shadow;
    private ImageView imgSort;
    private TextView textSort;
    private TextView textSalesNumber;//采购量
    private TextView textSalesVolume;//采购金额
    private RecyclerView recyclerView;

    /**
     * Paged adapter created from mLiteHttp. Every parameter change in this class ends with
     * adapter.refresh() so the list reloads.
     */
    private BugSummaryAdapter adapter;
    /**
     * Latest rows handed over by the adapter's data-change listener. ViewHolder compares row
     * positions against its size to find the last row.
     */
    private List<SalesSummaryModel.DetailBean> listModel;
    /**
     * Sort labels for the popup. Their indices 0 to 3 are the order codes stored in postModel and
     * matched by setSort.
     */
    private ArrayList<String> list;
    /**
     * Current dimension, date range, order code and filter ids and names. Request parameters are
     * copied from it, and toNewPostModel clones it for drill-downs.
     */
    private SalesSummaryPostModel postModel;
    private QueryHelper queryHelper;
    /**
     * Request built once in initData. Later changes to postModel reach it only through the
     * jsonParam calls made in the handlers, resultForScreen and clearScreen.
     */
    private LiteHttp mLiteHttp;
    /**
     * Display width in pixels, read in initData and used so the sort popup spans the screen.
     */
    private int SCREEN_W;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed ahead of super.onCreate. findViewById in initView returns null
        // until a content view has been set.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_buy_summary);
        super.onCreate(savedInstanceState);
    }

    /**
     * Only looks up views. Listeners, texts and data are set later in initData and personalMethod.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutPtype = findViewById(com.nordenia.wlbmiddleware.R.id.layoutPtype);//商品
        layoutBtype = findViewById(com.nordenia.wlbmiddleware.R.id.layoutBtype);//供应商
        layoutDtype = findViewById(com.nordenia.wlbmiddleware.R.id.layoutDtype);//部门
        layoutEtype = findViewById(com.nordenia.wlbmiddleware.R.id.layoutEtype);//经办人
        layoutKtype = findViewById(com.nordenia.wlbmiddleware.R.id.layoutKtype);//仓库
        textPtype = findViewById(com.nordenia.wlbmiddleware.R.id.textPtype);
        textBCtype = findViewById(com.nordenia.wlbmiddleware.R.id.textBCtype);
        textDtype = findViewById(com.nordenia.wlbmiddleware.R.id.textDtype);
        textKtype = findViewById(com.nordenia.wlbmiddleware.R.id.textKtype);
        textEtype = findViewById(com.nordenia.wlbmiddleware.R.id.textEtype);
        viewPtype = findViewById(com.nordenia.wlbmiddleware.R.id.viewPtype);
        viewCtype = findViewById(com.nordenia.wlbmiddleware.R.id.viewCtype);
        viewDtype = findViewById(com.nordenia.wlbmiddleware.R.id.viewDtype);
        viewKtype = findViewById(com.nordenia.wlbmiddleware.R.id.viewKtype);
        viewEtype = findViewById(com.nordenia.wlbmiddleware.R.id.viewEtype);
        chooseDateView = findViewById(com.nordenia.wlbmiddleware.R.id.chooseDateView);
        linearSort = findViewById(com.nordenia.wlbgmpad.R.id.linearSort);
        linearScreen = findViewById(com.nordenia.wlbgmpad.R.id.linearScreen);
        textSort = findViewById(com.nordenia.wlbgmpad.R.id.textSort);
        imgSort = findViewById(com.nordenia.wlbgmpad.R.id.imgSort);
        linear_shadow = findViewById(com.nordenia.wlbgmpad.R.id.linear_shadow);
        textSalesNumber = findViewById(com.nordenia.wlbmiddleware.R.id.textSalesNumber);
        textSalesVolume = findViewById(com.nordenia.wlbmiddleware.R.id.textSalesVolume);
        textSalesNumberName = findViewById(com.nordenia.wlbmiddleware.R.id.textSalesNumberName);
        textSalesVolumeName = findViewById(com.nordenia.wlbmiddleware.R.id.textSalesVolumeName);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
    }

    /**
     * The order of steps matters. initTabItem settles the type before the request is built and
     * before initScreen builds the filters. The adapter is then created from the finished request.
     */
    @Override
    protected void initData() {
        getActionBar().setTitle("采购汇总表");
        // Runs when the filter screen returns. resultForScreen reads the chosen values back by
        // position. The lambda returns null to satisfy the callback's return type.
        queryHelper = new QueryHelper(helper -> {
            resultForScreen(helper);
            return null;
        });
        // Starts at the amount-descending label and down icon. setSort at the end of initData
        // derives them again from postModel's order code, and falls back to the same pair for
        // unknown codes.
        textSort.setText("采购额降序");
        imgSort.setBackground(getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.icon_goods_sort_down));
        textSalesNumberName.setText("采购量");
        textSalesVolumeName.setText("采购额");
        list = new ArrayList<>();
        list.add("采购额降序");
        list.add("采购额升序");
        list.add("采购量降序");
        list.add("采购量升序");
        // getSize fills the point with the display size in pixels. Only the width is kept.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        SCREEN_W = point.x;
        // Starts on the goods dimension with the range the date picker currently shows.
        // initTabItem may then move the type to another allowed dimension.
        postModel = new SalesSummaryPostModel();
        postModel.setType("ptype");
        postModel.setDiscribe("采购汇总表");
        postModel.setBegindate(chooseDateView.getCurDateInterval().getStart());
        postModel.setEnddate(chooseDateView.getCurDateInterval().getEnd());
        // Highlights the goods tab first. initTabItem calls setStateWithBottom again once the
        // permission checks may have changed the type.
        setStateWithBottom();
        initTabItem();
        // Built after initTabItem, so the type key carries any permission fallback. These keys are
        // the ones the handlers later overwrite; clearScreen also adds brandparid and ctypeid to
        // the same request.
        mLiteHttp = LiteHttp.with()
                .erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", postModel.getDiscribe())
                .jsonParam("returntype", postModel.getReturntype())
                .jsonParam("type", postModel.getTypeName())
                .jsonParam("begindate", postModel.getBegindate())
                .jsonParam("enddate", postModel.getEnddate())
                .jsonParam("order", postModel.getBuyOrderName())
                .jsonParam("etypeid", postModel.getEtypeid())
                .jsonParam("dtypeid", postModel.getDtypeid())
                .jsonParam("ktypeid", postModel.getKtypeid())
                .jsonParam("ptypeid", postModel.getPtypeid())
                .jsonParam("btypeid", postModel.getBctypeid());
        // The adapter receives the request at construction, so mLiteHttp must be fully set up
        // before this point.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new BugSummaryAdapter(mLiteHttp);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // start() is called once here. Later reloads after date, sort, tab or filter changes go
        // through refresh().
        adapter.start();
        // Runs after the type is final, so the filter screen leaves out the dimension being
        // summarized and offers a category entry for it instead.
        initScreen();
        setSort();
    }

    /**
     * No page arguments are read. All state starts from the defaults set in initData.
     */
    @Override
    protected void getPageParam() {

    }

    /**
     * Wires every control. Each control's path ends by sending the changed values to mLiteHttp and
     * calling adapter.refresh(), either directly or through clearScreen or resultForScreen.
     */
    @Override
    protected void personalMethod() {
        // Every tab handler runs the same sequence. clearQuery drops filters, dates and sort and
        // calls queryHelper.clear(). initScreen adds entries for the new type, setStateWithBottom
        // moves the highlight, and clearScreen sends every field and reloads. initScreen must come
        // after clearQuery, or entries for the old type would stay in front and break the
        // positions resultForScreen reads. Tapping the tab that is already selected resets
        // everything too.
        textPtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                postModel.setType("ptype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });
        // Supplier tab. Its code btype is the key the filter screen, the request and the
        // drill-down switch all branch on.
        textBCtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                postModel.setType("btype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });
        textDtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                postModel.setType("dtype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });
        textKtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                postModel.setType("ktype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });
        textEtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                postModel.setType("etype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });
        linearSort.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The shadow is hidden both on item click and on dismiss, so it clears whichever
                // way the popup closes.
                linear_shadow.setVisibility(View.VISIBLE);
                ListPopWindows windows = new ListPopWindows(
                        BugSummaryActivity.this, list, true);
                // Preselects the current order code, which works because the indices in list line
                // up with codes 0 to 3.
                windows.setPosition(DecimalUtils.stringToInt(postModel.getOrder()));
                windows.setWidth(SCREEN_W);
                windows.showPopupWindow(view);
                windows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        // The clicked position becomes the order code as a string. For example,
                        // tapping the third label stores "2", which setSort shows as quantity
                        // descending with the down icon.
                        postModel.setOrder(String.valueOf(position));
                        linear_shadow.setVisibility(View.GONE);
                        setSort();
                        // Only the order key is re-sent. Filters, dates and type in the request
                        // stay as they were, so the same rows reload in the new order.
                        mLiteHttp.jsonParam("order", postModel.getBuyOrderName());
                        textSort.setText(list.get(position));
                        adapter.refresh();
                    }
                });
                windows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        linear_shadow.setVisibility(View.GONE);
                    }
                });
            }
        });
        chooseDateView.setCallback(new Function1<DateInterval, Unit>() {
            @Override
            public Unit invoke(DateInterval dateInterval) {
                // A new date range keeps the dimension, sort and filters. Only the two date keys
                // are re-sent before reloading.
                postModel.setBegindate(dateInterval.getStart());
                postModel.setEnddate(dateInterval.getEnd());
                mLiteHttp.jsonParam("begindate", postModel.getBegindate())
                        .jsonParam("enddate", postModel.getEnddate());
                adapter.refresh();
                return null;
            }
        });
        linearScreen.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the filter screen. The chosen values arrive in the callback given to the
                // QueryHelper constructor in initData, not here.
                queryHelper.start(BugSummaryActivity.this);
            }
        });
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<SalesSummaryModel>() {
            @Override
            public SalesSummaryModel convert(String responseBody) {
                // Each response body is parsed into SalesSummaryModel with a fresh Gson instance.
                return new Gson().fromJson(responseBody, SalesSummaryModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String responseStr, SalesSummaryModel responseBody, JSONObject dataJson) {
                // The header totals are written only when the adapter's page index is 0, so
                // loading further pages leaves them untouched. A total of "***" is shown as the
                // passworddisp string instead of being formatted.
                if (adapter.getPageIndex() == 0) {
                    textSalesNumber.setText(ComFunc.FinanceNumberFormatZeroNoDouble(responseBody.getQtyall()));
                    if (!responseBody.getTotalall().equals("***")) {
                        textSalesVolume.setText(ComFunc.FinanceTotalFormatZeroNoDouble(responseBody.getTotalall()));
                    } else {
                        textSalesVolume.setText(getResources().getString(com.telvolia.core.R.string.passworddisp));
                    }
                }
                // Rows from a load-more response are appended. Any other response replaces the
                // list, as after a refresh.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(responseBody.getDetail());
                } else {
                    adapter.setDatas(responseBody.getDetail());
                }
            }
        });
        adapter.setOnDataChangeListener(new LeptonAdapter.OnDataChangeListener<SalesSummaryModel.DetailBean>() {
            @Override
            public void onDataChange(List<SalesSummaryModel.DetailBean> list) {
                // Keeps the adapter's current rows so ViewHolder can tell which position is the
                // last.
                listModel = list;
            }
        });

    }

    //初始化商品、部门、仓库、经办人、供应商 Item
    public void initTabItem() {
        // Each failed permission check hides its tab. If that tab is the current type, the type
        // moves along the chain goods, supplier, department, warehouse, handler and back to goods.
        // The checks run once in that order, so a moved type is tested again only by a later
        // check. For example, with goods and supplier denied, ptype becomes btype and then dtype.
        // With all five denied, the chain wraps back to ptype even though its tab is hidden.
        if (!RecheckMenuJur.getERPJur("110801")) {
            layoutPtype.setVisibility(View.GONE);
            if (postModel.getType().equals("ptype")) {
                postModel.setType("btype");
            }
        }
        // A type moved here from ptype by the check above is tested again at this step.
        if (!RecheckMenuJur.getERPJur("110802")) {
            layoutBtype.setVisibility(View.GONE);
            if (postModel.getType().equals("btype")) {
                postModel.setType("dtype");
            }
        }
        if (!RecheckMenuJur.getERPJur("110804")) {
            layoutDtype.setVisibility(View.GONE);
            if (postModel.getType().equals("dtype")) {
                postModel.setType("ktype");
            }
        }
        if (!RecheckMenuJur.getERPJur("110805")) {
            layoutKtype.setVisibility(View.GONE);
            if (postModel.getType().equals("ktype")) {
                postModel.setType("etype");
            }
        }
        if (!RecheckMenuJur.getERPJur("110806")) {
            layoutEtype.setVisibility(View.GONE);
            if (postModel.getType().equals("etype")) {
                postModel.setType("ptype");
            }
        }
        // Reapplies the highlight, because the checks above may have changed the type.
        setStateWithBottom();
    }

    private void initScreen() {
        // Creates one entry per dimension plus a category entry. The switch below adds only the
        // entries for dimensions other than the current type.
        QueryData data1, data2, data3, data4, data5, all;
        // The category entry starts at the "all" label with an empty id, so no item of the current
        // type is chosen until the picker returns one.
        all = new QueryData("分类", "全部", "", 1);
        all.setClickResult(new Function4<Integer, Integer, Intent, QueryData, Unit>() {
            @Override
            public Unit invoke(Integer integer, Integer integer2, Intent intent, QueryData queryData) {
                // Ignores a cancelled or empty return. Without an intent or an info extra, the
                // entry keeps its previous values.
                if (intent == null) return null;
                BaseClassInfoModel classInfoModel = (BaseClassInfoModel) intent.getSerializableExtra("info");
                if (classInfoModel == null) return null;
                // The bg value holds the id sent to the server and the fg value the name shown.
                // resultForScreen maps them the same way into postModel.
                queryData.setBgValue(classInfoModel.getTypeid());
                queryData.setFgValue(classInfoModel.getFullname());
                queryData.refreshSelf();
                return null;
            }
        });
        all.setClickCallback((context, queryData) -> {
            // Opens the picker for the current type. Its result comes back through setClickResult
            // above.
            BaseInfoCommon.SelectTypeAndBack((Activity) context, postModel.getType(), "false");
            return null;
        });
        // An empty stored name shows the "all" label, and the stored id is passed as it stands.
        // After clearQuery, names and ids are empty, so a rebuilt screen starts with nothing
        // selected.
        data1 = new QueryData("etype", "经办人", postModel.getEtypeName().equals("") ? "全部" : postModel.getEtypeName(),
                postModel.getEtypeid().equals("") ? "" : postModel.getEtypeid());
        data2 = new QueryData("dtype", "部门", postModel.getDtypeName().equals("") ? "全部" : postModel.getDtypeName(),
                postModel.getDtypeid().equals("") ? "" : postModel.getDtypeid());
        data3 = new QueryData("ktype", "仓库", postModel.getKtypeName().equals("") ? "全部" : postModel.getKtypeName(),
                postModel.getKtypeid().equals("") ? "" : postModel.getKtypeid());
        data4 = new QueryData("ptype", "商品", postModel.getPtypeName().equals("") ? "全部" : postModel.getPtypeName(),
                postModel.getPtypeid().equals("") ? "" : postModel.getPtypeid());
        data5 = new QueryData("btype", "供应商", postModel.getBtytpeName().equals("") ? "全部" : postModel.getBtytpeName(),
                postModel.getBtypeid().equals("") ? "" : postModel.getBtypeid());
        // The order of addData calls is a contract with resultForScreen, which reads getAt(0) to
        // getAt(4). Four other dimensions come first, and the category entry for the current type
        // comes last. For example, for ptype the order is handler, department, warehouse,
        // supplier, category, and getAt(4) fills the goods id and name.
        switch (postModel.getType()) {
            case "etype":
                queryHelper.addData(data2);
                queryHelper.addData(data3);
                queryHelper.addData(data4);
                queryHelper.addData(data5);
                queryHelper.addData(all);
                break;
            case "dtype":
                queryHelper.addData(data1);
                queryHelper.addData(data3);
                queryHelper.addData(data4);
                queryHelper.addData(data5);
                queryHelper.addData(all);
                break;
            case "ktype":
                queryHelper.addData(data1);
                queryHelper.addData(data2);
                queryHelper.addData(data4);
                queryHelper.addData(data5);
                queryHelper.addData(all);
                break;
            case "ptype":
                queryHelper.addData(data1);
                queryHelper.addData(data2);
                queryHelper.addData(data3);
                queryHelper.addData(data5);
                queryHelper.addData(all);
                break;
            case "btype":
                queryHelper.addData(data1);
                queryHelper.addData(data2);
                queryHelper.addData(data3);
                queryHelper.addData(data4);
                queryHelper.addData(all);
                break;
        }
    }

    /**
     * Runs when the filter screen closes. It returns without changing anything if any of the five
     * lookups yields null.
     */
    private void resultForScreen(QueryHelper queryHelper) {
        QueryData data1, data2, data3, data4, data5;
        data1 = this.queryHelper.getAt(0);
        data2 = this.queryHelper.getAt(1);
        data3 = this.queryHelper.getAt(2);
        data4 = this.queryHelper.getAt(3);
        data5 = this.queryHelper.getAt(4);
        if (data1 == null || data2 == null || data3 == null || data4 == null || data5 == null) {
            return;
        }
        // Positions 0 to 3 hold the other dimensions in initScreen's order, and position 4 holds
        // the category entry for the current type. Each case writes the ids and names to match
        // that order.
        switch (postModel.getType()) {
            case "etype":
                postModel.setDtypeName(data1.getFgValue());
                postModel.setDtypeid(data1.getBgValue());
                postModel.setKtypeName(data2.getFgValue());
                postModel.setKtypeid(data2.getBgValue());
                postModel.setPtypeName(data3.getFgValue());
                postModel.setPtypeid(data3.getBgValue());
                postModel.setBtytpeName(data4.getFgValue());
                postModel.setBtypeid(data4.getBgValue());
                postModel.setEtypeid(data5.getBgValue());
                postModel.setEtypeName(data5.getFgValue());
                break;
            case "dtype":
                postModel.setEtypeName(data1.getFgValue());
                postModel.setEtypeid(data1.getBgValue());
                postModel.setKtypeName(data2.getFgValue());
                postModel.setKtypeid(data2.getBgValue());
                postModel.setPtypeName(data3.getFgValue());
                postModel.setPtypeid(data3.getBgValue());
                postModel.setBtytpeName(data4.getFgValue());
                postModel.setBtypeid(data4.getBgValue());
                postModel.setDtypeid(data5.getBgValue());
                postModel.setDtypeName(data5.getFgValue());
                break;
            case "ktype":
                postModel.setEtypeName(data1.getFgValue());
                postModel.setEtypeid(data1.getBgValue());
                postModel.setDtypeName(data2.getFgValue());
                postModel.setDtypeid(data2.getBgValue());
                postModel.setPtypeName(data3.getFgValue());
                postModel.setPtypeid(data3.getBgValue());
                postModel.setBtytpeName(data4.getFgValue());
                postModel.setBtypeid(data4.getBgValue());
                postModel.setKtypeid(data5.getBgValue());
                postModel.setKtypeName(data5.getFgValue());
                break;
            case "ptype":
                postModel.setEtypeName(data1.getFgValue());
                postModel.setEtypeid(data1.getBgValue());
                postModel.setDtypeName(data2.getFgValue());
                postModel.setDtypeid(data2.getBgValue());
                postModel.setKtypeName(data3.getFgValue());
                postModel.setKtypeid(data3.getBgValue());
                postModel.setBtytpeName(data4.getFgValue());
                postModel.setBtypeid(data4.getBgValue());
                postModel.setPtypeid(data5.getBgValue());
                postModel.setPtypeName(data5.getFgValue());
                break;
            case "btype":
                postModel.setEtypeName(data1.getFgValue());
                postModel.setEtypeid(data1.getBgValue());
                postModel.setDtypeName(data2.getFgValue());
                postModel.setDtypeid(data2.getBgValue());
                postModel.setKtypeName(data3.getFgValue());
                postModel.setKtypeid(data3.getBgValue());
                postModel.setPtypeName(data4.getFgValue());
                postModel.setPtypeid(data4.getBgValue());
                postModel.setBtypeid(data5.getBgValue());
                postModel.setBtytpeName(data5.getFgValue());
                break;
            // For a type outside the five codes, only a short toast is shown. The ids below are
            // still re-sent and the list still reloads.
            default:
                Toast.makeText(this, "返回", Toast.LENGTH_SHORT).show();
                break;
        }
        // Only the five id keys are re-sent. The names stay in postModel, where initScreen shows
        // them and drill-downs copy them.
        mLiteHttp.jsonParam("etypeid", postModel.getEtypeid())
                .jsonParam("dtypeid", postModel.getDtypeid())
                .jsonParam("ktypeid", postModel.getKtypeid())
                .jsonParam("ptypeid", postModel.getPtypeid())
                .jsonParam("btypeid", postModel.getBtypeid());
        adapter.refresh();
    }

    //清空条件
    private void clearQuery() {
        // Resets every filter id and name on postModel, including the brand, category and Bctype
        // fields, and sets the order code to "0".
        postModel.setEtypeName("");
        postModel.setEtypeid("");
        postModel.setDtypeName("");
        postModel.setDtypeid("");
        postModel.setKtypeName("");
        postModel.setKtypeid("");
        postModel.setBrandparName("");
        postModel.setBrandparid("");
        postModel.setCtypeName("");
        postModel.setCtypeid("");
        postModel.setPtypeName("");
        postModel.setPtypeid("");
        postModel.setBctypeid("");
        postModel.setBctytpeName("");
        postModel.setOrder("0");
        postModel.setBtypeid("");
        postModel.setBtytpeName("");
        postModel.setTypeID("");
        postModel.setTypeFullname("");
        // A new DateInterval replaces the current range and setTextDate redraws the label. The
        // model's dates are then read back from the picker so the two agree.
        chooseDateView.setCurDateInterval(new DateInterval());
        chooseDateView.setTextDate();
        postModel.setBegindate(chooseDateView.getCurDateInterval().getStart());
        postModel.setEnddate(chooseDateView.getCurDateInterval().getEnd());
        textSort.setText("采购额降序");
        // Empties the filter entries so initScreen can add a fresh set in the order
        // resultForScreen expects.
        queryHelper.clear();
        // Shows the label and icon for order code 0, which was set just above.
        setSort();
    }

    //切换商品、部门、仓库、经办人、供应商 Item
    private void clearScreen() {
        // Pushes every key clearQuery touched, plus the new type, into the request and then
        // reloads. Unlike resultForScreen, it also sends brandparid and ctypeid.
        mLiteHttp.jsonParam("begindate", postModel.getBegindate())
                .jsonParam("enddate", postModel.getEnddate())
                .jsonParam("order", postModel.getBuyOrderName())
                .jsonParam("etypeid", postModel.getEtypeid())
                .jsonParam("dtypeid", postModel.getDtypeid())
                .jsonParam("ktypeid", postModel.getKtypeid())
                .jsonParam("ptypeid", postModel.getPtypeid())
                .jsonParam("brandparid", postModel.getBrandparid())
                .jsonParam("btypeid", postModel.getBtypeid())
                .jsonParam("ctypeid", postModel.getCtypeid())
                .jsonParam("type", postModel.getTypeName());
        adapter.refresh();
    }

    //切换按钮，设置下标
    private void setStateWithBottom() {
        // The selected tab gets fontsize_15 and color_4F60CB, the others fontsize_14 and
        // color_111111, and only the selected tab's underline stays visible. Sizes are given in
        // pixels because getDimension already returns pixels. A type outside the five codes leaves
        // the tabs as they were.
        switch (postModel.getType()) {
            case "ptype":
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
                textBCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textPtype.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                textBCtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                viewPtype.setVisibility(View.VISIBLE);
                viewCtype.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            // The supplier case styles textBCtype and shows viewCtype.
            case "btype":
                textBCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textBCtype.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                viewCtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "dtype":
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textBCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textDtype.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textBCtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                viewDtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewCtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "ktype":
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textBCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textKtype.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textBCtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                viewKtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewCtype.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "etype":
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textBCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
                textEtype.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textBCtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_111111));
                viewEtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewCtype.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                break;
        }
    }

    //采购额采购量排序
    private void setSort() {
        // Order codes map as follows: 0 is amount descending, 1 amount ascending, 2 quantity
        // descending and 3 quantity ascending. Descending codes use the down icon and ascending
        // codes the up icon. Any other code gets the code-0 label and icon.
        switch (postModel.getOrder()) {
            case "0":
                textSort.setText("采购额降序");
                imgSort.setBackground(getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.icon_goods_sort_down));
                break;
            case "1":
                textSort.setText("采购额升序");
                imgSort.setBackground(getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.icon_goods_sort_up));
                break;
            case "2":
                textSort.setText("采购量降序");
                imgSort.setBackground(getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.icon_goods_sort_down));
                break;
            case "3":
                textSort.setText("采购量升序");
                imgSort.setBackground(getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.icon_goods_sort_up));
                break;
            default:
                textSort.setText("采购额降序");
                imgSort.setBackground(getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.icon_goods_sort_down));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        queryHelper.clear();
    }

    // 创建新的同类对象
    private SalesSummaryPostModel toNewPostModel(SalesSummaryPostModel oldPost) {
        // Copies field by field so a drill-down can narrow one dimension without touching the
        // report's own postModel. A field added to SalesSummaryPostModel reaches the detail report
        // only if it is also copied here.
        SalesSummaryPostModel newPost = new SalesSummaryPostModel();
        newPost.setDiscribe(oldPost.getDiscribe());
        newPost.setReturntype(oldPost.getReturntype());
        newPost.setType(oldPost.getType());
        newPost.setBegindate(oldPost.getBegindate());
        newPost.setEnddate(oldPost.getEnddate());
        newPost.setOrder(oldPost.getOrder());
        newPost.setEtypeid(oldPost.getEtypeid());
        newPost.setEtypeName(oldPost.getEtypeName());
        newPost.setDtypeid(oldPost.getDtypeid());
        newPost.setDtypeName(oldPost.getDtypeName());
        newPost.setKtypeid(oldPost.getKtypeid());
        newPost.setKtypeName(oldPost.getKtypeName());
        newPost.setPtypeid(oldPost.getPtypeid());
        newPost.setPtypeName(oldPost.getPtypeName());
        newPost.setBrandparid(oldPost.getBrandparid());
        newPost.setBrandparName(oldPost.getBrandparName());
        newPost.setCtypeid(oldPost.getCtypeid());
        newPost.setCtypeName(oldPost.getCtypeName());
        newPost.setBctypeid(oldPost.getBctypeid());
        newPost.setBctytpeName(oldPost.getBctytpeName());
        newPost.setBtypeid(oldPost.getBtypeid());
        newPost.setBtytpeName(oldPost.getBtytpeName());
        newPost.setTypeID(oldPost.getTypeID());
        newPost.setTypeFullname(oldPost.getTypeFullname());
        return newPost;
    }

    /**
     * Load-more list adapter that pages through the activity's request. The load-more listener set
     * in personalMethod parses each page and feeds it in. Rows read the outer listModel and
     * postModel.
     */
    public class BugSummaryAdapter extends LeptonLoadMoreAdapter<SalesSummaryModel.DetailBean> {

        public BugSummaryAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            // Inflates one row with attachToRoot false; the RecyclerView attaches the view itself.
            View view = layoutInflater.inflate(com.nordenia.wlbmiddleware.R.layout.statement_adapter_sales_summary, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<SalesSummaryModel.DetailBean> {
            private TextView textPosition;
            private EllipsizeTextView textFullName;
            private EllipsizeTextView textType;
            private TextView textNumber;
            private TextView textPrice;
            private TextView textSales;
            private TextView textMaoLi; //含税金额
            private View bottomView;
            private TextView textSalesName; //采购比重
            private TextView textMaoLiName;//含税

            public ViewHolder(View itemView) {
                super(itemView);
                textPosition = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textPosition);
                textFullName = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textFullName);
                textType = itemView.findViewById(com.nordenia.wlbgmpad.R.id.textType);
                textNumber = itemView.findViewById(com.nordenia.wlbgmpad.R.id.textNumber);
                textPrice = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textPrice);
                textSales = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textSales);
                textMaoLi = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textMaoLi);
                bottomView = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.bottomView);
                textSalesName = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textSalesName);
                textMaoLiName = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textMaoLiName);
            }

            @Override
            protected void bindDataToViewHolder(SalesSummaryModel.DetailBean model, int position) {
                // Hides the divider only on the last row. For example, with 20 rows, position 19
                // has no divider. The size comes from listModel, which the data-change listener
                // keeps current.
                if (position == listModel.size() - 1) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
                textSalesName.setText("采购比重:");
                // The rank shown is 1-based: position 0 shows 1.
                textPosition.setText(String.valueOf(position + 1));
                textFullName.setText(model.getFullname());
                textType.setText(model.getDisplayname());
                textNumber.setText(ComFunc.FinanceNumberFormatZeroNoDouble(model.getQty()));
                // A masked total of "***" shows the passworddisp string; any other value goes
                // through the finance formatter.
                if (!model.getTotal().equals("***")) {
                    textPrice.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getTotal()));
                } else {
                    textPrice.setText(getResources().getString(com.telvolia.core.R.string.passworddisp));
                }
                // The buy rate string is shown as received, without formatting.
                textSales.setText(model.getBuyrate());
                // The tax-inclusive amount follows the same masking rule as the total above.
                if (!model.getTax_total().equals("***")) {
                    textMaoLi.setText(ComFunc.FinanceTotalFormatZeroNoDouble(model.getTax_total()));
                } else {
                    textMaoLi.setText(getResources().getString(com.telvolia.core.R.string.passworddisp));
                }
                textMaoLiName.setText("含税:");
                // A new listener is set on every bind, so a recycled row always opens the model
                // for its current position.
                itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // Without permission code 1141 only a toast is shown and no detail report
                        // opens.
                        if (!RecheckMenuJur.getERPJur("1141")) {
                            ToastUtils.getInstance().show(BugSummaryActivity.this, "没有采购明细表的权限");
                            return;
                        }
                        String type;
                        // Works on a copy, so the row's id and name go only into the drill-down
                        // request. For example, on the supplier tab a row sets btypeid and the
                        // supplier name, while the report's own filters stay unchanged.
                        SalesSummaryPostModel newModel = toNewPostModel(postModel);
                        type = newModel.getType();
                        // Only the field for the current dimension is overwritten. Dates, order
                        // and the other filters carry over from the report.
                        switch (type) {
                            case "etype":
                                newModel.setEtypeid(model.getTypeid());
                                newModel.setEtypeName(model.getFullname());
                                break;
                            case "dtype":
                                newModel.setDtypeid(model.getTypeid());
                                newModel.setDtypeName(model.getFullname());
                                break;
                            case "ktype":
                                newModel.setKtypeid(model.getTypeid());
                                newModel.setKtypeName(model.getFullname());
                                break;
                            case "ptype":
                                newModel.setPtypeid(model.getTypeid());
                                newModel.setPtypeName(model.getFullname());
                                break;
                            case "btype":
                                newModel.setBtypeid(model.getTypeid());
                                newModel.setBtytpeName(model.getFullname());
                                break;
                        }
                        // Opens the detail report with the narrowed copy and the type of the
                        // picker's current date interval.
                        BaseDetailReportActivity.Companion.start(
                                BugSummaryActivity.this, 1,
                                newModel, chooseDateView.getCurDateInterval().getType()
                        );
                    }
                });
            }
        }
    }

}
