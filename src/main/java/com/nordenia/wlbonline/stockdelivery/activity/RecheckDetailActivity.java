/*
 * Drives the recheck of one bill's detail rows. startForResult fetches the bill header with a
 * "publicquery" request and opens this screen with it. initData fills the header views, and
 * getData builds one LiteHttp request that the ReCheckDetailAdapter and every listener share.
 * Scans from the PDA, a Bluetooth serial gun or a barcode screen all write the code into the
 * search view and the request's "searchstr", then reload the list. Rows confirmed on another
 * screen collect in saveModels; adding or deleting one reruns checkBillHasConfirmed, which enables
 * the finish button once the server reports the bill done, and finishing posts "submitrecheck" and
 * returns RESULT_OK with a "saysuccess" flag.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.adapter.ReCheckDetailAdapter;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailSaveModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;
import com.zalderex.speech.Speaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 复核任务明细
 */
@BaiduStatistics(value = "RecheckDetailActivity->复核清单")
public class RecheckDetailActivity extends BaseModelActivity {

    /**
     * Extra key under which startForResult stores the header bean and getPageParam reads it back.
     */
    private static final String INTENT_RECHECK_MODEL = "recheckmodel";

    private WLBTextViewParent txt_billnumber;
    private WLBTextViewParent txt_bfullname;
    private WLBTextViewParent txt_kfullname;
    private WLBTextViewParent txt_variety;
    private LinearLayout ll_deliveryroute;
    private WLBTextViewParent txt_deliveryroute;
    private LinearLayout ll_summary;
    private WLBTextViewParent txt_summary;
    private WLBSearchView searchview;
    private WLBQueryOrder querystate;
    private LinearLayout linear_shadow;

    private RecyclerView recycleView;
    private WLBButtonParent btn_finished_recheck;

    private LeptonLoadMoreAdapter mAdapter;
    private LiteHttp mLiteHttp;

    /**
     * State labels shown in the state picker. The picker position indexes this list, and index 0
     * is the state sent with the first query.
     */
    private ArrayList<String> listState = new ArrayList<>(Arrays.asList("待完成", "已复核"));

    /**
     * Header of the bill being rechecked, read in getPageParam. initData, getData and every
     * request read its vchtype, vchcode and number, so it has to be present in the starting
     * intent.
     */
    private ReCheckTaskModel.DetailBean ndxBean;

    //已复核清单列表数据
    private ArrayList<ReCheckDetailSaveModel> saveModels = new ArrayList<>();

    /**
     * Set by every scan path just before a refresh. The next bindDataToView reads it to announce a
     * scan that found nothing, then clears it on every result.
     */
    private boolean isScanSearch = false;

    /**
     * Armed by checkBillHasConfirmed when the server reports the bill complete. The next
     * bindDataToView clicks the enabled finish button once and always resets it.
     */
    private boolean bAutoConfirm = false;

    /**
     * Last chosen state label. When the picked state differs from it, the search text is cleared
     * so a search from one list isn't carried into the other.
     */
    private String preQueryState = "";

