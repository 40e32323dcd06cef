/*
 * Shows one delivery bill's header and its paged detail rows, and lets the user change received
 * quantities, attach photos, add a comment and set up payment accounts before sending a sign-for
 * request to the ERP server. The static startActivityForResult fetches the bill header first and
 * opens the page with it as an extra, which getPageParam reads back. initData fills the header and
 * wires the paged detail request. personalMethod wires the receipt, search and sign buttons.
 * Edited rows are collected in saveModels, reapplied to every reloaded page, and read by DoSignFor
 * to build the unreceived-detail list. The dataChanged flag decides whether leaving with the back
 * key asks for confirmation, and deliverySuccess returns RESULT_OK to the caller.
 */
package com.nordenia.wlbonline.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.activity.GatheringQrCodeActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBoxMini;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.adapter.MyDeliveryBillDetailAdapter;
import com.nordenia.wlbonline.other.model.DeliveryReceiptAtypeModel;
import com.nordenia.wlbonline.other.model.MyDeliveryBillDetail;
import com.nordenia.wlbonline.other.model.MyDeliveryBillTitleInfo;
import com.nordenia.wlbonline.other.tool.DeliveryReceiptDataHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("MyDeliveryDetailActivity->配送详情")
public class MyDeliveryDetailActivity extends BaseModelActivity {
    /**
     * 标题信息（表头合计数据）
     * Serializable
     */
    private static final String INTENT_BILLTITLEINFO = "billtitleinfo";
    /**
     * Extra keys written by startActivityForResult and read by getPageParam; both sides must use
     * these same constants or the page opens with null bill identifiers.
     */
    private static final String INTENT_VCHTYPE = "vchtype";
    private static final String INTENT_VCHCODE = "vchcode";

    private WLBTextViewParent txt_bfullname;
    private WLBTextViewParent txt_address;
    private WLBTextViewParent txt_number;
    private WLBTextViewParent txt_kind;
    private WLBTextViewParent txt_qty;
    private WLBTextViewParent txt_bzqty;
    private WLBTextViewParent txt_total;
    private WLBSearchView searchview;
    private RecyclerView recycler_details;
    private WLBImageBoxMini imgbox_rece;
    private WLBRowBySelect receivingaccountView;
    private WLBEditText edit_comment;
    private WLBButtonParent btn_allrefuse;
    private WLBButtonParent btn_rece;
    private LinearLayout ll_rece;
    private String vchtype;
    private String vchcode;
    private MyDeliveryBillTitleInfo titleInfo;
    private LeptonLoadMoreAdapter mAdapter;
    private LiteHttp mLiteHttp;
    /**
     * Bill date from the header, set by SetTitleSumData; DoSignFor refuses to sign while the
     * current time is earlier than this date.
     */
    private String billdate = "";
    /**
     * Payment allocations returned from DeliveryReceiptActivity. They are passed back to it on the
     * next selection so earlier entries can be edited, and a long click clears them.
     */
    private ArrayList<DeliveryReceiptAtypeModel> receiptedModels = new ArrayList<>();
    /**
     * Payment total as returned by the receipt page, kept as text; it is sent unchanged as
     * receivedtotal and passed to the QR payment page.
     */
    private String receiptedTotal = "0";
    /**
     * Every row the user has edited, with at most one entry per dlyorder. It outlives list
     * reloads, so edits survive paging and searching, and it is the only source of rows for the
     * sign-for details.
     */
    private ArrayList<MyDeliveryBillDetail.DetailBean> saveModels = new ArrayList<>();
    //跟踪数据是否变化，如果未改变，return回去
    private Boolean dataChanged = false;


