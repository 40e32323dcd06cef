/*
 * Abstract screen that shows bills page by page in an expandable list, with each group a bill
 * header and its children that bill's lines, and lets the user tick whole bills or single lines
 * before a subclass builds a new bill from them. onCreate binds the views, reads the starting
 * filters from the launching Intent into orderParam, sets up the filter panel and the search and
 * date listeners, and then fetches the first page. Every filter change resets pageindex to "0" and
 * refetches as a search, which empties the lists before the reply is applied. grouplist and
 * childlist are parallel lists indexed by group position, and a group's lines are fetched only
 * when its detail button or checkbox is first used. The check flags on the models, the checkAll
 * box and the create button's enabled state are kept in step by the click handlers and
 * setBtnEnable, while listRequestSeq drops replies to superseded list requests.
 */
package com.nordenia.business.billsnew.choosebills;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.choosebills.ChooseClientWithLocation;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillChildModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.choosebillmodel.ChooseOrderBillDetailModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.choosebillmodel.ChooseOrderBillGroupModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.query.QueryData;
import com.nordenia.wlbbusinesscommon.query.QueryHelper;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.ChooseDateView;
import com.telvolia.core.view.choosedate.DateInterval;
import com.telvolia.core.view.xlistview.IXListViewLoadMore;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChooseOrderBillWithBCtypeParent extends ActivitySupportParent implements IXListViewLoadMore, View.OnClickListener {

    protected XExpandableListView choosebill_eplistview;
    protected ChooseBillListExpandaleAdapter adapter;
    /**
     * One header model per loaded bill, in server order. Index i here must always match index i in
     * childlist, because every selection and adapter method reads both lists at the same position.
     */
    protected ArrayList<ChooseOrderBillGroupModel> grouplist;
    protected CheckBox checkAll;
    protected Button btn_createsalebill;
    /**
     * Lines of each group, at the same index as grouplist. An entry stays an empty list until
     * loadPtypeDetailList replaces it with the fetched lines.
     */
    protected ArrayList<ArrayList<ChooseOrderBillDetailModel>> childlist;
    /**
     * Handed back to the caller under the same key whenever the screen closes outside new-bill
     * mode.
     */
    protected String updateaddress = "";
    /**
     * Starting filter ids and names come from the Intent. The ids fall back to "", and the names
     * fall back to "全部" when they are missing or empty.
     */
    protected String bctypeid = "";
    protected String bcfullname = "";
    protected String ktypeid = "";
    protected String kfullname = "";
    protected String etypeid = "";
    protected String efullname = "";
    protected String longitude = "";
    protected String latitude = "";
    protected Button btnFilterCondtion;
    /**
     * Only the exact string "true" switches on new-bill mode. In that mode back returns TO_RETURN,
     * the customer picker click is ignored, and total is parsed from a string extra.
     */
    protected String isfromnew;


    /**
     * Shared, mutable filter and paging state. The listeners, onLoadMore and the reply handlers
     * all write to it, and each list request reads it when it is built.
     */
    protected HttpOrderParam orderParam;
    /**
     * Total record count from the last successful list reply. It tells the list view whether more
     * pages exist, and it hides the bold divider on the group at the last overall position.
     */
    protected int recordcount = 0;
    protected LinearLayout ll_chooseAll;
    protected WLBSearchView searchView;
    protected ChooseDateView chooseDateView;
    /**
     * Filter panel whose entries are added in a fixed order and read back by index in its
     * callback.
     */
    protected QueryHelper helper;

    /**
     * Read from the Intent: a numeric string extra in new-bill mode, otherwise a double extra that
     * defaults to 0.
     */
    protected double total = 0;
    /**
     * Stops a second load-more request from starting while one is in flight. The success and
     * failure callbacks of the latest request, and the offline return, set it back to false.
     */
    protected boolean isLoading = false;
    /**
     * Identifies the latest list request. Replies to older requests are ignored.
     */
    private int listRequestSeq = 0;


    /**
     * "11" makes the first filter entry a customer filter, and any other value makes it a supplier
     * filter. It must hold its final value before onCreate reaches initQueryHelper, because it is
     * checked only once there.
     */
    protected String maketobillvchtype = "";
    /**
     * Sent as vchtype in both the header and the line requests. "151" switches the line labels to
     * the delivery wording.
     */
    protected String datafrombillvhctype = "";
    /**
     * Default pagesize stored in HttpOrderParam. The list request itself sends
     * ConstValue.PAGESIZE.
     */
    protected static final int MAXPAGELENGTH_NDXLIST = 20;

    /**
     * Decides how a list reply is applied: Normal and LoadMore append to the current lists, and
     * Search clears them first.
     */
    protected enum GetOrderListFormType {
        GetOrderListFormTypeNormal,
        GetOrderListFormTypeLoadMore,
        GetOrderListFormTypeSearch
    }


    /**
     * Request code used when opening ChooseClientWithLocation.
     */
    public static final int REQUEST_TO_CLIENTACTIVITY = 1;


    //全选时根据所有单据生成单据
    protected abstract void createAllToBill();

    /**
     * 根据勾选的单据生成单据。
     */
    protected abstract void createToBill();


    /**
     * Subclass hook that takes an order item string and a query type string.
     */
    protected abstract void makeToBill(String orderitem, String querytype);

    /**
     * 加载界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_choosebillwithctype_fromv300);
        getActionBar().setTitle("选择订单");
        getActionBar().setDisplayHomeAsUpEnabled(true);

        choosebill_eplistview = findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_eplistview);
        searchView = findViewById(com.nordenia.wlbmiddleware.R.id.bSearchView);
        searchView.setShowScanBarcode(false);
        searchView.setHintText("单号");
        chooseDateView = findViewById(com.nordenia.wlbmiddleware.R.id.chooseDateView);
        btnFilterCondtion = findViewById(com.nordenia.wlbmiddleware.R.id.btnFilterCondtion);
        btnFilterCondtion.setOnClickListener(this);

        ll_chooseAll = findViewById(com.nordenia.wlbmiddleware.R.id.ll_chooseAll);
        checkAll = findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_checkall);
        btn_createsalebill = findViewById(com.nordenia.wlbmiddleware.R.id.btn_createsalebill);
        ll_chooseAll.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        btn_createsalebill.setOnClickListener(this);

        // Both lists must exist before the adapter is attached, because its counts read them
        // directly.
        grouplist = new ArrayList<>();
        childlist = new ArrayList<>();

        adapter = new ChooseBillListExpandaleAdapter(this);
        choosebill_eplistview.setPullLoadEnable(this);
        choosebill_eplistview.setAdapter(adapter);

        // getIntentData builds orderParam from the Intent and from chooseDateView's current
        // interval. It therefore has to run after the views are bound and before initQueryHelper,
        // which seeds the filter panel from orderParam.
        getIntentData(getIntent());
        initQueryHelper();
        initEvent();
        // The first fetch uses Normal, which appends; the lists are still empty at this point.
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeNormal,orderParam);
    }


    /**
     * Fills the filter panel with four entries: the party, the handler, the warehouse and the
     * delivery date. Each entry is seeded with the display name and id already held in orderParam.
     */
    private void initQueryHelper() {
        helper = new QueryHelper();

        // A string comparison, so a null maketobillvchtype would throw here.
        if(maketobillvchtype.equals("11")){
            QueryData ctype = new QueryData("ctype", "客户", "全部");
            ctype.setFgValue(orderParam.getBcfullname());
            ctype.setBgValue(orderParam.getBctypeid());
            helper.addData(ctype);
        }else{
            QueryData btype = new QueryData("btype", "供应商", "全部");
            btype.setFgValue(orderParam.getBcfullname());
            btype.setBgValue(orderParam.getBctypeid());
            helper.addData(btype);
        }
        QueryData etype = new QueryData("etype", "经办人", "全部");
        etype.setFgValue(orderParam.getEfullname());
        etype.setBgValue(orderParam.getEtypeid());
        helper.addData(etype);


        QueryData ktype = new QueryData("ktype", "仓库", "全部");
        ktype.setFgValue(orderParam.getKfullname());
        ktype.setBgValue(orderParam.getKtypeid());
        helper.addData(ktype);

        helper.addData(new QueryData("date", "交货日期", ""));

        // Reads the entries back by position (0 party, 1 handler, 2 warehouse, 3 date), so the
        // addData order above must not change. The date is taken from the shown value rather than
        // the stored id, and the current search text is kept.
        helper.setCallback(new Function1<QueryHelper, Unit>() {
            @Override
            public Unit invoke(QueryHelper helper) {

                orderParam.setQuerystr(searchView.getSearchText());
                orderParam.setBctypeid(helper.getAt(0).getBgValue());
                orderParam.setEtypeid(helper.getAt(1).getBgValue());
                orderParam.setKtypeid(helper.getAt(2).getBgValue());
                orderParam.setArrivedate(helper.getAt(3).getFgValue());
                // Going back to page "0" makes the reply count as a fresh list;
                // refreshListViewWithData invalidates the adapter on page "0".
                orderParam.setPageindex("0");
                getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch,orderParam);

                return null;
            }
        });

    }

    /**
     * Wires the search box and the date picker. Each handler resets paging and runs a Search fetch
     * that keeps the filters it does not change.
     */
    private void initEvent() {


        searchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchText) {
                // Closes the date picker so it does not stay open over the new results.
                chooseDateView.dismiss();
                orderParam.setPageindex("0");
                orderParam.setQuerystr(searchText);
                getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch,orderParam);
            }
        });

        // Cancelling clears only the search text; the party, handler, warehouse and date filters
        // stay in orderParam.
        searchView.setOnSearchCancelListener(new WLBSearchView.OnSearchCancelListener() {
            @Override
            public void onCancel() {
                ComFunc.hideKeyboard(ChooseOrderBillWithBCtypeParent.this);
                orderParam.setPageindex("0");
                orderParam.setQuerystr("");
                getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch,orderParam);
            }
        });

        searchView.setOnSearchFocusListener(new WLBSearchView.OnSearchFocusListener() {
            @Override
            public void onFoucus() {
                chooseDateView.dismiss();
            }
        });

        // Applies a new date range and keeps the current search text, so a date change does not
        // drop the typed query.
        chooseDateView.setCallback(new Function1<DateInterval, Unit>() {
            @Override
            public Unit invoke(DateInterval dateInterval) {
                orderParam.setQuerystr(searchView.getSearchText());
                orderParam.setBegindate(dateInterval.getStart());
                orderParam.setEnddate(dateInterval.getEnd());
                orderParam.setPageindex("0");

                getChooseBillData(GetOrderListFormType.GetOrderListFormTypeSearch,orderParam);
                return null;
            }
        });
    }


    /**
     * Returns true when any loaded line of the group is ticked. A group whose lines have not been
     * fetched has an empty list, so it returns false.
     */
    private boolean hasChildChecked(int groupposition) {
        ArrayList<ChooseOrderBillDetailModel> childs = childlist.get(groupposition);
        boolean haschecked = false;
        for (ChooseOrderBillDetailModel item : childs) {
            if (item.isChecked()) {
                haschecked = true;
                break;
            }
        }

        return haschecked;
    }

    /**
     * Enables the create button only when every selected bill belongs to the same party name. A
     * bill counts as selected when it is ticked itself or has a ticked line. Example: A ticked, B
     * unticked, A with one ticked line gives enabled; A ticked then C ticked disables the button
     * at C. With no rows at all the button is disabled, and with rows but no selection it is
     * enabled.
     */
    private void setBtnEnable() {
        boolean shoulddisable = false;
        String lastgroupcusfulename = "";
        if (grouplist.size() > 0) {
            for (int i = 0; i < grouplist.size(); i++) {

                ChooseOrderBillGroupModel group = grouplist.get(i);
                boolean shouldcheck = group.isChecked();
                if (shouldcheck == false) {
                    shouldcheck = hasChildChecked(i);
                }

                // lastgroupcusfulename stays "" until the first selected group, so the first
                // selected group is never compared.
                if (!group.getBcfullname().equals(lastgroupcusfulename) && !lastgroupcusfulename.equals("") && shouldcheck) {
                    shoulddisable = true;
                    break;
                }
                if (shouldcheck) {
                    lastgroupcusfulename = group.getBcfullname();
                }
            }
        } else {
            shoulddisable = true;
        }
        btn_createsalebill.setEnabled(!shoulddisable);
    }


    /**
     * Uses the same selection test as setBtnEnable and stops at the first selected group. It
     * returns false for an empty list.
     */
    private boolean hasBillSelected() {
        boolean hasselected = false;
        if (grouplist.size() == 0) {
            hasselected = false;
        } else {
            for (int i = 0; i < grouplist.size(); i++) {
                ChooseOrderBillGroupModel group = grouplist.get(i);
                boolean shouldcheck = group.isChecked();
                if (shouldcheck == false) {
                    shouldcheck = hasChildChecked(i);
                }

                if (shouldcheck) {
                    hasselected = true;
                    break;
                }
            }
        }
        return hasselected;
    }

    /**
     * Copies each extra or a default into the fields, and then builds orderParam from them.
     */
    private void getIntentData(Intent intent) {

        if (intent.hasExtra("isfromnew")) {
            isfromnew = intent.getStringExtra("isfromnew");
        } else {
            isfromnew = "";
        }

        if (intent.hasExtra("bctypeid")) {
            this.bctypeid = intent.getStringExtra("bctypeid");
        } else {
            this.bctypeid = "";
        }

        if (intent.hasExtra("longitude")) {
            this.longitude = intent.getStringExtra("longitude");
        } else {
            this.longitude = "";
        }

        if (intent.hasExtra("latitude")) {
            this.latitude = intent.getStringExtra("latitude");
        } else {
            this.latitude = "";
        }

        if (intent.hasExtra("bcfullname")) {
            this.bcfullname = intent.getStringExtra("bcfullname");
        } else {
            this.bcfullname = "";
        }
        if (this.bcfullname.equals("")) {
            this.bcfullname = "全部";
        }

        if (intent.hasExtra("ktypeid")) {
            this.ktypeid = intent.getStringExtra("ktypeid");
        } else {
            this.ktypeid = "";
        }

        if (intent.hasExtra("kfullname")) {
            this.kfullname = intent.getStringExtra("kfullname");
        } else {
            this.kfullname = "";
        }
        if (this.kfullname.equals("")) {
            this.kfullname = "全部";
        }

        if (intent.hasExtra("etypeid")) {
            this.etypeid = intent.getStringExtra("etypeid");
        } else {
            this.etypeid = "";
        }

        if (intent.hasExtra("efullname")) {
            this.efullname = intent.getStringExtra("efullname");
        } else {
            this.efullname = "";
        }
        if (this.efullname.equals("")) {
            this.efullname = "全部";
        }

        // Starts with isfirstload "1", an empty query and page "0". onLoadMore later switches
        // isfirstload to "0", which changes how request failures are handled.
        orderParam = new HttpOrderParam("1", this.longitude, this.latitude, "", this.bctypeid, "0");
        orderParam.setBcfullname(bcfullname);
        orderParam.setKtypeid(ktypeid);
        orderParam.setKfullname(kfullname);
        orderParam.setEtypeid(etypeid);
        orderParam.setEfullname(efullname);
        // The initial date range is whatever chooseDateView currently shows, so the view must
        // already be bound.
        orderParam.setBegindate(chooseDateView.getCurDateInterval().getStart());
        orderParam.setEnddate(chooseDateView.getCurDateInterval().getEnd());


        // In new-bill mode the "total" extra must be a numeric string, because it is parsed with
        // Double.valueOf.
        if (isfromnew.equals("true")) {
            this.total = Double.valueOf(intent.getStringExtra("total"));
        } else {
            this.total = intent.getDoubleExtra("total", 0);
        }
    }

    /**
     * updateaddress is handed back to the caller with RESULT_OK.
     */
    private void backToCytpeList() {
        Intent data = new Intent();
        data.putExtra("updateaddress", updateaddress);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation mirrors back: TO_RETURN with an empty Intent when opened from a new bill,
        // otherwise RESULT_OK with updateaddress.
        if (item.getItemId() == android.R.id.home) {
            if (isfromnew.equals("true")) {
                setResult(ConstResult.TO_RETURN, new Intent());
                finish();
            } else {
                closeKeyboard();
                backToCytpeList();
            }
            ComFunc.hideKeyboard(ChooseOrderBillWithBCtypeParent.this);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Both branches set the result and finish before super.onBackPressed runs, so the caller gets
     * TO_RETURN or RESULT_OK with updateaddress.
     */
    @Override
    public void onBackPressed() {
        if (isfromnew.equals("true")) {
            setResult(ConstResult.TO_RETURN, new Intent());
            finish();
        } else {
            backToCytpeList();
        }
        ComFunc.hideKeyboard(ChooseOrderBillWithBCtypeParent.this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.clear();
    }


    /**
     * Applies the checkAll box's current state to every group and to every loaded line. Groups
     * whose lines are not fetched yet get only the group flag; loadPtypeDetailList copies that
     * flag onto the lines when they arrive. On an empty list it returns before touching anything.
     */
    private void checkAll() {
        if (grouplist.size() <= 0) {
            return;
        }

        boolean shouldcheck = checkAll.isChecked();
        for (int i = 0; i < grouplist.size(); i++) {
            ChooseOrderBillGroupModel group = grouplist.get(i);
            group.setChecked(shouldcheck);

            ArrayList<ChooseOrderBillDetailModel> childs = childlist.get(i);
            for (int j = 0; j < childs.size(); j++) {
                ChooseOrderBillDetailModel child = childs.get(j);
                child.setChecked(shouldcheck);
            }
        }
        adapter.notifyDataSetChanged();
        setBtnEnable();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The box and its row share this branch. A click on the box flips it before checkAll()
        // reads it, while a click on the row reapplies the box's current state unchanged.
        if (id == com.nordenia.wlbmiddleware.R.id.choosebill_checkall || id == com.nordenia.wlbmiddleware.R.id.ll_chooseAll) {
            checkAll();
        } else if (id == com.nordenia.wlbmiddleware.R.id.choosebill_ivright || id == com.nordenia.wlbmiddleware.R.id.tv_cfullname) {
            // In new-bill mode the party cannot be changed from here.
            if (isfromnew.equals("true")) {
                return;
            }
            // Passes the current coordinates and marks the launch as coming from this screen; the
            // reply returns under REQUEST_TO_CLIENTACTIVITY.
            Intent intent = new Intent(mContext, ChooseClientWithLocation.class);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            intent.putExtra("fromchoosebill", true);
            startActivityForResult(intent, REQUEST_TO_CLIENTACTIVITY);
        } else if (id == com.nordenia.wlbmiddleware.R.id.btn_createsalebill) {
            // Blocks creation with a toast when no bill or line is ticked.
            if (!hasBillSelected()) {
                showToast("请选择单据");
                return;
            }

            // With checkAll ticked the subclass builds from all bills; otherwise it builds from
            // the ticked ones.
            if (checkAll.isChecked()) {
                createAllToBill();
            } else {
                createToBill();
            }
        } else if (id == com.nordenia.wlbmiddleware.R.id.btnFilterCondtion) {
            // Opens the filter panel; applying it runs the callback set in initQueryHelper.
            helper.start(ChooseOrderBillWithBCtypeParent.this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        SharePreferenceUtil sp = new SharePreferenceUtil(ChooseOrderBillWithBCtypeParent.this);
        // When the "shouldclearcheckstate" preference is true, all ticks are cleared once and the
        // flag is written back as false so the clear does not repeat on the next resume.
        if (sp.getBoolean("shouldclearcheckstate")) {
            clearCheckState();
            sp.save("shouldclearcheckstate", false);
        }
    }

    /**
     * Unticks every group, every loaded line and the checkAll box, then redraws and rechecks the
     * create button.
     */
    private void clearCheckState() {
        for (int i = 0; i < grouplist.size(); i++) {
            ChooseOrderBillGroupModel group = grouplist.get(i);
            group.setChecked(false);

            ArrayList<ChooseOrderBillDetailModel> childs = childlist.get(i);
            for (int j = 0; j < childs.size(); j++) {
                ChooseOrderBillDetailModel child = childs.get(j);
                child.setChecked(false);
            }
        }
        checkAll.setChecked(false);
        adapter.notifyDataSetChanged();
        setBtnEnable();
    }


    /**
     * Hides the list and the bottom bar after an error code or a failed first load. showView
     * brings them back on the next successful reply.
     */
    private void handleNodataOrWrong() {
        choosebill_eplistview.setVisibility(View.GONE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.GONE);
    }

    /**
     * Empties both lists without notifying the adapter; loadOrderData, which always runs next,
     * does the notifying.
     */
    private void clearData() {
        checkAll.setChecked(false);
        grouplist.clear();
        childlist.clear();
    }

    private void showView() {
        choosebill_eplistview.setVisibility(View.VISIBLE);
        findViewById(niuedu.com.R.id.bottom).setVisibility(View.VISIBLE);
    }

    /**
     * Applies a successful list reply. A non-empty page is appended, and an empty first page
     * clears the lists.
     */
    private void loadOrderData(JSONObject data) {
        try {
            showView();
            // New rows arrive appended, so the all-ticked box is reset rather than left claiming
            // rows the user never ticked.
            checkAll.setChecked(false);
            JSONArray detail = data.getJSONArray("detail");
            if (detail.length() > 0) {
                refreshListViewWithData(detail);
            } else {
                // An empty reply on page "0" means the filters match nothing, so the lists are
                // cleared; an empty later page just leaves the loaded rows as they are.
                if (orderParam.getPageindex().equals("0")) {
                    grouplist.clear();
                    childlist.clear();
                }
                // Hides the load-more footer because no rows came back.
                choosebill_eplistview.hidePullLoad(0);
                adapter.notifyDataSetChanged();
            }

            // A JSONException from a missing "detail" key skips the rest, including this button
            // update.
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the header list request built from param. The reply is applied according to gettype,
     * and only if it belongs to the latest request.
     */
    private void getChooseBillData(final GetOrderListFormType gettype, final HttpOrderParam param) {
        // The sequence number is taken before the network check, so even an offline attempt makes
        // older pending replies stale.
        final int requestSeq = ++listRequestSeq;
        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(com.nordenia.wlbgmpad.R.string.network_error);
            // Released here because no callback will run to release it.
            isLoading = false;
            return;
        }
        LiteHttp.with(ChooseOrderBillWithBCtypeParent.this).erpServer()
                .method(HttpsMethodName.PUBLICQUERY).jsonParam("discribe", "选单获取表头列表")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", param.getQuerystr())
                .jsonParam("begindate", param.getBegindate())
                .jsonParam("enddate", param.getEnddate())
                .jsonParam("bctypeid", param.getBctypeid())
                .jsonParam("etypeid", param.getEtypeid())
                .jsonParam("ktypeid", param.getKtypeid())
                .jsonParam("arrivedate", param.getArrivedate())
                .jsonParam("vchtype", datafrombillvhctype)
                .jsonParam("pagesize", ConstValue.PAGESIZE)
                .jsonParam("pageindex", param.getPageindex())
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String message, String data, JSONObject url) {
                        // A reply to a superseded request is dropped without touching isLoading;
                        // the newer request's callbacks release it.
                        if (requestSeq != listRequestSeq) {
                            return;
                        }
                        try {
                            // 0 is the success code. Any other code shows the server message and
                            // hides the list.
                            if (i == 0) {
                                JSONObject jsonData = new JSONObject(data);
                                // A missing recordcount throws, is caught below, and leaves the
                                // lists unchanged.
                                recordcount = jsonData.getInt("recordcount");
                                switch (gettype) {
                                    case GetOrderListFormTypeNormal:
                                        loadOrderData(jsonData);
                                        break;
                                    case GetOrderListFormTypeLoadMore:
                                        loadOrderData(jsonData);
                                        break;
                                    case GetOrderListFormTypeSearch:
                                        // Search replaces the list, so the old rows are cleared
                                        // before the new ones are appended.
                                        clearData();
                                        loadOrderData(jsonData);
                                        break;
                                }
                            } else {
                                showToast(message);
                                handleNodataOrWrong();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Set back to false on every reply to the latest request, success or
                        // error, so the next load-more can start.
                        isLoading = false;
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (requestSeq != listRequestSeq) {
                    return;
                }
                // Before any load-more a failure hides the list. Once onLoadMore has set
                // isfirstload to "0", every later failure, searches included, only stops the
                // load-more spinner.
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
     * Appends one group model per JSON object and an empty line list beside it, then refreshes the
     * adapter and the load-more footer.
     */
    private void refreshListViewWithData(JSONArray detail) {
        try {
            // Invalidates before appending on the first page, so the list view drops its old rows.
            if (orderParam.pageindex.equals("0")) {
                adapter.notifyDataSetInvalidated();
            }
            //加载更多的箭头要建立在grouplist上
            for (int j = 0; j < detail.length(); j++) {
                // The empty line slot is added in the same step as its group, which keeps
                // childlist aligned with grouplist and makes getChildrenCount return 0 until lines
                // are fetched.
                childlist.add(new ArrayList<ChooseOrderBillDetailModel>());
                JSONObject jsonobj = detail.getJSONObject(j);
                // If parsing throws partway through, the catch below leaves the groups already
                // added, each with its own slot.
                ChooseOrderBillGroupModel model = ComFunc.parseJsonWithGson(jsonobj.toString(),ChooseOrderBillGroupModel.class);
                grouplist.add(model);
            }

            if (orderParam.pageindex.equals("0")) {
                adapter.notifyDataSetInvalidated();
            } else {
                adapter.notifyDataSetChanged();
            }

            // Given the server total and the number of groups now loaded, for example 45 and 40,
            // so the footer can decide whether to keep offering more.
            choosebill_eplistview.hidePullLoad(recordcount, adapter.getGroupCount());

            setBtnEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a line model from one JSON line. qty, usercode, untoqty, fullname and dlyorder are
     * required, and a missing one throws and leaves the fields after it unset. The optional keys
     * are copied only when present, and the model is returned either way. deliverqty starts equal
     * to the undelivered quantity.
     */
    private ChooseBillChildModel getChildModelFromJSONObject(JSONObject jsond, String recordcount) {
        ChooseBillChildModel child = new ChooseBillChildModel();
        try {
            child.loadmore = false;
            child.recordcount = recordcount;
            child.linesummary = "";
            child.orderqty = jsond.getString("qty");
            child.pusercode = jsond.getString("usercode");
            child.undeliverqty = jsond.getString("untoqty");
            child.deliverqty = child.undeliverqty;
            child.pfullname = jsond.getString("fullname");
            child.dlyorder = jsond.getString("dlyorder");
            if (jsond.has("assigninfo")) {
                child.setAssignInfo(jsond.getString("assigninfo"));
            }
            if (jsond.has("hasserialno")) {
                child.hasserialno = jsond.getString("hasserialno");
            }
            if (jsond.has("gift")) {
                child.gift = jsond.getString("gift");
            }
            if (jsond.has("propname1")) {
                child.propname1 = jsond.getString("propname1");
            }
            if (jsond.has("propname2")) {
                child.propname2 = jsond.getString("propname2");
            }
            if (jsond.has("ptypeid")) {
                child.ptypeid = jsond.getString("ptypeid");
            }
            if (jsond.has("ktypeid")) {
                child.ktypeid = jsond.getString("ktypeid");
            }
            if (jsond.has("comboid")) {
                child.comboid = jsond.getString("comboid");
            }
            if (jsond.has("dlycomboid")) {
                child.dlycomboid = jsond.getString("dlycomboid");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return child;
    }

    /**
     * Appends the lines of one reply to childlist and ticks each one when checkAll or the group at
     * position is ticked. The last line gets loadmore when the server total exceeds the list size
     * at that moment plus one. Example: an empty list and five lines: when the last line is
     * checked the size is 4, so a total of "10" gives 10 > 5 and sets loadmore, while a total of
     * "5" does not.
     */
    private ArrayList<ChooseBillChildModel> getMoreChildModelArray(JSONObject jsond, ArrayList<ChooseBillChildModel> childlist, int position) {
        try {
            String recordcount = jsond.getString("recordcount");
            JSONArray detail = jsond.getJSONArray("detail");
            for (int i = 0; i < detail.length(); i++) {
                JSONObject perjsond = detail.getJSONObject(i);
                ChooseBillChildModel child = getChildModelFromJSONObject(perjsond, recordcount);
                if (i == detail.length() - 1 && DecimalUtils.stringToInt(child.recordcount) > childlist.size() + 1) {
                    child.loadmore = true;
                }
                if (checkAll.isChecked()) {
                    child.checked = true;
                } else {
                    if (grouplist.get(position).isChecked()) {
                        child.checked = true;
                    } else {
                        child.checked = false;
                    }
                }
                childlist.add(child);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return childlist;
    }

    /**
     * Requests the next rows, using the number of loaded groups as the offset.
     */
    @Override
    public void onLoadMore() {
        // The footer spinner is stopped right away; the reply then appends rows through
        // loadOrderData.
        choosebill_eplistview.stopLoadMore();
        // Set before the isLoading guard, so it holds even when this call is skipped.
        orderParam.setIsfirstload("0");
        // pageindex is an offset in rows, not a page number: with 20 groups loaded it becomes
        // "20".
        orderParam.setPageindex(grouplist.size() + "");
        if (isLoading) {
            return;
        } else {
            isLoading = true;
        }
        getChooseBillData(GetOrderListFormType.GetOrderListFormTypeLoadMore,orderParam);
    }


    /**
     * Views of one group row. getGroupView builds a new holder and layout on every call and does
     * not reuse convertView.
     */
    public class ChooseBillGroupHolder {
        CheckBox groupcheckbox;
        Button btn_detail;
        TextView tv_ordernumber;
        TextView tv_cfullname;
        TextView tv_date;
        TextView tv_displayname;
        View middle_divder;
        TextView tv_efullname;
        TextView tv_kfullname;
        TextView tv_summary;
        View blod_divider;
        LinearLayout groupcontent;
    }

    /**
     * Views of one line row, likewise rebuilt on every getChildView call.
     */
    public class ChooseBillChildHolder {
        CheckBox checkbox;
        TextView tv_pfullname;
        TextView tv_displayname;
        View middle_divder;
        TextView tv_orderqty;
        TextView tv_undeliverqty;
        TextView label_sendqty_title;
        EditText edt_sendqty;
        View blod_divider;
        LinearLayout childcontent;
    }

    /**
     * Adapter over the activity's grouplist and childlist. Its click listeners keep the model
     * check flags, the checkAll box and the create button in step.
     */
    class ChooseBillListExpandaleAdapter extends BaseExpandableListAdapter {


        /**
         * Inside the adapter this field hides the activity's mContext.
         */
        Context mContext;

        public ChooseBillListExpandaleAdapter(Context context) {
            mContext = context;
        }


        @Override
        public ChooseOrderBillDetailModel getChild(int groupPosition, int childPosition) {
            return childlist.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which matches hasStableIds returning false.
            return childPosition;
        }

        /**
         * Fetches the lines of one bill by its vchcode and stores them in the group's slot. The
         * fetched lines copy the group's tick and start with the entry quantity set to the
         * undelivered quantity.
         */
        private void loadPtypeDetailList(final ChooseBillGroupHolder holder, final ChooseOrderBillGroupModel model, final int groupPosition) {
            if (!ComFunc.isNetworkAvailable(mContext)) {
                showToast(com.nordenia.wlbgmpad.R.string.network_error);
                return;
            }

            LiteHttp.with(ChooseOrderBillWithBCtypeParent.this).erpServer()
                    .method("publicquery").jsonParam("discribe", "选订单获取单个表体数据")
                    .jsonParam("returntype", "jsonobjectandjsonarray")
                    .jsonParam("vchcode", model.getVchcode())
                    .jsonParam("vchtype", datafrombillvhctype)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int i, String message, String data, JSONObject url) {
                            if (i != 0) {
                                showToast(message);
                                return;
                            }
                            try {
                                JSONObject jsonData = new JSONObject(data);
                                JSONArray detail = jsonData.getJSONArray("detail");
                                // An empty reply leaves loaddata false, so the next click on the
                                // group fetches again.
                                if (detail == null || detail.length() == 0) {
                                    return;
                                }
                                ArrayList<ChooseOrderBillDetailModel> childs = ComFunc.parseJsonArrayWithGson(detail, ChooseOrderBillDetailModel.class);

                                //实时赋值
                                for (ChooseOrderBillDetailModel item : childs) {
                                    item.setChecked(model.isChecked());
                                    item.setInputqty(item.getUntoqty());
                                }
                                // A response whose slot no longer holds this order is dropped.
                                if (groupPosition >= grouplist.size() || grouplist.get(groupPosition) != model) {
                                    return;
                                }
                                childlist.set(groupPosition, childs);
                                // Marks the group as loaded, so later clicks expand it without
                                // fetching again.
                                model.setLoaddata(true);
                                choosebill_eplistview.expandGroup(groupPosition);
                                notifyDataSetChanged();
                                setBtnEnable();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Only a toast; loaddata stays false, so the next click retries.
                    ToastUtils.getInstance().show(mContext, getRString(com.zalderex.R.string.errMsg));
                }
            }).post();
        }


        /**
         * Builds one line row: the name with a gift prefix, coloured ordered and undelivered
         * quantities, an editable entry quantity and the tick listeners.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
            final ChooseOrderBillDetailModel model = getChild(groupPosition, childPosition);
            final ChooseBillChildHolder holder = new ChooseBillChildHolder();
            View childviewlayout = LayoutInflater.from(mContext).inflate(com.nordenia.wlbmiddleware.R.layout.layout_child_choosewithctype_fromv300, null);
            holder.childcontent = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_child_content);
            holder.checkbox = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_child_checkbox);
            holder.tv_pfullname = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_pfullname);
            holder.tv_displayname = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_displayname);
            holder.middle_divder = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.middle_divder);
            holder.tv_orderqty = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_orderqty);
            holder.tv_undeliverqty = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_undeliverqty);
            holder.label_sendqty_title = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.label_sendqty_title);
            holder.edt_sendqty = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.edt_sendqty);
            holder.blod_divider = childviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.blod_divider);
            childviewlayout.setTag(holder);


            //自包含数据
            holder.checkbox.setChecked(model.isChecked());
            // A gift value of "1" prefixes the name; any other value shows the name alone.
            if(model.getGift().equals("1")){
                holder.tv_pfullname.setText("【赠】" + model.getPfullname());
            }else{
                holder.tv_pfullname.setText(model.getPfullname());
            }
            holder.tv_displayname.setText(model.getDisplayname());
            // An empty display name hides both the text and the divider beside it.
            holder.tv_displayname.setVisibility(model.getDisplayname().equals("") ? View.GONE : View.VISIBLE);
            holder.middle_divder.setVisibility(model.getDisplayname().equals("") ? View.GONE : View.VISIBLE);


            String str1 = String.format("订货：%s%s", model.getQty(), model.getUnitname());
            SpannableString ss1 = new SpannableString(str1);
            ForegroundColorSpan fc1 = new ForegroundColorSpan(getResources().getColor(com.telvolia.core.R.color.color_111111));
            ForegroundColorSpan fc2 = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_4F60CB));
            // The label "订货：" is three characters long. With qty "5" and unit "箱" the text is
            // "订货：5箱": 0–3 is the label, 3–4 the blue number and 4–5 the unit.
            ss1.setSpan(fc1, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(fc2, 3, ss1.length() - model.getUnitname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(fc1, ss1.length() - model.getUnitname().length(), ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_orderqty.setText(ss1);


            String undeliverstr = "未收：";
            // "151" selects the "not sent" wording, and any other vchtype the "not received"
            // wording; both labels are three characters, which the spans below use.
            if (datafrombillvhctype.equals("151")) {
                undeliverstr = "未发：";
            } else {
                undeliverstr = "未收：";
            }

            String str2 = String.format("%s%s%s", undeliverstr, model.getUntoqty(), model.getUnitname());
            SpannableString ss2 = new SpannableString(str2);
            ForegroundColorSpan fc3 = new ForegroundColorSpan(getResources().getColor(com.telvolia.core.R.color.color_111111));
            ForegroundColorSpan fc4 = new ForegroundColorSpan(getResources().getColor(com.telvolia.core.R.color.red));
            ss2.setSpan(fc3, 0, undeliverstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(fc4, undeliverstr.length(), ss2.length() - model.getUnitname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(fc3, ss2.length() - model.getUnitname().length(), ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_undeliverqty.setText(ss2);

            if (datafrombillvhctype.equals("151")) {
                holder.label_sendqty_title.setText("本次发");
            } else {
                holder.label_sendqty_title.setText("本次收");
            }
            holder.edt_sendqty.setText(model.getInputqty());

            // Works out to showing the bold divider only under the last line of a group that is
            // not the last loaded group. Every other line hides it.
            boolean shouldgonebold_divider = (isLastChild && (!isLastChild || groupPosition != grouplist.size() - 1)) ? false : true;
            holder.blod_divider.setVisibility(shouldgonebold_divider ? View.GONE : View.VISIBLE);

            //数量编辑框文本改变监听
            DecimalTextWhatcher sendqty = new DecimalTextWhatcher();
            // A new watcher is attached to each fresh EditText. Its callback writes the finished
            // text into the model, so edits survive the row being rebuilt.
            DecimalTextWhatcher.WatcherConfig sendqtyconfig = new DecimalTextWhatcher.WatcherConfig(true, 4, false, true);
            sendqtyconfig.setCallback(new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText v, String text) {
                    model.setInputqty(text);
                }
            });
            sendqty.addTarget(holder.edt_sendqty, sendqtyconfig);

            //勾选按钮监听
            dealWithChildCheckbox(holder.checkbox, childPosition, groupPosition, model);
            // false tells the listener it was fired by the row, so it flips the box itself.
            holder.childcontent.setOnClickListener(performChildSelectListener(false, childPosition, groupPosition, model));
            return childviewlayout;
        }

        /**
         * Returns true when every loaded line of the group is ticked. An empty line list gives
         * true.
         */
        private boolean shouldGroupCheckWhenChildChecked(int groupposition, int childposition) {
            boolean shouldcheck = true;
            ArrayList<ChooseOrderBillDetailModel> childs = childlist.get(groupposition);
            for (ChooseOrderBillDetailModel item : childs) {
                if (!item.isChecked()) {
                    shouldcheck = false;
                    break;
                }
            }
            return shouldcheck;
        }

        /**
         * Returns true when every loaded group is ticked, and also for an empty list.
         */
        private boolean shouldCheckAllWhenChildChecked() {
            boolean shouldcheck = true;
            for (ChooseOrderBillGroupModel group : grouplist) {
                if (!group.isChecked()) {
                    shouldcheck = false;
                    break;
                }
            }
            return shouldcheck;
        }

        /**
         * Syncs the box with the model and attaches the listener that fires from the box itself.
         */
        private void dealWithChildCheckbox(final CheckBox v, final int childPosition, final int groupPosition, final ChooseOrderBillDetailModel model) {
            v.setChecked(model.isChecked());
            v.setOnClickListener(performChildSelectListener(true, childPosition, groupPosition, model));
        }

        /**
         * Returns the listener that applies a line tick. Ticking a line ticks its group only when
         * all of the group's lines are ticked, and ticks checkAll only when all groups are ticked.
         * Unticking any line unticks both its group and checkAll.
         */
        private View.OnClickListener performChildSelectListener(final boolean oncheckbox, final int childPosition, final int groupPosition, final ChooseOrderBillDetailModel childModel) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CheckBox cb = null;
                    if (oncheckbox) {
                        cb = (CheckBox) v;
                    } else {
                        // Here v is the row layout, so the box is looked up inside it and flipped
                        // by hand.
                        cb = v.findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_child_checkbox);
                        cb.setChecked(!cb.isChecked());
                    }
                    //改child值
                    childModel.setChecked(cb.isChecked());
                    //改group的值
                    ChooseOrderBillGroupModel group = grouplist.get(groupPosition);
                    if (cb.isChecked()) {
                        //这里看是不是group下所有的child都被勾选了
                        if (shouldGroupCheckWhenChildChecked(groupPosition, childPosition)) {
                            group.setChecked(true);
                        }
                        //这里看是不是所有的group都被勾选了
                        if (shouldCheckAllWhenChildChecked()) {
                            checkAll.setChecked(true);
                        }
                    } else {
                        checkAll.setChecked(false);
                        group.setChecked(false);
                    }
                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        /**
         * Reads the parallel slot, which holds an empty list until the group's lines are fetched.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return childlist.get(groupPosition).size();
        }

        @Override
        public ChooseOrderBillGroupModel getGroup(int groupPosition) {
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
         * Same test as shouldCheckAllWhenChildChecked: true when every group is ticked, and true
         * for an empty list.
         */
        private boolean shouldCheckAllWhenGroupChecked() {
            boolean shouldcheck = true;
            for (ChooseOrderBillGroupModel group : grouplist) {
                if (!group.isChecked()) {
                    shouldcheck = false;
                    break;
                }
            }
            return shouldcheck;
        }

        /**
         * Touches only lines already fetched; lines fetched later take the group's tick in
         * loadPtypeDetailList.
         */
        private void dealwithChildCheckWhenGroupChecked(boolean isChecked, int groupPosition) {
            ArrayList<ChooseOrderBillDetailModel> childs = childlist.get(groupPosition);
            for (int i = 0; i < childs.size(); i++) {
                childs.get(i).setChecked(isChecked);
            }
        }

        /**
         * Builds one bill header row with its detail toggle, its captions and dividers, and the
         * tick listeners for the box and the row.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
            final ChooseOrderBillGroupModel model = getGroup(groupPosition);
            final ChooseBillGroupHolder holder = new ChooseBillGroupHolder();
            View groupviewlayout = LayoutInflater.from(mContext).inflate(com.nordenia.wlbmiddleware.R.layout.layout_group_choosebillwithctype_fromv300, null);
            holder.groupcontent = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_group_content);
            holder.groupcheckbox = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.groupcheckbox);
            holder.tv_date = groupviewlayout.findViewById(com.nordenia.wlbgmpad.R.id.tv_date);
            holder.tv_ordernumber = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_ordernumber);
            holder.tv_cfullname = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_cfullname);
            holder.tv_displayname = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_displayname);
            holder.middle_divder = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.middle_divder);
            holder.tv_efullname = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_efullname);
            holder.tv_kfullname = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_kfullname);
            holder.tv_summary = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.tv_summary);
            holder.btn_detail = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.btn_detail);
            holder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips open or closed first. The group then expands or collapses at once,
                    // even while its lines are still being fetched, because it has no children
                    // until the reply arrives.
                    model.setOpendetail(!model.isOpendetail());
                    if (!model.isLoaddata()) {
                        loadPtypeDetailList(holder, model, groupPosition);
                    }
                    if (model.isOpendetail()) {
                        choosebill_eplistview.expandGroup(groupPosition);
                        notifyDataSetChanged();
                    } else {
                        choosebill_eplistview.collapseGroup(groupPosition);
                        notifyDataSetChanged();
                    }
                }
            });
            holder.blod_divider = groupviewlayout.findViewById(com.nordenia.wlbmiddleware.R.id.blod_divider);
            groupviewlayout.setTag(holder);


            holder.tv_ordernumber.setText(model.getBillnumber());
            holder.tv_date.setText(model.getDate());
            holder.tv_cfullname.setText(model.getBcfullname());
            holder.tv_displayname.setText(model.getDisplayname());
            holder.tv_displayname.setVisibility(model.getDisplayname().equals("") ? View.GONE : View.VISIBLE);
            holder.tv_efullname.setText(String.format("经办人：%s", model.getEfullname()));
            holder.tv_efullname.setVisibility(model.getEfullname().equals("") ? View.GONE : View.VISIBLE);
            holder.tv_kfullname.setText(String.format("仓库：%s", model.getKfullname()));
            holder.tv_kfullname.setVisibility(model.getKfullname().equals("") ? View.GONE : View.VISIBLE);
            holder.tv_summary.setText(String.format("备注：%s", model.getSummary()));
            holder.tv_summary.setVisibility(model.getSummary().equals("") ? View.GONE : View.VISIBLE);

            boolean goneMiddleDivider = true;
            // The middle divider is shown when any of handler, warehouse, delivery date or note is
            // present, even though only the first three have their own rows here.
            if (model.getEfullname().equals("") && model.getKfullname().equals("") && model.getArrivedate().equals("") && model.getSummary().equals("")) {
                goneMiddleDivider = true;
            } else {
                goneMiddleDivider = false;
            }
            holder.middle_divder.setVisibility(goneMiddleDivider ? View.GONE : View.VISIBLE);

            boolean goneBlodDivider = true;
            // The bold divider is hidden under an open group that has lines, and under the row at
            // position recordcount - 1, which is the last record overall rather than the last one
            // loaded.
            if ((model.isOpendetail() && childlist.get(groupPosition).size() > 0) || (groupPosition == recordcount - 1)) {
                goneBlodDivider = true;
            } else {
                goneBlodDivider = false;
            }
            holder.blod_divider.setVisibility(goneBlodDivider ? View.GONE : View.VISIBLE);


            // An up arrow marks an open group and a down arrow a closed one. setBounds is required
            // because setCompoundDrawables draws with the drawable's own bounds.
            if (model.isOpendetail()) {
                Drawable btndetailshow = getResources().getDrawable(com.telvolia.core.R.drawable.icon_arrow_up);
                btndetailshow.setBounds(0, 0, btndetailshow.getMinimumWidth(), btndetailshow.getMinimumHeight());
                holder.btn_detail.setCompoundDrawables(null, null, btndetailshow, null);
            } else {
                Drawable btndetailshow = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.icon_goods_arrow_down);
                btndetailshow.setBounds(0, 0, btndetailshow.getMinimumWidth(), btndetailshow.getMinimumHeight());
                holder.btn_detail.setCompoundDrawables(null, null, btndetailshow, null);
            }

            holder.groupcheckbox.setChecked(model.isChecked());
            holder.groupcheckbox.setOnClickListener(performGroupSelectListener(true, groupPosition, holder));
            holder.groupcontent.setOnClickListener(performGroupSelectListener(false, groupPosition, holder));
            return groupviewlayout;
        }


        /**
         * Returns the listener that applies a group tick. Ticking opens the group and fetches its
         * lines if they are not loaded yet, and ticks checkAll once every group is ticked.
         * Unticking leaves the group open but unticks checkAll.
         */
        private View.OnClickListener performGroupSelectListener(final boolean oncheckbox, final int groupPosition, final ChooseBillGroupHolder holder) {

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = null;
                    if (oncheckbox) {
                        cb = (CheckBox) v;
                    } else {
                        // Here v is the row layout, so the group box is found inside it and
                        // flipped by hand.
                        cb = v.findViewById(com.nordenia.wlbmiddleware.R.id.groupcheckbox);
                        cb.setChecked(!cb.isChecked());
                    }

                    //改group的值
                    ChooseOrderBillGroupModel group = grouplist.get(groupPosition);
                    group.setChecked(cb.isChecked());

                    //改child的值
                    if (group.isChecked()) {
                        group.setOpendetail(true);
                        // Unloaded lines are fetched, and the reply expands the group and copies
                        // the group's tick onto them; loaded groups expand right away.
                        if (!group.isLoaddata()) {
                            loadPtypeDetailList(holder, group, groupPosition);
                        } else {
                            choosebill_eplistview.expandGroup(groupPosition);
                            notifyDataSetChanged();
                        }
                    }
                    // Runs before any fetch returns, so at this point it updates only lines
                    // already loaded.
                    dealwithChildCheckWhenGroupChecked(cb.isChecked(), groupPosition);

                    if (!cb.isChecked()) {
                        checkAll.setChecked(false);
                    } else {
                        if (shouldCheckAllWhenGroupChecked()) {
                            checkAll.setChecked(true);
                        }
                    }

                    if (group.isOpendetail()) {
                        notifyDataSetChanged();
                    }
                    setBtnEnable();
                }
            };
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Mutable holder of the list filters and paging. Most getters replace null with a default: ""
     * for ids, dates and the query, "全部" for names, "0" for pageindex and the constant for
     * pagesize. Longitude and latitude are returned as stored.
     */
    public class HttpOrderParam {
        private String isfirstload;
        private String longitude;
        private String latitude;
        private String querystr;
        private String bctypeid;
        private String bcfullname;
        private String begindate;
        private String enddate;
        private String etypeid;
        private String efullname;
        private String ktypeid;
        private String kfullname;
        private String arrivedate;

        private String pagesize;
        /**
         * A row offset, as a string, set from grouplist.size() by onLoadMore.
         * refreshListViewWithData reads this field directly, so it gets no "0" fallback.
         */
        private String pageindex;

        /**
         * isloadfirst is stored in isfirstload, and pagesize always starts from
         * MAXPAGELENGTH_NDXLIST.
         */
        public HttpOrderParam(String isloadfirst,
                              String longitude, String latitude, String querystr,
                              String bctypeid, String pageindex) {

            this.isfirstload = isloadfirst;
            this.longitude = longitude;
            this.latitude = latitude;
            this.querystr = querystr;
            this.bctypeid = bctypeid;
            this.pagesize = MAXPAGELENGTH_NDXLIST + "";
            this.pageindex = pageindex;
        }

        public String getIsfirstload() {
            return isfirstload == null ? "" : isfirstload;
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
            return querystr == null ? "" : querystr;
        }

        public void setQuerystr(String querystr) {
            this.querystr = querystr;
        }

        public String getBctypeid() {
            return bctypeid == null ? "" : bctypeid;
        }

        public void setBctypeid(String bctypeid) {
            this.bctypeid = bctypeid;
        }

        public String getBegindate() {
            return begindate == null ? "" : begindate;
        }

        public void setBegindate(String begindate) {
            this.begindate = begindate;
        }

        public String getEnddate() {
            return enddate == null ? "" : enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getEtypeid() {
            return etypeid == null ? "" : etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getKtypeid() {
            return ktypeid == null ? "" : ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getArrivedate() {
            return arrivedate == null ? "" : arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public String getPagesize() {
            return pagesize == null ? MAXPAGELENGTH_NDXLIST + "" : pagesize;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public String getPageindex() {
            return pageindex == null ? "0" : pageindex;
        }

        public void setPageindex(String pageindex) {
            this.pageindex = pageindex;
        }

        public String getBcfullname() {
            return bcfullname == null ? "全部" : bcfullname;
        }

        public void setBcfullname(String bcfullname) {
            this.bcfullname = bcfullname;
        }

        public String getEfullname() {
            return efullname == null ? "全部" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getKfullname() {
            return kfullname == null ? "全部" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }
    }

}
