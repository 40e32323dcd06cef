/*
 * Shows one supplier's purchase bills as an expandable list, with each bill as a group and its
 * lines as children. The user checks lines, sets return quantities and serial numbers, and then
 * asks the server to build a purchase-return bill from them. On start, getIntentData fills
 * orderParam, and getChooseBillData pages bills in through getbuybyctype. refreshListViewWithData
 * then appends each bill to grouplist and its lines to childlist. The two lists are kept
 * index-parallel and are shared by the adapter, the check handlers and createBill. createBill
 * posts the checked lines to makebackbuybill. The reply is either returned to the calling screen
 * through buyToBuyBackBillReturn or handed to BillFactory to open the bill.
 */
package com.nordenia.business.bills.choosebills;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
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
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillChildModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillGroupModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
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
 * 选单界面——选采购单生成采购退货单
 */
public class BuyBackBillWithBuyBill extends ActivitySupportParent implements IXListViewLoadMore, OnClickListener {
    /**
     * Supplier record read from the "result" extra when the screen is not opened for a new bill;
     * its name, typeid and balance fields seed the request and the owed total.
     */
    private BTypeInfoListModel.DetailModel model;
    /**
     * Offset sent as pageindex when paging more lines of one bill; set to that group's current
     * child count before each request and reset to "0" when the list is rebuilt.
     */
    private String dlypageindex = "0";
    /**
     * Page size sent with getmorebuyptypelist when more lines of one bill are loaded.
     */
    private String dlypagesize = "10";
    /**
     * While true, the load-more row and button of a bill do nothing; showDataWithOnectype sets it
     * back to false.
     */
    private boolean searchBtnClicked = false;
    private TextView tv_cfullname;
    /**
     * Supplier name written into tv_cfullname each time a page of bills is shown.
     */
    private String bfullname = "";
    private String btypeid;
    /**
     * Total number of bills reported by the last getbuybyctype reply; refreshListViewWithData
     * compares it with the loaded group count to decide whether the pull-to-load footer stays.
     */
    private int recordcount = 0;
    private XExpandableListView choosebill_eplistview;
    /**
     * Index-parallel with childlist: childlist.get(i) holds the lines of grouplist.get(i). Every
     * add and clear in this class touches both lists, so the adapter, checkAll, clearCheckState
     * and createBill can index them with the same i.
     */
    private ArrayList<ChooseBillGroupModel> grouplist;
    private ArrayList<ArrayList<ChooseBillChildModel>> childlist;
    /**
     * Created once in onCreate; it reads grouplist and childlist directly, so every change to them
     * must be followed by notifyDataSetChanged.
     */
    private ChooseBillListExpandaleAdapter adapter;
    private ImageView ivArrowRight;
    private CheckBox checkAll;
    private Button btn_createsalebill;
    private LinearLayout ll_chooseAll;
    private String title;
    /**
     * Request state for paging bills: supplier id, page offset (the number of bills already
     * loaded) and a first-load flag that decides how a network failure is shown.
     */
    private HttpOrderParam orderParam;
    /**
     * Stored as ndxpagesize in HttpOrderParam.
     */
    private static final int MAXPAGELENGTH_NDXLIST = 20;
    /**
     * A bill whose line count is above this value gets a load-more row on the last line of its
     * first page. Example: dlyrecordcount "25" with 10 lines shown marks the 10th line.
     */
    private static final int MAXPAGELENGTH_DLYLIST = 10;
    /**
     * Order numbers longer than this are cut to this many characters followed by "...".
     */
    private static final int MAXLENGTH_ORDERNAME = 20;
    /**
     * The string "true" means the screen was opened while creating a new bill: the supplier cannot
     * be changed, and the result goes back to the caller with setResult instead of opening a bill.
     */
    private String isfromnew;
    /**
     * Group and child positions saved when a serial-number button is tapped, so that
     * onActivityResult can find which line the returned serial numbers belong to.
     */
    private int snGroupPosition = 0;
    private int snChildPosition = 0;
    private TextView tvTotal;
    private TextView tvStatus;
    /**
     * Amount owed shown in the header and passed on with the generated bill; it comes from the
     * "total" extra or from the supplier model's balance fields.
     */
    private double total = 0;
    /**
     * Blocks a second page request for bills while one is in flight; it is cleared on every reply
     * path and when no network is available.
     */
    private boolean isLoading = false;

    /**
     * Opens this screen for a result. The att value travels as the "total" extra and fromnew as
     * "isfromnew", and the caller gets the outcome under REQUEST_CODE_CHOOSEBILL.
     */
    public static void startActivity(Activity mActivity, String fromnew, String fullname, String btypeid, String att,
                                     int REQUEST_CODE_CHOOSEBILL) {
        Intent intent = new Intent(mActivity, BuyBackBillWithBuyBill.class);
        intent.putExtra("total", att);
        intent.putExtra("btypeid", btypeid);
        intent.putExtra("fullname", fullname);
        intent.putExtra("isfromnew", fromnew);
        mActivity.startActivityForResult(intent, REQUEST_CODE_CHOOSEBILL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the screen with the app's ActivityManager under its class name.
        ActivityManager.getInstance().addActivity("BuyBackBillWithBuyBill", this);
        this.setContentView(R.layout.activity_choosebillwithctype);
        // A non-empty "title" extra overrides the default title string; toMoreBtype also passes
        // this title on.
        title = getIntent().getStringExtra("title");
        if (title != null && !title.equals("")) {
            setTitle(title);
        } else {
            setTitle(com.telvolia.core.R.string.buybackbillwithbuyorderbill);
        }
        //显示返回键
        ActionBar actionBar = getActionBar();
        // Enables the home arrow that onOptionsItemSelected handles as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 初始化界面空间
        choosebill_eplistview = findViewById(R.id.choosebill_eplistview);
        ((TextView) findViewById(R.id.label_fullname)).setText(getResources().getText(com.telvolia.core.R.string.choosebill_provider));
        tv_cfullname = findViewById(R.id.tv_cfullname);
        tvTotal = findViewById(R.id.choosebill_tvtotal);
        tvStatus = findViewById(R.id.choosebill_tvstatus);
        ivArrowRight = findViewById(R.id.choosebill_ivright);
        ll_chooseAll = findViewById(R.id.ll_chooseAll);
        checkAll = findViewById(R.id.choosebill_checkall);
        btn_createsalebill = findViewById(R.id.btn_createsalebill);
        // The supplier name, the arrow, the select-all row and checkbox, and the create button all
        // share onClick, which tells them apart by view id.
        tv_cfullname.setOnClickListener(this);
        ivArrowRight.setOnClickListener(this);
        ll_chooseAll.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        btn_createsalebill.setOnClickListener(this);
        // Both lists must exist before the adapter is attached, because the adapter's count
        // methods read them directly.
        grouplist = new ArrayList<>();
        childlist = new ArrayList<>();
        adapter = new ChooseBillListExpandaleAdapter(BuyBackBillWithBuyBill.this);
        // Registers this activity as the pull-to-load callback, so onLoadMore runs when the list
        // is pulled past its end.
        choosebill_eplistview.setPullLoadEnable(this);
        choosebill_eplistview.setAdapter(adapter);
        // Must run before the first request, because getIntentData creates orderParam and
        // getChooseBillData reads the supplier id from it.
        getIntentData(getIntent());
        // The first page uses the Normal type, which appends to the still-empty lists without
        // clearing them.
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeNormal, orderParam);
    }

