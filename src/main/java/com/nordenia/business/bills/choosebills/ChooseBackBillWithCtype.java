/*
 * Shows one customer's orders as an expandable list of order headers and their detail lines. The
 * user can check lines, edit quantities and pick serial numbers, and the checked lines are then
 * posted to the makebackbill service so the resulting bill can be opened or returned. onCreate
 * reads the intent into an HttpOrderParam and calls getChooseBillData, whose response passes
 * through showDataWithOnectype into refreshListViewWithData, which fills grouplist and childlist.
 * Those two lists are index-aligned: group i owns child list i, and the adapter, check handling
 * and load-more code all rely on that pairing.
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
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillChildModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillGroupModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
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
 * Acts as its own click listener for the customer header, the select-all row and box, and the
 * create button, and as the list's load-more callback through IXListViewLoadMore.
 */
public class ChooseBackBillWithCtype extends ActivitySupportParent implements IXListViewLoadMore, OnClickListener {
    /**
     * Request code used when launching ChooseClientWithLocation; onActivityResult matches it to
     * reload the orders of the customer that comes back.
     */
    public static final int REQUEST_TO_CLIENTACTIVITY = 1;

    private XExpandableListView choosebill_eplistview;
    private TextView tv_cfullname;
    private TextView tvTotal;
    private TextView tvStatus;
    private ChooseBillListExpandaleAdapter adapter;
    private ArrayList<ChooseBillGroupModel> grouplist;
    private ArrayList<ArrayList<ChooseBillChildModel>> childlist;
    /**
     * Starting offset sent to getmoreptypelist. A load-more tap sets it to the group's current
     * line count just before the request, and clearData and a customer change reset it to "0".
     */
    private String dlypageindex = "0";
    private String dlypagesize = "10";
    /**
     * Used only as the ndxpagesize that HttpOrderParam sets in its constructor.
     */
    private static final int MAXPAGELENGTH_NDXLIST = 20;
    /**
     * Threshold for the first page of lines: a group's last line gets a load-more row only when
     * the group's dlyrecordcount is above 10.
     */
    private static final int MAXPAGELENGTH_DLYLIST = 10;
    /**
     * Order numbers longer than this are cut to 20 characters followed by "..." in getGroupView.
     */
    private static final int MAXLENGTH_ORDERNAME = 20;

    /**
     * While true, taps on a line's load-more row send no request; showDataWithOnectype sets it
     * back to false after each order response.
     */
    private boolean searchBtnClicked = false;
    /**
     * Sent back to the caller as the updateaddress extra when the screen closes outside new-bill
     * mode.
     */
    private String updateaddress = "";
    private String cfullname = "";
    private String longitude = "";
    private String latitude = "";

    /**
     * Total order count from the latest getsalebyctype response, passed to hidePullLoad together
     * with the number of loaded groups to decide whether the footer stays.
     */
    private int recordcount = 0;

    private CheckBox checkAll;
    private LinearLayout ll_chooseAll;
    private Button btn_createsalebill;
    private ImageView ivArrowRight;
    private HttpOrderParam orderParam;
    /**
     * Holds "true" when the screen was opened from a new bill. It switches the return path, blocks
     * changing the customer, and makes makeBill use SaleBackToSaleBillReturn instead of
     * BillFactory.
     */
    private String isfromnew;

    //扫描序列号时记录所点明细的位置
    private int snGroupPosition = 0;
    /**
     * This pair indexes childlist, so the serial list returned from the scanner is written to
     * whatever line sits at these positions when the result arrives.
     */
    private int snChildPosition = 0;

    /**
     * Amount shown in the customer header when non-zero, and passed along with the created bill,
     * either as the ctypetotal extra or to BillFactory.
     */
    private double total = 0;

