/*
 * Drives a report list screen from a server-supplied description of its query controls.
 * getPageParam reads menu identifiers from the intent extras, and initPageParam posts them to the
 * "publicquery" method. On success, getQueryDataByServer turns each returned row into field state:
 * query names, option lists and paired need-init flags. initQueryViewByServer then adds the
 * control views to the top layout, initQueryViewParamByServer wires them, and initDetail builds
 * jsonParam and the paged RecyclerView adapter. Afterwards, each control callback clears the
 * adapter, writes its own parameter into the list request and refreshes. Subclasses supply the
 * response and row types as generic arguments, plus the row layout and hooks such as holderDeal
 * and viewHolderBind.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.view.CustomSetActionBar;
import com.nordenia.wlbbusinesscommon.view.wlbquery.CommonQueryActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBPeriodRangeView;
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbqueryuserdefined.WLBQueryUserdefined;
import com.nordenia.wlbbusinesscommon.view.wlbrowbytopsum.WLBRowByTopSum;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.adapter.VisitStoreListLeptonViewHolder;
import com.nordenia.wlbonline.report.adapter.VisitStoreListLoadMoreAdapter;
import com.nordenia.wlbonline.report.adapter.VisitStoreListRecycleViewHelper;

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
 * Item is the whole-page response model that Gson parses, and it must expose a public getDetail()
 * returning List<Bean>. Bean is the row type bound to each holder. getClassByItem reads Item from
 * the first type argument of the runtime class's direct generic superclass, so a subclass has to
 * extend this class with concrete type arguments.
 */
public class VisitStoreListParentActivity<Item, Bean> extends BaseModelActivity {
    private static final String TAG = "报表parent";

    /**
     * 根布局
     */
    protected LinearLayout rootView = null;
    /**
     * Passed to the order and user-defined controls in initParam, so they can draw their drop-down
     * over the list.
     */
    protected LinearLayout linear_shadow;

    /**
     * 顶部控件相关
     */
    protected LinearLayout ll_SearchView;
    protected LinearLayout layout_report_bottom;
    protected WLBTextViewLess bottomSum;
    protected LinearLayout layoutReportTop;

    /**
     * Option texts of the focus-order control, one for each wlbqueryorder row. The position from
     * queryOrderCallBack indexes this list to get the request value.
     */
    protected ArrayList<String> listOrder = new ArrayList<>();
    /**
     * Display texts of the user-defined control, index-aligned with listUserdefinedBackValue.
     */
    protected ArrayList<String> listUserdefined = new ArrayList();
    /**
     * Values sent for the user-defined control at the same index as listUserdefined. An empty
     * backvalue falls back to the row's display value.
     */
    protected ArrayList<String> listUserdefinedBackValue = new ArrayList();

    /**
     * Display name to total value, filled per page by setSumToList. The linked map keeps the
     * server's row order for the sum row. A repeated display name keeps one entry holding the last
     * value.
     */
    protected LinkedHashMap<String, String> topSumList = new LinkedHashMap<String, String>();

    /**
     * 查询参数
     */
    protected JSONObject queryJsonObject;
    /**
     * Initial list request parameters, rebuilt from scratch by initDefaultQuery on each initDetail
     * and handed to the recycle view helper.
     */
    protected Map<String, String> jsonParam = new HashMap<>();

    /**
     * Each init flag records that the current response already raised that control's need flags.
     * Repeated rows of the same control then don't raise them again. clearQueryType resets all of
     * them before a new response is parsed.
     */
    protected boolean initOrderView = false;
    protected boolean initDateView = false;
    protected boolean initSearchView = false;
    protected boolean initSumView = false;
    protected boolean initQueryView = false;
    protected boolean initPeriodRangeView = false;
    protected boolean initUserdefinedView = false;
    /**
     * Request names index-aligned with queryHelper's data list. initDefaultQuery and
     * resultForScreen pair entry i of both, so every item added to queryHelper needs a name at the
     * same position here.
     */
    protected List<String> queryNameByQueryView = new ArrayList<>();
    /**
     * 总计部分控件名称，用于总计部分取值
     */
    protected List<String> queryNameBySumView = new ArrayList<>();
    /**
     * Labels index-aligned with queryNameBySumView; setSumToList uses entry i of each as the key
     * and source field.
     */
    protected List<String> displayNameBySumView = new ArrayList<>();
    /**
     * 顶部tab页标题
     */
    protected ArrayList<String> tableTitleList = new ArrayList<>();
    /**
     * 当前焦点
     */
    protected String currPositionValue;
    /**
     * 当前选用的自定义查询
     */
    protected String currPosUserdefinedValue;
    /**
     * 当前tab页
     */
    protected String currTabTitle;
    /**
     * 焦点查询控件的查询名称
     */
    protected String queryNameByOrderView = "";
    /**
     * 自定义查询控件的查询名称
     */
    protected String queryNameByUserdefinedView = "";
    /**
     * 日期控件
     */
    protected String queryNameByDateViewBegin = "";
    protected String queryNameByDateViewEnd = "";
    protected String beginDate;
    protected String endDate;

    protected String queryNameBySearchView = "";
    protected String queryNameByTabTitle = "";
    /**
     * 期间范围
     */
    protected String queryNameByPeriodRangeViewBegin = "";
    protected String queryNameByPeriodRangeViewEnd = "";
    protected String beginPeriod;
    protected String endPeriod;

    protected WLBSearchView searchView;
    protected WLBChooseDateView chooseDateView;
    protected WLBPeriodRangeView periodRangeView;
    protected WLBQueryOrder queryOrder;
    protected WLBQueryUserdefined queryUserdefined;
    protected WLBRowByTopSum topSum;
    protected WLBQuery query;
    /**
     * Created once in the first initDetail and reused by every later refresh, so callbacks that
     * refresh assume initDetail has run.
     */
    protected ReportAdapter mAdapter;
    protected Boolean show = false;
    /**
     * Layout id that ReportAdapter inflates for every row; a subclass must set it before the first
     * holder is created.
     */
    protected int resource;
    /**
     * Response object of the most recently parsed page, replaced by each convert call and cleared
     * in onDestroy.
     */
    protected Item demo_item;
    protected MenuModel menuModel;
    protected String titleContent;
    protected VisitStoreListRecycleViewHelper recycleViewHelper;
    /**
     * queryHelper,用来存放筛选查询的数据
     */
    protected QueryHelper queryHelper;

    /**
     * Each control has two flags. The ByServer flag means its view still has to be created in the
     * top layout, and initQueryViewByServer clears it. The ParamByServer flag means the view still
     * has to be found by id and wired, and initQueryViewParamByServer clears it. Creation must
     * come first because wiring uses findViewById.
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

    protected String defaultTab = "";
    /**
     * 顶部布局是否已有子控件
     */
    protected boolean topHasChild = true;

    protected CustomSetActionBar customActionBar;
    /**
     * 扫码相关
     */
    protected boolean needScan = false;
    /**
     * Hint from the server's search row, kept so the search view can be given it whenever it is
     * wired or reset.
     */
    protected String searchViewHint = "";
    protected String searchViewText = "";

