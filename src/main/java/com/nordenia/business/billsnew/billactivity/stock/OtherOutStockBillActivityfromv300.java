/*
 * An Android screen for entering and submitting an outbound stock bill that is not a sale. It
 * builds a header with date, bctype, ktype, an optional barcode row and an optional specify-cost
 * toggle, and a footer with total, out-type, optional etype and dtype, up to five user-defined
 * text fields and a comment. Values flow from billNdxModel into the views through setDefaultData
 * for a new bill or displayNdxDataByView for a loaded one. They flow back into the model through
 * beforeSaveBill, and then into JSON through packageBillTitle and packageBillDetail. The views
 * must exist, from addChildHeaderView and addChildFooterView, before any of those methods run,
 * because they read the views directly.
 */
package com.nordenia.business.billsnew.billactivity.stock;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.billsnew.adapter.BillItemParentAdapterfromv300;
import com.nordenia.business.billsnew.adapter.BillOtherOutInStockAdapterfromv300;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherOutStockBillDetailEditfromv300;
import com.nordenia.business.billsnew.billinterface.BaseBillNewfromv300;
import com.nordenia.business.billsnew.billinterface.BillComFunc;
import com.nordenia.business.billsnew.billinterface.BillDataType;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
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
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他出库单
 */

public class OtherOutStockBillActivityfromv300 extends BaseBillNewfromv300<NdxModel_OtherOutInStockBill, DetailModel_OtherOutInStockBill> {
    /**
     * etypeView and dtypeView stay null unless billConfigModel.etype or billConfigModel.dtype is
     * set. Every later use is guarded by the same flag or by a null check.
     */
    private BaseInfoSelectorViewfromv300 stockTypeView, bctypeView, ktypeView, etypeView, dtypeView;
    private BaseMoneyEditViewfromv300 totalView;
    /**
     * Assigned only when the "specifycost" app setting is on. Its tag holds the toggle state as
     * the Integer 0 (off) or 1 (on).
     */
    private TextView tvSalePtype;
    private LabelMultiEditViewfromv300 commentView;
    /**
     * Each user-defined view exists only when its matching billConfigModel.userdefinedNN flag is
     * true. Otherwise it stays null.
     */
    private BaseTextEditViewfromv300 userdefined01View,userdefined02View,userdefined03View,userdefined04View,userdefined05View;
    private DateSelectorViewfromv300 billDateView;
    /**
     * Created only on devices without built-in PDA support when isSupportMorePda is true.
     */
    private PDABarCodeScanView pdaBarCodeScanView;

