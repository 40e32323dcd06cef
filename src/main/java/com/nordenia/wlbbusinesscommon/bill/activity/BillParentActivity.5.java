package com.nordenia.wlbbusinesscommon.bill.activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.network.LiteHttp;
import com.nordenia.wlbcore.other.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BillParentActivity extends BaseModelActivity implements IBill, SubmitBillTool.OnSubmitListener {
    protected RelativeLayout rlyt_bill_bottom_submit;
    protected TextView label_BillQty;
    protected TextView label_BillCategory;
    protected TextView label_BillQtyOther;
    protected TextView label_BillCategoryOther;
    protected ImageView image_change;
    protected WLBRowBySelect billDateView;
    protected WLBRowBySelect bctypeView;
    protected WLBRowBySelect btypeView;
    protected WLBRowBySelect ctypeView;
    protected WLBRowBySelect ktypeView;
    protected BillParentItemAdapter recyclerAdapter;
    protected String sVchtype;
    protected String sCheckVchtype;
    protected boolean viewPrice;
    protected LinearLayout llytBottom;
    protected LinearLayout llytRoot;
    protected BillNdxModel billNdx;
    protected boolean hasGiftLimit;
    protected BillConfigModel billConfigModel;
    protected int detailType;
    protected LinearLayout llyt_Category;
    protected LinearLayout llyt_bill_Categoryandqty_other;
    protected Button btnSave;
    protected ArrayList<BillDetailModel> billDetails;
    protected ArrayList<BillSNModel> billsSns;
    protected ArrayList<BillDetailModel> billDetails2;
    protected ArrayList<BillSNModel> billsSns2;

    protected Boolean NewStyle;
    protected boolean saveLimit;
    protected boolean isSubmitFormalBill;
    protected boolean showDeadLinDate;

    protected boolean modifyPrice;

    public interface OnAfterSelectPtype {
        void doAfterSelectPtype(ArrayList<BillDetailModel> models);
    }

    /**
     * 清空税信息
     */
    private void clearCtypeTax() {
        for (BillDetailModel model : billDetails) {
            model.setTax("0");
            // With tax cleared, the tax-inclusive total and price are set equal to the discounted
            // values, e.g. a discounted total of 100 gives a tax total of 100.
            model.setTax_total(model.getDiscounttotal());
            model.setTaxprice(model.getDiscountprice());
            model.setTaxtotal("0");
        }
        // Only "salebarter" uses the second detail list, so billDetails2 must be non-null for that
        // type.
        if (sVchtype.equals("salebarter")) {
            for (BillDetailModel model : billDetails2) {
                model.setTax("0");
                model.setTax_total(model.getDiscounttotal());
                model.setTaxprice(model.getDiscountprice());
                model.setTaxtotal("0");
            }
        }
        recyclerAdapter.notifyDataSetChanged();
        refreshSumValue();
    }

    /**
     * 打开明细详情
     *
     * @param position
     */
    protected void toEditDetailItem(int position) {
        resetDefaultFocus();
        beforeOpenDetailEdit();
        Intent intent = new Intent();
        intent.setClass(mContext, BillDetailEditActivity.class);
        intent.putExtra("billdetail_ndxmodel", billNdx);
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_billConfig", billConfigModel);
        BaseListBillConfigModel baseListBillConfigModel = getBaseListBillConfigModel();
        // Only voucher type "0511" reads ktypeView here without a null check, so that type needs a
        // warehouse row.
        if (sVchtype.equals("0511")) {
            baseListBillConfigModel.ktypeId = ktypeView.getValue();
            baseListBillConfigModel.kfullname = ktypeView.getName();
        }
        intent.putExtra("billdetail_params", baseListBillConfigModel);
        intent.putExtra("detailtag", 0);
        // The detail lists are handed over through the BillViewDataHolder singleton, not as
        // extras. detailType picks which pair, 0 for the first list and anything else for the
        // second. Request code 12 identifies this edit in the result callback.
        if (detailType == 0) {
            BillViewDataHolder.getInstance().setBillDetails(billDetails);
            BillViewDataHolder.getInstance().setBillSns(billsSns);
        } else {
            BillViewDataHolder.getInstance().setBillDetails(billDetails2);
            BillViewDataHolder.getInstance().setBillSns(billsSns2);
        }
        startActivityForResult(intent, 12);
    }

    /**
     * 重置表头和键盘焦点
     */
    protected void resetDefaultFocus() {
        ComFunc.hideKeyboard(this);
        if (llytRoot != null) {
            llytRoot.setFocusable(true);
            llytRoot.setFocusableInTouchMode(true);
            llytRoot.requestFocus();
        }
    }

    /**
     * 结算即时校验
     *
     * @param isnew
     * @param billSnatype
     * @return
     */
    protected List<String> billSettleDetailValidate(boolean isnew, ArrayList<BaseAtypeInfo> billSnatype) {
        // The base version reports no errors. The method is protected so a subclass can supply its
        // own checks.
        List<String> errors = new ArrayList<>(0);
        return errors;
    }

    /**
     * 单据明细校验
     *
     * @param isnew
     * @param billDetails
     * @return
     */
    protected List<String> billDetailCheckValidate(boolean isnew, ArrayList<BillDetailModel> billDetails) {
        List<String> errors = new ArrayList<>(0);
        int i = 1;//行号
        for (BillDetailModel detailModel : billDetails) {
            // A row fails when its base quantity is zero or below, which includes an empty value.
            // Row numbers start at 1, and an empty list yields no errors.
            if (DecimalUtils.stringToDouble(detailModel.getBaseQty(false)) <= 0) {
                String error = String.format("第%d行明细基本数量不能为负数、空或零", i);
                errors.add(error);
            }
            i++;
        }
        return errors;
    }

    /**返回结果参数
     * @return
     */
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // btypeView is preferred over ctypeView, and the id is empty if neither exists.
        String btypeId = "";
        if (btypeView != null) {
            btypeId = this.btypeView.getValue();
        } else if (this.ctypeView != null) {
            btypeId = this.ctypeView.getValue();
        }

        String ktypeId = ktypeView != null ? this.ktypeView.getValue() : "";
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(btypeId, ktypeId);

        baseListBillConfigModel.setVchtype(sVchtype);
        baseListBillConfigModel.setInputNegativeQty(true);//可输入负数
        baseListBillConfigModel.setStorageunit(BillCommon.instockVchtype(sVchtype) ? "true" : "false");
        // 存储单位
        baseListBillConfigModel.setShowKtype(this.ktypeView != null);
        baseListBillConfigModel.setShowGift(hasGiftLimit);
        baseListBillConfigModel.hideBlockNo = BillCommon.hideBlockNo(sVchtype);//隐藏批号
        baseListBillConfigModel.hideSN = BillCommon.hideSN(sVchtype);//屏蔽序列号
        // These are comma-wrapped lists tested with String.contains. A value such as ",11,"
        // matches only a whole entry, while a bare code would also match inside longer ones such
        // as "110". The same pattern is used for every list in this class.
        baseListBillConfigModel.hideDiscount = !",6,34,11,45,150,151,26,143,salebarter,".contains(sCheckVchtype);//隐藏折扣
        baseListBillConfigModel.hideTax = !",6,34,11,45,150,151,26,143,salebarter,".contains(sCheckVchtype);//隐藏税率
        baseListBillConfigModel.kfullname = this.ktypeView == null ? "" : this.ktypeView.getName();
        baseListBillConfigModel.hasPriceLimit = viewPrice;//查看单据价格权限
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;//修改单据价格权限
        baseListBillConfigModel.isShowPrice = true;//显示单据价格
        baseListBillConfigModel.canSelectPrice = ",11,45,151,salebarter,".contains(sCheckVchtype);
        baseListBillConfigModel.isShowGift = BillCommon.showGift(sVchtype);
        baseListBillConfigModel.showKtype = !",21,48,142,143,salebarter,2340101,2340102,0511,".contains(sCheckVchtype);
        baseListBillConfigModel.hideProductManage = ",46,47,48,171,172,173,174,190,191,".contains(sCheckVchtype);

        baseListBillConfigModel.setHidePtypeCustom(!",11,151,".contains(sCheckVchtype));
        // This runs after isShowPrice was set to true above, so for these voucher types it wins.
        // Moving it above that line would make prices show again.
        if (",21,46,47,48,0511,2340101,2340102,".contains(sCheckVchtype))
            baseListBillConfigModel.isShowPrice = false;

        //单据权限和产品类型权限
        if (!baseListBillConfigModel.hasPriceLimit) {
            baseListBillConfigModel.hasModifyPriceLimit = false;
        }
        //是否需要输入批号
        if (",150,151,142,143,171,181,211,0511,".contains(sCheckVchtype)) {
            // For these types block numbers are not required at entry.
            baseListBillConfigModel.needInputBlockNo = false;
        }

        // billType is 2 for purchase bills, 1 for sales bills and 4 for "0511". Any other type
        // keeps the model's default.
        if (baseListBillConfigModel.isBuyBill()) {
            baseListBillConfigModel.billType = 2;
        } else if (baseListBillConfigModel.isSaleBill()) {
            baseListBillConfigModel.billType = 1;
        } else if (sVchtype.equals("0511")) {
            baseListBillConfigModel.billType = 4;
        }

        baseListBillConfigModel.billDate = "";
        if (billDateView != null) {
            // A bill date is passed only for these types and only when the hideExpireBlockNo
            // setting is on. Otherwise it stays empty.
            if (",11,25,250000,salebarter,".contains(sCheckVchtype) && ConfigComm.hideExpireBlockNo()) {
                baseListBillConfigModel.billDate = billDateView.getValue();
            }
        }
        return baseListBillConfigModel;
    }

    /**
     * 删除行数据逻辑
     *
     * @param position
     * @param data     附加参数
     */
    protected void deleteRowData(int position, Object data) {
        if (detailType == 0) {// 删除序列号
            BillDetailModel billDetailModel = billDetails.get(position);
            // A link value of "0" means the row has no serial numbers. Otherwise every SN entry
            // sharing the link is removed through the iterator, which avoids a
            // ConcurrentModificationException, and this happens before the row itself is removed.
            if (!billDetailModel.getSnrelationdlyorder().equals("0")) {
                for (Iterator<BillSNModel> iter = billsSns.iterator(); iter.hasNext(); ) {
                    BillSNModel billSNModel = iter.next();
                    if (billSNModel.getSnrelationdlyorder().equals(billDetailModel.getSnrelationdlyorder())) {
                        iter.remove();
                    }
                }
            }
            billDetails.remove(position);
        } else {
            BillDetailModel billDetailModel = billDetails2.get(position);
            if (!billDetailModel.getSnrelationdlyorder().equals("0")) {
                for (Iterator<BillSNModel> iter = billsSns2.iterator(); iter.hasNext(); ) {
                    BillSNModel billSNModel = iter.next();
                    if (billSNModel.getSnrelationdlyorder().equals(billDetailModel.getSnrelationdlyorder())) {
                        iter.remove();
                    }
                }
            }
            billDetails2.remove(position);
        }
    }

    /**
     * 添加单据下方View
     *
     * @param llytRoot
     */
    @Override
    public void addBottomView(ViewGroup llytRoot) {
        // NewStyle is unboxed here, so it must be assigned before this call.
        llytBottom = (LinearLayout) LayoutInflater.from(this).inflate(
                NewStyle ? R.layout.activity_bill_bottom_common_newstyle : R.layout.activity_bill_bottom_common, null);
        llyt_Category = llytBottom.findViewById(R.id.llyt_Category);
        llyt_bill_Categoryandqty_other = llytBottom.findViewById(R.id.llyt_bill_Categoryandqty_other);
        rlyt_bill_bottom_submit = llytBottom.findViewById(R.id.rlyt_bill_bottom_submit);

        label_BillQty = llytBottom.findViewById(R.id.label_BillQty);
        label_BillCategory = llytBottom.findViewById(R.id.label_BillCategory);
        label_BillQtyOther = llytBottom.findViewById(R.id.label_BillQtyOther);
        label_BillCategoryOther = llytBottom.findViewById(R.id.label_BillCategoryOther);
        btnSave = llytBottom.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submitBill(isSubmitFormalBill);
            }
        });

        image_change = llytBottom.findViewById(R.id.change_submittype);
        image_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles between formal save and draft. The button text follows: "保存" when
                // true, "草稿" when false.
                isSubmitFormalBill = !isSubmitFormalBill;
                setSaveButtonName();
            }
        });
        setSaveButtonName();
        // The switch is shown only with save permission and when the external voucher type is not
        // "visitstore".
        image_change.setVisibility(saveLimit && !billNdx.getExternalvchtype().equals("visitstore") ? View.VISIBLE : View.GONE);
        // With the switch hidden, the save button fills its parent, and the START_OF rule is
        // dropped so it no longer leaves room for the switch.
        if (image_change.getVisibility() == View.GONE) {
            btnSave.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.removeRule(RelativeLayout.START_OF);
            btnSave.setLayoutParams(params);
            btnSave.setPadding(0, 0, 0, 0);
        }
        llytRoot.addView(llytBottom);
        // The quantity labels are hidden in the old layout, except for "salebarter", which shows
        // totals for both lists.
        if (!NewStyle && !sVchtype.equals("salebarter")) {
            label_BillQty.setVisibility(View.GONE);
            label_BillQtyOther.setVisibility(View.GONE);
        }
    }

    protected void setSaveButtonName() {
        if (isSubmitFormalBill) {
            btnSave.setText("保存");
        } else {
            btnSave.setText("草稿");
        }
    }

    protected void showToast(String msg) {
        WLBToast.showToast(this, msg);
    }

    protected void getInitBillData() {
        String initbillmethod = BillCommon.getInitBillMethod(sVchtype);
        // With no init method the view is built at once. Otherwise it is built only inside the
        // success callback. On a request failure, or on any exception while reading the result,
        // initBillView and initSubmitBillTool are never reached.
        if (StringUtils.isNullOrEmpty(initbillmethod)) {
            //创建单据视图，然后展示数据
            initBillView();
            displayBillData();
            //创建提交单据工具类
            initSubmitBillTool();
        } else {
            LiteHttp.with(this)
                    .method(initbillmethod)
                    .erpServer()
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int responseCode, String message, String result, JSONObject entity) {
                            try {
                                Log.d("zzh", "onSuccess");

                                JSONObject result_json = new JSONObject(result);

                                if (!",0511,".contains(sCheckVchtype)) {

                                    // The five userdefinedname keys are read with getString, which
                                    // throws when a key is absent and so skips building the view.
                                    // The keys below are optional and fall back to defaults.
                                    billConfigModel.userdefinedname01 = result_json.getString("userdefinedname01");
                                    billConfigModel.userdefinedname02 = result_json.getString("userdefinedname02");
                                    billConfigModel.userdefinedname03 = result_json.getString("userdefinedname03");
                                    billConfigModel.userdefinedname04 = result_json.getString("userdefinedname04");
                                    billConfigModel.userdefinedname05 = result_json.getString("userdefinedname05");

                                    billConfigModel.freedomname01 = result_json.has("freedomname01") ? result_json.getString("freedomname01") : "";
                                    billConfigModel.freedomname02 = result_json.has("freedomname02") ? result_json.getString("freedomname02") : "";
                                    billConfigModel.freedomname03 = result_json.has("freedomname03") ? result_json.getString("freedomname03") : "";
                                    billConfigModel.freedomname04 = result_json.has("freedomname04") ? result_json.getString("freedomname04") : "";
                                    billConfigModel.freedomname05 = result_json.has("freedomname05") ? result_json.getString("freedomname05") : "";
                                    // This is lowercased so later checks can compare against
                                    // "true" or "false" exactly.
                                    billConfigModel.showmtype = result_json.has("showmtype") ? result_json.getString("showmtype").toLowerCase() : "false";
                                    billConfigModel.openingbank = result_json.has("openingbank") ? result_json.getString("openingbank") : "";
                                    billConfigModel.openingowner = result_json.has("openingowner") ? result_json.getString("openingowner") : "";
                                    billConfigModel.bankcardno = result_json.has("bankcardno") ? result_json.getString("bankcardno") : "";
                                    billConfigModel.branchbank = result_json.has("branchbank") ? result_json.getString("branchbank") : "";

                                    // The names are copied onto billNdx so they travel with it,
                                    // for example in the intent built by toEditDetailItem.
                                    billNdx.userdefinedname01 = billConfigModel.userdefinedname01;
                                    billNdx.userdefinedname02 = billConfigModel.userdefinedname02;
                                    billNdx.userdefinedname03 = billConfigModel.userdefinedname03;
                                    billNdx.userdefinedname04 = billConfigModel.userdefinedname04;
                                    billNdx.userdefinedname05 = billConfigModel.userdefinedname05;

                                } else if (sVchtype.equals("0511"))
                                    showDeadLinDate = result_json.has("showdeadlinedate") ? StringUtils.stringToBool(result_json.getString("showdeadlinedate")) : false;
                                //创建单据视图，然后展示数据
                                initBillView();
                                displayBillData();

                                //创建提交单据工具类
                                initSubmitBillTool();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .post();
        }
    }

    /**
     * 判断是否为修改单据
     *
     * @return
     */
    protected boolean isModifyBill() {
        // A vchcode of "0" or "" marks a new bill, and a null billNdx is also treated as new.
        if (billNdx != null && !billNdx.getVchcode().equals("0") && !billNdx.getVchcode().equals(""))
            return true;
        return false;
    }


    /**
     * 序列号检查 true 已存在 false 不存在
     *
     * @param sn
     * @return
     */
    protected boolean hasSameSN(String sn) {
        int i;
        BillDetailModel billDetailModel;
        if (sn == null) {
            return false;
        }
        // Spaces are removed on both sides before comparing, so "A 12 3" matches "A123". A null or
        // blank serial number never counts as present.
        String paramsn = sn.replaceAll(" ", "");
        ArrayList<BillDetailModel> billDetailModels;
        if (detailType == 0) {
            billDetailModels = billDetails;
        } else {
            billDetailModels = billDetails2;
        }
        for (i = 0; i < billDetailModels.size(); i++) {
            billDetailModel = billDetailModels.get(i);
            if (billDetailModel.getSn() == null) {
                continue;
            }
            if (paramsn.equals("")) {
                continue;
            }
            if (billDetailModel.getSn().replaceAll(" ", "").equals(paramsn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param bd
     * @return
     */
    protected BillDetailModel addCalcDetailModel(BillDetailModel bd) {
        bd.setNamedisp(BillUtils.calcDisplayName(mContext, bd));
        return bd;
    }

    /**
     * @param billPtypeModels
     * @return
     */
    private ArrayList<BillDetailModel> doAddPtype(ArrayList<BillDetailModel> billPtypeModels) {
        ArrayList<BillDetailModel> list = new ArrayList<>();
        for (int i = 0; i < billPtypeModels.size(); i++) {
            BillDetailModel billDetailModel = billPtypeModels.get(i);
            // Duplicates are checked only against rows already in the active list, not among the
            // models of this batch.
            if (hasSameSN(billDetailModel.getSn())) {
                continue;
            }
            list.add(addCalcDetailModel(billDetailModel));

            //存在SN而添加SN列表
            String sn = billDetailModel.getSn();
            if (!StringUtils.isNullOrEmpty(sn)) {
                // The serial number itself becomes the link key between the row and its SN entry,
                // which deleteRowData relies on.
                billDetailModel.snrelationdlyorder = sn;
                BillSNModel billSNModel = new BillSNModel();
                billSNModel.sn = billDetailModel.getSn();
                billSNModel.comment = billDetailModel.getSncomment();
                billSNModel.externalvchcode = billDetailModel.getExternalvchcode();
                billSNModel.snrelationdlyorder = billDetailModel.getSnrelationdlyorder();
                if (detailType == 0) {
                    billsSns.add(billSNModel);
                } else {
                    billsSns2.add(billSNModel);
                }
            }
        }
        return list;
    }

    /**
     * 获取商品成交历史
     *
     * @param billDetails
     * @param onAfterSelectPtype
     */
    protected void getPtypePriceTrack(ArrayList<BillDetailModel> billDetails, OnAfterSelectPtype onAfterSelectPtype) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < billDetails.size(); i++) {
                BillDetailModel model = billDetails.get(i);
                // Gift rows are left out of the price-history request.
                if (model.isGift()) continue;
                JSONObject jsonObject = new JSONObject();
                jsonArray.put(jsonObject);
                jsonObject.put("ptypeid", model.get_typeid());
                jsonObject.put("qty", model.getQty());
                jsonObject.put("unit", model.getUnit());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String btypeId = "";
        // The partner id comes from btypeView first, then ctypeView, then bctypeView, and is empty
        // if none exist. Unlike getBaseListBillConfigModel, this also falls back to bctypeView.
        if (btypeView != null) {
            btypeId = this.btypeView.getValue();
        } else if (this.ctypeView != null) {
            btypeId = this.ctypeView.getValue();
        } else if (this.bctypeView != null) {
            btypeId = this.bctypeView.getValue();
        }

        LiteHttp.with(this)
                .erpServer()
                .method("getbillpricetrack")
                .jsonParam("vchtype", sVchtype)
                .jsonParam("btypeid", btypeId)
                .jsonParam("date", billDateView.getValue())
                .jsonParam("detail", jsonArray.toString())
                .successListener((responseCode, message, result, entity) -> {
                    JSONArray json = entity.getJSONArray("json");
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);
                        for (int j = 0; j < billDetails.size(); j++) {
                            BillDetailModel model = billDetails.get(j);
                            if (model.isGift()) continue;
                            // Rows match on both product id and unit. One history entry can update
                            // several rows, and gift rows are never changed.
                            if (model.get_typeid().equals(jsonObject.getString("ptypeid"))
                                    && model.getUnit().equals(jsonObject.getString("unit"))) {
                                String price = jsonObject.getString("price");
                                // The history price is applied when it is non-zero, or when the
                                // row has no price yet. For example, a history price of 0 never
                                // replaces an existing price of 12.5, but it does fill a row whose
                                // price is 0.
                                if (DecimalUtils.stringToDoublePrice(price) != 0 || DecimalUtils.stringToDoublePrice(model.getPrice()) == 0) {
                                    String discount = jsonObject.getString("discount");
                                    Boolean isTaxPrice = jsonObject.getString("istaxprice").equals("1");
                                    // A history discount of "0" is treated as "1", i.e. no
                                    // discount, so the recalculation does not zero the total.
                                    if (discount.equals("0")) {
                                        discount = "1";
                                    }
                                    model.setDiscount(discount);
                                    // When the history price is positive, the rule "istaxprice" ==
                                    // "1" decides whether it is taken as the tax-inclusive price
                                    // or the net price, and the row is recalculated from that
                                    // side. Otherwise only the discount is applied to the current
                                    // price.
                                    if (DecimalUtils.stringToDoublePrice(price) > 0) {
                                        if (isTaxPrice) {
                                            model.setTaxprice(price);
                                            model.calculateByTaxPrice(this, false);
                                        } else {
                                            model.setPrice(price);
                                            model.calculateByPrice(this, false);
                                        }
                                    } else {
                                        model.calculateByDiscount(this, false);
                                    }
                                }
                            }
                        }
                    }
                    // The callback runs after both success and failure, so the caller always
                    // continues. After a failure the models keep their original prices.
                    onAfterSelectPtype.doAfterSelectPtype(billDetails);
                })
                .failureListener(error -> {
                    onAfterSelectPtype.doAfterSelectPtype(billDetails);
                }).post();
    }

    /**
     * @param billPtypeModels
     * @param isAddSN         是否添加扫描序列号
     */
    protected ArrayList<BillDetailModel> addCalcDetailsModel(ArrayList<BillDetailModel> billPtypeModels, boolean isAddSN) {
        // The models are updated in place, and the same list is returned.
        for (BillDetailModel model : billPtypeModels) {
            model.setNamedisp(BillUtils.calcDisplayName(mContext, model));
            model.calculateByPrice(mContext);
        }
        return billPtypeModels;
    }


    /**
     * 选择商品后获取商品价格成交历史
     *
     * @param intent
     * @param onAfterSelectPtype
     */
    protected void addBillDetailByBillPtype(Intent intent, OnAfterSelectPtype onAfterSelectPtype) {
        // The "resultlist" extra is used when present. Otherwise the selection is read from the
        // GoodsSaveData singleton.
        ArrayList<BillDetailModel> list = intent.hasExtra("resultlist") ?
                (ArrayList<BillDetailModel>) intent.getSerializableExtra("resultlist") :
                GoodsSaveData.getInstance().getBillDetails();

        getPtypePriceTrack(list, onAfterSelectPtype);
    }

}
