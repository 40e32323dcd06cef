/*
 * Drives a bill screen that records goods taken back into one warehouse and goods sent out from
 * another, keeping two detail lists: billDetails for incoming rows and billDetails2 for outgoing
 * rows. The field detailType (0 for incoming, 1 for outgoing) is set by the tab rows. It decides
 * which list the shared recycler adapter shows, which warehouse scanning, product selection and
 * the list config use, and what the scanner reports when that warehouse is missing.
 * refreshSumValue totals both lists, stores outgoing minus incoming as the bill's quantity and
 * amounts, and derives the settled total from the rounding-off total. On save, beforeSaveBill
 * copies both warehouses into the header, and getBillJSONString sends each list under its own key,
 * with every row stamped with its warehouse id.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.view.ViewCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.WLBInOutTotalView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.ChooseBillQueryInfo;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：销售换货
 */

public class BillSaleBarterActivity extends BillParentActivity {
    /**
     * Footer total that shows the bill's net tax total together with separate incoming and
     * outgoing amounts; its value is masked when prices may not be viewed.
     */
    private WLBInOutTotalView sumTotalView;
    /**
     * Tab rows for the two detail lists; tapping one calls changeSelectedPtype with 0 or 1.
     */
    private LinearLayout llytInPtype, llytOutPtype;
    /**
     * Underline indicators under the tabs; changeSelectedPtype keeps exactly one of them visible.
     */
    private View indicatorInPtype, indicatorOutPtype;
    // 选订单商品时使用
    String ptypeid = "", pfullname = "全部";
    String parid = "", parname = "全部";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the activity manager under its class-name key.
        ActivityManager.getInstance().addActivity("BillSaleBarterActivity", this);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {
        super.setMenuItemVisible(menu);
        // The history-report menu item is always hidden on this bill.
        menu.findItem(R.id.jump_to_history_report).setVisible(false);
    }

    @Override
    protected void addChildHeaderView(ViewGroup children) {
        super.addChildHeaderView(children);
        // Views are added in display order: customer, incoming warehouse, outgoing warehouse,
        // optional scan view, then the tab host with the list buttons.
        addCtypeView(children);

        // On a PDA the divider under the outgoing warehouse is hidden, and the PDA scan view is
        // added directly below it.
        boolean isPda = isSupportPDA();

        addInKtypeView(children);
        // The inherited ktypeView is relabelled as the outgoing warehouse, while inKtypeView holds
        // the incoming one.
        inKtypeView.setTitle("换入仓库");
        inKtypeView.setSelectorTitle("换入仓库选择");
        addKtypeView(children);
        ktypeView.setTitle("换出仓库");
        ktypeView.setSelectorTitle("换出仓库选择");
        ktypeView.setDivideVisible(!isPda);
        addPDAScanView(children, isPda);
        addSelectPtypeView(children);
    }

