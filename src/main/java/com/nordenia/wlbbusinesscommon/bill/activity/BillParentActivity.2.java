package com.nordenia.wlbbusinesscommon.bill.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDataType;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.view.CustomSetActionBar;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.PDABarCodeScanView;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;

import java.util.ArrayList;

/**
 * Base for bill-entry screens. It holds the bill header (billNdx), the detail, serial-number,
 * attachment and settlement lists, and shared listeners that keep billNdx, the Bluetooth scanner
 * context and the BillChanged flag in step with the header rows.
 */
public abstract class BillParentActivity extends BaseModelActivity
        implements IBill, SubmitBillTool.OnSubmitListener {

    private final String INTENT_MENUMODEL = "menuModel";
    private final String INTENT_CHANGE_ACTIONBAR = "CHANGE";
    private final String INTENT_TITLE_CONTENT = "CONTENT";
    private final String INTENT_BILL_TYPE = "BILL_TYPE";
    private final String INTENT_MODULEID = "menuId";
    protected String choosebillbctypeid = "";
    protected String choosebillbcfullname = "";
    protected String billTitle = "";
    protected boolean viewPrice;
    protected String sQtySum = "";
    protected String sTotalSum = "";
    protected String sTax_TotalSum = "";
    protected String externalVchtypeExtra = "";
    protected String sourceVchtypeExtra = "";
    protected boolean saveLimit = true;
    protected boolean isSubmitFormalBill = true;
    protected boolean showDeadLinDate = false;
    protected boolean bWillUseScanner = true;
    protected int detailType = 0;

    protected BillNdxModel billNdx = new BillNdxModel();
    protected ArrayList<BillDetailModel> billDetails = new ArrayList<>();
    protected ArrayList<BillDetailModel> billDetails2 = new ArrayList<>();
    protected ArrayList<BillDetailModel> billDetails3 = new ArrayList<>();
    protected ArrayList<BillSNModel> billsSns = new ArrayList<>();
    protected ArrayList<BillSNModel> billsSns2 = new ArrayList<>();
    protected ArrayList<BillAttachModel> billAttachs = new ArrayList<>();
    protected ArrayList<BaseAtypeInfo> billSettles = new ArrayList<>();
    protected CustomSetActionBar customActionBar = new CustomSetActionBar();
    protected BluetoothScannerModel mBluetoothScannerModel = new BluetoothScannerModel();

    protected DecimalTextWhatcher watcher = new DecimalTextWhatcher();
    /**
     * Only marks the bill as edited, for rows whose selection needs no header bookkeeping.
     */
    protected WLBSelectListener selectorChangedListener = new WLBSelectListener() {
        @Override
        public void onAfterSelectClick(View view, String cfullname, String ctypeid, Object object) {
            BillChanged = true;
        }

        @Override
        public void onAfterLongClick(View view) {
        }

        @Override
        public void onSelectClick(View view) {
        }
    };
    protected Boolean BillChanged = false;//判断view数据有无更改
    protected Boolean NewStyle = false;
    protected String sVchtype;

    /**
     * Any text edit marks the bill as changed.
     */
    protected WLBAfterTextChangedListener textChangedListener = s -> BillChanged = true;
    protected WLBRowBySelect ctypeView;
    protected WLBRowBySelect ktypeView;
    protected WLBRowBySelect btypeView;
    protected WLBRowBySelect atypeView;
    protected WLBRowBySelect dtypeView;
    protected WLBRowBySelect mtypeView;
    protected WLBRowBySelect etypeView;
    protected WLBRowBySelect reqEtypeView;
    protected WLBRowBySelect inKtypeView;
    protected WLBRowBySelect bctypeView;
    protected WLBRowBySelect reqDtypeView;
    protected WLBRowBySelect arriveDateView;
    protected WLBRowBySelect settletypeView;
    protected BaseInfoSelectorAtypeListView receiptAccountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bill screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_bill_parent);
    }

    protected WLBSelectListener baseSelectorListener = new WLBSelectListener() {
        @Override
        public void onSelectClick(View view) {

            // Returns early when no receipt account view was assigned, so screens without one
            // ignore this click.
            if (receiptAccountView == null) return;
            if (view == receiptAccountView.getAtypeListEditView()) {
                if (!viewPrice) {
                    // With prices hidden, the amount due is masked instead of computed.
                    receiptAccountView.setShouldtotal("***");
                } else {
                    // The amount due is the tax-inclusive total minus wtypetotal. For example
                    // "100" and "30" give 70 before DecimalUtils formats it.
                    receiptAccountView.setShouldtotal(DecimalUtils.totalToZeroWithDouble(
                            DecimalUtils.stringToDouble(billNdx.getBilltaxtotal()) -
                                    DecimalUtils.stringToDouble(billNdx.getWtypetotal()))
                    );
                }
            }

        }

        @Override
        public void onAfterSelectClick(View view,
                                       String cfullname,
                                       String ctypeid,
                                       Object object) {
            BillChanged = true;
            // Stays "" for views that set no relation key. Only the views listed further down pass
            // it on, and reqEtypeView and reqDtypeView share the "etype" and "dtype" keys.
            String interim = "";

            if (view == ctypeView) {
                //记录选择的ctypeId是否相同,不相同删除数据,清空数据
                if (!billNdx.getCtypeid().equals(ctypeid) && (!choosebillbctypeid.equals("") ||
                        billNdx.getSourcevchtype().equals("151"))) {
                    // Items pulled from a chosen bill belong to the old party. They are dropped,
                    // and the source and external links are cleared, only when the id really
                    // changes and a bill was chosen or sourcevchtype is "151".
                    removeDetailFromChooseBill(true);
                    billNdx.externalvchcode = "";
                    billNdx.externalvchtype = "";
                    billNdx.sourcevchcode = "";
                    billNdx.sourcevchtype = "";
                    externalVchtypeExtra = "";
                    sourceVchtypeExtra = "";
                }
                // Assigned after the check above, which compares against the previous id.
                billNdx.ctypeid = ctypeid;
                billNdx.cfullname = cfullname;
                interim = "ctype";
                mBluetoothScannerModel.setTypeid(ctypeView.getValue());

                // Assumes ctypeView's selector delivers a BaseBCInfoModel. Any other object throws
                // ClassCastException here.
                if (((BaseBCInfoModel) object).getIsinternal().equals("true")) {
                    clearCtypeTax();
                }
                refreshBCTypeTotal(ctypeView, billNdx.getCtypeid(), BillDataType.ClientType.CTYPE);
            } else if (view == btypeView) {
                // Same rule as for ctype, but the source type that forces clearing is "150".
                if (!billNdx.getBtypeid().equals(ctypeid) && (!choosebillbctypeid.equals("") ||
                        billNdx.getSourcevchtype().equals("150"))) {
                    removeDetailFromChooseBill(true);
                    billNdx.externalvchcode = "";
                    billNdx.externalvchtype = "";
                    billNdx.sourcevchcode = "";
                    billNdx.sourcevchtype = "";
                    externalVchtypeExtra = "";
                    sourceVchtypeExtra = "";
                }
                // The parameter named ctypeid carries the selected id for whichever view fired.
                billNdx.btypeid = ctypeid;
                billNdx.bfullname = cfullname;
                interim = "btype";
                mBluetoothScannerModel.setTypeid(btypeView.getValue());
                //更新客户和商品税率
                refreshBtypeAndPtypeTax(btypeView.getValue(),
                        ((BTypeInfoListModel.DetailModel) object).getTax());
                refreshBCTypeTotal(btypeView, billNdx.getBtypeid(), BillDataType.ClientType.BTYPE);
            } else if (view == bctypeView) {
                billNdx.bctypeid = ctypeid;
                billNdx.bcfullname = cfullname;
                mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            } else if (view == settletypeView) {
                // sVchtype must be set before any selection, or this equals call throws.
                if (sVchtype.equals("66")) {
                    // The change hook runs only for a different party, and before the new id
                    // overwrites the old one.
                    if (!ctypeid.equals(billNdx.btypeid)) {
                        afterSettleBtypeChange();
                    }
                    billNdx.btypeid = ctypeid;
                    billNdx.bfullname = cfullname;
                    refreshBCTypeTotal(settletypeView, billNdx.getBtypeid(), BillDataType.ClientType.BTYPE);
                } else {
                    if (!ctypeid.equals(billNdx.ctypeid)) {
                        afterSettleBtypeChange();
                    }
                    billNdx.ctypeid = ctypeid;
                    billNdx.cfullname = cfullname;
                    refreshBCTypeTotal(settletypeView, billNdx.getCtypeid(), BillDataType.ClientType.CTYPE);
                }
            } else if (view == ktypeView) {
                interim = "ktype";
            } else if (view == etypeView) {
                interim = "etype";
            } else if (view == reqEtypeView) {
                interim = "etype";
            } else if (view == dtypeView) {
                interim = "dtype";
            } else if (view == reqDtypeView) {
                interim = "dtype";
            } else if (view == mtypeView) {
                billNdx.setMtypeid(ctypeid);
                billNdx.setMfullname(cfullname);
            } else if (view == atypeView) {
                billNdx.setAtypeid(ctypeid);
                billNdx.setAfullname(cfullname);
            }
            if (sVchtype.equals("0511")) {
                if (view == arriveDateView) {
                    // For "0511", the hook runs only when the date actually changes. The scanner
                    // deadline is updated either way.
                    if (!cfullname.equals(billNdx.deadlinedate)) {
                        billNdx.deadlinedate = cfullname;
                        afterKtypeOrArriveDateChange();
                    }
                    mBluetoothScannerModel.setDeadline(cfullname);
                } else if (view == ktypeView) {
                    // In this listener, billNdx.ktypeid is written only on this path.
                    if (!ctypeid.equals(billNdx.ktypeid)) {
                        billNdx.ktypeid = ctypeid;
                        afterKtypeOrArriveDateChange();
                    }
                }
            }

            // The scanner's warehouse is refreshed after every selection, whatever view fired.
            if (ktypeView != null) {
                mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            }
            // Overrides the value just set. With detailType 0 the inbound warehouse is used, so
            // that view must exist.
            if (sVchtype.equals("salebarter")) {
                mBluetoothScannerModel.setKtypeid((detailType == 0 ? inKtypeView : ktypeView).getValue());
            }
            // The relation lookup runs before the subclass hook. bctypeView, and settletypeView
            // under "4", get the hook without the lookup.
            if (view == btypeView || view == ctypeView || view == ktypeView || view == etypeView ||
                    view == reqEtypeView || view == dtypeView || view == reqDtypeView) {
                getUserdefinedRelationInfo(interim, ctypeid);
                afterBaseSelectClick(view, cfullname, ctypeid, object);
            } else if (view == bctypeView || (view == settletypeView && sVchtype.equals("4"))) {
                afterBaseSelectClick(view, cfullname, ctypeid, object);
            }
        }

        @Override
        public void onAfterLongClick(View view) {
            // A long click reads the id and name back from the view rather than from arguments.
            // The same chosen-bill clearing rule as on selection applies.
            if (view == ctypeView) {
                if (!billNdx.getCtypeid().equals(ctypeView.getValue()) && (!choosebillbctypeid.equals("") ||
                        billNdx.getSourcevchtype().equals("151"))) {
                    removeDetailFromChooseBill(true);
                    billNdx.externalvchcode = "";
                    billNdx.externalvchtype = "";
                    billNdx.sourcevchcode = "";
                    billNdx.sourcevchtype = "";
                    externalVchtypeExtra = "";
                    sourceVchtypeExtra = "";
                }
                billNdx.ctypeid = ctypeView.getValue();
                billNdx.cfullname = ctypeView.getName();
                mBluetoothScannerModel.setTypeid(ctypeView.getValue());
                refreshBCTypeTotal(ctypeView, billNdx.ctypeid, BillDataType.ClientType.CTYPE);
            } else if (view == btypeView) {
                if (!billNdx.getBtypeid().equals(btypeView.getValue()) && (!choosebillbctypeid.equals("") ||
                        billNdx.getSourcevchtype().equals("150"))) {
                    removeDetailFromChooseBill(true);
                    billNdx.externalvchcode = "";
                    billNdx.externalvchtype = "";
                    billNdx.sourcevchcode = "";
                    billNdx.sourcevchtype = "";
                    externalVchtypeExtra = "";
                    sourceVchtypeExtra = "";
                }
                billNdx.btypeid = btypeView.getValue();
                billNdx.bfullname = btypeView.getName();
                mBluetoothScannerModel.setTypeid(btypeView.getValue());
                refreshBCTypeTotal(btypeView, billNdx.btypeid, BillDataType.ClientType.BTYPE);
            } else if (view == bctypeView) {
                billNdx.bctypeid = bctypeView.getValue();
                billNdx.bcfullname = bctypeView.getName();
                mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            } else if (view == settletypeView) {
                if (sVchtype.equals("66")) {
                    billNdx.btypeid = settletypeView.getValue();
                    billNdx.bfullname = settletypeView.getName();
                    refreshBCTypeTotal(settletypeView, billNdx.getBtypeid(), BillDataType.ClientType.BTYPE);
                } else {
                    billNdx.ctypeid = settletypeView.getValue();
                    billNdx.cfullname = settletypeView.getName();
                    refreshBCTypeTotal(settletypeView, billNdx.getCtypeid(), BillDataType.ClientType.CTYPE);
                }
            } else if (view == arriveDateView && sVchtype.equals("0511")) {
                mBluetoothScannerModel.setDeadline("");
            }

            // Empties the settlement accounts and shows the empty list.
            if (receiptAccountView != null && view == receiptAccountView.getAtypeListEditView()) {
                billSettles.clear();
                receiptAccountView.setEditAccountList(billSettles);
            }

            if (ktypeView != null) {
                mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            }
            if (sVchtype.equals("salebarter")) {
                mBluetoothScannerModel.setKtypeid((detailType == 0 ? inKtypeView : ktypeView).getValue());
            }
        }
    };
    protected BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both adapter state and connection state changes show the same toast.
            String action = intent.getAction();
            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                showToast("蓝牙设备连接状态已变更");
            } else if (action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
                showToast("蓝牙设备连接状态已变更");
            }
        }
    };

    protected PDABarCodeScanView.OnPDABarCodeScanViewListener onPDABarCodeScanViewListener = new PDABarCodeScanView
            .OnPDABarCodeScanViewListener() {
        @Override
        public void onSearchClick(View view, WLBEditText wlbEditText,
                                  String text) {

            // Soft-key searches and hardware scan results go through the same handler.
            pdaSoftKeyOutputWay(wlbEditText, text);
        }

        @Override
        public void onPDAReceiveResult(WLBEditText wlbEditText, String result) {
            pdaSoftKeyOutputWay(wlbEditText, result);
        }
    };
}
