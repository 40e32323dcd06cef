/*
 * Runs a sale exchange bill screen: the header holds a customer, an "in" warehouse and an "out"
 * warehouse, and two detail lists live in two nested fragments, only one of which is shown at a
 * time. onCreate stores the static INSTANCE before anything else, because each fragment's
 * onCreateView reads INSTANCE for the bill config and the price flag and sends row clicks back to
 * it. The field selectPtype records the active tab, and it decides which list every add, edit,
 * delete and duplicate-serial check works on, and which warehouse the scanner model uses.
 * refreshSumValue totals both lists as out minus in and then re-evaluates the Next button. toNext
 * passes the rows through BillViewDataHolder and the serial lists as intent extras.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.adapter.BillItemRowAdapter;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.ListViewForScrollView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 销售换货单
 */
public class SaleExchangeBillActivity extends BaseBill<NdxModel_SaleExchangeBill, DetailModel_SaleBill> {
    /**
     * Customer selector. Its value goes into the header, the scanner model's typeid and the goods
     * picker config.
     */
    private BaseInfoSelectorView ctypeView;
    private BaseInfoSelectorView inKtypeView;//换入仓库
    private BaseInfoSelectorView outKtypeView;//换出仓库
    /**
     * Tab headers for the two lists. A tap on either one calls changeSelectedPtype.
     */
    private LinearLayout llytInPtype;
    private LinearLayout llytOutPtyp;
    /**
     * Underline indicators under the tab headers. Exactly one is visible at a time.
     */
    private View indicatorInPtype;
    private View indicatorOutPtype;
    /**
     * Each fragment owns its own row list and serial list. No other copy of the rows is kept in
     * the activity.
     */
    private InPtypeFragment inPtypeFragment;
    private OutPtypeFragment outPtypeFragment;
    /**
     * Starts as IN_PTYPE, which matches initFragmentView showing the in fragment first. Every
     * branch on it assumes the value matches the visible fragment.
     */
    private int selectPtype = IN_PTYPE;//当前选中的Ptype(换入商品、换出商品)
    /**
     * Tags used when the fragments are added, and again to find them after the activity is
     * recreated.
     */
    private static final String TAG_INPTYPE = "inptype";
    private static final String TAG_OUTPTYPE = "outptype";
    private static final int IN_PTYPE = 1;//换入商品
    private static final int OUT_PTYPE = 2;//换出商品
    /**
     * Consumed and cleared in onResume. When its extras carry operation "selectcombo", its
     * "billrows" list is appended to the active tab.
     */
    public static Intent INTENT;

