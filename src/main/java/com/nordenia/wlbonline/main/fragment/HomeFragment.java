/*
 * Builds the home screen: a header view on top and a column of data-board cards below it, whose
 * ids and order come from a server menu query. After the view is inflated, onViewCreated binds the
 * views, posts the menu query, wires the scroll, refresh, click and voice listeners, and clears
 * the Glide disk cache. The menu reply fills mBoardIds and adds the first two boards; each later
 * scroll to the bottom appends one more, with number tracking the next index, until the list runs
 * out. Pull-to-refresh and a changed selection in MoreBoardActivity both go through refresh, which
 * empties the column and queries the menu again. A separate request on creation may show an
 * upgrade notice, and tapping the header's robot view asks for record-audio permission through
 * PermissionsDispatcher before the robot is shown.
 */
package com.nordenia.wlbonline.main.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.voiceandroid.util.NoDoubleClick;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.ai.api.VoiceHelper;
import com.nordenia.wlbonline.board.activity.BossKeyDataView;
import com.nordenia.wlbonline.board.activity.ClientDebetView;
import com.nordenia.wlbonline.board.activity.SupplierDebetView;
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;
import com.nordenia.wlbonline.board.view.ActiveClientRankView;
import com.nordenia.wlbonline.board.view.BrandSaleAnalyzeView;
import com.nordenia.wlbonline.board.view.BuyKeyDataView;
import com.nordenia.wlbonline.board.view.BuyTrendView;
import com.nordenia.wlbonline.board.view.CapitalChangeAnalysisView;
import com.nordenia.wlbonline.board.view.CashierChangeView;
import com.nordenia.wlbonline.board.view.CrossProfitView;
import com.nordenia.wlbonline.board.view.CustomerSaleAnalyzeView;
import com.nordenia.wlbonline.board.view.HotProductView;
import com.nordenia.wlbonline.board.view.ProductSaleAnalyzeView;
import com.nordenia.wlbonline.board.view.RepoInfoView;
import com.nordenia.wlbonline.board.view.SaleKeyDataView;
import com.nordenia.wlbonline.board.view.SaleTrendView;
import com.nordenia.wlbonline.board.view.StaffSaleAnalyzeView;
import com.nordenia.wlbonline.main.activity.MoreBoardActivity;
import com.nordenia.wlbonline.main.activity.UpdateAPKDialog;
import com.nordenia.wlbonline.main.tool.HomeHeadView;
import com.nordenia.wlbonline.main.tool.HomeScrollView;
import com.zalderex.robotview.OnRobotViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主页面
 */
