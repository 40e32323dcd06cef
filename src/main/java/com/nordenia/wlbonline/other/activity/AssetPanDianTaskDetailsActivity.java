/*
 * Shows one asset stocktake task: its name, four tab titles with per-status counts, and a paged
 * list of task lines filtered by the selected tab and a search string. One request object,
 * mLiteHttp, is built in initData and handed to the adapter; the tab, search and return handlers
 * change its tabtitle and searchstr parameters and then call mAdapter.refresh(). Scans from a PDA
 * or from a shared Bluetooth serial scanner all go through scanSearchData, which parses the code,
 * checks the asset against the task on the server and opens the asset detail page. Pages opened
 * for result report back in onActivityResult, and BackOperationalState passes the latest stocktake
 * code to the caller.
 */
package com.nordenia.wlbonline.other.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.scan.model.BaseScanModel;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.Types;
import com.nordenia.wlbcore.model.SysValueModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.ShakeAndBeeTool;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.GetSysValueListener;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.adapter.AssetPanDianDetailAdapter;
import com.nordenia.wlbonline.other.model.AssetPanDianDetailModel;
import com.nordenia.wlbonline.other.model.AssetPanDianDetialQtyModel;
import com.nordenia.wlbonline.other.model.AssetPanDianModel;
import com.nordenia.wlbonline.other.model.AssetScanModel;
import com.nordenia.wlbonline.other.model.AssetsCheckModel;
import com.zalderex.speech.Speaker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盘点任务详情页面Activity
 */
@BaiduStatistics("盘点任务详情-AssetPanDianTaskDetailsActivity")
public class AssetPanDianTaskDetailsActivity extends BaseModelActivity{
    /**
     * Extra key under which startForResult stores the task model and getPageParam reads it back.
     */
    private final static String INTENT_ASSETPANDIANIMODEL = "assetpandianmodel";
    private final static String PARAM_TASKVCHCODE = "taskvchcode";
    private final static String PARAM_SEARCHSTR = "searchstr";
    private final static String PARAM_TABTITLE = "tabtitle";
    /**
     * Tab labels. Tab titles are shown as label(count), for example 总数(10), so the handlers match
     * a title with contains rather than equals.
     */
    private final static String CONST_PANDIANQTYSUM = "总数";
    private final static String CONST_UNPANDIANQTY = "待盘点";
    private final static String CONST_NORMALQ = "正常";
    private final static String CONST_EXCEPTIONQTY = "异常";

