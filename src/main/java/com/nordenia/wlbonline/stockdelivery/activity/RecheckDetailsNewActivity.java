/*
 * Shows the line items of one recheck bill passed in through the intent. The user can filter them
 * by tab, by typed text, or by a barcode from a PDA, a Bluetooth scanner or a barcode page, and
 * can open an item in RecheckDetailsPtypeNewActivity or submit the finished recheck. One LiteHttp
 * builder, mLiteHttp, is created in getData and shared with the paging adapter; tab clicks,
 * searches and scans change its state, searchstr and ptypeid params and then call
 * mAdapter.refresh. Items confirmed here are kept in saveModels and their serial numbers in
 * saveSns. Each confirmation is followed by checkBillHasConfirmed, which asks the server whether
 * the bill is complete and shows or hides the finish button.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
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
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.adapter.ReCheckDetailsNewAdapter;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailNewModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailSaveModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;
import com.nordenia.wlbonline.stockdelivery.tool.SNReCheckDataHolder;
import com.zalderex.speech.Speaker;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("RecheckDetailsNewActivity->复核清单")
public class RecheckDetailsNewActivity extends BaseModelActivity {
    //传递单据model
    private static final String INTENT_RECHECK_MODEL = "recheckmodel";

    /**
     * 查询商品Url，参数
     */
    private static final String PARAM_STATE = "state";
    private static final String PARAM_CONFIRMEDLIST = "confirmedlist";
    /**
     * Key for the product-id filter on mLiteHttp; it is reset to "" by tab clicks and typed
     * searches and filled only by scans.
     */
    private static final String QUERY_PARAM_PTYPEID = "ptypeid";
    /**
     * Key for the free-text filter on mLiteHttp; scans, typed searches and tab changes overwrite
     * it before each refresh.
     */
    private static final String PARAM_SEARCHSTR = "searchstr";


    /**
     * One entry per dlyorder confirmed in this session. checkPtypeHasConfirmed keeps it free of
     * duplicates, and item deletion removes entries. If it is non-empty, leaving the page asks for
     * confirmation first.
     */
    private ArrayList<ReCheckDetailSaveModel> saveModels = new ArrayList<>();
    /**
     * Serial numbers collected across items, identified by vchtype, vchcode, dlyorder and sn. It
     * is handed to the item page on every open and replaced per dlyorder by SaveSns.
     */
    private ArrayList<SNConfirmModel.DetailBean> saveSns = new ArrayList<>();
    /**
     * Bill header read from the intent; its billconfirmed flag is rewritten from server replies
     * after each confirmation or deletion.
     */
    private ReCheckTaskModel.DetailBean ndxBean;//接值的
    /**
     * Paging adapter built in getData; personalMethod registers its listeners, so the adapter must
     * exist before that method runs.
     */
    private LeptonLoadMoreAdapter mAdapter;
    /**
     * Shared query builder; changing one of its params only takes effect on the next
     * mAdapter.refresh.
     */
    private LiteHttp mLiteHttp;

    private LinearLayout llSummary;
    private WLBTextViewParent txtBillNumber, txtBCFullName, txtKFullName, txtVariety, txtDisLineName, txtSummary;
    private RecyclerView recyclerView;

    private WLBSearchView searchView;
    private PDAManager mPDAManager;
    private WLBViewTabTitle wlbViewTabTitle;
    private WLBButtonParent btn_finished_recheck;
    /**
     * Original button background, kept so it can be restored after a failed status check has
     * replaced it with the grey drawable.
     */
    private Drawable finishBtnBackground;

    /**
     * Set by each scan and cleared by the next bindDataToView, so only the first page after a scan
     * can speak a miss or auto-open an item.
     */
    private boolean isScanSearch = false;//是否是扫码搜索
    /**
     * When true, the next list load that does not reset the search opens the finish dialog once;
     * it is then set back to false.
     */
    private boolean bAutoConfirm = false;//单据完成，是否直接点击完成复核按钮
    /**
     * Once the finish dialog has been opened, by hand or automatically, it is never opened
     * automatically again on this page.
     */
    private boolean hasShowOverDialog = false;//是否提示完成对话框了，提示了就不再提示了
    /**
     * Last selected tab; a click on a different tab clears the search text, while a click on the
     * same tab keeps it.
     */
    private String preQueryState = "";//记录点击tab；切换了不同tab就清空保存的商品

    //标识是否可以使用蓝牙扫描枪
    private boolean canUseBluetoothScan = true;
    /**
     * True once a first page of the current search returned items. It lets bindDataToView tell
     * apart a search that has emptied from a search that never matched anything.
     */
    private boolean hasSearchData = false;

    /**
     * Product id parsed from the last scan, sent as the ptypeid param; "" means no product filter.
     */
    private String ptypeid = "";
    private SharePreferenceUtil mSharePreferenceUtil;
    /**
     * Scanner connection held by the application, not owned by this page; onDestroy only detaches
     * the listeners.
     */
    private BluetoothSPP bt;

    /**
     * The bean is stored as a Serializable extra under INTENT_RECHECK_MODEL, and getPageParam
     * reads it back.
     */
    public static void startForResult(Activity context, ReCheckTaskModel.DetailBean ndxBean, int requestCode) {

        Intent intent = new Intent(context, RecheckDetailsNewActivity.class);

        intent.putExtra(INTENT_RECHECK_MODEL, ndxBean);

        context.startActivityForResult(intent, requestCode);

    }


    /**
     * Both scanner sources set up here route their barcodes to scanSearchData, which works on
     * mLiteHttp and mAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        /**外接设备**/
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
        setContentView(R.layout.activity_recheck_details_new);
    }

    @Override
    protected void getPageParam() {
        // initData dereferences ndxBean without a check, so the intent must carry this extra.
        ndxBean = (ReCheckTaskModel.DetailBean) (getIntent().getSerializableExtra(INTENT_RECHECK_MODEL));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtBillNumber = findViewById(R.id.txtBillNumber);
        txtBCFullName = findViewById(R.id.txtBCFullName);
        txtKFullName = findViewById(R.id.txtKFullName);
        txtVariety = findViewById(R.id.txtVariety);
        txtDisLineName = findViewById(R.id.txtDisLineName);
        llSummary = findViewById(R.id.llSummary);
        txtSummary = findViewById(R.id.txtSummary);
        searchView = findViewById(R.id.searchView);
        wlbViewTabTitle = findViewById(R.id.wlbViewTabTitle);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        btn_finished_recheck = findViewById(R.id.btn_finished_recheck);
        finishBtnBackground = btn_finished_recheck.getBackground();
    }

    @Override
    protected void initData() {
        // Seeds preQueryState with the initial tab so the first tab click can compare against it.
        preQueryState = wlbViewTabTitle.getSelectTitle();
        /**单据信息**/
        txtBillNumber.setText(ndxBean.getNumber());
        // A blank unit name is shown as "--" instead of an empty field.
        if (StringUtils.isNullOrEmpty(ndxBean.getBfullname()))
            txtBCFullName.setText("--");
        else
            txtBCFullName.setText(ndxBean.getBfullname());

        txtKFullName.setLabelStr("仓库：");
        txtKFullName.setText(ComFunc.getTwoColorSpannableString(mContext, txtKFullName.getLabelStr(),
                com.zalderex.R.color.color_777777, String.format("%s%s", txtKFullName.getLabelStr(), ndxBean.getKfullname()),
                com.zalderex.R.color.color_00A870));
        // The warehouse line is hidden when the name is empty; the variety line below is always
        // shown.
        txtKFullName.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getKfullname()) ? View.GONE : View.VISIBLE);

        txtVariety.setLabelStr("品种：");
        txtVariety.setText(ComFunc.getTwoColorSpannableString(mContext, txtVariety.getLabelStr(),
                com.zalderex.R.color.color_777777, String.format("%s%s", txtVariety.getLabelStr(), ndxBean.getVariety()),
                com.zalderex.R.color.color_00A870));


        txtDisLineName.setLabelStr("线路：");
        txtDisLineName.setText(ComFunc.getTwoColorSpannableString(mContext, txtDisLineName.getLabelStr(),
                com.zalderex.R.color.color_777777, String.format("%s%s", txtDisLineName.getLabelStr(), ndxBean.getDeliveryroute()),
                com.zalderex.R.color.color_000000));
        txtDisLineName.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getDeliveryroute()) ? View.GONE : View.VISIBLE);

        txtSummary.setText(ndxBean.getSummary());
        llSummary.setVisibility(StringUtils.isNullOrEmpty(ndxBean.getSummary()) ? View.GONE : View.VISIBLE);


        // The finish button is visible only when the server already reports the bill fully
        // rechecked. In that case bAutoConfirm makes the first list load open the finish dialog by
        // itself.
        btn_finished_recheck.setVisibility(ndxBean.getBillconfirmed().equals("true") ? View.VISIBLE : View.GONE);
        bAutoConfirm = ndxBean.getBillconfirmed().equals("true");
        getData();
    }

    @Override
    protected void personalMethod() {

        // A typed search resets hasSearchData and drops any scanned product id before reloading.
        searchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchText) {
                hasSearchData = false;
                searchViewCallBack();
            }
        });


        wlbViewTabTitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View view, String title) {
                // Every tab click, including a click on the current tab, updates the state param
                // and the adapter's query state, clears ptypeid and reloads from the first page.
                mLiteHttp.jsonParam(PARAM_STATE, title);
                ((ReCheckDetailsNewAdapter) mAdapter).setQueryState(title);

                if (!preQueryState.equals(title)) {
                    hasSearchData = false;
                    searchView.clearSearchText();
                    mLiteHttp.jsonParam(PARAM_SEARCHSTR, "");
                }
                preQueryState = title;

                ptypeid="";
                mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
                mAdapter.refresh();
            }
        });

        // The three dialog handlers are passed in the same order as the labels, so cloud print
        // submits with 2, print with 1 and finish with 0. Setting hasShowOverDialog here stops a
        // later automatic open.
        btn_finished_recheck.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NormalDialog.initManyBtnDialog(mContext, "完成复核", "复核商品品类|数量与源单一致",
                        new String[]{"云打印", "打印", "完成"},
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog normalDialog, View v) {
                                submitRecheckData(2);
                            }
                        },
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog normalDialog, View v) {
                                submitRecheckData(1);
                            }
                        },
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog normalDialog, View v) {
                                submitRecheckData(0);
                            }
                        }).show();

                hasShowOverDialog = true;

            }
        });

        // Each page's JSON text is parsed with Gson into a ReCheckDetailNewModel.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ReCheckDetailNewModel>() {
            @Override
            public ReCheckDetailNewModel convert(String result, ReCheckDetailNewModel model) {
                return new Gson().fromJson(result, ReCheckDetailNewModel.class);
            }

            @Override
            public void bindDataToView(boolean loadSuccess, int pageindex, String jsonString, ReCheckDetailNewModel model, JSONObject jsonObject) {
                try {
                    String title = wlbViewTabTitle.getSelectTitle();

                    // A first page of a non-empty search that contains items marks the search as
                    // having had data.
                    if (!searchView.getSearchText().equals("") && !loadSuccess && model.getDetail().size() > 0) {
                        hasSearchData = true;
                    }
                    // A scan whose first page is empty is spoken aloud, naming the current tab;
                    // any speech already playing is stopped first.
                    if (!loadSuccess && isScanSearch && !searchView.getSearchText().equals("") && model.getDetail().size() == 0) {
                        Speaker.get(mContext).shutUp();
                        Speaker.get(mContext).say(String.format("该商品不在%s清单中", title));
                    }

                    // On the "待复核" tab, a scan with matches opens the first matching item
                    // directly.
                    if (model.getDetail().size() > 0 && isScanSearch && title.equals("待复核")) {
                        ReCheckDetailNewModel.DetailBean detailBean = model.getDetail().get(0);
                        RecheckDetailsPtypeNewActivity.startForResult(
                                (ActivitySupportParent) mContext,
                                title,
                                ndxBean,
                                detailBean,
                                saveSns,
                                ConstResult.TO_RECHECK_PTYPE_DETAIL);
                    }
                    // Cleared before the list is updated, so that later refreshes caused by
                    // confirmations do not speak or open items again.
                    isScanSearch = false;
                    if (loadSuccess) {
                        mAdapter.loadMoreDatasSuccess(model.getDetail());
                    } else {
                        mAdapter.setDatas(model.getDetail());
                    }

                    // Example: a search "A" returned one item, so hasSearchData is true. That item
                    // is then confirmed, and the refresh returns an empty list. The search is
                    // cleared and the full list reloaded. A fresh search with no matches keeps its
                    // text, because the search listener resets hasSearchData first.
                    if (!searchView.getSearchText().equals("") && mAdapter.getDatas().size() == 0 && hasSearchData) {
                        searchView.clearSearchText();
                        hasSearchData = false;
                        mLiteHttp.jsonParam(PARAM_SEARCHSTR, "");
                        mAdapter.refresh();
                    } else {
                        // This runs only on a load that did not reset the search, and only if the
                        // button is enabled and the dialog was never shown.
                        if (btn_finished_recheck.isEnabled() && bAutoConfirm && !hasShowOverDialog) {
                            btn_finished_recheck.performClick();
                            hasShowOverDialog = true;
                        }

                        bAutoConfirm = false; //赋值为false 这样 第二轮就不再请求了
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opening an item passes the current tab, the bill and the shared serial list to the item
        // page.
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, Object itemObj) {
                ReCheckDetailNewModel.DetailBean detailBean = (ReCheckDetailNewModel.DetailBean) itemObj;
                RecheckDetailsPtypeNewActivity.startForResult(
                        (ActivitySupportParent) mContext,
                        wlbViewTabTitle.getSelectTitle(),
                        ndxBean,
                        detailBean,
                        saveSns,
                        ConstResult.TO_RECHECK_PTYPE_DETAIL);

            }
        });

        ((ReCheckDetailsNewAdapter) mAdapter).setReCheckDetailsNewListener(new ReCheckDetailsNewAdapter.ReCheckDetailsNewListener() {
            @Override
            public void onItemDelClick(View view, int postion, ReCheckDetailNewModel.DetailBean detailBean) {
                // An explicit iterator is used so that entries can be removed during the walk
                // without a ConcurrentModificationException.
                Iterator it = saveModels.iterator();
                while (it.hasNext()) {
                    ReCheckDetailSaveModel tempModel = (ReCheckDetailSaveModel) it.next();
                    if (tempModel.getDlyorder().equals(detailBean.getDlyorder())) {
                        it.remove();
                    }
                }

                //去除保存的SN列表数据
                Iterator it2 = saveSns.iterator();
                while (it2.hasNext()) {
                    SNConfirmModel.DetailBean tempModel = (SNConfirmModel.DetailBean) it2.next();
                    if (tempModel.getVchtype().equals(ndxBean.getVchtype())
                            && tempModel.getVchcode().equals(ndxBean.getVchcode())
                            && tempModel.getDlyorder().equals(detailBean.getDlyorder())) {
                        it2.remove();
                    }
                }

                LiteHttp.with(RecheckDetailsNewActivity.this)
                        .erpServer()
                        .method("publicquery")
                        .jsonParam("discribe", "删除复核明细临时保存数据")
                        .jsonParam("returntype", "jsonobject")
                        .jsonParam("vchtype", ndxBean.getVchtype())
                        .jsonParam("vchcode", ndxBean.getVchcode())
                        .jsonParam("dlyorder", detailBean.getDlyorder())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String message, String result, JSONObject jsonObject) throws JSONException {
                                btn_finished_recheck.setEnabled(true);
                                btn_finished_recheck.setBackground(finishBtnBackground);
                                // The server's billconfirmed string decides the button. Only the
                                // exact string "true" counts as complete.
                                if (jsonObject.getJSONObject("json").getString("billconfirmed").equals("true")) {
                                    ndxBean.setBillconfirmed("true");
                                    btn_finished_recheck.setVisibility(View.VISIBLE);
                                    bAutoConfirm = true;
                                } else {
                                    ndxBean.setBillconfirmed("false");
                                    btn_finished_recheck.setVisibility(View.GONE);
                                }
                                // Reloads with the current search text and without a product id.
                                searchViewCallBack();
                            }
                        }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // If the status check fails, the finish button is disabled and greyed, so
                        // the user cannot submit on stale status.
                        btn_finished_recheck.setEnabled(false);
                        btn_finished_recheck.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_radius_8));
                    }
                })
                        .post();
            }

            @Override
            public void onReCehckAllClick(View view, int postion, ReCheckDetailNewModel.DetailBean detailBean) {

                if (detailBean.getBmanserialnum().equals("false")) {
                    LiteHttp.with(RecheckDetailsNewActivity.this)
                            .erpServer()
                            .useDefaultDialog()
                            .method("publicquery")
                            .jsonParam("discribe", "保存复核单据明细临时操作数据")
                            .jsonParam("returntype", "jsonobject")
                            .jsonParam("vchtype", ndxBean.getVchtype())
                            .jsonParam("vchcode", ndxBean.getVchcode())
                            .jsonParam("dlyorder", detailBean.getDlyorder())
                            .successListener(new LiteHttp.SuccessListener() {
                                @Override
                                public void onSuccess(int code, String message, String result, JSONObject jsonObject) throws JSONException {

                                    // The dlyorder is recorded only once, however often it is
                                    // confirmed.
                                    if (!checkPtypeHasConfirmed(detailBean)) {
                                        saveModels.add(new ReCheckDetailSaveModel(detailBean.getDlyorder()));
                                    }

                                    // Confirming an item may complete the bill, so the server is
                                    // asked again.
                                    checkBillHasConfirmed();

                                }
                            }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                        // A negative result code shows the server text and leaves local state
                        // unchanged.
                        @Override
                        public void onCodeLessZero(int code, String result) {
                            WLBToast.showToast(mContext, result);
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            WLBToast.showToast(mContext, e.getMessage());
                        }
                    }).post();

                } else {
                    RecheckDetailsPtypeNewActivity.startForResult(
                            (ActivitySupportParent) mContext,
                            wlbViewTabTitle.getSelectTitle(),
                            ndxBean,
                            detailBean,
                            saveSns,
                            ConstResult.TO_RECHECK_PTYPE_DETAIL);
                }


            }
        });
    }

    /**
     * Linear search of saveSns for an entry that matches all four keys of the item's own fields.
     */
    private boolean hasSnModel(SNConfirmModel.DetailBean item) {
        boolean hasItem = false;
        for (int i = 0; i < saveSns.size(); i++) {
            SNConfirmModel.DetailBean tempModel = saveSns.get(i);
            if (tempModel.getVchtype().equals(item.getVchtype())
                    && tempModel.getVchcode().equals(item.getVchcode())
                    && tempModel.getDlyorder().equals(item.getDlyorder())
                    && tempModel.getSn().equals(item.getSn())) {
                hasItem = true;

                break;
            }
        }
        return hasItem;
    }

    /**
     * Replaces the stored serials of one dlyorder. Example: saveSns holds A and B for order 3, and
     * models is B, C, C. Both old entries are removed, then B and C are added; the second C is
     * skipped by hasSnModel.
     */
    private void SaveSns(String dlyorder, ArrayList<SNConfirmModel.DetailBean> models) {

        //去除保存的SN列表数据
        Iterator it = saveSns.iterator();
        while (it.hasNext()) {
            SNConfirmModel.DetailBean tempModel = (SNConfirmModel.DetailBean) it.next();
            if (tempModel.getVchtype().equals(ndxBean.getVchtype())
                    && tempModel.getVchcode().equals(ndxBean.getVchcode())
                    && tempModel.getDlyorder().equals(dlyorder)) {
                it.remove();
            }
        }


        for (SNConfirmModel.DetailBean item : models) {
            if (!hasSnModel(item)) {
                saveSns.add(item);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return from the item page still reloads the list, since the item
        // may have changed there.
        if (resultCode != RESULT_OK || data == null) {
            if (requestCode == ConstResult.TO_RECHECK_PTYPE_DETAIL) {
                searchViewCallBack();
            }
        } else {
            if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
                String barcode = data.getStringExtra("barcode");

                // A barcode result without the "barcode" extra is ignored.
                if (barcode == null) return;

                if (this.searchView != null) {

                    // The search runs half a second later, on the handler of the thread that
                    // received the result.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScanSearch = true;
                            hasSearchData = false;
                            // The barcode is parsed into a product model. Its barcode part becomes
                            // the search text, or the text is cleared when that part is empty, and
                            // its product id becomes the filter.
                            PtypeScanModel scaModel = WlbScanTool.getScanQrCodePtypeModel(barcode);
                            if (StringUtils.isNullOrEmpty(scaModel.getsBarcode()))
                                searchView.clearSearchText();
                            else
                                searchView.setSearchText(scaModel.getsBarcode());

                            ptypeid = scaModel.getScanPtypeId();
                            // Unlike scanSearchData, this path sends the parsed barcode from the
                            // search view instead of the raw scanned string.
                            mLiteHttp.jsonParam(PARAM_SEARCHSTR, searchView.getSearchText());
                            mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
                            mAdapter.refresh();
                        }
                    }, 500);

                }

            } else if (requestCode == ConstResult.TO_RECHECK_PTYPE_DETAIL) {
                // The returned item and the serials left in SNReCheckDataHolder replace this
                // dlyorder's entries. The item is then recorded as confirmed and the bill status
                // is checked.
                ReCheckDetailNewModel.DetailBean detailBean = (ReCheckDetailNewModel.DetailBean) data.getSerializableExtra("result");

                SaveSns(detailBean.getDlyorder(), SNReCheckDataHolder.getInstance().getSns());

                if (!checkPtypeHasConfirmed(detailBean)) {
                    saveModels.add(new ReCheckDetailSaveModel(detailBean.getDlyorder()));
                }

                checkBillHasConfirmed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bluetooth data is acted on only while this page is in the foreground; the PDA scanner
        // restarts with it.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "RecheckDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the flag false, scanSearchData drops Bluetooth data that arrives while another page
        // is on top.
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "RecheckDetailActivity");
    }

    @Override
    protected void onDestroy() {
        try {
            canUseBluetoothScan = false;
            // The receiver was registered with two filters, and a single unregisterReceiver call
            // removes both registrations.
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }
            if (null != mPDAManager) {
                mPDAManager.destroyPDA();
            }
            // The Bluetooth object belongs to the application, so only this page's listeners are
            // removed and the connection stays open.
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();

            // Stops any speech this page started.
            if (mContext != null) {
                Speaker.get(mContext).shutUp();
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem Item) {
        if (Item.getItemId() == android.R.id.home) {
            // The toolbar's up button follows the same leave check as the back key.
            showBackNotice();
            return false;
        }
        return super.onOptionsItemSelected(Item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; all other keys go to the parent.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        showBackNotice();
        return false;
    }

    private void showBackNotice() {
        // With nothing confirmed locally, the page closes at once. Otherwise a dialog asks before
        // the confirmed work is discarded.
        if (saveModels.size() == 0) {
            finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        } else {
            NormalDialog.initTwoBtnDiaog(
                    RecheckDetailsNewActivity.this,
                    "提示",
                    "数据未提交，确定离开？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog normalDialog, View v) {
                            finish();
                        }
                    },
                    (normalDialog, v) -> {
                        normalDialog.dismiss();
                    }
            ).show();
        }
    }

    /**
     * Keeps the typed search text but clears the scanned product id, then reloads from the first
     * page.
     */
    private void searchViewCallBack() {
        ptypeid = "";
        mLiteHttp.jsonParam(PARAM_SEARCHSTR, searchView.getSearchText());
        mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
        mAdapter.refresh();
    }

    private void scanSearchData(String barcode) {
        // Scans are dropped while the page is paused or destroyed. An empty barcode only shows a
        // toast.
        if (!canUseBluetoothScan) return;
        if (StringUtils.isNullOrEmpty(barcode)) {
            WLBToast.showToast(this, "未识别条码");
            return;
        }
        isScanSearch = true;
        hasSearchData = false;
        PtypeScanModel scaModel = WlbScanTool.getScanQrCodePtypeModel(barcode);
        if (this.searchView != null) {
            if (StringUtils.isNullOrEmpty(scaModel.getsBarcode()))
                this.searchView.clearSearchText();
            else
                this.searchView.setSearchText(scaModel.getsBarcode());
            // ptypeid changes only when the search view exists; otherwise the earlier product id
            // is sent again.
            ptypeid = scaModel.getScanPtypeId();
        }
        // The raw scanned string is sent as searchstr, even when the search view shows only the
        // parsed barcode.
        mLiteHttp.jsonParam(PARAM_SEARCHSTR, barcode);
        mLiteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
        mAdapter.refresh();
    }

    private void getData() {
        // Builds the query shared with the adapter. Its initial state is the selected tab with
        // empty search text, and later changes come only through jsonParam overrides.
        mLiteHttp = LiteHttp
                .with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "复核清单明细列表")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .jsonParam("state", wlbViewTabTitle.getSelectTitle())
                .jsonParam("searchstr", "");
        mAdapter = new ReCheckDetailsNewAdapter(mContext, wlbViewTabTitle.getSelectTitle(), ndxBean, mLiteHttp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Starts the first page load, whose result arrives in bindDataToView.
        mAdapter.start();
    }

    /**
     * Asks the server whether every line of the bill is rechecked. It shows the finish button and
     * sets bAutoConfirm if so, hides the button if not, and reloads the list either way.
     */
    private void checkBillHasConfirmed() {
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "判断单据明细是否复核完毕")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", ndxBean.getVchtype())
                .jsonParam("vchcode", ndxBean.getVchcode())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject jsonObject) throws JSONException {
                        btn_finished_recheck.setEnabled(true);
                        btn_finished_recheck.setBackground(finishBtnBackground);
                        if (jsonObject.getJSONObject("json").getString("billconfirmed").equals("true")) {
                            ndxBean.setBillconfirmed("true");
                            btn_finished_recheck.setVisibility(View.VISIBLE);
                            bAutoConfirm = true;
                        } else {
                            ndxBean.setBillconfirmed("false");
                            btn_finished_recheck.setVisibility(View.GONE);
                        }
                        searchViewCallBack();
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

    /**
     * Despite its name, returns whether the item's dlyorder is already in saveModels; it is used
     * to avoid adding the same dlyorder twice.
     */
    private boolean checkPtypeHasConfirmed(ReCheckDetailNewModel.DetailBean model) {

        boolean hasItem = false;
        for (int i = 0; i < saveModels.size(); i++) {
            ReCheckDetailSaveModel tempModel = saveModels.get(i);
            if (model.getDlyorder().equals(tempModel.getDlyorder())) {
                hasItem = true;
                break;
            }
        }
        return hasItem;
    }

    /**
     * 语音提示
     *
     * @param msg
     */
    private void SayMsg(String msg) {
        // Stops any speech in progress so that the new message starts immediately.
        Speaker.get(mContext).shutUp();
        Speaker.get(mContext).say(msg);
    }

    /**
     * printState 0 only finishes, 1 also opens the local label print page, and 2 is the cloud
     * print choice. Each mode sends the bill's type, code and timestamp.
     */
    private void submitRecheckData(int printState) {
        JSONObject js = new JSONObject();
        try {
            js.put("vchtype", ndxBean.getVchtype());
            js.put("vchcode", ndxBean.getVchcode());
            js.put("timestamp", ndxBean.getTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiteHttp.with(this)
                .erpServer()
                .method("submitrecheck")
                .requestParams("json", js.toString())
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String result) {
                        // Codes -2, -3 and -4 mean the bill is already rechecked, already shipped,
                        // or deleted or changed. The page closes with RESULT_OK and the message,
                        // so the page that opened it receives the outcome.
                        if (code == -2 || code == -3 || code == -4) {


                            String errorMsg = String.format("单据【%s】已复核，不能再次复核，页面将自动刷新。", ndxBean.getNumber());
                            if (code == -3) {
                                errorMsg = String.format("单据【%s】已完成出库，不能进行复核，页面将自动刷新。", ndxBean.getNumber());
                            } else if (code == -4) {
                                errorMsg = String.format("单据【%s】已被删除或更改，不能进行复核，页面将自动刷新。", ndxBean.getNumber());
                            }

                            WLBToast.showToast(mContext, errorMsg);

                            getIntent().putExtra("saysuccess", true);
                            getIntent().putExtra("saymsg", errorMsg);

                            setResult(Activity.RESULT_OK, getIntent());
                            finish();

                        } else {
                            // Any other negative code is shown and spoken, and the page stays
                            // open.
                            WLBToast.showToast(mContext, result);
                            SayMsg(result);
                        }
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject jsonObject) throws JSONException {
                        if (!StringUtils.isNullOrEmpty(message)) {
                            WLBToast.showToast(mContext, message);
                        }

                        // A success call with a code other than 0 only shows its message.
                        if (code != 0) return;

                        if (printState == 1) {
                            RecheckLabelPrintActivity.startActivity(RecheckDetailsNewActivity.this, ndxBean, true, message);
                        }

                        // saysuccess is true for the two print modes and false for the plain
                        // finish; printtype carries the chosen mode back.
                        getIntent().putExtra("saysuccess", printState != 0);
                        getIntent().putExtra("printtype", printState);
                        getIntent().putExtra("ndxbean", ndxBean);
                        getIntent().putExtra("saymsg", message);

                        setResult(Activity.RESULT_OK, getIntent());
                        finish();

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                }).post();
    }


    private void initPDA() {

        // PDA scans are handed to scanSearchData; onResume and onPause start and stop the scanner
        // with the page.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String barcode) {
                scanSearchData(barcode);
            }

        });
        mPDAManager.startPDA();
    }

    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    private void initBluetoothScannerGun() {
        // Uses the connection held by the application; it is null when no scanner is held, and
        // then no listener is set.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });

            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceConnected(String name, String address) {

                }

                public void onDeviceDisconnected() {
                    // When the scanner disconnects, the shared instance and the saved device name
                    // are cleared, so a scanner must be connected again before it can be used.
                    SampleApplicationLike.sBluetoothSPP = null;
                    //清除保存的蓝牙设备名称
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnectionFailed() {

                }
            });
        }
    }

    private void registerBoradcastReceiver() {
        // The same receiver listens for adapter on/off changes and for connection changes.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectedFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectedFilter);
    }

    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions show the same toast; nothing else is changed.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

}
