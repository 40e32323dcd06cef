/*
 * Shows open sales or purchase orders so the user can pick whole orders or single lines and turn
 * them into a new bill. startActivity passes the filter values and caller through intent extras
 * and a static field. onCreate picks the voucher type codes from isClient, then builds the filter
 * panel on the shared orderParam. Search text, date range, filter panel, PDA scans and the
 * Bluetooth scanner gun each reset the page index to "0" and reload through getChooseBillData.
 * CreateBill turns the checked items into JSON, posts them, and ModifyBill hands the reply to
 * BillCommon.modifyBill before this screen and its caller are finished.
 */
package com.nordenia.wlbonline.bill.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbbusinesscommon.view.wlbquery.WLBQuery;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.BillType;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillQueryInfo;
import com.nordenia.wlbonline.bill.model.ChooseOrderBillDetailModel;
import com.nordenia.wlbonline.bill.model.ChooseOrderBillGroupModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("销售选订单/采购选订单选单入口")
public class BillChooseOrderDetailsActivity extends BillChooseDetailsParentActivity {
    /**
     * Extra key naming the launching activity. onCreate uses it to look that activity up in
     * ActivityManager when sActivity is null.
     */
    private final static String PREACTIVITY = "preactivity";
    /**
     * The launching activity, set by startActivity and finished together with this screen once a
     * bill is built. Being static, it is shared by every instance and outlives any one of them.
     */
    private static ActivitySupportParent sActivity;

    /**
     * Shared scanner connection taken from SampleApplicationLike. Listeners are attached in
     * initBluetoothScannerGun and removed again in onDestroy.
     */
    private BluetoothSPP bt;
    private SharePreferenceUtil mSharePreferenceUtil;

    private PDAManager mPDAManager;
    /**
     * True between onResume and onPause. scanSearchData drops input while it is false, so scans
     * from the app-wide scanner connection start no query while this screen is in the background.
     */
    private boolean canUseBluetoothScan = true;

    /**
     * Puts every filter value into extras under the keys this class and its parent read back.
     * requestCode is both sent as an extra and used for startActivityForResult. The caller is kept
     * in sActivity so it can be finished after a bill is made.
     */
    public static void startActivity(ActivitySupportParent activity, String isformnew, String typeid,
                                     String fullname, String ktypeid, String kfullname,
                                     String ptypeid, String pfullname, String parid, String parname,
                                     String etypeid, String efullname, Double total, int requestCode, Boolean isclient,
                                     String externalvchtype, String externalvchcode) {
        Intent intent = new Intent(activity, BillChooseOrderDetailsActivity.class);
        intent.putExtra("isformnew", isformnew);
        intent.putExtra("typeid", typeid);
        intent.putExtra("fullname", fullname);
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("kfullname", kfullname);
        intent.putExtra("ptypeid", ptypeid);
        intent.putExtra("pfullname", pfullname);
        intent.putExtra("parid", parid);
        intent.putExtra("parname", parname);
        intent.putExtra("etypeid", etypeid);
        intent.putExtra("efullname", efullname);
        intent.putExtra("total", total);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("isClient", isclient);
        intent.putExtra("externalvchtype", externalvchtype);
        intent.putExtra("externalvchcode", externalvchcode);
        activity.startActivityForResult(intent, requestCode);
        sActivity = activity;
    }

