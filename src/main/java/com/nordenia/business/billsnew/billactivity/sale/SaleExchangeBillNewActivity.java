/*
 * Drives a sale exchange bill screen with two item lists: incoming rows in billDetailList with SN
 * entries in billSNList, and outgoing rows in outDetailsList with SN entries in outSnsList. The
 * field selectPtype picks which pair the add, edit, delete, pick and adapter paths touch. Header
 * selectors, footer totals and optional fields go into the base layout. onSelectClickListener and
 * two text watchers keep billNdxModel and the scanner model in step with input. refreshSumValue
 * sums both lists and stores the outgoing-minus-incoming net as the bill's quantity and totals. On
 * save, submitBill validates, copies the views into billNdxModel through beforeSaveBill, and lets
 * SubmitBillToolfromv300 pull a JSON body holding the title, settlement, both detail lists and
 * both SN lists.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.sale.SaleExchangeBillDetailEdit;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.business.billsnew.adapter.BillItemWithPriceAdapter;
import com.nordenia.business.billsnew.billinterface.BaseBillNew;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.business.billsnew.billinterface.JudgeHasSamePtype;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.BaseMoneyTotalAndInOut;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类描述：销售换货单
 */

public class SaleExchangeBillNewActivity extends BaseBillNew<NdxModel_SaleExchangeBill, DetailModel_SaleBill> {

    //换入商品
    private static final int IN_PTYPE = 1;
    //换出商品
    private static final int OUT_PTYPE = 2;
    //当前选择的是换入还是换出商品
    private int selectPtype = IN_PTYPE;
    //经办人
    private BaseInfoSelectorView etypeView;
    //部门
    private BaseInfoSelectorView dtypeView;
    //客户
    private BaseInfoSelectorView ctypeView;
    /**
     * The in and out ktype selectors supply the ktype ids for the incoming and outgoing lists.
     * Their values are stamped onto a row before it is edited, sent as each detail's ktypeid, and
     * fed to the scanner model according to selectPtype.
     */
    private BaseInfoSelectorView inKtypeView;
    private BaseInfoSelectorView outKtypeView;
    private DateSelectorView billDateView;
    /**
     * Tappable tab areas for the incoming and outgoing lists. They are found in the layout that
     * addSelectPtypeView inflates, so they stay null until that method runs.
     */
    private LinearLayout llytInPtype, llytOutPtyp;
    /**
     * Marker views under the two tabs. changeSelectedPtype shows one and sets the other to
     * INVISIBLE, which keeps its space in the layout.
     */
    private View indicatorInPtype, indicatorOutPtype;

    //合计金额
    private BaseMoneyTotalAndInOut totalView;
    //销售抹零
    private BaseMoneyEditView wtypeTotalView;
    //应收金额
    private BaseMoneyEditView realTotalView;
    //收款账户
    private BaseInfoSelectorAtypeListView receiptAccountView;

    /**
     * Optional text fields, each created only when its billConfigModel.userdefinedNN flag is set.
     * Every later read and write of these fields is gated by the same flag, because the field is
     * null when its flag is off.
     */
    private BaseTextEditView userdefined01View, userdefined02View, userdefined03View, userdefined04View, userdefined05View;
    /**
     * Always created in addChildFooterView, so beforeSaveBill and displayNdxDataByView use it
     * without a null or config check.
     */
    private LabelMultiEditView commentView;

    /**
     * Registers this screen with ActivityManager under the key "SaleExchangeBill". It primes the
     * scanner model with this bill type and with the incoming-ktype prompt, which matches the
     * initial selectPtype of IN_PTYPE.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("SaleExchangeBill",this);
        mBluetoothScannerModel.setBilltype(getBillType());
        mBluetoothScannerModel.setToastmsg("请选择换入仓库");
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_barter);
    }

    /**
     * The page start here and the page end in onPause pass the same label string. Keep the two
     * identical so StatService can pair each visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "SaleExchangeBillp 销售换货单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SaleExchangeBillp 销售换货单");
    }

    /**
     * True only when the model exists, externalvchtype is non-null, and it equals one of the two
     * listed source types exactly. The null checks come first, so equals is never called on null.
     * The empty string that initParams stores for a missing extra gives false.
     */
    @Override
    protected boolean isChooseBill() {
        return (billNdxModel != null
                && billNdxModel.externalvchtype != null
                && (billNdxModel.getExternalvchtype().equals("saleordertosalebill")
                || billNdxModel.getExternalvchtype().equals("salebacktosalebill")));
    }

    @Override
    protected BillItemParentAdapter getBillAdapter() {
        return new BillItemWithPriceAdapter(mContext, billDetailList, billConfigModel,
                true, true);
    }

    /**
     * The header model is created before super.initParams() runs. After that, the external voucher
     * type and code are copied from the launching intent, and a missing extra is stored as ""
     * instead of null. The model therefore never holds null for these two fields when this method
     * returns.
     */
    @Override
    protected void initParams() {
        billNdxModel = new NdxModel_SaleExchangeBill();
        super.initParams();
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" :
                getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") != null ? getIntent().getStringExtra("externalvchcode") : "";
    }

    /***
     * 单据剔除条目
     */
    @Override
    protected void deleteRowData(int index, Object o) {
        // Sends the removal to the list pair of the current tab. The index is a position in the
        // list the adapter shows, and changeSelectedPtype keeps that list the same as the tab's
        // own list.
        if (selectPtype == IN_PTYPE) {
            deleteExchangeRowData(billDetailList, billSNList, index);
        } else {
            deleteExchangeRowData(outDetailsList, outSnsList, index);
        }
    }

    /**
     * Removes one row together with every SN entry whose snrelationdlyorder equals the row's key.
     * A row whose key is "0" is removed without scanning the SN list at all.
     */
    private void deleteExchangeRowData(ArrayList<DetailModel_SaleBill> detailList, ArrayList<BillSNModel> billSNList, int index) {
        DetailModel_SaleBill deleteDlyOrder = detailList.get(index);
        if (!deleteDlyOrder.getSnrelationdlyorder().equals("0")) {
            for (int j = 0; j < billSNList.size(); j++) {
                BillSNModel snModelTmp = billSNList.get(j);
                if (snModelTmp.getSnrelationdlyorder().equals(deleteDlyOrder.getSnrelationdlyorder())) {
                    billSNList.remove(snModelTmp);
                    // remove shifts the later entries left, so j steps back to re-check the same
                    // slot. Example: for SN keys [A, A, B] and row key A, j=0 removes the first A,
                    // j drops to -1 and then returns to 0, where the second A now sits; both A
                    // entries go and B stays.
                    j--;
                }
            }
        }
        detailList.remove(index);
    }

