/*
 * Lets the user pick lines from earlier sale bills (customer mode) or purchase bills (supplier
 * mode) and turn the chosen quantities into a return bill. onCreate picks the endpoint names, bill
 * type and id key from the isClient extra. Choosing a counterparty calls getChooseBillData, which
 * flows through showDataWithOnectype into refreshListViewWithData. That fills the inherited
 * grouplist (one entry per bill) and childlist (that bill's lines) at the same indexes. The inner
 * adapter draws both lists, and its checkbox, quantity, load-more and serial-number handlers
 * change the same models. CreateBill then sends the checked lines to makeBill, whose result goes
 * through ModifyBill to BillCommon.modifyBill before this screen and the caller in sActivity are
 * finished.
 */
package com.nordenia.wlbonline.bill.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.scan.activity.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseOrderBillDetailModel;
import com.nordenia.wlbonline.bill.model.ChooseOrderBillGroupModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退货选销售、退货选采购的选单详细页面
 */
@BaiduStatistics("退货选销售/退货选采购选单入口")
public class BillBackChooseOrderDetailsActivity extends BillChooseDetailsParentActivity {

    /**
     * Caller passed to startActivity; BackToBill and BackToBillReturn finish it together with this
     * screen. Because the field is static, it holds the caller from the most recent startActivity
     * call.
     */
    private static ActivitySupportParent sActivity;

    /**
     * 按销售或采购使用的接口方法名。
     */
    private String listMethed;
    /**
     * Server method posted by getMorePtypelist to fetch further lines of one bill.
     */
    private String getPtypeMethed;
    /**
     * Server method posted by getSNListFromServer to load the serial numbers of one line.
     */
    private String getSNListMethed;

    /**
     * JSON key under which getChooseBillData sends the selected counterparty id: "ctypeid" in
     * customer mode, "btypeid" in supplier mode.
     */
    private String BcTypeid;

    /**
     * Puts every argument into the intent as an extra, including requestCode itself, starts this
     * screen for a result and keeps the caller in sActivity so both can be closed once the bill is
     * built.
     */
    public static void startActivity(ActivitySupportParent activity, String isformnew, String typeid, String fullname, Double total, int requestCode, Boolean isClient, String externalvchtype, String externalvchcode) {
        Intent intent = new Intent(activity, BillBackChooseOrderDetailsActivity.class);
        intent.putExtra("isformnew", isformnew);
        intent.putExtra("typeid", typeid);
        intent.putExtra("fullname", fullname);
        intent.putExtra("total", total);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("isClient", isClient);
        intent.putExtra("externalvchtype", externalvchtype);
        intent.putExtra("externalvchcode", externalvchcode);
        activity.startActivityForResult(intent, requestCode);
        sActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing isClient extra counts as false, so supplier mode is the default.
        isClient = getIntent().hasExtra("isClient") ? getIntent().getBooleanExtra("isClient", false) : false;
        // Customer mode uses the sale endpoints and "ctypeid"; supplier mode uses the purchase
        // endpoints and "btypeid". maketobillvchtype is later passed through BackToBill or
        // BackToBillReturn into ModifyBill.
        if (isClient) {
            listMethed = "getsalebyctype";
            getPtypeMethed = "getmoreptypelist";
            getSNListMethed = "getsalebackselectsnlist";
            maketobillvchtype = "45";
            BcTypeid = "ctypeid";
        } else {
            listMethed = "getbuybyctype";
            getPtypeMethed = "getmorebuyptypelist";
            getSNListMethed = "getbuybackselectsnlist";
            maketobillvchtype = "6";
            BcTypeid = "btypeid";
        }

        // These fields are set before super.onCreate, so they are already filled if the parent's
        // creation path calls hooks overridden here, such as setTitle or initPersonalView.
        super.onCreate(savedInstanceState);

        // 添加Activity到堆栈
        ActivityManager.getInstance().addActivity("BillBackChooseOrderDetailsActivity", this);
    }

