/*
 * Drives the entry screen for an exchange bill in which a customer hands goods back and takes
 * other goods away. Two parallel pairs of lists are kept: the "in" pair (billDetailList,
 * billSNList) tied to inKtypeView and the "out" pair (outDetailsList, outSnsList) tied to
 * outKtypeView. selectPtype decides which pair the one shared recyclerAdapter shows and which pair
 * receives additions, edits, deletions and scan results. Header and footer views are built by the
 * add*View overrides, displayBillData either loads an edited bill or fills defaults, and
 * refreshSumValue keeps the out-minus-in totals in billNdxModel. submitBill validates, copies the
 * views into billNdxModel through beforeSaveBill, then lets SubmitBillToolfromv300 pull the JSON
 * from getBillJSONString.
 */
package com.nordenia.business.billsnew.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillItemExchangeAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleExchangeBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorAtypeListViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.BaseMoneyTotalAndInOutfromv300;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.controls.PDABarCodeScanView;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:销售换货单
 */

public class SaleExchangeBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_SaleExchangeBill, DetailModel_SaleBill> {
    /**
     * Markers for the two sides of the exchange; selectPtype holds one of them and every list
     * operation below branches on it.
     */
    private final static int IN_PTYPE=1;
    private final static int OUT_PTYPE=2;
    /**
     * Starts on the in side, which matches the "choose the in warehouse" toast given to the
     * scanner model in onCreate and the in list handed to the adapter in getBillAdapter.
     */
    private int selectPtype=IN_PTYPE;//当前选择的是换入还是换出

    //----------------初始化控件
    // 日期view
    private DateSelectorViewfromv300 billDateView;
    //客户控件
    private BaseInfoSelectorViewfromv300 ctypeView;
    //换入仓库控件
    private BaseInfoSelectorViewfromv300 inKtypeView;
    //换出仓库控件
    private BaseInfoSelectorViewfromv300 outKtypeView;
    //经办人控件
    private BaseInfoSelectorViewfromv300 etypeView;
    //部门控件
    private BaseInfoSelectorViewfromv300 dtypeView;

    //----------------初始化合计view
    //销售抹零
    private BaseMoneyEditViewfromv300 wtypeTotalView;
    //实际应收
    private BaseMoneyEditViewfromv300 realTotalView;
    //合计
    private BaseMoneyTotalAndInOutfromv300 totalView;
    //本次收款
    private BaseInfoSelectorAtypeListViewfromv300 receiptAccountView;
    //备注
    private LabelMultiEditViewfromv300 commentView;
    //自定义项
    private BaseTextEditViewfromv300 userdefined01View;
    private BaseTextEditViewfromv300 userdefined02View;
    private BaseTextEditViewfromv300 userdefined03View;
    private BaseTextEditViewfromv300 userdefined04View;
    private BaseTextEditViewfromv300 userdefined05View;



    /**
     * Tab rows for the in and out sides plus their underline indicators; all four are found in
     * addSelectPtypeView and toggled in changeSelectedPtype.
     */
    private LinearLayout llytInPtype,llytOutPtype;
    private View indicatorInPtype,indicatorOutPtype;

    /**
     * Created only in addChildHeaderView when the device is not reported as PDA-capable and
     * isSupportMorePda is set; otherwise it stays null.
     */
    private PDABarCodeScanView pdaBarCodeScanView;

    /**
     * One listener is shared by the date, customer, both warehouse, receipt-account, handler and
     * department views, so each callback tells them apart by comparing the view reference.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener=new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {
            // The receipt view is built in addChildFooterView, so a click that arrives before the
            // footer exists is ignored.
            if (receiptAccountView == null)  return;
            if (v == receiptAccountView.getAtypeListEditView()) {
                // The amount due shown in the account picker is the tax-inclusive total minus the
                // wipe-off; for example a billtaxtotal of 150 and a wtypetotal of 0.5 give 149.5.
                double realtotal = DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(billNdxModel.getWtypetotal());
                receiptAccountView.setShouldtotal(DecimalUtils.totalToZeroWithDouble(realtotal));
            }
        }

        @Override
        public void onAfterSelectClick(View v, String keyword, String reltypeid, Object object) {
            // After any selection, not only a customer one, the customer id and name are copied
            // into the model and the scanner is pointed at the warehouse of the side currently
            // selected.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            billNdxModel.ctypeid = ctypeView.getValue();
            billNdxModel.cfullname = ctypeView.getName();
            if (selectPtype == IN_PTYPE) {
                mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            } else {
                mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
            }

            // Maps the source view to the relation kind; only outKtypeView maps to "ktype", while
            // inKtypeView, the date and the receipt view leave through the return without a
            // lookup.
            String strType = "";
            if (v == ctypeView) {
                strType = "ctype";
            } else if (v == outKtypeView) {
                strType = "ktype";
            } else if (v == etypeView) {
                strType = "etype";
            } else if (v == dtypeView) {
                strType = "dtype";
            } else {
                return;
            }
            // Asks the base class for custom-field text related to the chosen id; the
            // setUserdefined01–05RelationInfo overrides further down write such text into
            // whichever custom-field views exist.
            getUserdefinedRelationInfo(strType, reltypeid);
        }

        @Override
        public void onAfterLongClick(View v) {
            // A long press on the account list empties the shared billSettle list and hands the
            // empty list back to the view, clearing all entered receipts.
            if (v == receiptAccountView.getAtypeListEditView()) {
                billSettle.clear();
                receiptAccountView.setEditAccountList(billSettle);
            }

            // Same scanner refresh as after a selection, so the scanner follows the current
            // customer and the warehouse of the selected side.
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            if (selectPtype == IN_PTYPE) {
                mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
            } else {
                mBluetoothScannerModel.setKtypeid(outKtypeView.getValue());
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is registered under its class name after the base setup, then the scanner
        // model receives the bill type and the prompt for the in side, which is the starting side.
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("SaleExchangeBillActivityfromv300", this);
        mBluetoothScannerModel.setBilltype(getBillType());
        mBluetoothScannerModel.setToastmsg("请选择换入仓库");
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_barter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause so the two statistics calls pair
        // up.
        StatService.onPageStart(this, "销售换货单SaleExchangeBillActivityfromv300p");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售换货单SaleExchangeBillActivityfromv300p");
    }

    /**
     * 获取是否是选择销售单
     * @return is choose bill
     */
    @Override
    protected boolean isChooseBill() {
        // True only for the two external conversion types listed; a null model or null
        // externalvchtype gives false, and initParams turns a missing extra into "" so a plain new
        // bill also gives false.
        if (billNdxModel == null) return false;
        if (billNdxModel.externalvchtype == null) return false;
        if (billNdxModel.getExternalvchtype().equals("saleordertosalebill")
                ||billNdxModel.getExternalvchtype().equals("salebacktosalebill")
                ) return true;
        return false;
    }

