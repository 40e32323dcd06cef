/*
 * Shows a sales summary report grouped by one dimension at a time (goods, customer, brand,
 * department, warehouse or handler), with totals, sorting, a date range and extra filters, in a
 * paged list. All query state lives in one SalesSummaryPostModel, and each change is copied into
 * the same LiteHttp request that the list adapter was built with, followed by adapter.refresh().
 * Tab clicks reset the state in a fixed order: clearQuery, initScreen, setStateWithBottom,
 * clearScreen. The filter sheet's entries are built by initScreen in a per-dimension order, and
 * resultForScreen reads them back by index, so the two switches must match. Tapping a row opens a
 * detail report on a copy of the model narrowed to that row.
 */
package com.nordenia.business.statement;

import android.app.Activity;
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
import com.nordenia.wlbmiddleware.R;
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

import org.json.JSONObject;

/**
 * The layout is set in onCreate before the superclass callback; view lookup, data setup and
 * listener wiring happen in the initView, initData and personalMethod overrides.
 */
public class SalesSummaryActivity extends BaseModelActivity {

    /**
     * Each tab's container, hidden by initTabItem when the matching permission check fails.
     */
    private ConstraintLayout layoutPtype, layoutCtype, layoutBrand, layoutDtype, layoutKtype, layoutEtype;
    /**
     * Tab labels that take the clicks that switch the grouping dimension; setStateWithBottom
     * restyles them so the selected one stands out.
     */
    private TextView textPtype, textCtype, textBrand, textDtype, textKtype, textEtype;
    /**
     * Marker views under the tabs; setStateWithBottom shows only the one under the selected
     * dimension.
     */
    private View viewPtype, viewCtype, viewBrand, viewDtype, viewKtype, viewEtype;
    private LinearLayout linearSort, linearScreen;
    private ChooseDateView chooseDateView;
    private TextView textSort;
    private ImageView imgSort;
    /**
     * Sort labels whose indexes 0 to 3 are the order codes stored in postModel, so popup position,
     * order string and label text all share one index.
     */
    private ArrayList<String> list;
    private LinearLayout linear_shadow;
    /**
     * Screen width in pixels, read once in initData and used as the width of the sort popup.
     */
    private int SCREEN_W;
    /**
     * The single source of query state (dimension, dates, order and every filter id and name) that
     * each handler edits before copying the values into mLiteHttp.
     */
    private SalesSummaryPostModel postModel;
    /**
     * Holds the filter entries built by initScreen; its result callback is resultForScreen, which
     * reads the entries by position.
     */
    private QueryHelper queryHelper;
    private TextView textSalesNumber, textSalesVolume;
    private RecyclerView recyclerView;
    private SalesSummaryAdapter adapter;
    /**
     * Request builder shared with the adapter; handlers rewrite its JSON params in place and then
     * call adapter.refresh(), so a param not copied here keeps its old value in later requests.
     */
    private LiteHttp mLiteHttp;
    /**
     * Latest list the adapter reported through onDataChange; row binding uses its size to find the
     * last row.
     */
    private List<SalesSummaryModel.DetailBean> listModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_summary);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds every view field. initData and personalMethod use these fields, so this has to run
        // before them.
        layoutPtype = findViewById(R.id.layoutPtype);
        layoutCtype = findViewById(R.id.layoutCtype);
        layoutBrand = findViewById(R.id.layoutBrand);
        layoutDtype = findViewById(R.id.layoutDtype);
        layoutKtype = findViewById(R.id.layoutKtype);
        layoutEtype = findViewById(R.id.layoutEtype);
        textPtype = findViewById(R.id.textPtype);
        textCtype = findViewById(R.id.textCtype);
        textBrand = findViewById(R.id.textBrand);
        textDtype = findViewById(R.id.textDtype);
        textKtype = findViewById(R.id.textKtype);
        textEtype = findViewById(R.id.textEtype);
        viewPtype = findViewById(R.id.viewPtype);
        viewCtype = findViewById(R.id.viewCtype);
        viewBrand = findViewById(R.id.viewBrand);
        viewDtype = findViewById(R.id.viewDtype);
        viewKtype = findViewById(R.id.viewKtype);
        viewEtype = findViewById(R.id.viewEtype);
        linearSort = findViewById(R.id.linearSort);
        linearScreen = findViewById(R.id.linearScreen);
        chooseDateView = findViewById(R.id.chooseDateView);
        textSort = findViewById(R.id.textSort);
        imgSort = findViewById(R.id.imgSort);
        linear_shadow = findViewById(R.id.linear_shadow);
        textSalesNumber = findViewById(R.id.textSalesNumber);
        textSalesVolume = findViewById(R.id.textSalesVolume);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // Each QueryHelper callback forwards to resultForScreen, which reads from this.queryHelper
        // and not from the argument it gets.
        getActionBar().setTitle("销售汇总表");
        queryHelper = new QueryHelper((queryHelper1 -> {
            resultForScreen(queryHelper1);
            return null;
        }));
        // Initial sort label and icon for order code 0; setSort at the end of initData sets them
        // again from postModel.
        textSort.setText("销售额降序");
        imgSort.setBackground(getResources().getDrawable(R.drawable.icon_goods_sort_down));
        list = new ArrayList<>();
        list.add("销售额降序");
        list.add("销售额升序");
        list.add("销售量降序");
        list.add("销售量升序");
        // getSize fills the Point with the display width and height; only x is kept, as the popup
        // width.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        SCREEN_W = point.x;
        // The model starts grouped by "ptype" with the date interval the date picker already
        // holds.
        postModel = new SalesSummaryPostModel();
        postModel.setType("ptype");
        postModel.setBegindate(chooseDateView.getCurDateInterval().getStart());
        postModel.setEnddate(chooseDateView.getCurDateInterval().getEnd());
        setStateWithBottom();
        // initTabItem may replace the default "ptype" when that tab is not permitted, so it runs
        // before the request params are built from getTypeName().
        initTabItem();
        // Every request param is seeded from postModel here. Later handlers update only the params
        // they change on this same builder.
        mLiteHttp = LiteHttp.with()
                .erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", postModel.getDiscribe())
                .jsonParam("returntype", postModel.getReturntype())
                .jsonParam("type", postModel.getTypeName())
                .jsonParam("begindate", postModel.getBegindate())
                .jsonParam("enddate", postModel.getEnddate())
                .jsonParam("order", postModel.getOrderName())
                .jsonParam("etypeid", postModel.getEtypeid())
                .jsonParam("dtypeid", postModel.getDtypeid())
                .jsonParam("ktypeid", postModel.getKtypeid())
                .jsonParam("ptypeid", postModel.getPtypeid())
                .jsonParam("brandparid", postModel.getBrandparid())
                .jsonParam("ctypeid", postModel.getCtypeid());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets mLiteHttp itself, so its refresh() and paging use whatever params the
        // activity last set on it.
        adapter = new SalesSummaryAdapter(mLiteHttp);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // First load. The load-more listener is attached later, in personalMethod.
        adapter.start();
        // Builds the filter entries for the dimension chosen above and syncs the sort label to the
        // model's order.
        initScreen();
        setSort();
    }

    @Override
    protected void personalMethod() {
        // The six tab handlers differ only in the type string. Order matters: clearQuery empties
        // queryHelper and resets filters, dates and order. initScreen then adds entries for the
        // new type starting at index 0, setStateWithBottom restyles the tabs, and clearScreen
        // pushes every reset value into the request and reloads.
        textPtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                postModel.setType("ptype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });

        textCtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                postModel.setType("ctype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });

        textBrand.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                postModel.setType("brand");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });

        textDtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                postModel.setType("dtype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });

        textKtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                postModel.setType("ktype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });

        textEtype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                postModel.setType("etype");
                clearQuery();
                initScreen();
                setStateWithBottom();
                clearScreen();
            }
        });

        // Opens the sort popup over a dimmed shadow layer. Picking an item or dismissing the popup
        // hides the shadow again.
        linearSort.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                linear_shadow.setVisibility(View.VISIBLE);
                ListPopWindows windows = new ListPopWindows(SalesSummaryActivity.this, list, true);
                // Preselects the current order. getOrder() holds "0" to "3", which stringToInt
                // turns into the popup position.
                windows.setPosition(DecimalUtils.stringToInt(postModel.getOrder()));
                windows.setWidth(SCREEN_W);
                windows.showPopupWindow(v);
                windows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        // The popup position becomes the order code, e.g. position 2 gives "2".
                        // setSort shows the matching label and icon, and the request gets the
                        // order name the model derives from that code.
                        postModel.setOrder(String.valueOf(position));
                        linear_shadow.setVisibility(View.GONE);
                        setSort();
                        mLiteHttp.jsonParam("order", postModel.getOrderName());
                        // Sets the label from the same index used for the order code.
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

        // When the date range changes, only the two date params are updated before reloading;
        // filters, order and dimension stay as they are.
        chooseDateView.setCallback(new Function1<DateInterval, Unit>() {
            @Override
            public Unit invoke(DateInterval dateInterval) {
                postModel.setBegindate(dateInterval.getStart());
                postModel.setEnddate(dateInterval.getEnd());
                mLiteHttp.jsonParam("begindate", postModel.getBegindate()).jsonParam("enddate", postModel.getEnddate());
                adapter.refresh();
                return null;
            }
        });

        linearScreen.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                queryHelper.start(SalesSummaryActivity.this);
            }
        });

        // Parses each response with Gson into SalesSummaryModel and routes it to the header totals
        // and the list.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<SalesSummaryModel>() {
            @Override
            public SalesSummaryModel convert(String data) {
                return new Gson().fromJson(data, SalesSummaryModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String info, SalesSummaryModel convertModel, JSONObject head) {
                // Header totals are written only when the adapter's page index is 0, so loading
                // later pages does not overwrite them.
                if (adapter.getPageIndex() == 0) {
                    textSalesNumber.setText(ComFunc.FinanceNumberFormatZeroNoDouble(convertModel.getQtyall()));
                    // A total sent as the literal "***" is not formatted as a number. The
                    // passworddisp string resource is shown in its place.
                    if (!convertModel.getTotalall().equals("***")) {
                        textSalesVolume.setText(ComFunc.FinanceTotalFormatZeroNoDouble(convertModel.getTotalall()));
                    } else {
                        textSalesVolume.setText(getResources().getString(com.telvolia.core.R.string.passworddisp));
                    }
                }
                // A load-more response is appended to the rows; any other load replaces them.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(convertModel.getDetail());
                } else {
                    adapter.setDatas(convertModel.getDetail());
                }
            }
        });

        // Keeps the adapter's current data list so each row can tell whether it is the last one.
        adapter.setOnDataChangeListener(new LeptonAdapter.OnDataChangeListener<SalesSummaryModel.DetailBean>() {
            @Override
            public void onDataChange(List<SalesSummaryModel.DetailBean> dataList) {
                listModel = dataList;
            }
        });

    }

    /**
     * 根据权限设置默认选择条件
     */
    public void initTabItem() {
        // Every hidden tab whose type is currently selected moves the selection to the next tab.
        // The checks run in tab order, so the chain moves ptype → ctype → brand → dtype → ktype →
        // etype → ptype. For example, if the first two checks fail, "ptype" becomes "ctype" and
        // then "brand". The last step sets "ptype" and is not checked again.
        if (!RecheckMenuJur.getERPJur("110101")) {
            layoutPtype.setVisibility(View.GONE);
            if (postModel.getType().equals("ptype")) {
                postModel.setType("ctype");
            }
        }
        if (!RecheckMenuJur.getERPJur("110102")) {
            layoutCtype.setVisibility(View.GONE);
            if (postModel.getType().equals("ctype")) {
                postModel.setType("brand");
            }
        }
        if (!RecheckMenuJur.getERPJur("110103")) {
            layoutBrand.setVisibility(View.GONE);
            if (postModel.getType().equals("brand")) {
                postModel.setType("dtype");
            }
        }
        if (!RecheckMenuJur.getERPJur("110104")) {
            layoutDtype.setVisibility(View.GONE);
            if (postModel.getType().equals("dtype")) {
                postModel.setType("ktype");
            }
        }
        if (!RecheckMenuJur.getERPJur("110105")) {
            layoutKtype.setVisibility(View.GONE);
            if (postModel.getType().equals("ktype")) {
                postModel.setType("etype");
            }
        }
        if (!RecheckMenuJur.getERPJur("110106")) {
            layoutEtype.setVisibility(View.GONE);
            if (postModel.getType().equals("etype")) {
                postModel.setType("ptype");
            }
        }
        // Restyles the tabs for whichever type the chain left selected.
        setStateWithBottom();
    }

    /**
     * 初始化筛选条件
     */
    private void initScreen() {
        // The category entry. Its click opens the base-info type picker for the current dimension,
        // and its result fills in the entry's values.
        QueryData cd = new QueryData("分类", "全部", "", 1);
        cd.setClickResult((requestCode, resultCode, data, queryData) -> {
            // A null intent, or an intent without a BaseClassInfoModel under "info", leaves the
            // entry as it was.
            if (data != null) {
                BaseClassInfoModel model = (BaseClassInfoModel) data.getSerializableExtra("info");
                if (model == null) {
                    return null;
                }
                // The bg value holds the chosen type id and the fg value its display name;
                // resultForScreen later reads these two.
                queryData.setBgValue(model.getTypeid());
                queryData.setFgValue(model.getFullname());
                queryData.refreshSelf();
            }
            return null;
        });

        cd.setClickCallback((context, queryData) -> {
            BaseInfoCommon.SelectTypeAndBack((Activity) context, postModel.getType(), "false");
            return null;
        });

        // Each dimension entry is prefilled from the model: when the name is empty, a placeholder
        // label is shown with an empty id. After clearQuery every name is empty, so all entries
        // start in that state.
        QueryData cd1 = new QueryData("etype", "经办人", postModel.getEtypeName().equals("") ? "全部" : postModel.getEtypeName(), postModel.getEtypeid().equals("") ? "" : postModel.getEtypeid());
        QueryData cd2 = new QueryData("dtype", "部门", postModel.getDtypeName().equals("") ? "全部" : postModel.getDtypeName(), postModel.getDtypeid().equals("") ? "" : postModel.getDtypeid());
        QueryData cd3 = new QueryData("ktype", "仓库", postModel.getKtypeName().equals("") ? "全部" : postModel.getKtypeName(), postModel.getKtypeid().equals("") ? "" : postModel.getKtypeid());
        QueryData cd4 = new QueryData("ptype", "商品", postModel.getPtypeName().equals("") ? "全部" : postModel.getPtypeName(), postModel.getPtypeid().equals("") ? "" : postModel.getPtypeid());
        QueryData cd5 = new QueryData("brand", "品牌", postModel.getBrandparName().equals("") ? "全部" : postModel.getBrandparName(), postModel.getBrandparid().equals("") ? "" : postModel.getBrandparid());
        QueryData cd6 = new QueryData("ctype", "客户", postModel.getCtypeName().equals("") ? "全部" : postModel.getCtypeName(), postModel.getCtypeid().equals("") ? "" : postModel.getCtypeid());

        // Each dimension leaves out the filter for itself and adds the category entry last, giving
        // six entries. "brand" leaves out both the brand filter and the category entry, giving
        // five. The order here sets the indexes that resultForScreen reads, so a change here needs
        // the same change there.
        switch (postModel.getType()) {
            case "ptype":
                queryHelper.addData(cd1);
                queryHelper.addData(cd2);
                queryHelper.addData(cd3);
                queryHelper.addData(cd5);
                queryHelper.addData(cd6);
                queryHelper.addData(cd);
                break;
            case "ctype":
                queryHelper.addData(cd1);
                queryHelper.addData(cd2);
                queryHelper.addData(cd3);
                queryHelper.addData(cd4);
                queryHelper.addData(cd5);
                queryHelper.addData(cd);
                break;
            case "brand":
                queryHelper.addData(cd1);
                queryHelper.addData(cd2);
                queryHelper.addData(cd3);
                queryHelper.addData(cd4);
                queryHelper.addData(cd6);
                break;
            case "dtype":
                queryHelper.addData(cd1);
                queryHelper.addData(cd3);
                queryHelper.addData(cd4);
                queryHelper.addData(cd5);
                queryHelper.addData(cd6);
                queryHelper.addData(cd);
                break;
            case "ktype":
                queryHelper.addData(cd1);
                queryHelper.addData(cd2);
                queryHelper.addData(cd4);
                queryHelper.addData(cd5);
                queryHelper.addData(cd6);
                queryHelper.addData(cd);
                break;
            case "etype":
                queryHelper.addData(cd2);
                queryHelper.addData(cd3);
                queryHelper.addData(cd4);
                queryHelper.addData(cd5);
                queryHelper.addData(cd6);
                queryHelper.addData(cd);
                break;
            default:
                break;
        }
    }


    /**
     * Copies the filter sheet's choices back into postModel by position, then reloads with the new
     * ids.
     */
    private void resultForScreen(QueryHelper queryHelper) {
        QueryData cd1, cd2, cd3, cd4, cd5, cd6;
        cd1 = this.queryHelper.getAt(0);
        cd2 = this.queryHelper.getAt(1);
        cd3 = this.queryHelper.getAt(2);
        cd4 = this.queryHelper.getAt(3);
        cd5 = this.queryHelper.getAt(4);
        cd6 = this.queryHelper.getAt(5);
        // A "brand" sheet has only five entries, so a sixth is not required for it. Any other type
        // needs all six. If an entry is missing the method returns before anything is changed.
        if (postModel.getType().equals("brand")) {
            if (cd1 == null || cd2 == null || cd3 == null || cd4 == null || cd5 == null) {
                return;
            }
        } else {
            if (cd1 == null || cd2 == null || cd3 == null || cd4 == null || cd5 == null || cd6 == null) {
                return;
            }
        }
        // Each case follows the add order in initScreen. For example, for "dtype" the entries are
        // etype, ktype, ptype, brand, ctype, category, so cd2 fills the ktype fields. In every
        // case but "brand", cd6 is the category entry, and its chosen id goes into the current
        // dimension's own id field.
        switch (postModel.getType()) {
            case "ptype":
                postModel.setEtypeName(cd1.getFgValue());
                postModel.setEtypeid(cd1.getBgValue());
                postModel.setDtypeName(cd2.getFgValue());
                postModel.setDtypeid(cd2.getBgValue());
                postModel.setKtypeName(cd3.getFgValue());
                postModel.setKtypeid(cd3.getBgValue());
                postModel.setBrandparName(cd4.getFgValue());
                postModel.setBrandparid(cd4.getBgValue());
                postModel.setCtypeName(cd5.getFgValue());
                postModel.setCtypeid(cd5.getBgValue());
                postModel.setPtypeid(cd6.getBgValue());
                postModel.setPtypeName(cd6.getFgValue());
                break;
            case "ctype":
                postModel.setEtypeName(cd1.getFgValue());
                postModel.setEtypeid(cd1.getBgValue());
                postModel.setDtypeName(cd2.getFgValue());
                postModel.setDtypeid(cd2.getBgValue());
                postModel.setKtypeName(cd3.getFgValue());
                postModel.setKtypeid(cd3.getBgValue());
                postModel.setPtypeName(cd4.getFgValue());
                postModel.setPtypeid(cd4.getBgValue());
                postModel.setBrandparName(cd5.getFgValue());
                postModel.setBrandparid(cd5.getBgValue());
                postModel.setCtypeid(cd6.getBgValue());
                postModel.setCtypeName(cd6.getFgValue());
                break;
            case "brand":
                postModel.setEtypeName(cd1.getFgValue());
                postModel.setEtypeid(cd1.getBgValue());
                postModel.setDtypeName(cd2.getFgValue());
                postModel.setDtypeid(cd2.getBgValue());
                postModel.setKtypeName(cd3.getFgValue());
                postModel.setKtypeid(cd3.getBgValue());
                postModel.setPtypeName(cd4.getFgValue());
                postModel.setPtypeid(cd4.getBgValue());
                postModel.setCtypeName(cd5.getFgValue());
                postModel.setCtypeid(cd5.getBgValue());
                break;
            case "dtype":
                postModel.setEtypeName(cd1.getFgValue());
                postModel.setEtypeid(cd1.getBgValue());
                postModel.setKtypeName(cd2.getFgValue());
                postModel.setKtypeid(cd2.getBgValue());
                postModel.setPtypeName(cd3.getFgValue());
                postModel.setPtypeid(cd3.getBgValue());
                postModel.setBrandparName(cd4.getFgValue());
                postModel.setBrandparid(cd4.getBgValue());
                postModel.setCtypeName(cd5.getFgValue());
                postModel.setCtypeid(cd5.getBgValue());
                postModel.setDtypeid(cd6.getBgValue());
                postModel.setDtypeName(cd6.getFgValue());
                break;
            case "ktype":
                postModel.setEtypeName(cd1.getFgValue());
                postModel.setEtypeid(cd1.getBgValue());
                postModel.setDtypeName(cd2.getFgValue());
                postModel.setDtypeid(cd2.getBgValue());
                postModel.setPtypeName(cd3.getFgValue());
                postModel.setPtypeid(cd3.getBgValue());
                postModel.setBrandparName(cd4.getFgValue());
                postModel.setBrandparid(cd4.getBgValue());
                postModel.setCtypeName(cd5.getFgValue());
                postModel.setCtypeid(cd5.getBgValue());
                postModel.setKtypeid(cd6.getBgValue());
                postModel.setKtypeName(cd6.getFgValue());
                break;
            case "etype":
                postModel.setDtypeName(cd1.getFgValue());
                postModel.setDtypeid(cd1.getBgValue());
                postModel.setKtypeName(cd2.getFgValue());
                postModel.setKtypeid(cd2.getBgValue());
                postModel.setPtypeName(cd3.getFgValue());
                postModel.setPtypeid(cd3.getBgValue());
                postModel.setBrandparName(cd4.getFgValue());
                postModel.setBrandparid(cd4.getBgValue());
                postModel.setCtypeName(cd5.getFgValue());
                postModel.setCtypeid(cd5.getBgValue());
                postModel.setEtypeid(cd6.getBgValue());
                postModel.setEtypeName(cd6.getFgValue());
                break;
            default:
                break;
        }
        // Only the filter ids are resent; dates, order and type already hold their current values
        // in the request.
        mLiteHttp.jsonParam("etypeid", postModel.getEtypeid())
                .jsonParam("dtypeid", postModel.getDtypeid())
                .jsonParam("ktypeid", postModel.getKtypeid())
                .jsonParam("ptypeid", postModel.getPtypeid())
                .jsonParam("brandparid", postModel.getBrandparid())
                .jsonParam("ctypeid", postModel.getCtypeid());
        adapter.refresh();
    }

    /**
     * 清除筛选条件
     */
    private void clearQuery() {
        // Resets every filter id and name, including ones this screen never offers, so nothing
        // selected under the old dimension carries over.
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
        // Order code "0" is the default sort, the first label in the list.
        postModel.setOrder("0");
        postModel.setTypeID("");
        postModel.setTypeFullname("");
        // A new DateInterval resets the picker, and setTextDate refreshes its text. The model then
        // reads its dates back from the picker, so both hold the same values.
        chooseDateView.setCurDateInterval(new DateInterval());
        chooseDateView.setTextDate();
        postModel.setBegindate(chooseDateView.getCurDateInterval().getStart());
        postModel.setEnddate(chooseDateView.getCurDateInterval().getEnd());
        // Empties the filter sheet so that the following initScreen adds entries from index 0.
        queryHelper.clear();
        setSort();
    }

    private void clearScreen() {
        // Copies every reset value and the new type into the request before reloading, because
        // earlier handlers may have changed any of them.
        mLiteHttp.jsonParam("begindate", postModel.getBegindate())
                .jsonParam("enddate", postModel.getEnddate())
                .jsonParam("order", postModel.getOrderName())
                .jsonParam("etypeid", postModel.getEtypeid())
                .jsonParam("dtypeid", postModel.getDtypeid())
                .jsonParam("ktypeid", postModel.getKtypeid())
                .jsonParam("ptypeid", postModel.getPtypeid())
                .jsonParam("brandparid", postModel.getBrandparid())
                .jsonParam("ctypeid", postModel.getCtypeid())
                .jsonParam("type", postModel.getTypeName());
        adapter.refresh();
    }


    private void setStateWithBottom() {
        // Applies the selected look (larger fontsize_15, accent color, visible marker) to the tab
        // for the current type and the plain look (fontsize_14, dark color, hidden marker) to the
        // other five. An unknown type leaves all tabs unchanged.
        switch (postModel.getType()) {
            case "ptype":
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_15));
                textCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textPtype.setTextColor(getResources().getColor(R.color.color_4F60CB));
                textCtype.setTextColor(getResources().getColor(R.color.color_111111));
                textBrand.setTextColor(getResources().getColor(R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(R.color.color_111111));
                viewPtype.setVisibility(View.VISIBLE);
                viewCtype.setVisibility(View.GONE);
                viewBrand.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "ctype":
                textCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textCtype.setTextColor(getResources().getColor(R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(R.color.color_111111));
                textBrand.setTextColor(getResources().getColor(R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(R.color.color_111111));
                viewCtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewBrand.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "brand":
                textBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textBrand.setTextColor(getResources().getColor(R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(R.color.color_111111));
                textCtype.setTextColor(getResources().getColor(R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(R.color.color_111111));
                viewBrand.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewCtype.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "dtype":
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textDtype.setTextColor(getResources().getColor(R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(R.color.color_111111));
                textCtype.setTextColor(getResources().getColor(R.color.color_111111));
                textBrand.setTextColor(getResources().getColor(R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(R.color.color_111111));
                viewDtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewCtype.setVisibility(View.GONE);
                viewBrand.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "ktype":
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textKtype.setTextColor(getResources().getColor(R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(R.color.color_111111));
                textCtype.setTextColor(getResources().getColor(R.color.color_111111));
                textBrand.setTextColor(getResources().getColor(R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(R.color.color_111111));
                textEtype.setTextColor(getResources().getColor(R.color.color_111111));
                viewKtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewCtype.setVisibility(View.GONE);
                viewBrand.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewEtype.setVisibility(View.GONE);
                break;
            case "etype":
                textEtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_15));
                textPtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textCtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textDtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textKtype.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_14));
                textEtype.setTextColor(getResources().getColor(R.color.color_4F60CB));
                textPtype.setTextColor(getResources().getColor(R.color.color_111111));
                textCtype.setTextColor(getResources().getColor(R.color.color_111111));
                textBrand.setTextColor(getResources().getColor(R.color.color_111111));
                textDtype.setTextColor(getResources().getColor(R.color.color_111111));
                textKtype.setTextColor(getResources().getColor(R.color.color_111111));
                viewEtype.setVisibility(View.VISIBLE);
                viewPtype.setVisibility(View.GONE);
                viewCtype.setVisibility(View.GONE);
                viewBrand.setVisibility(View.GONE);
                viewDtype.setVisibility(View.GONE);
                viewKtype.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


    private void setSort() {
        // Order codes 0 and 2 show the down icon and 1 and 3 the up icon, with labels in the same
        // order as the popup list. Any other value shows the code 0 label and icon.
        switch (postModel.getOrder()) {
            case "0":
                textSort.setText("销售额降序");
                imgSort.setBackground(getResources().getDrawable(R.drawable.icon_goods_sort_down));
                break;
            case "1":
                textSort.setText("销售额升序");
                imgSort.setBackground(getResources().getDrawable(R.drawable.icon_goods_sort_up));
                break;
            case "2":
                textSort.setText("销售量降序");
                imgSort.setBackground(getResources().getDrawable(R.drawable.icon_goods_sort_down));
                break;
            case "3":
                textSort.setText("销售量升序");
                imgSort.setBackground(getResources().getDrawable(R.drawable.icon_goods_sort_up));
                break;
            default:
                textSort.setText("销售额降序");
                imgSort.setBackground(getResources().getDrawable(R.drawable.icon_goods_sort_down));
                break;
        }
    }

    /**
     * Paging list adapter whose loads go through the LiteHttp passed in; it is an inner class, so
     * its rows can reach the activity's model, views and list.
     */
    public class SalesSummaryAdapter extends LeptonLoadMoreAdapter<SalesSummaryModel.DetailBean> {

        public SalesSummaryAdapter(final LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Each row inflates statement_adapter_sales_summary without attaching it, so the
            // RecyclerView controls its layout params.
            View view = inflater.inflate(R.layout.statement_adapter_sales_summary, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<SalesSummaryModel.DetailBean> {

            private TextView textPosition;
            private EllipsizeTextView textFullName;
            private EllipsizeTextView textType;
            private TextView textNumber, textPrice, textSales, textMaoLi;
            private View bottomView;

            public ViewHolder(View view) {
                super(view);
                textPosition = view.findViewById(R.id.textPosition);
                textFullName = view.findViewById(R.id.textFullName);
                textType = view.findViewById(R.id.textType);
                textNumber = view.findViewById(R.id.textNumber);
                textPrice = view.findViewById(R.id.textPrice);
                textSales = view.findViewById(R.id.textSales);
                textMaoLi = view.findViewById(R.id.textMaoLi);
                bottomView = view.findViewById(R.id.bottomView);
            }

            @Override
            protected void bindDataToViewHolder(SalesSummaryModel.DetailBean item, int position) {
                // Hides the divider on the last row of the list reported through onDataChange, so
                // listModel must have been set before rows bind.
                if (position == listModel.size() - 1) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
                // Rank is the zero-based adapter position plus one, so the first row shows 1.
                textPosition.setText(String.valueOf(position + 1));
                textFullName.setText(item.getFullname());
                textType.setText(item.getDisplayname());
                textNumber.setText(ComFunc.FinanceNumberFormatZeroNoDouble(item.getQty()));
                // The same "***" rule as the header total: such a value is shown as the
                // passworddisp string instead of being formatted.
                if (!item.getTotal().equals("***")) {
                    textPrice.setText(ComFunc.FinanceTotalFormatZeroNoDouble(item.getTotal()));
                } else {
                    textPrice.setText(getResources().getString(com.telvolia.core.R.string.passworddisp));
                }
                textSales.setText(item.getSalerate());
                textMaoLi.setText(item.getGrossprofitrate());

                itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Opening the detail report needs a separate permission check. Without it
                        // a toast is shown and nothing opens.
                        if (!RecheckMenuJur.getERPJur("1140")) {
                            ToastUtils.getInstance().show(SalesSummaryActivity.this, "没有销售明细表的权限");
                            return;
                        }
                        // Works on a copy so that narrowing to this row does not change the
                        // filters on this screen.
                        SalesSummaryPostModel toPostModel = toNewPostModel(postModel);
                        // Sets the current dimension's id and name to this row's, so the detail
                        // report is limited to the tapped item, e.g. one customer under "ctype".
                        switch (toPostModel.getType()) {
                            case "ptype":
                                toPostModel.setPtypeid(item.getTypeid());
                                toPostModel.setPtypeName(item.getFullname());
                                break;
                            case "ctype":
                                toPostModel.setCtypeid(item.getTypeid());
                                toPostModel.setCtypeName(item.getFullname());
                                break;
                            case "brand":
                                toPostModel.setBrandparid(item.getTypeid());
                                toPostModel.setBrandparName(item.getFullname());
                                break;
                            case "dtype":
                                toPostModel.setDtypeid(item.getTypeid());
                                toPostModel.setDtypeName(item.getFullname());
                                break;
                            case "ktype":
                                toPostModel.setKtypeid(item.getTypeid());
                                toPostModel.setKtypeName(item.getFullname());
                                break;
                            case "etype":
                                toPostModel.setEtypeid(item.getTypeid());
                                toPostModel.setEtypeName(item.getFullname());
                                break;
                            default:
                                break;
                        }
                        // Passes the date picker's interval type along with the copied model.
                        BaseDetailReportActivity.Companion.start(SalesSummaryActivity.this, 0, toPostModel, chooseDateView.getCurDateInterval().getType());
                    }
                });
            }
        }
    }

    @Override
    protected void getPageParam() {

    }

    /**
     * Field-by-field copy of the post model, including fields this screen never sets, so the
     * detail screen gets the same query state.
     */
    private SalesSummaryPostModel toNewPostModel(SalesSummaryPostModel postModel) {
        SalesSummaryPostModel toPostModel = new SalesSummaryPostModel();
        toPostModel.setDiscribe(postModel.getDiscribe());
        toPostModel.setReturntype(postModel.getReturntype());
        toPostModel.setType(postModel.getType());
        toPostModel.setBegindate(postModel.getBegindate());
        toPostModel.setEnddate(postModel.getEnddate());
        toPostModel.setOrder(postModel.getOrder());
        toPostModel.setEtypeid(postModel.getEtypeid());
        toPostModel.setEtypeName(postModel.getEtypeName());
        toPostModel.setDtypeid(postModel.getDtypeid());
        toPostModel.setDtypeName(postModel.getDtypeName());
        toPostModel.setKtypeid(postModel.getKtypeid());
        toPostModel.setKtypeName(postModel.getKtypeName());
        toPostModel.setPtypeid(postModel.getPtypeid());
        toPostModel.setPtypeName(postModel.getPtypeName());
        toPostModel.setBrandparid(postModel.getBrandparid());
        toPostModel.setBrandparName(postModel.getBrandparName());
        toPostModel.setCtypeid(postModel.getCtypeid());
        toPostModel.setCtypeName(postModel.getCtypeName());
        toPostModel.setBctypeid(postModel.getBctypeid());
        toPostModel.setBctytpeName(postModel.getBctytpeName());
        toPostModel.setBtypeid(postModel.getBtypeid());
        toPostModel.setBtytpeName(postModel.getBtytpeName());
        toPostModel.setTypeID(postModel.getTypeID());
        toPostModel.setTypeFullname(postModel.getTypeFullname());
        return toPostModel;
    }

    @Override
    public void onDestroy() {
        // Empties the filter entries after the superclass teardown.
        super.onDestroy();
        queryHelper.clear();
    }
}
