/*
 * Shows a column of product tabs beside a paged product list and a sort selector, and exposes the
 * products chosen in the list. setmDatas turns each distinct tab model into a tappable row. It
 * then builds one LiteHttp request for the product list from the stored query parameters and gives
 * it to a new VisitCommonAdapter, which loads pages that are parsed into
 * VisitOrderChoosePtypeDetailModel. Tab taps and sort choices both rewrite a parameter on that
 * shared request and refresh the adapter. The chosen sort is saved through ConfigComm and read
 * back to derive both the highlighted sort label and the order text sent to the server. Callers
 * should pass the button views, fragment manager, activity and query parameters before setmDatas,
 * because the adapter and request pick them up only then.
 */
package com.nordenia.wlbbusinesscommon.view.visitorderchooseptypeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Elements of T are cast to VisitOrderChoosePtypeModel when the tabs are built, so any list passed
 * in must hold that type.
 */
public class VisitOrderChoosePtypeView<T, E> extends FrameLayout {
    /**
     * Created anew by each setmDatas call with a non-empty list, and null until then, so every
     * method that reaches it needs that call first.
     */
    private VisitCommonAdapter adapter;
    private Context mContext;
    private List<T> mTitleList = new ArrayList<>();
    private LinearLayout titlelayout;
    private RecyclerView recyclerView;
    LinearLayout buttonLeftView;
    WLBTextView tbClass;
    WLBTextView tbTotal;

    private OnViewClickListener onViewClickListener;
    private FragmentManager fragmentManager;
    /** tab 页签控件 */
    WLBTextViewParent typeid;
    /**
     * These three fields are overwritten for every tab row built, so after setmDatas they refer to
     * the children of the last row only.
     */
    WLBTextViewParent fullname;
    WLBTextViewParent classQty;
    ImageView iconImg;
    /**
     * Tab indexes already turned into rows during the current setmDatas call, used to skip
     * duplicates.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * 数据查询参数
     */
    /**
     * 是否切换页签
     */
    public boolean isChangePage = false;
    /**
     * 搜索条件
     */
    private String searchstr = "";
    /**
     * 排序条件
     */
    private String orderbystr = GetDefaultOrder();
    /**
     * 客户组ID
     */
    private String ctypeid = "";

    /**
     * 站点组id
     */
    private String ktypeid = "";
    /**
     * 商品组id
     */
    private String ptypeid = "";
    /**
     * 当前tab标签
     */
    private String tabIndex = "00000";
    /**
     * 网络请求对象
     */
    protected LiteHttp liteHttp;

    protected ActivitySupportParent action;
    private BaseListBillConfigModel mBaseListBillConfig;

    /**
     * Static, so tab building is serialized across every instance of this view, not just within
     * one.
     */
    private static Object objLock = new Object();

    WLBQueryOrder queryOrder;
    protected LinearLayout linear_shadow;
    /**
     * Label of the sort entry currently chosen, handed to the query-order control as its initial
     * selection.
     */
    protected String currPositionValue;
    /**
     * Sort labels in the order the query-order control shows them; a position in this list is what
     * queryOrderCallBack receives.
     */
    protected ArrayList<String> listOrder = new ArrayList<>();
    protected String queryNameByOrderView = "";

    public VisitOrderChoosePtypeView(Context context) {
        this(context, null);
    }

