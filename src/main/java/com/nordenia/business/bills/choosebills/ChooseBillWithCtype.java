/*
 * Lets the user pick lines from a customer's open sales orders and turn them into a sales bill. On
 * create, the launching intent supplies the customer id, name and owed amount, which go into an
 * HttpOrderParam. getChooseBillData then posts a paged order query, and refreshListViewWithData
 * parses each reply into the parallel grouplist (one order per entry) and childlist (that order's
 * lines), which the inner expandable adapter draws. Check state lives on the models: adapter
 * listeners keep child, group and the check-all box in step, and setBtnEnable enables the
 * make-bill button once any child is checked. createSaleBill serialises the checked lines and
 * makeBill posts them. The reply either goes back to the caller as a result in the new-bill flow
 * or is passed to BillFactory; order paging, line paging and serial-number picking feed the same
 * two lists.
 */
package com.nordenia.business.bills.choosebills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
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
 * 根据客户选择销售订单
 */
public class ChooseBillWithCtype extends ActivitySupportParent implements IXListViewLoadMore, View.OnClickListener {
    /**
     * Order numbers longer than this are cut in the group row to their first 20 characters
     * followed by an ellipsis.
     */
    private static final int MAXLENGTH_ORDERNAME = 20;
    /**
     * Order page size, copied as the string "20" into each HttpOrderParam's ndxpagesize.
     */
    private static final int MAXPAGELENGTH_NDXLIST = 20;
    private static final int MAXPAGELENGTH_DLYLIST = 10;
    /**
     * Offset of the next page of lines for one order. It is set to that order's loaded line count
     * just before getMorePtypelist runs, and reset to "0" when the lists are cleared or the
     * customer changes.
     */
    private String dlypageindex = "0";
    /**
     * Lines requested per getMorePtypelist page; the load-more checks in refreshListViewWithData
     * and getMorePtypelist compare against the same 10.
     */
    private String dlypagesize = "10";
    /**
     * One entry per loaded order. Index i here pairs with index i in childlist, because every add
     * and clear touches both lists together.
     */
    private ArrayList<ChooseBillGroupModel> grouplist;
    /**
     * Lines of each order, aligned by index with grouplist; getMorePtypelist appends further pages
     * to the inner list of a single order.
     */
    private ArrayList<ArrayList<ChooseBillChildModel>> childlist;
    private ChooseBillListExpandaleAdapter adapter;
    private XExpandableListView choosebill_eplistview;
    private Button btn_createsalebill;
    private CheckBox checkAll;
    private LinearLayout ll_chooseAll;
    /**
     * While true, the per-order load-more controls do nothing; showDataWithOnectype sets it back
     * to false after each order page is shown.
     */
    private boolean searchBtnClicked = false;
    private String updateaddress = "";
    /**
     * Holds "true" in the new-bill flow. That value blocks changing customer, makes back return
     * TO_RETURN, and makes makeBill return the bill to the caller instead of going through
     * BillFactory.
     */
    private String isfromnew;
    /**
     * Customer name from the launching intent, written into the header by showDataWithOnectype.
     */
    private String cfullname = "";
    private TextView tv_cfullname;
    /**
     * Coordinates from the intent, forwarded to the customer picker; empty when the intent has
     * none.
     */
    private String longitude = "";
    private String latitude = "";
    // 当前客户的订单数量
    private int recordcount = 0;
    /**
     * Group and child index of the row whose serial button was last pressed. onActivityResult uses
     * them to find the line the picked serials belong to, so they must be set before the picker
     * starts.
     */
    private int snGroupPosition = 0;
    private int snChildPosition = 0;
    /**
     * Current order query. getIntentData rebuilds it on create and on each customer change, and
     * its page index is rewritten before every load.
     */
    private HttpOrderParam orderParam;
    /**
     * 传回的全单总额
     */
    private double total = 0;
    private TextView tvTotal;
    private TextView tvStatus;
    private ImageView ivArrowRight;
    /**
     * Request code for the customer picker; an OK result reloads the order list for the newly
     * chosen customer.
     */
    public static final int REQUEST_TO_CLIENTACTIVITY = 1;