    /**
     * 销售明细适配器
     *
     * @return baseitemadapter
     */
    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        // The adapter starts on the in list; changeSelectedPtype and the result handlers later
        // swap its data with setDatas, and modifyPrice is passed on so rows follow the price-edit
        // permission.
        BillItemExchangeAdapterfromv300 billItemAdapter1 = new BillItemExchangeAdapterfromv300(mContext, billDetailList, billConfigModel, true, true);
        billItemAdapter1.setModifyPrice(modifyPrice);
        return billItemAdapter1;
    }

    @Override
    protected void initParams(){
        // The model is assigned before super.initParams() and the intent extras are read after it;
        // a missing extra becomes "" so later equals() calls on externalvchtype and
        // externalvchcode never meet null.
        billNdxModel = new NdxModel_SaleExchangeBill();
        super.initParams();
        billNdxModel.externalvchtype=getIntent().getStringExtra("externalvchtype")==null?"":getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode=getIntent().getStringExtra("externalvchcode")==null?"":getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected void deleteRowData(int pos, Object obj) {
        // Deletion goes to the list pair of the currently shown side; obj is not used.
        if (selectPtype == IN_PTYPE) {
            deleteExchangeRowData(billDetailList, billSNList, pos);
        } else {
            deleteExchangeRowData(outDetailsList, outSnsList, pos);
        }
    }

    /**
     * 删除换货明细
     * @param keyList
     * @param valuelist
     * @param pos
     */
    private void deleteExchangeRowData(ArrayList<DetailModel_SaleBill> keyList, ArrayList<BillSNModel> valuelist, int pos) {
        // Removes the detail row at pos from keyList and, when its snrelationdlyorder is not "0",
        // every SN in valuelist carrying the same key. When the key is "0" only the detail row is
        // removed.
        DetailModel_SaleBill _data = null;
        String _vchcode = "";
        BillSNModel _dataSn = null;
        _data = keyList.get(pos);
        _vchcode = _data.getSnrelationdlyorder();
        if (_vchcode.equals("0")) {
            //这种情况就一条明细记录，SN 对象可以直接移除
        } else {
            //多条明细SN对应到一个明细上的情况
            for (int j = 0; j < valuelist.size(); j++) {
                // Example: SNs with keys [5, 5, 7] and a row key of 5; j=0 removes the first, j--
                // makes the next pass read index 0 again, which now holds the second 5 and removes
                // it, and the 7 is kept.
                _dataSn = valuelist.get(j);
                if (_dataSn.getSnrelationdlyorder().equals(_vchcode)) {
                    valuelist.remove(_dataSn);
                    // The decrement is needed because remove shifts later elements left; without
                    // it the element moved into slot j would be skipped.
                    j--;
                }
            }
        }
        // The row is removed last because its key had to be read from it first; pos must be a
        // valid index into keyList.
        keyList.remove(pos);
    }
    /**
     * 添加是选择换入还是换出
     */
    @Override
    protected void addSelectPtypeView(ViewGroup parentView){
        // Builds the bar with the scan and add-goods buttons and the in/out tabs; the two buttons
        // go into base-class fields.
        LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(this)
                .inflate(com.nordenia.wlbmiddleware.R.layout.sale_exchange_addptype_layout_fromv300, null);
        parentView.addView(linearLayout);
        btnScanBarcode=(Button)linearLayout.findViewById(com.nordenia.wlbmiddleware.R.id.btn_Scan_AddPType);
        btnAddPtype=(Button)linearLayout.findViewById(com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        btnScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is reset before leaving for the scanner so no edit field keeps focus while
                // the other screen is open.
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

        llytInPtype = (LinearLayout) linearLayout.findViewById(com.nordenia.wlbmiddleware.R.id.llyt_inptype);
        llytOutPtype = (LinearLayout) linearLayout.findViewById(com.nordenia.wlbmiddleware.R.id.llyt_outptype);
        indicatorInPtype = linearLayout.findViewById(com.nordenia.wlbmiddleware.R.id.div_inptype);
        indicatorOutPtype = linearLayout.findViewById(com.nordenia.wlbmiddleware.R.id.div_outptype);

        // Tapping a tab switches selectPtype and the list shown; both tabs route through
        // changeSelectedPtype.
        llytInPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectedPtype(IN_PTYPE);
            }
        });

        llytOutPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectedPtype(OUT_PTYPE);
            }
        });
    }

    @Override
    public void addBottomView(ViewGroup parentView){
        // Bottom bar with the in and out category/quantity labels and the save button; the second
        // label row is made visible in initView.
        llytBottom= (LinearLayout) LayoutInflater.from(this).inflate(com.nordenia.wlbmiddleware.R.layout.activity_first_bill_exchange_bottom_fromv300, null);
        label_BillQty=(TextView)llytBottom. findViewById(com.nordenia.wlbmiddleware.R.id.label_BillQty);
        label_BillCategory=(TextView)llytBottom. findViewById(com.nordenia.wlbmiddleware.R.id.label_BillCategory);
        llyt_bill_Categoryandqty_other=(LinearLayout)llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.llyt_bill_Categoryandqty_other);
        label_BillCategoryOther=(TextView)llytBottom. findViewById(com.nordenia.wlbmiddleware.R.id.label_BillCategoryOther);
        label_BillQtyOther=(TextView)llytBottom. findViewById(com.nordenia.wlbmiddleware.R.id.label_BillQtyOther);
        btnSave=(Button)llytBottom. findViewById(com.nordenia.wlbgmpad.R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves with whatever mode isSubmitFormalBill holds at tap time, formal or draft.
                submitBill(isSubmitFormalBill);
            }
        });
        image_change = (ImageView) llytBottom.findViewById(com.nordenia.wlbmiddleware.R.id.change_submittype);
        image_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between formal and draft submission and relabels the save button to match.
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();
            }
        });
        setSaveButtonName();
        // The mode toggle shows only when saveLimit is set; INVISIBLE rather than GONE keeps its
        // space in the layout.
        image_change.setVisibility(saveLimit ? View.VISIBLE : View.INVISIBLE);
        parentView.addView(llytBottom);
    }

    @Override
    protected void addChildHeaderView(ViewGroup parentView){
        // Header order is date, customer, in warehouse, out warehouse, an optional barcode scan
        // row, then the in/out tab bar.
        billDateView=ViewCommon.addDateSelectfromv300(this,"日期",true);
        billDateView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(billDateView);

        ctypeView=ViewCommon.addCTypeSelectfromv300(this, "客户", true);
        // Turns on the customer status slot, which displayNdxDataByView and setDefaultData later
        // fill with the customer's debttotal.
        ctypeView.setIsShowStatus(true);

        ctypeView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(ctypeView);

        inKtypeView=ViewCommon.addKTypeSelectfromv300(this, "换入仓库", true);
        inKtypeView.setSelectorTitle("换入仓库选择");
        inKtypeView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(inKtypeView);

        // With PDA support the out-warehouse divider is hidden; without it, and with
        // isSupportMorePda, a barcode scan row is added below instead.
        boolean showMorePda = isSupportPDA();
        outKtypeView=ViewCommon.addKTypeSelectfromv300(this, "换出仓库", true);
        outKtypeView.setSelectorTitle("换出仓库选择");
        outKtypeView.setDivideVisible(!showMorePda);
        outKtypeView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(outKtypeView);

        if (!showMorePda && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            parentView.addView(pdaBarCodeScanView);
        }

        addSelectPtypeView(parentView);
    }

    @Override
    protected void addTextWhatcher() {
        // The wipe-off and receivable views exist only when the wipe setting is on, so no watchers
        // are attached otherwise.
        if (wtypeTotalView == null || realTotalView == null) {
            return;
        }

        //销售抹零
        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText view, String value) {
                if (realTotalView != null) {
                    double realTotal = DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(value);
                    realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(realTotal));
                }

                billNdxModel.wtypetotal = wtypeTotalView.getValue();
            }
        });
        watcher.addTarget(wtypeTotalView.editValue, config);

        //实际应收
        DecimalTextWhatcher.WatcherConfig configTotal = new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText view, String value) {
                if (wtypeTotalView != null) {
                    double wtypeTotal = DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(value);
                    wtypeTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(wtypeTotal));
                }

                billNdxModel.wtypetotal = wtypeTotalView.getValue();
            }
        });
        watcher.addTarget(realTotalView.editValue, configTotal);
    }

    /**
     * 添加合计view
     * @param parentView 合计view
     */
    @Override
    protected void addChildFooterView(ViewGroup parentView){
        //合计
        totalView=ViewCommon.addMoneyAndListViewfromv300(this,"合计金额",false);
        // The total is display-only and is masked when the user may not view prices.
        totalView.setEnabled(false);
        totalView.setEditValueEnable(false);
        totalView.setIsShowCipherText(!viewPrice);
        parentView.addView(totalView);

        // Wipe-off and receivable rows are created only under this setting; beforeSaveBill,
        // displayNdxDataByView, refreshSumValue and checkValidity test the same setting before
        // touching them.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            //销售抹零
            wtypeTotalView = ViewCommon.addMoneyEditViewfromv300(this, "销售抹零", false);
            wtypeTotalView.setIsShowCipherText(!viewPrice);
            parentView.addView(wtypeTotalView);

            //实际应收
            realTotalView = ViewCommon.addMoneyEditViewfromv300(this, "应收金额", false);
            realTotalView.setIsShowCipherText(!viewPrice);
            parentView.addView(realTotalView);
        }

        //本次收款
        receiptAccountView = ViewCommon.addAtypeShowListSelectfromv300(this, "本次收款", "本次应收", false, true);
        receiptAccountView.setSelectorTitle("收款账户");
        receiptAccountView.setIsShowCipherText(!viewPrice);
        receiptAccountView.setCanInputMinus(false);
        receiptAccountView.setEnableClick(viewPrice, R.color.color_111111, R.color.color_111111);
        receiptAccountView.setOnSelectClickListener(onSelectClickListener);
        parentView.addView(receiptAccountView);

        addDividerView(parentView);
        //经办人
        if (billConfigModel.etype) {
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            parentView.addView(etypeView);
        }
        //部门
        if (billConfigModel.dtype) {
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            parentView.addView(dtypeView);
        }

        //自定义项
        if (billConfigModel.userdefined01){
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            parentView.addView(userdefined01View);
        }
        if (billConfigModel.userdefined02){
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            parentView.addView(userdefined02View);
        }
        if (billConfigModel.userdefined03){
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            parentView.addView(userdefined03View);
        }
        if (billConfigModel.userdefined04){
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            parentView.addView(userdefined04View);
        }
        if (billConfigModel.userdefined05){
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            parentView.addView(userdefined05View);
        }

        //备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue));
        commentView.setScrollEnable(false);
        parentView.addView(commentView);
    }
    @Override
    protected void initView(){
        super.initView();
        // Shows the second category/quantity row used for the out side.
        llyt_bill_Categoryandqty_other.setVisibility(View.VISIBLE);
    }
    /**
     * 保存单据之前
     */
    @Override
    protected void beforeSaveBill() {
        // Copies every header view into billNdxModel just before the JSON is built, so the model
        // reflects the screen at save time.
        billNdxModel.billdate = billDateView.getValue();

        // billtotal and billtaxtotal are both taken from the tax-inclusive difference here, even
        // though refreshSumValue fills billtotal from sTotalSum.
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();

        // The model keeps the warehouses as inktypeid and outktypeid; packageBillTitle sends
        // outktypeid under the key "ktypeid".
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
        // With the setting on, wipe-off and receivable come from their views; otherwise receivable
        // is tax-inclusive total minus the stored wipe-off, e.g. 120 − 0 = 120.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            billNdxModel.wtypetotal = DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue());
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
        } else {
            billNdxModel.realtotal = DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(billNdxModel.getWtypetotal()));
        }
        // Settlement fields are blanked and settletotal takes the account total, while the title
        // JSON sends "" for settletotal and the accounts travel in the separate billsettle array.
        billNdxModel.sfullname = "";
        billNdxModel.stypeid = "";
        billNdxModel.settletotal = receiptAccountView.getAccountTotal();

        billNdxModel.summary = commentView.getValue();

        if (billConfigModel.userdefined01){
            billNdxModel.userdefined01 = userdefined01View.getValue();
        }
        if (billConfigModel.userdefined02){
            billNdxModel.userdefined02 = userdefined02View.getValue();
        }
        if (billConfigModel.userdefined03){
            billNdxModel.userdefined03 = userdefined03View.getValue();
        }
        if (billConfigModel.userdefined04){
            billNdxModel.userdefined04 = userdefined04View.getValue();
        }
        if (billConfigModel.userdefined05){
            billNdxModel.userdefined05 = userdefined05View.getValue();
        }
    }
    /**
     * 显示实体数据
     *
     * @param billNdxModel 销售单实体
     */
    @Override
    public void displayNdxDataByView(NdxModel_SaleExchangeBill billNdxModel) {
        // A date already in the view wins over the model; if the view is empty the model date is
        // kept, or today's date is used when that is empty too.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
            if (StringUtils.isNullOrEmpty(billNdxModel.getBilldate()))
                billNdxModel.billdate = DateTimeUtils.getNowDateString();//yyyy - MM -dd
        } else
            billNdxModel.billdate = billDateView.getValue();
        billDateView.setName(billNdxModel.getBilldate());
        billDateView.setValue(billNdxModel.getBilldate());

        //客户
        ctypeView.setName(billNdxModel.getCfullname());
        ctypeView.setValue(billNdxModel.getCtypeid());

        //换入仓库
        inKtypeView.setName(billNdxModel.getInKfullname());
        inKtypeView.setValue(billNdxModel.getInKtypeid());

        //换出仓库
        outKtypeView.setName(billNdxModel.getKfullname());
        outKtypeView.setValue(billNdxModel.getKtypeid());

        //客户
        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(bcTypeDefaultInfo.getDebttotal()));
            }
        });
        //如果外部单据转单，禁用客户
        ctypeView.setEnableClick(!isFromExternalVchtype());
        // The scanner is pointed at the in warehouse here, matching the in side that selectPtype
        // starts on.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());
        //含税合计为空时使用合计
        if (StringUtils.isNullOrEmpty(billNdxModel.getBilltaxtotal()))
            billNdxModel.setBilltaxtotal(billNdxModel.getBilltotal());

        totalView.setValue(billNdxModel.getBilltaxtotal());

        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(billNdxModel.getRealtotal());

            //销售抹零
            wtypeTotalView.setValue(billNdxModel.getWtypetotal());
        }

        //本次收款 应收金额
        receiptAccountView.setShouldtotal(billNdxModel.getRealtotal());
        receiptAccountView.setEditAccountList(billSettle);

        //经办人
        if (billConfigModel.etype) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //部门
        if (billConfigModel.dtype) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        if (billConfigModel.userdefined01){
            userdefined01View.setValue(billNdxModel.getUserdefined01());
        }
        if (billConfigModel.userdefined02){
            userdefined02View.setValue(billNdxModel.getUserdefined02());
        }
        if (billConfigModel.userdefined03){
            userdefined03View.setValue(billNdxModel.getUserdefined03());
        }
        if (billConfigModel.userdefined04){
            userdefined04View.setValue(billNdxModel.getUserdefined04());
        }
        if (billConfigModel.userdefined05){
            userdefined05View.setValue(billNdxModel.getUserdefined05());
        }

        commentView.setValue(billNdxModel.getSummary());

    }
    /**
     * 设置默认数据
     */
    @Override
    public void setDefaultData() {
        // New bills default to today's date, written to both the view value and its label.
        billNdxModel.billdate = DateTimeUtils.getNowDateString();//yyyy - MM -dd
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());

        //----客户 如果外部单据转单，则进行赋值
        if (isFromExternalVchtype()) {
            billNdxModel.cfullname = getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
            //如果是外部单据转单，点击事件被禁用了
            ctypeView.setEnableClick(false);
        } else {
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
            ctypeView.setName(billNdxModel.getCfullname());
            ctypeView.setValue(billNdxModel.getCtypeid());
        }


        BillComFunc.getBCtypeInfo(this, billNdxModel.getCtypeid(), BillDataType.ClientType.CTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
                ctypeView.setStatusValue(DecimalUtils.stringToDouble(bcTypeDefaultInfo.getDebttotal()));
            }
        });

        //----换出仓库 使用默认仓库
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        outKtypeView.setName(billNdxModel.getKfullname());
        outKtypeView.setValue(billNdxModel.getKtypeid());

        //----经办人
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }

        //----部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(inKtypeView.getValue());

        // A custom-field relation lookup runs for each non-empty default id, in the order
        // customer, warehouse, handler, department.
        if (!billNdxModel.getCtypeid().equals("")) {
            getUserdefinedRelationInfo("ctype", billNdxModel.getCtypeid());
        }

        if (!billNdxModel.getKtypeid().equals("")) {
            getUserdefinedRelationInfo("ktype", billNdxModel.getKtypeid());
        }
        if (!billNdxModel.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype", billNdxModel.getEtypeid());
        }

        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype", billNdxModel.getDtypeid());
        }

    }

    /**
     * 设置显示视图
     */
    @Override
    protected void setViewVisible() {
        // The footer is built on first use; it and the bottom bar are shown only while at least
        // one of the two lists has rows.
        if (llytFooter == null) {
            addFooterView();
        }

        if (billDetailList.size() <= 0 && outDetailsList.size() <= 0) {
            if (llytFooter != null) {
                recyclerAdapter.removeFooterView(llytFooter);
            }

            llytBottom.setVisibility(View.GONE);
        } else {
           // The count check keeps the footer from being added twice; submitBill treats a footer
           // count of zero as "no details".
           if (recyclerAdapter.getFootersCount() == 0) {
                recyclerAdapter.addFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 刷新合计
     */
    @Override
    protected void refreshSumValue() {
        // Recomputes totals from both lists and writes them into billNdxModel and the footer;
        // visibility is refreshed first so the footer exists when rows do.
        setViewVisible();

        double _qty = 0.0;

        double _calTotal = 0.0;
        double _total = 0.0;

        double _calTaxTotal = 0.0;
        for (DetailModel_SaleBill model : billDetailList) {
            _qty += DecimalUtils.stringToDouble(model.getQty());
            // Each row's amount is its total, replaced by discounttotal when discounts are on and
            // by tax_total when tax is on, so tax_total wins when both flags are set.
            _total = DecimalUtils.stringToDouble(model.getTotal());
            if (billConfigModel.discount) {
                _total = DecimalUtils.stringToDouble(model.getDiscounttotal());
            }
            if (billConfigModel.hastax) {
                _total = DecimalUtils.stringToDouble(model.getTax_total());
            }
            _calTotal += _total;
            _calTaxTotal += DecimalUtils.stringToDouble(model.getTax_total());
        }

        double _calcQty2 = 0.0;
        double _calTotal2 = 0.0;
        double _calTaxTotal2 = 0.0;
        for (DetailModel_SaleBill model : outDetailsList) {
            _calcQty2 += DecimalUtils.stringToDouble(model.getQty());
            _total = DecimalUtils.stringToDouble(model.getTotal());
            if (billConfigModel.discount) {
                _total = DecimalUtils.stringToDouble(model.getDiscounttotal());
            }
            if (billConfigModel.hastax) {
                _total = DecimalUtils.stringToDouble(model.getTax_total());
            }

            _calTotal2 += _total;
            _calTaxTotal2 += DecimalUtils.stringToDouble(model.getTax_total());
        }

        // Bill figures are out minus in. Example: in rows with qty 2 and tax_total 100, out rows
        // with qty 3 and tax_total 180, give a quantity of 1 and a tax-inclusive total of 80; the
        // result is negative when more goes in than out.
        sQtySum = DecimalUtils.qtyToZeroWithDouble(_calcQty2 - _qty);
        sTotalSum = DecimalUtils.totalToZeroWithDouble(_calTotal2 - _calTotal);
        sTax_TotalSum = DecimalUtils.totalToZeroWithDouble(_calTaxTotal2 - _calTaxTotal);
        int wtypeCount = getCategorycount(billDetailList);
        int wtypeCount2 = getCategorycount(outDetailsList);
        // Labels show each side's own category count and quantity rather than the difference.
        label_BillCategory.setText(String.format("换入已选：%d种", wtypeCount));
        label_BillQty.setText(String.format("数量：%s", DecimalUtils.qtyToZeroWithDouble(_qty)));
        label_BillCategoryOther.setText(String.format("换出已选：%d种", wtypeCount2));
        label_BillQtyOther.setText(String.format("数量：%s", DecimalUtils.qtyToZeroWithDouble(_calcQty2)));
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdxModel.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);

        // With the setting on, receivable is refreshed as tax-inclusive total minus the wipe-off
        // view, e.g. 80 − 5 = 75; otherwise the wipe-off is blanked and receivable equals the
        // tax-inclusive total.
        if (AppSetting.getAppSetting().getShowWtypeBool()) {
            realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(DecimalUtils.stringToDouble(billNdxModel.getBilltaxtotal()) - DecimalUtils.stringToDouble(wtypeTotalView.getValue())));

            billNdxModel.wtypetotal = DecimalUtils.totalToEmptyWithStr(wtypeTotalView.getValue());
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(realTotalView.getValue());
        } else {
            billNdxModel.wtypetotal = "";
            billNdxModel.realtotal = DecimalUtils.totalToEmptyWithStr(billNdxModel.getBilltaxtotal());
        }

        // The total shows the masking text when prices may not be viewed.
        totalView.setValue(viewPrice?billNdxModel.getBilltaxtotal():ConstValue.PASWORDDISP);

        // The in/out breakdown uses the config-selected row amounts (_calTotal, _calTotal2), not
        // the tax-inclusive sums.
        totalView.setInOutTotal(viewPrice,"换入",DecimalUtils.totalToZeroWithDouble(_calTotal),
                "换出",DecimalUtils.totalToZeroWithDouble(_calTotal2)
        );
    }

    /**
     * 验证正确性
     *
     * @return true验证通过, false验证不通过
     */
    @Override
    public boolean checkValidity(boolean isSubmitFormalBill) {
        // Gathers every failure before showing them together in one dialog; a draft only needs a
        // date, while a formal bill needs all the checks below.
        List<String> stringList = new ArrayList<String>(0);
        //日期验证
        if (billDateView.getValue().equals(""))
            stringList.add("日期不能为空，请选择日期");
        //如果非草稿单
        if (isSubmitFormalBill) {
            //客户
            if (ctypeView.getName().equals(""))
                stringList.add("客户不能为空，请选择客户");
            //换入仓库
            if (inKtypeView.getName().equals(""))
                stringList.add("换入仓库不能为空，请选择换入仓库");
            //换出仓库
            if (outKtypeView.getName().equals(""))
                stringList.add("换出仓库不能为空，请选择换出仓库");


            if (billDetailList.size() <= 0)
                stringList.add("请选择换入商品");
            if (outDetailsList.size() <= 0)
                stringList.add("请选择换出商品");

            //销售总金额
            double calcTotal = Math.abs(DecimalUtils.stringToDouble(totalView.getValue()));
            if (calcTotal > 100000000) {
                stringList.add("金额超过系统允许值");
            }

            double calcWtypeTotal = 0.0;
            double calcRealTotal = 0.0;

            // The wipe-off is compared as an absolute value, but receivable keeps its sign, so
            // only a large positive receivable trips its limit.
            if (AppSetting.getAppSetting().getShowWtypeBool()) {
                calcWtypeTotal = Math.abs(DecimalUtils.stringToDouble(wtypeTotalView.getValue()));
                calcRealTotal = DecimalUtils.stringToDouble(realTotalView.getValue());
            } else {
                calcWtypeTotal = Math.abs(DecimalUtils.stringToDouble(billNdxModel.getWtypetotal()));
                calcRealTotal = DecimalUtils.stringToDouble(billNdxModel.getRealtotal());
            }

            //优惠金额上限
            double calcMaxOreginWtypeTotal = 100000000;
            if (calcWtypeTotal > calcMaxOreginWtypeTotal) {
                stringList.add("优惠金额输入值超过允许范围，请重新输入");
            }

            //应收金额上限
            double calcMaxWtypeTotal = 100000000;
            if (calcRealTotal > calcMaxWtypeTotal) {
                stringList.add("应收金额输入值超过允许范围，请重新输入");
            }

            // Row checks run on both lists, with the side name prefixed to each message.
            stringList.addAll(billDetailCheckValidate(true, billDetailList));
            stringList.addAll(billDetailCheckValidate(false, outDetailsList));

        }

        if (stringList.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", stringList).setCancelText("确定")
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Checks each row for a zero quantity and a negative tax price; row numbers are 1-based, so a
     * zero quantity in the third out row is reported as row 3 of the out goods.
     */
    protected List<String> billDetailCheckValidate(boolean isIn,ArrayList<DetailModel_SaleBill> list) {
        //明细检验
        List<String> stringList = new ArrayList<>(0);
        for (int index = 0; index < list.size(); ++index) {
            DetailModel_SaleBill model = list.get(index);
            int rowindex = index + 1;
            double qty = DecimalUtils.stringToDouble(model.getQty());
            if (qty == 0) {
                String typeValue = isIn?"换入商品":"换出商品";
                //销售明细商品
                stringList.add(String.format("%s第%d行明细数量不能为空或零", typeValue, rowindex));
            }

            double price = DecimalUtils.stringToDouble(model.getTaxprice());
            if (price < 0) {
                String typeValue = isIn?"换入商品":"换出商品";
                stringList.add(String.format("%s第%d行明细单价不能为负数", typeValue, rowindex));
            }
        }

        return stringList;
    }
    //显示表头，然后显示明细，再设置明细其他参数，比如SN
    @Override
    protected void displayBillData() {
        //修改单据
        if (billNdxModel.operation.equals("edit")) {
            Intent intent = getIntent();
            //表头实体
            NdxModel_SaleExchangeBill ndxModel = (NdxModel_SaleExchangeBill) intent.getSerializableExtra("billndx");//temp
            //单据付款
            ArrayList<BaseAtypeInfo> billSettle = (ArrayList<BaseAtypeInfo>) intent.getSerializableExtra("settle");//temp
            //附件
            ArrayList<BillAnnexModel> annexs = (ArrayList<BillAnnexModel>) intent.getSerializableExtra("billannexs");

            ArrayList<DetailModel_SaleBill> billDetailInList = new ArrayList<>();//temp
            ArrayList<DetailModel_SaleBill> outDetailList = new ArrayList<>();//temp

            ArrayList<BillSNModel> billSNIninList = new ArrayList<>();//temp
            ArrayList<BillSNModel> billSNOutList = new ArrayList<>();//temp

            // The detail and SN lists arrive through the BillViewDataHolder singleton rather than
            // the intent; only the header, settlement and annexes come from extras.
            ArrayList<DetailModel_SaleBill> beanBillInList = BillViewDataHolder.getInstance().getIndetails();//bean
            ArrayList<DetailModel_SaleBill> beanBillOutList = BillViewDataHolder.getInstance().getOutdetails();//bean

            ArrayList<BillSNModel> beanSnInList = BillViewDataHolder.getInstance().getInSns();//bean
            ArrayList<BillSNModel> beanSnOutList = BillViewDataHolder.getInstance().getOutSns();//bean
            // When goods merging is on, identical goods are combined as they are copied into fresh
            // lists; otherwise the lists are copied as they are.
            if (isMergePtype()) {
                mergePtype(billDetailInList, beanBillInList, billSNIninList, beanSnInList);
                mergePtype(outDetailList, beanBillOutList, billSNOutList, beanSnOutList);
            } else {
                billDetailInList.addAll(beanBillInList);
                billSNIninList.addAll(beanSnInList);
                outDetailList.addAll(beanBillOutList);
                billSNOutList.addAll(beanSnOutList);
            }

            displayDataFromModel(ndxModel, billSettle, billDetailInList, billSNIninList, outDetailList, billSNOutList, annexs);//将model显示到控件上
            getGuid();
        }
        //新建单据
        else {
            getGuid();
            setDefaultData();
            addTextWhatcher();
            setViewVisible();
        }
    }

    //最终显示model数据
    private void displayDataFromModel(Object billNdx,
                                      ArrayList<BaseAtypeInfo> billSettle,
                                      ArrayList<DetailModel_SaleBill> billDetailInList,
                                      ArrayList<BillSNModel> billSNIninList,
                                      ArrayList<DetailModel_SaleBill> outDetailList,
                                      ArrayList<BillSNModel> billSNOutList,
                                      ArrayList<BillAnnexModel> annexs) {
        //表头赋值
        billNdxModel = (NdxModel_SaleExchangeBill) billNdx;
        //收款赋值
        if (billSettle != null && billSettle.size() > 0)
            this.billSettle = billSettle;

        //数据改变监听清除
        if (watcher != null)
            watcher.clear();
        displayNdxDataByView(billNdxModel);//显示表头到控件上
        addTextWhatcher();//添加表头监听
        //附件赋值
        if (annexs == null) {
            // A null annex list becomes an empty list so later code always has a list.
            billsAnnex = new ArrayList<>();
        } else {
            billsAnnex = annexs;
        }


        displayDetailData(billDetailInList, outDetailList);

        setSNData(billSNIninList, billSNOutList);
    }

    /**
     * Each side's list is replaced only when the incoming list is non-empty; the adapter then
     * shows the current side and totals are refreshed.
     */
    protected void displayDetailData(ArrayList<DetailModel_SaleBill> billDetailInList, ArrayList<DetailModel_SaleBill> outDetailList) {

        //换入明细
        if (billDetailInList != null && billDetailInList.size() > 0) {
            billDetailList.clear();
            for (int i = 0; i < billDetailInList.size(); i++) {
                DetailModel_SaleBill detialModel = billDetailInList.get(i);
                billDetailList.add(detialModel);
            }
        }
        //换出明细
        if (outDetailList != null && outDetailList.size() > 0) {
            outDetailsList.clear();
            for (int i = 0; i < outDetailList.size(); i++) {
                DetailModel_SaleBill detialModel = outDetailList.get(i);
                outDetailsList.add(detialModel);
            }
        }
        if (selectPtype == IN_PTYPE) {
            recyclerAdapter.setDatas(billDetailList);
        } else {
            recyclerAdapter.setDatas(outDetailsList);
        }

        refreshSumValue();
    }
    /**
     * The SN fields are pointed at the passed lists themselves, not copies, when they are not
     * null.
     */
    private void setSNData(ArrayList<BillSNModel> billSNIninList, ArrayList<BillSNModel> billSNOutList) {
        if (billSNIninList != null) {
            this.billSNList = billSNIninList;
        }
        if (billSNOutList != null) {
            this.outSnsList = billSNOutList;
        }
    }

    /**
     * Adds goods returned from the goods selector to the current side, merging or appending; the
     * SNs collected in GoodsSaveData go to the same side and that store is cleared afterwards.
     */
    protected void addBillDetails(Intent data, boolean fromScan) {
        if (selectPtype == IN_PTYPE) {
            ArrayList<DetailModel_SaleBill> addDetailList = addBillDetailByBillPtype(data, fromScan);
            //商品详情
            ArrayList<BillSNModel> listSn = GoodsSaveData.getInstance().getListSn();
            if (isMergePtype()) {
                mergePtype(billDetailList, addDetailList, billSNList, listSn);
                recyclerAdapter.setDatas(billDetailList);
            } else {
                billDetailList.addAll(addDetailList);
                billSNList.addAll(listSn);
                recyclerAdapter.addDatas(addDetailList);
            }

            GoodsSaveData.getInstance().clear();

        } else {
            ArrayList<DetailModel_SaleBill> addDetailList = addBillDetailByBillPtype(data, fromScan);
            ArrayList<BillSNModel> listSn = GoodsSaveData.getInstance().getListSn();
            if (isMergePtype()) {
                mergePtype(outDetailsList, addDetailList, outSnsList, listSn);
                recyclerAdapter.setDatas(outDetailsList);
            } else {
                outDetailsList.addAll(addDetailList);
                outSnsList.addAll(listSn);
                recyclerAdapter.addDatas(addDetailList);
            }

            GoodsSaveData.getInstance().clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 384 is handed to bt.connect; the check does not return, so the
        // other branches are still tested.
        if (requestCode == 384 && resultCode == RESULT_OK) {
            bt.connect(data);
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {
                addBillDetails(data, false);
                refreshSumValue();
            } else if (requestCode == ConstResult.TO_EDIT_DETAIL) {
                // A detail edit returns the whole edited list through BillViewDataHolder, which
                // replaces the current side's details and SNs entirely.
                ArrayList<DetailModel_SaleBill> keylist = addCalcDetailsModel(BillViewDataHolder.getInstance().getBillDetails(), false);
                ArrayList<BillSNModel> valuelist = BillViewDataHolder.getInstance().getBillsSns();
                if (selectPtype == IN_PTYPE) {
                    billDetailList.clear();
                    billSNList.clear();
                    if (isMergePtype()) {
                        mergePtype(billDetailList, keylist, billSNList, valuelist);
                    } else {
                        billDetailList.addAll(keylist);
                        billSNList.addAll(valuelist);
                    }

                    recyclerAdapter.setDatas(billDetailList);
                } else {
                    outDetailsList.clear();
                    outSnsList.clear();
                    if (isMergePtype()) {
                        mergePtype(outDetailsList, keylist, outSnsList, valuelist);
                    } else {
                        outDetailsList.addAll(keylist);
                        outSnsList.addAll(valuelist);
                    }

                    recyclerAdapter.setDatas(outDetailsList);
                }

                refreshSumValue();
            } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
                // Scan results add details to the current side; merging is given an empty SN list
                // here.
                if (selectPtype == IN_PTYPE) {
                    ArrayList<DetailModel_SaleBill> addDetailList = addBillDetailByBillPtype(data, true);
                    if (isMergePtype()) {
                        mergePtype(billDetailList, addDetailList, billSNList, new ArrayList<BillSNModel>());
                        recyclerAdapter.setDatas(billDetailList);
                    } else {
                        billDetailList.addAll(addDetailList);
                        recyclerAdapter.addDatas(addDetailList);
                    }

                } else {
                    ArrayList<DetailModel_SaleBill> addDetailList = addBillDetailByBillPtype(data, true);
                    if (isMergePtype()) {
                        mergePtype(outDetailsList, addDetailList, outSnsList, new ArrayList<BillSNModel>());
                        recyclerAdapter.setDatas(outDetailsList);
                    } else {
                        outDetailsList.addAll(addDetailList);
                        recyclerAdapter.addDatas(addDetailList);
                    }

                }

                refreshSumValue();
            }
             else if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                // Only the first entry of resultlist is used; an empty list returns before the
                // quantity dialog state is cleared.
                ArrayList<DetailModel_Bill> listA = (ArrayList<DetailModel_Bill>) data.getSerializableExtra("resultlist");
                if (listA.size() == 0) return;
                DetailModel_SaleBill detail = addCalcDetailModel((DetailModel_SaleBill) listA.get(0), true);
                BillSNModel sn = BillComFunc.handleDetailSN(detail);
                // With merging on, a matching row is updated in place or the new row is appended,
                // and the SN is added only when hasSamePtype reports it should be.
                if (getMergeConfig()) {
                    if (selectPtype == IN_PTYPE) {
                        JudgeHasSamePtype hasSame = hasSamePtype(billDetailList, detail,sn);
                        if (hasSame.getIndex() >= 0) {
                            recyclerAdapter.modifyData(billDetailList.get(hasSame.getIndex()), hasSame.getIndex());
                        } else {
                            billDetailList.add(detail);
                            recyclerAdapter.addOneData(detail);
                        }

                        if (sn != null) {
                            if (hasSame.isAddSNModel())
                                billSNList.add(sn);
                        }
                    } else {
                        JudgeHasSamePtype hasSame = hasSamePtype(outDetailsList, detail,sn);
                        if (hasSame.getIndex() >= 0) {
                            recyclerAdapter.modifyData(outDetailsList.get(hasSame.getIndex()), hasSame.getIndex());
                        } else {
                            outDetailsList.add(detail);
                            recyclerAdapter.addOneData(detail);
                        }
                        if (sn != null) {
                            if (hasSame.isAddSNModel()) {
                                outSnsList.add(sn);
                            }
                        }
                    }

                } else {
                    if (selectPtype == IN_PTYPE) {
                        billDetailList.add(detail);
                    } else {
                        outDetailsList.add(detail);
                    }
                    recyclerAdapter.addOneData(detail);
                    if (sn != null) {
                        if (selectPtype == IN_PTYPE) {
                            billSNList.add(sn);
                        } else {
                            outSnsList.add(sn);
                        }
                    }
                }

                refreshSumValue();

                //清空多包装右下角商品
                setQtyDialogInstanceToNull();
            }
        } else {
            // A cancelled quantity edit also clears the multi-unit dialog's goods.
            if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                //清空多包装弹框右下角商品
                setQtyDialogInstanceToNull();
            }
        }
    }

    /**
     * Converts each selected row to the detail class, skips rows whose SN is already on the bill,
     * and records an SN entry on the current side for rows that carry one.
     */
    @Override
    protected ArrayList<DetailModel_SaleBill> getBillDetailByBillPtype(ArrayList<DetailModel_SaleBill> list, boolean hasSn) {
        ArrayList<DetailModel_SaleBill> calclist = new ArrayList<DetailModel_SaleBill>();
        // Reads the second type argument of the generic superclass; this works because this class
        // names concrete type arguments directly, and a subclass of it would change
        // getGenericSuperclass().
        Class<DetailModel_SaleBill> cls = (Class<DetailModel_SaleBill>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        for (int i = 0; i < list.size(); i++) {
            DetailModel_SaleBill tempDetailModel = list.get(i);
            DetailModel_SaleBill detailModel = ComFunc.modelA2B(tempDetailModel, cls);
            if (hasSameSN(detailModel.getSn())) {
                continue;
            }else {
                calclist.add(addCalcDetailModel(detailModel, hasSn));
                if (!StringUtils.isNullOrEmpty(detailModel.getSn())) {
                    // A row with an SN uses the SN itself as its relation key, so
                    // deleteExchangeRowData later finds and removes the matching SN entry.
                    detailModel.snrelationdlyorder = detailModel.getSn();
                    //SN
                    BillSNModel sn = new BillSNModel();
                    sn.sn = detailModel.getSn();
                    sn.comment = detailModel.getSncomment();
                    sn.externalvchcode = detailModel.getExternalvchcode();
                    sn.snrelationdlyorder = detailModel.getSnrelationdlyorder();
                    if (selectPtype == IN_PTYPE) {
                        billSNList.add(sn);
                    } else {
                        outSnsList.add(sn);
                    }
                }
            }

        }
        return calclist;
    }

    /**
     * Builds the goods-selector settings around the customer and the warehouse of the current
     * side.
     */
    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        BaseListBillConfigModel config = null;
        if (selectPtype == IN_PTYPE) {
            config = new BaseListBillConfigModel(ctypeView.getValue(), inKtypeView.getValue());
            config.kfullname = inKtypeView.getName();
        } else {
            config = new BaseListBillConfigModel(ctypeView.getValue(), outKtypeView.getValue());
            config.kfullname = outKtypeView.getName();
        }
        config.setInputNegativeQty(false);
        config.setStorageunit("false");
        config.setShowKtype(false);
        config.setShowGift(hasGiftLimit);
        config.hideBlockNo = false;
        // SN entry is hidden according to the app's SN-by-warehouse setting, while batch, discount
        // and tax stay visible.
        config.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        config.hideDiscount = false;
        config.hideTax = false;

        config.hasPriceLimit = viewPrice;
        config.hasModifyPriceLimit = modifyPrice;
        config.billName = getBillType();//单据名称
        return config;
    }
    /**
     * Requires the current side's warehouse before opening the goods selector; doBaseInfoValidate
     * returns false when it is missing.
     */
    @Override
    protected void toSelectPtype(){
        BaseInfoSelectorViewfromv300 ktypeView;
        String tip;
        String toastMsg;
        if (selectPtype == IN_PTYPE) {
            ktypeView = inKtypeView;
            toastMsg = "请选择换入仓库";
            tip = "选择换入仓库";
        } else {
            ktypeView = outKtypeView;
            toastMsg = "请选择换出仓库";
            tip = "选择换出仓库";
        }
        if (!doBaseInfoValidate(ktypeView, toastMsg, tip)) return;
       //初始化参数
        BaseListBillConfigModel baseListBillConfigModel = getBaseListBillConfigModel();
        BaseInfoCommon.baseBillPtypefromv300(this, baseListBillConfigModel);
    }

    @Override
    protected void toScanBarcode() {
        BaseInfoSelectorViewfromv300 ktypeView;
        String tip;
        String toastMsg;
        if (selectPtype == IN_PTYPE) {
            ktypeView = inKtypeView;
            toastMsg = "请选择换入仓库";
            tip = "选择换入仓库";
        } else {
            ktypeView = outKtypeView;
            toastMsg = "请选择换出仓库";
            tip = "选择换出仓库";
        }

        if (!doBaseInfoValidate(ktypeView, toastMsg, tip)) return;

        // Both sides' SN lists are passed to the scanner, not only the current side's.
        WlbScanActivity.startKCTypeScanWithTwoSNList(this, getBillType(), true,
                ktypeView.getValue(), ctypeView.getValue(), billSNList, outSnsList);
    }

    /**
     * Before editing, every row of the current side is stamped with that side's warehouse, then
     * the list and SNs are shared through BillViewDataHolder; the result returns as TO_EDIT_DETAIL
     * in onActivityResult.
     */
    @Override
    protected void toEditDetailItem(int itemPos) {
        super.toEditDetailItem(itemPos);
        Intent intent = new Intent();
        intent.setClass(this, SaleExchangeBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ndxmodel", billNdxModel);
        intent.putExtra("billdetail_position", itemPos);
        intent.putExtra("billdetail_billConfig", billConfigModel);

        if (selectPtype == IN_PTYPE) {
            for (DetailModel_Sale model : billDetailList) {
                model.ktypeid = inKtypeView.getValue();
                model.kfullname = inKtypeView.getName();
            }
            BillViewDataHolder.getInstance().setBillDetails(billDetailList);
            BillViewDataHolder.getInstance().setBillsSns(billSNList);
        } else {
            for (DetailModel_Sale model : outDetailsList) {
                model.ktypeid = outKtypeView.getValue();
                model.kfullname = outKtypeView.getName();
            }
            BillViewDataHolder.getInstance().setBillDetails(outDetailsList);
            BillViewDataHolder.getInstance().setBillsSns(outSnsList);
        }
        BaseListBillConfigModel baseListBillConfigModel = getBaseListBillConfigModel();
        intent.putExtra("billdetail_params", baseListBillConfigModel);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }
    /**
     * Switches the working side: moves the indicator, swaps the adapter data, and points the
     * scanner at that side's warehouse and prompt.
     */
    private void changeSelectedPtype(int selectPtype) {
        resetDefaultFocus();
        this.selectPtype = selectPtype;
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

    /**
     * The custom-field setters check for null because each view exists only when its config flag
     * is set.
     */
    @Override
    protected void setUserdefined01RelationInfo(String relationInfo) {
        if (userdefined01View!=null) {
            userdefined01View.setValue(relationInfo);
        }
    }

    /**
     * 设置自定义项2的关联信息
     */
    @Override
    protected void setUserdefined02RelationInfo(String relationInfo) {
        if (userdefined02View != null) {
            userdefined02View.setValue(relationInfo);
        }
    }

    /**
     * 设置自定义项3的关联信息
     */
    @Override
    protected void setUserdefined03RelationInfo(String relationInfo) {
        if (userdefined03View != null) {
            userdefined03View.setValue(relationInfo);
        }
    }

    /**
     * 设置自定义项4的关联信息
     */
    @Override
    protected void setUserdefined04RelationInfo(String relationInfo) {
        if (userdefined04View != null) {
            userdefined04View.setValue(relationInfo);
        }
    }

    /**
     * 设置自定义项5的关联信息
     */
    @Override
    protected void setUserdefined05RelationInfo(String relationInfo) {
        if (userdefined05View != null) {
            userdefined05View.setValue(relationInfo);
        }
    }

    /**
     * Order matters: validation, then the footer check, then beforeSaveBill, so the JSON is built
     * from a model that already reflects the screen.
     */
    @Override
    public void submitBill(boolean issubmitformalbill) {
        //验证
        if (!checkValidity(issubmitformalbill)) return;

        //检查明细
        if (recyclerAdapter.getFootersCount() <= 0) return;

        if (submitBillTool == null) return;
        beforeSaveBill();

        boolean savePermission = RecheckMenuJur.getBillSaveJur(getBillType());
        submitBillTool.setSavePermission(savePermission);//设置保存权限
        //设置JSONString包装器
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillToolfromv300.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean isSubmitFormalbill, String again, String hintcode) {
                String billJSONString = getBillJSONString(isSubmitFormalbill, again, hintcode);
                return billJSONString;
            }
        });

        submitBillTool.submit(issubmitformalbill);
    }

    /**
     * Body layout: billtitle, billsettle, billdetailin, billdetailout, billsnin, billsnout. A
     * JSONException is printed and whatever was already put is still returned.
     */
    private String getBillJSONString(boolean _issubmitformalbill, String again, String hintcode){
        JSONObject jsonObjectBill = new JSONObject();
        try {
            //表头
            jsonObjectBill.put("billtitle", packageBillTitle(_issubmitformalbill, again, hintcode));
            //付款
            if (receiptAccountView != null) {
                jsonObjectBill.put("billsettle", packageSettleAccount(receiptAccountView.getEditAccountList()));
            } else {
                jsonObjectBill.put("billsettle", packageSettleAccount(new ArrayList<BaseAtypeInfo>()));
            }

            // Each detail carries the warehouse of its side as read from the view at save time,
            // not a per-row value.
            jsonObjectBill.put("billdetailin", packageBillDetail(billDetailList, inKtypeView.getValue()));
            jsonObjectBill.put("billdetailout", packageBillDetail(outDetailsList, outKtypeView.getValue()));
            //商品SN
            jsonObjectBill.put("billsnin", packageSNDetail(billSNList));
            jsonObjectBill.put("billsnout", packageSNDetail(outSnsList));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectBill.toString();
    }

    /**
     * 包装单据表头
     * @param isformal
     * @param again
     * @param hintcode
     * @return JSONObject
     */
    @Override
    public JSONObject packageBillTitle(boolean isformal, String again, String hintcode) {
        // Builds the header JSON from billNdxModel; stypeid and settletotal are sent empty and
        // billtotal carries the tax-inclusive total.
        JSONObject jsonObjectTitle = new JSONObject();
        try {
            jsonObjectTitle.put("hintcode", hintcode);
            jsonObjectTitle.put("timestamp", billNdxModel.getTimestamp());
            jsonObjectTitle.put("_typevalue", billNdxModel.get_typevalue());
            jsonObjectTitle.put("vchcode", billNdxModel.getVchcode());
            jsonObjectTitle.put("date", billNdxModel.getBilldate());
            jsonObjectTitle.put("ctypeid", billNdxModel.getCtypeid());
            jsonObjectTitle.put("externalvchcode", billNdxModel.externalvchcode);
            jsonObjectTitle.put("externalvchtype", billNdxModel.externalvchtype);
            jsonObjectTitle.put("sourcevchcode", billNdxModel.getSourcevchcode());
            jsonObjectTitle.put("sourcevchtype", billNdxModel.getSourcevchtype());
            jsonObjectTitle.put("inktypeid", billNdxModel.inktypeid);
            jsonObjectTitle.put("ktypeid", billNdxModel.outktypeid);
            jsonObjectTitle.put("bartertype", billNdxModel.getBartertype());
            jsonObjectTitle.put("wtypetotal", billNdxModel.getWtypetotal());
            jsonObjectTitle.put("realtotal", billNdxModel.getRealtotal());
            jsonObjectTitle.put("stypeid", "");
            jsonObjectTitle.put("settletotal", "");

            jsonObjectTitle.put("etypeid", billNdxModel.getEtypeid());
            jsonObjectTitle.put("dtypeid", billNdxModel.getDtypeid());

            jsonObjectTitle.put("summary", billNdxModel.getSummary());
            jsonObjectTitle.put("billtotal", billNdxModel.getBilltaxtotal());

            jsonObjectTitle.put("_type", billNdxModel.get_type());
            jsonObjectTitle.put("guid", billNdxModel.getGuid());
            jsonObjectTitle.put("again", again);

            jsonObjectTitle.put("userdefined01", billNdxModel.getUserdefined01());
            jsonObjectTitle.put("userdefined02", billNdxModel.getUserdefined02());
            jsonObjectTitle.put("userdefined03", billNdxModel.getUserdefined03());
            jsonObjectTitle.put("userdefined04", billNdxModel.getUserdefined04());
            jsonObjectTitle.put("userdefined05", billNdxModel.getUserdefined05());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectTitle;
    }

    /**
     * ilist must be an ArrayList of DetailModel_SaleBill; a JSONException on a row skips that row
     * because it is added to the array only at the end of the try.
     */
    public JSONArray packageBillDetail(Object ilist,String ktypeid) {
        ArrayList<DetailModel_SaleBill> list = (ArrayList<DetailModel_SaleBill>) ilist;
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            DetailModel_SaleBill detailModel = list.get(i);
            try {
                jsonObject.put("dlyorder", detailModel.getDlyorder());
                jsonObject.put("wlbcustom01", detailModel.getWlbcustom01());
                jsonObject.put("wlbcustom02", detailModel.getWlbcustom02());
                jsonObject.put("wlbcustom03", detailModel.getWlbcustom03());
                jsonObject.put("_typeid", detailModel.get_typeid());
                jsonObject.put("ktypeid", ktypeid);
                jsonObject.put("externalvchcode", detailModel.getExternalvchcode());
                jsonObject.put("externaldlyorder", detailModel.getExternaldlyorder());
                jsonObject.put("unit", detailModel.getUnit());
                jsonObject.put("qty", detailModel.getQty());
                jsonObject.put("price", detailModel.getPrice());
                jsonObject.put("total", detailModel.getTotal());
                jsonObject.put("discountprice", detailModel.getDiscountprice());
                jsonObject.put("discounttotal", detailModel.getDiscounttotal());
                jsonObject.put("discount", detailModel.getDiscount());
                jsonObject.put("tax", detailModel.getTax());
                jsonObject.put("taxprice", detailModel.getTaxprice());
                jsonObject.put("tax_total", detailModel.getTax_total());
                jsonObject.put("taxtotal", detailModel.getTaxtotal());

                jsonObject.put("comment", detailModel.getComment());
                jsonObject.put("snrelationdlyorder", detailModel.getSnrelationdlyorder());

                jsonObject.put("gift", detailModel.getGift());
                jsonObject.put("blockno", detailModel.getBlockno());
                jsonObject.put("prodate", detailModel.getProdate());

                jsonObject.put("productdate", detailModel.getProductdate());
                jsonObject.put("deadlinedate", detailModel.getExpiredate());

                jsonObject.put("freedom01", detailModel.getFreedom01());
                jsonObject.put("freedom02", detailModel.getFreedom02());
                jsonObject.put("freedom03", detailModel.getFreedom03());
                jsonObject.put("freedom04", detailModel.getFreedom04());
                jsonObject.put("freedom05", detailModel.getFreedom05());

                jsonObject.put("userdefined01", detailModel.getUserdefined01());
                jsonObject.put("userdefined02", detailModel.getUserdefined02());
                jsonObject.put("userdefined03", detailModel.getUserdefined03());
                jsonObject.put("userdefined04", detailModel.getUserdefined04());
                jsonObject.put("userdefined05", detailModel.getUserdefined05());

                // Property ids are sent only when properties are enabled and both ids are present;
                // unitrate only when it is not null.
                if (AppSetting.getAppSetting().getUsePropsBool()) {
                    if (detailModel.getPropid1() != null &&
                            detailModel.getPropid2() != null) {
                        jsonObject.put("propid1", detailModel.getPropid1());
                        jsonObject.put("propid2", detailModel.getPropid2());
                    }
                }
                //单位换算率
                if (detailModel.getUnitrate() != null)
                    jsonObject.put("unitrate", detailModel.getUnitrate());

                jsonObject.put("dlycomboid", detailModel.getDlycomboid());
                jsonObject.put("comboid", detailModel.getComboid());
                jsonObject.put("ptypesuiteqty", detailModel.getPtypesuiteqty());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * 商品条码详情
     *
     * @param list SN列表
     * @return JSONArray
     */
    private JSONArray packageSNDetail(ArrayList<BillSNModel> list) {
        // A null or empty SN list produces an empty array rather than nothing.
        JSONArray jsonArray = new JSONArray();
        if (list == null || list.size() == 0) {
            return jsonArray;
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            BillSNModel snModel = list.get(i);
            try {
                jsonObject.put("sn", snModel.getSn());
                jsonObject.put("comment", snModel.getComment());
                jsonObject.put("snrelationdlyorder", snModel.getSnrelationdlyorder());
                jsonObject.put("externalvchcode", snModel.getExternalvchcode());
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Does nothing for this bill type.
     */
    @Override
    protected void removeDetailFromChooseBill(boolean isInLeft) {
        return;
    }

    /**
     * Bill type code used for the scanner model, the save-permission check and the goods-selector
     * config.
     */
    @Override
    public String getBillType() {
        return "barterbill";
    }

    /**
     * Remote method names for initialising and submitting this bill type.
     */
    @Override
    protected String getInitBillMethod() {
        return "initbarterbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitbarterbill";
    }
}