    protected Map<String, String> jsonQueryParam;

    protected String json = "";

    /**
     * When true, initDefaultQuery recomputes this month's begin and end dates; when false it
     * resends the stored beginDate and endDate unchanged.
     */
    protected boolean needInitDate = true;
    /**
     * Set after the first page is bound, together with serverReturnDataSize (that page's row
     * count), for subclasses to read.
     */
    public boolean needScrollToTop = false;
    public int serverReturnDataSize = 0;
    /**
     * Date range carried between initDetail calls. An empty value is filled from the intent
     * extras. A non-empty value (from updateDate or a date choice) takes priority over the
     * computed month range.
     */
    protected String transitionBeginDate = "";
    protected String transitionEndDate = "";
    protected String transitionDatetype = "";


    public VisitStoreListParentActivity() {
        // Both objects exist before onCreate, so getPageParam can put into jsonQueryParam straight
        // away.
        customActionBar = new CustomSetActionBar();
        jsonQueryParam = new HashMap<>();
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_report_parent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        linear_shadow = findViewById(R.id.linear_shadow);
        //不缓存类型为1的ViewHolder
        RecyclerView recycleView = findViewById(R.id.recycleView);
        // Capacity 0 for view type 1 means holders of that type are never kept in the pool: each
        // is dropped when it scrolls away and a fresh one is created later.
        RecyclerView.RecycledViewPool pool = recycleView.getRecycledViewPool();
        pool.setMaxRecycledViews(1, 0);


    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Resets everything that getQueryDataByServer fills, so a new response starts from empty lists
     * and unset init flags. queryHelper is emptied rather than replaced, so initParam will not
     * build a new one and initQueryParam is not run again.
     */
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

    protected void dealQueryViewInitParam() {
        // Runs on the first wlbquery or wlbquerypar row of a response. It makes sure queryHelper
        // exists before that row calls addData, and marks the query control for creation and
        // wiring.
        if (!initQueryView) {
            needInitQueryViewByServer = true;
            needInitQueryViewParamByServer = true;
            initParam();
            initQueryView = true;
        }
    }

    /**
     * 利用服务器返回的json,进行页面初始化
     * 服务器返回json格式如下
     * {
     * json: {
     * detail:
     * [{"queryname":"beginperiod","controll":"wlbquery","displayname":"自然月起",
     * "value":"","backvalue":"","init":"date"},
     * ],
     * }
     * }
     */
    protected void getQueryDataByServer(JSONObject jsonObject) {
        // The whole response is stored first so subclasses can read fields other than detail
        // later.
        try {
            queryJsonObject = jsonObject;
            /**
            * 根据当前查询key匹配不同的查询字段
            */
            String currentQueryKey = getCurrentQueryKey();
            // The key filter applies only when getCurrentQueryKey is non-empty. For key "a" the
            // wrapped form is ";a;". A row with keyname "" or "a" is kept, "x;a;y" is kept because
            // it contains ";a;", and "a;b" is skipped. Rows tagged sysadmin are then dropped for
            // non-managers.
            String andCurrentQueryKey = ";" + currentQueryKey + ";";
            JSONObject object = jsonObject.getJSONObject("json");

            JSONArray dataArray = object.getJSONArray("detail");

            // Rows are handled in server order. getString throws JSONException for a missing key,
            // which ends the loop through the catch below. Rows before it stay applied, and the
            // order and user-defined checks after the loop are skipped.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject temp = dataArray.getJSONObject(i);

                String keyname = "";
                if(!StringUtils.isNullOrEmpty(currentQueryKey)){
                    keyname = temp.getString("keyname") == null ? "" : temp.getString("keyname");
                    if(!keyname.equals("") && !keyname.equals(currentQueryKey) && !keyname.contains(andCurrentQueryKey)){
                        continue;
                    }
                    if((keyname.equals("sysadmin") || keyname.contains(";sysadmin;")) && !ConfigComm.isManager()){
                        /**
                         * 非管理员时，不显示sysadmin的查询条件
                         */
                        continue;
                    }
                }
                String controll = temp.getString("controll");
                // Every tab row adds a title. Only the first one sets the request name and raises
                // needInitTab. A row with init "1" makes its title the default, and a later such
                // row replaces an earlier one.
                if (controll.equals(TopQueryControll.WLBTabTitle)) {
                    tableTitleList.add(temp.getString("displayname"));
                    if (!needInitTab) {
                        needInitTab = true;
                        queryNameByTabTitle = temp.getString("queryname");
                    }
                    String isDefault = temp.getString("init");
                    if (isDefault.equals("1")) {
                        defaultTab = temp.getString("displayname");
                    }
                }

                // Skipped entirely when a subclass returns false from needInitSearchView. A later
                // search row overwrites the name, hint and scan setting of an earlier one. init
                // "scan" turns on the scan button.
                if (needInitSearchView()) {
                    if (controll.equals(TopQueryControll.WLBSearchView)) {
                        queryNameBySearchView = temp.getString("queryname");
                        String special = temp.getString("init");
                        needScan = special.equals("scan") ? true : false;
                        searchViewHint = temp.getString("value");

                        if (!initSearchView) {
                            needInitSearchViewByServer = true;
                            needInitSearchViewParamByServer = true;
                            initSearchView = true;
                        }
                    }
                }
                if (controll.equals(TopQueryControll.WLBChooseDateView)) {
                    String queryname = temp.getString("queryname");
                    // The queryname must hold two comma-separated names. "bdate,edate" sends the
                    // begin date as bdate and the end date as edate.
                    String[] queryNameArray = queryname.split(",");
                    queryNameByDateViewBegin = queryNameArray[0];
                    queryNameByDateViewEnd = queryNameArray[1];

                    if (!initDateView) {
                        needInitChooseDataViewByServer = true;
                        needInitChooseDataViewParamByServer = true;
                        initDateView = true;
                    }
                }
                if (controll.equals(TopQueryControll.WLBPeriodRangeView)) {
                    String queryname = temp.getString("queryname");
                    String[] queryNameArray = queryname.split(",");
                    queryNameByPeriodRangeViewBegin = queryNameArray[0];
                    queryNameByPeriodRangeViewEnd = queryNameArray[1];

                    if (!initPeriodRangeView) {
                        needInitPeriodRangeViewByServer = true;
                        needInitPeriodRangeViewParamByServer = true;
                        initPeriodRangeView = true;
                    }
                }
                // Every order row becomes an option. Only a row with init "1" sets the current
                // value and the request name, so without one the order control sends under an
                // empty name.
                if (controll.equals(TopQueryControll.WLBQueryOrder)) {
                    listOrder.add(temp.getString("value"));

                    String special = temp.getString("init");
                    if (special.equals("1")) {
                        currPositionValue = temp.getString("value");
                        queryNameByOrderView = temp.getString("queryname");

                        needInitOrderViewByServer = true;
                        needInitOrderViewParamByServer = true;
                        setSelfInitOrder();
                    }
                }

                // Example: value "Mine" with backvalue "" stores "Mine" in both lists; value
                // "Mine" with backvalue "3" shows "Mine" and sends "3".
                if (controll.equals(TopQueryControll.WLBQueryUserdefined)) {
                    listUserdefined.add(temp.getString("value"));
                    String backvalue = temp.getString("backvalue");
                    if (backvalue.equals("")) {
                        backvalue = temp.getString("value");
                    }
                    listUserdefinedBackValue.add(backvalue);
                    String special = temp.getString("init");
                    if (special.equals("1")) {
                        currPosUserdefinedValue = temp.getString("value");
                        queryNameByUserdefinedView = temp.getString("queryname");

                        needInitUserdefinedViewByServer = true;
                        needInitUserdefinedViewParamByServer = true;
                        setSelfInitUserdefined();
                    }
                }

                // The five date-like init types default both value and backvalue to today when the
                // server sends them empty. incarktype prefers the user's configured name and id
                // when these are non-empty. All other types go through setDefaultQueryData, whose
                // result decides whether the queryname is recorded, keeping both index-aligned
                // lists in step.
                if (controll.equals(TopQueryControll.WLBQuery)) {
                    dealQueryViewInitParam();
                    boolean success = false;
                    String init = temp.getString("init");
                    if (init.equals("defaultdate")
                            || init.equals("prodate")
                            || init.equals("deadlinedate")
                            || init.equals("expiredate")
                            || init.equals("billdate")) {
                        String value = temp.getString("value").equals("") ? DataBoardTimeUtil.getNowDateString() : temp.getString("value");
                        String backValue = temp.getString("backvalue").equals("") ? DataBoardTimeUtil.getNowDateString() : temp.getString("backvalue");
                        queryHelper.addData(new QueryData(init, temp.getString("displayname"), value, backValue));
                        success = true;
                    } else if (init.equals("date")) {
                        queryHelper.addData(new QueryData(init, temp.getString("displayname"), temp.getString("value"), temp.getString("backvalue")));
                        success = true;
                    } else if (init.equals("incarktype")) {
                        queryHelper.addData(new QueryData(init, temp.getString("displayname"), ConfigComm.kFullName().equals("") ? temp.getString("value") : ConfigComm.kFullName(), ConfigComm.kTypeId().equals("") ? temp.getString("backvalue") : ConfigComm.kTypeId()));
                        success = true;
                    } else if (init.equals("modulename")) {
                        success = setDefaultQueryData(init, temp.getString("displayname"), temp.getString("value"), temp.getString("backvalue"), temp.getString("queryname"));
                    } else {
                        success = setDefaultQueryData(init, temp.getString("displayname"), temp.getString("value"), temp.getString("backvalue"), temp.getString("queryname"));
                    }
                    if (success) {
                        queryNameByQueryView.add(temp.getString("queryname"));
                    }
                }

                if (controll.equals(TopQueryControll.WLBQueryPar)) {
                    dealQueryViewInitParam();
                    // Built with the five-argument constructor so that the server's init value
                    // becomes the QueryData's second type. The click callback below uses it to
                    // choose which base class list to open.
                    QueryData queryData = new QueryData(temp.getString("displayname"), temp.getString("value"), temp.getString("backvalue"), 1, temp.getString("init"));

                    /**
                     * 选择基础分类后回填查询项
                     */
                    queryData.setClickResult((results, resultCode, intent, data) -> {
                        // Called with the picker's result. The chosen BaseClassInfoModel comes in
                        // the "info" extra. Its type id becomes the sent value and its full name
                        // the shown value. A cancelled pick with no intent or no model leaves the
                        // item unchanged.
                        if (intent == null) {
                            return null;
                        }
                        BaseClassInfoModel baseClassInfoModel = (BaseClassInfoModel) intent.getSerializableExtra("info");
                        if (baseClassInfoModel == null) {
                            return null;
                        }
                        data.setBgValue(baseClassInfoModel.getTypeid());
                        data.setFgValue(baseClassInfoModel.getFullname());
                        data.refreshSelf();
                        return null;
                    });

                    queryData.setClickCallback((context, data) -> {
                        BaseInfoCommon.selectBaseClassForResult((Activity) context, data.getType2(), false);
                        return null;
                    });
                    queryHelper.addData(queryData);
                    queryNameByQueryView.add(temp.getString("queryname"));
                }

                // Each sum row names a field to read from every page response and the label to
                // show it under.
                if (controll.equals(TopQueryControll.WLBRowByTopSum)) {
                    queryNameBySumView.add(temp.getString("queryname"));
                    displayNameBySumView.add(temp.getString("displayname"));
                }
            }
            // Raises the order control's flags whenever options exist and initOrderView is still
            // false. So the control is shown even when no row was marked init "1".
            if (!initOrderView && listOrder.size() > 0) {
                needInitOrderViewByServer = true;
                needInitOrderViewParamByServer = true;
                initOrderView = true;
            }
            if (!initUserdefinedView && listUserdefined.size() > 0) {
                needInitUserdefinedViewByServer = true;
                needInitUserdefinedViewParamByServer = true;
                initUserdefinedView = true;
            }
        } catch (JSONException e) {
            /**这里只有catch不在这处理业务**/
            e.printStackTrace();
        }
    }