    /**
     * One listener shared by the date, bctype, ktype, etype and dtype selectors. It reacts only
     * after a pick or a long click.
     */
    RootSelectorViewfromv300.OnSelectClickListener onSelectClickListener = new RootSelectorViewfromv300.OnSelectClickListener() {
        @Override
        public void onSelectClick(View v) {
        }

        @Override
        public void onAfterSelectClick(View v, String name, String value, Object object) {
            // The scanner model is refreshed with the current bctype and ktype ids after any
            // selection, so later scans use the latest choice.
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
            // Only the ktype, etype and dtype selectors start a user-defined relation lookup. A
            // pick on the date or bctype view returns here after the scanner update.
            String relationType = "";
            boolean isSelectType = false;
             if (v == ktypeView) {
                isSelectType = true;
                relationType = "ktype";
            } else if (v == etypeView) {
                isSelectType = true;
                relationType = "etype";
            } else if (v == dtypeView) {
                 isSelectType = true;
                 relationType = "dtype";
            }
             if (!isSelectType) {
                 return;
             }

             // Passes the kind of selector that changed ("ktype", "etype" or "dtype") and the id
             // that was just picked.
             getUserdefinedRelationInfo(relationType,value);
        }

        @Override
        public void onAfterLongClick(View v) {
            // A long click may change or clear a selection without a pick, so the scanner ids are
            // refreshed here too.
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the activity manager under its class name as the key.
        ActivityManager.getInstance().addActivity("OtherOutStockBillActivityfromv300", this);
        // The scanner model is told the bill type string from getBillType as soon as the screen is
        // created.
        mBluetoothScannerModel.setBilltype(getBillType());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_other_out_stock);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are paired by label, so the start call here and the end call in onPause
        // must use the identical string.
        StatService.onPageStart(this, "其他出库单OtherOutStockBillActivityfromv300p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "其他出库单OtherOutStockBillActivityfromv300p");
    }

    /**
     * 获取单据明细的适配器
     *
     * @return
     */
    @Override
    protected BillItemParentAdapterfromv300 getBillAdapter() {
        //控制详细页面内容显示的类
        BillOtherOutInStockAdapterfromv300 adapter = new BillOtherOutInStockAdapterfromv300(mContext, billDetailList, billConfigModel, true, false);
        // Specify-cost starts off in the adapter. displayNdxDataByView and toggleCost switch it
        // later from the model's specifycost value.
        adapter.setSpecifyCost(false);
        adapter.setOtherOutStockBill(true);
        // Negative row quantities are accepted, matching setInputNegativeQty(true) in the product
        // picker config.
        adapter.setInputNegativeQty(true);
        adapter.setModifyPrice(modifyPrice);
        return adapter;
    }

    @Override
    protected void initParams() {
        // The model is assigned before super.initParams runs, so any base setup done in that call
        // works on this bill's model type.
        billNdxModel = new NdxModel_OtherOutInStockBill();
        super.initParams();
        // Set after the super call, so this value wins over anything the base set during
        // initialisation.
        modifyPrice = true;
    }

    @Override
    protected void addChildHeaderView(ViewGroup billLayout) {
        //日期
        billDateView = ViewCommon.addDateSelectfromv300(this, "日期", true);
        // Picking a date only refreshes the scanner ids, because the shared listener starts
        // relation lookups only for ktype, etype and dtype.
        billDateView.setOnSelectClickListener(onSelectClickListener);
        billLayout.addView(billDateView);
        //往来单位
        bctypeView = ViewCommon.addBCTypeSelectfromv300(this, "往来单位", false);
        // The status area shows the bctype debt total, which displayNdxDataByView and
        // setDefaultData fill in through getBCtypeInfo.
        bctypeView.setIsShowStatus(true);
        bctypeView.setOnSelectClickListener(onSelectClickListener);
        billLayout.addView(bctypeView);
        //仓库
        boolean supportPDA = isSupportPDA();
        ktypeView = ViewCommon.addKTypeSelectfromv300(this, "仓库", true);
        // On PDA devices the divider under the warehouse row is hidden. On other devices it stays
        // visible.
        ktypeView.setDivideVisible(!supportPDA);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        billLayout.addView(ktypeView);
        //PDA扫描
        if (!supportPDA && isSupportMorePda) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            billLayout.addView(pdaBarCodeScanView);
        }
        //增加 选择商品的view 如果开启指定成本 右侧还有一个开关
        addSelectPtypeView(billLayout);

        // The cost toggle label is looked up inside billLayout, so this block has to run after
        // addSelectPtypeView has added that label to the layout.
        if (AppSetting.getAppSetting().getBool("specifycost")) {
            tvSalePtype = (TextView) billLayout.findViewById(com.nordenia.wlbmiddleware.R.id.label_SalePType);
            tvSalePtype.setText(R.string.stockptype);

            // Tag 0 plus the unchecked drawable is the off state. toggleCost reads this tag to
            // decide which way to flip.
            tvSalePtype.setTag(0);
            tvSalePtype.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(com.zalderex.R.drawable.wlb_checkbox_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(drawable, null, null, null);
            // Without viewPrice the toggle is shown but never gets a click handler, so the user
            // cannot change the cost mode.
            if (viewPrice) {
                tvSalePtype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCost();
                    }
                });
            }

        }
    }

    @Override
    protected void addChildFooterView(ViewGroup billLayout) {
        // The total is display-only. refreshSumValue and displayNdxDataByView set its value, and
        // the user cannot edit it.
        totalView = ViewCommon.addMoneyEditViewfromv300(this, "合计金额", false);
        totalView.setEnableClick(false);
        // When the user may not view prices, the field shows cipher text instead of the amount.
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setDivideVisible(false);
        billLayout.addView(totalView);

        addDividerView(billLayout);
        //出库类型
        stockTypeView = ViewCommon.addOutToTypeSelectfromv300(this, "出库类型", true);
        // Out-type is created unconditionally, and checkValidity requires it to have a name when
        // saving.
        billLayout.addView(stockTypeView);
        //经办人
        if (billConfigModel.etype) {
            // Created only when etype is enabled in billConfigModel, and it uses the shared
            // listener so a pick triggers an "etype" relation lookup.
            etypeView = ViewCommon.addETypeSelectfromv300(this, "经办人", false);
            etypeView.setOnSelectClickListener(onSelectClickListener);
            billLayout.addView(etypeView);
        }
        //部门
        if (billConfigModel.dtype) {
            // Created only when dtype is enabled in billConfigModel. A pick triggers a "dtype"
            // relation lookup through the shared listener.
            dtypeView = ViewCommon.addDTypeSelectfromv300(this, "部门", false);
            dtypeView.setOnSelectClickListener(onSelectClickListener);
            billLayout.addView(dtypeView);
        }
        //自定义项1
        if (billConfigModel.userdefined01) {
            // The field label comes from billConfigModel.userdefinedname01, so the caption is
            // configured rather than fixed.
            userdefined01View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname01, false);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.editValue.addTextChangedListener(new InputTextWatcher(userdefined01View.editValue));
            billLayout.addView(userdefined01View);
        }
        //自定义项2
        if (billConfigModel.userdefined02) {
            userdefined02View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname02, false);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.editValue.addTextChangedListener(new InputTextWatcher(userdefined02View.editValue));
            billLayout.addView(userdefined02View);
        }
        //自定义项3
        if (billConfigModel.userdefined03) {
            userdefined03View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname03, false);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.editValue.addTextChangedListener(new InputTextWatcher(userdefined03View.editValue));
            billLayout.addView(userdefined03View);
        }
        //自定义项4
        if (billConfigModel.userdefined04) {
            userdefined04View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname04, false);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.editValue.addTextChangedListener(new InputTextWatcher(userdefined04View.editValue));
            billLayout.addView(userdefined04View);
        }
        //自定义项5
        if (billConfigModel.userdefined05) {
            userdefined05View = ViewCommon.addTextEditViewfromv300(this, billConfigModel.userdefinedname05, false);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.editValue.addTextChangedListener(new InputTextWatcher(userdefined05View.editValue));
            billLayout.addView(userdefined05View);
        }
        //备注
        commentView = ViewCommon.addLabelMultiEditViewfromv300(this, "备注", false);
        // After each finished text change the comment view's character counter is updated.
        commentView.edtValue.addTextChangedListener(new InputTextWatcher(commentView.edtValue, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String lastValue) {
                commentView.updateFontCount();
            }
        }));
        // Scrolling inside the comment box is turned off.
        commentView.setScrollEnable(false);
        billLayout.addView(commentView);
    }

    /**
     * 发送事件前对model进行赋值
     */
    @Override
    protected void beforeSaveBill() {
        // Copies every visible field into billNdxModel. packageBillTitle reads only the model, so
        // this must run before packaging for on-screen edits to reach the request.
        billNdxModel.billdate = billDateView.getValue();
        //数量
        billNdxModel.billqty = sQtySum;
        //总计
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        //往来单位
        billNdxModel.bctypeid = bctypeView.getValue();
        // Both the id (value) and the display name are stored, so a reloaded bill can show the
        // name without another lookup.
        billNdxModel.bcfullname = bctypeView.getName();
        //仓库
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
        //出库类型
        billNdxModel.otypeid = stockTypeView.getValue();
        billNdxModel.ofullname = stockTypeView.getName();
        //经办人
        if (billConfigModel.etype) {
            // Read only under the same flag that created the view. When the flag is off, the model
            // keeps the etypeid set earlier, for example by setDefaultData.
            billNdxModel.etypeid = etypeView.getValue();
            billNdxModel.efullname = etypeView.getName();
        }
        //部门
        if (billConfigModel.dtype) {
            // Guarded the same way as etype. With dtype disabled, the default department id from
            // setDefaultData stays in the model and is still sent.
            billNdxModel.dtypeid = dtypeView.getValue();
            billNdxModel.dfullname = dtypeView.getName();
        }
        //备注
        billNdxModel.summary = commentView.getValue();
        // Disabled user-defined fields are not written, so whatever the model already held for
        // them (for example from a loaded bill) is kept.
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
    public void displayNdxDataByView(NdxModel_OtherOutInStockBill ndxModel) {
        // Date precedence: a date already in the view wins; otherwise the model's date; otherwise
        // today. For example, an empty view and an empty model date give today's date, while a
        // view value overrides the model even when the model has its own.
        if (StringUtils.isNullOrEmpty(billDateView.getValue())){
            if (StringUtils.isNullOrEmpty(ndxModel.getBilldate())) {
                ndxModel.billdate = DateTimeUtils.getNowDateString();
            }
        } else {
            ndxModel.billdate = billDateView.getValue();
        }
        billDateView.setName(ndxModel.getBilldate());
        billDateView.setValue(ndxModel.getBilldate());
        bctypeView.setName(ndxModel.getBcfullname());
        bctypeView.setValue(ndxModel.getBctypeid());
        ktypeView.setName(ndxModel.getKfullname());
        ktypeView.setValue(ndxModel.getKtypeid());
        // Fetches the bctype info for the loaded id and shows its debt total, converted from
        // string to double, in the bctype status area.
        BillComFunc.getBCtypeInfo(this, ndxModel.getBctypeid(), BillDataType.ClientType.BCTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                bctypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
            }
        });
        // Bills that came from an external voucher type keep their bctype locked.
        if (isFromExternalVchtype()) {
            bctypeView.setEnableClick(false);
        }
        // The scanner model is synced to the loaded bctype and ktype so that scanning right after
        // loading uses them.
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        //商品成本的显示
        if (AppSetting.getAppSetting().getBool("specifycost")) {
            // Only the checked state is applied to the toggle here. Any value other than "1"
            // leaves the toggle as it was, while the adapter flag below is set either way.
            if (ndxModel.getSpecifycost().equals("1")) {
                tvSalePtype.setTag(1);
                Drawable drawable = getResources().getDrawable(com.zalderex.R.drawable.wlb_checkbox_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSalePtype.setCompoundDrawables(drawable, null, null, null);
            }
        }
        ((BillOtherOutInStockAdapterfromv300) recyclerAdapter).setSpecifyCost(ndxModel.getSpecifycost().equals("1"));
        //合计金额
        totalView.setValue(ndxModel.getBilltotal());
        //出库类型
        stockTypeView.setName(ndxModel.getOfullname());
        // The out-type id and name are restored together, because checkValidity tests the name
        // when saving.
        stockTypeView.setValue(ndxModel.getOtypeid());
        //经办人
        if (billConfigModel.etype) {
            // Restored only when etype is enabled, matching the condition under which etypeView
            // exists.
            etypeView.setName(ndxModel.getEfullname());
            etypeView.setValue(ndxModel.getEtypeid());
        }
        //部门
        if (billConfigModel.dtype) {
            dtypeView.setName(ndxModel.getDfullname());
            dtypeView.setValue(ndxModel.getDtypeid());
        }
        // Each user-defined value is restored only into views that exist; values for disabled
        // fields stay in the model untouched.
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
        //备注
        commentView.setValue(ndxModel.getSummary());
    }


    @Override
    public void setDefaultData() {
        //当前日期
        billNdxModel.billdate = DateTimeUtils.getNowDateString();
        // A new bill starts with today's date and the warehouse set as billConfigModel.outktypeid
        // and outkfullname.
        billDateView.setValue(billNdxModel.getBilldate());
        billDateView.setName(billNdxModel.getBilldate());
        //默认仓库
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.getKfullname());
        ktypeView.setValue(billNdxModel.getKtypeid());
        // At this point bctypeid is whatever a fresh model holds. The debt status is fetched for
        // that id, and the callback writes the debt total into the status area.
        BillComFunc.getBCtypeInfo(this, billNdxModel.getBctypeid(),
                BillDataType.ClientType.BCTYPE, new BillDataType.OnGetBCTypeDefaultInfoListener() {
                    @Override
                    public void defaultInfo(BCTypeDefaultInfo info) {
                        bctypeView.setStatusValue(DecimalUtils.stringToDouble(info.getDebttotal()));
                    }
                });
        //默认经办人
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        // The null check is needed because etypeView exists only when billConfigModel.etype is
        // set.
        if (etypeView != null) {
            etypeView.setName(billNdxModel.getEfullname());
            etypeView.setValue(billNdxModel.getEtypeid());
        }
        //默认部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        if (dtypeView != null) {
            dtypeView.setName(billNdxModel.getDfullname());
            dtypeView.setValue(billNdxModel.getDtypeid());
        }

        // The scanner ids are synced with the defaults so that scanning before any manual pick
        // uses the default warehouse.
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        // Relation lookups run for each default id that is not empty, just as a manual pick would
        // trigger them through the shared listener.
        if (!billNdxModel.getKtypeid().equals("")) {
            getUserdefinedRelationInfo("ktype",billNdxModel.getKtypeid());
        }
        if (!billNdxModel.getEtypeid().equals("")) {
            getUserdefinedRelationInfo("etype",billNdxModel.getEtypeid());
        }
        if (!billNdxModel.getDtypeid().equals("")) {
            getUserdefinedRelationInfo("dtype",billNdxModel.getDtypeid());
        }
    }

    /**
     * 刷新合计
     */
    @Override
    protected void refreshSumValue() {
        // Reads sQtySum and sTotalSum after the base refresh and mirrors them into the model and
        // the total view.
        super.refreshSumValue();
        //设置出库的总数
        billNdxModel.billqty = sQtySum;
        //设置出库的总价
        billNdxModel.billtotal = DecimalUtils.totalToEmptyWithStr(sTotalSum);
        // The model always keeps the real total; only the display is masked with PASWORDDISP when
        // viewPrice is false.
        totalView.setValue(viewPrice ? billNdxModel.getBilltotal() : ConstValue.PASWORDDISP);
    }

    @Override
    protected void removeDetailFromChooseBill(boolean isKeepSummary) {
        super.removeDetailFromChooseBill(isKeepSummary);
        // Only the model's summary is cleared. commentView is not touched, and beforeSaveBill
        // later replaces summary with the comment view's text.
        if (isKeepSummary) {
            //从来源单据删除后设置summary为空
            billNdxModel.setSummary("");
        }
    }

    /**
     * 单据提交之前的检验
     *
     * @return
     */
    @Override
    public boolean checkValidity(boolean isSave) {
        // All failures are gathered first, so the user sees every problem in one dialog rather
        // than one at a time.
        List<String> errInfos = new ArrayList<>(0);
        //日期检验
        if (billDateView.getValue().equals("")) {
            errInfos.add("日期不能为空，请选择日期");
        }
        // When isSave is false, only the date is checked. Warehouse, total, out-type and detail
        // checks run only for a save.
        if (isSave) {
            //仓库检验
            if (ktypeView.getName().equals("")) {
                errInfos.add("仓库不能为空，请选择仓库");
            }
            //总金额检验
            if (Math.abs(DecimalUtils.stringToDouble(totalView.getValue())) > 1E08) {
                // Compares the absolute value, so large negative totals fail too. For example,
                // -150000000 gives 1.5E8, which is above 1E08 and is rejected, while exactly
                // 100000000 passes.
                errInfos.add("金额超过系统允许值");
            }
            //出库类型检验
            if (stockTypeView.getName().equals("")) {
                errInfos.add("出库类型不能为空，请选择出库类型");
            }
            //明细检验
            errInfos.addAll(billDetailCheckValidate(billDetailList));
        }

        // Any collected error shows a dialog listing all messages, and the method returns false so
        // the caller stops.
        if (errInfos.size() > 0) {
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errInfos).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    @Override
    protected List<String> billDetailCheckValidate(ArrayList<DetailModel_OtherOutInStockBill> billDetailList) {
        // Row numbers in the messages start at 1 and follow list order. index increases for every
        // row, so the numbers match the on-screen order.
        List<String> errInfos = new ArrayList<>(0);
        int index = 1;
        for (DetailModel_OtherOutInStockBill detail : billDetailList) {
            //明细数量检验
            if (DecimalUtils.stringToDouble(detail.getQty()) == 0) {
                // Only a quantity equal to zero is rejected. Negative quantities pass, in line
                // with negative input being allowed.
                errInfos.add(String.format("第%d行明细数量不能为空或零", index));
            }
            //成本不能为负
            if (billNdxModel.getSpecifycost().equals("1") && DecimalUtils.stringToDouble(detail.getPrice()) < 0) {
                // The negative-cost check applies only while specify-cost is "1". With it off,
                // negative prices are not reported here.
                errInfos.add(String.format("第%d行明细成本不能为负数", index));
            }
            index++;
        }
        return errInfos;
    }

    /**
     * 返回选择商品界面所需参数
     * @return
     */
    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Built fresh on each call from the current bctype and ktype selections, so the picker and
        // the detail editor see the latest choices.
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(bctypeView.getValue(), ktypeView.getValue());
        baseListBillConfigModel.setInputNegativeQty(true);
        // storageunit is passed as the string "false", not as a boolean.
        baseListBillConfigModel.setStorageunit("false");
        baseListBillConfigModel.setShowKtype(true);
        baseListBillConfigModel.setShowGift(hasGiftLimit);
        // Batch numbers are shown, while SN visibility follows the in-kind warehouse setting.
        baseListBillConfigModel.hideBlockNo = false;
        baseListBillConfigModel.hideSN = AppSetting.getAppSetting().getSnUseInkindKtypeBool();
        baseListBillConfigModel.hideDiscount = true;
        baseListBillConfigModel.hideTax = true;
        baseListBillConfigModel.kfullname = ktypeView.getName();
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.setBillType(3);
        // The price column is labelled as cost when the specifycost setting is on. The
        // modify-price flag on the next line comes from the toggle's tag and is false when the
        // toggle was never created.
        baseListBillConfigModel.priceLable = AppSetting.getAppSetting().getBool("specifycost") ? "成本" : "单价";
        // 未开启指定成本时没有成本开关
        baseListBillConfigModel.hasModifyPriceLimit = tvSalePtype != null && AppSetting.stringToBool(tvSalePtype.getTag().toString());
        // The bill type string ties the picker's results back to this bill type.
        baseListBillConfigModel.billName = getBillType();
        return baseListBillConfigModel;
    }

    /**
     * 选择商品
     */
    @Override
    protected void toSelectPtype() {
        // Opens the product picker with the config built from the current header selections.
        BaseInfoCommon.baseBillPtypefromv300(this, getBaseListBillConfigModel());
    }

    /**
     * 扫描条码
     */
    @Override
    protected void toScanBarcode() {
        // Starts the scan screen with the bill type, the current warehouse and bctype ids, and
        // billSNList so serial numbers already on the bill are known to it.
        WlbScanActivity.startKCTypeScan(this,getBillType(),true, ktypeView.getValue(),
                bctypeView.getValue(),billSNList);
    }

    /**
     * 明细编辑界面
     */
    @Override
    protected void toEditDetailItem(int pos) {
        super.toEditDetailItem(pos);
        Intent intent = new Intent();
        intent.setClass(mContext, OtherOutStockBillDetailEditfromv300.class);
        // The row position tells the edit screen which entry of the shared detail list to edit.
        // The config and picker params give it the same price label and limits as the picker.
        intent.putExtra("billdetail_position", pos);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_params", getBaseListBillConfigModel());
        // The detail and serial-number lists go to the edit screen through the shared holder, not
        // the intent, so they must be set before the activity starts. TO_EDIT_DETAIL identifies
        // the result.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(billSNList);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * 指定成本开关
     */
    protected void toggleCost() {
        // The toggle flips between tag 0 and tag 1. Each side sets the drawable, the model's
        // specifycost ("1" or "0") and the adapter flag, so all three stay in step.
        resetDefaultFocus();
        // The cast relies on the tag always having been set as an Integer 0 or 1 by
        // addChildHeaderView, displayNdxDataByView or this method.
        int tag = (int) tvSalePtype.getTag();
        BillOtherOutInStockAdapterfromv300 adapter = (BillOtherOutInStockAdapterfromv300) recyclerAdapter;
        if (tag == 0) {
            tvSalePtype.setTag(1);
            Drawable drawable = getResources().getDrawable(com.zalderex.R.drawable.wlb_checkbox_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(drawable, null, null, null);
            billNdxModel.setSpecifycost("1");
            adapter.setSpecifyCost(true);
        } else {
            tvSalePtype.setTag(0);
            Drawable drawable = getResources().getDrawable(com.zalderex.R.drawable.wlb_checkbox_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(drawable, null, null, null);
            billNdxModel.setSpecifycost("0");
            adapter.setSpecifyCost(false);
        }
        // Re-sets the same list on the adapter so the rows redraw in the new cost mode.
        adapter.setDatas(billDetailList);
    }

    @Override
    protected void setUserdefined01RelationInfo(String relationValue) {
        // A relation value for a field whose view was never created is dropped, because the view
        // is null when the field is disabled.
        if (userdefined01View == null) {
            return;
        }
        userdefined01View.setValue(relationValue);
    }

    @Override
    protected void setUserdefined02RelationInfo(String relationValue) {
        if (userdefined02View == null) {
            return;
        }
        userdefined02View.setValue(relationValue);
    }

    @Override
    protected void setUserdefined03RelationInfo(String relationValue) {
        if (userdefined03View == null) {
            return;
        }
        userdefined03View.setValue(relationValue);
    }

    @Override
    protected void setUserdefined04RelationInfo(String relationValue) {
        if (userdefined04View == null) {
            return;
        }
        userdefined04View.setValue(relationValue);
    }

    @Override
    protected void setUserdefined05RelationInfo(String relationValue) {
        if (userdefined05View == null) {
            return;
        }
        userdefined05View.setValue(relationValue);
    }

    @Override
    public JSONObject packageBillTitle(boolean flag, String again, String hintCode) {
        // Builds the request header only from billNdxModel, so beforeSaveBill must have copied the
        // views first. A JSONException is printed, and the object built up to that point is
        // returned.
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("hintcode", hintCode);
            requestJson.put("timestamp", billNdxModel.getTimestamp());
            requestJson.put("_typevalue", billNdxModel.get_typevalue());
            requestJson.put("vchcode", billNdxModel.getVchcode());
            requestJson.put("date", billNdxModel.getBilldate());
            requestJson.put("bctypeid", billNdxModel.getBctypeid());
            requestJson.put("externalvchcode", billNdxModel.getExternalvchcode());
            requestJson.put("externalvchtype", billNdxModel.getExternalvchtype());
            requestJson.put("sourcevchcode", billNdxModel.getSourcevchcode());
            requestJson.put("sourcevchtype", billNdxModel.getSourcevchtype());
            requestJson.put("ktypeid", billNdxModel.ktypeid);
            requestJson.put("otypeid", billNdxModel.getOtypeid());
            requestJson.put("etypeid", billNdxModel.getEtypeid());
            requestJson.put("dtypeid", billNdxModel.getDtypeid());
            requestJson.put("summary", billNdxModel.getSummary());
            requestJson.put("billtotal", billNdxModel.getBilltotal());
            requestJson.put("_type", billNdxModel.get_type());
            requestJson.put("guid", billNdxModel.getGuid());
            // again and hintCode are passed through unchanged from the caller.
            requestJson.put("again", again);
            requestJson.put("userdefined01", billNdxModel.getUserdefined01());
            requestJson.put("userdefined02", billNdxModel.getUserdefined02());
            requestJson.put("userdefined03", billNdxModel.getUserdefined03());
            requestJson.put("userdefined04", billNdxModel.getUserdefined04());
            requestJson.put("userdefined05", billNdxModel.getUserdefined05());
            // Sent as the "1"/"0" string kept in the model by toggleCost or the loaded bill.
            requestJson.put("specifycost", billNdxModel.getSpecifycost());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJson;
    }

    @Override
    public JSONArray packageBillDetail() {
        // One JSON object per detail, in list order. When a put throws, that row's object is never
        // appended, so the row is left out of the array.
        JSONArray bodyJson = new JSONArray();
        for (DetailModel_OtherOutInStockBill detail : billDetailList) {
            JSONObject detailObject = new JSONObject();
            try {
                detailObject.put("dlyorder", detail.getDlyorder());
                detailObject.put("wlbcustom01",detail.getWlbcustom01());
                detailObject.put("wlbcustom02",detail.getWlbcustom02());
                detailObject.put("wlbcustom03",detail.getWlbcustom03());
                detailObject.put("_typeid", detail.get_typeid());
                // A row with no warehouse of its own falls back to the header warehouse, so every
                // row sends a ktypeid key.
                if (StringUtils.isNullOrEmpty(detail.getKtypeid())) {
                    detailObject.put("ktypeid", billNdxModel.getKtypeid());
                } else {
                    detailObject.put("ktypeid", detail.getKtypeid());
                }
                detailObject.put("unit", detail.getUnit());
                detailObject.put("qty", detail.getQty());
                detailObject.put("price", detail.getPrice());
                detailObject.put("total", detail.getTotal());
                detailObject.put("comment", detail.getComment());
                detailObject.put("snrelationdlyorder", detail.getSnrelationdlyorder());
                detailObject.put("gift", detail.getGift());
                detailObject.put("blockno", detail.getBlockno());
                detailObject.put("prodate", detail.getProdate());
                detailObject.put("productdate", detail.getProductdate());
                // The row's expiredate is sent under the key "deadlinedate".
                detailObject.put("deadlinedate", detail.getExpiredate());
                detailObject.put("freedom01", detail.getFreedom01());
                detailObject.put("freedom02", detail.getFreedom02());
                detailObject.put("freedom03", detail.getFreedom03());
                detailObject.put("freedom04", detail.getFreedom04());
                detailObject.put("freedom05", detail.getFreedom05());
                // unitrate is included only when it is not null; otherwise the key is absent from
                // the row.
                if (detail.getUnitrate()!=null)
                    detailObject.put("unitrate",detail.getUnitrate());
                bodyJson.put(detailObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bodyJson;
    }

    /**
     * The same type string is given to the scanner model in onCreate, to the scan screen, and to
     * the picker config as billName.
     */
    @Override
    public String getBillType() {
        return "outstorageotherbill";
    }

    @Override
    protected String getInitBillMethod() {
        return  "initoutstorageotherbill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "submitoutstorageotherbill";
    }
}
