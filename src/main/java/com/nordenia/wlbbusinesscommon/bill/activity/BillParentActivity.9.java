package com.nordenia.wlbbusinesscommon.bill.activity;

import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillComFunc;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BaseInfoSelectorAtypeListView;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDataType;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.controls.BaseMoneyEditView;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base for bill entry screens. It holds the header model, the detail rows, serial numbers,
 * attachments and settle accounts, and keeps the header totals in step with the rows.
 */
public abstract class BillParentActivity extends BaseModelActivity
        implements IBill, SubmitBillTool.OnSubmitListener {


    protected String sVchtype;//单据类型
    protected String sVchcode;//单据号码

    protected BillNdxModel billNdx;

    protected ArrayList<BillDetailModel> billDetails;
    protected ArrayList<BillSNModel> billsSns;

    protected ArrayList<BillSNModel> billsSns2;
    protected ArrayList<BillAttachModel> billAttachs;

    protected ArrayList<BaseAtypeInfo> billSettles;

    protected BillParentItemAdapter recyclerAdapter;

    protected WLBRowBySelect btypeView, ctypeView, ktypeView, bctypeView,  billDateView, arriveDateView, etypeView, reqDtypeView, reqEtypeView, inKtypeView,
            mtypeView, difatypeView, dtypeView;
    protected WLBRowByEditText userdefined01View, userdefined02View, userdefined03View, userdefined04View, userdefined05View;

    protected WLBComment commentView;
    protected BaseInfoSelectorAtypeListView receiptAccountView;
    protected BaseMoneyEditView totalView;
    protected BaseMoneyEditView rasureTotalView;
    protected BaseMoneyEditView realTotalView;//实付款

    protected TextView label_BillCategory, label_BillCategoryOther, label_BillQty, label_BillQtyOther;
    protected TextView tvSetCost;
    protected boolean viewPrice;

    protected String choosebillbctypeid;
    protected String choosebillbcfullname;

    protected BluetoothScannerModel mBluetoothScannerModel;

    protected Boolean BillChanged;
    protected Boolean NewStyle;

    protected String sQtySum, sTotalSum, sTax_TotalSum;

    protected DecimalTextWhatcher watcher;

    /**
     * Folds source rows into the first target row that BillComFunc.isMerge accepts, recalculating
     * amounts by the bill's price type; rows with no match are appended as new rows.
     */
    protected void mergePtypeBase(ArrayList<BillDetailModel> tarBillDetails, ArrayList<BillDetailModel> srcBillDetails,
                                  ArrayList<BillSNModel> tarBillsSNs, ArrayList<BillSNModel> srcBillsSNs, boolean isFront) {
        List<String> errorList = new ArrayList<>(0);
        ArrayList<BillDetailModel> removeDetails = new ArrayList<>();
        for (Iterator<BillDetailModel> it = srcBillDetails.iterator(); it.hasNext(); ) {
            BillDetailModel srcBillDetail = it.next();
            boolean hasMerge = false;
            for (int j = 0; j < tarBillDetails.size(); j++) {
                BillDetailModel tarBillDetail = tarBillDetails.get(j);
                //可以合并时，把来源行的数量并入目标行
                if (BillComFunc.isMerge(this, sVchtype, tarBillDetail, srcBillDetail)) {
                    String qtyOld = tarBillDetail.qty;
                    // Sums the two quantities as doubles, then trims trailing zeros; for example,
                    // a target qty of 2 and a source qty of 3 give 5 here.
                    String qtyNew = DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(tarBillDetail.qty) + DecimalUtils.stringToDouble(srcBillDetail.qty));

                    String limitValue = "";
                    // When the summed quantity breaks the unit limit, the target row keeps its old
                    // qty and the source row is dropped together with its serial numbers.
                    if (!StringUtils.isNullOrEmpty(limitValue = BillUtils.qtyMaxValueVerification(tarBillDetail.getUnitrate1(), tarBillDetail.getUnitrate2(), tarBillDetail.getUnit(), DecimalUtils.stringToDouble(qtyNew)))) {
                        // The row number is the 1-based position in the target list; duplicate
                        // messages are kept once and shown together in one dialog at the end.
                        String error = String.format("第%d行商品【%s】%s", (j + 1), tarBillDetail.getFullname(), mContext.getResources().getString(R.string.totallimit_hint));
                        if (!errorList.contains(error)) {
                            errorList.add(error);
                        }
                        mergeRemoveSNList(tarBillsSNs, srcBillsSNs, srcBillDetail.getSnrelationdlyorder());
                        // Every branch removes the source row, so srcBillDetails is always empty
                        // when this method returns; callers must not expect to reuse it.
                        it.remove();
                    } else {
                        tarBillDetail.qty = qtyNew;
                        int priceType = BillCommon.getBillPriceType(sVchtype);
                        if (priceType == 0) {
                            if (!tarBillDetail.calculateByTaxPrice(mContext, false)) {
                                String error = String.format("第%d行商品【%s】%s", (j + 1), tarBillDetail.getFullname(), mContext.getResources().getString(R.string.totallimit_hint));
                                if (!errorList.contains(error)) {
                                    errorList.add(error);
                                }
                                //合并失败，还原为原始值
                                tarBillDetail.qty = qtyOld;
                                mergeRemoveSNList(tarBillsSNs, srcBillsSNs, srcBillDetail.getSnrelationdlyorder());
                                it.remove();
                            } else {
                                //合并成功
                                mergeSNList(tarBillsSNs, srcBillsSNs, tarBillDetail.getSnrelationdlyorder(), srcBillDetail.getSnrelationdlyorder());
                                it.remove();
                            }
                        } else if (priceType == 1) {//合并后按价格重新计算金额
                            if (!tarBillDetail.calculateByPrice(mContext, false)) {
                                String error = String.format("第%d行商品【%s】%s", (j + 1), tarBillDetail.getFullname(), mContext.getResources().getString(R.string.totallimit_hint));
                                if (!errorList.contains(error)) {
                                    errorList.add(error);
                                }
                                //合并失败，还原为原始值
                                tarBillDetail.qty = qtyOld;
                                mergeRemoveSNList(tarBillsSNs, srcBillsSNs, srcBillDetail.getSnrelationdlyorder());
                                it.remove();
                            } else {
                                //合并成功
                                mergeSNList(tarBillsSNs, srcBillsSNs, tarBillDetail.getSnrelationdlyorder(), srcBillDetail.getSnrelationdlyorder());
                                it.remove();
                            }
                        } else {
                            //合并成功
                            mergeSNList(tarBillsSNs, srcBillsSNs, tarBillDetail.getSnrelationdlyorder(), srcBillDetail.getSnrelationdlyorder());
                            it.remove();
                        }
                    }
                    hasMerge = true;
                    break;
                }
            }

            //没有合并的行，移到待追加的列表中
            if (!hasMerge) {
                removeDetails.add(srcBillDetail);
                it.remove();
            }
        }
        // Unmerged rows keep their source order; with isFront they go in ahead of all existing
        // rows, otherwise after them.
        if (isFront)
            tarBillDetails.addAll(0, removeDetails);
        else
            tarBillDetails.addAll(removeDetails);
        // What is left in srcBillsSNs now belongs either to merged rows, already re-keyed, or to
        // rows appended above; both go to the target list.
        if (srcBillsSNs.size() > 0)
            tarBillsSNs.addAll(srcBillsSNs);
        if (errorList.size() > 0) {
            ListDialog.initStringListDialog(mContext, "提示", errorList).setCancelText("确定").show();
        }
    }

    protected void mergePtype(ArrayList<BillDetailModel> tarBillDetails, ArrayList<BillDetailModel> srcBillDetails,
                              ArrayList<BillSNModel> tarBillsSNs, ArrayList<BillSNModel> srcBillsSNs) {
        mergePtypeBase(tarBillDetails, srcBillDetails, tarBillsSNs, srcBillsSNs, false);
    }

    /**
     * Removes every serial number tied to the given row relation from both lists. Each serial
     * number must have a non-null relation.
     */
    protected void mergeRemoveSNList(ArrayList<BillSNModel> tarBillsSNs, ArrayList<BillSNModel> srcBillsSNs, String snRelation) {
        for (Iterator<BillSNModel> it = tarBillsSNs.iterator(); it.hasNext(); ) {
            BillSNModel billSN = it.next();
            if (billSN.getSnrelationdlyorder().equals(snRelation)) it.remove();
        }
        for (Iterator<BillSNModel> it = srcBillsSNs.iterator(); it.hasNext(); ) {
            BillSNModel billSN = it.next();
            if (billSN.getSnrelationdlyorder().equals(snRelation)) it.remove();
        }
    }

    protected void removeSNFromList(ArrayList<BillSNModel> tarBillsSNs, String sn) {
        for (Iterator<BillSNModel> it = tarBillsSNs.iterator(); it.hasNext(); ) {
            BillSNModel billSN = it.next();
            if (billSN.getSn().equals(sn)) it.remove();
        }
    }

    /**
     * Moves serial numbers from the old row relation to the new one in both lists, so they follow
     * a merged row.
     */
    protected void mergeSNList(ArrayList<BillSNModel> tarBillsSNs, ArrayList<BillSNModel> srcBillsSNs, String newSNRelation, String oldSNRelation) {
        for (BillSNModel billSN : tarBillsSNs) {
            if (billSN.getSnrelationdlyorder().equals(oldSNRelation))
                billSN.setSnrelationdlyorder(newSNRelation);
        }
        for (BillSNModel billSN : srcBillsSNs) {
            if (billSN.getSnrelationdlyorder().equals(oldSNRelation))
                billSN.setSnrelationdlyorder(newSNRelation);
        }
    }


    protected void displayDataFromModel(BillNdxModel billNdx,
                                        ArrayList<BaseAtypeInfo> billSettles,
                                        ArrayList<BillDetailModel> billDetails,
                                        ArrayList<BillSNModel> billsSns,
                                        ArrayList<BillDetailModel> billDetails2,
                                        ArrayList<BillSNModel> billsSns2,
                                        ArrayList<BillAttachModel> billAttachs) {

        // A reload keeps edit mode: an "edit" operation on the current header carries over to the
        // incoming model. this.billNdx must already be non-null.
        if (this.billNdx.getOperation().equals("edit"))
            billNdx.setOperation(this.billNdx.getOperation());
        this.billNdx = billNdx;
        this.billNdx.vchtype = sVchtype;
        this.billNdx.vchcode = sVchcode;
        // Watchers are cleared before the header fields are filled and attached again afterwards,
        // so the filling runs without the old watchers in place.
        if (watcher != null)
            watcher.clear();
        displayNdxDataByView(this.billNdx);
        addTextWhatcher();

        // With no detail rows the header is still shown, but serial numbers, attachments and
        // settle accounts keep their previous values.
        if (!hasDetailInfo(billSettles, billDetails, billDetails2)) {
            return;
        }
        // An empty or null list never replaces the current serial numbers.
        if (billsSns != null && billsSns.size() > 0)
            this.billsSns = billsSns;
        if (billsSns2 != null && billsSns2.size() > 0)
            this.billsSns2 = billsSns2;
        if (billAttachs == null)
            billAttachs = new ArrayList<>();
        this.billAttachs = billAttachs;
        displayAllDetail(billSettles, billDetails, billDetails2);
    }

    /**
     * Only the detail rows decide this; settles and the second detail list are not checked.
     */
    protected boolean hasDetailInfo(ArrayList<BaseAtypeInfo> billSettles,
                                    ArrayList<BillDetailModel> billDetails,
                                    ArrayList<BillDetailModel> billDetails2) {
        if (billDetails == null || billDetails.size() <= 0) {
            return false;
        }
        return true;
    }

    protected void displayAllDetail(ArrayList<BaseAtypeInfo> billSettles, ArrayList<BillDetailModel> billDetails, ArrayList<BillDetailModel> billDetails2) {
        // A null list leaves the current settle accounts and the account view unchanged.
        if (billSettles != null && billSettles.size() >= 0) {
            this.billSettles = billSettles;
            if (receiptAccountView != null) {
                receiptAccountView.setEditAccountList(billSettles);
            }
        }
        displayDetailData(billDetails);
        refreshSumValue();
    }

    protected void displayNdxDataByView(BillNdxModel billNdx) {
        if (isChooseBill()) {
            // The choose-bill unit comes from ctype whenever that view exists, otherwise from
            // btype.
            if (ctypeView != null) {
                choosebillbctypeid = billNdx.getCtypeid();
                choosebillbcfullname = billNdx.getCfullname();
            } else {
                choosebillbctypeid = billNdx.getBtypeid();
                choosebillbcfullname = billNdx.getBfullname();
            }
        }
        if (billDateView != null) {
            // The date already in the view wins over the model; the model's date is used only when
            // the view is empty, and today only when both are empty.
            if (StringUtils.isNullOrEmpty(billDateView.getValue())) {
                if (StringUtils.isNullOrEmpty(billNdx.getBilldate())) {
                    billNdx.billdate = DateTimeUtils.getNowDateString();
                }
            } else {
                billNdx.billdate = billDateView.getValue();
            }
            billDateView.setName(billNdx.getBilldate());
            billDateView.setValue(billNdx.getBilldate());
        }
        if (btypeView != null) {
            btypeView.setName(billNdx.getBfullname());
            btypeView.setValue(billNdx.getBtypeid());
            btypeView.setEnableClick(!isFromExternalVchtype());
            // 设置蓝牙扫描的往来单位
            mBluetoothScannerModel.setTypeid(btypeView.getValue());
            refreshBCTypeTotal(btypeView, billNdx.getBtypeid(), BillDataType.ClientType.BTYPE);
        }
        if (ctypeView != null) {
            ctypeView.setName(billNdx.getCfullname());
            ctypeView.setValue(billNdx.getCtypeid());
            ctypeView.setEnableClick(!isFromExternalVchtype());
            // 设置蓝牙扫描的往来单位
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            refreshBCTypeTotal(ctypeView, billNdx.getCtypeid(), BillDataType.ClientType.CTYPE);
        }
        if (bctypeView != null) {
            bctypeView.setName(billNdx.getBcfullname());
            bctypeView.setValue(billNdx.getBctypeid());
        }
        if (ktypeView != null) {
            ktypeView.setName(billNdx.getKfullname());
            ktypeView.setValue(billNdx.getKtypeid());
            // 设置蓝牙扫描仓库
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

        }
        if (inKtypeView != null) {
            inKtypeView.setName(billNdx.getReceiptkfullname());
            inKtypeView.setValue(billNdx.getReceiptktypeid());
        }
        if (difatypeView != null) {
            difatypeView.setName(billNdx.getOfullname());
            difatypeView.setValue(billNdx.getOtypeid());
        }
        if (arriveDateView != null) {
            arriveDateView.setName(billNdx.getArrivedate());
            arriveDateView.setValue(billNdx.getArrivedate());
        }
        if (reqEtypeView != null) {
            reqEtypeView.setName(billNdx.getReqefullname());
            reqEtypeView.setValue(billNdx.getReqetypeid());
        }

        if (reqDtypeView != null) {
            reqDtypeView.setName(billNdx.getReqdfullname());
            reqDtypeView.setValue(billNdx.getReqdtypeid());
        }

        // An empty tax total falls back to the plain total before totalView shows it below.
        if (StringUtils.isNullOrEmpty(billNdx.getBilltaxtotal()))
            billNdx.setBilltaxtotal(billNdx.getBilltotal());
        if(receiptAccountView != null)
        {
            receiptAccountView.setShouldtotal(billNdx.getRealtotal());
            // This passes the field, not a parameter; when called from displayDataFromModel it is
            // still the previous settle list, and displayAllDetail replaces it afterwards.
            receiptAccountView.setEditAccountList(billSettles);
        }
        if (sVchtype.equals("0511") || ConfigComm.showEType()) {
            if (etypeView != null) {
                etypeView.setName(billNdx.getEfullname());
                etypeView.setValue(billNdx.getEtypeid());
            }
        }

        if(ConfigComm.showDType()){
            if(dtypeView != null){
                dtypeView.setName(billNdx.getDfullname());
                dtypeView.setValue(billNdx.getDtypeid());
            }
        }

        if(ConfigComm.showMType()){
            if(mtypeView != null){
                mtypeView.setName(billNdx.getMfullname());
                mtypeView.setValue(billNdx.getMtypeid());
            }
        }

        if(ConfigComm.showUserDefined01()){
            if(userdefined01View != null){
                userdefined01View.setValue(billNdx.getUserdefined01());
            }
        }

        if(ConfigComm.showUserDefined02()){
            if(userdefined02View != null){
                userdefined02View.setValue(billNdx.getUserdefined02());
            }
        }

        if(ConfigComm.showUserDefined03()){
            if(userdefined03View != null){
                userdefined03View.setValue(billNdx.getUserdefined03());
            }
        }

        if(ConfigComm.showUserDefined04()){
            if(userdefined04View != null){
                userdefined04View.setValue(billNdx.getUserdefined04());
            }
        }

        if(ConfigComm.showUserDefined05()){
            if(userdefined05View != null){
                userdefined05View.setValue(billNdx.getUserdefined05());
            }
        }

        if (commentView != null){
            commentView.setValue(billNdx.getSummary());
        }

        if (totalView != null) {
            totalView.setValue(billNdx.getBilltaxtotal());
        }

        if(realTotalView != null){
            realTotalView.setValue(billNdx.getRealtotal());
        }

        if(rasureTotalView != null){
            String rasure = billNdx.getWtypetotal();
            // A zero or empty rounding amount is shown as a blank field.
            if (StringUtils.isNullOrEmpty(rasure) || rasure.equals("0"))
                rasure = "";
            rasureTotalView.setValue(rasure);
        }

        if (tvSetCost != null) {
            // The tag is 0 when specifycost is "1" and 1 otherwise; toggleCost runs right after
            // setting it.
            tvSetCost.setTag(!billNdx.getSpecifycost().equals("1") ? 1 : 0);
            toggleCost();
        }

    }

    protected void displayDetailData(ArrayList<BillDetailModel> billDetails) {
        // Refills the field list with the same model objects and sets their display names in
        // place. Passing this.billDetails itself would empty it, because it is cleared before it
        // is read.
        this.billDetails.clear();
        for (int i = 0; i < billDetails.size(); i++) {
            BillDetailModel billDetail = billDetails.get(i);
            billDetail.setNamedisp(BillUtils.calcDisplayName(mContext, billDetail));
            this.billDetails.add(billDetail);
        }
        recyclerAdapter.setBillDetails(this.billDetails);
    }

    protected void displaySettleData(ArrayList<BaseAtypeInfo> billSettles) {
        // Same pattern as displayDetailData: the argument must be a different list from
        // this.billSettles.
        this.billSettles.clear();
        for (int i = 0; i < billSettles.size(); i++) {
            BaseAtypeInfo billSettle = billSettles.get(i);
            this.billSettles.add(billSettle);
        }
        recyclerAdapter.setBillSettles(this.billSettles);
    }

    protected void refreshSumValue() {
        // Any recalculation marks the bill as changed, even when the totals stay the same.
        BillChanged = true;
        setViewVisible();
        double totalQty = 0;
        double totalTotal = 0;
        double totalTax_Total = 0;
        boolean isWrong = true;
        for (BillDetailModel billDetail : billDetails) {
            totalQty += DecimalUtils.stringToDouble(billDetail.getQty());

            int priceType = BillCommon.getBillPriceType(sVchtype);
            if (priceType == 0) {
                totalTotal += DecimalUtils.stringToDouble(billDetail.getTotal());
                totalTax_Total += DecimalUtils.stringToDouble(billDetail.getTax_total());
            } else if (priceType == 1) {
                totalTotal += DecimalUtils.stringToDouble(billDetail.getTotal());
                // With price type 1 there is no separate tax, so the tax total follows the running
                // plain total.
                totalTax_Total = totalTotal;
            } else {
                // For any other price type the money sums are left as they were, and sTotalSum and
                // sTax_TotalSum keep their previous values.
                isWrong = false;
            }
        }

        sQtySum = DecimalUtils.qtyToZeroWithDouble(totalQty);
        int ptypeCount = getCategorycount(billDetails);
        if (!NewStyle) {
            if (label_BillCategory != null) {
                label_BillCategory.setText(String.format("已选：%d种", ptypeCount));
            }

            if (label_BillCategoryOther != null) {
                label_BillCategoryOther.setText(String.format("数量：%s", sQtySum));
            }
        }

        if (isWrong) {
            sTotalSum = DecimalUtils.totalToZeroWithDouble(totalTotal);
            sTax_TotalSum = DecimalUtils.totalToEmptyWithDouble(totalTax_Total);
        }

        // 设置单据表头合计
        billNdx.billqty = sQtySum;
        // Price type 0 stores the tax-inclusive sum as the bill total; other types store the plain
        // sum.
        billNdx.billtotal = BillCommon.getBillPriceType(sVchtype) == 0
                ? DecimalUtils.totalToEmptyWithStr(sTax_TotalSum)
                : DecimalUtils.totalToEmptyWithStr(sTotalSum);
        billNdx.billtaxtotal = DecimalUtils.totalToEmptyWithStr(sTax_TotalSum);
        // rasureTotalView is read here without a null check, so any screen with realTotalView must
        // also have rasureTotalView.
        if (realTotalView != null) {
            //实付款 = 价税合计 - 抹零金额
            realTotalView.setValue(DecimalUtils.totalToEmptyWithDouble(
                    DecimalUtils.stringToDouble(billNdx.getBilltaxtotal())
                            - DecimalUtils.stringToDouble(rasureTotalView.getValue())));
            // For example, a tax total of 100 and a rounding amount of 0.5 give a real total of
            // 99.5.
            billNdx.realtotal = DecimalUtils.totalToEmptyWithStr((realTotalView.getValue()));
        }
        if(rasureTotalView != null)
        {
            billNdx.wtypetotal = DecimalUtils.totalToEmptyWithStr(rasureTotalView.getValue());
        }
        if (totalView != null)
            totalView.setValue(viewPrice ? billNdx.getBilltaxtotal() : ConstValue.PASWORDDISP);

        // NewStyle must be set before this runs. In this style the count is the number of rows,
        // while the old style uses getCategorycount.
        if (NewStyle) {
            label_BillQty.setText(String.format("%s%s", getResources().getString(com.nordenia.wlbcore.R.string.common_total_symbol)
                    , viewPrice ? DecimalUtils.FinanceTotalFormatZeroNoDouble(sTax_TotalSum) : ConstValue.PASWORDDISP));
            label_BillCategoryOther.setText(String.format("品种：%d种", billDetails.size()));
            label_BillQtyOther.setText(String.format("数量：%s", sQtySum));
        }
    }


}