    /**
     * 添加默认查询项
     */
    protected boolean setDefaultQueryData(String init, String displayname, String value, String backvalue, String queryname) {
        // Overridable. Return false to leave the row out, in which case nothing may be added to
        // queryHelper, or the index pairing with queryNameByQueryView shifts.
        queryHelper.addData(new QueryData(init, displayname, value, backvalue));
        return true;
    }

    /**
     * 获取当前的tabtitle
     */
    protected String getCurrTabTitle() {
        // Chooses the current tab in three steps: the "currTabTitle" extra, then the server
        // default, then the first title. The first title always exists here, because this is
        // called only while needInitTab is set and that flag is raised only after a title was
        // added.
        String currTabTitle = getIntent().getExtras().getString("currTabTitle");
        if (currTabTitle == null) {
            currTabTitle = "";
        }
        String tempCurrTabTitle = currTabTitle.equals("") ? (StringUtils.isNullOrEmpty(defaultTab) ? tableTitleList.get(0) : defaultTab) : currTabTitle;
        return tempCurrTabTitle;
    }

    /**
     * 更新当前的焦点筛选
     */
    protected void updatePosition(String value) {
        // Keeps a current value that is already set, and adopts the argument only when the current
        // value is empty; then it moves the control's highlight.
        if (queryOrder != null) {
            currPositionValue = "".equals(currPositionValue) ? value : currPositionValue;
            queryOrder.updatePosition(currPositionValue);
        }
    }

    /**
     * 更新当前的自定义筛选
     */
    protected void updatePosUserdefined(String value) {
        if (queryUserdefined != null) {
            currPosUserdefinedValue = "".equals(currPosUserdefinedValue) ? value : currPosUserdefinedValue;
            queryUserdefined.updatePosition(currPosUserdefinedValue);
        }
    }