    @Override
    protected void addSelectPtypeView(ViewGroup children) {
        // Inflated without a parent and then added to children, so it joins the header in the
        // order given by addChildHeaderView.
        LinearLayout tabHost = (LinearLayout) LayoutInflater.from(BillSaleBarterActivity.this).inflate(R.layout.activity_bill_salebarter_tab, null);
        children.addView(tabHost);
        btnScanBarcode = (Button) tabHost.findViewById(R.id.btn_Scan_AddPType);
        btnAddPtype = (Button) tabHost.findViewById(R.id.btn_AddPType);

        btnScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is reset before leaving the screen, so a half-typed value in a focused
                // field is settled before scanning or selection begins.
                resetDefaultFocus();
                toScanBarcode();
            }
        });
        btnAddPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDefaultFocus();
                toSelectPtype();
            }
        });

        llytInPtype = (LinearLayout) tabHost.findViewById(R.id.llyt_inptype);
        llytOutPtype = (LinearLayout) tabHost.findViewById(R.id.llyt_outptype);
        indicatorInPtype = tabHost.findViewById(R.id.div_inptype);
        indicatorOutPtype = tabHost.findViewById(R.id.div_outptype);

        llytInPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectedPtype(0);
            }
        });
        llytOutPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectedPtype(1);
            }
        });
        // 默认选中换入商品
        changeSelectedPtype(0);
    }

    // 切换当前已选商品（0：换入，1：换出）
    private void changeSelectedPtype(int detailType) {
        // Swaps the adapter to the chosen list and points the scanner model at that tab's
        // warehouse. Scanned items therefore land in the list that is showing and are checked
        // against the matching warehouse.
        resetDefaultFocus();
        this.detailType = detailType;
        if (this.detailType == 0) {
            indicatorInPtype.setVisibility(View.VISIBLE);
            indicatorOutPtype.setVisibility(View.INVISIBLE);
            // The adapter is handed the field list itself, which is why the display methods below
            // clear and refill these lists rather than replacing them.
            recyclerAdapter.setBillDetails(billDetails);
            mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            mBluetoothScannerModel.setToastmsg("请选择换入仓库");
        } else {
            indicatorInPtype.setVisibility(View.INVISIBLE);
            indicatorOutPtype.setVisibility(View.VISIBLE);
            recyclerAdapter.setBillDetails(billDetails2);
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            mBluetoothScannerModel.setToastmsg("请选择换出仓库");
        }
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        BaseListBillConfigModel config = super.getBaseListBillConfigModel();
        // Only the incoming side turns on isCalcProDate; the outgoing config keeps whatever the
        // parent set.
        if (this.detailType == 0) {
            config.setKtypeId(inKtypeView.getValue());
            config.isCalcProDate = true;
        } else {
            config.setKtypeId(ktypeView.getValue());
        }
        return config;
    }

    @Override
    protected void toSelectPtype() {
        // The warehouse that must be chosen follows the current tab. If it is empty, validation
        // fails and the product picker is not opened.
        if (!doBaseInfoValidate(detailType == 0 ? inKtypeView : ktypeView, detailType == 0
                ? "请选择换入仓库" : "请选择换出仓库", detailType == 0 ? "选择换入仓库" : "选择换出仓库")) {
            return;
        }
        super.toSelectPtype();
    }

    @Override
    protected void toScanBarcode() {
        WLBRowBySelect whatcherView = detailType == 0 ? inKtypeView : ktypeView;
        if (!doBaseInfoValidate(whatcherView, detailType == 0
                ? "请选择换入仓库" : "请选择换出仓库", detailType == 0 ? "选择换入仓库" : "选择换出仓库")) {
            return;
        }
        // Scanning is started with the current tab's warehouse, the chosen customer and the
        // billsSns serial list.
        WlbScanActivity.startKCTypeScan(this, sVchtype, true, whatcherView.getValue(), ctypeView.getValue(), billsSns);
    }

    @Override
    protected void addChildFooterView(ViewGroup children) {
        // Summary row for the net amount; it is read-only because its value is only set by
        // refreshSumValue.
        sumTotalView = ViewCommon.addInOutMoneyView(this, "合计金额", false);
        sumTotalView.setEnabled(false);
        sumTotalView.setIsShowCipherText(!viewPrice);
        sumTotalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        children.addView(sumTotalView);
        // 去尾合计
        addRasureTotal(children);
        // The rounding-off and real-total rows are shown or hidden together, by the same
        // system-config check.
        rasureTotalView.setVisible(ConfigComm.checkSysCon(70));
        // 实结合计
        addRealTotal(children);
        realTotalView.setVisible(ConfigComm.checkSysCon(70));
        // 收款账户
        addGatheringAccount(children);
        addDividerView(children);
        addEtype(children);
        addDtype(children);
        addMtype(children);
        addUserDefined(children);
        addSummary(children);
    }

    @Override
    protected void addTextWhatcher() {
        // The two watchers keep the rounding-off and real totals consistent with the bill tax
        // total. Editing rounding-off sets real = billtaxtotal - value, for example 100 - 0.5 =
        // 99.5. Editing the real total sets rounding-off = billtaxtotal - value, for example 100 -
        // 99 = 1. In both cases wtypetotal is then read back from the rounding-off view.
        if (rasureTotalView != null && realTotalView != null) {
            // 去尾合计
            watcher.addTarget(rasureTotalView.editValue, new DecimalTextWhatcher.WatcherConfig(2, 1e11, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String value) {
                    if (realTotalView != null) {
                        realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdx.getBilltaxtotal()) - DecimalUtils.stringToDouble(value)));
                    }
                    billNdx.wtypetotal = rasureTotalView.getValue();
                    BillChanged = true;
                }
            }));
            // 实结合计
            watcher.addTarget(realTotalView.editValue, new DecimalTextWhatcher.WatcherConfig(2, Double.MAX_VALUE, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String value) {
                    if (rasureTotalView != null) {
                        rasureTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdx.getBilltaxtotal()) - DecimalUtils.stringToDouble(value)));
                    }
                    billNdx.wtypetotal = rasureTotalView.getValue();
                    BillChanged = true;
                }
            }));
        }
    }

    @Override
    protected void beforeSaveBill() {
        super.beforeSaveBill();
        // The header needs both warehouses, because details are packaged per side. The two totals
        // are normalised from the footer views in case they were edited after the last refresh.
        billNdx.inktypeid = inKtypeView.getValue();
        billNdx.inkfullname = inKtypeView.getName();
        billNdx.outktypeid = ktypeView.getValue();
        billNdx.outkfullname = ktypeView.getName();
        billNdx.wtypetotal = DecimalUtils.totalToEmptyWithStr(rasureTotalView.getValue());
        billNdx.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
    }

    @Override
    protected void checkTitleData(boolean needsServerCheck, List<String> messages) {
        super.checkTitleData(needsServerCheck, messages);
        // Customer, both warehouses and a non-empty list on each side are only required when a
        // server-side check is requested.
        if (!needsServerCheck) {
            return;
        }
        checkCtype(messages);
        checkInKtype(messages);
        checkKtype(messages);
        if (billDetails.size() <= 0) {
            messages.add("请选择换入商品");
        }
        if (billDetails2.size() <= 0) {
            messages.add("请选择换出商品");
        }
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean needsServerCheck, ArrayList<BillDetailModel> billDetails) {
        // Checks each row of the given list and numbers it from 1, so one row can add several
        // messages. A quantity that parses to 0 is reported as empty or zero, and a negative one
        // as negative.
        List<String> msg = new ArrayList<>(0);
        int index = 1;
        for (BillDetailModel detail : billDetails) {
            if (DecimalUtils.stringToDouble(detail.getQty()) == 0) {
                msg.add(String.format("第%d行明细数量不能为空或零", index));
            }
            if (DecimalUtils.stringToDouble(detail.getQty()) < 0) {
                msg.add(String.format("第%d行明细数量不能为负", index));
            }
            if (DecimalUtils.stringToDouble(detail.getTaxprice()) < 0) {
                msg.add(String.format("第%d行明细单价不能为负数", index));
            }
            // A unit that is empty or the literal "0" counts as invalid.
            if (StringUtils.isNullOrEmpty(detail.getUnit()) || detail.getUnit().equals("0")) {
                msg.add(String.format("第%d行明细单位不正确，请修改", index));
            }

            // After rounding, discount total plus tax must equal the row's tax-inclusive total;
            // for example 90 + 11.7 must equal 101.7, or the row is reported.
            double totalA = DecimalUtils.stringToDoubleTotal(detail.getDiscounttotal()) + DecimalUtils.stringToDoubleTotal(detail.getTaxtotal());
            if (DecimalUtils.doubleToDoubleTotal(totalA) != DecimalUtils.stringToDoubleTotal(detail.getTax_total())) {
                msg.add(String.format("第%d行明细折后金额加税额不等于价税合计，请修改", index));
            }
            index++;
        }
        return msg;
    }

    @Override
    protected void displayNdxDataByView(BillNdxModel billNdx) {
        super.displayNdxDataByView(billNdx);
        // Only the incoming warehouse is restored here. The scanner is then pointed at it,
        // matching the incoming tab that addSelectPtypeView selects by default.
        inKtypeView.setName(billNdx.getInKfullname());
        inKtypeView.setValue(billNdx.getInKtypeid());
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
    }

    @Override
    protected void setDefaultData() {
        super.setDefaultData();
        // After defaults are applied, the scanner follows the incoming warehouse, as on a fresh
        // screen the incoming tab is selected.
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
    }

    @Override
    protected void setViewVisible() {
        // The footer is built lazily on first use. It is hidden only when both lists are empty,
        // and it is added to the adapter only when no footer is present, so repeated refreshes do
        // not stack copies.
        if (llytFooter == null) {
            addFooterView();
        }
        if (billDetails.size() <= 0 && billDetails2.size() <= 0) {
            if (llytFooter != null) recyclerAdapter.removeFooterView(llytFooter);
            llytBottom.setVisibility(View.GONE);
        } else {
            if (recyclerAdapter.getFootersCount() == 0) {
                recyclerAdapter.addFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void displayAllDetail(ArrayList<BaseAtypeInfo> atypeList, ArrayList<BillDetailModel> inList, ArrayList<BillDetailModel> outList) {
        // Because size() is never negative, any non-null list, even an empty one, replaces
        // billSettles and is pushed into the receipt account view.
        if (atypeList != null && atypeList.size() >= 0) {
            billSettles = atypeList;
            if (receiptAccountView != null) {
                receiptAccountView.setEditAccountList(billSettles);
            }
        }
        // Both lists are filled before totals are recomputed, so refreshSumValue sees the complete
        // incoming and outgoing data.
        displayDetailData(inList);
        displayDetailData2(outList);
        // 统计刷新
        refreshSumValue();
    }

    @Override
    protected void displayDetailData(ArrayList<BillDetailModel> billDetails) {
        // The method clears and refills the field list rather than reassigning it, so the
        // adapter's reference stays valid. Each row gets its display name computed before it is
        // added, and the adapter is refreshed only while the incoming tab is showing.
        this.billDetails.clear();
        for (int i = 0; i < billDetails.size(); i++) {
            BillDetailModel detail = billDetails.get(i);
            detail.setNamedisp(BillUtils.calcDisplayName(mContext, detail));
            this.billDetails.add(detail);
        }
        if (this.detailType == 0) {
            recyclerAdapter.setBillDetails(this.billDetails);
        }
    }

    protected void displayDetailData2(ArrayList<BillDetailModel> billDetails) {
        // Mirrors displayDetailData for the outgoing list and refreshes the adapter only while the
        // outgoing tab is showing.
        this.billDetails2.clear();
        for (int i = 0; i < billDetails.size(); i++) {
            BillDetailModel detail = billDetails.get(i);
            detail.setNamedisp(BillUtils.calcDisplayName(mContext, detail));
            this.billDetails2.add(detail);
        }
        if (this.detailType == 1) {
            recyclerAdapter.setBillDetails(this.billDetails2);
        }
    }

    @Override
    public void toOptionsReferorder() {
        // Values stay empty strings when a view is absent; an empty customer total parses to a
        // number for the chooser.
        String cid = "";
        String cfullname = "";
        String ctotal = "";
        if (ctypeView != null) {
            cid = ctypeView.getValue();
            cfullname = ctypeView.getName();
            ctotal = ctypeView.getTotal();
        }
        String outktypeid = "";
        String outkfullname = "";
        if (ktypeView != null) {
            outktypeid = ktypeView.getValue();
            outkfullname = ktypeView.getName();
        }
        String etypeid = "";
        String efullname = "";
        if (etypeView != null) {
            etypeid = etypeView.getValue();
            efullname = etypeView.getName();
        }

        // 额外传入记录的商品及商品分类作为选单条件
        BillChooseOrderDetailsActivity.startActivity(this, "true", cid, cfullname, outktypeid, outkfullname,
                ptypeid, pfullname, parid, parname, etypeid, efullname, DecimalUtils.stringToDouble(ctotal), 103, true, externalVchtypeExtra, billNdx.getExternalvchcode());

        // After the order chooser is launched with the outgoing warehouse, customer, employee and
        // recorded product filters, this screen finishes itself.
        finish();
    }

    protected void recordChooseOrderInfo() {
        // Parses the saved choose-bill JSON with Gson; when the header is null or has no such
        // info, the earlier values are kept.
        if (billNdx != null && !StringUtils.isNullOrEmpty(billNdx.getChoosebillinfo())) {
            ChooseBillQueryInfo billQueryInfo = new Gson().fromJson(billNdx.getChoosebillinfo(), ChooseBillQueryInfo.class);
            ptypeid = billQueryInfo.getPtypeId();
            pfullname = billQueryInfo.getPfullname();
            parid = billQueryInfo.getParid();
            parname = billQueryInfo.getParname();
        }
    }

    @Override
    protected void toOptionsHistoryrecord() {
        // 商品明细历史
        openSaleHistory();
    }

    @Override
    protected void refreshSumValue() {
        // Marks the bill as changed and updates footer visibility before totalling, so an emptied
        // bill hides its footer at once.
        BillChanged = true;
        setViewVisible();
        double billQtyIn = 0;
        double billQtyOut = 0;
        double billTotalIn = 0;
        double billTotalOut = 0;
        double billTaxTotalIn = 0;
        double billTaxTotalOut = 0;
        for (BillDetailModel detail : billDetails) {
            billQtyIn += DecimalUtils.stringToDouble(detail.getQty());
            String itemTotal = detail.getTotal();
            // Each row's amount is its plain total, replaced by the discounted total when discount
            // is on, and then by the tax-inclusive total when hastax is on; hastax therefore wins
            // when both are set.
            if (billConfigModel.discount) {
                itemTotal = detail.getDiscounttotal();
            }
            if (billConfigModel.hastax) {
                itemTotal = detail.getTax_total();
            }
            billTotalIn += DecimalUtils.stringToDouble(itemTotal);
            // The tax total always sums tax_total, whatever the discount and tax flags say.
            billTaxTotalIn += DecimalUtils.stringToDouble(detail.getTax_total());
        }
        for (BillDetailModel detailOther : billDetails2) {
            billQtyOut += DecimalUtils.stringToDouble(detailOther.getQty());
            String itemTotalOther = detailOther.getTotal();
            if (billConfigModel.discount) {
                itemTotalOther = detailOther.getDiscounttotal();
            }
            if (billConfigModel.hastax) {
                itemTotalOther = detailOther.getTax_total();
            }
            billTotalOut += DecimalUtils.stringToDouble(itemTotalOther);
            billTaxTotalOut += DecimalUtils.stringToDouble(detailOther.getTax_total());
        }
        // The bill stores outgoing minus incoming. For example, 3 units worth 150 in and 5 units
        // worth 260 out give quantity 2 and total 110, and the result is negative when more comes
        // in than goes out.
        sQtySum = DecimalUtils.qtyToZeroWithDouble(billQtyOut - billQtyIn);
        sTotalSum = DecimalUtils.totalToZeroWithDouble(billTotalOut - billTotalIn);
        sTax_TotalSum = DecimalUtils.totalToZeroWithDouble(billTaxTotalOut - billTaxTotalIn);

        int categoryCountIn = getCategorycount(billDetails);
        int categoryCountOut = getCategorycount(billDetails2);

        // The labels show each side's own row count and quantity, not the net values.
        label_BillCategory.setText(String.format("换入已选：%d种", categoryCountIn));
        label_BillQty.setText(String.format("数量：%s", DecimalUtils.qtyToZeroWithDouble(billQtyIn)));
        label_BillCategoryOther.setText(String.format("换出已选：%d种", categoryCountOut));
        label_BillQtyOther.setText(String.format("数量：%s", DecimalUtils.qtyToZeroWithDouble(billQtyOut)));

        billNdx.billqty = sQtySum;
        billNdx.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdx.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        // The rounding-off value is kept and the real total is recomputed from the new net tax
        // total; for example 110 - 0.5 gives 109.5.
        realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdx.getBilltaxtotal()) - DecimalUtils.stringToDouble(rasureTotalView.getValue())));
        billNdx.wtypetotal = DecimalUtils.totalToEmptyWithStr(rasureTotalView.getValue());
        billNdx.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
        // The main figure is the net tax total, or the password mask when prices are hidden; the
        // in and out amounts beside it use the flag-selected totals.
        sumTotalView.setValue(viewPrice ? billNdx.getBilltaxtotal() : ConstValue.PASWORDDISP);
        sumTotalView.setInOutTotal(viewPrice, "换入", DecimalUtils.totalToZeroWithDouble(billTotalIn), "换出", DecimalUtils.totalToZeroWithDouble(billTotalOut));
    }

    @Override
    protected void beforeOpenDetailEdit() {
        super.beforeOpenDetailEdit();
        // Before a row is edited, every row is stamped with its side's warehouse, so the editor
        // sees the right stock location even if a warehouse changed after rows were added.
        for (BillDetailModel detail : billDetails) {
            detail.ktypeid = inKtypeView.getValue();
            detail.kfullname = inKtypeView.getName();
        }
        for (BillDetailModel detail2 : billDetails2) {
            detail2.ktypeid = ktypeView.getValue();
            detail2.kfullname = ktypeView.getName();
        }
    }

    @Override
    public void packageBillDetailCustomInfo(JSONObject jsonObject, BillDetailModel item, String tag) {
        try {
            // The tag is the side's warehouse id from getBillJSONString, written as the row's
            // ktypeid. If the put fails, the error is printed and the row is sent without the id.
            jsonObject.put("ktypeid", tag);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getBillJSONString(boolean iniResetFlowFlag, String Sprflow, String billver) {

        // Builds the bill as billtitle, billsettle, billdetailin and billdetailout, plus billsnin
        // and billsnout from the two serial lists. Settlements fall back to an empty list when
        // there is no receipt view, and a JSONException still returns whatever was built up to
        // that point.
        JSONObject ojo = new JSONObject();
        try {
            ojo.put("billtitle", packageBillTitle(iniResetFlowFlag, Sprflow, billver));
            if (receiptAccountView != null) {
                ojo.put("billsettle", packageSettleAccount(receiptAccountView.getEditAccountList()));
            } else {
                ojo.put("billsettle", packageSettleAccount(new ArrayList<BaseAtypeInfo>()));
            }
            ojo.put("billdetailin", packageBillDetail(billDetails, inKtypeView.getValue()));
            ojo.put("billdetailout", packageBillDetail(billDetails2, ktypeView.getValue()));

            ojo.put("billsnin", packageBillSN(billsSns));
            ojo.put("billsnout", packageBillSN(billsSns2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ojo.toString();
    }

    @Override
    protected boolean hasDetailInfo(ArrayList<BaseAtypeInfo> billSettles, ArrayList<BillDetailModel> billDetails, ArrayList<BillDetailModel> billDetails2) {
        // Settlements are ignored; the bill counts as having details when either side has at least
        // one row.
        return ((billDetails != null && billDetails.size() > 0) || (billDetails2 != null && billDetails2.size() > 0));
    }

    @Override
    protected void displayBillData() {
        super.displayBillData();
        // For a bill coming from an external voucher the customer is locked, and long-press
        // clearing is disabled with it.
        if (isFromExternalVchtype()) {
            ctypeView.setEnabled(false);
            ctypeView.setIsLongPressCancel(false);
        } else {
            ctypeView.setEnabled(true);
            ctypeView.setIsLongPressCancel(true);
        }
        // The choose-order filters are loaded after the header is displayed, so the values that
        // toOptionsReferorder passes on match the loaded bill.
        recordChooseOrderInfo();
    }
}