    /**
     * Registered for both adapter actions in registerBoradcastReceiver. Either action shows the
     * same toast, and any other action is ignored.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {

                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra counts as false. isClient picks one of two pairs of voucher type codes.
        // Both pairs are assigned before super.onCreate, and the adapter and createAllToBill later
        // read datafrombillvhctype.
        isClient = getIntent().hasExtra("isClient") ? getIntent().getBooleanExtra("isClient", false) : false;
        if (isClient) {
            maketobillvchtype = "11";
            datafrombillvhctype = "151";
        } else {
            maketobillvchtype = "34";
            datafrombillvhctype = "150";
        }

        // Only a caller not already held in sActivity is recovered, by the name passed under
        // PREACTIVITY.
        if (sActivity == null && getIntent().hasExtra(PREACTIVITY)) {
            sActivity = (ActivitySupportParent) ActivityManager.getInstance().getActivityByName(getIntent().getStringExtra(PREACTIVITY));
        }

        // mContext is read only after super.onCreate, which the helpers below depend on.
        super.onCreate(savedInstanceState);
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        // initPDA already starts the scanner, and onResume starts it again on every return to the
        // screen.
        initPDA();
        initBluetoothScanner();
        // Registered under a fixed name so other screens can find this instance through
        // ActivityManager.
        ActivityManager.getInstance().addActivity("BillChooseOrderDetailsActivity", this);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_bill_choose_order_details);
    }

    @Override
    public void setTitle() {
        getActionBar().setTitle("选择订单");
    }

    @Override
    public void initPersonalView() {
        queryFilter = (WLBQuery) findViewById(R.id.query);
        queryFilter.setOnClickListener(this);
    }

    @Override
    public HttpOrderParam GetQueryOrderParam() {
        // Seeds orderParam from the intent-derived fields. The date range defaults to the first
        // through the last day of the current month.
        orderParam = new HttpOrderParam("1", longitude, latitude, "", typeId, "0");
        orderParam.setBcfullname(fullName);
        orderParam.setKtypeid(ktypeId);
        orderParam.setKfullname(kfullName);
        orderParam.setPtypeid(ptypeId);
        orderParam.setPfullname(pfullName);
        orderParam.setParid(parId);
        orderParam.setParname(parName);
        orderParam.setEtypeid(etypeId);
        orderParam.setEfullname(efullName);

        orderParam.setBegindate(DataBoardTimeUtil.getTimeMonthBegin());
        orderParam.setEnddate(DataBoardTimeUtil.getTimeMonthEnd());

        return orderParam;
    }

    @Override
    protected void initPersonalPageParam() {
        // Order matters: old query state is cleared first, then the six filter items are built,
        // then the views are wired to the helper those items were added to.
        clearQueryType();
        initQueryParams();
        initQueryEvent();
    }


    /**
     * Empties the query name fields and any existing QueryHelper, so rebuilding the filters never
     * appends items twice.
     */
    private void clearQueryType() {
        queryNameBySearchView = "";
        queryNameByDateViewBegin = "";
        queryNameByDateViewEnd = "";
        queryNameByQueryView.clear();
        if (queryHelper != null) {
            queryHelper.clear();
        }
    }

    private void initQueryParams() {
        // Both names are set just above, so the two checks below hold and the range ends as the
        // current month.
        queryNameByDateViewBegin = "begindate";
        queryNameByDateViewEnd = "enddate";
        orderParam.setBegindate("");
        orderParam.setEnddate("");

        if (!queryNameByDateViewBegin.equals("")) {
            orderParam.setBegindate(DataBoardTimeUtil.getTimeMonthBegin());
        }
        if (!queryNameByDateViewEnd.equals("")) {
            orderParam.setEnddate(DataBoardTimeUtil.getTimeMonthEnd());
        }

        // Creates queryHelper when it is null, so it must run before the addData calls.
        initParam();
        QueryData ctypeData;
        // The first filter item is the customer when isClient is set and the supplier otherwise.
        // resultForScreen reads it back as the party id.
        if (isClient) {
            ctypeData = new QueryData("ctype", "客户", "全部");
        } else {
            ctypeData = new QueryData("btype", "供应商", "全部");
        }
        ctypeData.setFgValue(fullName);
        ctypeData.setBgValue(typeId);
        // The party filter stays editable unless an external voucher type is given and is a visit
        // voucher. In that case the preset party is locked.
        ctypeData.setEnabled(StringUtils.isNullOrEmpty(externalvchtype)||!BillType.BillTypeComFunc.isVisitVch(externalvchtype));
        // Items must be added in this order: party, handler, warehouse, delivery date, category,
        // product. resultForScreen reads them back by index 0 to 5.
        queryHelper.addData(ctypeData);

        QueryData etypeData = new QueryData("etype", "经办人", "全部");
        etypeData.setFgValue(efullName);
        etypeData.setBgValue(etypeId);
        queryHelper.addData(etypeData);

        QueryData ktypeData = new QueryData("ktype", "仓库", "全部");
        ktypeData.setFgValue(kfullName);
        ktypeData.setBgValue(ktypeId);
        queryHelper.addData(ktypeData);

        QueryData necessaryData = new QueryData("date", "交货日期", "");
        queryHelper.addData(necessaryData);

        // Unlike the other items, the category item opens the base class picker itself. Its result
        // handler copies the typeid and fullname of the returned "info" model into the item. A
        // null intent or a missing model leaves the item unchanged.
        QueryData partnerData = new QueryData("商品分类", "全部", "", 1, "ptype");
        partnerData.setClickResult((showOrHideDecodeEdit, showOrHideGiftRadio, data, data1) -> {

            if ((data == null)) return null;
            final BaseClassInfoModel bciInfo = (BaseClassInfoModel) data.getSerializableExtra("info");
            if (bciInfo == null) return null;

            data1.setBgValue(bciInfo.getTypeid());
            data1.setFgValue(bciInfo.getFullname());
            data1.refreshSelf();
            return null;
        });
        partnerData.setClickCallback((context, data) -> {
            BaseInfoCommon.selectBaseClassForResult((Activity) context, "ptype", false);
            return null;
        });
        partnerData.setFgValue(parName);
        partnerData.setBgValue(parId);
        queryHelper.addData(partnerData);

        QueryData pTypeData = new QueryData("ptype", "商品", "全部");
        pTypeData.setFgValue(pfullName);
        pTypeData.setBgValue(ptypeId);
        queryHelper.addData(pTypeData);
    }

