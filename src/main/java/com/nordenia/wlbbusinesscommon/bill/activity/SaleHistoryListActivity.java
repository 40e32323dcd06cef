/*
 * Shows a customer's sale history in two tabs, bills and goods, and lets the user copy a past bill
 * or chosen goods into a new bill that is returned to the calling screen. The caller's
 * SaleHistoryIntentModel, passed as the "model" extra, is copied into two query models, one per
 * tab, and both are refreshed together whenever the date range or the tab changes. Copying fetches
 * data over LiteHttp and ends in toAddReturn. That method puts header, settlement and attachments
 * on the result intent and the detail rows and serial numbers in the BillViewDataHolder singleton,
 * then finishes the activity. Barcodes from a PDA scanner or a shared Bluetooth scanner go to
 * whichever tab is selected.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillChooseGoodsForPriceModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.HistoryGoodsItemModel;
import com.nordenia.wlbbusinesscommon.bill.model.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.bill.tool.SaleHistoryBillFragment;
import com.nordenia.wlbbusinesscommon.bill.tool.SaleHistoryGoodsFragment;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts both history fragments and owns their query models; the fragments call back into
 * toCopyBill or toCopyGoods through this activity.
 */
public class SaleHistoryListActivity extends BaseModelActivity {
    private WLBChooseDateView dateView;
    private SaleHistoryIntentModel model;
    /**
     * Read once when the activity is created; when true, toChangeModel never fills in an item's
     * default warehouse.
     */
    private boolean isPJVersion = SysUtil.isPJVersion();
    private RelativeLayout rl_bill;
    private RelativeLayout rl_goods;
    private TextView tv_bill;
    private TextView tv_goods;
    private View tab_bar_bill;
    private View tab_bar_goods;
    private SaleHistoryBillFragment billFragment;
    private SaleHistoryGoodsFragment goodsFragment;
    /**
     * Replaced with a new transaction on every showFragment call; nothing else reads it.
     */
    private FragmentTransaction fragmentTransaction;
    private ArrayList<Fragment> fragments;
    /**
     * currentFragmentIndex is the tab on screen and selectedFragmentIndex the tab just requested;
     * both start at FRAGMENT_BILL, matching the bill tab being disabled in initView.
     */
    private int currentFragmentIndex = 0;
    private int selectedFragmentIndex = 0;
    /**
     * These constants are also positions in the fragments list, so they depend on initData adding
     * the bill fragment first and the goods fragment second.
     */
    public static final int FRAGMENT_BILL = 0;
    public static final int FRAGMENT_GOOD = 1;
    //所有历史销售的查询条件借口模型
    private SaleHistoryIntentModel billIntentModel;
    /**
     * Kept separate from billIntentModel so each tab owns its own query; only the date range is
     * pushed to both at once.
     */
    private SaleHistoryIntentModel goodIntentModel;


    /**
     * Before initData runs this returns a fresh empty model each time, so changes a caller makes
     * to it are not kept.
     */
    public SaleHistoryIntentModel getBillIntentModel() {
        return billIntentModel == null ? new SaleHistoryIntentModel() : billIntentModel;
    }

    /**
     * Same fallback as getBillIntentModel, for the goods tab's query.
     */
    public SaleHistoryIntentModel getGoodsIntentModel() {
        return goodIntentModel == null ? new SaleHistoryIntentModel() : goodIntentModel;
    }

    /**
     * The model travels as a Serializable extra under "model", which getPageParam reads back; the
     * copied bill comes back to requestCode through toAddReturn's setResult.
     */
    public static void startActivityResult(Activity context, SaleHistoryIntentModel model, int RequestCode) {
        Intent intent = new Intent(context, SaleHistoryListActivity.class);
        intent.putExtra("model", model);
        context.startActivityForResult(intent, RequestCode);
    }

    /**
     * 蓝牙连接部分
     */
    private BluetoothSPP bt;

