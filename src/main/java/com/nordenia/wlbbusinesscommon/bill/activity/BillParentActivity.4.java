package com.nordenia.wlbbusinesscommon.bill.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bill.BillComFunc;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDataType;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.view.ViewCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.controls.BaseMoneyEditView;
import com.nordenia.wlbcore.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.PDABarCodeScanView;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base screen for bills. It holds the header in billNdx and the rows in billDetails, and builds
 * the shared header rows. The add methods read textChangedListener, baseSelectorListener,
 * selectorChangedListener and onPDABarCodeScanViewListener when they run, so subclasses must
 * assign them before calling the methods.
 */
public abstract class BillParentActivity extends BaseModelActivity implements IBill, SubmitBillTool.OnSubmitListener {
    protected WLBSelectListener baseSelectorListener;
    protected WLBSelectListener selectorChangedListener;

    protected BillNdxModel billNdx;
    protected ArrayList<BillDetailModel> billDetails;
    protected Boolean BillChanged;
    protected Boolean NewStyle;
    protected boolean viewPrice;
    protected String sVchtype;
    protected BillParentItemAdapter recyclerAdapter;
    protected PDABarCodeScanView pdaBarCodeScanView;

    protected WLBRowBySelect settletypeView;
    protected WLBRowBySelect atypeView;

    protected WLBRowBySelect etypeView;
    protected WLBRowBySelect dtypeView;
    protected WLBRowBySelect mtypeView;
    protected WLBRowByEditText reasonTextEdit;
    protected WLBRowBySelect ctypeView;
    protected WLBRowBySelect inKtypeView;
    protected WLBRowBySelect difatypeView;
    protected WLBRowByEditText userdefined01View;
    protected WLBRowByEditText userdefined02View;
    protected WLBRowByEditText userdefined03View;
    protected WLBRowByEditText userdefined04View;
    protected WLBRowByEditText userdefined05View;
    protected WLBComment commentView;
    protected BaseMoneyEditView totalView;
    protected WLBAfterTextChangedListener textChangedListener;
    protected WLBRowBySelect arriveDateView;
    protected BaseMoneyEditView rasureTotalView;
    protected BaseMoneyEditView realTotalView;
    protected BaseInfoSelectorAtypeListView receiptAccountView;
    protected TextView tvSetCost;
    protected PDABarCodeScanView.OnPDABarCodeScanViewListener onPDABarCodeScanViewListener;


