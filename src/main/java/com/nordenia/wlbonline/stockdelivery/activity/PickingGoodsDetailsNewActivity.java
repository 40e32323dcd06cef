/*
 * Shows the line items of one picking task as a paged list, filtered by the selected tab and by an
 * optional search text or scanned product. From it the user can pick whole rows, delete picked
 * data, open a row's detail screen, and submit the task with or without printing. getData creates
 * one LiteHttp list request and shares it with the adapter. Tab clicks, text search, PDA and
 * Bluetooth scans, and returns from the detail screen all rewrite that request's parameters, then
 * call mAdapter.refresh; each page that loads arrives in bindDataToView. Server replies pass
 * through refreshPickinggoodsBtnState, which sets the finish button and the auto-confirm flag, and
 * scans count only while the screen is resumed.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.model.ResultModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.adapter.PickingGoodsDetailNewAdapter;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailConfigModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailNewModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskNewModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingResult;
import com.nordenia.wlbonline.stockdelivery.tool.GetPickingServerBackListner;
import com.nordenia.wlbonline.stockdelivery.tool.StockDeliveryUtil;
import com.zalderex.speech.Speaker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拣货清单（新）详情页
 *
 */
@BaiduStatistics("PickingGoodsDetailsNewActivity->拣货清单")
public class PickingGoodsDetailsNewActivity extends BaseModelActivity {
    /**
     * Keys of the list-query parameters that tab clicks, searches and scans overwrite on the
     * shared mLiteHttp request.
     */
    private static final String PARAM_STATE = "state";
    private static final String PARAM_SEARCHSTR = "searchstr";
    private static final String QUERY_PARAM_PTYPEID = "ptypeid";
    /**
     * Intent extra keys that startForResult writes and getPageParam reads back.
     */
    private final static String INTENT_PICKINGGOODS_MODEL = "pickinggoodsmodel";
    private final static String INTENT_PICKINGGOODS_CONFIG = "pickinggoodsdetailconfig";
    private final static String INTENT_QUERYTYPE = "querytype";

    private SharePreferenceUtil mSharePreferenceUtil;
    private WLBSearchView searchView;
    private WLBViewTabTitle wlbViewTabTitle;
    private RecyclerView recyclerView;
    /**
     * Built in getData around mLiteHttp; each refresh after a parameter change reloads the list
     * with the parameters currently set on that request.
     */
    private LeptonLoadMoreAdapter mAdapter;
    private PickingGoodsDetailConfigModel configModel;
    private WLBButtonParent btn_finished_pickinggoods;
    /**
     * The task row passed in by the caller; its vchtype and taskid go into every request, and its
     * begin time, end time and print number are overwritten before printing.
     */
    private PickingGoodsTaskNewModel.DetailBean ndxModel;
    /**
     * Shared list request; values set with jsonParam stay on it, so every path that refreshes must
     * also reset searchstr and ptypeid itself.
     */
    private LiteHttp mLiteHttp;
    private String queryType = "";
    private PDAManager mPDAManager;
    private BluetoothSPP bt;
    /**
     * True between onResume and onPause; scanSearchData ignores PDA and Bluetooth scans while it
     * is false.
     */
    private boolean canUseBluetoothScan = true;

    /**
     * Set by a scan just before a refresh and cleared once the first page binds; it marks that
     * page as scan-driven for the spoken not-found notice and for auto-opening the first row.
     */
    private boolean isScanSearch = false;
    //条码识别后自动确认拣货商品清单
    private boolean bAutoConfirm = false;
    /**
     * Once true, back and home ask for confirmation before leaving; no path sets it back to false.
     */
    private boolean hasPicked = false;//是否有拣货
    /**
     * The last haspicked value from the server; the finish click for vchtype 151 uses it to skip
     * the "not all picked" question.
     */
    private boolean hasAllPicked = false;//是否全部拣货
    /**
     * Title of the tab used for the previous query; switching to a different title clears the
     * search.
     */
    private String preQueryState = "";
    /**
     * True when a non-empty search's first page returned rows; lets bindDataToView notice that the
     * same search has since become empty and drop it.
     */
    private boolean hasSearchData = false;