    //扫码相关
    private PDAManager mPDAManager;
    /**
     * Gate checked by scanSearchData for both PDA and Bluetooth barcodes; it is true only between
     * onResume and onPause.
     */
    private boolean canUseBluetoothScan = true;
    private SharePreferenceUtil mSharePreferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the Bluetooth listener is set, because onDeviceDisconnected writes the
        // device name through it.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        // Both scanners feed scanSearchData, which uses billFragment and goodsFragment, so a
        // barcode that arrives before initData has created them would reach a null fragment.
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_sale_history_list);
        // initData reads this view's current interval, so the view has to be bound before initData
        // runs.
        dateView = findViewById(R.id.date);
        rl_bill = findViewById(R.id.rl_bill);
        rl_goods = findViewById(R.id.rl_goods);
        tv_bill = findViewById(R.id.tv_bill);
        tv_goods = findViewById(R.id.tv_goods);
        tab_bar_bill = findViewById(R.id.tab_bar_bill);
        tab_bar_goods = findViewById(R.id.tab_bar_goods);
    }

    @Override
    protected void getPageParam() {
        // initData passes this model to toNewModel, which dereferences it, so the activity must be
        // started with the "model" extra as in startActivityResult.
        model = (SaleHistoryIntentModel) getIntent().getSerializableExtra("model");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A disabled tab is the selected one: it cannot be tapped again, while the other tab stays
        // clickable.
        rl_bill.setEnabled(false);
        rl_goods.setEnabled(true);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("历史销售");

        // Both tab models start as field-by-field copies of the caller's model (vchtype, customer,
        // warehouse, employee, bill type).
        goodIntentModel = new SaleHistoryIntentModel();
        toNewModel(goodIntentModel, model);
        billIntentModel = new SaleHistoryIntentModel();
        toNewModel(billIntentModel, model);
        // The date view's current interval overrides the begin and end dates copied from the
        // caller's model, so both tabs start on the same range.
        billIntentModel.setBenginDate(dateView.getCurDateInterval().getStart());
        billIntentModel.setEndDate(dateView.getCurDateInterval().getEnd());
        goodIntentModel.setBenginDate(dateView.getCurDateInterval().getStart());
        goodIntentModel.setEndDate(dateView.getCurDateInterval().getEnd());

        // The null checks keep existing instances, but the two add calls below append every time
        // this runs; the index-based lookups assume exactly these two entries in this order.
        if (billFragment == null) {
            billFragment = SaleHistoryBillFragment.newInstance();
        }
        if (goodsFragment == null) {
            goodsFragment = SaleHistoryGoodsFragment.newInstance();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(billFragment);
        fragments.add(goodsFragment);
        // With both indexes still at FRAGMENT_BILL, this first transaction adds and shows only the
        // bill fragment; the goods fragment is added later, on its first selection.
        showFragment();

    }

    @Override
    protected void personalMethod() {

        // Each tab handler disables the tapped tab, enables the other, swaps the highlight colour
        // and underline bar, then lets setupDrawerContent refresh and switch fragments.
        rl_bill.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                rl_bill.setEnabled(false);
                rl_goods.setEnabled(true);
                tv_bill.setTextColor(getResources().getColor(R.color.color_4F60CB));
                tv_goods.setTextColor(getResources().getColor(R.color.color_333333));
                tab_bar_bill.setVisibility(View.VISIBLE);
                tab_bar_goods.setVisibility(View.GONE);
                setupDrawerContent(FRAGMENT_BILL);
            }
        });
        rl_goods.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                rl_bill.setEnabled(true);
                rl_goods.setEnabled(false);
                tv_bill.setTextColor(getResources().getColor(R.color.color_333333));
                tv_goods.setTextColor(getResources().getColor(R.color.color_4F60CB));
                tab_bar_bill.setVisibility(View.GONE);
                tab_bar_goods.setVisibility(View.VISIBLE);
                setupDrawerContent(FRAGMENT_GOOD);
            }
        });
        // One date change updates both query models and refreshes both fragments, so the hidden
        // tab already shows the new range when the user switches to it. The Kotlin Function1
        // result is unused here and null is returned.
        dateView.setCallback(new Function1<DateInterval, Unit>() {
            @Override
            public Unit invoke(DateInterval dateInterval) {
                goodIntentModel.setBenginDate(dateInterval.getStart());
                goodIntentModel.setEndDate(dateInterval.getEnd());

                billIntentModel.setBenginDate(dateInterval.getStart());
                billIntentModel.setEndDate(dateInterval.getEnd());
                if (goodsFragment != null) {
                    goodsFragment.reFresh(goodIntentModel);
                }
                if (billFragment != null) {
                    billFragment.reFresh(billIntentModel);
                }
                return null;
            }
        });
    }

    /**
     * 显示Fragment
     */
    private void showFragment() {
        // Example, switching from bill (0) to goods (1): hide fragment 0, add fragment 1 into
        // frameContent if not yet added, show 1, then the switch hides 0 again.
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // at the risk of losing this change on restore.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragments.get(currentFragmentIndex).isAdded()) {
            fragmentTransaction.hide(fragments.get(currentFragmentIndex));
        }

        if (!fragments.get(selectedFragmentIndex).isAdded()) {
            fragmentTransaction.add(R.id.frameContent, fragments.get(selectedFragmentIndex));
        }
        fragmentTransaction.show(fragments.get(selectedFragmentIndex));
        // Hides the other tab by fixed index, so after any call exactly the selected fragment is
        // left shown.
        switch (selectedFragmentIndex) {
            case FRAGMENT_BILL:
                fragmentTransaction.hide(fragments.get(1));
                break;
            case FRAGMENT_GOOD:
                fragmentTransaction.hide(fragments.get(0));
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 选择数据 触发逻辑
     *
     * @param index fragment 的下标
     */
    private void setupDrawerContent(int index) {
        // Both branches refresh both fragments with their own query models, whichever tab was
        // picked; only selectedFragmentIndex differs.
        switch (index) {
            case FRAGMENT_BILL:
                selectedFragmentIndex = FRAGMENT_BILL;
                closeKeybord(SaleHistoryListActivity.this);
                if (goodsFragment != null)
                    goodsFragment.reFresh(goodIntentModel);
                if (billFragment != null)
                    billFragment.reFresh(billIntentModel);
                break;
            case FRAGMENT_GOOD:
                selectedFragmentIndex = FRAGMENT_GOOD;
                closeKeybord(SaleHistoryListActivity.this);
                if (goodsFragment != null)
                    goodsFragment.reFresh(goodIntentModel);
                if (billFragment != null)
                    billFragment.reFresh(billIntentModel);
        }
        // Thrown when initData has not yet built the list.
        if (fragments == null)
            throw new NullPointerException("FragmentList is null");

        if (fragments.isEmpty())
            return;
        // Tapping the tab that is already shown still refreshes the data above but skips the
        // transaction.
        if (selectedFragmentIndex == currentFragmentIndex)
            return;

        showFragment();
        // Updated only after showFragment, because showFragment needs the old value to know which
        // fragment to hide.
        currentFragmentIndex = selectedFragmentIndex;
    }

    public void closeKeybord(Activity context) {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard closes whichever field in the
            // window has focus; flag 0 means no special hide options.
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // Tool ================================================================================================================

    /**
     * 复制上一次购买的商品
     */
    public void toCopyGoods(final ArrayList<HistoryGoodsItemModel.DetailBean> listShop) {
        // Gathers every item's type id with StringUtils.MultipleInOne using "," as separator,
        // sends them with the goods tab's vchtype and customer id to publicquery, merges the
        // returned prices into listShop, then converts the items again into bill details.
        String ptypeids = "";
        for (int i = 0; i < listShop.size(); i++) {
            // Converting here serves only to read the type id; the row, including its
            // calculateByinputqty result, is discarded.
            BillDetailModel model = toChangeModel(listShop.get(i));
            ptypeids = StringUtils.MultipleInOne(ptypeids, model.get_typeid(), ",");
        }
        LiteHttp.with()
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选商品获取价格")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("ptypeid", ptypeids)
                .jsonParam("vchtype", goodIntentModel.getVchtype())
                .jsonParam("ctypeid", goodIntentModel.getCtypeid())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String str, JSONObject json) throws JSONException {
                        // On a non-zero code the server message is shown and the activity stays
                        // open with no result set.
                        if (code != 0) {
                            WLBToast.showToast(SaleHistoryListActivity.this, msg);
                            return;
                        }
                        BillChooseGoodsForPriceModel billChooseGoodsForPriceModel = new Gson().fromJson(str, BillChooseGoodsForPriceModel.class);
                        // resolveListShop changes the listShop items in place, so the conversion
                        // loop below picks up the fresh prices and units.
                        resolveListShop(billChooseGoodsForPriceModel,listShop);
                        BillNdxModel mBillNdxModel = new BillNdxModel();
                        // Identity fields get the same reset values toCopyBill uses, so both copy
                        // paths hand toAddReturn a header of the same shape, dated today.
                        mBillNdxModel.vchcode = "0";
                        mBillNdxModel.externalvchcode = "0";
                        mBillNdxModel.externalvchtype = "";
                        mBillNdxModel.timestamp = "0";
                        mBillNdxModel.billdate = DateTimeUtils.getNowDateString();
                        // Customer and warehouse come from the caller's original model, which
                        // toNewModel also copied into goodIntentModel.
                        mBillNdxModel.ctypeid = model.getCtypeid();
                        mBillNdxModel.cfullname = model.getCfullname();
                        mBillNdxModel.ktypeid = model.getKtypeid();
                        mBillNdxModel.kfullname = model.getKfullname();

                        ArrayList<BillDetailModel> details = new ArrayList<>();
                        for (int i = 0; i < listShop.size(); i++) {
                            BillDetailModel billDetailModel = toChangeModel(listShop.get(i));
                            // Runs after toChangeModel's own calculateByinputqty, on rows that
                            // already carry the merged prices.
                            billDetailModel.alwaysCalculateByinputqty(SaleHistoryListActivity.this);
                            details.add(billDetailModel);
                        }
                        // A goods copy carries no serial numbers, attachments or settlements, so
                        // empty lists are passed.
                        ArrayList<BillSNModel> mBillSNModels = new ArrayList<>();
                        ArrayList<BillAttachModel> annexes = new ArrayList<>();
                        ArrayList<BaseAtypeInfo> settles = new ArrayList<>();
                        // Per-line order and external references plus the three custom fields are
                        // cleared on every row, as in toCopyBill.
                        for (int i = 0; i < details.size(); i++) {
                            details.get(i).dlyorder = "0";
                            details.get(i).externaldlyorder = "";
                            details.get(i).externalvchcode = "";
                            details.get(i).wlbcustom01 = "";
                            details.get(i).wlbcustom02 = "";
                            details.get(i).wlbcustom03 = "";
                        }
                        // byPType true marks the result as a goods copy; toCopyBill passes false.
                        toAddReturn(SaleHistoryListActivity.this, mBillNdxModel, settles, details, mBillSNModels, annexes, true);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Covers network failure only; a non-zero server code is handled in onSuccess.
                WLBToast.showToast(SaleHistoryListActivity.this, "获取选择商品的价格跟踪数据失败");
            }
        })
                .post();
    }

    /**
     * Nested match of every history item against every price row, comparing the price row's typeid
     * with the item's ptypeid. A matching row overwrites price, discount, tax and all unit and
     * barcode fields; if several rows match, the last wins, and unmatched items keep their history
     * values. A null typeid in a price row would throw.
     */
    private void resolveListShop(BillChooseGoodsForPriceModel billChooseGoodsForPriceModel, ArrayList<HistoryGoodsItemModel.DetailBean> listShop) {

        for (int j = 0; j < listShop.size(); j++) {
            HistoryGoodsItemModel.DetailBean modelShop = listShop.get(j);
            for (int i = 0; i < billChooseGoodsForPriceModel.getDetail().size(); i++) {
                BillChooseGoodsForPriceModel.DetailBean modelPrice = billChooseGoodsForPriceModel.getDetail().get(i);
                if (modelPrice.getTypeid().equals(modelShop.getPtypeid())) {
                    modelShop.setPrice(modelPrice.getPrice());
                    modelShop.setDiscount(modelPrice.getDiscount());
                    modelShop.setUnit(modelPrice.getUnit());
                    modelShop.setUnitname(modelPrice.getUnitname());
                    modelShop.setUnit1(modelPrice.getUnit1());
                    modelShop.setUnit2(modelPrice.getUnit2());
                    modelShop.setUnit3(modelPrice.getUnit3());
                    modelShop.setUnitrate1(modelPrice.getUnitrate1());
                    modelShop.setUnitrate2(modelPrice.getUnitrate2());
                    modelShop.setBarcode(modelPrice.getBarcode());
                    modelShop.setIstaxprice(modelPrice.getIstaxprice());
                    modelShop.setTax(modelPrice.getTax());
                }
            }
        }
    }

    /**
     * 复制上一次交易的库存品（即：库存商品）
     */
    private static BillNdxModel billNdx;
    /**
     * Static, so these hold the last fetched bill across activity instances; each successful
     * toCopyBill replaces all of them.
     */
    private static ArrayList<BillDetailModel> billDetails = new ArrayList<>();
    private static ArrayList<BillSNModel> billsSns = new ArrayList<>();
    private static ArrayList<BillAttachModel> billsAnnex = new ArrayList<>();
    private static ArrayList<BaseAtypeInfo> billsSettle = new ArrayList<>();

    /**
     * The view method depends on the caller model's vchtype; an empty method means that bill type
     * cannot be copied and only a toast is shown. context must be an ActivitySupportParent for the
     * request and an Activity for toAddReturn.
     */
    public void toCopyBill(final Context context, final String vchcode) {

        try {
            final String viewBillMethod = BillCommon.getViewBillMethod(model.getVchtype());
            if (StringUtils.isNullOrEmpty(viewBillMethod)) {
                WLBToast.showToast(context, "当前版本不支持该类型的单据复制");
                return;
            }
            LiteHttp.with((ActivitySupportParent) context)
                    .erpServer()
                    .method(viewBillMethod)
                    .requestParams("json", BillCommon.httpParams(vchcode).toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String str, JSONObject json) throws JSONException {
                            if (code != 0) {
                                WLBToast.showToast(context, msg);
                                return;
                            }
                            Intent intent = new Intent();
                            // The raw response string is kept in the singleton holder alongside
                            // the parsed parts.
                            BillViewDataHolder.getInstance().setData(str);
                            intent.putExtra("vchcode", vchcode);
                            JSONObject jsonObject = json.getJSONObject("json");
                            // billtitle, billdetail, billsn and annex are required; if any is
                            // missing the getter throws JSONException.
                            billNdx = ComFunc.parseJsonWithGson(jsonObject.getString("billtitle"), BillNdxModel.class);
                            // Identity fields are reset and the date set to today, so the copy
                            // reaches the caller as a new bill, not a reference to the old one.
                            billNdx.vchcode = "0";
                            billNdx.externalvchcode = "0";
                            billNdx.externalvchtype = "";
                            billNdx.timestamp = "0";
                            billNdx.billdate = DateTimeUtils.getNowDateString();
                            billDetails = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billdetail"), BillDetailModel.class);
                            billsSns = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsn"), BillSNModel.class);
                            billsAnnex = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("annex"), BillAttachModel.class);

                            // billsettle is optional; without it an empty settlement list is
                            // passed on.
                            if (jsonObject.has("billsettle")) {
                                billsSettle = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONArray("billsettle"), BaseAtypeInfo.class);
                            } else {
                                billsSettle = new ArrayList<>();
                            }
                            // Clears per-line order, external references and custom fields on
                            // every copied row, the same reset toCopyGoods applies.
                            for (int i = 0; i < billDetails.size(); i++) {
                                billDetails.get(i).dlyorder = "0";
                                billDetails.get(i).externaldlyorder = "";
                                billDetails.get(i).externalvchcode = "";
                                billDetails.get(i).wlbcustom01 = "";
                                billDetails.get(i).wlbcustom02 = "";
                                billDetails.get(i).wlbcustom03 = "";
                            }
                            // byPType false marks this as a copy of a whole bill.
                            toAddReturn(context, billNdx, billsSettle, billDetails, billsSns, billsAnnex, false);
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            WLBToast.showToast(context, e.getMessage());
                        }
                    })
                    .post();
        } catch (Exception e) {
            // Only catches exceptions thrown while building and sending the request; errors inside
            // the callbacks happen later and do not reach here.
            WLBToast.showToast(context, e.getMessage());
        }
    }

    /**
     * Header, settlements, the byPType flag, attachments and the header's debttotal go on the
     * result intent; details and serial numbers go through BillViewDataHolder. operation is set to
     * "new" both as an extra and on the header. context must be an Activity, since it is cast to
     * set the result and finish.
     */
    public void toAddReturn(Context context, BillNdxModel mBillNdxModel, ArrayList<BaseAtypeInfo> billsSettle, ArrayList<BillDetailModel> billDetails, ArrayList<BillSNModel> billsSns, ArrayList<BillAttachModel> billsAnnex, boolean byPType) {
        Intent intent = new Intent();
        intent.putExtra("operation", "new");
        mBillNdxModel.operation = "new";
        intent.putExtra("billndx", mBillNdxModel);
        intent.putExtra("settle", billsSettle);
        intent.putExtra("byptype", byPType);
        // Attaches serial numbers to their detail rows before the rows are stored, so the receiver
        // gets them on the details even when the separate list is empty.
        BillCommon.setSnForDetailModel(billDetails, billsSns);
        BillViewDataHolder.getInstance().setBillDetails(billDetails);
        // With the bill tab selected an empty list is stored instead of billsSns, so the serial
        // numbers reach the receiver only through the detail rows.
        BillViewDataHolder.getInstance().setBillSns(selectedFragmentIndex == FRAGMENT_BILL ? new ArrayList<BillSNModel>() : billsSns);
        intent.putExtra("billannexs", billsAnnex);
        intent.putExtra("ctypetotal", Double.valueOf(mBillNdxModel.getDebttotal()));
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    // Tool ================================================================================================================

    public void toNewModel(SaleHistoryIntentModel newModel, SaleHistoryIntentModel model) {
        // Copies exactly ten fields; anything else on newModel keeps its default. model must not
        // be null.
        newModel.setVchtype(model.getVchtype());
        newModel.setBenginDate(model.getBenginDate());
        newModel.setEndDate(model.getEndDate());
        newModel.setCtypeid(model.getCtypeid());
        newModel.setCfullname(model.getCfullname());
        newModel.setKtypeid(model.getKtypeid());
        newModel.setKfullname(model.getKfullname());
        newModel.setEtypeid(model.getEtypeid());
        newModel.setEfullname(model.getEfullname());
        newModel.setBillType(model.getBillType());
    }

    /**
     * 把历史商品转换为单据明细
     */
    public BillDetailModel toChangeModel(HistoryGoodsItemModel.DetailBean itemModel) {
        BillDetailModel billDetailModel = new BillDetailModel();
        // The item's default warehouse is used only outside the PJ version and only when the
        // caller's model has no warehouse; otherwise it stays unset. The id and the name are
        // checked separately.
        if (!isPJVersion && StringUtils.isNullOrEmpty(model.getKtypeid())) {
            billDetailModel.setKtypeid(itemModel.getDefaultktypeid());
        }
        if (!isPJVersion && StringUtils.isNullOrEmpty(model.getKfullname())) {
            billDetailModel.setKfullname(itemModel.getDefaultkfullname());
        }
        billDetailModel.set_typeid(itemModel.getTypeid());
        billDetailModel.setUsercode(itemModel.getUsercode());
        billDetailModel.setFullname(itemModel.getFullname());
        billDetailModel.setStandard(itemModel.getStandard());
        billDetailModel.set_type(itemModel.getType());
        billDetailModel.setPcomment(itemModel.getPcomment());
        billDetailModel.setImgurl(itemModel.getImgurl());
        billDetailModel.setPrice(itemModel.getPrice());
        billDetailModel.setDiscount(itemModel.getDiscount());
        //交易数量统一实际数量　方便计算
        billDetailModel.setAllqty("" + itemModel.getInputqty());
        billDetailModel.setDiscountprice(itemModel.getDiscountprice());
        billDetailModel.setDiscounttotal(itemModel.getDiscounttotal());
        billDetailModel.setTaxprice(itemModel.getTaxprice());
        billDetailModel.setTax_total(itemModel.getTax_total());
        billDetailModel.setTotal(itemModel.getTotal());
        billDetailModel.setTaxtotal(itemModel.getTaxtotal());
        billDetailModel.setUnit(itemModel.getUnit());
        billDetailModel.setUnitname(itemModel.getUnitname());
        billDetailModel.setUnit1(itemModel.getUnit1());
        billDetailModel.setUnit2(itemModel.getUnit2());
        billDetailModel.setUnitrate1(itemModel.getUnitrate1());
        billDetailModel.setUnit3(itemModel.getUnit3());
        billDetailModel.setUnitrate2(itemModel.getUnitrate2());
        billDetailModel.setBarcode(itemModel.getBarcode());
        billDetailModel.setTax(itemModel.getTax());
        billDetailModel.setHasblockno(itemModel.getHasblockno());
        billDetailModel.setHasserialno(itemModel.getHasserialno());
        billDetailModel.setHasprops(itemModel.getHasprops());
        billDetailModel.setExpiredate(itemModel.getExpiredate());
        billDetailModel.setQty("" + itemModel.getInputqty());
        //查询转单据　这个用一下
        billDetailModel.calculateByinputqty(this);
        return billDetailModel;
    }

    //================== 扫码部分 start ==================
    @Override
    public void onResume() {
        super.onResume();
        // Scanning resumes with the page; startPDA also runs once in initPDA, so the first resume
        // starts it a second time.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        // Paired with onPageEnd in onPause under the same page name, as the Baidu statistics SDK
        // requires for page duration.
        StatService.onPageStart(this, "SaleHistoryListActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "SaleHistoryListActivity");
    }

    @Override
    protected void onDestroy() {
        try {
            canUseBluetoothScan = false;
            // The receiver was registered in onCreate through registerBoradcastReceiver; one
            // unregister call removes it for both filters.
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }

            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }

            // bt is the app-wide SampleApplicationLike.sBluetoothSPP, so only this activity's
            // listeners are removed; the connection itself is left open.
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
                bt = null;
            }

            super.onDestroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //监听蓝牙状态变化
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both Bluetooth broadcasts show the same toast; the literals match the
            // BluetoothAdapter constants used in registerBoradcastReceiver.
            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    private void scanSearchData(String barcode) {
        // Scans are dropped while the activity is paused; otherwise they go to the selected tab's
        // fragment, the goods fragment for any index other than FRAGMENT_BILL.
        if (!canUseBluetoothScan) return;
        if (selectedFragmentIndex == FRAGMENT_BILL) {
            billFragment.doScanSearchView(barcode);
        } else {
            goodsFragment.doScanSearchView(barcode);
        }
    }

    private void initPDA() {
        // The listener turns each PDA barcode into a scanSearchData call on this activity.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String barCode) {
                scanSearchData(barCode);
            }
        });
        mPDAManager.startPDA();
    }

    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    private void initBluetoothScannerGun() {
        // The shared scanner is read only here; if it is null now, no listener is set, and a
        // scanner connected later does not reach this activity.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() { //数据接收
                // Only the decoded message is used as the barcode; the raw bytes are ignored.
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });

            //监听蓝牙连接
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceConnected(String name, String address) {
                }

                // Clears the app-wide scanner and the saved device name; this activity's bt field
                // keeps its reference until onDestroy.
                public void onDeviceDisconnected() { //设备断开连接时，清空蓝牙对象
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnectionFailed() {
                }
            });
        }
    }

    /**
     * One receiver is registered under two filters, adapter on/off state and connection state;
     * both actions lead to the same toast.
     */
    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionStateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionStateChangeFilter);
    }
    //================== 扫描部分 end ==================
}