    /**
     * The scan row is added only for the non-right layout and only when the PDA option is on.
     * Otherwise pdaBarCodeScanView is not assigned.
     */
    protected void addPDAScanView(ViewGroup parentView, boolean right) {
        if (!right && ConfigComm.morePDA()) {
            pdaBarCodeScanView = PDABarCodeScanView.addPDABarCodeScanView(this, "条码扫描", false);
            pdaBarCodeScanView.setDivideVisible(false);
            pdaBarCodeScanView.setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener);
            parentView.addView(pdaBarCodeScanView);
        }
    }

    protected void addSummary(ViewGroup parentView) {
        commentView = ViewCommon.addWLBCommentView(this, "备注", false);
        commentView.setAfterTextChangedListener(textChangedListener);
        commentView.setScrollEnable(false);
        commentView.setCanInputEnterKey(false);
        // The remark is limited to 256 characters on one line, with no Enter key and no inner
        // scrolling.
        commentView.setMaxLength(256);
        // The new style hides the comment box's bottom spacing.
        if (NewStyle) {
            commentView.HideBottomSpace();
        }
        parentView.addView(commentView);
    }

    protected void addDividerView(ViewGroup parentView) {
        // A full-width spacer 10dp tall in the background color separates groups of rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(mContext, 10));
        LinearLayout line = new LinearLayout(this);
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        line.setOrientation(LinearLayout.HORIZONTAL);
        parentView.addView(line);
    }

    /**
     * Each custom field row is created only when its config switch is on; otherwise its field
     * stays null. Labels come from billNdx, so the header must be loaded before this runs. Input
     * is limited to 50 characters.
     */
    protected void addUserDefined(ViewGroup parentView) {
        if (ConfigComm.showUserDefined01()) {
            userdefined01View = ViewCommon.addTextEditView(this, billNdx.userdefinedname01, false);
            userdefined01View.setAfterTextChangedListener(textChangedListener);
            userdefined01View.setCursorToEndOnFoucusd(true);
            userdefined01View.setMaxLength(50);
            parentView.addView(userdefined01View);
        }
        if (ConfigComm.showUserDefined02()) {
            userdefined02View = ViewCommon.addTextEditView(this, billNdx.userdefinedname02, false);
            userdefined02View.setAfterTextChangedListener(textChangedListener);
            userdefined02View.setCursorToEndOnFoucusd(true);
            userdefined02View.setMaxLength(50);
            parentView.addView(userdefined02View);
        }
        if (ConfigComm.showUserDefined03()) {
            userdefined03View = ViewCommon.addTextEditView(this, billNdx.userdefinedname03, false);
            userdefined03View.setAfterTextChangedListener(textChangedListener);
            userdefined03View.setCursorToEndOnFoucusd(true);
            userdefined03View.setMaxLength(50);
            parentView.addView(userdefined03View);
        }
        if (ConfigComm.showUserDefined04()) {
            userdefined04View = ViewCommon.addTextEditView(this, billNdx.userdefinedname04, false);
            userdefined04View.setAfterTextChangedListener(textChangedListener);
            userdefined04View.setCursorToEndOnFoucusd(true);
            userdefined04View.setMaxLength(50);
            parentView.addView(userdefined04View);
        }
        if (ConfigComm.showUserDefined05()) {
            userdefined05View = ViewCommon.addTextEditView(this, billNdx.userdefinedname05, false);
            userdefined05View.setAfterTextChangedListener(textChangedListener);
            userdefined05View.setCursorToEndOnFoucusd(true);
            userdefined05View.setMaxLength(50);
            parentView.addView(userdefined05View);
        }
    }

    /**
     * The total is display-only. When prices are not visible it shows masked text instead of the
     * amount.
     */
    protected void addSumTotal(ViewGroup parentView) {
        totalView = ViewCommon.addMoneyEditView(this, "合计金额", false);
        totalView.setEnableClick(false);
        totalView.setIsShowCipherText(!viewPrice);
        totalView.setValueTextColor(getResources().getColor(R.color.color_4F60CB));
        parentView.addView(totalView);
    }

    protected BaseMoneyEditView checkTotalView;

    protected void addCheckSumTotal(ViewGroup linearLayout) {
        checkTotalView = ViewCommon.addMoneyEditView(this, "本次核销", false);
        checkTotalView.setEnableClick(false);
        checkTotalView.setIsShowCipherText(!viewPrice);
        checkTotalView.setValueTextColor(getResources().getColor(R.color.color_4F60CB));
        linearLayout.addView(checkTotalView);
    }

    protected void addarriveDate(ViewGroup layout) {
        arriveDateView = ViewCommon.addDateSelect(this, "交货日期", false);
        arriveDateView.setWLBSelectListener(selectorChangedListener);
        layout.addView(arriveDateView);
    }

    /**
     * Unlike the total rows, the rounding amount stays editable, but it is still masked without
     * the price right.
     */
    protected void addRasureTotal(ViewGroup parentView) {
        rasureTotalView = ViewCommon.addMoneyEditView(this, "销售抹零", false);
        rasureTotalView.setIsShowCipherText(!viewPrice);
        parentView.addView(rasureTotalView);
    }

    /**
     * The receivable amount is display-only and masked without the price right.
     */
    protected void addRealTotal(ViewGroup parentView) {
        realTotalView = ViewCommon.addMoneyEditView(this, "应收金额", false);
        realTotalView.setIsShowCipherText(!viewPrice);
        realTotalView.setEnableClick(false);
        parentView.addView(realTotalView);
    }

    protected boolean modifyPrice;

    /**
     * Reuses the label_SalePType view of the given layout as a check label that starts unchecked
     * with tag 0. A click handler is attached only when prices are visible, so without that right
     * the label cannot be toggled. Each toggle marks the bill as changed.
     */
    protected void addSetCost(ViewGroup itemView) {
        tvSetCost = itemView.findViewById(R.id.label_SalePType);
        tvSetCost.setText("指定成本");
        tvSetCost.setTag(0);
        tvSetCost.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.wlb_checkbox_normal);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSetCost.setCompoundDrawables(drawable, null, null,
                null);
        if (viewPrice) {
            tvSetCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCost();
                    BillChanged = true;
                }
            });
        }

    }


    /**
     * The modifyPrice flag, the tag and the header's specifycost value ("1" checked, "0"
     * unchecked) are switched together so they never disagree. The adapter gets the new flag
     * before its rows are reset, so the rows redraw with it.
     */
    protected void toggleCost() {
        // the tag holds the check state: 0 unchecked, 1 checked
        if ((int) tvSetCost.getTag() == 0) {
            modifyPrice = true;
            tvSetCost.setTag(1);
            Drawable drawable = getResources().getDrawable(R.drawable.wlb_checkbox_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSetCost.setCompoundDrawables(drawable, null, null, null);
            billNdx.setSpecifycost("1");
        } else {
            modifyPrice = false;
            tvSetCost.setTag(0);
            Drawable drawable = getResources().getDrawable(R.drawable.wlb_checkbox_normal);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSetCost.setCompoundDrawables(drawable, null, null,
                    null);
            billNdx.setSpecifycost("0");
        }
        recyclerAdapter.setModifyPrice(modifyPrice);
        recyclerAdapter.setBillDetails(billDetails);
    }

    protected void afterBaseSelectClick(View view, String name, String id, Object o) {
        // The customer and settlement selectors hand back a BaseBCInfoModel, while bctypeView
        // hands back a BaseBCtypeModel.DetailBean. A selector that delivers any other type makes
        // these casts throw ClassCastException.
        if (view == ctypeView || view == bctypeView || view == settletypeView) {
            BaseInfoModel baseInfoModel;
            if (view == ctypeView || view == settletypeView) {
                baseInfoModel = (BaseBCInfoModel) o;
            } else {
                baseInfoModel = (BaseBCtypeModel.DetailBean) o;
            }
            // This flag is set only when this same pick filled the handler. The department below
            // is copied only with it, so an empty department is never filled from the unit while
            // the handler row already had a value.
            boolean reset = false;
            if (baseInfoModel != null) {
                String etypeid = "";
                if (view == ctypeView || view == settletypeView) {
                    etypeid = ((BaseBCInfoModel) baseInfoModel).getEtypeid();
                } else {
                    etypeid = ((BaseBCtypeModel.DetailBean) o).getEtypeid();
                }
                String etypename;
                if (view == ctypeView || view == settletypeView) {
                    etypename = ((BaseBCInfoModel) baseInfoModel).getEfullname();
                } else {
                    etypename = ((BaseBCtypeModel.DetailBean) o).getEfullname();
                }
                String dtypeid;
                if (view == ctypeView || view == settletypeView) {
                    dtypeid = ((BaseBCInfoModel) baseInfoModel).getDtypeid();
                } else {
                    dtypeid = ((BaseBCtypeModel.DetailBean) o).getDtypeid();
                }
                String dfullname;
                if (view == ctypeView || view == settletypeView) {
                    dfullname = ((BaseBCInfoModel) baseInfoModel).getDfullname();
                } else {
                    dfullname = ((BaseBCtypeModel.DetailBean) o).getDfullname();
                }

                // 经办人为空时带入所选单位的经办人；部门为空且已带入经办人时，再带入部门
                if (etypeView != null && ConfigComm.showEType() && etypeView.getValue().equals("") && !etypeid.equals("")) {
                    reset = true;
                    billNdx.etypeid = etypeid;
                    billNdx.efullname = etypename;
                    etypeView.setName(billNdx.efullname);
                    etypeView.setValue(billNdx.etypeid);
                }
                if (dtypeView != null && ConfigComm.showDType() && dtypeView.getValue().equals("") && !dtypeid.equals("")) {
                    if (reset) {
                        billNdx.dtypeid = dtypeid;
                        billNdx.dfullname = dfullname;
                        dtypeView.setName(billNdx.dfullname);
                        dtypeView.setValue(billNdx.dtypeid);
                    }
                }
            }
        }
        // Picking a handler fills an empty department from that handler, whether or not the
        // handler came from a unit pick above.
        if (view == etypeView) {
            BaseETypeInfo baseETypeInfo = (BaseETypeInfo) o;
            if (baseETypeInfo != null) {
                if (dtypeView != null && ConfigComm.showDType() && dtypeView.getValue().equals("") && !baseETypeInfo.getDtypeid().equals("")) {
                    billNdx.dtypeid = baseETypeInfo.getDtypeid();
                    billNdx.dfullname = baseETypeInfo.getDfullname();
                    dtypeView.setName(billNdx.dfullname);
                    dtypeView.setValue(billNdx.dtypeid);
                }
            }
        }
    }

    /**
     * Loads the unit's default data asynchronously; the row is updated when the answer arrives.
     */
    protected void refreshBCTypeTotal(WLBRowBySelect wlbRowBySelect, String value, BillDataType.ClientType type) {
        BillComFunc.getBCtypeInfo(this, value, type, new BillDataType.OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo defaultInfo) {
                wlbRowBySelect.setTotalValue(DecimalUtils.stringToDouble(defaultInfo.getDebttotal()));
                // The debt total is shown on whichever selector asked. Default unit data is
                // applied only for the customer row, or for the settlement row when sVchtype is
                // "4".
                if (wlbRowBySelect == ctypeView || (wlbRowBySelect == settletypeView && sVchtype.equals("4"))) {
                    setCtypeDefaultInfoData(defaultInfo);
                }
            }
        });
    }

    /**
     * Applies one rate to every detail row, recalculating only the rows whose rate differs. The
     * list and the sums are redrawn once at the end, and only if something changed.
     */
    private void refreshBtypeTax(String tax) {
        boolean needRefresh = false;
        for (int i = 0; i < billDetails.size(); i++) {
            if (!billDetails.get(i).getTax().equals(tax)) {
                billDetails.get(i).setTax(tax);
                billDetails.get(i).calculateByTax(this, false);
                needRefresh = true;
            }
        }
        if (needRefresh) {
            recyclerAdapter.notifyDataSetChanged();
            refreshSumValue();
        }
    }

    /**
     * Joins the product ids of the detail rows with commas in list order, for example ids a, b, a
     * give "a,b,a". Duplicates are kept, and an empty list gives "".
     */
    private String packPtypeDetails() {
        StringBuilder ptypeidlist = new StringBuilder();
        for (int i = 0; i < billDetails.size(); i++) {
            if (i > 0) {
                ptypeidlist.append(",");
            }
            ptypeidlist.append(billDetails.get(i).get_typeid());
        }
        return ptypeidlist.toString();
    }

    /**
     * An empty or null detail list returns without a request. Otherwise the server is asked for
     * per-product rates for this supplier. A negative result code or a failed request falls back
     * to applying the single supplier rate to every row. An empty "detail" array returns without
     * that fallback and changes nothing.
     */
    private void refreshBtypeAndPtypeTax(String bid, final String tax) {
        if (billDetails == null || billDetails.size() == 0) {
            return;
        }

        LiteHttp.with(this).erpServer().method("publicquery")
                .jsonParam("discribe", "采购类单据选供应商后刷新税率")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("btypeid", bid)
                .jsonParam("ptypeidlist", packPtypeDetails())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String describe, JSONObject object) throws JSONException {
                        JSONArray json = object.getJSONObject("json").getJSONArray("detail");
                        if (json == null || json.length() == 0) {
                            return;
                        }
                        boolean needRefresh = false;
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject taxObj = json.getJSONObject(i);
                            // Every row whose product id matches is updated, so several rows of
                            // the same product all take the returned rate. Only rows whose rate
                            // actually differs are recalculated.
                            for (int j = 0; j < billDetails.size(); j++) {
                                if (billDetails.get(j).get_typeid().equals(taxObj.getString("ptypeid"))) {
                                    if (!billDetails.get(j).getTax().equals(taxObj.getString("tax"))) {
                                        billDetails.get(j).setTax(taxObj.getString("tax"));
                                        billDetails.get(j).calculateByTax(mContext, false);
                                        needRefresh = true;
                                    }
                                }
                            }
                        }
                        // The adapter and the totals are refreshed once after all rows are
                        // processed, and only if at least one rate changed.
                        if (needRefresh) {
                            recyclerAdapter.notifyDataSetChanged();
                            refreshSumValue();
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        refreshBtypeTax(tax);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        refreshBtypeTax(tax);
                    }
                })
                .post();

    }

    protected WLBRowBySelect bctypeView;
    protected WLBRowBySelect reqEtypeView;
    protected WLBRowBySelect reqDtypeView;

    protected void addReqEtype(ViewGroup layout) {
        reqEtypeView = ViewCommon.addETypeSelector(this, "请购人", true);
        reqEtypeView.setSelectorTitle("请购人选择");
        reqEtypeView.setWLBSelectListener(baseSelectorListener);
        layout.addView(reqEtypeView);
    }

    protected void addReqDtype(ViewGroup layout) {
        reqDtypeView = ViewCommon.addDTypeSelector(this, "请购部门", false);
        reqDtypeView.setSelectorTitle("请购部门选择");
        reqDtypeView.setWLBSelectListener(baseSelectorListener);
        layout.addView(reqDtypeView);
    }

    protected void addInKtypeView(ViewGroup layout) {
        inKtypeView = ViewCommon.addKTypeSelector(this, "收货仓库", true);
        inKtypeView.setSelectorTitle("收货仓库选择");
        inKtypeView.setWLBSelectListener(baseSelectorListener);

        layout.addView(inKtypeView);
    }

    /**
     * Rows hidden by config leave their field null, which is why the selection logic checks each
     * view for null before using it.
     */
    protected void addEtype(ViewGroup layout) {
        if (ConfigComm.showEType()) {
            etypeView = ViewCommon.addETypeSelector(this, "经办人", false);
            etypeView.setWLBSelectListener(baseSelectorListener);

            layout.addView(etypeView);
        }
    }

    protected void addDtype(ViewGroup layout) {
        if (ConfigComm.showDType()) {
            dtypeView = ViewCommon.addDTypeSelector(this, "部门", false);
            dtypeView.setWLBSelectListener(baseSelectorListener);
            layout.addView(dtypeView);
        }
    }

    protected void addMtype(ViewGroup layout) {
        if (ConfigComm.showMType()) {
            mtypeView = ViewCommon.addMTypeSelector(this, "项目", false);
            mtypeView.setWLBSelectListener(baseSelectorListener);

            layout.addView(mtypeView);
        }
    }

    /**
     * 添加申请人行
     */
    protected void addReasonESelector(ViewGroup layout) {
        etypeView = ViewCommon.addETypeSelector(this, "申请人", true);
        etypeView.setSelectorTitle("申请人");
        etypeView.setWLBSelectListener(baseSelectorListener);

        layout.addView(etypeView);
    }

    /**
     * 添加申请事由输入框
     */
    protected void addReasonTextEdit(ViewGroup layout) {
        reasonTextEdit = ViewCommon.addTextEditView(this, "申请事由", true);
        reasonTextEdit.setAfterTextChangedListener(textChangedListener);
        reasonTextEdit.setCursorToEndOnFoucusd(true);
        layout.addView(reasonTextEdit);
    }


    protected void addAtypeView(ViewGroup layout) {
        atypeView = ViewCommon.addATypeSelector(this, "科目", true);
        atypeView.setWLBSelectListener(baseSelectorListener);

        layout.addView(atypeView);
    }

    protected void addInDifatype(ViewGroup layout) {
        addDifatype(layout, "入库类型", "inotype");
    }

    protected void addOutDifatype(ViewGroup layout) {
        addDifatype(layout, "出库类型", "outotype");
    }

    /**
     * Stock type and delivery date report through selectorChangedListener rather than
     * baseSelectorListener.
     */
    protected void addDifatype(ViewGroup layout, String title, final String otype) {
        difatypeView = ViewCommon.addDifatypeSelect(this, title, otype, true);
        difatypeView.setWLBSelectListener(selectorChangedListener);
        layout.addView(difatypeView);
    }

    /**
     * Both the masking and the clickability of the account row follow checkAccountHasRight, which
     * subclasses may override. Negative amounts cannot be typed.
     */
    protected void addGatheringAccountSelf(final ViewGroup layout, final String title, String totalLabel, String valueLabel, boolean canClear , boolean canMultiSelect) {
        receiptAccountView = ViewCommon.addAtypeShowListSelect(this, title, totalLabel, canClear ,canMultiSelect );
        receiptAccountView.setSelectorTitle(valueLabel);

        receiptAccountView.setIsShowCipherText(!checkAccountHasRight());
        receiptAccountView.setCanInputMinus(false);
        receiptAccountView.setEnableClick(checkAccountHasRight(), R.color.color_111111, R.color.color_111111);
        receiptAccountView.setOnSelectClickListener(baseSelectorListener);
        layout.addView(receiptAccountView);
    }

    /**
     * Receipt accounts cannot be cleared but allow several accounts.
     */
    protected void addGatheringAccount(final ViewGroup layout, final String title, String totalLabel, String valueLabel) {
        addGatheringAccountSelf(layout, title, totalLabel, valueLabel, false , true);
    }

    protected void addGatheringAccount(ViewGroup layout) {
        addGatheringAccount(layout, "本次收款", "本次应收", "收款账户");
    }

    /**
     * By default, account rights are the same as the price-viewing right.
     */
    protected boolean checkAccountHasRight() {
        return viewPrice;
    }

    protected void addPayAccount(final ViewGroup layout, final String title, String totalLabel, String valueLabel) {
        receiptAccountView = ViewCommon.addAtypePayShowListSelect(this, title, totalLabel, false, false);
        receiptAccountView.setSelectorTitle(valueLabel);
        receiptAccountView.setIsShowCipherText(!checkAccountHasRight());
        receiptAccountView.setCanInputMinus(false);
        receiptAccountView.setEnableClick(checkAccountHasRight(), R.color.color_111111, R.color.color_111111);
        receiptAccountView.setOnSelectClickListener(baseSelectorListener);
        layout.addView(receiptAccountView);
    }

    protected void addPayAccount(ViewGroup layout) {
        addPayAccount(layout, "本次付款", "本次应付", "付款账户");
    }

}
