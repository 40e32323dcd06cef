/*
 * Builds the home screen: a header view, then a column of dashboard "board" cards chosen by a
 * server-supplied menu list and by the user's ERP permissions. initData fetches the list and adds
 * the first two cards, and the scroll listener adds one more card each time the column is scrolled
 * exactly to the bottom, tracked by the shared cursor `number` and the margin `padding`.
 * Pull-to-refresh and returns from the board picker reset that state and refetch. On create, an
 * upgrade-reminder request may show a dialog, and tapping the robot in the header goes through a
 * record-audio permission flow before the robot is shown.
 */
package com.nordenia.business.main.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.board.model.BoardItem;
import com.nordenia.business.board.view.ActiveClientRankView;
import com.nordenia.business.board.view.BossKeyDataView;
import com.nordenia.business.board.view.BrandSaleAnalyzeView;
import com.nordenia.business.board.view.BuyKeyDataView;
import com.nordenia.business.board.view.BuyTrendView;
import com.nordenia.business.board.view.CapitalChangeAnalysisView;
import com.nordenia.business.board.view.CashierChangeView;
import com.nordenia.business.board.view.ClientDebetView;
import com.nordenia.business.board.view.CrossProfitView;
import com.nordenia.business.board.view.CustomerSaleAnalyzeView;
import com.nordenia.business.board.view.HotProductView;
import com.nordenia.business.board.view.ProductSaleAnalyzeView;
import com.nordenia.business.board.view.RepoInfoView;
import com.nordenia.business.board.view.SaleKeyDataView;
import com.nordenia.business.board.view.SaleTrendView;
import com.nordenia.business.board.view.StaffSaleAnalyzeView;
import com.nordenia.business.board.view.SupplierDebetView;
import com.nordenia.business.board.view.ViewLoadedListener;
import com.nordenia.business.main.MoreBoardActivity;
import com.nordenia.business.main.qucikunderstand.activity.QuickUnderstandDialog;
import com.nordenia.wlbbusinesscommon.UpdateAPKDialog;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.FirstInstallUtil;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.nordenia.wlbonline.main.tool.HomeScrollView;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.zalderex.robotview.OnRobotViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission methods annotated below are called from HomeFragmentPermissionsDispatcher, so
 * they must stay package-private rather than private.
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment {

    /**
     * Intent extra key under which the loaded boardItems list is handed to MoreBoardActivity.
     */
    public static final String ITEMS = "board_items";
    private static boolean flag = true;
    private View view;
    private LinearLayout linearLayout;
    private HomeHeadView homeHeadView;
    private LinearLayout linearForBoard;
    private LinearLayout linear_more_board;
    private HomeScrollView scrollView;
    /**
     * Index into mBoardIds of the next card the scroll listener will add; it starts at 2 because
     * initData already adds indexes 0 and 1, and refresh and onActivityResult put it back to 2.
     */
    private int number = 2; //默认查看前两条
    /**
     * True only while the latest scroll event ended exactly at the bottom of the column; it resets
     * to false at the top or anywhere in between.
     */
    private boolean isScrolledToBottom;
    private SwipeRefreshLayout swipeRefresh;
    private TextView textLoadFinish;
    /**
     * Top margin handed to each new card by getLayoutParams: 0 for the first card so it sits flush
     * under the header, then addBoardView sets it to 20 for all later cards until a reset puts it
     * back to 0.
     */
    private int padding = 0;
    /**
     * Assigned in alertDialog and read inside its success callback to compare and store the
     * reminder window.
     */
    private SharePreferenceUtil spUtil;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run first, because initData and personalMethod dereference the views it
        // looks up.
        view = inflater.inflate(R.layout.fragment_main, container, false);
        initView();
        initData();
        personalMethod();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        }
        // Runs before onCreateView, so this request and its callback touch only preferences and a
        // dialog, never the fragment's views.
        alertDialog();
    }

    public HomeHeadView getHomeHeadView() {
        return homeHeadView;
    }

    /**
     * Posts the upgrade-reminder request without the default loading dialog. An empty "content"
     * means no reminder. When the server's begin/end pair differs from the stored pair, the stored
     * "no remind" choice is cleared and the new window is saved. A user who silenced one window is
     * therefore asked again for a new one. The dialog appears only when not silenced and the
     * current date lies inside the stored window.
     */
    public void alertDialog() {
        spUtil = new SharePreferenceUtil(getActivity());
        LiteHttp.with(this).server(ConstValue.WLBOUTSERVERURL).method("wlbupgradereminder").doNotUseDefaultDialog().
                successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int what, String from, String json, JSONObject jsonObject) throws JSONException {
                        // The raw json string is parsed again here; getString throws JSONException
                        // when a key is absent, and the declared throws clause passes that out of
                        // onSuccess.
                        JSONObject jsonObject1 = new JSONObject(json);
                        if (jsonObject1.getString("content").equals("")) {
                            return;
                        }
                        //开始时间
                        String beginDate = jsonObject1.getString("begindate");
                        //结束时间
                        String endDate = jsonObject1.getString("enddate");
                        String title = jsonObject1.getString("title");
                        String version = jsonObject1.getString("version");
                        String content = jsonObject1.getString("content");

                        // Example: the stored window differs from the server's in either its start
                        // or its end, so noRemind goes back to false and the server's window
                        // replaces the stored one before the check below.
                        if (!spUtil.getBeginDate().equals(beginDate) || !spUtil.getEndDate().equals(
                                endDate)) {
                            spUtil.setNoRemind(false);
                            spUtil.setBeginDate(beginDate);
                            spUtil.setEndDate(endDate);
                        }
                        if (!spUtil.isNoRemind() &&
                                DateTimeUtils.isBetweenTwoDate(DateTimeUtils.getNowDateString(),
                                        spUtil.getBeginDate(), spUtil.getEndDate())) {
                            UpdateAPKDialog updateAPKDialog = new UpdateAPKDialog(getActivity(), "", title, version, content, true, false);
                            updateAPKDialog.showDialog();
                        }
                    }
                }).post();
    }

    private void initView() {
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        homeHeadView = (HomeHeadView) view.findViewById(R.id.homeHeadView);
        linear_more_board = (LinearLayout) view.findViewById(R.id.linear_more_board);
        scrollView = (HomeScrollView) view.findViewById(niuedu.com.R.id.scrollView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        linearForBoard = (LinearLayout) view.findViewById(R.id.linearForBoard);
        textLoadFinish = (TextView) view.findViewById(R.id.textLoadFinish);
    }

    /**
     * Before loading, a QuickUnderstandDialog screen is started only in the "V30" login mode, and
     * only on first login or for the matching company name. The menu request is kept in
     * mGetMenuHttp so onActivityResult can post it again. Both the success and failure paths stop
     * the pull-to-refresh spinner.
     */
    private void initData() {
        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getContext());
        String company = sharePreferenceUtil.getCompany();
        if (ConstValue.DEBUGLOGIN.equals("V30")) {
            if (FirstInstallUtil.isFirstLogin(getContext()) || company.equals("管家婆物联宝")) {
                Intent intent = new Intent(getContext(), QuickUnderstandDialog.class);
                getContext().startActivity(intent);
            }
        }
        // Hidden while loading; the success handler shows it again when fewer than two boards
        // exist.
        textLoadFinish.setVisibility(View.GONE);
        mGetMenuHttp = LiteHttp.with((ActivitySupportParent) getContext()).erpServer().method("getboardhomemenu")
                .doNotUseDefaultDialog().successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int what, String from, String json, JSONObject jsonObject) {
                        // For a List type, Gson builds an ArrayList, which is what the ArrayList
                        // field receives.
                        boardItems = new Gson().fromJson(json, new TypeToken<List<BoardItem>>() {
                        }.getType());
                        // mBoardIds is rebuilt from scratch in response order, so the card order
                        // on screen follows the server's menu order.
                        mBoardIds.clear();
                        for (BoardItem boardItem : boardItems) {
                            mBoardIds.add(boardItem.getMenuid());
                        }
                        // Example: with five ids, the cards for ids 0 and 1 are added here and
                        // number stays 2, so the first bottom-of-scroll event adds id 2.
                        if (mBoardIds.size() >= 2) {
                            addBoardView(mBoardIds.get(0));
                            addBoardView(mBoardIds.get(1));
                        } else if (mBoardIds.size() == 1) {
                            addBoardView(mBoardIds.get(0));
                            textLoadFinish.setVisibility(View.VISIBLE);
                        } else {
                            textLoadFinish.setVisibility(View.VISIBLE);
                        }

                        swipeRefresh.setRefreshing(false);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        swipeRefresh.setRefreshing(false);
                    }
                }).post();
    }

    /**
     * Most recent menu request built by initData; it is null until onCreateView has run initData.
     */
    private LiteHttp mGetMenuHttp;

    /**
     * Wires the scroll, refresh, more-board and robot listeners; it depends on initView having
     * filled the view fields.
     */
    private void personalMethod() {
        scrollView.setOnScrollChanged(new HomeScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Bottom is detected by exact equality: with a 2000px child, an 800px view and no
                // padding, only scrollY 1200 counts, so each event that lands there adds at most
                // one card.
                if (scrollView.getScrollY() == 0) {
                    isScrolledToBottom = false;
                } else if (scrollView.getScrollY() + scrollView.getHeight() -
                        scrollView.getPaddingTop() -
                        scrollView.getPaddingBottom() == scrollView.getChildAt(0).getHeight()) {
                    isScrolledToBottom = true;
                    // Trace with three ids: at number 2 the card for id 2 is added, the finish
                    // text stays hidden and number becomes 3. At the next bottom event nothing is
                    // added, the text shows, and number stays 3.
                    if (number <= mBoardIds.size() - 1)
                        addBoardView(mBoardIds.get(number));

                    if (number < mBoardIds.size()) {
                        textLoadFinish.setVisibility(View.GONE);
                    } else {
                        textLoadFinish.setVisibility(View.VISIBLE);
                    }
                    if (number < mBoardIds.size()) {
                        number++;
                    }
                } else {
                    isScrolledToBottom = false;
                }

            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Opens the picker only after boardItems has loaded. The result goes to the activity's
        // onActivityResult under code 3, and the code-3 branch here relies on the activity passing
        // it on.
        linear_more_board.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), MoreBoardActivity.class);
                if (boardItems != null) {
                    intent.putExtra(ITEMS, boardItems);
                    getActivity().startActivityForResult(intent, 3);
                }
            }
        });

        // A robot tap only starts the permission check; the robot appears in
        // getRecordAudioPermission once audio recording is granted.
        homeHeadView.getZaldeRexView().setOnRobotViewListener(new OnRobotViewListener() {
            @Override
            public void onClick() {
                requestPermissions();
            }
        });
    }

    /**
     * Reads the current padding, so the first card added after a reset gets no top margin and
     * every later card gets 20.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, padding, 0, 0);
        return layoutParams;
    }

    private LinearLayout.LayoutParams getLayoutParamsNoTop() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    /**
     * Adds the single card matching menuid, if the ERP permission check for it passes and the
     * fragment is still attached. Every card field is nulled first, so after the call at most the
     * field for this card is set. Cards already in the column stay there even though their fields
     * are cleared. An id matching no branch adds nothing, yet padding still becomes 20 at the end.
     */
    private void addBoardView(String menuid) {
        //老板数据
        bossKeyDataView = null;
        //客户欠款
        clientDebetView = null;
        //仓库信息
        repoInfoView = null;
        //商品库存热点
        hotProductView = null;
        //采购走势
        buyTrendView = null;
        //采购数字
        buyKeyDataView = null;
        //销售走势
        saleTrendView = null;
        //销售数据
        saleKeyDataView = null;
        // 毛利
        crossProfitView = null;
        // 活跃客户
        activeClientRankView = null;
        // 资金结构
        moneyStructureView = null;
        // 交接班数据
        cashierChangeView = null;
        //客户分析
        mCustomerSaleAnalyzeView = null;
        //员工分析
        mStaffSaleAnalyzeView = null;
        //商品分析
        mProductSaleAnalyzeView = null;
        //品牌分析
        mBrandSaleAnalyzeView = null;
        //供应商欠款
        supplierDebetView = null;
        // The boss card checks the literal permission "0601", while the customer card below checks
        // its own menu constant as its permission key.
        if (menuid.equals(RecheckConstant.BoardBossDataMenuID)) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0601")) {
                bossKeyDataView = new BossKeyDataView(getActivity());
                bossKeyDataView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(bossKeyDataView);
            }
        }

        if (menuid.equals(RecheckConstant.BoardCustomerMenuID)) {
            //查看ERP权限
            if (RecheckMenuJur.getERPJur(RecheckConstant.BoardCustomerMenuID)) {
                if (getActivity() != null) {
                    clientDebetView = new ClientDebetView(getActivity());
                    clientDebetView.setLayoutParams(getLayoutParams());
                    linearForBoard.addView(clientDebetView);
                }
            }
        }

        if (menuid.equals("0609")) {
            if (RecheckMenuJur.getERPJur("0609")) {
                if (getActivity() != null) {
                    repoInfoView = new RepoInfoView(getActivity());
                    repoInfoView.setLayoutParams(getLayoutParams());
                    linearForBoard.addView(repoInfoView);
                }
            }
        }

        if (menuid.equals("0606")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0606")) {
                hotProductView = new HotProductView(getActivity());
                hotProductView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(hotProductView);
            }
        }

        if (menuid.equals("0607")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0607")) {
                buyTrendView = new BuyTrendView(getActivity());
                buyTrendView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(buyTrendView);
                // Both labels are set after the view is added, so this one card class is reused to
                // show purchase totals and the purchase trend.
                buyTrendView.setTextName("采购总额");
                buyTrendView.setTxtName("采购趋势");
            }
        }

        if (menuid.equals("0608")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0608")) {
                buyKeyDataView = new BuyKeyDataView(getActivity());
                buyKeyDataView.setLayoutParams(getLayoutParams());
                buyKeyDataView.setMTxtName("采购关键数据");
                buyKeyDataView.setTextAll("采购总额");
                buyKeyDataView.setTextName("采购");
                linearForBoard.addView(buyKeyDataView);
            }
        }

        if (menuid.equals("0603")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0603")) {
                saleTrendView = new SaleTrendView(getActivity());
                saleTrendView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(saleTrendView);
            }
        }

        if (menuid.equals("0604")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0604")) {
                saleKeyDataView = new SaleKeyDataView(getActivity());
                saleKeyDataView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(saleKeyDataView);
            }
        }

        if (menuid.equals("0615")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0615")) {
                crossProfitView = new CrossProfitView(getActivity());
                crossProfitView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(crossProfitView);
            }
        }

        if (menuid.equals("0605")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0605")) {
                activeClientRankView = new ActiveClientRankView(getActivity());
                activeClientRankView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(activeClientRankView);
                // A final local copy lets the anonymous listener keep this exact instance, even
                // after a later addBoardView call nulls the field.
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
        }

        // 资金结构
        if (menuid.equals("1704")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("1704")) {
                // The capital card is skipped whenever the app parameter QUERYVERSION equals
                // "true", even when the permission check passes.
                String queryversion = AppConfig.getAppParams().getValue("QUERYVERSION");
                if (!queryversion.equals("true")) {
                    moneyStructureView = new CapitalChangeAnalysisView(getActivity());
                    moneyStructureView.setLayoutParams(getLayoutParams());
                    linearForBoard.addView(moneyStructureView);
                }
            }
        }

        // 交接班数据
        if (menuid.equals("0614")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0614")) {
                // Unlike the other cards, this one is built from the fragment rather than from the
                // activity.
                cashierChangeView = new CashierChangeView(HomeFragment.this);
                cashierChangeView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(cashierChangeView);
            }
        }
        //客户销售统计
        if (menuid.equals("0616")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0616")) {
                mCustomerSaleAnalyzeView = new CustomerSaleAnalyzeView(getActivity());
                mCustomerSaleAnalyzeView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(mCustomerSaleAnalyzeView);
            }
        }
        //商品销售统计
        if (menuid.equals("0617")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0617")) {
                mProductSaleAnalyzeView = new ProductSaleAnalyzeView(getActivity());
                mProductSaleAnalyzeView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(mProductSaleAnalyzeView);
            }
        }
        //品牌销售统计
        if (menuid.equals("0618")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0618")) {
                mBrandSaleAnalyzeView = new BrandSaleAnalyzeView(getActivity());
                mBrandSaleAnalyzeView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(mBrandSaleAnalyzeView);
            }
        }
        //员工销售统计
        if (menuid.equals("0619")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0619")) {
                mStaffSaleAnalyzeView = new StaffSaleAnalyzeView(getActivity());
                mStaffSaleAnalyzeView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(mStaffSaleAnalyzeView);
            }
        }
        //供应商应付欠款
        if (menuid.equals("0620")) {
            if (getActivity() != null && RecheckMenuJur.getERPJur("0620")) {
                supplierDebetView = new SupplierDebetView(getActivity());
                supplierDebetView.setLayoutParams(getLayoutParams());
                linearForBoard.addView(supplierDebetView);
            }
        }
        // Set whether or not a card was added, so a card rejected by a permission check still
        // makes the next card get the 20px margin.
        padding = 20;
    }

    /**
     * Each field holds only the card from the latest addBoardView call; the column itself owns
     * every card added so far.
     */
    private CapitalChangeAnalysisView moneyStructureView;//资金结构
    private ClientDebetView clientDebetView;//客户欠款
    private BuyKeyDataView buyKeyDataView;//采购关键数据
    private CrossProfitView crossProfitView;//毛利
    private RepoInfoView repoInfoView;//仓库信息
    private BuyTrendView buyTrendView;//采购走势（采购总额）
    private BossKeyDataView bossKeyDataView;//老板数据
    private SaleTrendView saleTrendView;//销售走势
    private HotProductView hotProductView;//商品库存热点
    private SaleKeyDataView saleKeyDataView;//销售关键数据
    private ActiveClientRankView activeClientRankView;//活跃客户
    private CashierChangeView cashierChangeView;//交接班数据
    private CustomerSaleAnalyzeView mCustomerSaleAnalyzeView;//客户销售统计
    private StaffSaleAnalyzeView mStaffSaleAnalyzeView;//员工销售统计
    private ProductSaleAnalyzeView mProductSaleAnalyzeView;//商品销售统计
    private BrandSaleAnalyzeView mBrandSaleAnalyzeView;//品牌销售统计
    private SupplierDebetView supplierDebetView;//供应商应付欠款


    /**
     * For REQUEST_CODE, the column is cleared, the cursor and margin reset, and the stored menu
     * request posted again; its success handler rebuilds mBoardIds. Whatever the request code, the
     * header news is refreshed afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            number = 2;
            padding = 0;
            linearForBoard.removeAllViews();
            mGetMenuHttp.doNotUseDefaultDialog();
            mGetMenuHttp.post();
        } else if (requestCode == 3) {
            // Code 3 with result TO_RETURN comes back from the board picker and rebuilds the whole
            // column.
            if (resultCode == ConstResult.TO_RETURN) {
                // Clearing the ids at once means a scroll event before the new response finds
                // number 2 > size - 1 (that is, -1) and adds nothing stale.
                mBoardIds.clear();
                refresh();
            }
        }
        homeHeadView.refreshNews();
    }

    /**
     * Clears the column and resets the cursor and margin before initData, so the new response's
     * first two cards are added to an empty column with the first one flush at the top.
     */
    private void refresh() {
        number = 2;
        padding = 0;
        linearForBoard.removeAllViews();
        homeHeadView.refresh();
        initData();
    }

    /**
     * Null until the first successful menu response; while it is null, the more-board button does
     * nothing.
     */
    private ArrayList<BoardItem> boardItems = null;
    /**
     * Menu ids in response order; the scroll listener uses them by index through number.
     */
    private List<String> mBoardIds = new ArrayList<>();

    /**
     * Request code checked in onActivityResult to refetch the menu list without going through
     * refresh.
     */
    private static final int REQUEST_CODE = 0;

    /**
     * Drops the card references when the view hierarchy is destroyed; the container and header
     * fields are reassigned by initView on the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activeClientRankView = null;
        bossKeyDataView = null;
        buyKeyDataView = null;
        buyTrendView = null;
        cashierChangeView = null;
        clientDebetView = null;
        crossProfitView = null;
        hotProductView = null;
        moneyStructureView = null;
        repoInfoView = null;
        saleKeyDataView = null;
        saleTrendView = null;
        mCustomerSaleAnalyzeView = null;
        mStaffSaleAnalyzeView = null;
        mProductSaleAnalyzeView = null;
        mBrandSaleAnalyzeView = null;
        supplierDebetView = null;
    }


    /**
     * The dispatcher checks the record-audio permission and, as needed, shows the rationale, asks
     * the system, or calls getRecordAudioPermission directly.
     */
    private void requestPermissions() {
        /** add for request permission **/
        HomeFragmentPermissionsDispatcher.getRecordAudioPermissionWithPermissionCheck(HomeFragment.this);
    }

    /**
     * Shown after a permanent denial, when the system will not prompt again; "前往设置" opens this
     * app's system details page, where the permission can be turned on by hand.
     */
    private void gotoSetPermission() {
        final NormalDialog normalDialog =
                NormalDialog.instance(getContext(), "录音权限设置", "未授权录音权限，若要开启与小宝的对话功能请前往管家婆物联宝权限管理处开启", 17);
        normalDialog.addButton("取消", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
            }
        }).addButton("前往设置", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                // The package URI is fixed here instead of being read from the context, so it
                // always targets the com.nordenia.wlbmiddleware settings page.
                Uri packageURI = Uri.parse("package:com.nordenia.wlbmiddleware");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 权限申请代码
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void getRecordAudioPermission() {
        // Called by the dispatcher only while record-audio is granted.
        homeHeadView.getZaldeRexView().showRobot();
    }

    /**
     * 权限申请结果返回
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher pick the granted, denied or never-ask-again
        // method below.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    void showRationaleForRecordAudio(final PermissionRequest request) {
        // "Continue" calls proceed, which shows the system prompt; "cancel" calls cancel, which
        // ends up in showDeniedForRecordAudio.
        NormalDialog normalDialog = NormalDialog.initContinueAndCancelDialog(getContext(), "录音权限设置", "请求录音权限-用于与小宝对话功能", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                request.proceed();
                dialog.dismiss();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                request.cancel();
                dialog.dismiss();
            }
        });
        normalDialog.show();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void showDeniedForRecordAudio() {
        // Only a toast: the robot is not shown, and the user can tap it again to restart the
        // check.
        ToastUtils.getInstance().show(getContext(), "未授权录音权限, 不能使用与小宝的对话功能");
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void showNeverAskForRecordAudio() {
        // After "never ask again", only the settings screen can grant the permission, so this
        // leads there instead of asking again.
        gotoSetPermission();
    }
}
