/*
 * Base activity for paged report screens, generic over Item (the parsed page response) and Bean
 * (one detail row). It first sends the module identity to the ERP "publicquery" method and reads
 * back a list of configuration entries. Each entry's "controll" field decides which top control it
 * sets up: tabs, search box, date range, period range, order dropdown, user-defined dropdown,
 * query panel or totals row. The success callback runs clearQueryType, getQueryDataByServer,
 * initQueryViewByServer, initQueryViewParamByServer and initDetail, in that order. Paired
 * needInit…ByServer flags say which views to create and needInit…ParamByServer flags say which
 * created views to find by id and wire, so creation must come before wiring. Every filter change
 * writes its parameter onto the RecycleViewHelper request and refreshes the ReportAdapter, which
 * parses each page into Item and reads its rows reflectively through getDetail().
 */
package com.nordenia.wlbbusinesscommon.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.view.CustomSetActionBar;
import com.nordenia.wlbbusinesscommon.view.wlbquery.CommonQueryActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.ChooseDatePopupView;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBPeriodRangeView;
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbqueryuserdefined.WLBQueryUserdefined;
import com.nordenia.wlbbusinesscommon.view.wlbrowbytopsum.WLBRowByTopSum;
import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbrecycleview.RecycleViewHelper;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item must be a class with a public no-argument getDetail() that returns List<Bean>. A subclass
 * must extend this class directly with concrete type arguments, for example
 * ReportParentActivity<OrderResp, OrderRow>. getGenericType reads the first type argument from the
 * runtime class's direct generic superclass.
 */
public class ReportParentActivity<Item, Bean> extends BaseModelActivity {
    private final static String TAG = "报表parent";

    /**
     * Vertical container for all server-generated top rows. initQueryViewByServer creates it and
     * adds it to layout_report_top only when that layout is missing or has no children. After
     * that, the rows are appended to it in the order the controls are processed.
     */
    protected LinearLayout rootView = null;
    /**
     * Totals row. initWLBRowByTopSum looks it up once by the id layout_report_sum and caches it;
     * setSum hides it when a response yields no total values.
     */
    protected WLBRowByTopSum topSum;
    protected WLBTextViewLess bottomSum;
    protected QueryHelper queryHelper;
    protected MenuModel menuModel;
    protected WLBSearchView searchView;
    /**
     * Created inside the RecycleViewHelper factory on the first initDetail and reused afterwards.
     * Later calls only reset its page index, request and data. The refresh callbacks call
     * mAdapter.refresh() after checking only that recycleViewHelper is set.
     */
    protected ReportAdapter mAdapter;
    protected RecycleViewHelper recycleViewHelper;
    /**
     * Layout id that ReportAdapter inflates for every detail row; a subclass must assign it before
     * rows are created.
     */
    protected int resource;
    protected LinearLayout layoutReportTop;
    protected LinearLayout layout_report_bottom;
    protected LinearLayout ll_SearchView;
    protected RelativeLayout report_parent_view;

    protected WLBQueryOrder queryOrder;
    protected WLBQueryUserdefined queryUserdefined;
    protected WLBQuery query;
    protected WLBPeriodRangeView periodRangeView;

    protected WLBChooseDateView chooseDateView;

    /**
     * Last full configuration response, stored unchanged when parsing starts.
     */
    protected JSONObject queryJsonObject;

    /**
     * Current date range, sent under queryNameByDateViewBegin/End. The date chooser, a rangedate
     * query entry and the month defaults in initDefaultQuery all write it.
     */
    protected String beginDate, endDate;
    protected String beginPeriod, endPeriod;
    /**
     * Display values of every wlbqueryorder entry, in response order. The position the order
     * dropdown reports is an index into this list, and the value at that index is sent as the
     * order parameter.
     */
    protected ArrayList<String> listOrder = new ArrayList<>();
    /**
     * Selected order value. It comes from the order entry whose init is "1", and a non-empty
     * "currPositionValue" intent extra overrides it in getCurrPositionValue and initDefaultQuery.
     */
    protected String currPositionValue;
    protected String currTabTitle;
    /**
     * Display values of user-defined entries, parallel by index to listUserdefinedBackValue.
     */
    protected ArrayList<String> listUserdefined = new ArrayList<>();
    /**
     * Values actually sent for user-defined choices, at the same index as the display list. An
     * entry with an empty backvalue stores its display value here instead.
     */
    protected ArrayList<String> listUserdefinedBackValue = new ArrayList<>();
    protected String currPosUserdefinedValue;
    /**
     * Insertion-ordered map from a total's display name to its value read from the page response,
     * so the totals row keeps the configuration order.
     */
    protected LinkedHashMap<String, String> topSumList = new LinkedHashMap<>();
    protected String titleContent;

    /**
     * Parameters for the first detail request. initDefaultQuery clears and rebuilds it on every
     * initDetail.
     */
    protected Map<String, String> jsonParam = new HashMap<>();
    /**
     * The init… flags record that a control type was already set up from the current
     * configuration, so repeated entries don't flag it again. clearQueryType resets them all.
     */
    protected boolean initOrderView = false;
    protected boolean initDateView = false;
    protected boolean initSearchView = false;
    protected boolean initSumView = false;
    protected boolean initQueryView = false;
    protected boolean initPeriodRangeView = false;
    protected boolean initUserdefinedView = false;

    /**
     * Parameter names, paired by index with queryHelper's data list. initDefaultQuery and
     * resultForScreen read element i of both together, so a subclass's setDefaultQueryData must
     * return true exactly when it added one QueryData.
     */
    protected List<String> queryNameByQueryView = new ArrayList<>();
    /**
     * JSON keys of the totals in each page response, parallel by index to displayNameBySumView.
     */
    protected List<String> queryNameBySumView = new ArrayList<>();
    protected List<String> displayNameBySumView = new ArrayList<>();
    /**
     * Tab titles, in response order. clearQueryType does not empty it, and its first element is
     * the fallback tab in getCurrTabTitle.
     */
    protected ArrayList<String> tableTitleList = new ArrayList<>();

    /**
     * Overlay view handed to the order and user-defined dropdowns in their initParam calls.
     */
    protected LinearLayout linear_shadow;

    protected String queryNameByOrderView = "";//position
    /**
     * Names of the begin and end date parameters, taken by splitting a comma-separated queryname;
     * for example "bdate,edate" gives "bdate" and "edate". While they are empty, no date parameter
     * is put into jsonParam.
     */
    protected String queryNameByDateViewBegin = "";
    protected String queryNameByDateViewEnd = "";
    protected String queryNameBySearchView = "";

    /**
     * Parameter name for the current tab title, taken from the first wlbtabtitle entry that is
     * parsed.
     */
    protected String queryNameByTabTitle = "";

    protected String queryNameByPeriodRangeViewBegin = "";//begin
    protected String queryNameByPeriodRangeViewEnd = "";//end
    protected String queryNameByUserdefinedView = "";//userdefined

    /**
     * Each …ByServer flag means the view still has to be created in initQueryViewByServer. Each
     * …ParamByServer flag means the created view still has to be found by id and wired in
     * initQueryViewParamByServer. Each flag is cleared once it has been acted on.
     */
    protected boolean needInitSearchViewByServer = false;
    protected boolean needInitSearchViewParamByServer = false;
    protected boolean needInitChooseDataViewByServer = false;
    protected boolean needInitChooseDataViewParamByServer = false;
    protected boolean needInitOrderViewByServer = false;
    protected boolean needInitOrderViewParamByServer = false;
    protected boolean needInitQueryViewByServer = false;
    protected boolean needInitQueryViewParamByServer = false;
    protected boolean needInitUserdefinedViewByServer = false;
    protected boolean needInitUserdefinedViewParamByServer = false;
    protected boolean needInitTab = false;

