/*
 * Shows past sales in two switchable fragments, one listing bills and one listing goods, both
 * filtered by a date range chosen in the header. The activity is started for a result with a
 * SaleHistoryIntentModel. It copies that model into separate bill and goods models, which the
 * fragments can read through the two getters and which tab clicks and the date callback pass back
 * to them through reFresh. The public methods toCopyGoods, toCopyBill and toCopyOrderBill each
 * fetch data over LiteHttp and build a new bill header and detail list with identifying fields
 * reset. toAddReturn then hands that bill back through the result intent and BillViewDataHolder
 * and finishes the activity.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.HistoryGoodsItemModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbmiddleware.databinding.ActivityHistoryCustomerBinding;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.CheckUtils;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史销售
 */

public class SaleHistoryListActivity extends BaseModelActivity {

    /**
     * Inflated in onCreate; its head section holds the two tab buttons, their labels and underline
     * bars, and the date interval picker.
     */
    private ActivityHistoryCustomerBinding mBinding;
    /**
     * These are positions in fragments, so they must match the order in which initData adds the
     * fragments (bill first, goods second); showFragment also uses the literals 0 and 1 for them.
     */
    public static final int FRAGMENT_BILL = 0;
    public static final int FRAGMENT_GOOD = 1;

    /**
     * Built in initData and holding exactly the bill fragment followed by the goods fragment.
     */
    private ArrayList<Fragment> fragments;
    private FragmentTransaction fragmentTransaction;
    /**
     * currentFragmentIndex is the fragment now on screen, and selectedFragmentIndex is the one
     * requested. setupDrawerContent compares the two and only updates current after showFragment
     * has used it to know what to hide.
     */
    private int currentFragmentIndex = FRAGMENT_BILL;
    private int selectedFragmentIndex = FRAGMENT_BILL;

    //意向接收的对象
    private SaleHistoryIntentModel model;
    /**
     * Separate copies of the incoming model for each list, so date changes never write into model
     * itself; both always carry the same date interval.
     */
    private SaleHistoryIntentModel billIntentModel;
    private SaleHistoryIntentModel goodIntentModel;

    //待处理的对象
    private static NdxModel_SaleOrderBill saleOrderBillNdxModel;
    /**
     * Filled by the success handlers of toCopyOrderBill and toCopyBill just before toAddReturn.
     * Being static, these values persist across instances of this activity.
     */
    private static NdxModel_SaleBill saleBillNdxModel;

    //待处理的数
    private static ArrayList billDetails = new ArrayList();
    /**
     * Raw lists reassigned from the parsed response on each bill copy and passed to toAddReturn as
     * its typed list parameters.
     */
    private static ArrayList billsSns = new ArrayList();
    private static ArrayList<BillAnnexModel> billsAnnex = new ArrayList<>();
    private static ArrayList<BaseAtypeInfo> billsSettle = new ArrayList<>();

    private SaleHistoryBillFragment billFragment;
    private SaleHistoryGoodsFragment goodsFragment;