    @Override
    public void setTitle() {
        // The bar title follows the mode chosen in onCreate.
        String title = isClient ? "退货选销售" : "退货选采购";

        getActionBar().setTitle(title);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_bill_choose_back_details);
    }

    @Override
    public void initPersonalView() {
        // R.id.ll is the counterparty row. handleNodataOrWrong hides it and showView shows it
        // again.
        selectRow = (WLBRowBySelect)findViewById(R.id.ll);
        String clientName = "客户";
        if (!isClient) {
            clientName = "供应商";
        }
        ((WLBTextView) findViewById(com.zalderex.R.id.wlbrowbyselect_title)).setText(clientName);
        // ivcfullname receives fullName in showDataWithOnectype, and tvStatus is shown or hidden
        // there depending on whether total is zero.
        ivcfullname = (WLBTextViewDark) findViewById(com.zalderex.R.id.wlbrowbyselect_value);
        tvStatus = (WLBTextViewParent) findViewById(com.zalderex.R.id.wlbrowbyselect_total_title);
        selectRow.setIsLongPressCancel(false);
        // When isFromNew is "true", no selector type or listener is attached, so the counterparty
        // cannot be changed from this row.
        if (!isFromNew.equals("true")) {
            String selectorType = "ctype";
            if (!isClient) {
                selectorType = "btype";
            }
            selectRow.setSelectorType(selectorType);
            selectRow.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onAfterSelectClick(View v, String fullName,String cTypeId, Object object) {
                    // The outstanding total is the receivable minus the prepaid amount. For
                    // example, araptotal "500" and prearaptotal "120" give total 380. The selected
                    // object is cast to a different model type in each mode.
                    if (!isFromNew.equals("true")) {
                        if (isClient) {
                            BaseBCInfoModel model = (BaseBCInfoModel)object;
                            total = DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal());
                        } else {
                            BTypeInfoListModel.DetailModel model = (BTypeInfoListModel.DetailModel)object;
                            total = DecimalUtils.stringToDouble(model.getAraptotal()) - DecimalUtils.stringToDouble(model.getPrearaptotal());
                        }
                    }
                    selectRow.setTotalValue(DecimalUtils.stringToDouble(ComFunc.TotalZeroToZero(total + "")));

                    // Stores the new counterparty and resets isfirstload, pageindex and
                    // dlypageindex to "0", so the next request starts from the first page.
                    orderParam.setBctypeid(cTypeId);
                    orderParam.setBcfullname(fullName);
                    BillBackChooseOrderDetailsActivity.this.fullName = fullName;
                    orderParam.setIsfirstload("0");
                    orderParam.setPageindex("0");
                    dlypageindex = "0";

                    // CtypeListReturn makes the success handler clear the previous counterparty's
                    // bills before showing the new ones.
                    getChooseBillData(GetOrderListFormType.GetOrderListFormTypeCtypeListReturn, orderParam);
                }

                @Override
                public void onSelectClick(View v) {
                }

                @Override
                public void onAfterLongClick(View v) {
                }
            });
        }
    }

    @Override
    protected void getChooseBillData(final GetOrderListFormType gettype, HttpOrderParam param) {
        // Without a network, isLoading is reset before returning so later load attempts are not
        // blocked.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            WLBToast.showToast(mContext, com.zalderex.R.string.network_error);
            isLoading = false;
            return;
        }

        // Posts the mode's list method with the counterparty id under BcTypeid, the fixed page
        // size and the page index held in param.
        LiteHttp.with(this)
                .erpServer()
                .method(listMethed)
                .jsonParam(BcTypeid, param.getBctypeid())
                .jsonParam("pagesize", ConstValue.PAGESIZE)
                .jsonParam("pageindex", param.getPageindex())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject xmls)  {
                        try {
                            if (code == 0) {
                                JSONObject jsonObject = new JSONObject(json);
                                // The total record count goes into the inherited recordcount
                                // field, which refreshListViewWithData later passes to
                                // hidePullLoad.
                                recordcount = jsonObject.getInt("recordcount");

                                // Normal and LoadMore append to the current lists; Search and
                                // CtypeListReturn clear them first, so a new query or counterparty
                                // never mixes with older rows.
                                switch (gettype) {
                                    case GetOrderListFormTypeNormal: {
                                        showDataWithOnectype(jsonObject);
                                        break;
                                    }
                                    case GetOrderListFormTypeLoadMore: {
                                        showDataWithOnectype(jsonObject);
                                        break;
                                    }
                                    case GetOrderListFormTypeSearch: {
                                        clearData();
                                        showDataWithOnectype(jsonObject);
                                        break;
                                    }
                                    case GetOrderListFormTypeCtypeListReturn:
                                        // 从客户列表返回后的
                                        clearData();
                                        showDataWithOnectype(jsonObject);
                                        break;
                                }
                            } else {
                                // A nonzero code shows the server message and leaves the lists
                                // unchanged.
                                WLBToast.showToast(mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // isLoading is reset after every success path, including a JSON parse
                        // error, because the catch block does not return.
                        isLoading = false;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed first load shows the no-data view; a failed later page only
                        // stops the load-more indicator.
                        if (orderParam.getIsfirstload().equals("1"))
                            handleNodataOrWrong();
                        else if (mRecyclerView != null)
                            mRecyclerView.stopLoadMore();
                        isLoading = false;
                    }
                })
                .post();
    }

    @Override
    protected void clearData() {
        // Both page counters return to "0" before the parent clears its data, so the next fetch
        // starts from the beginning.
        dlypageindex = "0";
        orderParam.setPageindex("0");
        super.clearData();
    }

    @Override
    protected void handleNodataOrWrong() {
        // Besides the parent's empty-state handling, the counterparty row and its divider are
        // hidden; showView makes them visible again.
        super.handleNodataOrWrong();
        findViewById(R.id.ll).setVisibility(View.GONE);
        findViewById(R.id.divider2).setVisibility(View.GONE);
    }

    private void showDataWithOnectype(JSONObject object) {
        try {
            // The list area is made visible before any rows are added.
            showView();

            //显示ctypename
            ivcfullname.setText(fullName);

            //显示total
            if (total != 0) {
                // A nonzero total shows its label and value; a zero total hides the label and sets
                // the value to 0.0.
                tvStatus.setVisibility(View.VISIBLE);
                selectRow.setTotalValue(DecimalUtils.stringToDouble(ComFunc.TotalZeroToZero(total + "")));
            } else {
                tvStatus.setVisibility(View.GONE);
                selectRow.setTotalValue(0.0);
            }
            // "detail" holds one object per bill. An empty array shows the all-loaded toast, hides
            // pull-to-load and still refreshes the adapter, so a list that was just cleared is
            // redrawn empty.
            JSONArray array = object.getJSONArray("detail");
            if (array.length() > 0) {
                refreshListViewWithData(array);
            } else {
                WLBToast.showToast(mContext, getRString(com.zalderex.R.string.text_all_data_loaded));
                mRecyclerView.hidePullLoad(0);
                mAdapter.notifyDataSetChanged();
            }

            // Clearing searchBtnClicked lets the per-bill load-more handlers fetch again, since
            // they skip their request while it is set.
            searchBtnClicked = false;
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showView() {
        super.showView();
        findViewById(R.id.ll).setVisibility(View.VISIBLE);
        findViewById(R.id.divider2).setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshListViewWithData(JSONArray array) {
        try {
            // Each bill adds one group and one child list, appended to grouplist and childlist in
            // the same order, so index i refers to the same bill in both.
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.getJSONObject(i);

                // The bill's total line count is kept as a string in each child and decides below
                // whether a load-more link is shown.
                String recordcount = group.getString("dlyrecordcount");
                JSONArray chiildarray = group.getJSONArray("dlylist");
                ArrayList<ChooseOrderBillDetailModel> childModels = new ArrayList<>();
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                for (int j = 0; j < chiildarray.length(); j++) {
                    JSONObject chiildobj = chiildarray.getJSONObject(j);
                    ChooseOrderBillDetailModel child = getChildModelFromJSONObject(chiildobj, recordcount);
                    // The last received line gets the load-more link when the bill has more than
                    // 10 lines. For example, dlyrecordcount "25" with 10 lines received flags line
                    // index 9. A non-numeric count throws NumberFormatException, which the
                    // JSONException handler does not catch.
                    if (j == chiildarray.length() - 1 && Integer.parseInt(child.getRecordcount()) > 10)
                        child.setLoadmore(true);

                    childModels.add(child);
                    // New lines and their bill take the current check-all state, so rows added
                    // while everything is checked arrive checked.
                    if (ckCheckAll.getCheckedState()) {
                        sparseBooleanArray.put(j, true);
                        child.setChecked(true);
                    } else {
                        child.setChecked(false);
                    }
                }
                childlist.add(childModels);

                ChooseOrderBillGroupModel groupModel = getGroupModelFromJSONObject(group);
                if (ckCheckAll.getCheckedState()) {
                    groupModel.setChecked(true);
                } else {
                    groupModel.setChecked(false);
                }
                grouplist.add(groupModel);
            }

            // After the adapter refresh, every group is expanded, including those added on earlier
            // pages.
            mAdapter.notifyDataSetChanged();
            //  对后台数据全部加载后的default状态设置
            for (int j = 0; j < grouplist.size(); j++) {
                mRecyclerView.expandGroup(j);
            }
            // recordcount here is the field set from the list response, not the per-bill string
            // read in the loop above.
            mRecyclerView.hidePullLoad(recordcount, 0);
            setBtnEnable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one line model. The deliver quantity starts equal to the returnable quantity
     * "untoqty". The keys qty, usercode, untoqty, fullname, dlyorder and assigninfo are required:
     * if one is missing, the JSONException is caught and a partly filled model is returned. The
     * other keys are copied only when present.
     */
    private ChooseOrderBillDetailModel getChildModelFromJSONObject (JSONObject chiildobj, String recordcount)  {
        ChooseOrderBillDetailModel child = new ChooseOrderBillDetailModel();
        try {
            child.setLoadmore(false);
            child.setRecordcount(recordcount);
            child.setLinesummary("");
            child.setOrderqty(chiildobj.getString("qty"));
            child.setPusercode(chiildobj.getString("usercode"));
            child.setUndeliverqty(chiildobj.getString("untoqty"));
            child.setDeliverqty(child.getUndeliverqty());
            child.setPfullname(chiildobj.getString("fullname"));
            child.setDlyorder(chiildobj.getString("dlyorder"));
            child.setAssignInfo(chiildobj.getString("assigninfo"));
            if (chiildobj.has("hasserialno")) {
                child.setHasserialno(chiildobj.getString("hasserialno"));
            }
            if (chiildobj.has("gift")) {
                child.setGift(chiildobj.getString("gift"));
            }
            if (chiildobj.has("propname1")) {
                child.setPropname1(chiildobj.getString("propname1"));
            }
            if (chiildobj.has("propname2")) {
                child.setPropname2(chiildobj.getString("propname2"));
            }
            if (chiildobj.has("ptypeid")) {
                child.setPtypeid(chiildobj.getString("ptypeid"));
            }
            if (chiildobj.has("ktypeid")) {
                child.setKtypeid(chiildobj.getString("ktypeid"));
            }
            if (chiildobj.has("comboid")) {
                child.setComboid(chiildobj.getString("comboid"));
            }
            if (chiildobj.has("dlycomboid")) {
                child.setDlycomboid(chiildobj.getString("dlycomboid"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return child;
    }

    /**
     * Maps a bill header. If a key is missing, the fields after it stay unset and the partly
     * filled model is still returned.
     */
    private ChooseOrderBillGroupModel getGroupModelFromJSONObject (JSONObject group)  {
        ChooseOrderBillGroupModel groupModel = new ChooseOrderBillGroupModel();
        try {
            groupModel.setDate(group.getString("date"));
            groupModel.setBillnumber(group.getString("number"));
            groupModel.setSummary(group.getString("summary"));
            groupModel.setVchcode(group.getString("vchcode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  groupModel;
    }

    @Override
    protected void setBtnEnable() {
        // OK is enabled only if at least one line in any bill is checked. The break leaves only
        // the inner loop, so the remaining bills are still scanned without changing the result.
        boolean childcheckall = false;
        for (ArrayList<ChooseOrderBillDetailModel> array : childlist) {
            for (ChooseOrderBillDetailModel model : array) {
                if (model.isChecked()) {
                    childcheckall = true;
                    break;
                }
            }
        }
        btnOk.setEnabled(childcheckall);
    }

    private void toMoreBCtype (Boolean isClient) {
    }

    @Override
    public BillChooseDetailsParentAdapter getAdapter(Context context) {
        // The parent uses the adapter returned here to draw the bills and lines.
        return new BillBackChooseOrderDetailsAdapter(context);
    }

    /**
     * Expandable adapter with bills as groups and their lines as children. Both view methods read
     * and change the outer activity's grouplist and childlist directly.
     */
    public class BillBackChooseOrderDetailsAdapter extends BillChooseDetailsParentAdapter {

        public BillBackChooseOrderDetailsAdapter(Context context) {
            super(context);
        }

        @Override
        public View getPersonalChildView(final  int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ChooseOrderBillDetailModel model = getChild(groupPosition, childPosition);
            final ChooseBillChildHolder holder = new ChooseBillChildHolder();
            // A new view is inflated on every call instead of reusing convertView, so each holder
            // is always fresh.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_back_details_child, null);
            holder.childcontent = (LinearLayout) convertView.findViewById(R.id.choosebill_child_content);
            holder.tvqtytitle = (WLBTextViewParent) convertView.findViewById(R.id.choosebill_tvqtytitle);
            holder.tv_bfullname = (WLBTextViewParent) convertView.findViewById(R.id.tv_bfullname);
            holder.tv_orderqty = (WLBTextViewParent) convertView.findViewById(R.id.tv_orderqty);
            holder.tv_undeliverqty = (WLBTextViewParent) convertView.findViewById(R.id.tv_undeliverqty);
            holder.tv_detailsummary = (WLBTextViewParent) convertView.findViewById(R.id.tv_detailsummary);
            holder.rl_deliver = (RelativeLayout) convertView.findViewById(R.id.rl_deliver);
            holder.btn_plus = (WLBButtonParent) convertView.findViewById(com.zalderex.R.id.wlb_btn_plus);
            holder.et_deliverqty = (WLBPlusReduceEditText) convertView.findViewById(R.id.et_deliverqty);
            holder.et_deliverqty.clearFocus();
            holder.btn_reduce = (WLBButtonParent) convertView.findViewById(com.zalderex.R.id.wlb_btn_reduce);
            holder.checkbox = (WLBCheckBox) convertView.findViewById(R.id.choosebill_child_checkbox);
            holder.rl_loadmore = (RelativeLayout) convertView.findViewById(R.id.rl_loadmore);
            holder.btn_loadmore = (WLBButtonParent) convertView.findViewById(R.id.btn_loadmore);
            holder.btn_sn = (WLBButtonParent)convertView.findViewById(R.id.btn_sn);
            // 派单结果
            holder.tvAssignInfo = (WLBTextViewParent)convertView.findViewById(R.id.tv_assign_info);
            holder.edtNumber = (WLBEditNumber) convertView.findViewById(com.zalderex.R.id.wlb_edittext_number);
            convertView.setTag(holder);

            // Lines with a combo id hide the ordered and returnable quantities but keep their
            // space, because INVISIBLE is used instead of GONE.
            if(!StringUtils.isNullOrEmpty(model.getComboid())){
                holder.tv_orderqty.setVisibility(View.INVISIBLE);
                holder.tv_undeliverqty.setVisibility(View.INVISIBLE);
            }else{
                holder.tv_orderqty.setVisibility(View.VISIBLE);
                holder.tv_undeliverqty.setVisibility(View.VISIBLE);
            }

            /**
             * 对于赠品，添加【赠】。
             */
            if(model.getGift().equals("1")){
                // The prefix marks gift lines, which are those whose gift value is "1".
                holder.tv_bfullname.setText("【赠】"+fullnameWithProperties(model));
            }else{
                holder.tv_bfullname.setText(fullnameWithProperties(model));
            }
            // The ordered-quantity label differs between sale and purchase mode; the returnable
            // and return labels are the same in both.
            holder.tv_orderqty.setText(getResources().getString(isClient ?
                    com.zalderex.R.string.choosebill_backorderqty : com.zalderex.R.string.choosebill_backbuyorderqty) + model.getOrderqty());
            holder.tv_undeliverqty.setText(getResources().getString(com.zalderex.R.string.choosebill_backundeliverqty) + model.getUndeliverqty());
            holder.tvqtytitle.setText(com.zalderex.R.string.choosebill_backdeliverqty);
            holder.tv_detailsummary.setText(model.getLinesummary().trim());
            // The line summary is hidden when blank. getChildModelFromJSONObject always sets it to
            // "", so lines built in this file show no summary.
            holder.tv_detailsummary.setVisibility(model.getLinesummary().trim().equals("") ? View.GONE : View.VISIBLE);

            // Drawing an unchecked line resets it: its serial numbers are dropped and marked not
            // loaded, and its return quantity goes back to the returnable quantity. Unchecking a
            // line therefore discards edits made to it.
            if (!model.isChecked()) {
                model.setIsSNLoaded(false);
                model.setDeliverqty(model.getUndeliverqty());
                model.setChecked(false);
                model.sns.clear();
            }

            holder.et_deliverqty.setValue(model.getDeliverqty());

            // qty数量控制
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, ConfigComm.getQtyDigit(), false, true);
            DecimalTextWhatcher watcher = new DecimalTextWhatcher();
            watcher.addTarget(holder.edtNumber, config);

            // 整单返回操作，则不能编辑退货数量
            if (isClient) {
                // The whole-order flag is read only in customer mode. In supplier mode, the
                // enabled state of these controls is not changed here.
                if (StringUtils.stringToBool(getGroup(groupPosition).iswholeorder)) {
                    holder.et_deliverqty.setEnabled(false);
                    holder.btn_plus.setEnabled(false);
                    holder.btn_reduce.setEnabled(false);
                } else {
                    holder.et_deliverqty.setEnabled(true);
                    holder.btn_plus.setEnabled(true);
                    holder.btn_reduce.setEnabled(true);
                }
            }

            // 有序列号且序列号不只用于实际库存时，才可录入序列号
            if (StringUtils.stringToBool(model.getHasserialno())
                    && !ConfigComm.snOnlyUseInFactStock()) {
                // The click stores the line's positions in inherited fields before loading or
                // reusing its serial numbers.
                holder.btn_sn.setVisibility(View.VISIBLE);
                holder.btn_sn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snGroupPosition = groupPosition;
                        snChildPosition = childPosition;
                        getSNListFromServer(getOuterActivity().grouplist.get(groupPosition), model);
                    }
                });
            } else {
                holder.btn_sn.setVisibility(View.GONE);
            }

            // Checkbox handling and row selection use parent helpers. Quantity listeners come from
            // the outer class and load-more from this adapter. A click anywhere on the line
            // content goes through the same selection listener as the checkbox area.
            dealWithChildCheckbox(holder.rl_deliver, holder.checkbox, childPosition, groupPosition, model);
            dealWithChildDeliverQty(model, holder.et_deliverqty, holder.btn_plus, holder.btn_reduce);
            dealWithChildLoadmoreView(model, holder.rl_loadmore, holder.btn_loadmore, groupPosition);
            holder.childcontent.setOnClickListener(performChildSelectListener(false, holder.rl_deliver, childPosition, groupPosition, model));

            // 派单结果
            if (StringUtils.isNullOrEmpty(model.getAssignInfo())) {
                holder.tvAssignInfo.setVisibility(View.GONE);
            } else {
                holder.tvAssignInfo.setVisibility(View.VISIBLE);
                holder.tvAssignInfo.setText(model.getAssignInfo());
            }

            // Focus is reset after each draw, since the quantity field's focus is cleared when it
            // is created.
            resetDefaultFocus();
            return convertView;
        }

        /**
         * The row and its button both fetch the bill's next lines. dlypageindex becomes the number
         * of lines already held, so 10 loaded lines send pageindex "10". No fetch is made while a
         * search is active.
         */
        private void dealWithChildLoadmoreView(final ChooseOrderBillDetailModel model, RelativeLayout rl_loadmore, Button btn_loadmore, final int groupPosition) {
            if (model.isLoadmore()) {
                rl_loadmore.setVisibility(View.VISIBLE);
                rl_loadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseOrderBillGroupModel parentModel = grouplist.get(groupPosition);
                        ArrayList<ChooseOrderBillDetailModel> childlist1 = childlist.get(groupPosition);
                        int count = childlist1.size();
                        dlypageindex = count + "";
                        if (!searchBtnClicked)
                            getMorePtypelist(parentModel.getVchcode(), groupPosition);
                    }
                });
                btn_loadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseOrderBillGroupModel parentModel = grouplist.get(groupPosition);
                        ArrayList<ChooseOrderBillDetailModel> childlist1 = childlist.get(groupPosition);
                        int count = childlist1.size();
                        dlypageindex = count + "";
                        if (!searchBtnClicked)
                            getMorePtypelist(parentModel.getVchcode(), groupPosition);
                    }
                });
            } else {
                rl_loadmore.setVisibility(View.GONE);
            }
        }

        /**
         * Posts the mode's line method with the bill's vchcode, the operator id from the app
         * parameters, dlypagesize and the offset set by the load-more handler.
         */
        private void getMorePtypelist (String vchcode, final int groupPosition) {
            if (!ComFunc.isNetworkAvailable(mContext)) {
                WLBToast.showToast(mContext, com.zalderex.R.string.network_error);
            }

            LiteHttp.with(BillBackChooseOrderDetailsActivity.this)
                    .erpServer()
                    .method(getPtypeMethed)
                    .jsonParam("vchcode", vchcode)
                    .jsonParam("operatorid", AppConfig.getAppParams().getValue("operatorid"))
                    .jsonParam("pagesize", dlypagesize)
                    .jsonParam("pageindex", dlypageindex)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String json, JSONObject xmls) {
                            // A nonzero code only shows the server message.
                            if (code != 0) {
                                WLBToast.showToast(mContext, msg);
                                return;
                            }
                            JSONObject jsonObject = null;
                            JSONArray array = null;
                            try {
                                jsonObject = new JSONObject(json);
                                array = jsonObject.getJSONArray("detail");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // An empty or unparsable page means the bill has no more lines, so the
                            // load-more flag is cleared on the last line of bills holding at least
                            // 10 lines.
                            if (array == null || array.length() == 0) {
                                // 没有更多数据时，去掉最后一条的加载更多
                                ArrayList<ChooseOrderBillDetailModel> childModels = childlist.get(groupPosition);
                                if (childModels.size() >= 10){
                                    childModels.get(childModels.size() - 1).setLoadmore(false);
                                }
                                setBtnEnable();
                                notifyDataSetChanged();
                                return;
                            }

                            // When the bill holds at least 10 lines, the flag is cleared on its
                            // current last line, so only the last newly appended line can carry
                            // it.
                            ArrayList<ChooseOrderBillDetailModel> childModels = childlist.get(groupPosition);
                            ChooseOrderBillDetailModel lastModelItem = null;
                            int count = childModels.size();
                            if (count >= 10) {
                                lastModelItem = childModels.get(childModels.size() - 1);
                                lastModelItem.setLoadmore(false);
                                childModels.remove(childModels.size() - 1);
                                childModels.add(lastModelItem);
                            }
                            // Appends the new lines to the same list object held in childlist, so
                            // the adapter refresh shows them under the bill.
                            getMoreChildModelArray(jsonObject, childModels, groupPosition);
                            setBtnEnable();
                            notifyDataSetChanged();

                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // A network failure only shows a generic error; the load-more link
                            // stays in place for another try.
                            WLBToast.showToast(mContext, getRString(com.zalderex.R.string.errMsg));
                        }
                    })
                    .post();
        }

        /**
         * Parses a page of lines and appends them to childModels, which is also the returned list.
         * A new line is checked when check-all is on or its bill is checked.
         */
        private ArrayList<ChooseOrderBillDetailModel> getMoreChildModelArray (JSONObject jsonObject, ArrayList<ChooseOrderBillDetailModel> childModels, int groupPosition) {

            try {
                String dlyrecordcount = jsonObject.getString("recordcount");
                JSONArray array = jsonObject.getJSONArray("detail");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    ChooseOrderBillDetailModel model = getChildModelFromJSONObject(obj, dlyrecordcount);
                    if (i == array.length() - 1 && StringUtils.StringToInt(model.getRecordcount()) > childModels.size() + 1) {
                        model.setIsSNLoaded(true);
                    }
                    if (ckCheckAll.getCheckedState()) {
                        model.setChecked(true);
                    } else if (grouplist.get(groupPosition).isChecked()) {
                        model.setChecked(true);
                    } else {
                        model.setChecked(false);
                    }

                    // The last line of a full page gets the load-more link. With dlypagesize "10",
                    // a page of 10 flags its last line, while a page of 7 flags none.
                    if (i == array.length() - 1 && array.length() == DecimalUtils.stringToInt(dlypagesize)) {
                        model.setLoadmore(true);
                    }

                    childModels.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return childModels;
        }

        /**
         * Draws the bill header. Numbers longer than 20 characters are cut to the first 20 plus
         * "...", so a 25-character number shows 20 characters and the dots.
         */
        @Override
        public View getPersonalGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final ChooseBillGroupHolder holder = new ChooseBillGroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_back_details_group, null);
            holder.groupcontent = (LinearLayout) convertView.findViewById(R.id.choosebill_group_content);
            holder.groupcheckbox = (WLBCheckBox) convertView.findViewById(R.id.groupcheckbox);
            holder.tv_date = (WLBTextViewParent) convertView.findViewById(R.id.tv_date);
            holder.tv_ordernumber = (WLBTextViewParent) convertView.findViewById(R.id.tv_ordernumber);
            holder.tv_summary = (WLBTextViewParent) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);

            final ChooseOrderBillGroupModel model = getGroup(groupPosition);
            String billnumber = model.getBillnumber();
            if (billnumber.length() > 20) {
                billnumber = billnumber.substring(0, 20) + "...";
            }
            holder.tv_ordernumber.setText(billnumber);
            holder.tv_date.setText(model.getDate());
            holder.tv_summary.setText(model.getSummary().trim());
            holder.tv_summary.setVisibility(model.getSummary().trim().equals("") ? View.GONE : View.VISIBLE);
            // The checkbox state is set before the change listener is attached, so that listener
            // does not receive this initial value.
            holder.groupcheckbox.setChecked(model.isChecked());
            holder.groupcheckbox.setOnClickListener(performGroupSelectListener(true, groupPosition, holder));
            holder.groupcheckbox.setOnCheckedChangeListener(performGroupSelectChangeListener(true, groupPosition, holder));
            // Clicking the header body uses the same listener as the checkbox, with isCheckbox
            // false, so the body click flips the checkbox itself.
            holder.groupcontent.setOnClickListener(performGroupSelectListener(false, groupPosition, holder));

            return convertView;
        }

        @Override
        protected View.OnClickListener performGroupSelectListener(final boolean isCheckbox, final int groupPosition, ChooseBillGroupHolder holder) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetDefaultFocus();

                    WLBCheckBox ckState;

                    if (isCheckbox) {
                        ckState = (WLBCheckBox) v;
                    } else {
                        ckState = (WLBCheckBox) v.findViewById(R.id.groupcheckbox);
                        ckState.setChecked(!ckState.getCheckedState());
                    }

                    grouplist.get(groupPosition).setChecked(ckState.getCheckedState());
                    dealwithChildCheckWhenGroupChecked(ckState.getCheckedState(), groupPosition);

                    // Unchecking any bill clears check-all; checking one sets check-all only when
                    // shouldCheckAllWhenGroupChecked allows it.
                    if (ckState.getCheckedState() == false) {
                        setCkCheckAllStatus(false);
                    } else if (shouldCheckAllWhenGroupChecked()) {
                        setCkCheckAllStatus(true);
                    }

                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        @Override
        protected CompoundButton.OnCheckedChangeListener performGroupSelectChangeListener(boolean isCheckbox, final int groupPosition, ChooseBillGroupHolder holder) {
            return new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    resetDefaultFocus();

                    grouplist.get(groupPosition).setChecked(isChecked);
                    dealwithChildCheckWhenGroupChecked(isChecked, groupPosition);

                    if (isChecked == false) {
                        setCkCheckAllStatus(false);
                    } else if (shouldCheckAllWhenGroupChecked()) {
                        setCkCheckAllStatus(true);
                    }

                    notifyDataSetChanged();
                    setBtnEnable();
                }
            };
        }

        // 一旦group如果选中或不选中，child也要选中或不选中
        @Override
        protected void dealwithChildCheckWhenGroupChecked(boolean ischecked, int groupPosition) {
            // Unchecking also drops each line's serial numbers and marks them not loaded. Lines
            // without serial numbers get their return quantity reset to the returnable quantity on
            // both check and uncheck, while serial-numbered lines keep their quantity.
            ArrayList<ChooseOrderBillDetailModel> childlist1 = childlist.get(groupPosition);

            for (int k = 0; k < childlist1.size(); k++) {
                ChooseOrderBillDetailModel model = childlist1.get(k);
                model.setChecked(ischecked);
                if (!ischecked) {
                    model.setChecked(false);
                    model.setIsSNLoaded(false);
                    model.sns.clear();
                }

                if (!StringUtils.stringToBool(model.getHasserialno())) {
                    model.setDeliverqty(model.getUndeliverqty());
                }
            }
        }

        /**
         * Lets the anonymous listeners reach the outer activity's lists and context.
         */
        final BillBackChooseOrderDetailsActivity getOuterActivity() {
            return BillBackChooseOrderDetailsActivity.this;
        }

        /**
         * Marks the line as opened ("isclick" is later sent by CreateBill). On the first call it
         * fetches the serial numbers using vchcode, ptypeid, ktypeid and dlyorder; later calls
         * reuse the cached list. Either way, the scan screen opens.
         */
        private void getSNListFromServer( ChooseOrderBillGroupModel parentModel, final ChooseOrderBillDetailModel model) {
            model.setIsclick("true");
            if (!model.getIsSNLoaded()) {
                MapBuilder mapBuilder = new MapBuilder();
                mapBuilder.put("vchcode", parentModel.getVchcode());
                mapBuilder.put("ptypeid", model.getPtypeid());
                mapBuilder.put("ktypeid", model.getKtypeid());
                mapBuilder.put("dlyorder", model.getDlyorder());

                LiteHttp.with(getOuterActivity())
                        .erpServer()
                        .method(getSNListMethed)
                        .jsonParams(mapBuilder.build())
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String msg, String json, JSONObject xmls) {
                                try {
                                    // Reads the code and the serial array from the xmls object,
                                    // not from the json string parameter.
                                    int code1 = xmls.getInt("code");
                                    if (code1 == 0) {
                                        JSONArray array = xmls.getJSONArray("json");
                                        ArrayList<BillSNModel> sns = new ArrayList<>();
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject obj = array.getJSONObject(i);
                                            BillSNModel sn = ComFunc.JsonToModel(obj.toString(), BillSNModel.class);
                                            sns.add(sn);
                                        }
                                        model.sns = sns;
                                        model.setIsSNLoaded(true);
                                        toScanSNActivity(model);
                                    } else {
                                        WLBToast.showToast(mContext, msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    WLBToast.showToast(mContext, getRString(com.zalderex.R.string.get_snlist_failed));
                                }
                            }
                        })
                        .failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                e.printStackTrace();
                                WLBToast.showToast(mContext, getRString(com.zalderex.R.string.get_snlist_failed));
                            }
                        })
                        .post();
            } else {
                toScanSNActivity(model);
            }
        }

        /**
         * Opens the serial-number scan screen with the line's product, store and line order and
         * its current serial list, using request code 28. The same "salebacktosalebill" type is
         * passed in both modes.
         */
        private void toScanSNActivity(ChooseOrderBillDetailModel model) {
            WlbScanSNActivity.startScanSnWithResultFrom300(getOuterActivity(), "salebacktosalebill", model.getPtypeid(),
                    model.getKtypeid(), model.getDlyorder(), model.sns, 28);
        }

        /**
         * Joins the product name and user code with two spaces and colours the name part darker
         * than the code. For name "Pen" and code "A1", the content is "Pen  A1" (length 7): the
         * first span covers 0 to 4 and the second covers 4 to 7.
         */
        private SpannableStringBuilder fullnameWithProperties(ChooseOrderBillDetailModel model){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String content = model.getPfullname()+"  "+model.getPusercode();
            builder.append(content);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_333333)),
                    0,
                    model.getPfullname().length()+1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_666666)),
                    model.getPfullname().length()+1,
                    content.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }
    }

    /**
     * Wires the quantity controls to the line model. Every text change writes the field value back
     * into deliverqty, so the plus and minus buttons update the model through setValue.
     */
    private void dealWithChildDeliverQty(final ChooseOrderBillDetailModel model, final WLBPlusReduceEditText et_deliverqty, final WLBButtonParent btn_plus, final WLBButtonParent btn_reduce) {

        et_deliverqty.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                model.setDeliverqty(et_deliverqty.getValue().toString());
            }
        });

        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = et_deliverqty.getValue().toString().trim();
                // An empty field or "0" jumps to "1". Any other value is raised by one and
                // formatted by qtyToZeroWithDouble, so "2.5" becomes 3.5 after formatting.
                if (TextUtils.isEmpty(str) || str.equals("0")) {
                    et_deliverqty.setValue("1");
                } else {
                    Double qty = Double.valueOf(str);
                    qty++;
                    et_deliverqty.setValue(DecimalUtils.qtyToZeroWithDouble(qty));
                }
            }
        });

        btn_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = et_deliverqty.getValue().toString().trim();
                // Only values of at least 1 are lowered: "3" becomes "2", while "0.5" stays
                // unchanged. An empty formatted result is written as "0".
                if (TextUtils.isEmpty(str) || str.equals("0")) {
                    // do nothing
                } else {
                    Double qty = Double.valueOf(str);
                    if (qty >= 1) {
                        qty--;
                        String qty1 = DecimalUtils.qtyToZeroWithDouble(qty);
                        if (StringUtils.isNullOrEmpty(qty1))
                            qty1 = "0";
                        et_deliverqty.setValue(qty1);
                    }
                }
            }
        });
    }

    @Override
    protected void CreateBill() {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < grouplist.size(); i++) {
                ArrayList<ChooseOrderBillDetailModel> childlist1 = childlist.get(i);
                for (int j = 0; j < childlist1.size(); j++) {
                    ChooseOrderBillDetailModel model = childlist1.get(j);
                    if (model.isChecked() && !StringUtils.isNullOrEmpty(model.getDeliverqty()) && DecimalUtils.stringToDouble(model.getDeliverqty()) != 0) {
                        ChooseOrderBillGroupModel g = grouplist.get(i);
                        JSONObject obj = new JSONObject();
                        obj.put("vchcode", g.getVchcode());
                        obj.put("dlyorder", model.getDlyorder());
                        obj.put("qty", model.getDeliverqty());
                        obj.put("comboid",model.getComboid());
                        obj.put("dlycomboid",model.getDlycomboid());
                        obj.put("isclick",model.getIsclick());

                        JSONArray snjsonArray = new JSONArray();
                        for (BillSNModel sn : model.sns) {
                            JSONObject snjsonobj = new JSONObject();
                            snjsonobj.put("sn", sn.getSn());
                            snjsonobj.put("comment", sn.getComment());
                            snjsonArray.put(snjsonobj);
                        }
                        obj.put("billsn", snjsonArray);

                        array.put(obj);
                    }
                }
            }

            if (array.length() == 0) {
                WLBToast.showToast(mContext, getResources().getString(com.zalderex.R.string.choosebackbill_choosenone));
                return;
            }


            // The bill-building method depends on the mode: "makebackbill" for customers,
            // "makebackbuybill" for suppliers.
            String methdName = isClient ? "makebackbill" : "makebackbuybill";

            makeBill(array.toString(), methdName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the collected lines as the "json" request parameter. A success with a non-empty
     * billtitle array hands the whole response to BackToBillReturn when opened from a new bill,
     * and to BackToBill otherwise.
     */
    private void makeBill(String billorder, String methodname) {
        LiteHttp.with(this)
                .erpServer()
                .method(methodname)
                .requestParams("json", billorder)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject xmls) {
                        try {
                            if (code == 0) {
                                JSONObject jsonObject = new JSONObject(json);
                                JSONArray array = jsonObject.getJSONArray("billtitle");
                                if (array.length() != 0) {
                                    if (isFromNew.equals("true")) {
                                        BackToBillReturn(BillBackChooseOrderDetailsActivity.this, jsonObject.toString(), total, maketobillvchtype);
                                    } else {
                                        BackToBill(BillBackChooseOrderDetailsActivity.this, jsonObject.toString(), total, maketobillvchtype);
                                    }
                                } else {
                                    // An empty billtitle array means no bill could be built from
                                    // the selected source lines.
                                    WLBToast.showToast(mContext, "源单已被删除或更改，请刷新界面后重试");
                                }
                            } else {
                                WLBToast.showToast(mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code1, String msg) {
                        // Only this exact server message is replaced with a clearer toast; other
                        // negative codes get no message from this listener.
                        if (msg.equals("遇到以零作除数错误。")) {
                            WLBToast.showToast(mContext, "请修改数量。原因：基本单位和辅助单位的换算结果等于0。");
                        }
                    }
                })
                .post();
    }

    /**
     * Builds the bill with no result intent and with every detail's dlyorder cleared. Both this
     * screen and the caller are finished only when ModifyBill returns 0 and sActivity is set.
     */
    private void BackToBillReturn(Activity activity, String json, double total, String vchtype) {
        if (ModifyBill(activity, json, total, vchtype, isClient, null, true) == 0 && sActivity != null) {
            activity.finish();
            sActivity.finish();
        }
    }

    /**
     * Lets ModifyBill put the header into intent1, adds the counterparty total, starts that intent
     * with 102 in customer mode or 104 in supplier mode, then finishes this screen and the caller
     * when sActivity is set.
     */
    private void BackToBill(Activity activity, String json, double total, String vchtype) {
        Intent intent1 = new Intent();
        int Requestcode = ModifyBill(activity, json, total, vchtype, isClient, intent1, false);
        if (Requestcode == 0) {
            intent1.putExtra("ctypetotal", total);
            activity.startActivityForResult(intent1, isClient ? 102 : 104);
            if (sActivity != null) {
                activity.finish();
                sActivity.finish();
            }
        }
    }

    // 源单转单据的通用方法
    private int ModifyBill(Activity activity, String json, double total, String vchtype, Boolean isClient, Intent intent, Boolean isClearDlyOrder) {
        // Only the first billtitle entry becomes the header; makeBill has already checked that the
        // array is not empty. Returns 0 when the bill was handed to BillCommon.modifyBill, and -1
        // on a parse error or an overlimit total.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("billtitle");
            String titlestring = array.getJSONObject(0).toString();

            BillNdxModel ndx = ComFunc.JsonToModel(titlestring, BillNdxModel.class);
            if (isClient)
                ndx.sourcevchtype = "0";
            // Sets the source type from the mode and copies the external bill type and code into
            // the header.
            ndx.sourcevchtype = isClient ? "salebacktosalebill" : "purchasebacktopurchasebill";
            ndx.externalvchtype = externalvchtype;
            ndx.externalvchcode = externalvchcode;

            ArrayList<BillDetailModel> detailModels = new ArrayList<>();
            JSONArray detailArray = jsonObject.getJSONArray("billdetail");

            double b = 0;
            double tax = 0;
            for (int i = 0; i < detailArray.length(); i++) {
                // Each detail is parsed with Gson. Its source bill type, code and line order are
                // copied into wlbcustom01 to 03 from the raw JSON, and it is marked as coming from
                // a chosen bill.
                BillDetailModel detailModel = ComFunc.parseJsonWithGson(detailArray.getJSONObject(i).toString(), BillDetailModel.class);
                JSONObject obj = detailArray.getJSONObject(i);
                if (isClearDlyOrder)
                    detailModel.setDlyorder("0");

                detailModel.setWlbcustom01(obj.getString("sourcevchtype"));
                detailModel.setWlbcustom02(obj.getString("sourcevchcode"));
                detailModel.setWlbcustom03(obj.getString("sourcedlyorder"));
                detailModel.fromchoosebill = true;

                // Sums quantities and tax totals so the limit check below can refuse oversize
                // bills.
                b = b + DecimalUtils.stringToDouble(detailModel.getQty());
                tax = tax + DecimalUtils.stringToDouble(detailModel.getTax_total());
                detailModels.add(detailModel);
            }

            // Either sum above 1e11 stops the bill. For example, two lines with tax totals of 6e10
            // each add up to 1.2e11, which is refused with -1.
            if (b > 100000000000.0 || tax > 100000000000.0) {
                WLBToast.showToast(activity, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return -1;
            }

            ArrayList<BillSNModel> snModels = new ArrayList<>();
            // Serial numbers are optional in the response; without "billsn" an empty list is
            // passed on.
            if (jsonObject.has("billsn")) {
                JSONArray sns = jsonObject.getJSONArray("billsn");
                for (int i = 0; i < sns.length(); i++) {
                    BillSNModel snModel = ComFunc.parseJsonWithGson(sns.getJSONObject(i).toString(), BillSNModel.class);
                    snModels.add(snModel);
                }
            }

            // Only BackToBill supplies an intent; BackToBillReturn passes null, so no header extra
            // is written.
            if (intent != null)
                intent.putExtra("billndx", ndx);
            // Attaches the returned serial numbers to their detail lines before the bill is built.
            setSnForDetailModelBill(detailModels, snModels); // 将发过来的序列号写进明细
            BillCommon.modifyBill(activity, vchtype, "0", "new", ndx, detailModels, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), snModels, new ArrayList<>(), new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
}
