/*
 * Shows the open purchase orders of one supplier as an expandable list, with orders as groups and
 * their line items as children, and turns the lines the user picks into a purchase bill. The order
 * list is fetched page by page from the server, and each order's lines can be extended with
 * further pages. The parallel lists grouplist and childlist hold all loaded data, and they share
 * the same index for an order; the inner adapter reads them directly, while the click handlers set
 * check flags and quantities on the models. The user can check lines, edit quantities and pick
 * serial numbers; the chosen lines are then posted, and the server's bill data is either returned
 * to the calling new-bill screen or passed on to BillFactory, depending on the isfromnew extra.
 */
package com.nordenia.business.bills.choosebills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillNewActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillChildModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillGroupModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.xlistview.IXListViewLoadMore;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带用户定义行选择采购订单列表Activity
 */
public class BuyBillWithBuyOrderBill extends ActivitySupportParent implements
        IXListViewLoadMore, OnClickListener {

    /**
     * Inner adapter that has no data of its own; it reads grouplist and childlist by position, so
     * any change to those lists must be followed by notifyDataSetChanged.
     */
    private ChooseBillListExpandaleAdapter adapter;
    /**
     * Expandable list with a pull-to-load footer; this activity is registered as its load-more
     * listener, so scrolling to the end calls onLoadMore.
     */
    private XExpandableListView choosebill_eplistview;

    // 第一层数据源
    private ArrayList<ChooseBillGroupModel> grouplist;
    // 第二层数据源
    private ArrayList<ArrayList<ChooseBillChildModel>> childlist;

    /**
     * Supplier id and order-page state for the order list request; it is replaced on every
     * getIntentData call, and onLoadMore and the supplier-picker result change its page index and
     * first-load flag.
     */
    private HttpOrderParam orderParam;

    // 选择所有checkbox
    private CheckBox checkAll;
    // 供应商名称
    private TextView tv_cfullname;
    /**
     * Shows the supplier's outstanding amount, and tvStatus beside it is shown only when that
     * amount is not zero (see showDataWithOnectype).
     */
    private TextView tvTotal;
    private TextView tvStatus;
    private ImageView ivArrowRight;
    private LinearLayout ll_chooseAll;

    /**
     * Offset for the next page of one order's lines; a load-more click sets it to that order's
     * current line count, and it is reset to "0" whenever the order list is reloaded. All groups
     * share this one field, so it is set again right before every line request.
     */
    private String dlypageindex = "0";
    private String dlypagesize = "10";

    // 生成采购单按钮
    private Button btn_createsalebill;

    // 是否点击了搜索按钮
    private boolean searchBtnClicked = false;
    /**
     * Supplier id from the launch extras; the request itself reads the id held in orderParam.
     */
    private String btypeid;
    private String bfullname = "";
    /**
     * Kept as the string "true" or "false" and compared with equals; "true" means the caller is
     * the new-bill screen and expects a result back from this activity.
     */
    private String isfromnew;
    /**
     * Supplier model read from the "result" extra; it is set only when isfromnew is not "true".
     */
    private BTypeInfoListModel.DetailModel model;
    /**
     * Total number of orders the server reports for the supplier; refreshListViewWithData compares
     * it with the loaded group count to decide whether the footer stays.
     */
    private int recordcount = 0;
    // 常量
    // 订单名称最大字数
    private static final int MAXLENGTH_ORDERNAME = 20;

    // 订单列表页最大length
    private static final int MAXPAGELENGTH_NDXLIST = 20;
    // 行项目列表页最大length
    private static final int MAXPAGELENGTH_DLYLIST = 10;

    /**
     * Group and child position of the row whose serial button was tapped last; both start at 0.
     */
    private int snGroupPosition = 0;
    private int snChildPosition = 0;

    // 总金额
    private double total = 0;

    // 获取订单列表的方式
    private enum GetOrderListFormType {
        /**
         * Normal and LoadMore append the new page to the lists, while Search and CtypeListReturn
         * first call clearData so that the page replaces what was shown.
         */
        GetOrderListFormTypeNormal, GetOrderListFormTypeLoadMore, GetOrderListFormTypeSearch, GetOrderListFormTypeCtypeListReturn
    }

    /**
     * Blocks overlapping order-list requests; each path out of getChooseBillData, including the
     * no-network return, sets it back to false.
     */
    private boolean isLoading = false;

    /**
     * 公共启动方法
     *
     * @param activity
     * @param isfromnew true:直接从新增界面点击过来，false:从列表界面点击过来
     * @param fullname
     * @param btypeid
     * @param total
     * @param requestCode
     */
    public static void startActivity(Activity activity, String isfromnew,
                                     String fullname, String btypeid, String total, int requestCode) {
        // Every value is passed as a string, and getIntentData parses "total" back to a double. No
        // "title" extra is set here, so onCreate falls back to its default title.
        Intent intent = new Intent(activity, BuyBillWithBuyOrderBill.class);
        intent.putExtra("total", total);
        intent.putExtra("btypeid", btypeid);
        intent.putExtra("fullname", fullname);
        intent.putExtra("isfromnew", isfromnew);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen by name with the app-wide activity registry.
        ActivityManager.getInstance().addActivity("BuyBillWithBuyOrderBill", this);
        setContentView(R.layout.activity_choosebillwithctype);
        // An optional "title" extra replaces the default title when it is present and not empty.
        String title = getIntent().getStringExtra("title");
        setTitle(com.telvolia.core.R.string.baseinfo_title_btype);
        if (title != null && !title.equals("")) {
            setTitle(title);
        } else {
            setTitle(com.telvolia.core.R.string.buybillwithbuyorderbill);
        }
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // View lookups; they must finish before getIntentData runs, because that method writes
        // into tv_cfullname.
        choosebill_eplistview = (XExpandableListView) findViewById(R.id.choosebill_eplistview);
        ((TextView) findViewById(R.id.label_fullname)).setText(getResources().getText(com.telvolia.core.R.string.choosebill_provider));
        tv_cfullname = (TextView) findViewById(R.id.tv_cfullname);
        tvTotal = (TextView) findViewById(R.id.choosebill_tvtotal);
        tvStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
        ivArrowRight = (ImageView) findViewById(R.id.choosebill_ivright);
        ll_chooseAll = (LinearLayout) findViewById(R.id.ll_chooseAll);
        checkAll = (CheckBox) findViewById(R.id.choosebill_checkall);
        btn_createsalebill = (Button) findViewById(R.id.btn_createsalebill);
        // The supplier name and the arrow both open the supplier picker, and the choose-all row
        // and its check box both toggle every line.
        tv_cfullname.setOnClickListener(this);
        ivArrowRight.setOnClickListener(this);
        ll_chooseAll.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        btn_createsalebill.setOnClickListener(this);
        // The lists are created before the adapter is set, so the first layout pass sees zero
        // groups and not null lists.
        grouplist = new ArrayList<ChooseBillGroupModel>();
        childlist = new ArrayList<ArrayList<ChooseBillChildModel>>();
        adapter = new ChooseBillListExpandaleAdapter(this);
        //设置加载更多监听
        choosebill_eplistview.setPullLoadEnable(this);
        choosebill_eplistview.setAdapter(adapter);

        // Must run before the first fetch, because it builds orderParam, which getChooseBillData
        // reads for the supplier id and page index.
        getIntentData(getIntent());
        // 获取数据
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeNormal,
                orderParam);
    }

    /**
     * Enables the create button when at least one line in any order is checked. The break leaves
     * only the inner loop, but flag cannot go back to false; with no loaded data the button ends
     * up disabled.
     */
    private void setBtnEnable() {
        boolean flag = false;
        for (ArrayList<ChooseBillChildModel> chilist : childlist) {
            for (ChooseBillChildModel item : chilist) {
                if (item.checked) {
                    flag = true;
                    break;
                }
            }
        }
        btn_createsalebill.setEnabled(flag);
    }

    /**
     * Reads the caller's setup from an intent; it is used both for the launch intent and for the
     * supplier picker's result. A missing extra falls back to a default, so an intent without
     * "isfromnew" takes the "false" branch and must then carry a "result" supplier model.
     */
    private void getIntentData(Intent intent) {
        isfromnew = intent.hasExtra("isfromnew") ? intent.getStringExtra("isfromnew") : "false";
        btypeid = intent.hasExtra("btypeid") ? intent.getStringExtra("btypeid") : "";
        // A missing "total" extra parses as "0"; in the "false" branch the value is then replaced
        // by one taken from the supplier model.
        total = DecimalUtils.stringToDouble(intent.hasExtra("total") ? intent.getStringExtra("total") : "0");

        if (isfromnew.equals("true")) {
            // First load ("1"), empty search text, the supplier id from the extras, and order page
            // "0".
            orderParam = new HttpOrderParam("1", "", btypeid, "0");
            bfullname = intent.hasExtra("fullname") ? intent.getStringExtra("fullname") : "";
            tv_cfullname.setText(bfullname);
        } else {
            // The supplier model chosen in the list screen; its name, balance and id drive the
            // rest of this screen.
            model = (BTypeInfoListModel.DetailModel) intent.getSerializableExtra("result");
            bfullname = model.getFullname();
            // 应付款=应收款-预收款
            total = DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal());

            // Same starting paging as the other branch, but the supplier id comes from the model.
            orderParam = new HttpOrderParam("1", "", model.getTypeid(), "0");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation; a caller that opened this screen from a new bill gets TO_RETURN so it can
        // tell a cancel from a finished selection, and other callers just see the screen close
        // with the keyboard hidden.
        if (item.getItemId() == android.R.id.home) {
            if (isfromnew.equals("true")) {
                // TO_RETURN is the result the new-bill caller receives when the user leaves without
                // choosing.
                setResult(ConstResult.TO_RETURN, new Intent());
                finish();
            } else {
                closeKeyboard();
                finish();
            }
            ComFunc.hideKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When opened from the new-bill screen, the cancel result is set before the default back
        // handling also closes the screen; other callers get no explicit result.
        if (isfromnew.equals("true")) {
            // 从新单据界面进入时返回取消结果
            setResult(ConstResult.TO_RETURN, new Intent());
            finish();
        }
        ComFunc.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Copies the choose-all check box state onto every order and line, pairing each group with its
     * child list by index. Quantities are not touched here; getChildView puts an unchecked line's
     * quantity back to its outstanding value when it redraws it.
     */
    private void checkAll() {
        int groupCount = grouplist.size();
        // 判断集合中是否有数据，没有则不执行全选操作
        if (groupCount <= 0)
            return;

        boolean isChecked = checkAll.isChecked();
        for (int i = 0; i < groupCount; i++) {
            ChooseBillGroupModel group = grouplist.get(i);
            group.checked = isChecked;
            ArrayList<ChooseBillChildModel> childs = childlist
                    .get(i);
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).checked = isChecked;
            }
        }
        // Redraw first so that the row check boxes match the models, then recompute the button
        // from the new flags.
        adapter.notifyDataSetChanged();
        setBtnEnable();
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; the supplier picker opens only when the screen was not opened from
        // a new bill, because in that case the supplier is fixed by the caller.
        int id = v.getId();
        if (id == R.id.choosebill_checkall || id == R.id.ll_chooseAll) {
            checkAll();
        } else if (id == R.id.choosebill_ivright || id == R.id.tv_cfullname) {
            if (!isfromnew.equals("true")) {
                // 跳转到往来单位列表
                toMoreBtype(false);
            }
        } else if (id == R.id.btn_createsalebill) {
            //创建采购单
            createBuyBill();
        }
    }

    /*
     * 创建采购单
     */
    private void createBuyBill() {
        try {
            JSONArray billslistArray = new JSONArray();
            int groupCount = grouplist.size();
            for (int i = 0; i < groupCount; i++) {
                ArrayList<ChooseBillChildModel> childs = childlist
                        .get(i);
                for (int j = 0; j < childs.size(); j++) {
                    ChooseBillChildModel detail = childs.get(j);
                    if (detail.checked
                            && !StringUtils.isNullOrEmpty(detail.deliverqty) && ComFunc.StringToDouble(detail.deliverqty) != 0) {

                        ChooseBillGroupModel group = grouplist.get(i);
                        JSONObject billsItem = new JSONObject();
                        // vchcode comes from the group at the same index, because the lines store
                        // no order reference of their own.
                        billsItem.put("vchcode", group.vchcode);
                        billsItem.put("dlyorder", detail.dlyorder);
                        billsItem.put("qty", detail.deliverqty);
                        //组合商品需要
                        billsItem.put("comboid", detail.getComboid());
                        billsItem.put("dlycomboid", detail.getDlycomboid());
                        // "true" once the user has opened this line's serial picker (see
                        // getSNListFromServer).
                        billsItem.put("isclick", detail.getIsclick());
                        //sn信息
                        JSONArray snJSONArray = new JSONArray();
                        // Each chosen serial becomes an object with its sn and comment, and the
                        // array is attached as billsn.
                        for (BillSNModel item : detail.sns) {
                            JSONObject snJSONObj = new JSONObject();
                            snJSONObj.put("sn", item.sn);
                            snJSONObj.put("comment", item.comment);
                            snJSONArray.put(snJSONObj);
                        }
                        billsItem.put("billsn", snJSONArray);
                        billslistArray.put(billsItem);
                    }
                }
            }

            // Only checked lines with a quantity count, so checked lines that all have zero still
            // end in this toast and no request.
            if (billslistArray.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebuybill_choosenone));
                return;
            }
            makeBill(billslistArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 生成下游单据，把所选内容传给服务器
    public void makeBill(String billslist) {
        // Posts the chosen lines as the "json" parameter of makebuybill. On code 0 the result must
        // have a billtitle array: an empty one means the source orders changed on the server, and
        // a non-empty one is passed on, either back to the new-bill caller or to BillFactory,
        // together with the supplier total. Other codes show the server message.
        LiteHttp.with(this)
                .erpServer()
                .method("makebuybill")
                .requestParams("json", billslist)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String result, JSONObject json) {
                        try {
                            if (code == 0) {
                                JSONObject object = new JSONObject(result);
                                JSONArray billtitles = object.getJSONArray("billtitle");
                                // No bill header came back, so there is nothing to build a bill
                                // from; the user is asked to refresh and retry.
                                if (billtitles.length() == 0) {
                                    showToast("源单已被删除或更改，请刷新界面后重试");
                                    return;
                                }
                                // Decided by how the screen was opened: "true" hands the data back
                                // to the caller as the activity result, while any other value lets
                                // BillFactory go on from this screen.
                                if (isfromnew.equals("true")) {
                                    buyOrderToBuyBillReturn(BuyBillWithBuyOrderBill.this,
                                            object.toString(), total);
                                } else {
                                    // 弹出执行生成下游单据操作
                                    BillFactory.buyOrderToBuyBill(
                                            BuyBillWithBuyOrderBill.this,
                                            object.toString(), total);
                                }

                            } else {
                                ToastUtils.getInstance().show(mContext, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        // Only this one server message gets a dedicated hint, which asks the user
                        // to change the quantity because a unit conversion gave zero; other
                        // negative codes show nothing from this listener.
                        if (msg.equals("遇到以零作除数错误。")) {
                            ToastUtils.getInstance().show(getApplicationContext(), "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                        }
                    }
                })
                .post();
    }

    /**
     * 从新单据界面进入此界面，选定具体的项目后，回填数据到新单据界面
     *
     * @param activity
     * @param buyOrder 选择开具采购单的数据
     */
    public static void buyOrderToBuyBillReturn(Activity activity,
                                               String buyOrder, double total) {
        // Packs the server's bill data into a result for the new-bill caller. The intent names the
        // purchase-bill screen and "new" mode, but it is not started here; it is handed back
        // through setResult, and this activity then finishes.
        Intent intent = new Intent();
        intent.setClass(activity, PurchaseBillNewActivity.class);
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "purchaseordertopurchasebill");

        // 处理JSON
        try {
            // The first billtitle entry becomes the header model; makeBill has already checked
            // that the array is not empty.
            JSONObject object = new JSONObject(buyOrder);
            JSONArray billtitles = object.getJSONArray("billtitle");
            NdxModel_PurchaseBill billndx = ComFunc.JsonToModel(
                    billtitles.getJSONObject(0).toString(),
                    NdxModel_PurchaseBill.class);
            ArrayList<DetailModel_PurchaseBill> billcontent = new ArrayList<DetailModel_PurchaseBill>();
            // 订单列表指针
            DetailModel_PurchaseBill detail;
            // Each billdetail entry is parsed into a detail model, and its source voucher type,
            // voucher code and line order are copied into the three custom fields, so the new bill
            // keeps a link to the order line it came from.
            JSONArray billdetails = object.getJSONArray("billdetail");

            // 新单明细累计数量和明细累计金额,判断是否超过系统最大限制值
            double detailTotalQty = 0;
            double detailTotalAmount = 0;
            for (int i = 0; i < billdetails.length(); i++) {
                detail = ComFunc.parseJsonWithGson(
                        billdetails.getJSONObject(i).toString(),
                        DetailModel_PurchaseBill.class);
                JSONObject detailJobject = billdetails.getJSONObject(i);
                detail.setWlbcustom01(detailJobject.getString("sourcevchtype"));
                detail.setWlbcustom02(detailJobject.getString("sourcevchcode"));
                detail.setWlbcustom03(detailJobject.getString("sourcedlyorder"));
                // Marks the line as coming from this chooser screen.
                detail.fromchoosebill = true;
                // Sums quantity and tax-inclusive amount across all lines for the limit check
                // below.
                detailTotalQty += DecimalUtils.stringToDouble(detail.getQty());
                detailTotalAmount += DecimalUtils.stringToDouble(detail
                        .getTax_total());

                billcontent.add(detail);
            }
            // 点击生单时校验单据的数量和金额是否能超过系统允许的最大值
            if (detailTotalQty > 1E8
                    || detailTotalAmount > 1E8) {
                ToastUtils
                        .getInstance()
                        .show(activity,
                                "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }

            // Serials are optional in the response; with no billsn key an empty list is stored.
            ArrayList<BillSNModel> sns = new ArrayList<>();
            if (object.has("billsn")) {
                JSONArray billsnJsonArray = object.getJSONArray("billsn");
                for (int i = 0; i < billsnJsonArray.length(); i++) {
                    BillSNModel sn = ComFunc.parseJsonWithGson(billsnJsonArray.getJSONObject(i).toString(),
                            BillSNModel.class);
                    sns.add(sn);
                }
            }
            // Only the header goes into the intent. The detail lines and serials are kept in the
            // shared BillViewDataHolder singleton, and setSnForDetailModelPurchaseBill first
            // attaches the serials to their lines.
            intent.putExtra("billndx", billndx);
            BillFactory.setSnForDetailModelPurchaseBill(billcontent, sns);
            BillViewDataHolder.getInstance().setBillDetails(billcontent);
            BillViewDataHolder.getInstance().setBillsSns(sns);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The supplier total is always returned, so the caller can show the outstanding amount.
        intent.putExtra("ctypetotal", total);
        // RESULT_OK is the code the caller checks for success.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads a one-time flag from shared preferences that is set outside this class; when it is
        // true the selection is cleared, and the flag is written back as false so that the
        // clearing happens once per request.
        SharePreferenceUtil sp = new SharePreferenceUtil(BuyBillWithBuyOrderBill.this);
        Boolean bol = sp.getBoolean("shouldclearcheckstate");
        if (bol) {
            clearCheckState();
            sp.save("shouldclearcheckstate", false);
        }
    }

    /**
     * Unchecks every order, every line and the choose-all box; since getChildView resets unchecked
     * lines when it redraws, their quantities go back to the outstanding amounts.
     */
    private void clearCheckState() {
        int groupCount = grouplist.size();
        for (int i = 0; i < groupCount; i++) {
            ChooseBillGroupModel group = grouplist.get(i);
            group.checked = false;
            ArrayList<ChooseBillChildModel> childs = childlist
                    .get(i);
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).checked = false;
            }
        }
        checkAll.setChecked(false);
        adapter.notifyDataSetChanged();
        setBtnEnable();

    }

    /**
     * 获取失败的处理
     */
    private void handleNodataOrWrong() {
        // Hides the list together with its header, divider and bottom bar, leaving an empty
        // screen; showView makes them visible again.
        choosebill_eplistview.setVisibility(View.GONE);
        findViewById(R.id.ll).setVisibility(View.GONE);
        findViewById(R.id.divider2).setVisibility(View.GONE);
        findViewById(R.id.bottom).setVisibility(View.GONE);

    }

    /**
     * 清除列表数据
     */
    private void clearData() {
        // Resets both page offsets and empties the lists. The adapter is not notified here; the
        // showDataWithOnectype call that follows every clearData does that.
        dlypageindex = "0";
        orderParam.setNdxpageindex("0");
        checkAll.setChecked(false);
        grouplist.clear();
        childlist.clear();
    }

    /**
     * 显示隐藏的listview
     */
    private void showView() {
        // Reverses handleNodataOrWrong, so a successful load after a failed one shows the list
        // again.
        choosebill_eplistview.setVisibility(View.VISIBLE);
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        findViewById(R.id.divider2).setVisibility(View.VISIBLE);
        findViewById(R.id.bottom).setVisibility(View.VISIBLE);
    }

    private void showDataWithOnectype(JSONObject obj) {
        try {
            // Writes the header: the status label and the amount appear only when total is not
            // zero, and the amount is formatted by ComFunc.totalToZero.
            showView();
            tv_cfullname.setText(bfullname);
            if (total != 0) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("欠");
                tvTotal.setText("￥" + ComFunc.totalToZero(total));
            } else {
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("欠");
                tvTotal.setText("");
            }
            // A non-empty "detail" page is appended; an empty page means every order has been
            // loaded, so the footer is hidden and a toast is shown.
            JSONArray orders = obj.getJSONArray("detail");
            if (orders.length() > 0) {
                refreshListViewWithData(orders);
            } else {
                // 加载全部数据成功
                ToastUtils.getInstance().show(this,
                        getRString(com.telvolia.core.R.string.text_all_data_loaded));
                choosebill_eplistview.hidePullLoad(0);
                adapter.notifyDataSetChanged();
            }
            // 数据显示后恢复搜索按钮状态
            searchBtnClicked = false;
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * true opens the supplier list activity for TO_SELECT_BTYPE and passes this class name so the
     * list knows its caller; false leaves the navigation to BaseInfoCommon.baseBtypeInfo. onClick
     * passes false.
     */
    private void toMoreBtype(boolean isUserDefine) {
        // 跳转到往来单位列表
        if (isUserDefine) {
            Intent gotoBaseActivity = new Intent(this,
                    BaseListBTypeActivity.class);
            gotoBaseActivity.putExtra("classtype", "ptypeclass");
            gotoBaseActivity.putExtra("isNoAdd", true);
            gotoBaseActivity.putExtra("classname",
                    "com.nordenia.business.bills.choosebills.BuyBillWithBuyOrderBill");
            gotoBaseActivity.putExtra("user_define_click", isUserDefine);
            startActivityForResult(gotoBaseActivity, ConstResult.TO_SELECT_BTYPE);
        }else {
            BaseInfoCommon.baseBtypeInfo(this, true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker leaves the screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case ConstResult.TO_SELECT_BTYPE:
                    // The picker's result intent goes through getIntentData like a launch intent,
                    // which replaces the supplier, total and orderParam; then both page offsets
                    // are reset and the first page is fetched with CtypeListReturn, which clears
                    // the old supplier's rows before showing the new ones.
                    getIntentData(data);
                    orderParam.setIsfirstload("0");
                    orderParam.setNdxpageindex("0");
                    dlypageindex = "0";
                    getChooseBillData(
                            GetOrderListFormType.GetOrderListFormTypeCtypeListReturn,
                            orderParam);
                    break;
                case ConstResult.REQUEST_TO_SELECT_SN: {
                    // The row is found by the positions saved when its serial button was tapped,
                    // because the result only comes back later through REQUEST_TO_SELECT_SN.
                    ChooseBillChildModel detail = childlist.get(snGroupPosition).get(snChildPosition);
                    detail.sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                    // A serial line's quantity is the number of chosen serials, for example 3
                    // serials give "3".
                    detail.deliverqty = detail.sns.size() + "";
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 获取订单列表
     *
     * @param formType
     * @param orderParam
     */
    private void getChooseBillData(GetOrderListFormType formType,
                                   final HttpOrderParam orderParam) {
        // Fetches one page of the supplier's orders with getbuyorderbyctype, without the default
        // loading dialog. The page size sent is ConstValue.PAGESIZE, and the offset is the
        // parameter's ndxpageindex. On code 0 the total count is stored and the page is shown
        // according to formType. A non-zero code hides the list; a network failure hides the list
        // only on the first load, and otherwise just stops the footer.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            // Without a network nothing is requested, and isLoading is cleared so that a later
            // onLoadMore can try again.
            showToast(R.string.network_error);
            isLoading = false;
            return;
        }
        LiteHttp.with(this).erpServer().method("getbuyorderbyctype")
                .jsonParam("btypeid", orderParam.getBtypeid())
                .jsonParam("pagesize", ConstValue.PAGESIZE)
                .jsonParam("pageindex", orderParam.getNdxpageindex())
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String result, JSONObject json) {
                        if (code == 0) {
                            try {
                                JSONObject obj = new JSONObject(result);
                                recordcount = obj.getInt("recordcount");
                                switch (formType) {
                                    case GetOrderListFormTypeNormal:
                                        showDataWithOnectype(obj);
                                        break;
                                    case GetOrderListFormTypeLoadMore:
                                        showDataWithOnectype(obj);
                                        break;
                                    case GetOrderListFormTypeSearch:
                                        clearData();
                                        showDataWithOnectype(obj);
                                        break;
                                    case GetOrderListFormTypeCtypeListReturn:
                                        clearData();
                                        showDataWithOnectype(obj);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 获取数据失败
                            showToast(msg);
                            handleNodataOrWrong();
                        }
                        isLoading = false;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The failure listener reads the field orderParam, not the parameter of
                        // the same name; in every call in this class the two are the same object.
                        if (BuyBillWithBuyOrderBill.this.orderParam.getIsfirstload().equals("1")) {
                            // 网络异常
                            handleNodataOrWrong();
                        } else if (choosebill_eplistview != null) {
                            // 停止loadMore
                            choosebill_eplistview.stopLoadMore();
                        }
                        isLoading = false;
                    }
                })
                .post();
    }

    /**
     * 初始化第一层数据，获取单据编号，单据日期，整单摘要的信息存储在Group对象中
     * <p>
     * group对象中有信息的Json的处理
     *
     * @param obj
     */
    private ChooseBillGroupModel getGroupModelFromJSONObject(JSONObject obj) {
        // Copies the order header fields; on a missing key the fields after it keep their defaults
        // and the partly filled model is still returned.
        ChooseBillGroupModel group = new ChooseBillGroupModel();
        try {
            group.date = obj.getString("date");
            group.orderid = obj.getString("number");
            group.summary = obj.getString("summary");
            group.vchcode = obj.getString("vchcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    // 刷新listview 的显示
    private void refreshListViewWithData(JSONArray orders) {
        // Appends one page of orders: each order's lines become a child list and the order itself
        // a group, added in the same iteration so that the two lists stay aligned by index. New
        // rows take the choose-all state. After the loop every group is expanded, and hidePullLoad
        // compares recordcount with the group count to decide on the footer.
        try {
            // 第一次加载数据的关键方法
            for (int i = 0; i < orders.length(); i++) {
                JSONObject object = orders.getJSONObject(i);
                // 获取Child数据,item的个数
                String dlyrecordcount = object.getString("dlyrecordcount");
                // 获取 childjsonarray对象
                JSONArray childjsonarray = object.getJSONArray("dlylist");
                ArrayList<ChooseBillChildModel> childs = new ArrayList<ChooseBillChildModel>();
                for (int j = 0; j < childjsonarray.length(); j++) {
                    // 根据childjsonarray对象来获取childmodel对象
                    ChooseBillChildModel childmodel = getChildModelFromJSONObject(
                            childjsonarray.getJSONObject(j), dlyrecordcount);
                    // 如果是最后一行，并且还有数据，就添加加载更多
                    if (j == childjsonarray.length() - 1
                            && Integer.parseInt(childmodel.recordcount) > MAXPAGELENGTH_DLYLIST) {
                        childmodel.loadmore = true;
                    }
                    childs.add(childmodel);

                    if (checkAll.isChecked()) {
                        childmodel.checked = true;
                    } else {
                        childmodel.checked = false;
                    }
                }
                this.childlist.add(childs);

                ChooseBillGroupModel group = getGroupModelFromJSONObject(object);

                // A new order follows the choose-all box, so after choose-all the newly loaded
                // orders arrive already selected.
                if (checkAll.isChecked()) {
                    group.checked = true;
                } else {
                    group.checked = false;
                }
                this.grouplist.add(group);

            }

            adapter.notifyDataSetChanged();
            // 默认展开所有
            for (int i = 0; i < grouplist.size(); i++) {
                choosebill_eplistview.expandGroup(i);
            }
            // 是否显示脚布局（加载更多）
            choosebill_eplistview.hidePullLoad(recordcount, adapter.getGroupCount());
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据json对象初始化第二层数据，获取数量，商品编号，商品名称的信息存储在Child对象中
     * <p>
     * child对象中信息的Json的处理
     */
    private ChooseBillChildModel getChildModelFromJSONObject(JSONObject obj,
                                                             String dlyrecordcount) {
        // Builds a line model. The quantity to receive starts at the outstanding quantity untoqty,
        // so checking a line proposes receiving all of it. The keys up to assigninfo are required;
        // if one is missing, the catch skips it and every field after it, the optional ones
        // included, which then keep their defaults.
        ChooseBillChildModel childmodel = new ChooseBillChildModel();
        try {
            childmodel.loadmore = false;// 初始化loadmore标识，默认不需要添加加载更多
            // Every line of an order stores the same total line count as a string.
            childmodel.recordcount = dlyrecordcount;
            childmodel.linesummary = "";// 初始化摘要
            childmodel.orderqty = obj.getString("qty");// 订单数量
            childmodel.pusercode = obj.getString("usercode");
            childmodel.undeliverqty = obj.getString("untoqty");// 未收货
            childmodel.deliverqty = obj.getString("untoqty"); // 本次收货
            childmodel.pfullname = obj.getString("fullname");
            childmodel.dlyorder = obj.getString("dlyorder");
            childmodel.setAssignInfo(obj.getString("assigninfo"));
            if (obj.has("hasserialno")) {
                childmodel.hasserialno = obj.getString("hasserialno");
            }
            if (obj.has("gift")) {
                childmodel.gift = obj.getString("gift");
            }
            if (obj.has("propname1")) {
                childmodel.propname1 = obj.getString("propname1");
            }
            if (obj.has("propname2")) {
                childmodel.propname2 = obj.getString("propname2");
            }
            if (obj.has("ptypeid")) {
                childmodel.ptypeid = obj.getString("ptypeid");// 用于请求进货相关SN
            }
            if (obj.has("ktypeid")) {
                childmodel.ktypeid = obj.getString("ktypeid");// 用于请求进货相关SN
            }
            if (obj.has("comboid")) {
                childmodel.comboid = obj.getString("comboid");
            }
            if (obj.has("dlycomboid")) {
                childmodel.dlycomboid = obj.getString("dlycomboid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return childmodel;
    }

    /**
     * 点击加载更多，更新第二级列表
     *
     * @param obj
     * @param groupPosition
     */
    private ArrayList<ChooseBillChildModel> getMoreChildModelArray(
            JSONObject obj, ArrayList<ChooseBillChildModel> modelarray,
            int groupPosition) {
        // Appends a further page of lines to the list passed in, which is the list object already
        // stored in childlist, so the adapter sees the new rows in place. New rows are checked if
        // choose-all or their order is checked.
        try {
            String recordCount = obj.getString("recordcount");
            JSONArray objjsonarray = obj.getJSONArray("detail");
            for (int i = 0; i < objjsonarray.length(); i++) {
                ChooseBillChildModel childmodel = getChildModelFromJSONObject(
                        objjsonarray.getJSONObject(i), recordCount);
                // 如果是最后一行，并且还有数据，就添加加载更多
                if (i == (objjsonarray.length() - 1)
                        && ComFunc.StringToInt(childmodel.recordcount) > (modelarray
                        .size() + 1)) {
                    childmodel.loadmore = true;
                }

                if (checkAll.isChecked()) {
                    childmodel.checked = true;
                } else if (grouplist.get(groupPosition).checked) {
                    childmodel.checked = true;
                } else {
                    childmodel.checked = false;
                }

                modelarray.add(childmodel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelarray;
    }

    @Override
    public void onLoadMore() {
        // The footer animation is stopped at once; the list is refreshed only when the response
        // arrives.
        choosebill_eplistview.stopLoadMore();
        orderParam.setIsfirstload("0");
        // The order offset is the number of orders already loaded, so with 10 orders shown the
        // next request asks from "10".
        orderParam.setNdxpageindex("" + grouplist.size());
        // 正在加载时不重复请求
        if (isLoading) {
            return;
        }
        isLoading = true;
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeLoadMore, orderParam);
    }

    /**
     * 列表Adapter
     */
    class ChooseBillListExpandaleAdapter extends BaseExpandableListAdapter {
        // 获取Group视图数据时候用
        Context mContext;

        /**
         * The context is used to inflate rows and to show toasts.
         */
        public ChooseBillListExpandaleAdapter(Context mContext) {
            super();
            this.mContext = mContext;
        }

        @Override
        public ChooseBillChildModel getChild(int groupPosition, int childPosition) {
            return childlist.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which fits hasStableIds returning false.
            return childPosition;
        }

        // 更多商品列表的请求
        private void getMorePtypelist(String vchcode, final int groupPosition) {
            // Fetches a further page of one order's lines with getbuyordermoreptypelist, using the
            // order's vchcode, the operator id, a page size of 10 and the offset dlypageindex that
            // the click handler has just set.
            if (!ComFunc.isNetworkAvailable(mContext)) {
                showToast(R.string.network_error);
                return;
            }
            LiteHttp.with(BuyBillWithBuyOrderBill.this)
                    .erpServer()
                    .method("getbuyordermoreptypelist")
                    .jsonParam("vchcode", vchcode)
                    .jsonParam("operatorid", AppConfig.getAppParams().getValue("OPERATORID"))
                    .jsonParam("pagesize", dlypagesize)
                    .jsonParam("pageindex", dlypageindex)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String result, JSONObject json) {
                            if (code == 0) {
                                JSONObject obj = null;
                                JSONArray objjsonarray = null;

                                try {
                                    obj = new JSONObject(result);
                                    objjsonarray = obj.getJSONArray("detail");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // An empty or unreadable page returns silently, and the current
                                // last row keeps its load-more flag.
                                if (objjsonarray == null
                                        || objjsonarray.length() == 0) {
                                    return;
                                }

                                // 取出老的childlist数据
                                ArrayList<ChooseBillChildModel> childs = childlist.get(groupPosition);
                                // The current last row carries the load-more flag, so it is
                                // cleared before the new rows are appended. Removing and re-adding
                                // the same model leaves it at the end, so the order of the rows
                                // does not change.
                                if (childs.size() >= MAXPAGELENGTH_DLYLIST) {
                                    ChooseBillChildModel temmodel = childs.get(childs.size() - 1);
                                    temmodel.loadmore = false;
                                    childs.remove(childs.size() - 1);
                                    childs.add(temmodel);
                                }
                                // The method mutates and returns the same list object, so
                                // childlist already holds the new rows.
                                childs = getMoreChildModelArray(obj, childs, groupPosition);

                                notifyDataSetChanged();
                            } else {
                                showToast(msg);
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            ToastUtils.getInstance().show(mContext, getRString(com.zalderex.R.string.errMsg));
                        }
                    })
                    .post();
        }

        /**
         * Inflates a fresh row on every call, without reusing convertView, and binds it to the
         * line model. Rows that are not checked are reset here on every redraw: the quantity goes
         * back to the outstanding value and the serial cache is marked stale, so unchecking a line
         * drops its edits.
         */
        @Override
        public View getChildView(final int groupPosition,
                                 final int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            // 获取data数据对象
            final ChooseBillChildModel model = getChild(groupPosition, childPosition);
            // 第二层Holder对象
            final ChooseBillChildHolder holder = new ChooseBillChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_child_choosewithctype, null);
            // 初始第二层控件
            holder.childcontent = (LinearLayout) convertView.findViewById(R.id.choosebill_child_content);
            holder.tv_bfullname = (TextView) convertView
                    .findViewById(R.id.tv_bfullname);
            holder.tv_orderqty = (TextView) convertView
                    .findViewById(R.id.tv_orderqty);
            holder.tv_undeliverqty = (TextView) convertView
                    .findViewById(R.id.tv_undeliverqty);

            holder.tv_detailsummary = (TextView) convertView
                    .findViewById(R.id.tv_detailsummary);
            holder.rl_deliver = (RelativeLayout) convertView
                    .findViewById(R.id.rl_deliver);
            holder.btn_plus = (Button) convertView.findViewById(R.id.btn_plus);
            holder.et_deliverqty = (EditText) convertView
                    .findViewById(R.id.et_deliverqty);
            holder.btn_reduce = (Button) convertView
                    .findViewById(R.id.btn_reduce);
            holder.checkbox = (CheckBox) convertView
                    .findViewById(R.id.choosebill_child_checkbox);
            holder.rl_loadmore = (RelativeLayout) convertView
                    .findViewById(R.id.rl_loadmore);
            holder.btn_loadmore = (Button) convertView
                    .findViewById(R.id.btn_loadmore);
            holder.btn_sn = (Button) convertView.findViewById(R.id.btn_sn);
            holder.choosebill_tvqtytitle = (TextView) convertView
                    .findViewById(R.id.choosebill_tvqtytitle);
            holder.tvAssignInfo = (TextView) convertView.findViewById(R.id.tv_assign_info);
            convertView.setTag(holder);

            // Combo product lines hide their ordered and outstanding quantities.
            if (!StringUtils.isNullOrEmpty(model.getComboid())) {// 有comboid的是组合商品
                holder.tv_orderqty.setVisibility(View.INVISIBLE);
                holder.tv_undeliverqty.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_orderqty.setVisibility(View.VISIBLE);
                holder.tv_undeliverqty.setVisibility(View.VISIBLE);
            }

            // 加上赠品标识
            if (model.gift.equals("1")) {
                holder.tv_bfullname.setText("【赠】"
                        + fullNameUserCodePropWithColor(model));

            } else {
                holder.tv_bfullname.setText(fullNameUserCodePropWithColor(model));

            }
            // 订购数量
            holder.tv_orderqty.setText(getResources().getString(
                    com.telvolia.core.R.string.choosebill_orderqty)
                    + model.orderqty);
            // 未要货数量
            holder.tv_undeliverqty.setText(getResources().getString(
                    com.telvolia.core.R.string.choosebill_ungetqty)
                    + model.undeliverqty);
            // 数量标题和行摘要
            holder.choosebill_tvqtytitle.setText(getResources().getString(
                    com.telvolia.core.R.string.choosebill_getproqty));
            holder.tv_detailsummary.setText(model.linesummary.trim());
            holder.tv_detailsummary.setVisibility(model.linesummary.trim()
                    .equals("") ? View.GONE : View.VISIBLE);
            // 未选中时把本次收货重置为未收货数量

            if (!model.checked) {
                model.isSNLoaded = false;
                model.deliverqty = model.undeliverqty;
            }
            // The text is set before dealWithChildDeliverQty adds its watchers, so this initial
            // value is not echoed back into the model.
            holder.et_deliverqty.setText(model.deliverqty);
            // 设置数量输入框输入方式
            DecimalTextWhatcher inputInformation = new DecimalTextWhatcher();
            DecimalTextWhatcher.WatcherConfig requestVO = new DecimalTextWhatcher.WatcherConfig(
                    true, 4, false, true);
            inputInformation.addTarget(holder.et_deliverqty, requestVO);

            // 是否序列号
            holder.btn_sn.setVisibility(AppSetting.stringToBool(model.hasserialno) && AppSetting.getAppSetting().getSaleOrderBillUseSnBool() ? View.VISIBLE : View.GONE);
            // Stores the row position before the request, because the serial picker's result comes
            // back through onActivityResult with no row information.
            holder.btn_sn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The serial button is shown only when the line has serial numbers and the app
                    // setting for serials on sale orders is on.
                    snGroupPosition = groupPosition;
                    snChildPosition = childPosition;
                    getSNListFromServer(grouplist.get(groupPosition), model);
                }
            });
            // 处理CheckBox的选择事件
            dealWithChildCheckbox(holder.rl_deliver, holder.checkbox,
                    childPosition, groupPosition, model);
            // 处理数量的加号减号操作
            dealWithChildDeliverQty(model, holder.et_deliverqty,
                    holder.btn_plus, holder.btn_reduce);
            // 处理加载更多view的显示或隐藏
            dealWithChildLoadmoreView(model, holder.rl_loadmore,
                    holder.btn_loadmore, groupPosition);

            // A tap anywhere on the row toggles the line just like its check box; the listener
            // finds that check box inside the row content, so the check box must stay inside
            // choosebill_child_content in the layout.
            holder.childcontent
                    .setOnClickListener(performChildSelectListener(false,
                            holder.rl_deliver, childPosition, groupPosition,
                            model));
            // The assignment text line is hidden when the model has no assignment info.
            if (StringUtils.isNullOrEmpty(model.getAssignInfo())) {
                holder.tvAssignInfo.setVisibility(View.GONE);
            }else {
                holder.tvAssignInfo.setVisibility(View.VISIBLE);
                holder.tvAssignInfo.setText(model.getAssignInfo());
            }

            return convertView;
        }

        /**
         * Opens the serial picker for a line, first loading the serials the server offers for this
         * order line when none are cached. The request goes to the ERPURL server with
         * getbuyorderselectsnlist and the order vchcode, ptypeid, ktypeid and dlyorder; it checks
         * the code inside the response JSON and reads the serials from its "json" array. The list
         * is cached with isSNLoaded, which getChildView clears for unchecked rows.
         */
        private void getSNListFromServer(final ChooseBillGroupModel group, final ChooseBillChildModel detail) {
            // Marks the line as visited for serials; createBuyBill sends this value as isclick.
            detail.setIsclick("true");
            if (!detail.isSNLoaded) {
                MapBuilder builder = new MapBuilder();
                builder.put("vchcode", group.vchcode);
                builder.put("ptypeid", detail.ptypeid);
                builder.put("ktypeid", detail.ktypeid);
                builder.put("dlyorder", detail.dlyorder);
                LiteHttp.with(BuyBillWithBuyOrderBill.this)
                        .server(AppConfig.getAppParams().getValue("ERPURL"))
                        .method("getbuyorderselectsnlist")
                        .jsonParams(builder.build())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String msg, String result, JSONObject json) {
                                try {
                                    if (json.getInt("code") == 0) {
                                        JSONArray detailSNArray = json.getJSONArray("json");
                                        ArrayList<BillSNModel> sns = new ArrayList<>();
                                        for (int i = 0; i < detailSNArray.length(); i++) {
                                            JSONObject detailSNItem = detailSNArray.getJSONObject(i);
                                            BillSNModel sn = ComFunc.JsonToModel(
                                                    detailSNItem.toString(),
                                                    BillSNModel.class);
                                            sns.add(sn);
                                        }
                                        detail.sns = sns;
                                        detail.isSNLoaded = true;
                                        toScanSNActivity(detail);
                                    } else {
                                        ToastUtils.getInstance().show(mContext, msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.getInstance().show(mContext, getRString(com.telvolia.core.R.string.get_snlist_failed));
                                }
                            }
                        }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        ToastUtils.getInstance().show(mContext, getRString(com.telvolia.core.R.string.get_snlist_failed));
                    }
                }).post();
                // The request runs asynchronously, and its success handler opens the picker, so
                // the method ends here.
                return;
            } else {
                toScanSNActivity(detail);
            }
        }

        private void toScanSNActivity(ChooseBillChildModel detail) {
            // Passes the product, warehouse, line order and current serials; the chosen serials
            // come back under REQUEST_TO_SELECT_SN, where the quantity is set to their count.
            Intent intent = new Intent(BuyBillWithBuyOrderBill.this, WlbScanSNActivity.class);
            intent.putExtra("ptypeid", detail.ptypeid);
            intent.putExtra("ktypeid", detail.ktypeid);
            intent.putExtra("dlyorder", detail.dlyorder);
            intent.putExtra("billtype", "saleordertosalebill");
            intent.putExtra("sns", detail.sns);
            startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        }

        /**
         * 商品名称+商品编号+属性
         *
         * @param model
         * @return
         */
        private SpannableStringBuilder fullNameUserCodePropWithColor(ChooseBillChildModel model) {
            // Builds the line title as "name  code", with two spaces between them: the name and
            // one space take the first color, and the rest the second. For example "Bolt" and
            // "B12" give "Bolt  B12", colored 0 to 5 and 5 to 9. When the props setting is on and
            // a prop name is present, the props are appended in full-width brackets in a third
            // color at 20 px.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String nameAndCode = model.pfullname + "  " + model.pusercode;
            spannableStringBuilder.append(nameAndCode);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_333333)), 0, model.pfullname.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_666666)), model.pfullname.length() + 1, nameAndCode.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (!AppSetting.getAppSetting().getUsePropsBool()) {
                return spannableStringBuilder;
            }
            String propname1 = model.propname1;
            String propname2 = model.propname2;
            // Both prop names empty means nothing is appended.
            if (propname1.equals("") && propname2.equals("")) {
                return spannableStringBuilder;
            } else {
                // Both present gives "（p1_p2）"; with only one present, concatenating both prints
                // just that one, for example "（Red）".
                if (!propname1.equals("") && !propname2.equals(""))
                    spannableStringBuilder.append("（").append(propname1).append("_").append(propname2).append("）");
                else
                    spannableStringBuilder.append("（").append(propname1).append(propname2).append("）");
                int nameEnd = nameAndCode.length();
                int propEnd = spannableStringBuilder.toString().length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_FF3F1E)), nameEnd, propEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20), nameEnd, propEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableStringBuilder;
            }
        }

        /**
         * Shows the load-more row only on the line flagged for it. Both the row and its button set
         * the line offset to the order's current line count (for example 10 lines give "10") and
         * request the next page, unless the search flag is set.
         */
        private void dealWithChildLoadmoreView(
                final ChooseBillChildModel detail,
                RelativeLayout rl_loadmore, Button btn_loadmore,
                final int groupPosition) {
            if (detail.loadmore) {
                rl_loadmore.setVisibility(View.VISIBLE);
                rl_loadmore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ChooseBillGroupModel group = grouplist
                                .get(groupPosition);
                        int grouppostion = childlist.get(groupPosition).size();
                        dlypageindex = grouppostion + "";
                        if (!searchBtnClicked) {
                            getMorePtypelist(group.vchcode, groupPosition);
                        }
                    }
                });
                btn_loadmore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseBillGroupModel group = grouplist
                                .get(groupPosition);
                        int grouppostion = childlist.get(groupPosition).size();
                        dlypageindex = grouppostion + "";

                        if (!searchBtnClicked) {
                            getMorePtypelist(group.vchcode, groupPosition);
                        }
                    }
                });
            } else {
                rl_loadmore.setVisibility(View.GONE);
            }
        }


        /**
         * True when every line of the order is checked; this decides whether checking one line
         * also checks its order.
         */
        private boolean shouldGroupCheckWhenChildChecked(int groupPosition,
                                                         int childPosition) {
            ArrayList<ChooseBillChildModel> childs = childlist
                    .get(groupPosition);
            for (ChooseBillChildModel chilModel : childs) {
                if (!chilModel.checked) {
                    return false;
                }
            }
            return true;
        }

        /**
         * True when every order is checked; with no orders it is true, but it is only reached from
         * a click on a loaded row.
         */
        private boolean shouldCheckAllWhenChildChecked() {
            for (ChooseBillGroupModel group : grouplist) {
                if (!group.checked) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Syncs the check box with the model and shows the quantity area only for checked lines.
         */
        private void dealWithChildCheckbox(RelativeLayout rl_deliver,
                                           CheckBox checkbox, int childPosition, int groupPosition,
                                           ChooseBillChildModel childmodel) {
            checkbox.setChecked(childmodel.checked);
            if (childmodel.checked) {
                rl_deliver.setVisibility(View.VISIBLE);
            } else {
                rl_deliver.setVisibility(View.GONE);
            }
            checkbox.setOnClickListener(performChildSelectListener(true,
                    rl_deliver, childPosition, groupPosition, childmodel));
        }

        /**
         * 处理child每个item的单击事件（选择框、整个item的点击事件）
         *
         * @param isCheckbox
         * @param rl_deliver
         * @param childPosition
         * @param groupPosition
         * @param childmodel
         * @return
         */
        private OnClickListener performChildSelectListener(
                final boolean isCheckbox, final RelativeLayout rl_deliver,
                final int childPosition, final int groupPosition,
                final ChooseBillChildModel childmodel) {
            // Handles a tap on a line's check box or on its row. A check box tap has already
            // toggled the box, while a row tap toggles it by hand; the model then follows the box.
            // Checking a line can check its order and the choose-all box when nothing else is left
            // unchecked, and unchecking clears both. Afterwards the list is redrawn and the button
            // recomputed.
            return new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb;
                    if (isCheckbox) {
                        cb = (CheckBox) v;
                    } else {
                        cb = (CheckBox) v
                                .findViewById(R.id.choosebill_child_checkbox);
                        cb.setChecked(!cb.isChecked());
                    }
                    childmodel.checked = cb.isChecked();
                    ChooseBillGroupModel groupmodel = grouplist
                            .get(groupPosition);
                    if (cb.isChecked()) {
                        rl_deliver.setVisibility(View.VISIBLE);
                        if (shouldGroupCheckWhenChildChecked(groupPosition,
                                childPosition)) {
                            groupmodel.checked = true;
                        }

                        if (shouldCheckAllWhenChildChecked()) {
                            checkAll.setChecked(true);
                        }

                    } else {
                        rl_deliver.setVisibility(View.GONE);
                        //如果是有序列号的商品不需要给本次要货赋值
                        if (!AppSetting.stringToBool(childmodel.hasserialno)) {
                            childmodel.deliverqty = childmodel.undeliverqty;
                        }
                        checkAll.setChecked(false);
                        groupmodel.checked = false;
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };

        }

        /**
         * Wires the plus and minus buttons and the text field of one line; the model's deliverqty
         * follows the field on each text change, and createBuyBill reads that value.
         */
        private void dealWithChildDeliverQty(final ChooseBillChildModel childmodel,
                                             final EditText et_deliverqty, Button btn_plus,
                                             Button btn_reduce) {
            btn_plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 获取输入框
                    String sGetProQty = et_deliverqty.getText().toString().trim();
                    // An empty field or "0" becomes "1"; any other value gets 1 added and is
                    // formatted by ComFunc.RemoveZero, so "2.5" becomes the text for 3.5.
                    if (TextUtils.isEmpty(sGetProQty) || sGetProQty.equals("0")) {
                        et_deliverqty.setText("1");
                    } else {
                        Double dGetProQty = Double.valueOf(sGetProQty);
                        dGetProQty = dGetProQty + 1;
                        et_deliverqty.setText(ComFunc.RemoveZero(dGetProQty));
                    }
                }
            });

            btn_reduce.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 获取输入框
                    String sGetProQty = et_deliverqty.getText().toString().trim();
                    // Nothing is subtracted from an empty field or "0".
                    if (TextUtils.isEmpty(sGetProQty)) {
                        return;
                    }
                    if (sGetProQty.equals("0")) {
                        return;
                    }

                    Double dGetProQty = Double.valueOf(sGetProQty);
                    // Only values of 1 or more are decreased, so "0.5" stays as it is. A result
                    // that RemoveZero turns into an empty string is shown as "0".
                    if (dGetProQty >= 1) {
                        dGetProQty = dGetProQty - 1;
                        sGetProQty = ComFunc.RemoveZero(dGetProQty);
                        sGetProQty = StringUtils.isNullOrEmpty(sGetProQty) ? "0"
                                : sGetProQty;
                        et_deliverqty.setText(sGetProQty);
                    }
                }
            });

            et_deliverqty.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                // Copies every edit into the model at once, because rows are rebuilt on each
                // redraw and the field itself is not kept.
                @Override
                public void afterTextChanged(Editable s) {
                    childmodel.deliverqty = et_deliverqty.getText().toString();
                }
            });

            // 设置数量输入框输入方式
            et_deliverqty.addTextChangedListener(new DecimalTextWhatcher(et_deliverqty, true, false));
            // The Done action hides the keyboard; returning true marks every editor action as
            // handled.
            et_deliverqty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int Action_ID, KeyEvent keyEvent) {
                    if (Action_ID == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager mInputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (mInputMethodManager.isActive()) {
                            mInputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                        }
                    }
                    return true;
                }
            });
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Reads the child list at the same index as the group, which is why the two lists must
            // stay aligned.
            return childlist.get(groupPosition).size();
        }

        @Override
        public ChooseBillGroupModel getGroup(int groupPosition) {
            return grouplist.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return grouplist.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Same test as shouldCheckAllWhenChildChecked: true only when every order is checked.
         */
        private boolean shouldCheckAllWhenGroupChecked() {
            for (ChooseBillGroupModel group : grouplist) {
                if (!group.checked) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Applies the order's new state to all its lines; lines without serial numbers also get
         * their quantity reset to the outstanding amount.
         */
        private void dealwithChildCheckWhenGroupChecked(boolean ischecked,
                                                        int groupposition) {
            ArrayList<ChooseBillChildModel> childmodelarray = childlist
                    .get(groupposition);
            for (int k = 0; k < childmodelarray.size(); k++) {
                ChooseBillChildModel child = childmodelarray.get(k);
                child.checked = ischecked;
                //如果是有序列号的商品不需要给本次要货赋值
                if (!AppSetting.stringToBool(child.hasserialno)) {
                    child.deliverqty = child.undeliverqty;
                }
            }
        }

        /**
         * 处理Group每个item的单击事件（选择框、整个item的点击事件）
         *
         * @param isCheckbox
         * @param groupposition
         * @return
         */
        private OnClickListener performGroupSelectListener(
                final boolean isCheckbox, final int groupposition) {
            // Handles a tap on an order's check box or on its header row, toggling by hand for the
            // row as the line listener does. The order and all its lines take the new state;
            // unchecking clears choose-all, and checking sets it when every order is checked.
            return new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox groupcheckbox;
                    if (isCheckbox) {
                        groupcheckbox = (CheckBox) v;
                    } else {
                        groupcheckbox = (CheckBox) v
                                .findViewById(R.id.groupcheckbox);
                        groupcheckbox.setChecked(!groupcheckbox.isChecked());
                    }
                    grouplist.get(groupposition).checked = groupcheckbox.isChecked();
                    dealwithChildCheckWhenGroupChecked(
                            groupcheckbox.isChecked(), groupposition);

                    if (!groupcheckbox.isChecked()) {
                        checkAll.setChecked(false);
                    } else {
                        if (shouldCheckAllWhenGroupChecked()) {
                            checkAll.setChecked(true);
                        }
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, which change as data is cleared and reloaded.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            // Builds a fresh header view for each call, like getChildView.
            final ChooseBillGroupHolder holder = new ChooseBillGroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_group_choosebillwithctype, null);
            // 初始化第一层控件
            holder.groupcontent = (LinearLayout) convertView
                    .findViewById(R.id.choosebill_group_content);
            holder.groupcheckbox = (CheckBox) convertView
                    .findViewById(R.id.groupcheckbox);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_ordernumber = (TextView) convertView
                    .findViewById(R.id.tv_ordernumber);
            holder.tv_summary = (TextView) convertView
                    .findViewById(R.id.tv_summary);
            convertView.setTag(holder);
            // 获取groupmodel数据对象
            ChooseBillGroupModel model = getGroup(groupPosition);
            String orderNumberoriginlength = model.orderid;
            String orderNumberFinal = orderNumberoriginlength;
            // Order numbers longer than 20 characters are cut to their first 20 and followed by
            // "..."; a 25-character number shows 20 plus the ellipsis.
            if (orderNumberoriginlength.length() > MAXLENGTH_ORDERNAME) {
                orderNumberFinal = orderNumberoriginlength.substring(0,
                        MAXLENGTH_ORDERNAME) + "...";
            }
            holder.tv_ordernumber.setText(orderNumberFinal);
            holder.tv_date.setText(model.date);
            // A summary that is blank after trimming hides its text view.
            holder.tv_summary.setText(model.summary.trim());
            holder.tv_summary.setVisibility(model.summary.trim().equals("") ? View.GONE
                    : View.VISIBLE);
            // 复选框
            holder.groupcheckbox.setChecked(model.checked);

            holder.groupcheckbox
                    .setOnClickListener(performGroupSelectListener(true,
                            groupPosition));

            holder.groupcontent
                    .setOnClickListener(performGroupSelectListener(false,
                            groupPosition));

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Lines are selectable so that taps on their rows reach the click listeners.
            return true;
        }

    }

    /**
     * 为了优化 封装view的工具类
     */
    public class ChooseBillGroupHolder {
        // 第一层holder
        LinearLayout groupcontent;// 点击选择的范围
        CheckBox groupcheckbox;// 选择框
        TextView tv_date;// 日期
        TextView tv_ordernumber;// 单据编号
        TextView tv_summary;// 摘要

    }

    /**
     * View references for one line row; a new holder is created and stored as the view tag for
     * each row built in getChildView.
     */
    public class ChooseBillChildHolder {
        LinearLayout childcontent;// 该层item的选择范围
        TextView tv_bfullname; // 商品编号+ 名称 + 属性
        TextView tv_orderqty; // 订购数量
        TextView tv_undeliverqty; // 未要货
        TextView tv_detailsummary; // 行摘要

        RelativeLayout rl_deliver;// 本次收货父布局
        Button btn_plus;// 数量加号
        EditText et_deliverqty; // 本次收货
        Button btn_reduce;// 数量减号
        CheckBox checkbox;// 商品选择框
        RelativeLayout rl_loadmore;// 点击加载更多的父布局
        Button btn_loadmore;// 点击加载更多的子布局
        TextView choosebill_tvqtytitle; //数量前的标题
        Button btn_sn; //序列号按钮
        /**
         * Assignment info text, hidden when the model has none.
         */
        TextView tvAssignInfo;
    }

    /**
     * Holds the supplier id and the order-page state for getChooseBillData. isfirstload "1" makes
     * a network failure hide the whole list instead of just stopping the footer. The page size
     * stored here is fixed at 20, while the request sends ConstValue.PAGESIZE.
     */
    public class HttpOrderParam {

        // 是否第一次加载数据，1表示第一次加载，0表示不是第一次加载
        String isfirstload;
        // 搜索时的输入框内容
        String querystr;
        // 往来单位id
        String btypeid;
        // 订单列表的respageindex
        String ndxpageindex;
        // ndxpagesize 20固定
        String ndxpagesize;

        /**
         * The order page size is always taken from MAXPAGELENGTH_NDXLIST.
         */
        public HttpOrderParam(String isFirstLoad, String querystr,
                              String btypeid, String ndxpageindex) {
            super();
            isfirstload = isFirstLoad;
            this.querystr = querystr;
            this.btypeid = btypeid;
            ndxpagesize = MAXPAGELENGTH_NDXLIST + "";
            this.ndxpageindex = ndxpageindex;
        }

        public String getIsfirstload() {
            return isfirstload;
        }

        /**
         * onLoadMore and the supplier-picker result set this to "0", so that failures after the
         * first load only stop the footer.
         */
        public void setIsfirstload(String isfirstload) {
            this.isfirstload = isfirstload;
        }

        public String getBtypeid() {
            return btypeid;
        }

        public void setBtypeid(String btypeid) {
            this.btypeid = btypeid;
        }

        public String getNdxpageindex() {
            return ndxpageindex;
        }

        /**
         * Holds the offset of the next order page as a string: "0" for a fresh list, and the
         * number of loaded orders for load-more.
         */
        public void setNdxpageindex(String ndxpageindex) {
            this.ndxpageindex = ndxpageindex;
        }

    }
}