    /**
     * @param activity
     * @param isfromnew  true or false
     * @param cfullname  客户名称
     * @param ctypeid    客户编号
     * @param totalamt   总额
     * @param requestCode 请求码
     */
    public static void startActivity(Activity activity, String isfromnew, String cfullname, String ctypeid, String totalamt, int requestCode) {
        // The total is stored as a string; getIntentData parses it with Double.valueOf when
        // isfromnew is "true". The result reaches the caller's onActivityResult under requestCode.
        Intent intent = new Intent(activity, ChooseBillWithCtype.class);
        intent.putExtra("total", totalamt);
        intent.putExtra("ctypeid", ctypeid);
        intent.putExtra("fullname", cfullname);
        intent.putExtra("isfromnew", isfromnew);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("ChooseBillWithCtype", this);
        setContentView(R.layout.activity_choosebillwithctype);
        getActionBar().setTitle(com.telvolia.core.R.string.billsalebyorder);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        choosebill_eplistview = (XExpandableListView) findViewById(R.id.choosebill_eplistview);
        tv_cfullname = (TextView) findViewById(R.id.tv_cfullname);
        tvTotal = (TextView) findViewById(R.id.choosebill_tvtotal);
        tvStatus = (TextView) findViewById(R.id.choosebill_tvstatus);
        ivArrowRight = (ImageView) findViewById(R.id.choosebill_ivright);
        ll_chooseAll = (LinearLayout) findViewById(R.id.ll_chooseAll);
        checkAll = (CheckBox) findViewById(R.id.choosebill_checkall);
        btn_createsalebill = (Button) findViewById(R.id.btn_createsalebill);

        // The header name, arrow, check-all row, check-all box and make-bill button all go to this
        // activity's onClick, which branches on the view id.
        tv_cfullname.setOnClickListener(this);
        ivArrowRight.setOnClickListener(this);
        ll_chooseAll.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        btn_createsalebill.setOnClickListener(this);

        // The lists and the adapter are created before setAdapter, so the adapter's counts, which
        // read the lists, are never asked on null lists.
        grouplist = new ArrayList<>();
        childlist = new ArrayList<>();
        adapter = new ChooseBillListExpandaleAdapter(this);
        // 设置ListView可加载
        choosebill_eplistview.setPullLoadEnable(this);
        choosebill_eplistview.setAdapter(adapter);

        // getIntentData must run first: it builds orderParam, which the first query reads for the
        // customer id and page index.
        getIntentData(getIntent());
        // Normal mode appends the first page to the still-empty lists without clearing them.
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeNormal, orderParam);
    }

    /**
     * 是否可以点击生单按钮
     */
    private void setBtnEnable() {
        // Scans the children for a checked one; with no orders loaded, or none checked, the button
        // ends up disabled.
        boolean btnenable = false;
        for (ArrayList<ChooseBillChildModel> tempchildlist : childlist) {
            for (ChooseBillChildModel cmodel : tempchildlist) {
                if (cmodel.checked) {
                    btnenable = true;
                    break;
                }
            }
        }
        btn_createsalebill.setEnabled(btnenable);
    }

    /**
     * 获得传过来的数据
     *
     * @param intent
     */
    private void getIntentData(Intent intent) {
        // Each extra falls back to an empty string when its key is absent, so the equals checks on
        // isfromnew never meet null from a missing key.
        isfromnew = intent.hasExtra("isfromnew") ? intent.getStringExtra("isfromnew") : "";
        String ctypeid = intent.hasExtra("ctypeid") ? intent.getStringExtra("ctypeid") : "";
        longitude = intent.hasExtra("longitude") ? intent.getStringExtra("longitude") : "";
        latitude = intent.hasExtra("latitude") ? intent.getStringExtra("latitude") : "";
        cfullname = intent.hasExtra("fullname") ? intent.getStringExtra("fullname") : "";
        // A fresh query always starts as a first load ("1") at order page "0" with an empty query
        // string.
        orderParam = new HttpOrderParam("1", longitude, latitude, "", ctypeid, "0");
        // In the new-bill flow the total arrives as the string that startActivity stored;
        // otherwise it is read as a double extra, defaulting to 0.
        if (isfromnew.equals("true")) {
            total = Double.valueOf(intent.getStringExtra("total"));
        } else {
            total = intent.getDoubleExtra("total", 0);
        }
    }

    /**
     * 返回给ChooseClientAcitivity 的参数
     */
    private void backToCytpeList() {
        // 返回到客户列表数据更新
        Intent data = new Intent();
        // Hands back updateaddress with an OK result before closing, so the caller's
        // onActivityResult receives it.
        data.putExtra("updateaddress", updateaddress);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 添加点击返回按钮功能
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The new-bill flow returns TO_RETURN with an empty intent. The other flow closes
                // the keyboard and returns OK with updateaddress through backToCytpeList.
                if (isfromnew.equals("true")) {
                    // TO_RETURN is the result code for the new-bill flow. It is set before finish so
                    // the caller receives it.
                    setResult(ConstResult.TO_RETURN, new Intent());
                    finish();
                } else {
                    closeKeyboard();
                    backToCytpeList();
                }
                ComFunc.hideKeyboard(ChooseBillWithCtype.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same branching as the action-bar home button: TO_RETURN in the new-bill flow, OK with
        // updateaddress otherwise.
        if (isfromnew.equals("true")) {
            setResult(ConstResult.TO_RETURN, new Intent());
            finish();
        } else {
            backToCytpeList();
        }
        ComFunc.hideKeyboard(ChooseBillWithCtype.this);
        super.onBackPressed();
    }

    /**
     * 全选
     */
    private void checkAll() {
        // With nothing loaded there is nothing to mark, so the box keeps whatever state the click
        // gave it.
        if (grouplist.size() <= 0) {
            return;
        }
        // The box's current state is copied to every group and every child of each group, e.g.
        // checking it with 3 orders of 4 lines each marks 15 models.
        boolean shouldcheck = checkAll.isChecked();
        for (int i = 0; i < grouplist.size(); i++) {
            grouplist.get(i).checked = shouldcheck;
            ArrayList<ChooseBillChildModel> mModel = childlist.get(i);
            for (int j = 0; j < mModel.size(); j++) {
                mModel.get(j).checked = shouldcheck;
            }
        }
        // Redraws so each checkbox and quantity panel follows the models, then re-evaluates the
        // make-bill button.
        adapter.notifyDataSetChanged();
        setBtnEnable();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The check-all box and its row share one handler. checkAll copies the box's current state
        // in both cases; only a tap on the box itself changes that state before the copy.
        if (id == R.id.choosebill_checkall || id == R.id.ll_chooseAll) {
            checkAll();
        } else if (id == R.id.btn_createsalebill) {
            // 生单
            createSaleBill();
        } else if (id == R.id.choosebill_ivright || id == R.id.tv_cfullname) {
            // In the new-bill flow a tap on the customer name or arrow does nothing.
            if (isfromnew.equals("true")) {
                return;
            }
            // Opens the customer picker with the current coordinates; its OK result is handled
            // under REQUEST_TO_CLIENTACTIVITY in onActivityResult.
            Intent intent = new Intent(mContext, ChooseClientWithLocation.class);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            intent.putExtra("fromchoosebill", true);
            startActivityForResult(intent, REQUEST_TO_CLIENTACTIVITY);
        }
    }

    /**
     * 生单
     */
    private void createSaleBill() {
        try {
            JSONArray jsonArray = new JSONArray();
            // Builds one JSON object per checked line whose deliver quantity is non-empty and
            // non-zero. Each object carries its order's vchcode, the line's dlyorder, the
            // quantity, both combo ids, the isclick flag and its serial numbers. For example, two
            // checked lines with quantities "3" and "0" give a single object.
            for (int i = 0; i < grouplist.size(); i++) {
                ArrayList<ChooseBillChildModel> tempchildlist = childlist.get(i);
                for (int j = 0; j < tempchildlist.size(); j++) {
                    ChooseBillChildModel cmodel = tempchildlist.get(j);
                    if (cmodel.checked && !StringUtils.isNullOrEmpty(cmodel.deliverqty) && ComFunc.StringToDouble(cmodel.deliverqty) != 0) {
                        JSONObject json = new JSONObject();
                        json.put("vchcode", grouplist.get(i).vchcode);
                        json.put("dlyorder", cmodel.dlyorder);
                        json.put("qty", cmodel.deliverqty);
                        json.put("comboid", cmodel.getComboid());
                        json.put("dlycomboid", cmodel.getDlycomboid());
                        json.put("isclick", cmodel.getIsclick());
                        JSONArray sn_arr = new JSONArray();
                        for (BillSNModel snmodel : cmodel.sns) {
                            JSONObject sn_json = new JSONObject();
                            sn_json.put("sn", snmodel.getSn());
                            sn_json.put("comment", snmodel.getComment());
                            sn_arr.put(sn_json);
                        }
                        json.put("billsn", sn_arr);
                        jsonArray.put(json);
                    }
                }
            }
            // If no line qualified, a toast asks the user to choose lines and no request is sent.
            if (jsonArray.length() == 0) {
                showToast(getResources().getString(com.telvolia.core.R.string.choosebill_choosenone));
                return;
            }
            // The whole array goes to the server as one JSON string.
            makeBill(11, jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据所选订单明细生成销售单
     */
    public void makeBill(int operation, String dlyorderlistjson) {
        // Posts the chosen lines to makesalebill. On code 0 the reply must hold a non-empty
        // billtitle array; an empty one means the source orders changed, and the user is asked to
        // refresh. A usable reply, together with the header total, goes back to the caller in the
        // new-bill flow or to BillFactory otherwise; other codes show the server message.
        LiteHttp
                .with(this)
                .erpServer()
                .method("makesalebill")
                .requestParams("json", dlyorderlistjson)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String json, JSONObject data) {
                        try {
                            if (code == 0) {
                                JSONObject jsonOutterObject = new JSONObject(json);
                                JSONArray jsonArray = jsonOutterObject.getJSONArray("billtitle");
                                if(jsonArray.length() == 0){
                                    showToast("源单已被删除或更改，请刷新界面后重试");
                                    return;
                                }
                                if(isfromnew.equals("true")){
                                    SaleOrderToSaleBillReturn(ChooseBillWithCtype.this, jsonOutterObject.toString(), total);
                                } else {
                                    BillFactory.SaleOrderToSaleBill(ChooseBillWithCtype.this, jsonOutterObject.toString(), total);
                                }
                            } else {
                                ToastUtils.getInstance().show(mContext, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String message) {
                        // Of the negative-code replies, only the server's divide-by-zero message
                        // is turned into a hint that the unit conversion gave zero; this listener
                        // shows nothing for other messages.
                        if (message.equals("遇到以零作除数错误。")) {
                            ToastUtils.getInstance().show(getApplicationContext(), "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                        }
                    }
                })
                .post();
    }

    /**
     * Turns a makesalebill reply into the OK result of the given activity and finishes it. The
     * first billtitle entry becomes the bill header. Each billdetail entry becomes a detail tagged
     * with its source type, code and line, and billsn, when present, becomes the serial list.
     * Details and serials go to BillViewDataHolder, while the header and ctypetotal travel in the
     * intent.
     */
    public static void SaleOrderToSaleBillReturn(Activity context, String json, double totalamt) {
        Intent intent = new Intent();
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "saleordertosalebill");
        NdxModel_SaleBill ndx = null;
        try {
            JSONObject object = new JSONObject(json);
            ndx = ComFunc
                    .JsonToModel(object.getJSONArray("billtitle").getJSONObject(0).toString(),
                            NdxModel_SaleBill.class);
            // The header's external code is forced to "0", whatever the server sent.
            ndx.externalvchcode = "0";
            ArrayList<DetailModel_SaleBill> details = new ArrayList<>();
            JSONArray detarray = object.getJSONArray("billdetail");
            double totalqty=0,totaltax=0;
            for (int i = 0; i < detarray.length(); i++) {
                JSONObject temp = detarray.getJSONObject(i);
                DetailModel_SaleBill detail = ComFunc.parseJsonWithGson(
                        temp.toString(), DetailModel_SaleBill.class);
                // Each detail's own dlyorder is reset to "0"; the source order type, code and line
                // are kept in the three custom fields.
                detail.setDlyorder("0");
                detail.setWlbcustom01(temp.getString("sourcevchtype"));
                detail.setWlbcustom02(temp.getString("sourcevchcode"));
                detail.setWlbcustom03(temp.getString("sourcedlyorder"));
                detail.fromchoosebill = true;
                // Quantities and tax totals are summed over all lines for the limit check below.
                totalqty+=DecimalUtils.stringToDouble(detail.getQty());
                totaltax+= DecimalUtils.stringToDouble(detail.getTax_total());
                details.add(detail);
            }
            // 1E08 is 100,000,000. If either sum is above it, the user is warned and the method
            // returns before setting any result, so the activity stays open; sums exactly at the
            // limit pass.
            if (totalqty>1E08||totaltax>1E08) {
                ToastUtils.getInstance().show(context, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }
            ArrayList<BillSNModel> sns = new ArrayList<>();
            // billsn is optional; without it an empty serial list is stored.
            if (object.has("billsn")) {
                JSONArray jsonArray = object.getJSONArray("billsn");
                for (int i = 0; i < jsonArray.length(); i++) {
                    sns.add(ComFunc.parseJsonWithGson(jsonArray.getJSONObject(i).toString(), BillSNModel.class));
                }
            }
            intent.putExtra("billndx", ndx);
            // Serial numbers are matched onto the details before both lists are placed in the
            // shared holder.
            BillFactory.setSnForDetailModelSaleBill(details, sns);
            BillViewDataHolder.getInstance().setBillDetails(details);
            BillViewDataHolder.getInstance().setBillsSns(sns);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a JSONException, so the activity still finishes with OK and
        // ctypetotal, but in that case without billndx.
        intent.putExtra("ctypetotal", totalamt);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A saved shouldclearcheckstate flag clears every check mark when this screen resumes;
        // writing false back makes each request act only once.
        SharePreferenceUtil util = new SharePreferenceUtil(this);
        if (util.getBoolean("shouldclearcheckstate")) {
            clearCheckState();
            util.save("shouldclearcheckstate", false);
        }
    }

    /**
     * 清除“已选”状态
     */
    private void clearCheckState() {
        // Unchecks every group, every child and the check-all box, then redraws; with nothing
        // checked, the make-bill button ends up disabled.
        for (int i = 0; i < grouplist.size(); i++) {
            grouplist.get(i).checked = false;
            ArrayList<ChooseBillChildModel> ll = childlist.get(i);
            for (int j = 0; j < ll.size(); j++) {
                ll.get(j).checked = false;
            }
        }
        checkAll.setChecked(false);
        adapter.notifyDataSetChanged();
        setBtnEnable();
    }


    /**
     * 异常，界面隐藏
     */
    private void handleNodataOrWrong() {
        // Called on an error reply or a failed first load. It hides the list and three surrounding
        // views, and showView makes the same four visible again.
        choosebill_eplistview.setVisibility(View.GONE);
        findViewById(R.id.ll).setVisibility(View.GONE);
        findViewById(com.nordenia.wlbgmpad.R.id.divider2).setVisibility(View.GONE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.GONE);
    }

    /**
     * 数据清除,全选状态不选中，清空已选列表
     */
    private void clearData() {
        // Resets both page offsets to "0" and empties both lists. Search and customer-return modes
        // call this before showing the reply, so the new page replaces the old lists instead of
        // being appended.
        dlypageindex = "0";
        orderParam.setNdxpageindex("0");
        checkAll.setChecked(false);
        grouplist.clear();
        childlist.clear();
    }

    /**
     * 正常显示界面
     */
    private void showView() {
        choosebill_eplistview.setVisibility(View.VISIBLE);
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        findViewById(com.nordenia.wlbgmpad.R.id.divider2).setVisibility(View.VISIBLE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.VISIBLE);
    }

    /**
     * Shows one page of the customer's orders. The views become visible and the header shows the
     * customer name and, when total is not zero, the owed amount. A non-empty detail array is
     * appended to the lists; an empty one shows the all-loaded toast and hides pull-to-load. In
     * both cases searchBtnClicked is cleared and the make-bill button is re-evaluated.
     */
    private void showDataWithOnectype(JSONObject data) {
        try {
            showView();
            tv_cfullname.setText(cfullname);
            // A zero total hides the owed marker and blanks the amount; any other value, positive
            // or negative, is shown through ComFunc.totalToZero.
            if (total != 0) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("欠");
                tvTotal.setText("￥" + ComFunc.totalToZero(total));
            } else {
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("欠");
                tvTotal.setText("");
            }
            JSONArray detail = data.getJSONArray("detail");
            if (detail.length() > 0) {
                refreshListViewWithData(detail);
            } else {
                ToastUtils.getInstance().show(
                        ChooseBillWithCtype.this,
                        getRString(com.telvolia.core.R.string.text_all_data_loaded));
                choosebill_eplistview.hidePullLoad(0);
                adapter.notifyDataSetChanged();
            }
            // 选单按钮状态
            searchBtnClicked = false;
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换客户
     */
    private void toMoreCtype() {
        // Opens the customer picker with orderParam's coordinates and fromMain set to false; the
        // result comes back under REQUEST_TO_CLIENTACTIVITY.
        Intent intent = new Intent(this,
                ChooseClientWithLocation.class);
        intent.putExtra("longitude", orderParam.getLongitude());
        intent.putExtra("latitude", orderParam.getLatitude());
        intent.putExtra("fromMain", false);
        startActivityForResult(intent, REQUEST_TO_CLIENTACTIVITY);
    }


    /**
     * 接收的请求码
     *
     * @param requestCode 请求码
     * @param resultCode  结果码，仅处理Activity.RESULT_OK
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled picker leaves the lists and the selection
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_TO_CLIENTACTIVITY:
                    // 切换客户
                    getIntentData(data);
                    orderParam.setIsfirstload("0");
                    orderParam.setNdxpageindex("0");
                    dlypageindex = "0";
                    // CtypeListReturn mode clears the previous customer's lists, but only once the
                    // reply succeeds.
                    getChooseBillData(GetOrderListFormType.GetOrderListFormTypeCtypeListReturn, orderParam);
                    break;
                case ConstResult.REQUEST_TO_SELECT_SN:
                    // The line is found through the positions saved when its serial button was
                    // pressed. Its quantity becomes the count of picked serials, so three picked
                    // serials give "3".
                    ChooseBillChildModel model = childlist.get(snGroupPosition).get(snChildPosition);
                    model.sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                    model.deliverqty = model.sns.size() + "";
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 从服务器端获得订单列表 保存请求参数，仅刷新订单列表的，作为HttpOrderParam
     *
     * @param formType
     * @param param
     */
    private void getChooseBillData(GetOrderListFormType formType, HttpOrderParam param) {
        // Without a network, a toast is shown and isLoading is released so a later pull can retry.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(com.nordenia.wlbgmpad.R.string.network_error);
            isLoading = false;
            return;
        }
        // Posts getsaleorderbyctype with the customer id, the shared PAGESIZE and the param's page
        // index, without the default progress dialog.
        LiteHttp
                .with(this)
                .erpServer()
                .method("getsaleorderbyctype")
                .jsonParam("ctypeid", param.getCtypeid())
                .jsonParam("pagesize", ConstValue.PAGESIZE)
                .jsonParam("pageindex", param.getNdxpageindex())
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String json, JSONObject data) {
                        try {
                            if (code == 0) {
                                JSONObject jsonobject = new JSONObject(json);
                                // recordcount is the customer's total order count, later handed to
                                // the list's pull-load control.
                                recordcount = jsonobject.getInt("recordcount");
                                // Normal and LoadMore append the page to the current lists; Search
                                // and CtypeListReturn clear first, so only the new page remains.
                                switch (formType) {
                                    // 正常访问 新进查询
                                    case GetOrderListFormTypeNormal:
                                        showDataWithOnectype(jsonobject);
                                        break;
                                    case GetOrderListFormTypeLoadMore:
                                        showDataWithOnectype(jsonobject);
                                        break;
                                    case GetOrderListFormTypeSearch:
                                        clearData();
                                        showDataWithOnectype(jsonobject);
                                        break;
                                    case GetOrderListFormTypeCtypeListReturn:
                                        clearData();
                                        showDataWithOnectype(jsonobject);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // A non-zero code shows the server message and hides the list
                                // area.
                                showToast(message);
                                handleNodataOrWrong();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // isLoading is released on every reply, including one that fails JSON
                        // parsing, so onLoadMore is not locked out.
                        isLoading = false;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // 首次加载失败时隐藏界面
                        if (orderParam.getIsfirstload().equals("1")) {
                            handleNodataOrWrong();
                        } else {
                            // A failure after the first load only ends the pull-load spinner and
                            // keeps the orders already shown.
                            if (choosebill_eplistview != null) {
                                choosebill_eplistview.stopLoadMore();
                            }
                        }
                        isLoading = false;
                    }
                }).post();
    }

    /**
     * 从JSONObeject中解析出订单 ChooseBillGroupModel
     *
     * @param json
     * @return
     */
    private ChooseBillGroupModel getGroupModelFromJSONObject(JSONObject json) {
        // Reads the four order fields in order. A missing key stops reading there, and the model
        // is returned with the remaining fields at their defaults.
        ChooseBillGroupModel gmodel = new ChooseBillGroupModel();
        try {
            gmodel.date = json.getString("date");
            gmodel.orderid = json.getString("number");
            gmodel.summary = json.getString("summary");
            gmodel.vchcode = json.getString("vchcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gmodel;
    }

    /**
     * 解析出的JSONArray
     */
    private void refreshListViewWithData(JSONArray jsonarray) {
        // For each order object, its dlylist becomes one child list and the object itself one
        // group, both appended at the same index.
        try {
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject tempobject = jsonarray.getJSONObject(i);
                String dlyrecordcount = tempobject.getString("dlyrecordcount");
                JSONArray tempdetailarray = tempobject.getJSONArray("dlylist");
                ArrayList<ChooseBillChildModel> tempclist = new ArrayList<>();
                for (int j = 0; j < tempdetailarray.length(); j++) {
                    JSONObject tempdeatailobj = tempdetailarray.getJSONObject(j);
                    ChooseBillChildModel cmodel = getChildModelFromJSONObject(tempdeatailobj, dlyrecordcount);
                    // Only the last line of an order can show load-more, and only when the order
                    // has more than 10 lines in total. For example, dlyrecordcount "14" with 10
                    // lines received flags the tenth line.
                    if (j == tempdetailarray.length() - 1 && Integer.parseInt(cmodel.recordcount) > 10) {
                        cmodel.loadmore = true;
                    }
                    tempclist.add(cmodel);
                    // New lines and orders copy the check-all box, so pages loaded while
                    // everything is selected arrive selected.
                    if (checkAll.isChecked()) {
                        cmodel.checked = true;
                    } else {
                        cmodel.checked = false;
                    }
                }
                childlist.add(tempclist);
                ChooseBillGroupModel tpmodel = getGroupModelFromJSONObject(tempobject);
                if (checkAll.isChecked()) {
                    tpmodel.checked = true;
                } else {
                    tpmodel.checked = false;
                }
                grouplist.add(tpmodel);
            }

            adapter.notifyDataSetChanged();
            //  展开列表
            for (int i = 0; i < grouplist.size(); i++) {
                choosebill_eplistview.expandGroup(i);
            }
            // 所有的分组
            choosebill_eplistview.hidePullLoad(recordcount, adapter.getGroupCount());
            setBtnEnable();
        } catch (
                JSONException e
                )

        {
            e.printStackTrace();
        }

    }

    /**
     * 从服务器端JSONObejct中解析出子项模型
     *
     * @param obj
     * @param recordcount
     * @return
     */
    private ChooseBillChildModel getChildModelFromJSONObject(JSONObject
                                                                     obj, String recordcount) {
        // recordcount is the order's total line count. It is copied onto every line so the
        // load-more checks can read it from the last line.
        ChooseBillChildModel cmodel = new ChooseBillChildModel();
        try {
            cmodel.loadmore = false;
            cmodel.recordcount = recordcount;
            cmodel.linesummary = "";
            // qty, usercode, untoqty, fullname and dlyorder are required. If one is missing, the
            // JSONException stops parsing at that key and the model is returned with the later
            // fields unset.
            cmodel.orderqty = obj.getString("qty");
            cmodel.pusercode = obj.getString("usercode");
            cmodel.undeliverqty = obj.getString("untoqty");
            // The deliver quantity starts as the whole undelivered amount, e.g. untoqty "5"
            // proposes 5 for the bill.
            cmodel.deliverqty = cmodel.undeliverqty;
            cmodel.pfullname = obj.getString("fullname");
            cmodel.dlyorder = obj.getString("dlyorder");

            // The fields from here on are optional and keep the model's defaults when their key is
            // absent.
            if (obj.has("assigninfo")) cmodel.setAssignInfo(obj.getString("assigninfo"));
            if (obj.has("hasserialno")) {
                cmodel.hasserialno = obj.getString("hasserialno");
            }
            if (obj.has("gift")) {
                cmodel.gift = obj.getString("gift");
            }

            if (obj.has("propname1")) {
                cmodel.propname1 = obj.getString("propname1");
            }

            if (obj.has("propname2")) {
                cmodel.propname2 = obj.getString("propname2");
            }

            if (obj.has("ptypeid")) {
                cmodel.ptypeid = obj.getString("ptypeid");
            }

            if (obj.has("ktypeid")) {
                cmodel.ktypeid = obj.getString("ktypeid");
            }

            if (obj.has("comboid")) {
                cmodel.comboid = obj.getString("comboid");
            }

            if (obj.has("dlycomboid")) {
                cmodel.dlycomboid = obj.getString("dlycomboid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cmodel;
    }

    /**
     * 从json中解析数据 追加到原模型数参数
     *
     * @param jsonobject
     * @param modelarray
     * @return
     */
    private ArrayList<ChooseBillChildModel> getMoreChildModelArray(JSONObject jsonobject,
                                                                   ArrayList<ChooseBillChildModel> modelarray,
                                                                   int groupposition) {
        try {
            // Appends one page of lines in place to the given list of an order and returns that
            // same list.
            String recordCount = jsonobject.getString("recordcount");
            JSONArray jsonArray = jsonobject.getJSONArray("detail");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempobject = jsonArray.getJSONObject(i);
                ChooseBillChildModel cmodel = getChildModelFromJSONObject(tempobject, recordCount);
                // modelarray grows inside the loop, so the test compares the total with the count
                // loaded so far. With 25 lines, 10 loaded and 10 new, the last new line sees size
                // 19, 25 > 20, and is flagged. A next page of 5 sees size 24 at its last line, 25
                // > 25 fails, and no flag is set.
                if (i == jsonArray.length() - 1 && (ComFunc.StringToInt(cmodel.recordcount) > modelarray.size() + 1)) {
                    cmodel.loadmore = true;
                }


                // A new line is checked when check-all is on or its order is checked, so a fully
                // selected order stays fully selected after loading more.
                if (checkAll.isChecked()) {
                    cmodel.checked = true;
                } else {
                    if (grouplist.get(groupposition).checked) {
                        cmodel.checked = true;
                    } else {
                        cmodel.checked = false;
                    }
                }
                modelarray.add(cmodel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return modelarray;
    }

    /**
     * ListView是否在load more时处于加载数据状态
     */
    private boolean isLoading = false;

    @Override
    public void onLoadMore() {
        // The spinner stops at once. The page index becomes the number of orders already loaded,
        // e.g. "20" after one page, and is updated before the isLoading guard, so even an ignored
        // pull changes it.
        choosebill_eplistview.stopLoadMore();
        orderParam.setIsfirstload("0");
        orderParam.setNdxpageindex(grouplist.size() + "");
        // Ignores a pull while an order request is still pending; every path of getChooseBillData
        // clears the flag again.
        if (isLoading)
            return;
        isLoading = true;
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeLoadMore, orderParam);
    }

    /**
     * Draws grouplist and childlist directly as orders and their lines. Its listeners write check
     * state and quantities back into the models, then call notifyDataSetChanged and the activity's
     * setBtnEnable.
     */
    class ChooseBillListExpandaleAdapter extends BaseExpandableListAdapter {
        Context mContext;

        public ChooseBillListExpandaleAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public int getGroupCount() {
            return grouplist.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Relies on childlist having an entry for every group index, which the paired adds and
            // clears keep true.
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
            // Ids are plain positions, which shift when the lists are cleared and refilled;
            // hasStableIds reports false to match.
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

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing convertView, so each listener
            // below is attached to fresh views.
            final ChooseBillGroupHolder holder = new ChooseBillGroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_group_choosebillwithctype, null);
            holder.groupcontent = (LinearLayout) convertView.findViewById(R.id.choosebill_group_content);
            holder.groupcheckbox = (CheckBox) convertView.findViewById(R.id.groupcheckbox);
            holder.tv_date = (TextView) convertView.findViewById(com.nordenia.wlbgmpad.R.id.tv_date);
            holder.tv_ordernumber = (TextView) convertView.findViewById(R.id.tv_ordernumber);
            holder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
            ChooseBillGroupModel gmodel = getGroup(groupPosition);
            String currentorderid = gmodel.orderid;
            if (currentorderid.length() > MAXLENGTH_ORDERNAME) {
                currentorderid = currentorderid.substring(0, MAXLENGTH_ORDERNAME) + "...";
            }
            holder.tv_ordernumber.setText(currentorderid);
            holder.tv_date.setText(gmodel.date);
            holder.tv_summary.setText(gmodel.summary.trim());
            // The summary line is hidden when it is blank after trimming.
            holder.tv_summary.setVisibility(gmodel.summary.trim().equals("") ? View.GONE : View.VISIBLE);
            if (gmodel.checked) {
                holder.groupcheckbox.setChecked(true);
            } else {
                holder.groupcheckbox.setChecked(false);
            }
            // A click on the checkbox uses the state the click already gave it; a click on the
            // rest of the row toggles the checkbox first. Both then share one selection routine.
            final View.OnClickListener listener = performGroupSelectListener(true, groupPosition);
            holder.groupcheckbox.setOnClickListener(listener);
            holder.groupcontent.setOnClickListener(performGroupSelectListener(false, groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            final ChooseBillChildModel cmodel = getChild(groupPosition, childPosition);
            final ChooseBillChildHolder holder = new ChooseBillChildHolder();
            // Child rows are also inflated anew, so the text watchers added below never pile up on
            // one EditText.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_child_choosewithctype, null);
            holder.childcontent = (LinearLayout) convertView.findViewById(R.id.choosebill_child_content);
            holder.tv_bfullname = (TextView) convertView.findViewById(R.id.tv_bfullname);
            holder.tv_orderqty = (TextView) convertView.findViewById(R.id.tv_orderqty);
            holder.tv_undeliverqty = (TextView) convertView.findViewById(R.id.tv_undeliverqty);
            holder.tv_detailsummary = (TextView) convertView.findViewById(R.id.tv_detailsummary);
            holder.rl_deliver = (RelativeLayout) convertView.findViewById(R.id.rl_deliver);
            holder.btn_plus = (Button) convertView.findViewById(com.zalderex.R.id.btn_plus);
            holder.et_deliverqty = (EditText) convertView.findViewById(R.id.et_deliverqty);
            holder.btn_reduce = (Button) convertView.findViewById(com.zalderex.R.id.btn_reduce);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.choosebill_child_checkbox);
            holder.rl_loadmore = (RelativeLayout) convertView.findViewById(R.id.rl_loadmore);
            holder.btn_loadmore = (Button) convertView.findViewById(R.id.btn_loadmore);
            holder.btn_sn = (Button) convertView.findViewById(R.id.btn_sn);
            holder.tvAssignInfo = (TextView) convertView.findViewById(R.id.tv_assign_info);
            convertView.setTag(holder);

            // A line with a combo id hides its ordered and undelivered counts, while INVISIBLE
            // keeps the space they take in the layout.
            if (!StringUtils.isNullOrEmpty(cmodel.getComboid())) {
                holder.tv_orderqty.setVisibility(View.INVISIBLE);
                holder.tv_undeliverqty.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_orderqty.setVisibility(View.VISIBLE);
                holder.tv_undeliverqty.setVisibility(View.VISIBLE);
            }

            // Lines whose gift field is "1" get a gift prefix before the name.
            if (cmodel.gift.equals("1")) {
                holder.tv_bfullname.setText("【赠】" + fullnameWithProperties(cmodel));
            } else {
                holder.tv_bfullname.setText(fullnameWithProperties(cmodel));
            }
            holder.tv_orderqty.setText(getResources().getString(com.telvolia.core.R.string.choosebill_orderqty) + cmodel.orderqty);
            holder.tv_undeliverqty.setText(getResources().getString(com.telvolia.core.R.string.choosebill_undeliverqty) + cmodel.undeliverqty);
            holder.tv_detailsummary.setText(cmodel.linesummary.trim());
            holder.tv_detailsummary.setVisibility(cmodel.linesummary.trim().equals("") ? View.GONE : View.VISIBLE);

            // Each time an unchecked line is drawn, it loses its edited quantity and its
            // loaded-serials mark. Checking it again therefore starts from the undelivered
            // quantity and fetches serials again.
            if (!cmodel.checked) {
                cmodel.isSNLoaded = false;
                cmodel.deliverqty = cmodel.undeliverqty;
            }
            holder.et_deliverqty.setText(cmodel.deliverqty);
            // 数量输入的小数格式限制
            DecimalTextWhatcher watcher = new DecimalTextWhatcher();
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 4, false, true);
            watcher.addTarget(holder.et_deliverqty, config);

            // 整单引单，控制数量不可修改
            if (AppSetting.stringToBool(getGroup(groupPosition).iswholeorder)) {
                holder.et_deliverqty.setEnabled(false);
                holder.btn_plus.setEnabled(false);
                holder.btn_reduce.setEnabled(false);
            } else {
                holder.et_deliverqty.setEnabled(true);
                holder.btn_plus.setEnabled(true);
                holder.btn_reduce.setEnabled(true);
            }

            // The serial button appears only when the line has serial numbers and the app setting
            // for serials on sale orders is on.
            holder.btn_sn.setVisibility(AppSetting.stringToBool(cmodel.hasserialno) && AppSetting.getAppSetting().getSaleOrderBillUseSnBool() ? View.VISIBLE : View.GONE);
            holder.btn_sn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions are saved before fetching, because the picker's result later
                    // arrives in onActivityResult carrying only the serial list.
                    ChooseBillWithCtype.this.snGroupPosition = groupPosition;
                    ChooseBillWithCtype.this.snChildPosition = childPosition;
                    getSNListFromServer(grouplist.get(groupPosition), cmodel);
                }
            });

            // The checkbox, quantity controls and load-more control are wired before the whole-row
            // listener, which toggles the same checkbox.
            dealWithChildCheckbox(holder.rl_deliver, holder.checkbox, childPosition, groupPosition, cmodel);
            dealWithChildDeliverQty(cmodel, holder.et_deliverqty, holder.btn_plus, holder.btn_reduce, groupPosition, childPosition);
            dealWithChildLoadmoreView(cmodel, holder.rl_loadmore, holder.btn_loadmore, groupPosition);
            holder.childcontent.setOnClickListener(performChildSelectListener(false, holder.rl_deliver, childPosition, groupPosition, cmodel));
            // Assignment info is shown only when the line has some.
            if (StringUtils.isNullOrEmpty(cmodel.getAssignInfo())) {
                holder.tvAssignInfo.setVisibility(View.GONE);
            } else {
                holder.tvAssignInfo.setVisibility(View.VISIBLE);
                holder.tvAssignInfo.setText(cmodel.getAssignInfo());
            }
            return convertView;
        }

        /**
         * 获取可选序列号列表
         *
         * @param gmodel     父节点数据实体
         * @param childModel 子节点数据实体
         */
        private void getSNListFromServer(final ChooseBillGroupModel gmodel, final ChooseBillChildModel childModel) {
            // Marks the line as clicked, which createSaleBill later sends as isclick. The first
            // press fetches the selectable serials from getsaleorderselectsnlist and caches them
            // with isSNLoaded. Later presses open the picker with the cached list until an
            // unchecked redraw resets the flag.
            childModel.setIsclick("true");
            if (!childModel.isSNLoaded) {
                MapBuilder mapBuilder = new MapBuilder();
                mapBuilder.put("vchcode", gmodel.vchcode);
                mapBuilder.put("ptypeid", childModel.ptypeid);
                mapBuilder.put("ktypeid", childModel.ktypeid);
                mapBuilder.put("dlyorder", childModel.dlyorder);
                LiteHttp
                        .with(ChooseBillWithCtype.this)
                        .server(AppConfig.getAppParams().getValue("ERPURL"))
                        .method("getsaleorderselectsnlist")
                        .jsonParams(mapBuilder.build())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String message, String json, JSONObject data) {
                                try {
                                    // Success is judged by the code field inside data, and the
                                    // serials are read from its json array.
                                    if (data.getInt("code") == 0) {
                                        JSONArray jsonArray = data.getJSONArray("json");
                                        ArrayList<BillSNModel> selectSns = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            selectSns.add(ComFunc.JsonToModel(jsonArray.getJSONObject(i).toString(), BillSNModel.class));
                                        }
                                        // The picker is opened only after the list is stored, so
                                        // it receives the fetched serials.
                                        childModel.sns = selectSns;
                                        childModel.isSNLoaded = true;
                                        toScanSNActivity(childModel);
                                    } else {
                                        ToastUtils.getInstance().show(mContext, message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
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

        /**
         * 启动SNList界面
         *
         * @param childModel 数据实体
         */
        private void toScanSNActivity(ChooseBillChildModel childModel) {
            // Passes the current serial-number list so the picker opens with it. The result
            // returns under REQUEST_TO_SELECT_SN.
            Intent intent = new Intent(ChooseBillWithCtype.this, WlbScanSNActivity.class);
            intent.putExtra("ptypeid", childModel.ptypeid);
            intent.putExtra("ktypeid", childModel.ktypeid);
            intent.putExtra("dlyorder", childModel.dlyorder);
            intent.putExtra("billtype", "saleordertosalebill");
            intent.putExtra("sns", childModel.sns);
            startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        }

        /**
         * 货品属性显示
         *
         * @param cmodel 数据实体
         * @return
         */
        private SpannableStringBuilder fullnameWithProperties(ChooseBillChildModel cmodel) {
                // Builds the line title as the name, two spaces and the user code, optionally
                // followed by property names.
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                // 货品名称颜色
                String text = cmodel.pfullname + "  " + cmodel.pusercode;
                spanBuilder.append(text);
                // The first span covers the name plus one following space, and the second covers
                // the rest. For name "Pen" and code "A1", the text "Pen  A1" has length 7, so the
                // spans cover 0–4 and 4–7.
                spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_333333)), 0, cmodel.pfullname.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_666666)), 1 + cmodel.pfullname.length(), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Property names are added only when the app's props setting is on.
                if (!AppSetting.getAppSetting().getUsePropsBool()) {
                    return spanBuilder;
                }
                String propname1 = cmodel.propname1;
                String propname2 = cmodel.propname2;
                // With both properties, e.g. "Red" and "L", the suffix is "（Red_L）"; with one,
                // e.g. "Red", it is "（Red）"; with none, nothing is added. A suffix is coloured and
                // set to 20 pixels from the end of the base text.
                if (!(propname1.equals("") && propname2.equals(""))) {
                    if (!(propname1.equals("") || propname2.equals(""))) {
                        spanBuilder.append("（").append(propname1).append("_").append(propname2).append("）");
                    } else {
                        spanBuilder.append("（").append(propname1).append(propname2).append("）");
                    }
                    spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_FF3F1E)), text.length(), spanBuilder.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanBuilder.setSpan(new AbsoluteSizeSpan(20), text.length(), spanBuilder.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                return spanBuilder;
        }

        /**
         * 添加和重新赋值“加载更多”按钮
         *
         * @param cmodel
         * @param loadmoreview
         */
        private void dealWithChildLoadmoreView(final ChooseBillChildModel cmodel, RelativeLayout loadmoreview, Button button, final int groupposition) {
            // Only rows flagged loadmore show the control. Both the row and its button set
            // dlypageindex to the order's current line count, e.g. "10", and request the next page
            // unless searchBtnClicked is set.
            if (cmodel.loadmore) {
                loadmoreview.setVisibility(View.VISIBLE);
                loadmoreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChooseBillGroupModel tempModel = grouplist.get(groupposition);
                        int size = childlist.get(groupposition).size();
                        dlypageindex = size + "";
                        if (!searchBtnClicked) {
                            getMorePtypelist(tempModel.vchcode, groupposition);
                        }
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChooseBillGroupModel tempModel = grouplist.get(groupposition);
                        int size = childlist.get(groupposition).size();
                        dlypageindex = size + "";
                        if (!searchBtnClicked) {
                            getMorePtypelist(tempModel.vchcode, groupposition);
                        }
                    }
                });
            } else {
                loadmoreview.setVisibility(View.GONE);
            }
        }

        /**
         * Posts getordermoreptypelist for one order with the operator id, page size "10" and the
         * offset held in dlypageindex; without a network it only shows a toast.
         */
        private void getMorePtypelist(String vchcode, final int groupposition) {
            if (!ComFunc.isNetworkAvailable(mContext)) {
                showToast(com.nordenia.wlbgmpad.R.string.network_error);
                return;
            }
            LiteHttp
                    .with(ChooseBillWithCtype.this)
                    .erpServer()
                    .method("getordermoreptypelist")
                    .jsonParam("vchcode", vchcode)
                    .jsonParam("operatorid", AppConfig.getAppParams().getValue("OPERATORID"))
                    .jsonParam("pagesize", dlypagesize)
                    .jsonParam("pageindex", dlypageindex)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String message, String json, JSONObject data) {
                            if (code == 0) {
                                JSONObject object = null;
                                JSONArray detail = null;
                                try {
                                    object = new JSONObject(json);
                                    detail = object.getJSONArray("detail");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // An empty or unparsable page ends silently and leaves the
                                // load-more flag on the previous last line.
                                if (detail == null || detail.length() == 0) {
                                    return;
                                } else {
                                    ArrayList<ChooseBillChildModel> childList = childlist.get(groupposition);
                                    // With at least 10 lines already, the current last line loses
                                    // its load-more flag. Remove-then-add puts the same object
                                    // back at the end, so its position is unchanged.
                                    if (childList.size() >= 10) {
                                        ChooseBillChildModel currentFullLoadMoreModel = childList.get(childList.size() - 1);
                                        currentFullLoadMoreModel.loadmore = false;
                                        childList.remove(childList.size() - 1);
                                        childList.add(currentFullLoadMoreModel);
                                    }
                                    // The page is appended to this order's own list, and
                                    // getMoreChildModelArray sets the load-more flag afresh on the
                                    // new last line.
                                    getMoreChildModelArray(object, childList, groupposition);
                                    ChooseBillListExpandaleAdapter.this.notifyDataSetChanged();
                                }
                            } else {
                                showToast(message);
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    ToastUtils.getInstance().show(mContext, getRString(com.zalderex.R.string.errMsg));
                }
            }).post();
        }

        /**
         * 判断是否Group全选
         */
        private boolean shouldGroupCheckWhenChildChecked(int groupposition, int childposition) {
            // True only when every loaded line of the order is checked, e.g. 3 of 4 checked gives
            // false.
            ArrayList<ChooseBillChildModel> tempModel = childlist.get(groupposition);
            boolean check = true;

            for (ChooseBillChildModel tem : tempModel) {
                if (!tem.checked) {
                    check = false;
                    break;
                }
            }

            return check;
        }

        /**
         * 判断是否应该全选
         */
        private boolean shouldCheckAllWhenChildChecked() {
            // True only when every order is checked; with an empty grouplist the loop does not run
            // and the result is true.
            boolean shouldCheck = true;
            for (ChooseBillGroupModel gmodel : grouplist) {
                if (!gmodel.checked) {
                    shouldCheck = false;
                    break;
                }
            }
            return shouldCheck;
        }

        /**
         * 子根据子节点状态，控制Group项和全选按钮选中，和明细状态
         *
         * @param rl_deliver    明细视图
         * @param checkbox
         * @param childPosition
         * @param groupPosition
         * @param childModel
         */
        private void dealWithChildCheckbox(RelativeLayout rl_deliver, CheckBox checkbox, int childPosition, int groupPosition, ChooseBillChildModel childModel) {
            // The quantity panel is shown only for checked lines, and the checkbox gets its
            // listener on every redraw.
            boolean currentstate = childModel.checked;
            checkbox.setChecked(currentstate);
            if (currentstate) {
                rl_deliver.setVisibility(View.VISIBLE);
            } else {
                rl_deliver.setVisibility(View.GONE);
            }

            checkbox.setOnClickListener(performChildSelectListener(true, rl_deliver, childPosition, groupPosition, childModel));
        }

        /**
         * 子节点点击事件监听
         *
         * @param isCheckBox   是否是点击的选择按钮
         * @param rl_deliver   子节点明细
         * @param childPosition
         * @param groupPosition
         * @param childModel
         * @return
         */
        private View.OnClickListener performChildSelectListener(final boolean isCheckBox, final RelativeLayout rl_deliver, final int childPosition, final int groupPosition, final ChooseBillChildModel childModel) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 子选项  改变
                    CheckBox box = isCheckBox ? (CheckBox) view :
                            (CheckBox) view.findViewById(R.id.choosebill_child_checkbox);
                    // A row click is turned into a checkbox toggle, while a checkbox click has
                    // already toggled, so the model always copies the box's new state.
                    if (!isCheckBox) box.setChecked(!box.isChecked());
                    childModel.checked = box.isChecked();
                    ChooseBillGroupModel gmodel = grouplist.get(groupPosition);
                    if (box.isChecked()) {
                        rl_deliver.setVisibility(View.VISIBLE);
                        // Checking a line checks its order once all of the order's lines are
                        // checked, and checks the check-all box once all orders are checked.
                        if (shouldGroupCheckWhenChildChecked(groupPosition, childPosition)) {
                            // 如果组内子项全部checked，组选中。
                            gmodel.checked = true;
                        }
                        // 全选按钮选中状态
                        if (shouldCheckAllWhenChildChecked()) {
                            checkAll.setChecked(true);
                        }
                    } else {

                        rl_deliver.setVisibility(View.GONE);
                        // Unchecking a non-serial line resets its quantity to the undelivered
                        // amount; serial lines keep the quantity set from their picked serials.
                        // Any uncheck also clears the order and the check-all box.
                        if (!AppSetting.stringToBool(childModel.hasserialno)) {
                            childModel.deliverqty = childModel.undeliverqty;
                        }
                        checkAll.setChecked(false);// 全选按钮取消
                        gmodel.checked = false;
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * 处理配送数量的变更
         *
         * @param childModel   子节点数据
         * @param deliverqty   数量
         * @param btn_plus    加号
         * @param btn_reduce   减号
         * @param groupPosition
         * @param childPosition
         */
        private void dealWithChildDeliverQty(final ChooseBillChildModel childModel, final EditText deliverqty, Button btn_plus, Button btn_reduce, final int groupPosition, final int childPosition) {
            // Plus adds one to the typed value, e.g. "2.5" becomes 3.5 formatted by RemoveZero; a
            // blank or "0" field becomes "1".
            btn_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String qtystring = deliverqty.getText().toString().trim();
                    if (!TextUtils.isEmpty(qtystring) && !qtystring.equals("0")) {
                        double qty = Double.valueOf(qtystring);
                        deliverqty.setText(ComFunc.RemoveZero(qty + 1));
                    } else {// 数量为空或0时，设为1
                        deliverqty.setText("1");
                    }
                }
            });

            btn_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String qtystring = deliverqty.getText().toString().trim();
                    // Minus acts only on values of at least 1, e.g. "3" becomes 2 while "0.5"
                    // stays. A result that RemoveZero formats as empty is shown as "0".
                    if (!TextUtils.isEmpty(qtystring) && !qtystring.equals("0")) {
                        double qty = Double.valueOf(qtystring);
                        if (qty >= 1) {
                            // 去除小数点0
                            String temp = ComFunc.RemoveZero((qty - 1));
                            if(StringUtils.isNullOrEmpty(temp)){
                                temp = "0";
                                deliverqty.setText(temp);
                            }else {
                                deliverqty.setText(ComFunc.RemoveZero((qty - 1)) + "");
                            }
                        }
                    }
                }
            });

            deliverqty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit, including those from the step buttons, is copied into the model,
                    // where createSaleBill reads it.
                    childModel.deliverqty = deliverqty.getText().toString();
                }
            });
            deliverqty.addTextChangedListener(new DecimalTextWhatcher(deliverqty, true, false));
            deliverqty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // The done key hides the keyboard; returning true consumes every editor
                    // action, not only done.
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService
                                (Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive())
                            imm.hideSoftInputFromWindow(textView
                                    .getApplicationWindowToken(), 0);
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * 判断是否应该全选
         */
        private boolean shouldCheckAllWhenGroupChecked() {
            // The same test as shouldCheckAllWhenChildChecked: true when every order is checked or
            // none are loaded.
            boolean shouldCheckAll = true;
            for (ChooseBillGroupModel gmodel : grouplist) {
                if (!gmodel.checked) {
                    shouldCheckAll = false;
                    break;
                }
            }
            return shouldCheckAll;
        }

        /**
         * Group全选的情况下控制Child项全部选中
         *
         * @param groupChecked  Group选中状态
         * @param groupPosition Group位置
         */
        private void dealwithChildCheckWhenGroupChecked(boolean groupChecked, int groupPosition) {
            // Copies the order's state to each loaded line. Non-serial lines also get their
            // quantity reset to the undelivered amount, whether they become checked or unchecked.
            ArrayList<ChooseBillChildModel> childModels = childlist.get(groupPosition);
            for (int i = 0; i < childModels.size(); i++) {
                ChooseBillChildModel tempChildModel = childModels.get(i);
                tempChildModel.checked = groupChecked;
                //非序列号货品生单数量等于未发货数量。
                if (!AppSetting.stringToBool(tempChildModel.hasserialno)) {
                    tempChildModel.deliverqty = tempChildModel.undeliverqty;
                }
            }
        }

        /**
         * Group节点点击事件监听
         *
         * @param isCheckBox   是否是点击的选择按钮
         * @param groupPosition
         * @return
         */
        private View.OnClickListener performGroupSelectListener(final boolean isCheckBox, final int groupPosition) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles like the child listener, then pushes the new state to all of the
                    // order's lines. Unchecking clears check-all; checking sets it once every
                    // order is checked.
                    CheckBox box = isCheckBox ?
                            (CheckBox) v : (CheckBox) v.findViewById(R.id.groupcheckbox);
                    if (!isCheckBox) box.setChecked(!box.isChecked());
                    ChooseBillGroupModel gmodel = grouplist.get(groupPosition);
                    gmodel.checked = box.isChecked();
                    // 子项是否选中
                    dealwithChildCheckWhenGroupChecked(box.isChecked(), groupPosition);
                    if (!box.isChecked()) {
                        checkAll.setChecked(false);// 全选按钮取消
                    } else {
                        // 全选按钮选中
                        if (shouldCheckAllWhenGroupChecked()) {
                            checkAll.setChecked(true);
                        }
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

    }

    /**
     * Views of one order row; a new holder is made and set as the tag for each row drawn.
     */
    public class ChooseBillGroupHolder {
        /**
         * 此项是否已选
         */
        CheckBox groupcheckbox;
        TextView tv_date;
        TextView tv_ordernumber;
        TextView tv_summary;
        /**
         * 父窗口Content
         */
        LinearLayout groupcontent;
    }

    /**
     * Views of one order line, filled by getChildView for each row drawn; the listeners set up
     * there write back into the line's model.
     */
    public class ChooseBillChildHolder {
        LinearLayout childcontent;
        /**
         * 此项是否已选
         */
        CheckBox checkbox;
        TextView tv_bfullname;
        TextView tv_orderqty;
        TextView tv_undeliverqty;
        TextView tv_ptypeid;
        TextView tv_detailsummary;
        /**
         * 配送数量
         */
        RelativeLayout rl_deliver;
        Button btn_plus;
        Button btn_reduce;
        EditText et_deliverqty;
        Button btn_sn;
        /**
         * 加载更多按钮
         */
        RelativeLayout rl_loadmore;
        Button btn_loadmore;
        TextView tvAssignInfo;
    }

    /**
     * Tells the order-query reply how to treat the lists already shown: Normal and LoadMore
     * append, while Search and CtypeListReturn clear first.
     */
    private enum GetOrderListFormType {
        /**
         * 正常加载
         */
        GetOrderListFormTypeNormal,
        /**
         * 上拉加载更多
         */
        GetOrderListFormTypeLoadMore,
        /**
         * 搜索
         */
        GetOrderListFormTypeSearch,
        /**
         * 返回客户列表
         */
        GetOrderListFormTypeCtypeListReturn,
    }

    /**
     * 从服务器端获得订单列表的参数
     */
    public class HttpOrderParam {
        /**
         * Only ctypeid and ndxpageindex are sent with the order query. isfirstload decides how a
         * failed request is handled, and toMoreCtype passes the coordinates on to the customer
         * picker.
         */
        String longitude;
        String latitude;
        String querystr;
        String ctypeid;
        String ndxpagesize;
        String ndxpageindex;
        String isfirstload;


        public HttpOrderParam(String isfirstload, String longitude, String latitude, String querystr, String ctypeid,
                              String ndxpageindex) {
            this.isfirstload = isfirstload;
            this.longitude = longitude;
            this.latitude = latitude;
            this.querystr = querystr;
            this.ctypeid = ctypeid;
            // The page size is not a constructor argument; it is always set from
            // MAXPAGELENGTH_NDXLIST, i.e. "20".
            this.ndxpagesize = MAXPAGELENGTH_NDXLIST + "";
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
}
