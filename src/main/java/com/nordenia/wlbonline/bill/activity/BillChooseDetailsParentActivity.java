/*
 * Drives a paged bill-picking screen: it reads filters from the launching Intent, posts a
 * "publicquery" request for bill headers, and shows each header as a group in an expandable list
 * whose children are that bill's detail lines, fetched only when the group is first checked.
 * grouplist and childlist are parallel lists shared by the activity and its inner adapter, kept
 * index-aligned so childlist.get(i) holds the details of grouplist.get(i). Check state moves
 * between a check-all box, group checkboxes and child checkboxes, and every change ends in
 * setBtnEnable. onCreate fixes the call order setTitle, ContentView, getPageParam, initView,
 * personalMethod, and subclasses supply the layout, title, adapter row views and CreateBill.
 */
package com.nordenia.wlbonline.bill.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditTextParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbcore.view.xlistview.IXListViewLoadMore;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseOrderBillDetailModel;
import com.nordenia.wlbonline.bill.model.ChooseOrderBillGroupModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选单界面父类
 */

@BaiduStatistics("销售选订单/退货选销售/采购选订单/退货选采购父类")
public abstract class BillChooseDetailsParentActivity extends ActivitySupportParent implements
        IXListViewLoadMore, View.OnClickListener {

    /**
     * Intent extra keys shared with the screens that launch this one; getPageParam reads the id
     * keys with a "" default and the name keys with a "全部" default.
     */
    public final static String REQUEST_CODE = "requestCode" ;
    public static final String TYPEID = "typeid" ;
    public static final String FULLNAME = "fullname" ;

    public static final String KTYPEID = "ktypeid" ;
    public static final String KFULLNAME = "kfullname" ;

    //供应商/客户
    public static final String PTYPEID = "ptypeid" ;
    public static final String PFULLNAME = "pfullname" ;

    //业务员
    public static final String ETYPEID = "etypeid" ;
    public static final String EFULLNAME = "efullname" ;

    //单据合计
    public static final String TOTAL = "total" ;

    //结算方式
    public static final String PARID = "parid" ;
    public static final String PARNAME = "parname" ;

    //入口类型：客户或供应商
    public static final String IS_Clint = "isClient" ;
    /**
     * Its value is compared with the literal "true" by onBackPressed and the home button to pick
     * which result to return; getPageParam stores "false" when the extra is absent.
     */
    public static final String IS_FROM_NEW = "isformnew" ;

    //外部单号
    public static final String EXTERNALVCHTYPE = "externalvchtype" ;
    /**
     * Both external values default to "" when the Intent lacks them; they are stored on the
     * activity and not sent with the header request.
     */
    public static final String EXTERNALVCHCODE = "externalvchcode" ;

    /**
     * 订单名称最大显示长度
     */
    protected final static int MAXLENGTH_ORDERNAME = 20;

    /**
     * 选单界面每页显示单据数量
     */
    protected final static int MAXPAGELENGTH_DLYLIST = 10;

    /**
     * 选单界面每页显示单据中商品的数量
     */
    protected final static int MAXPAGELENGTH_NDXLIST = 20;

    /**
     * 制作出的单据类型
     */
    protected String maketobillvchtype = "" ;

    /**
     * 关联出的单据类型，与上面相反
     */
    protected String datafrombillvhctype = "" ;

    /**
     * 选单获取方式：是从首次加载还是从上拉刷新加载
     */
    protected enum GetOrderListFormType{
        /**
         * 第一次
         */
        GetOrderListFormTypeNormal,
        /**
         * 下拉加载更多
         */
        GetOrderListFormTypeLoadMore,
        /**
         * 重新查询
         */
        GetOrderListFormTypeSearch,
        /**
         * 筛选器字段返回刷新
         */
        GetOrderListFormTypeCtypeListReturn
    }

    /**
     * onClick calls start on this without a null check when the query view is clicked, so a
     * subclass must assign it before that view can be clicked; onDestroy does check for null.
     */
    protected QueryHelper queryHelper;
    /**
     * 外部单号类型
     */
    protected String externalvchtype = "";
    /**
     * 外部单号
     */
    protected String externalvchcode = "";

    /**
     * Set once in getPageParam and read only by the back and home handlers.
     */
    protected String isFromNew ;

    /**
     * Copied into orderParam by GetQueryOrderParam; the header request itself does not send the
     * coordinates.
     */
    protected String longitude;
    protected String latitude;

    protected WLBSearchView searchView;

    /**
     * 选单头部组件
     */
    protected WLBTextViewDark ivcfullname;
    protected WLBTextViewParent tvStatus;

    protected WLBChooseDateView chooseDateView;

    protected WLBQuery queryFilter;

    /**
     * 订单适配器
     */
    protected BillChooseDetailsParentAdapter mAdapter;
    /**
     * 订单列表
     */
    protected XExpandableListView mRecyclerView;
    /**
     * 全选checkbox
     */
    protected WLBCheckBox ckCheckAll;

    /**
     * 生成XX按钮
     */
    protected WLBButton btnOk;

    /**
     * 搜索栏查询条件
     */
    protected String queryNameBySearchView = "";
    /**
     * 时间段控件查询条件开始时间
     */
    protected String queryNameByDateViewBegin = "";
    /**
     * 时间段控件查询条件结束时间
     */
    protected String queryNameByDateViewEnd = "";
    /**
     * 查询器字段查询条件
     */
    protected List<String> queryNameByQueryView = new ArrayList<>();

    /**
     * Groups are bill headers parsed from the "detail" array of each page. Each header gets an
     * empty child list when it is added, and that slot is replaced by the real lines once
     * loadPtypeDetailList succeeds, so a group's child count stays 0 until then.
     */
    protected ArrayList<ChooseOrderBillGroupModel> grouplist = new ArrayList<>();
    protected ArrayList<ArrayList<ChooseOrderBillDetailModel>> childlist = new ArrayList<>();

    /**
     * Server-side total taken from every successful header response; refreshListViewWithData pairs
     * it with the loaded group count when updating pull-to-load.
     */
    protected int recordcount = 0;

    /**
     * 是否正在加载订单
     */
    protected boolean isLoading = false;
    /**
     * 表头显示分页：当前页
     */
    protected String dlypageindex = "0";
    /**
     * 表头显示分页：每页个数
     */
    protected String dlypagesize = "10";

    /**
     * Built once by getPageParam and then mutated in place: onLoadMore rewrites pageindex and
     * isfirstload, and the failure handler reads isfirstload through this field rather than
     * through the request's parameter.
     */
    protected HttpOrderParam orderParam;

    /**
     * getDoubleExtra falls back to 0 when the extra is missing or not a double, so the hasExtra
     * test gives the same result either way.
     */
    protected Double total;
    protected String typeId;
    protected String fullName;

    protected String ktypeId;
    protected String kfullName;

    protected String ptypeId;
    protected String pfullName;
    protected String parId;
    protected String parName;

    protected String etypeId;
    protected String efullName;


    /**
     * Check-all listener; setCkCheckAllStatus detaches it around programmatic changes so they do
     * not re-run checkAll over every row.
     */
    private CompoundButton.OnCheckedChangeListener listener;
    private CompoundButton.OnCheckedChangeListener mListener;

    protected LinearLayout ll_chooseAll;
    protected LinearLayout choosebill_set_count;

    /**
     * 是否是供应商或客户（根据单据类型而定）
     */
    protected boolean isClient ;

    protected boolean searchBtnClicked = false;

    protected WLBRowBySelect selectRow;

    /**
     * 选序列号列表 位置
     */
    public int snGroupPosition = 0;
    /**
     * Together with snGroupPosition these name the child whose serial-number pick is in progress;
     * onActivityResult writes the returned list to that child, so both must be set before the pick
     * screen is started.
     */
    public int snChildPosition = 0;

    //region INIT VIEW

    protected abstract void ContentView();

    /**
     * Called first in onCreate, before ContentView sets the layout.
     */
    public abstract void setTitle() ;

    /**
     * Runs when btnOk is clicked; the button is enabled or disabled only through setBtnEnable.
     */
    protected abstract void CreateBill();

    /**
     * Called once from personalMethod, after initView has found mRecyclerView.
     */
    public abstract BillChooseDetailsParentAdapter getAdapter(Context context) ;

    /**
     * The order matters: ContentView must set the layout before initView's findViewById calls, and
     * personalMethod needs both orderParam from getPageParam and the views from initView before it
     * binds the adapter and fires the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle();
        ContentView();
        getPageParam(getIntent());
        initView(savedInstanceState);
        personalMethod();
    }

    //region PROTECTED METHOD

    protected void getPageParam(Intent intent) {
        // Each id field falls back to "" and each name field to "全部"; a name also becomes "全部"
        // when its extra is present but empty, so FULLNAME="" yields fullName "全部".
        isFromNew = intent.hasExtra(IS_FROM_NEW) ? intent.getStringExtra(IS_FROM_NEW) : "false";
        typeId = intent.hasExtra(TYPEID) ? intent.getStringExtra(TYPEID) : "";
        fullName = (intent.hasExtra(FULLNAME) && !intent.getStringExtra(FULLNAME).equals("")) ? intent.getStringExtra(FULLNAME) : "全部";
        ktypeId = intent.hasExtra(KTYPEID) ? intent.getStringExtra(KTYPEID) : "";
        kfullName = (intent.hasExtra(KFULLNAME) && !intent.getStringExtra(KFULLNAME).equals("")) ? intent.getStringExtra(KFULLNAME) : "全部";
        ptypeId = intent.hasExtra(PTYPEID) ? intent.getStringExtra(PTYPEID) : "";
        pfullName = (intent.hasExtra(PFULLNAME) && !intent.getStringExtra(PFULLNAME).equals("")) ? intent.getStringExtra(PFULLNAME) : "全部";
        parId = intent.hasExtra(PARID) ? intent.getStringExtra(PARID) : "";
        parName = (intent.hasExtra(PARNAME) && !intent.getStringExtra(PARNAME).equals("")) ? intent.getStringExtra(PARNAME) : "全部";
        etypeId = intent.hasExtra(ETYPEID) ? intent.getStringExtra(ETYPEID) : "";
        efullName = (intent.hasExtra(EFULLNAME) && !intent.getStringExtra(EFULLNAME).equals("")) ? intent.getStringExtra(EFULLNAME) : "全部";
        total = intent.hasExtra(TOTAL) ? intent.getDoubleExtra(TOTAL, 0) : 0;

        externalvchtype = intent.hasExtra(EXTERNALVCHTYPE) ? intent.getStringExtra(EXTERNALVCHTYPE) : "";
        externalvchcode =  intent.hasExtra(EXTERNALVCHCODE) ? intent.getStringExtra(EXTERNALVCHCODE) : "";

        longitude = intent.hasExtra("longitude") ? intent.getStringExtra("longitude") : "";
        latitude = intent.hasExtra("latitude") ? intent.getStringExtra("latitude") : "";

        // Built after typeId and the coordinates are read because GetQueryOrderParam copies them;
        // the hook runs last so a subclass sees every field, orderParam included.
        orderParam = GetQueryOrderParam();

        initPersonalPageParam();
    }

    /**
     * Starts at page offset "0" with isfirstload "1" and an empty query string; only typeId goes
     * in as bctypeid, so the other filter getters return "" unless something sets them later.
     */
    public HttpOrderParam GetQueryOrderParam(){
        return new HttpOrderParam("1", longitude, latitude, "", typeId, "0");
    }

    protected void initView(Bundle bundle) {
        // Starts disabled; setBtnEnable decides its state once rows exist.
        btnOk = (WLBButton) findViewById(R.id.btn_createsalebill);
        btnOk.setEnabled(false);
        btnOk.setOnClickListener(this);

        // onClick has no branch for this id, so checking and unchecking everything runs through
        // the checked-change listener set just below.
        ckCheckAll = (WLBCheckBox) findViewById(R.id.choosebill_checkall);
        ckCheckAll.setOnClickListener(this);

        // checkAll reads the box's own state through getCheckedState instead of using isChecked.
        listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkAll();
            }
        };

        ckCheckAll.setOnCheckedChangeListener(listener);

        mRecyclerView = (XExpandableListView) findViewById(R.id.recycleView);

        ll_chooseAll = (LinearLayout) findViewById(R.id.ll_chooseAll);
        ll_chooseAll.setOnClickListener(this);
        choosebill_set_count = (LinearLayout) findViewById(R.id.choosebill_set_count);

        // Subclass hook that runs after every base view has been found.
        initPersonalView();
    }

    /**
     * Empty by default; runs at the end of getPageParam, after orderParam exists.
     */
    protected  void initPersonalPageParam(){

    }

    protected  void initPersonalView(){
    }

    /**
     * The adapter is created here rather than in initView so that getAdapter can rely on the views
     * being present.
     */
    protected void personalMethod() {
        mAdapter = getAdapter(mContext);
        mRecyclerView.setPullLoadEnable(this);
        mRecyclerView.setAdapter(mAdapter);
        // The first page uses the Normal form type, which appends without clearing; both lists are
        // still empty at this point, and isLoading is not raised for this request.
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeNormal, orderParam);
    }

    //endregion

    //region HANDLE DATA

    /**
     * 获取订单列表
     *
     * @param formType   获取方式
     * @param orderParam 查询参数
     */
    protected void getChooseBillData(final GetOrderListFormType formType, HttpOrderParam orderParam) {

        // Clearing isLoading here lets a later pull-to-load try again after the network returns.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            WLBToast.showToast(mContext, getString(com.zalderex.R.string.network_error));
            isLoading = false;
            return;
        }

        // pageindex is a row offset, not a page number: onLoadMore sets it to the loaded group
        // count, so after 10 headers the next request sends "10". The page size sent is
        // ConstValue.PAGESIZE, not the pagesize held in orderParam.
        LiteHttp.with(this).erpServer().method("publicquery")
                .jsonParam("discribe", "选单获取表头列表")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", orderParam.getQuerystr())
                .jsonParam("begindate", orderParam.getBegindate())
                .jsonParam("enddate", orderParam.getEnddate())
                .jsonParam("bctypeid", orderParam.getBctypeid())
                .jsonParam("etypeid", orderParam.getEtypeid())
                .jsonParam("ktypeid", orderParam.getKtypeid())
                .jsonParam("ptypeid", orderParam.getPtypeid())
                .jsonParam("parid", orderParam.getParid())
                .jsonParam("arrivedate", orderParam.getArrivedate())
                .jsonParam("vchtype", datafrombillvhctype)
                .jsonParam("pagesize", ConstValue.PAGESIZE)
                .jsonParam("pageindex", orderParam.getPageindex())
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String responseJson, JSONObject jsonObject) {
                        try {
                            // A non-zero code shows the server message and hides the list and
                            // bottom bar; showView reveals them again on the next successful load.
                            if (code != 0) {
                                WLBToast.showToast(mContext, msg);
                                handleNodataOrWrong();
                                isLoading = false;
                                return;
                            }
                            JSONObject jsonObj = new JSONObject(responseJson);
                            // A JSONException from this read skips loading entirely, but isLoading
                            // is still cleared below.
                            recordcount = jsonObj.getInt("recordcount");
                            // Normal and LoadMore append the page; Search clears both lists and
                            // the check-all box first. Any other form type only updates
                            // recordcount.
                            switch (formType) {
                                case GetOrderListFormTypeNormal:
                                    loadOrderData(jsonObj);
                                    break;
                                case GetOrderListFormTypeLoadMore:
                                    loadOrderData(jsonObj);
                                    break;
                                case GetOrderListFormTypeSearch:
                                    clearData();
                                    loadOrderData(jsonObj);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        isLoading = false;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // isfirstload stays "1" until the first onLoadMore sets "0", so a failed
                        // first load hides the list, while a failed later page only stops the
                        // load-more indicator and keeps the rows already shown.
                        if (BillChooseDetailsParentActivity.this.orderParam.getIsfirstload().equals("1")) {
                            handleNodataOrWrong();
                        } else {
                            if (mRecyclerView != null)
                                mRecyclerView.stopLoadMore();
                        }
                        isLoading = false;
                    }
                }).post();
    }

    /**
     * Both lists are cleared together so their indexes stay aligned; the check-all box is reset
     * without firing checkAll.
     */
    protected void clearData(){
        setCkCheckAllStatus(false);
        grouplist.clear();
        childlist.clear();
    }

    /**
     * Paired with showView, which undoes both hides.
     */
    protected void handleNodataOrWrong() {
        mRecyclerView.setVisibility(View.GONE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.GONE);
    }

    /**
     * 设置表头
     */
    private void loadOrderData(JSONObject jsonObj) {
        try {
            // Views hidden by an earlier error or empty result become visible again on any
            // successful parse.
            showView();
            // New rows are added unchecked by this path, so an already checked box would no longer
            // describe every group.
            setCkCheckAllStatus(false);
            // getJSONArray throws when "detail" is missing; the catch below then skips
            // setBtnEnable.
            JSONArray jsonArray = jsonObj.getJSONArray("detail");
            // An empty "detail" array on the first page empties both lists; on a later page the
            // loaded rows stay. Either way pull-to-load is hidden with a count of 0.
            if (jsonArray.length() > 0) {
                refreshListViewWithData(jsonArray);
            } else {
                if (orderParam.getPageindex().equals("0")) {
                    grouplist.clear();
                    childlist.clear();
                }
                mRecyclerView.hidePullLoad(0);
                mAdapter.notifyDataSetChanged();
            }
            // Runs for both branches, so emptying the list on page "0" also re-evaluates the
            // button.
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void showView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.VISIBLE);
    }

    /**
     * 刷新列表数据
     */
    protected void refreshListViewWithData(JSONArray jsonArray) {
        try {
            // Page offset "0" means a fresh list, so the adapter is invalidated rather than merely
            // told the data changed; this reads the field directly, unlike loadOrderData, which
            // uses getPageindex.
            if (orderParam.pageindex.equals("0")) {
                mAdapter.notifyDataSetInvalidated();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                // The empty child list is added beside each header so childlist.get(i) matches
                // grouplist.get(i) for every loaded group.
                childlist.add(new ArrayList<ChooseOrderBillDetailModel>());
                grouplist.add(ComFunc.parseJsonWithGson(jsonArray.getJSONObject(i).toString(), ChooseOrderBillGroupModel.class));
            }
            if (orderParam.pageindex.equals("0")) {
                mAdapter.notifyDataSetInvalidated();
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // Receives the server total and the loaded group count, for example 25 and 10 after
            // the first page of ten.
            mRecyclerView.hidePullLoad(recordcount, mAdapter.getGroupCount());

            setBtnEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置生成单据按钮是否可用
     */
    protected void setBtnEnable() {

        //客户或者供应商相同，并且选择至少一个单据，才可使该按钮可用
        boolean isEnable = false;
        // Checked groups must share one bcfullname. Example: group A "X" checked, group B "Y" with
        // one checked child; A sets cfullname to "X", B counts as checked and differs, so the
        // button is disabled. With groups present but none checked, nothing in the loop clears
        // isEnable, so the button is enabled.
        if (grouplist.size() > 0) {
            isEnable = true;
            String cfullname = "";
            for (int i = 0; i < grouplist.size(); i++) {
                boolean isChildchecked;
                ChooseOrderBillGroupModel group = grouplist.get(i);
                isChildchecked = group.isChecked();
                if (!isChildchecked) {
                    isChildchecked = hasChildChecked(i);
                }
                // An empty cfullname means no checked group has been seen yet, so the first
                // checked group only records its name.
                if (!group.getBcfullname().equals(cfullname) && !cfullname.equals("") && isChildchecked) {
                    isEnable = false;
                    break;
                } else if (isChildchecked) {
                    cfullname = group.getBcfullname();
                }
            }
        }
        btnOk.setEnabled(isEnable);
    }

    /**
     * The listener is removed while setChecked runs because checkAll would otherwise overwrite
     * every group and child with this value; unchecking also closes the keyboard.
     */
    public void setCkCheckAllStatus(Boolean isCheck) {
        ckCheckAll.setOnCheckedChangeListener(null);
        ckCheckAll.setChecked(isCheck);
        ckCheckAll.setOnCheckedChangeListener(listener);
        if (!isCheck) {
            closeKeyboard();
        }
    }

    //endregion


    //region LISTENER

    @Override
    public void onClick(View v) {
        // The check-all box and ll_chooseAll also send clicks here and match neither branch.
        int id = v.getId();
        if (id == R.id.btn_createsalebill) {
            CreateBill();
        } else if (id == R.id.query) {
            queryHelper.start(this);
        }
    }
    //endregion

    /**
     * 全选
     */
    private void checkAll() {
        // Returns early on an empty list; otherwise every group and every loaded child takes the
        // box's state. Children not loaded yet receive it later, when loadPtypeDetailList copies
        // the group's state into them.
        if (grouplist.size() <= 0)
            return;
        boolean checkStatus = ckCheckAll.getCheckedState();
        for (int groupi = 0; groupi < grouplist.size(); groupi++) {
            ChooseOrderBillGroupModel group = grouplist.get(groupi);
            group.setChecked(checkStatus);
            ArrayList<ChooseOrderBillDetailModel> childList = childlist.get(groupi);
            for (int childi = 0; childi < childList.size(); childi++) {
                ChooseOrderBillDetailModel child = childList.get(childi);
                child.setChecked(checkStatus);
            }
        }
        mAdapter.notifyDataSetChanged();
        setBtnEnable();

        // Hook for subclasses; empty here.
        resetDefaultFocus();
    }

    /**
     * A group counts as selected when its own flag is set or any loaded child is checked; an empty
     * list returns false.
     */
    protected boolean hasBillSelected() {
        if (grouplist.size() == 0)
            return false;
        boolean isChildChecked;
        for (int i = 0; i < grouplist.size(); i++) {
            isChildChecked = grouplist.get(i).isChecked();
            if (!isChildChecked) {
                isChildChecked = hasChildChecked(i);
            }
            if (isChildChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at loaded children; a group whose details were never fetched has an empty list
     * and returns false.
     */
    private boolean hasChildChecked(int groupPosition) {
        ArrayList<ChooseOrderBillDetailModel> billList = childlist.get(groupPosition);
        for (ChooseOrderBillDetailModel child : billList) {
            if (child.isChecked())
                return true;
        }
        return false;
    }

    /**
     * Query state for the header request. Most getters turn null into a default ("" for ids and
     * query fields, "0" for pageindex, "20" for pagesize, "全部" for names); the coordinate getters
     * return the raw value.
     */
    public class HttpOrderParam {
        private String isfirstload;
        private String longitude;
        private String latitude;
        private String querystr;
        private String bctypeid;
        private String begindate;
        private String enddate;
        private String etypeid;
        private String ktypeid;
        private String ptypeid;
        private String parid;
        private String bcfullname;
        private String efullname;
        private String kfullname;
        private String pfullname;
        private String parname;
        private String arrivedate;
        private String pageindex;
        private String pagesize;

        /**
         * pagesize is fixed at "20" here regardless of caller; every filter not passed in starts
         * null and reads back through its getter default.
         */
        public HttpOrderParam(String isfirstload, String longitude, String latitude,
                              String querystr, String bctypeid, String pageindex) {
            this.isfirstload = isfirstload;
            this.longitude = longitude;
            this.latitude = latitude;
            this.querystr = querystr;
            this.bctypeid = bctypeid;
            this.pagesize = "20";
            this.pageindex = pageindex;
        }

        /**
         * Returning "" for null lets the failure handler call equals("1") without a null check.
         */
        public String getIsfirstload() {
            return isfirstload == null ? "" : isfirstload;
        }

        public void setIsfirstload(String isfirstload) {
            this.isfirstload = isfirstload;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getQuerystr() {
            return querystr == null ? "" : querystr;
        }

        public void setQuerystr(String querystr) {
            this.querystr = querystr;
        }

        public String getBctypeid() {
            return bctypeid == null ? "" : bctypeid;
        }

        public void setBctypeid(String bctypeid) {
            this.bctypeid = bctypeid;
        }

        public String getBegindate() {
            return begindate == null ? "" : begindate;
        }

        public void setBegindate(String begindate) {
            this.begindate = begindate;
        }

        public String getEnddate() {
            return enddate == null ? "" : enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getEtypeid() {
            return etypeid == null ? "" : etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getKtypeid() {
            return ktypeid == null ? "" : ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getParid() {
            return parid == null ? "" : parid;
        }

        public void setParid(String parid) {
            this.parid = parid;
        }

        public String getArrivedate() {
            return arrivedate == null ? "" : arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public String getPagesize() {
            return pagesize == null ? "20" : pagesize;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        /**
         * "0" marks the first page: loadOrderData clears both lists on an empty first page, and
         * refreshListViewWithData invalidates instead of notifying.
         */
        public String getPageindex() {
            return pageindex == null ? "0" : pageindex;
        }

        public void setPageindex(String pageindex) {
            this.pageindex = pageindex;
        }

        public String getBcfullname() {
            return bcfullname == null ? "全部" : bcfullname;
        }

        public void setBcfullname(String bcfullname) {
            this.bcfullname = bcfullname;
        }

        public String getEfullname() {
            return efullname == null ? "全部" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getKfullname() {
            return kfullname == null ? "全部" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getPfullname() {
            return pfullname == null ? "全部" : pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getParname() {
            return parname == null ? "全部" : parname;
        }

        public void setParname(String parname) {
            this.parname = parname;
        }
    }

    /**
     * Empty hook, called from the adapter constructor and at the start of every check handler.
     */
    protected void resetDefaultFocus(){

    }

    /**
     * Inner adapter that reads the activity's grouplist and childlist directly, so any change to
     * them must be followed by a notify call. Subclasses supply only the row views; the check
     * listeners and lazy detail loading are shared here.
     */
    public abstract class BillChooseDetailsParentAdapter extends BaseExpandableListAdapter {

        public BillChooseDetailsParentAdapter(Context context) {
            // mContext here is the enclosing activity's field, not an adapter field.
            mContext = context;
            resetDefaultFocus();
        }

        @Override
        public int getGroupCount() {
            return grouplist.size();
        }

        @Override
        public ChooseOrderBillGroupModel getGroup(int groupPosition) {
            return grouplist.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are list positions, so the same id points to a different bill after the lists
            // are cleared and reloaded.
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return getPersonalGroupView(groupPosition, isExpanded, convertView, parent);
        }

        public abstract View getPersonalGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

        @Override
        public int getChildrenCount(int groupPosition) {
            // 0 for a group whose details are not loaded yet, because its slot holds the empty
            // list added with it.
            return childlist.get(groupPosition).size();
        }

        @Override
        public ChooseOrderBillDetailModel getChild(int groupPosition, int childPosition) {
            return childlist.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getPersonalChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        public abstract View getPersonalChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Checking a group opens it and either fetches its details once or expands what is loaded,
         * then pushes the state to its loaded children. Example: with three groups, two already
         * checked, checking the third makes shouldCheckAllWhenGroupChecked true, and the check-all
         * box is set without running checkAll.
         */
        protected CompoundButton.OnCheckedChangeListener performGroupSelectChangeListener(final boolean isCheckbox, final int groupPosition,
                                                                           final ChooseBillGroupHolder holder) {
            return new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    resetDefaultFocus();
                    ChooseOrderBillGroupModel group = grouplist.get(groupPosition);
                    group.setChecked(isChecked);
                    if (group.isChecked()) {
                        group.setOpendetail(true);
                        // Details are fetched only once; isLoaddata turns true only when a
                        // non-empty detail list arrives.
                        if (!group.isLoaddata()) {
                            loadPtypeDetailList(holder, group, groupPosition);
                        } else {
                            mRecyclerView.expandGroup(groupPosition);
                            notifyDataSetChanged();
                        }
                    }
                    // Only loaded children change here; unloaded ones take the group's state when
                    // their request returns.
                    dealwithChildCheckWhenGroupChecked(isChecked, groupPosition);
                    if (!isChecked) {
                        setCkCheckAllStatus(false);
                    } else {
                        if (shouldCheckAllWhenGroupChecked()) {
                            setCkCheckAllStatus(true);
                        }
                    }
                    if (group.isOpendetail())
                        notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * Click form of the group handler. When the click comes from the row rather than the
         * checkbox, the row's checkbox is found and toggled by hand before its state is read.
         */
        protected View.OnClickListener performGroupSelectListener(final boolean isCheckbox, final int groupPosition,
                                                             final ChooseBillGroupHolder holder) {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    resetDefaultFocus();
                    WLBCheckBox checkbox;
                    if (isCheckbox) {
                        checkbox = (WLBCheckBox) v;
                    } else {
                        checkbox = (WLBCheckBox) v.findViewById(R.id.groupcheckbox);
                        checkbox.setChecked(!checkbox.getCheckedState());
                    }
                    ChooseOrderBillGroupModel group = grouplist.get(groupPosition);
                    group.setChecked(checkbox.getCheckedState());
                    if (group.isChecked()) {
                        group.setOpendetail(true);
                        if (!group.isLoaddata()) {
                            loadPtypeDetailList(holder, group, groupPosition);
                        } else {
                            mRecyclerView.expandGroup(groupPosition);
                            notifyDataSetChanged();
                        }
                    }
                    dealwithChildCheckWhenGroupChecked(checkbox.getCheckedState(), groupPosition);
                    if (!checkbox.getCheckedState()) {
                        setCkCheckAllStatus(false);
                    } else {
                        if (shouldCheckAllWhenGroupChecked()) {
                            setCkCheckAllStatus(true);
                        }
                    }
                    if (group.isOpendetail())
                        notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * 判断所有的组是否都被选择
         */
        protected boolean shouldCheckAllWhenGroupChecked() {
            // Only group flags count, and an empty list gives true.
            for (ChooseOrderBillGroupModel group : grouplist) {
                if (!group.isChecked())
                    return false;
            }
            return true;
        }

        /**
         * 将组的勾选状态同步到组中所有子项
         */
        protected void dealwithChildCheckWhenGroupChecked(boolean isSelect, int groupPosition) {
            // Touches only children already in the slot; for an unloaded group the list is empty
            // and nothing changes.
            ArrayList<ChooseOrderBillDetailModel> list = childlist.get(groupPosition);
            for (int childi = 0; childi < list.size(); childi++) {
                list.get(childi).setChecked(isSelect);
            }
        }

        /**
         * 根据订单的vchcode获取订单中商品列表
         *
         * @param group 订单
         */
        protected void loadPtypeDetailList(final ChooseBillGroupHolder holder,
                                           final ChooseOrderBillGroupModel group, final int groupPosition) {

            if (!ComFunc.isNetworkAvailable(mContext)) {
                WLBToast.showToast(mContext, com.zalderex.R.string.network_error);
            }

            // Requests the lines of one bill by its vchcode, with the ptypeid and parid filters
            // from orderParam; the response replaces that group's slot in childlist.
            LiteHttp.with(BillChooseDetailsParentActivity.this).erpServer().method("publicquery")
                    .jsonParam("discribe", "选订单获取单个表体数据")
                    .jsonParam("returntype", "jsonobjectandjsonarray")
                    .jsonParam("ptypeid", orderParam.getPtypeid())
                    .jsonParam("parid", orderParam.getParid())
                    .jsonParam("vchcode", group.getVchcode())
                    .jsonParam("vchtype", datafrombillvhctype)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String responseJson, JSONObject jsonObject) {
                            // On a non-zero code the group stays unloaded, so checking it again
                            // sends a new request.
                            if (code != 0) {
                                WLBToast.showToast(mContext, msg);
                                return;
                            }
                            try {
                                JSONArray jsonArray = new JSONObject(responseJson).getJSONArray("detail");
                                // An empty or missing "detail" array leaves the group unloaded and
                                // collapsed.
                                if (jsonArray != null && jsonArray.length() != 0) {
                                    ArrayList<ChooseOrderBillDetailModel> list = ComFunc.parseJsonArrayWithGson(jsonArray, ChooseOrderBillDetailModel.class);
                                    for (ChooseOrderBillDetailModel child : list) {
                                        // Children take the group's check state at the moment the
                                        // response arrives, not when the request was sent;
                                        // inputqty starts at untoqty.
                                        child.setChecked(group.isChecked());
                                        child.setInputqty(child.getUntoqty());
                                    }
                                    // groupPosition was captured when the request started, and
                                    // this replaces the slot by index. A response whose slot no
                                    // longer holds the same group is dropped.
                                    if (groupPosition >= grouplist.size() || grouplist.get(groupPosition) != group) return;
                                    childlist.set(groupPosition, list);
                                    // Marked loaded only after the slot is filled, so later checks
                                    // just expand the group.
                                    group.setLoaddata(true);
                                    mRecyclerView.expandGroup(groupPosition);
                                    notifyDataSetChanged();
                                    setBtnEnable();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Network failures show a generic message and leave the group unloaded.
                    WLBToast.showToast(mContext, getRString(com.zalderex.R.string.errMsg));
                }
            }).post();
        }

        /**
         * 绑定子项单选按钮的状态与点击处理
         *
         * @param level2      二级菜单  不显示传null
         * @param checkbox    单选按钮
         */
        public void dealWithChildCheckbox(final RelativeLayout level2, final WLBCheckBox checkbox,
                                          int childPosition, int groupPosition, ChooseOrderBillDetailModel childModel) {
            // level2 is shown only for a checked child. Both listeners capture these positions and
            // this model, and both are built with isCheckbox true, so clicks are taken to come
            // from the checkbox itself.
            boolean isCheckbox = childModel.isChecked();
            checkbox.setChecked(childModel.isChecked());
            if (level2 != null) {
                if (isCheckbox) {
                    level2.setVisibility(View.VISIBLE);
                } else {
                    level2.setVisibility(View.GONE);
                }
            }
            checkbox.setOnClickListener(performChildSelectListener(true, level2,
                    childPosition, groupPosition, childModel));
            checkbox.setOnCheckedChangeListener(performChildSelectChangeListener(true, level2,
                    childPosition, groupPosition, childModel));
        }

        /**
         * Checking a child shows level2, checks its group once all loaded children are checked,
         * and checks the check-all box once all groups are; unchecking hides level2 and unchecks
         * the group and the box. Example: group with children a and b, a already checked; checking
         * b checks the group.
         */
        public CompoundButton.OnCheckedChangeListener performChildSelectChangeListener(final boolean isCheckbox, final RelativeLayout level2,
                                                                        final int childPosition, final int groupPosition, final ChooseOrderBillDetailModel childModel) {
            return new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    resetDefaultFocus();
                    childModel.setChecked(isChecked);
                    ChooseOrderBillGroupModel group = grouplist.get(groupPosition);
                    if (isChecked) {
                        if (level2 != null) {
                            level2.setVisibility(View.VISIBLE);
                        }
                        if (shouldGroupCheckWhenChildChecked(groupPosition, childPosition)) {
                            group.setChecked(true);
                        }
                        if (shouldCheckAllWhenChildChecked()) {
                            setCkCheckAllStatus(true);
                        }
                    } else {
                        if (level2 != null) {
                            level2.setVisibility(View.GONE);
                            // 取消勾选时，非序列号商品的发货数量恢复为未发货数量
                            if (!StringUtils.stringToBool(childModel
                                    .getHasserialno()))
                                childModel.setDeliverqty(childModel
                                        .getUndeliverqty());
                        }
                        // The box is unchecked without running checkAll, so the other children and
                        // groups keep their state.
                        setCkCheckAllStatus(false);
                        group.setChecked(false);
                    }
                    // 更新
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * Click form of the child handler; when the click comes from the row, the row's child
         * checkbox is found and toggled before its state is read.
         */
        public View.OnClickListener performChildSelectListener(final boolean isCheckbox, final RelativeLayout level2,
                                                          final int childPosition, final int groupPosition, final ChooseOrderBillDetailModel childModel) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetDefaultFocus();
                    WLBCheckBox checkbox;
                    if (isCheckbox) {
                        checkbox = (WLBCheckBox) v;
                    } else {
                        checkbox = (WLBCheckBox) v.findViewById(R.id.choosebill_child_checkbox);
                        checkbox.setChecked(!checkbox.getCheckedState());
                    }
                    childModel.setChecked(checkbox.getCheckedState());
                    ChooseOrderBillGroupModel group = grouplist.get(groupPosition);
                    if (checkbox.getCheckedState()) {
                        if (level2 != null) {
                            level2.setVisibility(View.VISIBLE);
                        }
                        if (shouldGroupCheckWhenChildChecked(groupPosition, childPosition)) {
                            group.setChecked(true);
                        }
                        if (shouldCheckAllWhenChildChecked()) {
                            setCkCheckAllStatus(true);
                        }
                    } else {
                        if (level2 != null) {
                            level2.setVisibility(View.GONE);
                            // 取消勾选时，非序列号商品的发货数量恢复为未发货数量
                            if (!StringUtils.stringToBool(childModel.getHasserialno()))
                                childModel.setDeliverqty(childModel.getUndeliverqty());
                        }
                        setCkCheckAllStatus(false);
                        group.setChecked(false);
                    }
                    // 更新
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * 判断组中的子项是否被全选
         */
        private boolean shouldGroupCheckWhenChildChecked(int groupPosition, int childPosition) {
            // True when every loaded child in the group is checked; childPosition does not affect
            // the result.
            ArrayList<ChooseOrderBillDetailModel> list = childlist.get(groupPosition);
            for (ChooseOrderBillDetailModel child : list) {
                if (!child.isChecked())
                    return false;
            }
            return true;
        }

        /***
         * 判断所有的组是否都被选择了
         */
        private boolean shouldCheckAllWhenChildChecked() {
            // Same test as shouldCheckAllWhenGroupChecked: all group flags set, or an empty list.
            for (ChooseOrderBillGroupModel group : grouplist) {
                if (!group.isChecked())
                    return false;
            }
            return true;
        }
    }

    /**
     * View references for one group row, filled in by subclass group views; the group check
     * listeners also receive it.
     */
    public class ChooseBillGroupHolder {
        LinearLayout groupcontent;
        WLBCheckBox groupcheckbox;
        WLBTextViewParent tv_ordernumber;
        WLBTextViewParent tv_date;
        WLBTextViewParent tv_summary;
        WLBTextViewParent tv_displayname;
        WLBTextViewParent tv_efullname;
        WLBTextViewParent tv_kfullname;
        WLBTextViewParent tv_cfullname;
        WLBButtonParent btn_detail;

        WLBBigDivide blod_divider;
        WLBDivide middle_divder;
    }

    /**
     * View references for one child row, including the delivery quantity editors and the
     * serial-number button.
     */
    public class ChooseBillChildHolder {
        LinearLayout childcontent;
        RelativeLayout rl_deliver;
        RelativeLayout rl_loadmore;

        WLBTextViewParent tv_displayname;
        WLBTextViewParent tv_pfullname;
        WLBTextViewParent tv_orderqty;
        WLBTextViewParent tv_undeliverqty;
        WLBTextViewParent tvqtytitle;
        WLBTextViewParent tv_bfullname;
        WLBTextViewParent tv_detailsummary;
        WLBCheckBox checkbox;

        WLBButtonParent btn_plus;
        WLBEditNumber edtNumber;
        WLBButtonParent btn_reduce;
        WLBPlusReduceEditText et_deliverqty;
        WLBButtonParent btn_loadmore;

        // 选序列号
        WLBButtonParent btn_sn;
        // 存放发货数量 和 批号
        WLBEditTextParent edt_sendqty;
        // 发货数量
        WLBTextViewParent label_sendqty_title;
        WLBTextViewParent tvAssignInfo;//分配信息

        WLBBigDivide blod_divider;
        WLBDivide middle_divder;
    }

    // 序列号重新赋值
    protected void setSnForDetailModelBill(ArrayList<BillDetailModel> detaillist, List<BillSNModel> snlist) {
        // Only details with a non-empty snrelationdlyorder are touched, and their sn is replaced
        // by the joined numbers from snlist.
        for (int i = 0; i < detaillist.size(); i++) {
            BillDetailModel model = detaillist.get(i);
            if (!StringUtils.isNullOrEmpty(model.getSnrelationdlyorder())) {
                model.setSn(getSN(snlist, model.getSnrelationdlyorder()));
            }
        }
    }

    /**
     * Joins each matching serial number followed by a space. Example: relations "1","2","1" with
     * numbers "A","B","C" and relationorder "1" give "A C "; no match gives "".
     */
    protected String getSN(List<BillSNModel> snlist, String relationorder) {
        StringBuilder sn = new StringBuilder();
        for (int m = 0; m < snlist.size(); m++) {
            BillSNModel snModel = snlist.get(m);
            if (snModel.snrelationdlyorder.equals(relationorder)) {
                sn.append(snModel.sn).append(" ");
            }
        }

        return sn.toString();
    }

    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * The offset is set to the loaded group count before the busy check, so 10 loaded headers
     * request offset "10"; a call made while a load is running only updates the fields and
     * returns.
     */
    @Override
    public void onLoadMore() {
        mRecyclerView.stopLoadMore();
        orderParam.setIsfirstload("0");
        orderParam.setPageindex(grouplist.size() + "");
        if (isLoading) {
            return;
        }
        isLoading = true;
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeLoadMore, orderParam);
    }

    /**
     * A stored "shouldclearcheckstate" flag, when true, clears every selection once on resume and
     * is then saved as false, so later resumes keep their selections.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharePreferenceUtil sp = new SharePreferenceUtil(this);
        boolean isShouldClearCheckState = sp.getBoolean("shouldclearcheckstate");
        if (isShouldClearCheckState) {
            clearCheckState();
            sp.save("shouldclearcheckstate", false);
        }
    }

    /**
     * ckCheckAll.setChecked runs with its listener attached, so if the box was checked checkAll
     * also runs and unchecks everything a second time.
     */
    private void clearCheckState() {
        for (int groupi = 0; groupi < grouplist.size(); groupi++) {
            ChooseOrderBillGroupModel group = grouplist.get(groupi);
            group.setChecked(false);
            ArrayList<ChooseOrderBillDetailModel> childList = childlist.get(groupi);
            for (int childi = 0; childi < childList.size(); childi++) {
                ChooseOrderBillDetailModel child = childList.get(childi);
                child.setChecked(false);
            }
        }
        ckCheckAll.setChecked(false);
        mAdapter.notifyDataSetChanged();
        setBtnEnable();
    }

    @Override
    public void onBackPressed() {
        // When opened from a new bill (isFromNew "true"), the screen returns ConstResult.TO_RETURN
        // with an empty intent. Otherwise backToCytpeList returns RESULT_OK with an empty
        // "updateaddress" extra.
        if (isFromNew.equals("true")) {
            setResult(ConstResult.TO_RETURN, new Intent());
            finish();
        } else {
            backToCytpeList();
        }
        ComFunc.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Same results as the back key; the non-new path closes the keyboard before finishing.
        if (id == android.R.id.home) {
            if (isFromNew.equals("true")) {
                setResult(ConstResult.TO_RETURN, new Intent());
                finish();
            } else {
                closeKeyboard();
                backToCytpeList();
            }
            ComFunc.hideKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The result carries an "updateaddress" extra holding an empty string.
     */
    private void backToCytpeList() {
        Intent intent = new Intent();
        intent.putExtra("updateaddress", "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_TO_SELECT_SN is handled: the child at snGroupPosition and
        // snChildPosition receives the "sns" list and its deliverqty becomes the list size, so
        // three numbers give "3".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.REQUEST_TO_SELECT_SN:
                    ChooseOrderBillDetailModel model2 = childlist.get(
                            snGroupPosition).get(snChildPosition);
                    model2.sns = (ArrayList) data
                            .getSerializableExtra("sns");
                    model2.setDeliverqty(model2.sns.size() + "");
                    mAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // queryHelper is cleared only if a subclass created it.
        if (queryHelper != null)
            queryHelper.clear();
    }

}
