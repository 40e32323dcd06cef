/*
 * Builds an expense bill screen on the shared bill parent. The header holds a business unit
 * selector, a payment account selector and a read-only total. The footer holds a button that
 * appends blank expense rows, up to 30. Row totals feed refreshSumValue, which writes their sum
 * into the total view. Before saving, beforeSaveBill copies that total and the chosen account into
 * billNdx, and packageBillTitle puts the account, business unit and paid total into the title
 * JSON. Validation first stops a save that has no rows, then checks the account and each row.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.adapter.BillOtherPayMentAdapter;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillOtherPayMentActivity extends BillParentActivity {
    private Button btnAddDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillOtherPayMentActivity", this);
    }

    @Override
    protected BillParentItemAdapter getBillAdapter() {
        // The adapter receives billDetails, the same list that the add button, the sum and the
        // checks in this class read.
        return new BillOtherPayMentAdapter(mContext, sVchtype, billDetails);
    }

    //region 添加顶部view

    @Override
    protected void addChildHeaderView(ViewGroup parentView) {
        super.addChildHeaderView(parentView);
        addBCtypeView(parentView);
        addAtypeView(parentView);
        // The generic account view is retitled as the payment account, and its selector uses the
        // type expanseaccountatype.
        atypeView.setTitle("付款账户");
        atypeView.setSelectorTitle("付款账户选择");
        atypeView.setSelectorType("expanseaccountatype");
        addSumTotal(parentView);
        // The total is disabled because refreshSumValue recomputes it from the row totals.
        totalView.setEnabled(false);
        addDividerView(parentView);
    }


    //endregion

    //region 添加底部view

    @Override
    protected void addChildFooterView(ViewGroup parentView) {
        addSelectAtypeView(parentView);
        addDividerView(parentView);
        addEtype(parentView);
        addDtype(parentView);
        addMtype(parentView);
        addUserDefined(parentView);
        addSummary(parentView);
    }

    protected void addSelectAtypeView(ViewGroup parentView) {
        // Keeps btnAddDetail in a field so that the dialog in checkValidity can click it for the
        // user.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(BillOtherPayMentActivity.this).inflate(R.layout.activity_bill_otherpay_addatype, null);
        parentView.addView(layout);
        btnAddDetail = (Button) layout.findViewById(R.id.btnAddDetail);
        btnAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps the rows at 30: with 30 rows present, a tap only shows a notice and adds
                // nothing.
                if (billDetails.size() >= 30) {
                    NormalDialog.initOneBtnDiaog(BillOtherPayMentActivity.this, "提示", "最多可添加30个费用明细").show();
                    return;
                }
                // The first row goes through setBillDetails and setViewVisible, which attach the
                // footer and the bottom bar. Later rows are inserted one at a time with
                // addOneData.
                if (billDetails.size() <= 0) {
                    BillDetailModel model = new BillDetailModel();
                    billDetails.add(model);
                    recyclerAdapter.setBillDetails(billDetails);
                    setViewVisible();
                } else {
                    BillDetailModel model = new BillDetailModel();
                    billDetails.add(model);
                    recyclerAdapter.addOneData(model, NewStyle);
                }
                BillChanged = true;
            }
        });
    }

    //endregion

    //region 保存相关

    @Override
    public boolean checkValidity(boolean isNotCheckDif) {
        // With no rows, shows a two-button dialog whose action button clicks btnAddDetail. It
        // returns false before any base check runs.
        if (billDetails.size() <= 0){
            NormalDialog.initTwoBtnDiaog(this, "提示", "请添加费用项目", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View v) {
                    btnAddDetail.performClick();
                }
            }, null, "添加费用项目").show();
            return false;
        }
        return super.checkValidity(isNotCheckDif);
    }

    @Override
    protected void checkTitleData(boolean isNotCheckDif, List<String> messageList) {
        super.checkTitleData(isNotCheckDif, messageList);
        // The account is checked only when isNotCheckDif is true. The row checks below run only
        // when it is false and pass false on, so on that path only the expense name of each row is
        // checked, not the amount.
        if (isNotCheckDif)
            checkAtype(messageList);
        if (billDetails.size() <= 0)
            messageList.add("请添加费用项目");
        else if (!isNotCheckDif)
            messageList.addAll(billDetailCheckValidate(isNotCheckDif, billDetails));


    }

    @Override
    protected List<String> billDetailCheckValidate(boolean isNotCheckDif, ArrayList<BillDetailModel> details) {
        // Rows are numbered from 1 in the messages. For example, with isNotCheckDif true, a second
        // row with no expense name and total "0" gives two messages for row 2.
        List<String> messageList = new ArrayList<>(0);
        int i = 1;
        for (BillDetailModel model : details) {
            if (StringUtils.isNullOrEmpty(model.getAfullname()))
                messageList.add(String.format("第%d行费用项目不能为空", i));
            if (isNotCheckDif && DecimalUtils.stringToDouble(model.getTotal()) == 0)
                messageList.add(String.format("第%d行金额不能为空或零", i));
            i++;
        }
        return messageList;
    }

    @Override
    protected void setViewVisible() {
        // Builds the footer on first use and attaches it only when the adapter has no footer yet,
        // so repeated calls do not add it twice.
        if (llytFooter == null) {
            addFooterView();
        }
        if (recyclerAdapter.getFootersCount() == 0) {
            recyclerAdapter.addFooterView(llytFooter);
        }

        // Only the save action is shown in the bottom bar, then the list scrolls back to the top.
        setBottomOnlySaveVisible();
        llytBottom.setVisibility(View.VISIBLE);
        if (recyclerBill != null) {
            recyclerBill.scrollToPosition(0);
        }
    }

    @Override
    protected void refreshSumValue() {
        // Sums every row's total: rows "12.5" and "7.5" give 20.0. The sum is passed through
        // totalToZeroWithDouble before it goes into the read-only total view.
        double total = 0;
        for (BillDetailModel model : billDetails) {
            total += DecimalUtils.stringToDouble(model.getTotal());
        }
        totalView.setValue(DecimalUtils.totalToZeroWithDouble(total));
        BillChanged = true;
    }

    @Override
    public JSONObject packageBillTitle(boolean isSubmitData, String vchCode, String billDate) {
        // Adds the account id, business unit id and paid total from billNdx to the title built by
        // the base class. A JSONException is only printed, so the title is returned without the
        // fields from the failed put onward.
        JSONObject titleObj = super.packageBillTitle(isSubmitData, vchCode, billDate);
        try {
            titleObj.put("stypeid", billNdx.getStypeid());
            titleObj.put("bctypeid", billNdx.getBctypeid());
            titleObj.put("paidtotal", billNdx.getPaidtotal());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return titleObj;
    }

    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        // Copies the chosen payment account into billNdx as stypeid and sfullname, which
        // packageBillTitle and displayNdxDataByView read.
        billNdx.stypeid = atypeView.getValue();
        billNdx.sfullname = atypeView.getName();

        // The one total value is stored as total, paid total and bill total, so all three stay
        // equal.
        String total = totalView.getValue();
        billNdx.total = total;
        billNdx.paidtotal = total;
        billNdx.billtotal = total;
    }

    //endregion

    //region 查询历史回调相关
    @Override
    protected void displayNdxDataByView(BillNdxModel model) {
        super.displayNdxDataByView(model);
        // Restores the payment account view from billNdx after the base class has loaded the
        // model.
        atypeView.setValue(billNdx.stypeid);
        atypeView.setName(billNdx.sfullname);

    }

    @Override
    protected void displayDataFromModel(BillNdxModel ndxModel, ArrayList<BaseAtypeInfo> atypeModels, ArrayList<BillDetailModel> billDetails, ArrayList<BillSNModel> snLists,
                                        ArrayList<BillDetailModel> delectBillDetails, ArrayList<BillSNModel> delectSnLists, ArrayList<BillAttachModel> billAttachModels) {
        super.displayDataFromModel(ndxModel, atypeModels, billDetails, snLists, delectBillDetails, delectSnLists, billAttachModels);
        // Reapplies the save-only bottom bar after the base class has filled in a loaded bill.
        setBottomOnlySaveVisible();
    }

    //endregion

    @Override
    protected void toEditDetailItem(int position) {

    }

    @Override
    protected void toOptionsHistoryBillReport() {
        // Opens the bill record report titled "费用单" with the type code "36".
        jumpToHistoryReport(this, BillRecordActivity.class, "费用单", "36");
    }
}