    /**
     * 选取物品按钮以及扫码按钮
     */
    @Override
    protected void addSelectPtypeView(ViewGroup llyt) {
        // Inflates the bar that holds the scan and pick buttons and the two tabs, and adds it to
        // the given container. The button fields are inherited from the base class and are
        // reassigned each time this method runs.
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout llytPtypeContainer = (LinearLayout) inflater.inflate(com.nordenia.wlbmiddleware.R.layout.sale_exchange_addptype_layout, null);
        llyt.addView(llytPtypeContainer);
        btnScanBarcode = (Button) llytPtypeContainer.findViewById(com.nordenia.wlbmiddleware.R.id.btn_Scan_AddPType);
        btnAddPtype = (Button) llytPtypeContainer.findViewById(com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        btnScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScanBarcode();
            }
        });
        btnAddPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectPtype();
            }
        });
        llytInPtype = (LinearLayout) llytPtypeContainer.findViewById(com.nordenia.wlbmiddleware.R.id.llyt_inptype);
        llytOutPtyp = (LinearLayout) llytPtypeContainer.findViewById(com.nordenia.wlbmiddleware.R.id.llyt_outptype);
        indicatorInPtype = llytPtypeContainer.findViewById(com.nordenia.wlbmiddleware.R.id.div_inptype);
        indicatorOutPtype = llytPtypeContainer.findViewById(com.nordenia.wlbmiddleware.R.id.div_outptype);
        // A tab tap only switches selectPtype, the list the adapter shows and the scanner target.
        // Nothing is reloaded or summed again.
        llytInPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSelectedPtype(IN_PTYPE);
            }
        });
        llytOutPtyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSelectedPtype(OUT_PTYPE);
            }
        });

    }

    @Override
    protected void addChildHeaderView(ViewGroup llyt) {
        // Builds the header in a fixed order: date, ctype, in ktype, out ktype, then the item
        // button bar. Every selector shares onSelectClickListener, so any change re-checks the
        // save button and re-syncs the scanner model.
        billDateView = ViewCommon.addDateSelect(this, "日期", true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        llyt.addView(billDateView);
        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        // Turns on the status display. setDefaultData and displayNdxDataByView fill it with the
        // debt total returned through BillComFunc.getBCtypeInfo.
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        llyt.addView(ctypeView);
        inKtypeView = ViewCommon.addKTypeSelect(this, "换入仓库", true);
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        llyt.addView(inKtypeView);
        outKtypeView = ViewCommon.addKTypeSelect(this, "换出仓库", true);
        outKtypeView.setDivideVisible(false);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        llyt.addView(outKtypeView);
        // Called here, not from a separate section, so the tabs and buttons sit directly below the
        // out ktype selector in the same container.
        addSelectPtypeView(llyt);
    }

    /**
     * One listener shared by the header selectors and the receipt account view. Each callback
     * tells them apart by comparing the view it receives.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener() {
        @Override
        public void onSelectClick(View view) {
            // receiptAccountView is only created in addChildFooterView. This guard makes clicks
            // that arrive before the footer exists do nothing.
            if (receiptAccountView == null) {
                return;
            }
            // Before the account list opens, its expected amount is set to billtaxtotal minus
            // wtypetotal, both read from the model. Example: a net of 120.00 with wtype 2.00 gives
            // 118.00.
            if (view == (receiptAccountView.getAtypeListEditView())) {
                receiptAccountView.setShouldtotal(DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(billNdxModel.getWtypetotal())));
            }
        }

        @Override
        public void onAfterSelectClick(View view, String id, String code, Object object) {
            // After any selection, the save button is re-evaluated and the ctype choice is copied
            // into the model and the scanner. The scanner's ktype follows the current tab, so
            // picking on the other tab's ktype selector does not change where scans go.
            setSaveEnable();
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            billNdxModel.ctypeid = ctypeView.getValue();
            billNdxModel.cfullname = ctypeView.getName();
            if (selectPtype == IN_PTYPE) {
                mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            } else {
                mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
            }
        }

        @Override
        public void onAfterLongClick(View view){
            // A long press on the account view clears billSettle and pushes the empty list back to
            // that view. For any view, the same save and scanner re-sync as after a select then
            // runs; unlike onAfterSelectClick, the model's ctype is not updated here.
            if (view == (receiptAccountView.getAtypeListEditView())) {
                billSettle.clear();
                receiptAccountView.setEditAccountList(billSettle);
            }
            setSaveEnable();
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            if (selectPtype == IN_PTYPE) {
                mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            } else {
                mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
            }
        }
    };

    @Override
    protected void addTextWhatcher() {
        // Links the two optional amount fields so they sum to billtaxtotal: editing wtype sets
        // real to billtaxtotal minus wtype, and editing real sets wtype to billtaxtotal minus
        // real. Example: with billtaxtotal 100, wtype 3 gives real 97, and typing real 95 then
        // gives wtype 5. Returns early when either view is null, as when the wtype setting is off.
        if (wtypeTotalView == null || realTotalView == null)
            return;
        //销售抹零
        watcher.addTarget(wtypeTotalView.editValue,
                new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                    @Override
                    public void onChangeFinished(EditText view, String changeAfterValue) {
                        if (realTotalView != null) {
                            realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(changeAfterValue)));
                        }
                        billNdxModel.wtypetotal = wtypeTotalView.getValue();
                    }
                }));

        //监听应收金额变动
        watcher.addTarget(realTotalView.editValue,
                new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
                    @Override
                    public void onChangeFinished(EditText view, String changeAfterValue) {
                        if (wtypeTotalView != null) {
                            wtypeTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(changeAfterValue)));
                        }
                        // Both callbacks finish by storing the wtype view's value in the model, so
                        // the model follows whichever of the two fields was edited.
                        billNdxModel.wtypetotal = wtypeTotalView.getValue();
                    }
                }));
    }

    @Override
    protected void addChildFooterView(ViewGroup llyt) {
        // The total line is for display only. refreshSumValue writes the net total into it and
        // puts the in and out subtotals beside it.
        totalView = ViewCommon.addMoneyAndListView(this, "合计金额", false);
        totalView.setEnabled(false);
        totalView.setEditValueEnable(false);
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        llyt.addView(totalView);
        // The wtype and real fields exist only under this app setting. beforeSaveBill,
        // displayNdxDataByView, refreshSumValue and checkValidity test the same setting before
        // they touch these fields.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            wtypeTotalView = ViewCommon.addMoneyEditView(this, "销售抹零", false);
            wtypeTotalView.setIsShowCipherText(!viewPrice);
            llyt.addView(wtypeTotalView);

            realTotalView = ViewCommon.addMoneyEditView(this, "应收金额", false);
            realTotalView.setIsShowCipherText(!viewPrice);
            llyt.addView(realTotalView);
        }
        // The receipt account view is always built. Its cipher display and its click access both
        // follow viewPrice.
        receiptAccountView = ViewCommon.addAtypeShowListSelect(this,
                "本次收款", "本次应收", false, true);
        receiptAccountView.setSelectorTitle("收款账户");
        receiptAccountView.setIsShowCipherText(!viewPrice);
        receiptAccountView.setCanInputMinus(false);
        receiptAccountView.setEnableClick(viewPrice, com.zalderex.R.color.color_4F60CB, com.zalderex.R.color.color_4F60CB);
        //注册选择按钮
        receiptAccountView.setOnSelectClickListener(onSelectClickListener);
        // Added after the amount fields, so the collection line sits under the totals it depends
        // on.
        llyt.addView(receiptAccountView);

        addDividerView(llyt);

        // etype and dtype selectors are built only when billConfigModel asks for them.
        // setDefaultData null-checks them, while beforeSaveBill and displayNdxDataByView test the
        // same config flags.
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelect(this, "经办人", false);
            llyt.addView(etypeView);
        }

        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelect(this, "部门", false);
            llyt.addView(dtypeView);
        }
        // Each optional field takes its label from the configured name, gets an InputTextWatcher
        // on its editor, and moves the cursor to the end when it gains focus.
        if (billConfigModel.userdefined01) {
            userdefined01View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            llyt.addView(userdefined01View);
        }

        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            llyt.addView(userdefined02View);
        }

        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            llyt.addView(userdefined03View);
        }

        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            llyt.addView(userdefined04View);
        }

        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditView(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            llyt.addView(userdefined05View);
        }

        commentView = ViewCommon.addLabelMultiEditView(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        llyt.addView(commentView);
    }

    @Override
    protected void initView() {
        super.initView();
        // The second quantity label is shown because refreshSumValue writes the outgoing quantity
        // into it, next to the incoming quantity in label_BillQty.
        label_BillQtyOther.setVisibility(View.VISIBLE);
    }

    /**
     * 保存前将界面数据写入单据模型
     */
    @Override
    protected void beforeSaveBill() {
        // Copies view state into billNdxModel. submitBill calls this only after checkValidity
        // passes, so the sums saved are those from the last refreshSumValue.
        billNdxModel.billdate = billDateView.getValue();
        billNdxModel.billqty = sQtySum;
        // Both billtotal and billtaxtotal take the net taxed total sTax_TotalSum. This overwrites
        // the display-total net that refreshSumValue stored in billtotal.
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();
        billNdxModel.inktypeid = inKtypeView.getValue();
        billNdxModel.inkfullname = inKtypeView.getName();
        billNdxModel.outktypeid = outKtypeView.getValue();
        billNdxModel.outkfullname = outKtypeView.getName();

        if (billConfigModel.etype) {
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        if (billConfigModel.dtype) {
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }

        // With the wtype setting on, the two edited fields are saved as they stand. Otherwise
        // realtotal is recomputed as billtaxtotal minus the model's wtypetotal, which
        // refreshSumValue clears in that mode.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            billNdxModel.wtypetotal = DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue());
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
        } else {
            billNdxModel.realtotal = DecimalUtils.totalToZeroWithDouble
                    (DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(billNdxModel.getWtypetotal()));
        }
        // stypeid and sfullname are cleared, and settletotal takes the account list's total.
        // packageBillTitle sends empty stypeid and settletotal in any case, and the accounts
        // themselves travel as billsettle.
        billNdxModel.sfullname = "";
        billNdxModel.stypeid = "";
        billNdxModel.settletotal = receiptAccountView.getAccountTotal();
        billNdxModel.summary = commentView.getValue();

        if (billConfigModel.userdefined01) {
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        if (billConfigModel.userdefined02) {
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        if (billConfigModel.userdefined03) {
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        if (billConfigModel.userdefined04) {
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        if (billConfigModel.userdefined05) {
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }
    }

    @Override
    public void setSaveEnable() {
        // Save is enabled only when both lists hold at least one row, the date is set, and the in
        // ktype, out ktype and ctype names are all non-empty. Example: three incoming rows with no
        // outgoing rows keep the button disabled.
        btnSave.setEnabled(billDetailList.size() > 0 && !(billDateView.getValue().equals(""))
                && outDetailsList.size() > 0 && (!StringUtils.isNullOrEmpty(inKtypeView.getName()))
                && (!StringUtils.isNullOrEmpty(outKtypeView.getName()))
                && (!StringUtils.isNullOrEmpty(ctypeView.getName())));
    }

    /**
     * 将单据表头数据显示到界面
     */
    @Override
    public void displayNdxDataByView(NdxModel_SaleExchangeBill ndxModel) {
        // Date order of precedence: a date already in the view wins over the model. Otherwise the
        // model's date is kept, and if that is empty too, today's date is used. Example: reopening
        // a saved bill while the view is still empty shows the saved date.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate())) {
                ndxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());

        ctypeView.setName(ndxModel.getCfullname());
        ctypeView.setValue(ndxModel.getCtypeid());
        inKtypeView.setName(ndxModel.getInKfullname());
        inKtypeView.setValue(ndxModel.getInKtypeid());
        outKtypeView.setName(ndxModel.getKfullname());
        outKtypeView.setValue(ndxModel.getKtypeid());

        // Looks up the ctype's debt total and shows it as the selector status when the listener is
        // called.
        BillComFunc.getBCtypeInfo(this, ndxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
            }
        });

        // ctype clicks are disabled whenever isFromExternalVchtype() is true, which is the same
        // test setDefaultData uses to lock the selector.
        ctypeView.setEnableClick(!isFromExternalVchtype());

        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        // The scanner ktype is set from the in selector whatever tab is active.
        // changeSelectedPtype and onSelectClickListener switch it later.
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());

        // An empty billtaxtotal falls back to billtotal before display, so a header that carries
        // only billtotal still shows a total.
        if (StringUtils.isNullOrEmpty(ndxModel.getBilltaxtotal())) {
            ndxModel.setBilltaxtotal(ndxModel.getBilltotal());
        }
        totalView.setValue(ndxModel.getBilltaxtotal());
        // realTotalView and wtypeTotalView exist only with the wtype setting on, hence the same
        // test here. The account view's expected amount is realtotal in either mode.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(ndxModel.getRealtotal());
            wtypeTotalView.setValue(ndxModel.getWtypetotal());
        }
        receiptAccountView.setShouldtotal(ndxModel.getRealtotal());
        receiptAccountView.setEditAccountList(billSettle);

        if (billConfigModel.etype) {
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }
        if (billConfigModel.dtype) {
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }
        if (billConfigModel.userdefined01) {
            userdefined01View.setValue(ndxModel.getUserdefined01());
        }
        if (billConfigModel.userdefined02) {
            userdefined02View.setValue(ndxModel.getUserdefined02());
        }
        if (billConfigModel.userdefined03) {
            userdefined03View.setValue(ndxModel.getUserdefined03());
        }
        if (billConfigModel.userdefined04) {
            userdefined04View.setValue(ndxModel.getUserdefined04());
        }
        if (billConfigModel.userdefined05) {
            userdefined05View.setValue(ndxModel.getUserdefined05());
        }
        commentView.setValue(ndxModel.getSummary());
    }

    /**
     * 给界面设置默认的数据
     */
    @Override
    public void setDefaultData() {
        // Fills a new bill with today's date. ctype comes from the intent extras, and is locked,
        // when the bill is opened from an external voucher; otherwise it comes from
        // billConfigModel. The configured out ktype and the app's default etype and dtype follow.
        // The in ktype selector is not set here.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        if (isFromExternalVchtype()) {
            billNdxModel.cfullname = getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
            ctypeView.setEnableClick(false);
        } else {
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
        }
        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
            }
        });

        // The configured default out ktype goes into ktypeid and kfullname in the model and into
        // the out ktype selector.
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        outKtypeView.setName(billNdxModel.getKfullname());
        outKtypeView.setValue(billNdxModel.getKtypeid());

        // The model receives the default etype and dtype even when their selectors are absent.
        // beforeSaveBill overwrites these defaults only when the matching config flag is on.
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }
        // Scanner ids are synced after the selectors are filled, so scans use the defaulted ctype
        // and the in ktype. This matches the initial tab.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());

    }

    @Override
    protected void setViewVisible() {
        // Builds the footer the first time it is needed. The footer is attached as the adapter
        // footer while either list has rows and detached when both are empty, and the footer-count
        // check stops a second attach. submitBill does nothing while no footer is attached.
        if (llytFooter == null) {
            addFooterView();
        }
        if (billDetailList.size() > 0 || outDetailsList.size() > 0) {
            if (recyclerAdapter.getFootersCount() == 0) {
                recyclerAdapter.addFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            if (llytFooter != null) {
                recyclerAdapter.removeFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshSumValue() {
        setSaveEnable();
        setViewVisible();

        // Sums quantity, display total and taxed total separately over the incoming list and the
        // outgoing list, then stores outgoing minus incoming. Example: incoming rows with qty 2
        // and total 30 and outgoing rows with qty 3 and total 50 give billqty 1 and a net total of
        // 20. Save state and footer visibility are refreshed first.
        double sQtyin = 0;
        double sTotalin = 0;
        double sTax_Totalin = 0;
        for (DetailModel_SaleBill entity : billDetailList) {
            sQtyin += DecimalUtils.stringToDouble(entity.getQty());
            String total = entity.getTotal();
            // Row total choice: total by default, discounttotal when discount is on, and tax_total
            // when hastax is on. hastax wins when both flags are set. The taxed sum always uses
            // tax_total.
            if (billConfigModel.discount) {
                total = entity.getDiscounttotal();
            }
            if (billConfigModel.hastax) {
                total = entity.getTax_total();
            }
            sTotalin += DecimalUtils.stringToDouble(total);
            sTax_Totalin += DecimalUtils.stringToDouble(entity.getTax_total());
        }
        double sQty = 0;
        double sTotal = 0;
        double sTax_Total = 0;
        for (DetailModel_SaleBill entity : outDetailsList) {
            sQty += DecimalUtils.stringToDouble(entity.getQty());
            String total = entity.getTotal();
            if (billConfigModel.discount) {
                total = entity.getDiscounttotal();
            }
            if (billConfigModel.hastax) {
                total = entity.getTax_total();
            }
            sTotal += DecimalUtils.stringToDouble(total);
            sTax_Total += DecimalUtils.stringToDouble(entity.getTax_total());
        }
        // The subtraction order is out minus in, so an exchange where the incoming side is worth
        // more gives a negative net.
        sQtySum = DecimalUtils.qtyToZeroWithDouble(sQty - sQtyin);
        sTotalSum = DecimalUtils.totalToZeroWithDouble(sTotal - sTotalin);
        sTax_TotalSum = DecimalUtils.totalToZeroWithDouble(sTax_Total - sTax_Totalin);

        // The two labels show the raw incoming and outgoing quantities, not the net.
        label_BillQty.setText(String.format("换入数量：%s", DecimalUtils.qtyToZeroWithDouble(sQtyin)));
        label_BillQtyOther.setText(String.format("换出数量：%s", DecimalUtils.qtyToZeroWithDouble(sQty)));
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        // With wtype on, real is recomputed from the new net minus the current wtype, so wtype
        // stays fixed and real absorbs the change. Example: a net of 80 with wtype 2 gives real
        // 78. With the setting off, wtype is cleared and real equals the net.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(
                    DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal())
                            - DecimalUtils.stringToDouble(wtypeTotalView.getValue())));
            billNdxModel.wtypetotal = DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue());
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
        } else {
            billNdxModel.wtypetotal = "";
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(billNdxModel.getBilltaxtotal());
        }
        // The net total is masked with the password display when viewPrice is false. setInOutTotal
        // receives the display-total subtotals, not the taxed ones.
        totalView.setValue(viewPrice ? billNdxModel.getBilltaxtotal() : ConstValue.PASWORDDISP);
        totalView.setInOutTotal("换入", DecimalUtils.totalToZeroWithDouble(sTotalin), "换出", DecimalUtils.totalToZeroWithDouble(sTotal));
    }

    @Override
    public boolean checkValidity() {

        // Checks run in this order and the first failure shows its toast and returns false: date,
        // incoming rows, outgoing rows, then the amounts against 1E08 (100,000,000).
        if (billDateView.getValue().equals("")) {
            showToast("单据日期不能为空");
            return false;
        }
        if (billDetailList.size() <= 0) {
            showToast("请选择换入商品");
            return false;
        }
        if (outDetailsList.size() <= 0) {
            showToast("请选择换出商品");
            return false;
        }
        // The total is read back from the total view. Its absolute value must not exceed 1E08, so
        // a net of -150,000,000 fails as well.
        double billTotal = DecimalUtils.stringToDouble(totalView.getValue());
        if (Math.abs(billTotal) > 1E08) {
            showToast("金额超过系统允许值");
            return false;
        }
        double wtypeTotal;
        double realTotal;
        //配置是否开启销售抹零
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            // Amounts come from the editable fields when the wtype setting is on and from the
            // model otherwise. wtype is bounded by its absolute value; real is bounded from above
            // only.
            wtypeTotal = DecimalUtils.stringToDouble(wtypeTotalView.getValue());
            realTotal = DecimalUtils.stringToDouble(realTotalView.getValue());
        } else {
            wtypeTotal = DecimalUtils.stringToDouble(billNdxModel.getWtypetotal());
            realTotal = DecimalUtils.stringToDouble(billNdxModel.getRealtotal());
        }

        if (Math.abs(wtypeTotal) > 1E08) {
            showToast("优惠金额输入值超过允许范围，请重新输入");
            return false;
        }
        if (realTotal > 1E08) {
            showToast("应收金额输入值超过允许范围，请重新输入");
            return false;
        }
        return true;
    }

    @Override
    protected void displayBillData() {
        // In edit mode, the header, settle accounts and annexes are read from intent extras, and
        // both detail lists and both SN lists are read from the BillViewDataHolder singleton. The
        // guid is fetched after everything is shown.
        if (billNdxModel.operation.equals("edit")) {
            NdxModel_SaleExchangeBill dataSummary = (NdxModel_SaleExchangeBill) getIntent().getSerializableExtra("billndx");
            ArrayList<BaseAtypeInfo> reAccoutList = (ArrayList<BaseAtypeInfo>) getIntent().getSerializableExtra("settle");
            //换入数据
            ArrayList<Object> details = BillViewDataHolder.getInstance().getIndetails();
            ArrayList<BillSNModel> snList = BillViewDataHolder.getInstance().getInSns();
            //换出数据
            ArrayList<Object> out_Details = BillViewDataHolder.getInstance().getOutdetails();
            ArrayList<BillSNModel> out_SnList = BillViewDataHolder.getInstance().getOutSns();
            ArrayList<BillAnnexModel> reAnnexlist = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra("billannexs");//附件信息
            displayDataFromModel(dataSummary, reAccoutList, details, snList, out_Details, out_SnList, reAnnexlist);
            getGuid();
        } else {
            // A new bill gets its guid before the defaults are set. The watchers attach only once
            // the default values are in place, and save state and footer visibility then follow
            // the empty lists.
            getGuid();
            setDefaultData();
            addTextWhatcher();
            setSaveEnable();
            setViewVisible();
        }
    }

    private void displayDataFromModel(Object billNdx, ArrayList<BaseAtypeInfo> billSettle
            , ArrayList<Object> billDetailList, ArrayList<BillSNModel> snModelsIn, ArrayList<Object> billDetailsListOut, ArrayList<BillSNModel> snModelsOut, ArrayList<BillAnnexModel> billsAnnex) {
        // Replaces the header model with the one passed in. The settle list is replaced only when
        // the incoming list has entries, so a null or empty list keeps the current billSettle.
        this.billNdxModel = (NdxModel_SaleExchangeBill) billNdx;
        if (billSettle != null && billSettle.size() > 0) {
            this.billSettle = billSettle;
        }
        // clear runs before the header is written to the views, and addTextWhatcher runs only
        // after that. The writes in displayNdxDataByView therefore happen before any new target is
        // added.
        if (watcher != null) {
            watcher.clear();
        }
        displayNdxDataByView(this.billNdxModel);
        addTextWhatcher();

        if (billsAnnex == null) {
            billsAnnex = new ArrayList<>();
        }
        this.billsAnnex = billsAnnex;

        // Details are shown before the SN lists are installed. refreshSumValue inside
        // displayDetailData reads only the detail lists, so this order does not affect the sums.
        displayDetailData(billDetailList, billDetailsListOut);
        setSNData(snModelsIn, snModelsOut);
    }

    /***
     * 展示换入换出条目
     */
    protected void displayDetailData(ArrayList<Object> inDetails, ArrayList<Object> outDetails) {
        // Each list is replaced only when its incoming list has rows; a null or empty input leaves
        // the current rows in place. Items are cast to DetailModel_SaleBill, so an item of another
        // type fails here.
        if (inDetails != null && inDetails.size() > 0) {
            billDetailList.clear();
            for (int i = 0; i < inDetails.size(); i++) {
                DetailModel_SaleBill entity = (DetailModel_SaleBill) inDetails.get(i);
                billDetailList.add(entity);
            }
        }
        if (outDetails != null && outDetails.size() > 0) {
            outDetailsList.clear();
            for (int i = 0; i < outDetails.size(); i++) {
                DetailModel_SaleBill entity = (DetailModel_SaleBill) outDetails.get(i);
                outDetailsList.add(entity);
            }
        }
        // Points the adapter at the current tab's list, then refreshes sums, save state and
        // footer.
        if (selectPtype == IN_PTYPE) {
            recyclerAdapter.setDatas(billDetailList);
        } else {
            recyclerAdapter.setDatas(outDetailsList);
        }
        refreshSumValue();
    }

    /***
     * 设置换入换出SN列表
     */
    private void setSNData(ArrayList<BillSNModel> snModelsIn, ArrayList<BillSNModel> snModelsOut) {
        // A non-null list replaces the field by reference, not by copy, so later adds go into the
        // list that was handed in. A null list keeps the current one.
        if (snModelsIn != null) {
            this.billSNList = snModelsIn;
        }
        if (snModelsOut != null) {
            this.outSnsList = snModelsOut;
        }
    }

    /**
     * 添加选择的商品
     * GoodsSaveData 为商品保存存储数据类
     */
    protected void addBillDetails(Intent data, boolean isMuti) {
        ArrayList<DetailModel_SaleBill> list;
        // Adds the picked goods to the current tab's list and to the adapter. SN entries gathered
        // during picking are taken from the GoodsSaveData singleton, and the singleton is cleared
        // right away so the next pick starts empty.
        if (selectPtype == IN_PTYPE) {
            list = addBillDetailByBillPtype(data, isMuti);
            billDetailList.addAll(list);
            billSNList.addAll(GoodsSaveData.getInstance().getListSn());
            GoodsSaveData.getInstance().clear();
            recyclerAdapter.addDatas(list);
        } else {
            list = addBillDetailByBillPtype(data, isMuti);
            outDetailsList.addAll(list);
            outSnsList.addAll(GoodsSaveData.getInstance().getListSn());
            GoodsSaveData.getInstance().clear();
            recyclerAdapter.addDatas(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A result for request code 384 with RESULT_OK is passed to bt.connect. This branch does
        // not return, so the result chain below still runs.
        if (requestCode == 384 && resultCode == RESULT_OK) {
            bt.connect(data);
        }
        if (resultCode == RESULT_OK) {
            // A goods-pick result is added in single mode (isMuti false), then sums, save state
            // and footer are refreshed.
            if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {
                //获取选择的商品
                addBillDetails(data, false);
                refreshSumValue();

            } else if (requestCode == ConstResult.TO_EDIT_DETAIL) {
                // An edited row can come back as several rows. The row at position is removed and
                // the returned rows are inserted in its place. Example: at position 2 with two
                // returned rows, they land at 2 and 3, and the old row 3 moves to 4.
                ArrayList modifiedList = BillViewDataHolder.getInstance().getBillDetails();
                // A missing position extra falls back to 0, the first row.
                int position = data.getExtras().getInt("position", 0);
                ArrayList<DetailModel_SaleBill> entityList = addCalcDetailsModel(modifiedList, false);

                // The SN list is taken back from BillViewDataHolder, which toEditDetailItem filled
                // with this same tab's list before it started the editor.
                if (selectPtype == IN_PTYPE) {
                    billDetailList.remove(position);
                    billDetailList.addAll(position, entityList);
                    billSNList = BillViewDataHolder.getInstance().getBillsSns();
                } else {
                    outDetailsList.remove(position);
                    outDetailsList.addAll(position, entityList);
                    outSnsList = BillViewDataHolder.getInstance().getBillsSns();
                }

                //更新适配器
                recyclerAdapter.modifyDataArray(entityList,position);
                //刷新合计金额
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
                ArrayList<DetailModel_SaleBill> list;
                // Barcode or goods results are added in multi mode. Unlike addBillDetails, this
                // path neither reads nor clears GoodsSaveData.
                if (selectPtype == IN_PTYPE) {
                    list = addBillDetailByBillPtype(data, true);
                    billDetailList.addAll(list);
                    recyclerAdapter.addDatas(list);
                } else {
                    list = addBillDetailByBillPtype(data, true);
                    outDetailsList.addAll(list);
                    recyclerAdapter.addDatas(list);
                }
                refreshSumValue();
            } else if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                // Only the first item of the result list is used, and an empty list returns at
                // once.
                ArrayList<Object> list = (ArrayList<Object>) data.getSerializableExtra("resultlist");
                if (list.size() == 0)
                    return;
                DetailModel_SaleBill detailModel = addCalcDetailModel((DetailModel_SaleBill) list.get(0), true);
                BillSNModel snModel = BillComFunc.handleDetailSN(detailModel);
                // With merging on, hasSamePtype looks for a matching row in the current tab's
                // list. A non-negative index makes the adapter redraw that row; otherwise the row
                // is appended. The SN entry is added only when the returned object allows it. With
                // merging off, the row is always appended and any SN entry is kept.
                if (getMergeConfig()) {
                    if (selectPtype == IN_PTYPE) {
                        JudgeHasSamePtype returnData = hasSamePtype(billDetailList, detailModel, snModel);
                        if (returnData.getIndex() >= 0) {
                            recyclerAdapter.modifyData(billDetailList.get(returnData.getIndex()), returnData.getIndex());
                        } else {
                            billDetailList.add(detailModel);
                            recyclerAdapter.addOneData(detailModel);
                        }
                        if (snModel != null && returnData.isAddSNModel()) {
                            billSNList.add(snModel);
                        }

                    } else {
                        JudgeHasSamePtype returnData = hasSamePtype(outDetailsList, detailModel, snModel);
                        if (returnData.getIndex() >= 0) {
                            recyclerAdapter.modifyData(outDetailsList.get(returnData.getIndex()), returnData.getIndex());
                        } else {
                            outDetailsList.add(detailModel);
                            recyclerAdapter.addOneData(detailModel);
                        }
                        if (snModel != null && returnData.isAddSNModel()) {
                            outSnsList.add(snModel);
                        }
                    }
                } else {
                    if (selectPtype == IN_PTYPE) {
                        billDetailList.add(detailModel);
                    } else {
                        outDetailsList.add(detailModel);
                    }
                    recyclerAdapter.addOneData(detailModel);
                    if (snModel != null) {
                        if (selectPtype == IN_PTYPE) {
                            billSNList.add(snModel);
                        } else {
                            outSnsList.add(snModel);
                        }
                    }
                }

                refreshSumValue();
                // The quantity dialog reference is released after a handled quantity result, and
                // also when that request returns without RESULT_OK.
                setQtyDialogInstanceToNull();
            }
        } else {
            if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                setQtyDialogInstanceToNull();
            }
        }
    }

    @Override
    protected ArrayList<DetailModel_SaleBill> getBillDetailByBillPtype(ArrayList<DetailModel_SaleBill> list, boolean isAdd) {
        ArrayList<DetailModel_SaleBill> entityList = new ArrayList<>();
        // Finds the detail class from the second type argument of the generic superclass, which is
        // DetailModel_SaleBill for this class. This holds only while the direct superclass is the
        // parameterized BaseBillNew; for a subclass of this activity, getGenericSuperclass would
        // return a plain class and the cast would fail.
        Type superClass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[1];
        Class<Object> objectClass = (Class<Object>) type;
        for (int i = 0; i < list.size(); i++) {
            DetailModel_SaleBill entity = (DetailModel_SaleBill)ComFunc.modelA2B(list.get(i), objectClass);
            // Rows for which hasSameSN returns true are skipped, so they produce neither a detail
            // row nor an SN entry.
            if (hasSameSN(entity.getSn())) {
                continue;
            }
            DetailModel_SaleBill entityCalc = addCalcDetailModel(entity, isAdd);
            entityList.add(entityCalc);
            // For a row that has an SN, the SN becomes the row's snrelationdlyorder, and a
            // BillSNModel with the same key goes into the current tab's SN list.
            // deleteExchangeRowData later uses that key to remove the row and its SN entries
            // together.
            if (!StringUtils.isNullOrEmpty(entity.getSn())) {
                entity.snrelationdlyorder = entity.getSn();
                //保存sn码模型
                BillSNModel billsnmodels = new BillSNModel();
                billsnmodels.sn = entity.getSn();
                billsnmodels.comment = entity.getSncomment();
                billsnmodels.externalvchcode = entity.getExternalvchcode();
                billsnmodels.snrelationdlyorder = entity.getSnrelationdlyorder();
                if (selectPtype == IN_PTYPE) {
                    billSNList.add(billsnmodels);
                } else {
                    outSnsList.add(billsnmodels);
                }

            }
        }
        return entityList;
    }

    /**
     * Left empty, so calls through this hook change no rows on this screen.
     */
    @Override
    protected void removeDetailFromChooseBill(boolean isRemoveAll) {
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Builds the picker and editor settings from the ctype and the current tab's ktype id and
        // name. The other settings are fixed here, except that SN hiding follows the app setting
        // and price access follows viewPrice and modifyPrice.
        BaseListBillConfigModel configModel;
        if (selectPtype == IN_PTYPE) {
            configModel = new BaseListBillConfigModel(
                    ctypeView.getValue(), inKtypeView.getValue());
            configModel.kfullname = inKtypeView.getName();
        } else {
            configModel = new BaseListBillConfigModel(
                    ctypeView.getValue(), outKtypeView.getValue());
            configModel.kfullname = outKtypeView.getName();
        }
        // Negative quantities are refused for both tabs; storage units and the per-row ktype are
        // switched off in the list.
        configModel.setInputNegativeQty(false);
        configModel.setStorageunit("false");
        configModel.setShowKtype(false);//条目不需要显示ktype
        configModel.setShowGift(hasGiftLimit);
        configModel.hideBlockNo = false;
        configModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        configModel.hideDiscount = false;
        configModel.hideTax = false;
        configModel.hasPriceLimit = viewPrice;
        configModel.hasModifyPriceLimit = modifyPrice;
        configModel.billName = getBillType();
        return configModel;
    }

    @Override
    protected void toSelectPtype() {
        // Both entry points refuse to open until the current tab's ktype is chosen, and show the
        // prompt for that tab. Example: on the outgoing tab with no out ktype, the outgoing prompt
        // appears and nothing opens.
        String ktypeid = selectPtype == IN_PTYPE ? inKtypeView.getValue() : outKtypeView.getValue();
        String toast = selectPtype == IN_PTYPE ? "请选择换入仓库" : "请选择换出仓库";
        if (StringUtils.isNullOrEmpty(ktypeid)) {
            showToast(toast);
            return;
        }
        BaseInfoCommon.baseBillPtype(this, getBaseListBillConfigModel());
    }

    @Override
    protected void toScanBarcode() {
        String ktypeid = selectPtype == IN_PTYPE ? inKtypeView.getValue() : outKtypeView.getValue();
        String toast = selectPtype == IN_PTYPE ? "请选择换入仓库" : "请选择换出仓库";
        if (StringUtils.isNullOrEmpty(ktypeid)) {
            showToast(toast);
            return;
        }
        // The scanner receives only the current tab's ktype but is given both SN lists, along with
        // the ctype and the bill type.
        WlbScanActivity.startKCTypeScanWithTwoSNList(this, getBillType(), true, ktypeid, ctypeView.getValue(), billSNList, outSnsList);
    }

    /**
     * 编辑条目
     */
    @Override
    protected void toEditDetailItem(int position) {
        // Sends the header, position, config and the tab's row to the editor. The row is first
        // stamped with the tab's ktype id and name, which changes the stored row itself. The tab's
        // SN list is parked in BillViewDataHolder, and the TO_EDIT_DETAIL branch of
        // onActivityResult reads it back.
        Intent intent = new Intent();
        intent.setClass(this, SaleExchangeBillDetailEdit.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        if (selectPtype == IN_PTYPE) {
            DetailModel_SaleBill entity = billDetailList.get(position);
            entity.ktypeid = inKtypeView.getValue();
            entity.kfullname = inKtypeView.getName();
            intent.putExtra("billdetail_rowdata", entity);
            BillViewDataHolder.getInstance().setBillsSns(billSNList);
        } else {
            DetailModel_SaleBill entity = outDetailsList.get(position);
            entity.ktypeid = outKtypeView.getValue();
            entity.kfullname = outKtypeView.getName();
            intent.putExtra("billdetail_rowdata", entity);
            BillViewDataHolder.getInstance().setBillsSns(outSnsList);
        }
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * This bill type string is shared by the scanner model, the save-permission lookup, the scan
     * launch and the picker config.
     */
    @Override
    public String getBillType() {
        return "barterbill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initbarterbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbarterbill";
    }

    private void changeSelectedPtype(int whichPtype) {
        // Switching tabs swaps the indicator, the adapter's list, and the scanner's ktype and
        // prompt. Sums are not recomputed, because refreshSumValue always covers both lists.
        this.selectPtype = whichPtype;
        if (selectPtype == IN_PTYPE) {
            indicatorInPtype.setVisibility(View.VISIBLE);
            indicatorOutPtype.setVisibility(View.INVISIBLE);
            recyclerAdapter.setDatas(billDetailList);
            mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            mBluetoothScannerModel.setToastmsg("请选择换入仓库");
        } else {
            indicatorInPtype.setVisibility(View.INVISIBLE);
            indicatorOutPtype.setVisibility(View.VISIBLE);
            recyclerAdapter.setDatas(outDetailsList);
            mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
            mBluetoothScannerModel.setToastmsg("请选择换出仓库");
        }
    }

    @Override
    public void submitBill() {
        // Returns silently when validation fails, when no footer is attached, or when
        // submitBillTool is null. Only validation failures show a toast.
        if (!checkValidity()) {
            return;
        }
        if (recyclerAdapter.getFootersCount() <= 0) {
            return;
        }
        if (submitBillTool == null) {
            return;
        }
        // The model must be filled from the views before submission. The JSON itself is built
        // later, when SubmitBillToolfromv300 asks for it with the permission and retry flags.
        beforeSaveBill();
        // Permission is looked up by bill type on every submit, and the listener is registered
        // again each time. The tool passes back savePermission, again and hintCode, which end up
        // in billtitle.
        submitBillTool.setSavePermission(RecheckMenuJur.getBillSaveJur(getBillType()));
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean savePermission, String again, String hintCode) {
                return getBillJSONString(savePermission, again, hintCode);
            }
        });
        submitBillTool.submit(isSubmitFormalBill);
    }

    private String getBillJSONString(boolean savePermission, String again, String hintCode) {
        // Builds the body under billtitle, billsettle, billdetailin, billdetailout, billsnin and
        // billsnout. A JSONException stops filling at that key, and the partly built object is
        // still returned as a string.
        JSONObject submitJSONObject = new JSONObject();
        try {
            submitJSONObject.put("billtitle", packageBillTitle(savePermission,again,hintCode));
            // Without an account view, an empty settle array is sent.
            if(receiptAccountView != null) {
                submitJSONObject.put("billsettle", packageSettleAccount(receiptAccountView.getEditAccountList()));
            }else{
                submitJSONObject.put("billsettle", packageSettleAccount(new ArrayList<BaseAtypeInfo>()));
            }
            // Each detail list is tagged with its own selector's current ktype id, not with the
            // ktype stored on the rows.
            submitJSONObject.put("billdetailin", packageBillDetail(billDetailList, inKtypeView.getValue()));
            submitJSONObject.put("billdetailout", packageBillDetail(outDetailsList, outKtypeView.getValue()));
            // A null or empty SN list becomes an empty array.
            submitJSONObject.put("billsnin",packageSNDetail( billSNList));
            submitJSONObject.put("billsnout",packageSNDetail( outSnsList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return submitJSONObject.toString();
    }

    @Override
    public JSONObject packageBillTitle(boolean savePermission, String again, String hintCode) {
        // Maps the header model to the title object. Key mapping to watch: inktypeid carries the
        // in ktype, ktypeid carries outktypeid, and billtotal carries billtaxtotal. hintcode and
        // again come straight from the tool's callback arguments.
        JSONObject billTitleJSONObject = new JSONObject();
        try {
            billTitleJSONObject.put("hintcode", hintCode);
            billTitleJSONObject.put("timestamp", billNdxModel.getTimestamp());//时间戳
            billTitleJSONObject.put("_typevalue", billNdxModel.get_typevalue());
            billTitleJSONObject.put("vchcode", billNdxModel.getVchcode());
            billTitleJSONObject.put("date", billNdxModel.getBilldate());
            billTitleJSONObject.put("ctypeid", billNdxModel.getCtypeid());
            billTitleJSONObject.put("externalvchcode", billNdxModel.externalvchcode);
            billTitleJSONObject.put("externalvchtype", billNdxModel.externalvchtype);
            billTitleJSONObject.put("sourcevchcode", billNdxModel.getSourcevchcode());//来源单据编号
            billTitleJSONObject.put("sourcevchtype", billNdxModel.getSourcevchtype());//来源单据类型
            billTitleJSONObject.put("inktypeid", billNdxModel.inktypeid);
            billTitleJSONObject.put("ktypeid", billNdxModel.outktypeid);
            billTitleJSONObject.put("bartertype", billNdxModel.getBartertype());
            billTitleJSONObject.put("wtypetotal", billNdxModel.getWtypetotal());
            billTitleJSONObject.put("realtotal", billNdxModel.getRealtotal());
            // stypeid and settletotal are always sent empty; the settlement travels in billsettle.
            billTitleJSONObject.put("stypeid", ""); //结算账户id
            billTitleJSONObject.put("settletotal", ""); //结算金额
            billTitleJSONObject.put("etypeid", billNdxModel.getEtypeid());
            billTitleJSONObject.put("dtypeid", billNdxModel.getDtypeid());
            billTitleJSONObject.put("summary", billNdxModel.getSummary());
            billTitleJSONObject.put("billtotal", billNdxModel.getBilltaxtotal());
            billTitleJSONObject.put("_type", billNdxModel.get_type()); //单据类型
            billTitleJSONObject.put("guid", billNdxModel.getGuid());
            billTitleJSONObject.put("again", again);
            billTitleJSONObject.put("userdefined01", billNdxModel.getUserdefined01());
            billTitleJSONObject.put("userdefined02", billNdxModel.getUserdefined02());
            billTitleJSONObject.put("userdefined03", billNdxModel.getUserdefined03());
            billTitleJSONObject.put("userdefined04", billNdxModel.getUserdefined04());
            billTitleJSONObject.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return billTitleJSONObject;
    }

    /***
     * 组装单据明细
     */
    public JSONArray packageBillDetail(final Object object, final String ktypeid) {
        // Takes an Object and casts it to a detail list, so a non-list argument fails at once. It
        // builds one object per row, and a JSONException drops only that row while the loop goes
        // on.
        ArrayList<DetailModel_SaleBill> billDetailsList = (ArrayList<DetailModel_SaleBill>) object;
        JSONArray array = new JSONArray();
        for (DetailModel_SaleBill entity : billDetailsList) {
            JSONObject detailJSONObject = new JSONObject();
            try {
                detailJSONObject.put("dlyorder", entity.getDlyorder());
                detailJSONObject.put("wlbcustom01", entity.getWlbcustom01());
                detailJSONObject.put("wlbcustom02", entity.getWlbcustom02());
                detailJSONObject.put("wlbcustom03", entity.getWlbcustom03());
                detailJSONObject.put("_typeid", entity.get_typeid());//商品id
                detailJSONObject.put("ktypeid", ktypeid);//仓库id
                detailJSONObject.put("externalvchcode", entity.getExternalvchcode());
                detailJSONObject.put("externaldlyorder", entity.getExternaldlyorder());
                detailJSONObject.put("unit", entity.getUnit());
                detailJSONObject.put("qty", entity.getQty());
                detailJSONObject.put("price", entity.getPrice());
                detailJSONObject.put("total", entity.getTotal());
                detailJSONObject.put("discountprice", entity.getDiscountprice());
                detailJSONObject.put("discounttotal", entity.getDiscounttotal());
                detailJSONObject.put("discount", entity.getDiscount());
                detailJSONObject.put("tax", entity.getTax());
                detailJSONObject.put("taxprice", entity.getTaxprice());
                detailJSONObject.put("tax_total", entity.getTax_total());
                detailJSONObject.put("taxtotal", entity.getTaxtotal());
                detailJSONObject.put("comment", entity.getComment());
                detailJSONObject.put("snrelationdlyorder", entity.getSnrelationdlyorder());
                detailJSONObject.put("gift", entity.getGift());
                detailJSONObject.put("blockno", entity.getBlockno());
                detailJSONObject.put("prodate", entity.getProdate());
                detailJSONObject.put("productdate", entity.getProductdate());
                detailJSONObject.put("deadlinedate", entity.getExpiredate());
                detailJSONObject.put("freedom01", entity.getFreedom01());
                detailJSONObject.put("freedom02", entity.getFreedom02());
                detailJSONObject.put("freedom03", entity.getFreedom03());
                detailJSONObject.put("freedom04", entity.getFreedom04());
                detailJSONObject.put("freedom05", entity.getFreedom05());
                detailJSONObject.put("userdefined01", entity.getUserdefined01());
                detailJSONObject.put("userdefined02", entity.getUserdefined02());
                detailJSONObject.put("userdefined03", entity.getUserdefined03());
                detailJSONObject.put("userdefined04", entity.getUserdefined04());
                detailJSONObject.put("userdefined05", entity.getUserdefined05());
                //商品属性
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                   // Prop ids are sent only with the props setting on and only when both ids are
                   // non-null. If either one is missing, neither is sent.
                   if(entity.getPropid1()!=null&&entity.getPropid2()!=null){
                       detailJSONObject.put("propid1",entity.getPropid1());
                       detailJSONObject.put("propid2",entity.getPropid2());
                   }
                }
                //换算率
                if (entity.getUnitrate() != null) {
                    // unitrate is added only when it is present.
                    detailJSONObject.put("unitrate",entity.getUnitrate());
                }
                detailJSONObject.put("dlycomboid", entity.getDlycomboid());
                detailJSONObject.put("comboid", entity.getComboid());
                detailJSONObject.put("ptypesuiteqty", entity.getPtypesuiteqty());
                array.put(detailJSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }


    /**
     * 组装SN码数据
     */
    private JSONArray packageSNDetail(ArrayList<BillSNModel> snList) {
        // Turns each SN entry into an object holding sn, comment, snrelationdlyorder and
        // externalvchcode. A null or empty list gives an empty array, never null.
        JSONArray array = new JSONArray();
        if (snList != null && !(snList.size() == 0)) {
            for (BillSNModel billsnEntity : snList) {
                JSONObject detailJSONObject = new JSONObject();
                try {
                    //SN相关信息
                    detailJSONObject.put("sn", billsnEntity.getSn());
                    detailJSONObject.put("comment", billsnEntity.getComment());
                    detailJSONObject.put("snrelationdlyorder", billsnEntity.getSnrelationdlyorder());
                    detailJSONObject.put("externalvchcode", billsnEntity.getExternalvchcode());
                    array.put(detailJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }
}
