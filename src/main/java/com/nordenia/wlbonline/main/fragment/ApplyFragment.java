/*
 * Shows the app's menu screen: a category list on the left, and on the right a grid of menu items,
 * a grid of report menus with groups that open and close, and a grid of plugin links. `initData`
 * posts a "publicquery" request and parses the rows into full backing lists (`*Temp`), a visible
 * list holding only the first category, and the category list. On success it chains
 * `initPluginData`. Picking a category filters the visible lists from the backing lists. Picking
 * the one named "数据查询" instead fetches the report menu through `initReportData`. Each adapter
 * holds the same list object the fragment edits, so every change is followed by
 * `notifyDataSetChanged` to show it.
 */
package com.nordenia.wlbonline.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbcore.view.wlbedittext.CleanEditText;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.activity.SearchApplicationActivity;
import com.nordenia.wlbonline.main.adapter.ApplyChangeModeAdapter;
import com.nordenia.wlbonline.main.adapter.ApplySecoundMenuAdapter;
import com.nordenia.wlbonline.main.adapter.MoreApplicationNormalAdapter;
import com.nordenia.wlbonline.main.adapter.RvListener;
import com.nordenia.wlbonline.main.adapter.SortAdapter;
import com.nordenia.wlbonline.main.model.CollectionCategoryModel;
import com.nordenia.wlbonline.main.tool.MenuTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns all menu state for the screen and rebuilds it on first display and on every
 * pull-to-refresh.
 */
@BaiduStatistics(value = "应用页面")
public class ApplyFragment extends BaseFragment {
    /**
     * Log tag used by every debug line in this class.
     */
    private static final String TAG = "应用页面";
    private RecyclerView normalRecyclerView;
    private RecyclerView pluginRecyclerView;
    private RecyclerView secoundMenuRecyclerView;
    private CleanEditText searchX;
    private ImageButton search;
    private ImageButton changeMode;
    private ApplyChangeModeAdapter changeAdapter;
    /**
     * Both adapters are bound to the fragment's own lists (`normalDataSource` and
     * `pluginDataSource`), so clearing or filling those lists changes what they draw.
     */
    private MoreApplicationNormalAdapter normalAdapter, pluginAdapter;
    private ApplySecoundMenuAdapter applySecoundMenuAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView rvSort;
    /**
     * Each grid has 3 spans; the span lookups below decide how many of them a row takes.
     */
    private GridLayoutManager normalLayoutManager, pluginLayoutManager, applySecoundMenuManager;
    private LinearLayoutManager mLinearLayoutManager;
    private SortAdapter mSortAdapter;
    /**
     * When true, the span lookup gives every cell the full width of 3 spans in the grids that use
     * `columnWithNorlmalRecyclerView`.
     */
    private boolean isChange = false;
    /**
     * Every item row from the last successful menu load, in server order. It is handed to the
     * search screen as an intent extra.
     */
    protected ArrayList<MenuModel> searchList = new ArrayList<>();
    private Map<String, List> locationModel = new HashMap<>();
    /**
     * Static, so it is shared by all instances of this fragment. Each load sets it to the parid of
     * the first row, and only rows with that parid go into the visible list.
     */
    static String firstParid;
    //常用应用
    protected List<MenuModel> normalDataSource = new ArrayList<>();
    //所有应用
    protected List<MenuModel> normalDataSourceTemp = new ArrayList<>();
    //海鸥插件
    protected List<MenuModel> pluginDataSource = new ArrayList<>();
    //所有海鸥插件
    protected List<MenuModel> pluginDataSourceTemp = new ArrayList<>();

    /**
     * Visible rows of the report grid: group headers plus the items of groups that are open. The
     * matching `Temp` list keeps every group and item, so a closed group can be reopened without a
     * new request.
     */
    protected List<MenuModel> secoundMenuDataSource = new ArrayList<>();
    protected List<MenuModel> secoundMenuDataSourceTemp = new ArrayList<>();
    //分组
    protected List<CollectionCategoryModel> leftDataSource = new ArrayList<>();

