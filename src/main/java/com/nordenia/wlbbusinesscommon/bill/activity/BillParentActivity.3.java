package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeEditActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillItemWithPriceAdapter;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillItemWithPriceAdapterNewStyle;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillItemWithSettleBillAdapter;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.ViewCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.controls.BaseMoneyEditView;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BillParentActivity  extends BaseModelActivity implements IBill , SubmitBillTool.OnSubmitListener {
    /**
     * Static, so the value is shared by every bill screen. Each initData overwrites it with the
     * rule for the bill type opened most recently.
     */
    protected static boolean canUseBluetoothScan = true;
    protected boolean hasGiftLimit = false;
    protected String sVchtype;
    protected String sVchcode;
    protected String sCheckVchtype;
    protected boolean modifyPrice;
    protected boolean viewPrice;
    protected boolean saveLimit;
    protected BillNdxModel billNdx;
    protected ArrayList<BillDetailModel> billDetails;
    protected ArrayList<BillDetailModel> billDetails2;
    protected ArrayList<BillDetailModel> billDetails3;
    protected ArrayList<BaseAtypeInfo> billSettles;
    protected String billTitle;
    protected BillConfigModel billConfigModel;
    protected BluetoothScannerModel mBluetoothScannerModel;
    /**
     * Boxed Boolean. It must be assigned before showBackNotice, jumpToHistoryReport or the back
     * key run, because comparing a null Boolean with false throws.
     */
    protected Boolean BillChanged;
    /**
     * Boxed Boolean. It must be assigned before initRecycleView, toSelectPtype or addCtypeView
     * unbox it.
     */
    protected Boolean NewStyle;
    protected String externalVchtypeExtra;
    protected String sourceVchtypeExtra;
    protected SharePreferenceUtil mSharePreferenceUtil;
    protected boolean isSubmitFormalBill;
    protected boolean bUploadAnnexFile;

    protected WLBSelectListener selectorChangedListener;

    protected WLBSelectListener baseSelectorListener;

    @Override
    protected void initData() {
        //获取传递过来的数据
        sVchtype = getIntent().getStringExtra("vchtype");
        if (sVchtype == null || sVchtype.equals("")) {
            // Fallback when no "vchtype" extra is given. requireNonNull throws if the intent has
            // no extras at all, and the "menuModel" extra must then be present.
            MenuModel menu = (MenuModel) Objects.requireNonNull(getIntent().getExtras()).getSerializable("menuModel");
            sVchtype = menu.getMenuparam();
        }
        sVchcode = getIntent().getStringExtra("vchcode");
        if (sVchcode == null || sVchcode.equals("")) {
            sVchcode = "0";
        }
        // Wrapping the code in commas makes the later contains() checks match whole codes only.
        // For example, "4" becomes ",4," and matches ",4,66,...", while "14" becomes ",14," and
        // does not match inside ",144,".
        sCheckVchtype = "," + sVchtype + ",";
        billTitle = BillCommon.getBillName(sVchtype);
        getActionBar().setTitle(billTitle);

        billConfigModel = BillUtils.getBillConfigData(this);
        // mBluetoothScannerModel is not assigned here, so it must already be non-null before
        // initData runs.
        mBluetoothScannerModel.setVchtype(sVchtype);
        modifyPrice = BillCommon.modifyBillPrice(sVchtype);
        bUploadAnnexFile = RightsCommon.checkBillDetailLimit(sVchtype, 148);
        hasGiftLimit = RightsCommon.checkBillDetailLimit(sVchtype, 62);
        viewPrice = RightsCommon.checkBillDetailLimit(sVchtype, 145);
        // Bill type "0511" checks its save right against detail limit "1060" instead of its own
        // bill limit.
        if(sVchtype.equals("0511")){
            saveLimit = RightsCommon.checkDetailLimit("1060", 3);
        } else {
            saveLimit = RightsCommon.checkBillDetailLimit(sVchtype, 11);
        }

        // Whether the bill is submitted as a formal bill starts out equal to the save right.
        isSubmitFormalBill = saveLimit;

        mSharePreferenceUtil = new SharePreferenceUtil(mContext);

        String operation = getIntent().getStringExtra("operation");
        // billNdx is also not assigned here and must exist before initData. A missing "operation"
        // extra is stored as "" rather than null.
        billNdx.operation = operation == null ? "" : getIntent().getStringExtra("operation");
        String externalvchtype = getIntent().getStringExtra("externalvchtype");
        // Stored as "" when absent, so isFromExternalVchtype can call equals() on it without a
        // null check.
        billNdx.externalvchtype = externalvchtype != null ? getIntent().getStringExtra("externalvchtype") : "";
        externalVchtypeExtra = billNdx.externalvchtype;
        // Taken from whatever billNdx.sourcevchtype already holds; it is not read from the intent.
        sourceVchtypeExtra = billNdx.sourcevchtype;
        billNdx.vchcode = sVchcode;
        billNdx.vchtype = sVchtype;
        //判断能否使用蓝牙扫描器
        canUseBluetoothScan = canUseBluetoothScan();
        initPDA();
        initBluetoothScanner();
        //获取数据
        getInitBillData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before visibility is adjusted. setMenuItemVisible looks items up by
        // id and needs them to exist already.
        userCreateOptionsMenu(menu);
        setMenuItemVisible(menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void userCreateOptionsMenu(Menu menu){
        // Re-reads the extra from the intent, replacing the value set in initData, with null
        // mapped to "".
        externalVchtypeExtra = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_bill_options_list, menu);
    }

    protected boolean canUseBluetoothScan(){
        // Bill types in this list return false. Because sCheckVchtype is comma-wrapped, only exact
        // codes match.
        return !",4,66,36,93,81,82,144,145,148,".contains(sCheckVchtype);
    }

    protected void setMenuItemVisible(Menu menu) {
        if(isFromExternalVchtype()) {
            MenuItem jumpToHistoryReport = menu.findItem(R.id.jump_to_history_report);
            // findItem returns null if the inflated menu has no such item. An overriding
            // userCreateOptionsMenu must keep this id whenever the bill comes from an external
            // type.
            jumpToHistoryReport.setVisible(false);
        }
    }

    protected MenuItem getMenu_jump_to_history_report(Menu menu) {
        return menu.findItem(R.id.jump_to_history_report);
    }

    protected MenuItem getMenu_bill_options_list(Menu menu) {
        return menu.findItem(R.id.menu_bill_options_list);
    }

    protected MenuItem getMenu_bill_options_historyrecord(Menu menu) {
        return menu.findItem(R.id.menu_bill_options_historyrecord);
    }

    protected MenuItem getMenu_bill_options_referorder(Menu menu) {
        return menu.findItem(R.id.menu_bill_options_referorder);
    }

    /**
     * The custom action view replaces the default item rendering. Tapping the text forwards to
     * onOptionsItemSelected so it acts the same as selecting the item.
     */
    protected void setNewStyleMenuText(final MenuItem menuItem){
        menuItem.setActionView(R.layout.layout_menuitem_text);
        WLBTextViewParent TV_menuText = menuItem.getActionView().findViewById(R.id.menuitem_text);
        TV_menuText.setText("单据记录");
        TV_menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_bill_options_referorder) {
            toOptionsReferorder();
        } else if (id == R.id.menu_bill_options_historyrecord) {
            toOptionsHistoryrecord();
        } else if (id == R.id.jump_to_history_report) {
            toOptionsHistoryBillReport();
        } else if (id == android.R.id.home) {
            // Returning false after the prompt keeps the default up navigation from running. The
            // screen closes only through showBackNotice.
            showBackNotice();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    public void jumpToHistoryReport(Activity activity, Class clazz, String vchCode, String billType) {
        MenuModel mModel = new MenuModel("", "018", "00083", "单据记录", "", "", "", "", "", "", "");
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("menuModel", mModel);
        intent.putExtra("CHANGE", true);
        intent.putExtra("BILL_TYPE", billType);
        intent.putExtra("CONTENT", vchCode);
        intent.putExtra("menuId", "00083");
        // Opens the report at once if nothing changed. Otherwise the user must confirm leaving the
        // unsubmitted bill first.
        if (BillChanged == false) {
            activity.startActivity(intent);
        } else {
            NormalDialog normalDialog = NormalDialog.initTwoBtnDiaog(this,
                    "提示", "单据未提交，确定离开？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            activity.startActivity(intent);
                        }
                    }, new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    });
            normalDialog.show();
        }
    }

    public void showBackNotice() {
        if (BillChanged == false) {
            finish();
        } else {
            NormalDialog normalDialog = NormalDialog.initTwoBtnDiaog(this,
                    "提示", "单据未提交，确定离开？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            finish();
                        }
                    }, new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    });
            normalDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int key = event.getKeyCode();
        // The back key is consumed here and super is skipped, so the activity finishes only
        // through showBackNotice.
        if (key == KeyEvent.KEYCODE_BACK) {
            showBackNotice();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected boolean isFromExternalVchtype(){
        // A null billNdx counts as not external. Otherwise getExternalvchtype() must be non-null.
        if (billNdx == null) return false;
        return  billNdx.getExternalvchtype().equals("visitstore") ||
                billNdx.getExternalvchtype().equals("visitselling") ||
                billNdx.getExternalvchtype().equals("shopsale") ||
                billNdx.getExternalvchtype().equals("visitplan") ||
                billNdx.getExternalvchtype().equals("tempvisit") ;
    }
    protected boolean isSupportPDA() {
        return BillUtils.isSupportPDA();
    }

    //“添加结算账号”和“添加账单”按钮
    protected Button btnSettleAccount, btnSettleBill;
    protected RelativeLayout view_addptype;

    //添加“添加结算账号”和“添加账单”按钮
    protected void addSettleBillHederButton(ViewGroup parent) {
        LinearLayout container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_bill_settlebill_headbutton, null);
        parent.addView(container);
        btnSettleAccount = container.findViewById(R.id.settle_header_btnAddSettletype);
        btnSettleBill = container.findViewById(R.id.settle_header_AddBill);
        view_addptype = container.findViewById(R.id.view_addptype);
        btnSettleAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDefaultFocus();
                selectSettleAccount();
            }
        });
        btnSettleBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDefaultFocus();
                selectSettleBill();
            }
        });
    }

    //‘选择结算方式’按钮布局
    protected void selectSettleAccount() {
        // Bill type "4" opens the receiving-account list with request code 1. All other types open
        // the paying-account list with request code 2. checkTotalView must already be created.
        if (sVchtype.equals("4"))
            ListBaseAtypeEditActivity.startActivityForResult(BillParentActivity.this,
                    "收款账户", "本次核销", checkTotalView.getValue(),
                    billSettles, 1, true, true);
        else
            ListBaseAtypeEditActivity.startActivityForResult(this,
                    "付款账户", "本次核销", checkTotalView.getValue(),
                    billSettles, 2, true, true);
    }

    //‘添加单据’按钮布局
    protected void selectSettleBill() {
        // An empty value means no settlement unit has been chosen. The dialog's continue button
        // opens that selector instead of the bill list.
        if (settletypeView.getValue().equals("")) {
            NormalDialog.initContinueDialogL(mContext, "提示", "请选择结算单位", "选择结算单位"
                    , new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            dialog.dismiss();
                            settletypeView.performClick();
                        }
                    }).show();
            return;
        }
        // The last flag is true only for bill type "66".
        ChooseAccountBillActivity.startActivityForResult(this, billDetails, settletypeView.getValue(), sVchtype.equals("66"));
    }

    protected BaseMoneyEditView checkTotalView;
    protected LinearLayout llytHeader, llytFooter, llytExpand, llytRoot ;
    protected Button btnScanBarcode, btnAddPtype;

    //添加选单品扫单品
    protected void addSelectPtypeView(ViewGroup parent) {
        LinearLayout container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_bill_addptype_common, null);
        parent.addView(container);
        btnScanBarcode = container.findViewById(R.id.btn_Scan_AddPType);
        btnAddPtype = container.findViewById(R.id.btn_AddPType);
        btnScanBarcode.setOnClickListener(v -> {
            resetDefaultFocus();
            toScanBarcode();
        });

        btnAddPtype.setOnClickListener(v -> {
            resetDefaultFocus();
            toSelectPtype();
        });
    }

    //跳转到选择商品
    protected void toSelectPtype() {

        if (NewStyle)
            BaseInfoCommon.selectVisitOrderPtype(this, getBaseListBillConfigModel());
        else
            BaseInfoCommon.selectBillPtype(this, getBaseListBillConfigModel());

    }

    //判断字段是否为空
    protected boolean doBaseInfoValidate(final WLBRowBySelect baseInfoSelectorView, String title, String checkMessage) {
        // An empty name means nothing has been selected yet. Returning false also shows a dialog
        // that opens the selector.
        String curGuid = baseInfoSelectorView.getName();
        if (!curGuid.equals(""))
            return true;
        NormalDialog.initContinueDialogL(mContext, "提示", title, checkMessage, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
                baseInfoSelectorView.performClick();
            }
        }).show();
        return false;
    }

    protected void initBillView() {
        llytRoot = findViewById(R.id.llyt_root);
        // Order matters: the list is built first, then the bottom view is added to the root, and
        // visibility is applied last.
        initRecycleView();
        addBottomView(llytRoot);
        setViewVisible();
    }

    /**
     * 添加RecycleView
     */
    protected RecyclerView recyclerBill;
    protected BillParentItemAdapter recyclerAdapter;

    protected void initRecycleView() {
        recyclerBill = findViewById(R.id.recycler_bill);
        recyclerBill.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAdapter = getBillAdapter();
        recyclerAdapter.setViewPrice(viewPrice);
        // Header and footer are attached before setAdapter. The footer is only added in the old
        // style, though afterSetFooterView runs in both styles.
        recyclerAdapter.addHeaderView(addHeaderView());
        if (!NewStyle) recyclerAdapter.addFooterView(addFooterView());
        afterSetFooterView();

        recyclerBill.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemEventListener(new BillParentItemAdapter.OnItemEventListener() {


            @Override
            public void onItemClick(int position, BillDetailModel billDetailModel) {
                toEditDetailItem(position);
            }

            @Override
            public void onItemDelete(int position, BillDetailModel billDetailModel) {
                // The row is removed before totals are recomputed, so the sums leave it out.
                deleteRowData(position, billDetailModel);
                refreshSumValue();
            }

            @Override
            public void onItemLongClick(int position, BillDetailModel billDetailModel) {
            }
        });

        recyclerAdapter.setOnValueChanged(new BillParentItemAdapter.OnValueChanged() {
            @Override
            public void onValueChanged() {
                refreshSumValue();
            }
        });
    }

    //获取Table
    protected BillParentItemAdapter getBillAdapter() {
        // The price type sets two adapter flags. Type 0 gives (true, true), type 1 gives (true,
        // false), and type 2 gives (false, false).
        int type = BillCommon.getBillPriceType(sVchtype);
        BillParentItemAdapter adapter;
        if (NewStyle) {
            adapter = new BillItemWithPriceAdapterNewStyle(mContext,
                    sVchtype,
                    billDetails,
                    billDetails2,
                    billDetails3,
                    billSettles,
                    type != 2,
                    type == 0);
        } else {
            adapter = new BillItemWithPriceAdapter(mContext,
                    sVchtype,
                    billDetails,
                    billDetails2,
                    billDetails3,
                    billSettles,
                    type != 2,
                    type == 0);
        }
        // Negative quantities are turned off only for bill types 150, 151 and 142.
        adapter.setInputNegativeQty(!(",150,151,142,".contains(sCheckVchtype)));
        adapter.setModifyPrice(modifyPrice);
        return adapter;
    }

    //初始化结算单的表格
    protected BillParentItemAdapter getSettleBillAdapter() {
        BillItemWithSettleBillAdapter adapter;
        adapter = new BillItemWithSettleBillAdapter(mContext,
                sVchtype,
                billDetails,
                billDetails2,
                billDetails3,
                billSettles,
                true,
                true);
        // Settlement bills always accept negative input, whatever the bill type.
        adapter.setInputNegativeQty(true);
        adapter.setModifyPrice(modifyPrice);
        adapter.setOnDeleteItemListener(new BillItemWithSettleBillAdapter.OnDeleteItemListener() {
            @Override
            public void onDeleteItem(int type, int position) {
                // Type 0 means position indexes billSettles; any other type means it indexes
                // billDetails. Each item is removed before its total is recalculated, and an
                // out-of-range position throws.
                if (type == 0) {//删除结算方式
                    billSettles.remove(position);
                    setSettleAccountInfo(billSettles, position);//重新设置合计
                } else {//删除单据
                    billDetails.remove(position);
                    setSettleSettleInfo(position);//重新设置合计
                }
                BillChanged = true;
            }
        });

        adapter.setOnItemTotalChanged(new BillItemWithSettleBillAdapter.OnItemTotalChanged() {
            @Override
            public void onTotalChanged(double inputMoney) {
                // Every per-item edit recalculates the whole total and marks the bill as changed,
                // which turns on the leave-confirmation prompt.
                setSettleBillSettleTotal();//重新设置合计
                BillChanged = true;
            }
        });
        return adapter;
    }

    //添加headerView
    protected View addHeaderView() {
        llytHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_bill_header_container, null);
        addChildHeaderView(llytHeader);
        return llytHeader;
    }

    //添加子类headerView
    protected void addChildHeaderView(ViewGroup parent) {
        addBillDateView(parent);
    }

    //展开与收起的视图
    protected TextView lable_expand;
    protected ImageView image_expand;

    protected void addExpandView(ViewGroup parent) {
        llytExpand = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_bill_expand, null);
        parent.addView(llytExpand);

        lable_expand = llytExpand.findViewById(R.id.textShow);
        lable_expand.setOnClickListener((v) -> {
            toggleExpandView();
        });
        image_expand = llytExpand.findViewById(R.id.imgShow);
        image_expand.setOnClickListener((v) -> {
            toggleExpandView();
        });
    }

    protected void toggleExpandView() {
        // Needs llytFooter to be created. GONE hides the footer and also releases its layout
        // space.
        if (llytFooter.getVisibility() == View.VISIBLE) {
            llytFooter.setVisibility(View.GONE);
            image_expand.setBackgroundResource(R.drawable.icon_arrow_down);
            lable_expand.setText("展开更多");
        } else {
            llytFooter.setVisibility(View.VISIBLE);
            image_expand.setBackgroundResource(R.drawable.icon_arrow_up);
            lable_expand.setText("收起更多");
        }
    }

    //单据日期
    protected WLBRowBySelect billDateView;

    protected void addBillDateView(ViewGroup parent) {
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setWLBSelectListener(selectorChangedListener);
        parent.addView(billDateView);
    }

    //供应商
    protected WLBRowBySelect btypeView;

    protected void addStypeView(ViewGroup parent) {
        btypeView = ViewCommon.addBTypeSelector(this, "供应商", true);
        btypeView.setWLBSelectListener(baseSelectorListener);
        parent.addView(btypeView);
    }

    //客户
    protected WLBRowBySelect ctypeView;

    protected void addCtypeView(ViewGroup parent) {
        ctypeView = ViewCommon.addCTypeSelector(this, "客户", true);
        ctypeView.setWLBSelectListener(baseSelectorListener);
        if (NewStyle) ctypeView.setCtypeUseNewStyle();
        parent.addView(ctypeView);
    }

    //往来单位
    protected WLBRowBySelect bctypeView;

    protected void addBCtypeView(ViewGroup parent) {
        bctypeView = ViewCommon.addBCTypeSelector(this, "往来单位", false);
        bctypeView.setWLBSelectListener(baseSelectorListener);
        parent.addView(bctypeView);
    }

    //结算单位
    protected WLBRowBySelect settletypeView;

    protected void addSettletypeView(ViewGroup parent) {
        // Bill type "66" settles with suppliers. Every other type settles with customers, which
        // matches the flag passed to ChooseAccountBillActivity.
        if (sVchtype.equals("66"))
            settletypeView = ViewCommon.addBTypeSelector(this, "结算单位", true);
        else
            settletypeView = ViewCommon.addCTypeSelector(this, "结算单位", true);
        settletypeView.setWLBSelectListener(baseSelectorListener);
        parent.addView(settletypeView);
    }

    //仓库
    protected WLBRowBySelect ktypeView;

    protected void addKtypeView(ViewGroup parent) {
        ktypeView = ViewCommon.addKTypeSelector(this, "仓库", true);
        ktypeView.setWLBSelectListener(baseSelectorListener);
        parent.addView(ktypeView);
    }

    //发货仓库
    protected void addOutKtypeView(ViewGroup parent) {
        // Reuses the ktypeView field. If a subclass adds both warehouse rows, only the one added
        // last is kept in the field.
        ktypeView = ViewCommon.addKTypeSelector(this, "发货仓库", true);
        ktypeView.setSelectorTitle("发货仓库选择");
        ktypeView.setWLBSelectListener(baseSelectorListener);
        parent.addView(ktypeView);
    }


}