    /**
     * 获取所有intent带来的数据
     *
     * @param mIntent
     */
    private void getIntentData(Intent mIntent) {
        // Missing extras fall back to "false", "" and "0". This method also runs on the intent
        // returned from the supplier picker, which then takes the non-new branch because it
        // carries no "isfromnew".
        isfromnew = mIntent.hasExtra("isfromnew") ? mIntent.getStringExtra("isfromnew") : "false";
        btypeid = mIntent.hasExtra("btypeid") ? mIntent.getStringExtra("btypeid") : "";
        total = DecimalUtils.stringToDouble(mIntent.hasExtra("total") ? mIntent.getStringExtra("total") : "0");
        // Only the exact string "true" selects the new-bill branch.
        if (isfromnew.equals("true")) {
            // New-bill path: the supplier id comes straight from the extras, with the first-load
            // flag set to "1" and the bill offset at "0".
            orderParam = new HttpOrderParam("1", btypeid, "0");
            bfullname = mIntent.hasExtra("fullname") ? mIntent.getStringExtra("fullname") : "";
            tv_cfullname.setText(bfullname);
        } else {
            // Other path: this needs a "result" extra holding the supplier model. The owed total
            // is recomputed as araptotal minus prearaptotal and replaces the "total" extra.
            // Example: "500" and "120" give 380.
            model = (BTypeInfoListModel.DetailModel) mIntent.getSerializableExtra("result");
            bfullname = model.getFullname();
            total = DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal());
            orderParam = new HttpOrderParam("1", model.getTypeid(), "0");
        }
    }

    /**
     * 设置生单按钮可用性
     */
    private void setBtnEnable() {
        // Enables the create button when at least one line in any bill is checked; the break
        // leaves only the inner loop, and once found the flag stays true.
        boolean flag = false;
        for (ArrayList<ChooseBillChildModel> childModels : childlist) {
            for (ChooseBillChildModel model : childModels) {
                if (model.checked) {
                    flag = true;
                    break;
                }
            }
        }
        btn_createsalebill.setEnabled(flag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (isfromnew.equals("true")) {
                    // A caller opened for a new bill gets result code TO_RETURN with an empty intent
                    // instead of RESULT_OK.
                    setResult(ConstResult.TO_RETURN, new Intent());
                    finish();
                } else {
                    // Non-new path: hides the keyboard and closes the screen without setting a
                    // result.
                    closeKeyboard();
                    finish();
                }
                // Runs after finish in both branches so the soft keyboard does not stay up over
                // the previous screen.
                ComFunc.hideKeyboard(BuyBackBillWithBuyBill.this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // For a new bill the caller receives TO_RETURN with an empty intent; then the normal back
        // handling runs as well.
        if (isfromnew.equals("true")) {
            setResult(ConstResult.TO_RETURN, new Intent());
            finish();
        }
        ComFunc.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * 单据全选功能
     */
    private void checkAll() {
        // With no bills loaded, the method returns and the select-all checkbox keeps whatever
        // state the click gave it.
        if (grouplist.size() <= 0) {
            return;
        }
        // The checkbox has already toggled itself by the time the click arrives, so its state is
        // the target state for every bill and line.
        boolean flag = checkAll.isChecked();
        // 先设置groupcheckbox的状态
        for (int i = 0; i < grouplist.size(); i++) {
            grouplist.get(i).checked = flag;
            // 再设置childcheckbox的状态
            ArrayList<ChooseBillChildModel> childs = childlist.get(i);
            for (int j = 0; j < childs.size(); j++) {
                ChooseBillChildModel child = childs.get(j);
                child.checked = flag;
            }
        }
        // Only the checked flags change here. Quantities and serial numbers of lines that end up
        // unchecked are reset when getChildView rebinds them after notifyDataSetChanged.
        setBtnEnable();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The supplier can be changed only when the screen was not opened for a new bill;
        // toMoreBtype(false) goes through BaseInfoCommon.
        if (id == R.id.tv_cfullname || id == R.id.choosebill_ivright) {// 选择供应商
            if (!isfromnew.equals("true")) {
                toMoreBtype(false);
            }
        } else if (id == R.id.choosebill_checkall || id == R.id.ll_chooseAll) {// 全选
            checkAll();
        } else if (id == R.id.btn_createsalebill) {// 生单
            createBill();
        }
    }

    /**
     * 点击生单按钮事件
     */
    private void createBill() {
        // Builds one JSON object for each checked line with a non-empty, non-zero deliverqty. The
        // object carries the bill's vchcode, the line's dlyorder and combo ids, the isclick flag
        // and its serial numbers. Example: a bill "V1" with checked lines of quantity "2" and "0"
        // sends only the first line.
        try {
            JSONArray jsonarray = new JSONArray();
            for (int i = 0; i < grouplist.size(); i++) {
                ArrayList<ChooseBillChildModel> childs = childlist.get(i);
                for (int j = 0; j < childs.size(); j++) {
                    ChooseBillChildModel child = childs.get(j);
                    if (child.checked) {
                        // A checked line whose quantity is empty or zero is left out without any
                        // message.
                        if (!StringUtils.isNullOrEmpty(child.deliverqty) && ComFunc.StringToDouble(child.deliverqty) != 0) {
                            ChooseBillGroupModel group = grouplist.get(i);
                            JSONObject obj = new JSONObject();
                            obj.put("vchcode", group.vchcode);
                            obj.put("dlyorder", child.dlyorder);
                            obj.put("qty", child.deliverqty);//这里send的是deliverqty
                            obj.put("comboid", child.getComboid());
                            obj.put("dlycomboid", child.getDlycomboid());
                            obj.put("isclick", child.getIsclick());
                            JSONArray snJsonArray = new JSONArray();
                            // Each serial number is sent with its comment as an object in the
                            // line's billsn array.
                            for (BillSNModel snModel : child.sns) {
                                JSONObject sn = new JSONObject();
                                sn.put("sn", snModel.getSn());
                                sn.put("comment", snModel.getComment());
                                snJsonArray.put(sn);
                            }
                            obj.put("billsn", snJsonArray);
                            jsonarray.put(obj);
                        }
                    }
                }
            }
            // When nothing qualifies, including the case where every checked line has quantity 0,
            // a toast is shown and no request is made.
            if (jsonarray.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebackbill_choosenone));
                return;
            } else {
                makeBill(jsonarray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生单
     *
     * @param jsonarray
     */
    public void makeBill(String jsonarray) {
        // Logs the outgoing payload at error level.
        Log.e(" --- ", jsonarray);
        LiteHttp.with(this)
                .erpServer()
                .method("makebackbuybill")
                .requestParams("json", jsonarray)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) {
                        try {
                            // Code 0 is success. An empty billtitle array means the source bills
                            // were deleted or changed, and the toast asks the user to refresh and
                            // retry.
                            if (code == 0) {
                                JSONObject jsob = new JSONObject(json);
                                JSONArray billarray = jsob.getJSONArray("billtitle");
                                if (billarray.length() == 0) {
                                    showToast("源单已被删除或更改，请刷新界面后重试");
                                } else {
                                    // A new-bill caller gets the parsed bill back as this screen's
                                    // result; otherwise BillFactory opens the return bill with the
                                    // same reply and owed total.
                                    if (isfromnew.equals("true")) {
                                        buyToBuyBackBillReturn(BuyBackBillWithBuyBill.this, jsob.toString(), total);
                                    } else {
                                        BillFactory.buyToBuyBackBill(BuyBackBillWithBuyBill.this, jsob.toString(), total);
                                    }
                                }
                            } else {
                                // A non-zero code shows the server's message.
                                ToastUtils.getInstance().show(mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int c, String msg) {
                        //如果是零作为除数的错误
                        if (msg.equals("遇到以零作除数错误。")) {
                            ToastUtils.getInstance().show(getApplicationContext(), "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                        }
                    }
                })
                .post();
    }

    /**
     * Turns the makebackbuybill reply into a return bill and closes the given activity with
     * RESULT_OK. The head model goes in the "billndx" extra. Details and serial numbers go into
     * the BillViewDataHolder singleton, where the receiving screen must read them.
     */
    public static void buyToBuyBackBillReturn(Activity activiy, String comefrom, double total) {
        Intent intent = new Intent();
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "purchasebacktopurchasebill");
        try {
            JSONObject jsob = new JSONObject(comefrom);//总的字符串
            // /1.NDXmodel
            JSONArray titles = jsob.getJSONArray("billtitle");
            // Only the first billtitle entry is used as the bill head.
            String object = titles.getJSONObject(0).toString();
            NdxModel_PurchaseBackBill ndxModel = ComFunc.JsonToModel(object, NdxModel_PurchaseBackBill.class);
            //2.明细列表detailModels
            ArrayList<DetailModel_PurchaseBackBill> detailModels = new ArrayList<>();
            JSONArray billdetail = jsob.getJSONArray("billdetail");
            double qtyTotalCount = 0;
            double amountTotalCount = 0;
            for (int j = 0; j < billdetail.length(); j++) {
                String detail = billdetail.getJSONObject(j).toString();
                DetailModel_PurchaseBackBill detailModel = ComFunc.parseJsonWithGson(detail, DetailModel_PurchaseBackBill.class);
                // The new line's dlyorder is reset to "0". The source bill type, bill code and
                // line order are copied into wlbcustom01 to wlbcustom03, so each return line keeps
                // a link to the purchase line it came from.
                detailModel.setDlyorder("0");
                JSONObject jo = billdetail.getJSONObject(j);
                detailModel.setWlbcustom01(jo.getString("sourcevchtype"));
                detailModel.setWlbcustom02(jo.getString("sourcevchcode"));
                detailModel.setWlbcustom03(jo.getString("sourcedlyorder"));
                // Marks the line as coming from this selection screen.
                detailModel.fromchoosebill = true;
                // Sums quantity and tax_total over all lines for the limit check that follows.
                qtyTotalCount += DecimalUtils.stringToDouble(detailModel.getQty());
                amountTotalCount += DecimalUtils.stringToDouble(detailModel.getTax_total());
                detailModels.add(detailModel);
            }

            // If either sum is above 100,000,000, a toast is shown and the method returns before
            // setResult and finish, so the activity stays open. Example: a quantity sum of
            // 150,000,000 blocks the bill.
            if (qtyTotalCount > 1e8 || amountTotalCount > 1e8) {
                ToastUtils.getInstance().show(activiy, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }
            //3.SNModel
            ArrayList<BillSNModel> snModels = new ArrayList<>();
            // The billsn array is optional; without it the serial list stays empty.
            if (jsob.has("billsn")) {
                JSONArray billsn = jsob.getJSONArray("billsn");
                for (int i = 0; i < billsn.length(); i++) {
                    BillSNModel snModel = ComFunc.parseJsonWithGson(billsn.getJSONObject(i).toString(), BillSNModel.class);
                    snModels.add(snModel);
                }
            }

            intent.putExtra("billndx", ndxModel);
            // BillFactory attaches the serial numbers to their detail lines before both lists are
            // stored in the holder.
            BillFactory.setSnForDetailModelPurchaseBackBill(detailModels, snModels);
            BillViewDataHolder.getInstance().setBillDetails(detailModels);
            BillViewDataHolder.getInstance().setBillsSns(snModels);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("ctypetotal", total);
        activiy.setResult(Activity.RESULT_OK, intent);
        activiy.finish();
    }

    @Override
    protected void onResume() {
        // Another screen can set the "shouldclearcheckstate" preference. When it is set, every
        // check here is cleared once and the flag is saved back as false, so the clearing does not
        // repeat on the next resume.
        super.onResume();
        SharePreferenceUtil sp = new SharePreferenceUtil(this);
        boolean shouldClearcheckState = sp.getBoolean("shouldclearcheckstate");
        if (shouldClearcheckState) {
            clearCheckState();
            sp.save("shouldclearcheckstate", false);
        }
    }

    /**
     * Same as select-all with false, but it also unchecks the select-all box itself, even when no
     * bills are loaded.
     */
    private void clearCheckState() {
        // 先设置groupcheckbox的状态
        for (int i = 0; i < grouplist.size(); i++) {
            grouplist.get(i).checked = false;
            // 再设置childcheckbox的状态
            ArrayList<ChooseBillChildModel> childs = childlist.get(i);
            for (int j = 0; j < childs.size(); j++) {
                ChooseBillChildModel child = childs.get(j);
                child.checked = false;
            }
        }
        checkAll.setChecked(false);
        setBtnEnable();
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理没有数据的情况或者出错的情况
     */
    private void handleNodataOrWrong() {
        // Hides the list and the surrounding layouts after an error reply or a first-load failure;
        // showView brings them back when the next page is shown.
        choosebill_eplistview.setVisibility(View.GONE);
        findViewById(R.id.ll).setVisibility(View.GONE);
        findViewById(com.nordenia.wlbgmpad.R.id.divider2).setVisibility(View.GONE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.GONE);
    }

    /**
     * Resets both paging offsets and empties the two lists together, keeping them parallel. It
     * runs only after a Search or supplier-return reply arrives, so the old rows stay on screen
     * until then.
     */
    private void clearData() {
        dlypageindex = "0";
        orderParam.setNdxpageindex("0");
        checkAll.setChecked(false);
        grouplist.clear();
        childlist.clear();
    }

    /**
     * 显示界面上内容
     */
    private void showView() {
        choosebill_eplistview.setVisibility(View.VISIBLE);
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        findViewById(com.nordenia.wlbgmpad.R.id.divider2).setVisibility(View.VISIBLE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.VISIBLE);
    }

    /**
     * 显示网络请求数据
     *
     * @param jsob
     */
    private void showDataWithOnectype(JSONObject jsob) {
        // Refreshes the header and appends the reply's bills. A non-zero owed total shows the "欠"
        // status and the amount formatted by ComFunc.totalToZero; zero hides the status and blanks
        // the amount.
        try {
            //显示view
            showView();
            //往来单位名称
            tv_cfullname.setText(bfullname);
            //总额
            if (total != 0) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("欠");
                tvTotal.setText("￥" + ComFunc.totalToZero(total));
            } else {
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("欠");
                tvTotal.setText("");
            }
            JSONArray detailList = jsob.getJSONArray("detail");
            // An empty detail array means no more bills: a "all data loaded" toast is shown and
            // the pull-to-load footer is hidden.
            if (detailList.length() > 0) {
                refreshListViewWithData(detailList);
            } else {
                ToastUtils.getInstance().show(this, getRString(com.telvolia.core.R.string.text_all_data_loaded));
                choosebill_eplistview.hidePullLoad(0);
                adapter.notifyDataSetChanged();
            }
            // Each shown page turns bill-line paging back on.
            searchBtnClicked = false;
            setBtnEnable();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 跳到选择供应商界面
     */
    private void toMoreBtype(boolean user_define_click) {
        // true opens BaseListBTypeActivity for result under TO_SELECT_BTYPE with the supplier-list
        // extras; false hands the choice to BaseInfoCommon.baseBtypeInfo. onClick always passes
        // false.
        if (user_define_click) {
            Intent intent = new Intent(this, BaseListBTypeActivity.class);
            intent.putExtra("classtype", "ptypeclass");
            intent.putExtra("isNoAdd", true);
            intent.putExtra("classname", "com.nordenia.business.bills.choosebills.BuyBackBillWithBuyBill");
            intent.putExtra("title", title);
            intent.putExtra("user_define_click", user_define_click);
            startActivityForResult(intent, ConstResult.TO_SELECT_BTYPE);
        } else {
            BaseInfoCommon.baseBtypeInfo(this, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker or scan, leave the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_BTYPE) {
                // A newly picked supplier is read the same way as the launch intent. Its
                // first-load flag is "0", so a later failure only stops the footer. Both offsets
                // go back to "0", and the CtypeListReturn type clears the old bills once the reply
                // arrives.
                getIntentData(data);
                orderParam.setIsfirstload("0");
                orderParam.ndxpageindex = "0";
                dlypageindex = "0";
                getChooseBillData(GetOrderListFormType.GetOrderListFormTypeCtypeListReturn, orderParam);
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                // REQUEST_TO_SELECT_SN comes back from the serial-number scan screen. The positions were
                // saved when the SN button was pressed, so only one SN edit can be pending at a
                // time. The quantity becomes the number of serial numbers returned. Example: 3 SNs
                // give deliverqty "3".
                ChooseBillChildModel childModel = childlist.get(snGroupPosition).get(snChildPosition);
                //sn列表更新到childModel
                childModel.sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                //数量更新到childModel
                childModel.deliverqty = childModel.sns.size() + "";
                //adapter刷
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载选单数据（包括首次加载、加载更多和选择供应商后刷新）
     */
    private void getChooseBillData(final GetOrderListFormType type, HttpOrderParam param) {
        // Without a network, nothing is sent and the load guard is released, so a later pull can
        // try again.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(com.nordenia.wlbgmpad.R.string.network_error);
            isLoading = false;
            return;
        }
        // Sends the supplier id, ConstValue.PAGESIZE and the bill offset. For load-more, the
        // offset is the number of bills already loaded.
        LiteHttp.with(this)
                .erpServer()
                .method("getbuybyctype")
                .jsonParam("btypeid", param.getBtypeid())
                .jsonParam("pagesize", ConstValue.PAGESIZE)
                .jsonParam("pageindex", param.getNdxpageindex())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) {
                        if (code == 0) {
                            try {
                                JSONObject jsob = new JSONObject(json);
                                // Stored before any branch, because refreshListViewWithData reads
                                // it to decide whether the footer stays.
                                recordcount = jsob.getInt("recordcount");
                                // Normal and LoadMore append to the current lists; Search and
                                // CtypeListReturn clear them first and then show the new page.
                                switch (type) {
                                    case GetOrderListFormTypeNormal://首界面网络请求数据
                                        showDataWithOnectype(jsob);
                                        break;
                                    case GetOrderListFormTypeLoadMore:
                                        showDataWithOnectype(jsob);
                                        break;
                                    case GetOrderListFormTypeSearch://搜索入口
                                        clearData();
                                        showDataWithOnectype(jsob);
                                        break;
                                    case GetOrderListFormTypeCtypeListReturn://从选择供应商界面返回
                                        clearData();
                                        showDataWithOnectype(jsob);
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Released even after a parse error, so paging does not stay blocked.
                            isLoading = false;
                        } else {
                            // A non-zero code shows the server message and hides the whole list,
                            // whatever the request type.
                            showToast(msg);
                            handleNodataOrWrong();
                            isLoading = false;
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure on the first load hides the list; a failure on a later page
                        // only stops the load-more footer. The check reads the orderParam field,
                        // which is the same object every caller passes in.
                        if (orderParam.getIsfirstload().equals("1")) {
                            handleNodataOrWrong();
                        } else {
                            if (choosebill_eplistview != null)
                                choosebill_eplistview.stopLoadMore();
                        }
                        isLoading = false;
                    }
                })
                .post();
    }

    /**
     * Reads date, number, summary and vchcode. If a key is missing, the exception is logged and
     * the fields after it keep their defaults.
     */
    private ChooseBillGroupModel getGroupModelFromJSONObject(JSONObject jsob) {
        ChooseBillGroupModel group = new ChooseBillGroupModel();
        try {
            group.date = jsob.getString("date");
            group.orderid = jsob.getString("number");
            group.summary = jsob.getString("summary");
            group.vchcode = jsob.getString("vchcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * 把服务器返回的新的数据装入当前列表中
     */
    private void refreshListViewWithData(JSONArray ja) {
        // Each entry of the reply's detail array is one purchase bill carrying dlyrecordcount and
        // the first page of its lines in dlylist. The child list is added before its group, and
        // both are added in the same pass, so the indices stay aligned.
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject mjo = ja.getJSONObject(i);
                String dlyrecordcount = mjo.getString("dlyrecordcount");
                JSONArray dlylist = mjo.getJSONArray("dlylist");
                ArrayList<ChooseBillChildModel> childlist2 = new ArrayList<>();
                SparseBooleanArray iCheckMap = new SparseBooleanArray();
                for (int j = 0; j < dlylist.length(); j++) {//给childlist添加元素
                    JSONObject detailObject = dlylist.getJSONObject(j);
                    ChooseBillChildModel item = getChildModelFromJSONObject(detailObject, dlyrecordcount);
                    // Only the last line of the page can carry the load-more row, and only when
                    // the bill's total line count is above 10. The count is parsed as an int.
                    if (j == dlylist.length() - 1 && Integer.parseInt(item.recordcount) > MAXPAGELENGTH_DLYLIST) {
                        item.loadmore = true;
                    }
                    childlist2.add(item);
                    // New rows take the select-all state, so lines loaded after select-all are
                    // already checked.
                    if (checkAll.isChecked()) {
                        iCheckMap.put(j, true);
                        item.checked = true;
                    } else {
                        item.checked = false;
                    }
                }
                childlist.add(childlist2);
                ChooseBillGroupModel group = getGroupModelFromJSONObject(mjo);
                if (checkAll.isChecked()) {
                    group.checked = true;
                } else {
                    group.checked = false;
                }
                grouplist.add(group);
            }
            adapter.notifyDataSetChanged();
            // Expands every group, including those loaded earlier, so all lines are visible after
            // each page.
            for (int i = 0; i < grouplist.size(); i++) {
                choosebill_eplistview.expandGroup(i);
            }
            // Passes the server's bill total and the loaded group count so the list can hide its
            // footer once all bills are present.
            choosebill_eplistview.hidePullLoad(recordcount, adapter.getGroupCount());
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对childlist 设置数据的方法(用于网络请求解析到一级列表的数据和二级列表的前10条数据、二级列表再次进行加载更多时共用的方法)
     */
    private ChooseBillChildModel getChildModelFromJSONObject(JSONObject detailObject, String dlyrecordcount) {
        // Builds one line. deliverqty starts equal to the undelivered quantity (untoqty), so by
        // default the whole outstanding amount is offered for return. The required keys are read
        // first; if one is missing, the rest keep their defaults. Optional keys are read only when
        // present.
        ChooseBillChildModel item = new ChooseBillChildModel();
        try {
            item.loadmore = false;
            // Every line stores its bill's total line count as a string; the load-more checks
            // compare against it.
            item.recordcount = dlyrecordcount;
            item.linesummary = "";
            item.orderqty = detailObject.getString("qty");
            item.pusercode = detailObject.getString("usercode");
            item.undeliverqty = detailObject.getString("untoqty");
            item.deliverqty = item.undeliverqty;
            item.pfullname = detailObject.getString("fullname");
            item.dlyorder = detailObject.getString("dlyorder");
            item.setAssignInfo(detailObject.getString("assigninfo"));

            // 以下字段可能不存在，使用前先判断
            if (detailObject.has("hasserialno")) {
                item.hasserialno = detailObject.getString("hasserialno");
            }
            if (detailObject.has("gift")) {
                item.gift = detailObject.getString("gift");
            }
            if (detailObject.has("propname1")) {
                item.propname1 = detailObject.getString("propname1");
            }

            if (detailObject.has("propname2")) {
                item.propname2 = detailObject.getString("propname2");
            }

            //需要传给明细
            if (detailObject.has("ptypeid")) {
                item.ptypeid = detailObject.getString("ptypeid");
            }

            if (detailObject.has("ktypeid")) {
                item.ktypeid = detailObject.getString("ktypeid");
            }

            if (detailObject.has("comboid")) {
                item.comboid = detailObject.getString("comboid");
            }

            if (detailObject.has("dlycomboid")) {
                item.dlycomboid = detailObject.getString("dlycomboid");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 设置更多的二级列表的数据（用于二级列表对数据进行加载更多时的网络请求的解析方法）
     */
    private ArrayList<ChooseBillChildModel> getMoreChildModelArray(JSONObject jo, ArrayList<ChooseBillChildModel> childItem,
                                                                   int position) {
        // Appends a further page of lines to the group's existing list in place and returns that
        // same list.
        try {
            String dlyrecordcount = jo.getString("recordcount");
            JSONArray detail = jo.getJSONArray("detail");
            for (int j = 0; j < detail.length(); j++) {
                JSONObject detailObject = detail.getJSONObject(j);
                ChooseBillChildModel item = getChildModelFromJSONObject(detailObject, dlyrecordcount);
                // childItem grows during the loop, so the test uses the size at the last line.
                // Example: 10 old lines and a page of 10 give 19 + 1 = 20 at j = 9. A recordcount
                // of 25 marks that line for load-more; a recordcount of 20 does not.
                if (j == detail.length() - 1
                        && (ComFunc.StringToInt(item.recordcount) > childItem.size() + 1)) {
                    item.loadmore = true;
                }
                // New lines are checked when select-all is on or their bill is checked; otherwise
                // they start unchecked.
                if (checkAll.isChecked()) {
                    item.checked = true;
                } else {
                    if (grouplist.get(position).checked) {
                        item.checked = true;
                    } else {
                        item.checked = false;
                    }
                }
                childItem.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return childItem;
    }

    @Override
    public void onLoadMore() {
        // Stops the footer at once and sets the bill offset to the number of bills already loaded.
        // Example: 20 bills give pageindex "20". The offset is written before the in-flight check,
        // so a skipped pull only rewrites the same value.
        choosebill_eplistview.stopLoadMore();
        orderParam.setIsfirstload("0");
        orderParam.setNdxpageindex("" + grouplist.size());
        if (isLoading) {
            return;
        }
        isLoading = true;
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeLoadMore, orderParam);
    }

    /**
     * View references for one bill row; getGroupView creates a new one for every row it builds.
     */
    public class ChooseBillGroupHolder {
        LinearLayout groupcontent;
        TextView tv_date;
        TextView tv_ordernumber;
        TextView tv_summary;
        CheckBox groupcheckbox;
    }

    /**
     * View references for one line row, including the quantity editor, the serial-number button
     * and the load-more row.
     */
    public class ChooseBillChildHolder {
        LinearLayout childcontent;
        TextView tvqtytitle;
        TextView tv_bfullname;
        TextView tv_orderqty;
        TextView tv_undeliverqty;
        TextView tv_detailsummary;
        RelativeLayout rl_deliver;
        Button btn_plus;
        EditText et_deliverqty;
        Button btn_reduce;
        CheckBox checkbox;
        RelativeLayout rl_loadmore;
        Button btn_loadmore;

        Button btn_sn;
        TextView tvAssignInfo;
    }

    /**
     * Maps grouplist and childlist onto the expandable list. Ids are plain positions, and rows are
     * inflated fresh on every bind, so listeners are bound again after each notifyDataSetChanged.
     */
    class ChooseBillListExpandaleAdapter extends BaseExpandableListAdapter {
        Context mContext;

        public ChooseBillListExpandaleAdapter(Context c) {
            this.mContext = c;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public int getGroupCount() {
            return grouplist.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Assumes childlist has an entry for every group position, which the parallel adds and
            // clears guarantee.
            return childlist.get(groupPosition).size();
        }

        @Override
        public ChooseBillGroupModel getGroup(int groupPosition) {
            return grouplist.get(groupPosition);
        }

        @Override
        public ChooseBillChildModel getChild(int groupPosition, int childPosition) {
            return childlist.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ChooseBillGroupHolder holder = new ChooseBillGroupHolder();
            // convertView is not reused; each call inflates a new row, so state lives only in the
            // models.
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_group_choosebillwithctype, null);
            holder.groupcontent = v.findViewById(R.id.choosebill_group_content);
            holder.groupcheckbox = v.findViewById(R.id.groupcheckbox);
            holder.tv_date = v.findViewById(com.nordenia.wlbgmpad.R.id.tv_date);
            holder.tv_ordernumber = v.findViewById(R.id.tv_ordernumber);
            holder.tv_summary = v.findViewById(R.id.tv_summary);
            // 新增一个holder，用于多次设置事件时使用
            v.setTag(holder);

            ChooseBillGroupModel group = getGroup(groupPosition);

            // 限制单号长度
            String ordernumber = group.orderid;
            // Example: a 25-character order number shows its first 20 characters plus "...".
            if (ordernumber.length() > MAXLENGTH_ORDERNAME) {
                ordernumber = ordernumber.substring(0, MAXLENGTH_ORDERNAME) + "...";
            }
            holder.tv_ordernumber.setText(ordernumber);
            holder.tv_date.setText(group.date);
            holder.tv_summary.setText(group.summary.trim());
            // A blank summary hides its text view instead of leaving an empty line.
            holder.tv_summary.setVisibility(group.summary.trim().equals("") ? View.GONE : View.VISIBLE);

            // setChecked does not fire the OnClickListeners attached below, so restoring the state
            // here does not change any model.
            holder.groupcheckbox.setChecked(group.checked);
            // 判断是否点击groupcheckbox的变换checked和listview上的图标状态
            holder.groupcheckbox.setOnClickListener(performGroupSelectListener(true, groupPosition));
            // 判断点击整个groupcontent的变换checked和listview上的图标状态
            holder.groupcontent.setOnClickListener(performGroupSelectListener(false, groupPosition));
            return v;
        }

        /**
         * 点击一级列表时会执行的选择事件
         *
         * @return
         */
        private View.OnClickListener performGroupSelectListener(final boolean isClickCheckBox, final int inGroupPosition) {

            // A click on the checkbox arrives already toggled; a click on the row finds the
            // checkbox under the clicked view and toggles it by hand. Either way the new state
            // goes to the bill and all its lines. Unchecking clears select-all, and checking sets
            // select-all only when every bill is checked.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox groupCheckBox;
                    if (isClickCheckBox) {
                        groupCheckBox = (CheckBox) v;
                    } else {
                        groupCheckBox = v.findViewById(R.id.groupcheckbox);
                        groupCheckBox.setChecked(!groupCheckBox.isChecked());
                    }
                    grouplist.get(inGroupPosition).checked = groupCheckBox.isChecked();
                    // 处理内部childlist里的checked
                    dealwithChildCheckWhenGroupChecked(groupCheckBox.isChecked(), inGroupPosition);
                    // 设置checkall按钮的状态
                    if (!groupCheckBox.isChecked()) {
                        checkAll.setChecked(false);
                    } else if (shouldCheckAllWhenGroupChecked()) {
                        checkAll.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            // Builds one line row. It also resets the model of an unchecked line, which is what
            // undoes quantity and serial-number edits after any uncheck.
            final ChooseBillChildModel child = getChild(groupPosition, childPosition);
            ChooseBillChildHolder holder = new ChooseBillChildHolder();
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_child_choosewithctype, null);
            holder.childcontent = v.findViewById(R.id.choosebill_child_content);
            holder.tvqtytitle = v.findViewById(R.id.choosebill_tvqtytitle);
            holder.tv_bfullname = v.findViewById(R.id.tv_bfullname);
            holder.tv_orderqty = v.findViewById(R.id.tv_orderqty);
            holder.tv_undeliverqty = v.findViewById(R.id.tv_undeliverqty);
            holder.tv_detailsummary = v.findViewById(R.id.tv_detailsummary);
            holder.rl_deliver = v.findViewById(R.id.rl_deliver);
            holder.btn_plus = v.findViewById(com.zalderex.R.id.btn_plus);// 加号按钮
            holder.et_deliverqty = v.findViewById(R.id.et_deliverqty);
            holder.btn_reduce = v.findViewById(com.zalderex.R.id.btn_reduce);// 减号按钮
            holder.checkbox = v.findViewById(R.id.choosebill_child_checkbox);
            holder.rl_loadmore = v.findViewById(R.id.rl_loadmore);
            holder.btn_loadmore = v.findViewById(R.id.btn_loadmore);
            holder.btn_sn = v.findViewById(R.id.btn_sn);
            holder.tvAssignInfo = v.findViewById(R.id.tv_assign_info);

            // 新增一个holder，用于多次设置事件时使用
            v.setTag(holder);

            // Combo lines (non-empty comboid) hide the ordered and undelivered quantities but keep
            // their space.
            if (!StringUtils.isNullOrEmpty(child.getComboid())) {
                holder.tv_orderqty.setVisibility(View.INVISIBLE);
                holder.tv_undeliverqty.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_orderqty.setVisibility(View.VISIBLE);
                holder.tv_undeliverqty.setVisibility(View.VISIBLE);
            }
            //设置赠品
            if (child.gift.equals("1")) {
                holder.tv_bfullname.setText("【赠】" + fullnameWithProperties(child));
            } else {
                holder.tv_bfullname.setText(fullnameWithProperties(child));
            }
            holder.tv_orderqty.setText(getResources().getString(com.telvolia.core.R.string.choosebill_backbuyorderqty) + child.orderqty);
            holder.tv_undeliverqty.setText(getResources().getString(com.telvolia.core.R.string.choosebill_backundeliverqty) + child.undeliverqty);
            holder.tvqtytitle.setText(com.telvolia.core.R.string.choosebill_backdeliverqty);
            holder.tv_detailsummary.setText(child.linesummary.trim());
            holder.tv_detailsummary.setVisibility(child.linesummary.trim().equals("") ? View.GONE : View.VISIBLE);
            // Every bind of an unchecked line clears its serial-number state, puts the quantity
            // back to the undelivered amount and sets isclick to "false". Edits survive only while
            // the line is checked.
            if (!child.checked) {
                child.isSNLoaded = false;
                child.deliverqty = child.undeliverqty;
                child.isclick = "false";
                child.sns.clear();
            }
            // The text is set before the TextWatcher in dealWithChildDeliverQty is attached, so
            // binding does not write back into the model.
            holder.et_deliverqty.setText(child.deliverqty);

            // Attaches a decimal input watcher to the quantity field with the given WatcherConfig.
            DecimalTextWhatcher decimalTextWhatcher = new DecimalTextWhatcher();
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true,4,false,true);
            decimalTextWhatcher.addTarget(holder.et_deliverqty,config);

            // The serial-number button shows only for serial-tracked products, and only when the
            // app setting getSnUseInkindKtypeBool is off.
            if (AppSetting.stringToBool(child.hasserialno) && !AppSetting.getAppSetting().getSnUseInkindKtypeBool()) {
                holder.btn_sn.setVisibility(View.VISIBLE);
                holder.btn_sn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Saves both positions so onActivityResult can find this line when the
                        // scan screen returns its serial numbers.
                        snGroupPosition = groupPosition;
                        snChildPosition = childPosition;
                        getSNListFromServer(getGroup(groupPosition), child);
                    }
                });
            } else {
                holder.btn_sn.setVisibility(View.GONE);
            }

            // Binds the checkbox and quantity row, the plus and minus buttons, the load-more row
            // and a row-wide click that toggles the checkbox.
            dealWithChildCheckbox(holder.rl_deliver, holder.checkbox, childPosition, groupPosition, child);
            dealWithChildDeliverQty(child, holder.et_deliverqty, holder.btn_plus, holder.btn_reduce);
            dealWithChildLoadmoreView(child, holder.rl_loadmore, holder.btn_loadmore, groupPosition);
            holder.childcontent.setOnClickListener(performChildSelectListener(false, holder.rl_deliver, childPosition, groupPosition, child));
            // The assign-info line shows only when the model has text for it.
            if (StringUtils.isNullOrEmpty(child.getAssignInfo())) {
                holder.tvAssignInfo.setVisibility(View.GONE);
            } else {
                holder.tvAssignInfo.setVisibility(View.VISIBLE);
                holder.tvAssignInfo.setText(child.getAssignInfo());
            }
            return v;
        }

        private void getSNListFromServer(ChooseBillGroupModel groupModel,
                                         final ChooseBillChildModel childModel) {
            // 获取列表之前先把isclick标示为true,用于传给model
            childModel.setIsclick("true");
            // The first tap fetches the selectable serial numbers for this bill line. Later taps
            // reuse the stored list until an uncheck or rebind clears isSNLoaded.
            if (!childModel.isSNLoaded) {
                MapBuilder builder = new MapBuilder();
                builder.put("vchcode", groupModel.vchcode);
                builder.put("ptypeid", childModel.ptypeid);
                builder.put("ktypeid", childModel.ktypeid);
                builder.put("dlyorder", childModel.dlyorder);
                LiteHttp.with(BuyBackBillWithBuyBill.this)
                        .server(AppConfig.getAppParams().getValue("ERPURL"))
                        .method("getbuybackselectsnlist")
                        .jsonParams(builder.build())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String msg, String json, JSONObject data) {
                                try {
                                    // Success is read from the code inside the response data, and
                                    // the list from its "json" array.
                                    if (data.getInt("code") == 0) {
                                        JSONArray json_ = data.getJSONArray("json");
                                        ArrayList<BillSNModel> snModels = new ArrayList<>();
                                        for (int i = 0; i < json_.length(); i++) {
                                            JSONObject jsob_ = json_.getJSONObject(i);
                                            BillSNModel snModel = ComFunc.JsonToModel(jsob_.toString(), BillSNModel.class);
                                            snModels.add(snModel);
                                        }
                                        // Replaces the line's serial list with the server's list
                                        // and marks it loaded before opening the scanner.
                                        childModel.sns = snModels;
                                        childModel.isSNLoaded = true;
                                        toScanSNActivity(childModel);
                                    } else {
                                        ToastUtils.getInstance().show(mContext, msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse error shows the "failed to get serial list" toast;
                                    // the network-failure path below shows the same one.
                                    ToastUtils.getInstance().show(mContext, getRString(com.telvolia.core.R.string.get_snlist_failed));
                                }
                            }

                        })
                        .failureListener(new LiteHttp.FailureListener() {

                            @Override
                            public void onFailure(Exception e) {
                                e.printStackTrace();
                                ToastUtils.getInstance().show(mContext, getRString(com.telvolia.core.R.string.get_snlist_failed));
                            }
                        }).post();
            } else {
                toScanSNActivity(childModel);
            }

        }

        private void toScanSNActivity(ChooseBillChildModel childModel) {
            //传入退货单的标记（参照对应的活动名称），传入childModel传参时必要的参数，以及childModel自身（主要是为了传递sn列表值到扫码界面对应的位置）
            WlbScanSNActivity.startScanSnWithResultFrom300(BuyBackBillWithBuyBill.this, "salebacktosalebill",
                    childModel.ptypeid, childModel.ktypeid, childModel.dlyorder, childModel.sns, 28);

        }

        /**
         * Builds "name  code", with the name and one character of the two-space gap in
         * color_333333 and the rest in color_666666. Example: "Bolt" and "B1" give "Bolt  B1",
         * with spans 0–5 and 5–8.
         */
        private SpannableStringBuilder fullnameWithProperties(final ChooseBillChildModel child) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String propname1 = "";
            String propname2 = "";
            String empty = "";
            String nameAndCode = child.pfullname + "  " + child.pusercode;
            builder.append(nameAndCode);
            //商品名和编号设置颜色
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_333333)), 0, child.pfullname.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_666666)), child.pfullname.length() + 1, nameAndCode.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            boolean setting = AppSetting.getAppSetting().getUsePropsBool();
            // Property names are shown only when the app's use-props setting is on.
            if (setting) {
                propname1 = child.propname1;
                propname2 = child.propname2;
                // With both property names empty, the name and code are returned unchanged.
                if (propname1.equals(empty) && propname2.equals(empty)) {
                    //不用设置参数，直接返回sb
                } else {
                    //要添加属性字段
                    if (!propname1.equals(empty) && !propname2.equals(empty)) {
                        //设置属性字段的文案
                        builder.append("（").append(propname1).append("_").append(propname2).append("）");
                    } else {
                        //设置属性字段的文案
                        builder.append("（").append(propname1).append(propname2).append("）");
                    }
                    // The property text "（p1_p2）", or "（p1）" / "（p2）" when only one name is set,
                    // is styled in color_FF3F1E at an absolute size of 20 px.
                    int start = nameAndCode.length();
                    int end = builder.toString().length();
                    // 设置属性字段的颜色和字体大小
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_FF3F1E)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(20), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return builder;
        }

        private void dealWithChildLoadmoreView(final ChooseBillChildModel child, RelativeLayout rl,
                                               Button btn_loadmore, final int groupPosition) {
            // The load-more row and its button do the same thing. Each sets the line offset to the
            // group's current child count before requesting, so the next page starts after what is
            // loaded. Example: 10 lines give pageindex "10".
            if (child.loadmore) {
                rl.setVisibility(View.VISIBLE);
                rl.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ChooseBillGroupModel group = grouplist.get(groupPosition);
                        int childSize = childlist.get(groupPosition).size();
                        dlypageindex = "" + childSize;
                        if (!searchBtnClicked) {
                            getMorePtypelist(group.vchcode, groupPosition);
                        }
                    }
                });
                btn_loadmore.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ChooseBillGroupModel group = grouplist.get(groupPosition);
                        int childSize = childlist.get(groupPosition).size();
                        dlypageindex = "" + childSize;
                        if (!searchBtnClicked) {
                            getMorePtypelist(group.vchcode, groupPosition);
                        }
                    }
                });
            } else {
                rl.setVisibility(View.GONE);
            }
        }

        private void getMorePtypelist(String vchcode, final int groupPosition) {
            // Without a network, a toast is shown and no request is sent.
            if (!ComFunc.isNetworkAvailable(mContext)) {
                 showToast(com.nordenia.wlbgmpad.R.string.network_error);
                 return;
            }
            // Sends the bill's vchcode, the operator id from the app parameters, the page size
            // "10" and the current line offset.
            LiteHttp.with(BuyBackBillWithBuyBill.this)
                    .erpServer()
                    .method("getmorebuyptypelist")
                    .jsonParam("vchcode", vchcode)//这里传入的是vchcode
                    .jsonParam("operatorid", AppConfig.getAppParams().getValue("OPERATORID"))
                    .jsonParam("pagesize", dlypagesize)
                    .jsonParam("pageindex", dlypageindex)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String json, JSONObject data) {
                            if (code == 0) {
                                JSONObject jo = null;
                                JSONArray detail = null;
                                try {
                                    jo = new JSONObject(json);
                                    detail = jo.getJSONArray("detail");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // An empty or unparseable page returns silently, leaving the old
                                // load-more row in place.
                                if (detail == null || detail.length() == 0) {
                                    return;
                                }
                                ArrayList<ChooseBillChildModel> childItem = childlist.get(groupPosition);
                                //这里判断是否有必要将上一次的loadmore置为false
                                if (childItem.size() >= 10) {
                                    // Clears load-more on the current last line so its row
                                    // disappears; removing and re-adding the same item leaves it
                                    // at the end. The newly appended page may then set the flag on
                                    // its own last line.
                                    ChooseBillChildModel item = childItem.get(childItem.size() - 1);
                                    item.loadmore = false;
                                    childItem.remove(childItem.size() - 1);
                                    childItem.add(item);
                                }
                                getMoreChildModelArray(jo, childItem, groupPosition);
                                setBtnEnable();
                                // Refreshes the list and the create-button state, because new
                                // lines may arrive already checked.
                                notifyDataSetChanged();//需要刷新界面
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
         * 当childcheckbox里面有一个的checked为false时返回false（此时状态为不全选）， 都为true时，该group为（全选）。
         *
         * @param groupPosition
         * @return
         */
        private boolean shouldGroupCheckWhenChildChecked(int groupPosition) {
            // Returns true when every line of the bill is checked, including a bill with no lines.
            ArrayList<ChooseBillChildModel> childs = childlist.get(groupPosition);
            for (ChooseBillChildModel child : childs) {
                if (!child.checked) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 所有group都为checked的时候，返回true，为全选，反之为不全选
         *
         * @return
         */
        private boolean shouldCheckAllWhenChildChecked() {
            // Returns true when every loaded bill is checked, and also when no bills are loaded.
            for (ChooseBillGroupModel group : grouplist) {
                if (!group.checked) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 点击二级内部列表控件时，当某一个childcheckbox的checked为false时，同时设置对应的group的状态为false 否则
         * 判断所有的childcheckbox的checked，是否全部为true，如果为true，则该group的状态置为true
         *
         * @param rl
         * @param checkbox
         * @param childPosition
         * @param groupPosition
         * @param child
         */
        private void dealWithChildCheckbox(RelativeLayout rl, final CheckBox checkbox, final int childPosition,
                                           final int groupPosition, final ChooseBillChildModel child) {
            // The quantity row is visible only for checked lines.
            checkbox.setChecked(child.checked);
            if (child.checked) {
                rl.setVisibility(View.VISIBLE);
            } else {
                rl.setVisibility(View.GONE);
            }
            checkbox.setOnClickListener(performChildSelectListener(true, rl, childPosition, groupPosition, child));
        }

        /**
         * Works like the bill toggle, but for one line. Checking marks the bill only when all its
         * lines are checked, and select-all only when all bills are checked. Unchecking clears
         * both, and puts non-serial quantities back to undelivered; the rebind that follows resets
         * every unchecked line anyway.
         */
        private View.OnClickListener performChildSelectListener(final boolean isClickCheckBox,
                                                                final RelativeLayout rl, final int inChildPosition, final int groupPosition,
                                                                final ChooseBillChildModel child) {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CheckBox checkbox;
                    if (isClickCheckBox) {
                        checkbox = (CheckBox) v;
                    } else {
                        checkbox = v.findViewById(R.id.choosebill_child_checkbox);
                        checkbox.setChecked(!checkbox.isChecked());
                    }
                    child.checked = checkbox.isChecked();
                    ChooseBillGroupModel group = grouplist.get(groupPosition);
                    if (checkbox.isChecked()) {
                        rl.setVisibility(View.VISIBLE);
                        if (shouldGroupCheckWhenChildChecked(groupPosition)) {
                            group.checked = true;
                        }
                        if (shouldCheckAllWhenChildChecked()) {
                            checkAll.setChecked(true);
                        }
                    } else {
                        rl.setVisibility(View.GONE);
                        if (!AppSetting.stringToBool(child.hasserialno)) {
                            child.deliverqty = child.undeliverqty;
                        }
                        checkAll.setChecked(false);
                        group.checked = false;
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * All three controls edit the quantity text. The TextWatcher copies the text into
         * child.deliverqty on every change, so taps and typing both reach the value that
         * createBill sends.
         */
        private void dealWithChildDeliverQty(final ChooseBillChildModel child, final EditText et_deliverqty,
                                             Button btn_plus, Button btn_reduce) {
            /**
             * 加号点击
             */
            btn_plus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String deliverqty = et_deliverqty.getText().toString().trim();
                    // Empty or "0" becomes "1"; any other value is parsed and raised by one and
                    // formatted by ComFunc.RemoveZero. Example: "2.5" becomes 3.5.
                    if (!TextUtils.isEmpty(deliverqty) && !deliverqty.equals("0")) {
                        double qty = Double.valueOf(deliverqty);
                        qty += 1;
                        // 设置qty的EditText显示
                        et_deliverqty.setText(ComFunc.RemoveZero(qty));
                    } else {
                        et_deliverqty.setText(String.valueOf(1));
                    }

                }
            });
            /**
             * 减号点击
             */
            btn_reduce.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String dql = et_deliverqty.getText().toString().trim();
                    if (!TextUtils.isEmpty(dql) && !dql.equals("0")) {
                        double qty = Double.valueOf(dql);
                        // Lowers by one only when the value is at least 1, so "0.5" stays as it is
                        // and "3" becomes "2"; an empty formatted result is shown as "0".
                        if (qty >= 1) {
                            qty -= 1;

                            String tempResult = ComFunc.RemoveZero(qty);
                            if (StringUtils.isNullOrEmpty(tempResult)) {
                                tempResult = "0";
                            }
                            // 设置qty的EditText显示
                            et_deliverqty.setText(tempResult);
                        }
                    }
                }
            });
            // 输入的数量同步到model
            et_deliverqty.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    // Stores the raw text, so an empty field gives an empty deliverqty, which
                    // createBill skips.
                    child.deliverqty = et_deliverqty.getText().toString();
                }
            });
            // 自定义变化监听
            et_deliverqty.addTextChangedListener(new DecimalTextWhatcher(et_deliverqty, true, false));
            // Done hides the soft keyboard if the input method is active; every action returns
            // true, so the field consumes it.
            et_deliverqty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // 得到InputMethodManager的实例
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            // 关闭软键盘
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        return true;
                    }
                    return true;
                }
            });
        }

        /**
         * 所有group都为checked的时候，返回true，为全选，反之为不全选
         *
         * @return
         */
        private boolean shouldCheckAllWhenGroupChecked() {
            // Same test as shouldCheckAllWhenChildChecked, used after a bill is checked.
            for (ChooseBillGroupModel group : grouplist) {
                if (!group.checked) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 点击一级列表checkbox时候执行的方法(选择一级列表)
         */
        private void dealwithChildCheckWhenGroupChecked(boolean isGroupChecked, int groupPosition) {
            // Gives every line of the bill the bill's new state. Unchecking also clears isclick,
            // the loaded flag and the serial numbers. Non-serial lines get their quantity reset to
            // undelivered in both directions; serial lines keep theirs when checked.
            ArrayList<ChooseBillChildModel> childs = childlist.get(groupPosition);
            for (int i = 0; i < childs.size(); i++) {
                ChooseBillChildModel child = childs.get(i);
                child.checked = isGroupChecked;
                if (!isGroupChecked) {
                    child.isclick = "false";
                    child.isSNLoaded = false;
                    child.sns.clear();
                }
                //这里要把deliverqty再处理下
                if (!AppSetting.stringToBool(child.hasserialno)) {
                    child.deliverqty = child.undeliverqty;
                }

            }
        }

    }

    /**
     * Mutable request state for paging bills, with every value held as a string.
     */
    public class HttpOrderParam {
        String isfirstload;
        String btypeid;
        String ndxpagesize;
        String ndxpageindex;

        /**
         * The page size is always taken from MAXPAGELENGTH_NDXLIST ("20"); the caller supplies the
         * first-load flag, the supplier id and the starting offset.
         */
        public HttpOrderParam(String is, String bid, String nid) {
            this.isfirstload = is;
            this.btypeid = bid;
            this.ndxpagesize = String.valueOf(MAXPAGELENGTH_NDXLIST);
            this.ndxpageindex = nid;
        }

        public String getIsfirstload() {
            return isfirstload;
        }

        public void setIsfirstload(String isfirstload) {
            this.isfirstload = isfirstload;
        }

        public String getNdxpageindex() {
            return ndxpageindex;
        }

        public void setNdxpageindex(String ndxpageindex) {
            this.ndxpageindex = ndxpageindex;
        }

        public String getBtypeid() {
            return btypeid;
        }

        public void setBtypeid(String btypeid) {
            this.btypeid = btypeid;
        }
    }

    /**
     * Request kind for getChooseBillData; it decides whether the current lists are cleared before
     * the reply is shown.
     */
    private enum GetOrderListFormType {
        GetOrderListFormTypeNormal, // 全新界面
        GetOrderListFormTypeLoadMore, // 加载更多
        GetOrderListFormTypeSearch, // 点击搜索
        GetOrderListFormTypeCtypeListReturn // 从选择供应商界面返回
    }
}