    /**
     * Factory with no arguments; all data is loaded later, in `onCreateView`.
     */
    public static ApplyFragment newInstance() {
        return new ApplyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_apply, container, false);
        // `initView` must run before `initData`, because the response callbacks use
        // `swipeRefresh`, the recycler views, the adapters and `rvSort`, which `initView` assigns.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        //SDK 21 及以上重置导航栏的外边距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout relativeLayout = view.findViewById(R.id.application_actionBar);
            // The cast assumes the action bar sits in a `LinearLayout`; any other parent type
            // would throw `ClassCastException` here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            int top = 0;
            // Sets the top margin to 0, whatever margin the layout gave it.
            params.setMargins(0, top, 0, 0);
            relativeLayout.setLayoutParams(params);
        }

        normalRecyclerView = view.findViewById(R.id.more_normalRecyclerView);
        normalAdapter = new MoreApplicationNormalAdapter();
        normalAdapter.context = getActivity();
        normalAdapter.setShowAdd(false);
        normalAdapter.setAdapterDataSource(normalDataSource);
        normalAdapter.setClickToActivity(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int i, View v) {
                // `i` is the adapter position in `normalDataSource`. That list includes group rows
                // built with the two-argument constructor, and those are passed to `MenuTool` as
                // well.
                MenuModel model = normalDataSource.get(i);
                Log.d(TAG, "点击了item: " + normalDataSource.get(i).getMenuname() + "index :" + normalDataSource.get(i).getMenuid() + ",目的地：" + model.getMenuactivity() + "；类型==" + normalDataSource.get(i).getType() + " // getParId==" + normalDataSource.get(i).getParId() + " //getMenuid== " + model.getMenuid());
                MenuTool.ToNextActivity(getActivity(), model);
            }
        });

        secoundMenuRecyclerView = view.findViewById(R.id.secoundMenuRecyclerView);
        applySecoundMenuAdapter = new ApplySecoundMenuAdapter();
        applySecoundMenuAdapter.context = getActivity();
        applySecoundMenuAdapter.setShowAdd(false);
        applySecoundMenuAdapter.setAdapterDataSource(secoundMenuDataSource);
        applySecoundMenuAdapter.setClickToActivity((i, v) -> {
            MenuModel model = secoundMenuDataSource.get(i);
            Log.d(TAG, "页面跳转" + model.getManagename() + ",index:" + i + ",目的：" + model.getMenuactivity());
            Log.d(TAG, "传递的数据： " + " mParName=," + model.getParName() + "  mParId=," + model.getParId() + "  menuId=," + model.getMenuid() + "  menuName=," +
                    model.getMenuname() + "  menuPic=," + model.getMenupic() + "  menuApk=," + model.getMenuapk() + "  menuActivity=," + model.getMenuactivity() + "  menuParam=," +
                    model.getMenuparam() + "  menuQuery=," + model.getMenuquery() + "  plugUrl=," + model.getPlugurl() + "  manageName=," + model.getManagename() +
                    "show" + model.isShow());
            MenuTool.ToNextActivity(getActivity(), model);
        });
        // Opens or closes a report group. `isShow` is the state before the tap and the model's
        // flag is flipped. Opening inserts, in order, every backing item with the same parId and a
        // non-empty menu id right after the header. Example: header at 2 with items A and B gives
        // A at 3 and B at 4. Closing removes those items from the visible list.
        applySecoundMenuAdapter.setClickSubMenu((position, isShow, v) -> {
            MenuModel model = secoundMenuDataSource.get(position);
            model.setShow(!isShow);
            Log.d(TAG, "被点击的item:" + model.getManagename());
            // Removing and re-adding at the same index puts the same object back in place; the
            // list's size and order do not change.
            secoundMenuDataSource.remove(position);
            secoundMenuDataSource.add(position, model);
            if (!isShow) {
                for (int i = 0; i < secoundMenuDataSourceTemp.size(); i++) {
                    if (secoundMenuDataSourceTemp.get(i).getParId().equals(model.getParId()) && !secoundMenuDataSourceTemp.get(i).getMenuid().equals("")) {
                        // Incrementing before each insert keeps the items after the header in
                        // their backing-list order.
                        position++;
                        secoundMenuDataSource.add(position, secoundMenuDataSourceTemp.get(i));
                    }
                }
            } else {
                for (int i = 0; i < secoundMenuDataSource.size(); i++) {
                    if (secoundMenuDataSource.get(i).getParId().equals(model.getParId()) && !secoundMenuDataSource.get(i).getMenuid().equals("")) {
                        secoundMenuDataSource.remove(i);
                        // Steps back one index after a removal, because the next element has
                        // shifted into slot `i` and would otherwise be skipped.
                        --i;
                    }
                }
            }
            applySecoundMenuAdapter.notifyDataSetChanged();
        });

        //初始化海鸥应用点击
        pluginRecyclerView = view.findViewById(R.id.plugin_recyclerView);
        // Same adapter class as the normal grid, but with the plugin item layout.
        pluginAdapter = new MoreApplicationNormalAdapter(R.layout.item_plugin_textview);
        pluginAdapter.context = getActivity();
        pluginAdapter.setShowAdd(false);
        pluginAdapter.setAdapterDataSource(pluginDataSource);
        pluginAdapter.setClickToActivity(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int i, View v) {
                MenuModel model = pluginDataSource.get(i);
                // Plugin rows open their `plugurl` in the in-app web screen, not through
                // `MenuTool`.
                WebActivity.startActivity(getActivity(), "管家婆物联宝", model.getPlugurl());
            }
        });

        changeAdapter = new ApplyChangeModeAdapter();
        changeAdapter.context = getActivity();
        // Also bound to `normalDataSource`, so it is notified together with `normalAdapter` after
        // each load.
        changeAdapter.setAdapterDataSource(normalDataSource);
        changeAdapter.setClickToActivity(new ApplyChangeModeAdapter.OnClickListener() {
            @Override
            public void onClick(int i, View v) {
                MenuModel model = normalDataSource.get(i);
                MenuTool.ToNextActivity(getActivity(), model);
            }
        });

        // With the lookup below, a row of type 0 takes the whole row of 3 spans and other rows
        // take 1. Items therefore wrap three to a line under a full-width row.
        normalLayoutManager = new GridLayoutManager(getActivity(), 3);
        normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return columnWithNorlmalRecyclerView(i);
            }
        });

        normalRecyclerView.setAdapter(normalAdapter);
        normalRecyclerView.setLayoutManager(normalLayoutManager);

        applySecoundMenuManager = new GridLayoutManager(getActivity(), 3);
        // Same rule as the normal grid, but it reads `secoundMenuDataSource`, so report group rows
        // of type 0 take the full width.
        applySecoundMenuManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return columnWithSecoundMenuRecyclerView(i);
            }
        });

        secoundMenuRecyclerView.setAdapter(applySecoundMenuAdapter);
        secoundMenuRecyclerView.setLayoutManager(applySecoundMenuManager);

        pluginLayoutManager = new GridLayoutManager(getActivity(), 3);
        pluginLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // This lookup reads `normalDataSource`, not `pluginDataSource`.
                return columnWithNorlmalRecyclerView(i);
            }
        });
        pluginRecyclerView.setAdapter(pluginAdapter);
        pluginRecyclerView.setLayoutManager(pluginLayoutManager);
        // Hidden until `initPluginData` or `setChecked` finds at least one plugin row.
        pluginRecyclerView.setVisibility(View.GONE);

        searchX = view.findViewById(R.id.search_application_editText);
        // Tapping the search box opens a separate search screen and does not start typing here.
        // `searchList` goes through `putExtra`'s `Serializable` overload, so the list as it stands
        // at tap time is what the search screen gets.
        searchX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchApplicationActivity.class);
                intent.putExtra("data", searchList);
                intent.putExtra("title", "搜索应用");
                startActivity(intent);
            }
        });

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh reruns the full load: the menu request, then the plugin request chained
        // on its success.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        //左侧应用分组展示
        initLeftRecycleView(view);
    }

    private void initLeftRecycleView(View view) {
        rvSort = view.findViewById(R.id.rv_sort);
        // Vertical list for the categories; `moveToCenter` also uses it to find the first visible
        // position.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvSort.setLayoutManager(mLinearLayoutManager);
    }

    private void initData() {
        //初始化左侧应用分组
        initLeftRecycleViewData();
        //初始化应用数据
        LiteHttp.with((ActivitySupportParent) getActivity()).method("publicquery").jsonParam("discribe", "获取菜单").jsonParam("returntype", "jsonarray").erpServer().successListener((code, response, errmsg, data) -> {
            // Stops the refresh spinner on every response, whatever the code.
            swipeRefresh.setRefreshing(false);
            if (code == 0) {
                try {
                    // The lists are cleared before parsing. A JSONException partway through leaves
                    // them partly filled and the adapters show what was parsed.
                    normalDataSource.clear();
                    normalDataSourceTemp.clear();
                    searchList.clear();
                    leftDataSource.clear();
                    JSONArray array = data.getJSONObject("json").getJSONArray("detail");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Each row yields a group model (name and parid only) and a full item
                        // model. `contains` tests on these group models rely on `MenuModel`'s
                        // `equals`.
                        MenuModel groupModel = new MenuModel(object.getString("parname"), object.getString("parid"));
                        MenuModel model = new MenuModel(object.getString("parname"), object.getString("parid"), object.getString("menuid"), object.getString("menuname"), object.getString("menupic"), object.getString("menuapk"), object.getString("menuactivity"), object.getString("menuparam"), object.getString("menuquery"), object.getString("plugurl"), object.getString("managename"));
                        // True only while the visible list is empty, that is, for the first row.
                        // Example: parids P1, P1, P2 give `[group P1, item1, item2]` in
                        // `normalDataSource`.
                        if (normalDataSource.size() < 1 && !normalDataSource.contains(groupModel)) {
                            normalDataSource.add(groupModel);
                            firstParid = groupModel.getParId();
                        }
                        if (object.getString("parid").equals(firstParid))
                            normalDataSource.add(model);
                        // A new group is added to the backing list just before its first item, and
                        // the category list gets one entry for each group added here.
                        if (!normalDataSourceTemp.contains(groupModel)) {
                            normalDataSourceTemp.add(groupModel);
                            leftDataSource.add(new CollectionCategoryModel(object.getString("parname"), object.getString("parid")));
                        }
                        normalDataSourceTemp.add(model);
                        searchList.add(model);
                    }
                    // Switches back to the normal grid, even when the last category shown was the
                    // report grid.
                    secoundMenuRecyclerView.setVisibility(View.GONE);
                    normalRecyclerView.setVisibility(View.VISIBLE);
                    changeAdapter.notifyDataSetChanged();
                    normalAdapter.notifyDataSetChanged();
                    swipeRefresh.setRefreshing(false);

                    // Builds and attaches a new `SortAdapter` so the category list shows the
                    // groups just parsed.
                    initLeftRecycleViewData();
                    // The plugin request is only sent after the menu list has been parsed, so
                    // later filtering in `setChecked` has both backing lists to work on.
                    initPluginData();
                } catch (JSONException e) {
                    swipeRefresh.setRefreshing(false);
                    changeAdapter.notifyDataSetChanged();
                    normalAdapter.notifyDataSetChanged();
                    initLeftRecycleViewData();
                    e.printStackTrace();
                }

            } else {
                swipeRefresh.setRefreshing(false);
                // A non-zero code shows the connection-error toast and leaves the lists as they
                // were.
                WLBToast.showToast(getActivity(), com.zalderex.R.string.common_connect_error);
            }
        }).failureListener((exception) -> {
            // A transport failure only stops the spinner; no message is shown.
            swipeRefresh.setRefreshing(false);
        }).post();
    }

    /**
     * Loads plugin rows into `pluginDataSourceTemp`. It shows at first only those with parid
     * "001", under one added "更多应用" header that is inserted before the first of them. The grid is
     * shown only if at least one such row exists; a failure or a code below zero hides it.
     */
    private void initPluginData() {
        LiteHttp.with((ActivitySupportParent) getActivity()).method("publicquery").jsonParam("discribe", "获取插件菜单").jsonParam("returntype", "jsonarray").erpServer().successListener((code, response, errmsg, data) -> {
            // Both lists are cleared first, so a repeated load does not duplicate rows.
            pluginDataSource.clear();
            pluginDataSourceTemp.clear();
            JSONArray array = data.getJSONObject("json").getJSONArray("detail");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                MenuModel model = new MenuModel(object.getString("parname"), object.getString("parid"), object.getString("menuid"), object.getString("menuname"), object.getString("menupic"), object.getString("menuapk"), object.getString("menuactivity"), object.getString("menuparam"), object.getString("menuquery"), object.getString("plugurl"), object.getString("managename"));
                if (object.getString("parid").equals("001")) {
                    // Adds the header once, before the first matching row.
                    if (pluginDataSource.size() < 1) {
                        pluginDataSource.add(new MenuModel("更多应用", "001"));
                    }
                    pluginDataSource.add(model);
                }
                pluginDataSourceTemp.add(model);
            }
            if (pluginDataSource.size() < 1) {
                pluginRecyclerView.setVisibility(View.GONE);
            } else {
                pluginRecyclerView.setVisibility(View.VISIBLE);
            }
            pluginAdapter.notifyDataSetChanged();
        }).failureListener((exception) -> {
            pluginRecyclerView.setVisibility(View.GONE);
        }).setCodeLessZeroListener((code, errmsg) -> {
            pluginRecyclerView.setVisibility(View.GONE);
        }).post();
    }

    /*初始化分组*/
    private void initLeftRecycleViewData() {
        // A new adapter is built on each call. Only the second position from the click is used, as
        // the index into `leftDataSource` passed to `setChecked`.
        mSortAdapter = new SortAdapter(getActivity(), leftDataSource, new RvListener() {
            @Override
            public void onItemClick(int position1, int position2) {
                setChecked(position2, true);
            }
        });
        rvSort.setAdapter(mSortAdapter);
    }

    /**
     * Loads the report menu. Every group header is added once, and only the "销售报表" group starts
     * open with its items visible. Every group and item also goes into the backing list that the
     * group toggle reads. On success it hides the normal grid and shows the report grid.
     */
    private void initReportData() {
        LiteHttp.with((ActivitySupportParent) getActivity()).method("publicquery").jsonParam("discribe", "获取数据查询菜单").jsonParam("returntype", "jsonarray").erpServer().successListener((code, response, errmsg, data) -> {
            if (code == 0) {
                try {
                    secoundMenuDataSource.clear();
                    secoundMenuDataSourceTemp.clear();
                    JSONArray array = data.getJSONObject("json").getJSONArray("detail");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        MenuModel groupModel = new MenuModel(object.getString("parname"), object.getString("parid"));
                        MenuModel model = new MenuModel(object.getString("parname"), object.getString("parid"), object.getString("menuid"), object.getString("menuname"), object.getString("menupic"), object.getString("menuapk"), object.getString("menuactivity"), object.getString("menuparam"), object.getString("menuquery"), object.getString("plugurl"), object.getString("managename"));

                        Log.d(TAG, "内容：" + object.get("parname") + "：菜单名" + object.get("menuname") + "：index" + i);
                        if (!secoundMenuDataSource.contains(groupModel)) {
                            // The open flag is set on the header model as it is added, so only the
                            // group named "销售报表" starts open.
                            if (groupModel.getParName().equals("销售报表"))
                                groupModel.setShow(true);
                            else
                                groupModel.setShow(false);
                            secoundMenuDataSource.add(groupModel);
                        }
                        // Items of closed groups are left out of the visible list; they stay in
                        // `secoundMenuDataSourceTemp` for when the group is opened.
                        if (groupModel.getParName().equals("销售报表"))
                            secoundMenuDataSource.add(model);

                        if (!secoundMenuDataSourceTemp.contains(groupModel)) {
                            secoundMenuDataSourceTemp.add(groupModel);
                        }
                        secoundMenuDataSourceTemp.add(model);
                    }
                    secoundMenuRecyclerView.setVisibility(View.VISIBLE);
                    normalRecyclerView.setVisibility(View.GONE);
                    applySecoundMenuAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // After a parse error, the adapter still redraws whatever rows were parsed
                    // before it.
                    applySecoundMenuAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }

            } else {
                WLBToast.showToast(getActivity(), com.zalderex.R.string.common_connect_error);
            }
        }).failureListener((exception) -> {
        }).post();
    }

    /**
     * `isSelf` true marks the category and swaps the right side to it; false only moves the mark.
     * In both cases the category list then scrolls the tapped row toward its middle.
     */
    private void setChecked(int pos, boolean isSelf) {
        if (isSelf) {
            mSortAdapter.setCheckedPosition(pos);
            CollectionCategoryModel model = leftDataSource.get(pos);
            // The category named "数据查询" is loaded from the server; the grid swap then happens in
            // the response callback, not here.
            if (model.getParname().equals("数据查询")) {
                Log.d(TAG, "点击了数据查询");
                initReportData();
            } else {
                secoundMenuRecyclerView.setVisibility(View.GONE);
                normalRecyclerView.setVisibility(View.VISIBLE);
                normalDataSource.clear();
                // Filters the backing list by parid. The group row for the category has the same
                // parid, so it comes along at the top of the grid.
                for (int i = 0; i < normalDataSourceTemp.size(); i++) {
                    MenuModel menuModel = normalDataSourceTemp.get(i);
                    if (model.getParid().equals(menuModel.getParId())) {
                        normalDataSource.add(menuModel);
                    }
                }
                normalAdapter.notifyDataSetChanged();
                swipeRefresh.setRefreshing(false);
            }

            //改变海鸥应用数据信息
            pluginDataSource.clear();
            for (int i = 0; i < pluginDataSourceTemp.size(); i++) {
                MenuModel menuModel = pluginDataSourceTemp.get(i);
                if (model.getParid().equals(menuModel.getParId())) {
                    if (pluginDataSource.size() < 1) {
                        pluginDataSource.add(new MenuModel("更多应用", "001"));
                    }
                    pluginDataSource.add(menuModel);
                }
            }
            if (pluginDataSource.size() < 1) {
                pluginRecyclerView.setVisibility(View.GONE);
            } else {
                pluginRecyclerView.setVisibility(View.VISIBLE);
            }
            pluginAdapter.notifyDataSetChanged();

        } else {
            mSortAdapter.setCheckedPosition(pos);
        }
        moveToCenter(pos);
    }

    private void moveToCenter(int position) {
        /**将选中的item移到中间*/
        //分类列表中第一个可见item的位置
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls the row's top to the middle of the list. Example: top 900 and height 1200
            // give a scroll of 300, which moves the top to 600, the middle.
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }

    /**
     * `isChange` forces full width. Otherwise an empty list or a position past the end gets 1
     * span, a row of type 0 gets 3, and any other row gets 1.
     */
    private int columnWithNorlmalRecyclerView(int position) {
        if (isChange) return 3;
        return ((normalDataSource.size() == 0) ? 1 : (position < normalDataSource.size() ? ((normalDataSource.get(position).getType() == 0) ? 3 : 1) : 1));
    }

    /**
     * Same rule as `columnWithNorlmalRecyclerView` without the `isChange` switch, applied to the
     * report rows.
     */
    private int columnWithSecoundMenuRecyclerView(int position) {
        return ((secoundMenuDataSource.size() == 0) ? 1 : (position < secoundMenuDataSource.size() ? ((secoundMenuDataSource.get(position).getType() == 0) ? 3 : 1) : 1));
    }

}