    /**
     * 利用服务器返回的json,进行页面初始化
     */
    protected void initQueryViewByServer() {
        // layoutParams_wrap_wrap gives each control row full width and a 50dp height. layoutParams
        // gives each control in a row zero width and weight 1, so controls sharing a row get equal
        // widths.
        int height = DimenUtil.dp2px(mContext, 50);
        LinearLayout.LayoutParams layoutParams_wrap_wrap = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                height);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;

        topHasChild = true;
        // Controls are created only when the top layout starts out empty. When a subclass has
        // already put its own layout there (see initTop), topHasChild stays true. In that case the
        // need flags below are only cleared, and that layout must supply views with the same ids
        // for the wiring step.
        if (layoutReportTop == null || layoutReportTop.getChildCount() < 1) {
            topHasChild = false;
            if (layoutReportTop == null) {
                layoutReportTop = findViewById(R.id.layout_report_top);
            }
            rootView = new LinearLayout(mContext);
            rootView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            rootView.setLayoutParams(linearLayoutParams);
            layoutReportTop.addView(rootView);
        }
        addPageTop(rootView);
        /**
         * 顶部tab页
         */
        if (needInitTab) {
            // On a tab click, the listener first empties the search text and runs
            // userChangeTabBefore. Then tabTitleChange and initDetail rebuild the request with the
            // new tab name, and userChangeTabAfter runs last.
            currTabTitle = getCurrTabTitle();
            WLBViewTabTitle wlbViewTabTitle = new WLBViewTabTitle(mContext, tableTitleList, currTabTitle);
            wlbViewTabTitle.setOnWLBViewTabTitleClickListener((view, titleContent) -> {
                currTabTitle = titleContent;
                if(searchView != null){
                    searchView.clearSearchText();
                }
                userChangeTabBefore();
                tabTitleChange();
                initDetail();
                userChangeTabAfter();
            });

            rootView.addView(wlbViewTabTitle);
            // Called once here so subclasses can set up for the initial tab; needInitTab is
            // cleared so a later call does not add a second tab row.
            tabTitleChange();
            needInitTab = false;
        }

        Log.d(TAG, "是否需要" + needInitSearchViewByServer);
        if (needInitSearchViewByServer) {
            Log.d(TAG, "topHasChild" + topHasChild);
            if (!topHasChild) {
                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(layoutParams_wrap_wrap);
                // Local view only; the searchView field is assigned later by initSearchView, which
                // finds this view by R.id.search_view.
                WLBSearchView searchView = new WLBSearchView(mContext);
                searchView.setId(R.id.search_view);
                searchView.setLayoutParams(layoutParams_wrap_wrap);
                layout.addView(searchView);
                rootView.addView(layout);
            }
            needInitSearchViewByServer = false;
        }

        // The date and period controls each start a new row. Order, user-defined and query
        // controls join the most recent row, or open one if none exists. Example: date, order and
        // query together give one row of three equal-width controls. Adding a period range moves
        // the later controls onto the period's row.
        boolean hadInit = false;
        LinearLayout layout = null;

        if (needInitChooseDataViewByServer) {
            if (!topHasChild) {
                layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(layoutParams_wrap_wrap);
                WLBChooseDateView chooseDateView = new WLBChooseDateView(mContext);
                chooseDateView.setId(R.id.choose_date);
                chooseDateView.setLayoutParams(layoutParams);
                chooseDateView.setGravity(Gravity.CENTER);
                layout.addView(chooseDateView);
                rootView.addView(layout);
                hadInit = true;
            }
            needInitChooseDataViewByServer = false;
        }
        if (needInitPeriodRangeViewByServer) {
            if (!topHasChild) {
                layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(layoutParams_wrap_wrap);
                WLBPeriodRangeView periodRangeView = new WLBPeriodRangeView(mContext);
                periodRangeView.setId(R.id.period_range);
                periodRangeView.setLayoutParams(layoutParams);
                layout.addView(periodRangeView);
                rootView.addView(layout);
                hadInit = true;
            }
            needInitPeriodRangeViewByServer = false;
        }
        if (needInitOrderViewByServer) {
            if (!topHasChild) {
                if (!hadInit) {
                    layout = new LinearLayout(mContext);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setLayoutParams(layoutParams_wrap_wrap);
                    rootView.addView(layout);
                }
                WLBQueryOrder queryOrder = new WLBQueryOrder(mContext);
                queryOrder.setId(R.id.query_order);
                queryOrder.setLayoutParams(layoutParams);
                layout.addView(queryOrder);
                hadInit = true;
            }
            needInitOrderViewByServer = false;
        }