    public VisitOrderChoosePtypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of the last three calls matters: the list is emptied, then refilled with the
     * current selection worked out, and only then handed to the query-order control.
     */
    public VisitOrderChoosePtypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_visitorder_chooseptype_view, this, true);
        titlelayout = view.findViewById(R.id.ll_title);
        recyclerView = view.findViewById(R.id.rv_content);
        queryOrder = findViewById(R.id.query_order);
        linear_shadow = findViewById(R.id.linear_shadow);
        queryOrder.SetOrderIsScreen(false);
        queryOrder.SetOrderListWidth(DimenUtil.getScreenWidth(mContext) - 295);
        clearQueryType();
        setSelfInitOrder();
        setQueryOrder();
    }

    public List<T> getmTitleList() {
        return mTitleList;
    }

    public void setmTitleList(List<T> mTitleList) {
        this.mTitleList = mTitleList;
    }

    /**
     * Only stored here; initData passes them to the adapter, so they take effect on the next
     * setmDatas.
     */
    public void GetButtonControlls(LinearLayout buttonLeftView, WLBTextView tbClass, WLBTextView tbTotal) {
        this.buttonLeftView = buttonLeftView;
        this.tbClass = tbClass;
        this.tbTotal = tbTotal;
    }

    public void GetFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Needed before any sort change, since updateSetSort passes it to ConfigComm when saving the
     * choice.
     */
    public void GetOrderRelationControll(ActivitySupportParent action) {
        this.action = action;
    }

    /// <summary>
    ///     key:商品id value:对应cref
    /// </summary>
    public Map<String, VisitOrderChoosePtypeDetailModel.DetailBean> GetSelectPtypeList() {
        return adapter.GetSelectPtypeList();
    }

    /**
     * Copied into fields only; the live request is rebuilt from them in initData, so changes reach
     * the server only after the next setmDatas.
     */
    public void GetQueryParam(String search, String ptype, String ctype, String ktype, BaseListBillConfigModel baseListBillConfig) {
        searchstr = search;
        ptypeid = ptype;
        ctypeid = ctype;
        ktypeid = ktype;
        this.mBaseListBillConfig = baseListBillConfig;
    }

    public void setmDatas(List<T> tabList, Context context) {
        // These two resets happen before the empty check, so an empty or null list still clears
        // the tab state while leaving the old rows and adapter in place.
        tabIndex = "00000";
        isChangePage = false;
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        mContext = context;
        mTitleList = tabList;
        this.tabList.clear();
        // Clearing and rebuilding the rows under the lock keeps two callers from interleaving rows
        // in titlelayout.
        synchronized (objLock) {
            titlelayout.removeAllViews();
            for (int i = 0; i < tabList.size(); i++) {
                // Duplicates are found by tab index, so the first model with a given index wins
                // and later ones are dropped.
                VisitOrderChoosePtypeModel item = (VisitOrderChoosePtypeModel) tabList.get(i);
                //页签不重复加载
                if (this.tabList.contains(item.getTabindex()))
                    continue;
                else
                    this.tabList.add(item.getTabindex());
                LinearLayout trainItem = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_visit_order_choose_ptype_xetree_item, null);
                // Looks up an id resource named from the tab index, e.g. tab index "3" gives
                // "treeItem_3"; if no such resource exists getIdentifier returns 0.
                int resId = mContext.getResources().getIdentifier("treeItem_" + item.getTabindex(), "id", mContext.getPackageName());
                trainItem.setId(resId);
                // The tag carries the tab index to the click handler, which reads it back as the
                // new current tab.
                trainItem.setTag(item.getTabindex());
                trainItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap marks the view as changed, moves the highlight, tells the adapter
                        // the new tab, replaces "tabindex" on the shared request, then reloads and
                        // scrolls to the top.
                        isChangePage = true;
                        //设置页签
                        tabIndex = view.getTag().toString();
                        setSelectbg(tabIndex, view);
                        adapter.getIsChangePage(isChangePage);
                        adapter.getCurTabIndex(tabIndex);
                        liteHttp.jsonParam("tabindex", tabIndex);
                        adapter.refresh();
                        recyclerView.scrollToPosition(0);
                    }
                });
                fullname = trainItem.findViewById(R.id.xe_tree_item_name);
                fullname.setText(GetTabFullName(item.getFullName()));
                classQty = trainItem.findViewById(R.id.choose_class_qty);
                // Alpha 0 with VISIBLE keeps the count badge's space in the row while showing
                // nothing.
                classQty.setAlpha(0);
                classQty.setVisibility(VISIBLE);
                iconImg = trainItem.findViewById(R.id.xe_tree_item_img);
                iconImg.setVisibility(INVISIBLE);
                titlelayout.addView(trainItem);
            }
        }
        // The adapter must exist before it is attached, started and given its load-more listener
        // below.
        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Highlights the row at position 1, so at least two distinct tabs must have been added for
        // getChildAt(1) to return a row.
        SetDefaultSelectedItem();
        adapter.start();
        bindLoadMoreListener();
        return;
    }

    private void initData() {
        liteHttp = LiteHttp.with().erpServer().method("getvisitorderptypelist")
                .jsonParam("searchstr", searchstr)
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("orderstr", orderbystr)
                .jsonParam("ctypeid", ctypeid)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("type", "d")
                .jsonParam("tabindex", tabIndex);
        // The new adapter starts with isChangePage false and tab index "00000", both just reset in
        // setmDatas.
        adapter = new VisitCommonAdapter(mContext, liteHttp, isChangePage, (List) mTitleList, tabIndex, mBaseListBillConfig);
        adapter.GetButtonControlls(titlelayout, buttonLeftView, tbClass, tbTotal, fragmentManager);
        adapter.setListener(new VisitCommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Clicks are forwarded only when a listener is set, and the clicked view is tagged
                // with true before it is passed on.
                if (onViewClickListener != null) {
                    view.setTag(true);
                    onViewClickListener.onViewClick(view, position);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        });
    }

    /**
     * Names of four or fewer characters are kept whole; longer ones keep three characters plus
     * "...", e.g. "Beverages" becomes "Bev...".
     */
    private String GetTabFullName(String fullName) {
        return (fullName.isEmpty() || fullName.length() <= 4) ? fullName : (fullName.substring(0, 3) + "...");
    }

    /**
     * convert parses each raw response with Gson, and bindDataToView then appends the detail rows
     * for a load-more page or replaces the list for a first load.
     */
    private void bindLoadMoreListener() {
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<VisitOrderChoosePtypeDetailModel>() {
            @Override
            public VisitOrderChoosePtypeDetailModel convert(String s, VisitOrderChoosePtypeDetailModel visitOrderChooseCtypeListModel) {

                VisitOrderChoosePtypeDetailModel visitOrderChoosePtypeDetailModel = new Gson().fromJson(s, VisitOrderChoosePtypeDetailModel.class);
                return visitOrderChoosePtypeDetailModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex, String json, VisitOrderChoosePtypeDetailModel model, JSONObject array) {
                //网络请求结果成功时，根据是否为加载更多来调用不同的方法
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(model.getDetail());
                } else {
                    adapter.setDatas(model.getDetail());
                }
            }
        });
    }

    //设置点击页签的选中状态
    public void setSelectbg(String tabIndex, View view) {
        for (int i = 0; i < titlelayout.getChildCount(); i++) {
            String name = "treeItem_" + i;
            int resId = mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
            SetNotSelectedState(titlelayout.getChildAt(i).findViewById(resId));
        }
        String name = "treeItem_" + tabIndex;
        int resId = mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
        SetSelectedState(view.findViewById(resId));
    }

    //默认选中 treeItem_1 页签
    public void SetDefaultSelectedItem() {
        String name = "treeItem_1";
        int resId = mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
        SetSelectedState(titlelayout.getChildAt(1).findViewById(resId));
    }

    /**
     * Acts on the row's first child: white background, dark name text and a visible marker icon;
     * the view must be non-null.
     */
    public void SetSelectedState(LinearLayout view) {
        view.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.white));
        ((WLBTextViewParent) view.getChildAt(0).findViewById(R.id.xe_tree_item_name)).setTextColor(getResources().getColor(R.color.color_FF1A1A1A));
        ((ImageView) view.getChildAt(0).findViewById(R.id.xe_tree_item_img)).setVisibility(View.VISIBLE);
    }

    /**
     * Reverses SetSelectedState with the background colour, grey name text and a hidden icon.
     */
    public void SetNotSelectedState(LinearLayout view) {
        view.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        ((WLBTextViewParent) view.getChildAt(0).findViewById(R.id.xe_tree_item_name)).setTextColor(getResources().getColor(R.color.color_666666));
        ((ImageView) view.getChildAt(0).findViewById(R.id.xe_tree_item_img)).setVisibility(View.INVISIBLE);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public interface OnSearchListener {// 搜索
        void onSearch(boolean isSearch);
    }

    /**
     * The callback receives the position the user picked in listOrder.
     */
    protected void setQueryOrder() {
        queryOrder.initParam(linear_shadow, listOrder, currPositionValue, this::queryOrderCallBack);
    }

    protected void clearQueryType() {
        if (listOrder != null) {
            listOrder.clear();
        }

        currPositionValue = "";
        queryNameByOrderView = "";
    }

    /**
     * Positions 0 to 3 hold quantity down, quantity up, name down and name up; positions 4 and 5
     * (code down, code up) exist only when the user code option is on, giving six entries instead
     * of four.
     */
    protected void setSelfInitOrder() {
        listOrder.clear();
        if (!ConfigComm.ShowVisitOrderChoosePtypeShowUsercode()) {
          listOrder.add(this.getResources().getString(R.string.search_qty_down));
          listOrder.add(this.getResources().getString(R.string.search_qty_up));
          listOrder.add(this.getResources().getString(R.string.goods_name_down));
          listOrder.add(this.getResources().getString(R.string.goods_name_up));
        } else {
            listOrder.add(this.getResources().getString(R.string.search_qty_down));
            listOrder.add(this.getResources().getString(R.string.search_qty_up));
            listOrder.add(this.getResources().getString(R.string.goods_name_down));
            listOrder.add(this.getResources().getString(R.string.goods_name_up));
            listOrder.add(this.getResources().getString(R.string.goods_userCode_down));
            listOrder.add(this.getResources().getString(R.string.goods_userCode_up));
        }

        currPositionValue = getCurrSorOrderValue();
        queryNameByOrderView = "order";
    }

    /**
     * Maps the saved sort key to a position in listOrder in two steps, e.g. "nameUp" gives t = 2,
     * then result = 3, the name-ascending label. "qtyDown" and any unmatched key leave result at
     * 0.
     */
    private String getCurrSorOrderValue() {
        String sort = ConfigComm.GetVisitOrderChoosePtypeOrder();
        int t = -1;
        switch (sort) {
            case "qtyUp":
                t = 0;
                break;
            case "qtyDown":
                t = 1;
                break;
            case "nameUp":
                t = 2;
                break;
            case "nameDown":
                t = 3;
                break;
            case "userCodeUp":
                t = 4;
                break;
            case "userCodeDown":
                t = 5;
                break;
        }

        // 排序项在 listOrder 中的位置，未设置编号排序时回落到名称降序
        int result = 0;
        switch (t) {
            case 0:
                result = 1;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 2;
                break;
            case 4:
                result = ConfigComm.ShowVisitOrderChoosePtypeShowUsercode() ? 5 : 2;
                break;
            case 5:
                result = ConfigComm.ShowVisitOrderChoosePtypeShowUsercode() ? 4 : 2;
                break;
        }

        // Guards against a position beyond the list by returning the first label.
        if (listOrder.size() <= result) {
            return listOrder.get(0).toString();
        }

        return listOrder.get(result).toString();
    }

    /**
     * updateSetSort must run first because GetDefaultOrder reads the key it saves, e.g. position 3
     * saves "nameUp" and the request then gets the name-ascending text as "orderstr".
     */
    protected void queryOrderCallBack(int order) {
        updateSetSort(order);
        orderbystr=GetDefaultOrder();
        liteHttp.jsonParam("orderstr", orderbystr);
        adapter.refresh();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Turns a listOrder position into a saved key; position 0 and any value outside 1 to 5 save
     * "qtyDown".
     */
    private void updateSetSort(int order) {
        switch (order) {
            case 1:
                ConfigComm.SetVisitOrderChoosePtypeOrder(action,"qtyUp");
                break;
            case 2:
                ConfigComm.SetVisitOrderChoosePtypeOrder(action,"nameDown");
                break;
            case 3:
                ConfigComm.SetVisitOrderChoosePtypeOrder(action,"nameUp");
                break;
            case 4:
                ConfigComm.SetVisitOrderChoosePtypeOrder(action,"userCodeDown");
                break;
            case 5:
                ConfigComm.SetVisitOrderChoosePtypeOrder(action,"userCodeUp");
                break;
            default:
                ConfigComm.SetVisitOrderChoosePtypeOrder(action,"qtyDown");
                break;
        }
    }


    /**
     * Turns the saved key into the order text sent to the server; "qtyDown" and any unknown key
     * both fall to the quantity-descending text through the default branch.
     */
    private String GetDefaultOrder()
    {
        String tpy=ConfigComm.GetVisitOrderChoosePtypeOrder();
        //qtyUp	--	数量升序
        //qtyDown	--	数量降序
        //nameUp	--	名称升序
        //nameDown	--	名称降序
        //userCodeUp	--	商品编号升序
        //userCodeDown	--	商品编号 降序
        int cellIndex=-1;
        switch (tpy)
        {
            case "qtyUp":
                cellIndex = 0;
                break;
            case "qtyDown":
                cellIndex = 1;
                break;
            case "nameUp":
                cellIndex = 2;
                break;
            case "nameDown":
                cellIndex = 3;
                break;
            case "userCodeUp":
                cellIndex = 4;
                break;
            case "userCodeDown":
                cellIndex = 5;
                break;
        }

        String order="";
        switch (cellIndex)
        {
            //数量升序
            case 0:
                order = "数量升序";
                break;
            //名称升序
            case 2:
                order = "名称升序";
                break;
            //名称降序
            case 3:
                order = "名称降序";
                break;
            //编号升序
            case 4:
                order = "编号升序";
                break;
            //编号降序
            case 5:
                order = "编号降序";
                break;
            default:
                order = "数量降序";
                break;
        }

        return order;
    }

    /**
     * Rebuilds the labels and current selection without giving them to the query-order control;
     * initQueryOrder does both steps.
     */
    public void setInitOrder() {
        setSelfInitOrder();
    }

    public void initQueryOrder() {
        setInitOrder();
        setQueryOrder();
    }
}