    /**
     * Posts a header query for the bean's vchtype and vchcode. Only on code 0 does it open this
     * screen, and it passes the header parsed from the response, not the bean given here. A
     * non-zero code or a failure only shows a toast, and no screen opens. The activity is cast to
     * ActivitySupportParent, so callers must pass one.
     */
    public static void startForResult(final Activity activity, final ReCheckTaskModel.DetailBean bean, final int requestCode) {

        LiteHttp.with((ActivitySupportParent) activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "复核清单表头信息")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", bean.getVchtype())
                .jsonParam("vchcode", bean.getVchcode())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(final int code, final String msg, final String data, JSONObject json) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(activity, msg);
                            return;
                        }
                        // Shadows the parameter, so the server's copy of the header is the one
                        // sent on.
                        ReCheckTaskModel.DetailBean bean = ComFunc.parseJsonWithGson(data, ReCheckTaskModel.DetailBean.class);
                        Intent intent = new Intent(activity, RecheckDetailActivity.class);
                        intent.putExtra(INTENT_RECHECK_MODEL, bean);
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(activity, e.getMessage());
                    }
                })
                .post();

    }

    @Override
    protected void onCreate(Bundle stateBundle) {
        super.onCreate(stateBundle);
        // Created before the scanner setup because the Bluetooth disconnect listener writes to it.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        // Scanner listeners are hooked up once, here. onResume and onPause only flip
        // canUseBluetoothScan and start or stop the PDA.
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.title_detail_recheck);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_recheck_detail);
    }

    @Override
    protected void getPageParam() {
        ndxBean = (ReCheckTaskModel.DetailBean) getIntent().getSerializableExtra(INTENT_RECHECK_MODEL);
    }

    @Override
    protected void initView(Bundle bundle) {
        txt_billnumber = (WLBTextViewParent) findViewById(R.id.txt_billnumber);
        txt_bfullname = (WLBTextViewParent) findViewById(R.id.txt_bfullname);
        txt_kfullname = (WLBTextViewParent) findViewById(R.id.txt_kfullname);
        txt_variety = (WLBTextViewParent) findViewById(R.id.txt_variety);

        ll_deliveryroute = (LinearLayout) findViewById(R.id.ll_deliveryroute);
        txt_deliveryroute = (WLBTextViewParent) findViewById(R.id.txt_deliveryroute);

        ll_summary = (LinearLayout) findViewById(R.id.ll_summary);
        txt_summary = (WLBTextViewParent) findViewById(R.id.txt_summary);

        searchview = (WLBSearchView) findViewById(R.id.searchview);
        querystate = (WLBQueryOrder) findViewById(R.id.querystate);
        linear_shadow = (LinearLayout) findViewById(R.id.linear_shadow);

        // The picker starts on listState's first label, which matches the "state" that getData
        // sends first.
        querystate.resetImage(true, R.drawable.icon_arrow_down);
        preQueryState = listState.get(0);
        querystate.initParam(linear_shadow, listState, listState.get(0), new WLBQueryOrder.QueryOrderListener() {
            @Override
            public void OnPopItemClick(int pos) {

                // Picking a state updates the adapter's display state and the shared request's
                // "state", then reloads from the first page.
                String state = listState.get(pos);
                ((ReCheckDetailAdapter) mAdapter).setQueryState(state);

                mLiteHttp.jsonParam("state", state);
                // Example: switching from the first label to the second clears the search box and
                // sends an empty searchstr. Picking the same label again keeps the current search.
                if (!preQueryState.equals(state)) {
                    searchview.clearSearchText();
                    mLiteHttp.jsonParam("searchstr", "");
                }
                preQueryState = state;
                mAdapter.refresh();
            }
        });

        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        btn_finished_recheck = (WLBButtonParent) findViewById(R.id.btn_finished_recheck);

    }

    @Override
    protected void initData() {
        txt_billnumber.setText(ndxBean.getNumber());
        txt_bfullname.setText(ndxBean.getBfullname());
        // The bfullname view and the route and summary rows are hidden when their value is null or
        // empty, so no blank rows show.
        txt_bfullname.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getBfullname()) ? View.GONE : View.VISIBLE);
        txt_kfullname.setText(ndxBean.getKfullname());
        txt_variety.setText(ndxBean.getVariety());


        ll_deliveryroute.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getDeliveryroute()) ? View.GONE : View.VISIBLE);
        txt_deliveryroute.setText(ndxBean.getDeliveryroute());

        ll_summary.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getSummary()) ? View.GONE : View.VISIBLE);
        txt_summary.setText(ndxBean.getSummary());

        // The finish button starts disabled and grey. Only a successful checkBillHasConfirmed
        // reply turns it on.
        btn_finished_recheck.setEnabled(false);
        btn_finished_recheck.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));

        getData();
    }

    @Override
    protected void personalMethod() {

        // A typed search replaces only "searchstr" on the shared request. The state and the
        // confirmed list stay as they are before the reload.
        searchview.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchStr) {
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
            }
        });

        btn_finished_recheck.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // Asks for confirmation. The first listener submits without printing, and the
                // second passes info=true, which opens label printing after a successful submit.
                NormalDialog.initTwoBtnDiaog(mContext, "完成复核", "复核商品品类|数量与源单一致",
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                submitRecheckData(false);
                            }
                        }, new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                submitRecheckData(true);
                            }
                        },
                        "完成复核", "完成复核并打印"
                ).show();
            }
        });
    }


    private SharePreferenceUtil mSharePreferenceUtil;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent packdata) {
        super.onActivityResult(requestCode, resultCode, packdata);
        // Only RESULT_OK results that carry data are handled, and request codes other than the two
        // below are ignored.
        if (resultCode == Activity.RESULT_OK && packdata != null) {
            // TO_GET_BARCODE_OR_PTYPE carries a scanned barcode and is handled like a hardware scan.
            // TO_RECHECK_PTYPE_DETAIL carries a row confirmed on another screen.
            if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {

                String barcode = packdata.getStringExtra("barcode");
                // With no barcode extra, the list is left as it is and isScanSearch is not set.
                if (barcode == null)
                    return;
                isScanSearch = true;
                searchview.setSearchText(barcode);
                mLiteHttp.jsonParam("searchstr", barcode);
                mAdapter.refresh();

            } else if (requestCode == ConstResult.TO_RECHECK_PTYPE_DETAIL) {

                ReCheckDetailModel.DetailBean bean = (ReCheckDetailModel.DetailBean) packdata.getSerializableExtra("result");
                // Duplicate guard: a row whose dlyorder is already in saveModels isn't added
                // twice. The bill check still runs either way, so the button state and the list
                // follow the server.
                if (!checkPtypeHasConfirmed(bean)) {
                    saveModels.add(new ReCheckDetailSaveModel(bean.getDlyorder()));
                }
                checkBillHasConfirmed();

            }
        }
    }

    //PDA管理
    private PDAManager mPDAManager;

    /**
     * PDA scan text becomes both the search text and searchstr, so a scan filters the list the
     * same way a typed search does. An empty read only shows a toast, and scans that arrive while
     * the screen is paused are dropped through canUseBluetoothScan.
     */
    private void initPDA() {
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String s) {
                if (!canUseBluetoothScan) {
                    return;
                }
                if (StringUtils.isNullOrEmpty(s)) {
                    WLBToast.showToast(RecheckDetailActivity.this, "未识别条码");
                    return;
                }
                isScanSearch = true;
                searchview.setSearchText(s);
                mLiteHttp.jsonParam("searchstr", s);
                mAdapter.refresh();

            }
        });
        mPDAManager.startPDA();
    }

    //蓝牙管理
    private BluetoothSPP bt;
    /**
     * Shared gate for both PDA and Bluetooth scans. It is true from onResume and false from
     * onPause and in onDestroy.
     */
    private boolean canUseBluetoothScan = true;

    /**
     * Registers the Bluetooth state receiver first, then hooks the gun's data and connection
     * listeners.
     */
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    private void initBluetoothScannerGun() {
        // The Bluetooth connection is held application-wide in the static
        // SampleApplicationLike.sBluetoothSPP. When it is null, no gun listener is set and only
        // the state-change toasts work.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    if (!canUseBluetoothScan) {
                        return;
                    }
                    if (StringUtils.isNullOrEmpty(message)) {
                        WLBToast.showToast(RecheckDetailActivity.this, "未识别条码");
                        return;
                    }
                    isScanSearch = true;
                    searchview.setSearchText(message);
                    mLiteHttp.jsonParam("searchstr", message);
                    mAdapter.refresh();
                }
            });

            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {

                public void onDeviceDisconnected() {
                    // On disconnect it clears the application-wide reference and the stored device
                    // name.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnected(String name, String address) {

                }

                public void onDeviceConnectionFailed() {

                }
            });

        }
    }

    /**
     * One receiver is registered for both adapter actions, and either one only shows a
     * state-change toast.
     */
    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectChangeFilter);
    }

    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(RecheckDetailActivity.this.mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(RecheckDetailActivity.this.mContext, "蓝牙设备连接状态已变更");
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables scan handling and restarts the PDA every time the screen returns to the
        // foreground.
        canUseBluetoothScan = true;
        if (mPDAManager != null)
            mPDAManager.startPDA();

        StatService.onPageStart(this, "RecheckDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops scan handling while the screen is in the background, so a scan can't trigger a
        // search behind another screen.
        canUseBluetoothScan = false;
        if (mPDAManager != null)
            mPDAManager.stopPDA();

        StatService.onPageEnd(this, "RecheckDetailActivity");
    }

    @Override
    protected void onDestroy() {
        // Closes the scan gate before the listeners are detached. The BluetoothSPP is static and
        // outlives this activity, so its listeners are set to null to keep later data from
        // reaching this finished screen.
        canUseBluetoothScan = false;
        if (stateChangeReceiver != null) {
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
        SwipeViewSubject.get().clear(this);
        if (mContext != null) {
            Speaker.get(mContext).shutUp();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar home button goes through showBackNotice instead of the superclass.
        if (id == android.R.id.home) {
            showBackNotice();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is consumed without calling super, so the screen only closes through
        // showBackNotice.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        showBackNotice();
        return false;
    }

    private void showBackNotice() {
        // With nothing confirmed, the screen closes at once. Otherwise the user is asked first,
        // because saveModels is kept only in this activity and is lost on leaving.
        if (saveModels.size() == 0) {
            finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            return;
        }

        NormalDialog.initTwoBtnDiaog(this, "提示", "数据未提交，确定离开？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        finish();
                    }
                }, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds the one request object shared with the adapter and every listener. Later changes only
     * rewrite its "state", "searchstr" or "confirmedlist" params before mAdapter.refresh(), so any
     * callback that uses mLiteHttp or mAdapter depends on this having run.
     */
    @SuppressWarnings("all")
    private void getData() {

        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "复核清单明细")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .jsonParam("confirmedlist", packHasConfirmedPtypeDetails())
                .jsonParam("state", listState.get(0))
                .jsonParam("searchstr", "");


        // The adapter receives the current picker label and the same mLiteHttp instance that the
        // callbacks in this class modify.
        mAdapter = new ReCheckDetailAdapter(mContext, ndxBean.getVchtype(), ndxBean.getVchcode(), querystate.getCurrPosName(), ndxBean, mLiteHttp);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.start();
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReCheckDetailModel>() {
            @Override
            public ReCheckDetailModel convert(String json, ReCheckDetailModel bean) {
                // Each page's JSON is parsed into a ReCheckDetailModel.
                return new Gson().fromJson(json, ReCheckDetailModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int page, String json, ReCheckDetailModel bean, final JSONObject resultJson) {
                // The label of the current picker position is used in the spoken not-found
                // message.
                String stateName = listState.get(querystate.getCurrPosition());
                if (!isLoadMore) {
                    // Example: a scan in the first state whose first page comes back with zero
                    // rows stops any speech in progress and speaks that the item isn't in that
                    // state's list. Load-more pages never speak, and neither does a scan whose
                    // search text is empty.
                    if (isScanSearch
                            && !searchview.getSearchText().equals("")
                            && bean.getDetail().size() == 0) {
                        Speaker.get(mContext).shutUp();
                        Speaker.get(mContext).say(String.format("该商品不在%s清单中", stateName));
                    }
                }
                // Cleared on every result, so a later typed search isn't treated as a scan.
                isScanSearch = false;
                if (isLoadMore)
                    mAdapter.loadMoreDatasSuccess(bean.getDetail());
                else
                    mAdapter.setDatas(bean.getDetail());

                // Auto-finish: after checkBillHasConfirmed enables the button and refreshes, the
                // result that follows opens the finish dialog. Whichever result arrives next uses
                // up the flag.
                if (btn_finished_recheck.isEnabled()) {
                    if (bAutoConfirm) {
                        btn_finished_recheck.performClick();
                    }
                }
                bAutoConfirm = false;
            }
        });


        ((ReCheckDetailAdapter) mAdapter).setmOnItemDelClickListener(new ReCheckDetailAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position, Object item) {
                // Removes every saveModels entry whose dlyorder matches the deleted row, then
                // rechecks the bill, which can disable the button again.
                ReCheckDetailModel.DetailBean bean = (ReCheckDetailModel.DetailBean) item;
                Iterator<ReCheckDetailSaveModel> it = saveModels.iterator();
                while (it.hasNext()) {
                    ReCheckDetailSaveModel saveModel = it.next();
                    if (saveModel.getDlyorder().equals(bean.getDlyorder())) {
                        it.remove();
                    }
                }
                checkBillHasConfirmed();
            }
        });

    }


    /**
     * Sends the current confirmed list. A non-zero code, a "billconfirmed" of "false" or a failure
     * leaves the button disabled and grey. Any other value enables it in blue and arms
     * bAutoConfirm. Only a code-0 reply updates the list query and reloads it.
     */
    private void checkBillHasConfirmed() {
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "判断单据明细是否复核完毕")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .jsonParam("confirmedlist", packHasConfirmedPtypeDetails())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        if (code != 0) {
                            btn_finished_recheck.setEnabled(false);
                            btn_finished_recheck.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));
                            return;
                        }
                        if (json.getJSONObject("json").getString("billconfirmed").equals("false")) {
                            btn_finished_recheck.setEnabled(false);
                            btn_finished_recheck.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));
                        } else {
                            btn_finished_recheck.setEnabled(true);
                            btn_finished_recheck.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_blue_radius_8));
                            bAutoConfirm = true;
                        }
                        // Brings the list query's "confirmedlist" in line with saveModels before
                        // the reload.
                        mLiteHttp.jsonParam("confirmedlist", packHasConfirmedPtypeDetails());
                        mAdapter.refresh();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        btn_finished_recheck.setEnabled(false);
                        btn_finished_recheck.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));
                    }
                })
                .post();

    }

    //检测该商品是否扫过码
    private boolean checkPtypeHasConfirmed(ReCheckDetailModel.DetailBean bean) {
        // Linear search by dlyorder that returns on the first match. The bean's dlyorder is the
        // receiver of equals.
        for (ReCheckDetailSaveModel saveModel : saveModels) {
            if (bean.getDlyorder().equals(saveModel.getDlyorder())) {
                return true;
            }
        }
        return false;
    }

    //打包扫码成功商品
    private String packHasConfirmedPtypeDetails() {
        // Example: dlyorders 3, 7 and 12 build "3,7,12,", and the trailing comma is cut to give
        // "3,7,12". An empty saveModels gives "".
        String par = "";
        for (ReCheckDetailSaveModel saveModel : saveModels) {
            par += saveModel.getDlyorder() + ",";
        }
        return par.length() > 0 ? par.substring(0, par.length() - 1) : par;
    }

    /**
     * info=true means print labels after the submit. Code -2 returns RESULT_OK with
     * saysuccess=false and finishes, and other negative codes only show the server message. On
     * code 0, printing opens if requested, saysuccess is set to !info, so it is true only without
     * printing, and the screen finishes. Other non-zero codes only show a toast.
     */
    private void submitRecheckData(final boolean info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vchtype", ndxBean.getVchtype());
            jsonObject.put("vchcode", ndxBean.getVchcode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiteHttp.with(this)
                .erpServer()
                .method("submitrecheck")
                .requestParams("json", jsonObject.toString())
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        if (code == -2) {
                            // The toast names the bill number and reports that the bill was
                            // already rechecked and this recheck failed.
                            WLBToast.showToast(mContext, String.format("单据%s已复核，复核失败。", ndxBean.getNumber()));
                            getIntent().putExtra("saysuccess", false);
                            setResult(RESULT_OK, getIntent());
                            RecheckDetailActivity.this.finish();
                        } else {
                            WLBToast.showToast(RecheckDetailActivity.this.mContext, msg);
                        }
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                        WLBToast.showToast(RecheckDetailActivity.this.mContext, msg);
                        if (code != 0)
                            return;
                        if (info) {
                            RecheckLabelPrintActivity.startActivity(RecheckDetailActivity.this, ndxBean, true, msg);
                        }
                        // The result goes back on this activity's own intent, so the caller
                        // receives the original extras plus "saysuccess".
                        getIntent().putExtra("saysuccess", !info);
                        setResult(RESULT_OK, getIntent());
                        RecheckDetailActivity.this.finish();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(RecheckDetailActivity.this.mContext, e.getMessage());
                    }
                })
                .post();
    }
}