        if (needInitUserdefinedViewByServer) {
            if (!topHasChild) {
                if (!hadInit) {
                    layout = new LinearLayout(mContext);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setLayoutParams(layoutParams_wrap_wrap);
                    rootView.addView(layout);
                }
                WLBQueryUserdefined queryUserdefined = new WLBQueryUserdefined(mContext);
                queryUserdefined.setId(R.id.query_userdefined);
                queryUserdefined.setLayoutParams(layoutParams);
                layout.addView(queryUserdefined);
                hadInit = true;
            }
            needInitUserdefinedViewByServer = false;
        }
        if (needInitQueryViewByServer) {
            if (!topHasChild) {
                if (!hadInit) {
                    layout = new LinearLayout(mContext);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setLayoutParams(layoutParams_wrap_wrap);
                    rootView.addView(layout);
                }
                WLBQuery wlbQuery = new WLBQuery(mContext);
                wlbQuery.setId(R.id.query);
                wlbQuery.setLayoutParams(layoutParams);
                layout.addView(wlbQuery);
            }
            needInitQueryViewByServer = false;
        }
        // Hook for subclasses to add views below the query controls and above the list.
        addTopInfoTopOfDetail(rootView);
    }

    protected void resetSearchView() {
        // Applies the stored scan setting and hint to an already-wired search view, and does
        // nothing before initSearchView has run.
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
     * 利用服务器返回的json,进行页面param初始化
     */
    protected void initQueryViewParamByServer() {

        // Every step here looks its view up by id, so it has to follow initQueryViewByServer. A
        // flag left set without a matching view in the layout makes the lookup return null.
        if (needInitSearchViewParamByServer) {
            initSearchView();
            if (needScan) {
                searchView.setShowScanBarcode(true);
            } else {
                // With the CHANGE extra, search text is sent under the fixed name "searchstr"
                // instead of the server's queryname, and the search listener is set again.
                boolean isChange = getIntent().getBooleanExtra("CHANGE", false);
                if (isChange) {
                    queryNameBySearchView = "searchstr";
                    searchView.setOnSearchListener(keyword -> searchViewCallBack());
                }
                searchView.setShowScanBarcode(false);
            }
            searchView.setHintText(searchViewHint);
            // searchViewText lets a subclass preset the search box; an empty value leaves whatever
            // the view shows.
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

    protected void initAdapter() {

    }

    protected void initPageParam(Map<String, String> param) {
        // The success callback order matters. Old query state is cleared before the new response
        // is parsed. Views are created before they are wired. initDetail comes last because
        // initDefaultQuery reads the names and values gathered by the earlier steps. No failure
        // listener is set here.
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("publicquery")
                .jsonParam("discribe", "获取单个查询页面参数")
                .jsonParams(param)
                .jsonParam("returntype", "jsonarray")
                .erpServer()
                .successListener((result, message, count, jsonArray) -> {
                    clearQueryType();

                    getQueryDataByServer(jsonArray);
                    initQueryViewByServer();
                    initQueryViewParamByServer();

                    initDetail();
                })
                .post();
    }

    @Override
    protected void getPageParam() {
        // requireNonNull throws when the activity was started without extras. Without a menuModel,
        // the module name and manage name come from the "menuid" and "managename" extras. With
        // one, CHANGE switches the module name to the "menuId" extra and publishes the CONTENT
        // title through CommonQueryActivity's static fields.
        menuModel = (MenuModel) Objects.requireNonNull(getIntent().getExtras()).getSerializable("menuModel");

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

    /**
     * 在刷新数据处,对已刷新的数据做基本的处理判断
     *
     * @param datas
     */
    protected void handleLoadMoreData(List<Bean> datas) {
    }

    protected void handleLoadFirstData(List<Bean> datas) {
    }

    protected void onDetailItemClick(View view, int position, Object demo_item) {

    }

    protected <Item> Class<Item> getClassByItem() {

        // Unchecked cast of the generic superclass's first argument; null when that argument is
        // not a plain class.
        return (Class<Item>) getGenericType(this);
    }

    public static Class<?> getGenericType(Object o) {
        // Example: for class Rep extends VisitStoreListParentActivity<Resp, Row>, this returns
        // Resp.class. If the first argument is itself parameterized, such as List<Row>, it is not
        // a Class, and the method returns null.
        Type type = o.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {

            Type[] params = ((ParameterizedType) type).getActualTypeArguments();
            if (params != null && params.length > 0) {
                if (params[0] instanceof Class) {
                    return (Class<?>) params[0];
                }

            }
        }
        return null;
    }

    protected <BeanT> void viewHolderBind(BeanT mData, int position) {

    }

    protected void updateDate() {
        // Setting all three transition values makes the next initDefaultQuery send the current
        // month and label the date view with that month, instead of reading the intent extras.
        transitionBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        transitionEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        transitionDatetype = "本月";
    }
    /**
     * 初始化默认查询参数
     */
    protected void initDefaultQuery() {
        // Starts empty each time, so names dropped by a new server response are not sent again.
        jsonParam.clear();
        if (queryHelper != null) {
            for (int i = 0; i < queryHelper.getDatas().size(); i++) {
                jsonParam.put(queryNameByQueryView.get(i), Objects.requireNonNull(queryHelper.getAt(i)).getBgValue());
            }
        }

        // A non-empty "currPositionValue" extra replaces the server default for the order
        // parameter.
        String currPositionValue = getIntent().getExtras().getString("currPositionValue");

        if (currPositionValue == null) {
            currPositionValue = "";
        }
        currPositionValue = currPositionValue.equals("") ? this.currPositionValue : currPositionValue;
        jsonParam.put(queryNameByOrderView, currPositionValue);

        // Each transition value is read from the intent only while still empty. So a date chosen
        // in chooseDateCallBack, or set by updateDate, survives later initDetail calls such as tab
        // switches.
        if ("".equals(this.transitionBeginDate)) {
            String transitionBeginDate = getIntent().getExtras().getString("beginDate");
            if (transitionBeginDate == null) {
                transitionBeginDate = "";
            }
            this.transitionBeginDate = transitionBeginDate;
        }

        if ("".equals(this.transitionEndDate)) {
            String transitionEndDate = getIntent().getExtras().getString("endDate");
            if (transitionEndDate == null) {
                transitionEndDate = "";
            }
            this.transitionEndDate = transitionEndDate;
        }

        if ("".equals(this.transitionDatetype)) {
            String transitionDatetype = getIntent().getExtras().getString("datetype");
            if (transitionDatetype == null) {
                transitionDatetype = "";
            }
            this.transitionDatetype = transitionDatetype;
        }

        if (!queryNameByDateViewBegin.equals("")) {
            // With needInitDate, beginDate is reset to the month start, but the request sends
            // transitionBeginDate when that is non-empty. After a user picks a range, a rebuild
            // therefore still sends the picked start while beginDate holds the month start.
            if (needInitDate) {
                this.beginDate = DataBoardTimeUtil.getTimeMonthBegin();
                String date = transitionBeginDate.equals("") ? this.beginDate : transitionBeginDate;
                jsonParam.put(queryNameByDateViewBegin, date);
            } else {
                jsonParam.put(queryNameByDateViewBegin, this.beginDate);
            }
        }
        if (!queryNameByDateViewEnd.equals("")) {
            if (needInitDate) {
                this.endDate = DataBoardTimeUtil.getTimeMonthEnd();
                String date = transitionEndDate.equals("") ? this.endDate : transitionEndDate;
                jsonParam.put(queryNameByDateViewEnd, date);
            } else {
                jsonParam.put(queryNameByDateViewEnd, this.endDate);
            }
        }
        // Keeps the date control's label and selected interval in line with the dates just put
        // into the request.
        if (!transitionDatetype.equals("")) {
            if (chooseDateView != null) {
                chooseDateView.setTextDate(transitionDatetype);
                chooseDateView.setCurDateInterval(new DateInterval(transitionDatetype, transitionBeginDate, transitionEndDate));
            }
        }

        String beginPeriod = getIntent().getExtras().getString("beginPeriod");
        if (beginPeriod == null) {
            beginPeriod = "";
        }

        String endPeriod = getIntent().getExtras().getString("endPeriod");
        if (endPeriod == null) {
            endPeriod = "";
        }

        if (!queryNameByPeriodRangeViewBegin.equals("")) {
            // The field always becomes the current period. The request takes the "beginPeriod"
            // extra when one is present, and that field value otherwise. The end period follows
            // the same rule.
            this.beginPeriod = ConfigComm.currentPeriod();
            if (StringUtils.isNullOrEmpty(beginPeriod)) {
                beginPeriod = this.beginPeriod;
            }
            jsonParam.put(queryNameByPeriodRangeViewBegin, beginPeriod);
        }
        if (!queryNameByPeriodRangeViewEnd.equals("")) {
            this.endPeriod = ConfigComm.currentPeriod();
            if (StringUtils.isNullOrEmpty(endPeriod)) {
                endPeriod = this.endPeriod;
            }
            jsonParam.put(queryNameByPeriodRangeViewEnd, endPeriod);
        }
        // Shown only when there is a begin period value; the end period is passed as found.
        if (!beginPeriod.equals("") && periodRangeView != null) {
            periodRangeView.setPeriod(beginPeriod, endPeriod);
        }
        // Sends the current tab title under the tab row's queryname.
        if (!queryNameByTabTitle.equals("")) {
            jsonParam.put(queryNameByTabTitle, currTabTitle);
        }
    }

    protected void detailInit() {

    }

    protected void initDetail() {

        // Parameters are rebuilt before detailInit so the hook can adjust jsonParam before the
        // helper receives it.
        initDefaultQuery();
        detailInit();
        // The first call creates the helper, whose factory lambda builds the adapter and its
        // listeners. Later calls keep the same adapter: they reset the page index to 0, give it
        // the new LiteHttp and empty its rows, so the next load starts again from page 0.
        if (recycleViewHelper == null) {
            recycleViewHelper = new VisitStoreListRecycleViewHelper(this,
                    R.id.recycleView,
                    jsonParam,
                    liteHttp -> {
                        beforeRefreshData();
                        mAdapter = new ReportAdapter(liteHttp);
                        mAdapter.setLeptonLoadMoreListener(new VisitStoreListLoadMoreAdapter.LeptonLoadMoreListener() {
                            @Override
                            public Object convert(String result, Object demo_item) {
                                // Parses each page's raw JSON into the subclass's Item type. The
                                // result is kept in demo_item and is what the adapter passes to
                                // bindDataToView. The top or bottom sum is refreshed only when
                                // parsing returned an object.
                                Gson gson = new Gson();
                                Class class_item = getClassByItem();
                                demo_item = gson.fromJson(result, class_item);
                                VisitStoreListParentActivity.this.demo_item = (Item) demo_item;
                                if (VisitStoreListParentActivity.this.demo_item != null) {
                                    setSum(result, (Item) demo_item);
                                }
                                return VisitStoreListParentActivity.this.demo_item;
                            }

                            @Override
                            public void bindDataToView(boolean refreshData, int total,
                                                       String result, Object demo_item, JSONObject jsonObject) {
                                // getMethod finds only public methods, inherited ones included, so
                                // Item's getDetail must be public. The returned list is used as
                                // the page's rows.
                                Class class_item = getClassByItem();
                                Method getDetail = null;


                                try {
                                    getDetail = class_item.getMethod("getDetail");
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                }
                                getDetail.setAccessible(true);
                                List<Bean> mDatas = null;

                                try {
                                    mDatas = (List<Bean>) getDetail.invoke(demo_item);

                                    // refreshData true means a load-more page: its rows are
                                    // appended through loadMoreDatasSuccess. False means a first
                                    // page: its rows replace the list, the whole response goes to
                                    // initSelfNdxData, and the scroll-to-top flag and row count
                                    // are recorded.
                                    if (refreshData) {
                                        handleLoadMoreData(mDatas);
                                        mAdapter.loadMoreDatasSuccess(mDatas);

                                    } else {
                                        initSelfNdxData((Item) demo_item);
                                        handleLoadFirstData(mDatas);
                                        mAdapter.setDatas(mDatas);
                                        needScrollToTop = true;
                                        serverReturnDataSize = mDatas.size();
                                    }

                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // Forwards taps to onDetailItemClick with the tapped row object.
                        mAdapter.setOnItemClickListener((view, position, demo_item) -> {
                            onDetailItemClick(view, position, demo_item);
                        });
                        // The "initJsonObject" extra, when present, is parsed and handed to the
                        // adapter as its initial data; a malformed string is only logged.
                        if (getIntent().hasExtra("initJsonObject")) {
                            try {
                                mAdapter.setInitData(new JSONObject(getIntent().getStringExtra("initJsonObject")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs once, when the adapter is first built; mAdapter is already assigned
                        // here, so the hook can configure it.
                        initAdapter();
                        return mAdapter;
                    });
        } else {

            recycleViewHelper.SetRecyclerViewParams(this,
                    jsonParam,
                    liteHttp -> {
                        mAdapter.setPageIndex(0);
                        mAdapter.setLiteHttp(liteHttp);
                        mAdapter.getDatas().clear();
                        return mAdapter;
                    });
        }

    }

    /**
     * 初始化子类特有节点数据
     */
    protected void initSelfNdxData(Item demo_item) {
    }

    /**
     * Inner, non-static class: each holder reads the activity's resource field and calls its
     * holderDeal and viewHolderBind hooks.
     */
    public class ReportAdapter extends VisitStoreListLoadMoreAdapter<Bean> {


        public ReportAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected ReportAdapter.DemoHolder viewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            // The view type is not used, so every row inflates the same resource layout.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(resource, viewGroup, false);
            return new DemoHolder(view);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an item's id changes when rows are inserted above it.
            return position;
        }


        public class DemoHolder extends VisitStoreListLeptonViewHolder<Bean> {

            public DemoHolder(View itemView) {
                super(itemView);
                // Called in the constructor and again before every bind, so the subclass's field
                // lookups always point at the row being bound.
                holderDeal(itemView);
            }

            @Override
            public void bindDataToViewHolder(Bean mData, int position) {
                // holderDeal points the row fields at this holder's views before each bind.
                holderDeal(itemView);
                viewHolderBind(mData, position);
            }


        }
    }

    /**
     * 子类重写，返回当前查询key，用于筛选服务器返回的查询项
     */
    protected String getCurrentQueryKey() {
        // Empty by default, which turns off the keyname filter in getQueryDataByServer.
        return "";
    }

    /**
     * * 处理holder显示操作，需要自己实现
     */
    protected void holderDeal(View itemView) {

    }


    protected void setSumToList(String json) {
        try {
            // Reads each named field from the top level of the page JSON. Example: queryname "qty"
            // with displayname "Qty" stores "Qty" → the value of "qty". A missing field throws and
            // ends the loop, keeping earlier entries.
            if (!json.equals("")) {
                JSONObject jsonObject = new JSONObject(json);
                for (int i = 0; i < queryNameBySumView.size(); i++) {
                    topSumList.put(displayNameBySumView.get(i), jsonObject.getString(queryNameBySumView.get(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void setSum(String json, Item demo_item) {
        // Cleared first so totals from the previous page never mix with this one's. When the list
        // ends up empty, the top sum row is hidden.
        topSumList.clear();
        setSumToList(json);
        if (topSumList.size() > 0) {
            // A subclass that shows its own bottom sum returns true, and the top sum row is then
            // not built or updated.
            if (!initWLBRowByBottomSum(demo_item)) {
                initWLBRowByTopSum();
            }
        } else {
            if (topSum != null) {
                topSum.setVisibility(View.GONE);
            }
        }

    }


    protected void initTop(int resource) {
        // Replaces all top content with the given layout. Because the top then has children,
        // initQueryViewByServer creates no controls, and this layout must supply the ids that
        // wiring looks up.
        layoutReportTop = findViewById(R.id.layout_report_top);
        layoutReportTop.removeAllViews();
        View inflate = LayoutInflater.from(mContext).inflate(resource, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        layoutReportTop.addView(inflate);
    }

    protected void initTop() {

    }

    protected void initBottom(int resource) {
        // Replaces the bottom area's content with the given layout, stretched to full width.
        layout_report_bottom = findViewById(R.id.layout_report_bottom);
        layout_report_bottom.removeAllViews();
        View inflate = LayoutInflater.from(mContext).inflate(resource, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        layout_report_bottom.addView(inflate);
    }

    protected void initSearchView() {

        ll_SearchView = findViewById(R.id.ll_SearchView);
        // Needs a view with R.id.search_view in the current layout; its search action triggers
        // searchViewCallBack.
        searchView = findViewById(R.id.search_view);
        searchView.setOnSearchListener(keyword -> searchViewCallBack());
    }

    protected void searchViewCallBack() {
        // The list is emptied first so old rows don't stay visible while the new search loads. The
        // search text is written into the existing request under queryNameBySearchView before
        // refresh.
        clearAdapter();
            if (recycleViewHelper != null) {
                recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
                beforeRefreshData();
                mAdapter.refresh();
            }

    }

    /**
     * 刷新数据前调用，子类可重写
     */
    protected void beforeRefreshData() {

    }

    protected void initChooseDateView() {
        // Needs a view with R.id.choose_date; each chosen interval goes to chooseDateCallBack.
        chooseDateView = findViewById(R.id.choose_date);
        chooseDateView.setCallback(dateInterval -> {
            chooseDateCallBack(dateInterval);
            return null;
        });
    }

    protected void initPeriodRangeView() {
        periodRangeView = findViewById(R.id.period_range);

        periodRangeView.setAfterPeriodRangeChange(new WLBPeriodRangeView.WLBPeriodRangeAfterChange() {
            @Override
            public void afterChange(String beginPeriod, String endPeriod) {
                // Stores the new range in the fields before writing both period names into the
                // request, so later code reads the user's range.
                clearAdapter();
                VisitStoreListParentActivity.this.beginPeriod = beginPeriod;
                VisitStoreListParentActivity.this.endPeriod = endPeriod;
                if (recycleViewHelper != null) {
                    recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameByPeriodRangeViewBegin, VisitStoreListParentActivity.this.beginPeriod)
                            .jsonParam(queryNameByPeriodRangeViewEnd, VisitStoreListParentActivity.this.endPeriod);
                    beforeRefreshData();
                    mAdapter.refresh();
                }
            }
        });
    }

    protected void dismissChooseDateView() {
        chooseDateView.dismiss();
    }

    protected void chooseDateCallBack(DateInterval dateInterval) {
        // Also copies the range into the transition fields, so a later initDetail (for example
        // after a tab change) keeps sending the chosen dates instead of this month.
        clearAdapter();
        beginDate = dateInterval.getStart();
        endDate = dateInterval.getEnd();
        transitionBeginDate = beginDate;
        transitionEndDate = endDate;
        transitionDatetype = dateInterval.getType();

        dismissChooseDateView();
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameByDateViewBegin, beginDate).jsonParam(queryNameByDateViewEnd, endDate);
            beforeRefreshData();
            mAdapter.refresh();
        }
    }

    /**
     * 子类可重写以显示底部合计，返回true时不再显示顶部合计
     */
    protected boolean initWLBRowByBottomSum(Item demo_item) {
        // Default false, so the top sum row is used.
        return false;
    }

    protected void initWLBRowByTopSum() {
        // The container with R.id.top_sum is added only once, and only when this class built the
        // top controls. The sum view itself is then looked up by R.id.layout_report_sum, cached in
        // topSum and given the new totals.
        if (topSumList.size() > 0 && !topHasChild && rootView.findViewById(R.id.top_sum) == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);
            WLBRowByTopSum wlbRowByTopSum = new WLBRowByTopSum(mContext);
            wlbRowByTopSum.setId(R.id.top_sum);
            wlbRowByTopSum.setLayoutParams(layoutParams);
            layout.addView(wlbRowByTopSum);
            rootView.addView(layout);
        }
        if (topSum == null) {
            topSum = findViewById(R.id.layout_report_sum);
        }
        topSum.setOrientation(LinearLayout.HORIZONTAL);
        topSum.initList(topSumList);
    }

    protected boolean needInitSearchView() {
        // Return false to make getQueryDataByServer ignore wlbsearchview rows.
        return true;
    }

    /**
     * Runs on a tab click after the search text is cleared and before the request is rebuilt.
     */
    protected void userChangeTabBefore() {

    }

    /**
     * tab页切换时调用
     */
    protected void tabTitleChange() {

    }

    /**
     * Runs on a tab click after initDetail has rebuilt the request.
     */
    protected void userChangeTabAfter() {

    }

    /**
     * 服务器返回默认焦点查询时调用，子类可重写
     */
    protected void setSelfInitOrder() {

    }

    protected void initQueryOrder() {
        // Needs a view with R.id.query_order; setQueryOrder then gives it the options and current
        // value.
        queryOrder = (WLBQueryOrder) findViewById(R.id.query_order);
        setQueryOrder();
    }

    /**
     * 服务器返回默认自定义查询时调用，子类可重写
     */
    protected void setSelfInitUserdefined() {

    }

    protected void initQueryUserdefined() {
        // Needs a view with R.id.query_userdefined; setQueryUserdefined fills it.
        queryUserdefined = (WLBQueryUserdefined) findViewById(R.id.query_userdefined);
        setQueryUserdefined();
    }

    protected void setQueryOrder() {
        // The intent's value wins over the server default. The chosen position is reported to
        // queryOrderCallBack as an index into listOrder.
        currPositionValue = getCurrPositionValue();
        queryOrder.initParam(linear_shadow, listOrder, currPositionValue, (position) -> {
            queryOrderCallBack(position);
        });
    }

    /**
     * 初始化自定义查询控件
     */
    protected void setQueryUserdefined() {
        // The "currPosUserdefinedValue" extra, when non-empty, replaces the server default before
        // the control is filled.
        currPosUserdefinedValue = getCurrPosUserdefinedValue();

        queryUserdefined.initParam(linear_shadow, listUserdefined, currPosUserdefinedValue, (position) -> {
            queryUserdefinedCallBack(position);
        });
    }

    protected String getCurrPositionValue() {
        // Returns the "currPositionValue" extra when non-empty, and the current field value
        // otherwise.
        String currPositionValue = getIntent().getExtras().getString("currPositionValue");
        if (currPositionValue == null) {
            currPositionValue = "";
        }
        return currPositionValue.equals("") ? this.currPositionValue : currPositionValue;
    }

    protected String getCurrPosUserdefinedValue() {
        String currPosUserdefinedValue = getIntent().getExtras().getString("currPosUserdefinedValue");
        if (currPosUserdefinedValue == null) {
            currPosUserdefinedValue = "";
        }
        return currPosUserdefinedValue.equals("") ? this.currPosUserdefinedValue : currPosUserdefinedValue;
    }

    /**
     * Runs after the new order value is in the request and before the refresh, so a subclass can
     * add more parameters.
     */
    protected void beforeQueryOrderCallBack(int position) {

    }

    protected void queryOrderCallBack(int position) {
        clearAdapter();
        if (recycleViewHelper != null) {
            // Sends the option text itself, listOrder[position], under the order row's queryname.
            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameByOrderView, listOrder.get(position));
            beforeQueryOrderCallBack(position);
            beforeRefreshData();
            mAdapter.refresh();
        }
    }

    protected void beforeQueryUserdefinedCallBack(int position) {

    }

    protected void queryUserdefinedCallBack(int position) {
        clearAdapter();
        if (recycleViewHelper != null) {
            // Sends the back value for the picked position, which is the display value when the
            // server gave none.
            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameByUserdefinedView, listUserdefinedBackValue.get(position));
            beforeQueryUserdefinedCallBack(position);
            beforeRefreshData();
            mAdapter.refresh();
        }
    }

    /**
     * 顶部筛选控件
     */
    protected void initQueryView() {
        // Makes sure queryHelper exists. CONTENT is read as the title only when a query view
        // exists. CommonQueryActivity's static fields are then set from CHANGE, so the advanced
        // query page shows the matching title.
        initParam();
        query = findViewById(R.id.query);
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

        // Published through a static field that the advanced query page reads; subclasses override
        // showQueryAllBill to change it.
        CommonQueryActivity.showAllBill = showQueryAllBill();
        query.initEvent(queryHelper);
    }

    /**
     * 高级查询是否显示全部单据
     */
    protected boolean showQueryAllBill() {
        // Default true; read once per initQueryView call.
        return true;
    }

    /**
     * queryhelper初始化相关
     */
    public void initParam() {
        // Builds queryHelper only once. initQueryParam runs right after construction, so items it
        // adds come before the server's items. Each needs a name at the same position in
        // queryNameByQueryView.
        if (queryHelper == null) {
            queryHelper = new QueryHelper(helper -> {
                resultForScreen(helper);
                return null;
            });
            initQueryParam();
        }
    }

    /**
     * 子类初始化高级查询项，使用queryhelper.adddata()设置查询项
     */
    protected void initQueryParam() {

    }

    /**
     * Rebuilds every filter value from queryHelper using the same index pairing as
     * initDefaultQuery. beforeFilter may edit the map before jsonParamsReplace writes it into the
     * request.
     */
    protected void resultForScreen(QueryHelper result) {
        clearAdapter();
        HashMap<String, String> temp = new HashMap<>();
        for (int i = 0; i < queryHelper.getDatas().size(); i++) {
            temp.put(queryNameByQueryView.get(i), Objects.requireNonNull(queryHelper.getAt(i)).getBgValue());
        }
        if (recycleViewHelper != null) {
            beforeFilter(temp);
            recycleViewHelper.getRecycleViewLiteHttp().jsonParamsReplace(temp);
            beforeRefreshData();
            clearAdapter();
            mAdapter.refresh();
        }
    }

    /**
     * 筛选参数提交前调用，子类可修改参数
     */
    protected void beforeFilter(HashMap<String, String> temp) {

    }

    /**
     * 清除查询
     */
    private void queryHelperClear() {
        // Empties the items but keeps the object, so initParam will not rebuild it.
        if (queryHelper != null) {
            queryHelper.clear();
        }
    }

    /**
     * 将指定查询项重置为全部
     */
    protected void resetQueryCondition(String type) {
        // Makes the item visible and sends an empty value under its shown text. Needs queryHelper
        // to exist.
        QueryData queryData = queryHelper.getBy(type);
        if (queryData != null) {
            queryData.setVisible(true);
            queryData.setFgValue("全部");
            queryData.setBgValue("");
        }
    }

    /**
     * 根据typeid判断是否显示总数
     */
    protected boolean isShowTotalNum(String typeid) {
        // True only for the three listed type ids.
        List<String> NoShowList = new ArrayList<>();

        NoShowList.add("148");
        NoShowList.add("2340109");
        NoShowList.add("2340105");
        if (NoShowList.contains(typeid)) {
            return true;
        }
        return false;
    }

    /**
     * True only for the four listed type ids.
     */
    protected boolean isSHowExamineStatus(String typeid) {

        List<String> showList = new ArrayList<>();
        showList.add("2340109");
        showList.add("148");
        showList.add("144");
        showList.add("2340105");

        if (showList.contains(typeid)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hook that runs before the tab row is added, so views added here sit at the very top.
     */
    protected void addPageTop(LinearLayout rootView) {

    }

    /**
     * Hook that runs after the query controls are added, so views added here sit just above the
     * list.
     */
    protected void addTopInfoTopOfDetail(LinearLayout rootView) {

    }

    /**
     * 释放查询相关资源
     */

    @Override
    protected void onDestroy() {
        // CommonQueryActivity.show is static, so it is reset here to keep it from carrying over to
        // the next screen.
        super.onDestroy();
        queryHelperClear();
        demo_item = null;
        searchView = null;
        CommonQueryActivity.show = false;
    }

    /**
     * Setting the adapter to null and back makes the RecyclerView drop its current holders. Their
     * rows are then rebound from the emptied data set.
     */
    protected void clearAdapter() {
        if (recycleViewHelper != null) {
            recycleViewHelper.getRecyclerView().setAdapter(null);
            if (mAdapter.mDatas != null) {
                mAdapter.mDatas.clear();
            }
            mAdapter.notifyDataSetChanged();
            recycleViewHelper.getRecyclerView().setAdapter(mAdapter);
        }
    }

    /**
     * 清空并刷新数据
     */

    protected void refreshData() {
        // Resends the current request from the first page after emptying the list; does nothing
        // before the adapter exists.
        if (mAdapter != null) {
            clearAdapter();
            mAdapter.refresh();
        }
    }

    /**
     * 按参数刷新数据
     */

    protected void refreshDataByParam(HashMap<String, String> param) {
        // Replaces the given parameters in the existing request and reloads; does nothing before
        // the adapter exists.
        if (mAdapter != null) {
            clearAdapter();
            if (recycleViewHelper != null) {
                recycleViewHelper.getRecycleViewLiteHttp().jsonParamsReplace(param);
                mAdapter.refresh();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with TO_GET_BARCODE_OR_PTYPE is read as a scanned barcode. It fills the search box and
        // runs the search. A missing intent or barcode is ignored.
        if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
            if (intent == null) {
                return;
            }
            String barcode = intent.getStringExtra("barcode");
            if (barcode == null) {
                return;
            }
            if (searchView != null) {
                searchView.setSearchText(barcode);
                searchViewCallBack();
            }
        }
    }

    /**
     * Stores the hint so later wiring uses it, and applies it right away when the view is already
     * wired.
     */
    protected void setSearchViewHint(String hint) {
        searchViewHint = hint;
        if (searchView != null) {
            searchView.setHintText(searchViewHint);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * 常见顶部控件的键值
     */
    private interface TopQueryControll {
        /**
         * Values of the server's "controll" field, compared with equals, so a value in any other
         * case matches no control.
         */
        String /**筛选字段**/
                WLBQuery = "wlbquery",
        /**顶部tab字段**/
        WLBTabTitle = "wlbtabtitle",
        /**自定义查询字段**/
        WLBQueryUserdefined = "wlbqueryuserdefined",
        /**焦点查询字段**/
        WLBQueryOrder = "wlbqueryorder",
        /**扫码查询字段**/
        WLBSearchView = "wlbsearchview",

        WLBChooseDateView = "wlbchoosedateview",

        WLBRowByTopSum = "wlbrowbytopsum",

        WLBQueryPar = "wlbquerypar",

        WLBPeriodRangeView = "wlbperiodrangeview";
    }
}