    /**
     * Passes total as a string extra, which getIntentData parses with Double.valueOf only when
     * isfromnew is "true". The resultCode argument is used as the request code.
     */
    public static void startActivity(Activity activity, String isfromnew, String fullname, String ctypeId, String total, int resultCode) {
        Intent intent = new Intent(activity, ChooseBackBillWithCtype.class);
        intent.putExtra("total", total);
        intent.putExtra("ctypeid", ctypeId);
        intent.putExtra("fullname", fullname);
        intent.putExtra("isfromnew", isfromnew);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the lists must exist before the adapter is built, because the
        // adapter reads them directly. getIntentData must run before getChooseBillData, because it
        // creates orderParam.
        super.onCreate(savedInstanceState);
        // Registers this screen with the shared ActivityManager under its class name.
        ActivityManager.getInstance().addActivity("ChooseBackBillWithCtype", this);
        setContentView(R.layout.activity_choosebillwithctype);
        getActionBar().setTitle(com.telvolia.core.R.string.billsalebackbyorder);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        choosebill_eplistview = (XExpandableListView) findViewById(R.id.choosebill_eplistview);
        tv_cfullname = (TextView) findViewById(R.id.tv_cfullname);
        tvTotal = (TextView) findViewById(R.id.choosebill_tvtotal);
        tvStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
        ivArrowRight = (ImageView) findViewById(R.id.choosebill_ivright);
        ll_chooseAll = (LinearLayout) findViewById(R.id.ll_chooseAll);
        checkAll = (CheckBox) findViewById(R.id.choosebill_checkall);
        btn_createsalebill = (Button) findViewById(R.id.btn_createsalebill);

        tv_cfullname.setOnClickListener(this);
        ivArrowRight.setOnClickListener(this);
        ll_chooseAll.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        btn_createsalebill.setOnClickListener(this);

        grouplist = new ArrayList<>();
        childlist = new ArrayList<>();
        adapter = new ChooseBillListExpandaleAdapter(this);
        // Makes the list call onLoadMore when the user pulls past the last order.
        choosebill_eplistview.setPullLoadEnable(this);
        choosebill_eplistview.setAdapter(adapter);
        getIntentData(getIntent());
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeNormal, orderParam);
    }

    /**
     * Used for both the launch intent and the customer picker's result, so every field is re-read
     * each time and a missing extra becomes "". A result without isfromnew therefore leaves it as
     * "". orderParam is rebuilt with isfirstload "1", page index "0" and an empty query. In
     * new-bill mode, total is parsed from a string (for example "12.5" gives 12.5); otherwise it
     * is read as a double extra that defaults to 0.
     */
    private void getIntentData(Intent data) {

        isfromnew = data.hasExtra("isfromnew") ? data.getStringExtra("isfromnew") : "";

        String ctypeid = data.hasExtra("ctypeid") ? data.getStringExtra("ctypeid") : "";
        longitude = data.hasExtra("longitude") ? data.getStringExtra("longitude") : "";
        latitude = data.hasExtra("latitude") ? data.getStringExtra("latitude") : "";

        cfullname = data.hasExtra("fullname") ? data.getStringExtra("fullname") : "";

        orderParam = new HttpOrderParam("1", longitude, latitude, "", ctypeid, "0");

        if (isfromnew.equals("true")) {
            total = Double.valueOf(data.getStringExtra("total"));
        } else {
            total = data.getDoubleExtra("total", 0);
        }
    }

    /**
     * Reports RESULT_OK with the updateaddress extra to the caller, then closes the screen.
     */
    private void backToCytpeList() {
        Intent data = new Intent();
        data.putExtra("updateaddress", updateaddress);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Enables the create button only if at least one line in any group is checked. The break
     * leaves only the inner loop, but flag never goes back to false, so the result is the same.
     */
    private void setBtnEnable() {
        boolean flag = false;
        for (ArrayList<ChooseBillChildModel> list : childlist) {
            for (ChooseBillChildModel model : list) {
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
        if (item.getItemId() == android.R.id.home) {
            // When opened from a new bill, the screen returns result code TO_RETURN with an empty
            // intent. Otherwise it returns RESULT_OK with updateaddress.
            if (isfromnew.equals("true")) {
                Intent data = new Intent();
                setResult(ConstResult.TO_RETURN, data);
                finish();
            } else {
                // Dismisses the soft keyboard before the screen returns to the customer list.
                closeKeyboard();
                backToCytpeList();
            }
            // super.onOptionsItemSelected still runs after the result is set and finish is
            // requested.
            ComFunc.hideKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Sets the result in the same way as the home button does, so both exits return the same
        // data to the caller.
        if (isfromnew.equals("true")) {
            Intent data = new Intent();
            setResult(ConstResult.TO_RETURN, data);
            finish();
        } else {
            backToCytpeList();
        }
        ComFunc.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Copies the current state of the select-all box onto every group and every line, then
     * refreshes the create button and the list. With no orders loaded it returns at once and
     * changes nothing.
     */
    private void checkAll() {
        if (grouplist.size() <= 0) {
            return;
        }
        boolean checkedAll = checkAll.isChecked();
        for (int i = 0; i < grouplist.size(); i++) {
            ChooseBillGroupModel groupModel = grouplist.get(i);
            groupModel.checked = checkedAll;
            ArrayList<ChooseBillChildModel> list = childlist.get(i);
            for (int j = 0; j < list.size(); j++) {
                list.get(j).checked = checkedAll;
            }
        }
        setBtnEnable();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the box and the row around it lead to checkAll(), which reads the box's current
        // state rather than toggling it.
        if (id == R.id.choosebill_checkall || id == R.id.ll_chooseAll) {
            checkAll();
        } else if (id == R.id.choosebill_ivright || id == R.id.tv_cfullname) {
            // In new-bill mode the customer is fixed, so taps on the name or the arrow are
            // ignored.
            if (isfromnew.equals("true")) {
                return;
            }
            Intent intent = new Intent(mContext, ChooseClientWithLocation.class);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            // Tells the picker it was opened from this screen; the picked customer comes back
            // through onActivityResult.
            intent.putExtra("fromchoosebill", true);
            startActivityForResult(intent, REQUEST_TO_CLIENTACTIVITY);
        } else if (id == R.id.btn_createsalebill) {
            createSaleBill();
        }
    }

    //生成销售单
    private void createSaleBill() {
        // Builds one JSON object for each checked line whose quantity is non-empty and non-zero.
        // Each object holds its group's vchcode, the line's dlyorder, qty, combo ids, isclick and
        // a billsn array with every selected serial and its comment. For example, a checked line
        // whose quantity was edited to "0" is left out.
        try {
            JSONArray billdetail = new JSONArray();
            for (int i = 0; i < grouplist.size(); i++) {
                ArrayList<ChooseBillChildModel> list = childlist.get(i);
                for (int j = 0; j < list.size(); j++) {
                    ChooseBillChildModel model = list.get(j);
                    // StringToDouble makes "0", "0.0" and similar values all count as zero, so
                    // such lines are skipped even when checked.
                    if (model.checked && !StringUtils.isNullOrEmpty(model.deliverqty) && ComFunc.StringToDouble(model.deliverqty) != 0) {
                        ChooseBillGroupModel groupModel = grouplist.get(i);

                        JSONObject detail = new JSONObject();
                        detail.put("vchcode", groupModel.vchcode);
                        detail.put("dlyorder", model.dlyorder);
                        detail.put("qty", model.deliverqty);
                        detail.put("comboid", model.getComboid());
                        detail.put("dlycomboid", model.getDlycomboid());
                        detail.put("isclick", model.getIsclick());

                        JSONArray billsns = new JSONArray();
                        for (BillSNModel billSnModel : model.sns) {
                            JSONObject billsn = new JSONObject();
                            billsn.put("sn", billSnModel.sn);
                            billsn.put("comment", billSnModel.comment);
                            billsns.put(billsn);
                        }

                        detail.put("billsn", billsns);
                        billdetail.put(detail);
                    }
                }
            }

            // When the checks and quantities leave nothing to send, a toast is shown and no
            // request is made.
            if (billdetail.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebackbill_choosenone));
                return;
            }

            // Sends the whole array as one serialized string in the json parameter.
            makeBill(11, billdetail.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the selected lines to makebackbill. On code 0, the third callback argument is parsed
     * as the response object. An empty billtitle array means the source orders no longer match, so
     * a toast is shown and the screen stays open. Otherwise the bill is handed on according to
     * isfromnew. A non-zero code shows the server message.
     */
    public void makeBill(final int billtype, final String json) {
        LiteHttp.with(this).erpServer().method("makebackbill").requestParams("json", json).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String currentFullTime, JSONObject jsonObject) {
                try {
                    if (code == 0) {
                        // The response object carries the billtitle array, and the new-bill path
                        // also reads its billdetail and billsn arrays.
                        JSONObject result = new JSONObject(currentFullTime);
                        JSONArray billTitle = result.getJSONArray("billtitle");
                        if (billTitle.length() == 0) {
                            showToast("源单已被删除或更改，请刷新界面后重试");
                            return;
                        }
                        if (isfromnew.equals("true")) {
                            SaleBackToSaleBillReturn(ChooseBackBillWithCtype.this, result.toString(), total);
                        } else {
                            BillFactory.SaleBackToSaleBill(ChooseBackBillWithCtype.this, result.toString(), total);
                        }
                    } else {
                        ToastUtils.getInstance().show(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                // Only this one exact server message is replaced with an explanatory toast; any
                // other negative-code message shows nothing here.
                if (msg.equals("遇到以零作除数错误。")) {
                    ToastUtils.getInstance().show(getApplicationContext(), "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                }
            }
        }).post();
    }

    /**
     * Turns the makebackbill response into a header model and detail models and attaches serials.
     * It puts the details and serials in the shared BillViewDataHolder and only the header in the
     * result intent, then returns RESULT_OK and finishes the given activity. If the JSON cannot be
     * read, the result is still set with ctypetotal but without billndx.
     */
    public static void SaleBackToSaleBillReturn(Activity activity, String json, double total) {

        Intent data = new Intent();
        data.putExtra("operation", "new");
        data.putExtra("externalvchtype", "salebacktosalebill");

        try {
            JSONObject job = new JSONObject(json);
            JSONArray ndxArray = job.getJSONArray("billtitle");
            // Only the first billtitle entry is used as the bill header.
            JSONObject ndxjob = ndxArray.getJSONObject(0);
            NdxModel_SaleBackBill billndx = ComFunc.JsonToModel(ndxjob.toString(), NdxModel_SaleBackBill.class);

            //在此处修改主单id
            billndx.externalvchcode = "0";
            ArrayList<DetailModel_SaleBackBill> billdetails = new ArrayList<DetailModel_SaleBackBill>();
            JSONArray dtlArray = job.getJSONArray("billdetail");
            double billqty = 0;
            double billtotal = 0;
            for (int i = 0; i < dtlArray.length(); i++) {
                DetailModel_SaleBackBill billdetail = ComFunc.parseJsonWithGson(
                        dtlArray.getJSONObject(i).toString(), DetailModel_SaleBackBill.class);
                // The detail's own dlyorder is reset to "0". The source voucher type, voucher code
                // and line order are kept in the wlbcustom01 to wlbcustom03 fields, which
                // preserves the link to the source line.
                billdetail.setDlyorder("0");
                JSONObject custom = dtlArray.getJSONObject(i);
                //origin
                billdetail.setWlbcustom01(custom.getString("sourcevchtype"));
                billdetail.setWlbcustom02(custom.getString("sourcevchcode"));
                billdetail.setWlbcustom03(custom.getString("sourcedlyorder"));
                billdetail.fromchoosebill = true;
                // Quantity and tax_total are summed over all details so the totals can be checked
                // against the limit below.
                billqty += DecimalUtils.stringToDouble(billdetail.getQty());
                billtotal += DecimalUtils.stringToDouble(billdetail.getTax_total());
                billdetails.add(billdetail);
            }

            // Limit of 100,000,000 on either sum. For example, a quantity sum of 150,000,000 shows
            // a toast and returns without setting a result, so the calling screen stays open and
            // the holder is not changed.
            if (billqty > 1E08 || billtotal > 1E08) {
                ToastUtils.getInstance().show(activity, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }

            ArrayList<BillSNModel> sns = new ArrayList<>();
            JSONArray billsnsArray = job.getJSONArray("billsn");
            for (int i = 0; i < billsnsArray.length(); i++) {
                BillSNModel snmodel = ComFunc.parseJsonWithGson(billsnsArray.getJSONObject(i).toString(),
                        BillSNModel.class);
                sns.add(snmodel);
            }

            data.putExtra("billndx", billndx);
            // Hands the parsed serials to BillFactory so they are assigned to the detail models
            // before the details are stored.
            BillFactory.setSnForDetailModelSaleBackBill(billdetails, sns);

            BillViewDataHolder.getInstance().setBillDetails(billdetails);
            BillViewDataHolder.getInstance().setBillsSns(sns);


        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Reached after success and after a caught JSON error alike, so the activity is always
        // finished from here unless the total check returned early.
        data.putExtra("ctypetotal", total);
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored "shouldclearcheckstate" flag requests a full uncheck when the screen returns.
        // The flag is saved back as false so the reset happens once per request.
        SharePreferenceUtil shareUtil = new SharePreferenceUtil(this);
        if (shareUtil.getBoolean("shouldclearcheckstate")) {
            clearCheckState();
            shareUtil.save("shouldclearcheckstate", false);
        }

    }

    /**
     * Unchecks every group and line and the select-all box. Quantities and serials are not touched
     * here; getChildView resets them for unchecked lines when the refreshed list redraws.
     */
    private void clearCheckState() {
        for (int i = 0; i < grouplist.size(); i++) {
            ChooseBillGroupModel groupModel = grouplist.get(i);
            groupModel.checked = false;
            ArrayList<ChooseBillChildModel> list = childlist.get(i);
            for (int j = 0; j < list.size(); j++) {
                list.get(j).checked = false;
            }
        }
        checkAll.setChecked(false);
        setBtnEnable();
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses how getChooseBillData applies a response: Normal and LoadMore append to the lists,
     * while Search and CtypeListReturn call clearData first.
     */
    private enum GetOrderListFormType {
        GetOrderListFormTypeNormal,
        GetOrderListFormTypeLoadMore,
        GetOrderListFormTypeSearch,
        GetOrderListFormTypeCtypeListReturn,
    }

    /**
     * Request state for getChooseBillData, which sends ctypeid and ndxpageindex from it.
     * isfirstload is "1" only after getIntentData builds a fresh instance, and the failure handler
     * uses it to choose between hiding the whole list and stopping the load-more footer.
     * ndxpagesize is always 20 when constructed.
     */
    public class HttpOrderParam {
        String isfirstload;
        String longitude;
        String latitude;
        String querystr;
        String ctypeid;
        String ndxpagesize;
        String ndxpageindex;

        public HttpOrderParam(String isfirstload, String longitude, String latitude, String querystr, String
                ctypeid,
                              String ndxpageindex) {
            super();
            this.isfirstload = isfirstload;
            this.longitude = longitude;
            this.latitude = latitude;
            this.querystr = querystr;
            this.ctypeid = ctypeid;
            this.ndxpagesize = String.valueOf(MAXPAGELENGTH_NDXLIST);
            this.ndxpageindex = ndxpageindex;
        }

        public String getIsfirstload() {
            return isfirstload;
        }

        public void setIsfirstload(String isfirstload) {
            this.isfirstload = isfirstload;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getQuerystr() {
            return querystr;
        }

        public void setQuerystr(String querystr) {
            this.querystr = querystr;
        }

        public String getCtypeid() {
            return ctypeid;
        }

        public void setCtypeid(String ctypeid) {
            this.ctypeid = ctypeid;
        }

        public String getNdxpagesize() {
            return ndxpagesize;
        }

        public void setNdxpagesize(String ndxpagesize) {
            this.ndxpagesize = ndxpagesize;
        }

        public String getNdxpageindex() {
            return ndxpageindex;
        }

        public void setNdxpageindex(String ndxpageindex) {
            this.ndxpageindex = ndxpageindex;
        }

    }

    /**
     * Hides the list, the header area, the divider and the bottom bar. Only showView, which runs
     * on a later successful load, brings them back.
     */
    private void handleNodataOrWrong() {
        choosebill_eplistview.setVisibility(View.GONE);
        findViewById(R.id.ll).setVisibility(View.GONE);
        findViewById(R.id.divider2).setVisibility(View.GONE);
        findViewById(R.id.bottom).setVisibility(View.GONE);
    }

    /**
     * Empties both lists together and resets both page offsets. Unchecking select-all here means
     * rows added next by refreshListViewWithData start unchecked. It does not notify the adapter;
     * the call that adds rows does that.
     */
    private void clearData() {
        dlypageindex = "0";
        orderParam.setNdxpageindex("0");
        checkAll.setChecked(false);
        grouplist.clear();
        childlist.clear();
    }

    private void showView() {
        choosebill_eplistview.setVisibility(View.VISIBLE);
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        findViewById(R.id.divider2).setVisibility(View.VISIBLE);
        findViewById(R.id.bottom).setVisibility(View.VISIBLE);
    }

    /**
     * Always restores the views first, so a success after an earlier failure makes the list
     * visible again. A non-zero total shows the status label and the formatted amount; zero hides
     * the label and clears the amount. An empty detail array (for example, a load-more page past
     * the end) shows the all-loaded toast and removes the pull footer.
     */
    private void showDataWithOnectype(JSONObject data) {
        JSONArray array;
        try {
            showView();
            tv_cfullname.setText(cfullname);
            if (total != 0) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("欠");
                tvTotal.setText("￥" + ComFunc.totalToZero(total));
            } else {
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("欠");
                tvTotal.setText("");
            }

            array = data.getJSONArray("detail");
            if (array.length() > 0) {
                refreshListViewWithData(array);
            } else {
                ToastUtils.getInstance().show(this, getRString(R.string.text_all_data_loaded));
                choosebill_eplistview.hidePullLoad(0);
                adapter.notifyDataSetChanged();
            }
            // Reset on every applied response, which lets line load-more taps send requests again.
            searchBtnClicked = false;
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the customer picker with the coordinates stored in orderParam, marked with fromMain
     * false rather than with the fromchoosebill flag used in onClick.
     */
    private void toMoreCtype() {
        Intent intent = new Intent(this, ChooseClientWithLocation.class);
        intent.putExtra("longitude", orderParam.getLongitude());
        intent.putExtra("latitude", orderParam.getLatitude());
        intent.putExtra("fromMain", false);
        startActivityForResult(intent, REQUEST_TO_CLIENTACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or scanner, leaves the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TO_CLIENTACTIVITY) {
                getIntentData(data);
                // Marks the reload as not the first load, so if it fails only the footer stops and
                // the current list is not hidden.
                orderParam.setIsfirstload("0");
                orderParam.ndxpageindex = "0";
                dlypageindex = "0";
                // CtypeListReturn clears the old customer's orders just before the new response is
                // applied, so the old rows stay visible until the data arrives.
                getChooseBillData(GetOrderListFormType.GetOrderListFormTypeCtypeListReturn, orderParam);
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                ChooseBillChildModel model = childlist.get(snGroupPosition).get
                        (snChildPosition);
                model.sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                // The delivered quantity becomes the number of serials picked; for example, three
                // serials give "3".
                model.deliverqty = model.sns.size() + "";
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests one page of the customer's orders, with ndxpageindex used as the offset, and hands
     * the result to showDataWithOnectype. isLoading is cleared on every exit path (no network,
     * success including a JSON error, and failure), so onLoadMore can try again afterwards.
     */
    private void getChooseBillData(final GetOrderListFormType formType, HttpOrderParam param) {
        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(R.string.network_error);
            isLoading = false;
            return;
        }
        LiteHttp.with(this).erpServer().method("getsalebyctype").jsonParam(
                "ctypeid", param.getCtypeid()).jsonParam(
                "pagesize", ConstValue.PAGESIZE).jsonParam(
                "pageindex", param.getNdxpageindex()).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String currentFullTime, JSONObject jsonObject) {
                try {
                    if (code == 0) {
                        JSONObject data = new JSONObject(currentFullTime);
                        // Stored before the switch so that the hidePullLoad call in
                        // refreshListViewWithData compares against this response's total.
                        recordcount = data.getInt("recordcount");
                        switch (formType) {
                            case GetOrderListFormTypeNormal:
                                showDataWithOnectype(data);
                                break;
                            case GetOrderListFormTypeLoadMore:
                                showDataWithOnectype(data);
                                break;
                            case GetOrderListFormTypeSearch:
                                clearData();
                                showDataWithOnectype(data);
                                break;
                            case GetOrderListFormTypeCtypeListReturn:
                                clearData();
                                showDataWithOnectype(data);
                        }
                    } else {
                        ChooseBackBillWithCtype.this.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isLoading = false;
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed first load hides the whole list area; a failed later load only stops
                // the load-more footer and keeps the rows already shown.
                if (orderParam.getIsfirstload().equals("1")) {
                    handleNodataOrWrong();
                } else {
                    if (choosebill_eplistview != null) {
                        choosebill_eplistview.stopLoadMore();
                    }
                }
                isLoading = false;
            }
        }).post();
    }

    /**
     * Reads the header fields of one order. If a key is missing, the exception is caught, the
     * remaining fields keep the model's defaults and the model is still returned.
     */
    private ChooseBillGroupModel getGroupModelFromJSONObject(JSONObject orderjson) {
        ChooseBillGroupModel model = new ChooseBillGroupModel();
        try {
            model.date = orderjson.getString("date");
            model.orderid = orderjson.getString("number");
            model.summary = orderjson.getString("summary");
            model.vchcode = orderjson.getString("vchcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Appends each order in the array as a group with its first page of lines. A new row's checked
     * state follows the select-all box. After the loop every group, old and new, is expanded and
     * the footer is updated from recordcount and the group count. If a later order fails to parse,
     * the orders already added stay in place and remain paired.
     */
    private void refreshListViewWithData(JSONArray orderarray) {
        try {
            for (int index = 0; index < orderarray.length(); index++) {
                JSONObject orderjson = orderarray.getJSONObject(index);
                // This count of all lines in the order is copied into every line model, and the
                // load-more rule compares against it.
                String dlyrecordcount = orderjson.getString("dlyrecordcount");
                JSONArray dlyarray = orderjson.getJSONArray("dlylist");
                ArrayList<ChooseBillChildModel> childarray = new ArrayList<ChooseBillChildModel>();

                final SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                for (int dlyindex = 0; dlyindex < dlyarray.length(); dlyindex++) {
                    ChooseBillChildModel childmodel = getChildModelFromJSONObject(
                            dlyarray.getJSONObject(dlyindex), dlyrecordcount);
                    // Only the last line received for an order can carry the load-more row. For
                    // example, an order with 25 lines shows the button on its last received line
                    // because 25 is greater than 10.
                    if (dlyindex == dlyarray.length() - 1
                            && Integer.parseInt(childmodel.recordcount) > MAXPAGELENGTH_DLYLIST) {
                        childmodel.loadmore = true;
                    }
                    childarray.add(childmodel);
                    if (checkAll.isChecked()) {
                        sparseBooleanArray.put(dlyindex, true);
                        childmodel.checked = true;
                    } else {
                        childmodel.checked = false;
                    }
                }
                // The child list is added first and the group right after, in the same iteration,
                // which keeps index i in both lists pointing at the same order.
                childlist.add(childarray);
                ChooseBillGroupModel groupmodel = getGroupModelFromJSONObject(orderjson);
                if (checkAll.isChecked()) {
                    groupmodel.checked = true;
                } else {
                    groupmodel.checked = false;
                }
                grouplist.add(groupmodel);

            }
            adapter.notifyDataSetChanged();
            for (int k = 0; k < grouplist.size(); k++) {
                choosebill_eplistview.expandGroup(k);
            }
            choosebill_eplistview.hidePullLoad(recordcount, adapter.getGroupCount());
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one line model. The delivered quantity starts at the remaining quantity, so checking
     * a line defaults to delivering everything still open. Keys read with getString are required,
     * and a missing one stops filling at that point. The optional keys after it are read only when
     * present.
     */
    private ChooseBillChildModel getChildModelFromJSONObject(JSONObject dlyjson, String recordcount) {
        ChooseBillChildModel model = new ChooseBillChildModel();
        try {
            model.loadmore = false;
            model.recordcount = recordcount;
            // The summary is always empty here, so getChildView hides the summary text for every
            // line built this way.
            model.linesummary = "";
            model.orderqty = dlyjson.getString("qty");
            model.pusercode = dlyjson.getString("usercode");
            model.undeliverqty = dlyjson.getString("untoqty");
            model.deliverqty = model.undeliverqty;
            model.pfullname = dlyjson.getString("fullname");
            model.dlyorder = dlyjson.getString("dlyorder");
            model.setAssignInfo(dlyjson.getString("assigninfo"));

            if (dlyjson.has("hasserialno")) {
                model.hasserialno = dlyjson.getString("hasserialno");
            }
            if (dlyjson.has("gift")) {
                model.gift = dlyjson.getString("gift");
            }
            if (dlyjson.has("propname1")) {
                model.propname1 = dlyjson.getString("propname1");
            }
            if (dlyjson.has("propname2")) {
                model.propname2 = dlyjson.getString("propname2");
            }
            if (dlyjson.has("ptypeid")) {
                model.ptypeid = dlyjson.getString("ptypeid");
            }
            if (dlyjson.has("ktypeid")) {
                model.ktypeid = dlyjson.getString("ktypeid");
            }
            if (dlyjson.has("comboid")) {
                model.comboid = dlyjson.getString("comboid");
            }
            if (dlyjson.has("dlycomboid")) {
                model.dlycomboid = dlyjson.getString("dlycomboid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Appends a further page of lines to the given list in place and returns that same list. A new
     * line is checked if select-all is on or its group is checked.
     */
    private ArrayList<ChooseBillChildModel> getMoreChildModelArray(JSONObject result, ArrayList<ChooseBillChildModel>
            modellist, int groupposition) {
        try {
            String recordcount = result.getString("recordcount");
            JSONArray detailarray = result.getJSONArray("detail");
            for (int i = 0; i < detailarray.length(); i++) {
                ChooseBillChildModel model = getChildModelFromJSONObject(detailarray.getJSONObject(i), recordcount);
                // Evaluated before the last line is added, so size + 1 is the count after adding
                // it. For example, with recordcount 25 and 19 lines before the last line of a
                // 10-line page is added, 25 > 20 and the new last line shows load-more.
                if (i == detailarray.length() - 1 && ComFunc.StringToInt(model.recordcount) > modellist.size() + 1) {
                    model.loadmore = true;
                }
                if (checkAll.isChecked()) {
                    model.checked = true;
                } else if (grouplist.get(groupposition).checked) {
                    model.checked = true;
                } else {
                    model.checked = false;
                }
                modellist.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modellist;
    }


    /**
     * Guards onLoadMore against starting a second order request while one is still pending.
     */
    private boolean isLoading = false;

    /**
     * The footer is stopped at once, and the next order page starts at the number of groups
     * already loaded; for example, 20 groups give offset "20". The parameters are updated even
     * when a request is still pending, and in that case nothing is sent.
     */
    @Override
    public void onLoadMore() {
        choosebill_eplistview.stopLoadMore();
        orderParam.setIsfirstload("0");
        orderParam.setNdxpageindex(grouplist.size() + "");
        if (isLoading) {
            return;
        }
        isLoading = true;
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeLoadMore,
                orderParam);
    }

    /**
     * View references for one line row. getChildView creates a new holder and inflates a new view
     * on every call, so listeners are bound to fresh widgets each time a row is drawn.
     */
    public class ChooseBillChildHolder {
        LinearLayout childcontent;
        RelativeLayout rl_loadmore;
        RelativeLayout rl_deliver;
        CheckBox checkbox;
        TextView tvqtytitle;
        TextView tv_bfullname;
        TextView tv_orderqty;
        TextView tv_detailsummary;
        TextView tv_undeliverqty;
        TextView tv_ptypeid;
        TextView tvAssignInfo;
        Button btn_sn;
        EditText et_deliverqty;
        Button btn_loadmore;
        Button btn_plus;
        Button btn_reduce;
    }

    public class ChooseBillGroupHolder {
        LinearLayout groupcontent;
        CheckBox groupcheckbox;
        TextView tv_date;
        TextView tv_ordernumber;
        TextView tv_summary;
    }

    /**
     * Reads the activity's index-aligned lists directly, so every adapter position is a direct
     * index into grouplist and childlist. Ids are the positions themselves, and hasStableIds is
     * false because load-more and clearData change what each position holds.
     */
    class ChooseBillListExpandaleAdapter extends BaseExpandableListAdapter {
        Context mContext;

        public ChooseBillListExpandaleAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getGroupCount() {
            return grouplist.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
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
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Fetches the next page of one order's lines, using the shared dlypageindex offset and a
         * page size of 10. The caller must set dlypageindex first. A parse error or an empty page
         * changes nothing, so the existing load-more row stays visible.
         */
        private void getMorePtypelist(String vchcode, final int groupPosition) {
            if (!ComFunc.isNetworkAvailable(mContext)) {
                showToast(R.string.network_error);
                return;
            }
            LiteHttp.with(ChooseBackBillWithCtype.this).erpServer().method("getmoreptypelist").jsonParam(
                    "vchcode", vchcode).jsonParam(
                    "operatorid", AppConfig.getAppParams().getValue("OPERATORID")).jsonParam(
                    "pagesize", dlypagesize).jsonParam(
                    "pageindex", dlypageindex).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int code, String msg, String currentFullTime, JSONObject jsonObject) {
                    if (code == 0) {
                        JSONArray detailarray = null;
                        JSONObject data = null;
                        try {
                            data = new JSONObject(currentFullTime);
                            detailarray = data.getJSONArray("detail");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (detailarray != null) {
                            if (detailarray.length() != 0) {
                                ArrayList<ChooseBillChildModel> modellist = childlist.get(groupPosition);
                                // Removing the last line and adding it back leaves it at the same
                                // position; the only effect is its cleared load-more flag, so the
                                // old button disappears before the new page brings its own.
                                if (modellist.size() >= 10) {
                                    ChooseBillChildModel regetmodel = modellist.get(modellist.size() - 1);
                                    regetmodel.loadmore = false;
                                    modellist.remove(modellist.size() - 1);
                                    modellist.add(regetmodel);
                                }
                                modellist = getMoreChildModelArray(data, modellist, groupPosition);
                                setBtnEnable();
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        ChooseBackBillWithCtype.this.showToast(msg);
                    }
                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    ToastUtils.getInstance().show(mContext, getRString(R.string.errMsg));
                }
            }).post();
        }

        /**
         * Inflates a new row for the line at this position and binds text, quantity state, serial
         * button, check box, load-more row and assignment info from the model.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 final View convertView, ViewGroup parent) {
            final ChooseBillChildModel model = getChild(groupPosition, childPosition);
            final ChooseBillChildHolder holder = new ChooseBillChildHolder();
            View childview = LayoutInflater.from(mContext).inflate(R.layout.layout_child_choosewithctype, null);
            holder.childcontent = (LinearLayout) childview.findViewById(R.id.choosebill_child_content);
            holder.tvqtytitle = (TextView) childview.findViewById(R.id.choosebill_tvqtytitle);
            holder.tv_bfullname = (TextView) childview.findViewById(R.id.tv_bfullname);
            holder.tv_orderqty = (TextView) childview.findViewById(R.id.tv_orderqty);
            holder.tv_undeliverqty = (TextView) childview.findViewById(R.id.tv_undeliverqty);
            holder.tv_detailsummary = (TextView) childview.findViewById(R.id.tv_detailsummary);
            holder.rl_deliver = (RelativeLayout) childview.findViewById(R.id.rl_deliver);
            holder.btn_plus = (Button) childview.findViewById(R.id.btn_plus);
            holder.et_deliverqty = (EditText) childview.findViewById(R.id.et_deliverqty);
            holder.btn_reduce = (Button) childview.findViewById(R.id.btn_reduce);
            holder.checkbox = (CheckBox) childview.findViewById(R.id.choosebill_child_checkbox);
            holder.rl_loadmore = (RelativeLayout) childview.findViewById(R.id.rl_loadmore);
            holder.btn_loadmore = (Button) childview.findViewById(R.id.btn_loadmore);
            holder.btn_sn = (Button) childview.findViewById(R.id.btn_sn);
            holder.tvAssignInfo = (TextView) childview.findViewById(R.id.tv_assign_info);
            childview.setTag(holder);
            // Lines with a comboid hide their ordered and remaining quantities but keep the space
            // for them with INVISIBLE, so the row layout stays the same.
            if (StringUtils.isNullOrEmpty(model.getComboid())) {
                holder.tv_orderqty.setVisibility(View.VISIBLE);
                holder.tv_undeliverqty.setVisibility(View.VISIBLE);
            } else {
                holder.tv_orderqty.setVisibility(View.INVISIBLE);
                holder.tv_undeliverqty.setVisibility(View.INVISIBLE);
            }


            if (model.gift.equals("1")) {
                String a = "【赠】" + fullnameWithProperties(model);
                holder.tv_bfullname.setText(a);
            } else {
                holder.tv_bfullname.setText(fullnameWithProperties(model));
            }

            holder.tv_orderqty.setText(getResources().getString(R.string.choosebill_backorderqty) + model.orderqty);
            holder.tv_undeliverqty.setText(getResources().getString(R.string.choosebill_backundeliverqty) + model
                    .undeliverqty);

            holder.tvqtytitle.setText(R.string.choosebill_backdeliverqty);

            holder.tv_detailsummary.setText(model.linesummary.trim());
            if (model.linesummary.trim().equals("")) {
                holder.tv_detailsummary.setVisibility(View.GONE);
            } else {
                holder.tv_detailsummary.setVisibility(View.VISIBLE);
            }

            //如果没有选中，将订货修改为最大值，选中状态改为假
            if (!model.checked) {
                // Any redraw of an unchecked line throws away edited quantities and picked
                // serials. Clearing isSNLoaded makes the next serial tap fetch the list from the
                // server again.
                model.isSNLoaded = false;
                model.deliverqty = model.undeliverqty;
                model.isclick = "false";
                model.sns.clear();
            }
            //设置订货数里
            holder.et_deliverqty.setText(model.deliverqty);
            // A first decimal watcher is attached here, configured through WatcherConfig;
            // dealWithChildDeliverQty adds a second one, so the field carries both.
            DecimalTextWhatcher whatcher = new DecimalTextWhatcher();
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 4, false, true);
            whatcher.addTarget(holder.et_deliverqty, config);

            ChooseBillGroupModel ndx = getGroup(groupPosition);
            // When the order's iswholeorder flag is set, the quantity cannot be changed by typing
            // or by the plus and minus buttons.
            if (AppSetting.stringToBool(ndx.iswholeorder)) {
                holder.et_deliverqty.setEnabled(false);
                holder.btn_plus.setEnabled(false);
                holder.btn_reduce.setEnabled(false);
            } else {
                holder.et_deliverqty.setEnabled(true);
                holder.btn_plus.setEnabled(true);
                holder.btn_reduce.setEnabled(true);
            }

            // The serial button appears only for lines with serial numbers, and only when the
            // getSnUseInkindKtypeBool setting is off.
            if (AppSetting.stringToBool(model.hasserialno) && !AppSetting.getAppSetting().getSnUseInkindKtypeBool()) {
                holder.btn_sn.setVisibility(View.VISIBLE);
                holder.btn_sn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which line started the scan so onActivityResult can write the
                        // returned serials back to it.
                        snGroupPosition = groupPosition;
                        snChildPosition = childPosition;

                        getSNListFromServer(grouplist.get(groupPosition), model);
                    }
                });
            } else {
                holder.btn_sn.setVisibility(View.GONE);
            }

            // The row content below gets the same toggle listener as the check box, built with cb
            // false so it toggles the box itself.
            dealWithChildCheckbox(holder.rl_deliver, holder.checkbox, childPosition, groupPosition, model);
            dealWithChildDeliverQty(model, holder.et_deliverqty, holder.btn_plus,
                    holder.btn_reduce, groupPosition, childPosition);
            dealWithChildLoadmoreView(model, holder.rl_loadmore, holder.btn_loadmore, groupPosition);
            holder.childcontent.setOnClickListener(performChildSelectListener(false, holder.rl_deliver, childPosition,
                    groupPosition, model));
            if (!StringUtils.isNullOrEmpty(model.getAssignInfo())) {
                holder.tvAssignInfo.setVisibility(View.VISIBLE);
                holder.tvAssignInfo.setText(model.getAssignInfo());
            } else {
                holder.tvAssignInfo.setVisibility(View.GONE);
            }
            return childview;
        }

        /**
         * Marks the line as clicked before anything else, even if the fetch that follows fails. On
         * the first tap it loads the line's selectable serials using the order's vchcode and the
         * line's ptypeid, ktypeid and dlyorder, replaces model.sns, and opens the scanner. Later
         * taps open the scanner at once with the serials already held.
         */
        private void getSNListFromServer(ChooseBillGroupModel groupModel, final ChooseBillChildModel model) {
            model.setIsclick("true");
            //如果还没有获取过sn　那么在获取一次sn，否则直接跳转到扫码界面
            if (!model.isSNLoaded) {
                MapBuilder builder = new MapBuilder();
                builder.put("vchcode", groupModel.vchcode);
                builder.put("ptypeid", model.ptypeid);
                builder.put("ktypeid", model.ktypeid);
                builder.put("dlyorder", model.dlyorder);

                LiteHttp.with(ChooseBackBillWithCtype.this).server(AppConfig.getAppParams().getValue("ERPURL")).method("getsalebackselectsnlist")
                        .jsonParams(builder.build()).successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String currentFullTime, JSONObject jsonObject) {
                        try {
                            // Success is judged by the code field inside the response object, and
                            // the serial entries are read from its json array.
                            if (jsonObject.getInt("code") == 0) {
                                JSONArray arraySn = jsonObject.getJSONArray("json");
                                ArrayList<BillSNModel> sns = new ArrayList<>();
                                for (int i = 0; i < arraySn.length(); i++) {
                                    BillSNModel s = ComFunc.JsonToModel(arraySn.getJSONObject(i).toString(),
                                            BillSNModel.class);
                                    sns.add(s);
                                }
                                model.sns = sns;
                                model.isSNLoaded = true;
                                toScanSNActivity(model);

                            } else {
                                ToastUtils.getInstance().show(mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.getInstance().show(mContext, getRString(R.string.get_snlist_failed));
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        ToastUtils.getInstance().show(mContext, getRString(R.string.get_snlist_failed));
                    }
                }).post();
            } else {
                toScanSNActivity(model);
            }
        }

        /**
         * Opens the serial scanner with the line's product, stock and order keys and its current
         * serial list; the chosen serials come back through onActivityResult.
         */
        private void toScanSNActivity(final ChooseBillChildModel model) {
            WlbScanSNActivity.startScanSnWithResultFrom300(ChooseBackBillWithCtype.this, "salebacktosalebill",
                    model.ptypeid, model.ktypeid, model.dlyorder, model.sns,
                    28);
        }

        /**
         * Builds the display name "pfullname  pusercode" with two colour spans. For example, "Pen"
         * and "A1" give "Pen  A1" (length 7): the first colour covers 0 to 4 (the name plus one
         * space) and the second covers 4 to 7. When properties are enabled and either property
         * name is non-empty, a bracketed suffix is appended in the highlight colour at 20 pixels.
         */
        private SpannableStringBuilder fullnameWithProperties(ChooseBillChildModel model) {
            SpannableStringBuilder ctb = new SpannableStringBuilder();
            String shopName = model.pfullname + "  " + model.pusercode;
            ctb.append(shopName);

            ctb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, model.pfullname
                    .length() +
                    1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ctb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)), model.pfullname.length
                            () +
                            1,
                    shopName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 多属性
            if (!AppSetting.getAppSetting().getUsePropsBool())
                return ctb;
            int color = R.color.color_FF3F1E;
            int size = 20;
            String propname1 = model.propname1;
            String propname2 = model.propname2;
            // With both names present they are joined by "_", as in "（Red_L）". With only one
            // present, concatenating yields just that name, as in "（Red）".
            if (!propname1.equals("") || !propname2.equals("")) {
                if (!propname1.equals("") && !propname2.equals("")) {
                    ctb.append("（").append(propname1).append("_").append(propname2).append("）");
                } else {
                    ctb.append("（").append(propname1).append(propname2).append("）");
                }
                int startIndex = shopName.length();
                int endIndex = ctb.toString().length();
                ctb.setSpan(new ForegroundColorSpan(getResources().getColor(color)), startIndex, endIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ctb.setSpan(new AbsoluteSizeSpan(size), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return ctb;

        }

        /**
         * Shows the load-more row only on a line flagged by refreshListViewWithData or
         * getMoreChildModelArray. The row and its button do the same thing: set dlypageindex to
         * the group's current line count (for example, 10 lines give "10") and request the next
         * page, unless searchBtnClicked is set.
         */
        private void dealWithChildLoadmoreView(ChooseBillChildModel model, RelativeLayout loadmorelayout, Button loadmore,
                                               final int groupPosition) {
            if (model.loadmore) {

                loadmorelayout.setVisibility(View.VISIBLE);
                loadmorelayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ChooseBillGroupModel model = grouplist.get(groupPosition);
                        int startorderindex = childlist.get(groupPosition).size();
                        dlypageindex = startorderindex + "";
                        if (!searchBtnClicked) {
                            getMorePtypelist(model.vchcode, groupPosition);
                        }
                    }
                });
                loadmore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ChooseBillGroupModel model = grouplist.get(groupPosition);
                        int startorderindex = childlist.get(groupPosition).size();
                        dlypageindex = startorderindex + "";
                        if (!searchBtnClicked) {
                            getMorePtypelist(model.vchcode, groupPosition);
                        }
                    }
                });
            } else {
                loadmorelayout.setVisibility(View.GONE);
            }
        }

        /**
         * Returns true only when every line of the group is checked; a group with no lines returns
         * true. The result is used only to set a group to checked, never to uncheck it.
         */
        private boolean shouldGroupCheckWhenChildChecked(final int groupPosition, final int childPosition) {
            ArrayList<ChooseBillChildModel> childList = childlist.get(groupPosition);
            boolean groupCheck = true;
            for (ChooseBillChildModel model : childList) {
                if (model.checked == false) {
                    groupCheck = false;
                    break;
                } else {
                    groupCheck = true;
                }
            }
            return groupCheck;
        }

        /**
         * Returns true only when every group is checked, which is true even when the list is
         * empty. Because the group flags are set by the rule above, select-all turns on when the
         * last unchecked line of the last unchecked group is checked.
         */
        private boolean shouldCheckAllWhenChildChecked() {
            boolean checkall = true;
            for (ChooseBillGroupModel model : grouplist) {
                if (model.checked == false) {
                    checkall = false;
                    break;
                } else {
                    checkall = true;
                }
            }
            return checkall;

        }

        /**
         * The quantity area is shown only for checked lines, so the box state and the visible
         * editor stay in step after each redraw.
         */
        private void dealWithChildCheckbox(RelativeLayout qtylayout, CheckBox checkbox,
                                           final int childPosition, final int groupPosition, ChooseBillChildModel model) {
            checkbox.setChecked(model.checked);
            if (model.checked) {
                qtylayout.setVisibility(View.VISIBLE);
            } else {
                qtylayout.setVisibility(View.GONE);
            }

            checkbox.setOnClickListener(performChildSelectListener(true, qtylayout, childPosition, groupPosition, model));
        }

        /**
         * With cb true, v is the check box and the framework has already toggled it. With cb
         * false, v is the row, so its inner box is found and toggled by hand. Checking may check
         * the group and select-all. Unchecking resets the quantity of lines without serials and
         * always unchecks the group and select-all. The redraw that follows also clears the line's
         * serials through getChildView.
         */
        private OnClickListener performChildSelectListener(final boolean cb, final RelativeLayout qtylayout,
                                                           final int childPosition, final int groupPosition, final ChooseBillChildModel
                                                                   model) {
            return new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb_ = null;
                    if (cb) {
                        cb_ = (CheckBox) v;
                    } else {
                        cb_ = (CheckBox) v.findViewById(R.id.choosebill_child_checkbox);
                        cb_.setChecked(!cb_.isChecked());
                    }
                    model.checked = cb_.isChecked();
                    ChooseBillGroupModel groupModel = grouplist.get(groupPosition);
                    if (cb_.isChecked()) {
                        qtylayout.setVisibility(View.VISIBLE);
                        boolean checkgroup = shouldGroupCheckWhenChildChecked(groupPosition, childPosition);
                        if (checkgroup) {
                            groupModel.checked = true;
                        }
                        boolean checkall = shouldCheckAllWhenChildChecked();
                        if (checkall) {
                            checkAll.setChecked(true);
                        }
                    } else {
                        qtylayout.setVisibility(View.GONE);
                        boolean hasSn = AppSetting.stringToBool(model.hasserialno);
                        if (!hasSn) {
							/* 如果没有SN 则变更交货数量 */
                            model.deliverqty = model.undeliverqty;
                        }
                        checkAll.setChecked(false);
                        groupModel.checked = false;
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * Binds the plus and minus buttons and keeps model.deliverqty equal to the field's text.
         * The model watcher is added after getChildView has set the initial text, so that first
         * setText does not write back into the model. Because a fresh EditText is inflated on
         * every draw, these listeners do not pile up.
         */
        private void dealWithChildDeliverQty(final ChooseBillChildModel model, final EditText et_deliverqty,
                                             Button btn_plus, Button btn_reduce,
                                             final int groupPosition, final int childPosition) {
            //+1
            btn_plus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    String qtyStr = et_deliverqty.getText().toString().trim();
                    // An empty field or "0" becomes "1". Any other value goes up by one and is
                    // formatted through RemoveZero; for example, "2.5" gives 3.5.
                    if (TextUtils.isEmpty(qtyStr) || qtyStr.equals("0")) {
                        et_deliverqty.setText("1");
                    } else {
                        Double qtyValue = Double.valueOf(qtyStr);
                        String temp = ComFunc.RemoveZero(qtyValue + 1);
                        et_deliverqty.setText(temp);
                    }
                }
            });
            //-1
            btn_reduce.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    String qtyStr = et_deliverqty.getText().toString().trim();
                    // Does nothing for an empty field, for "0", or for values below 1, so the
                    // quantity never goes below zero; "0.5" stays as it is.
                    if (TextUtils.isEmpty(qtyStr)) {
                        return;
                    }

                    if (qtyStr.equals("0")) {
                        return;
                    }

                    Double qtyValue = Double.valueOf(qtyStr);
                    if (qtyValue < 1) {
                        return;
                    }
                    qtyValue -= 1;
                    String temp = ComFunc.RemoveZero(qtyValue);
                    // Falls back to "0" if RemoveZero yields an empty string, for example when
                    // reducing "1" to 0.0.
                    if (StringUtils.isNullOrEmpty(temp)) {
                        temp = "0";
                    }

                    et_deliverqty.setText(temp);
                }
            });

            //监听editext
            et_deliverqty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each text change, including those made by the plus and minus buttons through
                    // setText, is copied into the model that createSaleBill later reads.
                    model.deliverqty = et_deliverqty.getText().toString();
                }
            });
            //过滤小数点
            DecimalTextWhatcher whatcher = new DecimalTextWhatcher(et_deliverqty, true, false);
            et_deliverqty.addTextChangedListener(whatcher);
            et_deliverqty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                    }
                    // Returns true for every editor action, so the default handling is consumed;
                    // only Done also hides the keyboard.
                    return true;
                }
            });
        }

        /**
         * Applies a group's check state to all of its lines. Unchecking also clears isclick, the
         * serial-loaded flag and the serials. In both directions, lines without serials get their
         * quantity reset to the remaining quantity, so checking a group discards typed quantities
         * for those lines.
         */
        private void dealwithChildCheckWhenGroupChecked(boolean groupChecked, int groupPosition) {
            ArrayList<ChooseBillChildModel> childlist_ = childlist.get(groupPosition);
            for (int childPosition = 0; childPosition < childlist_.size(); childPosition++) {
                ChooseBillChildModel model = childlist_.get(childPosition);
                model.checked = groupChecked;

                if (!groupChecked) {
                    model.isclick = "false";
                    model.isSNLoaded = false;
                    model.sns.clear();
                }

                boolean hasSnBound = AppSetting.stringToBool(model.hasserialno);
                if (!hasSnBound) {
                    model.deliverqty = model.undeliverqty;
                }
            }
        }

        /**
         * Inflates a new header row showing the order number, the date and a trimmed summary that
         * is hidden when blank. Both the check box and the whole row toggle the group.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup
                parent) {
            final ChooseBillGroupHolder holder = new ChooseBillGroupHolder();
            View groupview = LayoutInflater.from(mContext).inflate(R.layout.layout_group_choosebillwithctype, null);
            holder.groupcontent = (LinearLayout) groupview.findViewById(R.id.choosebill_group_content);
            holder.groupcheckbox = (CheckBox) groupview.findViewById(R.id.groupcheckbox);
            holder.tv_date = (TextView) groupview.findViewById(R.id.tv_date);
            holder.tv_ordernumber = (TextView) groupview.findViewById(R.id.tv_ordernumber);
            holder.tv_summary = (TextView) groupview.findViewById(R.id.tv_summary);
            groupview.setTag(holder);

            final ChooseBillGroupModel groupModel = getGroup(groupPosition);
            String ordername = groupModel.orderid;
            if (ordername.length() > MAXLENGTH_ORDERNAME) {
                // For example, a 25-character order number is shown as its first 20 characters
                // followed by "...".
                ordername = ordername.substring(0, MAXLENGTH_ORDERNAME) + "...";
            }
            holder.tv_ordernumber.setText(ordername);
            holder.tv_date.setText(groupModel.date);
            holder.tv_summary.setText(groupModel.summary.trim());
            if (groupModel.summary.trim().equals("")) {
                holder.tv_summary.setVisibility(View.GONE);
            } else {
                holder.tv_summary.setVisibility(View.VISIBLE);
            }
            holder.groupcheckbox.setChecked(groupModel.checked);
            holder.groupcheckbox.setOnClickListener(performGroupSelectListener(true, groupPosition));
            holder.groupcontent.setOnClickListener(performGroupSelectListener(false, groupPosition));
            return groupview;
        }

        /**
         * Follows the same box-or-row pattern as performChildSelectListener. The group's state is
         * pushed to all its lines. Unchecking always turns select-all off; checking turns it on
         * only when every group is now checked.
         */
        private OnClickListener performGroupSelectListener(final boolean cb, final int groupPosition) {
            return new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb_ = null;
                    if (cb) {
                        cb_ = (CheckBox) v;
                    } else {
                        cb_ = (CheckBox) v.findViewById(R.id.groupcheckbox);
                        cb_.setChecked(!cb_.isChecked());
                    }
                    ChooseBillGroupModel model = grouplist.get(groupPosition);
                    model.checked = cb_.isChecked();
                    dealwithChildCheckWhenGroupChecked(cb_.isChecked(), groupPosition);
                    if (!cb_.isChecked()) {
                        checkAll.setChecked(false);
                    } else {
                        boolean checkall = shouldCheckAllWhenGroupChecked();
                        if (checkall) {
                            checkAll.setChecked(true);
                        }
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * Same rule as shouldCheckAllWhenChildChecked: true only if every group is checked, and
         * true for an empty list.
         */
        private boolean shouldCheckAllWhenGroupChecked() {
            boolean result = true;
            for (ChooseBillGroupModel model : grouplist) {
                if (model.checked == false) {
                    result = false;
                    break;
                } else {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every line reports itself as selectable; the actual taps are handled by the
            // listeners that getChildView attaches.
            return true;
        }
    }
}