    /**
     * Static reference read by InPtypeFragment and OutPtypeFragment to reach the bill config, the
     * price flag and the row editor.
     */
    public static SaleExchangeBillActivity INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set when anything started from there or
        // from the fragments reads it.
        INSTANCE = this;
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("销售换货单");
        // The scanner model gets the same "barterbill" type that getBillType returns.
        mBluetoothScannerModel.setBilltype(getBillType());
        ActivityManager.getInstance().addActivity("SaleExchangeBill", this);
        // Runs after super.onCreate, so both fragment fields are set before onResume or any list
        // operation uses them.
        initFragmentView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent is cleared only inside the "operation" branch below.
        if (INTENT != null) {
            if (INTENT.getExtras().containsKey("operation")) {
                String opr = INTENT.getStringExtra("operation");
                if (opr != null) {
                    if (opr.equals("selectcombo")) {
                        // Each returned row passes through addCalcDetailModel(obj, true) and joins
                        // the active tab's list. For example, with the out tab selected, every
                        // combo row goes to the out list.
                        ArrayList<DetailModel_SaleBill> tempBillDetailList = (ArrayList<DetailModel_SaleBill>) INTENT.getSerializableExtra("billrows");
                        for (DetailModel_SaleBill obj : tempBillDetailList) {
                            if (selectPtype == IN_PTYPE) {
                                inPtypeFragment.getDatas().add(addCalcDetailModel(obj, true));
                            } else {
                                outPtypeFragment.getDatas().add(addCalcDetailModel(obj, true));
                            }
                        }
                        //计算总计数量
                        refreshSumValue();
                    }
                }
                INTENT = null;
            }
        }
        // Page statistics start here and are paired with onPageEnd in onPause.
        StatService.onPageStart(this, "销售换货单SaleExchangeBillp");
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Missing extras become empty strings, so setDefaultData can call equals on
        // externalvchtype without a null check.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");

    }

    @Override
    public void addNdxView(ViewGroup mainLayout) {
        // The customer selector is created with its status display turned on.
        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        ctypeView.setIsShowStatus(true);
        mainLayout.addView(ctypeView);
        //选择换入仓库
        inKtypeView = ViewCommon.addUserDefineSelect(this, "换入仓库", true);
        // Both warehouse selectors share onSelectClickListener, which tells them apart by
        // comparing the view reference.
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        mainLayout.addView(inKtypeView);
        //选择换出仓库
        outKtypeView = ViewCommon.addUserDefineSelect(this, "换出仓库", true);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        mainLayout.addView(outKtypeView);
    }

    @Override
    public void addDetailView(ViewGroup parent) {
        // Inflated without attaching to a parent, then added explicitly. The tab headers and
        // indicators below come from this layout.
        LinearLayout detail = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.sale_exchange_detail_layout, null, false);
        parent.addView(detail);

        btnScanBarcode = (Button) detail.findViewById(R.id.btn_Scan_AddPType);
        btnAddPtype = (Button) detail.findViewById(R.id.btn_AddPType);
        btnScanBarcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Scanning is handled by the base class. Adding goods uses this class's
                // toSelectPtype, which reads the active tab.
                toScanBarcode();
            }
        });
        btnAddPtype.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toSelectPtype();
            }
        });

        llytInPtype = (LinearLayout) detail.findViewById(R.id.llyt_inptype);
        llytOutPtyp = (LinearLayout) detail.findViewById(R.id.llyt_outptype);
        indicatorInPtype = detail.findViewById(R.id.div_inptype);
        indicatorOutPtype = detail.findViewById(R.id.div_outptype);
        llytInPtype.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeSelectedPtype(IN_PTYPE);
            }
        });
        llytOutPtyp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeSelectedPtype(OUT_PTYPE);
            }
        });

    }

    @Override
    public String getBillType() {
        // getBillType returns this same string, which is also given to the scanner model in
        // onCreate and matches the billName set in toSelectPtype.
        return "barterbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initbarterbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return null;
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the sums last computed by refreshSumValue (out minus in) and the three selectors
        // into the header model. Stale sums would be saved if refreshSumValue had not run after
        // the last row change.
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        billNdxModel.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);
        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();
        billNdxModel.inktypeid=inKtypeView.getValue();
        billNdxModel.inkfullname=inKtypeView.getName();
        billNdxModel.outktypeid=outKtypeView.getValue();
        billNdxModel.outkfullname=outKtypeView.getName();
    }

    @Override
    public void setNextEnable() {
        // Next is enabled only when both lists have at least one row and the customer and both
        // warehouses have non-empty names. An empty value with a non-empty name still counts as
        // filled.
        btnNext.setEnabled((inPtypeFragment.getDatas().size() > 0 && outPtypeFragment.getDatas().size() > 0 && !StringUtils.isNullOrEmpty(inKtypeView.getName())
                && !StringUtils.isNullOrEmpty(outKtypeView.getName()) && !StringUtils.isNullOrEmpty(ctypeView.getName())));
    }

    @Override
    protected void displayBillData() {
        // In edit mode, the header, the in and out rows and the in and out serial lists all come
        // from separate intent extras. Otherwise, defaults are filled in.
        if (billNdxModel.operation.equals("edit")) {
            Object ndx = getIntent().getSerializableExtra("billndx");
            ArrayList<Object> inrows = (ArrayList<Object>) getIntent().getSerializableExtra("billrowsin");
            ArrayList<BillSNModel> insns = (ArrayList<BillSNModel>) getIntent().getSerializableExtra("billsnin");
            ArrayList<Object> outrows = (ArrayList<Object>) getIntent().getSerializableExtra("billrowsout");
            ArrayList<BillSNModel> outsns = (ArrayList<BillSNModel>) getIntent().getSerializableExtra("billsnout");
            displayDataFromModel(ndx, inrows, insns, outrows, outsns);

        } else {
            setDefaultData();
        }
    }

    private void displayDataFromModel(Object ndx, ArrayList<Object> inrows, ArrayList<BillSNModel> insns, ArrayList<Object> outrows, ArrayList<BillSNModel> outsns) {
        // The header model is replaced by the passed object, so the external voucher fields set in
        // initParams are overwritten by the edited bill's own values.
        billNdxModel = (NdxModel_SaleExchangeBill) ndx;
        displayNdxDataByView(billNdxModel);
        displayDetailData(inrows, outrows);
        setSNData(insns, outsns);
    }

    protected void displayDetailData(ArrayList<Object> inrows, ArrayList<Object> outrows) {
        //填充数据
        if (inrows != null && inrows.size() > 0) {
            inPtypeFragment.getDatas().clear();
            DetailModel_SaleBill model;
            for (int i = 0; i < inrows.size(); i++) {
                model = (DetailModel_SaleBill) inrows.get(i);
                model = addCalcDetailModel(model, true);
                inPtypeFragment.getDatas().add(model);
            }
        }
        if (outrows != null && outrows.size() > 0) {
            outPtypeFragment.getDatas().clear();
            DetailModel_SaleBill model;
            for (int i = 0; i < outrows.size(); i++) {
                model = (DetailModel_SaleBill) outrows.get(i);
                model = addCalcDetailModel(model, true);
                outPtypeFragment.getDatas().add(model);
            }
        }
        // A single recount runs after both lists are filled, which also updates the labels set in
        // displayNdxDataByView.
        refreshSumValue();

    }

    private void setSNData(ArrayList<BillSNModel> insns, ArrayList<BillSNModel> outsns) {
        // A null serial list keeps the fragment's existing list, which starts out empty.
        if (insns != null) {
            inPtypeFragment.setSns(insns);
        }
        if (outsns != null) {
            outPtypeFragment.setSns(outsns);
        }
    }

    @Override
    public void displayNdxDataByView(NdxModel_SaleExchangeBill billNdxModel) {
        ctypeView.setName(billNdxModel.cfullname);
        ctypeView.setValue(billNdxModel.ctypeid);
        inKtypeView.setName(billNdxModel.getInKfullname());
        inKtypeView.setValue(billNdxModel.getInKtypeid());
        outKtypeView.setName(billNdxModel.getOutkfullname());
        outKtypeView.setValue(billNdxModel.getOutktypeid());
        // These labels show the stored header values only until refreshSumValue overwrites them
        // with the in/out breakdown.
        label_BillQty.setText(billNdxModel.getBillqty());
        label_BillTotal.setText(billNdxModel.getBilltotal());
        // Only an edited bill that has an external voucher type gets its customer locked.
        if (!StringUtils.isNullOrEmpty(billNdxModel.getExternalvchtype()) && billNdxModel.operation.equals("edit")) {
            ctypeView.setEnabled(false);
        }
        // The scanner model points at the in warehouse, matching the tab that is selected by
        // default.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
    }

    @Override
    public void setDefaultData() {
        // For these four external voucher types, the customer comes from intent extras and the
        // selector is locked. Otherwise the bill config's default customer is used. The in
        // warehouse is not filled here, so it starts empty.
        if (billNdxModel.externalvchtype.equals("visitselling") ||
                billNdxModel.externalvchtype.equals("shopsale") ||
                billNdxModel.externalvchtype.equals("visitplan") ||
                billNdxModel.externalvchtype.equals("tempvisit")) {
            billNdxModel.cfullname = getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");
            ctypeView.setName(billNdxModel.cfullname);
            ctypeView.setValue(billNdxModel.ctypeid);
            ctypeView.setEnabled(false);
        } else {
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
        }

        // Applied again after the branch so the else path, which only sets the model, also reaches
        // the selector.
        ctypeView.setName(billNdxModel.cfullname);
        ctypeView.setValue(billNdxModel.ctypeid);

        // The out warehouse always defaults from the bill config, whatever the external voucher
        // type.
        billNdxModel.outktypeid = billConfigModel.outktypeid;
        billNdxModel.outkfullname = billConfigModel.outkfullname;

        outKtypeView.setName(billNdxModel.outkfullname);
        outKtypeView.setValue(billNdxModel.outktypeid);

        // Agent and department come from app settings. No view shows them here, but they travel in
        // billNdxModel.
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());

    }

    /**
     * 选择存货档案 返回刷新当前的行和当前合计数据
     */
    @Override
    protected void refreshSumValue() {

        // Both tabs' adapters are notified. The totals below cover both lists.
        inPtypeFragment.refreshData();
        // Both adapters are refreshed before summing, because either list may have changed.
        outPtypeFragment.refreshData();
        DetailModel_SaleBill billDetailTemp;
        ArrayList<Object> tempArr = null;
        double inqty = 0;
        double intotal = 0;
        double outqty = 0;
        double outtotal = 0;
        double intaxtotal = 0;
        double outtaxtotal = 0;

        tempArr = inPtypeFragment.getDatas();
        for (Object billDetail : tempArr) {
            billDetailTemp = (DetailModel_SaleBill) billDetail;
            inqty += ComFunc.StringToDouble(billDetailTemp.getQty());
            String temptotal = billDetailTemp.getTotal();
            // The row amount is the plain total, replaced by the discount total when discounts are
            // on, then by the tax total when tax is on. With both flags on, the tax total wins.
            if (billConfigModel.discount) {//启用折扣
                temptotal = billDetailTemp.getDiscounttotal();
            }
            if (billConfigModel.hastax) {//启用含税
                temptotal = billDetailTemp.getTax_total();
            }
            intotal += ComFunc.StringToDouble(temptotal);
            // The tax total is summed separately, whatever the flags, for billtaxtotal.
            intaxtotal += ComFunc.StringToDouble(billDetailTemp.getTax_total());
        }
        tempArr = outPtypeFragment.getDatas();
        for (Object billDetail : tempArr) {
            billDetailTemp = (DetailModel_SaleBill) billDetail;
            outqty += ComFunc.StringToDouble(billDetailTemp.getQty());
            String temptotal = billDetailTemp.getTotal();
            if (billConfigModel.discount) {//启用折扣
                temptotal = billDetailTemp.getDiscounttotal();
            }
            if (billConfigModel.hastax) {//启用含税
                temptotal = billDetailTemp.getTax_total();
            }
            outtotal += ComFunc.StringToDouble(temptotal);
            outtaxtotal += ComFunc.StringToDouble(billDetailTemp.getTax_total());
        }
        // Differences are out minus in. For example, in 3 units worth 30 and out 5 units worth 50
        // give qty 2 and total 20. The result is negative when more goods come in than go out.
        double qty = outqty - inqty;
        double total = outtotal - intotal;
        double taxtotal = outtaxtotal - intaxtotal;
        // These fields feed beforeSaveBill and checkValidity, so they must be refreshed after
        // every row change.
        sQtySum = ComFunc.RemoveZero(qty);
        sTotalSum = ComFunc.RemoveZero(total);
        sTaxTotalSum = ComFunc.TotalZeroToEmpty(Double.valueOf(taxtotal));
        // The quantity label shows the in and out counts separately, not their difference.
        label_BillQty.setText(String.format("换入%s\n" + "换出%s\n", ComFunc.RemoveZero(Double.valueOf(inqty)), ComFunc.RemoveZero(Double.valueOf(outqty))));


        // When prices are hidden, all three amounts show the mask constant, while the computed
        // sums stay unchanged in the fields.
        String sintotal = viewPrice ? ComFunc.RemoveZero(intotal) : ConstValue.PASWORDDISP;
        String souttotal = viewPrice ? ComFunc.RemoveZero(outtotal) : ConstValue.PASWORDDISP;
        String stotal = viewPrice ? sTotalSum : ConstValue.PASWORDDISP;
        label_BillTotal.setText("金额￥" + sintotal + "\n" + "金额￥" + souttotal + "\n" + "差额￥" + stotal);


        // Next is re-evaluated after every recount, because row counts may have changed.
        setNextEnable();

    }


    @Override
    public boolean checkValidity() {
        // Repeats the list checks from setNextEnable and shows a toast for whichever list is
        // empty, starting with the in list.
        if (inPtypeFragment.getDatas().size() <= 0) {
            showToast("请选择换入商品");
            return false;
        }

        if (outPtypeFragment.getDatas().size() <= 0) {
            showToast("请选择换出商品");
            return false;
        }
        // The out-minus-in difference must lie within ±1E08. Exactly 100000000 passes, and
        // 100000001 is rejected. It uses sTotalSum from the last refresh.
        if (ComFunc.totalToZeroReturnDouble(sTotalSum) > 1E08 ||
                ComFunc.totalToZeroReturnDouble(sTotalSum) < -1E08) {
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }

    @Override
    protected void removeDetailFromChooseBill(boolean isSort) {

    }

    @Override
    public void toNext() {
        // Rows travel through the BillViewDataHolder singleton, while serial lists, models and
        // flags travel as intent extras.
        Intent intent = new Intent(mContext, SaleExchangeBillTitle.class);
        intent.putExtra("billndxmodel", billNdxModel);
        intent.putExtra("billconfigmodel", billConfigModel);
        //界面跳转数据保存
        BillViewDataHolder.getInstance().setIndetails(inPtypeFragment.getDatas());
        intent.putExtra("billsnlistin", inPtypeFragment.getSns());
        BillViewDataHolder.getInstance().setOutdetails(outPtypeFragment.getDatas());
        intent.putExtra("billsnlistout", outPtypeFragment.getSns());
        intent.putExtra("viewprice", viewPrice);
        // The flag is true only when the header's operation equals "edit".
        intent.putExtra("ismodifybill", billNdxModel.operation.equals("edit"));
        startActivityForResult(intent, 100);
    }

    @Override
    protected boolean hasSameSN(String snStr) {
        // A null serial is never a duplicate. Spaces are stripped from both sides, so "A 1"
        // matches "A1".
        if (snStr == null) return false;
        DetailModel_SaleBill exsit;
        ArrayList<Object> tempArr = null;
        snStr = snStr.replaceAll(" ", "");
        // Only the active tab's rows are searched, so the same serial in the other list is not
        // reported.
        if (selectPtype == IN_PTYPE) {
            tempArr = inPtypeFragment.getDatas();
        } else {
            tempArr = outPtypeFragment.getDatas();
        }
        for (int j = 0; j < tempArr.size(); j++) {
            exsit = (DetailModel_SaleBill) tempArr.get(j);
            // A serial that is empty after stripping spaces never matches, and rows without a
            // serial are skipped.
            if (exsit.getSn() != null && !snStr.equals("")) {
                String exsitStr = exsit.getSn().replaceAll(" ", "");
                if (exsitStr.equals(snStr))
                    return true;
            }
        }

        return false;
    }

    /**
     * 初始化FragmentView
     */
    private void initFragmentView(Bundle savedInstanceState) {
        // After recreation, the fragment manager already holds both fragments, so they are found
        // by tag. Adding them again would put duplicates in the container.
        if (savedInstanceState != null) {
            inPtypeFragment = (InPtypeFragment) getSupportFragmentManager().findFragmentByTag(TAG_INPTYPE);
            outPtypeFragment = (OutPtypeFragment) getSupportFragmentManager().findFragmentByTag(TAG_OUTPTYPE);
        } else {
            inPtypeFragment = InPtypeFragment.instance();
            outPtypeFragment = OutPtypeFragment.instance();
        }
        if (savedInstanceState == null) {
            // On a fresh start, both fragments go into the same container with out hidden and in
            // shown, matching the initial selectPtype.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, inPtypeFragment, TAG_INPTYPE)
                    .add(R.id.fragment_content, outPtypeFragment, TAG_OUTPTYPE)
                    .hide(outPtypeFragment)
                    .show(inPtypeFragment)
                    .commit();
        }
    }

    private void changeSelectedPtype(int type) {
        // selectPtype is set first, so any later add, edit or delete routes to the newly shown
        // list.
        selectPtype = type;
        if (type == IN_PTYPE) {
            indicatorInPtype.setVisibility(View.VISIBLE);
            indicatorOutPtype.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .hide(outPtypeFragment)
                    .show(inPtypeFragment)
                    .commit();

            // The scanner model's warehouse follows the visible tab: the in warehouse here, the
            // out warehouse in the else branch.
            mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());

        } else {
            indicatorInPtype.setVisibility(View.INVISIBLE);
            indicatorOutPtype.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .hide(inPtypeFragment)
                    .show(outPtypeFragment)
                    .commit();
            mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());

        }

    }

    /**
     * 可以被继承重写
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 384 && resultCode == RESULT_OK) {
            bt.connect(data);
        }
        // This check is separate from the 384 check above, so any OK result then runs through the
        // request-code chain below.
        if (resultCode == RESULT_OK) {
            DetailModel_SaleBill billDetail;
            // The goods picker and the quantity editor add rows, and the row editor returns an
            // edited row. Each path recomputes the totals afterwards.
            if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {
                addBillDetailByBillPtype(data);
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_EDIT_DETAIL) {
                // 得到新Activity 关闭后返回的数据
                Bundle extras = data.getExtras();
                billDetail = (DetailModel_SaleBill) extras.getSerializable("billDetail");
                // The position defaults to 0. The row at that position in the active list is
                // replaced. This relies on the active tab being the same one that opened the
                // editor in toEditDetailItem.
                int position = extras.getInt("position", 0);
                if (selectPtype == IN_PTYPE) {
                    inPtypeFragment.getDatas().set(position, addCalcDetailModel(billDetail, false));
                    // The whole serial list of the active tab is replaced by the editor's returned
                    // list, not merged with it.
                    inPtypeFragment.setSns((ArrayList<BillSNModel>) data.getSerializableExtra("billsn"));
                } else {
                    outPtypeFragment.getDatas().set(position, addCalcDetailModel(billDetail, false));
                    outPtypeFragment.setSns((ArrayList<BillSNModel>) data.getSerializableExtra("billsn"));
                }

                // Runs after the replacement, so the edited row itself is also detached if its
                // combo was modified.
                checkComboModify(billDetail);
                //计算总计数量

                refreshSumValue();
            } else if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                addBillDetailByBillPtype(data);
                refreshSumValue();
                // After a confirmed quantity edit, the rows are added, the totals are refreshed
                // and then the dialog reference is cleared.
                setQtyDialogInstanceToNull();
            }

        } else if (requestCode == ConstResult.REQUEST_QTYEDIT)
        {
            // The qty dialog reference is cleared for REQUEST_QTYEDIT even when the picker was cancelled.
            setQtyDialogInstanceToNull();
        }
    }

    /**
     * 倘若修改的是组合商品,则删除组合商品的附件
     *
     * @param model
     */
    private void checkComboModify(DetailModel_SaleBill model) {
        // A row belongs to a combo through the pair comboid plus dlycomboid. If either is "0", the
        // row is treated as standalone and nothing changes.
        String comboid = model.getComboid();
        String dlycomboid = model.getDlycomboid();
        if (comboid.equals("0") || dlycomboid.equals("0")) {
            return;
        }
        // When the combo is marked modified, every row in the active list that has both ids,
        // including the row itself if it is still present, has them reset to "0" and its suite qty
        // set to "0". For example, three rows sharing combo 7/12 all become plain rows.
        if (model.isComboModified) {
            if (selectPtype == IN_PTYPE) {
                for (int i = 0; i < inPtypeFragment.getDatas().size(); i++) {
                    DetailModel_Bill row = (DetailModel_Bill) inPtypeFragment.getDatas().get(i);
                    if (row.getComboid().equals(comboid) && row.getDlycomboid().equals(dlycomboid)) {
                        row.setComboid("0");
                        row.setDlycomboid("0");
                        row.setPtypesuiteqty("0");
                    }
                }
            } else {
                for (int i = 0; i < outPtypeFragment.getDatas().size(); i++) {
                    DetailModel_Bill row = (DetailModel_Bill) outPtypeFragment.getDatas().get(i);
                    if (row.getComboid().equals(comboid) && row.getDlycomboid().equals(dlycomboid)) {
                        row.setComboid("0");
                        row.setDlycomboid("0");
                        row.setPtypesuiteqty("0");
                    }
                }
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // info.id is used as the list position. Item id 0 is the only menu entry the fragments
        // add.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 0: {
                DetailModel_SaleBill rowData = null;
                int position = (int) info.id;
                if (selectPtype == IN_PTYPE) {
                    rowData = (DetailModel_SaleBill) inPtypeFragment.getDatas().get(position);
                    // "0" means the row has no linked serials. Otherwise, every serial with the
                    // same snrelationdlyorder is removed, and i-- keeps the index on the element
                    // that shifted into the removed slot.
                    if (!rowData.getSnrelationdlyorder().equals("0")) {
                        //删除与其相关联的SN
                        for (int i = 0; i < inPtypeFragment.getSns().size(); i++) {
                            BillSNModel snData = inPtypeFragment.getSns().get(i);
                            if (snData.getSnrelationdlyorder().equals(rowData.getSnrelationdlyorder())) {
                                inPtypeFragment.getSns().remove(snData);
                                i--;
                            }
                        }
                    }
                    // Removal is by object, so it removes the first element equal to rowData,
                    // which is the row just read at that position.
                    inPtypeFragment.getDatas().remove(rowData);
                } else {
                    rowData = (DetailModel_SaleBill) outPtypeFragment.getDatas().get(position);
                    if (!rowData.getSnrelationdlyorder().equals("0")) {
                        //删除与其相关联的SN
                        for (int i = 0; i < outPtypeFragment.getSns().size(); i++) {
                            BillSNModel snData = outPtypeFragment.getSns().get(i);
                            if (snData.getSnrelationdlyorder().equals(rowData.getSnrelationdlyorder())) {
                                outPtypeFragment.getSns().remove(snData);
                                i--;
                            }
                        }
                    }
                    outPtypeFragment.getDatas().remove(rowData);
                }
                // The deleted row is flagged so checkComboModify detaches any remaining rows of
                // the same combo from the active list.
                rowData.isComboModified = true;
                checkComboModify(rowData);
                /*
                 * 计算总计
				 */
                refreshSumValue();
            }
            break;
            default:
                break;
        }
        // Returns false after handling, including for ids it does not handle.
        return false;
    }

    /**
     * 选择商品
     */
    @Override
    protected void toSelectPtype() {
        BaseListBillConfigModel baseListBillConfig = null;
        if (selectPtype == IN_PTYPE) {
            // The picker is scoped to the customer and the active tab's warehouse, so goods for
            // the out list are chosen against the out warehouse.
            baseListBillConfig = new BaseListBillConfigModel(ctypeView.getValue(), inKtypeView.getValue());
        } else {
            baseListBillConfig = new BaseListBillConfigModel(ctypeView.getValue(), outKtypeView.getValue());
        }
        // Negative quantities are refused, the storage unit flag is the string "false", and the
        // picker gets the view-price and modify-price permissions.
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = modifyPrice;
        baseListBillConfig.billName = "barterbill";
        BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
    }

    @Override
    protected void toEditDetailItem(int position) {
        Intent intent = new Intent();
        intent.setClass(this, SaleExchangeBillDetailEdit.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_ctypeid", ctypeView.getValue());
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        // The in side always allows manual block number input. The out side follows the app
        // setting. Each side sends its own warehouse, row and serial list.
        if (selectPtype == IN_PTYPE) {
            intent.putExtra("billdetail_ktypeid", inKtypeView.getValue());
            intent.putExtra("billdetail_rowdata", (Serializable) inPtypeFragment.getDatas().get(position));
            intent.putExtra("billdetail_snlist", inPtypeFragment.getSns());
            intent.putExtra("billdetail_inputblockno", true);
        } else {
            intent.putExtra("billdetail_ktypeid", outKtypeView.getValue());
            intent.putExtra("billdetail_rowdata", (Serializable) outPtypeFragment.getDatas().get(position));
            intent.putExtra("billdetail_snlist", outPtypeFragment.getSns());
            intent.putExtra("billdetail_inputblockno", AppSetting.getAppSetting().getManualEntryBlocknoBool());
        }
        intent.putExtra("billDetail_viewprice", viewPrice);
        // The result comes back as TO_EDIT_DETAIL with the same position.
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售换货单SaleExchangeBillp");
    }

    /**
     * Holds the "in" rows and their serials. The adapter wraps the datas list object itself, so
     * callers change the list through getDatas and then call refreshData to redraw. onCreateView
     * reads INSTANCE, so the activity must have assigned it before this fragment's view is
     * created.
     */
    public static class InPtypeFragment extends BaseFragment {
        private BillItemRowAdapter mAdapter;
        private ListViewForScrollView mListView;
        private ArrayList<Object> datas = new ArrayList<>();
        private ArrayList<BillSNModel> sns = new ArrayList<>();

        public static InPtypeFragment instance() {
            return new InPtypeFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_first_bill_detail_common_exchange, container, false);
            mListView = (ListViewForScrollView) view.findViewById(R.id.listview_detail);
            // Passing datas directly makes the adapter and getDatas share one list.
            mAdapter = new BillItemRowAdapter(getActivity(), datas, INSTANCE.billConfigModel);
            mAdapter.setShowPrice(true);
            mAdapter.setViewPrice(INSTANCE.viewPrice);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // The clicked list position goes to the activity's editor. This assumes this
                    // fragment is the active tab, because toEditDetailItem branches on
                    // selectPtype.
                    INSTANCE.toEditDetailItem(arg2);
                }
            });
            mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // Menu item id 0 is handled as delete in onContextItemSelected case 0.
                    menu.add(0, 0, 0, com.nordenia.wlbgmpad.R.string.delete);
                }
            });
            return view;
        }

        public void refreshData() {
            mAdapter.notifyDataSetChanged();
        }

        public ArrayList<Object> getDatas() {
            return datas;
        }

        /**
         * Replaces the list reference held in the field, but the adapter keeps the list it
         * received in onCreateView.
         */
        public void setDatas(ArrayList<Object> datas) {
            this.datas = datas;
        }

        public ArrayList<BillSNModel> getSns() {
            return sns;
        }

        /**
         * Replaces the serial list reference, and later getSns calls return the new list.
         */
        public void setSns(ArrayList<BillSNModel> sns) {
            this.sns = sns;
        }
    }

    /**
     * Same structure as InPtypeFragment, but for the "out" rows. A separate class and tag keep the
     * two lists and their serials apart.
     */
    public static class OutPtypeFragment extends BaseFragment {
        private BillItemRowAdapter mAdapter;
        private ListViewForScrollView mListView;
        private ArrayList<Object> datas = new ArrayList<>();
        private ArrayList<BillSNModel> sns = new ArrayList<>();

        public static OutPtypeFragment instance() {
            return new OutPtypeFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_first_bill_detail_common_exchange, container, false);
            mListView = (ListViewForScrollView) view.findViewById(R.id.listview_detail);
            // Like the in fragment, it reads the bill config and price flag from INSTANCE when its
            // view is created.
            mAdapter = new BillItemRowAdapter(getActivity(), datas, INSTANCE.billConfigModel);
            mAdapter.setShowPrice(true);
            mAdapter.setViewPrice(INSTANCE.viewPrice);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    INSTANCE.toEditDetailItem(arg2);
                }
            });
            mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    menu.add(0, 0, 0, com.nordenia.wlbgmpad.R.string.delete);
                }
            });
            return view;
        }

        public void refreshData() {
            mAdapter.notifyDataSetChanged();
        }

        public ArrayList<Object> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<Object> datas) {
            this.datas = datas;
        }

        public ArrayList<BillSNModel> getSns() {
            return sns;
        }

        public void setSns(ArrayList<BillSNModel> sns) {
            this.sns = sns;
        }
    }

    /**
     * Shared by both warehouse selectors. Selecting sets the name and value, re-checks Next, and
     * points the scanner model at the customer and the active tab's warehouse. A long click clears
     * the selector and then does the same updates.
     */
    private RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {

        @Override
        public void onSelectClick(View view) {
            // Any view other than inKtypeView opens the out-warehouse picker.
            if (view == inKtypeView) {
                BaseInfoCommon.baseInKtypeInfo(SaleExchangeBillActivity.this, "true");
            } else {
                BaseInfoCommon.baseOutKtypeInfo(SaleExchangeBillActivity.this, "true");
            }
        }

        @Override
        public void onAfterSelectClick(View view, String name, String value, BaseInfoModel data) {
            ((BaseInfoSelectorView) view).setName(name);
            ((BaseInfoSelectorView) view).setValue(value);
            setNextEnable();
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            if (selectPtype == IN_PTYPE) {
                mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            } else {
                mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
            }
        }

        @Override
        public void onAfterLongClick(View view) {
            ((BaseInfoSelectorView) view).setName("");
            ((BaseInfoSelectorView) view).setValue("");
            // After clearing, Next is disabled, because setNextEnable requires a non-empty
            // warehouse name.
            setNextEnable();
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            if (selectPtype == IN_PTYPE) {
                mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            } else {
                mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
            }
        }
    };
}