    /**
     * The caller gets RESULT_OK from toAddReturn with the extras operation, billndx, settle,
     * byptype, billannexs and ctypetotal; on any other exit no result is set here.
     */
    public static void startActivityResult(Activity activity, SaleHistoryIntentModel model, int requestCode) {
        Intent intent = new Intent(activity, SaleHistoryListActivity.class);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Before initData has run, a fresh empty model is returned instead of null; it is not stored,
     * so each such call yields a new object.
     */
    public SaleHistoryIntentModel getBillIntentModel() {
        if (billIntentModel == null) {
            return new SaleHistoryIntentModel();
        } else {
            return billIntentModel;
        }
    }

    /**
     * Same rule as getBillIntentModel, applied to the goods list model.
     */
    public SaleHistoryIntentModel getGoodsIntentModel() {
        if (goodIntentModel == null) {
            return new SaleHistoryIntentModel();
        } else {
            return goodIntentModel;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created and set as content before super.onCreate, so mBinding already
        // exists for anything the base class calls during it.
        mBinding = ActivityHistoryCustomerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

        // Reads the Serializable extra put by startActivityResult; if the activity is started
        // without it, model is null and the toNewModel calls in initData will fail on it.
        model = (SaleHistoryIntentModel) getIntent().getSerializableExtra("model");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The bill tab starts selected, matching the initial FRAGMENT_BILL indices: its button is
        // disabled so it cannot be tapped again, and the goods button is enabled.
        mBinding.head.rlBill.setEnabled(false);
        mBinding.head.rlGoods.setEnabled(true);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("历史销售");
        // toNewModel takes the destination first, so each line fills the new model from the
        // incoming one.
        goodIntentModel = new SaleHistoryIntentModel();
        toNewModel(goodIntentModel, model);

        billIntentModel = new SaleHistoryIntentModel();
        toNewModel(billIntentModel, model);
        //单据列表
        billIntentModel.setBenginDate(mBinding.head.date.getCurDateInterval().getStart());
        billIntentModel.setEndDate(mBinding.head.date.getCurDateInterval().getEnd());
        //商品列表
        goodIntentModel.setBenginDate(mBinding.head.date.getCurDateInterval().getStart());
        goodIntentModel.setEndDate(mBinding.head.date.getCurDateInterval().getEnd());

        // The null checks keep existing fragment instances if this runs with them already set.
        if (billFragment == null) {
            billFragment = SaleHistoryBillFragment.newInstance();
        }

        if (goodsFragment == null) {
            goodsFragment = SaleHistoryGoodsFragment.newInstance();
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Order is fixed: index 0 is the bill fragment and index 1 the goods fragment, as
        // FRAGMENT_BILL and FRAGMENT_GOOD expect.
        fragments.add(billFragment);
        fragments.add(goodsFragment);

        // On first run both indices are FRAGMENT_BILL, so the bill fragment is the one added and
        // shown, and the goods fragment stays unadded until its tab is picked.
        showFragment();
    }

    @Override
    protected void personalMethod() {
        //单据
        mBinding.head.rlBill.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mBinding.head.rlBill.setEnabled(false);
                mBinding.head.rlGoods.setEnabled(true);
                mBinding.head.tvBill.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                mBinding.head.tvGoods.setTextColor(getResources().getColor(com.zalderex.R.color.color_333333));
                mBinding.head.tabBarBill.setVisibility(View.VISIBLE);
                mBinding.head.tabBarGoods.setVisibility(View.GONE);
                setupDrawerContent(FRAGMENT_BILL);
            }
        });
        //商品
        mBinding.head.rlGoods.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mBinding.head.rlBill.setEnabled(true);
                mBinding.head.rlGoods.setEnabled(false);
                mBinding.head.tvBill.setTextColor(getResources().getColor(com.zalderex.R.color.color_333333));
                mBinding.head.tvGoods.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                mBinding.head.tabBarBill.setVisibility(View.GONE);
                mBinding.head.tabBarGoods.setVisibility(View.VISIBLE);
                setupDrawerContent(FRAGMENT_GOOD);
            }
        });
        // A new date interval is written into both models and both fragments are refreshed, so the
        // hidden list is already current when its tab is shown; the callback type expects a return
        // value, so null is returned.
        mBinding.head.date.setCallback(dateInterval -> {
            goodIntentModel.setBenginDate(dateInterval.getStart());
            goodIntentModel.setEndDate(dateInterval.getEnd());
            billIntentModel.setBenginDate(dateInterval.getStart());
            billIntentModel.setEndDate(dateInterval.getEnd());
            if (goodsFragment != null) goodsFragment.reFresh(goodIntentModel);
            if (billFragment != null) billFragment.reFresh(billIntentModel);
            return null;
        });
    }

    /**
     * Hides the current fragment if it was added, adds the selected one into frameContent on first
     * use only, shows it, then hides the other one by index. Later switches therefore only toggle
     * visibility and keep each fragment's state.
     */
    private void showFragment() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏当前显示的页面
        if (fragments.get(currentFragmentIndex).isAdded()) {
            fragmentTransaction.hide(fragments.get(currentFragmentIndex));
        }
        if (!fragments.get(selectedFragmentIndex).isAdded()) {
            fragmentTransaction.add(com.nordenia.wlbmiddleware.R.id.frameContent, fragments.get(selectedFragmentIndex));
        }
        fragmentTransaction.show(fragments.get(selectedFragmentIndex));

        // The other fragment is picked by literal index, which works only because fragments holds
        // exactly two entries.
        switch (selectedFragmentIndex) {
            case FRAGMENT_BILL:
                fragmentTransaction.hide(fragments.get(1));
                break;
            case FRAGMENT_GOOD:
                fragmentTransaction.hide(fragments.get(0));
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, instead of throwing there.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Maps 0 and 1 to the two indices; any other value leaves the selection unchanged. Both cases
     * hide the keyboard and refresh both fragments with their models, whichever tab was chosen.
     */
    private void setupDrawerContent(int menu) {
        switch (menu) {
            case 0:
                selectedFragmentIndex = FRAGMENT_BILL;
                closeKeybord(this);
                if (goodsFragment != null) goodsFragment.reFresh(goodIntentModel);
                if (billFragment != null) billFragment.reFresh(billIntentModel);
                break;
            case 1:
                selectedFragmentIndex = FRAGMENT_GOOD;
                closeKeybord(this);
                if (goodsFragment != null) goodsFragment.reFresh(goodIntentModel);
                if (billFragment != null) billFragment.reFresh(billIntentModel);
                break;
        }

        CheckUtils.checkNotNull(fragments, "FragmentList is null");
        // fragments is filled in initData; an empty list skips the transaction entirely.
        if (fragments.isEmpty()) return;

        // Re-selecting the visible tab refreshes the lists but skips the transaction. Example:
        // moving from bills to goods sets selected to 1 while current is 0, so showFragment runs
        // and current then becomes 1.
        if (selectedFragmentIndex == currentFragmentIndex) return;

        showFragment();
        // Updated only after showFragment, because showFragment reads currentFragmentIndex to
        // decide which fragment to hide.
        currentFragmentIndex = selectedFragmentIndex;
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeybord(Activity activity) {
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window has focus; with no input service nothing happens.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    //将历史购销列表转换送入到新增销售、出库单列表里面
    public void toCopyGoods(ArrayList<HistoryGoodsItemModel.DetailBean> listShop) {

        // Each item's typeid is folded into typeids with ComFunc.MultipleInOne using a comma
        // separator, and the result is sent as ptypeid so one request covers every item.
        String typeids = "";
        for (int i = 0; i < listShop.size(); i++) {
            typeids = ComFunc.MultipleInOne(typeids, listShop.get(i).getTypeid(), ",");
        }

        // vchtype is "11" when the goods model's bill type is "salebill" and "151" for any other
        // type; ctypeid comes from the same model.
        LiteHttp.with().erpServer().method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", "选商品获取价格")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("ptypeid", typeids)
                .jsonParam("vchtype", goodIntentModel.getBillType().equals("salebill") ? "11" : "151")
                .jsonParam("ctypeid", goodIntentModel.getCtypeid())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int httpCode, String errorCode, String decryptContext, JSONObject jsonObject) throws JSONException {
                        // A non-zero httpCode shows errorCode as a toast and stops, so the
                        // activity stays open and no result is set.
                        if (httpCode != 0) {
                            ToastUtils.getInstance().show(SaleHistoryListActivity.this, errorCode);
                            return;
                        }
                        // The decrypted body is parsed into BillChooseGoodsForPriceModel, and
                        // resolveListShop writes its prices into listShop in place before the
                        // items are converted.
                        BillChooseGoodsForPriceModel pricemodel = new Gson().fromJson(decryptContext, BillChooseGoodsForPriceModel.class);
                        resolveListShop(pricemodel, listShop);

                        //销售
                        if (model.getBillType().equals("salebill")) {
                            // The new header gets vchcode and timestamp "0", cleared external
                            // fields and today's date, with customer and ktype fields taken from
                            // the incoming model.
                            NdxModel_SaleBill mode = new NdxModel_SaleBill();
                            mode.vchcode = "0";
                            mode.externalvchcode = "0";
                            mode.externalvchtype = "";
                            mode.timestamp = "0";
                            mode.billdate = DateTimeUtils.getNowDateString();
                            mode.ctypeid = model.getCtypeid();
                            mode.cfullname = model.getCfullname();
                            mode.ktypeid = model.getKtypeid();
                            mode.kfullname = model.getKfullname();
                            // Each history item becomes a sales bill detail through toChangeModel,
                            // which also recalculates the item from its input quantity.
                            ArrayList<DetailModel_Bill> details = new ArrayList<>();
                            for (int i = 0; i < listShop.size(); i++) {
                                details.add(toChangeModel(listShop.get(i)));
                            }

                            // SN, annex and settlement lists stay empty for a goods-based copy.
                            ArrayList<BillSNModel> sns = new ArrayList<>();
                            ArrayList<BillAnnexModel> annexs = new ArrayList<>();
                            ArrayList<BaseAtypeInfo> sets = new ArrayList<>();

                            // Every element was built by toChangeModel, so the cast holds; each
                            // row's order number, external fields and three custom fields are
                            // blanked.
                            for (int i = 0; i < details.size(); i++) {
                                ((DetailModel_SaleBill) details.get(i)).dlyorder = "0";
                                ((DetailModel_SaleBill) details.get(i)).externaldlyorder = "";
                                ((DetailModel_SaleBill) details.get(i)).externalvchcode = "";
                                ((DetailModel_SaleBill) details.get(i)).wlbcustom01 = "";
                                ((DetailModel_SaleBill) details.get(i)).wlbcustom02 = "";
                                ((DetailModel_SaleBill) details.get(i)).wlbcustom03 = "";
                            }
                            // byptype true marks this result as built from goods rather than from
                            // a whole copied bill.
                            toAddReturn(SaleHistoryListActivity.this, mode, sets, details, sns, annexs, true);
                        } else {//销售订单
                            // Sales order branch: the same header reset, but with the order header
                            // type and toChangeOrderModel for the details.
                            NdxModel_SaleOrderBill mode = new NdxModel_SaleOrderBill();
                            mode.vchcode = "0";
                            mode.externalvchcode = "0";
                            mode.externalvchtype = "";
                            mode.timestamp = "0";
                            mode.billdate = DateTimeUtils.getNowDateString();
                            mode.ctypeid = model.getCtypeid();
                            mode.cfullname = model.getCfullname();
                            mode.ktypeid = model.getKtypeid();
                            mode.kfullname = model.getKfullname();

                            ArrayList<DetailModel_Bill> details = new ArrayList<>();

                            for (int i = 0; i < listShop.size(); i++) {
                                details.add(toChangeOrderModel(listShop.get(i)));
                            }

                            ArrayList<BillSNModel> sns = new ArrayList<>();
                            ArrayList<BillAnnexModel> annexs = new ArrayList<>();
                            ArrayList<BaseAtypeInfo> sets = new ArrayList<>();

                            // Every element came from toChangeOrderModel, so the cast to the order
                            // detail type holds; the same row fields are blanked.
                            for (int i = 0; i < details.size(); i++) {
                                ((DetailModel_SaleOrderBill) details.get(i)).dlyorder = "0";
                                ((DetailModel_SaleOrderBill) details.get(i)).externaldlyorder = "";
                                ((DetailModel_SaleOrderBill) details.get(i)).externalvchcode = "";
                                ((DetailModel_SaleOrderBill) details.get(i)).wlbcustom01 = "";
                                ((DetailModel_SaleOrderBill) details.get(i)).wlbcustom02 = "";
                                ((DetailModel_SaleOrderBill) details.get(i)).wlbcustom03 = "";
                            }
                            toAddReturn(SaleHistoryListActivity.this, mode, sets, details, sns, annexs, true);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Network failure shows a fixed toast and leaves the activity open.
                        ToastUtils.getInstance().show(SaleHistoryListActivity.this, "获取选择商品的价格跟踪数据失败");
                    }
                }).post();
    }

    /**
     * For each history item, every price entry is scanned, and each entry whose typeid matches
     * overwrites price, discount, units, unit rates, barcode, tax flag and tax. If two entries
     * match, the later one wins. Example: items A and B with price entries only for A leave B's
     * values unchanged.
     */
    private void resolveListShop(BillChooseGoodsForPriceModel pricemodel, ArrayList<HistoryGoodsItemModel.DetailBean> listShop) {
        //未做结果异常验证
        for (int i = 0; i < listShop.size(); i++) {
            HistoryGoodsItemModel.DetailBean newbean = listShop.get(i);
            for (int k = 0; k < pricemodel.getDetail().size(); k++) {
                BillChooseGoodsForPriceModel.DetailBean pricebean = pricemodel.getDetail().get(k);
                if (pricebean.getTypeid().equals(newbean.getTypeid())) {
                    newbean.setPrice(DecimalUtils.stringToDouble(pricebean.getPrice()));
                    newbean.setDiscount(DecimalUtils.stringToDouble(pricebean.getDiscount()));
                    newbean.setUnit(pricebean.getUnit());
                    newbean.setUnitname(pricebean.getUnitname());
                    newbean.setUnit1(pricebean.getUnit1());
                    newbean.setUnit2(pricebean.getUnit2());
                    newbean.setUnit3(pricebean.getUnit3());
                    newbean.setUnitrate1(pricebean.getUnitrate1());
                    newbean.setUnitrate2(pricebean.getUnitrate2());
                    newbean.setBarcode(pricebean.getBarcode());
                    newbean.setIstaxprice(pricebean.getIstaxprice());
                    newbean.setTax(DecimalUtils.stringToDouble(pricebean.getTax()));
                }
            }
        }
    }

    /**
     * Sales Order Bill
     */
    public void toCopyOrderBill(Context context, String vchcode) {
        // Looks up the view method for billIntentModel's bill type; an empty or null name means
        // that type cannot be copied, and a toast explains this.
        try {
            String httptarget = BillFactory.getBillViewMethod(billIntentModel.getBillType());
            if (StringUtils.isNullOrEmpty(httptarget)) {
                ToastUtils.getInstance().show(context, "当前版本不支持该类型的单据复制");
                return;
            }

            // context is cast to ActivitySupportParent; a context of another type throws here, and
            // the outer catch turns that into a toast.
            LiteHttp.with((ActivitySupportParent) context).erpServer().method(httptarget)
                    .requestParams("json", BillFactory.httpParams(vchcode).toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int httpCode, String errorCode, String decryptContext, JSONObject jsonObject) throws JSONException {
                            if (httpCode == 0) {
                                Intent intent = new Intent();
                                // The raw decrypted response and the bill type are stored in the
                                // shared BillViewDataHolder singleton.
                                BillViewDataHolder.getInstance().setData(decryptContext);
                                BillViewDataHolder.getInstance().setBilltype(model.getBillType());
                                intent.putExtra("vchcode", vchcode);
                                // The billtitle string becomes the header; vchcode, timestamp and
                                // external fields are reset and the date set to today, so the copy
                                // returns as a new order.
                                saleOrderBillNdxModel = ComFunc.parseJsonWithGson(jsonObject.getJSONObject("json").getString("billtitle"), NdxModel_SaleOrderBill.class);
                                saleOrderBillNdxModel.vchcode="0";
                                saleOrderBillNdxModel.externalvchcode="0";
                                saleOrderBillNdxModel.externalvchtype="";
                                saleOrderBillNdxModel.timestamp="0";
                                saleOrderBillNdxModel.billdate= DateTimeUtils.getNowDateString();
                                // Details, SNs and annexes are parsed from the json object's
                                // arrays; sales orders carry no settlement lines, so billsSettle
                                // is emptied.
                                billDetails = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json").getJSONArray("billdetail"), DetailModel_SaleOrderBill.class);
                                billsSns = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json").getJSONArray("billsn"), BillSNModel.class);
                                billsAnnex = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json").getJSONArray("annex"), BillAnnexModel.class);
                                billsSettle = new ArrayList<>();
                                // The details were parsed as DetailModel_SaleOrderBill, so the
                                // cast holds; the same row identifiers and custom fields are
                                // blanked as in the goods path.
                                for (int i = 0; i < billDetails.size(); i++) {
                                    ((DetailModel_SaleOrderBill) billDetails.get(i)).dlyorder = "0";
                                    ((DetailModel_SaleOrderBill) billDetails.get(i)).externaldlyorder = "";
                                    ((DetailModel_SaleOrderBill) billDetails.get(i)).externalvchcode = "";
                                    ((DetailModel_SaleOrderBill) billDetails.get(i)).wlbcustom01 = "";
                                    ((DetailModel_SaleOrderBill) billDetails.get(i)).wlbcustom02 = "";
                                    ((DetailModel_SaleOrderBill) billDetails.get(i)).wlbcustom03 = "";
                                }
                                // byptype false marks a whole-bill copy; the SNs parsed above are
                                // passed on, but toAddReturn decides whether they reach the
                                // holder.
                                toAddReturn(context, saleOrderBillNdxModel, billsSettle,
                                        billDetails, billsSns, billsAnnex, false);
                            } else {
                                ToastUtils.getInstance().show(context, errorCode);
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    ((ActivitySupportParent) context).showToast(e.getMessage());
                }
            }).post();
        } catch (Exception e) {
            // Catches exceptions thrown while building and sending the request, showing their
            // message as a toast.
            ToastUtils.getInstance().show(context, e.getMessage());
        }

    }

    /**
     * Sales Bill
     */
    public void toCopyBill(Context context, String vchcode) {
        try {
            // Unlike toCopyOrderBill, the view method comes from the incoming model's bill type.
            String httptarget = BillFactory.getBillViewMethod(model.getBillType());
            if (StringUtils.isNullOrEmpty(httptarget)) {
                ToastUtils.getInstance().show(context, "当前版本不支持该类型的单据复制");
                return;
            }

            LiteHttp.with((ActivitySupportParent) context).erpServer().method(httptarget)
                    .requestParams("json", BillFactory.httpParams(vchcode).toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int httpCode, String errorCode, String decryptContext, JSONObject jsonObject) throws JSONException {
                            if (httpCode == 0) {
                                Intent intent = new Intent();
                                BillViewDataHolder.getInstance().setData(decryptContext);
                                BillViewDataHolder.getInstance().setBilltype(model.getBillType());
                                intent.putExtra("vchcode", vchcode);
                                // The header is parsed as a sales bill header and reset the same
                                // way: vchcode and timestamp "0", external fields cleared,
                                // billdate today.
                                saleBillNdxModel = ComFunc.parseJsonWithGson(jsonObject.getJSONObject("json").getString("billtitle"), NdxModel_SaleBill.class);
                                saleBillNdxModel.vchcode="0";
                                saleBillNdxModel.externalvchcode="0";
                                saleBillNdxModel.externalvchtype="";
                                saleBillNdxModel.timestamp="0";
                                saleBillNdxModel.billdate= DateTimeUtils.getNowDateString();
                                billDetails = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json").getJSONArray("billdetail"), DetailModel_SaleBill.class);
                                billsSns = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json").getJSONArray("billsn"), BillSNModel.class);
                                billsAnnex = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json").getJSONArray("annex"), BillAnnexModel.class);
                                // Settlement lines are parsed here as well, unlike the sales order
                                // path.
                                billsSettle = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json").getJSONArray("billsettle"), BaseAtypeInfo.class);
                                // The details were parsed as DetailModel_SaleBill, so the cast
                                // holds; row identifiers and custom fields are blanked.
                                for (int i = 0; i < billDetails.size(); i++) {
                                    ((DetailModel_SaleBill) billDetails.get(i)).dlyorder = "0";
                                    ((DetailModel_SaleBill) billDetails.get(i)).externaldlyorder = "";
                                    ((DetailModel_SaleBill) billDetails.get(i)).externalvchcode = "";
                                    ((DetailModel_SaleBill) billDetails.get(i)).wlbcustom01 = "";
                                    ((DetailModel_SaleBill) billDetails.get(i)).wlbcustom02 = "";
                                    ((DetailModel_SaleBill) billDetails.get(i)).wlbcustom03 = "";
                                }
                                // byptype false again marks a whole-bill copy.
                                toAddReturn(context, saleBillNdxModel, billsSettle,
                                        billDetails, billsSns, billsAnnex, false);
                            } else {
                                ToastUtils.getInstance().show(context, errorCode);
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    ((ActivitySupportParent) context).showToast(e.getMessage());
                }
            }).post();
        } catch (Exception e) {
            // Same catch rule as in toCopyOrderBill.
            ToastUtils.getInstance().show(context, e.getMessage());
        }

    }

    /**
     * Returns the copied bill to the caller as a new bill
     * <p>
     * content      Transaction title
     * settles      Settlement details
     * details      Transaction body details
     * sns          SN
     * annexs       Appendixes
     */
    public void toAddReturn(Context context, NdxModel_Bill content, ArrayList<BaseAtypeInfo> settles, ArrayList<DetailModel_Bill> details, ArrayList<BillSNModel> sns, ArrayList<BillAnnexModel> annexs, boolean byptype) {
        // Header, settlements, annexes and flags travel in the intent, while details and SNs go
        // through BillViewDataHolder instead.
        Intent intent = new Intent();

        intent.putExtra("operation", "new");
        // operation "new" is set both as an extra and on the header itself, so either one tells
        // the caller to create a bill.
        content.operation = "new";
        intent.putExtra("billndx", content);
        intent.putExtra("settle", settles);
        intent.putExtra("byptype", byptype);

        // BillFactory.setSnForDetailModel receives the details and SNs before the details are
        // stored in the holder.
        BillFactory.setSnForDetailModel(details, sns);
        BillViewDataHolder.getInstance().setBillDetails(details);
        // The stored SN list depends on the selected tab, not on which copy method ran. Example:
        // toCopyBill with the bill tab showing stores an empty SN list even though SNs were
        // parsed.
        if (selectedFragmentIndex == 0) {
            BillViewDataHolder.getInstance().setBillsSns(new ArrayList<>());
        } else {
            BillViewDataHolder.getInstance().setBillsSns(sns);
        }

        intent.putExtra("billannexs", annexs);
        // ctypetotal is the header's debt total converted with Double.valueOf.
        intent.putExtra("ctypetotal", Double.valueOf(content.getDebttotal()));
        ((Activity) context).setResult(RESULT_OK, intent);
        ((Activity) context).finish();
    }

    /***
     * Converts a history goods item into a sales bill detail
     * @param bean
     * @return
     */
    public DetailModel_SaleBill toChangeModel(HistoryGoodsItemModel.DetailBean bean) {
        /***
         * Conversion summary quantity
         */
        bean.calculateByinputqty(this);
        // calculateByinputqty first updates the bean, so the derived totals read below reflect its
        // input quantity. The price goes through priceToZeroWithDouble, while the other money and
        // rate fields have trailing zeros removed.
        DetailModel_SaleBill shop = new DetailModel_SaleBill();
        shop.set_typeid(bean.getTypeid());
        shop.setUsercode(bean.getUsercode());
        shop.setFullname(bean.getFullname());
        shop.setStandard(bean.getStandard());
        shop.set_type(bean.getType());
        shop.setPcomment(bean.getPcomment());
        shop.setImgurl(bean.getImgurl());
        shop.setPrice(DecimalUtils.priceToZeroWithDouble(bean.getPrice()));
        shop.setDiscount(DecimalUtils.qtyRemoveEndZero(bean.getDiscount()));
        // allqty takes the bean's qty, while qty itself is set at the end from the input quantity.
        shop.setAllqty(bean.getQty());
        shop.setDiscountprice(DecimalUtils.priceRemoveEndZero(bean.getDiscountprice()));
        shop.setDiscounttotal(DecimalUtils.priceRemoveEndZero(bean.getDiscounttotal()));
        shop.setTaxprice(DecimalUtils.priceRemoveEndZero(bean.getTaxprice()));
        shop.setTax_total(DecimalUtils.priceRemoveEndZero(bean.getTax_total()));
        shop.setTotal(DecimalUtils.priceRemoveEndZero(bean.getTotal()));
        shop.setTaxtotal(DecimalUtils.priceRemoveEndZero(bean.getTaxtotal()));
        shop.setUnit(bean.getUnit());
        shop.setUnitname(bean.getUnitname());
        shop.setUnit1(bean.getUnit1());
        shop.setUnit2(bean.getUnit2());
        shop.setUnitrate1(bean.getUnitrate1());
        shop.setUnit3(bean.getUnit3());
        shop.setUnitrate2(bean.getUnitrate2());
        shop.setBarcode(bean.getBarcode());
        shop.setTax(DecimalUtils.qtyRemoveEndZero(bean.getTax()));
        shop.setHasblockno(bean.getHasblockno());
        shop.setHasserialno(bean.getHasserialno());
        shop.setExpiredate(bean.getExpiredate());
        // String.valueOf turns the input quantity into the detail's quantity text.
        shop.setQty(String.valueOf(bean.getInputqty()));
        return shop;
    }

    /**
     * Same mapping as toChangeModel, but into a sales order detail; it also recalculates from the
     * input quantity first.
     */
    public DetailModel_SaleOrderBill toChangeOrderModel(HistoryGoodsItemModel.DetailBean bean) {
        /***
         * Conversion summary quantity
         */
        bean.calculateByinputqty(this);
        DetailModel_SaleOrderBill shop = new DetailModel_SaleOrderBill();
        shop.set_typeid(bean.getTypeid());
        shop.setUsercode(bean.getUsercode());
        shop.setFullname(bean.getFullname());
        shop.setStandard(bean.getStandard());
        shop.set_type(bean.getType());
        shop.setPcomment(bean.getPcomment());
        shop.setImgurl(bean.getImgurl());
        // Price, discount and money fields use the same DecimalUtils formatting as the sales bill
        // mapping.
        shop.setPrice(DecimalUtils.priceToZeroWithDouble(bean.getPrice()));
        shop.setDiscount(DecimalUtils.qtyRemoveEndZero(bean.getDiscount()));
        shop.setAllqty(bean.getQty());
        shop.setDiscountprice(DecimalUtils.priceRemoveEndZero(bean.getDiscountprice()));

        shop.setDiscounttotal(DecimalUtils.priceRemoveEndZero(bean.getDiscounttotal()));

        shop.setTaxprice(DecimalUtils.priceRemoveEndZero(bean.getTaxprice()));

        shop.setTax_total(DecimalUtils.priceRemoveEndZero(bean.getTax_total()));


        shop.setTotal(DecimalUtils.priceRemoveEndZero(bean.getTotal()));
        shop.setTaxtotal(DecimalUtils.priceRemoveEndZero(bean.getTaxtotal()));
        shop.setUnit(bean.getUnit());
        shop.setUnitname(bean.getUnitname());
        shop.setUnit1(bean.getUnit1());
        shop.setUnit2(bean.getUnit2());
        shop.setUnitrate1(bean.getUnitrate1());
        shop.setUnit3(bean.getUnit3());
        shop.setUnitrate2(bean.getUnitrate2());
        shop.setBarcode(bean.getBarcode());
        shop.setTax(DecimalUtils.qtyRemoveEndZero(bean.getTax()));
        shop.setHasblockno(bean.getHasblockno());
        shop.setHasserialno(bean.getHasserialno());

        shop.setExpiredate(bean.getExpiredate());

        // qty again comes from the input quantity and allqty from the bean's qty.
        shop.setQty(String.valueOf(bean.getInputqty()));

        return shop;
    }

    /**
     * 转换mode
     * @param oldModel
     * @param newModel
     */
    public void toNewModel(SaleHistoryIntentModel oldModel, SaleHistoryIntentModel newModel) {
        // Copies nine fields from the second argument into the first; oldModel is the destination,
        // and newModel is only read.
        oldModel.setBenginDate(newModel.getBenginDate());
        oldModel.setEndDate(newModel.getEndDate());
        oldModel.setCtypeid(newModel.getCtypeid());
        oldModel.setCfullname(newModel.getCfullname());
        oldModel.setKtypeid(newModel.getKtypeid());
        oldModel.setKfullname(newModel.getKfullname());
        oldModel.setEtypeid(newModel.getEtypeid());
        oldModel.setEfullname(newModel.getEfullname());
        oldModel.setBillType(newModel.getBillType());
    }
}