    /**
     * Stops auto-confirm from clicking the finish button again once the finish dialog has been
     * shown; nothing clears it.
     */
    private boolean hasShowOverDialog = false;


    /**
     * Product id decoded from the last scan, or empty; every tab click and text search resets it.
     */
    private String ptypeid = "";


    /**
     * Scanner setup runs after super.onCreate, and the scan callbacks use searchView, mLiteHttp
     * and mAdapter, so those must exist before the first scan arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //使用SharedPreferences保存应用设置
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);

        initPDA();
        initBluetoothScanner();
    }

    /**
     * 设置标题
     */
    @Override
    protected void setDefaultTitle() {
        setTitle("拣货清单");
    }

    /**
     * 设置布局
     */
    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_pickinggoods_details_new);
    }

    /**
     * 获取页面参数
     * 由于其他页面跳转过来的
     */
    @Override
    protected void getPageParam() {

        // All three extras are written by startForResult; configModel and ndxModel are used
        // directly, so the screen relies on that launcher.
        queryType = getIntent().getStringExtra(INTENT_QUERYTYPE);
        configModel = (PickingGoodsDetailConfigModel) getIntent().getSerializableExtra(INTENT_PICKINGGOODS_CONFIG);
        ndxModel = (PickingGoodsTaskNewModel.DetailBean) getIntent().getSerializableExtra(INTENT_PICKINGGOODS_MODEL);

    }

    /*
     * 初始化控件
     * */
    @Override
    protected void initView(Bundle savedInstanceState) {
        searchView = (WLBSearchView) findViewById(R.id.searchview);
        wlbViewTabTitle = (WLBViewTabTitle) findViewById(R.id.wlbViewTabTitle);
        recyclerView = (RecyclerView) findViewById(com.zalderex.R.id.recyclerview);
        btn_finished_pickinggoods = (WLBButtonParent) findViewById(R.id.btn_finished_pickinggoods);
    }

    /*
     * 初始化数据
     * */
    @Override
    protected void initData() {
        // vchtype 151 gets a barcode-or-name hint here; elsewhere it also keeps the finish button
        // visible and uses its own submit path.
        if (ndxModel.getVchtype().equals("151")) {
            searchView.setHintText("商品条码|名称");
        }
        // Records the starting tab, so clicking that same tab first does not clear the search.
        preQueryState = wlbViewTabTitle.getSelectTitle();
        // The config carries haspicked as the string "true" or "false"; only "true" counts as all
        // picked.
        refreshPickinggoodsBtnState(configModel.getHaspicked().equals("true"));
        // getData must run before personalMethod, because that method registers listeners on the
        // mAdapter and mLiteHttp created here.
        getData();
    }

    @Override
    protected void personalMethod() {
        //扫描搜索或搜索
        searchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String str) {
                // A typed search goes through searchViewCallBack, which also drops any scanned
                // product id.
                searchViewCallBack();
            }
        });

        //切换MenuTitle时触发
        wlbViewTabTitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View v, String title) {
                // The new state is written both into the request and into the adapter before the
                // reload.
                mLiteHttp.jsonParam(PARAM_STATE, title);
                ((PickingGoodsDetailNewAdapter) mAdapter).setQueryState(title);
                // Switching to a different tab empties the search box and its parameter; clicking
                // the current tab again keeps the search text.
                if (!preQueryState.equals(title)) {
                    searchView.clearSearchText();
                    hasSearchData = false;
                    mLiteHttp.jsonParam(PARAM_SEARCHSTR, "");
                }
                preQueryState = title;
                // A scanned product id never carries over into a tab click.
                ptypeid = "";
                mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);

                mAdapter.refresh();
            }
        });
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<PickingGoodsDetailNewModel>() {
            @Override
            public PickingGoodsDetailNewModel convert(String data, PickingGoodsDetailNewModel model) {
                return new Gson().fromJson(data, PickingGoodsDetailNewModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int code, String msg, PickingGoodsDetailNewModel data, JSONObject json) {
                try {
                    // The tab title is read at bind time, so a spoken notice names the tab that is
                    // showing when the page arrives.
                    String state = wlbViewTabTitle.getSelectTitle();
                    // Only a first page with rows for a non-empty search marks that search as
                    // having matched.
                    if (!searchView.getSearchText().equals("")) {
                        if (!isLoadMore && data.getDetail().size() > 0) {
                            hasSearchData = true;
                        }
                    }
                    // The else branch is reached only for a scan-driven first page that came back
                    // empty for a non-empty search; it speaks that the product is not in the
                    // current tab's list. Load-more pages, typed searches and empty searches stay
                    // silent.
                    if (isLoadMore || !isScanSearch || searchView.getSearchText().equals("") || data.getDetail().size() > 0) {
                    } else {
                        Speaker.get(mContext).shutUp();
                        Speaker.get(mContext).say(String.format("该商品不在%s清单中", state));
                    }
                    //扫码搜到商品且处于待完成时，直接进入第一条商品明细页面。
                    if (data.getDetail().size() > 0 && isScanSearch && state.equals("待完成")) {
                        PickingGoodsDetailNewModel.DetailBean line = data.getDetail().get(0);
                        PickingGoodsDetailsPtypeActivity.startForResult(PickingGoodsDetailsNewActivity.this, wlbViewTabTitle.getSelectTitle(), ndxModel.getVchtype(), configModel, line, ConstResult.TO_PICKINGGOODS_PTYPE_DETAIL);
                    }
                    // Cleared here so that later refreshes and load-more pages are not treated as
                    // scans.
                    isScanSearch = false;
                    if (isLoadMore) {
                        mAdapter.loadMoreDatasSuccess(data.getDetail());
                    } else {

                        mAdapter.setDatas(data.getDetail());
                    }

                    // When a search that matched earlier now shows no rows (for example after its
                    // last item left this tab), the search is dropped and the full list reloads.
                    // Resetting hasSearchData and the text makes the reload fail this test, so it
                    // cannot loop.
                    if (!searchView.getSearchText().equals("") && mAdapter.getDatas().size() == 0 && hasSearchData) {
                        searchView.clearSearchText();
                        hasSearchData = false;
                        mLiteHttp.jsonParam(PARAM_SEARCHSTR, "");
                        mAdapter.refresh();
                    } else {
                        // Otherwise a pending auto-confirm clicks the finish button once, and only
                        // if the button is enabled; the flag is then cleared whether or not it
                        // fired.
                        if (btn_finished_pickinggoods.isEnabled()) {
                            if (bAutoConfirm && !hasShowOverDialog) {
                                btn_finished_pickinggoods.performClick();
                                hasShowOverDialog = true;
                            }
                        }
                        bAutoConfirm = false;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //设置拣货操作功能
        ((PickingGoodsDetailNewAdapter) mAdapter).setPickingGoodsDetailListener(new PickingGoodsDetailNewAdapter.PickingGoodsDetailListener() {
            @Override
            public void onPickingAllClick(View v, int position, PickingGoodsDetailNewModel.DetailBean data) {
                // Picks the whole row on the server in one request.
                savePickingGoodsData(data);
            }

            @Override
            public void onPickedDataDelClick(View v, int position, PickingGoodsDetailNewModel.DetailBean detailBean) {
                // Deleting picked data always asks for confirmation first.
                NormalDialog.initContinueDialog(mContext, "提示", "确定删除已拣货数据？", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        deletePickedGoodsData(detailBean);
                    }
                }).show();
            }
        });
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // A row tap opens that row's detail screen with the current tab, vchtype and
                // config, under the same request code the scan path uses.
                PickingGoodsDetailNewModel.DetailBean line = (PickingGoodsDetailNewModel.DetailBean) data;
                PickingGoodsDetailsPtypeActivity.startForResult(PickingGoodsDetailsNewActivity.this, wlbViewTabTitle.getSelectTitle(), ndxModel.getVchtype(), configModel, line, ConstResult.TO_PICKINGGOODS_PTYPE_DETAIL);

            }
        });


        btn_finished_pickinggoods.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Other vchtypes open the finish dialog straight away with the "matches source"
                // message, since their button is visible only once everything is picked. vchtype
                // 151 first asks the server to compare, after a confirmation when not everything
                // is picked.
                if (!ndxModel.getVchtype().equals("151")) {
                    submitShowOverPickingGoodsDialog("拣货商品品类|数量与源单一致");
                } else {
                    if (hasAllPicked) {
                        submitOrderBillPickingGoods();
                    } else {
                        NormalDialog.initContinueDialog(mContext, "提示", "存在未拣货的商品，是否继续？", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                submitOrderBillPickingGoods();
                            }
                        }).show();
                    }
                }


            }
        });

    }

    /*
     * 判断拣货数量与任务源单数量是否一致，并弹出完成拣货对话框
     * */
    private void submitOrderBillPickingGoods() {
        // The server reply must include haspicked inside its json object. Without it, a
        // server-version toast is the only result.
        String hasallpicked = hasAllPicked ? "true" : "false";
        LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "判断拣货数量与任务源单数量是否一致")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", ndxModel.getVchtype())
                .jsonParam("taskid", ndxModel.getTaskid())
                .jsonParam("hasallpicked", hasallpicked)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        if (!json.getJSONObject("json").has("haspicked")) {
                            WLBToast.showToast(mContext, "服务器端版本低于客户端版本，请升级服务器端。");
                            return;
                        }
                        // An isequal of 0 selects the mismatch message; any other value selects
                        // the match message.
                        int isequal = json.getJSONObject("json").getInt("isequal");
                        hasPicked = true;
                        // The comparison reply also refreshes the button state, which re-arms
                        // auto-confirm when haspicked is "true".
                        refreshPickinggoodsBtnState(json.getJSONObject("json").getString("haspicked").equals("true"));
                        String dialog = isequal == 0 ? "拣货商品品类|数量与源单不一致" : "拣货商品品类|数量与源单一致";
                        submitShowOverPickingGoodsDialog(dialog);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception ex) {
                WLBToast.showToast(PickingGoodsDetailsNewActivity.this, ex.getMessage());
            }
        }).

                post();
    }

    private void submitShowOverPickingGoodsDialog(String msg) {
        // The first callback submits without printing and the second submits and prints, matching
        // the two button labels passed last.
        NormalDialog.initTwoBtnDiaog(mContext, "完成拣货", msg, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitPickingGoodsData(false);
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitPickingGoodsData(true);
            }
        }, "完成拣货", "完成拣货并打印").show();
        // Set as soon as the dialog is shown, whichever path opened it, so auto-confirm will not
        // reopen it.
        hasShowOverDialog = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled here; other returns from the detail
        // screen fall through to the final else-if.
        if (resultCode == RESULT_OK && data != null) {
            //扫码条码返回
            if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
                final String barcode = data.getStringExtra("barcode");
                if (barcode == null) {
                    return;
                }

                if (searchView != null) {
                    // The scan is applied 500 ms later on a Handler bound to the current thread's
                    // looper. Unlike scanSearchData, this path does not check canUseBluetoothScan.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScanSearch = true;
                            hasSearchData = false;
                            PtypeScanModel ptypeScanModel = WlbScanTool.getScanQrCodePtypeModel(barcode);
                            // A scan without a barcode part empties the box, so the query filters
                            // by the scanned product id alone.
                            if (StringUtils.isNullOrEmpty(ptypeScanModel.getsBarcode())) {
                                searchView.clearSearchText();
                            } else {
                                searchView.setSearchText(ptypeScanModel.getsBarcode());
                            }
                            ptypeid = ptypeScanModel.getScanPtypeId();
                            mLiteHttp.jsonParam(PARAM_SEARCHSTR, searchView.getSearchText());
                            mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
                            mAdapter.refresh();
                        }
                    }, 500);
                }


            } else if (requestCode == ConstResult.TO_PICKINGGOODS_PTYPE_DETAIL) {
                // An OK return from the detail screen re-checks the whole task, and that check
                // reloads the list when it succeeds.
                checkTaskDetailAllPicked();
            }
        } else if (requestCode == ConstResult.TO_PICKINGGOODS_PTYPE_DETAIL) {
            // A cancelled or data-less return from the detail screen just reloads with the current
            // search text.
            searchViewCallBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scans are accepted again and the PDA restarts on every resume, matching the stop in
        // onPause.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        // Reports the start of this page to the statistics service; onPause reports its end under
        // the same name.
        StatService.onPageStart(this, "PickingGoodsDetailsNewActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "PickingGoodsDetailsNewActivity");
    }

    @Override
    protected void onDestroy() {
        try {
            // The Bluetooth connection is application-wide in SampleApplicationLike.sBluetoothSPP,
            // so only this screen's listeners are removed from it, not the connection.
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                // unregisterReceiver removes every filter registered for this receiver, which
                // covers both registrations made in registerBoradcastReceiver.
                unregisterReceiver(stateChangeReceiver);
            }

            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
            if (mContext != null) {
                Speaker.get(mContext).shutUp();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    // 当选择菜单的时候会调用 编写返回按钮的操作
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home and the hardware back key both go through showBackNotice and return
        // false, leaving the decision to close to it.
        switch (item.getItemId()) {
            case android.R.id.home:
                showBackNotice();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // 处理手机的返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                showBackNotice();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    private void showBackNotice() {
        // Without any pick in this session the page closes at once; otherwise the user must
        // confirm before unsubmitted data is left behind.
        if (!hasPicked) {
            this.finish();//不做处理 直接销毁页面
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        } else {
            backNotice("数据未提交，确定离开？");
        }
    }

    private void backNotice(String message) {
        // The first button closes the page and the second only dismisses the dialog.
        NormalDialog.initTwoBtnDiaog(
                mContext,
                "提示",
                message,
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        PickingGoodsDetailsNewActivity.this.finish();
                    }
                },
                (dialog, v) -> dialog.dismiss())
                .show();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Creates the shared list request with the current tab, vchtype and taskid. searchstr and
        // ptypeid are added to it later by the search, scan and tab paths.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "拣货任务清单")
                .jsonParam("returntype", "jsonarray")
                .jsonParam(PARAM_STATE, wlbViewTabTitle.getSelectTitle())
                .jsonParam("vchtype", ndxModel.getVchtype())
                .jsonParam("taskid", ndxModel.getTaskid());
        // The adapter is given the same request object, so parameter changes made elsewhere apply
        // to its next reload.
        mAdapter = new PickingGoodsDetailNewAdapter(mContext, wlbViewTabTitle.getSelectTitle(), ndxModel.getVchtype(), configModel, mLiteHttp);


        recyclerView.setLayoutManager(new

                LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Starts the first load, whose pages then arrive in bindDataToView.
        mAdapter.start();
    }

    /**
     * 查询拣货任务所有明细是否拣货完毕
     */
    private void checkTaskDetailAllPicked() {
        // Asks whether every detail of the task is picked. On success it sets hasPicked, updates
        // the button and reloads with the current search. On failure it treats the task as not
        // fully picked, which hides the button unless vchtype is 151.
        LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "判断拣货任务所有明细是否拣货完毕")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("taskid", ndxModel.getTaskid())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {

                        hasPicked = true;
                        refreshPickinggoodsBtnState(json.getJSONObject("json").getString("haspicked").equals("true"));
                        searchViewCallBack();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception ex) {
                refreshPickinggoodsBtnState(false);
            }
        }).

                post();
    }

    /*
     * 更改拣货按钮状态
     * */
    private void refreshPickinggoodsBtnState(boolean haspicked) {
        // For example, haspicked false with vchtype 151 leaves the button visible and enabled with
        // auto-confirm off. haspicked false with another vchtype removes the button. haspicked
        // true shows it and arms auto-confirm for the next bound page.
        hasAllPicked = haspicked;
        boolean hasBtn = haspicked || ndxModel.getVchtype().equals("151");
        btn_finished_pickinggoods.setEnabled(hasBtn);
        btn_finished_pickinggoods.setVisibility(hasBtn ? View.VISIBLE : View.GONE);
        bAutoConfirm = haspicked;

    }

    /**
     * Reloads with whatever text is in the box and clears any scanned product id, so a typed
     * search is not still filtered by the last scan.
     */
    private void searchViewCallBack() {
        hasSearchData = false;
        ptypeid = "";
        mLiteHttp.jsonParam(PARAM_SEARCHSTR, searchView.getSearchText());
        mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
        mAdapter.refresh();
    }


    /**
     * Shared by the PDA and Bluetooth callbacks; scans arriving while paused are dropped without a
     * message.
     */
    private void scanSearchData(final String barcode) {
        if (!canUseBluetoothScan) {
            return;
        }
        // An empty scan shows a toast and sends no query.
        if (StringUtils.isNullOrEmpty(barcode)) {
            WLBToast.showToast(PickingGoodsDetailsNewActivity.this, "未识别到商品信息");
            return;
        }
        isScanSearch = true;
        hasSearchData = false;
        PtypeScanModel ptypeScanModel = WlbScanTool.getScanQrCodePtypeModel(barcode);
        if (searchView != null) {
            if (StringUtils.isNullOrEmpty(ptypeScanModel.getsBarcode())) {
                searchView.clearSearchText();
            } else {
                searchView.setSearchText(ptypeScanModel.getsBarcode());
            }
            // The scanned product id is kept in ptypeid until the next tab click or text search
            // resets it.
            ptypeid = ptypeScanModel.getScanPtypeId();

        }
        mLiteHttp.jsonParam(PARAM_SEARCHSTR, searchView.getSearchText());
        mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
        mAdapter.refresh();
    }

    /**
     * 非订单拣货任务汇总行全拣
     */
    private void savePickingGoodsData(PickingGoodsDetailNewModel.DetailBean detailBean) {
        // Identifies the row by its taskid, ptypeid, ktypeid, blockno, prodate, userdefined01,
        // userdefined02, custom3 and custom4. deletePickedGoodsData sends the same set of keys.
        LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "非订单拣货任务汇总行全拣")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("taskid", detailBean.getTaskid())
                .jsonParam("vchtype", ndxModel.getVchtype())
                .jsonParam("ptypeid", detailBean.getPtypeid())
                .jsonParam("ktypeid", detailBean.getKtypeid())
                .jsonParam("blockno", detailBean.getBlockno())
                .jsonParam("prodate", detailBean.getProdate())
                .jsonParam("userdefined01", detailBean.getUserdefined01())
                .jsonParam("userdefined02", detailBean.getUserdefined02())
                .jsonParam("custom3", detailBean.getCustom3())
                .jsonParam("custom4", detailBean.getCustom4())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        // A non-zero code shows the server message and stops.
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        PickingResult pickingResult = ComFunc.parseJsonWithGson(data, PickingResult.class);
                        // The server's message is shown even when the pick succeeds.
                        if (!StringUtils.isNullOrEmpty(pickingResult.getMsg())) {
                            WLBToast.showToast(mContext, pickingResult.getMsg());
                        }
                        final int result = pickingResult.getResult();
                        // A result of 1 stops after that message and leaves the flags and list
                        // unchanged. Any other value counts as picked and reloads with the current
                        // parameters, keeping a scanned product id.
                        if (result == 1) {
                            return;
                        }

                        hasPicked = true;
                        refreshPickinggoodsBtnState(pickingResult.getHaspicked().equals("true"));
                        mAdapter.refresh();

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception ex) {
                WLBToast.showToast(PickingGoodsDetailsNewActivity.this, ex.getMessage());
            }
        }).

                post();
    }


    /**
     * 删除已拣货的商品数据。
     */
    private void deletePickedGoodsData(PickingGoodsDetailNewModel.DetailBean detailBean) {
        LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "删除已拣货明细行数据")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("taskid", detailBean.getTaskid())
                .jsonParam("vchtype", ndxModel.getVchtype())
                .jsonParam("ptypeid", detailBean.getPtypeid())
                .jsonParam("ktypeid", detailBean.getKtypeid())
                .jsonParam("blockno", detailBean.getBlockno())
                .jsonParam("prodate", detailBean.getProdate())
                .jsonParam("userdefined01", detailBean.getUserdefined01())
                .jsonParam("userdefined02", detailBean.getUserdefined02())
                .jsonParam("custom3", detailBean.getCustom3())
                .jsonParam("custom4", detailBean.getCustom4())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        // A non-zero code shows the server message and stops.
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        PickingResult pickingResult = ComFunc.parseJsonWithGson(data, PickingResult.class);
                        if (!StringUtils.isNullOrEmpty(pickingResult.getMsg())) {
                            WLBToast.showToast(mContext, pickingResult.getMsg());
                        }
                        final int result = pickingResult.getResult();
                        // A negative result stops after the message. Zero or more marks the
                        // session as picked and reloads through searchViewCallBack, which also
                        // drops a scanned product id.
                        if (result < 0) {
                            return;
                        }

                        hasPicked = true;
                        refreshPickinggoodsBtnState(pickingResult.getHaspicked().equals("true"));
                        searchViewCallBack();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception ex) {
                WLBToast.showToast(PickingGoodsDetailsNewActivity.this, ex.getMessage());
            }
        }).

                post();
    }


    /**
     * 提交拣货数据
     */
    private void submitPickingGoodsData(final boolean printstate) {


        // The submit request is sent only from the success callback of CheckTaskIsMySelf; its
        // onFaild callback does nothing here.
        StockDeliveryUtil.CheckTaskIsMySelf(this, ndxModel.getTaskid(), "2", new GetPickingServerBackListner() {
            @Override
            public void onFaild() {

            }

            @Override
            public void onSuccess(int errorcode, String msg, String data, JSONObject json, ResultModel model) {
                LiteHttp.with(PickingGoodsDetailsNewActivity.this).erpServer()
                        .method("submitpickinggoodstask")
                        .jsonParam("vchtype", ndxModel.getVchtype())
                        .jsonParam("taskid", ndxModel.getTaskid())
                        .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                            @Override
                            public void onCodeLessZero(int code, String msg) {
                                // Code -2 shows and speaks the already-completed message, then
                                // returns RESULT_OK with saysuccess false and closes the page.
                                // Other codes passed to this listener only show and speak the
                                // server message.
                                if (code == -2) {//已完成 退出当前页面
                                    String errormsg = String.format("拣货任务【%s】已完成拣货，不能再次拣货。", ndxModel.getNumber());
                                    WLBToast.showToast(PickingGoodsDetailsNewActivity.this.mContext, errormsg);
                                    SayMsg(errormsg);
                                    getIntent().putExtra("saysuccess", false);
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                } else {
                                    WLBToast.showToast(PickingGoodsDetailsNewActivity.this.mContext, msg);
                                    SayMsg(msg);
                                }
                            }
                        }).successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        // The message is shown before the code check, so a non-zero code still
                        // displays the server text before stopping.
                        if (!StringUtils.isNullOrEmpty(msg)) {
                            WLBToast.showToast(mContext, msg);
                        }

                        if (code != 0) {
                            return;
                        }

                        // Printing needs begintime and endtime in the reply, since getString
                        // throws when either is absent; printnumber is copied only when present.
                        // The updated ndxModel is then handed to the print screen.
                        if (printstate) {//需要打印
                            JSONObject jsonobject = new JSONObject(data);
                            ndxModel.setBegintime(jsonobject.getString("begintime"));
                            ndxModel.setEndtime(jsonobject.getString("endtime"));
                            if (jsonobject.has("printnumber")) {
                                ndxModel.setPrintnumber(jsonobject.getString("printnumber"));

                            }
                            PickingGoodsLPrintNewActivity.startActivity(PickingGoodsDetailsNewActivity.this, ndxModel, true, msg);
                        }
                        // The caller gets back the launch intent with saysuccess true only when
                        // not printing, plus the server message as saymsg, and the page then
                        // closes.
                        PickingGoodsDetailsNewActivity.this.getIntent().putExtra("saysuccess", !printstate);
                        PickingGoodsDetailsNewActivity.this.getIntent().putExtra("saymsg", msg);
                        PickingGoodsDetailsNewActivity.this.setResult(RESULT_OK, getIntent());
                        finish();

                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(PickingGoodsDetailsNewActivity.this, e.getMessage());
                    }
                }).post();
            }
        });

    }

    /**
     * Called by startForResult when the config reports that the task no longer exists or is not
     * the current user's.
     */
    public interface PickingDetailsNewListener {
        void onTaskHasNotExists();
    }


    /**
     * Fetches the task's config before opening anything. The screen is launched under requestCode
     * only on a zero code with taskexist and isselftask not "false"; the either-false cases show a
     * toast and call the listener if one was given.
     */
    public static void startForResult(final Activity activity, final String queryType, final PickingGoodsTaskNewModel.DetailBean ndxModel, final int requestCode, final PickingDetailsNewListener iTaskHasNotExists) {
        LiteHttp.with((ActivitySupportParent) activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取拣货清单配置信息")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("taskid", ndxModel.getTaskid())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(activity, msg);
                            return;
                        }
                        PickingGoodsDetailConfigModel configModel = ComFunc.parseJsonWithGson(data, PickingGoodsDetailConfigModel.class);

                        if (configModel.getTaskexist().equals("false")) {
                            WLBToast.showToast(activity, "该拣货任务已不存在。");
                            if (iTaskHasNotExists != null) {
                                iTaskHasNotExists.onTaskHasNotExists();
                            }
                            return;
                        }
                        if (configModel.getIsselftask().equals("false")) {
                            WLBToast.showToast(activity, "该拣货任务已取消指派或被指派给他人。");
                            if (iTaskHasNotExists != null) {
                                iTaskHasNotExists.onTaskHasNotExists();
                            }
                            return;
                        }
                        Intent intent = new Intent(activity, PickingGoodsDetailsNewActivity.class);
                        intent.putExtra(INTENT_QUERYTYPE, queryType);
                        intent.putExtra(INTENT_PICKINGGOODS_CONFIG, configModel);
                        intent.putExtra(INTENT_PICKINGGOODS_MODEL, ndxModel);
                        activity.startActivityForResult(intent, requestCode);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(activity, e.getMessage());
            }
        }).

                post();
    }

    private void SayMsg(String msg) {
        // Stops any current speech first, so the new message replaces it.
        Speaker.get(mContext).shutUp();
        Speaker.get(mContext).say(msg);
    }

    private void initPDA() {
        // PDA scans go to scanSearchData; the PDA is started here and again on each resume.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String barcode) {
                scanSearchData(barcode);
            }
        });
        mPDAManager.startPDA();
    }

    private void initBluetoothScanner() {
        //注册蓝牙监听广播
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    /**
     * 初始化蓝牙扫描枪
     */
    private void initBluetoothScannerGun() {
        // Uses the application-wide Bluetooth connection if one exists; when it is null, Bluetooth
        // scanning is not set up for this screen at all.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    // Only the received text is used as the barcode; the raw bytes are ignored.
                    scanSearchData(message);
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceDisconnected() {
                    // A disconnect clears the shared connection and the saved device name, so
                    // screens opened later find no connection.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");

                }

                public void onDeviceConnectionFailed() {
                }

                public void onDeviceConnected(String name, String address) {
                }
            });
        }
    }

    /**
     * Both adapter state changes and connection state changes show the same toast; nothing else
     * reacts to them.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) { //蓝牙设备状态改变
                WLBToast.showToast(PickingGoodsDetailsNewActivity.this.mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) { //连接状态改变
                WLBToast.showToast(PickingGoodsDetailsNewActivity.this.mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    // 注册监听蓝牙动作广播
    private void registerBoradcastReceiver() {
        // One receiver is registered under two separate filters, one per Bluetooth action.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter actionChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // 注册蓝牙相关广播
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, actionChangeFilter);
    }
}