    /**
     * The task model travels as a Serializable extra. The caller receives a result only when
     * BackOperationalState set one before this page closed.
     */
    public static void startForResult(Activity context, AssetPanDianModel.DetailBean assetModel, int requestCode) {
        Intent intent = new Intent(context, AssetPanDianTaskDetailsActivity.class);
        intent.putExtra(INTENT_ASSETPANDIANIMODEL, assetModel);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Memory cache is cleared on the calling thread. Glide requires clearDiskCache to run off
        // the main thread, hence the separate thread.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(AssetPanDianTaskDetailsActivity.this).clearDiskCache();
            }
        }).start();
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, and needed later by the Bluetooth disconnect callback to
        // clear the saved scanner name.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.pandiantaskdetail);
    }

    private WLBTextViewParent txt_taskname;
    private WLBViewTabTitle tabTitlePandianDetail;
    private WLBSearchView searchViewPandianDetail;
    private RecyclerView recyclerView;
    private WLBButtonParent btnPandianScan;
    private AssetPanDianModel.DetailBean assetModel;
    private AssetPanDianDetailAdapter mAdapter;
    private LiteHttp mLiteHttp;
    /**
     * Becomes true once any child page returns a stocktake code and is never reset, so the result
     * is sent on every later back press.
     */
    private boolean hasPandian = false;
    /**
     * Holds only the most recent code returned by a child page; earlier codes are overwritten.
     */
    private int pandianCode = 0;
    private PDAManager mPDAManager;
    /**
     * Gate checked by scanSearchData for both PDA and Bluetooth input, so scans are ignored while
     * the page is paused or destroyed.
     */
    private boolean canUseBluetoothScan = true;
    /**
     * Shared scanner instance taken from the application object; it stays null when no scanner is
     * connected.
     */
    private BluetoothSPP bt;
    private SharePreferenceUtil mSharePreferenceUtil;

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_assetpandiantask_details);
    }

    @Override
    protected void getPageParam() {
        assetModel = (AssetPanDianModel.DetailBean)getIntent().getSerializableExtra(INTENT_ASSETPANDIANIMODEL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txt_taskname = findViewById(R.id.txt_taskname);
        tabTitlePandianDetail = findViewById(R.id.tabTitlePandianDetail);
        searchViewPandianDetail = findViewById(R.id.searchViewPandianDetail);
        recyclerView = findViewById(R.id.recycler_pandiandetail);
        btnPandianScan = findViewById(R.id.btnPandianScan);
        // Fills the tabs with the counts carried in the passed-in model; getPandianQty replaces
        // them once the server answers.
        refreshView(assetModel.getPandianqtysum(),
                assetModel.getUnpandianqty(),
                assetModel.getNormalqty(),
                assetModel.getExceptionqty());
    }

    @Override
    protected void initData() {
        txt_taskname.setText(assetModel.getTaskfullname());
        getPandianQty();
        // This builder is kept as a field and given to the adapter, so later jsonParam calls on it
        // change the tab and search filters that mAdapter.refresh() works with.
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取资产盘点任务详情")
                .jsonParam("returntype", "jsonarray")
                .jsonParam(PARAM_TASKVCHCODE, assetModel.getVchcode())
                .jsonParam("imgsource", "12")
                .jsonParam("downloadassetimage", "true")//下载资产图片
                .jsonParam(PARAM_SEARCHSTR, "")
                .jsonParam(PARAM_TABTITLE, CONST_UNPANDIANQTY);
        mAdapter = new AssetPanDianDetailAdapter(this, mLiteHttp);
        // Starts on the 待盘点 tab, matching the tabtitle parameter set just above.
        mAdapter.setTabTitle(CONST_UNPANDIANQTY);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.start();
        // Paging and item-click handling must be bound after the adapter exists; the adapter was
        // started on the line before.
        bindLoadMoreListener();
    }

    @Override
    protected void personalMethod() {
        tabTitlePandianDetail.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View view, String title) {
                ComFunc.hideKeyboard(AssetPanDianTaskDetailsActivity.this);
                // Maps a clicked title back to its bare label, e.g. 正常(5) gives 正常 and 待盘点(3)
                // falls through to the else branch. Any title that matches none of 总数, 正常 or 异常 is
                // treated as 待盘点.
                String _title = CONST_PANDIANQTYSUM;//默认选择"总数"
                if (!title.contains(CONST_PANDIANQTYSUM)) {
                    if (title.contains(CONST_NORMALQ)) {
                        _title = CONST_NORMALQ;
                    } else if (title.contains(CONST_EXCEPTIONQTY)) {
                        _title = CONST_EXCEPTIONQTY;
                    } else {
                        _title = CONST_UNPANDIANQTY;
                    }
                }
                // Counts are reloaded on every tab switch; the reply rebuilds the titles around
                // the newly selected tab.
                getPandianQty();//刷新各状态盘点数量标题
                mLiteHttp.jsonParam(PARAM_TABTITLE, _title);
                // The current search text is carried into the new tab so the filter survives
                // switching.
                mLiteHttp.jsonParam(PARAM_SEARCHSTR, searchViewPandianDetail.getSearchText());
                mAdapter.setTabTitle(_title);
                mAdapter.refresh();
                recyclerView.scrollToPosition(0);
            }
        });
        // A search keeps the current tab parameter and changes only searchstr before reloading
        // from the first page.
        searchViewPandianDetail.setOnSearchListener(searchText -> {
            ComFunc.hideKeyboard(this);
            getPandianQty();//刷新各状态盘点数量标题
            mLiteHttp.jsonParam(PARAM_SEARCHSTR, searchText);
            mAdapter.refresh();
            recyclerView.scrollToPosition(0);
        });
        searchViewPandianDetail.setOnSearchCancelListener(new WLBSearchView.OnSearchCancelListener() {
            @Override
            public void onCancel() {
                ComFunc.hideKeyboard(AssetPanDianTaskDetailsActivity.this);
            }
        });
        btnPandianScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan page opens only after isIniOver succeeds; a failure does nothing.
                SysUtil.isIniOver(AssetPanDianTaskDetailsActivity.this, new GetSysValueListener() {
                    @Override
                    public void onSuccess(int isiniover, String reason, String elseparam, JSONObject json, SysValueModel sysModel) {
                        // The scan page reports back with TO_ASSET_PANDIANSCAN, which
                        // onActivityResult handles like the detail page.
                        AssetPandianScanActivity.startForResult(AssetPanDianTaskDetailsActivity.this, assetModel.getVchcode(), ConstResult.TO_ASSET_PANDIANSCAN);
                    }
                    @Override
                    public void onFaild(String message) {
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The result has to be set before super handles the home item and the page closes, or
            // the caller would not receive it.
            BackOperationalState();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same as the home button: the result is set before super.onKeyDown lets the activity
        // finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            BackOperationalState();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The asset detail page (item click or scan match) and the scan page both return here.
            if (requestCode == ConstResult.TO_ASSET_DETAILS || requestCode == ConstResult.TO_ASSET_PANDIANSCAN) {
                // Only a returned code marks the task as changed. A child page that returns
                // RESULT_OK without it leaves hasPandian untouched.
                if (data.hasExtra(AssetPandianIntentName.INTENT_PANDIANCODE)) {
                    hasPandian = true;
                    pandianCode = data.getIntExtra(AssetPandianIntentName.INTENT_PANDIANCODE, 0);
                }
                // When the child reports the whole task as done, the result is set and this page
                // closes at once instead of reloading.
                boolean pandianCompleted = data.getBooleanExtra(AssetPandianIntentName.INTENT_PANDIANCOMPLETED, false);
                if (pandianCompleted) {//已完成盘点,直接返回上一界面
                    BackOperationalState();
                    finish();
                    return;
                }
                getPandianQty();//刷新各状态盘点数量标题
                // After a child page, the search box and the searchstr parameter are both reset so
                // that the list reloads unfiltered; the tab stays as selected.
                searchViewPandianDetail.clearSearchText();//清空搜索框的值
                mLiteHttp.jsonParam(PARAM_SEARCHSTR, "");//保存最新的输入框值
                mAdapter.refresh();
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning resumes together with the PDA reader when the page comes back to the
        // foreground.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "AssetPanDianTaskDetailsActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scanning stops while another page, such as the detail page, is on top, so scans meant
        // for that page are not handled here too.
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "AssetPanDianTaskDetailsActivity");
    }

    @Override
    protected void onDestroy() {
        try {
            canUseBluetoothScan = false;
            // Teardown runs inside the try so an exception from any step is printed instead of
            // thrown out of onDestroy.
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }
            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }
            if (bt != null) {
                // The scanner object outlives this activity, so its listeners are cleared to stop
                // it calling back into a destroyed page.
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
            if (mContext != null) {
                Speaker.get(mContext).shutUp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回时设置盘点结果
     */
    private void BackOperationalState() {
        // Without a returned code no result is set, and the caller gets Android's default
        // RESULT_CANCELED.
        if (hasPandian) {//发生过盘点行为返回参数
            Intent intent = new Intent();
            intent.putExtra(AssetPandianIntentName.INTENT_TASKVCHCODE, assetModel.getVchcode());
            intent.putExtra(AssetPandianIntentName.INTENT_PANDIANCODE, pandianCode);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * 获取各状态盘点数量
     */
    private void getPandianQty() {
        // Asks the server for the four counts of this task only; the list itself is not reloaded
        // here.
        LiteHttp.with()
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "刷新资产盘点任务详情各状态盘点数量")
                .jsonParam("returntype", "jsonobject")
                .jsonParam(PARAM_TASKVCHCODE, assetModel.getVchcode())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int result, String msg, String json, JSONObject object) throws JSONException {
                        // Only result 0 updates the titles. Any other result and any failure are
                        // ignored, and the old counts stay on screen.
                        switch (result) {
                            case 0:
                                AssetPanDianDetialQtyModel model = ComFunc.parseJsonWithGson(json, AssetPanDianDetialQtyModel.class);
                                refreshView(model.getPandianqtysum(),
                                        model.getUnpandianqty(),
                                        model.getNormalqty(),
                                        model.getExceptionqty());
                                break;
                            default:
                                break;
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();
    }

    /**
     * 绑定加载更多数据监听
     */
    private void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<AssetPanDianDetailModel>() {
            @Override
            public AssetPanDianDetailModel convert(String json, AssetPanDianDetailModel assetPanDianDetailModel) {
                // Each page of server JSON is parsed into an AssetPanDianDetailModel whose detail
                // list holds the rows.
                return new Gson().fromJson(json, AssetPanDianDetailModel.class);
            }

            @Override
            public void bindDataToView(boolean voice, int tag, String drawText, AssetPanDianDetailModel assetPanDianDetailModel, JSONObject rootJson) {
                // When the flag is true the rows are appended as a loaded page; when false they
                // replace the current list.
                if (voice) {
                    mAdapter.loadMoreDatasSuccess(assetPanDianDetailModel.getDetail());
                } else {
                    mAdapter.setDatas(assetPanDianDetailModel.getDetail());
                }
            }
        });
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The adapter's item data is cast to the task line type; another item type here
                // would throw ClassCastException.
                AssetPanDianDetailModel.DetailBean detail = (AssetPanDianDetailModel.DetailBean)data;
                LiteHttp.with(AssetPanDianTaskDetailsActivity.this)
                        .erpServer()
                        .method("publicquery")
                        .jsonParam("discribe", "判断资产盘点任务明细是否存在")
                        .jsonParam("returntype", "jsonobject")
                        .jsonParam(PARAM_TASKVCHCODE, detail.getTaskvchcode())
                        .jsonParam("pandiandlyorder", detail.getDlyorder())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int result, String msg, String json, JSONObject object) throws JSONException {
                                // A negative result shows the server message. Before opening a
                                // line the server confirms it still exists, since the list may be
                                // out of date.
                                if (result < 0) {
                                    WLBToast.showToast(mContext, msg);
                                    return;
                                }
                                // The existence flag sits in the nested "json" object; result 0
                                // there means the line is gone.
                                JSONObject jsonObject = object.getJSONObject("json");
                                if (jsonObject.getInt("result") == 0) {
                                    WLBToast.showToast(mContext, "该资产盘点任务明细已不存在。");
                                    return;
                                }
                                // Opens the line with TO_ASSET_DETAILS, so its outcome comes back
                                // through onActivityResult.
                                AssetDetailsActivity.startForResult(AssetPanDianTaskDetailsActivity.this,
                                        detail.getTaskvchcode(),
                                        detail.getDlyorder(),
                                        ConstResult.TO_ASSET_DETAILS);
                            }
                        }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                        .post();
            }
        });
    }

    /**
     * 刷新tab标题盘点数量
     * @param sumQty
     * @param unpandianQty
     * @param normalQty
     * @param exceptionQty
     */
    private void refreshView(String sumQty,
                             String unpandianQty,
                             String normalQty,
                             String exceptionQty) {
        // Example: counts 10, 3, 5 and 2 give 总数(10), 待盘点(3), 正常(5) and 异常(2).
        String _sumQty = String.format("%s(%s)", CONST_PANDIANQTYSUM, sumQty);
        String _unpandianQty = String.format("%s(%s)", CONST_UNPANDIANQTY, unpandianQty);
        String _normalQty = String.format("%s(%s)", CONST_NORMALQ, normalQty);
        String _exceptionQty = String.format("%s(%s)", CONST_EXCEPTIONQTY, exceptionQty);

        // The selected title still contains the old count, such as 正常(4), so the lookup uses the
        // label only and shows the new 正常(5).
        String _selectTitle = tabTitlePandianDetail.getSelectTitle();//选中标题
        String _showTitle = "";
        if (_selectTitle.contains(CONST_PANDIANQTYSUM)) {
            _showTitle = _sumQty;
        } else if (_selectTitle.contains(CONST_UNPANDIANQTY)) {
            _showTitle = _unpandianQty;
        } else if (_selectTitle.contains(CONST_NORMALQ)) {
            _showTitle = _normalQty;
        } else {
            _showTitle = _exceptionQty;
        }
        // All four titles are passed as one comma-separated list, together with the title to keep
        // selected.
        String exceptionDanger = String.format("%s,%s,%s,%s", _sumQty, _unpandianQty, _normalQty, _exceptionQty);
        tabTitlePandianDetail.setTitleList(exceptionDanger, _showTitle);
    }

    /**
     * 扫码搜索数据
     *
     * @param code
     */
    private void scanSearchData(String code) {
        // Both scanner sources come through here, so this one check stops every scan while the
        // page is not active.
        if (!canUseBluetoothScan) {
            return;
        }
        // A null or empty scan only shows a toast and makes no request.
        if (StringUtils.isNullOrEmpty(code)) {
            WLBToast.showToast(mContext, getResources().getString(R.string.toast_no_qrcode));
            return;
        }
        // ShakeAndBeeTool.shakeAndBee runs only for non-empty input, before any parsing.
        ShakeAndBeeTool.shakeAndBee(mContext);
        getResultFromJson(code);
    }

    /**
     * 解析jsonStr，从jsonStr里面获取时候含有需要的信息
     *
     * @param jsonStr
     */
    private void getResultFromJson(String jsonStr) {
        String needJson = "";

        // Finds the first '{' so any text before the object is dropped. If there is none,
        // startPosition stays 0 and the whole string is used.
        char[] temps = jsonStr.toCharArray();
        int startPosition = 0;
        for (char temp : temps) {
            if (temp == "{".charAt(0)) {
                startPosition = jsonStr.indexOf(temp);
                break;
            }
        }
        // Example: ab{method=fix,fixid=7} becomes {method=fix,fixid=7}.
        needJson = jsonStr.substring(startPosition);
        // Every '=' is replaced, including any inside values, giving {method:fix,fixid:7}. Gson's
        // fromJson on a String reads leniently, so unquoted names and values like these still
        // parse.
        needJson = needJson.replaceAll("=", ":");
        try {
            // Any exception thrown while parsing or checking ends here and shows a generic
            // unrecognised-code toast.
            getModel(needJson);
        } catch (Exception ex) {
            WLBToast.showToast(mContext, "无法识别的二维码，请检查");
        }
    }

    /**
     * 解析扫码数据
     *
     * @param needJson
     */
    private void getModel(String needJson) {
        // Read from the app parameters and compared below with the dbname carried in the code.
        String mDbname = AppConfig.getAppParams().getValue("dbname");
        BaseScanModel model = new Gson().fromJson(needJson, BaseScanModel.class);
        String method = model.getMethod();
        // Only codes whose method is exactly "fix" are accepted; others show a not-supported
        // toast.
        if (StringUtils.isNullOrEmpty(method) || !"fix".equals(method)) {
            WLBToast.showToast(mContext, "暂不支持该扫码类型");
            return;
        }
        //服务帐套名或帐套别名
        String db_name = model.getDbname();
        String sys_dbalias = AppConfig.getAppParams().getValue("sys_dbalias");
        // The code matches if its dbname equals either the app's dbname or its sys_dbalias; for
        // example, dbname a, alias b and code b match.
        boolean isRightYN = mDbname.equals(db_name) || sys_dbalias.equals(db_name);
        if (!isRightYN) {
            WLBToast.showToast(mContext, "系统中未找到该" + Types.getType().getTypeHint(method));
            return;
        }
        AssetScanModel fix = null;
        // The same text is parsed a second time into the asset-specific model to read fixid.
        if ("fix".equals(method)) {
            fix = ComFunc.parseJsonWithGson(needJson, AssetScanModel.class);
        }
        if (fix == null) {
            WLBToast.showToast(mContext, "暂不支持该扫码类型");
        }
        // The asset id goes to the server check with an empty search string.
        String fixId = fix.getFixid();
        AssetsCheckFromServer(fixId, "");
    }

    /**
     * 检查当前盘点任务中是否有指定资产
     *
     * @param fixId
     * @param searchStr
     */
    private void AssetsCheckFromServer(String fixId, String searchStr) {
        // Asks whether this task contains the scanned asset and, if so, which task line holds it.
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "检查当前盘点任务中是否有指定资产")
                .jsonParam("returntype", "jsonobject")
                .jsonParam(PARAM_TASKVCHCODE, assetModel.getVchcode())
                .jsonParam("fixid", fixId)
                .jsonParam(PARAM_SEARCHSTR, searchStr)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int result, String msg, String json, JSONObject object) throws JSONException {
                        // Two levels of failure: a non-zero result shows the request message, and
                        // a negative errorcode in the body shows errormsg.
                        if (result != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        AssetsCheckModel model = ComFunc.parseJsonWithGson(json, AssetsCheckModel.class);
                        if (model.getErrorcode() < 0) {
                            WLBToast.showToast(mContext, model.getErrormsg());
                            return;
                        }
                        // Opens the matched line with the task code and dlyorder from the server
                        // reply, not from the list on screen.
                        AssetDetailsActivity.startForResult(AssetPanDianTaskDetailsActivity.this,
                                model.getTaskvchcode(),
                                model.getDlyorder(),
                                ConstResult.TO_ASSET_DETAILS);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();
    }

    /**
     * 初始化pda扫码设备
     */
    private void initPDA() {
        // PDA scan results are forwarded to scanSearchData and pass the same active-page gate as
        // Bluetooth scans.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String qrResult) {//pda
                scanSearchData(qrResult);
            }
        });
        // Started here during onCreate and started again in every onResume, so the reader runs
        // from the first resume onwards.
        mPDAManager.startPDA();
    }

    /**
     * 初始化蓝牙扫码设备
     */
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    /**
     * 初始化蓝牙扫描枪
     */
    private void initBluetoothScannerGun() {
        // Nothing is attached when the application has no connected scanner, and scans from a
        // scanner that connects later are not picked up by this page.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                @Override
                public void onDeviceConnected(String name, String address) {
                }

                @Override
                public void onDeviceDisconnected() {
                    // A disconnect clears the shared instance and the saved name, so other pages
                    // no longer find a scanner.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                @Override
                public void onDeviceConnectionFailed() {
                }
            });
        }
    }

    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both adapter actions show the same toast; the receiver only informs the user and
            // changes no state.
            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        IntentFilter connectionFilter = new IntentFilter("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        // The same receiver is registered for two separate filters; onDestroy unregisters it once.
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionFilter);
    }
}