    protected boolean needInitPeriodRangeViewByServer = false;
    protected boolean needInitPeriodRangeViewParamByServer = false;

    /**
     * When true, the search row also holds a square query button on its right, and the separate
     * query-panel row is not built.
     */
    protected boolean queryShowSearchViewRight = false;

    protected String defaultTab = "";
    /**
     * True when layout_report_top already had children before initQueryViewByServer ran, for
     * example after initTop. In that case no server-driven rows are created; existing views with
     * the expected ids are only found and wired.
     */
    protected boolean topHasChild = true;
    /**
     * Set when the search entry's init is "scan"; it switches on the barcode scan button of the
     * search view.
     */
    protected boolean needScan = false;
    protected String searchViewHint = "";
    protected String searchViewText = "";
    protected String json = "";
    protected Boolean show = false;


    /**
     * Stays true until a rangedate query entry supplies its own interval. While false,
     * initDefaultQuery sends beginDate/endDate as they are instead of computing month defaults.
     */
    protected boolean needInitDate = true;

    /**
     * Set by clearAdapter when it cancels a running request, so the adapter's failure callback
     * that follows hides the footer instead of showing a load error. That callback resets it.
     */
    protected boolean isHandlerHttpCancel = false;

    protected CustomSetActionBar customActionBar = new CustomSetActionBar();

    /**
     * Parameters that identify the page for the configuration request: modulename and managename,
     * filled by getPageParam.
     */
    protected Map<String, String> jsonQueryParam = new HashMap<>();

    /**
     * key: controll
     */
    private interface TopQueryControll {
        String WLBChooseDateView = "wlbchoosedateview";
        String WLBPeriodRangeView = "wlbperiodrangeview";
        String WLBQueryOrder = "wlbqueryorder";
        String WLBQueryUserdefined = "wlbqueryuserdefined";
        String WLBQuery = "wlbquery";
        String WLBRowByTopSum = "wlbrowbytopsum";
        String WLBSearchView = "wlbsearchview";
        String WLBTabTitle = "wlbtabtitle";
        /**
         * Query-panel entry whose value is picked from a base-class selection screen rather than
         * typed in.
         */
        String WLBQueryPar = "wlbquerypar"; //参数型
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_report_parent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the parent and shadow views are looked up here; every filter view is found later,
        // after it has been created.
        report_parent_view = findViewById(R.id.report_parent_view);

        linear_shadow = findViewById(R.id.linear_shadow);
    }


    @Override
    protected void personalMethod() {

    }


    //region 初始化Query绑定参数


    protected void clearQueryType() {
        initQueryView = false;
        queryNameByQueryView.clear();
        queryHelperClear();
        queryNameByOrderView = "";
        initOrderView = false;
        if (listOrder != null) {
            listOrder.clear();
        }
        currPositionValue = "";
        queryNameByOrderView = "";
        initUserdefinedView = false;
        if (listUserdefined != null) {
            listUserdefined.clear();
        }
        if (listUserdefinedBackValue != null) {
            listUserdefinedBackValue.clear();
        }
        currPosUserdefinedValue = "";
        queryNameByUserdefinedView = "";
        initDateView = false;
        queryNameByDateViewBegin = "";
        queryNameByDateViewEnd = "";
        initPeriodRangeView = false;
        queryNameByPeriodRangeViewBegin = "";
        queryNameByPeriodRangeViewEnd = "";
        initSearchView = false;
        queryNameBySearchView = "";
        initSumView = false;
        queryNameBySumView.clear();
        displayNameBySumView.clear();
    }

    /**
     * 只初始化一次
     * 设置 initQueryView 与 needInitQueryViewParamByServer
     */
    protected void dealQueryViewInitParam() {
        if (!initQueryView) {
            needInitQueryViewByServer = true;
            needInitQueryViewParamByServer = true;
            initParam();
            initQueryView = true;
        }
    }

