/*
 * Drives the sales return bill entry screen on the shared bill editor. The header matches the
 * sales bill's. The footer holds a payment account row instead of rounding-off and actual-received
 * fields. References are picked from sales bills for the chosen customer. Menu items and customer
 * editing both depend on whether the bill came from an external vchtype and, if so, whether its
 * source is a choose-bill one.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售退货单
 */
public class BillSaleBackActivity extends BillParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("BillSaleBackActivity", this);
    }

    @Override
    protected void setMenuItemVisible(Menu menu) {

        // The history report item is hidden whenever the bill came from an external vchtype.
        if (isFromExternalVchtype()) {
            menu.findItem(R.id.jump_to_history_report).setVisible(false);
        }
        if (billNdx.getOperation().equals("edit")) {
            menu.findItem(R.id.menu_bill_options_list).setVisible(false);
        } else {

            // An external entry that is not a choose-bill source hides the whole options list.
            if (isFromExternalVchtype() && !isChooseBill()) {
                menu.findItem(R.id.menu_bill_options_list).setVisible(false);
            } else {
                // Referencing a sales bill needs rights on 11 and 45. The item is retitled 参考销售单,
                // and both entries follow this one flag while the history item is left as is.
                Boolean hasOrderLimit = RightsCommon.checkVchtypeLimit("11") && RightsCommon.checkVchtypeLimit("45");//参考销售单权限
                menu.findItem(R.id.menu_bill_options_list).setVisible(hasOrderLimit);
                menu.findItem(R.id.menu_bill_options_referorder).setTitle("参考销售单");
                menu.findItem(R.id.menu_bill_options_referorder).setVisible(hasOrderLimit);
            }
        }
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel(){
        // The parent's config is reused with only isCalcProDate switched on.
        BaseListBillConfigModel configModel = super.getBaseListBillConfigModel();
        configModel.isCalcProDate  = true;
        return configModel;
    }

    @Override
    protected boolean isChooseBill() {
        if (StringUtils.isNullOrEmpty(sourceVchtypeExtra)) return false;
        // These are the same two sources the sales bill accepts.
        return (sourceVchtypeExtra.equals("saleordertosalebill") || sourceVchtypeExtra.equals("salebacktosalebill"));
    }

    @Override
    protected void addChildHeaderView(ViewGroup v) {
        super.addChildHeaderView(v);

        addCtypeView(v);//添加客户View
        boolean supportPadScan = isSupportPDA();
        addKtypeView(v);
        ktypeView.setDivideVisible(!supportPadScan);
        addPDAScanView(v,supportPadScan);

        addSelectPtypeView(v);
    }


    @Override
    protected void addChildFooterView(ViewGroup v) {
        addSumTotal(v);//添加总金额
        // Return bills use a pay-side account row labelled 本次付款, 本次应付 and 付款账户.
        addGatheringAccountSelf(v, "本次付款", "本次应付","付款账户", false, false);

        //添加分割线
        addDividerView(v);

        addEtype(v);//添加业务员View
        addDtype(v);//添加部门View
        addMtype(v);//添加物流账号View

        addUserDefined(v);//添加自定义

        addSummary(v);//添加摘要

    }

    @Override
    protected void checkTitleData(boolean needCheckValidate, List<String> unValidateList) {
        super.checkTitleData(needCheckValidate, unValidateList);
        // There is no actual-received view here, so only the total and the account amount are
        // checked for negatives.
        if(needCheckValidate) {
            checkCtype(unValidateList);
            checkKtype(unValidateList);
            double totalDouble = DecimalUtils.stringToDouble(totalView.getValue());
            if (totalDouble < 0) unValidateList.add("合计金额不能为负数");
            // receiptAccountView holds the payment account row added in the footer.
            if (DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal()) < 0) unValidateList.add("付款金额不能为负数");
        }
    }

    @Override
    protected List<String> billDetailCheckValidate(boolean needCheckValidate, ArrayList<BillDetailModel> billDetailModelList) {
        List<String> unValidateMsgList = new ArrayList<>(0);
        int row = 1;
        // The per-row rules match the sales bill's, with rows numbered from 1.
        for (BillDetailModel billDetailModel : billDetailModelList) {
            if (DecimalUtils.stringToDouble(billDetailModel.getQty()) == 0.0)
                unValidateMsgList.add(String.format("第%d行明细数量不能为空或零", row));
            if (billDetailModel.fromchoosebill && DecimalUtils.stringToDouble(billDetailModel.getQty()) < 0.0)
                unValidateMsgList.add(String.format("第%d行明细为选单数据，数量不能为负", row));
            if (DecimalUtils.stringToDouble(billDetailModel.getTaxprice()) < 0.0)
                unValidateMsgList.add(String.format("第%d行明细单价不能为负数", row));
            if (StringUtils.isNullOrEmpty(billDetailModel.getUnit()) || billDetailModel.getUnit().equals("0"))
                unValidateMsgList.add(String.format("第%d行明细单位不正确，请修改", row));
            // Discounted amount plus tax must round to exactly the row's tax_total.
            if (DecimalUtils.doubleToDoubleTotal(DecimalUtils.stringToDoubleTotal(billDetailModel.getDiscounttotal()) + DecimalUtils.stringToDoubleTotal(billDetailModel.getTaxtotal())) !=
                    DecimalUtils.stringToDoubleTotal(billDetailModel.getTax_total()))
                unValidateMsgList.add(String.format("第%d行明细折后金额加税额不等于价税合计，请修改", row));
            row++;
        }
        return unValidateMsgList;
    }

    @Override
    protected void toScanBarcode() {
        WlbScanActivity.startKCTypeScan(this, sVchtype, true, ktypeView.getValue(), ctypeView.getValue(), billsSns);
    }

    @Override
    public void toOptionsReferorder() {
        String ctId = "", ctName = "", ctTotal = "";
        if (ctypeView != null) {
            ctId = ctypeView.getValue();
            ctName = ctypeView.getName();
            ctTotal = ctypeView.getTotal();
        }
        // Without a customer id, a toast asks for one and nothing opens. Otherwise only customer
        // fields and the external vchtype and code are passed, with no ktype or filter values.
        if (StringUtils.isNullOrEmpty(ctId)) {
            WLBToast.showToast(mContext, "请先选择客户");
        } else {
            BillBackChooseOrderDetailsActivity.startActivity(this, "true", ctId, ctName,
                    DecimalUtils.stringToDouble(ctTotal), 103, true,externalVchtypeExtra,billNdx.getExternalvchcode());
        }
    }

    @Override
    protected void displayBillData() {
        super.displayBillData();
        //如果通过跳转页面带过来且不是选单，则不能更改客户
        if (isFromExternalVchtype() && !isChooseBill()) {
            ctypeView.setEnabled(false);
            ctypeView.setIsLongPressCancel(false);
        } else {
            // Customer stays editable for normal entries and for external choose-bill sources.
            ctypeView.setEnabled(true);
            ctypeView.setIsLongPressCancel(true);
        }
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        super.toOptionsHistoryBillReport();
        // The history report opens for vchtype 45, labelled 销售退货单.
        jumpToHistoryReport(BillSaleBackActivity.this, BillRecordActivity.class, "销售退货单", "45");
    }


}