    /**
     * Fetches the bill header before opening the page, so the page never starts without it. A
     * negative result code or a network failure only shows a toast and opens nothing. The cast
     * requires the caller to be an ActivitySupportParent, otherwise a ClassCastException is
     * thrown.
     */
    public static final void startActivityForResult(Activity activity, String vchtype, String vchcode, int requestCode) {
        LiteHttp.with((ActivitySupportParent) activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取待配送单据表头信息")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchcode", vchcode)
                .jsonParam("vchtype", vchtype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String message, String s1, JSONObject jsonObject) throws JSONException {
                        // A negative code is a server-side rejection; its message is shown and no
                        // page is opened.
                        if (i < 0) {
                            WLBToast.showToast(activity, message);
                            return;
                        }
                        // The raw JSON body is parsed into the header model, which travels as a
                        // Serializable extra and is cast back in getPageParam.
                        MyDeliveryBillTitleInfo titleInfo = ComFunc.parseJsonWithGson(s1, MyDeliveryBillTitleInfo.class);

                        Intent intent = new Intent(activity, MyDeliveryDetailActivity.class);
                        intent.putExtra(INTENT_VCHTYPE, vchtype);
                        intent.putExtra(INTENT_VCHCODE, vchcode);
                        intent.putExtra(INTENT_BILLTITLEINFO, titleInfo);
                        // The caller receives the result under its own requestCode;
                        // deliverySuccess is the only place in this class that sets RESULT_OK.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("配送详情");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_mydelivery_detail);
    }

    @Override
    protected void getPageParam() {
        vchtype = getIntent().getStringExtra(INTENT_VCHTYPE);
        vchcode = getIntent().getStringExtra(INTENT_VCHCODE);
        titleInfo = (MyDeliveryBillTitleInfo) getIntent().getSerializableExtra(INTENT_BILLTITLEINFO);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txt_bfullname = findViewById(R.id.txt_bfullname);
        txt_address = findViewById(R.id.txt_address);
        txt_number = findViewById(R.id.txt_number);
        txt_kind = findViewById(R.id.txt_kind);
        txt_qty = findViewById(R.id.txt_qty);
        txt_bzqty = findViewById(R.id.txt_bzqty);
        txt_total = findViewById(R.id.txt_total);
        searchview = findViewById(R.id.searchview);
        recycler_details = findViewById(R.id.recycler_details);
        imgbox_rece = findViewById(R.id.imgbox_rece);
        imgbox_rece.setTitleColor(com.zalderex.R.color.color_FF1A1A1A);
        imgbox_rece.setCanChooseAlbum(ConfigComm.canChooseAlbum());
        receivingaccountView = findViewById(R.id.receivingaccountView);
        receivingaccountView.setTitleColor(com.zalderex.R.color.color_FF1A1A1A);
        // The receipt row is optional and starts with an empty hint; its value is filled only
        // after the receipt page returns.
        receivingaccountView.setIsMustInput(false);
        receivingaccountView.setTitle("收款");
        receivingaccountView.setDivideVisible(false);
        receivingaccountView.setSelectorHint("");
        edit_comment = findViewById(R.id.edit_comment);
        btn_allrefuse = findViewById(R.id.btn_allrefuse);
        btn_rece = findViewById(R.id.btn_rece);
        ll_rece = findViewById(R.id.ll_rece);
    }

    @Override
    protected void initData() {
        // Needs titleInfo from the intent and the views found in initView; it also sets billdate,
        // which DoSignFor depends on.
        SetTitleSumData(titleInfo);

        //获取待配送单据明细
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取待配送单据明细")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("imgsource", "11")
                .jsonParam("searchstr", "")
                .jsonParam("vchtype", vchtype)
                .jsonParam("vchcode", vchcode);
        // mAdapter is declared as the base load-more adapter but built as
        // MyDeliveryBillDetailAdapter, which the later cast for the row-change listener relies on.
        mAdapter = new MyDeliveryBillDetailAdapter(mContext, mLiteHttp, vchtype);
        recycler_details.setLayoutManager(new LinearLayoutManager(this));
        recycler_details.setAdapter(mAdapter);
        mAdapter.start();
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<MyDeliveryBillDetail>() {
            @Override
            public MyDeliveryBillDetail convert(String s, MyDeliveryBillDetail myDeliveryBillDetail) {
                // Each freshly loaded row takes its received quantities and assqty from the saved
                // row with the same dlyorder. Example: row A-3 was set to received 2, a search
                // reloads it with the server value, and this loop restores 2 before the row is
                // shown.
                MyDeliveryBillDetail tempDetail = new Gson().fromJson(s, MyDeliveryBillDetail.class);
                for (MyDeliveryBillDetail.DetailBean bean :
                        tempDetail.getDetail()) {
                    for (MyDeliveryBillDetail.DetailBean saveBean :
                            saveModels) {
                        if (bean.getDlyorder().equals(saveBean.getDlyorder())) {
                            bean.setReceivedqty(saveBean.getReceivedqty());
                            bean.setReceivedqtyunit1(saveBean.getReceivedqtyunit1());
                            bean.setReceivedqtyunit2(saveBean.getReceivedqtyunit2());
                            bean.setReceivedqtyunit3(saveBean.getReceivedqtyunit3());
                            bean.setAssqty(saveBean.getAssqty());
                        }
                    }
                }
                return tempDetail;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int nCode, String strMessage, MyDeliveryBillDetail myDeliveryBillDetail, JSONObject respObj) {
                // A load-more result is appended to the list; any other load, such as the first
                // load or a reload after a search, replaces the list.
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(myDeliveryBillDetail.getDetail());
                } else {
                    mAdapter.setDatas(myDeliveryBillDetail.getDetail());
                }
            }
        });
        ((MyDeliveryBillDetailAdapter) mAdapter).setOnDetailItemDataChange(new MyDeliveryBillDetailAdapter.DetailItemDataChange() {
            @Override
            public void onDataChange(MyDeliveryBillDetail.DetailBean newBean) {
                // Any row edit marks the page as changed. A saved row with the same dlyorder is
                // updated in place and the loop stops at the first match; only when none matches
                // is the edited bean added, which keeps one entry per dlyorder.
                dataChanged = true;
                boolean update = false;
                for (MyDeliveryBillDetail.DetailBean bean :
                        saveModels) {
                    if (bean.getDlyorder().equals(newBean.getDlyorder())) {
                        update = true;
                        bean.setReceivedqty(newBean.getReceivedqty());
                        bean.setReceivedqtyunit1(newBean.getReceivedqtyunit1());
                        bean.setReceivedqtyunit2(newBean.getReceivedqtyunit2());
                        bean.setReceivedqtyunit3(newBean.getReceivedqtyunit3());
                        bean.setAssqty(newBean.getAssqty());

                        break;
                    }
                }
                if (!update) {
                    saveModels.add(newBean);
                }
            }
        });
    }


    @Override
    protected void personalMethod() {
        receivingaccountView.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {

                // Opens the payment page with the current row title, the bill total, the current
                // paid total and the existing allocations; its answer arrives in onActivityResult
                // under TO_DELIVERY_RECEIPT.
                DeliveryReceiptActivity.startActivityForResult(
                        MyDeliveryDetailActivity.this,
                        receivingaccountView.getTitle(),
                        titleInfo.getTotal(),
                        receiptedTotal,
                        receiptedModels,
                        ConstResult.TO_DELIVERY_RECEIPT);
            }

            @Override
            public void onAfterLongClick(View view) {
                // A long click resets the allocations and the total to zero locally, so a later
                // sign-for sends no payment lines.
                receiptedModels.clear();
                receiptedTotal = "0";
            }

            @Override
            public void onAfterSelectClick(View view, String s, String s1, Object o) {
            }
        });

        // Removes the watcher the field reports as its current one before adding a watcher that
        // marks the page changed once input settles, so edits to the comment trigger the leave
        // prompt.
        edit_comment.removeTextChangedListener(edit_comment.getTextWatcher());
        edit_comment.addTextChangedListener(new InputTextWatcher(edit_comment, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String s) {
                dataChanged = true;
            }
        }));

        searchview.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String s) {
                // Only the filter of the shared request changes; reloaded rows pass through
                // convert, so saved edits stay visible. Searching does not set dataChanged.
                mLiteHttp.jsonParam("searchstr", s);
                mAdapter.refresh();
            }
        });

        //全部拒收
        btn_allrefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 is a full refusal. DoSignFor builds detail rows only for code 1, so a
                // refusal sends an empty unreceiveddetails array.
                DoSignFor("3");
            }
        });

        //全部签收
        btn_rece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //签收
                DoSignFor("1");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any result without data, is ignored for every request code,
        // camera results included.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            // The camera and album results for the image box both count
            // as unsaved changes.
            case ConstResult.TO_DEFINE_CAMERA:
                //拍照 box
                dataChanged = true;
                imgbox_rece.onDefineCameraResult(data);
                break;
            case ConstResult.REQUEST_CODE_CHOOSE_MEDIA:
                //相册 box
                dataChanged = true;
                imgbox_rece.onSelectMediaResult(data);
                break;
            case ConstResult.TO_DELIVERY_RECEIPT:
                //收款账户选择返回
                dataChanged = true;
                // The allocations come from the DeliveryReceiptDataHolder singleton, not from the
                // intent; only the total travels as an intent extra.
                receiptedModels.clear();
                receiptedModels.addAll(DeliveryReceiptDataHolder.getInstance().getReceiptAtypeModels());

                receiptedTotal = data.getStringExtra("receiptedtotal");
                // An empty or "0" total clears the receipt row, and any other total is shown as
                // its name. After that the QR payment page opens with this total either way,
                // including zero.
                if (StringUtils.isNullOrEmpty(receiptedTotal) || receiptedTotal.equals("0")) {
                    receivingaccountView.setNameAndValue("", "");
                } else {
                    receivingaccountView.setNameAndValue(receiptedTotal, "");
                }


                //跳转收款二维码界面
                GatheringQrCodeActivity.start(
                        mContext,
                        vchtype,
                        vchcode,
                        receiptedTotal, //total
                        titleInfo.getNumber(),
                        false,
                        false);
                break;
            case ConstResult.TO_GET_BARCODE_OR_PTYPE: //扫码
                // A scanned barcode becomes the search text and reloads the list through the
                // shared request; a missing barcode ends handling without a reload.
                String code = data.getStringExtra("barcode");
                if (code == null) {
                    return;
                }
                searchview.setSearchText(code);
                mLiteHttp.jsonParam("searchstr", code);
                mAdapter.refresh();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is skipped so its default back handling does not run;
        // showBackNotice decides whether the page closes.
        int i = event.getKeyCode();
        if (i == KeyEvent.KEYCODE_BACK) {
            showBackNotice();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Rounds to six places before rounding to two, so binary noise is removed first; for example
     * 1.0049999999 becomes 1.005 before the two-place step.
     */
    private double mround(double data) {
        data = DecimalUtils.round6(data);
        data = DecimalUtils.round2(data);
        return data;
    }

    private void DoSignFor(String recesign) {


        Date nowdate = new Date();
        // Signing is blocked with a toast naming the bill date when the device time is earlier
        // than that date.
        if (nowdate.before(DateTimeUtils.stringToDate(billdate))) {
            WLBToast.showToast(mContext, String.format("签收日期不能早于单据日期“%s”", billdate));
            return;
        }
        JSONArray details = new JSONArray();
        // List.sort needs API 24, so only newer devices order rows by numeric row number, for
        // example "2" before "10". On older devices rows stay in the order they were edited.
        if (saveModels.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            saveModels.sort(new Comparator<MyDeliveryBillDetail.DetailBean>() {
                @Override
                public int compare(MyDeliveryBillDetail.DetailBean o1, MyDeliveryBillDetail.DetailBean o2) {
                    return DecimalUtils.stringToInt(o1.getRowno()) > DecimalUtils.stringToInt(o2.getRowno()) ? 1 : -1;
                }
            });
        }

        /**
         * unreceiveddetails 未收明细
         * jsonarray
         * dlyorder   单据号-行号
         * qty 未签收数量
         * price  单价
         * discount 折扣率
         * unit 单位
         * tax 税率
         * total 金额
         */
        if (recesign.equals("1")) {
            // Set to 1 as soon as any edited row has a nonzero received quantity. It drives the
            // choice between status 3 and status 2 below.
            int bitotal = 0;
            // Working values for one row, overwritten on each pass; only dtotalqty adds up across
            // rows, as the total unreceived quantity.
            double dtotalqty = 0;
            double dprice = 0;
            double dtaxprice = 0;
            double ddiscountprice = 0;
            double ddiscount = 0;
            double dtax = 0;
            double dtotal = 0;
            double ddiscounttotal = 0;
            double dtax_total = 0;
            double dtaxtotal = 0;
            double doripric = 0;
            double doridiscountprice = 0;
            double doritaxprice = 0;
            double doptotal = 0;
            double dorpdiscounttotal = 0;
            double doritax_total = 0;
            double doriptaxtotal = 0;

            for (MyDeliveryBillDetail.DetailBean bean : saveModels) {
                JSONObject detail = new JSONObject();
                try {

                    // A row whose received quantity equals its shipped quantity is fully signed
                    // and sends no detail. Example: qty 5 and received 5 is skipped and sets
                    // bitotal; qty 0 and received 0 is skipped without setting it.
                    if (DecimalUtils.stringToDoubleQty(bean.getQty()) == DecimalUtils.stringToDoubleQty(bean.getReceivedqty())) {
                        //全部签收 不需要拆单
                        if (DecimalUtils.stringToDoubleQty(bean.getReceivedqty()) != 0) {
                            bitotal = 1;
                        }
                        continue;
                    }

                    ddiscount = DecimalUtils.stringToDouble(bean.getDiscount());
                    // A discount below 0.0001, including zero or unparseable text, counts as 1 (no
                    // discount), which selects the shortcut branches below.
                    ddiscount = ddiscount < 0.0001 ? 1.0
                            : ddiscount;//折扣率过小时默认1

                    dtax = DecimalUtils.stringToDouble(bean.getTax());//税率
                    dtaxprice = DecimalUtils.stringToDoublePrice(bean.getTaxprice());//含税单价

                    // The unreceived remainder is what gets sent. Example: qty 10 and received 4
                    // gives 6, which is also added to dtotalqty.
                    double currentQty = DecimalUtils.stringToDoubleQty(bean.getQty()) - DecimalUtils.stringToDoubleQty(bean.getReceivedqty());
                    dtotalqty += currentQty;//拆单总数 qty
                    if (DecimalUtils.stringToDoubleQty(bean.getReceivedqty()) != 0) {
                        bitotal = 1;
                    }

                    // When nothing was received, the row's own price and amount fields, rounded,
                    // are sent as they are, so a refused row keeps its original amounts.
                    dprice = DecimalUtils.stringToDoublePrice(bean.getPrice());//不含税单价
                    dtotal = mround(DecimalUtils.stringToDouble(bean.getTotal()));//金额
                    ddiscounttotal = mround(DecimalUtils.stringToDouble(bean.getDiscounttotal()));//折扣额
                    ddiscountprice = DecimalUtils.stringToDoublePrice(bean.getDiscountprice());//折扣单价
                    dtax_total = mround(DecimalUtils.stringToDouble(bean.getTax_total()));//含税金额
                    dtaxtotal = mround(DecimalUtils.stringToDouble(bean.getTaxtotal()));//税额
                    doripric = DecimalUtils.stringToDoublePrice(bean.getOriprice());//修改后不含税单价
                    doptotal = mround(DecimalUtils.stringToDouble(bean.getOritotal()));//修改后不含税金额
                    dorpdiscounttotal = mround(DecimalUtils.stringToDouble(bean.getOridiscounttotal()));//修改后不含税折扣额
                    doridiscountprice = DecimalUtils.stringToDoublePrice(bean.getOridiscountprice());//修改后不含税折扣单价
                    doritax_total = mround(DecimalUtils.stringToDouble(bean.getOritax_total()));//修改后含税金额
                    doritaxprice = DecimalUtils.stringToDoublePrice(bean.getOritaxprice());//修改后含税单价
                    doriptaxtotal = mround(DecimalUtils.stringToDouble(bean.getOritaxtotal()));//修改后税额

                    // With a partial receipt, the amounts are derived again for the remainder.
                    // Example: taxprice 11.3, tax 13, qty 6 and discount 1 give discountprice 10,
                    // price 10, tax_total 67.8, taxtotal 7.8, and discounttotal and total both 60.
                    // With discount 0.8 the price becomes 12.5 and the total 75. The ori values
                    // repeat the same steps from oritaxprice, which is sent unchanged.
                    if (DecimalUtils.stringToDouble(bean.getReceivedqty()) != 0) {
                        ddiscountprice = DecimalUtils.roundPrice(dtaxprice / (1 + dtax / 100));//折扣单价==含税单价/(1+税率/100)
                        dprice = ddiscount == 1 ? ddiscountprice : DecimalUtils.roundPrice(ddiscountprice / ddiscount);//单价==折扣单价/折扣
                        dtax_total = mround(dtaxprice * currentQty);//含税金额==含税单价*数量
                        dtaxtotal = dtax == 0 ? 0.00 : mround(dtax_total / ((100 + dtax) / 100) * (dtax / 100));//四舍五入（含税金额/(（100.0+税率）/100.0)*税率/100.0)
                        ddiscounttotal = mround(dtax_total - dtaxtotal);//折扣额==含税金额-税额
                        dtotal = ddiscount == 1 ? ddiscounttotal : mround(currentQty * dprice); //金额=数量*单价

                        //修改后
                        doridiscountprice = DecimalUtils.roundPrice(doritaxprice / (1 + dtax / 100));//折扣单价==含税单价/(1+税率/100)
                        doripric = ddiscount == 1 ? doridiscountprice : DecimalUtils.roundPrice(doridiscountprice / ddiscount);//单价==折扣单价/折扣
                        doritax_total = mround(doritaxprice * currentQty);//含税金额==含税单价*数量
                        doriptaxtotal = dtax == 0 ? 0.00 : mround((dtax / 100) * (doritax_total / ((100 + dtax) / 100)));//四舍五入（含税金额/(（100.0+税率）/100.0)*税率/100.0)
                        dorpdiscounttotal = mround(doritax_total - doriptaxtotal);//折扣额==含税金额-税额
                        doptotal = ddiscount == 1 ? dorpdiscounttotal : mround(currentQty * doripric); //不含税金额=数量*单价
                    }


                    // Discount, unit and tax are passed through as the row's raw text, while the
                    // computed numbers go through the qty, price or total formatter that matches
                    // their kind.
                    detail.put("dlyorder", bean.getDlyorder());//单据号-行号
                    detail.put("qty", DecimalUtils.qtyToZeroWithDouble(currentQty));//数量 ;减已签收量

                    detail.put("price", DecimalUtils.priceToZeroWithDouble(dprice));//单价
                    detail.put("discount", bean.getDiscount());//折扣率
                    detail.put("unit", bean.getUnit());//单位
                    detail.put("tax", bean.getTax());//税率
                    detail.put("total", DecimalUtils.totalToZeroWithDouble(dtotal));//金额
                    detail.put("discounttotal", DecimalUtils.totalToZeroWithDouble(ddiscounttotal));//折扣额
                    detail.put("discountprice", DecimalUtils.priceToZeroWithDouble(ddiscountprice));//折扣单价
                    detail.put("tax_total", DecimalUtils.totalToZeroWithDouble(dtax_total));//含税金额
                    detail.put("taxprice", DecimalUtils.priceToZeroWithDouble(dtaxprice));//含税单价
                    detail.put("taxtotal", DecimalUtils.totalToZeroWithDouble(dtaxtotal));//税额

                    detail.put("oriprice", DecimalUtils.priceToZeroWithDouble(doripric));//修改后不含税单价
                    detail.put("oritotal", DecimalUtils.totalToZeroWithDouble(doptotal));//修改后不含税金额
                    detail.put("oridiscounttotal", DecimalUtils.totalToZeroWithDouble(dorpdiscounttotal));//修改后不含税折扣额
                    detail.put("oridiscountprice", DecimalUtils.priceToZeroWithDouble(doridiscountprice));//修改后不含税折扣单价
                    detail.put("oritax_total", DecimalUtils.totalToZeroWithDouble(doritax_total));//修改后含税金额
                    detail.put("oritaxprice", DecimalUtils.priceToZeroWithDouble(doritaxprice));//修改后含税单价
                    detail.put("oritaxtotal", DecimalUtils.totalToZeroWithDouble(doriptaxtotal));//修改后税额

                    details.put(detail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            //行数相等、此次签收的所有行已签收数量为零	recesign=3  ；
            if (saveModels.size() == DecimalUtils.stringToInt(titleInfo.getDetailcount()) && bitotal == 0) {
                recesign = "3";
            } else if (dtotalqty != 0) {
                //此次签收的有部分签收 recesign=2
                recesign = "2";
            }

        }

        JSONArray receiptedlist = new JSONArray();
        for (DeliveryReceiptAtypeModel model : receiptedModels) {
            try {
                // Allocations with a zero amount are left out of receiptedlist; receivedtotal is
                // still sent as receiptedTotal.
                if (DecimalUtils.stringToDoubleTotal(model.getTotal()) == 0) {
                    //金额为零时不提交
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("atypeid", model.getTypeid());
                item.put("total", model.getTotal());
                receiptedlist.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        JSONObject param = new JSONObject();
        try {
            /**
             * recepic 签收图片列表
             * comment 签收备注
             * receivedtotal 收款合计
             * unreceiveddetails 未收明细 jsonarray
             * vchtype
             * vchcode
             * recesign 签收状态
             * receivedguid 手机标识Guid
             * receiptedlist 收款列表 jsonarray
             * [
             * {
             * "atypeid": 1,
             * "total":  10.00
             * }
             * ]
             */
            param.put("recepic", imgbox_rece.getImageNames());
            param.put("vchtype", vchtype);
            param.put("vchcode", vchcode);
            param.put("comment", edit_comment.getText().toString());
            param.put("receiptedlist", receiptedlist);
            param.put("receivedtotal", receiptedTotal);
            param.put("unreceiveddetails", details);
            param.put("receivedguid", BillUtils.getGuid(getBaseContext()));
            param.put("recesign", recesign);//全部签收recesign=1；部分签收recesign=2；全部拒收recesign=3；

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the whole request as one JSON string under "json" together with the images. Only
        // code 0, or a rejection saying the bill is already signed, closes the page; every other
        // outcome shows a toast and leaves the page open so the user can retry.
        LiteHttp.with((ActivitySupportParent) mContext)
                .erpServer()
                .method("deliveryreceipt")
                .imgPath(imgbox_rece.getUploadImages())
                .useNewImageNames(false)
                .requestParams("json", param.toString())
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int i, String s) {
                        WLBToast.showToast(mContext, s);

                        // A rejection whose message says the bill is already signed ends the page
                        // with the same success result as a normal sign-for.
                        if (s.contains("当前单据已签收")){
                            //标记已签收
                            deliverySuccess();
                        }
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String message, String s1, JSONObject jsonObject) throws JSONException {
                        WLBToast.showToast(mContext, message);
                        // Positive codes show the server message but keep the page open; only 0
                        // counts as signed.
                        if (i == 0) {
                            //标记已签收
                            deliverySuccess();
                        }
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
     * Adds a success flag to this page's own launch intent and returns that intent as the
     * RESULT_OK data before closing.
     */
    private void deliverySuccess() {
        getIntent().putExtra("success", true);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    //填充表头数据
    private void SetTitleSumData(MyDeliveryBillTitleInfo billTitleInfo) {
        // billdate is recorded here and later read by DoSignFor. The address row is hidden when
        // there is no address, and the bill total is shown in finance format.
        billdate = billTitleInfo.getBilldate();
        txt_bfullname.setText(billTitleInfo.getBfullname());

        txt_address.setText(billTitleInfo.getAddress());
        txt_address.setVisibility(StringUtils.isNullOrEmpty(billTitleInfo.getAddress()) ? View.GONE : View.VISIBLE);

        txt_number.setText(billTitleInfo.getNumber());
        txt_kind.setText(billTitleInfo.getKind() + "种");
        txt_qty.setText(billTitleInfo.getQty());
        txt_bzqty.setText(billTitleInfo.getBzqty());
        txt_total.setText(DecimalUtils.FinanceTotalFormat(billTitleInfo.getTotal()));
    }

    public void showBackNotice() {

        // With no recorded change the page closes at once and the keyboard is hidden. Otherwise a
        // dialog asks first: confirming closes the page without sending anything, and cancelling
        // keeps it open.
        if (!dataChanged) {
            finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            return;
        }
        NormalDialog.initTwoBtnDiaog(this,
                "提示",
                "数据未提交，确定离开？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        finish();
                    }
                },
                (dialog, v) -> dialog.dismiss()).show();
    }
}