    /**
     * Walks json.detail once and lets each entry's "controll" value fill the matching state, then
     * flags order and user-defined setup when options were found. A branch reads fields with
     * getString, which throws on a missing field; the catch then stops the rest of the loop and
     * skips the trailing flag step.
     */
    protected void getQueryDataByServer(JSONObject jsonObject) {
        try {
            queryJsonObject = jsonObject;
            String currentQueryKey = getCurrentQueryKey();
            String currentQueryKeyTmp = ";" + currentQueryKey + ";";
            JSONArray valueArary = jsonObject.getJSONObject("json").getJSONArray("detail");

            for (int ii = 0; ii < valueArary.length(); ii++) {
                JSONObject jsonObjectdata = valueArary.getJSONObject(ii);
                // Key filter applied when a subclass returns a non-empty key. With key "k",
                // entries whose keyname is "k" or contains ";k;" are kept, for example "a;k;b",
                // and an empty keyname always passes. A "sysadmin" keyname that passes is further
                // limited to managers.
                if (!StringUtils.isNullOrEmpty(currentQueryKey)) {
                    //按keyname过滤配置，keyname为空时不过滤
                    String keyName = jsonObjectdata.getString("keyname");
                    if (!StringUtils.isNullOrEmpty(keyName)) {
                        if (!(keyName.equals(currentQueryKey)
                                || keyName.contains(currentQueryKeyTmp)
                                || keyName.equals(currentQueryKey)
                                || keyName.contains(currentQueryKeyTmp))) {
                            continue;
                        }
                        if ((keyName.equals("sysadmin") || keyName.contains(";sysadmin;")) && !ConfigComm.isManager()) {
                            continue;
                        }
                    }
                }

                String controll = jsonObjectdata.getString("controll");
                // Every tab entry adds a title, but only the first sets the tab parameter name;
                // the last entry with init "1" becomes defaultTab.
                if (controll.equals(TopQueryControll.WLBTabTitle)) {//wlbtabtitle
                    tableTitleList.add(jsonObjectdata.getString("displayname"));
                    if (!needInitTab) {
                        needInitTab = true;
                        queryNameByTabTitle = jsonObjectdata.getString("queryname");
                    }
                    String init = jsonObjectdata.getString("init");
                    if (init.equals("1")) {
                        defaultTab = jsonObjectdata.getString("displayname");
                    }
                }
                // Subclasses can return false from needInitSearchView to ignore search-box
                // configuration entirely.
                if (needInitSearchView()) { //wlbsearchview
                    if (controll.equals(TopQueryControll.WLBSearchView)) { //wlbsearchview
                        queryNameBySearchView = jsonObjectdata.getString("queryname");
                        String init = jsonObjectdata.getString("init");
                        needScan = init.equals("scan");
                        searchViewHint = jsonObjectdata.getString("value");
                        if (!initSearchView) {
                            needInitSearchViewByServer = true;
                            needInitSearchViewParamByServer = true;
                            initSearchView = true;
                        }
                    }
                }
                // queryname must hold two comma-separated names, because both halves of the split
                // are read.
                if (controll.equals(TopQueryControll.WLBChooseDateView)) {//wlbchoosedateview
                    String[] arrayStr = jsonObjectdata.getString("queryname").split(",");
                    queryNameByDateViewBegin = arrayStr[0];
                    queryNameByDateViewEnd = arrayStr[1];
                    if (!initDateView) {
                        needInitChooseDataViewByServer = true;
                        needInitChooseDataViewParamByServer = true;
                        initDateView = true;
                    }
                }
                if (controll.equals(TopQueryControll.WLBPeriodRangeView)) {//wlbperiodrangeview
                    String[] arrayStr = jsonObjectdata.getString("queryname").split(",");
                    queryNameByPeriodRangeViewBegin = arrayStr[0];
                    queryNameByPeriodRangeViewEnd = arrayStr[1];
                    if (!initPeriodRangeView) {
                        needInitPeriodRangeViewByServer = true;
                        needInitPeriodRangeViewParamByServer = true;
                        initPeriodRangeView = true;
                    }
                }
                // Every entry becomes an option. An entry with init "1" selects the current value
                // and supplies the parameter name, then calls the setSelfInitOrder hook.
                if (controll.equals(TopQueryControll.WLBQueryOrder)) {
                    listOrder.add(jsonObjectdata.getString("value"));
                    String init = jsonObjectdata.getString("init");
                    if (init.equals("1")) { //wlbqueryorder
                        currPositionValue = jsonObjectdata.getString("value");
                        queryNameByOrderView = jsonObjectdata.getString("queryname");
                        needInitOrderViewByServer = true;
                        needInitOrderViewParamByServer = true;
                        setSelfInitOrder();
                    }
                }
                // Same pattern as the order branch, but it also keeps a back value per option; for
                // example value "Open" with an empty backvalue stores "Open" in both lists.
                if (controll.equals(TopQueryControll.WLBQueryUserdefined)) {
                    listUserdefined.add(jsonObjectdata.getString("value"));
                    String backvalue = jsonObjectdata.getString("backvalue");
                    if (backvalue.equals("")) {
                        backvalue = jsonObjectdata.getString("value");
                    }
                    listUserdefinedBackValue.add(backvalue);
                    String init = jsonObjectdata.getString("init");
                    if (init.equals("1")) { //wlbqueryuserdefined
                        currPosUserdefinedValue = jsonObjectdata.getString("value");
                        queryNameByUserdefinedView = jsonObjectdata.getString("queryname");
                        needInitUserdefinedViewByServer = true;
                        needInitUserdefinedViewParamByServer = true;
                        setSelfInitUserdefined();
                    }
                }
                // The init field selects how the QueryData is seeded. isAddData then decides
                // whether the queryname is recorded at the same index.
                if (controll.equals(TopQueryControll.WLBQuery)) {//wlbquery
                    boolean isAddData = true;
                    dealQueryViewInitParam();
                    String initstr = jsonObjectdata.getString("init");

                    // Date-like inits fall back to today's date from DataBoardTimeUtil when value
                    // or backvalue is empty, so the panel never starts with a blank date.
                    if (initstr.equals("defaultdate") ||
                            initstr.equals("prodate") ||
                            initstr.equals("deadlinedate") ||
                            initstr.equals("expiredate") ||
                            initstr.equals("billdate")
                    ) {
                        String value = jsonObjectdata.getString("value");
                        String backvalue = jsonObjectdata.getString("backvalue");
                        {
                            queryHelper.addData(new QueryData(
                                    initstr,
                                    jsonObjectdata.getString("displayname"),
                                    value.equals("") ? DataBoardTimeUtil.getNowDateString() : value,
                                    backvalue.equals("") ? DataBoardTimeUtil.getNowDateString() : backvalue
                            ));
                        }
                    } else if (initstr.equals("date")) {
                        queryHelper.addData(new QueryData(
                                initstr,
                                jsonObjectdata.getString("displayname"),
                                jsonObjectdata.getString("value"),
                                jsonObjectdata.getString("backvalue")
                        ));
                    } else if (initstr.equals("incarktype")) {

                        queryHelper.addData(new QueryData(
                                initstr,
                                jsonObjectdata.getString("displayname"),
                                ConfigComm.kFullName().equals("") ? jsonObjectdata.getString("value") : ConfigComm.kFullName(),
                                ConfigComm.kTypeId().equals("") ? jsonObjectdata.getString("backvalue") : ConfigComm.kTypeId()
                        ));
                    } else if (initstr.equals("modulename")) {
                        isAddData = setDefaultQueryData(initstr,
                                jsonObjectdata.getString("displayname"),
                                jsonObjectdata.getString("value"),
                                jsonObjectdata.getString("backvalue"),
                                jsonObjectdata.getString("queryname"));
                    } else if (initstr.equals("rangedate")) {//rangedate 时间范围
                        String[] arrayStr = jsonObjectdata.getString("queryname").split(",");
                        queryNameByDateViewBegin = arrayStr[0];
                        queryNameByDateViewEnd = arrayStr[1];
                        transitionDatetype = jsonObjectdata.getString("value");
                        if (transitionDatetype.equals("")) {
                            transitionDatetype = "本月";
                        }
                        DateInterval nowDate = ChooseDatePopupView.Companion.getDate(transitionDatetype);
                        transitionBeginDate = nowDate.getStart();
                        transitionEndDate = nowDate.getEnd();
                        beginDate = transitionBeginDate;
                        endDate = transitionEndDate;
                        needInitDate = false;
                        setDefaultQueryData(jsonObjectdata.getString("init"),
                                jsonObjectdata.getString("displayname"),
                                jsonObjectdata.getString("value"),
                                jsonObjectdata.getString("backvalue"),
                                jsonObjectdata.getString("queryname"));
                    } else {
                        isAddData = setDefaultQueryData(initstr,
                                jsonObjectdata.getString("displayname"),
                                jsonObjectdata.getString("value"),
                                jsonObjectdata.getString("backvalue"),
                                jsonObjectdata.getString("queryname"));
                    }
                    if (isAddData)
                        queryNameByQueryView.add(jsonObjectdata.getString("queryname"));
                }
                // Builds a picker entry. Its click callback opens the base-class selector with the
                // entry's getType2(), and its result callback reads the "info" extra from the
                // returned intent. A missing intent or missing info leaves the entry unchanged;
                // otherwise typeid becomes the background value and fullname the display value.
                if (controll.equals(TopQueryControll.WLBQueryPar)) {//wlbquerypar
                    dealQueryViewInitParam();
                    QueryData queryData = new QueryData(
                            jsonObjectdata.getString("displayname"),
                            jsonObjectdata.getString("value"),
                            jsonObjectdata.getString("backvalue"),
                            1,
                            jsonObjectdata.getString("init"));
                    queryData.setClickResult((requestCode, resultCode, data, target) -> {
                        if (data == null) {
                            return null;
                        }
                        BaseClassInfoModel baseClassInfoModel = (BaseClassInfoModel) data.getSerializableExtra("info");
                        if (baseClassInfoModel == null) {
                            return null;
                        }

                        target.setBgValue(baseClassInfoModel.getTypeid());
                        target.setFgValue(baseClassInfoModel.getFullname());
                        target.refreshSelf();

                        return null;
                    });
                    queryData.setClickCallback(((context, target) -> {
                        BaseInfoCommon.selectBaseClassForResult((Activity) context,
                                target.getType2(), false);
                        return null;
                    }));

                    queryHelper.addData(queryData);
                    queryNameByQueryView.add(jsonObjectdata.getString("queryname"));
                }
                // The queryname is the key read from each page response and the displayname is the
                // label in the totals row.
                if (controll.equals(TopQueryControll.WLBRowByTopSum)) {//wlbrowbytopsum
                    queryNameBySumView.add(jsonObjectdata.getString("queryname"));
                    displayNameBySumView.add(jsonObjectdata.getString("displayname"));
                }
            }
            // The order control is set up whenever any option exists, even if no entry had init
            // "1".
            if (!initOrderView) {
                if (listOrder.size() > 0) {
                    needInitOrderViewByServer = true;
                    needInitOrderViewParamByServer = true;
                    initOrderView = true;
                }
            }
            if (!initUserdefinedView) {
                if (listUserdefined.size() > 0) {
                    needInitUserdefinedViewByServer = true;
                    needInitUserdefinedViewParamByServer = true;
                    initUserdefinedView = true;
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Hook for query entries without a dedicated branch. Its return value decides whether the
     * queryname is recorded for that entry (the rangedate branch ignores it), so an override that
     * skips addData must return false.
     */
    protected boolean setDefaultQueryData(String initstr, String displayname,
                                          String value, String backvalue, String queryName) {
        queryHelper.addData(new QueryData(
                initstr,
                displayname,
                value,
                backvalue));
        return true;
    }

    /**
     * A non-empty "currTabTitle" intent extra wins, then defaultTab, then the first title. It is
     * only called while needInitTab is set, and the parser sets that flag in the same step that
     * adds a title.
     */
    protected String getCurrTabTitle() {
        String newCurrTabTitle = getIntent().getExtras().getString("currTabTitle");
        if (newCurrTabTitle == null) newCurrTabTitle = "";
        if (newCurrTabTitle.equals("")) {
            if (StringUtils.isNullOrEmpty(defaultTab)) newCurrTabTitle = tableTitleList.get(0);
            else newCurrTabTitle = defaultTab;
        }
        return newCurrTabTitle;
    }

    /**
     * Keeps a non-empty current value over the argument. For example, with current "A", calling it
     * with "B" still shows "A"; the argument only applies when the current value is "".
     */
    protected void updatePosition(String position) {
        if (queryOrder != null) {
            //已有当前值时保留当前值
            if (!"".equals(currPositionValue)) {
                position = currPositionValue;
            }
            currPositionValue = position;
            queryOrder.updatePosition(currPositionValue);
        }
    }

    protected void updatePosUserdefined(String posUserdefined) {
        if (queryUserdefined != null) {
            //已有当前值时保留当前值
            if (!"".equals(currPosUserdefinedValue)) {
                posUserdefined = currPosUserdefinedValue;
            }
            currPosUserdefinedValue = posUserdefined;
            queryUserdefined.updatePosition(currPosUserdefinedValue);
        }
    }

    /**
     * Hook for the keyname filter in getQueryDataByServer; returning "" disables filtering.
     */
    protected String getCurrentQueryKey() {
        return "";
    }

    /**
     * 根据navMap初始化toptab queryView quickSearch等查询条件,打通levelView报表之间跳转时,查询条件自动传递过来。
     */
    protected void initQueryViewByServer() {

        // Despite its name, this is the 50dp height given to every generated row.
        int scrrenWidth = DimenUtil.dp2px(mContext, 50f);

        LinearLayout.LayoutParams searchViewParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrrenWidth);

        LinearLayout.LayoutParams searchViewParamQueryView1 = new LinearLayout.LayoutParams(0, scrrenWidth);
        searchViewParamQueryView1.weight = 1f;
        searchViewParamQueryView1.gravity = Gravity.CENTER;

        topHasChild = true;
        // An empty top layout means this is the first build, so rootView is created. On later
        // calls rootView is already a child of the top layout, so topHasChild becomes true and
        // nothing is duplicated.
        if (layoutReportTop == null || layoutReportTop.getChildCount() < 1) {
            topHasChild = false;
            if (layoutReportTop == null)
                layoutReportTop = (LinearLayout) findViewById(R.id.layout_report_top);
            rootView = new LinearLayout(mContext);
            rootView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootView.setLayoutParams(lp);
            layoutReportTop.addView(rootView);
        }
        addPageTop(rootView);
        if (needInitTab) {
            //初始化tab
            currTabTitle = getCurrTabTitle();
            WLBViewTabTitle viewTabTitle = new WLBViewTabTitle(mContext, tableTitleList, currTabTitle);
            // A tab click clears the search text and runs the hooks around initDetail. initDetail
            // rebuilds every parameter, including the new tab under queryNameByTabTitle, and
            // reloads the list.
            viewTabTitle.setOnWLBViewTabTitleClickListener((child, btnTitle) -> {
                currTabTitle = btnTitle;
                if (searchView != null)
                    searchView.clearSearchText();
                userChangeTabBefore();
                tabTitleChange();
                initDetail();
                userChangeTabAfter();
            });
            rootView.addView(viewTabTitle);
            // Notifies the subclass of the initial tab. needInitTab is then reset so later builds
            // don't add a second tab bar.
            tabTitleChange();
            needInitTab = false;
        }
        Log.d(TAG, "是否需要" + needInitSearchViewByServer);
        //<editor-fold desc="初始化SearchView和QueryView">
        if (needInitSearchViewByServer) {
            Log.d(TAG, "topHasChild" + topHasChild);
            //初始化searchView和queryView
            if (queryShowSearchViewRight) {
                if (!topHasChild) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(searchViewParam1);

                    WLBSearchView wlbSearchView = new WLBSearchView(mContext);
                    wlbSearchView.setId(R.id.search_view);
                    LinearLayout.LayoutParams searchViewParamQueryView = new LinearLayout.LayoutParams(0, scrrenWidth);
                    searchViewParamQueryView.weight = 1f;
                    wlbSearchView.setLayoutParams(searchViewParamQueryView);
                    linearLayout.addView(wlbSearchView);

                    WLBQuery wlbQuery = new WLBQuery(mContext);
                    wlbQuery.setId(R.id.query);
                    scrrenWidth = DimenUtil.dp2px(mContext, 50f);
                    LinearLayout.LayoutParams searchViewParamQueryView2 = new LinearLayout.LayoutParams(scrrenWidth, scrrenWidth);
                    searchViewParamQueryView2.rightMargin = DimenUtil.dp2px(mContext, 5f);
                    wlbQuery.setLayoutParams(searchViewParamQueryView2);
                    linearLayout.addView(wlbQuery);
                    rootView.addView(linearLayout);
                }
                needInitSearchViewByServer = false;
                needInitQueryViewByServer = false;
            }
            //初始化searchView
            else {
                if (!topHasChild) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(searchViewParam1);

                    WLBSearchView wlbSearchView = new WLBSearchView(mContext);
                    wlbSearchView.setId(R.id.search_view);
                    wlbSearchView.setLayoutParams(searchViewParam1);
                    linearLayout.addView(wlbSearchView);

                    rootView.addView(linearLayout);
                }
                needInitSearchViewByServer = false;
            }
        }
        //</editor-fold>

        //<editor-fold desc="初始化筛选条件">
        boolean showBottomHasChild = false;
        if (needInitChooseDataViewByServer) {//初始化时间筛选
            if (!topHasChild) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(searchViewParam1);

                WLBChooseDateView wlbChooseDateView = new WLBChooseDateView(mContext);
                wlbChooseDateView.setId(R.id.choose_date);
                wlbChooseDateView.setLayoutParams(searchViewParamQueryView1);
                wlbChooseDateView.setGravity(Gravity.CENTER);
                linearLayout.addView(wlbChooseDateView);
                rootView.addView(linearLayout);
                showBottomHasChild = true;
            }
            needInitChooseDataViewByServer = false;
        }
        if (needInitPeriodRangeViewByServer) {
            if (!topHasChild) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(searchViewParam1);

                WLBPeriodRangeView periodRangeView = new WLBPeriodRangeView(mContext);
                periodRangeView.setId(R.id.period_range);
                periodRangeView.setLayoutParams(searchViewParamQueryView1);
                linearLayout.addView(periodRangeView);
                rootView.addView(linearLayout);
                showBottomHasChild = true;
            }
            needInitPeriodRangeViewByServer = false;
        }
        if (needInitOrderViewByServer) {
            if (!topHasChild) {
                LinearLayout linearLayout;
                if (!showBottomHasChild) {
                    linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(searchViewParam1);
                    rootView.addView(linearLayout);
                    showBottomHasChild = true;
                } else {
                    // Reuses the last row of rootView, which is the date or period row added above
                    // or the row just created for a previous control.
                    linearLayout = (LinearLayout) rootView.getChildAt(rootView.getChildCount() - 1);
                }
                WLBQueryOrder wlbQueryOrder = new WLBQueryOrder(mContext);
                wlbQueryOrder.setId(R.id.query_order);
                wlbQueryOrder.setLayoutParams(searchViewParamQueryView1);
                linearLayout.addView(wlbQueryOrder);
            }
            needInitOrderViewByServer = false;
        }
        if (needInitUserdefinedViewByServer) {
            if (!topHasChild) {
                LinearLayout linearLayout;
                if (!showBottomHasChild) {
                    linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(searchViewParam1);
                    rootView.addView(linearLayout);
                    showBottomHasChild = true;
                } else {
                    linearLayout = (LinearLayout) rootView.getChildAt(rootView.getChildCount() - 1);
                }
                WLBQueryUserdefined wlbQueryUserdefined = new WLBQueryUserdefined(mContext);
                wlbQueryUserdefined.setId(R.id.query_userdefined);
                wlbQueryUserdefined.setLayoutParams(searchViewParamQueryView1);
                linearLayout.addView(wlbQueryUserdefined);
            }
            needInitUserdefinedViewByServer = false;
        }
        if (needInitQueryViewByServer) {
            if (!topHasChild) {
                LinearLayout linearLayout;
                if (!showBottomHasChild) {
                    linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(searchViewParam1);
                    // Goes through a hook so a subclass can place the query row elsewhere.
                    rootViewAdd2Row(linearLayout);
                    showBottomHasChild = true;
                } else {
                    linearLayout = (LinearLayout) rootView.getChildAt(rootView.getChildCount() - 1);
                }
                WLBQuery wlbQuery = new WLBQuery(mContext);
                wlbQuery.setId(R.id.query);
                wlbQuery.setLayoutParams(searchViewParamQueryView1);
                linearLayout.addView(wlbQuery);
            }
            needInitQueryViewByServer = false;
        }
        //</editor-fold>