    private void initQueryEvent() {
        searchView = (WLBSearchView) findViewById(R.id.search_view);
        // The listener ignores its argument and reads the text from searchView. Every new search
        // starts again at page "0".
        searchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String edit) {
                orderParam.setPageindex("0");
                orderParam.setQuerystr(searchView.getSearchText());
                getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch, orderParam);
            }

        });

        chooseDateView = (WLBChooseDateView) findViewById(R.id.choose_date);
        // The picked range replaces the month default. The current search text is kept, so text
        // and dates filter together.
        chooseDateView.setCallback(dateInterval -> {
            chooseDateView.dismiss();
            orderParam.setQuerystr(searchView.getSearchText());
            orderParam.setBegindate(dateInterval.getStart());
            orderParam.setEnddate(dateInterval.getEnd());
            orderParam.setPageindex("0");
            getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch, orderParam);
            return null;
        });
        // queryHelper already exists by now, so this call leaves it as it is. Only the filter view
        // is bound to the helper.
        initParam();
        queryFilter = (WLBQuery) findViewById(R.id.query);
        if (queryFilter != null) {
            queryFilter.initEvent(queryHelper);
        }
    }


    /**
     * Lazily creates the single QueryHelper. Its callback sends every confirmed filter selection
     * to resultForScreen.
     */
    public void initParam() {
        if (queryHelper == null) {
            queryHelper = new QueryHelper((dataArray) -> {
                resultForScreen(dataArray);
                return null;
            });
        }
    }

    /**
     * Copies the filter items back by position, matching the order in initQueryParams.
     * requireNonNull throws if any of the six is missing. The delivery date item carries no id, so
     * its display value is sent as the arrive date.
     */
    protected void resultForScreen(QueryHelper dataArray) {
        orderParam.setQuerystr(searchView.getSearchText());
        orderParam.setBctypeid(Objects.requireNonNull(dataArray.getAt(0)).getBgValue());
        orderParam.setEtypeid(Objects.requireNonNull(dataArray.getAt(1)).getBgValue());
        orderParam.setKtypeid(Objects.requireNonNull(dataArray.getAt(2)).getBgValue());
        orderParam.setArrivedate(Objects.requireNonNull(dataArray.getAt(3)).getFgValue());
        orderParam.setParid(          Objects.requireNonNull(dataArray.getAt(4)).getBgValue());
        orderParam.setParname(          Objects.requireNonNull(dataArray.getAt(4)).getFgValue());
        orderParam.setPtypeid(Objects.requireNonNull(dataArray.getAt(5)).getBgValue());
        orderParam.setPfullname(Objects.requireNonNull(dataArray.getAt(5)).getFgValue());
        orderParam.setPageindex("0");
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch, orderParam);
    }

    @Override
    public BillChooseDetailsParentAdapter getAdapter(Context context) {
        return new BillChooseOrderDetailsAdapter(context);
    }

    @Override
    protected void CreateBill() {
        // The "no bill chosen" toast is shown only when the parent reports nothing selected.
        // Otherwise the JSON step decides what is sent.
        if (!hasBillSelected()) {
            WLBToast.showToast(mContext, "请选择单据");
            return;
        }
        createAllToBill();
    }

    /**
     * grouplist and childlist are parallel by index. A checked order whose lines were never loaded
     * is sent whole, with dlyorder and qty both "0". Otherwise only checked lines with a nonzero
     * input quantity are sent. Example: order A checked with no loaded lines gives {A,"0","0"}.
     * Order B with lines qty "5" and qty "0" both checked gives only its first line.
     */
    private void createAllToBill() {
        try {
            JSONArray billdata = new JSONArray();
            JSONObject dlyorderitem;
            for (int i = 0; i < grouplist.size(); i++) {
                ChooseOrderBillGroupModel group = grouplist.get(i);
                ArrayList<ChooseOrderBillDetailModel> child = childlist.get(i);
                if (child.size() == 0 && group.isChecked()) {
                    dlyorderitem = new JSONObject();
                    dlyorderitem.put("vchcode", group.getVchcode());
                    dlyorderitem.put("dlyorder", "0");
                    dlyorderitem.put("qty", "0");
                    billdata.put(dlyorderitem);
                } else {
                    for (int j = 0; j < child.size(); j++) {
                        ChooseOrderBillDetailModel product = child.get(j);
                        if (product.isChecked()
                                && !StringUtils.isNullOrEmpty(product.getInputqty())
                                && DecimalUtils.stringToDouble(product.getInputqty()) != 0) {
                            dlyorderitem = new JSONObject();
                            dlyorderitem.put("vchcode", group.getVchcode());
                            dlyorderitem.put("dlyorder", product.getDlyorder());
                            dlyorderitem.put("qty", product.getInputqty());
                            billdata.put(dlyorderitem);
                        }
                    }
                }
            }

            // Every item was filtered out. The toast text differs for datafrombillvhctype "150"
            // and for the other type.
            if (billdata.length() == 0) {
                String strtoast = "";
                if (datafrombillvhctype.equals("150")) {
                    strtoast = getResources().getString(com.zalderex.R.string.choosebuybill_choosenone);
                } else {
                    strtoast = getResources().getString(com.zalderex.R.string.choosebill_choosenone);
                }
                WLBToast.showToast(mContext, strtoast);
            } else {
                makeToBill("makesalebillfromv300", billdata.toString(), maketobillvchtype);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A reply code of 0 with an empty billtitle means the source orders changed on the server, and
     * nothing is built. isFromNew "true" takes the return path that passes no intent, and any
     * other value opens the bill screen.
     */
    private void makeToBill(String method, String billdata, final String maketobillvchtype) {
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .requestParams("json", billdata)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int serviceCode, String serviceExplain, String billdetail, JSONObject jsonObject) {
                        try {
                            if (serviceCode == 0) {
                                JSONObject jsonbilldetail = new JSONObject(billdetail);
                                JSONArray billtitle = jsonbilldetail.getJSONArray("billtitle");

                                if (billtitle.length() == 0) {
                                    WLBToast.showToast(mContext, "源单已被删除或更改，请刷新界面后重试");
                                    return;
                                }

                                if (isFromNew.equals("true")) {
                                    OrderToBillReturn(BillChooseOrderDetailsActivity.this, jsonbilldetail.toString(), total, maketobillvchtype, isClient);
                                } else {
                                    OrderToBill(BillChooseOrderDetailsActivity.this, jsonbilldetail.toString(), total, maketobillvchtype, isClient);
                                }
                            } else {
                                WLBToast.showToast(mContext, serviceExplain);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int serviceCode, String serviceExplain) {
                        // Only this one server message gets a specific toast here. Other negative
                        // codes show nothing from this listener.
                        if (serviceExplain.equals("遇到以零作除数错误。")) {
                            WLBToast.showToast(getApplicationContext(), "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                        }
                    }
                })
                .post();
    }

    /**
     * Builds the bill with no intent, and with isreturn true. Only on code 0 are this screen and
     * the caller finished. When sActivity is null, the method returns without finishing either.
     */
    private void OrderToBillReturn(Activity activity, String billdetail, double total, String maketobillvchtype, Boolean isclient) {
        int code = ModifyBill(activity, billdetail, total, maketobillvchtype, isclient, null, true);
        if (code == 0) {
            if (sActivity == null) {
                return;
            }
            activity.finish();
            sActivity.finish();
        }
    }

    /**
     * ModifyBill puts the parsed header into this intent as "billndx", and the order total is
     * added as "ctypetotal". The request code is 101 for customers and 103 for suppliers.
     */
    private void OrderToBill(Activity activity, String billdetail, double total, String maketobillvchtype, Boolean isclient) {
        Intent mBillSalesIntent = new Intent();
        if (isclient) {
        }
        int code = ModifyBill(activity, billdetail, total, maketobillvchtype, isclient, mBillSalesIntent, false);
        if (code == 0) {
            mBillSalesIntent.putExtra("ctypetotal", total);
            activity.startActivityForResult(mBillSalesIntent, isclient ? 101 : 103);
            if (sActivity == null) {
                return;
            }
            activity.finish();
            sActivity.finish();
        }
    }

    /**
     * Turns the server reply into a bill header and detail list and passes them to
     * BillCommon.modifyBill. Only the first billtitle entry is used. Returns -1 when the totals
     * exceed the limit below or the reply cannot be read, otherwise 0.
     */
    private int ModifyBill(Activity activity, String billDetailJson, double billCtypeTotal, String maketobillvchtype, Boolean isclient, Intent intent, Boolean isreturn) {
        // Stays 0 unless a JSONException is caught. The limit check returns -1 on its own.
        int responseCode = 0;
        try {
            JSONObject JsonBillDetail = new JSONObject(billDetailJson);
            JSONArray billtitle = JsonBillDetail.getJSONArray("billtitle");
            // Only the first billtitle entry is read. An empty array throws here and ends as -1,
            // although makeToBill already rejects that case.
            JSONObject jsonbilltitle = billtitle.getJSONObject(0);
            BillNdxModel billndx = ComFunc.JsonToModel(jsonbilltitle.toString(), BillNdxModel.class);
            // The server sends a single bctypeid and bcfullname. They go to the customer fields or
            // the supplier fields depending on isclient.
            if (jsonbilltitle.has("bctypeid")) {
                if (isclient) {
                    billndx.ctypeid = jsonbilltitle.getString("bctypeid");
                } else {
                    billndx.btypeid = jsonbilltitle.getString("bctypeid");
                }
            }
            if (jsonbilltitle.has("bcfullname")) {
                if (isclient) {
                    billndx.cfullname = jsonbilltitle.getString("bcfullname");
                } else {
                    billndx.bfullname = jsonbilltitle.getString("bcfullname");
                }
            }

            if (isclient) {
                billndx.sourcevchtype = "0";
            }

            billndx.sourcevchtype = isclient ? "saleordertosalebill" : "purchaseordertopurchasebill";
            // The total is stored as Java's double text, so 12.5 gives "12.5" and 100 gives
            // "100.0".
            billndx.billtotal = billCtypeTotal + "";

            // A non-empty value from the intent wins. Otherwise the reply's value is used if
            // present, else the empty intent value is kept. externalvchcode below follows the same
            // rule.
            if (StringUtils.isNullOrEmpty(externalvchtype)) {
                billndx.externalvchtype = jsonbilltitle.has("externalvchtype") ? jsonbilltitle.getString("externalvchtype") : externalvchtype;
            } else {
                billndx.externalvchtype = externalvchtype;
            }

            if (StringUtils.isNullOrEmpty(externalvchcode)) {
                billndx.externalvchcode = jsonbilltitle.has("externalvchcode") ? jsonbilltitle.getString("externalvchcode") : externalvchcode;
            } else {
                billndx.externalvchcode = externalvchcode;
            }


            ArrayList<BillDetailModel> billdetaillist = new ArrayList();
            JSONArray billdetail = JsonBillDetail.getJSONArray("billdetail");

            double allqty = 0;
            double alltaxtotal = 0;

            for (int billdetailindex = 0; billdetailindex < billdetail.length(); billdetailindex++) {
                // Each detail is parsed with Gson and then read again as JSON. getString throws if
                // any of the three source keys is missing, which fails the whole method with -1.
                BillDetailModel detail = ComFunc.parseJsonWithGson(billdetail.getJSONObject(billdetailindex).toString(), BillDetailModel.class);
                JSONObject jsonobject = billdetail.getJSONObject(billdetailindex);
                // Only the customer return path clears the line's dlyorder to "0".
                if (isclient && isreturn) {
                    detail.setDlyorder("0");
                }
                detail.setWlbcustom01(jsonobject.getString("sourcevchtype"));
                detail.setWlbcustom02(jsonobject.getString("sourcevchcode"));
                detail.setWlbcustom03(jsonobject.getString("sourcedlyorder"));
                detail.fromchoosebill = true;

                // Quantity and tax total are summed over all lines with
                // DecimalUtils.stringToDouble for the limit check below.
                allqty = allqty + DecimalUtils.stringToDouble(detail.getQty());
                alltaxtotal = alltaxtotal + DecimalUtils.stringToDouble(detail.getTax_total());

                billdetaillist.add(detail);
            }


            // The limit is 1e11 for either sum. Example: a quantity of 5e10 passes, but a tax
            // total of 1.2e11 shows the toast and returns -1 before anything is built.
            if (allqty > 100000000000d || alltaxtotal > 100000000000d) {
                WLBToast.showToast(activity, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return -1;
            }

            JSONArray billsn = new JSONArray();
            ArrayList<BillSNModel> billsnlist = new ArrayList();
            // Serial numbers are optional. Without "billsn", an empty list is passed on.
            if (JsonBillDetail.has("billsn")) {
                billsn = JsonBillDetail.getJSONArray("billsn");

                for (int i2 = 0; i2 < billsn.length(); i2++) {
                    BillSNModel detail = ComFunc.parseJsonWithGson(billsn.getJSONObject(i2).toString(), BillSNModel.class);
                    billsnlist.add(detail);
                }
            }

            // The intent is present only on the OrderToBill path. The return path relies on
            // BillCommon alone.
            if (intent != null)
                intent.putExtra("billndx", billndx);
            // The product filter in effect is stored on the header as JSON, and serial numbers are
            // matched to their detail lines before the bill is handed over.
            putPtypeInfo(billndx);
            setSnForDetailModelBill(billdetaillist, billsnlist);
            // The bill is opened as "new" under the voucher type chosen in onCreate. Every other
            // collection argument is an empty list.
            BillCommon.modifyBill(activity, maketobillvchtype, "0", "new", billndx, billdetaillist, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), billsnlist, new ArrayList<>(), new ArrayList<>());

        } catch (JSONException e) {
            e.printStackTrace();
            responseCode = -1;
        }
        return responseCode;
    }


    /**
     * Copies the product and category filter from orderParam, so it reflects the last search, not
     * the original intent values.
     */
    private void putPtypeInfo(BillNdxModel model) {
        ChooseBillQueryInfo queryInfo = new ChooseBillQueryInfo();
        queryInfo.setPtypeId(orderParam.getPtypeid());
        queryInfo.setPfullname(orderParam.getPfullname());
        queryInfo.setParid(orderParam.getParid());
        queryInfo.setParname(orderParam.getParname());
        String infoStr = new Gson().toJson(queryInfo);
        model.setChoosebillinfo(infoStr);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Scanner input is accepted again and PDA scanning restarts each time the screen becomes
        // active.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanner input stops while the screen is paused.
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
    }

    @Override
    public void onDestroy() {
        // Any exception during teardown is caught and printed instead of being thrown.
        try {
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }

            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }
            // The scanner connection is app-wide, so its listeners are cleared to stop it calling
            // into this finished screen.
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared target of PDA and Bluetooth scans. A scanned code replaces the search text, and the
     * list reloads from page "0" exactly as a typed search would.
     */
    private void scanSearchData(String code) {
        if (!canUseBluetoothScan) return;

        if (StringUtils.isNullOrEmpty(code)) {
            WLBToast.showToast(this, "未识别到单号");
            return;
        }

        if (searchView != null) searchView.setSearchText(code);
        orderParam.setPageindex("0");
        orderParam.setQuerystr(searchView.getSearchText());
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch, orderParam);

    }

    private void initPDA() {
        // Each scan result goes to scanSearchData, which still checks canUseBluetoothScan.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String code) {
                scanSearchData(code);
            }
        });

        mPDAManager.startPDA();
    }

    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    private void initBluetoothScannerGun() {
        // Listeners are attached only when the app already holds a connection. When the device
        // disconnects, the shared connection is set to null and the saved device name is cleared.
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
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnectionFailed() {
                }
            });
        }

    }

    /**
     * One receiver is registered under two filters. Both registrations share the one
     * unregisterReceiver call in onDestroy.
     */
    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionStateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionStateChangeFilter);
    }



    /**
     * Renders orders as groups and their lines as children. Quantities typed into a line are
     * written back to its model.
     */
    public class BillChooseOrderDetailsAdapter extends BillChooseDetailsParentAdapter {


        public BillChooseOrderDetailsAdapter(Context context) {
            super(context);
        }


        @Override
        public View getPersonalChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup arg4) {
            // A new row is inflated on every call and the view passed in is not reused, so no
            // state carries over between rows.
            final ChooseOrderBillDetailModel model = getChild(groupPosition, childPosition);
            ChooseBillChildHolder holder = new ChooseBillChildHolder();
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_choose_order_details_child, null);
            holder.childcontent = convertView.findViewById(R.id.choosebill_child_content);
            holder.checkbox = convertView.findViewById(R.id.choosebill_child_checkbox);
            holder.tv_pfullname = convertView.findViewById(R.id.tv_pfullname);
            holder.tv_displayname = convertView.findViewById(R.id.tv_displayname);
            holder.middle_divder = convertView.findViewById(R.id.middle_divder);
            holder.tv_orderqty =  convertView.findViewById(R.id.tv_orderqty);
            holder.tv_undeliverqty =  convertView.findViewById(R.id.tv_undeliverqty);
            holder.label_sendqty_title =  convertView.findViewById(R.id.label_sendqty_title);
            holder.edt_sendqty =  convertView.findViewById(R.id.edt_sendqty);
            holder.edt_sendqty.clearFocus();
            holder.blod_divider = convertView.findViewById(R.id.blod_divider);
            convertView.setTag(holder);

            holder.checkbox.setChecked(model.isChecked());
            // Lines whose gift field is "1" get a gift prefix before the product name.
            if (model.getGift().equals("1")) {
                holder.tv_pfullname.setText("【赠】" + model.getPfullname());
            } else {
                holder.tv_pfullname.setText(model.getPfullname());
            }
            holder.tv_displayname.setText(model.getDisplayname());
            // Both the display name and its divider are hidden when the display name is empty.
            holder.tv_displayname.setVisibility(model.getDisplayname().equals("")?View.GONE:View.VISIBLE);
            holder.middle_divder.setVisibility(model.getDisplayname().equals("")?View.GONE:View.VISIBLE);

            // The 3-character prefix and the unit are dark, and the quantity between them is
            // colored. Example: qty "10" with unit "箱" gives a 6-character string, dark at 0–3,
            // colored at 3–5, dark at 5–6.
            String str_orderqty = String.format("订货：%s%s", model.getQty(), model.getUnitname());
            SpannableString aSpanOrderQty = new SpannableString(str_orderqty);
            ForegroundColorSpan color111111 = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_111111));
            ForegroundColorSpan color2B45A1 = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_4F60CB));
            aSpanOrderQty.setSpan(color111111, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aSpanOrderQty.setSpan(color2B45A1, 3, aSpanOrderQty.length() - model.getUnitname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aSpanOrderQty.setSpan(color111111, aSpanOrderQty.length() - model.getUnitname().length(), aSpanOrderQty.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_orderqty.setText(aSpanOrderQty);

            String sendString;
            // The label depends on datafrombillvhctype being "151", which onCreate sets when
            // isClient.
            if (datafrombillvhctype.equals("151")) {
                sendString = "未发：";
            } else {
                sendString = "未收：";
            }
            // The red span covers only the quantity between the prefix and the unit. Example:
            // "未发：" + "4" + "件" colors index 3 to 4.
            String str_undeliverqty = String.format("%s%s%s", sendString, model.getUntoqty(), model.getUnitname());
            SpannableString aSpanUndeleverQty = new SpannableString(str_undeliverqty);
            ForegroundColorSpan color111111_2 = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_111111));
            ForegroundColorSpan colorRed = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.red));
            aSpanUndeleverQty.setSpan(color111111_2, 0, sendString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aSpanUndeleverQty.setSpan(colorRed,
                    sendString.length(),
                    aSpanUndeleverQty.length() - model.getUnitname().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aSpanUndeleverQty.setSpan(color111111_2, aSpanUndeleverQty.length() - model.getUnitname().length(), aSpanUndeleverQty.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_undeliverqty.setText(aSpanUndeleverQty);


            if (datafrombillvhctype.equals("151")) {
                holder.label_sendqty_title.setText("本次发");
            } else {
                holder.label_sendqty_title.setText("本次收");
            }

            holder.edt_sendqty.setText(model.getInputqty());

            // A bold divider is drawn under the last line of every order except the last order.
            boolean showblodDivider = isLastChild && groupPosition != (grouplist.size() - 1);
            holder.blod_divider.setVisibility(showblodDivider ? View.VISIBLE : View.GONE);
            // Decimal places come from ConfigComm.getQtyDigit. The final edit is written to
            // inputqty, which createAllToBill reads when building the request.
            DecimalTextWhatcher childWhatcher = new DecimalTextWhatcher();
            DecimalTextWhatcher.WatcherConfig childDigistConfig = new DecimalTextWhatcher.WatcherConfig(true, ConfigComm.getQtyDigit(), false, true);
            childDigistConfig.setCallback(new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String muchtotal) {
                    model.setInputqty(muchtotal);
                }
            });

            childWhatcher.addTarget(holder.edt_sendqty, childDigistConfig);
            // Checkbox and row clicks go through the parent's shared handlers, so line and order
            // selection stay linked.
            dealWithChildCheckbox(null, holder.checkbox, childPosition, groupPosition, model);
            holder.childcontent.setOnClickListener(performChildSelectListener(false,null,childPosition, groupPosition, model));

            resetDefaultFocus();

            return convertView;
        }

        @Override
        public View getPersonalGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup arg4) {
            // The group view is also inflated fresh on every call. The detail button controls when
            // an order's lines are loaded and shown.
            final ChooseOrderBillGroupModel model = getGroup(groupPosition);
            final ChooseBillGroupHolder finalHolder = new ChooseBillGroupHolder();
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_choose_order_details_group, null);

            finalHolder.groupcontent = convertView.findViewById(R.id.choosebill_group_content);
            finalHolder.groupcheckbox = convertView.findViewById(R.id.groupcheckbox);

            finalHolder.tv_date =  convertView.findViewById(R.id.tv_date);
            finalHolder.tv_ordernumber = convertView.findViewById(R.id.tv_ordernumber);
            finalHolder.tv_cfullname = convertView.findViewById(R.id.tv_cfullname);
            finalHolder.tv_displayname = convertView.findViewById(R.id.tv_displayname);
            finalHolder.middle_divder = convertView.findViewById(R.id.middle_divder);


            finalHolder.tv_efullname = convertView.findViewById(R.id.tv_efullname);
            finalHolder.tv_kfullname = convertView.findViewById(R.id.tv_kfullname);
            finalHolder.tv_summary = convertView.findViewById(R.id.tv_summary);

            finalHolder.btn_detail = convertView.findViewById(R.id.btn_detail);
            // Opening toggles opendetail, and the lines are fetched the first time only, as
            // tracked by isLoaddata. The group then expands or collapses to match and the list is
            // redrawn.
            finalHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View queryview) {
                    model.setOpendetail(!model.isOpendetail());
                    if (!model.isLoaddata()) loadPtypeDetailList(finalHolder, model, groupPosition);
                    if (model.isOpendetail()) {
                        mRecyclerView.expandGroup(groupPosition);
                        notifyDataSetChanged();
                    } else {
                        mRecyclerView.collapseGroup(groupPosition);
                        notifyDataSetChanged();
                    }
                }
            });

            finalHolder.blod_divider = convertView.findViewById(R.id.blod_divider);
            convertView.setTag(finalHolder);
            finalHolder.tv_ordernumber.setText(model.getBillnumber());
            finalHolder.tv_date.setText(model.getDate());
            finalHolder.tv_cfullname.setText(model.getBcfullname());
            finalHolder.tv_displayname.setText(model.getDisplayname());
            finalHolder.tv_displayname.setVisibility(model.getDisplayname().equals("")?View.GONE:View.VISIBLE);
            finalHolder.tv_efullname.setText(String.format("经办人：%s", model.getEfullname()));
            finalHolder.tv_efullname.setVisibility(model.getEfullname().equals("")?View.GONE:View.VISIBLE);
            finalHolder.tv_kfullname.setText(String.format("仓库：%s", model.getKfullname()));
            finalHolder.tv_kfullname.setVisibility(model.getKfullname().equals("")?View.GONE:View.VISIBLE);
            finalHolder.tv_summary.setText(String.format("备注：%s", model.getSummary()));
            finalHolder.tv_summary.setVisibility(model.getSummary().equals("")?View.GONE:View.VISIBLE);


            // The middle divider is hidden only when handler, warehouse, arrive date and summary
            // are all empty.
            boolean isHide = model.getEfullname().equals("")
                    && model.getKfullname().equals("")
                    && model.getArrivedate().equals("")
                    && model.getSummary().equals("");
            finalHolder.middle_divder.setVisibility(isHide?View.GONE:View.VISIBLE);

            // The bottom divider shows when the order is closed, or open with no lines, and it is
            // not the last of recordcount records.
            boolean showDivderLine = (!model.isOpendetail() || (model.isOpendetail() && childlist.get(groupPosition).size() <= 0)) && groupPosition != (recordcount - 1);
            finalHolder.blod_divider.setVisibility(showDivderLine ? View.VISIBLE : View.GONE);
            // An up arrow marks an open order and a down arrow a closed one. setBounds is needed
            // because setCompoundDrawables uses the bounds as given.
            if (model.isOpendetail()) {
                Drawable drawabletop = getResources().getDrawable(R.drawable.icon_arrow_up);
                drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                finalHolder.btn_detail.setCompoundDrawables(null, null, drawabletop, null);
            } else {
                Drawable drawabledown = getResources().getDrawable(R.drawable.icon_goods_arrow_down);
                drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
                finalHolder.btn_detail.setCompoundDrawables(null, null, drawabledown, null);
            }

            // The state is set before the change listener is attached, so showing a stored check
            // does not fire a selection change.
            finalHolder.groupcheckbox.setChecked(model.isChecked());
            finalHolder.groupcheckbox.setOnClickListener(performGroupSelectListener(true,groupPosition, finalHolder));
            finalHolder.groupcheckbox.setOnCheckedChangeListener(performGroupSelectChangeListener(true,groupPosition,finalHolder));
            finalHolder.groupcontent.setOnClickListener(performGroupSelectListener(false, groupPosition, finalHolder));
            return convertView;
        }
    }

}