@BaiduStatistics("主页面")
@RuntimePermissions
public class HomeFragment extends BaseFragment {
    /**
     * Root view returned by onCreateView; initView looks up every child from it, so it must be set
     * before initView runs.
     */
    private View view;
    /**
     * Request code checked in onActivityResult; a result with this code posts the stored menu
     * request again without a dialog.
     */
    private static final int REQUEST_CODE = 0;
    private static boolean flag = true;
    private SwipeRefreshLayout swipeRefresh;
    //头部View
    private HomeHeadView homeHeadView;
    private BossKeyDataView bossKeyDataView;
    private ClientDebetView clientDebetView;
    private RepoInfoView repoInfoView;
    private HotProductView hotProductView;
    private BuyTrendView buyTrendView;
    private BuyKeyDataView buyKeyDataView;
    private SaleTrendView saleTrendView;
    private SaleKeyDataView saleKeyDataView;
    private CrossProfitView crossProfitView;
    private ActiveClientRankView activeClientRankView;
    private CapitalChangeAnalysisView moneyStructureView;
    private CashierChangeView cashierChangeView;
    private LinearLayout linearForBoard, linearLayout;
    private TextView textLoadFinish;
    /**
     * Index in mBoardIds of the next board to append on scroll; it starts at 2 because the menu
     * reply adds indexes 0 and 1 directly, and refresh resets it to 2.
     */
    private int number = 2;
    /**
     * Top margin in pixels for each board built with getLayoutParams; refresh resets it to 0.
     */
    private int padding = 0;
    /**
     * Tracks recent taps so that a rapid double tap on the robot view reaches VoiceHelper only
     * once.
     */
    private NoDoubleClick noDoubleClick = new NoDoubleClick();
    private Button editFunction;
    private View linear_more_board;
    /**
     * Menu entries from the last successful menu reply, kept as an ArrayList so it can be put into
     * the intent for MoreBoardActivity; null until the first reply arrives.
     */
    private ArrayList<MenuModel> boardItems = null;
    /**
     * Intent extra key under which boardItems is sent to MoreBoardActivity.
     */
    public static final String ITEMS = "board_items";
    //获取数据看板菜单
    private LiteHttp mGetMenuHttp;
    /**
     * Board menu ids in server order; the scroll listener and addBoardView read from it by index,
     * and it is cleared before each refill.
     */
    private List<String> mBoardIds=new ArrayList<>();
    private CustomerSaleAnalyzeView mCustomerSaleAnalyzeView;
    private ProductSaleAnalyzeView mProductSaleAnalyzeView;
    private BrandSaleAnalyzeView mBrandSaleAnalyzeView;
    private StaffSaleAnalyzeView mStaffSaleAnalyzeView;
    private SupplierDebetView supplierDebetView;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, so it runs on a new bare thread.
     */
    public void clearGlideDiskCache(Context context) {
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    /**
     * initView must run first, because the header call, initData and personalMethod all use the
     * fields it fills.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //初始化View
        initView();
        homeHeadView.getTimeHttp(true);
        //主页面view和数据获取
        initData();
        // 个人方法
        personalMethod();
        //清除图标缓存
        clearGlideDiskCache(getActivity());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        }
        // Starts the upgrade-notice request on every creation, before any view exists; its reply
        // only opens a dialog, so it does not depend on the layout.
        alertDialog();

    }

    /**
     * Returns null until initView has run in onViewCreated.
     */
    public HomeHeadView getHomeHeadView(){
        return homeHeadView;
    }

    //版本更新
    private SharePreferenceUtil spUtil;

    /**
     * Posts the app's ERP version to the outer server. An empty content ends it with no dialog.
     * When the begin or end date in the reply differs from the stored pair, the stored "no remind"
     * choice is cleared and the new dates saved, so a new notice window shows again even if the
     * user muted the previous one. The dialog then opens only if the notice is not muted and today
     * lies between the stored dates.
     */
    public void alertDialog(){
        spUtil=new SharePreferenceUtil(getActivity());
        LiteHttp.with(this)
                .server(ConstValue.WLBOUTSERVERURL)
                .method("wlbupgradereminder")
                .jsonParam("erpversion", ConfigComm.erpVersion())
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String tag, JSONObject response) throws JSONException {
                        // The notice fields are read by parsing the tag string as JSON, not from
                        // response; a missing key throws JSONException out of onSuccess.
                        JSONObject object=new JSONObject(tag);
                        String content = object.getString("content");
                        if (content.equals("")){
                            return;
                        }
                        String beginDate=object.getString("begindate");
                        String endDate=object.getString("enddate");
                        String title = object.getString("title");
                       String version = object.getString("version");
                        String upgradeContent = object.getString("content");
                        if (!spUtil.getBeginDate().equals(beginDate) || !spUtil.getEndDate().equals(endDate)){
                            spUtil.setNoRemind(false);
                            spUtil.setBeginDate(beginDate);
                            spUtil.setEndDate(endDate);
                        }

                        //判断是否需要提醒
                        if (!spUtil.isNoRemind()){
                            if (DateTimeUtils.isBetweenTwoDate(DateTimeUtils.getNowDateString(),spUtil.getBeginDate(),spUtil.getEndDate())){
                                UpdateAPKDialog updateAPKDialog = new UpdateAPKDialog(getActivity(), "", title, version, upgradeContent, true,false);
                                updateAPKDialog.showDialog();
                            }
                        }

                    }
                })
                .post();
    }

    /**
     * 初始化View
     */
    private void initView() {
        linearLayout = view.findViewById(R.id.linearLayout);
        homeHeadView = (HomeHeadView) view.findViewById(R.id.homeHeadView);
        linear_more_board = view.findViewById(R.id.linear_more_board);
        scrollView = (HomeScrollView) view.findViewById(niuedu.com.R.id.scrollView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        linearForBoard = (LinearLayout) view.findViewById(R.id.linearForBoard);
        textLoadFinish = (TextView) view.findViewById(R.id.textLoadFinish);
        //让父Scrollview滑动到底部
        scrollView.fullScroll(View.FOCUS_DOWN);

    }

    /**
     * Hides the "load finished" text and builds the board-menu request, keeping it in mGetMenuHttp
     * so onActivityResult can post it again. On success the detail array under "json" becomes
     * boardItems and mBoardIds; the "more boards" link is then shown in every case. A reply
     * without json.detail is logged and dropped, leaving the column as it was. Success and failure
     * both stop the refresh spinner.
     */
    private void initData() {
        new SharePreferenceUtil(getContext()).getCompany();
        textLoadFinish.setVisibility(View.GONE);

        // The context is cast to ActivitySupportParent, so the fragment must be hosted by an
        // activity of that type.
        mGetMenuHttp = LiteHttp.with((ActivitySupportParent) getContext())
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取数据看板首页菜单")
                .jsonParam("returntype", "jsonarray")
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String tag, JSONObject response) {
                        swipeRefresh.setRefreshing(false);
                        JSONObject json = null;
                        JSONArray detail = null;
                        try {
                            json = response.getJSONObject("json");
                            detail = json.getJSONArray("detail");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Gson maps each detail element to a MenuModel; the menu ids are then
                        // copied in array order.
                        boardItems = new Gson().fromJson(detail.toString(), new TypeToken<List<MenuModel>>() {
                        }.getType());
                        // Cleared before refilling so that a second reply after refresh or a
                        // re-post does not append duplicate ids.
                        mBoardIds.clear();
                        for (MenuModel model : boardItems){
                            mBoardIds.add(model.getMenuid());
                        }
                        // Example: with 5 ids, boards 0 and 1 are added now and the scroll
                        // listener adds 2, 3 and 4 later; with 1 id the finish text shows at once,
                        // since nothing is left to page in.
                        if (mBoardIds.size() >= 2) {
                            addBoardView(mBoardIds.get(0));
                            addBoardView(mBoardIds.get(1));
                        } else if (mBoardIds.size() == 1) {
                            addBoardView(mBoardIds.get(0));
                            textLoadFinish.setVisibility(View.VISIBLE);
                        }else {
                            textLoadFinish.setVisibility(View.VISIBLE);
                        }
                        linear_more_board.setVisibility(View.VISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        swipeRefresh.setRefreshing(false);
                    }
                })
                .post();
    }


    /**
     * Set by initView; personalMethod attaches the bottom-detection listener to it.
     */
    private HomeScrollView scrollView;
    /**
     * True while the visible area reaches the bottom of the content, false at the top or anywhere
     * in between.
     */
    private boolean isScrolledToBottom;

    /**
     * 主页方法
     */
    private void personalMethod() {

        // The bottom is reached when scrollY plus the viewport height minus top and bottom padding
        // equals the height of the single child, e.g. child 2400 and viewport 800 with no padding
        // gives scrollY 1600. Each time that holds, the board at index number is appended and
        // number advances, so one board arrives per bottom hit.
        scrollView.setOnScrollChanged(new HomeScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (scrollView.getScrollY() == 0) {
                    isScrolledToBottom = false;
                } else if (scrollView.getScrollY() + scrollView.getHeight()
                        - scrollView.getPaddingTop() - scrollView.getPaddingBottom()
                        == scrollView.getChildAt(0).getHeight()) {
                    isScrolledToBottom = true;
                    /*** 动态添加看板 ****/
                    if (number <= mBoardIds.size() - 1){
                        addBoardView(mBoardIds.get(number));
                    }
                    if (number < mBoardIds.size()) {
                        textLoadFinish.setVisibility(View.GONE);
                        linear_more_board.setVisibility(View.GONE);
                    } else {
                        textLoadFinish.setVisibility(View.VISIBLE);
                        linear_more_board.setVisibility(View.VISIBLE);
                    }

                    // number stops at the list size, so the get call above never reads past the
                    // end.
                    if (number < mBoardIds.size()){
                        number++;
                    }

                } else {
                    isScrolledToBottom = false;
                }
            }
        });

        // A pull gesture rebuilds the whole screen through refresh.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Opens MoreBoardActivity with request code 3 and the current boardItems; before the first
        // menu reply boardItems is null and the tap does nothing.
        linear_more_board.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), MoreBoardActivity.class);
                if (boardItems != null) {
                    intent.putExtra(ITEMS, boardItems);
                    startActivityForResult(intent, 3);
                }
            }
        });

        // Tapping this header view asks for record-audio permission first; the robot is shown only
        // in getRecordAudioPermission once it is granted.
        homeHeadView.getZaldeRexView().setOnRobotViewListener(new OnRobotViewListener() {
            @Override
            public void onClick() {
                //请求基本权限
                requestPermissions();
            }
        });

        // VoiceHelper.isStarted is reached only when noDoubleClick reports that the tap is not a
        // double click.
        homeHeadView.getRobotView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!noDoubleClick.isDoubleClick()){
                    VoiceHelper.isStarted(getActivity());
                }
            }
        });

        // 只有当前用户是云用户，才显示小宝
        if (RightsCommon.checkLimit("9411") && AppConfig.getAppParams().getValue("iscloud").equals("true")) {
            // Visible only when checkLimit("9411") passes and the app parameter "iscloud" is the
            // string "true"; any other value hides it.
            homeHeadView.getRobotView().setVisibility(View.VISIBLE);
        } else {
            homeHeadView.getRobotView().setVisibility(View.GONE);
        }
    }


    //设置看板的param
    private LinearLayout.LayoutParams getLayoutParams() {
        // Each board gets its own instance: full width, height wrapping its content, and a top
        // margin equal to padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, padding, 0, 0);
        return layoutParams;
    }

    /**
     * Same size rules as getLayoutParams but with no margins.
     */
    private LinearLayout.LayoutParams getLayoutParamsNoTop() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    /***
     *   1.添加看板实例
     * @param id
     */
    private void addBoardView(String id) {
        // Nulls the board fields first, so after the call at most the field of the board just
        // added refers to a view; earlier boards stay in linearForBoard, which holds the views
        // themselves. supplierDebetView is not covered by clearBoard, so it is reset here. Each id
        // is compared with every branch; an id with no branch, or a call while the fragment has no
        // activity, adds nothing.
        clearBoard();
        supplierDebetView=null;
        //老板关键数据
        if (id.equals("0601") && getActivity() != null) {
            bossKeyDataView = new BossKeyDataView(getActivity());
            bossKeyDataView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(bossKeyDataView);
        }
        //客户欠款
        if (id.equals("0602") && getActivity() != null) {
            clientDebetView = new ClientDebetView(getActivity());
            clientDebetView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(clientDebetView);
        }

        //库存
        if (id.equals("0609") && getActivity() != null) {
            repoInfoView = new RepoInfoView(getActivity());
            repoInfoView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(repoInfoView);
        }

        //热销商品
        if (id.equals("0606") && getActivity() != null) {
            hotProductView = new HotProductView(getActivity());
            hotProductView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(hotProductView);
        }

        //采购趋势
        if (id.equals("0607") && getActivity() != null) {
            buyTrendView = new BuyTrendView(getActivity());
            buyTrendView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(buyTrendView);
            //修改标题为采购
            buyTrendView.setTextName("采购总额");
            buyTrendView.setTxtName("采购趋势");
        }

        //采购关键数据
        if (id.equals("0608") && getActivity() != null) {
            buyKeyDataView = new BuyKeyDataView(getActivity());
            buyKeyDataView.setLayoutParams(getLayoutParams());
            buyKeyDataView.setMTxtName("采购关键数据");
            buyKeyDataView.setTextAll("采购总额");
            buyKeyDataView.setTextName("采购");
            linearForBoard.addView(buyKeyDataView);
        }

        //销售趋势
        if (id.equals("0603") && getActivity() != null) {
            saleTrendView = new SaleTrendView(getActivity());
            saleTrendView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(saleTrendView);
        }

        //销售关键数据
        if (id.equals("0604") && getActivity() != null) {
            saleKeyDataView = new SaleKeyDataView(getActivity());
            saleKeyDataView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(saleKeyDataView);
        }

        //毛利润
        if (id.equals("0615") && getActivity() != null) {
            crossProfitView = new CrossProfitView(getActivity());
            crossProfitView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(crossProfitView);
        }

        //最近活跃客户排行
        if (id.equals("0605") && getActivity() != null) {
            activeClientRankView = new ActiveClientRankView(getActivity());
            activeClientRankView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(activeClientRankView);
            // A final copy so the anonymous listener keeps this view even after the next
            // addBoardView nulls the field.
            final ActiveClientRankView rankView = activeClientRankView;
            rankView.setViewLoadedListener(new ViewLoadedListener() {
                @Override
                public void onLoaded() {
                        rankView.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });



                }
            });
        }

        //资金结构分析
        if (id.equals("1704") && getActivity() != null) {
            // The capital-change board is skipped when the app parameter "queryversion" is "true";
            // its id still takes one step of number, so that scroll step adds nothing visible.
            if  (!AppConfig.getAppParams().getValue("queryversion").equals("true")){
                moneyStructureView = new CapitalChangeAnalysisView(getActivity());
                moneyStructureView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(moneyStructureView);
            }
        }

        //收银变化分析
        if (id.equals("0614") && getActivity() != null) {
            cashierChangeView = new CashierChangeView(getActivity());
            cashierChangeView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(cashierChangeView);
        }

        //客户销售分析
        if(id.equals("0616") && getActivity() != null){
            mCustomerSaleAnalyzeView = new CustomerSaleAnalyzeView(getActivity());
            mCustomerSaleAnalyzeView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(mCustomerSaleAnalyzeView);
        }

        //商品销售分析
        if(id.equals("0617") && getActivity() != null){
            mProductSaleAnalyzeView = new ProductSaleAnalyzeView(getActivity());
            mProductSaleAnalyzeView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(mProductSaleAnalyzeView);
        }

        //品牌销售分析
        if(id.equals("0618") && getActivity() != null){
            mBrandSaleAnalyzeView = new BrandSaleAnalyzeView(getActivity());
            mBrandSaleAnalyzeView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(mBrandSaleAnalyzeView);
        }

        //员工销售分析
        if(id.equals("0619") && getActivity() != null){
            mStaffSaleAnalyzeView = new StaffSaleAnalyzeView(getActivity());
            mStaffSaleAnalyzeView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(mStaffSaleAnalyzeView);
        }

        //供应商欠款
        if(id.equals("0620") && getActivity() != null){
            supplierDebetView = new SupplierDebetView(getActivity());
            supplierDebetView.setLayoutParams(getLayoutParams());
            linearForBoard.addView(supplierDebetView);
        }
    }


    /**
     * Request code 0 posts the saved menu request again; code 3 is the MoreBoardActivity result,
     * and the column is rebuilt only when its "result" extra is true. The header's news refresh
     * runs for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            mGetMenuHttp.doNotUseDefaultDialog();
            mGetMenuHttp.post();
        } else if (requestCode == 3) {
            if (data.getBooleanExtra("result", false)) {
                mBoardIds.clear();
                refresh();
            }
        }
        homeHeadView.refreshNews();
    }

    /**
     * Resets the paging state and empties the column before initData, so the menu reply starts
     * again with boards 0 and 1; the "more boards" link stays hidden until that reply arrives, and
     * mBoardIds is cleared inside the reply.
     */
    private void refresh() {
        linear_more_board.setVisibility(View.GONE);
        number = 2;
        padding = 0;
        linearForBoard.removeAllViews();
        homeHeadView.refresh();
        initData();
    }

    /**
     * 数据看板释放对象
     */
    private void clearBoard() {
        // Drops references only; the views remain children of linearForBoard until refresh removes
        // them. onDestroyView calls it so the fragment stops pointing at views of a destroyed
        // layout.
        bossKeyDataView = null;
        clientDebetView = null;
        repoInfoView = null;
        hotProductView = null;
        buyTrendView = null;
        buyKeyDataView = null;
        saleTrendView = null;
        saleKeyDataView = null;
        crossProfitView = null;
        activeClientRankView = null;
        moneyStructureView = null;
        cashierChangeView = null;
        mCustomerSaleAnalyzeView = null;
        mStaffSaleAnalyzeView = null;
        mProductSaleAnalyzeView = null;
        mBrandSaleAnalyzeView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearBoard();
    }

    //请求录音权限
    private void requestPermissions() {
        // The PermissionsDispatcher companion class for this @RuntimePermissions fragment checks
        // RECORD_AUDIO and calls getRecordAudioPermission when granted, or requests it, possibly
        // after showRationaleForRecordAudio.
        HomeFragmentPermissionsDispatcher.getRecordAudioPermissionWithPermissionCheck(this);
    }

    /**
     * PermissionsDispatcher needs annotated methods to be non-private so the companion class can
     * call them; this one runs only with RECORD_AUDIO granted.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void getRecordAudioPermission() {
        homeHeadView.getZaldeRexView().showRobot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the dispatcher; without this line the granted, denied and
        // never-ask methods here would never be called.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //录音 用法说明
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    void showRationaleForRecordAudio(final PermissionRequest request) {
        // The first button listener proceeds with the system permission request, the second
        // cancels it; both close the dialog.
        DialogHelper.showTwoBtnDiaog(getContext(), "录音权限设置", "请求录音权限-用于与小宝对话功能", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                request.proceed();
                dialog.dismiss();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                request.cancel();
                dialog.dismiss();
            }
        });
    }

    //录音  拒绝权限
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void showDeniedForRecordAudio() {

        // Called when the user denies the record-audio request.
        WLBToast.showToast(getContext(), "未授权录音权限, 不能使用与小宝的对话功能");
    }

    //录音  设置拒绝  点击前往设置（此处写跳转到应用设置权限界面）
    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void showNeverAskForRecordAudio() {
        // Called after a denial with "don't ask again", when the system request no longer appears,
        // so the user is pointed toward the app settings page instead.
        gotoSetPermission();

    }

    private void gotoSetPermission() {
        NormalDialog.instance(getContext(), "录音权限设置", "未授权录音权限，若要开启与小宝的对话功能请前往管家婆物联宝权限管理处开启", Gravity.CENTER)
                .addButton("取消", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(final NormalDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .addButton("前往设置", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(final NormalDialog dialog, View view) {
                        //跳转到应用设置界面
                        Uri packageURI = Uri.parse("package:com.nordenia.wlbmiddleware");
                        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI opens the
                        // system details page for that package, where its permissions can be
                        // switched on.
                        Intent helpIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(helpIntent);
                        dialog.dismiss();
                    }
                }).show();
    }

}