        addTopInfoTopOfDetail(rootView);
    }

    protected void rootViewAdd2Row(LinearLayout linearLayout) {
        rootView.addView(linearLayout);
    }

    /**
     * Re-applies the scan flag and hint to an existing search view and marks its wiring as done.
     */
    protected void resetSearchView() {
        if (searchView != null) {
            if (needScan) {
                searchView.setShowScanBarcode(true);
            } else {
                searchView.setShowScanBarcode(false);
            }
            searchView.setHintText(searchViewHint);
            needInitSearchViewParamByServer = false;
        }
    }

    /**
     * 对topTab、quickSearchView、dateView、queryView初始化赋值、以及配置条件事件
     */
    protected void initQueryViewParamByServer() {
        if (needInitSearchViewParamByServer) {
            initSearchView();
            if (needScan) {
                searchView.setShowScanBarcode(true);
            } else {
                // With the "CHANGE" extra set, the search text is sent under the fixed parameter
                // name "searchstr" instead of the configured one.
                if (getIntent().getBooleanExtra("CHANGE", false)) {
                    queryNameBySearchView = "searchstr";
                    searchView.setOnSearchListener(s -> searchViewCallBack());
                }
                searchView.setShowScanBarcode(false);
            }
            searchView.setHintText(searchViewHint);
            // A preset searchViewText from a subclass is shown in the box at setup.
            if (!"".equals(searchViewText)) {
                searchView.setSearchText(searchViewText);
            }
            needInitSearchViewParamByServer = false;
        }

        if (needInitChooseDataViewParamByServer) {
            initChooseDateView();
            needInitChooseDataViewParamByServer = false;
        }

        if (needInitPeriodRangeViewParamByServer) {
            initPeriodRangeView();
            needInitPeriodRangeViewParamByServer = false;
        }
        if (needInitOrderViewParamByServer) {
            initQueryOrder();
            needInitOrderViewParamByServer = false;
        }
        if (needInitUserdefinedViewParamByServer) {
            initQueryUserdefined();
            needInitUserdefinedViewParamByServer = false;
        }
        if (needInitQueryViewParamByServer) {
            initQueryView();
            needInitQueryViewParamByServer = false;
        }
    }
    //endregion

    //region 初始化相应参数
    protected void initPageParam(Map<String, String> params) {
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("publicquery")
                .jsonParam("discribe", "获取单个查询页面参数")
                .jsonParams(params)
                .jsonParam("returntype", "jsonarray")
                .erpServer()
                .successListener((action, message, type, responseData) -> {
                    //动态生成报表顶部的布局
                    clearQueryType();
                    getQueryDataByServer(responseData);
                    initQueryViewByServer();
                    initQueryViewParamByServer();
                    initDetail();
                })
                .post();
    }

    /**
     * 获取页面参数，有需要重写方法
     */
    @Override
    protected void getPageParam() {
        menuModel = (MenuModel) (Objects.requireNonNull(getIntent().getExtras()).getSerializable("menuModel"));

        if (menuModel == null) {
            jsonQueryParam.put("modulename", getIntent().getExtras().getString("menuid"));
            if (getIntent().getExtras().containsKey("managename")) {
                jsonQueryParam.put("managename", getIntent().getExtras().getString("managename", ""));
            } else {
                jsonQueryParam.put("managename", "");
            }
        } else {
            if (getIntent().getExtras().getBoolean("CHANGE")) {
                jsonQueryParam.put("modulename", getIntent().getExtras().getString("menuId"));
                titleContent = getIntent().getExtras().getString("CONTENT");
                CommonQueryActivity.content = titleContent;
                CommonQueryActivity.show = true;
            } else {
                jsonQueryParam.put("modulename", menuModel.getMenuid());
            }
            jsonQueryParam.put("managename", menuModel.getManagename());
        }
        initPageParam(jsonQueryParam);
    }
    //endregion

    @Override
    protected void initData() {

    }

    /**
     * item数据类
     */
    //region item
    protected Item demo_item;
    //endregion Item

    /**
     * 获取网络实体类
     * 通过反射内的泛型获取对象
     *
     * @param <Item>
     * @return
     */
    protected <Item> Class<Item> getClassByItem() {
        return (Class<Item>) getGenericType(this);
    }

    /**
     * Returns null when the superclass is not parameterized or when its first argument is not a
     * plain Class, such as a type variable or List<X>.
     */
    public static Class<?> getGenericType(Object object) {
        Type type = object.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (typeArguments != null && typeArguments.length > 0) {
                Type actualTypeArgument = typeArguments[0];
                if (actualTypeArgument instanceof Class) {
                    return (Class<?>) actualTypeArgument;
                }
            }
        }
        return null;
    }

    /**
     * Sets the transition range to the current month's begin and end, with "本月" as both type and
     * label.
     */
    protected void updateDate() {
        transitionBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        transitionEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        transitionDatetype = "本月";
        transitionShowDate = "本月";
    }


    /**
     * 初始化参数方法，筛选条件和搜索筛选以及单据类型分配参数
     *
     */
    protected void initDefaultQuery() {
        jsonParam.clear();
        Map<String, String> jsonParamUniv = new HashMap<>();
        boolean haveRange = false;
        if (queryHelper != null) {
            for (int i = 0; i < queryHelper.getDatas().size(); i++) {//初始查询参数
                // Pairs data entry i with name i; rangedate entries add nothing because their
                // dates are sent under the date-range names.
                if (Objects.requireNonNull(queryHelper.getAt(i)).getType().equals("rangedate")) {
                    haveRange = true;
                } else {
                    jsonParam.put(queryNameByQueryView.get(i), Objects.requireNonNull(queryHelper.getAt(i)).getBgValue());
                }
            }
        }

        // A local variable with the same name as the field; a non-empty intent extra wins over the
        // field value.
        String currPositionValue = getIntent().getExtras().getString("currPositionValue");
        if (currPositionValue == null) {
            currPositionValue = "";
        }
        //初始查询参数
        jsonParam.put(queryNameByOrderView, currPositionValue.equals("") ? this.currPositionValue : currPositionValue);
        // The subclass hook runs before intent extras are consulted, and only transition fields
        // still "" are filled from "beginDate", "endDate" and "datetype", so values set in the
        // hook take precedence.
        setDefaultDate();


        if ("".equals(transitionBeginDate)) {
            transitionBeginDate = getIntent().getExtras().getString("beginDate");
            if (transitionBeginDate == null)
                transitionBeginDate = "";
        }
        if ("".equals(transitionEndDate)) {
            transitionEndDate = getIntent().getExtras().getString("endDate");
            if (transitionEndDate == null)
                transitionEndDate = "";
        }
        if ("".equals(transitionDatetype)) {
            transitionDatetype = getIntent().getExtras().getString("datetype");
            if (transitionDatetype == null)
                transitionDatetype = "";
        }

        // With needInitDate true, the begin date sent is transitionBeginDate when it is non-empty,
        // otherwise the current month's begin. With needInitDate false, beginDate from the
        // rangedate entry or the chooser is sent.
        if (!queryNameByDateViewBegin.equals("")) {
            if (needInitDate) {
                beginDate = DataBoardTimeUtil.getTimeMonthBegin();
                jsonParam.put(queryNameByDateViewBegin, transitionBeginDate.equals("") ? beginDate : transitionBeginDate);
            } else {
                jsonParam.put(queryNameByDateViewBegin, beginDate);
            }
        }

        if (!queryNameByDateViewEnd.equals("")) {
            if (needInitDate) {
                endDate = DataBoardTimeUtil.getTimeMonthEnd();
                jsonParam.put(queryNameByDateViewEnd, transitionEndDate.equals("") ? endDate : transitionEndDate);
            } else {
                jsonParam.put(queryNameByDateViewEnd, endDate);
            }
        }

        // The chooser label shows transitionShowDate when it is set, otherwise the interval type.
        if (!transitionDatetype.equals("")) {
            if (chooseDateView != null) {
                chooseDateView.setTextDate(StringUtils.isNullOrEmpty(transitionShowDate) ? transitionDatetype : transitionShowDate);
                chooseDateView.setCurDateInterval(new DateInterval(transitionDatetype, transitionBeginDate, transitionEndDate));
            }
        }

        String beginPeriodTmp = getIntent().getExtras().getString("beginPeriod");
        if (beginPeriodTmp == null) {
            beginPeriodTmp = "";
        }

        String endPeriodTmp = getIntent().getExtras().getString("endPeriod");
        if (endPeriodTmp == null) {
            endPeriodTmp = "";
        }
        // Both period ends default to ConfigComm.currentPeriod(), and the
        // "beginPeriod"/"endPeriod" intent extras override them. With no extras, the same current
        // period is sent as both begin and end.
        if (!queryNameByPeriodRangeViewBegin.equals("")) {//添加期间的值
            beginPeriod = ConfigComm.currentPeriod();
            if (StringUtils.isNullOrEmpty(beginPeriodTmp)) {
                beginPeriodTmp = beginPeriod;
            }
            jsonParam.put(queryNameByPeriodRangeViewBegin, beginPeriodTmp);
        }

        if (!queryNameByPeriodRangeViewEnd.equals("")) {//添加期间的值
            endPeriod = ConfigComm.currentPeriod();
            if (StringUtils.isNullOrEmpty(endPeriodTmp)) {
                endPeriodTmp = endPeriod;
            }
            jsonParam.put(queryNameByPeriodRangeViewEnd, endPeriodTmp);
        }

        if (!beginPeriodTmp.equals("")) {
            if (periodRangeView != null) {
                periodRangeView.setPeriod(beginPeriodTmp, endPeriodTmp);
            }
        }
        if (!queryNameByTabTitle.equals("")) {//添加tab字段
            jsonParam.put(queryNameByTabTitle, currTabTitle);
        }

        if (queryHelper != null) {
            if (haveRange) {//设置时间范围字段
                queryHelper.setInitRangeDate(new DateInterval(transitionDatetype, transitionBeginDate, transitionEndDate));
            }
        }
    }

    /**
     * Date state carried between intent extras, a rangedate entry, the date chooser and the query
     * panel; "" means not yet set and lets the next source fill it.
     */
    protected String transitionBeginDate = "";
    protected String transitionEndDate = "";
    protected String transitionDatetype = "";
    protected String transitionShowDate = "";

    protected void setDefaultDate() {
    }

    /**
     * The first call creates the RecycleViewHelper with a factory that builds and configures the
     * adapter. Later calls hand over the new parameters and reset the adapter to page 0 with the
     * new request and emptied data. detailInit runs after the parameters are built.
     */
    protected void initDetail() {
        initDefaultQuery();
        detailInit();
        if (recycleViewHelper == null) {
            //初始化RecyclerView
            recycleViewHelper = new RecycleViewHelper(this, R.id.recycleView, jsonParam, (liteHttp) -> {
                beforeRefreshData();
                mAdapter = new ReportAdapter(liteHttp);
                mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener() {

                    @Override
                    public Object convert(String data, Object bo) {

                        // Parses each page's raw JSON into the Item class. Totals are recomputed
                        // only when the adapter's page index is 0, so they always come from the
                        // first page's response.
                        Gson gson = new Gson();
                        demo_item = gson.fromJson(
                                data,
                                getClassByItem()
                        );
                        if (demo_item != null) {
                            if (mAdapter.getPageIndex() == 0) {
                                setSum(data, demo_item);
                            }
                        }

                        return demo_item;
                    }

                    @Override
                    public void bindDataToView(boolean isLoadMore, final int position, String data, Object bo, JSONObject respone) {
                        //对不同实体类的Detail提取 并传递到子类Override方法里
                        Class<Item> ItemClass = getClassByItem();
                        @SuppressWarnings("unchecked") List<Bean> listDetail = null;
                        Method getDetail = null;
                        try {
                            getDetail = ItemClass.getMethod("getDetail");
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        (getDetail).setAccessible(true);
                        try {
                            listDetail = (List<Bean>) ((getDetail).invoke(bo));
                            if (isLoadMore) {
                                handleLoadMoreData(listDetail);
                                mAdapter.loadMoreDatasSuccess(listDetail);
                            } else {
                                initSelfNdxData((Item) bo);
                                handleLoadFirstData(listDetail);
                                mAdapter.setDatas(listDetail);
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                });

                mAdapter.setOnItemClickListener(this::onDetailItemClick);
                // An optional "initJsonObject" extra is parsed and given to the adapter through
                // setInitData; malformed JSON is printed and otherwise ignored.
                if (getIntent().hasExtra("initJsonObject")) {
                    try {
                        JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("initJsonObject"));
                        mAdapter.setInitData(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                initAdapter();
                return mAdapter;
            });
        } else {
            recycleViewHelper.SetRecyclerViewParams(this, jsonParam, (liteHttp2) -> {
                mAdapter.setPageIndex(0);
                mAdapter.setLiteHttp(liteHttp2);
                mAdapter.getDatas().clear();
                return mAdapter;
            });
        }
    }

    /**
     * sum的json赋值到List中
     *
     * @param jsonData
     */
    protected void setSumToList(String jsonData) {
        try {
            if (!jsonData.equals("")) {
                JSONObject json = new JSONObject(jsonData);
                for (int i = 0; i < queryNameBySumView.size(); i++) {
                    topSumList.put(displayNameBySumView.get(i), json.getString(queryNameBySumView.get(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 外部设置sum效果
     *
     * @param data
     * @param demo_item
     */
    protected void setSum(String data, Item demo_item) {
        topSumList.clear();
        setSumToList(data);
        if (topSumList.size() > 0) {
            if (!initWLBRowByBottomSum(demo_item)) {
                initWLBRowByTopSum();
            }
        } else {
            if (topSum != null) {
                topSum.setVisibility(View.GONE);
            }
        }
    }

    protected boolean initWLBRowByBottomSum(Item demo_item) {
        return false;
    }

    /**
     * 设置统计详细布局并且初始化
     */
    protected void initWLBRowByTopSum() {
        if (topSumList.size() > 0) {
            if (!topHasChild && rootView.findViewById(R.id.top_sum) == null) {
                //统计类solidview
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(lp);

                WLBRowByTopSum wlbRowByTopSum = new WLBRowByTopSum(mContext);
                wlbRowByTopSum.setId(R.id.top_sum);
                wlbRowByTopSum.setLayoutParams(lp);
                linearLayout.addView(wlbRowByTopSum);
                //需要直接加在到rootview
                rootView.addView(linearLayout);
            }
        }

        if (topSum == null) {
            topSum = (WLBRowByTopSum) findViewById(R.id.layout_report_sum);
        }
        topSum.setOrientation(LinearLayout.HORIZONTAL);
        topSum.initList(topSumList);
    }

    /**
     * 新增顶部布局
     *
     * @param viewsLayoutId
     */
    protected void initTop(int viewsLayoutId) {
        layoutReportTop = (LinearLayout) findViewById(R.id.layout_report_top);
        layoutReportTop.removeAllViews();

        View view = LayoutInflater.from(mContext).inflate(viewsLayoutId, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        layoutReportTop.addView(view);
    }

    /**
     * 新增底部sum布局
     *
     * @param viewsLayoutId
     */
    protected void initBottom(int viewsLayoutId) {
        layout_report_bottom = (LinearLayout) findViewById(R.id.layout_report_bottom);
        layout_report_bottom.removeAllViews();

        View view = LayoutInflater.from(mContext).inflate(viewsLayoutId, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        layout_report_bottom.addView(view);
    }

    //region 初始化各种View
    protected void initSearchView() {
        ll_SearchView = (LinearLayout) findViewById(R.id.ll_SearchView);
        searchView = (WLBSearchView) findViewById(R.id.search_view);
        searchView.setOnSearchListener(s -> searchViewCallBack());
    }

    /**
     * Clears the list and cancels any running request, then sets the search parameter on the
     * helper's request and refreshes. The parameter stays on that request for later pages.
     */
    protected void searchViewCallBack() {
        clearAdapter();
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecycleViewLiteHttp().
                    jsonParam(queryNameBySearchView, searchView.getSearchText());
            beforeRefreshData();
            mAdapter.refresh();
        }
    }

    /**
     * 初始化日期view
     */
    protected void initChooseDateView() {
        //筛选条件
        chooseDateView = (WLBChooseDateView) findViewById(R.id.choose_date);
        // The chooser's callback must return a value, so null is returned after handling the
        // interval.
        chooseDateView.setCallback(interval -> {
            chooseDateCallBack(interval);
            return null;
        });

    }

    protected void initPeriodRangeView() {
        //期间段
        periodRangeView = findViewById(R.id.period_range);
        // A period change clears the list, stores both ends and sends them on the helper's request
        // before refreshing.
        periodRangeView.setAfterPeriodRangeChange(new WLBPeriodRangeView.WLBPeriodRangeAfterChange() {
            @Override
            public void afterChange(String begin, String end) {
                clearAdapter();
                beginPeriod = begin;
                endPeriod = end;
                if (recycleViewHelper != null) {
                    recycleViewHelper.getRecycleViewLiteHttp().
                            jsonParam(queryNameByPeriodRangeViewBegin, beginPeriod).
                            jsonParam(queryNameByPeriodRangeViewEnd, endPeriod);
                    beforeRefreshData();
                    mAdapter.refresh();
                }
            }
        });
    }

    protected void dismissChooseDateView() {
        chooseDateView.dismiss();
    }

    /**
     * Writes the chosen range into the transition fields as well. A later initDetail, for example
     * after a tab change, then keeps this range instead of falling back to month defaults.
     */
    protected void chooseDateCallBack(DateInterval interval) {

        clearAdapter();
        beginDate = interval.getStart();
        endDate = interval.getEnd();
        transitionBeginDate = beginDate;
        transitionEndDate = endDate;
        transitionDatetype = interval.getType();
        dismissChooseDateView();
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecycleViewLiteHttp().
                    jsonParam(queryNameByDateViewBegin, beginDate).
                    jsonParam(queryNameByDateViewEnd, endDate);
            beforeRefreshData();
            mAdapter.refresh();
        }
    }

    /**
     * 正常未组装过的filter
     *
     * @param jsonParam
     */
    protected void beforeFilter(HashMap<String, String> jsonParam) {

    }

    protected void initQueryOrder() {
        queryOrder = (WLBQueryOrder) findViewById(R.id.query_order);
        setQueryOrder();
    }

    protected void initQueryUserdefined() {
        queryUserdefined = (WLBQueryUserdefined) findViewById(R.id.query_userdefined);
        setQueryUserdefined();
    }

    /**
     * 设置下拉值到view
     */
    protected void setQueryOrder() {
        currPositionValue = getCurrPositionValue();
        queryOrder.initParam(linear_shadow, listOrder, currPositionValue, this::queryOrderCallBack);
    }

    protected void setQueryUserdefined() {
        currPosUserdefinedValue = getCurrPosUserdefinedValue();
        queryUserdefined.initParam(linear_shadow, listUserdefined, currPosUserdefinedValue, this::queryUserdefinedCallBack);
    }

    /**
     * A non-empty "currPositionValue" intent extra wins over the field.
     */
    protected String getCurrPositionValue() {
        String currPositionValueTmp = getIntent().getExtras().getString("currPositionValue");
        if (currPositionValueTmp == null) currPositionValueTmp = "";
        return currPositionValueTmp.equals("") ? currPositionValue : currPositionValueTmp;
    }

    protected String getCurrPosUserdefinedValue() {
        String currPosUserdefinedValueTmp = getIntent().getExtras().getString("currPosUserdefinedValue");
        if (currPosUserdefinedValueTmp == null) currPosUserdefinedValueTmp = "";
        return currPosUserdefinedValueTmp.equals("") ? currPosUserdefinedValue : currPosUserdefinedValueTmp;
    }

    /**
     * The reported position indexes listOrder, and the display value itself is sent as the
     * parameter.
     */
    protected void queryOrderCallBack(int position) {
        clearAdapter();
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecycleViewLiteHttp().
                    jsonParam(queryNameByOrderView, listOrder.get(position));
            beforeQueryOrderCallBack(position);
            beforeRefreshData();
            mAdapter.refresh();
        }
    }

    protected void beforeQueryOrderCallBack(int position) {

    }

    /**
     * Unlike the order dropdown, this sends the back value stored at the chosen position.
     */
    protected void queryUserdefinedCallBack(int position) {
        clearAdapter();
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecycleViewLiteHttp().
                    jsonParam(queryNameByUserdefinedView, listUserdefinedBackValue.get(position));
            beforeQueryUserdefinedCallBack(position);
            beforeRefreshData();
            mAdapter.refresh();
        }
    }

    protected void beforeQueryUserdefinedCallBack(int position) {

    }

    /**
     * Ensures queryHelper exists before the panel binds to it. It sets CommonQueryActivity's
     * static title, show flag and showAllBill from the "CONTENT" and "CHANGE" extras; these static
     * fields are shared and onDestroy resets only show.
     */
    protected void initQueryView() {
        initParam();
        query = (WLBQuery) findViewById(R.id.query);
        if (query != null) {
            titleContent = getIntent().hasExtra("CONTENT") ? getIntent().getStringExtra("CONTENT") : "";
        }
        show = getIntent().getBooleanExtra("CHANGE", false);
        if (show) {
            CommonQueryActivity.content = titleContent;
            CommonQueryActivity.show = true;
        } else {
            CommonQueryActivity.show = false;
            CommonQueryActivity.content = "";
        }
        CommonQueryActivity.showAllBill = showQueryAllBill();
        if (query != null) {
            query.initEvent(queryHelper);
        }
    }

    /**
     * Creates queryHelper once; its callback, run when the query panel is confirmed, goes to
     * resultForScreen. initQueryParam runs only at that creation.
     */
    public void initParam() {
        if (queryHelper == null) {
            queryHelper = new QueryHelper((queryHelper) -> {
                resultForScreen(queryHelper);
                return null;
            });
            initQueryParam();
        }
    }

    /**
     * 重写queyHelper的初始设置值
     */
    protected void initQueryParam() {
    }

    protected boolean showQueryAllBill() {
        return true;
    }
    //endregion

    protected void resultForScreen(QueryHelper queryHelper) {
        clearAdapter();
        HashMap<String, String> jsonParam = new HashMap<>();
        boolean havatRange = false;
        for (int i = 0; i < this.queryHelper.getDatas().size(); i++) {
            if (Objects.requireNonNull(this.queryHelper.getAt(i)).getType().equals("rangedate")) {
                havatRange = true;
            } else {
                jsonParam.put(queryNameByQueryView.get(i), Objects.requireNonNull(this.queryHelper.getAt(i)).getBgValue());
            }
        }
        if (havatRange) {
            beginDate = queryHelper.getCurDateInterval().getStart();
            endDate = queryHelper.getCurDateInterval().getEnd();
            transitionBeginDate = beginDate;
            transitionEndDate = endDate;
            transitionDatetype = queryHelper.getCurDateInterval().getType();
            //设置时间范围字段
            if (!queryNameByDateViewBegin.equals("")) {
                jsonParam.put(queryNameByDateViewBegin, beginDate);
            }
            if (!queryNameByDateViewEnd.equals("")) {
                jsonParam.put(queryNameByDateViewEnd, endDate);
            }

        }

        if (this.recycleViewHelper != null) {
            this.beforeFilter(jsonParam);
            this.recycleViewHelper.getRecycleViewLiteHttp().jsonParamsReplace(jsonParam);
            this.beforeRefreshData();
            clearAdapter();
            mAdapter.refresh();
        }
    }

    //region 详细信息
    /**
     * 在getClassByItem()后执行
     */
    protected void detailInit() {

    }

    protected void beforeRefreshData() {

    }

    protected void holderDeal(View view) {

    }

    protected void initAdapter() {

    }

    /**
     * Receives taps on detail rows through the adapter's item click listener; empty by default.
     */
    protected void onDetailItemClick(View view, int position, Bean dataBean) {

    }

    protected void initSelfNdxData(Item item) {

    }

    protected void handleLoadFirstData(List<Bean> list) {

    }

    protected void handleLoadMoreData(List<Bean> list) {

    }

    /**
     * Called for every bound row after holderDeal, with the row's data and position; empty by
     * default.
     */
    protected <BeanT> void viewHolderBind(BeanT dataBean, int position) {

    }
    //endregion

    /**
     * 清空所有搜索条件
     */
    private void queryHelperClear() {
        if (queryHelper != null) {
            queryHelper.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        queryHelperClear();
        demo_item = null;
        searchView = null;
        CommonQueryActivity.show = false;
    }


    /**
     * Detaches the adapter, cancels any running request and raises isHandlerHttpCancel, then
     * empties the rows and reattaches the adapter so the list shows empty until the refresh
     * returns.
     */
    protected void clearAdapter() {
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecyclerView().setAdapter(null);
            LiteHttp liteHttp = recycleViewHelper.getRecycleViewLiteHttp();
            if (liteHttp != null) {
                isHandlerHttpCancel = true;
                liteHttp.CurrentCallCancel();
            }

            if ((mAdapter).mDatas != null) {
                (mAdapter).mDatas.clear();
            }
            mAdapter.notifyDataSetChanged();
            recycleViewHelper.getRecyclerView().setAdapter(mAdapter);
        }
    }

    protected void refreshData() {
        if (mAdapter != null) {
            clearAdapter();
            mAdapter.refresh();
        }
    }

    /**
     * Replaces the request's parameters wholesale and refreshes without calling beforeRefreshData.
     */
    protected void refreshDataByParam(HashMap<String, String> jsonParam) {
        if (mAdapter != null) {
            clearAdapter();
            if (recycleViewHelper != null) {
                recycleViewHelper.getRecycleViewLiteHttp().jsonParamsReplace(jsonParam);
                mAdapter.refresh();
            }
        }
    }

    protected boolean needInitSearchView() {
        return true;
    }

    protected void setSelfInitOrder() {

    }

    protected void setSelfInitUserdefined() {

    }

    //region adapter
    public class ReportAdapter extends LeptonLoadMoreAdapter<Bean> {

        public ReportAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected DemoHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            return new DemoHolder(view);
        }

        @Override
        public void loadMoreDatasFail() {
            // A failure caused by clearAdapter's cancellation only hides the footer; any other
            // failure shows the normal load-failure state.
            if (isHandlerHttpCancel) {
                super.noMoreDataAndDontShowFooter();
            } else {
                super.loadMoreDatasFail();
            }
            isHandlerHttpCancel = false;
        }

        /**
         * viewholder
         */
        public class DemoHolder extends LeptonViewHolder<Bean> {

            public DemoHolder(View itemView) {
                super(itemView);
                holderDeal(itemView);
            }

            @Override
            protected void bindDataToViewHolder(Bean dataBean, int postion) {
                holderDeal(itemView);
                viewHolderBind(dataBean, postion);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Shows the scanned code in the search box and searches 500 ms later on a Handler created on
     * the calling thread. A null code, or a missing search view, does nothing.
     */
    protected void scanBarcodeCallBack(String code) {
        if (code == null) {
            return;
        }
        if (searchView != null) {
            searchView.setSearchText(code);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchViewCallBack();
                }
            }, 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the barcode request is handled here; its result carries the code in the "barcode"
        // extra.
        if (requestCode == CommonScanActivity.REQUEST_BARCODE) {
            //扫描返回
            if (data == null) {
                return;
            }
            scanBarcodeCallBack(data.getStringExtra("barcode"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stores the hint so that initQueryViewParamByServer applies it even if the search view
     * doesn't exist yet.
     */
    protected void setSearchViewHint(String hint) {
        searchViewHint = hint;
        if (searchView != null) {
            searchView.setHintText(hint);
        }
    }


    /**
     * Requires queryHelper to exist. The matching entry becomes visible, shows "全部" and sends an
     * empty value; no refresh is triggered.
     */
    protected void resetQueryCondition(String keyName) {
        QueryData queryData = queryHelper.getBy(keyName);
        if (queryData != null) {
            queryData.setVisible(true);
            queryData.setFgValue("全部");
            queryData.setBgValue("");
        }
    }

    //endregion

    protected void tabTitleChange() {

    }

    /**
     * 用户手动改变tab标题之后
     */
    protected void userChangeTabAfter() {

    }

    /**
     * 用户手动改变tab标题之前
     */
    protected void userChangeTabBefore() {

    }

    /**
     * 新增顶部布局（在TopTab下面）
     *
     * @param rootView
     */
    protected void addPageTop(LinearLayout rootView) {

    }

    /**
     * 新增详细顶部布局（在searchView或者sum下面）
     *
     * @param rootView
     */
    protected void addTopInfoTopOfDetail(LinearLayout rootView) {

    }

    /**
     * True only when modulename is one of the fixed module ids in the list.
     */
    protected boolean isShowTotalNum(String modulename) {
        List<String> moduleNames = new ArrayList<>();
        moduleNames.add("148");
        moduleNames.add("2340109");
        moduleNames.add("2340105");
        return moduleNames.contains(modulename);
    }

    /**
     * Same membership test as isShowTotalNum, over its own fixed list of module ids.
     */
    protected boolean isSHowExamineStatus(String modulename) {
        List<String> moduleNames = new ArrayList<>();
        moduleNames.add("2340109");
        moduleNames.add("148");
        moduleNames.add("144");
        moduleNames.add("2340105");
        return moduleNames.contains(modulename);
    }

    protected void initTop() {

    }
}
